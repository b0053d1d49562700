/*
 * Builds the drafts list each time the view is created. It reads the saved account requests from
 * the local database and shows one row per request with its account name and main phone number. A
 * tap starts CreateAccountActivity with that request under extra "data". titleView shows only when
 * there are no drafts.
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
import com.peldera.pvleadmanagement.data.api.accountmodel.CreateAccountRequest;
import com.peldera.pvleadmanagement.ui.create_account.CreateAccountActivity;

import java.util.ArrayList;

/** Account drafts saved in the local database; a tap opens account creation with the draft. */
public class AccountDraftFragment extends Fragment {

    /** The host (SaveDraftActivity) of this draft tab. */
    public interface OnFragmentInteractionListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AccountDraftBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_draft, container, false);
        binding.setViewModel(new AccountViewModel());
        // The list is read once per view creation and is not refreshed while this view lives.
        ArrayList<CreateAccountRequest> drafts = AppDatabase.provider.getInstance().getAccountRequests();
        // The tap position indexes drafts directly. This holds because rows are added below in the
        // list's order, so the row at position 2 is drafts.get(2).
        DraftRowAdapter adapter = new DraftRowAdapter(position -> {
            Intent intent = new Intent(getActivity(), CreateAccountActivity.class);
            intent.putExtra("data", drafts.get(position));
            startActivity(intent);
        });
        for (CreateAccountRequest draft : drafts) {
            adapter.add(draft.getAccount_name(), draft.getMain_phone_number());
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.titleView.setVisibility(drafts.isEmpty() ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }
}
