package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of activity_shmain (layout/activity_shmain_0) with the views and variables of MainDrawerBinding.
 */
public class ActivityShmainBinding extends MainDrawerBinding {
    public ActivityShmainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
