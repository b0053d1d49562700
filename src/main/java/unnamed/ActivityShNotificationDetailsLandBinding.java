package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the land variant of activity_sh_notification_details (layout-land/activity_sh_notification_details_0) with the views and variables of NotificationDetailBinding.
 */
public class ActivityShNotificationDetailsLandBinding extends NotificationDetailBinding {
    public ActivityShNotificationDetailsLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
