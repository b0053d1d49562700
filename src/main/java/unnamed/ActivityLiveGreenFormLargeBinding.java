package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of activity_live_green_form (layout-large/activity_live_green_form_0) with the views and variables of ToolbarContainerBinding.
 */
public class ActivityLiveGreenFormLargeBinding extends ToolbarContainerBinding {
    public ActivityLiveGreenFormLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
