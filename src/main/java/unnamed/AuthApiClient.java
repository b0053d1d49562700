/*
 * Issues authentication and device-activation requests through Retrofit and hands each reply to a
 * matching callback class, which then calls the caller's ApiCallback. Two service instances,
 * activationApi and authApi, are built once in the constructor. Most other methods build a fresh
 * Retrofit from ApiConfig's base URL and client settings on every call; login, forgotPassword and
 * checkShowroomUser use a fixed host with the login client settings. Requests are enqueued, so
 * each method returns before its reply arrives and results come only through the listener.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.addressdata.AddressDataRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.DeviceActivationSendOtpRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.ForgotPasswordRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.LoginRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.ShowroomUserCheckRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.VerifyOtpRequest;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class AuthApiClient {
    /**
     * Null when createRetrofit returned null; fetchToken then throws at its null check.
     */
    public final ActivationApi activationApi;
    /**
     * Read only by keepAlive, which skips the request with no listener call when this is null.
     */
    public final AuthApi authApi;
    /**
     * Holds the most recent fetchToken call; no other method here writes it.
     */
    public Call lastCall;

    public AuthApiClient() {
        RetrofitClientFactory retrofitClientFactory = RetrofitClientFactory.INSTANCE;
        // Each service interface gets its own Retrofit instance, and create is skipped whenever
        // the factory returns null.
        Retrofit client = retrofitClientFactory.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientSettings());
        Object create = client != null ? client.create(ActivationApi.class) : null;
        Retrofit client2 = retrofitClientFactory.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientSettings());
        this.activationApi = (ActivationApi) create;
        this.authApi = client2 != null ? client2.create(AuthApi.class) : null;
    }

    public final void fetchToken(ApiCallback responseListener) {
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        ActivationApi activationApi2 = this.activationApi;
        Call call = null;
        if (activationApi2 != null) {
            // The current auth token from AuthManager is the only argument of the token request.
            call = activationApi2.getToken(AuthManager.INSTANCE.getAuthToken());
        }
        // Throws a NullPointerException when no call could be built, so the listener is never
        // called in that case.
        Intrinsics.checkNotNull(call);
        this.lastCall = call;
        if (call != null) {
            call.enqueue(new TokenCallback(responseListener));
        }
    }

    public final void sendActivationOtp(DeviceActivationSendOtpRequest sendOtpRequest, ApiCallback createUpdateActivityResponseListner) {
        Intrinsics.checkNotNullParameter(sendOtpRequest, "sendOtpRequest");
        Intrinsics.checkNotNullParameter(createUpdateActivityResponseListner, "createUpdateActivityResponseListner");
        // The Gson instance only serialises the request for the log line below.
        Gson Gson = new Gson();
        RetrofitClientFactory retrofitClientFactory = RetrofitClientFactory.INSTANCE;
        // A new Retrofit and AuthService are built on every call; the constructor's instances are
        // not used here.
        Retrofit retrofit = retrofitClientFactory.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientSettings());
        Call call = null;
        AuthService authService = retrofit != null ? retrofit.create(AuthService.class) : null;
        AppLogger.INSTANCE.log("request " + Gson.toJson(sendOtpRequest));
        if (authService != null) {
            // Sends the auth token with the request body; DeviceActivationOtpCallback handles the
            // reply.
            call = authService.sendActivationOtp(AuthManager.INSTANCE.getAuthToken(), sendOtpRequest);
        }
        Intrinsics.checkNotNull(call);
        Call call2 = call;
        call2.enqueue(new DeviceActivationOtpCallback(createUpdateActivityResponseListner));
    }

    /**
     * Follows sendActivationOtp step for step, but calls resendActivationOtp and hands the reply
     * to ResendActivationOtpCallback.
     */
    public final void resendActivationOtp(DeviceActivationSendOtpRequest sendOtpRequest, ApiCallback createUpdateActivityResponseListner) {
        Intrinsics.checkNotNullParameter(sendOtpRequest, "sendOtpRequest");
        Intrinsics.checkNotNullParameter(createUpdateActivityResponseListner, "createUpdateActivityResponseListner");
        Gson Gson = new Gson();
        RetrofitClientFactory retrofitClientFactory = RetrofitClientFactory.INSTANCE;
        Retrofit retrofit = retrofitClientFactory.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientSettings());
        Call call = null;
        AuthService authService = retrofit != null ? retrofit.create(AuthService.class) : null;
        AppLogger.INSTANCE.log("request " + Gson.toJson(sendOtpRequest));
        if (authService != null) {
            call = authService.resendActivationOtp(AuthManager.INSTANCE.getAuthToken(), sendOtpRequest);
        }
        Intrinsics.checkNotNull(call);
        Call call2 = call;
        call2.enqueue(new ResendActivationOtpCallback(createUpdateActivityResponseListner));
    }

    /**
     * Same build-and-enqueue pattern without logging; the reply goes to AddressDataCallback, which
     * passes an AddressDataResponse to the listener.
     */
    public final void getAddressData(AddressDataRequest addressDataRequest, ApiCallback tokenResponseListener) {
        Intrinsics.checkNotNullParameter(addressDataRequest, "addressDataRequest");
        Intrinsics.checkNotNullParameter(tokenResponseListener, "tokenResponseListener");
        RetrofitClientFactory retrofitClientFactory = RetrofitClientFactory.INSTANCE;
        Retrofit retrofit = retrofitClientFactory.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientSettings());
        Call call = null;
        AuthService authService = retrofit != null ? retrofit.create(AuthService.class) : null;
        if (authService != null) {
            call = authService.getAddressData(AuthManager.INSTANCE.getAuthToken(), addressDataRequest);
        }
        Intrinsics.checkNotNull(call);
        call.enqueue(new AddressDataCallback(tokenResponseListener));
    }

    /**
     * Same pattern with the auth token and no logging; ActivationVerifyOtpCallback handles the
     * reply.
     */
    public final void verifyOtp(VerifyOtpRequest verifyOtpRequest, ApiCallback createUpdateActivityResponseListner) {
        Intrinsics.checkNotNullParameter(verifyOtpRequest, "verifyOtpRequest");
        Intrinsics.checkNotNullParameter(createUpdateActivityResponseListner, "createUpdateActivityResponseListner");
        RetrofitClientFactory retrofitClientFactory = RetrofitClientFactory.INSTANCE;
        Retrofit retrofit = retrofitClientFactory.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientSettings());
        Call call = null;
        AuthService authService = retrofit != null ? retrofit.create(AuthService.class) : null;
        if (authService != null) {
            call = authService.verifyOtp(AuthManager.INSTANCE.getAuthToken(), verifyOtpRequest);
        }
        Intrinsics.checkNotNull(call);
        Call call2 = call;
        call2.enqueue(new ActivationVerifyOtpCallback(createUpdateActivityResponseListner));
    }

    public final void login(LoginRequest loginDict, ApiCallback loginResponseListener) {
        Intrinsics.checkNotNullParameter(loginDict, "loginDict");
        Intrinsics.checkNotNullParameter(loginResponseListener, "loginResponseListener");
        // Login targets a fixed host with the login client settings instead of ApiConfig's base
        // URL, and sends no auth token.
        Retrofit retrofit = RetrofitClientFactory.INSTANCE.createRetrofitForHost("https://service.example/", "service.example", ApiConfig.INSTANCE.getLoginClientSettings());
        Call call = null;
        AuthService authService = retrofit != null ? retrofit.create(AuthService.class) : null;
        if (authService != null) {
            call = authService.login(loginDict);
        }
        // As in the other request methods, a missing service throws here before anything is
        // enqueued.
        Intrinsics.checkNotNull(call);
        Call call2 = call;

        call2.enqueue(new LoginCallback(loginResponseListener));
    }

    public final void keepAlive(ApiCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        AuthApi authApi2 = this.authApi;
        Call call = null;
        if (authApi2 != null) {
            call = authApi2.keepAlive(AuthManager.INSTANCE.getAuthToken());
        }
        // Unlike the other methods, a missing service or call makes this return quietly, with no
        // exception and no listener call.
        if (call == null) {
            return ;
        }
        call.enqueue(new KeepAliveCallback(listener));
    }

    public final void forgotPassword(ForgotPasswordRequest forgotPasswordRequest, ApiCallback loginResponseListener) {
        Intrinsics.checkNotNullParameter(forgotPasswordRequest, "forgotPasswordRequest");
        Intrinsics.checkNotNullParameter(loginResponseListener, "loginResponseListener");
        // Uses the same fixed host and login settings as login, with no auth token.
        Retrofit retrofit = RetrofitClientFactory.INSTANCE.createRetrofitForHost("https://service.example/", "service.example", ApiConfig.INSTANCE.getLoginClientSettings());
        Call call = null;
        AuthService authService = retrofit != null ? retrofit.create(AuthService.class) : null;
        if (authService != null) {
            call = authService.forgotPassword(forgotPasswordRequest);
        }
        Intrinsics.checkNotNull(call);
        Call call2 = call;

        // The request is logged as JSON before it is enqueued.
        String json = new Gson().toJson(forgotPasswordRequest);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(forgotPasswordRequest)");
        AppLogger.INSTANCE.log(json);
        call2.enqueue(new ForgotPasswordCallback(loginResponseListener));
    }

    public final void checkShowroomUser(ShowroomUserCheckRequest showroomUserCheckRequest, ApiCallback loginResponseListener) {
        Intrinsics.checkNotNullParameter(showroomUserCheckRequest, "showroomUserCheckRequest");
        Intrinsics.checkNotNullParameter(loginResponseListener, "loginResponseListener");
        // Uses the login host and settings but, unlike login and forgotPassword, also sends the
        // auth token; OidUserStatusCallback handles the reply.
        Retrofit retrofit = RetrofitClientFactory.INSTANCE.createRetrofitForHost("https://service.example/", "service.example", ApiConfig.INSTANCE.getLoginClientSettings());
        Call call = null;
        AuthService authService = retrofit != null ? retrofit.create(AuthService.class) : null;
        if (authService != null) {
            call = authService.checkShowroomUser(AuthManager.INSTANCE.getAuthToken(), showroomUserCheckRequest);
        }
        Intrinsics.checkNotNull(call);
        Call call2 = call;

        String json = new Gson().toJson(showroomUserCheckRequest);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(showroomUserCheckRequest)");
        AppLogger.INSTANCE.log(json);
        call2.enqueue(new OidUserStatusCallback(loginResponseListener));
    }
}
