package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of activity_recedd (layout/activity_recedd_0) with the views and variables of ToolbarBinding2.
 */
public class ActivityReceddBinding extends ToolbarBinding2 {
    public ActivityReceddBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
