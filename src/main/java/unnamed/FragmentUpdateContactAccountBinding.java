package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of fragment_update_contact_account (layout/fragment_update_contact_account_0) with the views and variables of AccountSearchBinding4.
 */
public class FragmentUpdateContactAccountBinding extends AccountSearchBinding4 {
    public FragmentUpdateContactAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
