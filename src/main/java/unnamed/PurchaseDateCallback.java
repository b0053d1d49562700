/*
 * Relays the purchase-date options to an ApiCallback, logging the response first; its log tag
 * matches LeadSourceCallback's, so the two lines look alike in the log.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.purchaseDate.PurchaseDateResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PurchaseDateCallback implements Callback {
    public final ApiCallback listener;

    public PurchaseDateCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        listener.onError(ErrorMapper.INSTANCE.mapThrowable(t));

    }

    @Override
    public void onResponse(Call call, Response response) {
        AppLogger.INSTANCE.log("bv lead c onResponse : " + response);

        // Status 200 alone is success; a null 200 body throws NullPointerException, and other
        // codes go through ErrorMapper.
        if (response.code() == 200) {
            listener.onSuccess((PurchaseDateResponse) Objects.requireNonNull(response.body()));
        } else {
            listener.onError(ErrorMapper.INSTANCE.mapResponse(response));

        }
    }
}
