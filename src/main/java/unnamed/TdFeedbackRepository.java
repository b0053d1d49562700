/*
 * Builds a TdFeedbackApi from the shared Retrofit client at construction; submitFeedback then
 * enqueues an asynchronous request with the app headers and routes its result through
 * TdFeedbackCallback to the caller's listener.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.td_feedback.TdFeedbackRequest;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class TdFeedbackRepository {

    public final TdFeedbackApi api;

    public TdFeedbackRepository() {
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientConfig());

        // api stays null if no Retrofit instance is returned.
        api = (retrofit != null ? retrofit.create(TdFeedbackApi.class) : null);
    }

    public final void submitFeedback(TdFeedbackRequest tdFeedbackRequest, ApiCallback searchOptyResponseListner) {
        Intrinsics.checkNotNullParameter(tdFeedbackRequest, "tdFeedbackRequest");
        Intrinsics.checkNotNullParameter(searchOptyResponseListner, "searchOptyResponseListner");
        Call resCall = null;
        if (api != null)
            resCall = api.submitFeedback(AppConfig.INSTANCE.getHeaders(), tdFeedbackRequest);

        // With a null api, checkNotNull throws here, so the listener gets no callback.
        Intrinsics.checkNotNull(resCall);
        resCall.enqueue(new TdFeedbackCallback(searchOptyResponseListner));
    }
}
