/*
 * Retrofit callback for the check-in call that turns HTTP outcomes into listener calls. A 200
 * response delivers its body to onSuccess; any other status, and any transport failure, goes
 * through ErrorMapper to onFailure.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CheckInCallback implements Callback {
    public final ApiCallback listener;

    public CheckInCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.listener.onFailure(ErrorMapper.INSTANCE.mapThrowable(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        // Only exactly 200 counts as success; other 2xx codes such as 201 or 204 go to the error
        // mapper.
        if (response.code() == 200) {
            AppLogger.INSTANCE.log("response: " + response.body());
            ApiCallback callback = this.listener;
            Object body;
            body = response.body();
            // A 200 response with a null body throws a NullPointerException here instead of
            // calling the listener.
            Intrinsics.checkNotNull(body);
            callback.onSuccess(body);
        } else {
            this.listener.onFailure(ErrorMapper.INSTANCE.mapResponse(response));
        }
    }
}
