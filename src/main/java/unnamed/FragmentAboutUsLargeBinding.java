package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_about_us (layout-large/fragment_about_us_0) with the views and variables of AboutUsBinding.
 */
public class FragmentAboutUsLargeBinding extends AboutUsBinding {
    public FragmentAboutUsLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
