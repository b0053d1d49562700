package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of contact_fragment (layout-w720dp-land/contact_fragment_0) with the views and variables of ContactFragmentBinding.
 */
public class ContactFragmentW720dpLandBinding extends ContactFragmentBinding {
    public ContactFragmentW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
