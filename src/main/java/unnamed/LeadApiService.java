package unnamed;

import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryRequest;
import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryResponse;
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionableResponce;
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionablesRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateRequest;
import com.peldera.pvleadmanagement.data.api.live_green_form.LiveGreenFormRequest;
import com.peldera.pvleadmanagement.data.api.live_green_form.LiveGreenFormResponse;
import com.peldera.pvleadmanagement.data.api.order_details.FinStageUpdateRequest;
import com.peldera.pvleadmanagement.data.api.order_details.FinStageUpdateResponse;
import com.peldera.pvleadmanagement.data.api.order_details.OrderDetailRequest;
import com.peldera.pvleadmanagement.data.api.order_details.OrderDetailsResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.RequestInProgress;
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.ResposeInProgress;
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.SubmittedRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.SubmittedResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit service of LeadApiClient and ConsentRemoteSource: order details and fin stage,
 * actionables, the live green form, the customer consent (status, OTP, validation, hash) and the
 * showroom hostess's in-progress and submitted enquiries. Each call carries the signed-in user's
 * token.
 */
public interface LeadApiService {

    @Headers("Content-Type: application/json")
    @POST("/api/pv/order/update/fin-stage/")
    Call<FinStageUpdateResponse> updateFinStage(@Header("Authorization") String token, @Body FinStageUpdateRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/actionables/summary/")
    Call<GetActionablesSummeryResponse> getActionablesSummary(@Header("Authorization") String token, @Body GetActionablesSummeryRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/order/details/")
    Call<OrderDetailsResponse> fetchOrderDetail(@Header("Authorization") String token, @Body OrderDetailRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/live-green-form/search/")
    Call<LiveGreenFormResponse> searchLiveGreenForm(@Header("Authorization") String token, @Body LiveGreenFormRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/actionables/update/")
    Call<UpdateActionableResponce> updateActionables(@Header("Authorization") String token, @Body UpdateActionablesRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/customer-consent/")
    Call<CustConsentResponse> submitCustConsent(@Header("Authorization") String token, @Body CustConsentRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/customer-consent/generate-hash/")
    Call<GenerateHashResponse> generateHash(@Header("Authorization") String token, @Body GenerateHashRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/customer-consent/send-otp/")
    Call<GenerateOtpResponse> generateOtp(@Header("Authorization") String token, @Body GenerateOtpRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/customer-consent/verify-otp/")
    Call<ValidateOtpResponse> validateOtp(@Header("Authorization") String token, @Body ValidateRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/showroom/enquiry/in-progress/")
    Call<ResposeInProgress> fetchInProgress(@Header("Authorization") String token, @Body RequestInProgress request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/showroom/enquiry/submitted/")
    Call<SubmittedResponse> fetchSubmitted(@Header("Authorization") String token, @Body SubmittedRequest request);
}
