package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the land variant of activity_cng_calculator (layout-land/activity_cng_calculator_0) with the views and variables of ActivityCngCalculatorBinding.
 */
public class ActivityCngCalculatorLandBinding extends ActivityCngCalculatorBinding {
    public ActivityCngCalculatorLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
