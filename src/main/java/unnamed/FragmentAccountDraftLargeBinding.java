package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_account_draft (layout-large/fragment_account_draft_0) with the views and variables of AccountDraftBinding.
 */
public class FragmentAccountDraftLargeBinding extends AccountDraftBinding {
    public FragmentAccountDraftLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
