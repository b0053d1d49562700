/*
 * Adapts untyped API callbacks to a PincodeSearchDialog. onSuccess and onError cast their argument
 * to the pincode address response or to ApiError and pass it to typed handlers. A success is
 * logged and forwarded unchanged, while an error becomes a single message shown on the listener.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHAddressByPincodeResponse;
import com.peldera.restapicommunicator.models.ApiError;

public final class SearchAddressCallback implements ApiCallback {
    public final PincodeSearchDialog listener;

    public SearchAddressCallback(PincodeSearchDialog listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Object error) {
        // Passing anything other than an ApiError throws ClassCastException here, before the
        // listener is reached.
        this.handleError((ApiError) error);
    }

    @Override
    public void onSuccess(Object response) {
        this.handleSuccess((SHAddressByPincodeResponse) response);
    }

    public void handleError(ApiError failureData) {
        Intrinsics.checkNotNullParameter(failureData, "failureData");
        boolean detailEmpty;
        // An empty detail falls back to msg. For example, a detail of "" with msg "Not found"
        // shows "Not found", while a non-empty detail is shown as is and msg is ignored.
        if (failureData.getDetail().length() == 0) {
            detailEmpty = true;
        } else {
            detailEmpty = false;
        }

        this.listener.showError(detailEmpty ? String.valueOf(failureData.getMsg()) : failureData.getDetail());
    }

    public void handleSuccess(SHAddressByPincodeResponse responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        AppLogger.INSTANCE.log("response: " + responseData);
        this.listener.onSuccess(responseData);
    }
}
