package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of activity_cng_calculator (layout-large/activity_cng_calculator_0) with the views and variables of ActivityCngCalculatorBinding.
 */
public class ActivityCngCalculatorLargeBinding extends ActivityCngCalculatorBinding {
    public ActivityCngCalculatorLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
