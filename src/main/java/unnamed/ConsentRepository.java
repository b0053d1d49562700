/*
 * Fetches and posts the DSE's consent through ContactApi, sending the headers AppConfig supplies
 * and handing each queued reply to a MissedActivityCallback that wraps the caller's listener.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.consent.ConsentRequest;

import retrofit2.Retrofit;

/** The DSE's own consent: its status, and accepting or withdrawing it. */
public final class ConsentRepository {
    private final ContactApi api;

    public ConsentRepository() {
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientType());
        // api stays null when RetrofitClient returns no Retrofit for the configured base URL and
        // client type.
        this.api = retrofit != null ? retrofit.create(ContactApi.class) : null;
    }

    public final void fetchConsent(ApiCallback listener) {
        api.getConsent(AppConfig.INSTANCE.getHeaders()).enqueue(new MissedActivityCallback(listener));
    }

    public final void postConsent(ConsentRequest request, ApiCallback listener) {
        api.postConsent(AppConfig.INSTANCE.getHeaders(), request).enqueue(new MissedActivityCallback(listener));
    }
}
