/*
 * Sends the account-screen requests through a ContactApi built from the shared Retrofit client.
 * Each call attaches the app's headers and enqueues, so it returns at once and delivers the result
 * to the given ApiCallback through a MissedActivityCallback.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.searchmodel.AccountRequest;

import retrofit2.Retrofit;

/** Account searches and the account masters (segments, types). */
public final class AccountRepository {
    private final ContactApi api;

    public AccountRepository() {
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientType());
        this.api = retrofit != null ? retrofit.create(ContactApi.class) : null;
    }

    public final void fetchAccountSegments(ApiCallback listener) {
        api.getAccountSegments(AppConfig.INSTANCE.getHeaders()).enqueue(new MissedActivityCallback(listener));
    }

    public final void fetchSourceOfContacts(ApiCallback listener) {
        // Account types share the source-of-contact endpoint and are told apart by the literal
        // "account_type" argument.
        api.getSourceOfContact(AppConfig.INSTANCE.getHeaders(), "account_type").enqueue(new MissedActivityCallback(listener));
    }

    public final void searchAccounts(AccountRequest request, ApiCallback listener) {
        api.searchAccounts(AppConfig.INSTANCE.getHeaders(), request).enqueue(new MissedActivityCallback(listener));
    }
}
