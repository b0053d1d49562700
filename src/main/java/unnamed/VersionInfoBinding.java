/*
 * Data binding for a layout with three text views under a ConstraintLayout root. mapBindings
 * builds a four-slot view array and hands the text views to the base class. The flag methods only
 * record whether a rebind is pending, because executeBindings writes nothing to the views and
 * setViewModel only stores the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;

public class VersionInfoBinding extends VersionInfoBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 come from these ids; slot 0 is the root, read in the three-argument
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtVer, 1);
        sViewsWithIds.put(R.id.myLeadsIcon, 2);
        sViewsWithIds.put(R.id.passengerVehicleTxt, 3);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;

    public VersionInfoBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public VersionInfoBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base class takes the views in slot order 2, 3, 1, so the view mapped to slot 1 is
        // its third text view.
        super(dataBindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        // All bits are set until invalidateAll() overwrites them with 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows the variable was not taken.
        if (65 != variableId) {
            return false;
        }
        setViewModel((SplashPresenter) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock makes hasPendingBindings return false until invalidateAll runs
        // again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces whatever bits were set, including the -1 from the constructor, with 2, so a
            // rebind stays pending until executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Only stores the model; no dirty bit is set and no rebind is requested.
     */
    public void setViewModel(SplashPresenter versionInfoViewModel) {
        this.viewModel = versionInfoViewModel;
    }
}
