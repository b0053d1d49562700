package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of activity_redo (layout-w720dp-land/activity_redo_0) with the views and variables of RedoBinding.
 */
public class ActivityRedoW720dpLandBinding extends RedoBinding {
    public ActivityRedoW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
