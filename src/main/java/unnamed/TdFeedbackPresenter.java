/*
 * Submits a test drive feedback request through a new TdFeedbackRepository and reports the outcome
 * to the attached FeedbackView. Every error shown passes the tag "TD view feedback" as the second
 * argument.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.td_feedback.ResponceGetTDFeedback;
import com.peldera.pvleadmanagement.data.api.td_feedback.TdFeedbackRequest;
import com.peldera.restapicommunicator.models.ApiError;

public final class TdFeedbackPresenter extends BasePresenter {
   public final void requestFeedback(TdFeedbackRequest tdFeedbackRequest) {
      final TdFeedbackRepository repository = new TdFeedbackRepository();

      try {
         repository.submitFeedback(tdFeedbackRequest, new ApiCallback() {
            public void onSuccess(final ResponceGetTDFeedback responseData) {
               // The view is looked up when the response arrives, and a detached view means the
               // result is dropped.
               FeedbackView view = (FeedbackView)TdFeedbackPresenter.this.getView();
               if (view != null) {
                  view.onFeedbackLoaded(responseData);
               }

            }

            public void onFailure(final ApiError failureData) {
               FeedbackView view;
               // An empty detail falls back to the message, and otherwise the detail is shown. For
               // example, detail "" with message "Server error" shows "Server error".
               if (failureData.getDetail().length() == 0) {
                  view = (FeedbackView)TdFeedbackPresenter.this.getView();
                  if (view == null) {
                     return;
                  }

                  // A null message becomes the text "null".
                  String message = String.valueOf(failureData.getMsg());
                  view.showError(message, "TD view feedback");
               } else {
                  view = (FeedbackView)TdFeedbackPresenter.this.getView();
                  if (view == null) {
                     return;
                  }

                  view.showError(failureData.getDetail(), "TD view feedback");
               }

            }

            @Override
            public void handleFailure(Object data) {
               // Casts the raw failure to ApiError, so an object of another type throws
               // ClassCastException.
               this.onFailure((ApiError)data);
            }

            @Override
            public void handleSuccess(Object data) {
               this.onSuccess((ResponceGetTDFeedback)data);
            }
         });
      } catch (Exception e) {
         // Only exceptions thrown while submitting are caught here. They dismiss the progress
         // dialog and show the error.
         AppUtils.instance.dismissProgressDialog();
         FeedbackView view = (FeedbackView)this.getView();
         if (view != null) {
            // A null exception message is shown as "null".
            view.showError(String.valueOf(e.getMessage()), "TD view feedback");
         }
      }

   }
}
