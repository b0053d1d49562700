package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_create_invoice (layout-large/fragment_create_invoice_0) with the views and variables of CheckInBinding.
 */
public class FragmentCreateInvoiceLargeBinding extends CheckInBinding {
    public FragmentCreateInvoiceLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
