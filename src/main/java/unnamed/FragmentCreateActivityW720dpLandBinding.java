package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of fragment_create_activity (layout-w720dp-land/fragment_create_activity_0) with the views and variables of FollowupActivityBinding.
 */
public class FragmentCreateActivityW720dpLandBinding extends FollowupActivityBinding {
    public FragmentCreateActivityW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
