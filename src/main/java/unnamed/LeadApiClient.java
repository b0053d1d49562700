/*
 * Client for an HTTP API. Each public method takes a request object and an ApiCallback. It asks
 * LeadApiService for a Retrofit Call carrying the auth token and enqueues that Call with the
 * matching callback class, which later reports a success or a mapped error to the same listener.
 * The service is built once in the constructor and shared by all nine request methods. Seven of
 * them also log the request as JSON through AppLogger before enqueuing.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryRequest;
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionablesRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateRequest;
import com.peldera.pvleadmanagement.data.api.live_green_form.LiveGreenFormRequest;
import com.peldera.pvleadmanagement.data.api.order_details.FinStageUpdateRequest;
import com.peldera.pvleadmanagement.data.api.order_details.OrderDetailRequest;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class LeadApiClient {

    public final LeadApiService apiService;

    public LeadApiClient() {
        RetrofitClientFactory retrofitClientFactory = RetrofitClientFactory.INSTANCE;
        Retrofit retrofit = retrofitClientFactory.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getHttpClient());

        // A null Retrofit leaves apiService null. Each request method then builds a null Call and
        // throws at its checkNotNull before logging or sending anything, so its callback is never
        // invoked.
        this.apiService = retrofit != null ? retrofit.create(LeadApiService.class) : null;
    }

    /**
     * Sends a finance stage update. FinStageUpdateCallback later delivers a 200 body to
     * apiCallback as FinStageUpdateResponse.
     */
    public final void updateFinStage(FinStageUpdateRequest finStageUpdateRequest, ApiCallback apiCallback) {

        // Null arguments fail here, before a token is read or a Call is built.
        Intrinsics.checkNotNullParameter(finStageUpdateRequest, "finStageUpdateRequest");
        Intrinsics.checkNotNullParameter(apiCallback, "checkInResponseListener");

        Call updateFinStage;
        LeadApiService leadApiService = this.apiService;

        if (leadApiService != null) {
            AuthManager authManager = AuthManager.INSTANCE;
            // AuthManager is asked for the token on every request rather than once in the
            // constructor, so each call sends whatever token is current at that moment.
            String authToken = authManager.getAuthToken();
            updateFinStage = leadApiService.updateFinStage(authToken, finStageUpdateRequest);
        } else {
            updateFinStage = null;
        }
        Intrinsics.checkNotNull(updateFinStage);
        // This JSON only feeds the debug log. The Call was already built from the request object
        // above, so the logging does not change what is sent.
        String json = new Gson().toJson(finStageUpdateRequest);
        AppLogger.INSTANCE.debug("generate validate OTP Request " + json);
        // enqueue returns at once and this method returns void; the response reaches apiCallback
        // later, through the wrapper callback.
        updateFinStage.enqueue(new FinStageUpdateCallback(apiCallback));
    }

    /**
     * Requests the actionables summary. A 200 body reaches apiCallback as
     * GetActionablesSummeryResponse.
     */
    public final void getActionablesSummary(GetActionablesSummeryRequest getActionablesSummeryRequest, ApiCallback apiCallback) {

        Intrinsics.checkNotNullParameter(getActionablesSummeryRequest, "getActionablesSummeryRequest");
        Intrinsics.checkNotNullParameter(apiCallback, "checkInResponseListener");

        Call updateFinStage;
        LeadApiService leadApiService = this.apiService;

        if (leadApiService != null) {
            String authToken = AuthManager.INSTANCE.getAuthToken();
            updateFinStage = leadApiService.getActionablesSummary(authToken, getActionablesSummeryRequest);
        } else {
            updateFinStage = null;
        }
        Intrinsics.checkNotNull(updateFinStage);
        String json = new Gson().toJson(getActionablesSummeryRequest);
        AppLogger.INSTANCE.debug("Get Summery Actionables" + json);
        updateFinStage.enqueue(new GetActionablesSummaryCallback(apiCallback));
    }

    /**
     * Fetches order details without logging the request. A 200 body reaches apiCallback as
     * OrderDetailsResponse.
     */
    public final void fetchOrderDetail(OrderDetailRequest orderDetailRequest, ApiCallback apiCallback) {
        Intrinsics.checkNotNullParameter(orderDetailRequest, "orderDetailRequest");
        Intrinsics.checkNotNullParameter(apiCallback, "searchOrderdetailResponseListner");

        Call call;
        LeadApiService leadApiService = this.apiService;
        if (leadApiService != null) {
            String authToken = AuthManager.INSTANCE.getAuthToken();
            call = leadApiService.fetchOrderDetail(authToken, orderDetailRequest);
        } else {
            call = null;
        }
        Intrinsics.checkNotNull(call);
        call.enqueue(new OrderDetailCallback(apiCallback));
    }

    /**
     * Form search, also without request logging. LiveGreenFormCallback delivers a 200 body as
     * LiveGreenFormResponse.
     */
    public final void searchLiveGreenForm(LiveGreenFormRequest liveGreenFormRequest, ApiCallback apiCallback) {
        Intrinsics.checkNotNullParameter(liveGreenFormRequest, "searchOptyRequest");
        Intrinsics.checkNotNullParameter(apiCallback, "searchOptyResponseListner");

        Call call;
        LeadApiService leadApiService = this.apiService;
        if (leadApiService != null) {
            String authToken = AuthManager.INSTANCE.getAuthToken();
            call = leadApiService.searchLiveGreenForm(authToken, liveGreenFormRequest);
        } else {
            call = null;
        }
        Intrinsics.checkNotNull(call);
        call.enqueue(new LiveGreenFormCallback(apiCallback));
    }

    /**
     * Submits actionable updates. UpdateActionablesCallback casts a 200 body to
     * UpdateActionableResponce.
     */
    public final void updateActionables(UpdateActionablesRequest updateActionablesRequest, ApiCallback apiCallback) {

        Intrinsics.checkNotNullParameter(updateActionablesRequest, "updateActionablesRequest");
        Intrinsics.checkNotNullParameter(apiCallback, "checkInResponseListener");

        Call updateFinStage;
        LeadApiService leadApiService = this.apiService;

        if (leadApiService != null) {
            String authToken = AuthManager.INSTANCE.getAuthToken();
            updateFinStage = leadApiService.updateActionables(authToken, updateActionablesRequest);
        } else {
            updateFinStage = null;
        }
        Intrinsics.checkNotNull(updateFinStage);
        String json = new Gson().toJson(updateActionablesRequest);
        AppLogger.INSTANCE.debug("update actionable Responce " + json);
        updateFinStage.enqueue(new UpdateActionablesCallback(apiCallback));
    }


    /**
     * Submits customer consent. CustConsentCallback delivers a 200 body as CustConsentResponse.
     */
    public final void submitCustConsent(CustConsentRequest custConsentRequest, ApiCallback apiCallback) {
        Intrinsics.checkNotNullParameter(custConsentRequest, "getCustConsentRequest");
        Intrinsics.checkNotNullParameter(apiCallback, "checkInResponseListener");

        Call submitCustConsent;
        LeadApiService leadApiService = this.apiService;

        if (leadApiService != null) {
            String authToken = AuthManager.INSTANCE.getAuthToken();
            submitCustConsent = leadApiService.submitCustConsent(authToken, custConsentRequest);
        } else {
            submitCustConsent = null;
        }
        Intrinsics.checkNotNull(submitCustConsent);
        String json = new Gson().toJson(custConsentRequest);
        AppLogger.INSTANCE.debug("cust consent Request " + json);
        submitCustConsent.enqueue(new CustConsentCallback(apiCallback));

    }

    /**
     * Requests a hash. GenerateHashCallback delivers a 200 body as GenerateHashResponse.
     */
    public final void generateHash(GenerateHashRequest generateHashRequest, ApiCallback apiCallback) {

        Intrinsics.checkNotNullParameter(generateHashRequest, "generateHashRequest");
        Intrinsics.checkNotNullParameter(apiCallback, "checkInResponseListener");

        Call generateOtp;
        LeadApiService leadApiService = this.apiService;

        if (leadApiService != null) {
            String authToken = AuthManager.INSTANCE.getAuthToken();
            generateOtp = leadApiService.generateHash(authToken, generateHashRequest);
        } else {
            generateOtp = null;
        }
        Intrinsics.checkNotNull(generateOtp);
        String json = new Gson().toJson(generateHashRequest);
        AppLogger.INSTANCE.debug("generate Hash Request " + json);
        generateOtp.enqueue(new GenerateHashCallback(apiCallback));
    }

    /**
     * Requests an OTP. GenerateOtpCallback delivers a 200 body as GenerateOtpResponse.
     */
    public final void generateOtp(GenerateOtpRequest generateOtpRequest, ApiCallback apiCallback) {
        Intrinsics.checkNotNullParameter(generateOtpRequest, "generateOtpRequest");
        Intrinsics.checkNotNullParameter(apiCallback, "checkInResponseListener");
        Call generateOtp;
        LeadApiService leadApiService = this.apiService;

        if (leadApiService != null) {
            String authToken = AuthManager.INSTANCE.getAuthToken();
            generateOtp = leadApiService.generateOtp(authToken, generateOtpRequest);
        } else {
            generateOtp = null;
        }
        Intrinsics.checkNotNull(generateOtp);
        String json = new Gson().toJson(generateOtpRequest);
        AppLogger.INSTANCE.debug("generate OTP Request " + json);
        generateOtp.enqueue(new GenerateOtpCallback(apiCallback));
    }

    /**
     * Validates an OTP. ValidateOtpCallback delivers a 200 body as ValidateOtpResponse.
     */
    public final void validateOtp(ValidateRequest validateRequest, ApiCallback apiCallback) {
        Intrinsics.checkNotNullParameter(validateRequest, "validateRequest");
        Intrinsics.checkNotNullParameter(apiCallback, "checkInResponseListener");
        Call validateOtp;
        LeadApiService leadApiService = this.apiService;

        if (leadApiService != null) {
            String authToken = AuthManager.INSTANCE.getAuthToken();
            validateOtp = leadApiService.validateOtp(authToken, validateRequest);
        } else {
            validateOtp = null;
        }
        Intrinsics.checkNotNull(validateOtp);
        String json = new Gson().toJson(validateRequest);
        AppLogger.INSTANCE.debug("generate validate OTP Request " + json);
        validateOtp.enqueue(new ValidateOtpCallback(apiCallback));
    }
}
