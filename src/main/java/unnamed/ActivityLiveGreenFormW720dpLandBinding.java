package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of activity_live_green_form (layout-w720dp-land/activity_live_green_form_0) with the views and variables of ToolbarContainerBinding.
 */
public class ActivityLiveGreenFormW720dpLandBinding extends ToolbarContainerBinding {
    public ActivityLiveGreenFormW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
