package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of fragment_all_opty_list (layout-w720dp-land/fragment_all_opty_list_0) with the views and variables of FragmentAllOptyListBinding.
 */
public class FragmentAllOptyListW720dpLandBinding extends FragmentAllOptyListBinding {
    public FragmentAllOptyListW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
