package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the land variant of fragment_inprogress_sh (layout-land/fragment_inprogress_sh_0) with the views and variables of PendingRequestsBinding.
 */
public class FragmentInprogressShLandBinding extends PendingRequestsBinding {
    public FragmentInprogressShLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
