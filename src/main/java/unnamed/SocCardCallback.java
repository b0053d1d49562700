/*
 * Relays the SOC card options to an ApiCallback, logging each response, and reads the body as
 * SourceOfContactResponse.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SocCardCallback implements Callback {
    public final ApiCallback listener;

    public SocCardCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        listener.onError(ErrorMapper.INSTANCE.mapThrowable(t));

    }

    @Override
    public void onResponse(Call call, Response response) {
        AppLogger.INSTANCE.log("SOC carde onResponse : " + response);
        // Exactly 200 means success; every other status is mapped by ErrorMapper.mapResponse for
        // onError, and a null body on 200 throws NullPointerException.
        if (response.code() == 200) {
            listener.onSuccess((SourceOfContactResponse) Objects.requireNonNull(response.body()));
        } else {
            listener.onError(ErrorMapper.INSTANCE.mapResponse(response));

        }
    }
}
