/*
 * Relays the result of an opty update to an ApiCallback, without logging, treating only status 200
 * as success.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.updateopty.UpdateOptyResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpdateOptyCallback implements Callback {
    public final ApiCallback listener;

    public UpdateOptyCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        listener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.code() == 200) {
            // Unlike creation, which expects 201, an update succeeds only on 200; a null body then
            // throws NullPointerException instead of calling onError.
            listener.onSuccess((UpdateOptyResponse) Objects.requireNonNull(response.body()));
        } else {
            listener.onError(ErrorMapper.INSTANCE.mapResponse(response));

        }
    }
}
