package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of activity_enterotp (layout-large/activity_enterotp_0) with the views and variables of ActivityEnterotpBinding.
 */
public class ActivityEnterotpLargeBinding extends ActivityEnterotpBinding {
    public ActivityEnterotpLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
