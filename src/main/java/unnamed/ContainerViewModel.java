/*
 * Sends a feedback search and routes the outcome to the attached SearchFeedbackView.
 * requestFeedback enqueues the call. The callback passes a good body to the view and sends every
 * other outcome through ErrorMapper to showError, which dismisses the progress dialog and shows a
 * message.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.searchFeedback.ResponceGetSearchFeedback;
import com.peldera.pvleadmanagement.data.api.searchFeedback.SearchFeedbackRequest;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of the feedback search: sends the search and hands the page of results, or the
 * error, to the attached SearchFeedbackView.
 */
public final class ContainerViewModel extends BasePresenter {

    public final void requestFeedback(SearchFeedbackRequest request) {
        // A new repository is made on each request, and only its api field is read.
        TdFeedbackApi api = new TdFeedbackRepository().api;
        Intrinsics.checkNotNull(api);
        api.searchFeedback(AppConfig.INSTANCE.getHeaders(), request).enqueue(new Callback<ResponceGetSearchFeedback>() {
            @Override
            public void onResponse(Call<ResponceGetSearchFeedback> call, Response<ResponceGetSearchFeedback> response) {
                // Only HTTP 200 with a body counts as success, so a 201, or a 200 with no body,
                // goes to showError.
                if (response.code() == 200 && response.body() != null) {
                    // getView can be null when the screen has detached before the response
                    // arrives, and the result is then dropped.
                    SearchFeedbackView view = (SearchFeedbackView) getView();
                    if (view != null) {
                        view.onSearchFeedbackResult(response.body());
                    }
                } else {
                    showError(ErrorMapper.INSTANCE.fromResponse(response));
                }
            }

            @Override
            public void onFailure(Call<ResponceGetSearchFeedback> call, Throwable t) {
                showError(ErrorMapper.INSTANCE.fromThrowable(t));
            }
        });
    }

    /** The detail when there is one, else the message, as TdFeedbackPresenter does. */
    private void showError(ApiError error) {
        AppUtils.instance.dismissProgressDialog();
        SearchFeedbackView view = (SearchFeedbackView) getView();
        if (view != null) {
            String detail = error.getDetail();
            view.showMessage(detail == null || detail.length() == 0 ? String.valueOf(error.getMsg()) : detail,
                    "TD search feedback");
        }
    }
}
