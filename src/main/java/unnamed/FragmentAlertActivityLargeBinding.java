package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_alert_activity (layout-large/fragment_alert_activity_0) with the views and variables of FragmentAlertActivityBinding.
 */
public class FragmentAlertActivityLargeBinding extends FragmentAlertActivityBinding {
    public FragmentAlertActivityLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
