/*
 * Declares the callbacks a screen implements to hear how each of its calls turned out: the action
 * list, the three OTP calls and the create-or-update of the activity. Every success and error
 * callback also receives the request that produced it, so the screen can tell which call finished
 * and reuse its fields. The OTP and save errors add an ApiError beside the message, while the
 * action-list error carries only the message.
 */
package unnamed;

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
import com.peldera.restapicommunicator.models.ApiError;

/**
 * The test-drive activity screen as ActivityPresenter2 reports to it: the action chips, the OTP
 * steps and the saved activity.
 */
public interface ActivityView2 {
    /**
     * Carries no response or request, unlike every other callback here.
     */
    void refreshView();

    void showActivityActionsSuccess(ActivityActionsResponse response, ActivityActionsRequest request);

    void showActivityActionsError(String error, ActivityActionsRequest request);

    void showSendOtpSuccess(SendOtpResponse response, SendOtpRequest request);

    /**
     * The ApiError lets a screen act on the server's error details, not just on the message text.
     */
    void showSendOtpError(String error, SendOtpRequest request, ApiError apiError);

    void showVerifyOtpSuccess(VerifyOtpResponse response, VerifyOtpRequest request);

    void showVerifyOtpError(String error, VerifyOtpRequest request, ApiError apiError);

    void showVerifyOtpDoneSuccess(VerifyOtpDoneResponse response, VerifyOtpDoneRequest request);

    void showVerifyOtpDoneError(String error, VerifyOtpDoneRequest request, ApiError apiError);

    void showCreateUpdateSuccess(CreateUpdateActivityResponse response, CreateUpdateActivityRequest request);

    void showCreateUpdateError(String error, CreateUpdateActivityRequest request, ApiError apiError);
}
