/*
 * Turns the address-data HTTP result into one listener call: onSuccess with the
 * AddressDataResponse body when the status is 200 and a body is present, otherwise onError with an
 * error that ErrorMapper builds from the throwable or the response.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.addressdata.AddressDataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddressDataCallback implements Callback {
    public final ApiCallback listener;

    public AddressDataCallback(ApiCallback listener) {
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
        // A 200 with a null body falls through to the error path instead of being dropped.
        if (response.code() == 200) {
            AddressDataResponse addressdataResponse = (AddressDataResponse) response.body();
            if (addressdataResponse != null) {
                listener.onSuccess(addressdataResponse);
                return;
            }
        }
        listener.onError(ErrorMapper.INSTANCE.fromResponse(response));
    }
}
