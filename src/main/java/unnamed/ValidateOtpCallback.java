package unnamed;

import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts a Retrofit result into exactly one ApiCallback call. Only code 200 succeeds, and all
 * other outcomes are mapped through ErrorMapper to onError.
 */
public final class ValidateOtpCallback implements Callback {

    public final ApiCallback listener;

    public ValidateOtpCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        xs1.f(call, "call");
        xs1.f(t, "t");
        listener.onError(ErrorMapper.INSTANCE.fromThrowable(t));
    }

    @Override
    public void onResponse(Call call, Response response) {
        xs1.f(call, "call");
        xs1.f(response, "response");
        if (response.code() == 200) {
            Object body = response.body();
            xs1.c(body);
            // The cast holds only while validateOtp returns ValidateOtpResponse.
            ValidateOtpResponse response1 = (ValidateOtpResponse) body;
            listener.onSuccess(response1);
        } else {
            listener.onError(ErrorMapper.INSTANCE.fromResponse(response));
        }
    }
}
