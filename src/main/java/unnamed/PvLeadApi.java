/*
 * A Retrofit service interface for lead-management lookups. Every call is a POST carrying a fixed
 * JSON Content-Type header plus the caller's header map. The first two endpoints send no body,
 * while the rest serialize a request object as the body. Each method returns an unexecuted Call,
 * which the caller runs with execute or enqueue.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.redd.CheckEddRequest;
import com.peldera.pvleadmanagement.data.api.redd.CheckEddResponse;
import com.peldera.pvleadmanagement.data.api.redd.ColorRequest;
import com.peldera.pvleadmanagement.data.api.redd.ColorResponse;
import com.peldera.pvleadmanagement.data.api.redd.FuelRequest;
import com.peldera.pvleadmanagement.data.api.redd.FuelResponse;
import com.peldera.pvleadmanagement.data.api.redd.PLRequest;
import com.peldera.pvleadmanagement.data.api.redd.PLResponse;
import com.peldera.pvleadmanagement.data.api.redd.PPLResponse;
import com.peldera.pvleadmanagement.data.api.redd.PPLResponseNew;
import com.peldera.pvleadmanagement.data.api.redd.ReddRequest;
import com.peldera.pvleadmanagement.data.api.redd.ReddResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PvLeadApi {
   /**
    * Entries in the header map are added to each request alongside the fixed Content-Type header.
    */
   @Headers({"Content-Type: application/json"})
   @POST("/api/pv/get/ppl/list/")
   Call<PPLResponse> getPplList(@HeaderMap HashMap<String, String> headers);

   @Headers({"Content-Type: application/json"})
   @POST("/api/get/ppl_images/")
   Call<PPLResponseNew> getPplImages(@HeaderMap HashMap<String, String> headers);

   @Headers({"Content-Type: application/json"})
   @POST("/api/pv/get/ppl/fuel/list/")
   Call<FuelResponse> getFuelList(@HeaderMap HashMap<String, String> headers, @Body FuelRequest request);

   /**
    * The request object is turned into JSON by the converter factory the Retrofit instance was
    * built with.
    */
   @Headers({"Content-Type: application/json"})
   @POST("/api/get/pv/recommended/expected-delivery-date/")
   Call<ReddResponse> getReddDeliveryDate(@HeaderMap HashMap<String, String> headers, @Body ReddRequest request);

   /**
    * The leading slash makes each path resolve from the host root, dropping any path segment in
    * the base URL.
    */
   @Headers({"Content-Type: application/json"})
   @POST("/api/get/pv/opty/check_edddates_opty/v2/")
   Call<CheckEddResponse> checkEddDates(@HeaderMap HashMap<String, String> headers, @Body CheckEddRequest request);

   @Headers({"Content-Type: application/json"})
   @POST("/api/pv/get/ppl/color/list/")
   Call<ColorResponse> getColorList(@HeaderMap HashMap<String, String> headers, @Body ColorRequest request);

   @Headers({"Content-Type: application/json"})
   @POST("/api/pv/get/pl/list/")
   Call<PLResponse> getPlList(@HeaderMap HashMap<String, String> headers, @Body PLRequest request);
}
