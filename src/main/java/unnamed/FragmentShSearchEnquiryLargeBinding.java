package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_sh_search_enquiry (layout-large/fragment_sh_search_enquiry_0) with the views and variables of FragmentShSearchEnquiryBinding.
 */
public class FragmentShSearchEnquiryLargeBinding extends FragmentShSearchEnquiryBinding {
    public FragmentShSearchEnquiryLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
