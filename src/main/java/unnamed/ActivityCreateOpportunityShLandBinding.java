package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the land variant of activity_create_opportunity_sh (layout-land/activity_create_opportunity_sh_0) with the views and variables of ActivityCreateOpportunityShBinding.
 */
public class ActivityCreateOpportunityShLandBinding extends ActivityCreateOpportunityShBinding {
    public ActivityCreateOpportunityShLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
