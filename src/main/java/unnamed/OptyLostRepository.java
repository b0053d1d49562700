/*
 * Sends the enquiry search and mark-lost POSTs through Retrofit and turns each reply into exactly
 * one ApiCallback call. The public methods read the auth token at call time, build the call from
 * the nested Api interface and hand it to enqueue. QuotePresenter reuses the static create and
 * enqueue with its own Api, so the same success rule applies there.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.optylostmodel.OptyLostRequest;
import com.peldera.pvleadmanagement.data.api.optylostmodel.OptyLostResponse;
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest;
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Enquiry search and marking an enquiry lost. HTTP 200 with a body reaches the callback as a
 * success, anything else as an ApiError.
 */
public final class OptyLostRepository {

    public interface Api {
        @POST("/api/pv/opty/search/")
        Call<OptySearchResponse> searchOpty(@Header("Authorization") String token, @Body OptySearchRequest request);

        @POST("/api/pv/opty/lost/")
        Call<OptyLostResponse> markOptyLost(@Header("Authorization") String token, @Body OptyLostRequest request);
    }

    /**
     * Built once per repository from the configured base URL and HTTP client, and shared by both
     * public methods.
     */
    private final Api api = create(Api.class);

    public final void searchOpty(OptySearchRequest request, ApiCallback callback) {
        // The token is fetched per request, so a token replaced after this repository was built is
        // still the one sent.
        enqueue(api.searchOpty(AuthManager.INSTANCE.getAuthToken(), request), callback);
    }

    public final void markOptyLost(OptyLostRequest request, ApiCallback callback) {
        enqueue(api.markOptyLost(AuthManager.INSTANCE.getAuthToken(), request), callback);
    }

    static <S> S create(Class<S> service) {
        return RetrofitClient.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getHttpClient()).create(service);
    }

    static <T> void enqueue(Call<T> call, final ApiCallback callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Only an exact 200 counts: a 201 or 204, or a 200 whose body is null, is passed
                // to fromResponse as a failure.
                if (response.code() == 200 && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(ErrorMapper.INSTANCE.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Reached when no HTTP response could be produced, so the error is built from the
                // exception rather than from a status code.
                callback.onFailure(ErrorMapper.INSTANCE.fromThrowable(t));
            }
        });
    }
}
