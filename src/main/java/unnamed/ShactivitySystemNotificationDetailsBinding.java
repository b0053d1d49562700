package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of shactivity_system_notification_details (layout/shactivity_system_notification_details_0) with the views and variables of LeadDetailsBinding2.
 */
public class ShactivitySystemNotificationDetailsBinding extends LeadDetailsBinding2 {
    public ShactivitySystemNotificationDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
