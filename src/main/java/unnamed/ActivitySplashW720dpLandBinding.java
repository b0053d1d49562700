package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the w720dp-land variant of activity_splash (layout-w720dp-land/activity_splash_0) with the views and variables of VersionInfoBinding.
 */
public class ActivitySplashW720dpLandBinding extends VersionInfoBinding {
    public ActivitySplashW720dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
