package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of activity_create_account (layout-large/activity_create_account_0) with the views and variables of ToolbarLayoutBinding.
 */
public class ActivityCreateAccountLargeBinding extends ActivityCreateAccountBinding {
    public ActivityCreateAccountLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
