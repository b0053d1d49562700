/*
 * Data binding for an opportunity draft layout: the constructor maps the root view into four
 * slots, passes three of them to the parent and tags the root. A dirty-flag field, guarded by
 * synchronizing on this, tracks pending bindings; invalidateAll marks it dirty and requests a
 * rebind, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class OptyDraftBindingImpl extends ViewDataBindingBase {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout view ids to slot indices in the bindings array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.saveAccountDraftDetailHeading, 1);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.frg_opty_draft_screen, 2);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.no_records_found_opty, 3);
    }
    // views
    public final ConstraintLayout rootLayout;
    // runtime
    public long dirtyFlags = -1L;
    public OptyDraftBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 is the root layout, and 1 to 3 hold the views keyed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }
    public OptyDraftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means work is pending; only
            // executeBindings resets it to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is recognised; its value is cast to OptyDraftModel, and any other id
        // returns false.
        if (12 == variableId) {
            setViewModel((OptyDraftModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(OptyDraftModel ViewModel) {
        this.mViewModel = ViewModel;
    }

}
