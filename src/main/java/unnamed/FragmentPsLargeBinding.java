package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_ps (layout-large/fragment_ps_0) with the views and variables of FragmentPsBinding.
 */
public class FragmentPsLargeBinding extends FragmentPsBinding {
    public FragmentPsLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
