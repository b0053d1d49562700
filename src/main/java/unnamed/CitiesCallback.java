/*
 * Finishes the cities-by-district request started by AddressPresenter.getCitiesByDistrict. Both
 * outcomes pass false to animateVisibility on the progress view, and on success the list goes to
 * the presenter's AddressView.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CitiesCallback implements ApiCallback {
    public final Context context;
    public final View mProgressView;
    public final AddressPresenter presenter;

    public CitiesCallback(@NotNull Context context, @NotNull View mProgressView, @NotNull AddressPresenter presenter) {
        this.context = context;
        this.mProgressView = mProgressView;
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Object data) {
        // Both entry points cast the untyped payload, so data of any other type throws
        // ClassCastException here.
        handleFailure((ApiError) data);
    }

    @Override
    public void onSuccess(Object data) {
        handleSuccess((ArrayList) data);
    }

    public void handleFailure(@NotNull ApiError failureData) {
        Intrinsics.checkNotNullParameter(failureData, "failureData");
        // Failure only ends the progress display; the view gets no error message.
        AppUtils.instance.animateVisibility(this.context, this.mProgressView, false);
    }

    public void handleSuccess(@NotNull ArrayList responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        AppUtils.instance.animateVisibility(this.context, this.mProgressView, false);
        // The view is looked up when the result arrives rather than at construction, so a view
        // detached while the request ran receives nothing.
        AddressView addressView = (AddressView) this.presenter.getView();
        if (addressView != null) {
            addressView.onCitiesLoaded(responseData);
        }
    }
}
