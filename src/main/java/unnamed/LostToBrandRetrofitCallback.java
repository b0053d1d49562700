package unnamed;

import com.peldera.pvleadmanagement.data.api.lost_to_brand.LostToBrandResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Retrofit callback for lost-to brands (LeadRemoteDataSource.fetchLostToBrands names it).
 * Typed to LostToBrandResponse, so response.body() already has that type without the cast.
 */
public final class LostToBrandRetrofitCallback implements Callback<LostToBrandResponse> {
    public final ApiCallback listener;

    public LostToBrandRetrofitCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<LostToBrandResponse> call, Throwable t) {
        listener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
    }

    @Override
    public void onResponse(Call<LostToBrandResponse> call, Response<LostToBrandResponse> response) {
        AppLogger.INSTANCE.log("reason to lost Response : " + response);
        // Only 200 is success. Other codes, even other 2xx, go to ErrorMapper.mapResponse.
        if (response.code() == 200) {
            listener.onSuccess((LostToBrandResponse) Objects.requireNonNull(response.body()));
        } else {
            listener.onError(ErrorMapper.INSTANCE.mapResponse(response));

        }
    }
}
