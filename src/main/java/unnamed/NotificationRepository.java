package unnamed;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.notification.NotificationCountResponse;
import com.peldera.pvleadmanagement.data.api.notification.NotificationListResponse;
import com.peldera.pvleadmanagement.data.api.notification.NotificationReadRequest;
import com.peldera.pvleadmanagement.data.api.notification.NotificationReadResponse;
import com.peldera.pvleadmanagement.data.api.notification.NotificationRequest;
import com.peldera.pvleadmanagement.data.api.notification.SearchNotificationRequest;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The business notifications of the signed-in user: a page of the list, a search, marking some
 * read, and the unread counts. Every call is queued with the user's headers; its result reaches
 * the given ApiCallback: status 200 as success, anything else as an ApiError.
 */
public final class NotificationRepository {

    interface Service {
        @Headers("Content-Type: application/json")
        @POST("/api/pv_notification/list/")
        Call<NotificationListResponse> list(@HeaderMap HashMap<String, String> headers, @Body NotificationRequest request);

        @Headers("Content-Type: application/json")
        @POST("/api/pv_notification/search/")
        Call<NotificationListResponse> search(@HeaderMap HashMap<String, String> headers, @Body SearchNotificationRequest request);

        @Headers("Content-Type: application/json")
        @POST("/api/pv_notification/read/")
        Call<NotificationReadResponse> read(@HeaderMap HashMap<String, String> headers, @Body NotificationReadRequest request);

        @Headers("Content-Type: application/json")
        @POST("/api/pv_notification/count/")
        Call<NotificationCountResponse> count(@HeaderMap HashMap<String, String> headers);
    }

    private final Service service;

    public NotificationRepository() {
        Retrofit retrofit = RetrofitClientFactory.INSTANCE.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getHttpClient());
        this.service = retrofit != null ? retrofit.create(Service.class) : null;
    }

    public void send(NotificationRequest request, ApiCallback listener) {
        enqueue(service.list(AppConfig.INSTANCE.getAuthHeaders(), request), request, listener);
    }

    public void search(SearchNotificationRequest request, ApiCallback listener) {
        enqueue(service.search(AppConfig.INSTANCE.getAuthHeaders(), request), request, listener);
    }

    public void markRead(NotificationReadRequest request, ApiCallback listener) {
        enqueue(service.read(AppConfig.INSTANCE.getAuthHeaders(), request), request, listener);
    }

    public void fetchCount(ApiCallback listener) {
        enqueue(service.count(AppConfig.INSTANCE.getAuthHeaders()), null, listener);
    }

    public void fetchNotificationCount(ApiCallback listener) {
        fetchCount(listener);
    }

    private static <T> void enqueue(Call<T> call, Object request, ApiCallback listener) {
        if (request != null) {
            AppLogger.INSTANCE.log(new Gson().toJson(request));
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.code() == 200 && response.body() != null) {
                    listener.onSuccess(response.body());
                } else {
                    listener.onError(ErrorMapper.INSTANCE.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                listener.onError(ErrorMapper.INSTANCE.fromThrowable(t));
            }
        });
    }
}
