package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of fragment_alert_activity (layout-w720dp-land/fragment_alert_activity_0) with the views and variables of FragmentAlertActivityBinding.
 */
public class FragmentAlertActivityW720dpLandBinding extends FragmentAlertActivityBinding {
    public FragmentAlertActivityW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
