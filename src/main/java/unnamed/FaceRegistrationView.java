package unnamed;

import com.peldera.pvleadmanagement.data.api.digialCheckIn.AccuracyResponse;
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegistrationStatusResponse;

/**
 * The daily check-in screen as FaceRegistrationPresenter reports to it.
 */
public interface FaceRegistrationView {
    void onFaceRegistrationStatus(FaceRegistrationStatusResponse response);

    void onAccuracyLoaded(AccuracyResponse response);

    void showError(String throwable);
}
