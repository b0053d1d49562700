/*
 * Exercises the showroom hostess's screens under Robolectric with PhoneSpinnerShadow, mostly as
 * SH001, against the backend reached through post(). Where a flow moves between screens, each next
 * activity is built from the intent the one before it started, so each test's steps must run in
 * order. Several tests first create server data with post(), and some read server data afterwards
 * to check what a screen sent. The helpers find views by text or content description, pick spinner
 * items, and catch the toast an action raises. They also lay out lists at 1080 by 1920 so that
 * rows exist.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.widget.AbsSpinner;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.ExpandableListView;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.DetailedMatrix;
import com.peldera.pvleadmanagement.data.api.notification.SysNotificationData;
import com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData;
import com.peldera.pvleadmanagement.showroomhostess.ui.contactDetails.SHCreateOpportunityActivity;
import com.peldera.pvleadmanagement.showroomhostess.ui.createEnquiry.CreateEnquiryActivity;
import com.peldera.pvleadmanagement.showroomhostess.ui.my_enquiry.activity.SHMyEnquiryActivity;
import com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view.SHNavigationActivity;
import com.peldera.pvleadmanagement.showroomhostess.ui.notifications.SHNotificationActivity;
import com.peldera.pvleadmanagement.showroomhostess.ui.notifications.SHNotificationDetailsActivity;
import com.peldera.pvleadmanagement.showroomhostess.ui.search_result.activity.SearchResultActivity;
import com.peldera.pvleadmanagement.showroomhostess.ui.walkInRegister.activity.WalkInRegisterActivity;
import com.peldera.pvleadmanagement.showroomhostess.ui.walkInRegister.activity.WalkInRegisterDetailActivity;
import com.peldera.pvleadmanagement.ui.notification.systemNotification.SHSystemNotificationDetailsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppPrefs;
import unnamed.MyEnquiryFragment;
import unnamed.WalkInAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The showroom hostess's jobs, signed in as SH001, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneSpinnerShadow.class)
public class HostessTest extends AuthTestSupport {

    /**
     * Stores SH001 first so that the home screen is built for the hostess.
     */
    private SHNavigationActivity home() throws Exception {
        storeUser("SH001");
        return Robolectric.buildActivity(SHNavigationActivity.class).setup().get();
    }

    /** The hostess's home search for mobile, then the result screen it opens, once its search answered. */
    private SearchResultActivity searchFromHome(String mobile) throws Exception {
        // Each call builds a new home screen, so the typed number and the search button belong to
        // that screen.
        SHNavigationActivity home = home();
        type(home.findViewById(R.id.editMobileNo), mobile);
        home.findViewById(R.id.btn_search).performClick();
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, started(SearchResultActivity.class)).setup().get();
        // Any of three signals ends the wait: the progress view faded to alpha 0, rows arrived, or
        // the no-data text shows. A known or an unknown number therefore both return here.
        waitUntil(() -> result.findViewById(R.id.progress_contact).getAlpha() == 0f || rows(result) > 0
                || result.findViewById(R.id.txt_no_data_found).getVisibility() == View.VISIBLE);
        return result;
    }

    private static int rows(SearchResultActivity result) {
        RecyclerView list = result.findViewById(R.id.recycler_search_result);
        // A list with no adapter yet counts as zero rows, which lets callers poll it.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Matches content descriptions, not text; get(0) throws if nothing matches.
     */
    private static View described(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    /**
     * Toasts are reset first, so the result is a toast raised during this action, or null if none
     * was. The idle runs what the action posted before the read.
     */
    private String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void searchByMobileShowsTheMatchesOrCreateEnquiry() throws Exception {
        SHNavigationActivity home = home();
        // Nine digits keep the search button hidden; the tenth digit shows it.
        type(home.findViewById(R.id.editMobileNo), "981230000");
        assertEquals(View.GONE, home.findViewById(R.id.btn_search).getVisibility());
        type(home.findViewById(R.id.editMobileNo), "9812300001");
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_search).getVisibility());
        home.findViewById(R.id.btn_search).performClick();
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, started(SearchResultActivity.class)).setup().get();
        waitUntil(() -> rows(result) == 1);
        RecyclerView list = result.findViewById(R.id.recycler_search_result);
        // Measured and laid out by hand so the RecyclerView creates its row views before
        // getChildAt(0) is read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("OPTY-SH-1", ((TextView) list.getChildAt(0).findViewById(R.id.txtOptyId)).getText().toString());

        // A number with no opportunities: searching it shows the create-enquiry button and the
        // no-details toast.
        type(result.findViewById(R.id.edit_searchBymobile), "9812300009");
        described(result.getWindow().getDecorView(), "Search").performClick();
        waitUntil(() -> result.findViewById(R.id.btn_create_enquiry).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.no_opty_details_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mobileChecksShowTheirMessages() throws Exception {
        SHNavigationActivity home = home();
        // Each pair holds an input and the name of the string resource its toast must show. The
        // home cases have no length case, while the result screen's cases add 98123 for the length
        // check.
        String[][] homeCases = {{"", "mobile_empty_error"}, {"5812300001", "mobile_digit_start_error"}, {"9999999999", "mobile_digit_error"}};
        for (String[] c : homeCases) {
            type(home.findViewById(R.id.editMobileNo), c[0]);
            // The input is the assertion's message, so a failure names its case; the empty input
            // shows as an empty message.
            assertEquals(c[0], message(c[1]), toastAfter(() -> home.findViewById(R.id.btn_search).performClick()));
        }
        SearchResultActivity result = searchFromHome("9812300001");
        View search = described(result.getWindow().getDecorView(), "Search");
        String[][] resultCases = {{"", "mobile_empty_error"}, {"98123", "mobile_length_error"},
                {"5812300001", "mobile_digit_start_error"}, {"9999999999", "mobile_digit_error"}};
        for (String[] c : resultCases) {
            type(result.findViewById(R.id.edit_searchBymobile), c[0]);
            assertEquals(c[0], message(c[1]), toastAfter(search::performClick));
        }
        // After the last failing case the inline mobile error text is still visible.
        assertEquals(View.VISIBLE, result.findViewById(R.id.txt_mobile_error).getVisibility());
    }

    private String message(String name) {
        // Looks the string up by resource name. An unknown name gives id 0, and getString then
        // throws.
        return app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
    }

    @Test
    public void walkInFromASearchResultShowsTheServersMessage() throws Exception {
        SearchResultActivity result = searchFromHome("9812300001");
        RecyclerView list = result.findViewById(R.id.recycler_search_result);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The walk-in button on the first row opens a confirmation dialog; yes sends the
        // registration.
        list.getChildAt(0).findViewById(R.id.updateWalkInRegister).performClick();
        dialogWith(R.id.btn_yes).findViewById(R.id.btn_yes).performClick();
        assertTrue(dialog("Walk-in registered").contains("Walk-in registered for OPTY-SH-1"));
        // The walk-in details endpoint must report a total_count of 2 after this registration.
        assertTrue(post("/api/pv/showroom/fetch/walk_in/register/details/", "{}").contains("\"total_count\": 2"));
    }

    private static View withText(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns null instead of throwing when no view has the text, so callers can poll it
        // inside waitUntil.
        return found.isEmpty() ? null : found.get(0);
    }

    /** The create-enquiry form, opened from the result screen's Create Enquiry button for an unknown mobile. */
    private CreateEnquiryActivity enquiryForm(String mobile) throws Exception {
        // Location is granted and GPS turned on before the search and the form. The form-checks
        // test later denies them to see the permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SearchResultActivity result = searchFromHome(mobile);
        // The create-enquiry button shows only for a number with no matches, so the mobile passed
        // in must be an unknown one.
        waitUntil(() -> result.findViewById(R.id.btn_create_enquiry).getVisibility() == View.VISIBLE);
        result.findViewById(R.id.btn_create_enquiry).performClick();
        // The form is built from the intent the button started. The idle lets its setup posts run
        // before any field is typed.
        CreateEnquiryActivity form = Robolectric.buildActivity(CreateEnquiryActivity.class, started(CreateEnquiryActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    /** Picks the item (its text, or its position) as a user's pick sets it: at once, and the listener told. */
    private void pick(View spinner, Object item) {
        // An Integer item is used as the position itself. A String is compared with each item's
        // String.valueOf, and the first match wins, since the loop stops once position is set.
        AbsSpinner list = (AbsSpinner) spinner;
        // Waits for an adapter with at least two items; a spinner that never gets two keeps this
        // waiting.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        int position = item instanceof Integer ? (Integer) item : -1;
        for (int i = 0; position < 0 && i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).equals(item)) {
                position = i;
            }
        }
        // animate false moves the selection at once; the idle below lets the selection listener
        // run.
        list.setSelection(position, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layOut(View view) {
        // Width is exactly 1080 and height at most 1920, so children measure to their own height
        // before layout places them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void enquiryFromTheFormTakesItsConsentOtp() throws Exception {
        // the new contact's consent was captured before: its status comes back with a customer hash
        post("/api/pv/customer-consent/send-otp/", "{\"contact_id\":\"\",\"contact_number\":\"9812300009\"}");
        // The consent steps for the new number run straight against the API with an empty contact
        // id, before the form opens.
        post("/api/pv/customer-consent/verify-otp/", "{\"contact_id\":\"\",\"otp_number\":\"482915\"}");
        // Keeps the word after "Customer hash". With no match the whole reply stays, and the hash
        // check on the consent dialog fails.
        String hash = post("/api/pv/customer-consent/generate-hash/", "{\"contact_id\":\"\"}").replaceAll("(?s).*Customer hash (\\w+).*", "$1");
        CreateEnquiryActivity form = enquiryForm("9812300009");
        type(form.findViewById(R.id.cnct_fname), "Asha");
        type(form.findViewById(R.id.cnct_lname), "Mehta");
        form.findViewById(R.id.radioButton2).performClick();
        // Position 1 is picked in the first three spinners. State and district are picked by text,
        // the district after the state.
        pick(form.findViewById(R.id.spspinner), 1);
        pick(form.findViewById(R.id.spcustomertype), 1);
        pick(form.findViewById(R.id.categorySpinner), 1);
        pick(form.findViewById(R.id.shstate), "Delhi");
        pick(form.findViewById(R.id.shdistrict), "South Delhi");

        // Consent yes, then send OTP; the OTP entry box must appear on the form before the sent
        // alert is closed.
        form.findViewById(R.id.consentYesButton).performClick();
        form.findViewById(R.id.sendOtpButton).performClick();
        waitUntil(() -> form.findViewById(R.id.otpEntryLayout).getVisibility() == View.VISIBLE); // the OTP's box on the form
        tapInDialog("OK");

        form.findViewById(R.id.pincodeSearchImag_yes).performClick();
        // The pincode dialog is found by its input field; its search button sends 110017.
        Dialog pincodes = dialogWith(R.id.edtPincode);
        type(pincodes.findViewById(R.id.edtPincode), "110017");
        pincodes.findViewById(R.id.search_btn).performClick();
        RecyclerView found = pincodes.findViewById(R.id.rvPincode);
        // The search must return exactly one row, which is laid out and tapped to fill the form's
        // pincode.
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        layOut(found);
        found.getChildAt(0).performClick();
        assertEquals("110017", ((TextView) form.findViewById(R.id.txtLocatePincod_yes)).getText().toString());

        form.findViewById(R.id.txtselectcatoassign).performClick();
        // Tapping the assignee field fills it with a DSE after a reply, so its text is polled for.
        waitUntil(() -> ((TextView) form.findViewById(R.id.txtselectcatoassign)).getText().toString().equals("Amit Verma (DSE001)"));
        withText(form, app.getString(R.string.submit)).performClick();
        assertTrue(dialog("Enquiry created").contains("Enquiry created: OPTY-SH-2"));
        // The server's in-progress list shows what the form sent: the name joined from both fields
        // and the assigned DSE's login.
        String inProgress = post("/api/pv/showroom/enquiry/in-progress/", "{}");
        assertTrue(inProgress, inProgress.contains("\"cust_full_name\": \"Asha Mehta\"") && inProgress.contains("\"login_id\": \"DSE001\""));
        assertTrue(inProgress, inProgress.contains("\"gender\": \"Female\"")); // the gender picked on the form is sent

        tapInDialog("OK"); // the consent OTP goes to the customer
        // The consent dialog is found by its instruction view; its texts and buttons are checked
        // next.
        Dialog consent = dialogWith(R.id.enter_otp_instruction);
        // Only the last four digits of the mobile show after the masked part.
        assertTrue(dialog("Asha Mehta").contains("ending with xxxxxx0009"));
        assertEquals("Female", ((TextView) consent.findViewById(R.id.gender_cc)).getText().toString());
        waitUntil(() -> consent.findViewById(R.id.btnValidateOtp).isEnabled());
        // The hash shown must equal the one generated through the API at the start of this test.
        assertEquals(hash, ((TextView) consent.findViewById(R.id.customer__cc)).getText().toString());
        consent.findViewById(R.id.btnResendOtp).performClick();
        dialog("OTP resent successfully"); // a resend's answer is confirmed, not a second consent dialog
        tapInDialog("OK");
        // Validate opens the OTP dialog; the code typed there is the accepted 482915, and
        // confirming finishes the flow.
        consent.findViewById(R.id.btnValidateOtp).performClick();
        Dialog otp = dialogWith(R.id.mpinlf);
        type(otp.findViewById(R.id.mpinlf), "482915");
        otp.findViewById(R.id.btnValidateOtp).performClick();
        dialogWith(R.id.btnConfirmOtp).findViewById(R.id.btnConfirmOtp).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4)); // the validated OTP's countdown raises nothing
        assertFalse(showing("OTP Expired"));
    }

    @Test
    public void enquiryFormChecksShowTheirMessages() throws Exception {
        // The form carries in the mobile number that was searched.
        CreateEnquiryActivity form = enquiryForm("9812300009");
        assertEquals("9812300009", ((TextView) form.findViewById(R.id.cnct_search_mobTxt)).getText().toString());
        View submit = withText(form, app.getString(R.string.submit));
        // Fields are filled one step at a time, so each submit's toast names the first check still
        // failing. The order is: empty first name, a digit in the first name, then the select_ppl
        // message once names and gender are set.
        assertEquals(app.getString(R.string.fname_empty_error), toastAfter(submit::performClick));
        type(form.findViewById(R.id.cnct_fname), "Asha1");
        assertEquals(app.getString(R.string.fname_valid_error), toastAfter(submit::performClick));
        type(form.findViewById(R.id.cnct_fname), "Asha");
        type(form.findViewById(R.id.cnct_lname), "Mehta");
        form.findViewById(R.id.radioButton2).performClick();
        assertEquals(app.getString(R.string.select_ppl), toastAfter(submit::performClick));

        Fragment consent = form.getSupportFragmentManager().findFragmentById(R.id.container);
        // Detach then attach with commitNow both run at once, so the fragment's view is remade
        // before the next line reads it.
        form.getSupportFragmentManager().beginTransaction().detach(consent).commitNow();
        form.getSupportFragmentManager().beginTransaction().attach(consent).commitNow(); // its view made anew, as on a return to it
        // The remade view still fills the assignee when its field is tapped.
        form.findViewById(R.id.txtselectcatoassign).performClick();
        waitUntil(() -> ((TextView) form.findViewById(R.id.txtselectcatoassign)).getText().toString().equals("Amit Verma (DSE001)"));

        // without the location permission and with GPS off, the form made anew asks for the permission
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Permission and GPS change before the view is remade, so the remade view sees them off.
        form.getSupportFragmentManager().beginTransaction().detach(consent).commitNow();
        form.getSupportFragmentManager().beginTransaction().attach(consent).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last permission request is read; it must include fine location.
        assertTrue(shadowOf(form).getLastRequestedPermission() != null && Arrays.asList(
                shadowOf(form).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void myEnquiriesFromTheDrawerListTheSubmittedEnquiries() throws Exception {
        SHNavigationActivity home = home();
        ExpandableListView drawer = home.findViewById(R.id.expandableListView);
        // Stays -1 if no group matches. The loop does not stop, so the last matching group wins.
        int item = -1;
        for (int i = 0; i < drawer.getExpandableListAdapter().getGroupCount(); i++) {
            View row = drawer.getExpandableListAdapter().getGroupView(i, false, null, drawer);
            if (withTextIn(row, app.getString(R.string.nav_drawer_item_my_enquiry))) {
                item = i;
            }
        }
        DrawerLayout drawerLayout = home.findViewById(R.id.drawerLayout);
        // Opened without animation before the click, so the tap comes from an open drawer.
        drawerLayout.openDrawer(GravityCompat.START, false);
        drawer.performItemClick(null, item, item);
        assertFalse(showing(app.getString(R.string.alert_exit_application_popup)));
        SHMyEnquiryActivity screen = Robolectric.buildActivity(SHMyEnquiryActivity.class, started(SHMyEnquiryActivity.class)).setup().get();
        // Rows load after setup, so the opportunity id is polled for before the name is checked.
        waitUntil(() -> withText(screen, "OPTY-SH-1") != null);
        assertTrue(withText(screen, "Ravi Kumar") != null);
        // Up is sent through the options menu and must leave this screen finishing.
        shadowOf(screen).clickMenuItem(android.R.id.home); // up goes home and closes this screen
        assertTrue(screen.isFinishing());
    }

    @Test
    public void myProfileOfflineTellsSoAndLeavesNoProgressOver() throws Exception {
        SHNavigationActivity home = home();
        // With no active network the app is offline before the profile tap.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ExpandableListView drawer = home.findViewById(R.id.expandableListView);
        int item = -1;
        for (int i = 0; i < drawer.getExpandableListAdapter().getGroupCount(); i++) {
            if (withTextIn(drawer.getExpandableListAdapter().getGroupView(i, false, null, drawer), app.getString(R.string.nav_drawer_item_my_profile))) {
                item = i;
            }
        }
        ((DrawerLayout) home.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        int profile = item;
        assertEquals(app.getString(R.string.action_check_network), toastAfter(() -> drawer.performItemClick(null, profile, profile)));
        // The latest dialog must not still be showing, so no progress dialog stays open after the
        // offline toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void consentFromMyEnquiriesSendsValidatesAndHashes() throws Exception {
        storeUser("SH001");
        // Built directly rather than from the drawer, with SH001 stored.
        SHMyEnquiryActivity screen = Robolectric.buildActivity(SHMyEnquiryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview_enquiry);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list);
        // The first row's more button opens a popup menu whose first item is the consent entry.
        list.getChildAt(0).findViewById(R.id.imgMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem consentItem = popup.getMenu().getItem(0);
        assertEquals("Consent/Customer Hash", consentItem.getTitle().toString());
        // The menu's listener is called directly with that item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(consentItem);

        Dialog consent = dialogWith(R.id.btnGetOtp);
        Button getOtp = consent.findViewById(R.id.btnGetOtp);
        Button validate = consent.findViewById(R.id.btnValidateOtp);
        Button hash = consent.findViewById(R.id.btnGenerateHash);
        // At first only Get OTP is enabled, and each step enables the next: Get OTP, then
        // validate, then generate hash.
        waitUntil(() -> getOtp.isEnabled() && !validate.isEnabled() && !hash.isEnabled());
        getOtp.performClick();
        dialog("OTP sent to 9812300001");
        tapInDialog("OK");
        waitUntil(() -> validate.isEnabled() && !hash.isEnabled());

        validate.performClick();
        Dialog otp = dialogWith(R.id.mpinlf);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // The saved network info is put back after the offline tap, so the second resend goes out.
        shadowOf(network).setActiveNetworkInfo(null);
        otp.findViewById(R.id.resend_otp).performClick(); // offline: nothing sent, resend stays open
        shadowOf(network).setActiveNetworkInfo(online);
        otp.findViewById(R.id.resend_otp).performClick();
        dialog("OTP resent successfully");
        Button submit = otp.findViewById(R.id.btnValidateOtp);
        // Five digits keep submit disabled; the sixth enables it.
        type(otp.findViewById(R.id.mpinlf), "48291");
        assertFalse(submit.isEnabled());
        type(otp.findViewById(R.id.mpinlf), "482915");
        assertTrue(submit.isEnabled());
        TextView countdown = otp.findViewById(R.id.countdownTextView);
        // Waits for a countdown of 02 or 03 minutes, such as " 02:59", which shows the timer is
        // running. The leading space is part of the text.
        waitUntil(() -> countdown.getText().toString().matches(" 0[23]:\\d\\d"));
        submit.performClick();
        dialogWith(R.id.btnConfirmOtp).findViewById(R.id.btnConfirmOtp).performClick();
        // Confirming the OTP closes the consent dialog as well.
        assertFalse(consent.isShowing());

        // Opened again from the same menu item, the dialog now enables Generate Hash because the
        // OTP was validated.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(consentItem);
        Dialog again = dialogWith(R.id.btnGenerateHash);
        waitUntil(() -> again.findViewById(R.id.btnGenerateHash).isEnabled());
        again.findViewById(R.id.btnGenerateHash).performClick();
        assertTrue(dialog("Customer hash").contains("Generate Customer Hash"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4)); // the validated OTP's countdown raises nothing
        assertFalse(showing("OTP Expired"));
    }

    @Test
    public void walkInDetailsListTodaysWalkInsForTheTotalOrARow() throws Exception {
        storeUser("SH001");
        // Sets Robolectric's device clock to the host's current time, so the walk-in created below
        // counts as today's.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the device's clock: today's walk-ins
        post("/api/pv/showroom/create/walk_in/register/", "{\"opty_id\":\"OPTY-SH-1\",\"ppl_name\":\"SUV\",\"comments\":\"new comments\",\"walkin_type\":\"showroom\"}");
        WalkInRegisterActivity register = Robolectric.buildActivity(WalkInRegisterActivity.class).setup().get();
        // The total text ends with its count. While it ends with " 0" the load has not come in; 10
        // would end with "10", not " 0".
        waitUntil(() -> !((TextView) register.findViewById(R.id.tvHoldTotal)).getText().toString().endsWith(" 0"));
        register.findViewById(R.id.tvHoldTotal).performClick();
        WalkInRegisterDetailActivity all = Robolectric.buildActivity(WalkInRegisterDetailActivity.class, started(WalkInRegisterDetailActivity.class)).setup().get();
        waitUntil(() -> withText(all, "Ravi Kumar") != null);
        assertTrue(withText(all, "Amit Verma (DSE001)") != null);
        WalkInAdapter rows = (WalkInAdapter) ((RecyclerView) all.findViewById(R.id.recyclerView)).getAdapter();
        // totalCount must equal the adapter's item count, so no walk-in is listed twice.
        assertEquals(rows.totalCount, rows.getItemCount()); // each walk-in once

        // Each row pairs a login id with the expected name, or with null when that DSE has no
        // walk-ins and the no-data view must show.
        for (String[] row : new String[][]{{"DSE001", "Ravi Kumar"}, {"DSE002", null}}) {
            // The matrix is built from JSON with Gson and passed as the data extra, so the screen
            // opens filtered to that login id.
            DetailedMatrix matrix = new Gson().fromJson("{\"user_login_id\":\"" + row[0] + "\",\"ppl_name\":\"\",\"source_of_contact\":\"\",\"count\":1}", DetailedMatrix.class);
            WalkInRegisterDetailActivity filtered = Robolectric.buildActivity(WalkInRegisterDetailActivity.class,
                    new Intent(app, WalkInRegisterDetailActivity.class).putExtra("data", matrix)).setup().get();
            // Either signal ends the wait, depending on the row: a null name waits for the no-data
            // view, and any other waits for its text.
            waitUntil(() -> row[1] == null ? filtered.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE : withText(filtered, row[1]) != null);
        }
    }

    @Test
    public void productSearchKeptOverARotationFiltersTheReloadedRows() throws Exception {
        storeUser("SH001");
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the device's clock: today's walk-ins
        // Two walk-ins with different products give two product rows.
        for (String ppl : new String[]{"SUV", "Hatchback"}) {
            post("/api/pv/showroom/create/walk_in/register/", "{\"opty_id\":\"OPTY-SH-1\",\"ppl_name\":\"" + ppl + "\",\"walkin_type\":\"showroom\"}");
        }
        ActivityController<WalkInRegisterActivity> register = Robolectric.buildActivity(WalkInRegisterActivity.class).setup();
        register.get().findViewById(R.id.llProduct).performClick();
        waitUntil(() -> products(register.get()) == 2);
        // The lowercase "hatch" leaves one row, since "SUV" cannot contain it.
        type(register.get().findViewById(R.id.searchtext), "hatch");
        assertEquals(1, products(register.get()));
        register.recreate(); // a rotation: the tab comes back with its query and loads again
        waitUntil(() -> products(register.get()) > 0);
        // After the reload the kept query still filters, leaving one row.
        assertEquals(1, products(register.get()));
    }

    private static int products(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.matrixRecyclerView);
        // A missing list or adapter counts as zero, so this can be polled while the screen is
        // recreated.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void notificationsListSearchAndOpenTheirDetails() throws Exception {
        SHNavigationActivity home = home();
        waitUntil(() -> home.findViewById(R.id.txtNotificationBadge) != null);
        home.findViewById(R.id.action_notification).performClick();
        SHNotificationActivity screen = Robolectric.buildActivity(SHNotificationActivity.class, started(SHNotificationActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        // An empty search box raises the valid-search toast.
        assertEquals(app.getString(R.string.valid_search_text), toastAfter(() -> screen.findViewById(R.id.searchButton).performClick()));

        type(screen.findViewById(R.id.searchEditText), "hatchback");
        screen.findViewById(R.id.searchButton).performClick();
        // "hatchback" matches two notifications. The row with this title is tapped, so the details
        // screen must show it.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withTextIn(list.getChildAt(i), "New hatchback variant launched")) {
                list.getChildAt(i).performClick();
            }
        }
        SHNotificationDetailsActivity details = Robolectric.buildActivity(SHNotificationDetailsActivity.class, started(SHNotificationDetailsActivity.class)).setup().get();
        assertEquals("New hatchback variant launched", ((TextView) details.findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void forwardedLeadShowsItsDetailsCallsAndOpensTheEnquiry() throws Exception {
        storeUser("DSE001");
        // Runs once with waybeo_flag false and once true; the mobile tap dials a different number
        // in each case.
        for (boolean waybeo : new boolean[]{false, true}) {
            SysNotificationData lead = new Gson().fromJson("{\"customer_name\":\"Ravi Kumar\",\"mobile_no\":\"9812300001\",\"opty_id\":\"OPTY-SH-1\","
                    + "\"product\":\"SUV\",\"title\":\"Walk-in from the showroom\",\"waybeo_flag\":" + waybeo + "}", SysNotificationData.class);
            SHSystemNotificationDetailsActivity screen = Robolectric.buildActivity(SHSystemNotificationDetailsActivity.class,
                    new Intent(app, SHSystemNotificationDetailsActivity.class).putExtra("param1", lead)).setup().get();
            assertEquals("Ravi Kumar", ((TextView) screen.findViewById(R.id.tv_cust_name_val)).getText().toString());
            screen.findViewById(R.id.layout_mobile).performClick();
            String dialled = waybeo ? "tel:1800300001" : "tel:9812300001";
            // The call intent is only peeked until its number matches. getNextStartedActivity then
            // takes it, so the next read gets the intent from the open-opportunity tap.
            waitUntil(() -> {
                Intent call = shadowOf(app).peekNextStartedActivity();
                return call != null && dialled.equals(String.valueOf(call.getData()));
            });
            shadowOf(app).getNextStartedActivity();
            screen.findViewById(R.id.tvOpenOpty).performClick();
            // Opening the opportunity must pass its id as the OptyId extra.
            assertEquals("OPTY-SH-1", shadowOf(app).getNextStartedActivity().getStringExtra("OptyId"));
        }
    }

    @Test
    public void createOpportunityOpensWithTheContactItIsGiven() throws Exception {
        storeUser("SH001");
        new AppPrefs(app).putString("mobileno", "9812300001");
        RequestContactData contact = new Gson().fromJson("{\"first_name\":\"Ravi\",\"last_name\":\"Kumar\",\"mobile_no\":\"9812300001\",\"contact_id\":\"CON-2001\"}",
                RequestContactData.class);
        SHCreateOpportunityActivity screen = Robolectric.buildActivity(SHCreateOpportunityActivity.class,
                new Intent(app, SHCreateOpportunityActivity.class).putExtra("contactData", contact)).setup().get();
        // The mobile field is filled from the contact passed in the contactData extra.
        assertEquals("9812300001", ((TextView) screen.findViewById(R.id.edt_mobile)).getText().toString());
        RecyclerView contacts = screen.findViewById(R.id.recycler_contact);
        waitUntil(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() > 0);
        layOut(contacts);
        assertTrue(withTextIn(contacts, "Ravi"));
    }

    @Test
    public void redoFromTheInProgressListOpensTheFormPrefilled() throws Exception {
        storeUser("SH001");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A Female contact in pincode 110017, assigned to DSE001, is posted to the server before
        // the list opens.
        post("/api/pv/async/create/showroom/opty/", "{\"contact\":{\"first_name\":\"Meera\",\"last_name\":\"Iyer\",\"mobile_number\":\"9812300077\","
                + "\"gender\":\"Female\",\"address\":{\"city\":\"Saket\",\"taluka\":\"Saket\",\"pincode\":\"110017\"}},\"assigned_dse\":\"DSE001\"}");
        SHMyEnquiryActivity screen = Robolectric.buildActivity(SHMyEnquiryActivity.class).setup().get();
        // The enquiry fragment is put into the container directly to reach the in-progress list.
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.container, new MyEnquiryFragment()).commitNow();
        RecyclerView list = screen.findViewById(R.id.enquiryList);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The row is found by the posted mobile number, and its redo button is tapped.
            if (withTextIn(list.getChildAt(i), "9812300077")) {
                list.getChildAt(i).findViewById(R.id.btnEnquiryRedo).performClick();
            }
        }
        CreateEnquiryActivity form = Robolectric.buildActivity(CreateEnquiryActivity.class, started(CreateEnquiryActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The form opened by redo is prefilled with the posted first name and mobile.
        assertEquals("Meera", ((TextView) form.findViewById(R.id.cnct_fname)).getText().toString());
        assertEquals("9812300077", ((TextView) form.findViewById(R.id.cnct_search_mobTxt)).getText().toString());
    }

    /** Whether a dialog showing now holds the text. */
    private static boolean showing(String text) {
        // Only dialogs still showing count; any dialog shown earlier and since dismissed is
        // skipped.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && withTextIn(shown.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any view under the given view has the text; used for drawer rows, list rows and
     * dialog windows.
     */
    private static boolean withTextIn(View row, String text) {
        ArrayList<View> found = new ArrayList<>();
        row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
