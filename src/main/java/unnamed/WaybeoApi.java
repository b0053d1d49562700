/*
 * Wraps two backend POST calls behind the Retrofit Service interface: the click-to-call number
 * request and the quote fetch. Each public method builds a Retrofit from ApiConfig's base URL and
 * HTTP client, sends AuthManager's token as the Authorization header and enqueues the call. A 200
 * response with a body goes to callback.onSuccess. Any other code, an empty body or a transport
 * failure becomes an ApiError through ErrorMapper and goes to callback.onFailure.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.quatation_models.QuoteRequest;
import com.peldera.pvleadmanagement.data.api.quatation_models.QuoteResponse;
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoRequest;
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoResponse;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Masked calling: asks the backend for the number to dial for a customer (waybeo_flag). HTTP 200
 * is a success, anything else reaches the callback as an ApiError.
 */
public final class WaybeoApi {

    /**
     * Both paths start with "/", so Retrofit resolves them against the base URL's host and drops
     * any path the base URL carries.
     */
    public interface Service {
        @POST("/api/pv/waybeo/click-to-call/")
        Call<WaybeoResponse> requestNumber(@Header("Authorization") String token, @Body WaybeoRequest request);

        @POST("/api/pv/quote/get/")
        Call<QuoteResponse> createQuote(@Header("Authorization") String token, @Body QuoteRequest request);
    }

    public final void sendRequest(WaybeoRequest request, final ApiCallback callback) {
        // A new Retrofit and Service proxy are built on every call; nothing is cached between
        // requests.
        Retrofit retrofit = RetrofitClient.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getHttpClient());
        retrofit.create(Service.class).requestNumber(AuthManager.INSTANCE.getAuthToken(), request).enqueue(new Callback<WaybeoResponse>() {
            @Override
            public void onResponse(Call<WaybeoResponse> call, Response<WaybeoResponse> response) {
                // Only exactly 200 counts as success, so a 201 with a body still goes to
                // onFailure. A 200 with an empty body does too.
                if (response.code() == 200 && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ErrorMapper.INSTANCE.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<WaybeoResponse> call, Throwable t) {
                // Network errors, timeouts and response conversion failures arrive here instead of
                // in onResponse.
                callback.onFailure(ErrorMapper.INSTANCE.fromThrowable(t));
            }
        });
    }

    /** Fetches the enquiry's quote (OptyListAdapter3), answered as sendRequest answers. */
    public final void createQuote(QuoteRequest request, final ApiCallback callback) {
        // Same construction and result handling as sendRequest, so a change to one of these flows
        // usually belongs in the other too.
        Retrofit retrofit = RetrofitClient.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getHttpClient());
        retrofit.create(Service.class).createQuote(AuthManager.INSTANCE.getAuthToken(), request).enqueue(new Callback<QuoteResponse>() {
            @Override
            public void onResponse(Call<QuoteResponse> call, Response<QuoteResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ErrorMapper.INSTANCE.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<QuoteResponse> call, Throwable t) {
                callback.onFailure(ErrorMapper.INSTANCE.fromThrowable(t));
            }
        });
    }
}
