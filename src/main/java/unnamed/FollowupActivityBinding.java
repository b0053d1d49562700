/*
 * Data-binding class for the follow-up activity layout. The two-argument constructor maps 37 view
 * slots out of the root, using sViewsWithIds for slots 2 to 36, and hands them to FormDataBinding
 * in a fixed order. A long of dirty flags, guarded by synchronizing on this, records pending work:
 * setViewModel sets bit 1, invalidateAll sets the flags to 2, and executeBindings takes and clears
 * them, attaching the click listener to the submit button when bit 2 is set. A submit-button click
 * goes through ClickPositionListener to onItemClick, which asks the view model to refresh.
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

/**
 * Implements ItemClickCallback so the ClickPositionListener built in the constructor can call back
 * into onItemClick.
 */
public class FollowupActivityBinding extends FormDataBinding implements ClickPositionListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array from mapBindings; it is filled once in the static
     * block below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener mClickListener;
    /**
     * Starts as all bits set. The constructor's invalidateAll() then replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Marks bit 1 dirty and requests a rebind. executeBindings tests only bit 2, so setting the
     * model alone does not re-attach the listener.
     */
    public void setViewModel(ActivityPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 35 is handled; any other id returns false, so the caller knows this
        // binding does not own it.
        if (35 == variableId) {
            setViewModel((ActivityPresenter) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it in, so any bit 1 set earlier is dropped.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        ActivityPresenter viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            viewModel.refreshView();
        }
    }

    public FollowupActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 37 is the slot count, covering index 0 through 36, the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    /**
     * Each parent index matches a slot from the static table. For example, R.id.chipGroup is put
     * at 16, and parent[16] is cast to ChipGroup. Slots 0 and 1 are not in the table.
     */
    public FollowupActivityBinding(DataBindingComponent bindingComponent, View root, Object[] parent) {
        super(bindingComponent, root, 0,
                (TextView) parent[11],
                (TextView) parent[5],
                (TextView) parent[17],
                (ChipGroup) parent[16],
                (TextView) parent[15],
                (ConstraintLayout) parent[0],
                (EditText) parent[18],
                (TextView) parent[8],
                (EditText) parent[9],
                (EditText) parent[28],
                (EditText) parent[22],
                (LinearLayout) parent[2],
                (TextView) parent[33],
                (TextView) parent[34],
                (ImageView) parent[32],
                (LinearLayout) parent[36],
                (LinearLayout) parent[29],
                (TextView) parent[13],
                (EditText) parent[24],
                (TextView) parent[26],
                (TextView) parent[27],
                (RecyclerView) parent[12],
                (RecyclerView) parent[14],
                (RecyclerView) parent[35],
                (EditText) parent[6],
                (TextView) parent[23],
                (Button) parent[1],
                (TextView) parent[19],
                (TextView) parent[3],
                (TextView) parent[30],
                (TextView) parent[31],
                (TextView) parent[20],
                (TextView) parent[4],
                (View) parent[7],
                (View) parent[10],
                (View) parent[25],
                (View) parent[21]);
        // These two views are not in sViewsWithIds; their tags are cleared once the views have
        // been mapped.
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll() so the pending bit 2 finds the listener already set.
        this.mClickListener = new ClickPositionListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and reset inside the lock, so a change made while bindings run is
            // kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            // View.OnClickListener
            this.submitButton.setOnClickListener(this.mClickListener);
        }
    }

    static {
        // Each put links a layout id to the parent slot the constructor casts it from; the 35
        // entries fill slots 2 through 36.
        sViewsWithIds.put(R.id.folloup_activity_Progress, 2);

        sViewsWithIds.put(R.id.tv_discrimlinair, 3);

        sViewsWithIds.put(R.id.updateTextDriveHeading, 4);

        sViewsWithIds.put(R.id.actualPlannedDateHeading, 5);

        sViewsWithIds.put(R.id.schedule_date_time, 6);

        sViewsWithIds.put(R.id.viewLine, 7);

        sViewsWithIds.put(R.id.doneDateHeading, 8);

        sViewsWithIds.put(R.id.done_date_time, 9);

        sViewsWithIds.put(R.id.viewLine1, 10);

        sViewsWithIds.put(R.id.activityModeHeading, 11);

        sViewsWithIds.put(R.id.rvActivityMode, 12);

        sViewsWithIds.put(R.id.modelVarientHeading, 13);

        sViewsWithIds.put(R.id.rvActivitystatus, 14);

        sViewsWithIds.put(R.id.chipGrp_header, 15);

        sViewsWithIds.put(R.id.chipGroup, 16);

        sViewsWithIds.put(R.id.applicationHeading, 17);

        sViewsWithIds.put(R.id.customer_feedback, 18);

        sViewsWithIds.put(R.id.td_slot_date_time, 19);

        sViewsWithIds.put(R.id.txt_td_slot_date_time, 20);

        sViewsWithIds.put(R.id.viewLinetd, 21);

        sViewsWithIds.put(R.id.et_td_slot_date_time, 22);

        sViewsWithIds.put(R.id.searchAccNumbNameHeading, 23);

        sViewsWithIds.put(R.id.next_planned_date_time, 24);

        sViewsWithIds.put(R.id.viewLine2, 25);

        sViewsWithIds.put(R.id.purchaseDateHeading, 26);

        sViewsWithIds.put(R.id.purchaseDateImp, 27);

        sViewsWithIds.put(R.id.edtpurchased_date_update_followup, 28);

        sViewsWithIds.put(R.id.ll_lead_score, 29);

        sViewsWithIds.put(R.id.tv_lead_score, 30);

        sViewsWithIds.put(R.id.tv_lead_score_val, 31);

        sViewsWithIds.put(R.id.lead_score_icon, 32);

        sViewsWithIds.put(R.id.leadClassificationHeading, 33);

        sViewsWithIds.put(R.id.leadClassificationHeadingImp, 34);

        sViewsWithIds.put(R.id.rvLeadClassificationLob_update, 35);

        sViewsWithIds.put(R.id.linBottom, 36);

    }
}
