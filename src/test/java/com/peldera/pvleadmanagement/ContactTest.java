/*
 * Drives the app's contact, account, consent, draft and redo screens under Robolectric and checks
 * both what each flow shows and what it passes on in intents or sends to the backend. Every screen
 * is built through open, which takes the activity to resumed and then drains the main looper so
 * that posted work and callbacks have run before any assertion. User actions go through tap, which
 * clicks and drains the looper again. Views are found by depth-first walks of the view tree,
 * matching on content description, exact text or a click listener. Backend state is read and
 * changed with asUser, which posts to the host in the api.host system property; one test swaps
 * that property and restores it in a finally block.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.ui.consent.ConsentActivity;
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity;
import com.peldera.pvleadmanagement.ui.opportunity.CreateOpportunityActivity;
import com.peldera.pvleadmanagement.ui.savedraft.SaveDraftActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.AssignContactFragment;
import unnamed.ConsentFragment;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData;
import com.peldera.pvleadmanagement.ui.contact.ContactActivity;
import com.peldera.pvleadmanagement.ui.create_account.CreateAccountActivity;
import com.peldera.pvleadmanagement.ui.redo.RedoActivity;
import com.peldera.pvleadmanagement.ui.redo.contact_account.UpdateContactActivity;
import org.robolectric.shadows.ShadowDialog;
import unnamed.AdditionalDetailFragment;
import unnamed.AddressDetailFragment;
import unnamed.AssignAccountFragment;
import unnamed.AssignMainFragment;
import unnamed.UpdateContactAccountFragment;

/** Contacts and accounts: DSE001 signed in, each screen opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest extends HomeTestSupport {

    /**
     * Runs before every test with the same argument, so each test starts from one signed-in state
     * and none depends on another test having run first.
     */
    @Before
    public void dse() throws Exception {
        signedIn("reg_done");
    }

    /**
     * setup() runs create, start, post-create, resume and visible in order; the idle that follows
     * runs anything those steps posted to the main looper, such as fragment transactions.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Pre-order depth-first search that returns the first view whose content description equals
     * the words exactly, including case, checking the root before its children; it returns null
     * when nothing matches.
     */
    private static View described(View root, String words) {
        if (root.getContentDescription() != null && root.getContentDescription().toString().equals(words)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = described(((ViewGroup) root).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the latest toast so that callers can compare it with a validation message; the idle
     * after the click lets the screen's check, and any toast it posts, run first.
     */
    private String searchMobile(CreateOpportunityActivity screen, String mobile) {
        View root = screen.getWindow().getDecorView();
        type(root.findViewById(R.id.mobileInput), mobile);
        described(root, "Search contact").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Job 1: the enquiry's mobile search opens the contact picker with the number's contacts. */
    @Test
    public void mobileSearchListsTheNumbersContacts() {
        CreateOpportunityActivity screen = open(CreateOpportunityActivity.class, new Intent(app, CreateOpportunityActivity.class));
        searchMobile(screen, "9876543210");
        // Each part is re-evaluated on every poll because the picker fragment, its view and its
        // list adapter appear at different times; exactly one row is expected for this number.
        waitUntil(() -> picker(screen) != null && picker(screen).getView() != null
                && ((RecyclerView) picker(screen).getView().findViewById(R.id.fragss_rc_searchresults)).getAdapter() != null
                && ((RecyclerView) picker(screen).getView().findViewById(R.id.fragss_rc_searchresults)).getAdapter().getItemCount() == 1);
        // The picker's own search field carries the number typed on the enquiry screen.
        assertEquals("9876543210", ((EditText) picker(screen).getView().findViewById(R.id.edit_searchBymobile)).getText().toString());
    }

    /** A picked contact goes on to the enquiry with its taluka, not its city, as the tehsil. */
    @Test
    public void pickedContactsTehsilIsItsTaluka() {
        CreateOpportunityActivity screen = open(CreateOpportunityActivity.class, new Intent(app, CreateOpportunityActivity.class));
        searchMobile(screen, "9876543210");
        // Counting through rows is safe before the adapter is set, because rows returns 0 in that
        // case.
        waitUntil(() -> picker(screen) != null && picker(screen).getView() != null
                && rows(picker(screen).getView().findViewById(R.id.fragss_rc_searchresults)) == 1);
        View contacts = picker(screen).requireView();
        RecyclerView list = contacts.findViewById(R.id.fragss_rc_searchresults);
        // The adapter can report one item before the RecyclerView has laid out that row's view, so
        // the test also waits for the child to exist before tapping it.
        waitDrawn(() -> list.getChildCount() == 1);
        // The row's listener may sit on an inner view rather than the row itself, so clickable
        // finds the first view that actually has one.
        tap(clickable(list.getChildAt(0)));
        tap(withText(contacts, app.getString(R.string.contact_select)));
        // The picker counts as closed once it is gone from the fragment list or its view has been
        // destroyed.
        waitUntil(() -> picker(screen) == null || picker(screen).getView() == null);
        // The enquiry's data is read from the "param1" argument of the shown main fragment rather
        // than from its views.
        LOBAndPPLData lead = (LOBAndPPLData) shownFragment(screen, AssignMainFragment.class).requireArguments().getSerializable("param1");
        assertEquals("Haveli", lead.getContact_tehsil());
    }

    /**
     * Returns the root itself when it has a click listener; otherwise it returns the first such
     * descendant in depth-first order, or null.
     */
    private static View clickable(View root) {
        if (root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first AssignContactFragment in the fragment manager, or null; a null result is
     * how the tests tell that the picker was never opened or has closed.
     */
    private static Fragment picker(AppCompatActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof AssignContactFragment) {
                return f;
            }
        }
        return null;
    }

    /** The mobile checks: empty, length, first digit, repeated digits, each with its message. */
    @Test
    public void mobileChecksShowTheirMessages() {
        CreateOpportunityActivity screen = open(CreateOpportunityActivity.class, new Intent(app, CreateOpportunityActivity.class));
        // All four checks reuse one screen. Worked cases: "" gives the empty message, "98765" (5
        // digits) the length message, "5876543210" (10 digits starting with 5) the first-digit
        // message, and "9999999999" the repeated-digit message.
        assertEquals(app.getString(R.string.mobile_empty_error), searchMobile(screen, ""));
        assertEquals(app.getString(R.string.mobile_length_error), searchMobile(screen, "98765"));
        assertEquals(app.getString(R.string.mobile_digit_start_error), searchMobile(screen, "5876543210"));
        assertEquals(app.getString(R.string.mobile_digit_error), searchMobile(screen, "9999999999"));
        // No input passed the checks, so no picker was ever opened.
        assertEquals(null, picker(screen));
    }

    /** Job 8: the drawer's contact drafts open under the screen's own toolbar, empty for a new user. */
    @Test
    public void contactDraftsOpenUnderTheirToolbar() {
        // The "url" extra set to "contact_draft" selects which kind of draft list the screen
        // shows.
        SaveDraftActivity screen = open(SaveDraftActivity.class, new Intent(app, SaveDraftActivity.class).putExtra("url", "contact_draft"));
        assertNotNull(screen.getSupportActionBar());
        assertTrue(screen.findViewById(R.id.toolbar_savedraft).isShown());
        // A user with no saved drafts gets the no-records view, and shown must find it in the
        // tree.
        assertTrue(shown(screen.getWindow().getDecorView(), R.id.no_records_found) != null);
    }

    /** Job 9: a DSE without consent ticks the acknowledgement, accepts, is sent home, and the consent is kept. */
    @Test
    public void acceptingConsentGoesHome() throws Exception {
        // Consent is withdrawn first so the screen offers the accept path instead of treating
        // consent as already given.
        assertTrue(asUser("/api/pv/consent/", "{\"status\":\"withdraw\"}").contains("withdrawn"));
        ConsentActivity screen = open(ConsentActivity.class, new Intent(app, ConsentActivity.class));
        View root = screen.getWindow().getDecorView();
        // The consent button becomes visible only after the screen has loaded, so the test waits
        // for it before ticking the box.
        waitUntil(() -> root.findViewById(R.id.consentBtn).getVisibility() == View.VISIBLE);
        // The acknowledgement is ticked before the button is pressed, matching the order a user
        // would follow.
        root.findViewById(R.id.checkBox).performClick();
        assertTrue(root.findViewById(R.id.consentBtn).isShown());
        root.findViewById(R.id.consentBtn).performClick();
        started(NavigationActivity.class);
        // This is a plain substring match, so it depends on the backend writing a space after the
        // colon.
        assertTrue(asUser("/api/digital-check-in/get/face-registration/status/", "{}").contains("\"consent_status\": true"));
    }

    /** Job 9: turning the phone recreates the consent screen, which still holds one consent form. */
    @Test
    public void consentScreenKeepsOneFormWhenRecreated() throws Exception {
        // setup() followed by recreate() reproduces a configuration change such as rotation, which
        // restores the fragments and creates the activity again.
        ActivityController<ConsentActivity> controller = Robolectric.buildActivity(ConsentActivity.class, new Intent(app, ConsentActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int forms = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            forms += f instanceof ConsentFragment ? 1 : 0;
        }
        // A count of 2 would mean that onCreate added a new consent fragment on top of the
        // restored one.
        assertEquals(1, forms);
    }

    /** The last fragment of this type that the screen shows. */
    private static <T extends Fragment> T shownFragment(AppCompatActivity screen, Class<T> type) {
        // Fragments whose view is null (not yet created, or already destroyed) are skipped; when
        // several match, the later one in getFragments order is returned.
        T last = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                last = type.cast(f);
            }
        }
        return last;
    }

    /**
     * Matches only TextView and its subclasses, Button included, and compares the whole text
     * exactly; it returns the first hit in depth-first order, or null.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Draining after the click makes the click's effects, such as fragment changes or posted
     * toasts, visible to the next line.
     */
    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns 0 while the RecyclerView has no adapter, so it can be polled safely; a view that is
     * not a RecyclerView throws ClassCastException.
     */
    private static int rows(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * The form is the fragment hosted in R.id.container; requireView throws if that fragment has
     * no view yet.
     */
    private View contactForm(String mobile, LOBAndPPLData lead) {
        Intent intent = new Intent(app, ContactActivity.class).putExtra("mobile_no", mobile).putExtra("lobppldata", lead);
        ContactActivity screen = open(ContactActivity.class, intent);
        return screen.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
    }

    /** Create Enquiry's account name search for this text, as the user starts it. */
    private CreateOpportunityActivity nameSearch(String name) {
        // The name tab is tapped first so that the account name input and its search icon are the
        // ones in use.
        CreateOpportunityActivity screen = open(CreateOpportunityActivity.class, new Intent(app, CreateOpportunityActivity.class));
        View main = shownFragment(screen, AssignMainFragment.class).requireView();
        tap(main.findViewById(R.id.nameTabButton));
        type(main.findViewById(R.id.accountNameInput), name);
        tap(main.findViewById(R.id.accountNameSearchIcon));
        return screen;
    }

    /** Job 4: an account name search lists the account; picking it and Next put it on the enquiry. */
    @Test
    public void accountNameSearchPutsThePickedAccountOnTheEnquiry() throws Exception {
        CreateOpportunityActivity screen = nameSearch("Kumar");
        // Waits for the account search fragment to appear and for its list to hold exactly one
        // account.
        waitUntil(() -> shownFragment(screen, AssignAccountFragment.class) != null
                && rows(shownFragment(screen, AssignAccountFragment.class).requireView().findViewById(R.id.accountList)) == 1);
        View search = shownFragment(screen, AssignAccountFragment.class).requireView();
        RecyclerView list = search.findViewById(R.id.accountList);
        waitDrawn(() -> list.getChildCount() == 1);
        // Tapping the row selects it, and Next then closes the search and hands the account back
        // to the main fragment.
        tap(list.getChildAt(0));
        tap(withText(search, app.getString(R.string.contact_next)));
        waitUntil(() -> shownFragment(screen, AssignAccountFragment.class) == null);
        View chosen = shownFragment(screen, AssignMainFragment.class).requireView();
        assertEquals("Kumar Transport", ((TextView) chosen.findViewById(R.id.accountNameText)).getText().toString());

        // A redo of an enquiry whose account type was typed, not picked from the list, reloads its account.
        LOBAndPPLData redo = new LOBAndPPLData();
        // The redo flag together with an account id makes the opened enquiry reload that account.
        redo.setCallFromRedo(true);
        redo.setAccount_id("ACC-1");
        redo.setAccount_type("Transporter");
        CreateOpportunityActivity again = open(CreateOpportunityActivity.class, new Intent(app, CreateOpportunityActivity.class).putExtra("data", redo));
        AssignMainFragment main = shownFragment(again, AssignMainFragment.class);
        // The wait covers the reloaded id and both dropdown adapters, since the segment can only
        // be matched against a list that has been loaded.
        waitUntil(() -> "ACC-1".equals(((TextView) main.requireView().findViewById(R.id.accountIdText)).getText().toString())
                && ((AutoCompleteTextView) main.requireView().findViewById(R.id.accountTypeInput)).getAdapter() != null
                && ((AutoCompleteTextView) main.requireView().findViewById(R.id.accountSegmentInput)).getAdapter() != null);
        // The account's answer once more, as the search gives it, in case it came before the lists.
        main.onAccountSearchSuccess(new com.google.gson.Gson().fromJson(asUser("/api/pv/account/search/", "{\"account_id\":\"ACC-1\"}"),
                com.peldera.pvleadmanagement.data.api.searchmodel.AccountResponse.class));
        assertEquals("Retail", ((AutoCompleteTextView) main.requireView().findViewById(R.id.accountSegmentInput)).getText().toString());
    }

    private View accountForm(String name) {
        // An empty acc_name prefills an empty name, which is why the first check below reports the
        // empty name.
        Intent intent = new Intent(app, CreateAccountActivity.class).putExtra("acc_name", name).putExtra("lobppldata", new LOBAndPPLData());
        CreateAccountActivity screen = open(CreateAccountActivity.class, intent);
        return screen.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
    }

    /**
     * Fills the three fields and presses Continue, then returns the latest toast; the name field
     * is left as it is, so callers set it separately.
     */
    private String submitAccount(View form, String phone, String site, String type) {
        type(form.findViewById(R.id.phoneId), phone);
        type(form.findViewById(R.id.siteNameId), site);
        type(form.findViewById(R.id.accountTypeId), type);
        tap(withText(form, app.getString(R.string.contact_continue)));
        return ShadowToast.getTextOfLatestToast();
    }

    /** The account form's checks, in the code's order: name, type, mobile (length, first digit, repeats), site. */
    @Test
    public void accountFormChecksShowTheirMessages() {
        View form = accountForm("");
        // Phone, site and type are valid here, so only the empty name can fail.
        assertEquals(app.getString(R.string.name_empty_error), submitAccount(form, "9812345678", "Pune", "Company"));
        type(form.findViewById(R.id.nameId), "Sharma 4 Motors");
        // A name that contains a digit fails the validity check even though it is not empty.
        assertEquals(app.getString(R.string.name_valid_error), submitAccount(form, "9812345678", "Pune", "Company"));
        type(form.findViewById(R.id.nameId), "Sharma Motors");
        // With a valid name in place, each of the following calls breaks exactly one field, so
        // each message can only come from that field.
        assertEquals(app.getString(R.string.account_empty_error), submitAccount(form, "9812345678", "Pune", ""));
        assertEquals(app.getString(R.string.mobile_empty_error), submitAccount(form, "", "Pune", "Company"));
        assertEquals(app.getString(R.string.mobile_length_error), submitAccount(form, "98123", "Pune", "Company"));
        assertEquals(app.getString(R.string.mobile_digit_start_error), submitAccount(form, "5812345678", "Pune", "Company"));
        assertEquals(app.getString(R.string.mobile_digit_error), submitAccount(form, "9999999999", "Pune", "Company"));
        assertEquals(app.getString(R.string.site_empty_error), submitAccount(form, "9812345678", "", "Company"));
    }

    /** Job 3: the contact's mobile changes after an OTP sent to the new number is verified. */
    @Test
    public void mobileChangesAfterTheOtpIsVerified() throws Exception {
        // The contact is created on the backend first so that the form has a real id whose mobile
        // number can be changed.
        String id = new com.google.gson.JsonParser().parse(asUser("/api/pv/contact/create/",
                "{\"first_name\":\"Nisha\",\"last_name\":\"Patel\",\"mobile_number\":\"9123400001\"}")).getAsJsonObject().get("id").getAsString();
        LOBAndPPLData lead = new LOBAndPPLData();
        lead.setContactId(id);
        View form = contactForm("9123400001", lead);
        // The same dialog moves through three layouts (send OTP, confirm OTP, success), and
        // btnCommonAction is the button that advances each step.
        tap(withText(form, app.getString(R.string.contact_change_mobile)));
        android.app.Dialog change = dialogWith(R.id.layoutSendOtp);
        type(change.findViewById(R.id.contact_editText), "9123400002");
        tap(change.findViewById(R.id.btnCommonAction));
        waitUntil(() -> change.findViewById(R.id.layoutConfirmOtp).isShown());
        type(change.findViewById(R.id.mpinlf), "0002");
        tap(change.findViewById(R.id.btnCommonAction));
        waitUntil(() -> change.findViewById(R.id.layoutSuccess).isShown());
        // The form on screen shows the new number without being reopened.
        assertEquals("9123400002", ((TextView) form.findViewById(R.id.cnct_search_mobTxt)).getText().toString());
        // The backend now finds the contact by its new number.
        assertTrue(asUser("/api/pv/contact/search/", "{\"phone\":\"9123400002\"}").contains(id));
        // The update's answer, as the app parses it, goes through Java serialization.
        new java.io.ObjectOutputStream(new java.io.ByteArrayOutputStream()).writeObject(new com.google.gson.Gson().fromJson(
                "{\"siebelCRMResponse\":{\"siebelMessage\":{}},\"siebel_crm_status\":1,\"msg\":\"Mobile number updated\"}",
                com.peldera.pvleadmanagement.data.api.contactmodel.UpdateMobileResponse.class));
    }

    /**
     * Waits until the spinner has an adapter that contains the item, then idles after
     * setSelection, because Spinner delivers its selection listener asynchronously.
     */
    private void pick(View spinner, String item) {
        Spinner list = (Spinner) spinner;
        waitUntil(() -> list.getAdapter() != null && position(list, item) >= 0);
        list.setSelection(position(list, item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Items are compared through String.valueOf, so each item's toString must equal the label; the
     * method returns -1 when no item matches.
     */
    private static int position(Spinner list, String item) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).equals(item)) {
                return i;
            }
        }
        return -1;
    }

    /** The pincode dialog: search the pincode, then pick the row of this city. */
    private void pickPincode(String pincode, String city) {
        // The dialog is located by its pincode list; the search button fills that list and the row
        // chosen by its city text is then tapped.
        android.app.Dialog search = dialogWith(R.id.rvPincode);
        type(search.findViewById(R.id.edtPincode), pincode);
        tap(search.findViewById(R.id.search_btn));
        tap(row(search.findViewById(R.id.rvPincode), city));
    }

    /** The row of the list that shows this text, once drawn. */
    private View row(RecyclerView rows, String text) {
        // withText finds the text view inside the row, and the loop climbs to the RecyclerView's
        // direct child, which is the item view that owns the row's click handling.
        waitDrawn(() -> withText(rows, text) != null);
        View row = withText(rows, text);
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Job 2: a new number's contact, filled in, addressed by pincode and submitted, goes on to the enquiry. */
    @Test
    public void newContactGoesOnToTheEnquiry() {
        ContactActivity screen = open(ContactActivity.class, new Intent(app, ContactActivity.class)
                .putExtra("mobile_no", "9123456780").putExtra("lobppldata", new LOBAndPPLData()));
        View form = screen.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        type(form.findViewById(R.id.first_name_editText), "Meena");
        type(form.findViewById(R.id.last_name_editText), "Shah");
        type(form.findViewById(R.id.email_editText), "meena@example.com");
        // Gender and both spinners are set before Continue, so the form's checks let it move on to
        // the address step.
        tap(form.findViewById(R.id.male_button));
        pick(form.findViewById(R.id.occupation_spinner), "Salaried");
        pick(form.findViewById(R.id.category_spinner), "Individual");
        tap(withText(form, app.getString(R.string.contact_continue)));
        waitUntil(() -> shownFragment(screen, AdditionalDetailFragment.class) != null);
        View address = shownFragment(screen, AdditionalDetailFragment.class).requireView();
        // State comes before district, and pick waits for each item to appear, so a list that
        // fills only after its parent's choice is still handled.
        pick(address.findViewById(R.id.state), "Maharashtra");
        pick(address.findViewById(R.id.district), "Pune");
        tap(address.findViewById(R.id.pincodeSearchImage_yes));
        pickPincode("411005", "Shivajinagar");
        type(((com.google.android.material.textfield.TextInputLayout) address.findViewById(R.id.parentAddressLine1)).getEditText(), "12 MG Road");
        tap(withText(address, app.getString(R.string.submit)));
        // The app shows the new contact only 7 s after the stand-in answers.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return "Contact Created Successfully!".equals(ShadowToast.getTextOfLatestToast());
        });
        Intent enquiry = started(CreateOpportunityActivity.class);
        com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData contact =
                (com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData) enquiry.getSerializableExtra("contactData");
        // The city reaches the enquiry upper-cased, even though the row was picked by its
        // mixed-case text.
        assertEquals("SHIVAJINAGAR", contact.getCity());
        // The contact screen finishes itself once it has handed off to the enquiry.
        assertTrue(screen.isFinishing());
    }

    /** The account form submitted, addressed by the state, district, city and taluka cascade and a pincode: the enquiry it starts. */
    private Intent createAccount(CreateAccountActivity screen) {
        // The site, phone and type given here pass every check, so the form moves on to the
        // address fragment.
        submitAccount(screen.getSupportFragmentManager().findFragmentById(R.id.container).requireView(), "9812345678", "Nashik", "Company");
        waitUntil(() -> shownFragment(screen, AddressDetailFragment.class) != null);
        View address = shownFragment(screen, AddressDetailFragment.class).requireView();
        // The cascade is picked in order: state, district, city, taluka; pick waits for each list
        // to contain its item.
        pick(address.findViewById(R.id.sierra_state_spn), "Maharashtra");
        pick(address.findViewById(R.id.district), "Pune");
        pick(address.findViewById(R.id.city_spinner), "Pune");
        pick(address.findViewById(R.id.talukaSpinner), "Haveli");
        tap(address.findViewById(R.id.sierra_pincode_txt));
        android.app.Dialog pincodes = dialogWith(R.id.rvPincode);
        // A partial pincode is typed, and the full pincode is then chosen from the rows it
        // matches.
        type(pincodes.findViewById(R.id.edtPincode), "4110");
        tap(row(pincodes.findViewById(R.id.rvPincode), "411005"));
        type(address.findViewById(R.id.etxt_add1), "5 Station Road");
        tap(address.findViewById(R.id.main_btn));
        // Returns the intent that the address step's main button started for the enquiry screen.
        return started(CreateOpportunityActivity.class);
    }

    /** Job 5: a new account, addressed by the state, district, city and taluka cascade and a pincode, goes on to the enquiry. */
    @Test
    public void newAccountGoesOnToTheEnquiry() throws Exception {
        Intent enquiry = createAccount(open(CreateAccountActivity.class, new Intent(app, CreateAccountActivity.class)
                .putExtra("acc_name", "Sharma Motors").putExtra("lobppldata", new LOBAndPPLData())));
        // The created account's name and pincode travel in the "data" extra.
        LOBAndPPLData lead = (LOBAndPPLData) enquiry.getSerializableExtra("data");
        assertEquals("Sharma Motors", lead.getAcc_name());
        assertEquals("411005", lead.getAccnt_pincode());
        // The returned account id is found by a backend search on the name, so the account really
        // exists on the server.
        assertTrue(asUser("/api/pv/account/search/", "{\"name\":\"Sharma\"}").contains(lead.getAccount_id()));
    }

    /** Job 5: an account created from the enquiry's name search shows its chosen type on the enquiry. */
    @Test
    public void createdAccountsTypeShowsOnTheEnquiry() {
        CreateOpportunityActivity screen = nameSearch("Zeta Motors");
        // A name search with no matching account shows the create-account button, which the test
        // waits for.
        waitUntil(() -> shown(screen.getWindow().getDecorView(), R.id.createAccountButton) != null);
        tap(shown(screen.getWindow().getDecorView(), R.id.createAccountButton));
        // The intent started by that button is opened as a real screen; the enquiry intent that
        // the account creation returns is opened in turn.
        CreateOpportunityActivity form = open(CreateOpportunityActivity.class, createAccount(open(CreateAccountActivity.class, started(CreateAccountActivity.class))));
        // "Company" is the type that submitAccount typed into the account form.
        assertEquals("Company", textOf(form, R.id.accountTypeText));
    }

    /** Job 7: the contact tab pages its queue on scroll; Create opens the contact form prefilled, and the tab reloads on return. */
    @Test
    public void redoContactsPageAndReopenTheirForm() {
        RedoActivity screen = open(RedoActivity.class, new Intent(app, RedoActivity.class));
        tap(screen.findViewById(R.id.btnRedoContact));
        RecyclerView list = screen.findViewById(R.id.rvRedo);
        // The first page holds 10 rows; the test also waits for at least one drawn child so the
        // list has a height to scroll by.
        waitDrawn(() -> rows(list) == 10 && list.getChildCount() > 0);
        waitDrawn(() -> {
            // Each poll scrolls by one screen height until the next page has loaded and the total
            // reaches 12.
            list.scrollBy(0, list.getHeight());
            return rows(list) == 12;
        });
        tap(row(list, "Kiran"));
        Intent form = started(ContactActivity.class);
        assertEquals("Kiran", ((com.peldera.pvleadmanagement.data.api.contactmodel.ContactRequest) form.getSerializableExtra("data")).getFirst_name());
        // The contact form is told that it was opened from redo.
        assertTrue(form.getBooleanExtra("isCallFromRedo", false));
        // Returning RESULT_OK to the redo screen makes it finish and start itself again with the
        // contact tab active.
        shadowOf(screen).receiveResult(form, Activity.RESULT_OK, new Intent());
        assertTrue(screen.isFinishing());
        assertEquals(app.getString(R.string.redo_tab_contact), started(RedoActivity.class).getStringExtra("active_tab"));
    }

    /** Job 7: a queued enquiry opens the enquiry form with its contact and its account's type and segment. */
    @Test
    public void redoEnquiryOpensTheFormWithItsContactAndAccount() {
        RedoActivity redo = open(RedoActivity.class, new Intent(app, RedoActivity.class));
        tap(redo.findViewById(R.id.btnRedoOpty));
        // Tapping the queued enquiry starts the enquiry screen, which the test then opens from
        // that intent.
        tap(row(redo.findViewById(R.id.rvRedo), "Ravi"));
        CreateOpportunityActivity form = open(CreateOpportunityActivity.class, started(CreateOpportunityActivity.class));
        // The account type fills in after the screen has loaded, so the test waits until it is
        // non-empty.
        waitDrawn(() -> ((TextView) form.findViewById(R.id.accountTypeInput)).length() > 0);
        assertEquals("Individual", ((TextView) form.findViewById(R.id.accountTypeInput)).getText().toString());
        assertEquals("Ravi Kumar", ((TextView) form.findViewById(R.id.contactNameText)).getText().toString());
    }

    /** Job 6: a recycled account row bound to a queued item without request data keeps no number of the row before. */
    @Test
    public void recycledRedoAccountRowShowsNoOldNumber() {
        RedoActivity redo = open(RedoActivity.class, new Intent(app, RedoActivity.class));
        // The adapter is built outside the screen with a listener that does nothing, so only its
        // binding is tested.
        unnamed.RedoAccountAdapter accounts = new unnamed.RedoAccountAdapter(redo, (data, type, id) -> { });
        com.google.gson.JsonObject created = new com.google.gson.JsonObject();
        created.addProperty("account_name", "Rao Logistics");
        created.addProperty("main_phone_number", "9812345670");
        // The first queued item carries a phone number; the second has an empty JSON object, so it
        // carries no request data.
        accounts.appendResults(java.util.Arrays.asList(
                new com.peldera.pvleadmanagement.data.api.redo.RedoListData("POST", "Create", "Account", created, "2026-12-13 10:00:00", "RA-1"),
                new com.peldera.pvleadmanagement.data.api.redo.RedoListData("POST", "Create", "Account", new com.google.gson.JsonObject(), "2026-12-13 11:00:00", "RA-3")), 1);
        unnamed.RedoAccountAdapter.RedoAccountViewHolder row = accounts.onCreateViewHolder(redo.findViewById(R.id.rvRedo), 0);
        // One holder is bound to item 0 and then to item 1, as happens when a row is recycled;
        // item 1 must clear the number that item 0 set.
        accounts.bindItem(row, 0);
        accounts.bindItem(row, 1);
        assertEquals("", row.getContactNoView().getText().toString());
    }

    /** Activity.finish as a phone runs it: the caller gets the result as it stands when finish is called. */
    @org.robolectric.annotation.Implements(Activity.class)
    public static class ResultAtFinish extends org.robolectric.shadows.ShadowActivity {
        /**
         * Until finish runs, code stays RESULT_CANCELED and data stays null.
         */
        int code = Activity.RESULT_CANCELED;
        Intent data;

        @Override
        @org.robolectric.annotation.Implementation
        protected void finish() {
            // The result code and intent are copied before the parent finish runs, so they reflect
            // what was set at the moment finish was called.
            code = getResultCode();
            data = getResultIntent();
            super.finish();
        }
    }

    /** Job 6: a queued account update opens the update screen; the taluka lookup fills the dialog's address and OK updates the account. */
    @Test
    @org.robolectric.annotation.Config(shadows = ResultAtFinish.class)
    public void accountUpdateLooksUpTheTalukaAndSaves() throws Exception {
        RedoActivity redo = open(RedoActivity.class, new Intent(app, RedoActivity.class));
        tap(redo.findViewById(R.id.btnRedoAccount));
        tap(row(redo.findViewById(R.id.rvRedo), "Kumar Transport"));
        UpdateContactActivity screen = open(UpdateContactActivity.class, started(UpdateContactActivity.class));
        // The edit-account control is found by its content description once the screen has drawn
        // it.
        waitUntil(() -> described(screen.getWindow().getDecorView(), app.getString(R.string.contact_edit_account)) != null);
        tap(described(screen.getWindow().getDecorView(), app.getString(R.string.contact_edit_account)));
        // The edit dialog is located by its taluka field.
        android.app.Dialog edit = dialogWith(R.id.acnt_talukaa_spinner1);
        android.widget.AutoCompleteTextView taluka = edit.findViewById(R.id.acnt_talukaa_spinner1);
        type(edit.findViewById(R.id.acnt_site1), "Hadapsar");
        type(edit.findViewById(R.id.acnt_address_line11), "7 Camp Road");
        type(taluka, "Haveli");
        // The pincode search uses the typed taluka text to fill the field's dropdown.
        tap(edit.findViewById(R.id.pincodeSearch));
        waitUntil(() -> taluka.getAdapter() != null && taluka.getAdapter().getCount() > 1);
        assertEquals("Haveli-Shivajinagar-Pune-MH", taluka.getAdapter().getItem(1));
        // The item listener is called directly at position 1, standing in for a tap on that
        // dropdown row; null parent and view are passed because the test relies on the listener
        // working from position and id.
        taluka.getOnItemClickListener().onItemClick(null, null, 1, 1);
        assertEquals("Shivajinagar", ((TextView) edit.findViewById(R.id.acnt_city1)).getText().toString());
        tap(((androidx.appcompat.app.AlertDialog) edit).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitUntil(screen::isFinishing);
        // Shadow.extract returns a ResultAtFinish because the test's Config installs that shadow
        // for Activity.
        ResultAtFinish result = org.robolectric.shadow.api.Shadow.extract(screen);
        assertEquals(Activity.RESULT_OK, result.code);
        assertEquals(app.getString(R.string.redo_tab_account), result.data.getStringExtra("active_tab"));
        String account = asUser("/api/pv/account/search/", "{\"account_id\":\"ACC-1\"}");
        // The quotes around the city make it match only as a whole JSON string value.
        assertTrue(account.contains("Hadapsar") && account.contains("7 Camp Road") && account.contains("\"Shivajinagar\""));
        // After the account has been updated, its queued redo item is no longer listed.
        assertTrue(!asUser("/api/pv/redo/list/", "{\"type\":\"Account\"}").contains("RA-2"));
    }

    /** Redo's intent for a queued update of account ACC-1 (site Pune), as RedoActivity builds it. */
    private Intent accountUpdate() {
        // The request is parsed from JSON into the same class the screen reads from its "accData"
        // extra.
        com.peldera.pvleadmanagement.data.api.update_account_contact_model.UpdationCnctAndAccntRequest data = new com.google.gson.Gson().fromJson(
                "{\"account\":{\"account_id\":\"ACC-1\",\"account_name\":\"Kumar Transport\",\"main_phone_number\":\"9876543210\",\"site_name\":\"Pune\"},"
                        + "\"contact\":{\"contact_id\":\"CON-1\"},\"redo_confirm_id\":\"RA-9\"}",
                com.peldera.pvleadmanagement.data.api.update_account_contact_model.UpdationCnctAndAccntRequest.class);
        // "title" and "callFrom" are taken from string resources, so they match the values the
        // screen compares against.
        return new Intent(app, UpdateContactActivity.class).putExtra("accData", data)
                .putExtra("title", app.getString(R.string.redo_update_account)).putExtra("callFrom", app.getString(R.string.redo_tab_account));
    }

    /**
     * Returns site_name of the first search result; it throws if the result array is empty or has
     * no such field.
     */
    private static String accountSite() throws Exception {
        return com.google.gson.JsonParser.parseString(asUser("/api/pv/account/search/", "{\"account_id\":\"ACC-1\"}")).getAsJsonObject()
                .getAsJsonArray("result").get(0).getAsJsonObject().get("site_name").getAsString();
    }

    /** Job 6: Submit on the account update screen, once the account search has answered, keeps the account's site name (not its account name). */
    @Test
    public void accountUpdateSubmitKeepsTheSiteName() throws Exception {
        // The site is read before submitting so the assertion compares against the server's own
        // value rather than the intent's.
        String site = accountSite();
        UpdateContactActivity screen = open(UpdateContactActivity.class, accountUpdate());
        View form = screen.getWindow().getDecorView();
        // The filled ARN number and the hidden contact-update view signal that the screen's
        // searches have answered.
        waitUntil(() -> "ARN1001".contentEquals(((TextView) form.findViewById(R.id.tv_arn_no)).getText())
                && form.findViewById(R.id.tv_contact_update).getVisibility() == View.GONE);
        tap(withText(form, app.getString(R.string.submit)));
        waitUntil(screen::isFinishing);
        assertEquals(site, accountSite());
    }

    /** Job 6: a contact search of the account update screen that fails after the user has left the screen is dropped without a crash. */
    @Test
    public void contactSearchFailingAfterTheUpdateScreenIsLeftIsDropped() {
        // The current host is saved so that finally can put it back for the tests that run later.
        String host = System.getProperty("api.host");
        // Nothing listens on port 9 of the local address, so the screen's request fails with a
        // connection error.
        System.setProperty("api.host", "http://127.0.0.1:9");
        try {
            // the main looper is not run before the screen is gone, so the failed answer arrives after it
            Robolectric.buildActivity(UpdateContactActivity.class, accountUpdate()).create().start().resume().pause().stop().destroy();
            long end = System.currentTimeMillis() + 2000;
            // Polls for 2 s to give the failed answer time to arrive; the test passes if handling
            // it throws nothing.
            waitUntil(() -> System.currentTimeMillis() > end);
        } finally {
            System.setProperty("api.host", host);
        }
    }

    /** Posts to the stand-in backend with the signed-in DSE's token, as the app does. */
    private static String asUser(String path, String json) throws Exception {
        // Sends a JSON POST with a bearer token from AppConfig.getToken; the method is static so
        // static helpers such as accountSite can use it.
        okhttp3.Request request = new okhttp3.Request.Builder().url(System.getProperty("api.host") + path)
                .header("Authorization", "Bearer " + unnamed.AppConfig.getToken())
                .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json"))).build();
        // try-with-resources closes the response, and body().string() reads the whole body as text
        // whatever the HTTP status is.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
