package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the land variant of fragment_ps (layout-land/fragment_ps_0) with the views and variables of FragmentPsBinding.
 */
public class FragmentPsLandBinding extends FragmentPsBinding {
    public FragmentPsLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
