/*
 * Binds a layout whose CoordinatorLayout root holds a CenteredToolbar and a FrameLayout container,
 * and hands all three views to the base class. It accepts a FilterViewModel through setVariable,
 * but executeBindings only clears the dirty flags, so the model never reaches a view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class ActionBarContainerBinding extends BaseToolbarCoordinatorBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * mapBindings fills slot 0 with the root, slot 1 with the toolbar and slot 2 with the
     * container, which is why the constructor passes 3 and casts in that order.
     */
    public static final SparseIntArray viewIdsToIndexes = new SparseIntArray();
    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll lowers it to 2.
     */
    public long dirtyFlags = -1;

    static {
        viewIdsToIndexes.put(com.peldera.pvleadmanagement.R.id.toolbar, 1);
        viewIdsToIndexes.put(com.peldera.pvleadmanagement.R.id.container, 2);
    }

    public ActionBarContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdsToIndexes));
    }

    public ActionBarContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (FrameLayout) bindings[2], (CenteredToolbar) bindings[1]);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 55 returns false, telling the caller this layout declares no such
        // variable.
        if (55 != variableId) {
            return false;
        }
        setViewModel((FilterViewModel) variable);
        return true;
    }

    /**
     * Only stores the model: no dirty bit is set and no rebind is requested, so nothing shown
     * changes.
     */
    public void setViewModel(FilterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
