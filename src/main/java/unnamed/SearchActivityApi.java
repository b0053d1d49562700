/*
 * Posts activity-search requests and fetches the lead-category list, each with the current auth
 * token in the Authorization header. Both methods enqueue through OptyLostRepository, which hands
 * the outcome to the given ApiCallback.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityRequest;
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.LeadCategoryResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The activities of an enquiry (activity log) and the lead categories of the filter. */
public final class SearchActivityApi {

    public interface Api {
        @POST("/api/pv/activity/search/")
        Call<SearchActivityResponse> searchActivities(@Header("Authorization") String token, @Body SearchActivityRequest request);

        @POST("/api/pv/get/lead_category/list/")
        Call<LeadCategoryResponse> getLeadCategories(@Header("Authorization") String token);
    }

    /**
     * Created once when the instance is built, and shared by both calls.
     */
    private final Api api = OptyLostRepository.create(Api.class);

    public final void searchActivities(SearchActivityRequest request, ApiCallback callback) {
        // The token is read on each call, so a token that changes after construction is used by
        // the next request.
        OptyLostRepository.enqueue(api.searchActivities(AuthManager.INSTANCE.getAuthToken(), request), callback);
    }

    public final void getLeadCategories(ApiCallback callback) {
        OptyLostRepository.enqueue(api.getLeadCategories(AuthManager.INSTANCE.getAuthToken()), callback);
    }
}
