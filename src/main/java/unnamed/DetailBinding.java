/*
 * Binds a layout whose root is a CoordinatorLayout to its toolbar, container frame and no-data
 * text, and holds an EmptyDs view model. The static table maps view ids to slots in the array that
 * mapBindings fills, and the constructors hand those slots to the base class. Dirty flags record
 * pending work: invalidateAll sets them and requests a rebind, and executeBindings clears them
 * without writing to any view.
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

public class DetailBinding extends DetailBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout mboundView0;

    static {
        // Slots in the bindings array: slot 0 is the root, and slots 1 to 3 hold these ids.
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.toolbar1, 1);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.container, 2);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtNoData, 3);
    }

    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 4 views: one for each id in the static table, plus the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (CenteredToolbar) bindings[1]
            , (TextView) bindings[3]
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the dirty flags nonzero, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * setViewModel(EmptyDs ViewModel)
     * @param ViewModel The value for ViewModel
     */
    public void setViewModel(EmptyDs ViewModel) {
        // Stores the model only; no dirty flag is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    /**
     * setVariable(int variableId, Object variable)
     * Sets a variable.
     * @param variableId The BR identifier of the variable in the layout.
     * @param variable The variable value.
     * @return Whether the variable was set in this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 42; any other id is reported as not set and changes nothing.
        if (42 == variableId) {
            setViewModel((EmptyDs) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
