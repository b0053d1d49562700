/*
 * Collects an account's name, phone, site name and type in a form, checks them through
 * ContactPresenter and, when the check succeeds, builds a CreateAccountRequest and opens
 * AddressDetailFragment with it. Factory.newInstance stores a starting request, a prefill string,
 * contact data, LOB data and a redo flag as arguments, which onCreate reads back before
 * onViewCreated fills the fields from them. Every field lookup goes through a per-view id cache
 * that is emptied when the view is destroyed. When READ_CONTACTS is granted a phone contact can be
 * picked from the device, and the picked result is handed to the presenter.
 */
package unnamed;


import androidx.fragment.app.FragmentActivity;
import androidx.databinding.ViewDataBinding;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.accountmodel.AccountAddress;
import com.peldera.pvleadmanagement.data.api.accountmodel.CreateAccountRequest;
import com.peldera.pvleadmanagement.data.api.accountmodel.PrimaryContact;
import com.peldera.pvleadmanagement.data.api.accountmodel.State;
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData;
import com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AccountDetailFragment extends BaseFragment<ViewDataBinding, ContactPresenter> implements AccountDetailContract {
    public ViewDataBinding viewModel;
    public ContactPresenter presenter = new ContactPresenter();
    /**
     * Maps a boxed view id to the View that findViewCached found for it; it is cleared in
     * onDestroyView so that no View from a destroyed hierarchy is returned after the view is
     * recreated.
     */
    public Map viewCache = new LinkedHashMap();
    public String accountType;
    public boolean redoFlow;
    public RequestContactData contactData;
    public LOBAndPPLData lobData;
    /**
     * The request passed in at creation; in the redo flow it supplies the primary contact and redo
     * confirm id, and validateAndSubmit copies its address, contact id and id into the new
     * request.
     */
    public CreateAccountRequest accountRequest;
    /**
     * Sent with the contact pick intent; onActivityResult checks only the result code, not this
     * value.
     */
    public final int requestCode = 1;
    public String prefill = "";
    public static final Factory Companion = new Factory(null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter.attach(this);
        // Keys param1 to param5 must match the ones Factory.newInstance writes; a missing key
        // yields null for the objects and false for param5.
        if(this.getArguments() != null) {
            Bundle arguments = this.getArguments();
            if(arguments != null) {
                this.accountRequest = (CreateAccountRequest)arguments.getSerializable("param1");
                this.prefill = arguments.getString("param2");
                this.contactData = (RequestContactData)arguments.getSerializable("param3");
                this.lobData = (LOBAndPPLData)arguments.getSerializable("param4");
                this.redoFlow = arguments.getBoolean("param5");
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    @Override
    public void clearCache() {
        this.viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_detail;
    }

    @Override
    public int getBindingVariable() {
        return 6;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewModel = this.getBinding();
        // The presenter is attached both in onCreate and here, so it is bound again each time the
        // view is recreated.
        this.presenter.attach(this);
        AppLogger.INSTANCE.info("account detail fragment "
                + (this.lobData != null ? this.lobData.getMobile_no() : null)
                + " firstname="
                + (this.lobData != null ? this.lobData.getFirst_name() : null));
        String prefill = this.prefill;
        // A null or empty prefill leaves both fields untouched.
        if(prefill != null && prefill.length() != 0) {
            // A numeric prefill goes into the phone field, anything else into the name field
            ((EditText)this.findViewCached(AppUtils.INSTANCE.isNumeric(this.prefill) ? ViewIds.phoneId : ViewIds.nameId))
                    .setText(this.prefill, TextView.BufferType.EDITABLE);
        }
        // Runs after the prefill, so a stored request overwrites the prefilled field; for example,
        // a numeric prefill placed in the phone field is replaced by the request's main phone
        // number.
        if(this.accountRequest != null) {
            ((EditText)this.findViewCached(ViewIds.nameId)).setText(this.accountRequest.getAccount_name());
            ((EditText)this.findViewCached(ViewIds.phoneId)).setText(this.accountRequest.getMain_phone_number());
            ((EditText)this.findViewCached(ViewIds.siteNameId)).setText(this.accountRequest.getSite_name());
        }
    }

    @Override
    public ContactPresenter createBindingData() {
        return this.presenter;
    }

    @Override
    public void pickContact() {
        FragmentActivity activity = this.getActivity();
        // Without the permission only a request is made and the picker is not opened, so
        // pickContact has to be called again once the permission is granted.
        if(activity != null) {
            if(AppConfig.INSTANCE.hasPermission(activity, "android.permission.READ_CONTACTS")) {
                Intent intent = new Intent("android.intent.action.PICK", Uri.parse("content://contacts"));
                // The MIME type limits the picker to phone-number entries.
                intent.setType("vnd.android.cursor.dir/phone_v2");
                this.startActivityForResult(intent, this.requestCode);
            } else {
                AppConfig.INSTANCE.requestPermission(activity);
            }
        }

    }

    @Override
    public void fillNames(String name, String mobile) {
        EditText input = (EditText)this.findViewCached(ViewIds.phoneId);
        input.setText(mobile);
        input = (EditText)this.findViewCached(ViewIds.nameId);
        input.setText(name);
    }

    /**
     * Returns the cached View for id, or else looks it up in the fragment's root view and caches
     * it only when found; it returns null when there is no root view yet or the id is absent, and
     * because a null result is not cached the next call looks again.
     */
    public View findViewCached(int id) {
        Map cache = this.viewCache;
        View result = (View)cache.get(id);
        if(result == null) {
            result = this.getView();
            if(result != null) {
                View view = result.findViewById(id);
                if(view != null) {
                    cache.put(id, view);
                    result = view;
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
        }

        return result;
    }

    public final void submitAccount(CreateAccountRequest accountRequest) {
        new PrimaryContact("");
        // In the redo flow the new request takes the primary contact of the stored request;
        // checkNotNull throws a NullPointerException when the stored request or its contact is
        // null, and the first check runs even when the accountRequest argument is null.
        if(this.redoFlow) {
            CreateAccountRequest current = this.accountRequest;
            Intrinsics.checkNotNull(current != null?current.getPrimary_contact():null);
            if(accountRequest != null) {
                CreateAccountRequest source = this.accountRequest;
                PrimaryContact primaryContact;
                if(source != null) {
                    primaryContact = source.getPrimary_contact();
                } else {
                    primaryContact = null;
                }

                Intrinsics.checkNotNull(primaryContact);
                accountRequest.setPrimary_contact(primaryContact);
            }
        }

        FragmentActivity activity = this.requireActivity();
        // This only logs the network state; the decision is made below on a fresh getActivity
        // result.
        AppLogger.INSTANCE.debug("NetworkUtils.isNetworkAvailable(it) : " + NetworkUtils.isNetworkAvailable(activity));
        activity = this.getActivity();
        if(activity != null) {
            if(NetworkUtils.isNetworkAvailable(activity)) {
                // The redo confirm id is copied from the stored request, or set to null when there
                // is none.
                if(accountRequest != null) {
                    CreateAccountRequest current = this.accountRequest;
                    String redoConfirmId;
                    if(current != null) {
                        redoConfirmId = current.getRedo_confirm_id();
                    } else {
                        redoConfirmId = null;
                    }

                    accountRequest.setRedo_confirm_id(redoConfirmId);
                }

                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // Hands the request on together with the same contact data, LOB data and redo
                // flag, so the address step continues the same flow.
                AppUtils.INSTANCE.addFragment(fragmentManager, AddressDetailFragment.Companion.newInstance(accountRequest, this.contactData, this.lobData, this.redoFlow), true);
            } else {
                AppUtils.INSTANCE.showToast(activity, this.getString(R.string.action_check_network));
            }
        }

    }

    @Override
    public void validateAndSubmit() {
        // Phone, name and site name are trimmed before validation, while the account type text is
        // used as entered.
        String phone = StringsKt.trim(((EditText)this.findViewCached(ViewIds.phoneId)).getText().toString()).toString();
        String name = StringsKt.trim(((EditText)this.findViewCached(ViewIds.nameId)).getText().toString()).toString();
        String siteName = StringsKt.trim(((EditText)this.findViewCached(ViewIds.siteNameId)).getText().toString()).toString();
        int accountTypeId = ViewIds.accountTypeId;
        this.accountType = ((EditText)this.findViewCached(accountTypeId)).getText().toString();
        FragmentActivity activity = this.getActivity();
        if(activity != null) {
            AppUtils.INSTANCE.hideKeyboard(activity);
            // validateInput returns an empty string, the success_validation resource text or a
            // message to show, and the three cases are handled in that order below.
            String result = this.presenter.validateInput(phone, name, siteName, this.accountType, this.getActivity());
            if(result.length() == 0) {
                this.onEmptyValidation();
                return;
            }

            Resources resources = activity.getResources();
            String successMessage;
            if(resources != null) {
                successMessage = resources.getString(R.string.success_validation);
            } else {
                successMessage = null;
            }

            // The comparison is by string equality with the resource text, so a null
            // successMessage never matches and the result is shown as a toast instead.
            if(Intrinsics.areEqual(result, successMessage)) {
                String selectedType = ((EditText)this.findViewCached(accountTypeId)).getText().toString();
                // Address fields, state, contact id and id come from the stored request when there
                // is one and are all null otherwise; the form supplies the name, type, phone and
                // site name.
                CreateAccountRequest current = this.accountRequest;
                AccountAddress currentAddress = current != null ? current.getAddress() : null;
                String addressLine1 = currentAddress != null ? currentAddress.getAddress_line_1() : null;
                String addressLine2 = currentAddress != null ? currentAddress.getAddress_line_2() : null;
                String area = currentAddress != null ? currentAddress.getArea() : null;
                String city = currentAddress != null ? currentAddress.getCity() : null;
                String district = currentAddress != null ? currentAddress.getDistrict() : null;
                String pincode = currentAddress != null ? currentAddress.getPincode() : null;
                State currentState = currentAddress != null ? currentAddress.getState() : null;
                String stateCode = currentState != null ? currentState.getCode() : null;
                String stateName = currentState != null ? currentState.getState() : null;
                State state = new State(stateCode, stateName);
                String taluka = currentAddress != null ? currentAddress.getTaluka() : null;
                String tehsil = currentAddress != null ? currentAddress.getTehsil() : null;
                AccountAddress address = new AccountAddress(addressLine1, addressLine2, area, city, district, pincode, state, taluka, tehsil);
                PrimaryContact currentContact = current != null ? current.getPrimary_contact() : null;
                String contactId = currentContact != null ? currentContact.getContact_id() : null;
                PrimaryContact contact = new PrimaryContact(contactId);
                String id = current != null ? current.getId() : null;
                // Fixed empty strings and the string "true" fill the remaining constructor
                // positions.
                this.submitAccount(new CreateAccountRequest("", name, selectedType, address, phone, contact, siteName, id, "", "true"));
            } else {
                AppUtils.INSTANCE.showToast(activity, result);
            }

        }
    }

    /** An empty check result has no message to show. */
    public final void onEmptyValidation() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored.
        if(resultCode == Activity.RESULT_OK) {
            Context context = this.getActivity();
            if(context != null) {
                ContentResolver contentResolver = context.getContentResolver();
                // Because the request code is not checked, any OK result that reaches this
                // fragment is treated as a contact pick, and the presenter reads it through the
                // activity's content resolver.
                this.presenter.handleContactPick(data, contentResolver);
            }
        }

    }

    /**
     * Builds instances whose arguments use the keys that onCreate reads; the marker constructor
     * only delegates to the no-argument one.
     */
    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public Factory() {}

        public final AccountDetailFragment newInstance(CreateAccountRequest param1, String param2, RequestContactData param3, LOBAndPPLData param4, boolean param5) {
            AccountDetailFragment fragment = new AccountDetailFragment();
            Bundle args = new Bundle();
            args.putSerializable("param1", param1);
            args.putString("param2", param2);
            args.putSerializable("param3", param3);
            args.putSerializable("param4", param4);
            // The flag is stored as a Serializable Boolean and read back in onCreate with
            // getBoolean.
            args.putSerializable("param5", param5);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
