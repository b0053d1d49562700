/*
 * Drives the test-drive screens under Robolectric with the helpers of ActivityTestSupport. It
 * covers the activity update form with its OTP dialog flow and location check, the feedback view,
 * the feedback search and the slot-booking screen. Screens are built from the intents and extras
 * the app itself uses. An activity the app starts is read back with started() and then built in
 * its turn, so each step sees the extras the previous screen really passed.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.missed_activity.Doc;
import com.peldera.pvleadmanagement.data.api.search_activity.Detail;
import com.peldera.pvleadmanagement.ui.activities.ActivitiesActivity;
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity;
import com.peldera.pvleadmanagement.ui.tdSearchFeedback.activity.SearchFeedbackActivity;
import com.peldera.pvleadmanagement.ui.tdSlotBooking.activity.TDSlotActivity;
import com.peldera.pvleadmanagement.ui.tdfeedback.TDFeedbackViewActivity;
import com.peldera.pvleadmanagement.ui.update_activity.CreateActivityActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CreateTdSlotBookingFragment;
import unnamed.UpdateTestDriveFragment;

/** Test drives: the outcome with the customer's OTP, feedback view and search, and slot booking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp-xhdpi")
public class TestDriveTest extends ActivityTestSupport {

    /** The missed test drive of Priya Nair, opened for its update as the missed list opens it. */
    private Activity missedTestDriveForm() {
        // The list is opened with the missed follow-up URL as its "url" extra, which makes it show
        // the missed list.
        Intent missed = new Intent(app, ActivitiesActivity.class).putExtra("url", app.getString(R.string.missed_follow_up));
        ActivitiesActivity list = Robolectric.buildActivity(ActivitiesActivity.class, missed).setup().get();
        ((View) text(list, "Priya Nair").getParent()).findViewById(R.id.leadClassificationImg).performClick();
        dialog(app.getString(R.string.alert_message_testdrive));
        tapInDialog("Yes");
        // Builds the update form from the intent the confirmation started, so the form gets the
        // row's extras as the list passes them.
        return Robolectric.buildActivity(CreateActivityActivity.class, started(CreateActivityActivity.class)).setup().get();
    }

    private void enterOtp(String code) {
        // Types the code into the PIN field of whichever dialog is on top, then confirms it.
        type(ShadowDialog.getLatestDialog().findViewById(R.id.mpinlf), code);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirmOtp).performClick();
    }

    /**
     * Done without feedback is refused with the mandatory-fields toast. Once feedback and Call
     * back are chosen, Submit opens the OTP dialog with the phone number masked down to its last
     * four digits. A wrong code shows otpFail, and the second code leads to the success message. A
     * backend search for ACT-TD-2 must then return the row with status Done.
     */
    @Test
    public void doneTestDriveAsksTheCustomersOtpThenSaves() throws Exception {
        Activity form = missedTestDriveForm();
        tap(form, "Done");
        tap(form, "Submit");
        assertEquals(app.getString(R.string.fill_mandetory_fields), ShadowToast.getTextOfLatestToast());
        type(form.findViewById(R.id.customer_feedback_test_drive), "Customer liked the ride");
        tap(form, "Call back");
        tap(form, "Submit");

        assertTrue(dialog("Enter OTP").contains("xxxxxx6701"));
        enterOtp("111111");
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.otpFail).isShown());
        enterOtp("246810");
        waitDrawn(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Activity updated successfully") != null);
        String saved = post("/api/pv/activity/search/", "{\"activity_id\":\"ACT-TD-2\"}");
        assertTrue(saved, saved.contains("\"EVT_STAT_CD_s\": \"Done\""));
    }

    /**
     * Three wrong codes in a row: the first shows otpFail, the second empties the PIN field, and
     * the third ends in the maximum-retries dialog. After that, resending, confirming and entering
     * the second-code value still saves the activity.
     */
    @Test
    public void threeWrongOtpsEndInMaximumRetriesAndAResend() throws Exception {
        ActivitiesActivity list = Robolectric.buildActivity(ActivitiesActivity.class).setup().get();
        text(list, "Anil Sharma").performClick();
        // Tapping the row started the update form; it is built from that started intent.
        Activity form = Robolectric.buildActivity(CreateActivityActivity.class, started(CreateActivityActivity.class)).setup().get();
        tap(form, "Done");
        type(form.findViewById(R.id.customer_feedback_test_drive), "Customer liked the ride");
        tap(form, "Call back");
        tap(form, "Submit");
        dialog("Enter OTP");
        enterOtp("111111");
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.otpFail).isShown());
        enterOtp("222222");
        waitUntil(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.mpinlf)).getText().length() == 0);
        enterOtp("333333");
        dialog("Maximum Retries Exceeded");

        // From then on Submit opens the invalid-code dialog directly, whose resend sends a new OTP.
        ShadowDialog.getLatestDialog().dismiss();
        tap(form, "Submit");
        dialog("Resend a new OTP");
        ShadowDialog.getLatestDialog().findViewById(R.id.resend_otp).performClick();
        dialog("OTP resent successfully");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirmOtp).performClick();
        dialog("Enter OTP");
        enterOtp("246810");
        waitDrawn(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Activity updated successfully") != null);
    }

    /**
     * A fix with 2000 m accuracy, taken 75 minutes ago (75 × 60 × 1000 = 4,500,000 ms before now),
     * goes to each UpdateTestDriveFragment on the form. The form must answer with the low-accuracy
     * dialog that has an OK button.
     */
    @Test
    public void anInaccurateFixOverAnHourOldIsRefused() {
        // As the missed list opens Priya Nair's test drive (other tests here may have saved that row).
        Doc doc = new Gson().fromJson("{\"ROW_ID\":\"ACT-TD-2\",\"OPTY_ID_s\":\"OPTY-0003\",\"TODO_CD_s\":\"Test Drive\"}", Doc.class);
        // The flag extra marks the form as opened for a missed test drive. The Doc carries the row
        // id, opportunity id and activity type.
        Intent open = new Intent(app, CreateActivityActivity.class).putExtra("data", doc).putExtra("flag", app.getString(R.string.missed_test_drive));
        FragmentActivity form = Robolectric.buildActivity(CreateActivityActivity.class, open).setup().get();
        // The fix that the fused location provider hands to the form's listener: 2 km, 75 minutes old.
        android.location.Location fix = new android.location.Location("fused");
        fix.setLatitude(28.6139);
        fix.setLongitude(77.2090);
        fix.setAccuracy(2000f);
        fix.setTime(System.currentTimeMillis() - 75 * 60 * 1000L);
        // The listener is called directly, so no location provider or permission takes part.
        form.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UpdateTestDriveFragment)
                .forEach(f -> ((UpdateTestDriveFragment) f).onLocationChanged(fix));
        assertTrue(dialog("Location accuracy is low").contains("OK"));
    }

    private Activity feedbackOf(String optyId, String fromSearch) {
        // The extra key isFromSearchFeedack is spelt as the search screen puts it (see the search
        // test's last assertions). "no" opens the view as from the test drive, and "yes" as from
        // the search.
        Intent open = new Intent(app, TDFeedbackViewActivity.class)
                .putExtra("isFromSearchFeedack", fromSearch).putExtra("opty_id", optyId);
        return Robolectric.buildActivity(TDFeedbackViewActivity.class, open).setup().get();
    }

    /**
     * For OPTY-1001 the view starts with the no-feedback message and a hidden list, and choosing
     * the type at index 1 fills and shows the list. For OPTY-0001 the same choice ends in the
     * no-feedback-found message. That message only appears after the answer arrives, hence the
     * wait.
     */
    @Test
    public void feedbackViewLoadsTheChosenTypeOrShowsNoData() {
        Activity view = feedbackOf("OPTY-1001", "no");
        Spinner type = view.findViewById(R.id.spinnerTypeFeedback);
        assertEquals(app.getString(R.string.nofeedbackdata), textOf(view, R.id.noDataView));
        assertFalse(view.findViewById(R.id.recyclerView).isShown());

        type.setSelection(1);
        text(view, "Smooth drive, liked the cabin space and the infotainment.");
        assertTrue(view.findViewById(R.id.recyclerView).isShown());

        Activity none = feedbackOf("OPTY-0001", "no");
        ((Spinner) none.findViewById(R.id.spinnerTypeFeedback)).setSelection(1);
        waitDrawn(() -> app.getString(R.string.nofeedbackdatafound).equals(((TextView) none.findViewById(R.id.noDataView)).getText().toString()));
    }

    /**
     * Submit checks in order: a feedback type first, then at least one search field, whose absence
     * gives the disclaimer toast. With the last name filled the list appears, and its View Comment
     * opens the comment dialog. A tap on the row starts the feedback view with that row's
     * opportunity id and "yes" as the search origin.
     */
    @Test
    public void searchNeedsATypeAndOneCriterionThenListsAndOpensFeedback() {
        Activity search = Robolectric.buildActivity(SearchFeedbackActivity.class).setup().get();
        search.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select feedback type", ShadowToast.getTextOfLatestToast());

        AutoCompleteTextView type = search.findViewById(R.id.localitySearch);
        type.setText("TD satisfaction feedback");
        // Setting the text alone chooses no item, so the suggestion listener is called by hand
        // with position and id 1 and no parent or view.
        type.getOnItemClickListener().onItemClick(null, null, 1, 1);
        search.findViewById(R.id.btnSubmit).performClick();
        assertEquals(app.getString(R.string.feedbackDisclaimer), ShadowToast.getTextOfLatestToast());

        type(search.findViewById(R.id.valdEtLastName), "Sharma");
        search.findViewById(R.id.btnSubmit).performClick();
        text(search, "Anil Sharma");
        tap(search, "View Comment");
        assertTrue(dialog("Comment").contains("Smooth drive"));
        ShadowDialog.getLatestDialog().dismiss();

        tap(search, "Anil Sharma");
        Intent feedback = started(TDFeedbackViewActivity.class);
        assertEquals("OPTY-1001", feedback.getStringExtra("opty_id"));
        assertEquals("yes", feedback.getStringExtra("isFromSearchFeedack"));
    }

    @Test
    public void backFromTheFeedbackSearchClosesIt() {
        SearchFeedbackActivity search = Robolectric.buildActivity(SearchFeedbackActivity.class).setup().get();
        // Back must start NavigationActivity and finish the search screen.
        search.onBackPressed();
        started(NavigationActivity.class);
        assertTrue(search.isFinishing());
    }

    private CreateTdSlotBookingFragment slotFragment(FragmentActivity screen) {
        // The fragment may not be attached yet when setup() returns, so the lookup waits for it.
        waitDrawn(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CreateTdSlotBookingFragment));
        return (CreateTdSlotBookingFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CreateTdSlotBookingFragment).findFirst().get();
    }

    private TDSlotActivity slotScreen() {
        Detail detail = new Gson().fromJson("{\"ROW_ID\":\"ACT-TD-1\",\"OPTY_ID_s\":\"OPTY-1001\",\"PPL_NAME_s\":\"Urban SUV\"}", Detail.class);
        // As UpdateTestDriveFragment.openTdSlotActivity starts it: the activity's detail as "data".
        Intent open = new Intent(app, TDSlotActivity.class).putExtra("data", detail);
        return Robolectric.buildActivity(TDSlotActivity.class, open).setup().get();
    }

    /**
     * Probes the calendar's selectable window at its edges. Yesterday and sixteen days on are
     * refused; today, day 14 and day 15 are accepted.
     */
    @Test
    public void slotDatesRunFromTodayThroughFifteenDays() {
        CreateTdSlotBookingFragment fragment = slotFragment(slotScreen());
        java.time.LocalDate today = java.time.LocalDate.now();
        int[] offsets = {-1, 0, 14, 15, 16};
        boolean[] expected = {false, true, true, true, false};
        for (int i = 0; i < offsets.length; i++) {
            java.time.LocalDate day = today.plusDays(offsets[i]);
            // LocalDate months run 1 to 12 and the value passed is one less, so a day in June (6)
            // goes in as month 5. The message names the offset that failed.
            assertEquals("today + " + offsets[i], expected[i],
                    fragment.isDateSelectable(CalendarDay.from(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth())));
        }
    }

    /**
     * Submit without a slot must give the select-slot toast. After the morning tab and the 09:00
     * slot are chosen, Submit opens a confirmation. Proceed must then send exactly one
     * refresh_with_slot_date broadcast whose selected_date holds T09:00:00, and finish the screen.
     */
    @Test
    public void bookingASlotConfirmsItAndBroadcastsItsTime() {
        TDSlotActivity screen = slotScreen();
        slotFragment(screen);
        List<Intent> sent = new ArrayList<>();
        // The receiver collects every refresh_with_slot_date broadcast. It is registered with an
        // explicit export flag, which recent Android versions require for runtime receivers.
        screen.registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new android.content.IntentFilter("refresh_with_slot_date"), Context.RECEIVER_EXPORTED);

        screen.findViewById(R.id.buttonSelect).performClick();
        assertEquals("Please select slot", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.sl_morning).performClick();
        View slot = text(screen, "09:00 AM - 09:30 AM");
        // The slot's label is a TextView inside its row and the click handling sits on an
        // ancestor, so the loop climbs to the first clickable one.
        while (!slot.isClickable()) {
            slot = (View) slot.getParent();
        }
        slot.performClick();
        screen.findViewById(R.id.btnSubmit).performClick();
        Activity shown = screen;
        // The confirmation does not appear at once, so the wait checks both that a dialog exists
        // and that it is the one holding proceedButton.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.proceedButton) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.proceedButton).performClick();
        // Drains the main looper so the broadcast reaches the receiver before sent is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
        assertNotNull(sent.get(0).getStringExtra("selected_date"));
        assertTrue(sent.get(0).getStringExtra("selected_date"), sent.get(0).getStringExtra("selected_date").contains("T09:00:00"));
        assertTrue(shown.isFinishing());
    }
}
