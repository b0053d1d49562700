/*
 * A Retrofit interface whose single method builds a POST call to the change-password path, with
 * the request sent as a JSON body and the token in the Authorization header.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.showroomhostess.changePassword.Request_change_password;
import com.peldera.pvleadmanagement.data.api.showroomhostess.changePassword.Response_change_password;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/** Changes the signed-in user's password. */
public interface ChangePasswordService {
    /**
     * The token goes into the header exactly as given, so any scheme prefix has to be part of it
     * already.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/change-password/")
    Call<Response_change_password> changePassword(@Header("Authorization") String token,
                                                  @Body Request_change_password request);
}
