/*
 * Wraps two Retrofit interfaces built from one Retrofit instance and turns each asynchronous call
 * into the listener's two outcomes through the shared Forward adapter. The constructor builds both
 * interfaces once. Each method then reads the current headers from AppConfig, enqueues the request
 * and returns at once, so results arrive later in Forward.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.checkinregistration.CheckInUserRequest;
import com.peldera.pvleadmanagement.data.api.checkinregistration.CheckInUserResponse;
import com.peldera.pvleadmanagement.data.api.digialCheckIn.AccuracyRequest;
import com.peldera.pvleadmanagement.data.api.digialCheckIn.AccuracyResponse;
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegStatusRequest;
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegistrationStatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Face registration and check-in calls: the registration status, the check-in window (accuracy)
 * and the registration request. Results reach the listener's onSuccess, errors its onFailure.
 */
public final class FaceRegistrationRepository {
    public final DigitalCheckInApi checkInApi;
    public final CheckInFaceApi faceApi;

    public FaceRegistrationRepository() {
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientConfig());
        // When getRetrofit yields null, both interfaces stay null and the object still builds; the
        // failure surfaces only when a method's checkNotNull runs.
        checkInApi = retrofit != null ? retrofit.create(DigitalCheckInApi.class) : null;
        faceApi = retrofit != null ? retrofit.create(CheckInFaceApi.class) : null;
    }

    public final void fetchFaceRegistrationStatus(FaceRegStatusRequest request, ApiCallback listener) {
        // Throws NullPointerException before any request is sent if the constructor left
        // checkInApi null, and the listener is not called.
        Intrinsics.checkNotNull(checkInApi);
        checkInApi.getFaceRegistrationStatus(AppConfig.INSTANCE.getHeaders(), request).enqueue(new Forward<FaceRegistrationStatusResponse>(listener));
    }

    public final void checkAccuracy(AccuracyRequest request, ApiCallback listener) {
        Intrinsics.checkNotNull(checkInApi);
        checkInApi.getCheckInInfo(AppConfig.INSTANCE.getHeaders(), request).enqueue(new Forward<AccuracyResponse>(listener));
    }

    public final void registerFace(CheckInUserRequest request, ApiCallback listener) {
        Intrinsics.checkNotNull(faceApi);
        faceApi.registerFace(AppConfig.INSTANCE.getHeaders(), request).enqueue(new Forward<CheckInUserResponse>(listener));
    }

    /** Status 200 with a body is a success; anything else a failure. */
    static final class Forward<T> implements Callback<T> {
        final ApiCallback listener;

        Forward(ApiCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Only status 200 with a body counts: a 201, a 204 or a 200 with no body all go to
            // onFailure, whose ApiError carries the server's message or has the HTTP status as its
            // error_code.
            if (response.code() == 200 && response.body() != null) {
                listener.onSuccess(response.body());
            } else {
                listener.onFailure(ErrorMapper.INSTANCE.fromResponse(response));
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // No HTTP answer at all: a SocketTimeoutException maps to the timeout text, and other
            // IOExceptions map to the network text.
            listener.onFailure(ErrorMapper.INSTANCE.fromThrowable(t));
        }
    }
}
