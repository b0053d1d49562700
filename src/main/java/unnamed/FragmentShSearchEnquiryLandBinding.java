package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the land variant of fragment_sh_search_enquiry (layout-land/fragment_sh_search_enquiry_0) with the views and variables of FragmentShSearchEnquiryBinding.
 */
public class FragmentShSearchEnquiryLandBinding extends FragmentShSearchEnquiryBinding {
    public FragmentShSearchEnquiryLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
