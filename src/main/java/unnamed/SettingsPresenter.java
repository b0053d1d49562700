/*
 * Drives a settings screen by starting five API calls: password change, profile fetch, logout,
 * notification count and device unregistration. Each call builds a fresh client or repository and
 * passes an anonymous ApiCallback. The callback casts the untyped result to the expected response
 * type, or to ApiError on failure. It then looks up the view through getView as a PresenterOwner
 * and forwards the outcome only when that view is not null. Failure handlers choose msg when
 * detail is empty and detail otherwise, though each method reports differently. Exceptions thrown
 * while starting a call are caught, and only some methods pass them on to the view.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.notification.NotificationCountResponse;
import com.peldera.pvleadmanagement.data.api.registerdevice.FCMTokenResponse;
import com.peldera.pvleadmanagement.data.api.registerdevice.UnregisterDeviceRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.MyProfile.MyProfileResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.changePassword.Request_change_password;
import com.peldera.pvleadmanagement.data.api.showroomhostess.changePassword.Response_change_password;
import com.peldera.restapicommunicator.models.ApiError;

public final class SettingsPresenter extends BasePresenter {

    /**
     * Method <code>changePassword</code> used for change the current password by calling the change password api.
     * A null request is ignored.
     * @param requestChangePassword holds the current and the new password
     */
    public final void changePassword(Request_change_password requestChangePassword) {
        // The client is built even for a null request; a null request then skips the call, so no
        // callback fires and the view hears nothing.
        PasswordApiClient passwordApiClient = new PasswordApiClient();
        if (requestChangePassword != null) {
            try {
                passwordApiClient.changePassword(requestChangePassword, new ApiCallback() {
                    @Override
                    public void onFailure(Object failure) {
                        // Assumes the client delivers failures as ApiError.
                        handleFailure((ApiError) failure);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        handleSuccess((Response_change_password) response);
                    }

                    public void handleSuccess(Response_change_password responseData) {
                        // The null check skips delivery when getView returns no view.
                        PresenterOwner presenterOwner = (PresenterOwner)SettingsPresenter.this.getView();
                        if (presenterOwner != null) {
                            presenterOwner.onPasswordChanged(responseData);
                        }

                    }

                    public void handleFailure(ApiError failureData) {
                        // Only the failure and exception paths dismiss the progress dialog here;
                        // the success path does not.
                        AppUtils.instance.dismissProgressDialog();
                        // An empty detail means msg is logged and shown; String.valueOf turns a
                        // null msg into "null". A non-empty detail is only logged, and the view is
                        // not told.
                        if (failureData.getDetail().length() == 0) {
                            AppLogger.instance.log(String.valueOf(failureData.getMsg()));
                            PresenterOwner presenterOwner = (PresenterOwner)SettingsPresenter.this.getView();
                            if (presenterOwner != null) {
                                presenterOwner.showError(String.valueOf(failureData.getMsg()));
                            }

                        } else {
                            String detail = failureData.getDetail();
                            AppLogger.instance.log(detail);
                        }
                    }
                });
            } catch (Exception e) {
                // Covers exceptions thrown while starting the request, as opposed to failures
                // delivered through the callback.
                AppUtils.instance.dismissProgressDialog();
                PresenterOwner presenterOwner = (PresenterOwner)SettingsPresenter.this.getView();
                if (presenterOwner != null) {
                    presenterOwner.showError(String.valueOf(e.getMessage()));
                }
            }
        }
    }

    /**
     * Method <code>fetchProfile</code> used for call the profile api.
     */
    public final void fetchProfile() {
        ProfileRepository profileRepository = new ProfileRepository();

        // Any exception thrown while starting the request is caught and dropped, so the view gets
        // no error.
        try {
            profileRepository.fetchProfile(new ApiCallback() {
                @Override
                public void onFailure(Object failure) {
                    handleFailure((ApiError) failure);
                }

                @Override
                public void onSuccess(Object response) {
                    handleSuccess((MyProfileResponse) response);
                }

                public void handleSuccess(MyProfileResponse responseData) {
                    PresenterOwner owner = (PresenterOwner)SettingsPresenter.this.getView();
                    if (owner != null) {
                        owner.showProfile(responseData);
                    }
                }

                public void handleFailure(ApiError failureData) {
                    // Both branches show an error here: msg, or "" when msg is null, for an empty
                    // detail; otherwise the detail text.
                    if (failureData.getDetail().length() == 0) {
                        PresenterOwner owner = (PresenterOwner)SettingsPresenter.this.getView();
                        if (owner != null) {
                            String msg = failureData.getMsg();
                            owner.showError(msg != null ? msg : "");
                        }
                    } else {
                        PresenterOwner owner = (PresenterOwner)SettingsPresenter.this.getView();
                        if (owner != null) {
                            owner.showError(failureData.getDetail());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public final void logout() {
        LogoutRepository logoutRepository = new LogoutRepository();

        try {
            logoutRepository.logout(new ApiCallback() {
                @Override
                public void onFailure(Object failure) {
                    handleFailure((ApiError) failure);
                }

                @Override
                public void onSuccess(Object responseData) {
                    // The response content is ignored; success only triggers onLoggedOut.
                    PresenterOwner owner = (PresenterOwner)SettingsPresenter.this.getView();
                    if (owner != null) {
                        owner.onLoggedOut();
                    }
                }

                public void handleFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        PresenterOwner owner = (PresenterOwner)SettingsPresenter.this.getView();
                        if (owner != null) {
                            // The second argument is "logout" here and "notlogout" in
                            // unregisterDevice, marking which call failed.
                            owner.showLogoutError(String.valueOf(failureData.getMsg()), "logout");
                        }

                    } else {
                        PresenterOwner owner = (PresenterOwner)SettingsPresenter.this.getView();
                        if (owner != null) {
                            owner.showLogoutError(failureData.getDetail(), "logout");
                        }

                    }
                }
            });
        } catch (Exception e) {
            // Unlike fetchProfile, exceptions thrown at start are reported through showLogoutError
            // with the exception message, or "null" when it has none.
            PresenterOwner owner = (PresenterOwner)SettingsPresenter.this.getView();
            if (owner != null) {
                owner.showLogoutError(String.valueOf(e.getMessage()), "logout");
            }
        }

    }

    public final void fetchNotificationCount() {
        NotificationRepository notificationCountRepository = new NotificationRepository();

        try {
            notificationCountRepository.fetchNotificationCount(new ApiCallback() {
                @Override
                public void onFailure(Object failure) {
                    handleFailure((ApiError) failure);
                }

                @Override
                public void onSuccess(Object response) {
                    handleSuccess((NotificationCountResponse) response);
                }

                public void handleSuccess(NotificationCountResponse responseData) {
                    PresenterOwner owner = (PresenterOwner)SettingsPresenter.this.getView();
                    if (owner != null) {
                        owner.showNotificationCount(responseData);
                    }

                }

                // Failures are only logged, and the view is not notified either way.
                public void handleFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        String msg = String.valueOf(failureData.getMsg());
                        AppLogger.instance.log(msg);
                    } else {
                        String detail = failureData.getDetail();
                        AppLogger.instance.log(detail);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public final void unregisterDevice(UnregisterDeviceRequest loginRequest) {
        UnregisterDeviceRepository unregisterDeviceRepository = new UnregisterDeviceRepository();

        try {
            // loginRequest is passed on as given, with no null check, unlike the request in
            // changePassword.
            unregisterDeviceRepository.unregisterDevice(loginRequest, new ApiCallback() {
                @Override
                public void onFailure(Object failure) {
                    handleFailure((ApiError) failure);
                }

                @Override
                public void onSuccess(Object response) {
                    handleSuccess((FCMTokenResponse) response);
                }

                public void handleSuccess(FCMTokenResponse responseData) {
                    PresenterOwner owner = (PresenterOwner)SettingsPresenter.this.getView();
                    if (owner != null) {
                        // Only the message text of the FCMTokenResponse reaches the view.
                        owner.onDeviceUnregistered(responseData.getMsg());
                    }
                }

                public void handleFailure(ApiError failureData) {
                    if (failureData.getDetail().length() == 0) {
                        PresenterOwner owner = (PresenterOwner)SettingsPresenter.this.getView();
                        if (owner != null) {
                            owner.showLogoutError(String.valueOf(failureData.getMsg()), "notlogout");
                        }

                    } else {
                        PresenterOwner owner = (PresenterOwner)SettingsPresenter.this.getView();
                        if (owner != null) {
                            owner.showLogoutError(failureData.getDetail(), "notlogout");
                        }

                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Holds no fields of its own; each method creates its own client or repository per call.
     */
    public SettingsPresenter() {
    }

}
