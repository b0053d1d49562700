/*
 * Robolectric tests drive the activity screens against the backend at the api.host property,
 * signed in with location granted by the inherited @Before. The covered screens are today's list,
 * the missed tab, the follow-up update form and the calendar tab. They check row counts, the
 * dialogs and screens a row tap leads to, and what the server stored after a submit. Two tests
 * call ActivityPresenter directly, reading its answers through a proxy callback. SERVER is shared
 * by every test in the class, so data one test posts stays for the rest. For that reason the
 * paging test seeds its 2001 activities on a server of its own.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.data.api.missed_activity.Doc;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ChipDetail;
import com.peldera.pvleadmanagement.ui.activities.ActivitiesActivity;
import com.peldera.pvleadmanagement.ui.update_activity.CreateActivityActivity;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityCallback;
import unnamed.ActivityPresenter;

import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/** A DSE's activities: today's list, the missed list, the follow-up update, and the chip and date rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp-xhdpi")
public class ActivityTest extends ActivityTestSupport {

    @Test
    public void todaysListCountsTheDayAndOpensTheUpdateOrTheEnquiryCheck() throws Exception {
        // With no "url" extra the screen loads today's list, and each total is shown as "/N": six
        // activities in all, three follow-ups and one test drive in the seeded data.
        ActivitiesActivity list = Robolectric.buildActivity(ActivitiesActivity.class).setup().get();
        assertEquals("/6", textOf(list, R.id.totalCountText));
        assertEquals("/3", textOf(list, R.id.followUpTotalText));
        assertEquals("/1", textOf(list, R.id.testDriveTotalText));

        // A tap on this row asks for the customer category in a dialog instead of starting the
        // update screen.
        text(list, "Sunita Rao").performClick();
        assertTrue(dialog("Customer Category").contains("Update Enquiry"));

        // Closes the category dialog before the second row is tapped.
        ShadowDialog.getLatestDialog().dismiss();
        text(list, "Meena Iyer").performClick();
        // started() also finds an intent drained earlier in the test, since AuthTestSupport keeps
        // every started intent. The tapped row's Doc travels as the "data" extra.
        Doc doc = (Doc) started(CreateActivityActivity.class).getSerializableExtra("data");
        assertEquals("ACT-2", doc.getROW_ID());
        assertEquals("Reminder", doc.getTODO_CD_s());
    }

    @Test
    public void todaysListLoadsPageAfterPageAsItIsScrolled() throws Exception {
        StandInServer own = new StandInServer(); // of the test's own: its day of 2001 activities stays out of the other tests
        // before() and after() bracket the own server's life, and the finally block below runs
        // after() even when an assertion fails.
        own.before();
        try {
            // Signs in again so the stored user and the device registration come from the server
            // now reached through api.host.
            signedIn("reg_done");
            // next_planned_date is sent as MM/dd/yyyy plus a time, so every posted activity falls
            // due today.
            String today = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
            // i runs from 6 to 2000, which is 1995 posts. Added to the 6 seeded activities that
            // makes 2001, the total the header must show.
            for (int i = 6; i < 2001; i++) { // the 6 seeded, and a next one of ACT-1 each till more than two pages of 1000
                post("/api/pv/activity/create_update/", "{\"activity_id\":\"ACT-1\",\"next_planned_date\":\"" + today + " 10:00:00\"}");
            }
            ActivitiesActivity list = Robolectric.buildActivity(ActivitiesActivity.class).setup().get();
            assertEquals("/2001", textOf(list, R.id.totalCountText));
            RecyclerView rows = list.findViewById(R.id.activityList);
            // Each round scrolls to the last loaded row so the list asks for the next page. It
            // stops once the adapter holds all 2001 rows: two pages of 1000 and a third of 1.
            waitDrawn(() -> {
                rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
                return rows.getAdapter().getItemCount() == 2001;
            });
        } finally {
            own.after();
            // Points api.host back at the class-wide SERVER, so the tests that follow do not reach
            // the closed own server.
            System.setProperty("api.host", SERVER.url(""));
        }
    }

    @Test
    public void missedTabListsPastOpenActivities() throws Exception {
        // The missed tab is the same screen, chosen by passing the missed_follow_up string as the
        // "url" extra.
        Intent missed = new Intent(app, ActivitiesActivity.class).putExtra("url", app.getString(R.string.missed_follow_up));
        ActivitiesActivity list = Robolectric.buildActivity(ActivitiesActivity.class, missed).setup().get();
        text(list, "Kavya Pillai");
        // The name's parent is the row layout that also holds the actionable and classification
        // buttons used below.
        View firstRow = (View) text(list, "Priya Nair").getParent();

        firstRow.findViewById(R.id.actionable).performClick();
        assertTrue(dialogWith(R.id.txt_actionable1).isShowing());
        // The actionable texts arrive from the network after the dialog opens, so the test waits
        // for a non-empty first line before comparing it.
        waitUntil(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_actionable1)).getText().length() > 0);
        assertEquals("Share the brochure", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_actionable1)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // On a missed row the classification icon asks to confirm a test drive. "Yes" opens the
        // update screen with the missed_test_drive flag and the row's test-drive Doc.
        firstRow.findViewById(R.id.leadClassificationImg).performClick();
        dialog(app.getString(R.string.alert_message_testdrive));
        tapInDialog("Yes");
        Intent update = started(CreateActivityActivity.class);
        assertEquals(app.getString(R.string.missed_test_drive), update.getStringExtra("flag"));
        assertEquals("ACT-TD-2", ((Doc) update.getSerializableExtra("data")).getROW_ID());
    }

    @Test
    public void missedActionablesShowASubmittedRowAsSubmitted() throws Exception {
        // Records a remark for the first actionable of the opportunity before the screen loads, so
        // the dialog reads a row that has already been submitted.
        post("/api/pv/actionables/update/", "{\"opty_id\":\"OPTY-0003\",\"actionable_1_check\":\"False\",\"act_1_remarks\":\"Brochure sent by mail\"}");
        Intent missed = new Intent(app, ActivitiesActivity.class).putExtra("url", app.getString(R.string.missed_follow_up));
        ActivitiesActivity list = Robolectric.buildActivity(ActivitiesActivity.class, missed).setup().get();
        ((View) text(list, "Priya Nair").getParent()).findViewById(R.id.actionable).performClick();
        Dialog actionables = dialogWith(R.id.txt_actionable1);
        waitUntil(() -> ((TextView) actionables.findViewById(R.id.txt_actionable1)).getText().length() > 0);
        // A submitted actionable is shown checked, with its remark layout visible and filled from
        // the server.
        assertTrue(((CheckBox) actionables.findViewById(R.id.checkbox_1)).isChecked());
        assertEquals(View.VISIBLE, actionables.findViewById(R.id.llRemark1).getVisibility());
        assertEquals("Brochure sent by mail", ((TextView) actionables.findViewById(R.id.edt_remark_1)).getText().toString());
    }

    @Test
    public void followUpUpdateChecksTheFormThenSavesAndShowsTheServersMessage() throws Exception {
        Intent open = openTodaysRow("Ravi Kumar");
        // Building the form with the list's intent hands it the tapped row's Doc, as starting it
        // from the list would.
        Activity form = Robolectric.buildActivity(CreateActivityActivity.class, open).setup().get();
        text(form, "Call back");
        // Submitting before a mode is picked is refused locally with the select_act_mode toast.
        tap(form, "Submit");
        assertEquals(app.getString(R.string.select_act_mode), ShadowToast.getTextOfLatestToast());

        // Picks the mode, the status, a note, the next date in dd/MM/yyyy hh:mm:ss a form and one
        // action chip. Together these make a form the server accepts.
        tap(form, "Call");
        tap(form, "Done");
        type(form.findViewById(R.id.et_add_note), "Customer asked for the on-road price");
        type(form.findViewById(R.id.next_planned_date_time), "20/12/2030 11:00:00 AM");
        tap(form, "Call back");
        tap(form, "Submit");
        // The success dialog comes from the server's answer, so the test keeps the clock running
        // until a showing dialog holds that text.
        waitDrawn(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Activity updated successfully") != null);
        // Reads the activity back from the server to prove the status and the action were stored,
        // not just shown.
        String saved = post("/api/pv/activity/search/", "{\"activity_id\":\"ACT-1\"}");
        assertTrue(saved, saved.contains("\"EVT_STAT_CD_s\": \"Done\"") && saved.contains("\"activity_action\": \"Call back\""));

        // Sent again, the done activity is refused with code 321, whose message the form shows in a dialog.
        ShadowDialog.getLatestDialog().dismiss();
        tap(form, "Submit");
        // dialog() waits for a dialog containing "already done" and then returns all its texts,
        // which must include the OK button.
        assertTrue(dialog("already done").contains("OK"));
    }

    /** The view's answers to the presenter, of which the rules tests read the lead category. */
    private static ActivityCallback categoryInto(String[] category) {
        // Every call on the proxy returns null. Only populateClassifications has an effect: it
        // stores its first argument in category[0], which the test reads right after each
        // computeTemperature call.
        return (ActivityCallback) Proxy.newProxyInstance(ActivityCallback.class.getClassLoader(),
                new Class<?>[]{ActivityCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("populateClassifications")) {
                        category[0] = (String) args[0];
                    }
                    return null;
                });
    }

    @Test
    public void purchaseDateSetsTheTemperature() {
        ActivityPresenter presenter = new ActivityPresenter();
        String[] category = new String[1];
        presenter.attachView(categoryInto(category));
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        // Each case is {days from today, index into expected}. Up to 30 days gives HOT, 45 and 60
        // give WARM and 90 gives COLD. A date 5 days past gives the empty category.
        int[][] cases = {{0, 0}, {10, 0}, {30, 0}, {45, 1}, {60, 1}, {90, 2}, {-5, 3}};
        String[] expected = {"HOT", "WARM", "COLD", ""};
        for (int[] c : cases) {
            Calendar date = Calendar.getInstance();
            date.add(Calendar.DATE, c[0]);
            // The date is formatted dd/MM/yyyy, the form computeTemperature parses here. For
            // example, today plus 45 days yields "WARM".
            presenter.computeTemperature(day.format(date.getTime()));
            assertEquals("in " + c[0] + " days", expected[c[1]], category[0]);
        }
    }

    @Test
    public void actionChipsNeedOneAndAtMostFive() {
        ActivityPresenter presenter = new ActivityPresenter();
        // get() without setup runs no lifecycle; the screen only serves as the Context the
        // presenter reads its messages from.
        Activity screen = Robolectric.buildActivity(Activity.class).get();
        String min = app.getString(R.string.activity_action_min_select_msg);
        String max = app.getString(R.string.activity_action_max_select_msg);
        ArrayList<ChipDetail> none = new ArrayList<>();
        ArrayList<ChipDetail> one = new ArrayList<>(Collections.singletonList(new ChipDetail("Call back", "1")));
        ArrayList<ChipDetail> six = new ArrayList<>(Collections.nCopies(6, new ChipDetail("Call back", "1")));
        // Holds five entries of any kind; the presenter is only given the list, and the cases
        // below show that its size counts toward the limit.
        ArrayList<Object> fiveDone = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5));

        // Taken together, the cases count chosen chips plus the entries of the third list and
        // accept a total of 1 to 5. No chips with a null or empty list gives min. One chip plus
        // five entries is 6 and gives max. One entry with no chips is 1 and passes.
        assertEquals(min, presenter.getSelectionError(none, screen, null));
        assertEquals(min, presenter.getSelectionError(none, screen, new ArrayList<>()));
        assertEquals("", presenter.getSelectionError(one, screen, new ArrayList<>()));
        assertEquals(max, presenter.getSelectionError(six, screen, null));
        assertEquals(max, presenter.getSelectionError(one, screen, fiveDone));
        assertEquals("", presenter.getSelectionError(none, screen, new ArrayList<>(Arrays.asList(1))));
    }

    @Test
    public void calendarListsTheChosenDaysActivities() {
        NavigationActivity home = home().get();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.bottomNav))
                .setSelectedItemId(R.id.navigation_calender);
        text(home, "Ravi Kumar");
        assertTrue(withText(home.getWindow().getDecorView(), "Kavya Pillai") == null);

        MaterialCalendarView calendar = home.findViewById(R.id.calendarView);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Moves the calendar to yesterday's month, so that yesterday's cell exists even on the 1st
        // of a month.
        calendar.setCurrentDate(CalendarDay.from(yesterday));
        // The cell is found by its day number as text, for example "31" when yesterday was the
        // 31st.
        String day = String.valueOf(yesterday.get(Calendar.DAY_OF_MONTH));
        waitDrawn(() -> dayView(calendar, day) != null);
        dayView(calendar, day).performClick();
        text(home, "Kavya Pillai");
        assertTrue(withText(home.getWindow().getDecorView(), "Ravi Kumar") == null);
    }

    /** The shown day cell of the calendar's current month with this number. */
    private static View dayView(View view, String day) {
        // Cells are matched by simple class name, and only shown, enabled ones with the wanted
        // number count. This keeps cells that are hidden or not enabled with the same number from
        // matching. The search is depth-first and returns the first match.
        if (view.getClass().getSimpleName().equals("DayView") && view.isShown() && view.isEnabled()
                && ((TextView) view).getText().toString().equals(day)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = dayView(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
