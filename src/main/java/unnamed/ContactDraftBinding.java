/*
 * Data-binding class for a layout with a root ConstraintLayout, a RecyclerView and two TextViews,
 * accepting one view model variable. No binding expressions are evaluated, so executeBindings only
 * clears dirtyFlags. invalidateAll sets the flags and requests a rebind, and hasPendingBindings
 * reports whether that rebind has not run yet.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ContactDraftBinding extends ContactDraftBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit. The constructor's invalidateAll() call then narrows the value to 2.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout mboundView0;

    static {
        // Maps each view id to its slot in the bindings array: the heading id to 1, the list id to
        // 2 and the no-records id to 3; slot 0 is the root, so mapBindings is asked for 4 slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.saveAccountDraftDetailHeading, 1);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.frg_contact_draft_screen, 2);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.no_records_found, 3);
    }

    public ContactDraftBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ContactDraftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up is the local field count: no observable fields are watched, which is
        // also why onFieldChange always returns false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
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
        // Only variable id 11 is accepted and cast to ContactDraftViewModel; any other id returns
        // false so the caller knows it was not set.
        if (11 != variableId) {
            return false;
        }
        setViewModel((ContactDraftViewModel) variable);
        return true;
    }

    public void setViewModel(ContactDraftViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
