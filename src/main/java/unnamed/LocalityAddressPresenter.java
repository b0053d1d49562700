/*
 * Runs a locality address search through ContactApiService and reports to the given
 * AddressCallback, not to the presenter's view. The request is logged before sending and the
 * response after it arrives. A success forwards the response unchanged and a failure forwards a
 * single message string.
 */
package unnamed;

import android.content.Context;

import com.peldera.pvleadmanagement.data.api.contactmodel.AddressByLocalityResponse;
import com.peldera.pvleadmanagement.data.api.contactmodel.SearchAddressByLocalityRequest;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class LocalityAddressPresenter extends BasePresenter {
    public final void
    searchAddressByLocality(Context context, SearchAddressByLocalityRequest searchRequest, AddressCallback listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(searchRequest, "searchRequest");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ContactApiService contactApiService = new ContactApiService(context);
        try {
            AppLogger.INSTANCE.info(searchRequest.toString());
            contactApiService.searchAddressByLocality(searchRequest,
                    new ApiCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            handleSuccess((AddressByLocalityResponse) data);
                        }

                        @Override
                        public void onError(Object failureData) {
                            handleFailure((ApiError) failureData);
                        }

                        public void handleSuccess(AddressByLocalityResponse responseData) {
                            Intrinsics.checkNotNullParameter(responseData, "responseData");
                            AppLogger.INSTANCE.info("response: " + responseData);
                            listener.onSuccess(responseData);
                        }

                        public void handleFailure(ApiError failureData) {
                            Intrinsics.checkNotNullParameter(failureData, "failureData");
                            String message;
                            // Detail wins when it is non-empty; otherwise msg is used, and
                            // String.valueOf turns a null msg into the text "null".
                            if (failureData.getDetail().length() == 0) {
                                AddressCallback callback = listener;
                                message = String.valueOf(failureData.getMsg());
                                callback.onError(message);
                            } else {
                                AddressCallback callback = listener;
                                message = failureData.getDetail();
                                callback.onError(message);
                            }
                        }

                    });
        } catch (Exception e) {
        }
    }
}
