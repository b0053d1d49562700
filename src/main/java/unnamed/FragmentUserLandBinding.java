package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the land variant of fragment_user (layout-land/fragment_user_0) with the views and variables of FragmentUserBinding.
 */
public class FragmentUserLandBinding extends FragmentUserBinding {
    public FragmentUserLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
