package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_assign_main (layout-large/fragment_assign_main_0) with the views and variables of AccountDetailsBinding.
 */
public class FragmentAssignMainLargeBinding extends AccountDetailsBinding {
    public FragmentAssignMainLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
