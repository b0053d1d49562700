/*
 * Binds a layout made of a CoordinatorLayout root, a CenteredToolbar and a FrameLayout container,
 * and hands those views to the OptyFragmentHost base. setViewModel stores the ActivityState
 * without marking anything dirty, invalidateAll sets a dirty bit and requests a rebind, and
 * executeBindings only clears the flags. hasPendingBindings therefore reports true only between an
 * invalidate and the next executeBindings.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class ToolbarLayoutBinding3 extends OptyFragmentHost {
    public static final IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

    static {
        // There are no include tags, so mapBindings receives null here.
        INCLUDED_LAYOUTS = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.container, 2);
    }

    public ToolbarLayoutBinding3(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the toolbar and 2 the container, matching the casts in the
        // other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    public ToolbarLayoutBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[0]
                , (FrameLayout) bindings[2]
                , (CenteredToolbar) bindings[1]
        );
        // Every bit is set at first, and invalidateAll below narrows the flags to bit 1.
        this.mDirtyFlags = -1L;
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 15 is accepted; any other id returns false.
        if (15 == variableId) {
            setViewModel((ActivityState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ActivityState viewModel) {
        // Storing the model sets no dirty bit and requests no rebind.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are updated here; running the bindings only clears the dirty flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the whole binding invalid until the next executeBindings clears it.
            this.mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
