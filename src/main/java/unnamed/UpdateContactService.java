/*
 * Sends an enquiry's updated contact and account to the backend. The constructor builds a
 * ContactApi from ApiConfig's base URL and client type. updateContactAndAccount then enqueues the
 * call with AppConfig's headers.
 */
package unnamed;

import android.content.Context;

import com.peldera.pvleadmanagement.data.api.update_account_contact_model.UpdationCnctAndAccntRequest;

import retrofit2.Retrofit;

/** Sends an enquiry's updated contact and account. */
public final class UpdateContactService {
    private final Context context;
    private final ContactApi api;

    public UpdateContactService(Context context) {
        this.context = context;
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientType());
        this.api = retrofit != null ? retrofit.create(ContactApi.class) : null;
    }

    public final void updateContactAndAccount(UpdationCnctAndAccntRequest request, ApiCallback listener) {
        // enqueue runs the request asynchronously, so the method returns at once. The result
        // reaches the listener only through MissedActivityCallback.
        api.updateContactAndAccount(AppConfig.INSTANCE.getHeaders(), request).enqueue(new MissedActivityCallback(listener));
    }
}
