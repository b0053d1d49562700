package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the land variant of shactivity_system_notification_details (layout-land/shactivity_system_notification_details_0) with the views and variables of LeadDetailsBinding2.
 */
public class ShactivitySystemNotificationDetailsLandBinding extends LeadDetailsBinding2 {
    public ShactivitySystemNotificationDetailsLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
