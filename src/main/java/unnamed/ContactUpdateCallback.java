/*
 * Handles the result of a contact-update API call for ContactViewModel. Both outcomes hide the
 * progress view immediately. Success notifies the presenter's ContactListener with the returned
 * contact id and the request, then toasts the server's message. Failure reports the detail text,
 * or msg when detail is empty.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.peldera.pvleadmanagement.data.api.contactmodel.UpdateContactRequest;
import com.peldera.pvleadmanagement.data.api.contactmodel.UpdateContactResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Unlike the creation callback, success is handled at once, with no delay.
 */
public final class ContactUpdateCallback implements ApiCallback<UpdateContactResponse, ApiError> {
    public final Context context;
    public final View progressView;
    public final UpdateContactRequest request;
    public final ContactViewModel viewModel;

    public ContactUpdateCallback(Context context2, View progressView2, ContactViewModel viewModel2, UpdateContactRequest request2) {
        this.context = context2;
        this.progressView = progressView2;
        this.viewModel = viewModel2;
        this.request = request2;
    }

    @Override
    public void onSuccess(UpdateContactResponse responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        AppUtils.INSTANCE.animateVisibility(this.context, this.progressView, false);
        String contactId = responseData.getContact_id();
        // Without a contact id the listener is not told of the update, yet the toast at the end
        // still shows the response message.
        if (contactId != null) {
            ContactViewModel contactViewModel = this.viewModel;
            UpdateContactRequest updateContactRequest = this.request;
            ContactListener view = (ContactListener) contactViewModel.getView();
            if (view != null) {
                view.onContactUpdated(contactId, updateContactRequest);
            }
        }
        AppUtils.INSTANCE.showToast(this.context, responseData.getMsg());
    }

    @Override
    public void onFailure(ApiError failureData) {
        Intrinsics.checkNotNullParameter(failureData, "failureData");
        AppUtils.INSTANCE.animateVisibility(this.context, this.progressView, false);
        // Same choice as creation: detail wins unless it is empty, in which case msg is converted
        // to a String and sent.
        if (failureData.getDetail().length() == 0) {
            ContactListener view = (ContactListener) this.viewModel.getView();
            if (view != null) {
                view.onContactUpdateFailed(String.valueOf(failureData.getMsg()), this.request, failureData);
                return;
            }
            return;
        }
        ContactListener view2 = (ContactListener) this.viewModel.getView();
        if (view2 != null) {
            view2.onContactUpdateFailed(failureData.getDetail(), this.request, failureData);
        }
    }
}
