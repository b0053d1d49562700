package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_todays_activity (layout-large/fragment_todays_activity_0) with the views and variables of FragmentTodaysActivityBinding.
 */
public class FragmentTodaysActivityLargeBinding extends FragmentTodaysActivityBinding {
    public FragmentTodaysActivityLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
