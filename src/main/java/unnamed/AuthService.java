/*
 * Retrofit interface for the sign-in, device-activation, address and showroom-user calls. Retrofit
 * generates the implementation, and each method returns a Call that sends nothing until it is
 * executed or enqueued. Every endpoint is a JSON POST. Login and forgot-password carry no
 * Authorization header, and the other calls take the token as their first argument.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.addressdata.AddressDataRequest;
import com.peldera.pvleadmanagement.data.api.addressdata.AddressDataResponse;
import com.peldera.pvleadmanagement.data.api.loginmodel.DeviceActivationOtpResponse;
import com.peldera.pvleadmanagement.data.api.loginmodel.DeviceActivationSendOtpRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.ForgotPasswordRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.ForgotPasswordResponse;
import com.peldera.pvleadmanagement.data.api.loginmodel.LoginRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.LoginResponse;
import com.peldera.pvleadmanagement.data.api.loginmodel.ShowroomUserCheckRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.VerifyOtpRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.VerifyOtpResponse;
import com.peldera.pvleadmanagement.data.api.oid_user_status.OIDUserStatusResponce;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/** Sign-in and device-activation calls. The token argument is the Authorization header. */
public interface AuthService {
    /**
     * Takes only the request body; the Content-Type header is fixed by the annotation.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/login/")
    Call<LoginResponse> login(@Body LoginRequest request);

    /**
     * Send and resend take the same request type and return the same response type; only their
     * paths differ.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/device-activation/send-otp/")
    Call<DeviceActivationOtpResponse> sendActivationOtp(@Header("Authorization") String token,
                                                        @Body DeviceActivationSendOtpRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/device-activation/resend-otp/")
    Call<DeviceActivationOtpResponse> resendActivationOtp(@Header("Authorization") String token,
                                                          @Body DeviceActivationSendOtpRequest request);

    /**
     * Verification returns its own VerifyOtpResponse rather than the response type of the send and
     * resend calls.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/device-activation/verify-otp/")
    Call<VerifyOtpResponse> verifyOtp(@Header("Authorization") String token, @Body VerifyOtpRequest request);

    /**
     * Needs both the token header and an AddressDataRequest body.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/get/division-address/")
    Call<AddressDataResponse> getAddressData(@Header("Authorization") String token, @Body AddressDataRequest request);

    /**
     * Like login, this call is sent without a token.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/forgot-password/")
    Call<ForgotPasswordResponse> forgotPassword(@Body ForgotPasswordRequest request);

    /**
     * Needs both the token and a body; the answer is read as OIDUserStatusResponce.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/showroom-user/check/")
    Call<OIDUserStatusResponce> checkShowroomUser(@Header("Authorization") String token,
                                                  @Body ShowroomUserCheckRequest request);
}
