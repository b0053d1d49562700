/*
 * Retrofit definition of the activity search. It POSTs the SearchActivityRequest as the body to
 * /api/pv/activity/search/, sends the given token as the Authorization header, and returns a Call
 * that the caller executes or enqueues.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityRequest;
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The activity search of one enquiry (enquiry details). */
public interface ActivityApiService {
    @POST("/api/pv/activity/search/")
    Call<SearchActivityResponse> search(@Header("Authorization") String token, @Body SearchActivityRequest request);
}
