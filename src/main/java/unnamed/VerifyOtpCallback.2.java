package unnamed;

import com.peldera.pvleadmanagement.data.api.loginmodel.VerifyOtpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers the OTP verification result to the listener.
 */
public final class VerifyOtpCallback implements Callback {
    public final ApiCallback listener;

    public VerifyOtpCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        xs1.f(call, "call");
        xs1.f(t, "t");
        listener.onError(ErrorMapper.INSTANCE.fromThrowable(t));
    }

    @Override
    public void onResponse(Call call, Response responseCreate) {
        xs1.f(call, "call");
        xs1.f(responseCreate, "responseCreate");
        // A 200 with a null body calls neither onSuccess nor onError. Any other status goes to
        // onError.
        if (responseCreate.code() == 200) {
            VerifyOtpResponse successDto = (VerifyOtpResponse) responseCreate.body();
            if (successDto != null) {
                listener.onSuccess(successDto);
            }
        } else {
            listener.onError(ErrorMapper.INSTANCE.fromResponse(responseCreate));
        }
    }
}
