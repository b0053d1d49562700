/*
 * Drives the PIN screens, the sign-in screen and a hostess details screen under Robolectric, then
 * checks which activity starts next and what stays stored. signedIn puts a user, credentials and
 * PIN 1234 in the database, and pinEntry opens the PIN screen as a first login would. Each test
 * then enters PINs, taps dialogs or changes the stub server's answers through post. Tests that
 * change a stub put it back in a finally block, so a failed assertion does not carry the change
 * into later tests.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view.SHNavigationActivity;
import com.peldera.pvleadmanagement.showroomhostess.ui.notifications.SHNotificationDetailsActivity;
import com.peldera.pvleadmanagement.ui.login.LoginActivity;
import com.peldera.pvleadmanagement.ui.mpin.EnterPinActivity;
import com.peldera.pvleadmanagement.ui.mpin.MPinActivity;
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPrefs;

/** MPIN setup and unlock, the account checks on resume, sign-out and session expiry. */
@RunWith(RobolectricTestRunner.class)
public class PinTest extends AuthTestSupport {

    /** A user signed in with PIN 1234, as login and MPIN setup leave it. */
    private void signedIn(String user) throws Exception {
        // The PIN is written twice: with the credentials, under the employee row id of the user
        // just stored, and again by updatePin. Then "islogout" is set to true in AppPrefs.
        storeUser(user);
        db.saveCredentials("1234", user, db.getEmployeeData().getEmp_row_id());
        db.updatePin("1234");
        new AppPrefs(app).putBoolean("islogout", true);
    }

    private EnterPinActivity pinEntry() {
        // The "initial_login" extra carries the app's yes string; setup() runs create, start and
        // resume before the screen is returned.
        Intent intent = new Intent(app, EnterPinActivity.class).putExtra("initial_login", app.getString(R.string.yes));
        return Robolectric.buildActivity(EnterPinActivity.class, intent).setup().get();
    }

    @Test
    public void setMpinStoresMatchingEntriesThenOpensPinEntry() throws Exception {
        storeUser("DSE001");
        MPinActivity screen = Robolectric.buildActivity(MPinActivity.class).setup().get();
        // Both fields get the same four digits; submit must then store the PIN and a row with this
        // user's login id before pin entry opens.
        type(screen.findViewById(R.id.et_mpin), "1234");
        type(screen.findViewById(R.id.et_cmpin), "1234");
        screen.findViewById(R.id.btnSubmitMpin).performClick();
        started(EnterPinActivity.class);
        assertEquals("1234", db.getPin());
        assertEquals("DSE001", db.getMpinData().get(0).getLOGIN_ID());
    }

    @Test
    public void storedPinOpensTheDseHome() throws Exception {
        signedIn("DSE001");
        // The stored user decides the home: DSE001 lands on NavigationActivity, while SH001 in the
        // next test lands on SHNavigationActivity.
        type(pinEntry().findViewById(R.id.pinLF), "1234");
        started(NavigationActivity.class);
    }

    @Test
    public void storedPinOpensTheHostessHome() throws Exception {
        signedIn("SH001");
        type(pinEntry().findViewById(R.id.pinLF), "1234");
        started(SHNavigationActivity.class);
    }

    @Test
    public void aSignInFromThePinScreenRegistersThePushToken() throws Exception {
        storeUser("DSE001");
        EnterPinActivity screen = pinEntry();
        // Clears earlier requests so that only calls caused by this login count; the test passes
        // once the device register POST has been answered with 200.
        SERVER.clearRequests();
        screen.presenter.login(new com.peldera.pvleadmanagement.data.api.loginmodel.LoginRequest("com.peldera.pvleadmanagement", "1.1.0",
                unnamed.AppConfig.getDeviceId(app), "Welcome@123", "DSE001", "", "", "", "", "", "", "", "", "", true, "true"));
        waitUntil(() -> SERVER.requests().contains("POST /api/pv/device/register/ 200"));
    }

