package unnamed;

import com.peldera.pvleadmanagement.data.api.loginmodel.KeepAliveResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/** Keeps the session alive; the answer carries the server's date. */
public interface AuthApi {
    @GET("/api/pv/keep-alive/")
    Call<KeepAliveResponse> keepAlive(@Header("Authorization") String token);
}
