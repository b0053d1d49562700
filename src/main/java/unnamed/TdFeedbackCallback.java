/*
 * Retrofit callback turning a feedback request's outcome into ApiCallback calls: a 200 body goes
 * to onSuccess, while other statuses and transport failures go through ErrorMapper to onError.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.td_feedback.ResponceGetTDFeedback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TdFeedbackCallback implements Callback {

    public final ApiCallback listener;

    public TdFeedbackCallback(ApiCallback listener) {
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
        // Only exactly 200 counts as success; other 2xx codes such as 201 or 204 take the error
        // path.
        if (response.code() == 200) {
            Object body = response.body();
            // A 200 response with a null body makes checkNotNull throw instead of calling the
            // listener.
            Intrinsics.checkNotNull(body);
            ResponceGetTDFeedback successResponse = (ResponceGetTDFeedback) body;
            listener.onSuccess(successResponse);
        } else {
            listener.onError(ErrorMapper.INSTANCE.fromResponse(response));
        }
    }
}
