/*
 * Opens an edit screen for a redo record, either a contact or an account. onCreate reads
 * serialized contact and account requests, a title and a callFrom tag from the launching intent.
 * On first creation it adds one of two fragments, chosen by whether callFrom matches the account
 * tab string, ignoring case. buildContactRequest and buildLobData copy the stored requests into
 * the models those fragments take, so they depend on onCreate having read the intent first. The
 * toolbar's up arrow records which redo tab AppConfig should select, then leaves the screen.
 */
package com.peldera.pvleadmanagement.ui.redo.contact_account;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.contactmodel.Address;
import com.peldera.pvleadmanagement.data.api.contactmodel.AddressModel;
import com.peldera.pvleadmanagement.data.api.contactmodel.ContactRequest;
import com.peldera.pvleadmanagement.data.api.contactmodel.Statex;
import com.peldera.pvleadmanagement.data.api.contactmodel.UpdateContactRequest;
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData;
import com.peldera.pvleadmanagement.data.api.update_account_contact_model.Account;
import com.peldera.pvleadmanagement.data.api.update_account_contact_model.Contact;
import com.peldera.pvleadmanagement.data.api.update_account_contact_model.UpdationCnctAndAccntRequest;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ContactPresenter;
import unnamed.ContactUpdateFragment;
import unnamed.ContentState;
import unnamed.UpdateContactAccountFragment;
import unnamed.ViewIds;

/**
 * Holds the intent data in public fields that the two builder methods read later, so the order is:
 * read extras in onCreate, then build fragment arguments from them.
 */
public final class UpdateContactActivity extends BaseActivity {

    /**
     * Set in onCreate by casting whatever the base class returns from getPresenter, so any other
     * presenter type fails there with a ClassCastException.
     */
    public ContactPresenter presenter;

    /**
     * Backs findCachedView, keyed by the boxed view id.
     */
    public Map viewCache;
    public ContentState contentState = new ContentState();
    /**
     * Filled from the "conctData" extra; stays null when that extra is absent, and every read
     * below is guarded for that.
     */
    public UpdateContactRequest contactRequest;
    /**
     * The empty default is replaced in onCreate by getStringExtra, which yields null when the
     * "title" extra is missing.
     */
    public String title = "";
    /**
     * Filled from the "accData" extra and only read when callFrom names the account tab.
     */
    public UpdationCnctAndAccntRequest accountRequest;
    /**
     * Like title, this becomes null if the launching intent has no "callFrom" extra; the
     * case-insensitive comparisons against the account tab string then come out false, so the
     * contact path is taken.
     */
    public String callFrom = "";

    public UpdateContactActivity() {
        this.viewCache = new LinkedHashMap();
    }

    // Looks a view up by id once and keeps it for later calls
    public View findCachedView(int id) {
        Map cache = this.viewCache;
        // A miss returns null, and a null from findViewById is not stored, so later calls for that
        // id try the lookup again.
        View view = (View) cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }


    @Override
    public ContentState getContentState() {
        return this.contentState;
    }

