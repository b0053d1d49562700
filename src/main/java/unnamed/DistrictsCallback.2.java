package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;

/**
 * Handles the district list response. The progress view is hidden on both success and failure.
 */
public final class DistrictsCallback implements ApiCallback<ArrayList, ApiError> {
    public final Context context;
    public final View progressView;
    public final ContactViewModel viewModel;

    public DistrictsCallback(Context context2, View progressView2, ContactViewModel viewModel2) {
        this.context = context2;
        this.progressView = progressView2;
        this.viewModel = viewModel2;
    }

    @Override
    public void onSuccess(ArrayList responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        AppUtils.Companion.animateVisibility(this.context, this.progressView, false);
        // The screen may be gone by the time the response arrives, and then the list is dropped.
        ContactListener view = (ContactListener) this.viewModel.getView();
        if (view != null) {
            view.onContactsUpdated(responseData);
        }
    }

    @Override
    public void onFailure(ApiError failureData) {
        Intrinsics.checkNotNullParameter(failureData, "failureData");
        // A failure only hides progress; nothing is reported to the view.
        AppUtils.Companion.animateVisibility(this.context, this.progressView, false);
    }
}
