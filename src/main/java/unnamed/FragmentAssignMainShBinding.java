package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of fragment_assign_main_sh (layout/fragment_assign_main_sh_0) with the views and variables of CarDetailsBinding.
 */
public class FragmentAssignMainShBinding extends CarDetailsBinding {
    public FragmentAssignMainShBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
