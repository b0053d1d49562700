package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of fragment_business_notifications (layout/fragment_business_notifications_0) with the views and variables of NotificationsBinding.
 */
public class FragmentBusinessNotificationsBinding extends NotificationsBinding {
    public FragmentBusinessNotificationsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
