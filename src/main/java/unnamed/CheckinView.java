package unnamed;

import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegistrationStatusResponse;

/**
 * The face-registration screen as CheckinViewModel reports to it.
 */
public interface CheckinView {
    void onFaceRegistrationStatus(FaceRegistrationStatusResponse response);

    void onError(String throwable);
}
