/*
 * Retrofit callback for the actionables summary that reports to one ApiCallback. A 200 body, cast
 * to GetActionablesSummeryResponse, goes to onSuccess. Any other status, or a transport failure,
 * is converted by ErrorMapper and goes to onError.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GetActionablesSummaryCallback implements Callback {

    public final ApiCallback listener;

    public GetActionablesSummaryCallback(ApiCallback listener) {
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
        // Only 200 is success; Retrofit's wider 2xx success range is not used, so a 204 ends in
        // onError.
        if (response.code() == 200) {
            Object body = response.body();
            Intrinsics.checkNotNull(body);
            GetActionablesSummeryResponse response1 = (GetActionablesSummeryResponse) body;
            listener.onSuccess(response1);
        } else {
            listener.onError(ErrorMapper.INSTANCE.fromResponse(response));
        }
    }
}
