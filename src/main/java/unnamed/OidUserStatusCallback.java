/*
 * Delivers the showroom-user status reply: the OIDUserStatusResponce body on a 200, or an ApiError
 * otherwise. For non-200 replies it first tries ErrorMapper and, if that throws, substitutes a
 * generic ApiError with success false and a retry message.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.oid_user_status.OIDUserStatusResponce;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OidUserStatusCallback implements Callback {
    public final ApiCallback listener;

    public OidUserStatusCallback(ApiCallback listener) {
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
            // A 200 with a null body throws here instead of reaching onSuccess.
            Intrinsics.checkNotNull(obj);
            OIDUserStatusResponce successDto = (OIDUserStatusResponce) obj;

            listener.onSuccess(successDto);
        } else {
            // Only the mapping sits inside the try, so onError runs once after the error is
            // chosen, whichever way it was built.
            try {
                errorDto = ErrorMapper.INSTANCE.fromResponse(response);
            } catch (Exception e) {
                ApiError errorDto1 = new ApiError();

                errorDto1.setSuccess(false);
                errorDto1.setMsg("Please try again.");
                errorDto = errorDto1;
            }
            listener.onError(errorDto);
        }
    }
}
