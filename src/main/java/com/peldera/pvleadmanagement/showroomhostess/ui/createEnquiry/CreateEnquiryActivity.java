/*
 * Runs the showroom-hostess screen that starts a new enquiry. onCreate reads the intent extras and
 * builds an Address and a Contact, either from an enquiry being redone (a Data extra) or from a
 * searched contact (a RequestContactData extra). It wraps them in an SHCreateOptyRequest and adds
 * a CustomerConsentFragment as the first screen in the container. Later screens swap into the same
 * container, and the back-stack listener retitles the action bar for two of them. Back only closes
 * the activity while the consent fragment is on top; the toolbar arrow goes through the same
 * check.
 */
package com.peldera.pvleadmanagement.showroomhostess.ui.createEnquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;
import com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData;
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.Data;
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.MobileRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.Address;
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.Contact;
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateOptyRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.State;
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.VCData;
import com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view.SHNavigationActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import unnamed.ActivityBinding;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.AssignContactFragment2;
import unnamed.BaseSessionActivity;
import unnamed.ContactViewModel2;
import unnamed.CustomerConsentFragment;
import unnamed.MyEnquiryFragment;
import unnamed.ViewIds;

public final class CreateEnquiryActivity extends BaseSessionActivity implements FragmentManager.OnBackStackChangedListener {
    /**
     * Raw map from view id to View, filled lazily by findCachedView. It is created in the
     * constructor, so it exists before onCreate looks up the toolbar.
     */
    public Map viewCache;
    /**
     * Set only on a fresh start, when savedInstanceState is null; after a recreation it stays null
     * here.
     */
    public CustomerConsentFragment pendingFragment;
    /**
     * Comes from the "redo_Data" extra and is the only source for the redo branch of onCreate.
     */
    public Data redoData;
    /**
     * Starts as the "data" extra, but both branches of onCreate replace it before the request is
     * built, so the extra's value never reaches the consent fragment.
     */
    public Contact contact;
    public RequestContactData contactData;
    /**
     * Comes from the "flag" extra, defaulting to false, and is passed unchanged to the consent
     * fragment factory.
     */
    public boolean isExistingContact;
    /**
     * Assigned only in the search branch of onCreate, where it becomes the address state.
     */
    public State state;
    public Address address;
    /**
     * Assigned only in the search branch; in the redo branch it is still null when it goes into
     * the request.
     */
    public VCData vcData;
    /**
     * onCreate reads this only for its customer type; while it is null, the new request gets a
     * null customer type.
     */
    public SHCreateOptyRequest shCreateOptyRequest;
    public boolean isCallFromRedo;
    /**
     * Holds the redo mobile request's assigned DSE, or an empty string on the search path.
     */
    public String assignedDse;
    /**
     * Cast from the base class binding at the end of onCreate, after the first fragment has been
     * added.
     */
    public ActivityBinding binding3;
    @Override
    public int getBindingVariableId(){
        return 14;
    }
    @Override
    public int getLayoutResId(){
        return R.layout.activity_shcreateenquiry;
    }
    /**
     * Made once in the constructor; createViewModel hands back this same instance on every call.
     */
    public ContactViewModel2 viewModel2;
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so while any other fragment is on top, back does
        // nothing and pops nothing from the back stack.
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Fragment fragment = AppUtils.instance.findFragmentById(fragmentManager, R.id.container);
        // Back only leaves the screen while the consent fragment is shown
        if (fragment instanceof CustomerConsentFragment)
            this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the view cache, which needs the layout from getLayoutResId to be inflated
        // already so the toolbar id can be found.
        this.setSupportActionBar((CenteredToolbar)this.findCachedView(ViewIds.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which sends it
            // to onBackPressed.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The keyboard stays hidden when the screen opens, and the window pans rather than resizes
        // when the keyboard is shown.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The five extras are read before branching, because both the redo and search paths and
        // the fragment setup below depend on them.
        this.redoData = (Data)this.getIntent().getSerializableExtra("redo_Data");
        this.contact = (Contact)this.getIntent().getSerializableExtra("data");
        this.isExistingContact = this.getIntent().getBooleanExtra("flag", false);
        this.contactData = (RequestContactData)this.getIntent().getSerializableExtra("contactData");
        this.isCallFromRedo = this.getIntent().getBooleanExtra("isCallFromRedo", false);
        AppLogger.instance.log("contactData =" + this.contactData);
        AppLogger.instance.log("isCallFromRedo =" + this.isCallFromRedo);
        AppLogger.instance.log("isExistingContact =" + this.isExistingContact);
        // On the redo path, every value comes from the redo Data through the chain mobile request,
        // contact, address. Each lookup repeats the null checks, so a missing link gives null for
        // that one field instead of throwing.
        if (this.isCallFromRedo) {
            // Rebuild address and contact from the enquiry being redone
            Data redo = this.redoData;
            if (redo != null) {
                redo.getRedo_confirm_id();
            }

            MobileRequest mobileRequest;
            com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.Contact redoContact;
            Address redoAddress;
            RequestContactData requestData = this.contactData;
            // The searched contact's mobile number is overwritten with the redo contact's number,
            // or null. That value is what later goes to the consent fragment factory as its mobile
            // number.
            if (requestData != null) {
                redo = this.redoData;
                String redoMobileNumber;
                if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                        && (redoContact = mobileRequest.getContact()) != null) {
                    redoMobileNumber = redoContact.getMobile_number();
                } else {
                    redoMobileNumber = null;
                }
                requestData.setMobile_no(redoMobileNumber);
            }

            // The address fields need the whole chain down to the address. If the redo has no
            // address, all eleven values are null, but a non-null Address object is still built.
            redo = this.redoData;
            String addressId;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null && (redoAddress = redoContact.getAddress()) != null) {
                addressId = redoAddress.getAddress_id();
            } else {
                addressId = null;
            }
            redo = this.redoData;
            String addressLine1;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null && (redoAddress = redoContact.getAddress()) != null) {
                addressLine1 = redoAddress.getAddress_line_1();
            } else {
                addressLine1 = null;
            }
            redo = this.redoData;
            String addressLine2;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null && (redoAddress = redoContact.getAddress()) != null) {
                addressLine2 = redoAddress.getAddress_line_2();
            } else {
                addressLine2 = null;
            }
            redo = this.redoData;
            String area;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null && (redoAddress = redoContact.getAddress()) != null) {
                area = redoAddress.getArea();
            } else {
                area = null;
            }
            redo = this.redoData;
            String city;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null && (redoAddress = redoContact.getAddress()) != null) {
                city = redoAddress.getCity();
            } else {
                city = null;
            }
            redo = this.redoData;
            String district;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null && (redoAddress = redoContact.getAddress()) != null) {
                district = redoAddress.getDistrict();
            } else {
                district = null;
            }
            redo = this.redoData;
            String panchayat;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null && (redoAddress = redoContact.getAddress()) != null) {
                panchayat = redoAddress.getPanchayat();
            } else {
                panchayat = null;
            }
            redo = this.redoData;
            String pincode;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null && (redoAddress = redoContact.getAddress()) != null) {
                pincode = redoAddress.getPincode();
            } else {
                pincode = null;
            }
            redo = this.redoData;
            State addressState;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null && (redoAddress = redoContact.getAddress()) != null) {
                addressState = redoAddress.getState();
            } else {
                addressState = null;
            }
            redo = this.redoData;
            String taluka;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null && (redoAddress = redoContact.getAddress()) != null) {
                taluka = redoAddress.getTaluka();
            } else {
                taluka = null;
            }
            redo = this.redoData;
            String tehsil;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null && (redoAddress = redoContact.getAddress()) != null) {
                tehsil = redoAddress.getTehsil();
            } else {
                tehsil = null;
            }
            // Arguments follow the Address constructor's order: id, two lines, area, city,
            // district, panchayat, pincode, state, taluka, tehsil.
            this.address = new Address(addressId, addressLine1, addressLine2, area, city, district,
                    panchayat, pincode, addressState, taluka, tehsil);

            redo = this.redoData;
            String contactId;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null) {
                contactId = redoContact.getContact_id();
            } else {
                contactId = null;
            }
            redo = this.redoData;
            String email;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null) {
                email = redoContact.getEmail();
            } else {
                email = null;
            }
            redo = this.redoData;
            String firstName;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null) {
                firstName = redoContact.getFirst_name();
            } else {
                firstName = null;
            }
            redo = this.redoData;
            String gender;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null) {
                gender = redoContact.getGender();
            } else {
                gender = null;
            }
            redo = this.redoData;
            String lastName;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null) {
                lastName = redoContact.getLast_name();
            } else {
                lastName = null;
            }
            redo = this.redoData;
            String mobileNumber;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null) {
                mobileNumber = redoContact.getMobile_number();
            } else {
                mobileNumber = null;
            }
            redo = this.redoData;
            String occupation;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null) {
                occupation = redoContact.getOccupation();
            } else {
                occupation = null;
            }
            redo = this.redoData;
            String pan;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null) {
                pan = redoContact.getPan();
            } else {
                pan = null;
            }
            redo = this.redoData;
            String category;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null) {
                category = redoContact.getCategory();
            } else {
                category = null;
            }
            redo = this.redoData;
            String dobDt;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null) {
                dobDt = redoContact.getDob_dt();
            } else {
                dobDt = null;
            }
            redo = this.redoData;
            String primaryAccountId;
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null
                    && (redoContact = mobileRequest.getContact()) != null) {
                primaryAccountId = redoContact.getPrimary_account_id();
            } else {
                primaryAccountId = null;
            }
            // The contact embeds the Address just built, so the request carries the address inside
            // the contact.
            this.contact = new Contact(this.address, contactId, email, firstName, gender, lastName, mobileNumber,
                    occupation, pan, category, dobDt, primaryAccountId);

            redo = this.redoData;
            String assignedDse;
            // Only the mobile request has to be present for this value; the contact and address
            // links are not needed.
            if (redo != null && (mobileRequest = redo.getMobile_request()) != null) {
                assignedDse = mobileRequest.getAssigned_dse();
            } else {
                assignedDse = null;
            }
            this.assignedDse = assignedDse;
        } else {
            // Build address and contact from the searched contact
            String stateName = String.valueOf(this.contactData != null ? this.contactData.getState() : null);
            this.state = new State("", stateName);
            String addressId = this.contactData != null ? this.contactData.getAddress_id() : null;
            String addressLine1 = this.contactData != null ? this.contactData.getAddress_line1() : null;
            String addressLine2 = this.contactData != null ? this.contactData.getAddress_line2() : null;
            String city = this.contactData != null ? this.contactData.getCity() : null;
            String district = this.contactData != null ? this.contactData.getDistrict() : null;
            String pinCode = this.contactData != null ? this.contactData.getPinCode() : null;
            State addressState = this.state;
            String taluka = this.contactData != null ? this.contactData.getTaluka() : null;
            String tehsil = this.contactData != null ? this.contactData.getTaluka() : null;
            // Area and panchayat are passed as empty strings here, while the redo path copies them
            // from the redo address.
            this.address = new Address(addressId, addressLine1, addressLine2, "", city, district, "", pinCode,
                    addressState, taluka, tehsil);
            String contactId = this.contactData != null ? this.contactData.getContact_id() : null;
            String emailId = this.contactData != null ? this.contactData.getEmailId() : null;
            String firstName = this.contactData != null ? this.contactData.getFirst_name() : null;
            String gender = this.contactData != null ? this.contactData.getGender() : null;
            String lastName = this.contactData != null ? this.contactData.getLast_name() : null;
            String mobileNo = this.contactData != null ? this.contactData.getMobile_no() : null;
            String occupation = this.contactData != null ? this.contactData.getOccupation() : null;
            String panCard = this.contactData != null ? this.contactData.getPanCard() : null;
            String dob = this.contactData != null ? this.contactData.getDob() : null;
            // Category and primary account id are empty strings here; the redo path fills them
            // from the redo contact.
            this.contact = new Contact(this.address, contactId, emailId, firstName, gender, lastName, mobileNo,
                    occupation, panCard, "", dob, "");
            this.assignedDse = "";
            // Only this path creates VCData, with an empty value.
            this.vcData = new VCData("");
        }

        // On recreation the FragmentManager restores the fragments it already had, so adding the
        // consent fragment again would place a second copy in the container.
        if (savedInstanceState == null) {
            CustomerConsentFragment.Factory factory = CustomerConsentFragment.Factory;
            Contact requestContact = this.contact;
            VCData requestVcData = this.vcData;
            SHCreateOptyRequest previousRequest = this.shCreateOptyRequest;
            String customerType = previousRequest != null ? previousRequest.getCustomer_type() : null;
            // Apart from the contact, VC data and customer type, the request's fields are fixed
            // literals: empty strings and the string "true" as its third argument.
            SHCreateOptyRequest request = new SHCreateOptyRequest(requestContact, "", "true", "", requestVcData, "", "", "", customerType);
            RequestContactData requestData = this.contactData;
            // The mobile number comes from contactData. On the redo path it was already replaced
            // by the redo contact's number, and it is null when there is no contactData.
            this.pendingFragment = factory.newInstance(request, requestData != null ? requestData.getMobile_no() : null,
                    this.isCallFromRedo, this.isExistingContact);
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            AppUtils.instance.addFragment(fragmentManager, this.pendingFragment, true);
        }

        this.binding3 = (ActivityBinding)this.getBinding();
        // The listener is registered after the first fragment is added, so that first add does not
        // trigger a retitle; only later back-stack changes do.
        this.getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.home_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /** Closes the given screen; the consent form's hash dialog ends the enquiry screen with it. */
    public void finishMainAct(android.app.Activity activity) {
        activity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The arrow reuses onBackPressed, so it closes the screen only while the consent fragment
        // is shown. The code then also checks the menu id and returns the superclass result.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        if (item.getItemId() == R.id.homeMenu) {
            // Opens the navigation screen without finishing this one or setting intent flags, so
            // this activity stays on the task stack below it.
            this.startActivity(new Intent(this, SHNavigationActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen comes to the front, including the first time after onCreate.
        this.stopFloatingService();
    }

    /**
     * Looks in viewCache first and falls back to findViewById only on a miss. A null result is not
     * stored, so an id that is missing is searched again on every call. For example, the first
     * toolbar lookup stores the view, and later calls return it straight from the map.
     */
    public View findCachedView(int id) {
        Map map = this.viewCache;
        View view = (View)map.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }

        return view;
    }

    @Override
    public ContactViewModel2 createViewModel() {
        // Returns the field rather than creating a new model, so the base class always gets the
        // instance made in the constructor.
        return this.viewModel2;
    }

    @Override
    public void onBackStackChanged() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Only two fragment types change the title. Any other fragment on top, including the
        // consent fragment, leaves the current title as it is.
        Fragment fragment = AppUtils.instance.findFragmentById(fragmentManager, R.id.container);
        if (fragment instanceof MyEnquiryFragment) {
            ActionBar actionBar = this.getSupportActionBar();
            // If there is no action bar, the title update is skipped.
            if (actionBar == null) {
                return;
            }

            actionBar.setTitle(this.getString(R.string.my_enquiry));
        } else if (fragment instanceof AssignContactFragment2) {
            ActionBar actionBar = this.getSupportActionBar();
            if (actionBar == null) {
                return;
            }

            // The title comes from the intent's "title" extra, which is null when the caller did
            // not supply it.
            actionBar.setTitle(this.getIntent().getStringExtra("title"));
        }

    }

    public CreateEnquiryActivity() {
        super();
        // Both objects are created here so they exist before the framework calls onCreate or
        // createViewModel.
        this.viewModel2 = new ContactViewModel2();
        this.viewCache = new LinkedHashMap();
    }

}
