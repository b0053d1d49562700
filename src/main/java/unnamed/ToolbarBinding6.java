/*
 * Binds a layout of a root CoordinatorLayout holding a toolbar and a container FrameLayout. It has
 * no binding expressions, so executeBindings only clears the dirty flags, and setViewModel only
 * stores its value. The constructor ends with invalidateAll, which schedules the first pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class ToolbarBinding6 extends CoordinatorToolbarBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar to slot 1 and the container to slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.toolbar, 1);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.container, 2);
    }

    public long mDirtyFlags;

    public ToolbarBinding6(DataBindingComponent dataBindingComponent, View view) {
        // 3 slots: root at 0, toolbar at 1, container at 2.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public ToolbarBinding6(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments are root, container, toolbar, following the base binding's parameter order
        // rather than slot order.
        super(dataBindingComponent, view, 0, (CoordinatorLayout) objArr[0], (FrameLayout) objArr[2], (CenteredToolbar) objArr[1]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        // 4 is the only variable id accepted; other ids return false.
        if (4 == i) {
            setViewModel((ActivityDelegate) obj);
        } else {
            z = false;
        }
        return z;
    }

    public void setViewModel(ActivityDelegate activityDelegate) {
        // Stores the reference only; no dirty bit or rebind, because nothing in the layout reads
        // the view model.
        this.viewModel = activityDelegate;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole binding pass, after which hasPendingBindings reports
        // false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
