package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of activity_sh_notification_details (layout/activity_sh_notification_details_0) with the views and variables of NotificationDetailBinding.
 */
public class ActivityShNotificationDetailsBinding extends NotificationDetailBinding {
    public ActivityShNotificationDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
