/*
 * Passes a token request's outcome to the listener: the raw response body, without a cast, on a
 * 200, and an ErrorMapper error on a transport failure or any other status.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TokenCallback implements Callback {
    public final ApiCallback listener;

    public TokenCallback(ApiCallback listener) {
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
            ApiCallback apiCallback = listener;
            Object obj = response.body();
            // A 200 with a null body throws here instead of reaching onSuccess.
            Intrinsics.checkNotNull(obj);
            apiCallback.onSuccess(obj);
        } else {
            listener.onError(ErrorMapper.INSTANCE.fromResponse(response));
        }
    }
}
