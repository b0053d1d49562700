package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of fragment_account_draft (layout-w720dp-land/fragment_account_draft_0) with the views and variables of AccountDraftBinding.
 */
public class FragmentAccountDraftW720dpLandBinding extends AccountDraftBinding {
    public FragmentAccountDraftW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
