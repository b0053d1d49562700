/*
 * Relays the LOB list to an ApiCallback and, on success, logs the body as JSON with the Gson
 * supplied by fetchLobs.
 */
package unnamed;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.lob.LOBResponseNew;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LobCallback implements Callback {
    public final ApiCallback listener;
    public final Gson gson;

    public LobCallback(ApiCallback listener, Gson gson) {
        this.listener = listener;
        this.gson = gson;
    }

    @Override
    public void onFailure(Call call, Throwable t) {

        listener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.code() == 200) {
            // Logging follows onSuccess, so it is skipped if the listener throws; a 200 without a
            // body throws before the listener runs.
            LOBResponseNew lobResponse = (LOBResponseNew) Objects.requireNonNull(response.body());
            listener.onSuccess(lobResponse);
            AppLogger.INSTANCE.log("LOB Response : " + gson.toJson(lobResponse));
        } else {
            listener.onError(ErrorMapper.INSTANCE.mapResponse(response));


        }
    }
}
