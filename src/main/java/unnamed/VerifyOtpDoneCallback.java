/*
 * Delivers the result of the verify-OTP-done request to the caller's ApiCallback. Transport
 * failures become an ApiError through ErrorMapper.mapThrowable. A reply succeeds only with status
 * 200 and a non-null body; anything else is mapped by ErrorMapper.mapResponse and sent to onError.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.restapicommunicator.models.ApiError;
import com.peldera.pvleadmanagement.data.api.tdOtp.VerifyOtpDoneResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VerifyOtpDoneCallback implements Callback<VerifyOtpDoneResponse> {
    /**
     * Receives exactly one of onSuccess or onError for each Retrofit callback.
     */
    public final ApiCallback<VerifyOtpDoneResponse, ApiError> callback;

    public VerifyOtpDoneCallback(ApiCallback<VerifyOtpDoneResponse, ApiError> apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public  void  onFailure (Call<VerifyOtpDoneResponse> call, Throwable th){
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        this.callback.onError(ErrorMapper.INSTANCE.mapThrowable(th));
    }

    @Override
    public  void  onResponse (Call<VerifyOtpDoneResponse> call, Response<VerifyOtpDoneResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "responseCreate");
        // Other 2xx codes, such as 201, count as errors here.
        if (response.code() == 200) {
            VerifyOtpDoneResponse  body = response.body();
            // An empty body is reported through onError.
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
