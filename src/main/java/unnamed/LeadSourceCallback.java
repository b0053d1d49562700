/*
 * Relays a lead-source lookup to an ApiCallback; it reads the same service method as
 * SourceOfContactCallback and differs only in its log tag.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LeadSourceCallback implements Callback {
    public final ApiCallback listener;

    public LeadSourceCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        listener.onError(ErrorMapper.INSTANCE.mapThrowable(t));

    }

    @Override
    public void onResponse(Call call, Response response) {
        AppLogger.INSTANCE.log("bv lead c onResponse : " + response);
        // Only 200 is success; any other status goes through ErrorMapper.mapResponse, and a null
        // 200 body throws NullPointerException.
        if (response.code() == 200) {
            listener.onSuccess((SourceOfContactResponse) Objects.requireNonNull(response.body()));
        } else {
            listener.onError(ErrorMapper.INSTANCE.mapResponse(response));

        }
    }
}
