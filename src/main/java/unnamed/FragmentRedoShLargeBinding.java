package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_redo_sh (layout-large/fragment_redo_sh_0) with the views and variables of PendingRequestsBinding2.
 */
public class FragmentRedoShLargeBinding extends PendingRequestsBinding2 {
    public FragmentRedoShLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
