package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of activity_create_opportunity (layout/activity_create_opportunity_0) with the views and variables of ToolbarBinding3.
 */
public class ActivityCreateOpportunityBinding extends ToolbarBinding3 {
    public ActivityCreateOpportunityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
