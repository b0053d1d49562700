/*
 * Presenter that sends face-registration status, logout, notification-count and device-unregister
 * requests, each through a fresh repository with an anonymous ApiCallback. Every callback casts
 * the untyped result to ApiError on failure or to the expected response type on success. It then
 * forwards the result to the view obtained from getView() cast to ApiCallbacks, doing nothing when
 * no view is attached. Errors reach the view through onError with a second argument of "logout"
 * only from logout and "notlogout" elsewhere; notification-count errors go to AppLogger instead of
 * the view.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegStatusRequest;
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegistrationStatusResponse;
import com.peldera.pvleadmanagement.data.api.notification.NotificationCountResponse;
import com.peldera.pvleadmanagement.data.api.registerdevice.FCMTokenResponse;
import com.peldera.pvleadmanagement.data.api.registerdevice.UnregisterDeviceRequest;
import com.peldera.restapicommunicator.models.ApiError;

public final class FaceRegistrationPresenter2 extends BasePresenter {
    public final void checkFaceRegistrationStatus(FaceRegStatusRequest faceRegStatusRequest) {
        // The repository is created per call and not kept, so the presenter tracks no in-flight
        // request; a result that arrives after the view detaches is dropped by the null check.
        new FaceRegistrationRepository().fetchFaceRegistrationStatus(faceRegStatusRequest, new ApiCallback() {
            @Override
            public void onFailure(Object failureData) {
                // A failure payload of any type other than ApiError throws ClassCastException
                // here; the success casts follow the same rule for their response types.
                handleError((ApiError) failureData);
            }

            @Override
            public void onSuccess(Object responseData) {
                handleSuccess((FaceRegistrationStatusResponse) responseData);
            }

            public void handleSuccess(FaceRegistrationStatusResponse responseData) {
                ApiCallbacks view = (ApiCallbacks) FaceRegistrationPresenter2.this.getView();
                if (view != null) {
                    view.onFaceRegistrationStatus(responseData);
                }
            }

            public void handleError(ApiError failureData) {
                ApiCallbacks view = (ApiCallbacks) FaceRegistrationPresenter2.this.getView();
                if (view != null) {
                    // String.valueOf turns a null message into the text "null" instead of
                    // throwing.
                    view.onError(String.valueOf(failureData.getMsg()), "notlogout");
                }
            }
        });
    }

    public final void logout() {
        LogoutRepository logoutRepository = new LogoutRepository();
        // Exceptions thrown while starting the request are caught below and discarded, so the view
        // gets no callback in that case; fetchNotificationCount and unregisterDevice follow the
        // same pattern.
        try {
            logoutRepository.logout(new ApiCallback() {
                @Override
                public void onFailure(Object failureData) {
                    handleError((ApiError) failureData);
                }

                @Override
                public void onSuccess(Object responseData) {
                    ApiCallbacks view = (ApiCallbacks) FaceRegistrationPresenter2.this.getView();
                    if (view != null) {
                        view.onLogout();
                    }
                }

                public void handleError(ApiError failureData) {
                    ApiCallbacks view;
                    // Prefers the detail text and falls back to the message only when detail is
                    // empty; getDetail() must not be null, since length() is called on it.
                    // Example: detail "" and message "Token expired" gives onError("Token
                    // expired", "logout").
                    if (failureData.getDetail().length() == 0) {
                        view = (ApiCallbacks) FaceRegistrationPresenter2.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.onError(String.valueOf(failureData.getMsg()), "logout");
                    } else {
                        view = (ApiCallbacks) FaceRegistrationPresenter2.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.onError(failureData.getDetail(), "logout");
                    }
                }
            });
        } catch (Exception exception) {
        }
    }

    public final void fetchNotificationCount() {
        NotificationRepository notificationRepository = new NotificationRepository();
        try {
            notificationRepository.fetchNotificationCount(new ApiCallback() {
                @Override
                public void onFailure(Object failureData) {
                    handleError((ApiError) failureData);
                }

                @Override
                public void onSuccess(Object responseData) {
                    handleSuccess((NotificationCountResponse) responseData);
                }

                public void handleSuccess(NotificationCountResponse responseData) {
                    ApiCallbacks view = (ApiCallbacks) FaceRegistrationPresenter2.this.getView();
                    if (view != null) {
                        view.onNotificationCount(responseData);
                    }
                }

                public void handleError(ApiError failureData) {
                    // Same empty-detail fallback as logout, but the text is only logged; the view
                    // is not told that the count request failed.
                    if (failureData.getDetail().length() == 0) {
                        AppLogger.INSTANCE.log(String.valueOf(failureData.getMsg()));
                    } else {
                        AppLogger.INSTANCE.log(failureData.getDetail());
                    }
                }
            });
        } catch (Exception exception) {
        }
    }

    public final void unregisterDevice(UnregisterDeviceRequest loginRequest) {
        UnregisterDeviceRepository deviceRepository = new UnregisterDeviceRepository();
        try {
            deviceRepository.unregisterDevice(loginRequest, new ApiCallback() {
                @Override
                public void onFailure(Object failureData) {
                    handleError((ApiError) failureData);
                }

                @Override
                public void onSuccess(Object responseData) {
                    handleSuccess((FCMTokenResponse) responseData);
                }

                public void handleSuccess(FCMTokenResponse responseData) {
                    ApiCallbacks view = (ApiCallbacks) FaceRegistrationPresenter2.this.getView();
                    if (view != null) {
                        view.onFailure(responseData.getMsg());
                    }
                }

                public void handleError(ApiError failureData) {
                    ApiCallbacks view;
                    // Same detail-or-message choice as logout, tagged "notlogout" rather than
                    // "logout".
                    if (failureData.getDetail().length() == 0) {
                        view = (ApiCallbacks) FaceRegistrationPresenter2.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.onError(String.valueOf(failureData.getMsg()), "notlogout");
                    } else {
                        view = (ApiCallbacks) FaceRegistrationPresenter2.this.getView();
                        if (view == null) {
                            return;
                        }
                        view.onError(failureData.getDetail(), "notlogout");
                    }
                }
            });
        } catch (Exception exception) {
        }
    }
}
