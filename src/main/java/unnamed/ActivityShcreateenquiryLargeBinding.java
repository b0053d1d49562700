package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of activity_shcreateenquiry (layout-large/activity_shcreateenquiry_0) with the views and variables of ActivityShcreateenquiryBinding.
 */
public class ActivityShcreateenquiryLargeBinding extends ActivityShcreateenquiryBinding {
    public ActivityShcreateenquiryLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
