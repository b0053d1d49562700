package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of layout_live_yellow_update_opty (layout-large/layout_live_yellow_update_opty_0) with the views and variables of LayoutLiveYellowUpdateOptyBinding.
 */
public class LayoutLiveYellowUpdateOptyLargeBinding extends LayoutLiveYellowUpdateOptyBinding {
    public LayoutLiveYellowUpdateOptyLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