    @Override
    public int getBindingVariable() {
        return 27;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_contact;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar has to be installed as the support action bar before getSupportActionBar
        // below can return it and enable the up arrow.
        setSupportActionBar((CenteredToolbar) this.findCachedView(ViewIds.toolbar));
        // Stays 0 for the contact path and becomes 1 only when callFrom matches the account tab.
        byte chechDialog = 0;
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        presenter = (ContactPresenter) getPresenter();
        // Each extra is cast straight to its request type, so a serializable of another class
        // under these keys throws ClassCastException here.
        if (this.getIntent().hasExtra("conctData")) {
            Serializable s = getIntent().getSerializableExtra("conctData");
            this.contactRequest = (UpdateContactRequest) s;
        }
        if (this.getIntent().hasExtra("accData")) {
            Serializable s1 = this.getIntent().getSerializableExtra("accData");
            this.accountRequest = (UpdationCnctAndAccntRequest) s1;
        }
        this.title = this.getIntent().getStringExtra("title");
        this.callFrom = this.getIntent().getStringExtra("callFrom");
        // Fragments are added only on a fresh start; after a configuration change the
        // FragmentManager restores the ones already added, and adding them again would stack
        // duplicates.
        if (savedInstanceState == null) {
            //Fragments add here...
            if (callFrom != null && StringsKt.equals(callFrom, this.getString(R.string.redo_tab_account), true)) {
                chechDialog = 1;
            }

            if (chechDialog != 0) {
                //Update Account Frag
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                UpdateContactAccountFragment.Companion companion = UpdateContactAccountFragment.Companion;

                String fragmentTitle;
                // For the account path buildLobData fills both the contact fields (if a contact
                // request came in) and the account fields, with the account values overwriting the
                // shared address, address id, redo confirm id and contact id.
                LOBAndPPLData lobData = buildLobData();
                fragmentTitle = this.title;
                // Throws NullPointerException when the launching intent carried no "title" extra,
                // so the account path requires one.
                Intrinsics.checkNotNull(fragmentTitle);
                AppUtils.instance.addFragment(fragmentManager, companion.newInstance(lobData, fragmentTitle, true), false);
            } else {
                //Update Contact Fragment
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                ContactUpdateFragment.Companion companion = ContactUpdateFragment.Companion;

                ContactRequest request = this.buildContactRequest();
                // The contact fragment gets the full request, the mobile number separately (null
                // when no contact request came in) and the same LOB data built for the account
                // path.
                UpdateContactRequest updateRequest = contactRequest;
                AppUtils.instance.addFragment(fragmentManager, companion.newInstance(request, updateRequest != null ? updateRequest.getMobile_number() : null, null, this.buildLobData(), true), false);
            }
        }

    }

