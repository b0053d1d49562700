package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_dashboard (layout-large/fragment_dashboard_0) with the views and variables of LeadDashboardBinding.
 */
public class DashboardFragmentBinding extends LeadDashboardBinding {
    public DashboardFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
