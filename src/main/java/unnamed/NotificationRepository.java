/*
 * The constructor builds one Service from the shared base URL and HTTP client, and every call on
 * this repository reuses it. Each public method creates one Call with auth headers fetched at that
 * moment. It hands the Call, the request and the listener to CaListLoader.enqueue.
 * fetchNotificationCount does nothing but delegate to fetchCount.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.notification.NotificationCountResponse;
import com.peldera.pvleadmanagement.data.api.notification.NotificationListResponse;
import com.peldera.pvleadmanagement.data.api.notification.NotificationReadRequest;
import com.peldera.pvleadmanagement.data.api.notification.NotificationReadResponse;
import com.peldera.pvleadmanagement.data.api.notification.NotificationRequest;
import com.peldera.pvleadmanagement.data.api.notification.SearchNotificationRequest;

import java.util.HashMap;

import retrofit2.Call;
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

    /**
     * Four JSON POSTs under /api/pv_notification/. List and search return the same response type,
     * and count sends no body.
     */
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
        // service is left null if createRetrofit returns null.
        this.service = retrofit != null ? retrofit.create(Service.class) : null;
    }

    public void send(NotificationRequest request, ApiCallback listener) {
        // The headers are read on each call, so a change of signed-in user applies to the next
        // request.
        CaListLoader.enqueue(service.list(AppConfig.INSTANCE.getAuthHeaders(), request), request, listener);
    }

    public void search(SearchNotificationRequest request, ApiCallback listener) {
        CaListLoader.enqueue(service.search(AppConfig.INSTANCE.getAuthHeaders(), request), request, listener);
    }

    public void markRead(NotificationReadRequest request, ApiCallback listener) {
        CaListLoader.enqueue(service.read(AppConfig.INSTANCE.getAuthHeaders(), request), request, listener);
    }

    public void fetchCount(ApiCallback listener) {
        // There is no request body for the count, so null goes to enqueue in the request's place.
        CaListLoader.enqueue(service.count(AppConfig.INSTANCE.getAuthHeaders()), null, listener);
    }

    public void fetchNotificationCount(ApiCallback listener) {
        fetchCount(listener);
    }
}
