package unnamed;

import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegistrationStatusResponse;
import com.peldera.pvleadmanagement.data.api.notification.NotificationCountResponse;

/**
 * The DSE home screen as FaceRegistrationPresenter2 reports to it: registration status,
 * notification count, device unregistered (which goes on to logout), logout done, and errors
 * tagged with the operation that failed ("logout" or "notlogout").
 */
public interface ApiCallbacks {
    void onFaceRegistrationStatus(FaceRegistrationStatusResponse response);

    void onNotificationCount(NotificationCountResponse response);

    /** Called with the server's message once the device is unregistered; the screen then logs out. */
    void onFailure(String msg);

    void onLogout();

    void onError(String error, String operationName);
}
