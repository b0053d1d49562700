/*
 * onCreateView inflates the offline layout and reads the queued tasks once from the AppDatabase
 * instance. It fills a DraftRowAdapter with each task's type and id. The RecyclerView is built in
 * code and added to the layout root, so that root must be a ViewGroup.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.appdata.TaskEntry;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Enquiries queued offline (the task queue of the local database); the sync sends them again when online. */
public class OfflineDraftFragment extends Fragment {

    /** The host (SaveDraftActivity) of this draft tab. */
    public interface OnFragmentInteractionListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentOfflineBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offline, container, false);
        // The tasks are read only when the view is created. Tasks queued later appear only after
        // the view is rebuilt.
        ArrayList<TaskEntry> tasks = AppDatabase.provider.getInstance().getTasks();
        // No click listener is given, unlike the opty draft tab.
        DraftRowAdapter adapter = new DraftRowAdapter(null);
        // getTasks may return null, and then the list is left empty.
        if (tasks != null) {
            for (TaskEntry task : tasks) {
                adapter.add(task.getTaskType(), task.getId());
            }
        }
        // This list is created here rather than taken from the layout. The cast below throws
        // ClassCastException if the root is not a ViewGroup.
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        ((ViewGroup) binding.getRoot()).addView(list);
        return binding.getRoot();
    }
}
