package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of activity_create_account (layout-w720dp-land/activity_create_account_0) with the views and variables of ToolbarLayoutBinding.
 */
public class ActivityCreateAccountW720dpLandBinding extends ActivityCreateAccountBinding {
    public ActivityCreateAccountW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
