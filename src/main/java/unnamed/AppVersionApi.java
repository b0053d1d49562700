/*
 * Declares a Retrofit service with one POST call that sends an AppVersionRequest body plus
 * caller-supplied headers, returning a Call that yields ApiVersionResponseApi.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.AppVersion.ApiVersionResponseApi;
import com.peldera.pvleadmanagement.data.api.AppVersion.AppVersionRequest;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface AppVersionApi {

    @POST("/api/get/app_version_details/")
    Call<ApiVersionResponseApi> getAppVersion(
            @HeaderMap HashMap<String, String> headers,
            @Body AppVersionRequest request
    );
}
