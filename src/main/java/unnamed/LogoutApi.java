/*
 * Retrofit endpoint that POSTs a JSON logout request with caller-supplied headers and returns an
 * untyped Call.
 */
package unnamed;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LogoutApi {
    @Headers({"Content-Type: application/json"})
    @POST("/api/pv/logout/")
    Call<Object> logout(@HeaderMap HashMap<String, String> headers);
}
