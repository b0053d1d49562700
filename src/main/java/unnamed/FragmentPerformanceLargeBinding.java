package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_performance (layout-large/fragment_performance_0) with the views and variables of ChartFragmentBinding.
 */
public class FragmentPerformanceLargeBinding extends ChartFragmentBinding {
    public FragmentPerformanceLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
