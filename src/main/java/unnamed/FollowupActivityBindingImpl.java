/*
 * Data-binding class for a follow-up form layout: it locates the layout's views, hands them to the
 * FormDataBinding superclass, and wires the submit button's click to the view model. The
 * constructor finds views through the id table, clears the binding tags, builds the click listener
 * and calls invalidateAll. That call marks a full rebind, so executeBindings later attaches the
 * listener. setViewModel only records the model and flags it; clicks read the current model at
 * click time and call its refreshView. mDirtyFlags, guarded by synchronized(this), is the state
 * shared between the setters and the binding pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FollowupActivityBindingImpl extends FormDataBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Null because the layout includes no other binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array (slots 2 to 36); slots 0 and 1, the root
     * ConstraintLayout and the Button, have no entry and are found by their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 0: view model changed; bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;


    /**
     * Single listener instance set on the submit button, built with this binding as its callback
     * and the number 1.
     */
    public final View.OnClickListener mCallback;

    static {
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.folloup_activity_Progress, 2);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.tv_discrimlinair, 3);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.updateTextDriveHeading, 4);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.actualPlannedDateHeading, 5);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.schedule_date_time, 6);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.viewLine, 7);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.doneDateHeading, 8);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.done_date_time, 9);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.viewLine1, 10);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.activityModeHeading, 11);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.rvActivityMode, 12);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.modelVarientHeading, 13);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.rvActivitystatus, 14);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.chipGrp_header, 15);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.chipGroup, 16);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.applicationHeading, 17);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.customer_feedback, 18);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.td_slot_date_time, 19);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txt_td_slot_date_time, 20);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.viewLinetd, 21);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.et_td_slot_date_time, 22);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.searchAccNumbNameHeading, 23);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.next_planned_date_time, 24);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.viewLine2, 25);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.purchaseDateHeading, 26);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.purchaseDateImp, 27);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.edtpurchased_date_update_followup, 28);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.ll_lead_score, 29);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.tv_lead_score, 30);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.tv_lead_score_val, 31);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.lead_score_icon, 32);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.leadClassificationHeading, 33);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.leadClassificationHeadingImp, 34);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.rvLeadClassificationLob_update, 35);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.linBottom, 36);
    }

    public FollowupActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 37 is the size of the bindings array: one slot for each index from 0 to 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot in the inflated layout, or construction
     * fails with ClassCastException.
     */
    public FollowupActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[17]
                , (com.google.android.material.chip.ChipGroup) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.EditText) bindings[18]
                , (android.widget.TextView) bindings[8]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[28]
                , (android.widget.EditText) bindings[22]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.TextView) bindings[13]
                , (android.widget.EditText) bindings[24]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[35]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[23]
                , (android.widget.Button) bindings[1]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[21]
        );
        // Removes the binding tags now that these two views are located.
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Must exist before the binding pass that invalidateAll schedules, since that pass sets it
        // on the button.
        mCallback = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 35 is the view-model variable id, the same one setViewModel announces; any other id is
        // rejected with false so the caller can tell it was not handled.
        if (35 == variableId) {
            setViewModel((unnamed.ActivityPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(unnamed.ActivityPresenter ViewModel) {
        // Because executeBindings ignores bit 0, the new model affects the screen only through
        // onItemClick, which reads this field at click time.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Copying to a local keeps the null check and the call on the same object if setViewModel
        // runs in between; with no model the click is ignored, and position and view are unused.
        unnamed.ActivityPresenter viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refreshView();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing under the same lock means a flag set during the pass is kept for
            // the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 1 triggers a bind here, set by invalidateAll() in the constructor; bit 0 changes nothing on
        // screen.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field holds before the
            // constructor calls invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending bit 0 and the initial all-ones value are
            // replaced by the full-rebind bit alone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }
}
