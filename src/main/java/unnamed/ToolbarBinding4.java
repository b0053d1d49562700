/*
 * Data binding for a toolbar layout: a CoordinatorLayout root, a CenteredToolbar and a FrameLayout
 * container. It stores a TdFeedbackPresenter but binds nothing from it, so executeBindings only
 * clears the dirty flags. The two-argument constructor maps 3 slots with mapBindings. The other
 * passes the views to ToolbarLayoutBinding, clears the root tag and calls invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class ToolbarBinding4 extends ToolbarLayoutBinding  {
    public TdFeedbackPresenter viewModel;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar takes slot 1 and the container slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.toolbar, 1); // com.peldera.pvleadmanagement.customeview.CenteredToolbar
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.container, 2); // android.widget.FrameLayout
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 marks a full rebind; the next executeBindings resets it to 0.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 65 is this binding's variable id for viewModel. Any other id returns false.
        if (65 == variableId) {
            setViewModel((TdFeedbackPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TdFeedbackPresenter viewModel) {
        // No dirty flag is set and no rebind requested, since no view reads the presenter.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public ToolbarBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ToolbarBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order (root, container, toolbar), not the slot order
        // 0, 2, 1.
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (CenteredToolbar) bindings[1]
            );
        // coordinatorLayout is the superclass field holding slot 0; its tag is cleared now that
        // the view is held.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Set to -1 just after the superclass constructor returns, then replaced by 2 when the
     * constructor body calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
}
