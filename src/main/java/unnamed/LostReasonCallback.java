/*
 * Relays lost-to-brand and lost-reason lookups to an ApiCallback; being typed on
 * LostToBrandResponse, it needs no cast of the body.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.lost_to_brand.LostToBrandResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LostReasonCallback implements Callback<LostToBrandResponse> {
    public final ApiCallback listener;

    public LostReasonCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<LostToBrandResponse> call, Throwable t) {
        listener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
    }

    @Override
    public void onResponse(Call<LostToBrandResponse> call, Response<LostToBrandResponse> response) {
        AppLogger.INSTANCE.log("reason to lost Response : " + response);
        // Only status 200 is success; other codes are mapped by ErrorMapper, and a null body on
        // 200 throws NullPointerException.
        if (response.code() == 200) {
            listener.onSuccess(Objects.requireNonNull(response.body()));
        } else {
            listener.onError(ErrorMapper.INSTANCE.mapResponse(response));

        }
    }
}
