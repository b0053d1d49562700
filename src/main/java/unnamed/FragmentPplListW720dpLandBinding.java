package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of fragment_ppl_list (layout-w720dp-land/fragment_ppl_list_0) with the views and variables of LeadsBinding.
 */
public class FragmentPplListW720dpLandBinding extends LeadsBinding {
    public FragmentPplListW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
