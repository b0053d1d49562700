/*
 * Lists the results a qualify-screen presenter reports back: picklists, vehicle categories, make
 * and PL model lists, NTML vehicle creation, division checks, vehicle search and the qualify
 * submit itself, each with a matching error path.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.category.VehicleCategoryResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.CreateNtmlVehicleResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.DivisionCheckResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.QualifyRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.QualifyResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.SearchVehicleResponse;
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.pvleadmanagement.data.api.vehicleModel.VehicleModelResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * The qualify screens (green and yellow form) as LeadSearchPresenter reports to them.
 */
public interface LeadView {
    /**
     * Brand types, sources of contact and customer types all arrive as SourceOfContactResponse, so
     * the called method is the only thing telling these lists apart.
     */
    void onBrandTypesLoaded(SourceOfContactResponse responseData);

    void onSourceOfContactLoaded(SourceOfContactResponse responseData);

    void onCustomerTypesLoaded(SourceOfContactResponse responseData);

    void onCategoriesLoaded(VehicleCategoryResponse response);

    void onNtmlVehicleCreated(CreateNtmlVehicleResponse response);

    void onCreateNtmlVehicleError(String msg);

    void onDivisionChecked(DivisionCheckResponse response);

    void onMakeModelsLoaded(VehicleModelResponse responseData);

    void onPlModelsLoaded(VehicleModelResponse responseData);

    void onQualifySuccess(QualifyResponse response, QualifyRequest request);

    /**
     * Gets the text, the request that failed and the raw ApiError, so the screen can both show the
     * text and inspect the error.
     */
    void onQualifyError(String msg, QualifyRequest request, ApiError apiError);

    void onSearchVehicleResult(SearchVehicleResponse responseData);

    void onSearchVehicleError(String msg);

    void showError(String msg);

    void showValidationError(String msg);

    void onQualifyClick();

    void hideLoading();
}
