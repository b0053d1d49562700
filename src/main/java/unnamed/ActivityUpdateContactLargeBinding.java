package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of activity_update_contact (layout-large/activity_update_contact_0) with the views and variables of ActivityUpdateContactBinding.
 */
public class ActivityUpdateContactLargeBinding extends ActivityUpdateContactBinding {
    public ActivityUpdateContactLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
