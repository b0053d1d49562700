package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of activity_notification (layout-w720dp-land/activity_notification_0) with the views and variables of NotificationsBinding2.
 */
public class ActivityNotificationW720dpLandBinding extends NotificationsBinding2 {
    public ActivityNotificationW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
