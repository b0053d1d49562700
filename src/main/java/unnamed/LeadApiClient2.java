/*
 * Sends the lead-management requests (creating, updating and fetching actions for activities, and
 * three OTP steps) through a LeadApi built by Retrofit. Every public method runs the same
 * sequence: null-check its arguments, log the request as Gson JSON, build the call with the auth
 * token from AppConfig, and enqueue it with an endpoint-specific callback that maps the reply onto
 * the caller's ApiCallback. Results arrive asynchronously, after the method has returned. The api
 * field is the only shared state; when it is null, each method throws before any request is made
 * and the listener is never called.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.restapicommunicator.models.ApiError;
import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.tdOtp.SendOtpRequest;
import com.peldera.pvleadmanagement.data.api.tdOtp.SendOtpResponse;
import com.peldera.pvleadmanagement.data.api.tdOtp.VerifyOtpDoneRequest;
import com.peldera.pvleadmanagement.data.api.tdOtp.VerifyOtpDoneResponse;
import com.peldera.pvleadmanagement.data.api.tdOtp.VerifyOtpRequest;
import com.peldera.pvleadmanagement.data.api.tdOtp.VerifyOtpResponse;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ActivityActionsRequest;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ActivityActionsResponse;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityResponse;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class LeadApiClient2 {
    /**
     * Null when RetrofitClient returned no Retrofit instance; it is set once here and never
     * reassigned.
     */
    public final LeadApi api;

    public LeadApiClient2() {
        // Base URL and timeout are read from ApiConfig only at construction, so this Retrofit
        // instance keeps those values.
        Retrofit retrofit = RetrofitClient.INSTANCE.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getTimeout());
        this.api = retrofit != null ? retrofit.create(LeadApi.class) : null;
    }
    /**
     * Saves and creates new activity through the activity request model.
     * @return CreateUpdateActivityResponse Model on the callback method when success and ERror Model when Failure
     */
    public final void createUpdateActivity(CreateUpdateActivityRequest  createUpdateActivityRequest , ApiCallback<CreateUpdateActivityResponse, ApiError> createUpdateActivityResponseListner) {
        // The quoted names only label the exception thrown for a null argument.
        Intrinsics.checkNotNullParameter(createUpdateActivityRequest , "createUpdateActivityRequest");
        Intrinsics.checkNotNullParameter(createUpdateActivityResponseListner, "createUpdateActivityResponseListner");
        // This Gson instance is used only to serialize the request for the log line.
        Gson gson = new Gson();
//        lode the api request in to the console
        AppLogger.INSTANCE.log("test_drive_request " + gson.toJson(createUpdateActivityRequest ));
        LeadApi leadApi = this.api;
        Call<CreateUpdateActivityResponse> createUpdateActivityResponse;
        if (leadApi != null) {
            // The auth token is fetched from AppConfig on every request rather than stored in the
            // client.
            createUpdateActivityResponse = leadApi.createUpdateActivity(AppConfig.INSTANCE.getAuthToken(), createUpdateActivityRequest );
        } else {
            createUpdateActivityResponse = null;
        }
        // With no api this throws NullPointerException on the caller's thread, so nothing is
        // enqueued and the listener hears nothing.
        Intrinsics.checkNotNull(createUpdateActivityResponse);
        // enqueue returns at once; CreateActivityCallback later treats 200 or 201 with a body as
        // success.
        createUpdateActivityResponse.enqueue(new CreateActivityCallback(createUpdateActivityResponseListner));
    }


