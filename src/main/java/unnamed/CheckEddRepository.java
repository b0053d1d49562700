/*
 * Exposes the delivery-date and vehicle-option endpoints as one method each, so callers pass a
 * request and an ApiCallback without touching Retrofit. Each method reads the current token from
 * AuthManager at call time. It then builds the call on the Api instance this repository created
 * once, and passes call and callback to OptyLostRepository.enqueue. The enquiry EDD check and the
 * recommended EDD take request bodies. The PPL and PPL image lists send only the token. The fuel,
 * PL and colour lists each take their own request.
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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Delivery dates: the EDD of a booked enquiry, and the recommended EDD with its PPL, fuel, PL and
 * colour lists.
 */
public final class CheckEddRepository {

    /**
     * Each endpoint is a POST whose Authorization header is the token string exactly as passed.
     * The paths start with a slash, so Retrofit resolves them from the host root of the base URL
     * instead of appending them to its path.
     */
    public interface Api {
        @POST("/api/get/pv/opty/check_edddates_opty/v2/")
        Call<CheckEddResponse> checkEdd(@Header("Authorization") String token, @Body CheckEddRequest request);

        @POST("/api/get/pv/recommended/expected-delivery-date/")
        Call<ReddResponse> fetchRedd(@Header("Authorization") String token, @Body ReddRequest request);

        /**
         * Both PPL calls post with no body; the Authorization header is all they send.
         */
        @POST("/api/pv/get/ppl/list/")
        Call<PPLResponse> fetchPpl(@Header("Authorization") String token);

        @POST("/api/get/ppl_images/")
        Call<PPLResponseNew> getPplData(@Header("Authorization") String token);

        @POST("/api/pv/get/ppl/fuel/list/")
        Call<FuelResponse> fetchFuels(@Header("Authorization") String token, @Body FuelRequest request);

        @POST("/api/pv/get/pl/list/")
        Call<PLResponse> fetchPl(@Header("Authorization") String token, @Body PLRequest request);

        @POST("/api/pv/get/ppl/color/list/")
        Call<ColorResponse> fetchColors(@Header("Authorization") String token, @Body ColorRequest request);
    }

    /**
     * Created once when the repository is constructed and reused by every method below.
     */
    private final Api api = OptyLostRepository.create(Api.class);

    /**
     * The token is read on each call, so a token replaced in AuthManager between requests is
     * picked up by the next one.
     */
    public final void checkEdd(CheckEddRequest request, ApiCallback callback) {
        OptyLostRepository.enqueue(api.checkEdd(AuthManager.INSTANCE.getAuthToken(), request), callback);
    }

    public final void fetchRedd(ReddRequest request, ApiCallback callback) {
        OptyLostRepository.enqueue(api.fetchRedd(AuthManager.INSTANCE.getAuthToken(), request), callback);
    }

    public final void fetchPpl(ApiCallback callback) {
        OptyLostRepository.enqueue(api.fetchPpl(AuthManager.INSTANCE.getAuthToken()), callback);
    }

    public final void getPplData(ApiCallback callback) {
        OptyLostRepository.enqueue(api.getPplData(AuthManager.INSTANCE.getAuthToken()), callback);
    }

    /**
     * Fuel, PL and colour lists each need their own request body, sent as JSON by the Retrofit
     * converter in use.
     */
    public final void fetchFuels(FuelRequest request, ApiCallback callback) {
        OptyLostRepository.enqueue(api.fetchFuels(AuthManager.INSTANCE.getAuthToken(), request), callback);
    }

    public final void fetchPl(PLRequest request, ApiCallback callback) {
        OptyLostRepository.enqueue(api.fetchPl(AuthManager.INSTANCE.getAuthToken(), request), callback);
    }

    public final void fetchColors(ColorRequest request, ApiCallback callback) {
        OptyLostRepository.enqueue(api.fetchColors(AuthManager.INSTANCE.getAuthToken(), request), callback);
    }
}
