package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the land variant of activity_sh_notification (layout-land/activity_sh_notification_0) with the views and variables of ActivityShNotificationBinding.
 */
public class ActivityShNotificationLandBinding extends ActivityShNotificationBinding {
    public ActivityShNotificationLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
