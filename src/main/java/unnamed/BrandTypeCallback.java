/*
 * Relays an asynchronous brand-type request to an ApiCallback: success bodies go to onSuccess, and
 * failures, mapped by ErrorMapper, go to onError.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BrandTypeCallback implements Callback {
    public final ApiCallback listener;

    public BrandTypeCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        listener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        AppLogger.INSTANCE.log("brand type  onResponse : " + response);
        // Only status 200 counts as success, so 204 or other 2xx codes reach onError; a 200 with a
        // null body throws NullPointerException instead.
        if (response.code() == 200) {
            listener.onSuccess((SourceOfContactResponse) Objects.requireNonNull(response.body()));
        } else {
            listener.onError(ErrorMapper.INSTANCE.mapResponse(response));
        }
    }
}
