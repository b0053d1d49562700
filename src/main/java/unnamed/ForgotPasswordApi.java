/*
 * Retrofit interface for a one-time password request: sendOtp POSTs the request as a JSON body
 * with caller-supplied headers, and nothing is sent until the returned Call is executed or
 * enqueued.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.forgotpassword.ForgotPasswordRequest;
import com.peldera.pvleadmanagement.data.api.forgotpassword.ForgotPasswordResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ForgotPasswordApi {

    @Headers("Content-Type: application/json")
    @POST("/api/showroom-hostess/mgmt/send-otp/")
    Call<ForgotPasswordResponse> sendOtp(
            @HeaderMap HashMap<String, String> headers,
            @Body ForgotPasswordRequest request
    );
}
