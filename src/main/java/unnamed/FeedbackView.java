package unnamed;

import com.peldera.pvleadmanagement.data.api.td_feedback.ResponceGetTDFeedback;

/**
 * What TdFeedbackPresenter reports: the loaded feedback, or an error with its label.
 */
public interface FeedbackView {
    void onFeedbackLoaded(ResponceGetTDFeedback responseData);

    void showError(String message, String label);
}
