package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of activity_loyality (layout-large/activity_loyality_0) with the views and variables of RewardBinding.
 */
public class ActivityLoyalityLargeBinding extends RewardBinding {
    public ActivityLoyalityLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
