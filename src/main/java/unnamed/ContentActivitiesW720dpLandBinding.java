package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of content_activities (layout-w720dp-land/content_activities_0) with the views and variables of ContentActivitiesBinding.
 */
public class ContentActivitiesW720dpLandBinding extends ContentActivitiesBinding {
    public ContentActivitiesW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
