/*
 * Sends the system-notification calls through Retrofit and turns each answer into one call on the
 * attached SystemNotificationView. Each request builds its own service, sends the auth token from
 * AppConfig and is enqueued, so the answer arrives later in a callback. By then the view may have
 * detached, so every callback reads view() again and drops the result when it is null. For the
 * list and the search, only status 200 with a body counts as success; any other answer goes
 * through ErrorMapper and message() to an error callback. A read mark tells the view only about
 * success, and the EDD check goes through CheckEddRepository instead of Retrofit directly.
 */
package unnamed;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.notification.NotificationReadRequest;
import com.peldera.pvleadmanagement.data.api.notification.NotificationReadResponse;
import com.peldera.pvleadmanagement.data.api.notification.NotificationRequest;
import com.peldera.pvleadmanagement.data.api.notification.SearchNotificationRequest;
import com.peldera.pvleadmanagement.data.api.notification.SystemNotificationResponse;
import com.peldera.pvleadmanagement.data.api.redd.CheckEddRequest;
import com.peldera.pvleadmanagement.data.api.redd.CheckEddResponse;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Presenter of the system notifications: loads pages and searches, marks one read and checks the
 * EDD of an "edd" notification. Results go to the attached SystemNotificationView, if still there.
 */
public final class SystemNotificationPresenter extends BasePresenter {

    /**
     * A new Retrofit instance and service are built on every request from the configured base URL
     * and pin; nothing is kept between calls.
     */
    private static SystemNotificationApi api() {
        Retrofit retrofit = RetrofitClient.createRetrofit(ApiConfig.getBaseUrl(), ApiConfig.getBasePin());
        return retrofit.create(SystemNotificationApi.class);
    }

    /**
     * Null once the view has detached; the cast assumes that whatever attached implements
     * SystemNotificationView.
     */
    private SystemNotificationView view() {
        return (SystemNotificationView) getView();
    }

    /** As the other presenters do: the detail when there is one, else the message. */
    private static String message(ApiError error) {
        // Example: a null or empty detail with msg "Timeout" gives "Timeout"; a detail of "Not
        // found" is used whatever msg holds.
        String detail = error.getDetail();
        return detail == null || detail.length() == 0 ? String.valueOf(error.getMsg()) : detail;
    }

    /** A search needs some text: an empty one is refused. */
    public final boolean isSearchTextInvalid(String searchText) {
        // Only null and the empty string are refused, so whitespace such as " " passes as search
        // text.
        return searchText == null || searchText.length() == 0;
    }

    public final void fetchNotifications(NotificationRequest request) {
        api().getNotifications(AppConfig.INSTANCE.getAuthToken(), request).enqueue(new Callback<SystemNotificationResponse>() {
            @Override
            public void onResponse(Call<SystemNotificationResponse> call, Response<SystemNotificationResponse> response) {
                SystemNotificationView view = view();
                if (view == null) {
                    return;
                }
                // A 200 without a body is handled like any failed status and goes to onFetchError.
                if (response.code() == 200 && response.body() != null) {
                    view.onNotificationsRefreshed(response.body());
                } else {
                    // Non-200 answers are turned into an ApiError from the response itself, then
                    // reduced to one text.
                    view.onFetchError(message(ErrorMapper.INSTANCE.fromResponse(response)));
                }
            }

            @Override
            public void onFailure(Call<SystemNotificationResponse> call, Throwable t) {
                // Network and parsing failures end up here and are reported through onThrowable,
                // not onFetchError, so the view can tell the two kinds apart.
                SystemNotificationView view = view();
                if (view != null) {
                    view.onThrowable(message(ErrorMapper.INSTANCE.fromThrowable(t)));
                }
            }
        });
    }

    public final void searchNotifications(SearchNotificationRequest request) {
        api().searchNotifications(AppConfig.INSTANCE.getAuthToken(), request).enqueue(new Callback<SystemNotificationResponse>() {
            @Override
            public void onResponse(Call<SystemNotificationResponse> call, Response<SystemNotificationResponse> response) {
                SystemNotificationView view = view();
                if (view == null) {
                    return;
                }
                if (response.code() == 200 && response.body() != null) {
                    // Search results go to onSystemNotificationsLoaded, while paging goes to
                    // onNotificationsRefreshed, so the view can treat the two results differently.
                    view.onSystemNotificationsLoaded(response.body());
                } else {
                    // Search errors share onLoadError with the EDD check, not onFetchError.
                    view.onLoadError(message(ErrorMapper.INSTANCE.fromResponse(response)));
                }
            }

            @Override
            public void onFailure(Call<SystemNotificationResponse> call, Throwable t) {
                SystemNotificationView view = view();
                if (view != null) {
                    view.onThrowable(message(ErrorMapper.INSTANCE.fromThrowable(t)));
                }
            }
        });
    }

    /** A failed read mark is only logged, as for the business notifications. */
    public final void markNotificationAsRead(NotificationReadRequest request) {
        // The request is logged as JSON before it is sent, whatever the outcome.
        AppLogger.INSTANCE.logRequest(new Gson().toJson(request));
        api().markRead(AppConfig.INSTANCE.getAuthToken(), request).enqueue(new Callback<NotificationReadResponse>() {
            @Override
            public void onResponse(Call<NotificationReadResponse> call, Response<NotificationReadResponse> response) {
                // Unlike the list calls, any 200 counts as success here, even without a body;
                // other statuses are only logged and the view is never told.
                if (response.code() != 200) {
                    AppLogger.INSTANCE.logError(message(ErrorMapper.INSTANCE.fromResponse(response)));
                    return;
                }
                SystemNotificationView view = view();
                if (view != null) {
                    view.onReadSuccess();
                }
            }

            @Override
            public void onFailure(Call<NotificationReadResponse> call, Throwable t) {
                AppLogger.INSTANCE.logError(message(ErrorMapper.INSTANCE.fromThrowable(t)));
            }
        });
    }

    public final void checkEdd(CheckEddRequest request) {
        // The repository already delivers failures as ApiError, so message() is applied without
        // ErrorMapper.
        new CheckEddRepository().checkEdd(request, new ApiCallback<CheckEddResponse, ApiError>() {
            @Override
            public void onSuccess(CheckEddResponse response) {
                SystemNotificationView view = view();
                if (view != null) {
                    view.onCheckEddLoaded(response);
                }
            }

            @Override
            public void onFailure(ApiError error) {
                SystemNotificationView view = view();
                if (view != null) {
                    view.onLoadError(message(error));
                }
            }
        });
    }
}
