package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of fragment_filter (layout/fragment_filter_0) with the views and variables of LeadFilterBinding.
 */
public class FragmentFilterBinding extends LeadFilterBinding {
    public FragmentFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
