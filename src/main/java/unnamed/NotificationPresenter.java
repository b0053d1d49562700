/*
 * Drives a notification screen: each public method builds its own NotificationRepository, starts
 * one request and reports the outcome through an anonymous ApiCallback. The callbacks receive
 * untyped results, cast them to the expected ApiError or response type, and look up the view at
 * call time, skipping the update if getView() returns null. Sending and searching show errors on
 * the view, using ApiError detail when it is non-empty and the message otherwise; marking as read
 * logs errors and never shows them. Exceptions thrown while a call is being started are caught
 * around each repository call.
 */
package unnamed;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.notification.NotificationListResponse;
import com.peldera.pvleadmanagement.data.api.notification.NotificationReadRequest;
import com.peldera.pvleadmanagement.data.api.notification.NotificationReadResponse;
import com.peldera.pvleadmanagement.data.api.notification.NotificationRequest;
import com.peldera.pvleadmanagement.data.api.notification.SearchNotificationRequest;
import com.peldera.restapicommunicator.models.ApiError;

public final class NotificationPresenter extends BasePresenter {
    /**
     * The success response is passed to onNotificationsLoaded, so the result of a send is handled
     * as a notification list.
     */
    public final void sendNotification(NotificationRequest notificationRequest) {

        // A fresh repository per call, so nothing is shared between requests.
        NotificationRepository notificationRepository = new NotificationRepository();
        try {
            // Exceptions thrown while the call is being started are caught here and shown on the view.
            // Errors from the request itself arrive through onFailure.
            notificationRepository.send(notificationRequest,
                new ApiCallback() {
                    @Override
                    public void onFailure(Object apiError) {
                        // The cast throws ClassCastException if the repository delivers something
                        // other than an ApiError.
                        handleFailure((ApiError) apiError);
                    }

                    @Override
                    public void onSuccess(Object notificationListResponse) {
                        handleSuccess((NotificationListResponse) notificationListResponse);
                    }

                    public void handleFailure(ApiError apiError) {
                        // getDetail() must not be null, since length() is called on it; an empty
                        // detail falls back to the message, and String.valueOf turns a null
                        // message into "null".
                        if (apiError.getDetail().length() == 0) {
                            NotificationView notificationView =
                                (NotificationView) NotificationPresenter.this.getView();
                            if (notificationView != null) {
                                notificationView.showError(String.valueOf(apiError.getMsg()));
                            }
                        } else {
                            NotificationView notificationView =
                                (NotificationView) NotificationPresenter.this.getView();
                            if (notificationView != null) {
                                notificationView.showError(apiError.getDetail());
                            }
                        }
                    }

                    public void handleSuccess(NotificationListResponse notificationListResponse) {
                        NotificationView notificationView =
                            (NotificationView) NotificationPresenter.this.getView();
                        if (notificationView != null) {
                            notificationView.onNotificationsLoaded(notificationListResponse);
                        }
                    }
                });
        } catch (Exception e) {
            // Covers only exceptions thrown before send returns; a null exception message is shown
            // as "null".
            NotificationView notificationView = (NotificationView) getView();
            if (notificationView != null) {
                notificationView.showError(String.valueOf(e.getMessage()));
            }
        }
    }


    public final void markNotificationRead(NotificationReadRequest notificationRequest) {


        // The request is serialized with Gson and logged before the call starts, so it is logged
        // even when the call then fails.
        AppLogger.INSTANCE.logRequest(new Gson().toJson(notificationRequest));
        NotificationRepository notificationRepository = new NotificationRepository();

        try {
            notificationRepository.markRead(notificationRequest,
                new ApiCallback() {
                    @Override
                    public void onFailure(Object apiError) {
                        handleFailure((ApiError) apiError);
                    }

                    @Override
                    public void onSuccess(Object notificationReadResponse) {
                        handleReadSuccess((NotificationReadResponse) notificationReadResponse);
                    }

                    // Failures here go only to the log, with the same detail-then-message choice
                    // as sending; the view gets no error.
                    public void handleFailure(ApiError apiError) {
                        if (apiError.getDetail().length() == 0) {
                            AppLogger.INSTANCE.logError(String.valueOf(apiError.getMsg()));

                        } else {
                            AppLogger.INSTANCE.logError(apiError.getDetail());
                        }
                    }

                    public void handleReadSuccess(
                        NotificationReadResponse notificationReadResponse) {
                        NotificationView notificationView =
                            (NotificationView) NotificationPresenter.this.getView();
                        if (notificationView != null) {
                            // Only the fact of success reaches the view; the response object is
                            // not passed on.
                            notificationView.onNotificationRead();
                        }
                    }
                });
        } catch (Exception e) {

        }
    }

    public final void searchNotifications(SearchNotificationRequest searchNotificationRequest) {

        // Follows the same pattern as sendNotification, differing only in the repository method
        // and the view callback used on success.
        NotificationRepository notificationRepository = new NotificationRepository();
        try {
            notificationRepository.search(searchNotificationRequest,
                new ApiCallback() {
                    @Override
                    public void onFailure(Object apiError) {
                        handleFailure((ApiError) apiError);
                    }

                    @Override
                    public void onSuccess(Object NotificationSearchResponse) {
                        // Search results use the same NotificationListResponse type but go to
                        // onSearchResults rather than onNotificationsLoaded.
                        handleSearchSuccess((NotificationListResponse) NotificationSearchResponse);
                    }


                    public void handleFailure(ApiError apiError) {
                        if (apiError.getDetail().length() == 0) {
                            NotificationView notificationView =
                                (NotificationView) NotificationPresenter.this.getView();
                            if (notificationView != null) {
                                notificationView.showError(String.valueOf(apiError.getMsg()));
                            }
                        } else {
                            NotificationView notificationView =
                                (NotificationView) NotificationPresenter.this.getView();
                            if (notificationView != null) {
                                notificationView.showError(apiError.getDetail());
                            }
                        }
                    }

                    public void handleSearchSuccess(
                        NotificationListResponse NotificationSearchResponse) {
                        NotificationView notificationView =
                            (NotificationView) NotificationPresenter.this.getView();
                        if (notificationView != null) {
                            notificationView.onSearchResults(NotificationSearchResponse);
                        }

                    }

                });
        } catch (Exception e) {
            // Shows exceptions from starting the search on the view, as sendNotification does,
            // unlike markNotificationRead.
            NotificationView notificationView = (NotificationView) getView();
            if (notificationView != null) {
                notificationView.showError(String.valueOf(e.getMessage()));
            }
        }
    }

    public final boolean isSearchEmpty(String searchString) {
        // A null argument throws NullPointerException, and whitespace counts as content: " " has
        // length 1, so it is not empty.
        return searchString.length() == 0;
    }

}
