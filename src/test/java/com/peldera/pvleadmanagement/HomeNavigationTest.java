/*
 * Tests the navigation home screen around the dashboard: drawer items and bottom navigation tabs,
 * the registration gate, the offline drawer, the registration status check on resume, logout, the
 * notification badge and the first-open permission chain. Helpers fake the connectivity broadcast
 * the screen builds its drawer from, find a drawer group by its header text, and tap that group
 * the way the list itself would. Server failures are switched on by posting to the home stub and
 * switched off again in finally blocks.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.peldera.pvleadmanagement.ui.checkinregistration.CheckinRegistrationActivity;
import com.peldera.pvleadmanagement.ui.cng_calculator.activities.CngCalculator;
import com.peldera.pvleadmanagement.ui.login.LoginActivity;
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity;
import com.peldera.pvleadmanagement.ui.opportunity.ManageOpportunityActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import unnamed.AppPrefs;

/** The DSE home's drawer and bottom navigation, its status check, logout, badge and permissions. */
@RunWith(RobolectricTestRunner.class)
public class HomeNavigationTest extends HomeTestSupport {

    /** The system's connectivity broadcast, on which the home screen builds its drawer list. */
    private void connectivity(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!online) {
            // Online keeps Robolectric's default active network; offline clears it before the
            // broadcast, so the screen finds no connection.
            shadowOf(manager).setActiveNetworkInfo(null);
        }
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling lets the receiver rebuild the drawer before the caller looks at it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ExpandableListView drawer(NavigationActivity home) {
        return home.findViewById(R.id.expandableListView);
    }

