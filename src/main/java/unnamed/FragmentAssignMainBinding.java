package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of fragment_assign_main (layout/fragment_assign_main_0) with the views and variables of AccountDetailsBinding.
 */
public class FragmentAssignMainBinding extends AccountDetailsBinding {
    public FragmentAssignMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
