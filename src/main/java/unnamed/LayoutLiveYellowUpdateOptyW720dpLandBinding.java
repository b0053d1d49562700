package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of layout_live_yellow_update_opty (layout-w720dp-land/layout_live_yellow_update_opty_0) with the views and variables of LayoutLiveYellowUpdateOptyBinding.
 */
public class LayoutLiveYellowUpdateOptyW720dpLandBinding extends LayoutLiveYellowUpdateOptyBinding {
    public LayoutLiveYellowUpdateOptyW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
