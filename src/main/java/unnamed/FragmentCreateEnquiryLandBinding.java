package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the land variant of fragment_create_enquiry (layout-land/fragment_create_enquiry_0) with the views and variables of ContactDetailsBinding.
 */
public class FragmentCreateEnquiryLandBinding extends ContactDetailsBinding {
    public FragmentCreateEnquiryLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
