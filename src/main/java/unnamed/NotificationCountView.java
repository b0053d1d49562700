package unnamed;

import com.peldera.pvleadmanagement.data.api.notification.NotificationCountResponse;

/** A screen that shows the unread notification counts. */
public interface NotificationCountView {
    void onNotificationCount(NotificationCountResponse response);
}
