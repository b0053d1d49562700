/*
 * Adapts a Retrofit callback for a division check response to an ApiCallback listener. A network
 * failure goes to onError through ErrorMapper.fromThrowable, and an HTTP reply is split by status
 * code. Accepted replies hand their typed body to onSuccess; all others go to onError through
 * fromResponse.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.DivisionCheckResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DivisionCheckCallback implements Callback<DivisionCheckResponse> {

    public final ApiCallback listener;

    public DivisionCheckCallback(ApiCallback listener) {

        this.listener = listener;
    }

    @Override
    public void onFailure(Call<DivisionCheckResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        {
            listener.onError(

                    ErrorMapper.INSTANCE.fromThrowable(t));

        }
    }

    @Override
    public void onResponse(Call<DivisionCheckResponse> call, Response<DivisionCheckResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        {
            // Both 200 and 201 count as success; for example, a 204 or a 400 goes to onError.
            if (response.code() == 201 || response.code() == 200) {
                {
                    Object body = response.body();
                    // An accepted status with a null body throws here, so neither listener method
                    // runs.
                    Intrinsics.checkNotNull(body);
                    DivisionCheckResponse typed = (DivisionCheckResponse) body;
                    {
                        listener.onSuccess(typed);

                    }
                }
            } else {
                {
                    {
                        listener.onError(

                                ErrorMapper.INSTANCE.fromResponse(response));

                    }
                }
            }
        }
    }
}
