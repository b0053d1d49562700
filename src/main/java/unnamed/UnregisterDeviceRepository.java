/*
 * Builds one Retrofit DeviceApi at construction and uses it for both calls, each sending the auth
 * token from AuthManager. BodyCallback turns every answer into a listener call, so register and
 * unregister report success and failure the same way. Network failures also reach onError, mapped
 * by ErrorMapper.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.registerdevice.FCMTokenResponse;
import com.peldera.pvleadmanagement.data.api.registerdevice.RegisterFCMTokenRequest;
import com.peldera.pvleadmanagement.data.api.registerdevice.UnregisterDeviceRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Registers the device's FCM token for pushes after login, and unregisters the device at sign-out.
 * Only status 200 with a body is success; the listener gets the FCMTokenResponse or an ApiError.
 */
public final class UnregisterDeviceRepository {

    public interface DeviceApi {
        @Headers("Content-Type: application/json")
        @POST("/api/pv/device/register/")
        Call<FCMTokenResponse> register(@Header("Authorization") String token, @Body RegisterFCMTokenRequest request);

        @Headers("Content-Type: application/json")
        @POST("/api/pv/device/unregister/")
        Call<FCMTokenResponse> unregister(@Header("Authorization") String token, @Body UnregisterDeviceRequest request);
    }

    public final DeviceApi api;

    public UnregisterDeviceRepository() {
        Retrofit retrofit = RetrofitClientFactory.INSTANCE.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(),
                ApiConfig.INSTANCE.getClientSettings());
        // If the factory returns no Retrofit, api stays null and the first register or unregister
        // stops at the checkNotNull below.
        this.api = retrofit != null ? retrofit.create(DeviceApi.class) : null;
    }

    public final void register(RegisterFCMTokenRequest request, ApiCallback listener) {
        // Intrinsics.checkNotNull throws NullPointerException when api is null, so a repository
        // built without Retrofit sends nothing.
        Intrinsics.checkNotNull(api);
        api.register(AuthManager.INSTANCE.getAuthToken(), request).enqueue(new BodyCallback(listener));
    }

    public final void unregister(UnregisterDeviceRequest request, ApiCallback listener) {
        Intrinsics.checkNotNull(api);
        api.unregister(AuthManager.INSTANCE.getAuthToken(), request).enqueue(new BodyCallback(listener));
    }

    /**
     * Same as unregister: both names send the same request.
     */
    public final void unregisterDevice(UnregisterDeviceRequest request, ApiCallback listener) {
        unregister(request, listener);
    }

    static final class BodyCallback implements Callback {
        private final ApiCallback listener;

        BodyCallback(ApiCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(Call call, Response response) {
            // A 200 without a body counts as failure and goes through ErrorMapper like any other
            // status.
            if (response.code() == 200 && response.body() != null) {
                listener.onSuccess(response.body());
            } else {
                listener.onError(ErrorMapper.INSTANCE.fromResponse(response));
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            // Network and conversion failures reach the same onError, with the ApiError built from
            // the throwable.
            listener.onError(ErrorMapper.INSTANCE.fromThrowable(t));
        }
    }
}
