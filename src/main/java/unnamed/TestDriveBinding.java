/*
 * Concrete data binding for a test-drive layout that maps 29 view slots into
 * TestDriveLayoutBinding and tracks pending work in dirtyFlags, guarded by this object's lock. Its
 * only binding attaches clickListener to actionButton when executeBindings sees bit 2; the
 * listener is given this binding as its ItemClickCallback, and onItemClick calls notifyViewRefresh
 * on the bound ActivityPresenter2 when one is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.peldera.pvleadmanagement.R;

public class TestDriveBinding extends TestDriveLayoutBinding implements ClickPositionListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids without expressions to slots 2 through 28; slots 0 and 1, the root and
     * actionButton, are not listed here.
     */
    public static final SparseIntArray viewsWithIds;
    public final View.OnClickListener clickListener;
    /**
     * Bit 1 marks a new viewModel and bit 2 a full invalidation; only bit 2 changes views.
     */
    public long dirtyFlags;

    public TestDriveBinding(DataBindingComponent bindingComponent, View root) {
        // 29 is the slot count, covering indexes 0 through 28.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includes, viewsWithIds));
    }

    public TestDriveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot in the order the parent constructor expects; two positions get null, so
        // those parent fields stay null.
        super(bindingComponent, root, 0, (View) bindings[7], (TextView) bindings[5], (ChipGroup) bindings[14], (TextView) bindings[13], (ConstraintLayout) bindings[0], (EditText) bindings[20], (TextView) bindings[8], (EditText) bindings[9], (View) bindings[10], (TextView) bindings[19], (ImageView) bindings[18], (LinearLayout) bindings[28], (LinearLayout) bindings[15], (TextView) bindings[11], (TextView) bindings[25], (EditText) bindings[26], (View) bindings[27], (RecyclerView) bindings[12], (EditText) bindings[6], null, (Button) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[16], (TextView) bindings[17], null, (EditText) bindings[24], (TextView) bindings[21], (TextView) bindings[22], (View) bindings[23], (TextView) bindings[4]);
        this.dirtyFlags = -1;
        // Clears the tags of the root and actionButton, then setRootTag ties the root to this
        // binding.
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Created once with this binding as callback and 1 as its second argument; full rebinds
        // reattach this same instance.
        this.clickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags under the lock so bits set during the update wait for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after construction -1 becomes 2, so 2 & 2 attaches the listener; after only
        // setViewModel the flags are 1, and 1 & 2 is 0.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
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
        // Any id but 64 returns false, telling the caller the variable was not taken.
        if (64 != variableId) {
            return false;
        }
        setViewModel((ActivityPresenter2) variable);
        return true;
    }

    public void setViewModel(ActivityPresenter2 x) {
        this.viewModel = x;
        synchronized (this) {
            // Records bit 1 and announces property 64, though executeBindings acts only on bit 2.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        ActivityPresenter2 activityPresenter2 = this.viewModel;
        // A null viewModel makes the click a no-op.
        boolean z = true;
        if (activityPresenter2 == null) {
            z = false;
        }
        if (z) {
            activityPresenter2.notifyViewRefresh();
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.test_drive_activity_Progress, 2);
        sparseIntArray.put(R.id.tv_discrimlinair, 3);
        sparseIntArray.put(R.id.updateTextDriveHeading, 4);
        sparseIntArray.put(R.id.actualPlannedDateHeading, 5);
        sparseIntArray.put(R.id.schedule_date_time_test_drive, 6);
        sparseIntArray.put(R.id.act_plandate_viewLine, 7);
        sparseIntArray.put(R.id.doneDateHeading, 8);
        sparseIntArray.put(R.id.done_date_time_test_drive, 9);
        sparseIntArray.put(R.id.done_date_time_viewLine, 10);
        sparseIntArray.put(R.id.modelVarientHeading, 11);
        sparseIntArray.put(R.id.rvupdateActivitystatus, 12);
        sparseIntArray.put(R.id.chipGrp_header, 13);
        sparseIntArray.put(R.id.chipGroup, 14);
        sparseIntArray.put(R.id.ll_lead_score, 15);
        sparseIntArray.put(R.id.tv_lead_score, 16);
        sparseIntArray.put(R.id.tv_lead_score_val, 17);
        sparseIntArray.put(R.id.lead_score_icon, 18);
        sparseIntArray.put(R.id.followUpStatusHeading, 19);
        sparseIntArray.put(R.id.customer_feedback_test_drive, 20);
        sparseIntArray.put(R.id.up_td_slot_date_time, 21);
        sparseIntArray.put(R.id.up_txt_td_slot_date_time, 22);
        sparseIntArray.put(R.id.up_viewLinetd, 23);
        sparseIntArray.put(R.id.up_et_td_slot_date_time, 24);
        sparseIntArray.put(R.id.nextPlanDateHeading, 25);
        sparseIntArray.put(R.id.next_planned_date_time_test_drive, 26);
        sparseIntArray.put(R.id.nxt_plan_date_viewLine, 27);
        sparseIntArray.put(R.id.linBottom, 28);
    }
}
