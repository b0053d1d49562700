package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of activity_activities (layout-w720dp-land/activity_activities_0) with the views and variables of ActivitiesLayoutBinding.
 */
public class ActivityActivitiesW720dpLandBinding extends ActivitiesLayoutBinding {
    public ActivityActivitiesW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
