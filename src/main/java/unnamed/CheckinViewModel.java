package unnamed;

import com.peldera.pvleadmanagement.data.api.checkinregistration.CheckInUserRequest;
import com.peldera.pvleadmanagement.data.api.checkinregistration.CheckInUserResponse;
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegStatusRequest;
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegistrationStatusResponse;
import com.peldera.pvleadmanagement.ui.checkinregistration.CheckinRegistrationActivity;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Presenter of face registration: the registration status for the attached view, and the
 * registration request whose id the screen then uploads the three poses under.
 */
public final class CheckinViewModel extends BasePresenter {

    public final void checkFaceRegistrationStatus(FaceRegStatusRequest request) {
        new FaceRegistrationRepository().fetchFaceRegistrationStatus(request, new ApiCallback() {
            @Override
            public void onSuccess(Object responseData) {
                CheckinView view = (CheckinView) getView();
                if (view != null) {
                    view.onFaceRegistrationStatus((FaceRegistrationStatusResponse) responseData);
                }
            }

            @Override
            public void onFailure(Object failureData) {
                CheckinView view = (CheckinView) getView();
                if (view != null) {
                    view.onError(message((ApiError) failureData));
                }
            }
        });
    }

    /** The screen is passed in, as this model may be a fresh one that no view is attached to. */
    public final void submitCheckIn(CheckInUserRequest request, CheckinRegistrationActivity activity) {
        new FaceRegistrationRepository().registerFace(request, new ApiCallback() {
            @Override
            public void onSuccess(Object responseData) {
                activity.onCheckInUserSuccess((CheckInUserResponse) responseData);
            }

            @Override
            public void onFailure(Object failureData) {
                activity.handleError(message((ApiError) failureData));
            }
        });
    }

    /** The detail when there is one, else the message. */
    static String message(ApiError error) {
        String detail = error.getDetail();
        return detail == null || detail.length() == 0 ? String.valueOf(error.getMsg()) : detail;
    }
}
