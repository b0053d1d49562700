/*
 * Reports the keep-alive reply: onSuccess with the KeepAliveResponse on a 200 with a body, and
 * onError otherwise, mapping a transport failure, a non-200 status or a missing body through
 * ErrorMapper.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.loginmodel.KeepAliveResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class KeepAliveCallback implements Callback {
    public final ApiCallback listener;

    public KeepAliveCallback(ApiCallback listener) {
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
        // A 200 with a null body is reported to the listener as an error.
        if (response.code() == 200) {
            KeepAliveResponse successDto = (KeepAliveResponse) response.body();
            if (successDto != null) {
                listener.onSuccess(successDto);
            } else {
                // The missing body is wrapped in an IllegalStateException so it goes through the
                // same fromThrowable mapping as a network failure.
                listener.onError(ErrorMapper.INSTANCE.fromThrowable(new IllegalStateException("Empty keep-alive response body")));
            }
        } else {
            listener.onError(ErrorMapper.INSTANCE.fromResponse(response));
        }
    }
}
