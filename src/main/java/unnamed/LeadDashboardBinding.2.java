package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binds the dashboard layout by mapping its views into the base binding and routing three layout
 * clicks to the view model. Binding only attaches click listeners. No view text or state is
 * written here.
 */
public class LeadDashboardBinding extends BaseDataBinding2 implements ClickPositionListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the objects array built by mapBindings. Slots 0 to 3
     * hold the root and the three tagged click layouts, so id slots start at 4.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout coordinatorLayout;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    // bit 1: view model changed, bit 2: click listeners still to be bound
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.mSwipeRefreshLayout, 4);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.nameCardView, 5);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.bookingGF, 6);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.progress_gf, 7);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.circularProgressBar3, 8);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.modelVarientHeading, 9);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.gfLinearLayout, 10);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtGfCount, 11);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtGfTotalCount, 12);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.bookingCL, 13);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.progress_booking, 14);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.circularProgressBar, 15);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.todaysActivityHeading, 16);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.bookingYfLinearLayout, 17);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtBookingCount, 18);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtBookingTotalCount, 19);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.retailCL, 20);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.progress_retail, 21);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.circularProgressBar2, 22);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.leadClassificationHeading, 23);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtRetailCount, 24);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtRetailTotalCount, 25);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.updateTextDriveHeading, 26);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.loginIdCardView, 27);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.liveMissedLinearLayout, 28);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txt_disclamer2, 29);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.progress_missed, 30);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.imgMissed, 31);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtMissed, 32);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtMissedCount, 33);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txt_disclamer, 34);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.progress_livegreen, 35);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.imgGreen, 36);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtGreen, 37);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtGreenCount, 38);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txt_disclamer_yellow, 39);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.progress_liveyellow, 40);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.imgYellow, 41);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtYellow, 42);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtYellowCount, 43);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.cardView, 44);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.progress_todays, 45);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtTodayFollow, 46);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.todaysProgressBar, 47);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.rec_edd_card, 48);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.imgRecEdd, 49);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtRecEdd, 50);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtAlertActivitiesTitle, 51);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.alert_activity_card, 52);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.ll_todays_pending, 53);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtMtdActivitiesTitle, 54);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtTodaysPendingVal, 55);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.progress_todays_pending, 56);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.ll_total_pending, 57);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtTotalActivititieTitle, 58);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtTotalPendingVal, 59);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.progress_total_pending, 60);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.alert_activity_card_second, 61);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.ll_mtd_created, 62);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtTodaysPendingTitle, 63);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtMtdActivitiesVal, 64);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.progress_mtd_created, 65);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.ll_total_created, 66);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtTotalPendingTitle, 67);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtTotalActivititieVal, 68);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.progress_total_alert, 69);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.guideline, 70);
    }

    public LeadDashboardBinding(DataBindingComponent bindingComponent, View root) {
        // 71 is the array size, covering slots 0 to 70. The highest slot in sViewsWithIds is 70.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }

    public LeadDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 0 is the count of observed fields, which is why onFieldChange never reports a
        // change. The cast order must follow the base constructor's parameters. Moving a view to
        // another slot means changing both sViewsWithIds and this list.
        super(bindingComponent, root, 0
                , (LinearLayout) objects[52], (LinearLayout) objects[61]
                , (ConstraintLayout) objects[13], (ConstraintLayout) objects[6]
                , (LinearLayout) objects[17], (CardView) objects[44]
                , (ProgressBar) objects[15], (ProgressBar) objects[22]
                , (ProgressBar) objects[8], (LinearLayout) objects[10]
                , (Guideline) objects[70], (ImageView) objects[36]
                , (ImageView) objects[31], (ImageView) objects[49]
                , (ImageView) objects[41], (TextView) objects[23]
                , (LinearLayout) objects[28], (LinearLayout) objects[62]
                , (LinearLayout) objects[53], (LinearLayout) objects[66]
                , (LinearLayout) objects[57], (CardView) objects[27]
                , (ConstraintLayout) objects[2], (ConstraintLayout) objects[1]
                , (ConstraintLayout) objects[3]
                , (SwipeRefreshLayout) objects[4], (TextView) objects[9]
                , (CardView) objects[5], (ProgressBar) objects[14]
                , (ProgressBar) objects[7], (ProgressBar) objects[35]
                , (ProgressBar) objects[40], (ProgressBar) objects[30]
                , (ProgressBar) objects[65], (ProgressBar) objects[21]
                , (ProgressBar) objects[45], (ProgressBar) objects[56]
                , (ProgressBar) objects[69], (ProgressBar) objects[60]
                , (CardView) objects[48], (ConstraintLayout) objects[20]
                , (TextView) objects[16], (ProgressBar) objects[47]
                , (TextView) objects[51], (TextView) objects[18]
                , (TextView) objects[19], (TextView) objects[34]
                , (TextView) objects[29], null
                , (TextView) objects[39], (TextView) objects[11]
                , (TextView) objects[12], (TextView) objects[37]
                , (TextView) objects[38], (TextView) objects[32]
                , (TextView) objects[33], (TextView) objects[54]
                , (TextView) objects[64], (TextView) objects[50]
                , (TextView) objects[24], (TextView) objects[25]
                , (TextView) objects[46], (TextView) objects[63]
                , (TextView) objects[55], (TextView) objects[58]
                , (TextView) objects[68], (TextView) objects[67]
                , (TextView) objects[59], (TextView) objects[42]
                , (TextView) objects[43], (TextView) objects[26]);
        // Clears the tags mapBindings used to find these views, so they are not taken for bound
        // views again.
        refreshViewLayout.setTag(null);
        showEmptyLayout.setTag(null);
        hideProgressLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) objects[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Listener numbers don't follow field names. mCallback1 is click 2 (refreshView),
        // mCallback2 is click 3 (hideProgress), and mCallback3 is click 1 (showEmpty).
        this.mCallback1 = new ClickPositionListener(this, 2);
        this.mCallback2 = new ClickPositionListener(this, 3);
        this.mCallback3 = new ClickPositionListener(this, 1);
        // Leaves only bit 2 set, so the first pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int filed) {
        // No observable fields are registered, so nothing here ever marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean x;
        // Only variable id 32 is accepted. Any other id returns false, so the caller knows the
        // variable is not handled by this binding.
        if (32 == variableId) {
            setViewModel((DashboardViewModel) obj);
            x = true;
        } else {
            x = false;
        }
        return x;
    }

    public void setViewModel(DashboardViewModel viewModel) {
        // The field is written before the dirty bit, so the pass scheduled by requestRebind sees
        // the new model. Views need no update because clicks read mViewModel at the moment they
        // happen.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int clickEvent, View view) {
        // Each case reads mViewModel once into a local, so a concurrent setViewModel(null) cannot
        // land between the check and the call. With no view model the click is ignored.
        switch (clickEvent) {
            case 1:
                DashboardViewModel viewModel = this.mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.showEmpty();
                }
                break;
            case 2:
                DashboardViewModel viewModel2 = this.mViewModel;
                boolean viewModelNotNull2 = viewModel2 != null;
                if (viewModelNotNull2) {
                    viewModel2.refreshView();
                }
                break;
            case 3:
                DashboardViewModel viewModel3 = this.mViewModel;
                boolean viewModelNotNull3 = viewModel3 != null;
                if (viewModelNotNull3) {
                    viewModel3.hideProgress();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the same lock the setters use. Bits set while binding
        // runs are kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2 is acted on. A view model change (bit 1) binds nothing.
        if ((dirtyFlags & 2L) != 0) {
            this.refreshViewLayout.setOnClickListener(this.mCallback1);
            this.showEmptyLayout.setOnClickListener(this.mCallback3);
            this.hideProgressLayout.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bit 1, which executeBindings does not
            // read.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since invalidateAll leaves
            // bit 2 set.
            return this.mDirtyFlags != 0;
        }
    }
}
