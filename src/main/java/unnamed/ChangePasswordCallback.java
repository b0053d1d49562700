/*
 * Retrofit callback for the change-password call. It forwards the body to an ApiCallback on HTTP
 * 200, and otherwise passes on an error built by ErrorMapper, from the response or from the thrown
 * failure.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.showroomhostess.changePassword.Response_change_password;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChangePasswordCallback implements Callback<Response_change_password> {
    public final ApiCallback listener;

    public ChangePasswordCallback(ApiCallback apiCallback) {
        this.listener = apiCallback;
    }

    @Override
    public void onFailure(Call<Response_change_password> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Called when no HTTP response arrived, for example a network failure, so the error is
        // built from the Throwable.
        this.listener.onError(ErrorMapper.INSTANCE.fromThrowable(t));
    }

    @Override
    public void onResponse(Call<Response_change_password> call, Response<Response_change_password> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Only exactly 200 counts as success. Other 2xx codes such as 201 go to the error path.
        if (response.code() == 200) {
            Response_change_password body = response.body();
            // A 200 with an empty body throws NullPointerException here, and the listener gets
            // neither callback.
            Intrinsics.checkNotNull(body);
            this.listener.onSuccess(body);
            // Returning here keeps a success from also reaching onError.
            return;
        }
        this.listener.onError(ErrorMapper.INSTANCE.fromResponse(response));
    }
}
