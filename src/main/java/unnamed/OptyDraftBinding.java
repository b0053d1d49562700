/*
 * Data binding for the opportunity draft layout with four views. Slot 0 is the root
 * ConstraintLayout, and the heading, list and no-records text come from id slots 1 to 3, in that
 * order of ids. setVariable accepts only id 12 and stores the OptyDraftModel. executeBindings just
 * clears the dirty flags, so no view is updated from the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;

public class OptyDraftBinding extends ViewDataBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.saveAccountDraftDetailHeading, 1);
        idToIndex.put(R.id.frg_opty_draft_screen, 2);
        idToIndex.put(R.id.no_records_found_opty, 3);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout root;
    public OptyDraftBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: slot 0 for the root plus ids mapped to 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, idToIndex));
    }

    public OptyDraftBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (RecyclerView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]
        );

        // The root is held in its own field because the superclass receives only the other three
        // views.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 12 returns false, meaning this layout has no such variable.
        if (12 == variableId) {
            setViewState((OptyDraftModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit or requesting a rebind.
     */
    public void setViewState(OptyDraftModel viewState) {
        this.viewState = viewState;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
