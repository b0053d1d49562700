/*
 * Result callbacks for the lead and enquiry screens, plus five lifecycle hooks (start, stop,
 * resume, pause, destroy) that carry no data. Failures come in three shapes. A message alone goes
 * to showError or showFailureMessage. A message with a second string goes to showUpdateFailure.
 * The activity update and opportunity-lost failures carry the message, the request that failed and
 * its ApiError. The plain and advanced opportunity searches return the same response type but on
 * different callbacks. A screen that overrides neither of a success and failure pair gets no sign
 * that the request finished.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryResponse;
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionableResponce;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse;
import com.peldera.pvleadmanagement.data.api.optylostmodel.OptyLostResponse;
import com.peldera.pvleadmanagement.data.api.order_details.FinStageUpdateResponse;
import com.peldera.pvleadmanagement.data.api.order_details.OrderDetailsResponse;
import com.peldera.pvleadmanagement.data.api.redd.CheckEddResponse;
import com.peldera.pvleadmanagement.data.api.redd.PPLResponseNew;
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.LeadCategoryResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchResponse;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityResponse;
import com.peldera.restapicommunicator.models.ApiError;
import com.peldera.pvleadmanagement.data.api.optylostmodel.OptyLostRequest;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest;

/**
 * The view LeadPresenter reports to. Every callback has an empty default, so a screen overrides
 * only the results it shows.
 */
public interface ActionablesView {
    /**
     * The request is passed back next to the response, so the screen knows which activity it saved
     * without keeping that state itself.
     */
    default void showActivityUpdated(CreateUpdateActivityResponse responseData, CreateUpdateActivityRequest request) {}
    default void showActivityFailure(String throwable, CreateUpdateActivityRequest request, ApiError apiError) {}
    default void showValidateOtpResponse(ValidateOtpResponse responseData) {}
    /**
     * This and showError both take a bare message, and they are separate methods, so each failure
     * reaches only the one the caller picks.
     */
    default void showFailureMessage(String throwable) {}
    default void showFinStageUpdated(FinStageUpdateResponse responseData) {}
    default void showUpdateFailure(String throwable, String str) {}
    default void showActionablesSummary(GetActionablesSummeryResponse responseData) {}
    default void showOrderDetails(OrderDetailsResponse responseData) {}
    default void showError(String throwable) {}
    default void showActivities(SearchActivityResponse responseData) {}
    default void showLeadCategories(LeadCategoryResponse responseData) {}
    /**
     * The plain and advanced searches share OptySearchResponse but arrive here and on the next
     * callback, which tells the screen which search filled the list.
     */
    default void showOptySearchResult(OptySearchResponse responseData) {}
    default void showOptySearchAdvancedResult(OptySearchResponse responseData) {}
    default void showOptyLost(OptyLostResponse responseData, OptyLostRequest request) {}
    /**
     * As with showActivityFailure, the failed request and the ApiError come together, so the
     * screen can show the server's error next to what it tried.
     */
    default void showOptyLostFailure(String throwable, OptyLostRequest request, ApiError apiError) {}
    default void showActionablesUpdated(UpdateActionableResponce responseData) {}
    default void showCheckEdd(CheckEddResponse responseData) {}
    default void showPplData(PPLResponseNew responseData) {}
    default void showHashGenerated(GenerateHashResponse responseData) {}
    default void showOtpGenerated(GenerateOtpResponse responseData) {}
    default void showCustConsent(CustConsentResponse responseData) {}
    default void showSourceOfContact(SourceOfContactResponse responseData) {}
    /**
     * The lifecycle hooks are empty by default too, so a view needs none of them to implement the
     * interface.
     */
    default void onViewStart() {}
    default void onViewStop() {}
    default void onViewResume() {}
    default void onViewPause() {}
    default void onViewDestroy() {}
}
