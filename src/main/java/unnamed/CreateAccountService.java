/*
 * Builds the contact API from the shared Retrofit client and sends an account-creation request
 * asynchronously, handing the outcome to the caller's ApiCallback through MissedActivityCallback.
 */
package unnamed;

import android.content.Context;

import com.peldera.pvleadmanagement.data.api.accountmodel.CreateAccountRequest;

import retrofit2.Retrofit;

/** Creates an account. */
public final class CreateAccountService {
    private final Context context;
    private final ContactApi api;

    public CreateAccountService(Context context) {
        this.context = context;
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientType());
        // api is null when getRetrofit returns null, and createAccount expects it set.
        this.api = retrofit != null ? retrofit.create(ContactApi.class) : null;
    }

    public final void createAccount(CreateAccountRequest request, ApiCallback listener) {
        api.createAccount(AppConfig.INSTANCE.getHeaders(), request).enqueue(new MissedActivityCallback(listener));
    }
}
