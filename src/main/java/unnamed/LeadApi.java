/*
 * Retrofit interface whose methods each return a Call that posts a JSON body to one path and
 * yields a typed response. Nothing is sent until the Call is executed or enqueued, and a Call runs
 * once. The Authorization value is sent exactly as passed, so any scheme prefix is the caller's
 * part, and Retrofit omits the header when the value is null. Leading slashes make every path
 * resolve against the base URL's host, replacing any path in the base URL.
 */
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


import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Lead activity endpoints: activities and their actions, the test-drive OTP steps and the
 * test-drive slots. Each is a JSON POST with the caller's Authorization header.
 */
public interface LeadApi {
    /**
     * Retrofit rejects a null request body before any request is made.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/activity/create_update/")
    Call<CreateUpdateActivityResponse> createUpdateActivity(@Header("Authorization") String authToken, @Body CreateUpdateActivityRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/activity/actions/")
    Call<ActivityActionsResponse> getActivityActions(@Header("Authorization") String authToken, @Body ActivityActionsRequest request);

    /**
     * Posts to the same path, with the same types, as createUpdateActivity; the two differ only in
     * name.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/activity/create_update/")
    Call<CreateUpdateActivityResponse> updateActivity(@Header("Authorization") String authToken, @Body CreateUpdateActivityRequest request);

    /**
     * The three OTP posts are independent calls, and this interface does not tie a send to a later
     * verify.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/td/send_otp/")
    Call<SendOtpResponse> sendOtp(@Header("Authorization") String authToken, @Body SendOtpRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/td/verify_otp/")
    Call<VerifyOtpResponse> verifyOtp(@Header("Authorization") String authToken, @Body VerifyOtpRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/td/verify_otp_done/")
    Call<VerifyOtpDoneResponse> verifyOtpDone(@Header("Authorization") String authToken, @Body VerifyOtpDoneRequest request);

    /**
     * Slot lookup and booking are separate posts with separate request types.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/td/get/slots/")
    Call<ResponceGetTDSlot> getTdSlot(@Header("Authorization") String authToken, @Body RequestGetTDSlot request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/td/book/slot/")
    Call<ResponseBookTDSlot> bookTdSlot(@Header("Authorization") String authToken, @Body RequestBookTDSlot request);
}
