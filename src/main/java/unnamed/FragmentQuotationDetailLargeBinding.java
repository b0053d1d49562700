package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_quotation_detail (layout-large/fragment_quotation_detail_0) with the views and variables of QuotationDetailBinding.
 */
public class FragmentQuotationDetailLargeBinding extends QuotationDetailBinding {
    public FragmentQuotationDetailLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
