/*
 * A fragment that looks up contacts and opportunities by mobile number and lets the user carry a
 * chosen contact into the next step. onViewCreated fills the mobile field from the arguments,
 * builds the paged opportunity list and taps the search button itself. onSearchClicked validates
 * the number, then starts an opportunity search and a contact search through the view model, which
 * is given this fragment as its navigator. The on...Success and on...Error overrides redraw the
 * lists and hide the progress panel. Paging state, the current request and the selected contact
 * and opportunity are plain fields, shared with PaginationScrollListener and
 * ContactItemClickListener through the static accessors. onContactSelectionConfirmed copies the
 * selected contact into lobPplData and swaps in AssignMainFragment.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData;
import com.peldera.pvleadmanagement.data.api.loginmodel.Data;
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountDetailsRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail;
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData;
import com.peldera.pvleadmanagement.data.api.searchmodel.Result;
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchConatactResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchContactRequest;
import com.peldera.pvleadmanagement.ui.contact.ContactActivity;
import com.peldera.pvleadmanagement.ui.live_green_form.LiveGreenFormActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AssignContactFragment extends BaseFragment<LeadListBinding, ContactViewModel> implements AssignContactNavigator {
    /**
     * Builds instances whose arguments use the keys "param1" to "param3" that onCreate reads back.
     */
    public static final AssignContactFragmentFactory FACTORY = new AssignContactFragmentFactory(null);
    /**
     * Maps a view id to the view found under getView(). Entries are cleared in onDestroyView, so
     * views from a destroyed hierarchy are not handed out again.
     */
    public Map viewCache = new LinkedHashMap();

    /**
     * Read from "param1". It prefills the mobile field and drives the automatic first search.
     */
    public String initialMobile;
    public AccountDetailsRequest accountDetailsRequest;
    /**
     * Read from "param2". onContactSelectionConfirmed writes the chosen contact's details into it,
     * and it is passed on to ContactActivity and AssignMainFragment.
     */
    public LOBAndPPLData lobPplData;
    /**
     * The single view model instance. createBindingData returns it, and the navigator callbacks
     * come back to this fragment through it.
     */
    public final ContactViewModel viewModel = new ContactViewModel();

    /**
     * Set only by ContactItemClickListener through setSelectedContact. While it is null,
     * confirming shows contact_select_error instead of moving on.
     */
    public RequestContactData selectedContact;
    public AssignContactFragment.OnFragmentInteractionListener listener;
    /**
     * Set true by the scroll listener when it asks for a page, and false when a page arrives or a
     * new search resets paging. While it is true, the listener reports that a load is in progress.
     */
    public boolean isLoadingMore;
    public boolean isLastPage;
    /**
     * The server's total from the latest opportunity response. The scroll listener compares it
     * with the adapter's item count to decide whether to fetch more.
     */
    public int totalCount;
    public OptyListAdapter adapter;
    /**
     * The last opportunity request sent. loadMoreContacts resends it with only the offset changed.
     */
    public OptySearchRequest optySearchRequest;
    /**
     * Passed to the adapter's setShowEditButton each time a page is shown.
     */
    public boolean isSearching;

    /**
     * The opportunity row last tapped and its index, with -1 meaning none. Both are reset whenever
     * a new search by mobile clears the list.
     */
    public Detail selectedDetail;
    public int selectedPosition = -1;
    /**
     * Registered in onViewCreated and unregistered in onDestroy. On its action it marks the
     * selected opportunity's stage in place, without a new search.
     */
    public final BroadcastReceiver contactUpdateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("UPDATE_CONTACT_OPTY_ITEM_AFTER_QUALIFY".equals(intent.getAction())) {
                refreshSelectedOpty(AssignContactFragment.this);
            }

        }
    };

    @Override
    public ContactViewModel createBindingData() {
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 21;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_assign_contact;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener interface, otherwise attaching fails with
        // this RuntimeException naming the context.
        if (!(context instanceof AssignContactFragment.OnFragmentInteractionListener)) {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        } else {
            this.listener = (AssignContactFragment.OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to an activity it has left.
        this.listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields stay null. The mobile field then starts empty, and
        // every write to lobPplData is skipped.
        if (getArguments() != null) {
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                this.initialMobile = arguments.getString("param1");
                this.lobPplData = (LOBAndPPLData) arguments.getSerializable("param2");
                this.accountDetailsRequest = (AccountDetailsRequest) arguments.getSerializable("param3");
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((EditText) this.getOrFindView(ViewIds.mobile_input)).setText(this.initialMobile);
        // The navigator must be set before the automatic search below, or its results would have
        // no receiver.
        viewModel.setNavigator(this);
        AppLogger.INSTANCE.log("data in account assigncontactfrg =" + (this.lobPplData != null ? this.lobPplData.getAcc_name() : null) + " acc_mobile=" + (this.lobPplData != null ? this.lobPplData.getAcc_mobile() : null));
        // The adapter has to exist before the search below, because the results are appended to it
        // and the search clears it first.
        this.setupOptyList();
        ((ImageView) this.getOrFindView(ViewIds.search_button)).performClick();
        this.registerContactReceiver();
    }

    public final void registerContactReceiver() {
        // From API 26 the registerReceiver overload that takes flags is used, and the receiver is
        // registered with RECEIVER_EXPORTED. Older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= 26) {
            Activity activity = this.getHostActivity();
            if (activity != null) {
                activity.registerReceiver(this.contactUpdateReceiver, new IntentFilter("UPDATE_CONTACT_OPTY_ITEM_AFTER_QUALIFY"), Context.RECEIVER_EXPORTED);
            }
        } else {
            Context context = this.getHostActivity();
            if (context != null) {
                context.registerReceiver(this.contactUpdateReceiver, new IntentFilter("UPDATE_CONTACT_OPTY_ITEM_AFTER_QUALIFY"));
            }
        }

    }

    public final void setupOptyList() {
        FragmentActivity host = this.getHostActivity();
        // The adapter is created only while a host activity is attached; otherwise it stays null
        // and the list gets no adapter. It is also given the username from the stored token. A tap
        // records the position and item, then opens LiveGreenFormActivity with that item's ROW_ID
        // as "optyId", or null if no item was found.
        this.adapter = host != null ? new OptyListAdapter(host, new OptyListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                AssignContactFragment.this.selectedPosition = position;
                AssignContactFragment.this.selectedDetail = AssignContactFragment.this.adapter != null ? AssignContactFragment.this.adapter.getItem(position) : null;

                Context context = AssignContactFragment.this.getHostActivity();
                if (context != null) {
                    Intent intent = new Intent(AssignContactFragment.this.getHostActivity(), LiveGreenFormActivity.class)
                            .putExtra("title", AssignContactFragment.this.getString(R.string.live_green_form));
                    Detail detail = AssignContactFragment.this.selectedDetail;
                    context.startActivity(intent.putExtra("optyId", detail != null ? detail.getROW_ID() : null));
                }

            }
        }, AppDatabase.provider.getInstance().getToken().getUSERNAME()) : null;
        // The same layout manager is given to the list and to the scroll listener, so paging
        // follows this list's scroll position.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getHostActivity());
        ((RecyclerView) this.getOrFindView(ViewIds.opty_list)).setLayoutManager(linearLayoutManager);
        ((RecyclerView) this.getOrFindView(ViewIds.opty_list)).setAdapter(this.adapter);
        ((RecyclerView) this.getOrFindView(ViewIds.opty_list)).addOnScrollListener(new PaginationScrollListener(linearLayoutManager, this));
    }

    @Override
    public void onContactSearchError(String throwable, SearchContactRequest searchContactRequest) {
        // Logs the failure to analytics with the login and the phone that was searched, then hides
        // the progress panel. Any exception in this block is discarded.
        try {
            FragmentActivity host = this.getHostActivity();
            if (host != null) {
                Data employeeData = AppDatabase.provider.getInstance().getEmployeeData();
                // String.valueOf on a null login sends the text "null" to analytics, not a null
                // value.
                AnalyticsTracker.INSTANCE.trackContactSearchFailure(host, String.valueOf(employeeData != null ? employeeData.getUser_login_s() : null), throwable, searchContactRequest.getPhone());
            }

            // getOrFindView returns null once the view is gone, so the progress panel is only
            // animated while it exists.
            if ((LinearLayout) this.getOrFindView(ViewIds.progress_contact) != null) {
                FragmentActivity progressHost = this.getHostActivity();
                if (progressHost != null) {
                    AppUtils.instance.animateVisibility(progressHost, (LinearLayout) this.getOrFindView(ViewIds.progress_contact), false);
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onSearchError(String throwable) {
        try {
            if ((LinearLayout) this.getOrFindView(ViewIds.progress_contact) != null) {
                FragmentActivity host = this.getHostActivity();
                if (host != null) {
                    AppUtils.instance.animateVisibility(host, (LinearLayout) this.getOrFindView(ViewIds.progress_contact), false);
                }
            }
            // Shows the error text exactly as received.
            AppUtils.instance.showToast(this.getHostActivity(), throwable);
        } catch (Exception e) {
        }

    }

    @Override
    public void onContactSearchSuccess(SearchConatactResponse responseData) {
        try {
            FragmentActivity host = this.getHostActivity();
            if (host != null) {
                // An empty contact result hides both lists and the opportunity title. A non-empty
                // one shows the contacts.
                if (!responseData.getResult().isEmpty()) {
                    this.showContactResults(responseData);
                } else {
                    ((RecyclerView) this.getOrFindView(ViewIds.contact_list)).setVisibility(View.GONE);
                    ((RecyclerView) this.getOrFindView(ViewIds.opty_list)).setVisibility(View.GONE);
                    ((TextView) this.getOrFindView(ViewIds.opty_title)).setVisibility(View.GONE);
                }

                // Runs after either branch, so the progress panel is hidden whether or not
                // contacts were found.
                AppUtils.instance.animateVisibility(host, (LinearLayout) this.getOrFindView(ViewIds.progress_contact), false);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Makes the contact list visible and gives it a fresh adapter. The caller hides the progress
     * panel straight afterwards, so the panel made visible here only lasts until then.
     */
    public final void showContactResults(SearchConatactResponse responseData) {
        ((RecyclerView) this.getOrFindView(ViewIds.contact_list)).setVisibility(View.VISIBLE);
        ((LinearLayout) this.getOrFindView(ViewIds.progress_contact)).setVisibility(View.VISIBLE);
        // The cast requires the result list to be an ArrayList; any other List type throws
        // ClassCastException, which the caller's catch discards.
        ArrayList<Result> contacts = (ArrayList) responseData.getResult();
        ((RecyclerView) this.getOrFindView(ViewIds.contact_list)).setLayoutManager(new LinearLayoutManager(this.getHostActivity(), 1, false));
        RecyclerView contactList = (RecyclerView) this.getOrFindView(ViewIds.contact_list);
        if (contactList != null) {
            FragmentActivity host = this.getHostActivity();
            // The adapter and the click listener share one list, so a position reported by the
            // adapter indexes the same contact in ContactItemClickListener.
            contactList.setAdapter(host != null ? new ContactListAdapter(host, contacts, new ContactItemClickListener(contacts, this, host)) : null);
        }
    }

    @Override
    public void onOptySearchSuccess(OptySearchResponse responseData) {
        try {
            // Clearing the flag lets the scroll listener request the next page. totalCount bounds
            // how far paging goes.
            this.isLoadingMore = false;
            this.totalCount = responseData.getTotal();
            if ((LinearLayout) this.getOrFindView(ViewIds.progress_contact) != null) {
                FragmentActivity host = this.getHostActivity();
                if (host != null) {
                    AppUtils.instance.animateVisibility(host, (LinearLayout) this.getOrFindView(ViewIds.progress_contact), false);
                }
            }

            // An empty page hides the title and the list and shows no_opty_details_found, even
            // when earlier pages are already in the adapter.
            if (!responseData.getDetails().isEmpty()) {
                this.showOptyResults(responseData);
            } else {
                ((TextView) this.getOrFindView(ViewIds.opty_title)).setVisibility(View.GONE);
                ((RecyclerView) this.getOrFindView(ViewIds.opty_list)).setVisibility(View.GONE);
                FragmentActivity host = this.getHostActivity();
                if (host != null) {
                    AppUtils.instance.showToast(host, this.getResources().getString(R.string.no_opty_details_found));
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * addItems appends, so each page adds to the items already shown. The title and list are
     * visible while the adapter holds any item and gone otherwise.
     */
    public final void showOptyResults(OptySearchResponse result) {
        if (!result.getDetails().isEmpty()) {
            if (this.adapter != null) {
                // The edit button is shown once a search has run, as set by onSearchClicked or a
                // contact tap.
                this.adapter.setShowEditButton(this.isSearching);
            }

            if (this.adapter != null) {
                this.adapter.addItems(result.getDetails());
            }
        }

        TextView title;
        int visibility;
        if (this.adapter.getCount() > 0) {
            title = (TextView) this.getOrFindView(ViewIds.opty_title);
            visibility = View.VISIBLE;
            title.setVisibility(visibility);
            ((RecyclerView) this.getOrFindView(ViewIds.opty_list)).setVisibility(visibility);
        } else {
            title = (TextView) this.getOrFindView(ViewIds.opty_title);
            visibility = View.GONE;
            title.setVisibility(visibility);
            ((RecyclerView) this.getOrFindView(ViewIds.opty_list)).setVisibility(visibility);
        }


    }

    /**
     * Asks for the next page, using the number of items already shown as the offset. For example,
     * with 20 rows in the adapter the request is resent with offset "20". requireNonNull throws if
     * no search has stored a request yet. When offline only a toast appears, and isLoadingMore
     * stays true until a new search resets it or a page arrives.
     */
    public final void loadMoreContacts() {
        FragmentActivity host = this.getHostActivity();
        if (host != null) {

            if (NetworkUtils.isNetworkAvailable(host)) {
                AppUtils.instance.animateVisibility(host, (LinearLayout) this.getOrFindView(ViewIds.progress_contact), true);
                if (this.optySearchRequest != null) {
                    this.optySearchRequest.setOffset(String.valueOf(this.adapter.getCount()));
                }

                this.viewModel.searchOpty(Objects.requireNonNull(this.optySearchRequest));
            } else {
                AppUtils.instance.showToast(host, this.getString(R.string.action_check_network));
            }

        }
    }

    /**
     * Acts only when a row was tapped and its index is still inside the adapter. For example,
     * index 5 needs at least 6 items. A new search resets the index to -1, so an update after the
     * list was replaced does nothing.
     */
    public final void updateOptyStage() {
        if (this.selectedDetail != null && this.selectedPosition != -1 && this.adapter != null && this.adapter.getCount() > this.selectedPosition) {
            Detail detail = this.selectedDetail;
            if (detail != null) {
                // Changes the held Detail object itself; updateItem then puts it back at the same
                // position so the row is redrawn.
                detail.setSTAGE_NAME_s("02a Pink Form");
            }

            if (this.adapter != null) {
                OptyListAdapter optyListAdapter = this.adapter;
                int position = this.selectedPosition;
                Detail updatedDetail = this.selectedDetail;
                Objects.requireNonNull(updatedDetail);
                optyListAdapter.updateItem(position, updatedDetail);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    @Override
    public void onContactSelectionConfirmed() {
        // Copies the tapped contact into lobPplData field by field, removes two back-stack entries
        // and opens AssignMainFragment with the data, the account request and the contact.
        RequestContactData contact = this.selectedContact;
        if (contact != null) {
            String firstName = contact != null ? contact.getFirst_name() : null;
            RequestContactData current = this.selectedContact;
            String lastName = current != null ? current.getLast_name() : null;
            LOBAndPPLData data = this.lobPplData;
            if (data != null) {
                // A missing last name is left out. First name "A" with no last name gives "A".
                data.setFirst_name(lastName != null ? firstName + " " + lastName : firstName);
            }

            current = this.selectedContact;
            String addressLine1 = current != null ? current.getAddress_line1() : null;
            current = this.selectedContact;
            String city = current != null ? current.getCity() : null;
            current = this.selectedContact;
            String taluka = current != null ? current.getTaluka() : null;
            data = this.lobPplData;
            if (data != null) {
                current = this.selectedContact;
                data.setContactId(current != null ? current.getContact_id() : null);
            }

            data = this.lobPplData;
            if (data != null) {
                // Null parts come out as the text "null". For example, line1 "A", a null city and
                // taluka "T" give "A,null,T".
                data.setAddress(addressLine1 + "," + city + "," + taluka);
            }

            data = this.lobPplData;
            if (data != null) {
                current = this.selectedContact;
                data.setMobile_no(current != null ? current.getMobile_no() : null);
            }

            data = this.lobPplData;
            if (data != null) {
                current = this.selectedContact;
                data.setAddress_id(current != null ? current.getAddress_id() : null);
            }

            data = this.lobPplData;
            if (data != null) {
                current = this.selectedContact;
                data.setContact_address_line1(current != null ? current.getAddress_line1() : null);
            }

            data = this.lobPplData;
            if (data != null) {
                current = this.selectedContact;
                data.setContact_address_line2(current != null ? current.getAddress_line2() : null);
            }

            data = this.lobPplData;
            if (data != null) {
                // The taluka is written to both the taluka field and the tehsil field.
                data.setContact_taluka(taluka);
            }

            data = this.lobPplData;
            if (data != null) {
                data.setContact_city(city);
            }

            data = this.lobPplData;
            if (data != null) {
                data.setContact_tehsil(taluka);
            }

            data = this.lobPplData;
            if (data != null) {
                current = this.selectedContact;
                data.setContact_district(current != null ? current.getDistrict() : null);
            }

            data = this.lobPplData;
            if (data != null) {
                current = this.selectedContact;
                data.setContact_state(current != null ? current.getState() : null);
            }

            data = this.lobPplData;
            if (data != null) {
                current = this.selectedContact;
                data.setContact_pincode(current != null ? current.getPinCode() : null);
            }

            data = this.lobPplData;
            if (data != null) {
                current = this.selectedContact;
                data.setContact_email(current != null ? current.getEmailId() : null);
            }

            // Two back-stack entries are popped before the new fragment is added. popBackStack
            // only queues each pop, so both run after this method returns.
            FragmentManager fragmentManager = this.getFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }

            fragmentManager = this.getFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }

            FragmentActivity host = this.getHostActivity();
            if (host != null) {
                AppUtils.instance.addFragment(host.getSupportFragmentManager(), AssignMainFragment.Companion.newInstance(this.lobPplData, this.accountDetailsRequest, this.selectedContact), false);
            }

        } else {
            // Reached when no contact row has been tapped yet.
            AppUtils.instance.showToast(this.getHostActivity(), this.getResources().getString(R.string.contact_select_error));
        }

    }

    /**
     * Uses the number currently in the field, which may differ from initialMobile, and hands
     * lobPplData and the account request to ContactActivity under the keys "mobile_no",
     * "lobppldata" and "accountData".
     */
    @Override
    public void onAddContactClicked() {
        String mobile = ((EditText) this.getOrFindView(ViewIds.mobile_input)).getText().toString();
        Intent intent = new Intent(this.getHostActivity(), ContactActivity.class);
        intent.putExtra("mobile_no", mobile);
        intent.putExtra("lobppldata", this.lobPplData);
        intent.putExtra("accountData", this.accountDetailsRequest);
        this.startActivity(intent);
    }

    @Override
    public void onSearchClicked() {
        String mobile = ((EditText) this.getOrFindView(ViewIds.mobile_input)).getText().toString();
        LinearLayout progressLayout = (LinearLayout) this.getOrFindView(ViewIds.progress_contact);
        Context context = this.getHostActivity();
        if (context != null) {
            // validateMobile returns 0 for a valid number and 1 to 4 for each error message shown
            // below. Any other code does nothing.
            switch (this.viewModel.validateMobile(mobile)) {
                case 1:
                    AppUtils.instance.showToast(context, this.getResources().getString(R.string.mobile_empty_error));
                    break;
                case 2:
                    AppUtils.instance.showToast(context, this.getResources().getString(R.string.mobile_length_error));
                    break;
                case 3:
                    AppUtils.instance.showToast(context, this.getResources().getString(R.string.mobile_digit_start_error));
                    break;
                case 4:
                    AppUtils.instance.showToast(context, context.getResources().getString(R.string.mobile_digit_error));
                    break;
                default:
                    break;
                case 0:
                    this.notifyBaseActivityZ1();
                    // The opportunity search starts before the network check below and checks the
                    // network on its own. When offline, two toasts appear:
                    // offline_opty_details_message from searchContacts and action_check_network
                    // here.
                    this.searchContacts(mobile);
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        // Lets the opportunity rows that arrive next show their edit button.
                        this.isSearching = true;
                        // Only the phone number is filled in; the other text fields are empty
                        // strings.
                        SearchContactRequest request = new SearchContactRequest("", "", "", "", mobile, "true");
                        AppLogger.INSTANCE.log("");
                        FragmentActivity hostActivity = this.getHostActivity();
                        if (hostActivity != null) {
                            AppUtils.instance.animateVisibility(hostActivity, progressLayout, true);
                        }

                        Data employeeData = AppDatabase.provider.getInstance().getEmployeeData();
                        AnalyticsTracker.INSTANCE.trackContactSearchButtonClick(context, String.valueOf(employeeData != null ? employeeData.getUser_login_s() : null), true, mobile);
                        this.viewModel.searchContact(request);
                    } else {
                        AppUtils.instance.showToast(context, this.getString(R.string.action_check_network));
                    }
            }

        }
    }

    /**
     * Starts a fresh opportunity search for the given mobile number. It resets paging and the row
     * selection and empties the adapter, so the results replace the old list rather than adding to
     * it.
     */
    public final void searchContacts(String param1) {
        FragmentActivity host = this.getHostActivity();
        if (host != null) {

            if (NetworkUtils.isNetworkAvailable(host)) {
                this.isLoadingMore = false;
                this.isLastPage = false;
                this.totalCount = 0;
                this.selectedDetail = null;
                this.selectedPosition = -1;
                if (this.adapter != null) {
                    this.adapter.clearItems();
                }

                AppUtils.instance.animateVisibility(host, (LinearLayout) this.getOrFindView(ViewIds.progress_contact), true);
                OptySearchRequest request = new OptySearchRequest("", "", "", "", "", "0", "", param1, "", "", "10", AppConfig.INSTANCE.getSearchSource(), "", "", "", AppDatabase.provider.getInstance().getEmpId(), "", "true", null, null, null, null, null, 8126464, null);
                // Kept so that loadMoreContacts can resend it with a new offset.
                this.optySearchRequest = request;
                this.viewModel.searchOpty(request);
            } else {
                AppUtils.instance.showToast(host, this.getResources().getString(R.string.offline_opty_details_message));
            }

        }
    }

    /**
     * Checks the cache first and, on a miss, searches under getView(). A view that is not found is
     * not cached, so a later call tries again. Before the view exists, or after it is destroyed,
     * the result is null.
     */
    public View getOrFindView(int viewId) {
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(viewId);
                if (view != null) {
                    this.viewCache.put(viewId, view);
                }
            } else {
                view = null;
            }
        }

        return view;
    }

    @Override
    public void clearCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onViewCreated. It is skipped when no host activity is
        // attached.
        Context context = this.getHostActivity();
        if (context != null) {
            context.unregisterReceiver(this.contactUpdateReceiver);
        }
    }

    /**
     * Returns null while the fragment is not attached; most callers check for this first.
     */
    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * Has no methods; onAttach only requires the host activity to implement it.
     */
    public interface OnFragmentInteractionListener {
    }

    // Accessors used by the scroll and click listeners
    public static final ContactViewModel getViewModel(AssignContactFragment fragment) {
        return fragment.viewModel;
    }

    public static final RequestContactData getSelectedContact(AssignContactFragment fragment) {
        return fragment.selectedContact;
    }

    public static final OptyListAdapter getAdapter(AssignContactFragment fragment) {
        return fragment.adapter;
    }

    public static final OptySearchRequest getOptySearchRequest(AssignContactFragment fragment) {
        return fragment.optySearchRequest;
    }

    public static final Detail getSelectedDetail(AssignContactFragment fragment) {
        return fragment.selectedDetail;
    }

    public static final int getTotalCount(AssignContactFragment fragment) {
        return fragment.totalCount;
    }

    public static final boolean isLastPage(AssignContactFragment fragment) {
        return fragment.isLastPage;
    }

    public static final boolean isLoadingMore(AssignContactFragment fragment) {
        return fragment.isLoadingMore;
    }

    public static final void loadNextPage(AssignContactFragment fragment) {
        fragment.loadMoreContacts();
    }

    public static final void setSelectedContact(AssignContactFragment fragment, RequestContactData selectedContact) {
        fragment.selectedContact = selectedContact;
    }

    public static final void setLastPage(AssignContactFragment fragment, boolean isLastPage) {
        fragment.isLastPage = isLastPage;
    }

    public static final void setLoadingMore(AssignContactFragment fragment, boolean isLoadingMore) {
        fragment.isLoadingMore = isLoadingMore;
    }

    public static final void setOptySearchRequest(AssignContactFragment fragment, OptySearchRequest optySearchRequest) {
        fragment.optySearchRequest = optySearchRequest;
    }

    public static final void setSelectedDetail(AssignContactFragment fragment, Detail selectedDetail) {
        fragment.selectedDetail = selectedDetail;
    }

    public static final void setSelectedPosition(AssignContactFragment fragment, int selectedPosition) {
        fragment.selectedPosition = selectedPosition;
    }

    public static final void setSearching(AssignContactFragment fragment, boolean isSearching) {
        fragment.isSearching = isSearching;
    }

    public static final void setTotalCount(AssignContactFragment fragment, int totalCount) {
        fragment.totalCount = totalCount;
    }

    /**
     * Called by the broadcast receiver when it gets its action.
     */
    public static final void refreshSelectedOpty(AssignContactFragment fragment) {
        fragment.updateOptyStage();
    }


    /**
     * newInstance packs the mobile number, the LOB data and the account request into the arguments
     * that onCreate unpacks.
     */
    public static final class AssignContactFragmentFactory {
        /**
         * Delegates to the no-argument constructor; FACTORY passes null for the marker.
         */
        public AssignContactFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        public AssignContactFragmentFactory() {
        }


        public final AssignContactFragment newInstance(String param1, LOBAndPPLData lobdata, AccountDetailsRequest account) {
            AssignContactFragment fragment = new AssignContactFragment();
            Bundle args = new Bundle();
            args.putString("param1", param1);
            args.putSerializable("param2", lobdata);
            args.putSerializable("param3", account);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
