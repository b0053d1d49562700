/*
 * Callbacks a view implements to receive the outcomes of several flows. These cover login and
 * logout, OID user status, OTP-based device activation, address data, forgot password and change
 * password. They also cover general messages and session states. Each flow has its own success
 * method, and several have a matching failure method.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.addressdata.AddressDataResponse;
import com.peldera.pvleadmanagement.data.api.loginmodel.DeviceActivationOtpResponse;
import com.peldera.pvleadmanagement.data.api.loginmodel.DeviceActivationSendOtpRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.ForgotPasswordResponse;
import com.peldera.pvleadmanagement.data.api.loginmodel.LoginRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.LoginResponse;
import com.peldera.pvleadmanagement.data.api.loginmodel.VerifyOtpRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.VerifyOtpResponse;
import com.peldera.pvleadmanagement.data.api.oid_user_status.OIDUserStatusResponce;
import com.peldera.pvleadmanagement.data.api.showroomhostess.changePassword.Response_change_password;
import com.peldera.restapicommunicator.models.ApiError;

public interface AuthViewCallbacks {

    void onLogoutSuccess();
    void hideLoader();
    /**
     * Login success receives both the request sent and the response received.
     */
    void onLoginSuccess(LoginRequest request, LoginResponse response);
    /**
     * Login failure carries the original request alongside the message.
     */
    void onLoginFailure(String message, LoginRequest request);

    void onOidStatusChecked(OIDUserStatusResponce response);
    void onOidStatusReceived(OIDUserStatusResponce response);
    void onSendOtpSuccess(DeviceActivationOtpResponse response,
                          DeviceActivationSendOtpRequest request);
    /**
     * OTP send failures carry the message, the request sent and the ApiError.
     */
    void onSendOtpFailure(String message,
                          DeviceActivationSendOtpRequest request,
                          ApiError error);
    void onVerifyOtpSuccess(VerifyOtpResponse response,
                            VerifyOtpRequest request);
    /**
     * Same shape as onSendOtpFailure, but for the verify step's request.
     */
    void onVerifyOtpFailure(String message,
                            VerifyOtpRequest request,
                            ApiError error);
    void onAddressDataSuccess(AddressDataResponse response);
    void onForgotPasswordSuccess(ForgotPasswordResponse response);

    /**
     * Navigation hooks that take no arguments; the implementing view decides what each one does.
     */
    void navigateToLogin();
    void onSignOut();

    /**
     * Four text channels differ only in name and arity; only showAlert takes a separate title.
     */
    void showToast(String message);

    void showMessage(String message);
    void showAlert(String title, String message);
    void showError(String message);
    void onNoInternet();

    /**
     * Session and device state notifications that carry no data.
     */
    void onSessionValid();
    void onDeviceActivated();
    void onServerDateInvalid();

    void onChangePasswordSuccess(Response_change_password response);

}
