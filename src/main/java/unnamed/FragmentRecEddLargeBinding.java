package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_rec_edd (layout-large/fragment_rec_edd_0) with the views and variables of FilterFragmentBinding.
 */
public class FragmentRecEddLargeBinding extends FilterFragmentBinding {
    public FragmentRecEddLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
