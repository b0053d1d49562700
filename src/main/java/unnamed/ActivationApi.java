package unnamed;

import com.peldera.pvleadmanagement.data.api.oid_user_status.OIDUserStatusResponce;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/** Whether the signed-in user's account is still active, checked with the stored token. */
public interface ActivationApi {
    @GET("/api/pv/user-status/")
    Call<OIDUserStatusResponce> getToken(@Header("Authorization") String token);
}
