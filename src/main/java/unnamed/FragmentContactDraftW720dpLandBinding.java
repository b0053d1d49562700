package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of fragment_contact_draft (layout-w720dp-land/fragment_contact_draft_0) with the views and variables of DraftContactBinding.
 */
public class FragmentContactDraftW720dpLandBinding extends DraftContactBinding {
    public FragmentContactDraftW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
