/*
 * Builds the contact API once from the shared Retrofit client and sends each contact search
 * asynchronously, handing the result to the caller's ApiCallback through MissedActivityCallback.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.searchmodel.SearchContactRequest;

import retrofit2.Retrofit;

/** Contact searches by id, name or mobile. */
public final class ContactSearchRepository {
    private final ContactApi api;

    public ContactSearchRepository() {
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientType());
        // api stays null when getRetrofit returns null.
        this.api = retrofit != null ? retrofit.create(ContactApi.class) : null;
    }

    public final void searchContacts(SearchContactRequest request, ApiCallback listener) {
        api.searchContacts(AppConfig.INSTANCE.getHeaders(), request).enqueue(new MissedActivityCallback(listener));
    }
}
