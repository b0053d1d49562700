/*
 * Retrofit callback for the order detail fetch that reports to one ApiCallback. A 200 body, cast
 * to OrderDetailsResponse, goes to onSuccess. Any other status, or a transport failure, is turned
 * into an error by ErrorMapper and goes to onError.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.order_details.OrderDetailsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OrderDetailCallback implements Callback {

    public final ApiCallback listener;

    public OrderDetailCallback(ApiCallback listener) {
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
        // Only 200 is success; other 2xx codes go to onError.
        if (response.code() == 200) {
            Object body = response.body();
            Intrinsics.checkNotNull(body);
            OrderDetailsResponse response1 = (OrderDetailsResponse) body;
            listener.onSuccess(response1);
        } else {
            listener.onError(ErrorMapper.INSTANCE.fromResponse(response));
        }
    }
}
