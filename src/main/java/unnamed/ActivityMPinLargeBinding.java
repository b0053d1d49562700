package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of activity_m_pin (layout-large/activity_m_pin_0) with the views and variables of ActivityMPinBinding.
 */
public class ActivityMPinLargeBinding extends ActivityMPinBinding {
    public ActivityMPinLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
