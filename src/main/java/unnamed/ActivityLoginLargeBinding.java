package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of activity_login (layout-large/activity_login_0) with the views and variables of LoginBinding3.
 */
public class ActivityLoginLargeBinding extends LoginBinding3 {
    public ActivityLoginLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
