/*
 * Maps the outcome of the send-OTP request onto the caller's ApiCallback. Transport failures are
 * converted from the Throwable. An HTTP reply succeeds only with status 200 and a non-null body;
 * every other reply is converted from the Response and passed to onError.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.restapicommunicator.models.ApiError;
import com.peldera.pvleadmanagement.data.api.tdOtp.SendOtpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SendOtpCallback implements Callback<SendOtpResponse> {
    public final ApiCallback<SendOtpResponse, ApiError> callback;

    public SendOtpCallback(ApiCallback<SendOtpResponse, ApiError> apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public  void  onFailure (Call<SendOtpResponse> call, Throwable th){
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        this.callback.onError(ErrorMapper.INSTANCE.mapThrowable(th));
    }

    @Override
    public  void  onResponse (Call<SendOtpResponse> call, Response<SendOtpResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "responseCreate");
        // Only 200 is accepted, so a 201 is reported as an error; unlike the activity callbacks,
        // the response is not logged first.
        if (response.code() == 200) {
            SendOtpResponse  body = response.body();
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
