package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_contact_draft (layout-large/fragment_contact_draft_0) with the views and variables of DraftContactBinding.
 */
public class FragmentContactDraftLargeBinding extends DraftContactBinding {
    public FragmentContactDraftLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
