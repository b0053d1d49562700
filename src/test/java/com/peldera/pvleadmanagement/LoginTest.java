/*
 * Drives LoginActivity through its password login paths under Robolectric, asserting the screen
 * started next, the latest toast or dialog, and what the local database and preferences hold
 * afterwards. loginScreen sets location permission and the GPS provider before building the
 * activity, since login checks both. login types the credentials, taps the button and drains the
 * main looper. Each test covers one outcome: successful sign-in, a change of user, refusals for
 * empty password, no network, GPS off and tablet devices, device activation by OTP, a forced first
 * password change, and forgot-password routing. Multi-step flows depend on answering each dialog
 * in the order it appears.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.peldera.pvleadmanagement.showroomhostess.ui.showroomhostess_forgotPassword.activity.ShowroomhostessForgotPasswordActivity;
import com.peldera.pvleadmanagement.ui.forgotpass.ForgotpasswordActivity;
import com.peldera.pvleadmanagement.ui.login.LoginActivity;
import com.peldera.pvleadmanagement.ui.mpin.MPinActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;
import unnamed.AppPrefs;

/** Password login and what follows it: device activation, forced password change, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AuthTestSupport {

    /**
     * Uses a plain intent with no extras, the usual fresh-start case.
     */
    private LoginActivity loginScreen(boolean located) {
        return loginScreen(located, new Intent(app, LoginActivity.class));
    }

    private LoginActivity loginScreen(boolean located, Intent intent) {
        // With located false, neither permission is granted, so login has to request it.
        if (located) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, located);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private void login(LoginActivity screen, String user, String password) {
        type(screen.findViewById(R.id.edtUsername), user);
        type(screen.findViewById(R.id.edtpassword), password);
        screen.findViewById(R.id.btnLogin).performClick();
        // Idling runs work the click posted to the main looper, so toasts and started activities
        // can be checked at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passwordLoginStoresTheUserAndGoesToMpinSetup() {
        login(loginScreen(true), "dse001", "Welcome@123");
        started(MPinActivity.class);
        // The id was typed lowercase but is stored uppercase.
        assertEquals("DSE001", db.getEmployeeData().getUser_login_s());
        assertNotNull(db.getAddress());
        // The stored flag is a Boolean, compared through its string form.
        assertEquals("true", new AppPrefs(app).getBoolean("islogout").toString());
    }

    @Test
    public void afterChangeUserTheNextUserSetsAnMpin() {
        // A saved PIN plus the mpin key extra puts the screen on its change-user path, yet the new
        // user SH001 is still sent to PIN setup.
        db.updatePin("1234");
        login(loginScreen(true, new Intent(app, LoginActivity.class).putExtra(AppConstants.INSTANCE.getMpinKey(), "1234")),
                "SH001", "Welcome@123");
        started(MPinActivity.class);
        assertEquals("SH001", db.getEmployeeData().getUser_login_s());
    }

    @Test
    public void emptyPasswordIsRefused() {
        login(loginScreen(true), "DSE001", "");
        assertEquals(app.getString(R.string.invalid_email_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNetworkIsRefused() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login(loginScreen(true), "DSE001", "Welcome@123");
        assertEquals(app.getString(R.string.action_check_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gpsOffAsksForLocationInsteadOfSigningIn() {
        LoginActivity screen = loginScreen(false);
        login(screen, "DSE001", "Welcome@123");
        // With GPS off, the click ends in a permission request with code 1000 and nothing is
        // stored.
        assertEquals(1000, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertNull(db.getEmployeeData());
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void tabletRefusesAnyoneButAHostess() {
        login(loginScreen(true), "DSE001", "Welcome@123");
        // The refusal toast comes after the asynchronous login reply, so it is polled for.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Tablet login is currently not supported"));
        assertNull(db.getEmployeeData());
    }

    @Test
    public void deviceActivationByOtpClearsTheCredentials() {
        LoginActivity screen = loginScreen(true);
        login(screen, "DSE003", "Welcome@123");
        // The activation flow runs as a chain of dialogs: confirm, the OTP prompt naming the phone
        // ending, verify, wait, resend, confirm, enter the code and a success message.
        dialogWith(R.id.btnConfirm).findViewById(R.id.btnConfirm).performClick();
        dialog("ending with 1122");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnVerifyOtp).performClick();
        // Advancing the looper clock by 60 seconds lets the resend countdown finish and enable the
        // resend link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        TextView resend = ShadowDialog.getLatestDialog().findViewById(R.id.resend_otp);
        assertTrue(resend.isEnabled());
        resend.performClick();
        dialogWith(R.id.imgClose).findViewById(R.id.btnConfirmOtp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The OTP is typed into the dialog's mpinlf field before confirming.
        type(ShadowDialog.getLatestDialog().findViewById(R.id.mpinlf), "905127");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirmOtp).performClick();
        dialog("activated successfully");
        ShadowDialog.getLatestDialog().findViewById(R.id.proceedButton).performClick();
        // Finishing activation clears both fields, starts no screen and stores no user, so the
        // user must log in again.
        assertEquals("", ((TextView) screen.findViewById(R.id.edtUsername)).getText().toString());
        assertEquals("", ((TextView) screen.findViewById(R.id.edtpassword)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(db.getEmployeeData());
    }

    @Test
    public void firstLoginForcesAPasswordChangeThenLogsOut() {
        login(loginScreen(true), "DSE002", "Welcome@123");
        // Waits until the change-password dialog, marked by its old-password field, is showing.
        dialogWith(R.id.edtOldPassword);
        type(ShadowDialog.getLatestDialog().findViewById(R.id.edtOldPassword), "Welcome@123");
        type(ShadowDialog.getLatestDialog().findViewById(R.id.edtNewPassword), "Changed@456");
        type(ShadowDialog.getLatestDialog().findViewById(R.id.edtConfirmPassword), "Changed@456");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnChange).performClick();
        // After the change the app returns to the login screen and drops the stored user.
        started(LoginActivity.class);
        assertEquals("Password changed successfully, please login again", ShadowToast.getTextOfLatestToast());
        assertNull(db.getEmployeeData());
    }

    @Test
    public void forgotPasswordSendsAHostessToOtpAndOthersToTheIdentityPage() {
        LoginActivity screen = loginScreen(true);
        type(screen.findViewById(R.id.edtUsername), "DSE001");
        screen.findViewById(R.id.tvForgotPwrd).performClick();
        started(ForgotpasswordActivity.class);
        // The same screen is reused; only the typed username decides which forgot-password screen
        // opens, and the hostess's name is passed along as "username".
        type(screen.findViewById(R.id.edtUsername), "SH001");
        screen.findViewById(R.id.tvForgotPwrd).performClick();
        assertEquals("SH001", started(ShowroomhostessForgotPasswordActivity.class).getStringExtra("username"));
    }
}