    private static int group(NavigationActivity home, String title) {
        ExpandableListView list = drawer(home);
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            // Each group view is built from the adapter instead of being found on screen, so
            // groups that are off screen still match; the first header equal to the title wins.
            View row = list.getExpandableListAdapter().getGroupView(i, false, null, list);
            if (title.equals(((TextView) row.findViewById(R.id.lblListHeader)).getText().toString())) {
                return i;
            }
        }
        throw new AssertionError("no drawer item " + title);
    }

    /** Opens the drawer, as a swipe or the toolbar button does, and taps its item. */
    private void tapGroup(NavigationActivity home, String title) {
        ((androidx.drawerlayout.widget.DrawerLayout) home.findViewById(R.id.drawerLayout))
                .openDrawer(androidx.core.view.GravityCompat.START, false);
        ExpandableListView list = drawer(home);
        // performItemClick takes a flat list position, which differs from the group index once a
        // group above it is expanded, so the packed group position is converted first.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group(home, title)));
        list.performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerAndBottomNavigationOpenTheirScreens() throws Exception {
        signedIn("reg_done");
        NavigationActivity home = home().get();
        // The drawer is built from the connectivity broadcast, so it is sent before any drawer
        // item is tapped.
        connectivity(true);
        tapGroup(home, "CNG Calculator");
        started(CngCalculator.class);

        home.findViewById(R.id.navigation_myopty).performClick();
        // The enquiries tab starts a separate activity titled through its extra, while the
        // calendar tab below swaps the fragment in the container.
        assertEquals("My Enquiries", started(ManageOpportunityActivity.class).getStringExtra("title"));

        home.findViewById(R.id.navigation_calender).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof unnamed.CalendarFragment);
        assertTrue(shown(home.getWindow().getDecorView(), R.id.calendarView) != null);
    }

    @Test
    public void gatedItemsShowAccessDisabledLeadingToRegistration() throws Exception {
        signedIn("reg_not_done");
        NavigationActivity home = home().get();
        // Without a finished registration, the performance tab is blocked by the dialog, and its
        // proceed button leads to registration.
        home.findViewById(R.id.navigation_performance).performClick();
        assertTrue(dialog("Access Disabled").contains(app.getString(R.string.access_disabled_error)));
        dialogWith(R.id.proceedButton).findViewById(R.id.proceedButton).performClick();
        started(CheckinRegistrationActivity.class);
    }

    @Test
    public void offlineTheDrawerHoldsTheLimitedMenu() throws Exception {
        signedIn("reg_done");
        NavigationActivity home = home().get();
        connectivity(false);
        // Offline, the drawer holds seven groups and the content container is hidden behind the
        // no-internet message.
        assertEquals(7, drawer(home).getExpandableListAdapter().getGroupCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvNoInternet).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.container).getVisibility());
    }

    @Test
    public void resumeChecksTheRegistrationStatusHourlyOrWhenForcedAndAFailureLogsOut() throws Exception {
        // An empty registration status plus the forcing flag makes the first resume ask the
        // server, which answers reg_done, and the flag is then reset to "no".
        signedIn("");
        new AppPrefs(app).setString("checkReg_status", "yes");
        ActivityController<NavigationActivity> home = home();
        waitUntil(() -> "reg_done".equals(db.getRegStatus()));
        assertEquals("no", new AppPrefs(app).getString("checkReg_status"));

        db.saveRegStatus("");
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // A resume within the hour and without the flag makes no request, so the cleared status
        // stays empty.
        assertEquals("", db.getRegStatus());
        // Advancing the main looper clock by 61 minutes passes the hourly mark, so the next resume
        // checks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        home.pause().resume();
        waitUntil(() -> "reg_done".equals(db.getRegStatus()));

        // a failed check logs the user out
        post("/stub/home/", "{\"fail\":[\"/api/digital-check-in/get/face-registration/status/\"]}");
        try {
            new AppPrefs(app).setString("checkReg_status", "yes");
            home.pause().resume();
            // With the status endpoint failing, a forced check sends the user to login, carrying
            // the user id the sign-in helper set.
            assertEquals("1234", started(LoginActivity.class).getStringExtra("user_id"));
        } finally {
            post("/stub/home/", "{\"fail\":[]}");
        }
    }

    @Test
    public void logoutUnregistersAndWipesTheUserKeepingThePin() throws Exception {
        signedIn("reg_done");
        NavigationActivity home = home().get();
        connectivity(true);
        tapGroup(home, "Logout");
        tapInDialog("OK");
        Intent login = started(LoginActivity.class);
        assertEquals("1234", login.getStringExtra("user_id"));
        // The pin survives logout while the registration status is wiped, and the home screen
        // finishes.
        assertEquals("1234", db.getPin());
        assertEquals("", db.getRegStatus());
        assertTrue(home.isFinishing());
    }

    @Test
    public void notificationBroadcastUpdatesTheBadge() throws Exception {
        signedIn("reg_done");
        NavigationActivity home = home().get();
        connectivity(true);
        View toolbar = home.findViewById(R.id.toolbar);
        // The wait covers whatever the screen does between hearing the local "Notification"
        // broadcast and showing a count on the toolbar badge.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("Notification"));
        waitUntil(() -> {
            View badge = toolbar.findViewById(R.id.txtNotificationBadge);
            return badge != null && badge.getVisibility() == View.VISIBLE;
        });
        String count = ((TextView) toolbar.findViewById(R.id.txtNotificationBadge)).getText().toString();
        assertTrue(Integer.parseInt(count) > 0);
        View row = drawer(home).getExpandableListAdapter().getGroupView(group(home, "Notification"), false, null, drawer(home));
        // The drawer's Notification row must carry the same count as the toolbar badge.
        assertEquals(count, ((TextView) row.findViewById(R.id.txtNotificationBadge)).getText().toString());
    }

    @Test
    public void firstOpenAsksForThePermissionsInOrderAndStorageStartsTheSync() throws Exception {
        signedIn("reg_done");
        ShadowSettings.setCanDrawOverlays(true);
        NavigationActivity home = home().get();
        // Dismisses the dialog shown on first open before the permission requests begin.
        tapInDialog("OK");
        String[][] order = {
                {Manifest.permission.READ_CONTACTS},
                {Manifest.permission.CALL_PHONE},
                {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO},
                {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                {Manifest.permission.POST_NOTIFICATIONS},
        };
        // Each step checks that the last request is exactly the expected set, grants it and
        // delivers the result, which must set off the next request; a wrong order fails at the
        // first mismatch.
        for (String[] asked : order) {
            ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
            assertEquals(String.join(",", asked), String.join(",", request.requestedPermissions));
            shadowOf(app).grantPermissions(asked);
            int[] granted = new int[asked.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            // as the system's answer does, the request is over before the activity hears of it
            java.lang.reflect.Field pending = android.app.Activity.class.getDeclaredField("mHasCurrentPermissionsRequest");
            pending.setAccessible(true);
            // Activity ignores a new requestPermissions call while this flag is set, and calling
            // onRequestPermissionsResult directly skips the framework path that clears it, so
            // without this line the next set would never be asked for.
            pending.setBoolean(home, false);
            home.onRequestPermissionsResult(request.requestCode, asked, granted);
            shadowOf(Looper.getMainLooper()).idle();
            if (asked[0].equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                // Granting the media permissions must start a service.
                assertTrue(shadowOf(app).getNextStartedService() != null);
            }
        }
    }
}
