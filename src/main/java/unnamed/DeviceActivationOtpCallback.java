/*
 * Turns the reply to a device-activation OTP request into a listener call: onSuccess with the
 * DeviceActivationOtpResponse on a 200 with a body, and onError through ErrorMapper on a transport
 * failure or any other status.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.loginmodel.DeviceActivationOtpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DeviceActivationOtpCallback implements Callback {
    public final ApiCallback listener;

    public DeviceActivationOtpCallback(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        listener.onError(ErrorMapper.INSTANCE.fromThrowable(t));
    }

    @Override
    public void onResponse(Call call, Response responseCreate) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(responseCreate, "responseCreate");
        // A 200 with a null body calls neither onSuccess nor onError.
        if (responseCreate.code() == 200) {
            DeviceActivationOtpResponse successDto = (DeviceActivationOtpResponse) responseCreate.body();
            if (successDto != null) {
                listener.onSuccess(successDto);
            }
        } else {
            listener.onError(ErrorMapper.INSTANCE.fromResponse(responseCreate));
        }
    }
}
