/*
 * Relays the PPL image list to an ApiCallback and logs a successful body as JSON using the Gson
 * supplied by fetchPplImages.
 */
package unnamed;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.pplimages.PPLImagesResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PplImagesCallback implements Callback {
    public final ApiCallback listener;
    public final Gson gson;

    public PplImagesCallback(ApiCallback listener, Gson gson) {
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
            // The log runs only after onSuccess returns; a 200 with no body throws
            // NullPointerException before the listener is called, and other codes reach onError.
            PPLImagesResponse pplImagesResponse = (PPLImagesResponse) Objects.requireNonNull(response.body());
            listener.onSuccess(pplImagesResponse);
            AppLogger.INSTANCE.log("PPL Response : " + gson.toJson(pplImagesResponse));
        } else {
            listener.onError(ErrorMapper.INSTANCE.mapResponse(response));

        }
    }
}
