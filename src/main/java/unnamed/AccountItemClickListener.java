/*
 * Turns a tap on a row of the account search results into the fragment's selected account and
 * reports that pick to analytics. The listener holds the same result list the adapter displays, so
 * a row position indexes straight into it. Each click builds an AccountDetailsRequest from the
 * ResultX at that position and stores it on the fragment through the static setter. It then reads
 * the stored details back field by field and hands them, with the logged-in employee's login, to
 * the tracker.
 */
package unnamed;


import androidx.fragment.app.FragmentActivity;
import com.peldera.pvleadmanagement.data.api.loginmodel.Data;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountDetailsRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.ResultX;

import java.util.ArrayList;

/**
 * Built in showAccountResults with the very list given to the adapter, so positions reported by
 * the adapter line up with this list; the list, fragment and activity stay fixed for the
 * listener's lifetime.
 */
public final class AccountItemClickListener implements AssignAccountAdapter.OnItemClickListener
{
    /**
     * Raw list whose elements are cast to ResultX on every read, so any other element type would
     * fail with ClassCastException only at click time.
     */
    public final ArrayList list;
    public final AssignAccountFragment fragment;
    public final FragmentActivity activity;

    public AccountItemClickListener(ArrayList list, AssignAccountFragment fragment, FragmentActivity activity) {
        this.list = list;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The two name parts are joined with one space further down; a null part shows up as the
        // text "null" in the contact name.
        String firstName = ((ResultX)this.list.get(position)).getPrimary_contact().getFirst_name();
        String lastName = ((ResultX)this.list.get(position)).getPrimary_contact().getLast_name();
        // A position outside the list, or a null primary contact, address or state on the picked
        // result, throws here before anything is stored. The state name fills both the eleventh
        // and the seventeenth argument. The new object replaces any earlier selection on the
        // fragment, so the last tapped row wins.
        AssignAccountFragment.setAccountDetails(this.fragment, new AccountDetailsRequest(((ResultX)this.list.get(position)).getAddress().getTaluka(), ((ResultX)this.list.get(position)).getAccount_id(), ((ResultX)this.list.get(position)).getAccount_name(), ((ResultX)this.list.get(position)).getAddress().getAddress_line_1(), ((ResultX)this.list.get(position)).getAddress().getCity(), ((ResultX)this.list.get(position)).getMain_phone_number(), ((ResultX)this.list.get(position)).getAddress().getAddress_line_2(), ((ResultX)this.list.get(position)).getAddress().getDistrict(), ((ResultX)this.list.get(position)).getAddress().getPincode(), ((ResultX)this.list.get(position)).getAddress().getState().getCode(), ((ResultX)this.list.get(position)).getAddress().getState().getName(), ((ResultX)this.list.get(position)).getSite_name(), ((ResultX)this.list.get(position)).getAddress_id(), ((ResultX)this.list.get(position)).getPrimary_contact().getContact_id(), ((ResultX)this.list.get(position)).getPrimary_contact().getMobile_number(), firstName + " " + lastName, ((ResultX)this.list.get(position)).getAddress().getState().getName(), ((ResultX)this.list.get(position)).getAccount_type(), ((ResultX)this.list.get(position)).getArn_number(), ((ResultX)this.list.get(position)).getAccount_segment()));
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        Data employee = AppDatabase.provider.getDatabase().getEmployeeData();
        // String.valueOf turns a missing employee record or login into the text "null" rather than
        // a null reference.
        String userLogin = String.valueOf(employee != null ? employee.getUser_login_s() : null);
        // Values are read back from the details just stored on the fragment, not from the ResultX,
        // so the tracked values are exactly what navigateToNext will later copy.
        AccountDetailsRequest details = AssignAccountFragment.getAccountDetails(this.fragment);
        String accountId = details != null ? details.getAcc_id() : null;
        details = AssignAccountFragment.getAccountDetails(this.fragment);
        String phone = details != null ? details.getPhone() : null;
        details = AssignAccountFragment.getAccountDetails(this.fragment);
        String name = details != null ? details.getName() : null;
        details = AssignAccountFragment.getAccountDetails(this.fragment);
        String contactName = details != null ? details.getContact_name() : null;
        details = AssignAccountFragment.getAccountDetails(this.fragment);
        String city = details != null ? details.getCity() : null;
        details = AssignAccountFragment.getAccountDetails(this.fragment);
        String taluka = details != null ? details.getTaluka() : null;
        details = AssignAccountFragment.getAccountDetails(this.fragment);
        String district = details != null ? details.getDistrict() : null;
        details = AssignAccountFragment.getAccountDetails(this.fragment);
        String contactId = details != null ? details.getContact_id() : null;
        details = AssignAccountFragment.getAccountDetails(this.fragment);
        String contactNumber = details != null ? details.getContact_number() : null;
        details = AssignAccountFragment.getAccountDetails(this.fragment);
        String addressLine1 = details != null ? details.getAddress_line_1() : null;
        details = AssignAccountFragment.getAccountDetails(this.fragment);
        String state = details != null ? details.getState() : null;
        details = AssignAccountFragment.getAccountDetails(this.fragment);
        String accountSegment = details != null ? details.getAccount_segment() : null;
        FragmentActivity host = this.activity;
        // The tracker's parameter order differs from the read order above (phone comes before
        // account id, for example), so match the tracker's signature when editing this call.
        tracker.trackAccountSearchSuccess(host, userLogin, phone, accountId, contactNumber, contactId, city, taluka, contactName, addressLine1, state, name, district, accountSegment);
    }
}
