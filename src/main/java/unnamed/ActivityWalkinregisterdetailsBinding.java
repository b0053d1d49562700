package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of activity_walkinregisterdetails (layout/activity_walkinregisterdetails_0) with the views and variables of WalkDetailBinding.
 */
public class ActivityWalkinregisterdetailsBinding extends WalkDetailBinding {
    public ActivityWalkinregisterdetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
