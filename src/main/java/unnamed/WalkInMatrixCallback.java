/*
 * Retrofit callback for a walk-in matrix request. A 200 response's body, cast to
 * WalkInMatrixResponse, goes to the listener's onSuccess; a transport failure or any other status
 * goes to onError as an ErrorMapper message.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.WalkInMatrixResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WalkInMatrixCallback implements Callback {
    public final ApiCallback listener;

    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.listener.onError(ErrorMapper.INSTANCE.map(t));
    }

    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Exactly 200 is required; other 2xx statuses such as 201 or 204 go to onError.
        if (response.code() == 200) {
            Object body = response.body();
            // A 200 with no body throws here before the listener is called.
            Intrinsics.checkNotNull(body);
            WalkInMatrixResponse result = (WalkInMatrixResponse) body;
            this.listener.onSuccess((Object) result);
        } else {
            ErrorMapper errorMapper = ErrorMapper.INSTANCE;
            this.listener.onError(errorMapper.mapResponse(response));
        }
    }

    public WalkInMatrixCallback(ApiCallback listener) {
        super();
        this.listener = listener;
    }

}
