/*
 * Retrofit interface with one POST call that sends a face-registration request with per-call
 * headers and returns the response as a Call.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.checkinregistration.CheckInUserRequest;
import com.peldera.pvleadmanagement.data.api.checkinregistration.CheckInUserResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface CheckInFaceApi {

    /**
     * Without a leading slash, this path is resolved relative to the base URL's path.
     */
    @POST("api/digital-check-in/user/face-registration/")
    Call<CheckInUserResponse> registerFace(@HeaderMap HashMap<String, String> headers, @Body CheckInUserRequest request);


}
