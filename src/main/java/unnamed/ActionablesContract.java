/*
 * Callback contract for the actionables screen's requests: actionables summary and update, finance
 * stage, the customer consent steps (hash, OTP generation, OTP validation, consent), activity
 * create or update, order details, live green form, activity search, EDD check and opportunity
 * lost. Results arrive as response objects. The activity and opportunity-lost callbacks also hand
 * back the request that was sent, and their error forms add an ApiError. A callback the view does
 * not override simply does nothing, so a result the view ignores is dropped without any error.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryResponse;
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionableResponce;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse;
import com.peldera.pvleadmanagement.data.api.live_green_form.LiveGreenFormResponse;
import com.peldera.pvleadmanagement.data.api.optylostmodel.OptyLostRequest;
import com.peldera.pvleadmanagement.data.api.optylostmodel.OptyLostResponse;
import com.peldera.pvleadmanagement.data.api.order_details.FinStageUpdateResponse;
import com.peldera.pvleadmanagement.data.api.order_details.OrderDetailsResponse;
import com.peldera.pvleadmanagement.data.api.redd.CheckEddResponse;
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityResponse;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * The view LeadPresenter2 reports to: one result per request, failures with the message and a tag
 * naming the request. Every callback has an empty default, so a view overrides what it shows.
 */
public interface ActionablesContract {
    default void showActionablesSummary(GetActionablesSummeryResponse responseData) {}
    default void showActionablesUpdated(UpdateActionableResponce responseData) {}
    default void showFinStage(FinStageUpdateResponse responseData) {}
    /**
     * This takes the same message and tag pair as showError, but it is a separate method, so a
     * view that overrides only showError never sees finance stage failures.
     */
    default void showFinStageError(String message, String tag) {}
    default void showValidateOtp(ValidateOtpResponse responseData) {}
    default void showHash(GenerateHashResponse responseData) {}
    default void showOtp(GenerateOtpResponse responseData) {}
    default void showCustConsent(CustConsentResponse responseData) {}
    default void showError(String message, String tag) {}
    default void showFailure(String message, String tag) {}
    /**
     * The request comes back with the response, so the view can match the result to the activity
     * it sent.
     */
    default void showActivityCreated(CreateUpdateActivityResponse responseData, CreateUpdateActivityRequest request) {}
    default void showActivityError(String message, CreateUpdateActivityRequest request, ApiError apiError) {}
    default void showOrderDetail(OrderDetailsResponse responseData) {}
    default void showLiveGreenForm(LiveGreenFormResponse responseData) {}
    default void showLiveGreenFormList(LiveGreenFormResponse responseData) {}
    /**
     * page travels with the results, so a view that builds a list page by page knows where this
     * batch belongs.
     */
    default void showSearchResults(SearchActivityResponse responseData, int page) {}
    default void showEdd(CheckEddResponse responseData) {}
    default void showOptyLost(OptyLostResponse responseData, OptyLostRequest request) {}
    /**
     * The failed request comes with both the message and the parsed ApiError, so the view can
     * report the error and still keep the request it sent.
     */
    default void showOptyLostError(String message, OptyLostRequest request, ApiError apiError) {}
}
