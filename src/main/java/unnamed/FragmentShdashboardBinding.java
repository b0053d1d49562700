package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of fragment_shdashboard (layout/fragment_shdashboard_0) with the views and variables of WelcomeBinding.
 */
public class FragmentShdashboardBinding extends WelcomeBinding {
    public FragmentShdashboardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
