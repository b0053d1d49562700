package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of activity_notification (layout-large/activity_notification_0) with the views and variables of NotificationsBinding2.
 */
public class ActivityNotificationLargeBinding extends NotificationsBinding2 {
    public ActivityNotificationLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
