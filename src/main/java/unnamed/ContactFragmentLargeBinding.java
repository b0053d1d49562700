package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of contact_fragment (layout-large/contact_fragment_0) with the views and variables of ContactFragmentBinding.
 */
public class ContactFragmentLargeBinding extends ContactFragmentBinding {
    public ContactFragmentLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
