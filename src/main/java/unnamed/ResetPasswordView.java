/*
 * Receives the new-password step's events: a request to submit the form, then either the reset
 * response or an error message with the request that failed.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.forgotpassword.PasswordRequest;
import com.peldera.pvleadmanagement.data.api.forgotpassword.PasswordResponse;

/**
 * The new-password step of the hostess's password reset.
 */
public interface ResetPasswordView {
    void submitNewPassword();

    void onPasswordReset(PasswordResponse responseData);

    void onPasswordError(String errorMessage, PasswordRequest passwordRequest);
}
