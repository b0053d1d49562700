/*
 * Retrofit interface in which each method maps one backend path to a Call that sends only when
 * executed or enqueued. Methods with @Body post JSON with an explicit Content-Type header. The
 * header-only posts send no body and no such header, and getLobs passes its input as a query
 * parameter instead. Every method sends the token as the Authorization header value as given, and
 * Retrofit leaves the header out when it is null. Several paths share request or response classes,
 * so the type alone does not show which endpoint produced a result.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryRequest;
import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryResponse;
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionableResponce;
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionablesRequest;
import com.peldera.pvleadmanagement.data.api.campaign.CampaignRequest;
import com.peldera.pvleadmanagement.data.api.campaign.CampaignResponse;
import com.peldera.pvleadmanagement.data.api.createoptymodel.CreateoptyResponse;
import com.peldera.pvleadmanagement.data.api.createoptymodel.NewCreateOptyRequest;
import com.peldera.pvleadmanagement.data.api.lob.LOBResponseNew;
import com.peldera.pvleadmanagement.data.api.lost_to_brand.LostToBrandResponse;
import com.peldera.pvleadmanagement.data.api.pl.PLRequest;
import com.peldera.pvleadmanagement.data.api.pl.PlListResponse;
import com.peldera.pvleadmanagement.data.api.purchaseDate.PurchaseDateResponse;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.pvleadmanagement.data.api.sub_brand.SubBrandResponse;
import com.peldera.pvleadmanagement.data.api.sub_brand.Sub_Brand_Request;
import com.peldera.pvleadmanagement.data.api.updateopty.UpdateOptyRequest;
import com.peldera.pvleadmanagement.data.api.updateopty.UpdateOptyResponse;
import com.peldera.pvleadmanagement.data.api.vehicleModel.VehicleModelResponse;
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
import retrofit2.http.Query;

/**
 * Retrofit service of LeadApiClient and ConsentRemoteSource: order details and fin stage,
 * actionables, the live green form, the customer consent (status, OTP, validation, hash) and the
 * showroom hostess's in-progress and submitted enquiries. Each call carries the signed-in user's
 * token.
 */
public interface LeadApiService {

    /**
     * Each leading slash makes the path resolve against the base URL's host, discarding any path
     * part of the base URL.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/order/update/fin-stage/")
    Call<FinStageUpdateResponse> updateFinStage(@Header("Authorization") String token, @Body FinStageUpdateRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/actionables/summary/")
    Call<GetActionablesSummeryResponse> getActionablesSummary(@Header("Authorization") String token, @Body GetActionablesSummeryRequest request);

    /**
     * Reads order details at a different path, under /api/pv/order/, from the fin-stage update
     * above.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/order/details/")
    Call<OrderDetailsResponse> fetchOrderDetail(@Header("Authorization") String token, @Body OrderDetailRequest request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/live-green-form/search/")
    Call<LiveGreenFormResponse> searchLiveGreenForm(@Header("Authorization") String token, @Body LiveGreenFormRequest request);

    /**
     * The actionables summary and update are separate paths, each with its own request and
     * response classes.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/actionables/update/")
    Call<UpdateActionableResponce> updateActionables(@Header("Authorization") String token, @Body UpdateActionablesRequest request);

    /**
     * Consent status, hash, OTP send and OTP verify are four separate posts under one path prefix,
     * and this interface fixes no order between them.
     */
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

    /**
     * In-progress and submitted enquiries come from two paths with separate request and response
     * classes.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/showroom/enquiry/in-progress/")
    Call<ResposeInProgress> fetchInProgress(@Header("Authorization") String token, @Body RequestInProgress request);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/showroom/enquiry/submitted/")
    Call<SubmittedResponse> fetchSubmitted(@Header("Authorization") String token, @Body SubmittedRequest request);

    // LeadRemoteDataSource: the create/qualify/update opportunity screens' masters and submits.
    @POST("/api/pv/opty/brand-types/")
    Call<SourceOfContactResponse> getBrandTypes(@Header("Authorization") String token);

    @Headers("Content-Type: application/json")
    @POST("/api/pv/opty/create/")
    Call<CreateoptyResponse> createOpty(@Header("Authorization") String token, @Body NewCreateOptyRequest request);

    /**
     * Campaign submission, like getLobs, sits outside the /api/pv/opty/ prefix that the other
     * opportunity calls use.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/campaign/submit/")
    Call<CampaignResponse> submitCampaign(@Header("Authorization") String token, @Body CampaignRequest request);

    /**
     * A POST with no body puts empId in the URL. For example, "E1" gives
     * /api/pv/lob/list/?emp_id=E1, URL-encoded by Retrofit, and a null empId drops the parameter.
     */
    @POST("/api/pv/lob/list/")
    Call<LOBResponseNew> getLobs(@Header("Authorization") String token, @Query("emp_id") String empId);

    /**
     * Shares PLRequest with getVehicleModels, so one request object can be sent to either path.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/opty/pl/list/")
    Call<PlListResponse> getPlList(@Header("Authorization") String token, @Body PLRequest request);

    /**
     * Like getBrandTypes and getSocCards, this returns SourceOfContactResponse, so the caller must
     * know which path it asked.
     */
    @POST("/api/pv/opty/referral-types/")
    Call<SourceOfContactResponse> getReferralTypes(@Header("Authorization") String token);

    @POST("/api/pv/opty/soc-cards/")
    Call<SourceOfContactResponse> getSocCards(@Header("Authorization") String token);

    /**
     * getLostToBrands and getLostReasons share LostToBrandResponse, and only the path tells the
     * lists apart.
     */
    @POST("/api/pv/opty/lost-to-brands/")
    Call<LostToBrandResponse> getLostToBrands(@Header("Authorization") String token);

    @POST("/api/pv/opty/lost-reasons/")
    Call<LostToBrandResponse> getLostReasons(@Header("Authorization") String token);

    /**
     * Header-only post: Retrofit sends an empty body, so the server gets no Content-Type from this
     * interface.
     */
    @POST("/api/pv/opty/purchase-dates/")
    Call<PurchaseDateResponse> getPurchaseDates(@Header("Authorization") String token);

    /**
     * Sub-brands are fetched by posting a Sub_Brand_Request, unlike the header-only master lists.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/opty/sub-brands/")
    Call<SubBrandResponse> getSubBrands(@Header("Authorization") String token, @Body Sub_Brand_Request request);

    /**
     * Posts an opportunity update, whose request class differs from the create call's.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/opty/update/")
    Call<UpdateOptyResponse> updateOpty(@Header("Authorization") String token, @Body UpdateOptyRequest request);

    /**
     * Requests vehicle models with the same PLRequest as getPlList, at a qualify-specific path.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/opty/qualify/vehicle-models/")
    Call<VehicleModelResponse> getVehicleModels(@Header("Authorization") String token, @Body PLRequest request);
}
