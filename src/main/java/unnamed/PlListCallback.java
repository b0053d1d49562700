/*
 * Relays the PL list response requested by fetchPlList to an ApiCallback without logging it.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.pl.PlListResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PlListCallback implements Callback {
    public final ApiCallback listener;

    public PlListCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        listener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Only 200 is treated as success; other statuses go through ErrorMapper.mapResponse, and a
        // null 200 body throws NullPointerException.
        if (response.code() == 200) {
            listener.onSuccess((PlListResponse) Objects.requireNonNull(response.body()));
        } else {
            listener.onError(ErrorMapper.INSTANCE.mapResponse(response));

        }
    }
}
