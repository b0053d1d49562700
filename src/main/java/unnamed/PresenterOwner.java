package unnamed;

import com.peldera.pvleadmanagement.data.api.notification.NotificationCountResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.MyProfile.MyProfileResponse;
import com.peldera.pvleadmanagement.data.api.showroomhostess.changePassword.Response_change_password;

/**
 * The screen that owns a SettingsPresenter (the hostess's home): profile, notification count,
 * password change, device unregistration and logout. The presenter reports through show... and
 * on... calls, which hand on to the screen's handlers; the screen overrides what it uses.
 */
public interface PresenterOwner<P> {

    default void showProfile(MyProfileResponse responseData) {
        onProfileLoaded(responseData);
    }

    default void showError(String message) {
        onError(message);
    }

    default void showLogoutError(String message, String flag) {
        onLogoutError(message, flag);
    }

    default void showNotificationCount(NotificationCountResponse responseData) {
        onNotificationCountLoaded(responseData);
    }

    /** The device is unregistered: the logout follows, as it does when the unregistration fails. */
    default void onDeviceUnregistered(String message) {
        onLogoutError(message, "unregistered");
    }

    /** Logged out on the server: the local session is cleared and the login screen opens. */
    default void onLoggedOut() {
        onSessionExpired();
    }

    default void onProfileLoaded(MyProfileResponse responseData) {
    }

    default void onError(String message) {
    }

    default void onLogoutError(String message, String flag) {
    }

    default void onNotificationCountLoaded(NotificationCountResponse responseData) {
    }

    default void onPasswordChanged(Response_change_password responseData) {
    }

    default void onSessionExpired() {
    }

    default void onSessionError(String message) {
    }

    default void updateToolbarTitle() {
    }
}
