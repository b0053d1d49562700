/*
 * Relays a customer-type lookup to an ApiCallback, logging each response before choosing between
 * onSuccess and onError.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CustomerTypeCallback implements Callback {
    public final ApiCallback listener;

    public CustomerTypeCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {

        listener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        AppLogger.INSTANCE.log("bj Customer type onResponse : " + response);
        // Status 200 alone is success; other codes are mapped by ErrorMapper.mapResponse, and a
        // null 200 body throws NullPointerException rather than reporting an error.
        if (response.code() == 200) {
            listener.onSuccess((SourceOfContactResponse) Objects.requireNonNull(response.body()));
        } else {
            listener.onError(ErrorMapper.INSTANCE.mapResponse(response));
        }
    }
}
