/*
 * Binding for activity_create_account. mapBindings fills three slots, with the coordinator root at
 * 0 and, following sViewsWithIds, the toolbar at 1 and the container at 2. The constructor casts
 * them and hands them to ToolbarLayoutBinding in the order root, container, toolbar. A
 * ToolbarModel passed under variable id 7 is kept in viewModel. As with the root-only bindings,
 * executeBindings evaluates nothing and only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

/**
 * Binds activity_create_account (layout/activity_create_account_0): its coordinator root, toolbar and
 * fragment container, and CreateAccountActivity's view model.
 */
public class ActivityCreateAccountBinding extends ToolbarLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    public ToolbarModel viewModel;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // These values are the slots in the bindings array; changing one here without the matching
        // index in the constructor puts a view into the wrong field.
        sViewsWithIds.put(R.id.toolbarCreateAccount, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public ActivityCreateAccountBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public ActivityCreateAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is root, container, toolbar, not slot order; swapping the indices
        // would cast the toolbar as a FrameLayout and throw.
        super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (FrameLayout) bindings[2],
                (CenteredToolbar) bindings[1]);
        // Every flag starts set; invalidateAll then narrows them to 1 and requests the first
        // rebind.
        this.mDirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 7: the id CreateAccountActivity.getBindingVariable names for its view model.
        if (7 != variableId) {
            // Returning false tells the caller this layout has no variable with that id.
            return false;
        }
        // The cast throws ClassCastException if anything other than a ToolbarModel is passed under
        // id 7.
        this.viewModel = (ToolbarModel) variable;
        return true;
    }

    @Override
    public void executeBindings() {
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
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so a field change never triggers a
        // rebind.
        return false;
    }
}
