package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_update_contact_account (layout-large/fragment_update_contact_account_0) with the views and variables of AccountSearchBinding4.
 */
public class FragmentUpdateContactAccountLargeBinding extends AccountSearchBinding4 {
    public FragmentUpdateContactAccountLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
