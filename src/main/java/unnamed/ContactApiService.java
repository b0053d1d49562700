/*
 * Sends create, update and locality-address requests for contacts through ContactApi, adding the
 * AppConfig headers to each. The Retrofit interface is built once in the constructor and reused by
 * every call, and each reply goes through a MissedActivityCallback that wraps the caller's
 * listener.
 */
package unnamed;

import android.content.Context;

import com.peldera.pvleadmanagement.data.api.contactmodel.ContactRequest;
import com.peldera.pvleadmanagement.data.api.contactmodel.SearchAddressByLocalityRequest;
import com.peldera.pvleadmanagement.data.api.contactmodel.UpdateContactRequest;

import retrofit2.Retrofit;

/** Contact calls over ContactApi; each reports once to its ApiCallback. */
public final class ContactApiService {
    private final Context context;
    private final ContactApi api;

    public ContactApiService(Context context) {
        this.context = context;
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientType());
        // api is null when RetrofitClient gives no Retrofit for the configured base URL and client
        // type.
        this.api = retrofit != null ? retrofit.create(ContactApi.class) : null;
    }

    public final void createContact(ContactRequest request, ApiCallback listener) {
        api.createContact(AppConfig.INSTANCE.getHeaders(), request).enqueue(new MissedActivityCallback(listener));
    }

    public final void updateContact(UpdateContactRequest request, ApiCallback listener) {
        api.updateContact(AppConfig.INSTANCE.getHeaders(), request).enqueue(new MissedActivityCallback(listener));
    }

    public final void searchAddressByLocality(SearchAddressByLocalityRequest request, ApiCallback listener) {
        api.searchAddressByLocality(AppConfig.INSTANCE.getHeaders(), request).enqueue(new MissedActivityCallback(listener));
    }
}
