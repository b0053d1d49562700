package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_missed_activity (layout-large/fragment_missed_activity_0) with the views and variables of MissedActivitiesBinding.
 */
public class FragmentMissedActivityLargeBinding extends MissedActivitiesBinding {
    public FragmentMissedActivityLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
