/*
 * Completes an account creation. Both outcomes pass false to animateVisibility and then report to
 * the presenter's AddressView, together with the CreateAccountRequest this callback was built
 * with. A successful result also shows the account_created toast, using only the stored Context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.accountmodel.CreateAccountRequest;
import com.peldera.pvleadmanagement.data.api.accountmodel.CreateAccountResponse;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CreateAccountCallback implements ApiCallback {
    public final Context context;
    public final View mProgressView;
    public final AddressPresenter presenter;
    /**
     * Held only so that it can be passed back to the view in onAccountError and onAccountCreated.
     */
    public final CreateAccountRequest submitRequest;

    public CreateAccountCallback(@NotNull Context context, @NotNull View mProgressView, @NotNull AddressPresenter presenter, @NotNull CreateAccountRequest submitRequest) {
        this.context = context;
        this.mProgressView = mProgressView;
        this.presenter = presenter;
        this.submitRequest = submitRequest;
    }

    @Override
    public void onFailure(Object data) {
        handleFailure((ApiError) data);
    }

    @Override
    public void onSuccess(Object data) {
        handleSuccess((CreateAccountResponse) data);
    }


    public void handleFailure(@NotNull ApiError failureData) {
        Intrinsics.checkNotNullParameter(failureData, "failureData");
        AppUtils.instance.animateVisibility(this.context, this.mProgressView, false);
        // Selects the message: detail when it is non-empty, else msg through String.valueOf, where
        // a null msg becomes "null". The full ApiError is still passed as the third argument, so
        // the view can read more than the text.
        boolean detailsEmpty = failureData.getDetail().length() == 0;
        AddressView addressView = (AddressView) this.presenter.getView();
        if (detailsEmpty) {
            if (addressView != null) {
                addressView.onAccountError(String.valueOf(failureData.getMsg()), this.submitRequest, failureData);
            }
        } else {
            if (addressView != null) {
                addressView.onAccountError(failureData.getDetail(), this.submitRequest, failureData);
            }
        }
    }

    public void handleSuccess(@NotNull CreateAccountResponse responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        AppUtils.instance.animateVisibility(this.context, this.mProgressView, false);
        AddressView addressView = (AddressView) this.presenter.getView();
        if (addressView != null) {
            addressView.onAccountCreated(responseData, this.submitRequest);
        }
        // The toast is shown even when no view is attached, since it needs only the Context.
        AppUtils.instance.showToast(this.context, this.context.getString(R.string.account_created));
    }
}
