/*
 * Callbacks for a profile load and a check-in registration, and two failure paths: one takes a
 * message, the other an error string.
 */
package unnamed;

import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRegistrationResponse;
import com.peldera.pvleadmanagement.data.api.profile.ProfileResponse;

/** The profile screen as LeadDetailsViewModel reports to it. */
public interface ProfileView {
    void onProfileSuccess(ProfileResponse response);

    void onCheckInSuccess(CheckInRegistrationResponse response);

    void onFailure(String message);

    void showError(String error);
}
