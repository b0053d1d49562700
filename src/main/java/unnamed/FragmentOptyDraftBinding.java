package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of fragment_opty_draft (layout/fragment_opty_draft_0) with the views and variables of OptyDraftBindingImpl.
 */
public class FragmentOptyDraftBinding extends OptyDraftBindingImpl {
    public FragmentOptyDraftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
