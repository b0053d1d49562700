package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the land variant of fragment_assign_main_sh (layout-land/fragment_assign_main_sh_0) with the views and variables of CarDetailsBinding.
 */
public class FragmentAssignMainShLandBinding extends CarDetailsBinding {
    public FragmentAssignMainShLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
