package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large variant of activity_splash (layout-large/activity_splash_0) with the views and variables of VersionInfoBinding.
 */
public class ActivitySplashLargeBinding extends VersionInfoBinding {
    public ActivitySplashLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
