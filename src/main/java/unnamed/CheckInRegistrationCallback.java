/*
 * Retrofit callback for check-in registration with the same mapping as the check-in callback.
 * Status 200 passes the body to onSuccess; other statuses and thrown errors are mapped by
 * ErrorMapper and passed to onFailure.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CheckInRegistrationCallback implements Callback {

    public final ApiCallback listener;

    public CheckInRegistrationCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        listener.onFailure(ErrorMapper.INSTANCE.mapThrowable(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Only code 200 is success; the early return stops the failure call below from also
        // running.
        if (response.code() == 200) {
            AppLogger.INSTANCE.log("response: " + response.body());
            Object body = response.body();
            // A null body on status 200 throws a NullPointerException, and the listener hears
            // nothing.
            Intrinsics.checkNotNull(body);
            listener.onSuccess(body);
            return;
        }
        listener.onFailure(ErrorMapper.INSTANCE.mapResponse(response));
    }
}
