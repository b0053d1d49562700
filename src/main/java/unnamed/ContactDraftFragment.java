/*
 * Lists contact drafts from the local database and opens contact creation for the tapped one.
 * onCreateView reads the drafts once and adds one row per draft in list order, and the row click
 * looks the draft up by position in that same list.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.contactmodel.ContactRequest;
import com.peldera.pvleadmanagement.ui.contact.ContactActivity;

import java.util.ArrayList;

/** Contact drafts saved in the local database; a tap opens contact creation with the draft. */
public class ContactDraftFragment extends Fragment {

    /** The host (SaveDraftActivity) of this draft tab. */
    public interface OnFragmentInteractionListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        DraftContactLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_draft, container, false);
        ArrayList<ContactRequest> drafts = AppDatabase.provider.getInstance().getContactRequests();
        // The lambda keeps the list it was built from, so position i opens drafts.get(i); drafts
        // saved after the view was created show only on the next onCreateView.
        DraftRowAdapter adapter = new DraftRowAdapter(position -> {
            Intent intent = new Intent(getActivity(), ContactActivity.class);
            intent.putExtra("data", drafts.get(position));
            startActivity(intent);
        });
        for (ContactRequest draft : drafts) {
            adapter.add(draft.getFirst_name() + " " + draft.getLast_name(), draft.getMobile_number());
        }
        binding.frgContactDraftScreen.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.frgContactDraftScreen.setAdapter(adapter);
        binding.noRecordsFound.setVisibility(drafts.isEmpty() ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }
}
