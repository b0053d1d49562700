package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of activity_system_notification_details (layout/activity_system_notification_details_0) with the views and variables of LeadDetailBinding3.
 */
public class ActivitySystemNotificationDetailsBinding extends LeadDetailBinding3 {
    public ActivitySystemNotificationDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
