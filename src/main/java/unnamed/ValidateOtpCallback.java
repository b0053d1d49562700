/*
 * Retrofit callback for OTP validation that reports to one ApiCallback. A 200 body, cast to
 * ValidateOtpResponse, goes to onSuccess. A non-200 response, or a failure raised before any
 * response, is converted by ErrorMapper and goes to onError.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ValidateOtpCallback implements Callback {

    public final ApiCallback listener;

    public ValidateOtpCallback(ApiCallback listener) {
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
        if (response.code() == 200) {
            Object body = response.body();
            // An empty 200 body throws here, so neither listener method runs.
            Intrinsics.checkNotNull(body);
            ValidateOtpResponse response1 = (ValidateOtpResponse) body;
            listener.onSuccess(response1);
        } else {
            listener.onError(ErrorMapper.INSTANCE.fromResponse(response));
        }
    }
}
