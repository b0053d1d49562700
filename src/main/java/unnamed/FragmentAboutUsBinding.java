package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of fragment_about_us (layout/fragment_about_us_0) with the views and variables of AboutUsBinding.
 */
public class FragmentAboutUsBinding extends AboutUsBinding {
    public FragmentAboutUsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
