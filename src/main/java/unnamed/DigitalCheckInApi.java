/*
 * Retrofit service declaring two digital check-in POST calls, each sending caller-supplied headers
 * and a request body and returning an unexecuted Call.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.digialCheckIn.AccuracyRequest;
import com.peldera.pvleadmanagement.data.api.digialCheckIn.AccuracyResponse;
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegStatusRequest;
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegistrationStatusResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface DigitalCheckInApi {

    @POST("/api/digital-check-in/user/get/check-in-info/")
    Call<AccuracyResponse> getCheckInInfo(
            @HeaderMap
            HashMap<String, String> headers,

            @Body AccuracyRequest request
    );

    /**
     * Without a leading slash this path resolves relative to the base URL's path, while the
     * check-in-info path's leading slash resolves from the host root.
     */
    @POST("api/digital-check-in/get/face-registration/status/")
    Call<FaceRegistrationStatusResponse> getFaceRegistrationStatus(@HeaderMap HashMap<String, String> headers, @Body FaceRegStatusRequest faceRegStatusRequest);

}
