/*
 * Binds a layout made of a CoordinatorLayout holding a CenteredToolbar and a FrameLayout
 * container. It observes nothing and binds no expressions: executeBindings() only clears the dirty
 * mask, and setVariable() stores the view model without requesting a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class CoordinatorContainerBinding extends ToolbarLayoutBinding {
    public ContainerViewModel viewModel;

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slots 1 and 2 are found by id; slot 0, the root, is found by its tag, which the
        // constructor then clears.
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.toolbar, 1);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.container, 2);
    }

    public CoordinatorContainerBinding(DataBindingComponent component, View root) {
        // 3 slots: the root coordinator, the toolbar and the container.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, viewsWithIds));
    }

    public CoordinatorContainerBinding(DataBindingComponent component, View rootView, Object[] objects) {
        // No local fields are registered, so onFieldChange() never has a change to handle.
        super(component, rootView, 0, (CoordinatorLayout) objects[0], (FrameLayout) objects[2], (CenteredToolbar) objects[1]);

        this.dirtyFlags = -1L;
        this.coordinatorLayout.setTag(null);

        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int targetId, Object targetValue, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 65 is accepted; any other id returns false so the caller knows the
        // variable does not belong to this binding.
        if (65 == variableId) {
            this.setViewModel((ContainerViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(ContainerViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
