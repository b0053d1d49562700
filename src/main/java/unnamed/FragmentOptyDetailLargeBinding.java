package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_opty_detail (layout-large/fragment_opty_detail_0) with the views and variables of LeadDetailBinding.
 */
public class FragmentOptyDetailLargeBinding extends LeadDetailBinding {
    public FragmentOptyDetailLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
