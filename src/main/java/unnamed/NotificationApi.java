/*
 * Retrofit interface for three notification endpoints: list, search and mark read. Each is a JSON
 * POST taking caller-supplied headers plus a request body and returns a Call of
 * NotificationListResponse, which sends nothing until the caller executes or enqueues it.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.notification.NotificationListResponse;
import com.peldera.pvleadmanagement.data.api.notification.NotificationRequest;
import com.peldera.pvleadmanagement.data.api.notification.ReadNotificationRequest;
import com.peldera.pvleadmanagement.data.api.notification.SearchNotificationRequest;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface NotificationApi {

    /**
     * The leading slash makes Retrofit resolve each path from the host root, dropping any path
     * segment of the base URL.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv_notification/list/")
    Call<NotificationListResponse> getNotificationList(@HeaderMap HashMap<String,String> headers, @Body NotificationRequest notificationRequest);

    @Headers("Content-Type: application/json")
    @POST("/api/pv_notification/search/")
    Call<NotificationListResponse> searchNotifications(@HeaderMap HashMap<String,String> headers, @Body SearchNotificationRequest searchNotificationRequest);

    @Headers("Content-Type: application/json")
    @POST("/api/pv_notification/read/")
    Call<NotificationListResponse> markNotificationRead(@HeaderMap HashMap<String,String> headers, @Body ReadNotificationRequest notificationId);

}
