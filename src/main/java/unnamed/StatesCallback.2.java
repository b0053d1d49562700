package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;

/**
 * Handles the state list response. The progress view is hidden on both outcomes.
 */
public final class StatesCallback implements ApiCallback<ArrayList, ApiError> {
    public final Context context;
    public final View progressView;
    public final ContactViewModel viewModel;

    public StatesCallback(Context context2, View progressView2, ContactViewModel viewModel2) {
        this.context = context2;
        this.progressView = progressView2;
        this.viewModel = viewModel2;
    }

    @Override
    public void onSuccess(ArrayList responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        AppUtils.Companion.animateVisibility(this.context, this.progressView, false);
        // The list is dropped if the view has detached meanwhile.
        ContactListener view = (ContactListener) this.viewModel.getView();
        if (view != null) {
            view.onContactsLoaded(responseData);
        }
    }

    @Override
    public void onFailure(ApiError failureData) {
        Intrinsics.checkNotNullParameter(failureData, "failureData");
        // A failure only hides progress, without any message.
        AppUtils.Companion.animateVisibility(this.context, this.progressView, false);
    }
}
