/*
 * Exercises the dashboard fragment inside the navigation home screen: its count cards,
 * pull-to-refresh, the lists its cards open, its fallback when count requests fail, and the
 * version handling that follows the bookings load. Tests change the server's answers by posting to
 * its stub endpoints, and the tests that do so restore them in a finally block so later tests see
 * the default answers. A version response either arrives through the auth endpoint or is built
 * with Gson and handed straight to the fragment's handler.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.AppVersion.ApiVersionResponseApi;
import com.peldera.pvleadmanagement.ui.activities.ActivitiesActivity;
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity;
import com.peldera.pvleadmanagement.ui.opportunity.ManageOpportunityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import unnamed.AppPrefs;
import unnamed.DashboardFragment;

/** The dashboard's cards, their refresh and lists, and the version check after the bookings. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest extends HomeTestSupport {

    @Test
    public void cardsShowTheCountsRefreshOnPullAndOpenTheirLists() throws Exception {
        signedIn("reg_done");
        NavigationActivity home = home().get();
        // The retail card shows its actual and target values in separate views; here the target
        // view reads "/8".
        assertEquals("/8", textOf(home, R.id.tvRetailTarget));
        assertTrue(textOf(home, R.id.tvTotalAlert).matches("\\d+"));
        assertTrue(textOf(home, R.id.tvMissedCount).matches("\\d+"));

        // Clearing the log first means the bookings request waited for below can only come from
        // the refresh.
        SERVER.clearRequests();
        ((SwipeRefreshLayout) shown(home.getWindow().getDecorView(), R.id.swipeRefresh)).setRefreshing(true);
        DashboardFragment dashboard = (DashboardFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        dashboard.onRefresh();
        waitUntil(() -> SERVER.requests().stream().anyMatch(r -> r.startsWith("GET /api/pv/dashboard/bookings/")));

        shown(home.getWindow().getDecorView(), R.id.totalAlertLayout).performClick();
        assertEquals("total_alert_activity_created", started(ManageOpportunityActivity.class).getStringExtra("screen"));
        View missed = shown(home.getWindow().getDecorView(), R.id.tvMissedCount);
        // The count text has no listener of its own, so the walk climbs to the first ancestor that
        // has one, the card holding the click handler.
        while (!missed.hasOnClickListeners()) {
            missed = (View) missed.getParent();
        }
        missed.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Missed_Follow_up", started(ActivitiesActivity.class).getStringExtra("url"));
    }

    @Test
    public void theLiveGreenFormCardIsGatedUntilRegistration() throws Exception {
        signedIn("reg_not_done");
        NavigationActivity home = home().get();
        View green = shown(home.getWindow().getDecorView(), R.id.tvLiveGreenCount);
        while (!green.hasOnClickListeners()) {
            green = (View) green.getParent();
        }
        green.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog("Access Disabled").contains(app.getString(R.string.access_disabled_error)));
        // Drains every started intent and checks that none opens the live green form, so the gate
        // must block the form and not open it behind the dialog.
        for (android.content.Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertTrue(i.getComponent() == null
                    || !i.getComponent().getClassName().equals(com.peldera.pvleadmanagement.ui.live_green_form.LiveGreenFormActivity.class.getName()));
        }
    }

    @Test
    public void aReturnHomeKeepsOneDashboard() throws Exception {
        signedIn("reg_done");
        ActivityController<NavigationActivity> home = home();
        // Pausing and resuming must not add a second dashboard fragment.
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DashboardFragment).count());
    }

    @Test
    public void cardsWhoseCountFailsShowADash() throws Exception {
        signedIn("reg_done");
        // Every count endpoint is made to fail, so each card has to fall back to "-".
        post("/stub/home/", "{\"fail\":[\"/api/pv/dashboard/bookings/\",\"/api/pv/dashboard/retail/\",\"/api/pv/dashboard/green-form/count/\","
                + "\"/api/pv/dashboard/missed-activities/\",\"/api/pv/dashboard/live-green-form/\",\"/api/pv/dashboard/live-yellow-form/\","
                + "\"/api/pv/dashboard/today-activities/\"]}");
        try {
            NavigationActivity home = home().get();
            // Waits until two of the failing cards show the dash before reading the others.
            waitUntil(() -> "-".equals(textOf(home, R.id.tvLiveYellowCount)) && "-".equals(textOf(home, R.id.tvMissedCount)));
            assertEquals("-/-", textOf(home, R.id.tvRetailActual) + textOf(home, R.id.tvRetailTarget));
            assertEquals("-/-", textOf(home, R.id.tvGfActual) + textOf(home, R.id.tvGfTarget));
            assertEquals("-", textOf(home, R.id.tvLiveGreenCount));
            // The today card formats both of its numbers into one string, so both come out as
            // dashes.
            assertEquals(String.format(app.getString(R.string.todays_activity_dashboard), "-", "-"), textOf(home, R.id.tvTodaysActivity));
        } finally {
            post("/stub/home/", "{\"fail\":[]}");
        }
    }

    @Test
    public void eachReturnHomeKeepsOneUpdateDialogThatLaterCloses() throws Exception {
        signedIn("reg_done");
        // The auth endpoint now reports 116, which counts as newer than the installed version
        // while 115 does not, as the last test shows.
        post("/stub/auth/", "{\"latest_ver_code\":\"116\"}");
        try {
            SERVER.clearRequests();
            NavigationActivity home = home().get();
            dialog(app.getString(R.string.update_app));
            // Each return to the dashboard issues one bookings request, so this count tells when
            // both returns below have loaded.
            Supplier<Long> bookings = () -> SERVER.requests().stream().filter(r -> r.startsWith("GET /api/pv/dashboard/bookings/")).count();
            long before = bookings.get();
            for (int i = 0; i < 2; i++) {
                home.findViewById(R.id.navigation_performance).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                home.findViewById(R.id.navigation_dashboard).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            waitUntil(() -> bookings.get() == before + 2);
            // After both loads, a two-second wall-clock pause gives any late version response time
            // to open another dialog before the count is taken.
            long settled = System.currentTimeMillis() + 2000;
            waitUntil(() -> System.currentTimeMillis() > settled);
            // An update dialog is recognised by its negative button reading update_later.
            Supplier<List<Dialog>> updates = () -> ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d.isShowing() && d instanceof AlertDialog
                            && ((AlertDialog) d).getButton(Dialog.BUTTON_NEGATIVE) != null
                            && app.getString(R.string.update_later).equals(((AlertDialog) d).getButton(Dialog.BUTTON_NEGATIVE).getText().toString()))
                    .collect(Collectors.toList());
            // The first open plus two returns must leave a single update dialog, not one per load.
            assertEquals(1, updates.get().size());
            ((AlertDialog) updates.get().get(0)).getButton(Dialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, updates.get().size());
        } finally {
            // Dismisses whatever is still open and sets the version back to 115 so no later test
            // starts with an update dialog.
            ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
            post("/stub/auth/", "{\"latest_ver_code\":\"115\"}");
        }
    }

    /**
     * Builds a response with one entry; the code and the two flags decide between the update
     * dialog and the message, and key identifies the message for the once-per-key rule.
     */
    private static ApiVersionResponseApi version(String code, boolean force, boolean recommended, String key) {
        return new Gson().fromJson("{\"success\":true,\"data\":[{\"latest_ver_code\":\"" + code + "\",\"is_force_update\":" + force
                + ",\"is_recommended_update\":" + recommended + ",\"app_redirect_url\":\"https://store.example/app\","
                + "\"app_info_attrib_1\":true,\"app_info_extra_info\":{\"message_key\":\"" + key
                + "\",\"message_value\":\"Month end: close your bookings\"}}]}", ApiVersionResponseApi.class);
    }

    @Test
    public void newerVersionOpensTheUpdateDialogElseTheMessageShowsOncePerKey() throws Exception {
        signedIn("reg_done");
        NavigationActivity home = home().get();
        textOf(home, R.id.tvBookingYfActual);
        DashboardFragment dashboard = (DashboardFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);

        // Version 116 with a recommended, non-forced update opens the update dialog that offers
        // "later".
        dashboard.onVersionResponse(version("116", false, true, "m1"));
        String update = dialog(app.getString(R.string.update_app));
        assertTrue(update.contains(app.getString(R.string.update_later)));
        ShadowDialog.getLatestDialog().dismiss();

        // With the installed version there is no update dialog, so the message value is shown
        // instead.
        dashboard.onVersionResponse(version("115", false, false, "m1"));
        dialog("Month end: close your bookings");
        tapInDialog(app.getString(R.string.alert_ok));
        // Tapping OK stores the message key under ghost_key.
        assertEquals("m1", new AppPrefs(app).getString("ghost_key"));
        Dialog seen = ShadowDialog.getLatestDialog();
        dashboard.onVersionResponse(version("115", false, false, "m1"));
        shadowOf(Looper.getMainLooper()).idle();
        // A repeat of the same key opens nothing new: the latest dialog is still the one already
        // closed.
        assertTrue(ShadowDialog.getLatestDialog() == seen && !seen.isShowing());
    }
}
