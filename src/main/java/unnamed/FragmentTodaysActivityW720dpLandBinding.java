package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of fragment_todays_activity (layout-w720dp-land/fragment_todays_activity_0) with the views and variables of FragmentTodaysActivityBinding.
 */
public class FragmentTodaysActivityW720dpLandBinding extends FragmentTodaysActivityBinding {
    public FragmentTodaysActivityW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
