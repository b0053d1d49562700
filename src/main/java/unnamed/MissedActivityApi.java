/*
 * Declares five Retrofit POST calls, and each one returns a Call that the caller must enqueue or
 * execute. Every call sends a fixed JSON Content-Type. The missed-activity search takes the token
 * as one Authorization header. The other four take a header map that the caller builds.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.missed_activity.MissedActivityRequest;
import com.peldera.pvleadmanagement.data.api.missed_activity.MissedActivityResponse;
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityRequest;
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityResponse;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ActivityActionsRequest;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ActivityActionsResponse;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/** Retrofit endpoints for a DSE's activities: the missed and today's lists, the actions and the update. */
public interface MissedActivityApi {
    /**
     * This is the only call here that takes the token as a single string rather than inside a
     * header map.
     */
    @POST("/api/pv/activity/missed/search/")
    @Headers({"Content-Type: application/json"})
    Call<MissedActivityResponse> searchMissedActivity(@Header("Authorization") String authToken, @Body MissedActivityRequest request);

    /**
     * The headers map is sent as request headers, one header per entry, alongside the fixed
     * Content-Type.
     */
    @POST("/api/pv/activity/search/")
    @Headers({"Content-Type: application/json"})
    Call<SearchActivityResponse> searchActivities(@HeaderMap HashMap<String, String> headers, @Body SearchActivityRequest request);

    @POST("/api/pv/activity/actions/")
    @Headers({"Content-Type: application/json"})
    Call<ActivityActionsResponse> getActivityActions(@HeaderMap HashMap<String, String> headers, @Body ActivityActionsRequest request);

    /**
     * Both creating and updating go through this one endpoint with the same request type.
     */
    @POST("/api/pv/activity/create_update/")
    @Headers({"Content-Type: application/json"})
    Call<CreateUpdateActivityResponse> updateActivity(@HeaderMap HashMap<String, String> headers, @Body CreateUpdateActivityRequest request);

    /**
     * This POST has no body: only the headers are sent, although the Content-Type still declares
     * JSON.
     */
    @POST("/api/get/offline/source_of_contact/")
    @Headers({"Content-Type: application/json"})
    Call<SourceOfContactResponse> getLeadSources(@HeaderMap HashMap<String, String> headers);
}
