/*
 * Concrete binding for a redo screen with a toolbar, tabs, four redo buttons, an empty-records
 * text, a list, progress views and a container. A static table gives thirteen view ids the slots 1
 * to 13 of a 14-slot array. Slot 0 is the LinearLayout root, which this class keeps as rootView.
 * The constructor passes the other slots to the base class. The one accepted variable is the
 * ToolbarViewModel. executeBindings updates no views and only clears dirtyFlags under the instance
 * lock shared with hasPendingBindings and invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class RedoBinding extends RedoBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is the slot index the constructor casts back out, so editing this table requires
     * matching the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final LinearLayout rootView;

    static {
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.toolbar, 1);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.cl_main, 2);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.redoMain, 3);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.tabLayout, 4);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.btnRedoOpty, 5);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.btnRedoActivity, 6);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.btnRedoContact, 7);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.btnRedoAccount, 8);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.noRecordTxt, 9);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.rvRedo, 10);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.progressBar2, 11);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.progress, 12);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.container, 13);
    }

    @Override
    public void executeBindings() {
        // The same lock as hasPendingBindings and invalidateAll keeps the flag consistent across
        // threads.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 56 is recognised; other ids return false so the caller can tell the variable is
        // not part of this layout.
        if (56 == variableId) {
            setViewModel((ToolbarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ToolbarViewModel ViewModel) {
        // Stores the model without marking dirtyFlags or requesting a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }

    public RedoBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots are the thirteen mapped ids plus index 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public RedoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order. For example, btnRedoAccount at
        // slot 8 comes first and toolbar at slot 1 comes last, so each index must match its slot
        // in the table.
        super(bindingComponent, root, 0, (Button) bindings[8], (Button) bindings[6], (Button) bindings[7], (Button) bindings[5], (ConstraintLayout) bindings[2], (FrameLayout) bindings[13], (TextView) bindings[9], (LinearLayout) bindings[12], (ProgressBar) bindings[11], (LinearLayout) bindings[3], (RecyclerView) bindings[10], (LinearLayout) bindings[4], (CenteredToolbar) bindings[1]);
        // Starts with every bit set, and invalidateAll then overwrites it with 2 before queueing a
        // rebind.
        this.dirtyFlags = -1L;
        this.rootView = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
