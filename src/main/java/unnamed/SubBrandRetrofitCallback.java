/*
 * Relays the sub-brand list for the brand request sent by fetchSubBrands to an ApiCallback,
 * logging each response before handling it.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.sub_brand.SubBrandResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SubBrandRetrofitCallback implements Callback {
    public final ApiCallback listener;

    public SubBrandRetrofitCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        listener.onError(ErrorMapper.INSTANCE.mapThrowable(t));

    }

    @Override
    public void onResponse(Call call, Response response) {
        AppLogger.INSTANCE.log("sub brand Response : " + response);
        // Only status 200 is success; other statuses are mapped by ErrorMapper.mapResponse, and a
        // null 200 body throws NullPointerException.
        if (response.code() == 200) {
            listener.onSuccess((SubBrandResponse) Objects.requireNonNull(response.body()));
        } else {
            listener.onError(ErrorMapper.INSTANCE.mapResponse(response));

        }
    }
}
