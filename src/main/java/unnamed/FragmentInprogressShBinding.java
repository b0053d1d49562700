package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of fragment_inprogress_sh (layout/fragment_inprogress_sh_0) with the views and variables of PendingRequestsBinding.
 */
public class FragmentInprogressShBinding extends PendingRequestsBinding {
    public FragmentInprogressShBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
