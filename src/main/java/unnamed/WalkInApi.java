/*
 * Retrofit interface for three walk-in register calls: fetching register details, creating a
 * register entry and fetching today's register metrics. Each is a POST with a JSON body and a
 * caller-supplied header map, returned as a Call for the caller to run.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.WalkInRegisterDetails.WalkInDetailsRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.WalkInRegisterDetails.WalkInDetailsResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.createWalkInRegister.CreateWalkInRegisterRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.createWalkInRegister.CreateWalkInRegisterResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.WalkInMatrixRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.WalkInMatrixResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WalkInApi {


    /**
     * The JSON content type is fixed per method, while the map adds per-call headers; the leading
     * slash makes the path resolve from the host root, not from the base URL's path.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/showroom/fetch/walk_in/register/details/")
    Call<WalkInDetailsResponse> fetchWalkInDetails(
            @HeaderMap HashMap<String, String> headers,
            @Body WalkInDetailsRequest request
    );

    @Headers("Content-Type: application/json")
    @POST("/api/pv/showroom/create/walk_in/register/")
    Call<CreateWalkInRegisterResponse> createWalkInRegister(
            @HeaderMap HashMap<String, String> headers,
            @Body CreateWalkInRegisterRequest request
    );

    /**
     * Uses the same header and body handling as the two calls above.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/pv/showroom/view/today/walk_in_register_metrics/")
    Call<WalkInMatrixResponse> fetchWalkInMatrix(
            @HeaderMap HashMap<String, String> headers,
            @Body WalkInMatrixRequest request
    );



}
