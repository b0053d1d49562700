package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of activity_walkinregisterdetails (layout-large/activity_walkinregisterdetails_0) with the views and variables of WalkDetailBinding.
 */
public class ActivityWalkinregisterdetailsLargeBinding extends WalkDetailBinding {
    public ActivityWalkinregisterdetailsLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
