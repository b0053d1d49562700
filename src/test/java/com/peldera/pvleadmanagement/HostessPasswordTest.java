/*
 * Walks a hostess through the forgotten-password flow, from the login screen to a changed
 * password, then signs in through the login API with the new password. Each screen is built from
 * the intent the one before it started, so the order is fixed: login, forgot password, OTP entry,
 * new password, login. A wrong OTP is submitted first and must only raise a toast. The right OTP
 * comes after it. Location permission and GPS are set up before the login screen is built.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.peldera.pvleadmanagement.showroomhostess.ui.showroomhostess_forgotPassword.activity.EnterNewPasswordActivity;
import com.peldera.pvleadmanagement.showroomhostess.ui.showroomhostess_forgotPassword.activity.EnterOTPActivity;
import com.peldera.pvleadmanagement.showroomhostess.ui.showroomhostess_forgotPassword.activity.ShowroomhostessForgotPasswordActivity;
import com.peldera.pvleadmanagement.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The hostess's password reset (its own stand-in: the test changes SH001's password). */
@RunWith(RobolectricTestRunner.class)
public class HostessPasswordTest extends AuthTestSupport {

    @Test
    public void passwordResetFromTheLoginScreenSetsTheNewPassword() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Typed before the forgot-password link is tapped, so the reset that follows is for SH001.
        type(login.findViewById(R.id.edtUsername), "SH001");
        login.findViewById(R.id.tvForgotPwrd).performClick();
        ShowroomhostessForgotPasswordActivity forgot = Robolectric.buildActivity(ShowroomhostessForgotPasswordActivity.class,
                started(ShowroomhostessForgotPasswordActivity.class)).setup().get();
        tapIn(forgot, app.getString(R.string.send_otp));

        EnterOTPActivity otp = Robolectric.buildActivity(EnterOTPActivity.class, started(EnterOTPActivity.class)).setup().get();
        // The sent message ends with the masked mobile number after a space.
        assertEquals(app.getString(R.string.otp_sent_success) + " 98*****01", ((TextView) otp.findViewById(R.id.otpSentText)).getText().toString());
        type(otp.findViewById(R.id.otpInput), "111111");
        // Reset so that the latest toast can only come from this submit.
        ShadowToast.reset();
        otp.findViewById(R.id.submitButton).performClick();
        // 111111 is rejected with a toast. The form stays open, so the same input then takes the
        // accepted 482915.
        waitUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        type(otp.findViewById(R.id.otpInput), "482915");
        otp.findViewById(R.id.submitButton).performClick();

        EnterNewPasswordActivity reset = Robolectric.buildActivity(EnterNewPasswordActivity.class, started(EnterNewPasswordActivity.class)).setup().get();
        type(reset.findViewById(R.id.newPasswordInput), "Welcome@456");
        type(reset.findViewById(R.id.confirmPasswordInput), "Welcome@456");
        // Both fields hold the same password, so the form goes on to its confirmation dialog.
        reset.findViewById(R.id.button).performClick();
        dialog("Password changed, please sign in");
        tapInDialog(app.getString(R.string.ok));
        started(LoginActivity.class);
        // Checked through the login API, not the screen. A reply naming SH001 for the new password
        // shows the change reached the server.
        assertTrue(post("/api/pv/login/", "{\"username\":\"SH001\",\"password\":\"Welcome@456\",\"app_name\":\"com.peldera.pvleadmanagement\"}").contains("SH001"));
    }

    /**
     * Taps the first view whose text matches, then idles the main looper so the work the click
     * posted runs. found.get(0) throws if no view matches.
     */
    private void tapIn(android.app.Activity screen, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
