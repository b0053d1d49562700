/*
 * Binds a no-data screen layout: a toolbar, a frame container and a message text, whose ids take
 * slots 1 to 3 of the mapped array, with the root in slot 0. The second constructor casts those
 * slots and passes them to the parent. Construction marks the binding dirty and requests a rebind.
 * executeBindings only clears the flags, so the stored view model drives no view updates here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class NoDataBinding extends NoDataBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout mboundView0;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots here line up with the casts in the second constructor: 1 is the toolbar, 2 the
        // FrameLayout and 3 the TextView.
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.toolbar1, 1);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.container, 2);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtNoData, 3);
    }

    public NoDataBinding(DataBindingComponent dataBindingComponent, View view) {
        // The array length of 4 covers the root and the three ids in the table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public NoDataBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[2], (CenteredToolbar) objArr[1], (TextView) objArr[3]);
        // This start value is overwritten by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.mboundView0 = coordinatorLayout;
        coordinatorLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, Object obj) {
        // Variable id 42 is the only one handled. Other ids return false and leave the binding
        // unchanged.
        if (42 != i2) {
            return false;
        }
        setViewModel((EmptyDs) obj);
        return true;
    }

    public void setViewModel(EmptyDs emptyDs) {
        // Assigning the model does not touch mDirtyFlags and does not request a rebind.
        this.viewModel = emptyDs;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Flag value 2 keeps hasPendingBindings true until the next executeBindings sets the
            // flags back to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }
}
