/*
 * Retrofit callback for the finance stage update that reports to one ApiCallback. A 200 body, cast
 * to FinStageUpdateResponse, goes to onSuccess. Any other status, or a transport failure, goes to
 * onError after ErrorMapper converts it.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.order_details.FinStageUpdateResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FinStageUpdateCallback implements Callback {

    public final ApiCallback listener;

    public FinStageUpdateCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        listener.onError(ErrorMapper.INSTANCE.fromThrowable(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.code() == 200) {
            Object body = response.body();
            // A 200 with an empty body throws here, before the listener is called, so the listener
            // then receives neither event.
            Intrinsics.checkNotNull(body);
            FinStageUpdateResponse response2 = (FinStageUpdateResponse) body;
            listener.onSuccess(response2);
        } else {
            listener.onError(ErrorMapper.INSTANCE.fromResponse(response));
        }
    }
}
