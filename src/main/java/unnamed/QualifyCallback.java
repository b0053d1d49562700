/*
 * Adapts a Retrofit callback for a qualify response to an ApiCallback listener. A transport
 * failure is mapped by ErrorMapper.fromThrowable. An HTTP reply is accepted only with one status
 * code, and any other reply is mapped by fromResponse. Each path ends in a single listener call.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.QualifyResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QualifyCallback implements Callback<QualifyResponse> {

    public final ApiCallback listener;

    public QualifyCallback(ApiCallback listener) {

        this.listener = listener;
    }

    @Override
    public void onFailure(Call<QualifyResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        {
            listener.onError(

                    ErrorMapper.INSTANCE.fromThrowable(t));

        }
    }

    @Override
    public void onResponse(Call<QualifyResponse> call, Response<QualifyResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        {
            // Only 201 is success; a 200 reply goes to onError as if it had failed.
            if (response.code() == 201) {
                {
                    Object body = response.body();
                    // A 201 reply with no body throws here rather than reaching onSuccess.
                    Intrinsics.checkNotNull(body);
                    QualifyResponse typed = (QualifyResponse) body;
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
