package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of activity_main (layout-large/activity_main_0) with the views and variables of MainLayoutBinding.
 */
public class ActivityMainLargeBinding extends MainLayoutBinding {
    public ActivityMainLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
