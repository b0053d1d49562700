/*
 * Relays source-of-contact options to an ApiCallback; its log tag is the same as
 * BrandTypeCallback's, so log lines do not show which request answered.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SourceOfContactCallback implements Callback {
    public final ApiCallback listener;


    public SourceOfContactCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        listener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        AppLogger.INSTANCE.log("brand type  onResponse : " + response);
        // Only 200 is success; other codes go to onError via ErrorMapper, and a null 200 body
        // throws NullPointerException.
        if (response.code() == 200) {
            listener.onSuccess((SourceOfContactResponse) Objects.requireNonNull(response.body()));
        } else {
            listener.onError(ErrorMapper.INSTANCE.mapResponse(response));


        }
    }
}
