/*
 * Binds the dashboard layout to a DashboardViewModel in the style of the androidx data binding
 * library. sViewsWithIds maps layout ids to slots in the array that mapBindings fills, and the
 * constructor passes those slots, cast to their widget types, to BaseDataBinding2. Three
 * ClickPositionListener instances, attached to gfCard, bookingCard and retailCard, carry positions
 * 2, 1 and 3 into onItemClick, which calls the view model. mDirtyFlags tracks pending work:
 * invalidateAll sets bit 0x2, setViewModel sets bit 0x1, and executeBindings clears both but
 * attaches the listeners only when 0x2 was set.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;

@SuppressWarnings("all")
public class LeadDashboardBinding extends BaseDataBinding2 implements ClickPositionListener.ItemClickCallback {
    /**
     * Read afresh on every tap, so a newly set model takes effect for clicks without the listeners
     * being reattached.
     */
    public DashboardViewModel viewModel;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number appears once; a new view entry would need an unused index and a slot
        // count larger than that index.
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.nameCardView, 5);
        sViewsWithIds.put(R.id.bookingGF, 6);
        sViewsWithIds.put(R.id.progress_gf, 7);
        sViewsWithIds.put(R.id.circularProgressBar3, 8);
        sViewsWithIds.put(R.id.modelVarientHeading, 9);
        sViewsWithIds.put(R.id.gfLinearLayout, 10);
        sViewsWithIds.put(R.id.txtGfCount, 11);
        sViewsWithIds.put(R.id.txtGfTotalCount, 12);
        sViewsWithIds.put(R.id.bookingCL, 13);
        sViewsWithIds.put(R.id.progress_booking, 14);
        sViewsWithIds.put(R.id.circularProgressBar, 15);
        sViewsWithIds.put(R.id.todaysActivityHeading, 16);
        sViewsWithIds.put(R.id.bookingYfLinearLayout, 17);
        sViewsWithIds.put(R.id.txtBookingCount, 18);
        sViewsWithIds.put(R.id.txtBookingTotalCount, 19);
        sViewsWithIds.put(R.id.retailCL, 20);
        sViewsWithIds.put(R.id.progress_retail, 21);
        sViewsWithIds.put(R.id.circularProgressBar2, 22);
        sViewsWithIds.put(R.id.leadClassificationHeading, 23);
        sViewsWithIds.put(R.id.txtRetailCount, 24);
        sViewsWithIds.put(R.id.txtRetailTotalCount, 25);
        sViewsWithIds.put(R.id.updateTextDriveHeading, 26);
        sViewsWithIds.put(R.id.loginIdCardView, 27);
        sViewsWithIds.put(R.id.liveMissedLinearLayout, 28);
        sViewsWithIds.put(R.id.txt_disclamerMissedACtivity, 29);
        sViewsWithIds.put(R.id.progress_missed, 30);
        sViewsWithIds.put(R.id.imgMissed, 31);
        sViewsWithIds.put(R.id.txtMissed, 32);
        sViewsWithIds.put(R.id.txtMissedCount, 33);
        sViewsWithIds.put(R.id.txt_disclamer, 34);
        sViewsWithIds.put(R.id.progress_livegreen, 35);
        sViewsWithIds.put(R.id.imgGreen, 36);
        sViewsWithIds.put(R.id.txtGreen, 37);
        sViewsWithIds.put(R.id.txtGreenCount, 38);
        sViewsWithIds.put(R.id.txt_disclamer_yellow, 39);
        sViewsWithIds.put(R.id.progress_liveyellow, 40);
        sViewsWithIds.put(R.id.imgYellow, 41);
        sViewsWithIds.put(R.id.txtYellow, 42);
        sViewsWithIds.put(R.id.txtYellowCount, 43);
        sViewsWithIds.put(R.id.cardView, 44);
        sViewsWithIds.put(R.id.progress_todays, 45);
        sViewsWithIds.put(R.id.txtTodayFollow, 46);
        sViewsWithIds.put(R.id.todaysProgressBar, 47);
        sViewsWithIds.put(R.id.rec_edd_card, 48);
        sViewsWithIds.put(R.id.imgRecEdd, 49);
        sViewsWithIds.put(R.id.txtRecEdd, 50);
        sViewsWithIds.put(R.id.txtAlertActivitiesTitle, 51);
        sViewsWithIds.put(R.id.alert_activity_card, 52);
        sViewsWithIds.put(R.id.ll_todays_pending, 53);
        sViewsWithIds.put(R.id.txtMtdActivitiesTitle, 54);
        sViewsWithIds.put(R.id.txtTodaysPendingVal, 55);
        sViewsWithIds.put(R.id.progress_todays_pending, 56);
        sViewsWithIds.put(R.id.ll_total_pending, 57);
        sViewsWithIds.put(R.id.txtTotalActivititieTitle, 58);
        sViewsWithIds.put(R.id.txtTotalPendingVal, 59);
        sViewsWithIds.put(R.id.progress_total_pending, 60);
        sViewsWithIds.put(R.id.alert_activity_card_second, 61);
        sViewsWithIds.put(R.id.ll_mtd_created, 62);
        sViewsWithIds.put(R.id.txtTodaysPendingTitle, 63);
        sViewsWithIds.put(R.id.txtMtdActivitiesVal, 64);
        sViewsWithIds.put(R.id.progress_mtd_created, 65);
        sViewsWithIds.put(R.id.ll_total_created, 66);
        sViewsWithIds.put(R.id.txtTotalPendingTitle, 67);
        sViewsWithIds.put(R.id.txtTotalActivititieVal, 68);
        sViewsWithIds.put(R.id.progress_total_alert, 69);
        sViewsWithIds.put(R.id.guideline, 70);
        sViewsWithIds.put(R.id.txt_disclamer2, 71);
    }

    /**
     * Taken from slot 0 of the bindings, the layout root.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Bit set guarded by synchronized(this), where 0x1 means viewModel changed and 0x2 means the
     * listeners must be attached. The starting value -1 marks everything dirty until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1;

    /**
     * Lets mapBindings find the views in root, then hands the filled array to the constructor
     * below.
     */
    @SuppressLint("RestrictedApi")
    public LeadDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 72 is the number of slots, one more than the highest index, 71, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 72,
                sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the widget type found at its slot, or it throws here. The argument
     * order decides which slot becomes which superclass field.
     */
    @SuppressLint("RestrictedApi")
    public LeadDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[52],
                (android.widget.LinearLayout) bindings[61], (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (android.widget.LinearLayout) bindings[17],
                (androidx.cardview.widget.CardView) bindings[44], (android.widget.ProgressBar) bindings[15],
                (android.widget.ProgressBar) bindings[22], (android.widget.ProgressBar) bindings[8],
                (android.widget.LinearLayout) bindings[10], (androidx.constraintlayout.widget.Guideline) bindings[70],
                (android.widget.ImageView) bindings[36], (android.widget.ImageView) bindings[31],
                (android.widget.ImageView) bindings[49], (android.widget.ImageView) bindings[41],
                (android.widget.TextView) bindings[23], (android.widget.LinearLayout) bindings[28],
                (android.widget.LinearLayout) bindings[62], (android.widget.LinearLayout) bindings[53],
                (android.widget.LinearLayout) bindings[66], (android.widget.LinearLayout) bindings[57],
                (androidx.cardview.widget.CardView) bindings[27], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4], (android.widget.TextView) bindings[9],
                (androidx.cardview.widget.CardView) bindings[5], (android.widget.ProgressBar) bindings[14],
                (android.widget.ProgressBar) bindings[7], (android.widget.ProgressBar) bindings[35],
                (android.widget.ProgressBar) bindings[40], (android.widget.ProgressBar) bindings[30],
                (android.widget.ProgressBar) bindings[65], (android.widget.ProgressBar) bindings[21],
                (android.widget.ProgressBar) bindings[45], (android.widget.ProgressBar) bindings[56],
                (android.widget.ProgressBar) bindings[69], (android.widget.ProgressBar) bindings[60],
                (androidx.cardview.widget.CardView) bindings[48], (androidx.constraintlayout.widget.ConstraintLayout) bindings[20],
                (android.widget.TextView) bindings[16], (android.widget.ProgressBar) bindings[47],
                (android.widget.TextView) bindings[51], (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[34], (android.widget.TextView) bindings[71], (android.widget.TextView) bindings[29],
                (android.widget.TextView) bindings[39], (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[37],
                (android.widget.TextView) bindings[38], (android.widget.TextView) bindings[32],
                (android.widget.TextView) bindings[33], (android.widget.TextView) bindings[54],
                (android.widget.TextView) bindings[64], (android.widget.TextView) bindings[50],
                (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[25],
                (android.widget.TextView) bindings[46], (android.widget.TextView) bindings[63],
                (android.widget.TextView) bindings[55], (android.widget.TextView) bindings[58],
                (android.widget.TextView) bindings[68], (android.widget.TextView) bindings[67],
                (android.widget.TextView) bindings[59], (android.widget.TextView) bindings[42],
                (android.widget.TextView) bindings[43], (android.widget.TextView) bindings[26]);
        // Clears the tags on the slot 0 to 3 views, which have no entry in sViewsWithIds;
        // setRootTag then links root to this binding.
        this.gfCard.setTag(null);
        this.bookingCard.setTag(null);
        this.retailCard.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickPositionListener(this, 2);
        // mCallback1 carries position 2, mCallback2 carries 1 and mCallback3 carries 3. Through
        // executeBindings, a gfCard tap reaches refreshView, a bookingCard tap reaches showEmpty,
        // and a retailCard tap reaches hideProgress.
        mCallback2 = new ClickPositionListener(this, 1);
        mCallback3 = new ClickPositionListener(this, 3);
        // Sets bit 0x2 and requests a rebind, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 32 is handled, and its value must be a DashboardViewModel or the cast
        // throws. Any other id returns false, telling the caller that nothing was applied.
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((DashboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DashboardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is cleared by executeBindings but never acted on; the new model is picked up
            // because onItemClick reads the field at tap time.
            mDirtyFlags |= 1L;
        }
        // Uses the same id 32 that setVariable accepts.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Invoked through ClickPositionListener with the position that listener was built with. A null
     * viewModel makes every tap a no-op.
     */
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // localize variables for thread safety

        switch (position) {
            // Position 2 is carried by mCallback1 on gfCard.
            case 2: {
                DashboardViewModel currentViewModel = viewModel;
                boolean hasViewModel = false;

                // viewModel != null
                hasViewModel = (currentViewModel) != (null);
                if (hasViewModel) {


                    currentViewModel.refreshView();
                }
                break;
            }
            // Position 1 is carried by mCallback2 on bookingCard.
            case 1: {
                DashboardViewModel currentViewModel = viewModel;
                boolean hasViewModel = false;

                // viewModel != null
                hasViewModel = (currentViewModel) != (null);
                if (hasViewModel) {


                    currentViewModel.showEmpty();
                }
                break;
            }
            // Position 3 is carried by mCallback3 on retailCard; any other position matches no
            // case and has no effect.
            case 3: {
                DashboardViewModel currentViewModel = viewModel;
                boolean hasViewModel = false;

                // viewModel != null
                hasViewModel = (currentViewModel) != (null);
                if (hasViewModel) {


                    currentViewModel.hideProgress();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Flags are copied and then cleared under the lock, so a change that arrives during
        // binding sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when 0x2 was pending, which after construction happens only
        // through invalidateAll. A pass that saw only 0x1 leaves the listeners as they were.
        if ((dirtyFlags & 0x2L) != 0) {

            this.gfCard.setOnClickListener(mCallback1);
            this.bookingCard.setOnClickListener(mCallback2);
            this.retailCard.setOnClickListener(mCallback3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including a 0x1 left by setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings never reads
            // that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never schedules a rebind.
        return false;
    }
}
