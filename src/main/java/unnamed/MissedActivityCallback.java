/*
 * Turns a Retrofit callback into ApiCallback calls: a 200 response hands its body to onSuccess,
 * and any other status or a transport failure goes to onError after conversion by ErrorMapper.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MissedActivityCallback implements Callback {

    public final ApiCallback listener;

    public MissedActivityCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.listener.onError(ErrorMapper.INSTANCE.fromThrowable(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Only status 200 counts as success; other 2xx codes are reported as errors.
        if (response.code() == 200) {
            ApiCallback apiCallback = this.listener;
            Object body = response.body();
            apiCallback.onSuccess(body);
            return;
        }
        this.listener.onError(ErrorMapper.INSTANCE.fromResponse(response));
    }
}
