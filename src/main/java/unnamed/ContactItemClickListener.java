/*
 * Handles taps on contact rows. It builds a RequestContactData from the tapped Result and stores
 * it as the fragment's selected contact, reports the selection to analytics, then starts a new
 * opportunity search by that contact's id that replaces the opportunity list. All fragment state
 * is read and written through AssignContactFragment's static accessors.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.loginmodel.Data;
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData;
import com.peldera.pvleadmanagement.data.api.searchmodel.Result;

import java.util.ArrayList;
import java.util.Objects;

public final class ContactItemClickListener implements ContactListAdapter.ItemClickListener {
    /**
     * The same list the ContactListAdapter shows, so the position reported by the adapter indexes
     * into it directly.
     */
    public final ArrayList contactList;
    public final AssignContactFragment fragment;
    public final FragmentActivity activity;

    @Override
    public void onItemSelected(int position) {
        AppLogger.INSTANCE.log("item click contact id=" + ((Result) this.contactList.get(position)).getContact_id());
        // Every row must have a non-null address whose state is non-null; otherwise this line
        // throws NullPointerException before any selection is stored.
        AssignContactFragment.setSelectedContact(this.fragment, new RequestContactData(((Result) this.contactList.get(position)).getAddress().getAddress_line_1(), ((Result) this.contactList.get(position)).getAddress().getAddress_line_2(), ((Result) this.contactList.get(position)).getAddress().getCity(), ((Result) this.contactList.get(position)).getContact_id(), ((Result) this.contactList.get(position)).getFirst_name(), ((Result) this.contactList.get(position)).getLast_name(), ((Result) this.contactList.get(position)).getMobile_number(), ((Result) this.contactList.get(position)).getAddress().getTaluka(), ((Result) this.contactList.get(position)).getPrimary_account_id(), ((Result) this.contactList.get(position)).getAddress().getDistrict(), ((Result) this.contactList.get(position)).getAddress().getState().getName(), ((Result) this.contactList.get(position)).getAddress().getPincode(), ((Result) this.contactList.get(position)).getAddress().getAddress_id(), ((Result) this.contactList.get(position)).getEmail(), ((Result) this.contactList.get(position)).getGender(), ((Result) this.contactList.get(position)).getDob_dt(), ((Result) this.contactList.get(position)).getOccupation(), ((Result) this.contactList.get(position)).getPan(), ((Result) this.contactList.get(position)).getCategory()));
        String firstName = AssignContactFragment.getSelectedContact(this.fragment) != null ? AssignContactFragment.getSelectedContact(this.fragment).getFirst_name() : null;
        String lastName = AssignContactFragment.getSelectedContact(this.fragment) != null ? AssignContactFragment.getSelectedContact(this.fragment).getLast_name() : null;
        FragmentActivity host = this.fragment.getHostActivity();
        if (host != null) {
            Data employeeData = AppDatabase.provider.getInstance().getEmployeeData();
            // The name is joined without a null check, so first name "A" with no last name is sent
            // as "A null". onContactSelectionConfirmed drops the missing part instead.
            AnalyticsTracker.INSTANCE.trackContactSearchSuccess(host, String.valueOf(employeeData != null ? employeeData.getUser_login_s() : null), AssignContactFragment.getSelectedContact(this.fragment) != null ? AssignContactFragment.getSelectedContact(this.fragment).getMobile_no() : null, AssignContactFragment.getSelectedContact(this.fragment) != null ? AssignContactFragment.getSelectedContact(this.fragment).getContact_id() : null, AssignContactFragment.getSelectedContact(this.fragment) != null ? AssignContactFragment.getSelectedContact(this.fragment).getCity() : null, AssignContactFragment.getSelectedContact(this.fragment) != null ? AssignContactFragment.getSelectedContact(this.fragment).getTaluka() : null, firstName + " " + lastName, AssignContactFragment.getSelectedContact(this.fragment) != null ? AssignContactFragment.getSelectedContact(this.fragment).getAddress_line1() : null, AssignContactFragment.getSelectedContact(this.fragment) != null ? AssignContactFragment.getSelectedContact(this.fragment).getAccount_id() : null, AssignContactFragment.getSelectedContact(this.fragment) != null ? AssignContactFragment.getSelectedContact(this.fragment).getDistrict() : null, AssignContactFragment.getSelectedContact(this.fragment) != null ? AssignContactFragment.getSelectedContact(this.fragment).getState() : null);
        }

        // Checks the network with the activity captured when the listener was built, not with the
        // fragment's current host.
        if (NetworkUtils.isNetworkAvailable(this.activity)) {
            FragmentActivity progressHost = this.fragment.getHostActivity();
            if (progressHost != null) {
                if ((LinearLayout) this.fragment.getOrFindView(ViewIds.progress_contact) != null) {
                    AppUtils.instance.animateVisibility(progressHost, (LinearLayout) this.fragment.getOrFindView(ViewIds.progress_contact), true);
                }
            }

            // Resets paging and empties the adapter so this contact's opportunities replace the
            // earlier list, and sets isSearching so the rows show their edit button.
            AssignContactFragment.setLoadingMore(this.fragment, false);
            AssignContactFragment.setLastPage(this.fragment, false);
            AssignContactFragment.setTotalCount(this.fragment, 0);
            AssignContactFragment.setSearching(this.fragment, true);
            if (AssignContactFragment.getAdapter(this.fragment) != null) {
                AssignContactFragment.getAdapter(this.fragment).clearItems();
            }

            // Searches by contact id with an empty mobile field and "false" in the position where
            // the mobile search passes "true". The request is stored so scrolling can page through
            // it.
            OptySearchRequest request = new OptySearchRequest("", ((Result) this.contactList.get(position)).getContact_id(), "", "", "", "", "", "", "", "", "10", AppConfig.INSTANCE.getSearchSource(), "", "", "", AppDatabase.provider.getInstance().getEmpId(), "", "false", null, null, null, null, null, 8126464, null);
            AssignContactFragment.setOptySearchRequest(this.fragment, request);
            AssignContactFragment.getViewModel(this.fragment).searchOpty(Objects.requireNonNull(AssignContactFragment.getOptySearchRequest(this.fragment)));
        } else {
            // When offline the selected contact stays set, so it can still be confirmed without
            // its opportunities.
            AppUtils.instance.showToast(this.activity, this.fragment.getResources().getString(R.string.offline_opty_details_message));
        }

    }

    public ContactItemClickListener(ArrayList contactList, AssignContactFragment fragment, FragmentActivity activity) {
        this.contactList = contactList;
        this.fragment = fragment;
        this.activity = activity;
    }
}
