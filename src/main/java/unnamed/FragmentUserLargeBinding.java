package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_user (layout-large/fragment_user_0) with the views and variables of FragmentUserBinding.
 */
public class FragmentUserLargeBinding extends FragmentUserBinding {
    public FragmentUserLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
