/*
 * Data-binding class for a layout whose only mapped view is the root ConstraintLayout; it holds
 * one QuotePresenter variable and evaluates no expressions, so a rebind just clears dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleDataBinding extends BaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set and becomes 2 once the constructor calls invalidateAll;
     * executeBindings sets it to 0, which makes hasPendingBindings return false.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout mboundView0;

    public SimpleDataBinding(DataBindingComponent bindingComponent, View root) {
        // With sViewsWithIds null and one slot requested, bindings holds only the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SimpleDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
        // Only variable id 37 is accepted; any other id returns false and leaves viewModel
        // unchanged.
        if (37 != variableId) {
            return false;
        }
        setViewModel((QuotePresenter) variable);
        return true;
    }

    public void setViewModel(QuotePresenter viewModel) {
        this.viewModel = viewModel;
    }
}
