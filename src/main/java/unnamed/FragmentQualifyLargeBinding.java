package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_qualify (layout-large/fragment_qualify_0) with the views and variables of FragmentQualifyBinding.
 */
public class FragmentQualifyLargeBinding extends FragmentQualifyBinding {
    public FragmentQualifyLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
