package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of activity_sh_notification (layout-large/activity_sh_notification_0) with the views and variables of ActivityShNotificationBinding.
 */
public class ActivityShNotificationLargeBinding extends ActivityShNotificationBinding {
    public ActivityShNotificationLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
