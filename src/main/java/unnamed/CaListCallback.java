/*
 * Adapts an untyped ApiCallback into a typed one for the CA assignment list. Successes are cast to
 * CAAssignList, logged and passed on. Failures are cast to ApiError and reduced to one message
 * string before they reach the wrapped listener.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.CAAssignList;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class CaListCallback implements ApiCallback {

    public final ApiCallback<CAAssignList, String> listener;

    public CaListCallback(ApiCallback<CAAssignList, String> listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object responseData) {
        handleSuccess((CAAssignList) responseData);
    }

    @Override
    public void onFailure(Object failureData) {
        handleFailure((ApiError) failureData);
    }

    public void handleFailure(ApiError failureData) {
        Intrinsics.checkNotNullParameter(failureData, "failureData");
        // The detail text is used unless it is empty; then the msg field is used instead, and
        // String.valueOf turns a null msg into "null".
        this.listener.onError(failureData.getDetail().length() == 0 ? String.valueOf(failureData.getMsg()) : failureData.getDetail());
    }

    public void handleSuccess(CAAssignList responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        AppLogger.INSTANCE.logDebug("ca list response: " + responseData);
        this.listener.onSuccess(responseData);
    }
}
