/*
 * Sends login, password, device OTP, address, device-token, logout and status requests through
 * client and repository objects, and relays each result to the attached view as AuthViewCallbacks.
 * Every request method builds a fresh client or repository and passes an anonymous or dedicated
 * ApiCallback. Each call is wrapped in a try whose catch drops any exception thrown while issuing
 * it. Callbacks look up the view again on every response and skip it when getView returns null, so
 * a detached view simply receives nothing. Most failure handlers prefer the ApiError detail and
 * fall back to its msg when the detail is empty; fetchAddress does the reverse.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.addressdata.AddressDataRequest;
import com.peldera.pvleadmanagement.data.api.addressdata.AddressDataResponse;
import com.peldera.pvleadmanagement.data.api.loginmodel.DeviceActivationOtpResponse;
import com.peldera.pvleadmanagement.data.api.loginmodel.DeviceActivationSendOtpRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.ForgotPasswordRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.ForgotPasswordResponse;
import com.peldera.pvleadmanagement.data.api.loginmodel.KeepAliveResponse;
import com.peldera.pvleadmanagement.data.api.loginmodel.LoginRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.LoginResponse;
import com.peldera.pvleadmanagement.data.api.loginmodel.ShowroomUserCheckRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.VerifyOtpRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.VerifyOtpResponse;
import com.peldera.pvleadmanagement.data.api.oid_user_status.OIDUserStatusResponce;
import com.peldera.pvleadmanagement.data.api.registerdevice.RegisterFCMTokenRequest;
import com.peldera.pvleadmanagement.data.api.registerdevice.UnregisterDeviceRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.changePassword.Request_change_password;
import com.peldera.pvleadmanagement.data.api.showroomhostess.changePassword.Response_change_password;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.Date;

public final class LoginPresenter extends BasePresenter {
    /**
     * On success it logs the response as JSON and passes the ForgotPasswordResponse to the view.
     * On failure it shows an error text chosen from the ApiError.
     */
    public final void forgotPassword(ForgotPasswordRequest forgotPasswordRequest) {
        AuthApiClient authApiClient = new AuthApiClient();

        try {
            // The catch around this call discards any exception raised while issuing the request,
            // so in that case the view may get no callback at all.
            authApiClient.forgotPassword(forgotPasswordRequest, new ApiCallback() {
                @Override
                public void handleSuccess(Object responseData) {
                    // Gson serialises the response only for the debug log; the view receives the
                    // original object.
                    String json = (new Gson()).toJson(responseData);
                    AppLogger.instance.debug("forgot Pass response" + json);
                    // The view is fetched at response time rather than captured up front, and cast
                    // to AuthViewCallbacks, so a view of another type would throw
                    // ClassCastException here.
                    AuthViewCallbacks authViewCallbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                    if (authViewCallbacks != null) {
                        authViewCallbacks.onForgotPasswordSuccess((ForgotPasswordResponse) responseData);
                    }

                }

                @Override
                public void handleFailure(Object failureData) {
                    // An empty detail selects the msg path. For example, a detail of "" with a msg
                    // of "Invalid user" calls showError("Invalid user") and logs "login
                    // errorInvalid user", with no space after the prefix.
                    CharSequence detail = ((ApiError) failureData).getDetail();
                    AppLogger logger;
                    AuthViewCallbacks authViewCallbacks;
                    StringBuilder builder;
                    if (detail.length() == 0) {
                        authViewCallbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (authViewCallbacks != null) {
                            // String.valueOf turns a null msg into the text "null" instead of
                            // throwing.
                            authViewCallbacks.showError(String.valueOf(((ApiError) failureData).getMsg()));
                        }

                        logger = AppLogger.instance;
                        builder = (new StringBuilder()).append("login error");
                        String msg = ((ApiError) failureData).getMsg();
                        logger.debug(builder.append(msg).toString());
                    } else {
                        authViewCallbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (authViewCallbacks != null) {
                            authViewCallbacks.showError(((ApiError) failureData).getDetail());
                        }

                        logger = AppLogger.instance;
                        builder = (new StringBuilder()).append("login error");
                        detail = ((ApiError) failureData).getDetail();
                        logger.debug(builder.append(detail).toString());
                    }

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Logs the request as JSON before sending. A success passes the AddressDataResponse to the
     * view, and a failure is reported through showMessage.
     */
    public final void fetchAddress(AddressDataRequest addressDataRequest) {
        AuthApiClient authApiClient = new AuthApiClient();
        String json = (new Gson()).toJson(addressDataRequest);
        AppLogger.instance.debug("getAddress req: " + json);

        try {
            authApiClient.getAddressData(addressDataRequest, new ApiCallback() {
                @Override
                public void handleSuccess(Object responseData) {
                    // Uses the response's toString for the log, whereas the other methods
                    // serialise the response with Gson.
                    String response = String.valueOf(responseData);
                    AppLogger.instance.debug("getAddress " + response);
                    AuthViewCallbacks callbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                    if (callbacks != null) {
                        callbacks.onAddressDataSuccess((AddressDataResponse) responseData);
                    }

                }

                @Override
                public void handleFailure(Object failureData) {
                    AuthViewCallbacks callbacks;
                    String message;
                    CharSequence msg = ((ApiError) failureData).getMsg();
                    boolean msgEmpty;
                    // Unlike the other handlers, this one prefers msg; a null or empty msg falls
                    // back to detail.
                    if (msg != null && msg.length() != 0) {
                        msgEmpty = false;
                    } else {
                        msgEmpty = true;
                    }

                    // With no msg, the detail is logged first and then shown. If the view has
                    // detached, it returns after logging.
                    if (msgEmpty) {
                        StringBuilder builder = (new StringBuilder()).append("getAddress error ");
                        message = ((ApiError) failureData).getDetail();
                        AppLogger.instance.debug(builder.append(message).toString());
                        callbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (callbacks == null) {
                            return;
                        }

                        message = ((ApiError) failureData).getDetail();
                        callbacks.showMessage(message);
                    } else {
                        // With a msg present, it logs the msg and shows it through showMessage.
                        StringBuilder builder = (new StringBuilder()).append("getAddress error ");
                        String errorMsg = ((ApiError) failureData).getMsg();
                        AppLogger.instance.debug(builder.append(errorMsg).toString());
                        message = ((ApiError) failureData).getMsg();
                        if (message == null) {
                            return;
                        }

                        callbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (callbacks == null) {
                            return;
                        }

                        callbacks.showMessage(message);
                    }

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Returns true only when both values are non-empty. TextUtils.isEmpty treats null and ""
     * alike, so ("a", null) gives false, while a password of " " still counts as present.
     */
    public final boolean validateCredentials(String username, String password) {
        if (TextUtils.isEmpty(username)) {
            return false;
        } else {
            return !TextUtils.isEmpty(password);
        }
    }


    /**
     * A success passes the original LoginRequest together with the LoginResponse. A failure passes
     * the chosen message and the same request to onLoginFailure.
     */
    public final void login(LoginRequest loginRequest) {
        AuthApiClient authApiClient = new AuthApiClient();

        try {
            authApiClient.login(loginRequest, new ApiCallback() {
                @Override
                public void handleSuccess(Object responseData) {
                    String json = (new Gson()).toJson(responseData);
                    AppLogger.instance.debug("login response" + json);
                    AuthViewCallbacks callback = (AuthViewCallbacks) LoginPresenter.this.getView();
                    if (callback != null) {
                        callback.onLoginSuccess(loginRequest, (LoginResponse) responseData);
                    }

                }

                @Override
                public void handleFailure(Object failureData) {
                    CharSequence detail = ((ApiError) failureData).getDetail();
                    AppLogger logger;
                    AuthViewCallbacks callback;
                    StringBuilder builder;
                    // The same detail-then-msg choice as forgotPassword, but the view gets
                    // onLoginFailure rather than showError.
                    if (detail.length() == 0) {
                        callback = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (callback != null) {
                            callback.onLoginFailure(String.valueOf(((ApiError) failureData).getMsg()), loginRequest);
                        }

                        logger = AppLogger.instance;
                        builder = (new StringBuilder()).append("login error");
                        String msg = ((ApiError) failureData).getMsg();
                        logger.debug(builder.append(msg).toString());
                    } else {
                        callback = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (callback != null) {
                            callback.onLoginFailure(((ApiError) failureData).getDetail(), loginRequest);
                        }

                        logger = AppLogger.instance;
                        builder = (new StringBuilder()).append("login error");
                        detail = ((ApiError) failureData).getDetail();
                        logger.debug(builder.append(detail).toString());
                    }

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Ends the session through LogoutRepository. A success calls onSessionValid on the view, and a
     * failure shows an alert tagged "logout".
     */
    public final void logout() {
        LogoutRepository logoutRepository = new LogoutRepository();

        try {
            logoutRepository.logout(new ApiCallback() {
                @Override
                public void handleSuccess(Object responseData) {
                    AuthViewCallbacks callback = (AuthViewCallbacks) LoginPresenter.this.getView();
                    if (callback != null) {
                        callback.onSessionValid();
                    }

                }

                @Override
                public void handleFailure(Object failureData) {
                    // The text passed to showAlert is the detail when it is non-empty, otherwise
                    // the msg as text. The second argument is the tag string the view receives:
                    // "logout" here, and "notlogout" in unregisterDevice and checkUserStatus.
                    if (((ApiError) failureData).getDetail().length() == 0) {
                        AuthViewCallbacks callback = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (callback != null) {
                            callback.showAlert(String.valueOf(((ApiError) failureData).getMsg()), "logout");
                        }
                    } else {
                        AuthViewCallbacks callback = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (callback != null) {
                            callback.showAlert(((ApiError) failureData).getDetail(), "logout");
                        }
                    }

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * With a null request it does nothing, so the view gets no callback either.
     */
    public final void changePassword(Request_change_password request_change_password) {
        PasswordApiClient passwordApiClient = new PasswordApiClient();
        if (request_change_password != null) {
            try {
                passwordApiClient.changePassword(request_change_password, new ApiCallback() {
                    @Override
                    public void handleSuccess(Object responseData) {
                        AuthViewCallbacks callback = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (callback != null) {
                            callback.onChangePasswordSuccess((Response_change_password) responseData);
                        }

                    }

                    @Override
                    public void handleFailure(Object failureData) {
                        // A failure dismisses the shared progress dialog before reading the error;
                        // the success path does not touch the dialog in this method.
                        AppUtils.instance.dismissProgressDialog();
                        CharSequence detail = ((ApiError) failureData).getDetail();
                        AppLogger logger;
                        String message;
                        // Only the msg case reaches the view, as a toast. When the detail is
                        // non-empty it is only logged at info level, and the view is not told.
                        if (detail.length() == 0) {
                            logger = AppLogger.instance;
                            message = String.valueOf(((ApiError) failureData).getMsg());
                            logger.info(message);
                            AuthViewCallbacks callback = (AuthViewCallbacks) LoginPresenter.this.getView();
                            if (callback != null) {
                                callback.showToast(String.valueOf(((ApiError) failureData).getMsg()));
                            }
                        } else {
                            logger = AppLogger.instance;
                            message = ((ApiError) failureData).getDetail();
                            logger.info(message);
                        }

                    }
                });
            } catch (Exception e) {
            }

        }
    }

    /**
     * Both outcomes hand the original request back to the view. A failure also passes the raw
     * ApiError along with the chosen message.
     */
    public final void sendActivationOtp(DeviceActivationSendOtpRequest sendOtpRequest) {
        AuthApiClient authApiClient = new AuthApiClient();

        try {
            authApiClient.sendActivationOtp(sendOtpRequest, new ApiCallback() {
                @Override
                public void handleSuccess(Object sendOtpResponse) {
                    AuthViewCallbacks callbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                    if (callbacks != null) {
                        callbacks.onSendOtpSuccess((DeviceActivationOtpResponse) sendOtpResponse, sendOtpRequest);
                    }

                }

                @Override
                public void handleFailure(Object failureError) {
                    AuthViewCallbacks callbacks;
                    String message;
                    // Detail is used when non-empty, otherwise msg via String.valueOf; a null msg
                    // becomes "null".
                    if (((ApiError) failureError).getDetail().length() == 0) {
                        callbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (callbacks != null) {
                            message = String.valueOf(((ApiError) failureError).getMsg());
                            callbacks.onSendOtpFailure(message, sendOtpRequest, (ApiError) failureError);
                        }
                    } else {
                        callbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (callbacks != null) {
                            message = ((ApiError) failureError).getDetail();
                            callbacks.onSendOtpFailure(message, sendOtpRequest, (ApiError) failureError);
                        }
                    }

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Uses the resend endpoint but reports through the same onSendOtpSuccess and onSendOtpFailure
     * callbacks as sendActivationOtp, so those callbacks alone do not tell a send from a resend.
     */
    public final void resendActivationOtp(DeviceActivationSendOtpRequest sendOtpRequest) {
        AuthApiClient authApiClient = new AuthApiClient();

        try {
            authApiClient.resendActivationOtp(sendOtpRequest, new ApiCallback() {
                @Override
                public void handleSuccess(Object sendOtpResponse) {
                    AuthViewCallbacks callbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                    if (callbacks != null) {
                        callbacks.onSendOtpSuccess((DeviceActivationOtpResponse) sendOtpResponse, sendOtpRequest);
                    }

                }

                @Override
                public void handleFailure(Object failureError) {
                    AuthViewCallbacks callbacks;
                    String message;
                    if (((ApiError) failureError).getDetail().length() == 0) {
                        callbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (callbacks != null) {
                            message = String.valueOf(((ApiError) failureError).getMsg());
                            callbacks.onSendOtpFailure(message, sendOtpRequest, (ApiError) failureError);
                        }
                    } else {
                        callbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (callbacks != null) {
                            message = ((ApiError) failureError).getDetail();
                            callbacks.onSendOtpFailure(message, sendOtpRequest, (ApiError) failureError);
                        }
                    }

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * A success passes the VerifyOtpResponse with its request. A failure passes the chosen
     * message, the request and the ApiError to onVerifyOtpFailure.
     */
    public final void verifyOtp(VerifyOtpRequest verifyOtpRequest) {
        AuthApiClient authApiClient = new AuthApiClient();

        try {
            authApiClient.verifyOtp(verifyOtpRequest, new ApiCallback() {
                @Override
                public void handleSuccess(Object verifyOtpResponse) {
                    AuthViewCallbacks callbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                    if (callbacks != null) {
                        callbacks.onVerifyOtpSuccess((VerifyOtpResponse) verifyOtpResponse, verifyOtpRequest);
                    }

                }

                @Override
                public void handleFailure(Object failureError) {
                    AuthViewCallbacks callbacks;
                    String message;
                    if (((ApiError) failureError).getDetail().length() == 0) {
                        callbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (callbacks != null) {
                            message = String.valueOf(((ApiError) failureError).getMsg());
                            callbacks.onVerifyOtpFailure(message, verifyOtpRequest, (ApiError) failureError);
                        }
                    } else {
                        callbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (callbacks != null) {
                            message = ((ApiError) failureError).getDetail();
                            callbacks.onVerifyOtpFailure(message, verifyOtpRequest, (ApiError) failureError);
                        }
                    }

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Logs the request as JSON, then registers through UnregisterDeviceRepository.register with
     * RegisterFcmTokenCallback, which only logs, so the view never hears the outcome.
     */
    public final void registerFcmToken(RegisterFCMTokenRequest loginRequest) {
        UnregisterDeviceRepository deviceRepository = new UnregisterDeviceRepository();
        String json = (new Gson()).toJson(loginRequest);
        AppLogger.instance.debug("register request " + json);

        try {
            deviceRepository.register(loginRequest, new RegisterFcmTokenCallback());
        } catch (Exception e) {
        }

    }

    /**
     * A success calls onLogoutSuccess on the view. A failure shows an alert tagged "notlogout".
     */
    public final void unregisterDevice(UnregisterDeviceRequest loginRequest) {
        UnregisterDeviceRepository deviceRepository = new UnregisterDeviceRepository();

        try {
            deviceRepository.unregister(loginRequest, new ApiCallback() {
                @Override
                public void handleSuccess(Object responseData) {
                    AuthViewCallbacks authViewCallbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                    if (authViewCallbacks != null) {
                        authViewCallbacks.onLogoutSuccess();
                    }

                }

                @Override
                public void handleFailure(Object failureData) {
                    AuthViewCallbacks authViewCallbacks;
                    String message;
                    if (((ApiError) failureData).getDetail().length() == 0) {
                        authViewCallbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (authViewCallbacks != null) {
                            message = ((ApiError) failureData).getMsg();
                            // Here a null msg becomes an empty alert text rather than the text
                            // "null" produced by String.valueOf elsewhere.
                            if (message == null) {
                                message = "";
                            }

                            authViewCallbacks.showAlert(message, "notlogout");
                        }
                    } else {
                        authViewCallbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (authViewCallbacks != null) {
                            message = ((ApiError) failureData).getDetail();
                            authViewCallbacks.showAlert(message, "notlogout");
                        }
                    }

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Requests the user status through fetchToken and, on success, casts the response to
     * OIDUserStatusResponce for onOidStatusChecked.
     */
    public final void checkUserStatus() {
        AuthApiClient authApiClient = new AuthApiClient();

        try {
            authApiClient.fetchToken(new ApiCallback() {
                @Override
                public void handleSuccess(Object responseData) {
                    AuthViewCallbacks callback = (AuthViewCallbacks) LoginPresenter.this.getView();
                    if (callback != null) {
                        callback.onOidStatusChecked((OIDUserStatusResponce) responseData);
                    }

                }

                @Override
                public void handleFailure(Object failureData) {
                    AuthViewCallbacks authViewCallbacks;
                    if (((ApiError) failureData).getDetail().length() == 0) {
                        authViewCallbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (authViewCallbacks != null) {
                            String message = ((ApiError) failureData).getMsg();
                            // Same null-to-empty substitution as unregisterDevice, with the same
                            // "notlogout" tag.
                            if (message == null) {
                                message = "";
                            }

                            authViewCallbacks.showAlert(message, "notlogout");
                        }
                    } else {
                        authViewCallbacks = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (authViewCallbacks != null) {
                            authViewCallbacks.showAlert(((ApiError) failureData).getDetail(), "notlogout");
                        }
                    }

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Fetches the server time through keepAlive and calls onServerDateInvalid when the device
     * clock is earlier than the server's date.
     */
    public final void checkServerDate() {
        AuthApiClient authApiClient = new AuthApiClient();

        try {
            authApiClient.keepAlive(new ApiCallback() {
                @Override
                public void handleSuccess(Object responseData) {
                    // The pattern holds day, month and year only, so the comparison is against
                    // that parsed date. A device clock ahead of the server is never flagged.
                    Date serverDate = DateFormatter.instance.parse("dd/MM/yyyy", ((KeepAliveResponse) responseData).getCurrent_ist_time());
                    StringBuilder builder = (new StringBuilder()).append("Server Date : ");
                    builder = builder.append(serverDate).append(" App Date : ");
                    Date currentDate = new Date();
                    String message = builder.append(currentDate).toString();
                    AppLogger.instance.info(message);
                    // A fresh Date is taken after logging, so the comparison uses the time at that
                    // point rather than the logged value.
                    currentDate = new Date();
                    // the device date is earlier than the server date
                    if (currentDate.before(serverDate)) {
                        AuthViewCallbacks callback = (AuthViewCallbacks) LoginPresenter.this.getView();
                        if (callback != null) {
                            callback.onServerDateInvalid();
                        }
                    }

                }

                @Override
                public void handleFailure(Object failureData) {
                }
            });
        } catch (Exception e) {
            // This is the only method that prints a stack trace when issuing the request fails;
            // the others discard the exception silently.
            e.printStackTrace();
        }

    }

    /**
     * A success logs the response as JSON and passes it, cast to OIDUserStatusResponce, to
     * onOidStatusReceived.
     */
    public final void checkShowroomUser(ShowroomUserCheckRequest showroomUserCheckRequest) {
        AuthApiClient authApiClient = new AuthApiClient();

        try {
            authApiClient.checkShowroomUser(showroomUserCheckRequest, new ApiCallback() {
                @Override
                public void handleSuccess(Object responseData) {
                    String json = (new Gson()).toJson(responseData);
                    AppLogger.instance.debug("showroom hostess user response" + json);
                    AuthViewCallbacks callback = (AuthViewCallbacks) LoginPresenter.this.getView();
                    if (callback != null) {
                        callback.onOidStatusReceived((OIDUserStatusResponce) responseData);
                    }

                }

                @Override
                public void handleFailure(Object failureData) {
                    CharSequence detail = ((ApiError) failureData).getDetail();
                    AppLogger logger;
                    StringBuilder builder;
                    // Failures are only logged under the "login error" prefix, detail first and
                    // msg when the detail is empty; the view is never told.
                    if (detail.length() == 0) {
                        logger = AppLogger.instance;
                        builder = (new StringBuilder()).append("login error");
                        String msg = ((ApiError) failureData).getMsg();
                        logger.debug(builder.append(msg).toString());
                    } else {
                        logger = AppLogger.instance;
                        builder = (new StringBuilder()).append("login error");
                        detail = ((ApiError) failureData).getDetail();
                        logger.debug(builder.append(detail).toString());
                    }

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Makes a single view call, onSignOut, and does nothing when no view is attached; the other
     * open methods follow the same pattern.
     */
    public final void openHomeScreen() {
        AuthViewCallbacks callback = (AuthViewCallbacks) this.getView();
        if (callback != null) {
            callback.onSignOut();
        }

    }

    /**
     * Calls navigateToLogin on the view.
     */
    public final void openSettingsScreen() {
        AuthViewCallbacks authViewCallbacks = (AuthViewCallbacks) this.getView();
        if (authViewCallbacks != null) {
            authViewCallbacks.navigateToLogin();
        }

    }

    /**
     * Calls onNoInternet on the view.
     */
    public final void openLoginScreen() {
        AuthViewCallbacks callback = (AuthViewCallbacks) this.getView();
        if (callback != null) {
            callback.onNoInternet();
        }

    }

    /**
     * Calls onDeviceActivated on the view.
     */
    public final void openRegisterScreen() {
        AuthViewCallbacks callback = (AuthViewCallbacks) this.getView();
        if (callback != null) {
            callback.onDeviceActivated();
        }

    }
}