    @Test
    public void fiveWrongPinsEndInTheLimitDialogAndSignOut() throws Exception {
        signedIn("DSE001");
        EnterPinActivity screen = pinEntry();
        // Five wrong entries of 0000 in a row reach the limit; the next test shows that four do
        // not.
        for (int i = 0; i < 5; i++) {
            type(screen.findViewById(R.id.pinLF), "0000");
        }
        dialog(app.getString(R.string.pin_max_limt));
        tapInDialog(app.getString(R.string.ok));
        started(LoginActivity.class);
        // Confirming signs out fully: the employee row is gone and the PIN reads as an empty
        // string. Change user and session expiry, by contrast, keep 1234.
        assertNull(db.getEmployeeData());
        assertEquals("", db.getPin());
    }

    @Test
    public void theFifthPinOnTheSignInScreenStillUnlocks() throws Exception {
        signedIn("DSE001");
        Intent intent = new Intent(app, LoginActivity.class).putExtra(unnamed.AppConstants.INSTANCE.getMpinKey(), "1234");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Four wrong entries leave one try, so the correct 1234 on the fifth entry still opens the
        // DSE home.
        for (int i = 0; i < 4; i++) {
            type(screen.findViewById(R.id.pinLF), "0000");
        }
        type(screen.findViewById(R.id.pinLF), "1234");
        started(NavigationActivity.class);
    }

    @Test
    public void changeUserClearsTheUserButKeepsThePin() throws Exception {
        signedIn("DSE001");
        pinEntry().findViewById(R.id.llChangeUser).performClick();
        // Runs the work the click posted, so the confirmation dialog is showing before it is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tapInDialog(app.getString(R.string.ok));
        // The sign-in screen receives the kept PIN as an extra under the MPIN key.
        assertEquals("1234", started(LoginActivity.class).getStringExtra(unnamed.AppConstants.INSTANCE.getMpinKey()));
        assertEquals("1234", db.getPin());
        assertNull(db.getEmployeeData());
    }

    @Test
    public void aDeviceDateBeforeTheServersDayForcesReLogin() throws Exception {
        signedIn("DSE001");
        // Now plus 2 × 86,400,000 ms, formatted as dd/MM/yyyy, gives the server a date two days
        // past the device's.
        String tomorrow = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 2 * 86400000L));
        post("/stub/auth/", "{\"server_date\":\"" + tomorrow + "\"}");
        try {
            pinEntry();
            dialog(app.getString(R.string.txt_alert_popup_for_date_mismatch));
            tapInDialog(app.getString(R.string.ok));
            started(LoginActivity.class);
        } finally {
            // An empty server_date resets the stub, even when an assertion above has failed.
            post("/stub/auth/", "{\"server_date\":\"\"}");
        }
    }

    @Test
    public void anInactiveDseOrHostessIsStoppedOnResume() throws Exception {
        // Runs the same check for a DSE and a hostess, replacing the stored user each time and
        // reactivating that user before the next pass.
        for (String user : new String[]{"DSE001", "SH001"}) {
            signedIn(user);
            post("/stub/auth/", "{\"username\":\"" + user + "\",\"active\":false}");
            try {
                pinEntry();
                assertTrue(dialog("inactive").contains("please contact your administrator"));
            } finally {
                post("/stub/auth/", "{\"username\":\"" + user + "\",\"active\":true}");
            }
        }
    }

    @Test
    public void sessionExpiryShowsTheDialogAndSignsOut() throws Exception {
        signedIn("SH001");
        Robolectric.buildActivity(SHNotificationDetailsActivity.class).setup();
        // The "logout_intent" broadcast is sent through LocalBroadcastManager while the details
        // screen is open; after OK the sign-in screen opens and the PIN is kept.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("logout_intent"));
        dialog(app.getString(R.string.session_exp_error));
        tapInDialog(app.getString(R.string.ok));
        started(LoginActivity.class);
        assertEquals("1234", db.getPin());
    }
}
