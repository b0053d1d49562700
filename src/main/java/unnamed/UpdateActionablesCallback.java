/*
 * Retrofit callback for the actionables update that reports to one ApiCallback. A 200 body, cast
 * to UpdateActionableResponce, goes to onSuccess. Any other status, or a transport failure, goes
 * to onError after ErrorMapper converts it.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionableResponce;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpdateActionablesCallback implements Callback {

    public final ApiCallback listener;

    public UpdateActionablesCallback(ApiCallback listener) {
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
        // Only exactly 200 is treated as success, so a 201 or 204 is routed to onError.
        if (response.code() == 200) {
            Object body = response.body();
            Intrinsics.checkNotNull(body);
            UpdateActionableResponce responce = (UpdateActionableResponce) body;
            listener.onSuccess(responce);
        } else {
            listener.onError(ErrorMapper.INSTANCE.fromResponse(response));
        }
    }
}
