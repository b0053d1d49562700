/*
 * Receives the outcome of a taluka request started by AccountSearchPresenter.fetchTalukas. In
 * either case it first hides the progress view that fetchTalukas showed. It then looks up the
 * presenter's current view and, if one is attached, passes the list to onTalukasLoaded or an error
 * text to showError.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;

public final class TalukaCallback implements ApiCallback<ArrayList, ApiError> {
    public final Context context;
    public final View progressView;
    public final AccountSearchPresenter presenter;

    public TalukaCallback(Context context, View progressView, AccountSearchPresenter presenter) {
        this.context = context;
        this.progressView = progressView;
        this.presenter = presenter;
    }

    @Override
    public void handleError(ApiError failureData) {
        Intrinsics.checkNotNullParameter(failureData, "failureData");
        // The progress view is hidden before the view check, so it is cleared even when no view is
        // attached.
        AppUtils.instance.animateVisibility(this.context, this.progressView, false);
        // getDetail() must be non-null. A non-empty detail is shown; otherwise the message is
        // shown through String.valueOf, which yields "null" for a null message.
        boolean detailEmpty = failureData.getDetail().length() == 0;
        AccountSearchView searchView = (AccountSearchView) this.presenter.getView();
        String errorMessage;
        if (detailEmpty) {
            if (searchView == null) {
                return;
            }
            errorMessage = String.valueOf(failureData.getMsg());
        } else {
            if (searchView == null) {
                return;
            }
            errorMessage = failureData.getDetail();
        }
        searchView.showError(errorMessage);
    }

    @Override
    public void handleSuccess(ArrayList responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        AppUtils.instance.animateVisibility(this.context, this.progressView, false);
        AccountSearchView searchView = (AccountSearchView) this.presenter.getView();
        if (searchView != null) {
            searchView.onTalukasLoaded(responseData);
        }
    }
}
