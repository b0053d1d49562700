/*
 * Relays referral-type options to an ApiCallback, logging each response first; the body is read as
 * SourceOfContactResponse, like the brand-type and SOC card lookups.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReferralTypeCallback implements Callback {
    public final ApiCallback listener;

    public ReferralTypeCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        listener.onError(ErrorMapper.INSTANCE.mapThrowable(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        AppLogger.INSTANCE.log("Referal type  onResponse : " + response);

        // Only 200 is success; other statuses are mapped by ErrorMapper, and a null 200 body
        // throws NullPointerException.
        if (response.code() == 200) {
            listener.onSuccess((SourceOfContactResponse) Objects.requireNonNull(response.body()));
        } else {
            listener.onError(ErrorMapper.INSTANCE.mapResponse(response));

        }
    }
}
