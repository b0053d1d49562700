package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the land variant of fragment_submitted_sh (layout-land/fragment_submitted_sh_0) with the views and variables of FragmentSubmittedShBinding.
 */
public class FragmentSubmittedShLandBinding extends FragmentSubmittedShBinding {
    public FragmentSubmittedShLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
