/*
 * Relays a campaign submission result to an ApiCallback and logs a successful body as JSON with
 * the Gson passed in by the data source.
 */
package unnamed;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.campaign.CampaignResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CampaignCallback implements Callback {
    public final ApiCallback listener;
    public final Gson gson;

    public CampaignCallback(ApiCallback listener, Gson gson) {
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
            // The body is logged only after onSuccess returns, so an exception from the listener
            // skips the log; a null body throws before either runs.
            CampaignResponse optyResponse = (CampaignResponse) Objects.requireNonNull(response.body());
            listener.onSuccess(optyResponse);
            AppLogger.INSTANCE.log("campaign " + gson.toJson(optyResponse));
        } else {
            listener.onError(ErrorMapper.INSTANCE.mapResponse(response));
        }
    }
}
