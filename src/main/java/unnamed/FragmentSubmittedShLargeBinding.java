package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_submitted_sh (layout-large/fragment_submitted_sh_0) with the views and variables of FragmentSubmittedShBinding.
 */
public class FragmentSubmittedShLargeBinding extends FragmentSubmittedShBinding {
    public FragmentSubmittedShLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
