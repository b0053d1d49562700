/*
 * Builds the logout API once, from the configured base URL and client settings. Each logout then
 * sends the stored auth token as the Authorization header and hands the reply to the listener
 * through BodyCallback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;

import retrofit2.Retrofit;

/** Ends the signed-in user's session on the server (LogoutApi), sending the stored token. */
public final class LogoutRepository {
    public final LogoutApi api;

    public LogoutRepository() {
        Retrofit retrofit = RetrofitClientFactory.INSTANCE.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(),
                ApiConfig.INSTANCE.getClientSettings());
        this.api = retrofit != null ? retrofit.create(LogoutApi.class) : null;
    }

    public final void logout(ApiCallback listener) {
        // Throws NullPointerException when createRetrofit returned null.
        Intrinsics.checkNotNull(api);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", AuthManager.INSTANCE.getAuthToken());
        api.logout(headers).enqueue(new UnregisterDeviceRepository.BodyCallback(listener));
    }
}
