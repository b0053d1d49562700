package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_assign_contact_sh (layout-large/fragment_assign_contact_sh_0) with the views and variables of ContactSearchBinding3.
 */
public class FragmentAssignContactShLargeBinding extends ContactSearchBinding3 {
    public FragmentAssignContactShLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
