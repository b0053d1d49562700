/*
 * Callbacks for loaded history or feedback, for an ApiError on failure, and for a message with a
 * second string.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.performance_model.PerformanceFeedbackResponse;
import com.peldera.pvleadmanagement.data.api.performance_model.PerformanceHistory;
import com.peldera.restapicommunicator.models.ApiError;

/** The performance screen as ChartViewModel reports to it. */
public interface PerformanceNavigator {
    void onHistoryLoaded(PerformanceHistory performanceHistory);

    void onFeedbackLoaded(PerformanceFeedbackResponse response);

    void onError(ApiError error);

    void showMessage(String message, String s);
}
