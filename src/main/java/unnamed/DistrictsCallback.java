/*
 * Finishes a district request for one of two owners, an AddressPresenter or a ContactViewModel.
 * When viewModel is set, success goes to the ContactListener's onContactsUpdated; otherwise it
 * goes to AddressView.onDistrictsLoaded. Both outcomes pass false to animateVisibility on the
 * progress view, and failure reports nothing further.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DistrictsCallback implements ApiCallback {
    public final Context context;
    public final View mProgressView;
    public final AddressPresenter presenter;
    /** Set instead of presenter by ContactViewModel, whose view is a ContactListener. */
    public ContactViewModel viewModel;

    public DistrictsCallback(@NotNull Context context, @NotNull View mProgressView, @NotNull AddressPresenter presenter) {
        this.context = context;
        this.mProgressView = mProgressView;
        this.presenter = presenter;
    }

    public DistrictsCallback(@NotNull Context context, @NotNull View mProgressView, @NotNull ContactViewModel viewModel) {
        // Delegates with a null presenter, so this path depends on handleSuccess testing viewModel
        // before it touches presenter.
        this(context, mProgressView, (AddressPresenter) null);
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Object data) {
        handleFailure((ApiError) data);
    }

    @Override
    public void onSuccess(Object data) {
        handleSuccess((ArrayList) data);
    }

    public void handleFailure(@NotNull ApiError failureData) {
        Intrinsics.checkNotNullParameter(failureData, "failureData");
        AppUtils.instance.animateVisibility(this.context, this.mProgressView, false);
    }

    public void handleSuccess(@NotNull ArrayList responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        AppUtils.instance.animateVisibility(this.context, this.mProgressView, false);
        // viewModel is checked first because presenter is null whenever the ContactViewModel
        // constructor was used.
        if (this.viewModel != null) {
            ContactListener view = (ContactListener) this.viewModel.getView();
            if (view != null) {
                view.onContactsUpdated(responseData);
            }
            // Returning here keeps the presenter branch below from running and dereferencing the
            // null presenter.
            return;
        }
        AddressView addressView = (AddressView) this.presenter.getView();
        if (addressView != null) {
            addressView.onDistrictsLoaded(responseData);
        }
    }
}
