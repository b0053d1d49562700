package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_system_notifications (layout-large/fragment_system_notifications_0) with the views and variables of FragmentSystemNotificationsBinding.
 */
public class FragmentSystemNotificationsLargeBinding extends FragmentSystemNotificationsBinding {
    public FragmentSystemNotificationsLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
