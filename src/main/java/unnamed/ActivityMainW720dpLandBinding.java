package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of activity_main (layout-w720dp-land/activity_main_0) with the views and variables of MainLayoutBinding.
 */
public class ActivityMainW720dpLandBinding extends MainLayoutBinding {
    public ActivityMainW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
