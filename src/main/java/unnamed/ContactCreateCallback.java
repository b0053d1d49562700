/*
 * Handles the result of a contact-creation API call for ContactViewModel. On success it waits 7000
 * ms through a Handler, then hides the progress view, tells the presenter's ContactListener the
 * new contact id along with the original request, and shows a toast. On failure it hides the
 * progress view at once and reports an error message.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.peldera.pvleadmanagement.data.api.contactmodel.ContactRequest;
import com.peldera.pvleadmanagement.data.api.contactmodel.ContactResponse;
import com.peldera.restapicommunicator.models.ApiError;

public final class ContactCreateCallback implements ApiCallback<ContactResponse, ApiError> {
    public final Context context;
    public final View progressView;
    public final ContactRequest request;
    public final ContactViewModel viewModel;

    /**
     * The request is kept only so it can be handed back to the listener in both outcomes.
     */
    public ContactCreateCallback(Context context2, View progressView2, ContactViewModel viewModel2, ContactRequest request2) {
        this.context = context2;
        this.progressView = progressView2;
        this.viewModel = viewModel2;
        this.request = request2;
    }

    @Override
    public void onSuccess(ContactResponse responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        // The no-argument Handler posts to the calling thread's Looper, so the completion runs on
        // that thread about seven seconds later, and the view is looked up only then.
        new Handler().postDelayed(() -> completeCreation(this.context, this.progressView, this.viewModel, responseData, this.request), 7000L);
    }

    public static final void completeCreation(Context $context, View $mProgressView, ContactViewModel this$0, ContactResponse $responseData, ContactRequest $submitRequest) {
        Intrinsics.checkNotNullParameter($context, "$context");
        Intrinsics.checkNotNullParameter($mProgressView, "$mProgressView");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($responseData, "$responseData");
        Intrinsics.checkNotNullParameter($submitRequest, "$submitRequest");
        AppUtils.INSTANCE.animateVisibility($context, $mProgressView, false);
        // If the presenter has no view by then, nothing is notified, but the toast below still
        // shows.
        ContactListener view = (ContactListener) this$0.getView();
        if (view != null) {
            view.onContactAdded($responseData.getId(), $submitRequest);
        }
        AppUtils.INSTANCE.showToast($context, "Contact Created Successfully!");
    }

    @Override
    public void onFailure(ApiError failureData) {
        Intrinsics.checkNotNullParameter(failureData, "failureData");
        AppUtils.INSTANCE.animateVisibility(this.context, this.progressView, false);
        // An empty detail means the generic msg is reported instead; otherwise the detail text is
        // used.
        if (failureData.getDetail().length() == 0) {
            ContactListener view = (ContactListener) this.viewModel.getView();
            if (view != null) {
                view.onContactAddFailed(String.valueOf(failureData.getMsg()), this.request, failureData);
                return;
            }
            return;
        }
        ContactListener view2 = (ContactListener) this.viewModel.getView();
        if (view2 != null) {
            view2.onContactAddFailed(failureData.getDetail(), this.request, failureData);
        }
    }
}
