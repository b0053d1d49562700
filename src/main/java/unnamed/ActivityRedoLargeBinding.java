package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of activity_redo (layout-large/activity_redo_0) with the views and variables of RedoBinding.
 */
public class ActivityRedoLargeBinding extends RedoBinding {
    public ActivityRedoLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
