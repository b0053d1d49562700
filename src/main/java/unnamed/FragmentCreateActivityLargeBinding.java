package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_create_activity (layout-large/fragment_create_activity_0) with the views and variables of FollowupActivityBinding.
 */
public class FragmentCreateActivityLargeBinding extends FollowupActivityBinding {
    public FragmentCreateActivityLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
