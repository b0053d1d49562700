/*
 * Builds the activity API once from the shared Retrofit client and exposes three asynchronous
 * calls: fetching the actions available for an activity, creating or updating one, and searching
 * activities. Each call adds the headers from AppConfig and hands its outcome to the caller's
 * ApiCallback through MissedActivityCallback, so callers get results only through that callback.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityRequest;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ActivityActionsRequest;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest;

import retrofit2.Retrofit;

/** Activity calls: the action chips of an activity, saving an activity, and the activity search. */
public final class CreateActivityRepository {
    private final MissedActivityApi api;

    public CreateActivityRepository() {
        Retrofit retrofit = RetrofitClient.INSTANCE.getRetrofit(ApiConfig.INSTANCE.getBaseUrl(), ApiConfig.INSTANCE.getClientType());
        // api stays null when getRetrofit returns null, and every call method expects it set.
        this.api = retrofit != null ? retrofit.create(MissedActivityApi.class) : null;
    }

    public final void getActivityActions(ActivityActionsRequest request, ApiCallback listener) {
        api.getActivityActions(AppConfig.INSTANCE.getHeaders(), request).enqueue(new MissedActivityCallback(listener));
    }

    public final void updateActivity(CreateUpdateActivityRequest request, ApiCallback listener) {
        api.updateActivity(AppConfig.INSTANCE.getHeaders(), request).enqueue(new MissedActivityCallback(listener));
    }

    public final void searchActivities(SearchActivityRequest request, ApiCallback listener) {
        api.searchActivities(AppConfig.INSTANCE.getHeaders(), request).enqueue(new MissedActivityCallback(listener));
    }
}
