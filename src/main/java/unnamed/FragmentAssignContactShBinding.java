package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of fragment_assign_contact_sh (layout/fragment_assign_contact_sh_0) with the views and variables of ContactSearchBinding3.
 */
public class FragmentAssignContactShBinding extends ContactSearchBinding3 {
    public FragmentAssignContactShBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
