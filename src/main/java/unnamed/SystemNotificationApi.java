/*
 * Each method sends its request object as a JSON body, with an explicit Content-Type header and
 * the caller's token in Authorization. The list and the search share SystemNotificationResponse,
 * while the read mark has its own response type. All paths start with a slash, so they replace any
 * path on the base URL.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.notification.NotificationReadRequest;
import com.peldera.pvleadmanagement.data.api.notification.NotificationReadResponse;
import com.peldera.pvleadmanagement.data.api.notification.NotificationRequest;
import com.peldera.pvleadmanagement.data.api.notification.SearchNotificationRequest;
import com.peldera.pvleadmanagement.data.api.notification.SystemNotificationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * System notifications: the paged list, the search and the read mark, each a JSON POST with the
 * signed-in user's Authorization header.
 */
public interface SystemNotificationApi {
    @Headers("Content-Type: application/json")
    @POST("/api/pv_notification/system/list/")
    Call<SystemNotificationResponse> getNotifications(@Header("Authorization") String authToken, @Body NotificationRequest request);

    /**
     * The search has the same path prefix and response type as the list, but takes a
     * SearchNotificationRequest.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv_notification/system/search/")
    Call<SystemNotificationResponse> searchNotifications(@Header("Authorization") String authToken, @Body SearchNotificationRequest request);

    /**
     * This path sits directly under pv_notification, not under system like the other two.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv_notification/read/")
    Call<NotificationReadResponse> markRead(@Header("Authorization") String authToken, @Body NotificationReadRequest request);
}
