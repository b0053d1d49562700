/*
 * Requests the performance history and the performance feedback, and reports each outcome to the
 * PerformanceNavigator given through setNavigator. Each fetch builds a Retrofit service from the
 * current environment and API key, sends the shared headers and enqueues the call asynchronously.
 * The callbacks read the navigator field only when the reply arrives, so whichever navigator is
 * set at that moment is the one told. A reply counts as loaded only with status 200 and a body.
 * Anything else, or a transport failure, goes through ErrorMapper to onError.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.performance_model.PerformanceFeedbackRequest;
import com.peldera.pvleadmanagement.data.api.performance_model.PerformanceFeedbackResponse;
import com.peldera.pvleadmanagement.data.api.performance_model.PerformanceHistory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The performance screen's view model: loads the target history and the feedback ratings and
 * hands them, or the error, to its navigator.
 */
public final class ChartViewModel extends BasePresenter<PerformanceNavigator> {
    /**
     * This is the only receiver the callbacks use. While it is null, every result and error is
     * dropped.
     */
    private PerformanceNavigator navigator;

    public final void setNavigator(PerformanceNavigator navigator) {
        this.navigator = navigator;
    }

    public final PerformanceNavigator getNavigator() {
        return navigator;
    }

    /**
     * The service is looked up on every request, using the environment and key ApiConfig holds at
     * that moment.
     */
    private PerformanceApi api() {
        return RetrofitClient.getRetrofit(ApiConfig.INSTANCE.getEnvironment(), ApiConfig.INSTANCE.getApiKey())
                .create(PerformanceApi.class);
    }

    public final void fetchPerformanceHistory() {
        api().fetchPerformanceHistory(AppConfig.INSTANCE.getHeaders()).enqueue(new Callback<PerformanceHistory>() {
            @Override
            public void onResponse(Call<PerformanceHistory> call, Response<PerformanceHistory> response) {
                // This check comes before the status check, so with no navigator even an error
                // reply is ignored.
                if (navigator == null) {
                    return;
                }
                // Only code 200 counts, so a 201 or 204 goes to onError. A 200 whose body is null
                // also takes the error branch instead of passing null to onHistoryLoaded.
                if (response.code() == 200 && response.body() != null) {
                    navigator.onHistoryLoaded(response.body());
                } else {
                    navigator.onError(ErrorMapper.INSTANCE.mapResponse(response));
                }
            }

            @Override
            public void onFailure(Call<PerformanceHistory> call, Throwable t) {
                // Retrofit calls onFailure for network or processing exceptions, when no HTTP
                // response was turned into a Response.
                if (navigator != null) {
                    navigator.onError(ErrorMapper.INSTANCE.mapThrowable(t));
                }
            }
        });
    }

    /**
     * Same flow as fetchPerformanceHistory, except that the request is sent as the body and
     * success goes to onFeedbackLoaded.
     */
    public final void fetchPerformanceFeedback(PerformanceFeedbackRequest request) {
        api().fetchPerformanceFeedback(AppConfig.INSTANCE.getHeaders(), request).enqueue(new Callback<PerformanceFeedbackResponse>() {
            @Override
            public void onResponse(Call<PerformanceFeedbackResponse> call, Response<PerformanceFeedbackResponse> response) {
                if (navigator == null) {
                    return;
                }
                if (response.code() == 200 && response.body() != null) {
                    navigator.onFeedbackLoaded(response.body());
                } else {
                    navigator.onError(ErrorMapper.INSTANCE.mapResponse(response));
                }
            }

            @Override
            public void onFailure(Call<PerformanceFeedbackResponse> call, Throwable t) {
                if (navigator != null) {
                    navigator.onError(ErrorMapper.INSTANCE.mapThrowable(t));
                }
            }
        });
    }
}
