package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the land variant of activity_tdslot (layout-land/activity_tdslot_0) with the views and variables of ToolbarBinding6.
 */
public class ActivityTdslotLandBinding extends ToolbarBinding6 {
    public ActivityTdslotLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
