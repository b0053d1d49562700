/*
 * Binds a reward screen layout whose toolbar, constraint container and web view take slots 1 to 3
 * of the mapped array, with the root in slot 0. These views are handed to the parent in container,
 * toolbar, web view order. The view model set through setVariable is kept in this class's own
 * field. Construction leaves the binding dirty with a rebind requested. executeBindings only
 * resets the flags and pushes nothing into the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class RewardBinding extends RewardToolbarBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public LoyaltyPresenter mViewModel;
    public final CoordinatorLayout mboundView0;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The slot numbers must agree with the second constructor, which reads slot 2 as
        // ConstraintLayout, 1 as CenteredToolbar and 3 as WebView.
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.rewardToolbar, 1);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.constraintLayout2, 2);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.webview_reward, 3);
    }

    public RewardBinding(DataBindingComponent dataBindingComponent, View view) {
        // A length of 4 holds the root plus the three ids in the table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public RewardBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[2], (CenteredToolbar) objArr[1], (WebView) objArr[3]);
        // This value is replaced by 2 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.mboundView0 = coordinatorLayout;
        coordinatorLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, Object obj) {
        // Only variable id 40 is taken. Other ids return false so the caller can tell the variable
        // was not handled.
        if (40 != i2) {
            return false;
        }
        setViewModel((LoyaltyPresenter) obj);
        return true;
    }

    public void setViewModel(LoyaltyPresenter viewModel) {
        // The model is kept here rather than in the parent, and setting it does not mark the
        // binding dirty.
        this.mViewModel = viewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            // The flags stay at 2, and hasPendingBindings stays true, until executeBindings clears
            // them.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }
}
