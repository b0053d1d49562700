package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the bindings of activity_cng_calculator: the layout's views and CngCalculator's presenter. */
public abstract class CngCalculatorBinding extends ViewDataBinding {
    public CngCalculatorPresenter presenter;

    public CngCalculatorBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
