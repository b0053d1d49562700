package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of fragment_account_detail (layout-w720dp-land/fragment_account_detail_0) with the views and variables of FragmentAccountDetailBinding.
 */
public class FragmentAccountDetailW720dpLandBinding extends FragmentAccountDetailBinding {
    public FragmentAccountDetailW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
