/*
 * Sends two independent network requests for the attached ProfileView and routes each outcome back
 * to it. fetchProfile goes straight through a Retrofit ProfileApi, while checkIn goes through
 * CheckInApiClient and its callback. Every callback first reads the current view and drops the
 * result when none is attached, so a reply that arrives after the screen detaches does nothing.
 * Failures on both paths end in the shared message helper, which turns an ApiError into the text
 * the view shows.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRegistrationRequest;
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRegistrationResponse;
import com.peldera.pvleadmanagement.data.api.profile.ProfileRequest;
import com.peldera.pvleadmanagement.data.api.profile.ProfileResponse;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The profile screen's presenter: loads the user's profile and the face registration (check-in)
 * records, and reports them, or the failure's message, to the attached ProfileView.
 */
public final class LeadDetailsViewModel extends BasePresenter<ProfileView> {

    /**
     * A Retrofit client is built for the configured environment and API key on every call, and
     * enqueue runs the request off the calling thread.
     */
    public final void fetchProfile(ProfileRequest request) {
        RetrofitClient.getRetrofit(ApiConfig.INSTANCE.getEnvironment(), ApiConfig.INSTANCE.getApiKey())
                .create(ProfileApi.class)
                .fetchProfile(AppConfig.INSTANCE.getHeaders(), request)
                .enqueue(new Callback<ProfileResponse>() {
                    @Override
                    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                        ProfileView view = getView();
                        if (view == null) {
                            return;
                        }
                        // Only status 200 with a parsed body counts as success; a 204, any other
                        // 2xx, or a 200 whose body came back null goes to ErrorMapper.mapResponse.
                        if (response.code() == 200 && response.body() != null) {
                            view.onProfileSuccess(response.body());
                        } else {
                            view.onFailure(message(ErrorMapper.INSTANCE.mapResponse(response)));
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileResponse> call, Throwable t) {
                        ProfileView view = getView();
                        if (view != null) {
                            // Reached when no HTTP response was turned into a result, such as on a
                            // network or body conversion error.
                            view.onFailure(message(ErrorMapper.INSTANCE.mapThrowable(t)));
                        }
                    }
                });
    }

    public final void checkIn(CheckInRegistrationRequest request) {
        new CheckInApiClient().checkInRegistration(request, new ApiCallback<Object, ApiError>() {
            @Override
            public void handleResult(Object responseData) {
                ProfileView view = getView();
                if (view != null) {
                    view.onCheckInSuccess((CheckInRegistrationResponse) responseData);
                }
            }

            @Override
            public void handleError(ApiError failureData) {
                ProfileView view = getView();
                if (view != null) {
                    view.onFailure(message(failureData));
                }
            }
        });
    }

    private static String message(ApiError error) {
        // The detail wins unless it is null or empty, in which case msg is used, and
        // String.valueOf turns a null msg into the text null. Example: detail "" and msg "Timeout"
        // give Timeout.
        return error.getDetail() == null || error.getDetail().length() == 0 ? String.valueOf(error.getMsg()) : error.getDetail();
    }
}
