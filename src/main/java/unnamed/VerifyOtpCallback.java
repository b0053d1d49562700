/*
 * Turns the verify-OTP reply into one call on the caller's ApiCallback. A failure before any HTTP
 * reply is mapped from the Throwable. A reply reaches onSuccess only with status 200 and a parsed,
 * non-null body; any other status, or an empty body, is mapped from the Response and sent to
 * onError.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.restapicommunicator.models.ApiError;
import com.peldera.pvleadmanagement.data.api.tdOtp.VerifyOtpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VerifyOtpCallback implements Callback<VerifyOtpResponse> {
    public final ApiCallback<VerifyOtpResponse, ApiError> callback;

    public VerifyOtpCallback(ApiCallback<VerifyOtpResponse, ApiError> apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public  void  onFailure (Call<VerifyOtpResponse> call, Throwable th){
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        this.callback.onError(ErrorMapper.INSTANCE.mapThrowable(th));
    }

    @Override
    public  void  onResponse (Call<VerifyOtpResponse> call, Response<VerifyOtpResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "responseCreate");
        // A 201 or 204 here is treated like any failure status.
        if (response.code() == 200) {
            VerifyOtpResponse  body = response.body();
            // With an empty body the listener is told through onError.
            if (body != null) {
                this.callback.onSuccess(body);
            } else {
                this.callback.onError(ErrorMapper.INSTANCE.mapResponse(response));
            }
        } else {
            this.callback.onError(ErrorMapper.INSTANCE.mapResponse(response));
        }
    }
}
