package unnamed;

import com.peldera.pvleadmanagement.data.api.notification.SystemNotificationResponse;
import com.peldera.pvleadmanagement.data.api.redd.CheckEddResponse;

/**
 * Results of SystemNotificationPresenter: a page of the list (appended), search results (replace
 * the list), the read mark, the EDD check and the errors.
 */
public interface SystemNotificationView {
    void onNotificationsRefreshed(SystemNotificationResponse notificationResponse);

    void onSystemNotificationsLoaded(SystemNotificationResponse notificationResponse);

    void onReadSuccess();

    void onCheckEddLoaded(CheckEddResponse checkEddResponse);

    /** The list could not be fetched: the server's detail, else its message. */
    void onFetchError(String error);

    /** The search or the EDD check failed: the server's detail, else its message. */
    void onLoadError(String error);

    /** The request did not reach the server. */
    void onThrowable(String throwable);
}
