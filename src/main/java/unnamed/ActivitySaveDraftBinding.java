package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of activity_save_draft (layout/activity_save_draft_0) with the views and variables of SaveDraftBinding.
 */
public class ActivitySaveDraftBinding extends SaveDraftBinding {
    public ActivitySaveDraftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
