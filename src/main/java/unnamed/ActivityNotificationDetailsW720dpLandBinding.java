package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of activity_notification_details (layout-w720dp-land/activity_notification_details_0) with the views and variables of PageBinding.
 */
public class ActivityNotificationDetailsW720dpLandBinding extends PageBinding {
    public ActivityNotificationDetailsW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
