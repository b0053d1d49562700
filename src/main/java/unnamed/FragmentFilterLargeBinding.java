package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_filter (layout-large/fragment_filter_0) with the views and variables of LeadFilterBinding.
 */
public class FragmentFilterLargeBinding extends LeadFilterBinding {
    public FragmentFilterLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
