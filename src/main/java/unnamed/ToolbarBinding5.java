/*
 * Data binding for a coordinator layout holding a CenteredToolbar and a FrameLayout container.
 * mapBindings builds a 3-slot array: the root coordinator fills slot 0, and the toolbar and
 * container are found by id into slots 1 and 2. A ContactInteractor can be stored as the toolbar
 * model. Storing it changes no dirty bit and requests no rebind, and executeBindings only clears
 * the flags, so no view in this class reads the model.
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

public class ToolbarBinding5 extends BaseCoordinatorBinding {
    public ContactInteractor toolbarViewModel;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the tagged root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar11, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public long mDirtyFlags;
    public ToolbarBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ToolbarBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass constructor: root coordinator, then container, then
        // toolbar.
        super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0],
                (FrameLayout) bindings[2]
                , (CenteredToolbar) bindings[1]);
        this.mDirtyFlags = -1;
        // Clears the root's layout binding tag after mapping so the view does not keep it;
        // setRootTag then links the root view to this binding.
        coordinatorLayout.setTag((null));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 27 is accepted; any other id returns false to tell the caller it was
        // not applied.
        if (27 == variableId) {
            setToolbarViewModel((ContactInteractor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setToolbarViewModel(ContactInteractor ToolbarViewModel) {
        this.toolbarViewModel = ToolbarViewModel;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a binding pass only zeroes the flags under the
        // lock.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 and requests a rebind; hasPendingBindings stays true until
            // executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
