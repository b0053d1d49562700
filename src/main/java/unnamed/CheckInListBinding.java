/*
 * Data binding for a layout holding a RecyclerView, a TextView and a LinearLayout. The view array
 * built by mapBindings supplies these views to the base class. The dirty-flag methods only record
 * whether a rebind is pending, because executeBindings writes nothing to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;

public class CheckInListBinding extends CheckInListBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 of the bindings array come from these ids; slot 0 is the root view, read in
        // the three-argument constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noRecordTxt, 1);
        sViewsWithIds.put(R.id.optyListProgress, 2);
        sViewsWithIds.put(R.id.checkinlist, 3);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, and invalidateAll() in the constructor then overwrites it with 2.
     */
    public long mDirtyFlags = -1;

    public CheckInListBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public CheckInListBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base class takes the views in a different order than their slots: slot 3, then 1,
        // then 2.
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[3], (TextView) bindings[1], (LinearLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows this binding did not take the variable.
        if (25 != variableId) {
            return false;
        }
        setViewModel((CheckInHistoryViewModel) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock pairs with the locked read in hasPendingBindings, which then
        // returns false until invalidateAll sets the flags again.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    /**
     * Only stores the model: no dirty bit is set and no rebind is requested.
     */
    public void setViewModel(CheckInHistoryViewModel checkInListViewModel) {
        this.viewModel = checkInListViewModel;
    }
}
