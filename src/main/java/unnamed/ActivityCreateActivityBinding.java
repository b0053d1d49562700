package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of activity_create_activity (layout/activity_create_activity_0) with the views and variables of ToolbarCreateActivityBinding.
 */
public class ActivityCreateActivityBinding extends ToolbarCreateActivityBinding {
    public ActivityCreateActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
