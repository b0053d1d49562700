/*
 * Builds one Retrofit service for the walk-in API at construction and offers three calls that
 * share a pattern: check arguments, create the call with AppConfig's auth headers, log the request
 * as JSON through AppLogger, then enqueue it with a matching callback that reports to the given
 * ApiCallback. Results arrive asynchronously; each method returns right after enqueueing.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.WalkInRegisterDetails.WalkInDetailsRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.createWalkInRegister.CreateWalkInRegisterRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.WalkInMatrixRequest;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class WalkInRegisterClient {
    public final WalkInApi service;

    public final void createWalkInRegister(CreateWalkInRegisterRequest pendingRequest, ApiCallback listener) {
        Intrinsics.checkNotNullParameter(pendingRequest, "pendingRequest");
        Intrinsics.checkNotNullParameter(listener, "listener");
        WalkInApi api = this.service;
        // If construction produced no service, call is null and the next line throws before
        // anything is sent or logged.
        Call call = api != null ? api.createWalkInRegister(AppConfig.INSTANCE.getAuthHeaders(), pendingRequest) : null;
        Intrinsics.checkNotNull(call);

        Object payload = pendingRequest;

        // The full request body is serialized and logged before the call is enqueued, on every
        // request.
        AppLogger.INSTANCE.log(new Gson().toJson(payload));

        call.enqueue(new CreateWalkInCallback(listener));
    }

    public final void fetchWalkInDetails(WalkInDetailsRequest request, ApiCallback listener) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(listener, "listener");
        WalkInApi api = this.service;
        Call call = api != null ? api.fetchWalkInDetails(AppConfig.INSTANCE.getAuthHeaders(), request) : null;
        Intrinsics.checkNotNull(call);

        Object payload = request;

        AppLogger.INSTANCE.log(new Gson().toJson(payload));

        call.enqueue(new WalkInDetailsCallback(listener));
    }

    public final void fetchWalkInMatrix(WalkInMatrixRequest request, ApiCallback listener) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(listener, "listener");
        WalkInApi api = this.service;
        Call call = api != null ? api.fetchWalkInMatrix(AppConfig.INSTANCE.getAuthHeaders(), request) : null;
        Intrinsics.checkNotNull(call);

        Object payload = request;

        AppLogger.INSTANCE.log(new Gson().toJson(payload));

        call.enqueue(new WalkInMatrixCallback(listener));
    }

    public WalkInRegisterClient() {
        Retrofit retrofit = RetrofitClient.INSTANCE.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getTimeout());
        // A null Retrofit leaves service null; the client is still created, but every request
        // method then fails at its null check.
        this.service = retrofit != null ? retrofit.create(WalkInApi.class) : null;
    }
}
