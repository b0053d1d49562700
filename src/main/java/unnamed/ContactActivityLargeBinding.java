package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of contact_activity (layout-large/contact_activity_0) with the views and variables of ToolbarBinding5.
 */
public class ContactActivityLargeBinding extends ToolbarBinding5 {
    public ContactActivityLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
