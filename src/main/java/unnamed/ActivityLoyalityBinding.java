package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of activity_loyality (layout/activity_loyality_0) with the views and variables of RewardBinding.
 */
public class ActivityLoyalityBinding extends RewardBinding {
    public ActivityLoyalityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
