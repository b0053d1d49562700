/*
 * Delivers the forgot-password reply to the listener: the ForgotPasswordResponse body on a 200,
 * and an ErrorMapper error for transport failures and other statuses. When ErrorMapper throws
 * while reading a failed response, a generic ApiError with success false and a retry message is
 * sent instead, so the listener still hears about the failure.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.loginmodel.ForgotPasswordResponse;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ForgotPasswordCallback implements Callback {
    public final ApiCallback listener;

    public ForgotPasswordCallback(ApiCallback listener) {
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
        ApiError errorDto;
        if (response.code() == 200) {
            Object obj = response.body();
            // A 200 with no body throws here, and no listener method runs.
            Intrinsics.checkNotNull(obj);
            ForgotPasswordResponse successDto = (ForgotPasswordResponse) obj;

            listener.onSuccess(successDto);
        } else {
            // Any exception raised in this block falls back to the generic ApiError built below.
            try {
                errorDto = ErrorMapper.INSTANCE.fromResponse(response);
                listener.onError(errorDto);
            } catch (Exception e) {
                ApiError errorDto1 = new ApiError();

                errorDto1.setSuccess(false);
                errorDto1.setMsg("Please try again.");
                listener.onError(errorDto1);
            }
        }
    }
}