//    fetch activity actions
    public final void getActivityActions(ActivityActionsRequest  activityActionRequest , ApiCallback<ActivityActionsResponse, ApiError> activityActionResponseListner) {
        Intrinsics.checkNotNullParameter(activityActionRequest , "activityActionRequest");
        Intrinsics.checkNotNullParameter(activityActionResponseListner, "activityActionResponseListner");
        Gson gson = new Gson();
        // The request is logged before the call is built, so it appears in the log even when api
        // is null and the method then throws.
        AppLogger.INSTANCE.log("GetActivityActionRequest " + gson.toJson(activityActionRequest ));
        LeadApi leadApi = this.api;
        Call<ActivityActionsResponse> activityActionsResponse;
        if (leadApi != null) {
            activityActionsResponse = leadApi.getActivityActions(AppConfig.INSTANCE.getAuthToken(), activityActionRequest );
        } else {
            activityActionsResponse = null;
        }
        Intrinsics.checkNotNull(activityActionsResponse);
        // ActivityActionsCallback also accepts 200 or 201, and it logs the raw response as well.
        activityActionsResponse.enqueue(new ActivityActionsCallback(activityActionResponseListner));



    }

    /**
     * Same request and response types as createUpdateActivity, but a different LeadApi endpoint
     * and callback. UpdateActivityCallback accepts only 200, so a 201 reply reaches onError here.
     */
    public  final void updateActivity(CreateUpdateActivityRequest  createUpdateActivityRequest,  ApiCallback<CreateUpdateActivityResponse, ApiError> createUpdateActivityResponseListner){
        Intrinsics.checkNotNullParameter(createUpdateActivityRequest , "createUpdateActivityRequest");
        Intrinsics.checkNotNullParameter(createUpdateActivityResponseListner, "createUpdateActivityResponseListner");

        Gson gson = new Gson();

        // The update request is logged under the generic "request" prefix, which the OTP methods
        // share.
        AppLogger.INSTANCE.log("request " + gson.toJson(createUpdateActivityRequest ));
        LeadApi leadApi = this.api;
        Call<CreateUpdateActivityResponse> createUpdateActivityResponse;
        if (leadApi != null) {
            createUpdateActivityResponse = leadApi.updateActivity(AppConfig.INSTANCE.getAuthToken(), createUpdateActivityRequest);
        } else {
            createUpdateActivityResponse = null;
        }
        Intrinsics.checkNotNull(createUpdateActivityResponse);
        createUpdateActivityResponse.enqueue(new UpdateActivityCallback(createUpdateActivityResponseListner));
    }

    /**
     * First OTP step; SendOtpCallback reports success only for status 200 with a non-null
     * SendOtpResponse.
     */
    public  final void sendOtp(SendOtpRequest  sendOtpRequest,  ApiCallback<SendOtpResponse, ApiError> createUpdateActivityResponseListner){
        Intrinsics.checkNotNullParameter(sendOtpRequest , "sendOtpRequest");
        Intrinsics.checkNotNullParameter(createUpdateActivityResponseListner, "createUpdateActivityResponseListner");

        Gson gson = new Gson();
        AppLogger.INSTANCE.log("request " + gson.toJson(sendOtpRequest ));
        LeadApi leadApi = this.api;
        Call<SendOtpResponse> sendOtpResponse;
        if (leadApi != null) {
            sendOtpResponse = leadApi.sendOtp(AppConfig.INSTANCE.getAuthToken(), sendOtpRequest);
        } else {
            sendOtpResponse = null;
        }
        Intrinsics.checkNotNull(sendOtpResponse);
        sendOtpResponse.enqueue(new SendOtpCallback(createUpdateActivityResponseListner));
    }

    /**
     * Runs the same pipeline for verification; VerifyOtpCallback likewise accepts only a 200 with
     * a body.
     */
    public  final void verifyOtp(VerifyOtpRequest  verifyOtpRequest,  ApiCallback<VerifyOtpResponse, ApiError> createUpdateActivityResponseListner){
        Intrinsics.checkNotNullParameter(verifyOtpRequest, "verifyOtpRequest");
        Intrinsics.checkNotNullParameter(createUpdateActivityResponseListner, "createUpdateActivityResponseListner");

        Gson gson = new Gson();
        AppLogger.INSTANCE.log("request " + gson.toJson(verifyOtpRequest ));
        LeadApi leadApi = this.api;
        Call<VerifyOtpResponse> sendOtpResponse;
        if (leadApi != null) {
            sendOtpResponse = leadApi.verifyOtp(AppConfig.INSTANCE.getAuthToken(), verifyOtpRequest);
        } else {
            sendOtpResponse = null;
        }
        Intrinsics.checkNotNull(sendOtpResponse);
        sendOtpResponse.enqueue(new VerifyOtpCallback(createUpdateActivityResponseListner));
    }

    /**
     * Handled by VerifyOtpDoneCallback, which follows the same 200-only success rule.
     */
    public  final void verifyOtpDone(VerifyOtpDoneRequest  verifyOtpDoneRequest,  ApiCallback<VerifyOtpDoneResponse, ApiError> createUpdateActivityResponseListner){
        Intrinsics.checkNotNullParameter(verifyOtpDoneRequest, "verifyOtpDoneRequest");
        Intrinsics.checkNotNullParameter(createUpdateActivityResponseListner, "createUpdateActivityResponseListner");

        Gson gson = new Gson();
        AppLogger.INSTANCE.log("request " + gson.toJson(verifyOtpDoneRequest ));
        LeadApi leadApi = this.api;
        Call<VerifyOtpDoneResponse> sendOtpResponse;
        if (leadApi != null) {
            sendOtpResponse = leadApi.verifyOtpDone(AppConfig.INSTANCE.getAuthToken(), verifyOtpDoneRequest);
        } else {
            sendOtpResponse = null;
        }
        Intrinsics.checkNotNull(sendOtpResponse);
        sendOtpResponse.enqueue(new VerifyOtpDoneCallback(createUpdateActivityResponseListner));
    }
}
