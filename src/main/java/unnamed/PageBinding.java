/*
 * Connects an inflated page layout to its binding fields. The static table assigns each view id a
 * slot in the array filled by `mapBindings`. The second constructor passes slots 1 to 10 to the
 * base class and keeps slot 0 as the root coordinator layout. Only variable id 43 is accepted, and
 * it is stored as the view model. `executeBindings` only clears the dirty flags, so no view is
 * updated from the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class PageBinding extends PageBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, 1 to 10. Slot 0 holds the root view.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final CoordinatorLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar1, 1);
        sparseIntArray.put(R.id.cardView, 2);
        sparseIntArray.put(R.id.txtDate, 3);
        sparseIntArray.put(R.id.txtTitle, 4);
        sparseIntArray.put(R.id.txtDesc, 5);
        sparseIntArray.put(R.id.container_dwnload_icons, 6);
        sparseIntArray.put(R.id.imgNotification, 7);
        sparseIntArray.put(R.id.view_pager, 8);
        sparseIntArray.put(R.id.tab_layout, 9);
        sparseIntArray.put(R.id.shareButton, 10);
    }

    public PageBinding(DataBindingComponent dataBindingComponent, View view) {
        // 11 is the array length: the root in slot 0 plus the ten ids mapped above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    public PageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // the card view in slot 2 is passed first and the toolbar in slot 1 comes sixth. Each cast
        // must match the view's type in the layout.
        super(dataBindingComponent, view, 0, (CardView) bindings[2], (LinearLayout) bindings[6], (ImageView) bindings[7], (Button) bindings[10], (TabLayout) bindings[9], (CenteredToolbar) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (ViewPager) bindings[8]);
        // All bits are set first. `invalidateAll` at the end replaces this with its own pending
        // value.
        this.mDirtyFlags = -1L;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        // Records this binding on the root view so that the binding can be retrieved from that
        // view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // The view model's variable id is 43. Other ids return false to signal "not handled".
        if (43 == variableId) {
            setViewModel((PageViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public void setViewModel(PageViewModel viewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested, so the views are
        // not refreshed.
        this.mViewModel = viewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No view values are written. Clearing the flags ends the pass, and
            // `hasPendingBindings` then returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The nonzero value keeps `hasPendingBindings` true until `executeBindings` runs.
            // `requestRebind` schedules that run.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }
}
