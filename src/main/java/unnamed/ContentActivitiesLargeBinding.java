package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of content_activities (layout-large/content_activities_0) with the views and variables of ContentActivitiesBinding.
 */
public class ContentActivitiesLargeBinding extends ContentActivitiesBinding {
    public ContentActivitiesLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
