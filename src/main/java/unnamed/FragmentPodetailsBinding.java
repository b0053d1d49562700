package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of fragment_podetails (layout/fragment_podetails_0) with the views and variables of EddListBinding.
 */
public class FragmentPodetailsBinding extends EddListBinding {
    public FragmentPodetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
