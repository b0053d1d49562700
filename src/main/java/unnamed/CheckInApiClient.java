/*
 * Sends check-in and check-in registration requests through a Retrofit service that the
 * constructor builds from the shared base URL and client options. Each request method logs the
 * request, attaches the current token string and enqueues the call asynchronously. A per-call
 * callback then forwards the response body or a mapped error to the listener.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRegistrationRequest;
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRequest;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class CheckInApiClient {

    public final ApiService service;

    public CheckInApiClient() {
        // Each new client instance builds its own Retrofit object and service.
        Retrofit retrofit = RetrofitClient.INSTANCE.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientOptions());
        // The service stays null when createRetrofit returns null; the request methods then fail
        // at checkNotNull with a NullPointerException instead of reaching the listener.
        service = retrofit != null ? retrofit.create(ApiService.class) : null;
    }

    public final void checkIn(CheckInRequest searchActivityRequest, ApiCallback listener) {
        Intrinsics.checkNotNullParameter(searchActivityRequest, "searchActivityRequest");
        Intrinsics.checkNotNullParameter(listener, "listener");

        AppLogger.INSTANCE.log(searchActivityRequest.toString());

        // The token is read from AppConfig on every call, so a changed token applies to the next
        // request.
        Call call = service != null ?
                service.checkIn(AppConfig.INSTANCE.getTokenString(), searchActivityRequest)
                : null;
        Intrinsics.checkNotNull(call);
        call.enqueue(new CheckInCallback(listener));
    }

    public final void checkInRegistration(CheckInRegistrationRequest searchActivityRequest, ApiCallback listener) {
        Intrinsics.checkNotNullParameter(searchActivityRequest, "searchActivityRequest");
        Intrinsics.checkNotNullParameter(listener, "listener");

        AppLogger.INSTANCE.log(searchActivityRequest.toString());

        Call call = service != null ?
                service.checkInRegistration(AppConfig.INSTANCE.getTokenString(), searchActivityRequest)
                : null;
        Intrinsics.checkNotNull(call);
        // The registration callback maps the outcome the same way as the check-in callback: the
        // body on status 200, a mapped error otherwise.
        call.enqueue(new CheckInRegistrationCallback(listener));
    }

}
