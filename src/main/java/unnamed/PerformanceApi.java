/*
 * Declares two Retrofit POST calls that take their headers from the caller as a whole map, not as
 * a single Authorization value. The history call sends no body; the feedback call posts a
 * PerformanceFeedbackRequest.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.performance_model.PerformanceFeedbackRequest;
import com.peldera.pvleadmanagement.data.api.performance_model.PerformanceFeedbackResponse;
import com.peldera.pvleadmanagement.data.api.performance_model.PerformanceHistory;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/** The performance screen's endpoints: the DSE's target history and the TD feedback ratings. */
public interface PerformanceApi {
    @POST("/api/pv/performance/history/")
    Call<PerformanceHistory> fetchPerformanceHistory(@HeaderMap Map<String, String> headers);

    @POST("/api/pv/performance/feedback/")
    Call<PerformanceFeedbackResponse> fetchPerformanceFeedback(@HeaderMap Map<String, String> headers,
            @Body PerformanceFeedbackRequest request);
}
