/*
 * Retrofit callback for the consent submission that reports to one ApiCallback. A 200 body, cast
 * to CustConsentResponse, goes to onSuccess. Any other status, or a transport failure, goes to
 * onError after ErrorMapper converts it.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CustConsentCallback implements Callback {

    public final ApiCallback listener;

    public CustConsentCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        listener.onError(ErrorMapper.INSTANCE.fromThrowable(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Only status 200 counts here; a 201 or 204, which Retrofit also treats as successful, is
        // sent to onError.
        if (response.code() == 200) {
            Object body = response.body();
            Intrinsics.checkNotNull(body);
            CustConsentResponse response1 = (CustConsentResponse) body;
            listener.onSuccess(response1);
        } else {
            listener.onError(ErrorMapper.INSTANCE.fromResponse(response));
        }
    }
}
