package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of activity_system_notification_details (layout-w720dp-land/activity_system_notification_details_0) with the views and variables of LeadDetailBinding3.
 */
public class ActivitySystemNotificationDetailsW720dpLandBinding extends LeadDetailBinding3 {
    public ActivitySystemNotificationDetailsW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
