/*
 * Retrofit interface that posts a user-profile request with a JSON content type plus whatever
 * headers the caller puts in the map, and parses the response body as MyProfileResponse.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.showroomhostess.MyProfile.MyProfileResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserProfileApi {

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/api/user-profile-detail/")
    Call<MyProfileResponse> fetchUserProfile(@HeaderMap HashMap<String, String> headers);
}
