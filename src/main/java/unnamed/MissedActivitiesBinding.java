/*
 * Data-binding class for a missed-activities screen with a recycler view and a no-records text
 * view under a root ConstraintLayout. A static id table puts those two views in slots 1 and 2, and
 * the constructor passes them to the base class. A MissedActivitiesViewModel can be set under
 * variable id 1. No expressions are bound, so executeBindings only clears the flags that
 * invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class MissedActivitiesBinding extends BaseMissedBinding  {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the bindings indices the constructor reads: the recycler view at
        // 1 and the text view at 2.
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.rvActivities_missed, 1);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.missed_norecords, 2);
    }
    public final ConstraintLayout mboundView0;

    public MissedActivitiesBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MissedActivitiesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the text view first, then the recycler view, which is the
        // reverse of their slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting just 0x2 makes hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((MissedActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MissedActivitiesViewModel ViewModel) {
        // Stored without marking anything dirty or requesting a rebind, since executeBindings
        // never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, then is narrowed to 0x2 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
