/*
 * Concrete binding for a notifications screen with business and system tabs, each with a count
 * text. A static table gives ten view ids the slots 1 to 10 of an 11-slot array, where slot 0 is
 * the root. The constructor casts those slots into the base class fields. The only variable it
 * accepts is the view model, and executeBindings writes no view values. Its job is to clear
 * dirtyFlags under the instance lock, which hasPendingBindings and invalidateAll share.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class NotificationsBinding2 extends NotificationBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is the slot mapBindings fills for that id, and the constructor reads those slots
     * back by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.layout_appbar, 1);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.toolbar1, 2);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.lay_tabs, 3);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.business_notification_tab, 4);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.tv_business_notification, 5);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.tv_buss_noti_count, 6);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.sys_notification_tab, 7);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.tv_sys_notification, 8);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.tv_sys_noti_count, 9);
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.container, 10);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Runs under the same lock as hasPendingBindings and invalidateAll, so a pending check
            // never sees a half-updated flag.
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
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (44 == variableId) {
            setViewModel((NotificationCountPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(NotificationCountPresenter ViewModel) {
        // Only stores the reference; it neither marks dirtyFlags nor requests a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    public NotificationsBinding2(DataBindingComponent bindingComponent, View root) {
        // Eleven slots cover the ten mapped ids plus index 0, which holds the root
        // CoordinatorLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public NotificationsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // slot 4 (business tab) comes first and slot 0 (root) second, so each index has to match
        // the table above.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (CoordinatorLayout) bindings[0], (FrameLayout) bindings[10], (ConstraintLayout) bindings[3], (AppBarLayout) bindings[1], (LinearLayout) bindings[7], (CenteredToolbar) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8]);
        // All bits are set first, and invalidateAll then replaces them with 2 and queues a rebind.
        this.dirtyFlags = -1L;
        this.businessNotificationTab.setTag(null);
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
