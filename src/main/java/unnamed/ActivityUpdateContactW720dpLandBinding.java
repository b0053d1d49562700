package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of activity_update_contact (layout-w720dp-land/activity_update_contact_0) with the views and variables of ActivityUpdateContactBinding.
 */
public class ActivityUpdateContactW720dpLandBinding extends ActivityUpdateContactBinding {
    public ActivityUpdateContactW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
