/*
 * Retrofit declaration of OTP verification: a POST to api/common/get/verify_otp/ with a JSON body
 * and per-call headers, returning a Call that yields a VerifyOtpResponse.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.forgotpassword.VerifyOtpRequest;
import com.peldera.pvleadmanagement.data.api.forgotpassword.VerifyOtpResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface VerifyOtpApi {

    @POST("api/common/get/verify_otp/")
    @Headers("Content-Type: application/json")
    Call<VerifyOtpResponse> verifyOtp(@HeaderMap HashMap<String, String> headers, @Body VerifyOtpRequest body);
}
