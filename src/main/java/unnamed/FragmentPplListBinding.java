package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of fragment_ppl_list (layout/fragment_ppl_list_0) with the views and variables of LeadsBinding.
 */
public class FragmentPplListBinding extends LeadsBinding {
    public FragmentPplListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
