package unnamed;

import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRegistrationResponse;
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInResponse;

/**
 * A screen that shows check-in or face-registration history, as CheckInHistoryPresenter reports
 * to it.
 */
public interface CheckInRegistrationHistoryView {
    void onCheckInHistoryLoaded(CheckInResponse responseData);

    void onRegistrationHistoryLoaded(CheckInRegistrationResponse responseData);

    void onError(String throwable);
}
