/*
 * Declares six Retrofit POST calls for the qualify flow. Each takes the Authorization header value
 * and a request body. The interface fixes no order among them; any sequence the flow needs is set
 * by the caller.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.category.CategoryRequest;
import com.peldera.pvleadmanagement.data.api.category.VehicleCategoryResponse;
import com.peldera.pvleadmanagement.data.api.makeRequest.MakeRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.CreateNtmlVehicleRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.CreateNtmlVehicleResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.DivisionCheckRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.DivisionCheckResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.QualifyRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.QualifyResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.SearchVehicleRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.SearchVehicleResponse;
import com.peldera.pvleadmanagement.data.api.vehicleModel.VehicleModelResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The qualify (green form) endpoints that QualifyOptyApiClient calls. */
public interface QualifyOptyService {
    /**
     * Every path here starts with a slash, so Retrofit resolves it against the host root of the
     * base URL and drops any path that the base URL carries.
     */
    @POST("/api/pv/opty/qualify/vehicle-category/")
    Call<VehicleCategoryResponse> qualifyCategory(@Header("Authorization") String token, @Body CategoryRequest request);

    /**
     * The Authorization value is sent exactly as passed, so any scheme prefix must already be part
     * of the token string.
     */
    @POST("/api/pv/opty/qualify/create-ntml-vehicle/")
    Call<CreateNtmlVehicleResponse> createNtmlVehicle(@Header("Authorization") String token, @Body CreateNtmlVehicleRequest request);

    @POST("/api/pv/opty/qualify/division-check/")
    Call<DivisionCheckResponse> checkDivision(@Header("Authorization") String token, @Body DivisionCheckRequest request);

    /**
     * The qualify submission itself; the other five paths all share it as their prefix.
     */
    @POST("/api/pv/opty/qualify/")
    Call<QualifyResponse> qualify(@Header("Authorization") String token, @Body QualifyRequest request);

    @POST("/api/pv/opty/qualify/search-vehicle/")
    Call<SearchVehicleResponse> searchVehicle(@Header("Authorization") String token, @Body SearchVehicleRequest request);

    @POST("/api/pv/opty/qualify/vehicle-makes/")
    Call<VehicleModelResponse> fetchMakes(@Header("Authorization") String token, @Body MakeRequest request);
}
