package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of fragment_offline (layout-w720dp-land/fragment_offline_0) with the views and variables of FragmentOfflineBinding.
 */
public class FragmentOfflineW720dpLandBinding extends FragmentOfflineBinding {
    public FragmentOfflineW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
