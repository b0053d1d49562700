/*
 * Builds the missed-activity API from a shared Retrofit instance and sends search requests with
 * the current auth token, reporting results through MissedActivityCallback.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.missed_activity.MissedActivityRequest;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class MissedActivityRepository {

    public final MissedActivityApi api;

    public MissedActivityRepository() {
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientType());
        // api stays null when no Retrofit instance is available.
        this.api = retrofit != null ? retrofit.create(MissedActivityApi.class) : null;
    }

    public final void searchMissedActivities(MissedActivityRequest missedActivityRequest, ApiCallback searchMissedResponseListener) {
        Call call = api != null ? api.searchMissedActivity(AppConfig.INSTANCE.getAuthToken(), missedActivityRequest) : null;
        MissedActivityCallback callback = new MissedActivityCallback(searchMissedResponseListener);
        // Without an API the failure is reported at once, on the calling thread, with a null Call
        // instead of a network error.
        if (call == null) {
            callback.onFailure(null, new IllegalStateException("Retrofit is not available"));
            return;
        }
        call.enqueue(callback);
    }
}
