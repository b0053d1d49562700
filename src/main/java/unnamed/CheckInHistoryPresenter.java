/*
 * Fetches a page of check-in history or of face-registration history and reports it to the view
 * attached through BasePresenter. Each fetch uses a new CheckInApiClient and an anonymous
 * ApiCallback. On success it casts the attached view to CheckInRegistrationHistoryView and the
 * response to the type that call returns. On failure showError turns the ApiError into one
 * message. A view that is gone when the reply arrives gets nothing.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRegistrationRequest;
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRegistrationResponse;
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRequest;
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Loads a page of the user's check-ins or face registrations and hands it, or the error, to the
 * attached history view.
 */
public class CheckInHistoryPresenter extends BasePresenter {

    public final void fetch(CheckInRequest request) {
        new CheckInApiClient().checkIn(request, new ApiCallback() {
            @Override
            public void onSuccess(Object responseData) {
                // getView is read when the reply arrives, not when the request is sent, so a view
                // detached in between is skipped.
                CheckInRegistrationHistoryView view = (CheckInRegistrationHistoryView) getView();
                if (view != null) {
                    view.onCheckInHistoryLoaded((CheckInResponse) responseData);
                }
            }

            @Override
            public void onFailure(Object failureData) {
                // Both fetches share showError, so check-in and registration failures produce the
                // same message format.
                showError((ApiError) failureData);
            }
        });
    }

    public final void fetchRegistrations(CheckInRegistrationRequest request) {
        new CheckInApiClient().checkInRegistration(request, new ApiCallback() {
            @Override
            public void onSuccess(Object responseData) {
                CheckInRegistrationHistoryView view = (CheckInRegistrationHistoryView) getView();
                if (view != null) {
                    view.onRegistrationHistoryLoaded((CheckInRegistrationResponse) responseData);
                }
            }

            @Override
            public void onFailure(Object failureData) {
                showError((ApiError) failureData);
            }
        });
    }

    /** The detail when there is one, else the message. */
    private void showError(ApiError error) {
        CheckInRegistrationHistoryView view = (CheckInRegistrationHistoryView) getView();
        if (view != null) {
            String detail = error.getDetail();
            // Example: detail null and msg Timeout shows Timeout. A null msg becomes the text null
            // through String.valueOf.
            view.onError(detail == null || detail.length() == 0 ? String.valueOf(error.getMsg()) : detail);
        }
    }
}
