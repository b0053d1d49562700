package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of activity_searchresult (layout/activity_searchresult_0) with the views and variables of AppBarContainerBinding.
 */
public class ActivitySearchresultBinding extends AppBarContainerBinding {
    public ActivitySearchresultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
