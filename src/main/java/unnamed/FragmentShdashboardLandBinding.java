package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the land variant of fragment_shdashboard (layout-land/fragment_shdashboard_0) with the views and variables of WelcomeBinding.
 */
public class FragmentShdashboardLandBinding extends WelcomeBinding {
    public FragmentShdashboardLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
