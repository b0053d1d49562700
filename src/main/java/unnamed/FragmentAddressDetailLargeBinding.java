package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_address_detail (layout-large/fragment_address_detail_0) with the views and variables of FragmentAddressDetailBinding.
 */
public class FragmentAddressDetailLargeBinding extends FragmentAddressDetailBinding {
    public FragmentAddressDetailLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
