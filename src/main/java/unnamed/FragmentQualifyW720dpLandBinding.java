package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of fragment_qualify (layout-w720dp-land/fragment_qualify_0) with the views and variables of FragmentQualifyBinding.
 */
public class FragmentQualifyW720dpLandBinding extends FragmentQualifyBinding {
    public FragmentQualifyW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
