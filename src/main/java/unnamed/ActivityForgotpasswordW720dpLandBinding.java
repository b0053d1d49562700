package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of activity_forgotpassword (layout-w720dp-land/activity_forgotpassword_0) with the views and variables of ActivityForgotpasswordBinding.
 */
public class ActivityForgotpasswordW720dpLandBinding extends ActivityForgotpasswordBinding {
    public ActivityForgotpasswordW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
