package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of activity_m_pin (layout-w720dp-land/activity_m_pin_0) with the views and variables of ActivityMPinBinding.
 */
public class ActivityMPinW720dpLandBinding extends ActivityMPinBinding {
    public ActivityMPinW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
