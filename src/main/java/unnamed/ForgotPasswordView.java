/*
 * Screen operations: show or hide a loader, show an error, navigate to reset, toggle password
 * visibility, finish, and receive both response types.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.forgotpassword.ForgotPasswordResponse;
import com.peldera.pvleadmanagement.data.api.forgotpassword.VerifyOtpResponse;

public interface ForgotPasswordView {
    void showLoader();

    void hideLoader();

    void showError(String message);

    void navigateToReset();

    void togglePasswordVisibility();

    void finish();

    void onForgotPasswordSuccess(ForgotPasswordResponse response);

    void onVerifyOtpSuccess(VerifyOtpResponse response);
}
