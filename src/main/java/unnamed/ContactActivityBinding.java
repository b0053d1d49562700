package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of contact_activity (layout/contact_activity_0) with the views and variables of ToolbarBinding5.
 */
public class ContactActivityBinding extends ToolbarBinding5 {
    public ContactActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
