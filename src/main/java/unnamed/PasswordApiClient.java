/*
 * Sends change-password requests through Retrofit. The constructor builds a ChangePasswordService
 * from the shared RetrofitClient using ApiConfig's base URL and client settings. changePassword
 * adds the current access token and enqueues the call. The result reaches the listener through
 * ChangePasswordCallback.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.showroomhostess.changePassword.Request_change_password;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class PasswordApiClient {
    public final ChangePasswordService api;

    public PasswordApiClient() {
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientConfig());
        // When getRetrofit gives null, api stays null, and every later changePassword call fails
        // at checkNotNull.
        if (retrofit != null) {
            this.api = retrofit.create(ChangePasswordService.class);
        } else {
            this.api = null;
        }
    }

    public final void changePassword(Request_change_password request, ApiCallback logoutResponseListener) {
        Call call;
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(logoutResponseListener, "logoutResponseListener");
        ChangePasswordService service = this.api;
        if (service != null) {
            call = service.changePassword(AppConfig.INSTANCE.getAccessToken(), request);
        } else {
            call = null;
        }
        // With no service, this throws NullPointerException on the caller's thread, and the
        // listener is never called.
        Intrinsics.checkNotNull(call);
        // enqueue returns at once. On Android, Retrofit delivers the result to the callback on the
        // main thread by default.
        call.enqueue(new ChangePasswordCallback(logoutResponseListener));
    }
}
