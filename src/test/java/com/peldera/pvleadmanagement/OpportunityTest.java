/*
 * Robolectric tests that drive the enquiry screens of a signed-in DSE (ManageOpportunityActivity,
 * BookingFragment and OptyDetailsActivity) against the test server that post reaches. Each test
 * opens a screen, finds a card by its text and taps an icon or a popup menu item. It then waits
 * for the result with waitDrawn or waitUntil. It checks toasts, dialogs, started intents and the
 * server's stored enquiry, read back through post to a search or summary endpoint. Private helpers
 * such as lostForm, okToast, actionables, bookingList and showingWith bundle the steps shared
 * between tests. Server data changed by one step is what the later steps of the same test read.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchResponse;
import com.peldera.pvleadmanagement.ui.booking.ui.BookingFragment;
import com.peldera.pvleadmanagement.ui.opportunity.ManageOpportunityActivity;
import com.peldera.pvleadmanagement.ui.opty_details.OptyDetailsActivity;
import com.peldera.pvleadmanagement.ui.tdfeedback.TDFeedbackViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import com.peldera.pvleadmanagement.ui.opportunity.fragment.QualifyFragment;

import unnamed.ActionablesFragment;
import unnamed.AppUtils;
import unnamed.OptyDetailFragment;
import unnamed.OptyListAdapter3;
import unnamed.OptyListFragment;
import unnamed.QualifyFragment2;

/** Enquiries of a DSE: DSE001 signed in, ManageOpportunityActivity started as the home screen starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneSpinnerShadow.class)
public class OpportunityTest extends OpportunityTestSupport {

    @Test
    public void myEnquiriesListTheUsersEnquiriesAndDashboardTilesOpenTheActivityList() throws Exception {
        // enquiries(null) opens the list with no dashboard tile, which must land on
        // ActionablesFragment; the four cards are the enquiries named across this class: Asha
        // Verma, Rahul Mehta, Priya Nair and Vikram Singh.
        ManageOpportunityActivity screen = enquiries(null);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActionablesFragment);
        RecyclerView list = list(screen);
        assertEquals(4, list.getAdapter().getItemCount());
        card(list, "Asha Verma");
        // Passing a stage name instead of a customer name checks that at least one card shows the
        // green form stage.
        card(list, "02 Open Green Form");

        // A dashboard tile key makes the container hold exactly OptyListFragment, since getClass
        // is compared rather than instanceof, so a subclass would fail.
        ManageOpportunityActivity tile = enquiries("total_pending_activities");
        assertEquals(OptyListFragment.class, tile.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
    }

    @Test
    public void searchEnquiryFromTheListMenuListsTheEnquiriesOfTheMobileAndChecksTheDates() throws Exception {
        ManageOpportunityActivity screen = enquiries("total_pending_activities");
        optionsItem(screen, "Search Enquiry");
        assertEquals("Search Enquiry", screen.getSupportActionBar().getTitle().toString());
        EditText from = screen.findViewById(R.id.from_filter);
        EditText to = screen.findViewById(R.id.toFilter);
        // Each row of dates pairs with the message at the same index: row 0 has only a From date
        // and expects "Please select To Date", row 1 has only a To date, and row 2 uses the same
        // day at both ends.
        String[][] dates = {{"01/12/2026", ""}, {"", "10/12/2026"}, {"10/12/2026", "10/12/2026"}};
        String[] messages = {"Please select To Date", "Please select From Date", "From date and to date cannot be the same"};
        for (int i = 0; i < dates.length; i++) {
            from.setText(dates[i][0]);
            to.setText(dates[i][1]);
            // Resetting before each click makes the latest toast the one from this round, not one
            // left over from the previous round.
            ShadowToast.reset();
            screen.findViewById(R.id.btnApplyFilter).performClick();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
        // Both dates are cleared because each filled date case above is rejected with a toast, so
        // the search must run on the mobile number alone.
        from.setText("");
        to.setText("");
        ((EditText) screen.findViewById(R.id.etMobileFilter)).setText("9812345678");
        screen.findViewById(R.id.btnApplyFilter).performClick();
        waitDrawn(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActionablesFragment);
        RecyclerView list = (RecyclerView) shown(screen.getSupportFragmentManager().findFragmentById(R.id.container).requireView(), R.id.rvOptyList);
        // Rows are counted only after at least one child is laid out, so the count reflects the
        // search reply and not an empty adapter.
        waitDrawn(() -> list.getChildCount() > 0);
        // The mobile 9812345678 is Rahul Mehta's direct number, as the call icon test shows, so
        // the search yields exactly his card.
        assertEquals(1, list.getAdapter().getItemCount());
        card(list, "Rahul Mehta");
    }

    @Test
    public void searchEnquiryWithNoStageFindsAnOpenEnquiry() throws Exception {
        // The new enquiry is created without any stage in its body, so the "01 Open Enquiry" card
        // found below shows the stage the server gives a fresh enquiry.
        post("/api/pv/opty/create/", "{\"contact\":{\"first_name\":\"Nisha\",\"mobile_number\":\"9800000031\"},\"vc_data\":{\"ppl\":\"Nexa Hatch\"}}");
        ManageOpportunityActivity screen = enquiries("total_pending_activities");
        // The search sets only a mobile number, leaving both date fields empty, which the date
        // checks in the previous test accept.
        optionsItem(screen, "Search Enquiry");
        ((EditText) screen.findViewById(R.id.etMobileFilter)).setText("9800000031");
        screen.findViewById(R.id.btnApplyFilter).performClick();
        waitDrawn(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActionablesFragment);
        RecyclerView list = (RecyclerView) shown(screen.getSupportFragmentManager().findFragmentById(R.id.container).requireView(), R.id.rvOptyList);
        waitDrawn(() -> list.getAdapter().getItemCount() > 0);
        card(list, "01 Open Enquiry");

        // With a date range and no stage, only the enquiries created in the range are listed.
        ManageOpportunityActivity ranged = enquiries("total_pending_activities");
        optionsItem(ranged, "Search Enquiry");
        ((EditText) ranged.findViewById(R.id.from_filter)).setText("04/06/2025");
        ((EditText) ranged.findViewById(R.id.toFilter)).setText("06/06/2025");
        // With 04/06/2025 to 06/06/2025 and no stage set, the test expects exactly one match:
        // Rahul Mehta's enquiry, not Nisha's new one.
        ranged.findViewById(R.id.btnApplyFilter).performClick();
        waitDrawn(() -> ranged.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActionablesFragment);
        RecyclerView rows = (RecyclerView) shown(ranged.getSupportFragmentManager().findFragmentById(R.id.container).requireView(), R.id.rvOptyList);
        waitDrawn(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        card(rows, "Rahul Mehta");
    }

    @Test
    public void aCardOpensTheEnquiryDetails() throws Exception {
        ManageOpportunityActivity screen = enquiries(null);
        // cardRelRoot is the clickable body of the card, and tapping it swaps the container to
        // OptyDetailFragment for OPTY-0002.
        card(list(screen), "Rahul Mehta").findViewById(R.id.cardRelRoot).performClick();
        waitDrawn(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OptyDetailFragment);
        assertEquals("Enquiry Details", screen.getSupportActionBar().getTitle().toString());
        assertEquals("OPTY-0002", textOf(screen, R.id.tvId));
        assertEquals("Rahul Mehta", textOf(screen, R.id.tvName));
        assertEquals("Walk-in", textOf(screen, R.id.tvChannelType));
        // Back from the details must pop back inside the activity instead of finishing it.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        // Driving pause, stop, restart and start by hand mimics leaving and reopening the app, and
        // the restart must start EnterPinActivity to ask for the PIN again.
        android.app.Instrumentation device = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        device.callActivityOnPause(screen);
        device.callActivityOnStop(screen);
        device.callActivityOnRestart(screen);
        device.callActivityOnStart(screen);
        started(com.peldera.pvleadmanagement.ui.mpin.EnterPinActivity.class);

        // An enquiry whose exchange vehicle list is empty opens its details too.
        com.peldera.pvleadmanagement.data.api.searchmodel.Detail noVehicle = new Gson().fromJson(
                post("/api/pv/opty/search/", "{\"opty_id\":\"OPTY-0002\"}"), OptySearchResponse.class).getDetails().get(0);
        // The Detail comes from the search reply for OPTY-0002, and replacing its exchange vehicle
        // list with an empty one checks that the details screen still fills tvId from the "data"
        // extra.
        noVehicle.EVH_VEH_DETAILS = new java.util.ArrayList<>();
        OptyDetailsActivity details = Robolectric.buildActivity(OptyDetailsActivity.class,
                new Intent(app, OptyDetailsActivity.class).putExtra("data", noVehicle)).setup().get();
        assertEquals("OPTY-0002", textOf(details, R.id.tvId));
    }

    /**
     * Opens the enquiry list and chooses Mark as Lost from the named card's popup menu; it returns
     * the dialog that holds the reason spinner.
     */
    private Dialog lostForm(String name) throws Exception {
        ManageOpportunityActivity screen = enquiries(null);
        menuItem(card(list(screen), name), "Mark as Lost");
        return dialogWith(R.id.reason_to_lost);
    }

    /**
     * Presses OK and returns the toast it raises; the reset makes the null check wait for a new
     * toast, and because a rejected form stays open, the same dialog can be submitted again.
     */
    private String okToast(Dialog form) {
        ShadowToast.reset();
        ((AlertDialog) form).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void markAsLostSendsTheReasonAndSummaryAndTheEnquiryIsClosedLost() throws Exception {
        Dialog form = lostForm("Asha Verma");
        // Asha Verma's enquiry is OPTY-0001, so the confirmation text and the later search both
        // use that id.
        pick((Spinner) form.findViewById(R.id.reason_to_lost), "Finance Rejected");
        ((EditText) form.findViewById(R.id.close_summary_edt)).setText("Loan not approved");
        ((AlertDialog) form).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog("marked as lost").contains("Enquiry OPTY-0001 marked as lost"));
        String found = post("/api/pv/opty/search/", "{\"opty_id\":\"OPTY-0001\"}");
        // Reading the enquiry back proves the server stored both the stage change to "07 Closed
        // Lost" and the close summary text.
        assertTrue(found, found.contains("\"STAGE_NAME_s\": \"07 Closed Lost\"") && found.contains("Loan not approved"));
    }

    @Test
    public void theLostFormAsksForAReasonAndForBrandAndSubBrandOfACompetitor() throws Exception {
        Dialog form = lostForm("Rahul Mehta");
        // The checks run in a fixed order: reason first, then brand once Competition is chosen,
        // then sub-brand, and each is reached only after the one before passes.
        assertEquals("Please select a reason to lost", okToast(form));
        pick((Spinner) form.findViewById(R.id.reason_to_lost), "Competition");
        assertEquals("Please select a brand", okToast(form));
        pick((Spinner) form.findViewById(R.id.lost_to_brand), "Hyundai");
        // The sub-brand spinner fills only after a brand is picked, so the wait for more than one
        // entry lets the Hyundai sub-brands load before OK is pressed.
        waitDrawn(() -> ((Spinner) form.findViewById(R.id.lost_to_sub_brand)).getCount() > 1);
        assertEquals(app.getString(R.string.sub_brand_error), okToast(form));
        // After three rejected submissions the lost form must still be showing, so no rejection
        // dismisses it.
        assertTrue(form.isShowing());
    }

    @Test
    public void qualifyingAPinkFormSendsTheGreenFormAndTheListComesBack() throws Exception {
        ManageOpportunityActivity screen = enquiries(null);
        // qualifyForm opens QualifyFragment for Vikram Singh's enquiry, OPTY-0004, which is
        // qualified here with only the customer type picked.
        QualifyFragment qualify = qualifyForm(screen, "Vikram Singh");
        pick((Spinner) qualify.requireView().findViewById(R.id.sp_customer_type), "Individual");
        qualify.requireView().findViewById(R.id.btnQualify).performClick();
        waitDrawn(() -> "Enquiry OPTY-0004 qualified".equals(ShadowToast.getTextOfLatestToast()));
        // After the qualify toast the container must go back to the enquiry list.
        waitDrawn(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActionablesFragment);
        String found = post("/api/pv/opty/search/", "{\"opty_id\":\"OPTY-0004\"}");
        // Qualifying moves the stage to "02 Open Green Form" and stores the chosen customer type
        // on the enquiry.
        assertTrue(found, found.contains("\"STAGE_NAME_s\": \"02 Open Green Form\"") && found.contains("\"CUST_TYPE_CD_s\": \"Individual\""));
    }

    @Test
    public void aBookedEnquiryIsUpdatedThroughTheYellowFormAndKeepsItsStage() throws Exception {
        ManageOpportunityActivity screen = enquiries(null);
        // For Priya Nair, Activity Log first raises a dialog of missing details that names Contact
        // Pincode, and its update_opty button opens QualifyFragment2 instead of the log.
        menuItem(card(list(screen), "Priya Nair"), "Activity Log");
        assertTrue(dialog("Some enquiry details are missing").contains("Contact Pincode"));
        tapInDialog(app.getString(R.string.update_opty));
        waitDrawn(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof QualifyFragment2);
        View form = screen.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        pick((Spinner) form.findViewById(R.id.spinnerCustomerType), "Individual");
        form.findViewById(R.id.btnAddcustomer).performClick();
        waitDrawn(() -> "Enquiry OPTY-0003 updated".equals(ShadowToast.getTextOfLatestToast()));
        String found = post("/api/pv/opty/search/", "{\"opty_id\":\"OPTY-0003\"}");
        // Updating through this form keeps the stage at "03 Open Yellow / Booked" while storing
        // the category and a vehicle application of Personal.
        assertTrue(found, found.contains("\"STAGE_NAME_s\": \"03 Open Yellow / Booked\"") && found.contains("\"CUST_CATAGORY_s\": \"Individual\"")
                && found.contains("\"X_VEH_APP_s\": \"Personal\""));
    }

    @Test
    public void anExchangeVehiclesModelsAreThoseOfTheMakePicked() throws Exception {
        ManageOpportunityActivity screen = enquiries(null);
        menuItem(card(list(screen), "Priya Nair"), "Activity Log");
        dialog("Some enquiry details are missing");
        tapInDialog(app.getString(R.string.update_opty));
        waitDrawn(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof QualifyFragment2);
        View form = screen.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        // Choosing Exchange with vehicle type SUV must narrow the make suggestions to the single
        // entry Terra SUV.
        pick((Spinner) form.findViewById(R.id.spinnerCustomerType), "Exchange");
        pick((Spinner) form.findViewById(R.id.spVehicletype), "SUV");
        AutoCompleteTextView make = form.findViewById(R.id.tvVehiclePplType);
        waitUntil(() -> make.getAdapter() != null && make.getAdapter().getCount() == 1 && "Terra SUV".equals(make.getAdapter().getItem(0)));
        // Robolectric shows no dropdown, so the item click listener is fired directly; the
        // ListView carries the make adapter, so a listener that reads position 0 through its
        // parent gets Terra SUV.
        ListView rows = new ListView(screen);
        rows.setAdapter(make.getAdapter());
        make.getOnItemClickListener().onItemClick(rows, null, 0, 0);
        AutoCompleteTextView model = form.findViewById(R.id.tvVehicleModelType);
        // The model suggestions load after the make is picked, and the first one must belong to
        // that make.
        waitUntil(() -> model.getAdapter() != null && model.getAdapter().getCount() > 0);
        assertEquals("Terra SUV ZX Diesel", model.getAdapter().getItem(0));
    }

    @Test
    public void theActivityLogListsTheEnquirysActivitiesWithTheirActionsAndOffersATestDrive() throws Exception {
        // Seeds activity ACT-4 with the action "Brochure shared", which the test then expects on
        // the single row of Vikram Singh's activity log.
        post("/api/pv/activity/create_update/", "{\"activity_id\":\"ACT-4\",\"activity_actions\":[{\"name\":\"Brochure shared\",\"row_id\":\"AA-1\"}]}");
        ManageOpportunityActivity screen = enquiries(null);
        menuItem(card(list(screen), "Vikram Singh"), "Activity Log");
        Dialog log = dialogWith(R.id.rvLog);
        assertEquals("Activity log for Vikram Singh", ((TextView) log.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView activities = log.findViewById(R.id.rvLog);
        waitDrawn(() -> activities.getChildCount() == 1);
        assertTrue(holds(activities.getChildAt(0), "Brochure shared"));
        // btnCreateNewT is the button that offers a new test drive from the log dialog.
        assertTrue(log.findViewById(R.id.btnCreateNewT).isShown());
    }

    /** The activity the screen started last, once it has started one. */
    private Intent startedBy(ManageOpportunityActivity screen) {
        // peek leaves the intent in the queue, so the wait does not use it up;
        // getNextStartedActivity then takes it, so the next call sees only later starts.
        waitDrawn(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theCardsIconsCallMaskedOrDirectAndMailAndShareTheEnquiry() throws Exception {
        ManageOpportunityActivity screen = enquiries(null);
        // Asha Verma's phone icon dials the masked number 1800543210 with ACTION_CALL, while Rahul
        // Mehta's dials his own mobile 9812345678.
        card(list(screen), "Asha Verma").findViewById(R.id.phoneLink).performClick();
        Intent masked = startedBy(screen);
        assertEquals(Intent.ACTION_CALL, masked.getAction());
        assertEquals("tel:1800543210", masked.getDataString());
        card(list(screen), "Rahul Mehta").findViewById(R.id.phoneLink).performClick();
        assertEquals("tel:9812345678", startedBy(screen).getDataString());
        card(list(screen), "Rahul Mehta").findViewById(R.id.mailLink).performClick();
        Intent mail = startedBy(screen);
        // The mail icon starts ACTION_SENDTO with the customer's address as the first entry of
        // EXTRA_EMAIL.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("rahul.mehta@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        card(list(screen), "Rahul Mehta").findViewById(R.id.whatsappLink).performClick();
        // The share icon starts a wrapping intent, and the share text "Opty Id OPTY-0002" sits in
        // the intent under EXTRA_INTENT.
        Intent share = startedBy(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Opty Id OPTY-0002", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Opens the actionables checklist from the named card; waiting for the second label "Offer a
     * test drive" ensures the checklist text has loaded before the caller touches it.
     */
    private Dialog actionables(ManageOpportunityActivity screen, String name) {
        card(list(screen), name).findViewById(R.id.actionable).performClick();
        Dialog checklist = dialogWith(R.id.buttonsubmit);
        waitDrawn(() -> "Offer a test drive".contentEquals(((TextView) checklist.findViewById(R.id.txt_actionable2)).getText()));
        return checklist;
    }

    @Test
    public void aTickedActionableWithItsRemarkIsSubmittedAndThenLocked() throws Exception {
        ManageOpportunityActivity screen = enquiries(null);
        // Rahul Mehta's enquiry is OPTY-0002, whose summary is read back below; only actionable 1
        // is ticked and given a remark.
        Dialog checklist = actionables(screen, "Rahul Mehta");
        ((android.widget.CheckBox) checklist.findViewById(R.id.checkbox_1)).setChecked(true);
        ((TextView) checklist.findViewById(R.id.edt_remark_1)).setText("Brochure sent by mail");
        checklist.findViewById(R.id.buttonsubmit).performClick();
        dialog("Actionables updated successfully");
        tapInDialog(app.getString(R.string.ok));
        // Pressing OK on the success dialog must also close the checklist.
        assertFalse(checklist.isShowing());
        String found = post("/api/pv/actionables/summary/", "{\"opty_id\":\"OPTY-0002\"}");
        assertTrue(found, found.contains("\"act_1_submit_status\": \"True\"") && found.contains("Brochure sent by mail"));
        // Actionable 2 was not ticked, so its submit status stays empty.
        assertTrue(found, found.contains("\"act_2_submit_status\": \"\""));
        // A new screen reloads the checklist, where the submitted item is locked and the untouched
        // one can still be ticked.
        Dialog again = actionables(enquiries(null), "Rahul Mehta");
        assertFalse(again.findViewById(R.id.checkbox_1).isEnabled());
        assertTrue(again.findViewById(R.id.checkbox_2).isEnabled());
    }

    @Test
    public void aSubmittedActionableShowsItsRemarkWhenTheChecklistOpensAgain() throws Exception {
        // Stores actionable 3 on the server with its check set to False and a remark, before the
        // checklist is first opened.
        post("/api/pv/actionables/update/", "{\"opty_id\":\"OPTY-0002\",\"actionable_3_check\":\"False\",\"act_3_remarks\":\"Customer will visit the bank first\"}");
        Dialog checklist = actionables(enquiries(null), "Rahul Mehta");
        // Even with its check set to False, a stored remark locks checkbox 3 and shows the remark
        // row with its text.
        assertFalse(checklist.findViewById(R.id.checkbox_3).isEnabled());
        assertEquals(View.VISIBLE, checklist.findViewById(R.id.llRemark3).getVisibility());
        assertEquals("Customer will visit the bank first", ((TextView) checklist.findViewById(R.id.edt_remark_3)).getText().toString());
    }

    @Test
    public void theChecklistOfAnEnquiryWhoseFinalStatusIsFalseCannotBeSubmitted() throws Exception {
        ManageOpportunityActivity screen = enquiries(null);
        Dialog checklist = actionables(screen, "Priya Nair");
        // Priya Nair's checklist opens with its submit button disabled.
        assertFalse(checklist.findViewById(R.id.buttonsubmit).isEnabled());
    }

    @Test
    public void checkEddShowsTheOrdersDeliveryDates() throws Exception {
        ManageOpportunityActivity screen = enquiries(null);
        // Check EDD opens a dialog whose fields fill from the order reply; waiting on the sale
        // order number ensures the reply has arrived before the other fields are read.
        menuItem(card(list(screen), "Rahul Mehta"), "Check EDD");
        Dialog edd = dialogWith(R.id.tv_edb_min_val);
        waitDrawn(() -> "SO00002".contentEquals(((TextView) edd.findViewById(R.id.tv_sale_order_no_Val)).getText()));
        assertEquals("UQ00002", ((TextView) edd.findViewById(R.id.tvUqidVal)).getText().toString());
        // The earliest delivery date shows as 01/07/2025 and the latest as 20/08/2025, both in
        // dd/MM/yyyy.
        assertEquals("01/07/2025", ((TextView) edd.findViewById(R.id.tv_edb_min_val)).getText().toString());
        assertEquals("20/08/2025", ((TextView) edd.findViewById(R.id.tv_erdd_max_val)).getText().toString());
    }

    /** A Booking (MTD) list as its dashboard card opens it, once it shows its one enquiry. */
    private BookingFragment bookingList(int title) throws Exception {
        // The booking lists use signedIn("reg_done") and not enquiries, and the "title" extra,
        // taken from a string resource, chooses which list BookingFragment loads.
        signedIn("reg_done");
        BookingFragment bookings = Robolectric.buildActivity(BookingFragment.class,
                new Intent(app, BookingFragment.class).putExtra("title", app.getString(title))).setup().get();
        RecyclerView rows = (RecyclerView) shown(bookings.getWindow().getDecorView(), R.id.bookingRecyclerView);
        waitDrawn(() -> rows.getChildCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        return bookings;
    }

    @Test
    public void theMonthsBookingsListTheBookedEnquiryAndARowOpensItsDetails() throws Exception {
        BookingFragment bookings = bookingList(R.string.yf_mtd);
        tap(bookings, "Priya Nair");
        // Tapping a row starts OptyDetailsActivity, and that same started intent is used to build
        // the details screen checked below.
        Intent details = shadowOf(bookings).getNextStartedActivity();
        OptyDetailsActivity screen = Robolectric.buildActivity(OptyDetailsActivity.class, details).setup().get();
        assertEquals("OPTY-0003", textOf(screen, R.id.tvId));
        assertEquals("Priya Nair", textOf(screen, R.id.tvName));
    }

    @Test
    public void theMonthsGreenFormsListTheGreenFormEnquiry() throws Exception {
        // bookingList already asserts exactly one row, and tap must find Rahul Mehta on the green
        // form list.
        tap(bookingList(R.string.booking_gf), "Rahul Mehta");
    }

    @Test
    public void aRetailChecklistWhoseSummaryFailsSaysSoAndLeavesNoSpinnerBehind() throws Exception {
        // The retail list uses the retail_mtd title and, with no invoiced enquiry on the server,
        // first shows noDataText.
        signedIn("reg_done");
        BookingFragment retail = Robolectric.buildActivity(BookingFragment.class,
                new Intent(app, BookingFragment.class).putExtra("title", app.getString(R.string.retail_mtd))).setup().get();
        waitDrawn(() -> shown(retail.getWindow().getDecorView(), R.id.noDataText) != null);
        // The stand-in holds no invoiced enquiry: the list gets one row as the search answers it.
        retail.retailBookingAdapter.addResults(new Gson().fromJson(
                post("/api/pv/opty/search/", "{\"opty_id\":\"OPTY-0002\"}"), OptySearchResponse.class).getDetails());
        // The row added from the OPTY-0002 search reply must be laid out before its actionable
        // icon can be clicked.
        RecyclerView rows = (RecyclerView) shown(retail.getWindow().getDecorView(), R.id.bookingRecyclerView);
        waitDrawn(() -> rows.getChildCount() > 0);
        // The /stub/home/ fail list makes the actionables summary endpoint fail, and finally
        // clears the list so later requests see it working even if an assertion fails.
        post("/stub/home/", "{\"fail\":[\"/api/pv/actionables/summary/\"]}");
        try {
            rows.getChildAt(0).findViewById(R.id.actionable).performClick();
            // The checklist dialog is captured right after the click, before the error dialog
            // appears over it.
            Dialog checklist = ShadowDialog.getLatestDialog();
            dialog("Internal server error");
            tapInDialog(app.getString(R.string.ok));
            assertFalse(checklist.isShowing());
            // After OK on the error, both the checklist and the shared progress dialog must be
            // gone.
            assertFalse(AppUtils.instance.getProgressDialog().isShowing());
        } finally {
            post("/stub/home/", "{\"fail\":[]}");
        }
    }

    @Test
    public void orderDetailsAreAskedForAndViewFeedbackOpensTheEnquirysTestDriveFeedback() throws Exception {
        ManageOpportunityActivity screen = enquiries(null);
        // Clearing the logged requests means the check below can only match a call made by Order
        // Details.
        SERVER.clearRequests();
        menuItem(card(list(screen), "Priya Nair"), "Order Details");
        // Order Details is checked only by its request reaching /api/pv/order/details/.
        waitUntil(() -> SERVER.requests().toString().contains("/api/pv/order/details/"));
        menuItem(card(list(screen), "Priya Nair"), "View Feedback");
        Intent feedback = startedBy(screen);
        assertEquals(TDFeedbackViewActivity.class.getName(), feedback.getComponent().getClassName());
        // View Feedback starts TDFeedbackViewActivity with the enquiry id in the "opty_id" extra.
        assertEquals("OPTY-0003", feedback.getStringExtra("opty_id"));
    }

    /** The showing dialog that holds the view id, the latest first (the card's own consent prompt may come after it). */
    private static Dialog showingWith(int id) {
        // The shown list also keeps dismissed dialogs, so isShowing is tested along with the view
        // id; it returns null when no showing dialog holds the id.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    @Test
    public void consentIsCapturedWithTheSixDigitOtpBeforeItRunsOutAndThenTheCustomerHashIsMade() throws Exception {
        ManageOpportunityActivity screen = enquiries(null);
        menuItem(card(list(screen), "Rahul Mehta"), "Consent/Customer Hash");
        // Get OTP becomes enabled once the consent status has loaded, and Validate stays disabled
        // until an OTP has been asked for.
        waitDrawn(() -> showingWith(R.id.btnGetOtp) != null && showingWith(R.id.btnGetOtp).findViewById(R.id.btnGetOtp).isEnabled());
        Dialog consent = showingWith(R.id.btnGetOtp);
        assertFalse(consent.findViewById(R.id.btnValidateOtp).isEnabled());
        consent.findViewById(R.id.btnGetOtp).performClick();
        waitDrawn(() -> showingWith(R.id.okButton) != null);
        // Get OTP opens a notice naming the mobile the OTP went to, and its OK button enables
        // Validate in the consent dialog.
        assertEquals("OTP sent to 9812345678", ((TextView) showingWith(R.id.okButton).findViewById(R.id.otpText)).getText().toString());
        showingWith(R.id.okButton).findViewById(R.id.okButton).performClick();
        waitDrawn(() -> consent.findViewById(R.id.btnValidateOtp).isEnabled());
        consent.findViewById(R.id.btnValidateOtp).performClick();
        waitDrawn(() -> showingWith(R.id.mpinlf) != null);
        Dialog otp = showingWith(R.id.mpinlf);
        TextView countdown = otp.findViewById(R.id.countdownTextView);
        // The countdown text has a leading space and must match " 00:00" to " 02:59", so under
        // three minutes remain on the OTP.
        waitDrawn(() -> countdown.getText().toString().matches(" 0[0-2]:[0-5]\\d"));
        ((EditText) otp.findViewById(R.id.mpinlf)).setText("48291");
        // Five digits leave Validate disabled; the next step shows that six enable it.
        assertFalse(otp.findViewById(R.id.btnValidateOtp).isEnabled());
        ((EditText) otp.findViewById(R.id.mpinlf)).setText("482915");
        otp.findViewById(R.id.btnValidateOtp).performClick();
        waitDrawn(() -> showingWith(R.id.btnConfirmOtp) != null);
        showingWith(R.id.btnConfirmOtp).findViewById(R.id.btnConfirmOtp).performClick();
        // Confirming the valid OTP closes both the consent and the OTP dialogs.
        assertFalse(consent.isShowing() || otp.isShowing());

        menuItem(card(list(screen), "Rahul Mehta"), "Consent/Customer Hash");
        // On the same card, the consent menu now shows the Generate Hash button, which waits until
        // it is enabled.
        waitDrawn(() -> showingWith(R.id.btnGenerateHash) != null && showingWith(R.id.btnGenerateHash).findViewById(R.id.btnGenerateHash).isEnabled());
        showingWith(R.id.btnGenerateHash).findViewById(R.id.btnGenerateHash).performClick();
        waitDrawn(() -> showingWith(R.id.btnConfirmOtp) != null);
        String hash = ((TextView) showingWith(R.id.btnConfirmOtp).findViewById(R.id.otpText)).getText().toString();
        // The hash shown is 16 uppercase hex digits after "Customer hash ", whose 14 characters
        // substring(14) strips before the hash is looked up in the server's consent record.
        assertTrue(hash, hash.matches("Customer hash [0-9A-F]{16}"));
        String status = post("/api/pv/customer-consent/", "{\"contact_id\":\"CON-0002\"}");
        // The server's record for contact CON-0002 must show consent_done and hold the same hash
        // as the dialog.
        assertTrue(status, status.contains("\"customer_consent\": \"consent_done\"") && status.contains(hash.substring(14)));

        // Another card's consent answer comes before its menu: OK asks consent for that card.
        OptyListAdapter3 cards = (OptyListAdapter3) list(screen).getAdapter();
        // Selecting Asha Verma's card and then feeding showConsentStatus an empty response by hand
        // mimics a consent reply that comes before the card's menu.
        card(list(screen), "Asha Verma").findViewById(R.id.txtSelect).performClick();
        cards.showConsentStatus(new CustConsentResponse());
        // OK on that prompt, rather than Skip, must open the consent dialog for the selected
        // customer.
        showingWith(R.id.btnSkip).findViewById(R.id.btnOk).performClick();
        Dialog asked = showingWith(R.id.customer_name_cc);
        assertEquals("Asha Verma", ((TextView) asked.findViewById(R.id.customer_name_cc)).getText().toString());
        // The test ends only after the OTP button is enabled and the progress dialog has gone, so
        // the consent load for Asha Verma has finished.
        waitDrawn(() -> asked.findViewById(R.id.btnGetOtp).isEnabled() && !AppUtils.instance.getProgressDialog().isShowing());
    }
}
