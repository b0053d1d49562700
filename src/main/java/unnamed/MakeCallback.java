package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.vehicleModel.VehicleModelResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unlike the other callbacks, this one ignores the status code: a missing body (a non-2xx status)
 * and a network failure are reported through onError.
 */
public final class MakeCallback implements Callback<VehicleModelResponse> {

    public final ApiCallback listener;

    public MakeCallback(ApiCallback listener) {

        this.listener = listener;
    }

    @Override
    public void onFailure(Call<VehicleModelResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        {
            listener.onError(

                    ErrorMapper.INSTANCE.fromThrowable(t));

        }
    }

    @Override
    public void onResponse(Call<VehicleModelResponse> call, Response<VehicleModelResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        {
            // For a non-2xx status Retrofit gives a null body. checkNotNull then throws, and the
            // catch reports the response through onError, as it does an exception thrown inside
            // onSuccess.
            try {
                {
                    Object body = response.body();
                    Intrinsics.checkNotNull(body);
                    VehicleModelResponse typed = (VehicleModelResponse) body;
                    {
                        listener.onSuccess(typed);

                    }
                }

            } catch (Exception ignored) {
                listener.onError(ErrorMapper.INSTANCE.fromResponse(response));
            }

        }
    }
}
