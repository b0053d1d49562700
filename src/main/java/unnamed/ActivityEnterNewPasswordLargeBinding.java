package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of activity_enter_new_password (layout-large/activity_enter_new_password_0) with the views and variables of ActivityEnterNewPasswordBinding.
 */
public class ActivityEnterNewPasswordLargeBinding extends ActivityEnterNewPasswordBinding {
    public ActivityEnterNewPasswordLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
