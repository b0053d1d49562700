package unnamed;

import com.peldera.pvleadmanagement.data.api.tdOtp.SendOtpRequest;
import com.peldera.pvleadmanagement.data.api.tdOtp.SendOtpResponse;
import com.peldera.pvleadmanagement.data.api.tdOtp.VerifyOtpDoneRequest;
import com.peldera.pvleadmanagement.data.api.tdOtp.VerifyOtpDoneResponse;
import com.peldera.pvleadmanagement.data.api.tdOtp.VerifyOtpRequest;
import com.peldera.pvleadmanagement.data.api.tdOtp.VerifyOtpResponse;
import com.peldera.pvleadmanagement.data.api.tdslotbooking.RequestBookTDSlot;
import com.peldera.pvleadmanagement.data.api.tdslotbooking.RequestGetTDSlot;
import com.peldera.pvleadmanagement.data.api.tdslotbooking.ResponceGetTDSlot;
import com.peldera.pvleadmanagement.data.api.tdslotbooking.ResponseBookTDSlot;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ActivityActionsRequest;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ActivityActionsResponse;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Lead activity endpoints: activities and their actions, the test-drive OTP steps and the
 * test-drive slots. Each is a JSON POST with the caller's auth headers.
 */
public interface LeadApi {
    @Headers("Content-Type: application/json")
    @POST("/api/pv/create/activity/")
    Call<CreateUpdateActivityResponse> createUpdateActivity(@HeaderMap Map<String, String> headers, @Body CreateUpdateActivityRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/get/activity/actions/")
    Call<ActivityActionsResponse> getActivityActions(@HeaderMap Map<String, String> headers, @Body ActivityActionsRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/update/activity/")
    Call<CreateUpdateActivityResponse> updateActivity(@HeaderMap Map<String, String> headers, @Body CreateUpdateActivityRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/td/send_otp/")
    Call<SendOtpResponse> sendOtp(@HeaderMap Map<String, String> headers, @Body SendOtpRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/td/verify_otp/")
    Call<VerifyOtpResponse> verifyOtp(@HeaderMap Map<String, String> headers, @Body VerifyOtpRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/td/verify_otp_done/")
    Call<VerifyOtpDoneResponse> verifyOtpDone(@HeaderMap Map<String, String> headers, @Body VerifyOtpDoneRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/td/get/slots/")
    Call<ResponceGetTDSlot> getTdSlot(@HeaderMap Map<String, String> headers, @Body RequestGetTDSlot request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/td/book/slot/")
    Call<ResponseBookTDSlot> bookTdSlot(@HeaderMap Map<String, String> headers, @Body RequestBookTDSlot request);
}
