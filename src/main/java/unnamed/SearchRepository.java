/*
 * Runs the hostess's enquiry and contact searches, each with the shared request headers. Each
 * response goes to a MissedActivityCallback that wraps the caller's ApiCallback.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.showroomhostess.ContactSearch.SHContactSearchRequest;
import com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty.SHSearchOptyRequest;

import retrofit2.Retrofit;

/** The hostess's enquiry and contact searches over ShowroomSearchApi. */
public final class SearchRepository {
    private final ShowroomSearchApi api;

    public SearchRepository() {
        // getRetrofit returns null when there is no base URL, and api then stays null. Both
        // searches therefore need a base URL set when the repository is built; a URL set later is
        // not picked up.
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientType());
        this.api = retrofit != null ? retrofit.create(ShowroomSearchApi.class) : null;
    }

    public final void searchOpty(SHSearchOptyRequest request, ApiCallback listener) {
        api.searchOpportunities(AppConfig.INSTANCE.getHeaders(), request).enqueue(new MissedActivityCallback(listener));
    }

    public final void searchContacts(SHContactSearchRequest request, ApiCallback listener) {
        api.searchContacts(AppConfig.INSTANCE.getHeaders(), request).enqueue(new MissedActivityCallback(listener));
    }
}