    /**
     * Copies every contact and address field from contactRequest into a new ContactRequest; with
     * no contact request each value is null, and the result still carries an Address whose fields
     * are all null.
     */
    public final ContactRequest buildContactRequest() {
        UpdateContactRequest request = this.contactRequest;
        String firstName = request != null ? request.getFirst_name() : null;
        request = this.contactRequest;
        String lastName = request != null ? request.getLast_name() : null;
        request = this.contactRequest;
        String mobileNumber = request != null ? request.getMobile_number() : null;
        request = this.contactRequest;
        String email = request != null ? request.getEmail() : null;
        request = this.contactRequest;
        String pan = request != null ? request.getPan() : null;
        request = this.contactRequest;
        String gender = request != null ? request.getGender() : null;
        request = this.contactRequest;
        String occupation = request != null ? request.getOccupation() : null;
        request = this.contactRequest;
        String dob = request != null ? request.getDob() : null;
        AddressModel address;
        // Each address field repeats the null checks on both the request and its address, so a
        // request without an address yields nulls for all of these rather than failing.
        String addressId = (request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getAddress_id() : null;
        String addressLine1 = (request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getAddress_line_1() : null;
        String addressLine2 = (request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getAddress_line_2() : null;
        String area = (request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getArea() : null;
        String city = (request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getCity() : null;
        String district = (request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getDistrict() : null;
        String panchayat = (request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getPanchayat() : null;
        String addressLine1Again = (request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getAddress_line_1() : null;
        String pincode = (request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getPincode() : null;
        Statex state = (request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getState() : null;
        String taluka = (request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getTaluka() : null;
        String tehsil = (request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getTehsil() : null;
        String addressAvailable = (request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getAddress_available() : null;
        // Arguments go to the Address constructor strictly by position, so their order here must
        // match its parameter list.
        Address contactAddress = new Address(addressId, addressLine1, addressLine2, area, city, district, panchayat,
                addressLine1Again, pincode, state, taluka, tehsil, addressAvailable);
        request = this.contactRequest;
        String contactId = request != null ? request.getContact_id() : null;
        request = this.contactRequest;
        String category = request != null ? request.getCategory() : null;
        // Remaining fields are left to their defaults through the mask argument
        return new ContactRequest(firstName, lastName, mobileNumber, email, pan, gender, "", "", occupation, dob, contactAddress,
                contactId, category, "", null, null, null,
                null, null, "true");
    }

    /**
     * Builds the flat LOBAndPPLData passed to both fragments, always flagged as coming from redo,
     * then filled from the contact request and, for the account tab, from the account request.
     */
    public final LOBAndPPLData buildLobData() {
        // Set on the data only inside the contact block, so an account-only launch leaves
        // updateEnable at whatever LOBAndPPLData defaults to.
        boolean updateEnable = true;
        LOBAndPPLData data = new LOBAndPPLData();
        data.setCallFromRedo(true);
        UpdateContactRequest request;
        AddressModel address;
        if (this.contactRequest != null) {
            //For Contacts Data
            data.setRedo_confirm_id((request = this.contactRequest) != null ? request.getRedo_confirm_id() : null);
            data.setContactId((request = this.contactRequest) != null ? request.getContact_id() : null);
            data.setMobile_no((request = this.contactRequest) != null ? request.getMobile_number() : null);
            data.setGender((request = this.contactRequest) != null ? request.getGender() : null);
            data.setFirst_name((request = this.contactRequest) != null ? request.getFirst_name() : null);
            data.setLast_name((request = this.contactRequest) != null ? request.getLast_name() : null);
            data.setContact_email((request = this.contactRequest) != null ? request.getEmail() : null);
            data.setContact_dob((request = this.contactRequest) != null ? request.getDob() : null);
            data.setOccupationType((request = this.contactRequest) != null ? request.getOccupation() : null);
            StringBuilder builder = new StringBuilder();
            // Joins the two address lines with " , "; StringBuilder writes a null String as the
            // text "null", so lines "12 Main St" and null give "12 Main St , null".
            data.setAddress(builder.append((request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getAddress_line_1() : null).append(" , ").append((request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getAddress_line_2() : null).toString());
            data.setAddress_id((request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getAddress_id() : null);
            data.setCity((request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getCity() : null);
            data.setContact_address_line1((request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getAddress_line_1() : null);
            data.setContact_address_line2((request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getAddress_line_2() : null);
            data.setContact_taluka((request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getTaluka() : null);
            data.setContact_district((request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getDistrict() : null);
            Statex state;
            // Takes the state name out of the nested Statex object, giving null if the request,
            // its address or its state is missing.
            data.setContact_state((request = this.contactRequest) != null && (address = request.getAddress()) != null && (state = address.getState()) != null ? state.getState() : null);
            data.setContact_pincode((request = this.contactRequest) != null && (address = request.getAddress()) != null ? address.getPincode() : null);
            data.setContact_pan_number((request = this.contactRequest) != null ? request.getPan() : null);
            data.setContact_category((request = this.contactRequest) != null ? request.getCategory() : null);
            data.setUpdateEnable(updateEnable);
        }

        //For Account Data
        if (StringsKt.equals(callFrom, this.getString(R.string.redo_tab_account), true)) {
            if (this.accountRequest != null) {
                UpdationCnctAndAccntRequest accRequest;
                Account account;
                data.setAccount_id((accRequest = this.accountRequest) != null && (account = accRequest.getAccount()) != null ? account.getAccount_id() : null);

                StringBuilder builder = new StringBuilder();
                // Same " , " join as for the contact, now from the account's address lines, with
                // the same "null" text for a missing line.
                data.setAddress(builder.append((accRequest = this.accountRequest) != null && (account = accRequest.getAccount()) != null ? account.getAddress_line_1() : null).append(" , ").append((accRequest = this.accountRequest) != null && (account = accRequest.getAccount()) != null ? account.getAddress_line_2() : null).toString());
                data.setAddress_id((accRequest = this.accountRequest) != null && (account = accRequest.getAccount()) != null ? account.getAddress_id() : null);
                data.setAccnt_city((accRequest = this.accountRequest) != null && (account = accRequest.getAccount()) != null ? account.getCity() : null);
                data.setAccnt_district((accRequest = this.accountRequest) != null && (account = accRequest.getAccount()) != null ? account.getDistrict() : null);
                data.setAcc_mobile((accRequest = this.accountRequest) != null && (account = accRequest.getAccount()) != null ? account.getMain_phone_number() : null);
                data.setAccnt_pincode((accRequest = this.accountRequest) != null && (account = accRequest.getAccount()) != null ? account.getPincode() : null);
                data.setSite((accRequest = this.accountRequest) != null && (account = accRequest.getAccount()) != null ? account.getSite_name() : null);
                data.setAccnt_state((accRequest = this.accountRequest) != null && (account = accRequest.getAccount()) != null ? account.getState() : null);
                data.setAccnt_taluka((accRequest = this.accountRequest) != null && (account = accRequest.getAccount()) != null ? account.getTaluka() : null);
                data.setAcc_name((accRequest = this.accountRequest) != null && (account = accRequest.getAccount()) != null ? account.getAccount_name() : null);
                data.setAccnt_add1((accRequest = this.accountRequest) != null && (account = accRequest.getAccount()) != null ? account.getAddress_line_1() : null);
                data.setAccnt_add2((accRequest = this.accountRequest) != null && (account = accRequest.getAccount()) != null ? account.getAddress_line_2() : null);
                data.setRedo_confirm_id((accRequest = this.accountRequest) != null ? accRequest.getRedo_confirm_id() : null);
                Contact contact;
                // The contact id comes from the contact nested in the account request; if that
                // contact is missing, null is written, replacing any id set from contactRequest
                // above.
                String contactId = null;
                if ((accRequest = this.accountRequest) != null) {
                    contact = accRequest.getContact();
                    if (contact != null) {
                        contactId = contact.getContact_id();
                    }
                }

                data.setContactId(contactId);
            }
        }

        return data;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean flag = false;
        if (item.getItemId() == android.R.id.home) {
            flag = true;
        }

        if (flag) {
            String tab;
            AppConfig appConfig;
            // Picks the redo tab to select after returning: the account tab only when launched
            // from the account tab with an account whose name is non-empty; any other case selects
            // the contact tab.
            if (StringsKt.equals(callFrom, this.getString(R.string.redo_tab_account), true)) {
                //For Account
                UpdationCnctAndAccntRequest accRequest = this.accountRequest;
                if (accRequest != null) {
                    Account account;
                    CharSequence accountName = (account = accRequest.getAccount()) != null ? account.getAccount_name() : null;
                    // A null account or a null or empty account name counts as no name, so an
                    // account request with a blank name still sends the user back to the contact
                    // tab.
                    if (!(accountName == null || accountName.length() == 0)) {
                        flag = false;
                    } else {
                        flag = true;
                    }

                    if (!flag) {
                        appConfig = AppConfig.INSTANCE;
                        tab = this.getString(R.string.redo_tab_account);
                        Intrinsics.checkNotNullExpressionValue(tab, "getString(R.string.redo_tab_account)");
                        appConfig.setSelectedRedoTab(tab);
                    } else {
                        //For Contact
                        appConfig = AppConfig.INSTANCE;
                        tab = this.getString(R.string.redo_tab_contact);
                        Intrinsics.checkNotNullExpressionValue(tab, "getString(R.string.redo_tab_contact)");
                        appConfig.setSelectedRedoTab(tab);
                    }
                } else {
                    //For Contact
                    appConfig = AppConfig.INSTANCE;
                    tab = this.getString(R.string.redo_tab_contact);
                    Intrinsics.checkNotNullExpressionValue(tab, "getString(R.string.redo_tab_contact)");
                    appConfig.setSelectedRedoTab(tab);
                }
            } else {
                //For Contact
                appConfig = AppConfig.INSTANCE;
                tab = this.getString(R.string.redo_tab_contact);
                Intrinsics.checkNotNullExpressionValue(tab, "getString(R.string.redo_tab_contact)");
                appConfig.setSelectedRedoTab(tab);
            }

            // Runs after the tab is stored in AppConfig, so the screen shown next can read the
            // chosen tab.
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
