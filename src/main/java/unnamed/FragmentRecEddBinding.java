package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of fragment_rec_edd (layout/fragment_rec_edd_0) with the views and variables of FilterFragmentBinding.
 */
public class FragmentRecEddBinding extends FilterFragmentBinding {
    public FragmentRecEddBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
