package unnamed;

import retrofit2.Retrofit;

/**
 * The signed-in user's profile (UserProfileApi), for the hostess's profile dialog. Status 200 with
 * a body reaches the listener as MyProfileResponse, anything else as an ApiError.
 */
public final class ProfileRepository {

    public final UserProfileApi api;

    public ProfileRepository() {
        Retrofit retrofit = RetrofitClientFactory.INSTANCE.createRetrofit(ApiConfig.INSTANCE.getBaseUrl(),
                ApiConfig.INSTANCE.getClientSettings());
        this.api = retrofit != null ? retrofit.create(UserProfileApi.class) : null;
    }

    public final void fetchProfile(ApiCallback listener) {
        api.fetchUserProfile(AppConfig.INSTANCE.getAuthHeaders()).enqueue(new UnregisterDeviceRepository.BodyCallback(listener));
    }
}
