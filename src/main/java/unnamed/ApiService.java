/*
 * Declares Retrofit endpoints; each method returns an unexecuted Call that the caller runs with
 * enqueue or execute. Dashboard calls take a whole header map and mostly an emp_id query
 * parameter, while the check-in and new-vehicle calls take one Authorization value and a JSON
 * body. The path on each annotation, not the method name, decides which endpoint a call reaches.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.NTMLData.LobRequest;
import com.peldera.pvleadmanagement.data.api.NTMLData.LobResponse;
import com.peldera.pvleadmanagement.data.api.NTMLData.PLRequest;
import com.peldera.pvleadmanagement.data.api.NTMLData.PLResponse;
import com.peldera.pvleadmanagement.data.api.NTMLData.PPLRequest;
import com.peldera.pvleadmanagement.data.api.NTMLData.PPLResponse;
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRegistrationRequest;
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRegistrationResponse;
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRequest;
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInResponse;
import com.peldera.pvleadmanagement.data.api.dashboard.AlertActivitiesCountResponse;
import com.peldera.pvleadmanagement.data.api.dashboard.DashboardBookingResponse;
import com.peldera.pvleadmanagement.data.api.dashboard.LiveGreenResponse;
import com.peldera.pvleadmanagement.data.api.dashboard.LiveYellowResponse;
import com.peldera.pvleadmanagement.data.api.gf_count.GFCountResponse;
import com.peldera.pvleadmanagement.data.api.missed_api.MissedApiResponse;
import com.peldera.pvleadmanagement.data.api.retail_response.RetailResponse;
import com.peldera.pvleadmanagement.data.api.todays_api.TodayApiResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's general endpoints: the DSE dashboard's counts and lists (ApiClient2, for the employee
 * emp_id), the check-in histories (CheckInApiClient) and the new-vehicle LOB/PPL/PL lists of the
 * qualify screens.
 */
public interface ApiService {

    // ---- dashboard (headers of the signed-in user, the employee's id) ----

    @GET("/api/pv/dashboard/alert-activities/count/")
    Call<AlertActivitiesCountResponse> fetchConfig(@HeaderMap HashMap<String, String> headers);

    /**
     * fetchContacts reads the dashboard bookings for the employee in emp_id; Retrofit leaves out a
     * query parameter whose value is null, so a null empId sends the request without emp_id.
     */
    @GET("/api/pv/dashboard/bookings/")
    Call<DashboardBookingResponse> fetchContacts(@HeaderMap HashMap<String, String> headers, @Query("emp_id") String empId);

    /**
     * fetchLeads returns the green form count for the employee given in emp_id.
     */
    @GET("/api/pv/dashboard/green-form/count/")
    Call<GFCountResponse> fetchLeads(@HeaderMap HashMap<String, String> headers, @Query("emp_id") String empId);

    /**
     * fetchDetails returns the dashboard retail data for the given employee.
     */
    @GET("/api/pv/dashboard/retail/")
    Call<RetailResponse> fetchDetails(@HeaderMap HashMap<String, String> headers, @Query("emp_id") String empId);

    /**
     * fetchStatus returns the employee's missed activities.
     */
    @GET("/api/pv/dashboard/missed-activities/")
    Call<MissedApiResponse> fetchStatus(@HeaderMap HashMap<String, String> headers, @Query("emp_id") String empId);

    /**
     * fetchOffers returns the employee's activities for today.
     */
    @GET("/api/pv/dashboard/today-activities/")
    Call<TodayApiResponse> fetchOffers(@HeaderMap HashMap<String, String> headers, @Query("emp_id") String empId);

    /**
     * fetchLiveGreenForm returns the live green form list for the given employee.
     */
    @GET("/api/pv/dashboard/live-green-form/")
    Call<LiveGreenResponse> fetchLiveGreenForm(@HeaderMap HashMap<String, String> headers, @Query("emp_id") String empId);

    /**
     * registerDevice reaches the live yellow form path; besides emp_id it appends device_id,
     * device_make, device_model, is_tablet and app_name, and any null among them is dropped from
     * the URL. For example, isTablet false is sent as is_tablet=false.
     */
    @GET("/api/pv/dashboard/live-yellow-form/")
    Call<LiveYellowResponse> registerDevice(@HeaderMap HashMap<String, String> headers, @Query("emp_id") String empId,
                                            @Query("device_id") String deviceId, @Query("device_make") String deviceMake,
                                            @Query("device_model") String deviceModel, @Query("is_tablet") Boolean isTablet,
                                            @Query("app_name") String appName);

    // ---- check-in histories (the Authorization header value) ----

    @Headers("Content-Type: application/json")
    @POST("/api/digital-check-in/user/check-in/history/")
    Call<CheckInResponse> checkIn(@Header("Authorization") String token, @Body CheckInRequest request);

    /**
     * Retrofit sends the token string unchanged as the Authorization header, so any scheme prefix
     * must already be in it; the request object is serialized as the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/digital-check-in/user/face-registration/history/")
    Call<CheckInRegistrationResponse> checkInRegistration(@Header("Authorization") String token, @Body CheckInRegistrationRequest request);

    // ---- new vehicle: LOB, PPL and PL lists ----

    @Headers("Content-Type: application/json")
    @POST("/api/pv/ntml/lob/list/")
    Call<LobResponse> getLobs(@Header("Authorization") String token, @Body LobRequest request);

    /**
     * getPplModels posts a PPLRequest and returns the PPL list; the Content-Type header is fixed
     * by the annotation, not passed in.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/ntml/ppl/list/")
    Call<PPLResponse> getPplModels(@Header("Authorization") String token, @Body PPLRequest request);

    /**
     * getPlModels follows the same pattern for the PL list, with a PLRequest body.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/ntml/pl/list/")
    Call<PLResponse> getPlModels(@Header("Authorization") String token, @Body PLRequest request);
}
