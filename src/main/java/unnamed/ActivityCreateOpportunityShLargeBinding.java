package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of activity_create_opportunity_sh (layout-large/activity_create_opportunity_sh_0) with the views and variables of ActivityCreateOpportunityShBinding.
 */
public class ActivityCreateOpportunityShLargeBinding extends ActivityCreateOpportunityShBinding {
    public ActivityCreateOpportunityShLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
