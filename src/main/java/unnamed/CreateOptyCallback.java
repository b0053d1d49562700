/*
 * Relays the result of an opty creation request to an ApiCallback, treating only the created
 * status as success.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.createoptymodel.CreateoptyResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreateOptyCallback implements Callback {
    public final ApiCallback listener;

    public CreateOptyCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        listener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
    }

    @Override
    public void onResponse(Call call, Response response) {

        // Creation is reported as 201 Created
        if (response.code() == 201) {
            // Any other status, including 200, goes to onError via ErrorMapper; a 201 without a
            // body throws NullPointerException here.
            listener.onSuccess((CreateoptyResponse) Objects.requireNonNull(response.body()));
        } else {
            listener.onError(ErrorMapper.INSTANCE.mapResponse(response));

        }
    }
}
