/*
 * onCreateView reads the LOB and PPL drafts once from the AppDatabase instance. It shows each
 * draft as a row with its PPL name and purchase date. The no-records text is shown when there are
 * no drafts. A tap starts CreateOpportunityActivity with that draft under the "data" extra.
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
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData;
import com.peldera.pvleadmanagement.ui.opportunity.CreateOpportunityActivity;

import java.util.ArrayList;

/** Opty drafts (LOB and PPL data saved in the local database); a tap opens opty creation with the draft. */
public class OptyDraftFragment extends Fragment {

    /** The host (SaveDraftActivity) of this draft tab. */
    public interface OnFragmentInteractionListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.fragment_opty_draft, container, false);
        // This list must not be null: the loop and isEmpty below dereference it.
        ArrayList<LOBAndPPLData> drafts = AppDatabase.provider.getInstance().getLobAndPplData();
        DraftRowAdapter adapter = new DraftRowAdapter(position -> {
            Intent intent = new Intent(getActivity(), CreateOpportunityActivity.class);
            // The click lambda indexes the same list the rows were built from, so rows and drafts
            // line up. For example, tapping the third row sends drafts.get(2).
            intent.putExtra("data", drafts.get(position));
            startActivity(intent);
        });
        for (LOBAndPPLData draft : drafts) {
            adapter.add(draft.getPplName(), draft.getPurchasedDate());
        }
        binding.frgOptyDraftScreen.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.frgOptyDraftScreen.setAdapter(adapter);
        // With no drafts, the no-records text is visible and the list has no rows.
        binding.noRecordsFoundOpty.setVisibility(drafts.isEmpty() ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }
}
