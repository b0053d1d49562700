package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the land variant of fragment_redo_sh (layout-land/fragment_redo_sh_0) with the views and variables of PendingRequestsBinding2.
 */
public class FragmentRedoShLandBinding extends PendingRequestsBinding2 {
    public FragmentRedoShLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
