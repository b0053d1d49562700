package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of activity_my_enquiry_sh (layout/activity_my_enquiry_sh_0) with the views and variables of AppBarRequestBinding.
 */
public class ActivityMyEnquiryShBinding extends AppBarRequestBinding {
    public ActivityMyEnquiryShBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
