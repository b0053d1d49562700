package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of fragment_emi (layout/fragment_emi_0) with the views and variables of EmiCalculatorBinding2.
 */
public class FragmentEmiBinding extends EmiCalculatorBinding2 {
    public FragmentEmiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
