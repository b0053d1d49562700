package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of fragment_dashboard (layout-w720dp-land/fragment_dashboard_0) with the views and variables of LeadDashboardBinding.
 */
public class FragmentDashboardW720dpLandBinding extends LeadDashboardBinding {
    public FragmentDashboardW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
