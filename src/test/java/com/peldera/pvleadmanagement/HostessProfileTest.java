/*
 * Covers the hostess's drawer on SHNavigationActivity: the notification badge, the profile dialog,
 * logout and password change. The badge is compared with a count read straight from the
 * notification API. Logout runs before the password change. The change then runs on a second home
 * screen built after SH001 is stored again. A successful change must finish that screen with a
 * toast asking the user to log in again.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view.SHNavigationActivity;
import com.peldera.pvleadmanagement.ui.login.LoginActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The hostess's profile, badge, logout and password change (its own stand-in: the test changes SH001's password). */
@RunWith(RobolectricTestRunner.class)
public class HostessProfileTest extends AuthTestSupport {

    /**
     * Stores SH001 before building the screen; the test calls it again after logging out.
     */
    private SHNavigationActivity home() throws Exception {
        storeUser("SH001");
        return Robolectric.buildActivity(SHNavigationActivity.class).setup().get();
    }

    /** Opens the drawer and taps the item with the title, as a user does. */
    private void drawerItem(SHNavigationActivity home, String title) {
        ((DrawerLayout) home.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        ExpandableListView list = home.findViewById(R.id.expandableListView);
        // Each group row is inflated afresh with getGroupView and searched for the title, so the
        // item is found without laying out the list.
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getExpandableListAdapter().getGroupView(i, false, null, list).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                // The group's position is passed as both position and id, and only the first
                // matching group is clicked.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Fails the test when no group carries the title.
        throw new AssertionError("no drawer item " + title);
    }

    @Test
    public void profileBadgeLogoutAndPasswordChangeFromTheDrawer() throws Exception {
        SHNavigationActivity home = home();
        // Keeps only the digits after "total_notification_count": with one space, so a body
        // holding 3 gives "3". With no match replaceAll returns the whole body, and the badge wait
        // below cannot succeed.
        String count = post("/api/pv_notification/count/", "{}").replaceAll("(?s).*\"total_notification_count\": (\\d+).*", "$1");
        waitUntil(() -> count.equals(((TextView) home.findViewById(R.id.txtNotificationBadge)).getText().toString()));

        drawerItem(home, app.getString(R.string.nav_drawer_item_my_profile));
        // The profile dialog is found by the login id, and its text must carry the name and
        // mobile.
        String profile = dialog("SH001");
        assertTrue(profile, profile.contains("Priya Singh") && profile.contains("9876500001"));
        tapInDialog("Close");

        drawerItem(home, app.getString(R.string.logout));
        dialog("Do you want to logout?");
        tapInDialog(app.getString(R.string.ok));
        started(LoginActivity.class);

        SHNavigationActivity again = home();
        drawerItem(again, app.getString(R.string.change_password));
        // Each field is looked up in the dialog that holds the change button, so the three entries
        // go into one dialog.
        type(dialogWith(R.id.btnChange).findViewById(R.id.edtOldPassword), "Welcome@123");
        type(dialogWith(R.id.btnChange).findViewById(R.id.edtNewPassword), "Welcome@789");
        type(dialogWith(R.id.btnChange).findViewById(R.id.edtConfirmPassword), "Welcome@789");
        ShadowToast.reset();
        dialogWith(R.id.btnChange).findViewById(R.id.btnChange).performClick();
        // A successful change finishes the screen, so the toast is read only once isFinishing is
        // true.
        waitUntil(again::isFinishing);
        assertEquals("Password changed successfully, please login again", ShadowToast.getTextOfLatestToast());
    }
}
