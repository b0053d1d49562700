package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the default variant of fragment_update_test_drive (layout/fragment_update_test_drive_0) with the views and variables of TestDriveBinding.
 */
public class FragmentUpdateTestDriveBinding extends TestDriveBinding {
    public FragmentUpdateTestDriveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
