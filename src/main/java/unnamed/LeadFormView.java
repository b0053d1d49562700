/*
 * Declares the callbacks a lead form presenter uses to hand results back to the screen: loaded
 * picklists, vehicle search and NTML vehicle results, opportunity creation and update, campaign
 * lookup, consent hash and OTP steps, and logout. Failures arrive in one of two ways. Most come as
 * plain text through the show methods. Opportunity create, opportunity update and campaign
 * failures instead come as an ApiError paired with the request that failed.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.campaign.CampaignRequest;
import com.peldera.pvleadmanagement.data.api.campaign.CampaignResponse;
import com.peldera.pvleadmanagement.data.api.category.VehicleCategoryResponse;
import com.peldera.pvleadmanagement.data.api.createoptymodel.CreateoptyResponse;
import com.peldera.pvleadmanagement.data.api.createoptymodel.NewCreateOptyRequest;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse;
import com.peldera.pvleadmanagement.data.api.pl.PlListResponse;
import com.peldera.pvleadmanagement.data.api.purchaseDate.PurchaseDateResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.CreateNtmlVehicleResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.DivisionCheckResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.SearchVehicleResponse;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.pvleadmanagement.data.api.updateopty.UpdateOptyRequest;
import com.peldera.pvleadmanagement.data.api.updateopty.UpdateOptyResponse;
import com.peldera.pvleadmanagement.data.api.vehicleModel.VehicleModelResponse;
import com.peldera.restapicommunicator.models.ApiError;

/** The screen LeadFormPresenter reports to (the car details step of a new enquiry). */
public interface LeadFormView {
    void onLogoutSuccess();
    /**
     * Takes a second string, source, alongside the message, so one error method can serve several
     * different calls.
     */
    void showError(String message, String source);
    void showMessage(String message);
    /**
     * errorCode is a boxed Integer, so implementations have to accept null.
     */
    void showApiError(String message, Integer errorCode);
    void showNtmlError(String message);
    void showOtpError(String message);
    void refreshForm();
    void resetForm();
    void onSearchVehicleSuccess(SearchVehicleResponse response);
    /**
     * Five methods receive the same SourceOfContactResponse type, and the payload cannot tell them
     * apart, so the method that is called is what marks which list a response belongs to.
     */
    void onSourceOfContactsLoaded(SourceOfContactResponse response);
    void onSourceOfContactsFirstLoaded(SourceOfContactResponse response);
    void onSourceOfContactsSecondLoaded(SourceOfContactResponse response);
    void onSourceOfContactsThirdLoaded(SourceOfContactResponse response);
    void onSourceOfContactsFourthLoaded(SourceOfContactResponse response);
    /**
     * The request travels back with both the success and the failure, so the screen still has the
     * fields it sent when the reply arrives.
     */
    void onCreateOptySuccess(CreateoptyResponse response, NewCreateOptyRequest request);
    void onCreateOptyFailure(ApiError error, NewCreateOptyRequest request);
    void onUpdateOptySuccess(UpdateOptyResponse response, UpdateOptyRequest request);
    void onUpdateOptyFailure(ApiError error, UpdateOptyRequest request);
    void onCampaignSuccess(CampaignResponse response, CampaignRequest request);
    void onCampaignFailure(ApiError error, CampaignRequest request);
    void onCategoriesLoaded(VehicleCategoryResponse response);
    void onNtmlVehicleCreated(CreateNtmlVehicleResponse response);
    void onDivisionChecked(DivisionCheckResponse response);
    void onHashGenerated(GenerateHashResponse response);
    void onOtpGenerated(GenerateOtpResponse response);
    void onOtpValidated(ValidateOtpResponse response);
    void onCustConsentSubmitted(CustConsentResponse response);
    void onPlListLoaded(PlListResponse response);
    void onPurchaseDatesLoaded(PurchaseDateResponse response);
    /**
     * Both model callbacks take VehicleModelResponse; as with the source lists, only the method
     * called separates a plain load from a load made per PPL.
     */
    void onVehicleModelsLoaded(VehicleModelResponse response);
    void onVehicleModelsByPplLoaded(VehicleModelResponse response);
}
