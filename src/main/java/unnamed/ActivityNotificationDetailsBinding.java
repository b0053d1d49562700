package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of activity_notification_details (layout/activity_notification_details_0) with the views and variables of PageBinding.
 */
public class ActivityNotificationDetailsBinding extends PageBinding {
    public ActivityNotificationDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
