/*
 * Binds the notification-detail layout: ten views with ids plus the root CoordinatorLayout fill
 * eleven slots, which are handed to the tabbed-pager base binding. There are no binding
 * expressions, so executeBindings only clears the dirty flags, and setViewModel stores the value
 * without requesting a rebind. mDirtyFlags is read and written under synchronized(this); the
 * constructor ends with invalidateAll, which schedules the first pass.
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
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class NotificationDetailBinding extends TabbedPagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ten view ids to slots 1 to 10; slot 0 is the root CoordinatorLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.notificationDetailToolbar, 1);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.cardView, 2);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtDate, 3);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtTitle, 4);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtDesc, 5);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.container_dwnload_icons, 6);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.imgNotification, 7);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.view_pager, 8);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.tab_layout, 9);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.shareButton, 10);
    }

    public final CoordinatorLayout mboundView0;
    public long mDirtyFlags;

    public NotificationDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        // 11 slots: the root at 0 plus the ten ids above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    public NotificationDetailBinding(
        DataBindingComponent dataBindingComponent,
        View view,
        Object[] objArr) {

        // Arguments follow the base binding's parameter order, so the indexes are out of sequence;
        // each cast must agree with the slot its id is mapped to.
        super(
            dataBindingComponent,
            view,
            0,
            (CardView) objArr[2],
            (LinearLayout) objArr[6],
            (ImageView) objArr[7],
            (CenteredToolbar) objArr[1],
            (Button) objArr[10],
            (TabLayout) objArr[9],
            (TextView) objArr[3],
            (TextView) objArr[5],
            (TextView) objArr[4],
            (ViewPager) objArr[8]);
        // -1 flags everything dirty; invalidateAll below replaces it with 2 and requests the first
        // binding pass.
        this.mDirtyFlags = -1;
        this.mboundView0 = (CoordinatorLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        // 43 is the only variable id accepted; other ids return false.
        if (43 == i) {
            setViewModel((BaseExtension) obj);
        } else {
            z = false;
        }
        return z;
    }

    public void setViewModel(BaseExtension baseExtension) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from the view model.
        this.viewModel = baseExtension;
    }

    @Override
    public void executeBindings() {
        // No view reads a bound value, so the pass only clears the flags, after which
        // hasPendingBindings reports false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
