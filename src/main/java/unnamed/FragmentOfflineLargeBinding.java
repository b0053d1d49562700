package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of fragment_offline (layout-large/fragment_offline_0) with the views and variables of FragmentOfflineBinding.
 */
public class FragmentOfflineLargeBinding extends FragmentOfflineBinding {
    public FragmentOfflineLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
