/*
 * Abstract data-binding base that stores the three TextViews of the version-info layout, as passed
 * in by a subclass constructor. It also holds the SplashPresenter variable that the layout binds
 * to.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Views and variables of the layout that VersionInfoBinding binds. */
public abstract class VersionInfoBindingBase extends ViewDataBinding {
    public final TextView myLeadsIcon;
    public final TextView passengerVehicleTxt;
    public final TextView txtVer;
    /**
     * Public and mutable, and null until assigned; nothing in this class sets it.
     */
    public SplashPresenter viewModel;

    public VersionInfoBindingBase(Object bindingComponent, View root, int localFieldCount, TextView myLeadsIcon, TextView passengerVehicleTxt, TextView txtVer) {
        super(bindingComponent, root, localFieldCount);
        this.myLeadsIcon = myLeadsIcon;
        this.passengerVehicleTxt = passengerVehicleTxt;
        this.txtVer = txtVer;
    }
}
