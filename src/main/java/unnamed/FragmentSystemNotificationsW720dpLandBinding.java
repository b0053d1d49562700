package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of fragment_system_notifications (layout-w720dp-land/fragment_system_notifications_0) with the views and variables of FragmentSystemNotificationsBinding.
 */
public class FragmentSystemNotificationsW720dpLandBinding extends FragmentSystemNotificationsBinding {
    public FragmentSystemNotificationsW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
