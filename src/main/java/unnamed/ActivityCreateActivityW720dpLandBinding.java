package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of activity_create_activity (layout-w720dp-land/activity_create_activity_0) with the views and variables of ToolbarCreateActivityBinding.
 */
public class ActivityCreateActivityW720dpLandBinding extends ToolbarCreateActivityBinding {
    public ActivityCreateActivityW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
