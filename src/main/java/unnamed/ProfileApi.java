package unnamed;

import com.peldera.pvleadmanagement.data.api.profile.ProfileRequest;
import com.peldera.pvleadmanagement.data.api.profile.ProfileResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/** The user's profile (the same endpoint the showroom hostess's profile uses). */
public interface ProfileApi {
    @POST("/api/user-profile-detail/")
    Call<ProfileResponse> fetchProfile(@HeaderMap Map<String, String> headers, @Body ProfileRequest request);
}
