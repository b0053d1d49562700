package unnamed;

import com.peldera.pvleadmanagement.data.api.notification.NotificationListResponse;

/**
 * Results of NotificationPresenter (business notifications): a page of the list, search results,
 * the read mark and errors.
 */
public interface NotificationView {
    void onNotificationsLoaded(NotificationListResponse response);

    void onSearchResults(NotificationListResponse response);

    void onNotificationRead();

    void showError(String error);
}
