/*
 * Relays the vehicle models for the PLRequest sent by fetchVehicleModels to an ApiCallback,
 * logging each response first.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.vehicleModel.VehicleModelResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VehicleModelCallback implements Callback {
    public final ApiCallback listener;

    public VehicleModelCallback(ApiCallback Listner) {
        this.listener = Listner;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        listener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        AppLogger.INSTANCE.log("bv VehicleModel  onResponse : " + response);


        // Only 200 is success; other codes are mapped by ErrorMapper for onError, and a 200 with a
        // null body throws NullPointerException.
        if (response.code() == 200) {
            listener.onSuccess((VehicleModelResponse) Objects.requireNonNull(response.body()));
        } else {

            listener.onError(ErrorMapper.INSTANCE.mapResponse(response));
        }
    }
}
