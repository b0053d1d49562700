/*
 * Declares the three Retrofit POST calls of the CNG calculator: the state list, the product-line
 * list and the savings calculation. Each takes its whole header map from the caller, so every
 * request carries whatever headers the caller supplies. Only the calculation sends a body.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.cng_calculator.CngCalculateRequest;
import com.peldera.pvleadmanagement.data.api.cng_calculator.CngCalculatorResponse;
import com.peldera.pvleadmanagement.data.api.cng_calculator.PPLResponse;
import com.peldera.pvleadmanagement.data.api.cng_calculator.StateResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/** The CNG calculator's endpoints: states with fuel prices, product lines, and the savings. */
public interface CngCalculatorApi {
    @POST("/api/pv/cng_calculator/states/")
    Call<StateResponse> stateList(@HeaderMap Map<String, String> headers);

    @POST("/api/pv/cng_calculator/ppl/list/")
    Call<PPLResponse> pplList(@HeaderMap Map<String, String> headers);

    @POST("/api/pv/cng_calculator/calculate/")
    Call<CngCalculatorResponse> calculateSaving(@HeaderMap Map<String, String> headers,
            @Body CngCalculateRequest request);
}
