package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the land variant of activity_shcreateenquiry (layout-land/activity_shcreateenquiry_0) with the views and variables of ActivityShcreateenquiryBinding.
 */
public class ActivityShcreateenquiryLandBinding extends ActivityShcreateenquiryBinding {
    public ActivityShcreateenquiryLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
