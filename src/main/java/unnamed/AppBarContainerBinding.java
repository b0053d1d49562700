/*
 * Binds a CoordinatorLayout root holding an AppBarLayout, a CenteredToolbar and a FrameLayout
 * container. It passes the last three to the base class and keeps the root in rootLayout.
 * EnquiryViewModel is its one variable, but the model is only stored: executeBindings clears the
 * dirty flags and updates no view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class AppBarContainerBinding extends BaseAppBarContainerBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots filled by mapBindings: 0 is the root, then app_bar 1, toolbar 2 and container 3,
     * matching the casts in the second constructor and the array size 4.
     */
    public static final SparseIntArray viewIdsToIndexes = new SparseIntArray();
    public long dirtyFlags = -1;
    public final CoordinatorLayout rootLayout;

    static {
        viewIdsToIndexes.put(com.peldera.pvleadmanagement.R.id.app_bar, 1);
        viewIdsToIndexes.put(com.peldera.pvleadmanagement.R.id.toolbar, 2);
        viewIdsToIndexes.put(com.peldera.pvleadmanagement.R.id.container, 3);
    }

    public AppBarContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdsToIndexes));
    }

    public AppBarContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (FrameLayout) bindings[3], (CenteredToolbar) bindings[2]);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout = coordinatorLayout;
        // mapBindings has already read the root's layout tag, so it is cleared here, and
        // setRootTag then links this binding to the root view.
        coordinatorLayout.setTag(null);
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
        // Only the flag value 2 is set before the rebind, and executeBindings resets it without
        // touching any view.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (16 != variableId) {
            return false;
        }
        setViewModel((EnquiryViewModel) variable);
        return true;
    }

    public void setViewModel(EnquiryViewModel viewModel) {
        // No dirty bit is set and no rebind is requested, so a new model changes nothing shown.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
