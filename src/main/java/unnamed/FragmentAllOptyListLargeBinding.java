package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_all_opty_list (layout-large/fragment_all_opty_list_0) with the views and variables of FragmentAllOptyListBinding.
 */
public class FragmentAllOptyListLargeBinding extends FragmentAllOptyListBinding {
    public FragmentAllOptyListLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
