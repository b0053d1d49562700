package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of fragment_update_test_drive (layout-w720dp-land/fragment_update_test_drive_0) with the views and variables of TestDriveBinding.
 */
public class FragmentUpdateTestDriveW720dpLandBinding extends TestDriveBinding {
    public FragmentUpdateTestDriveW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
