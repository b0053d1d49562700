package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of activity_tdslot (layout/activity_tdslot_0) with the views and variables of ToolbarBinding6.
 */
public class ActivityTdslotBinding extends ToolbarBinding6 {
    public ActivityTdslotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
