/*
 * Data binding for a coordinator layout with a toolbar and a content frame. mapBindings builds a
 * three-slot view array whose entries go to the base class. The flag methods only track whether a
 * rebind is pending, because executeBindings writes nothing to the views and setViewModel only
 * stores the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class CoordinatorToolbarBinding2 extends CoordinatorToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 come from these ids; slot 0 is the root, passed to the base class as the
        // coordinator layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public long mDirtyFlags;

    public CoordinatorToolbarBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public CoordinatorToolbarBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base class takes the root first, then the frame from slot 2 and the toolbar from
        // slot 1.
        super(dataBindingComponent, view, 0, (CoordinatorLayout) bindings[0], (FrameLayout) bindings[2], (CenteredToolbar) bindings[1]);
        // All bits are set until invalidateAll() overwrites them with 2.
        this.mDirtyFlags = -1L;
        this.coordinatorLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows the variable was not taken.
        if (65 != variableId) {
            return false;
        }
        setViewModel((ContainerViewModel) variable);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Stores the model without setting a dirty bit or requesting a rebind.
     */
    public void setViewModel(ContainerViewModel containerViewModel) { this.viewModel = containerViewModel; }
}
