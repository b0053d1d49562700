package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of activity_login (layout-w720dp-land/activity_login_0) with the views and variables of LoginBinding3.
 */
public class ActivityLoginW720dpLandBinding extends LoginBinding3 {
    public ActivityLoginW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
