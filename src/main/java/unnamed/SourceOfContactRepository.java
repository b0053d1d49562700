/*
 * A MissedActivityApi is built once from the shared Retrofit client. fetchLeadSources sends the
 * lead-source request with AppConfig's headers, and the answer reaches the listener through
 * MissedActivityCallback.
 */
package unnamed;

import android.content.Context;

import retrofit2.Retrofit;

/** The lead sources (source of contact) master list. */
public final class SourceOfContactRepository {
    private final Context context;
    private final MissedActivityApi api;

    public SourceOfContactRepository(Context context) {
        this.context = context;
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientType());
        // api stays null when getRetrofit returns null.
        this.api = retrofit != null ? retrofit.create(MissedActivityApi.class) : null;
    }

    public final void fetchLeadSources(ApiCallback listener) {
        api.getLeadSources(AppConfig.INSTANCE.getHeaders()).enqueue(new MissedActivityCallback(listener));
    }
}
