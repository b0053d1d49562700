/*
 * Wraps an inflated fragment_todays_activity view tree: mapBindings gathers the root and 24 id'd
 * views into a 25-slot array, and the constructor casts slots 1 to 24, in order, into
 * DashboardItemBinding's constructor. The layout declares no variables or expressions, so once the
 * root is tagged, the binding's own work is the pending-rebind flag. invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.peldera.pvleadmanagement.R;

/**
 * Binds fragment_todays_activity (layout/fragment_todays_activity_0): the root and the views with ids that DashboardItemBinding holds.
 */
public class FragmentTodaysActivityBinding extends DashboardItemBinding {
    /**
     * Id-to-slot table; each slot number is also the index the constructor reads, so
     * R.id.cardContainer goes to slot 12 and bindings[12] is cast to CardView. Adding a view means
     * a new id here, a larger count in mapBindings and a matching argument in the super call.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelText, 1);
        sViewsWithIds.put(R.id.contentFrame, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.subtitleText, 4);
        sViewsWithIds.put(R.id.iconImage, 5);
        sViewsWithIds.put(R.id.statusText, 6);
        sViewsWithIds.put(R.id.statusIcon, 7);
        sViewsWithIds.put(R.id.itemsList, 8);
        sViewsWithIds.put(R.id.footerText, 9);
        sViewsWithIds.put(R.id.actionImage, 10);
        sViewsWithIds.put(R.id.headerText, 11);
        sViewsWithIds.put(R.id.cardContainer, 12);
        sViewsWithIds.put(R.id.valueText, 13);
        sViewsWithIds.put(R.id.dateText, 14);
        sViewsWithIds.put(R.id.amountText, 15);
        sViewsWithIds.put(R.id.detailText1, 16);
        sViewsWithIds.put(R.id.detailText2, 17);
        sViewsWithIds.put(R.id.detailText3, 18);
        sViewsWithIds.put(R.id.detailText4, 19);
        sViewsWithIds.put(R.id.detailText5, 20);
        sViewsWithIds.put(R.id.detailText6, 21);
        sViewsWithIds.put(R.id.detailText7, 22);
        sViewsWithIds.put(R.id.detailText8, 23);
        sViewsWithIds.put(R.id.detailText9, 24);
    }

    public FragmentTodaysActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 25 is slot 0 for the root plus slots 1 to 24; a count below 25 would leave no room for
        // R.id.detailText9 at slot 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    public FragmentTodaysActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the widget its id names in the layout, or building the binding
        // throws ClassCastException. The nine detailText views are all TextView, so a swapped id
        // among them would not fail but would bind the wrong view.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (FrameLayout) bindings[2]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[9]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
                , (CardView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[24]);
        // Starts with every flag set; invalidateAll narrows it to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (View) bindings[0];
        // Removes the inflater's layout tag from the root after it has been matched; setRootTag
        // then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only marks them done.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
