package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of activity_forgotpassword (layout-large/activity_forgotpassword_0) with the views and variables of ActivityForgotpasswordBinding.
 */
public class ActivityForgotpasswordLargeBinding extends ActivityForgotpasswordBinding {
    public ActivityForgotpasswordLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
