package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers the token response body to the listener without casting it to a type.
 */
public final class TokenCallback implements Callback {
    public final ApiCallback listener;

    public TokenCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        xs1.f(call, "call");
        xs1.f(t, "t");
        listener.onError(ErrorMapper.INSTANCE.fromThrowable(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        xs1.f(call, "call");
        xs1.f(response, "response");
        // Only status 200 succeeds and the body must be present. Every other status, including
        // other 2xx codes, becomes an error.
        if (response.code() == 200) {
            ApiCallback apiCallback = listener;
            Object obj = response.body();
            xs1.c(obj);
            apiCallback.onSuccess(obj);
        } else {
            listener.onError(ErrorMapper.INSTANCE.fromResponse(response));
        }
    }
}
