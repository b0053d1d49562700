/*
 * Retrofit callback for the form search that reports to one ApiCallback. A 200 body, cast to
 * LiveGreenFormResponse, goes to onSuccess. Any other status, or a transport failure, is turned
 * into an error by ErrorMapper and goes to onError.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.live_green_form.LiveGreenFormResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveGreenFormCallback implements Callback {

    public final ApiCallback listener;

    public LiveGreenFormCallback(ApiCallback listener) {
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
            // With an empty 200 body this throws before the listener is called, so the listener
            // gets neither event.
            Intrinsics.checkNotNull(body);
            LiveGreenFormResponse response1 = (LiveGreenFormResponse) body;
            listener.onSuccess(response1);
        } else {
            listener.onError(ErrorMapper.INSTANCE.fromResponse(response));
        }
    }
}
