package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_account_detail (layout-large/fragment_account_detail_0) with the views and variables of FragmentAccountDetailBinding.
 */
public class FragmentAccountDetailLargeBinding extends FragmentAccountDetailBinding {
    public FragmentAccountDetailLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
