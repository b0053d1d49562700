/*
 * Holds the views of a two-tab notifications layout as final fields. It has a business tab and a
 * system tab, each with a label and a count text, under an app bar with a centered toolbar and a
 * frame container. The constructor assigns every view once, after passing the binding component,
 * root and local field count to ViewDataBinding. viewModel is left for later assignment.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

/** Views and variables of the layout that NotificationsBinding2 binds. */
public abstract class NotificationBindingBase extends ViewDataBinding {
    public final LinearLayout businessNotificationTab;
    public final CoordinatorLayout mboundView0;
    public final FrameLayout container;
    public final ConstraintLayout layTabs;
    public final AppBarLayout layoutAppbar;
    public final LinearLayout sysNotificationTab;
    public final CenteredToolbar toolbar1;
    public final AppCompatTextView tvBusinessNotification;
    public final AppCompatTextView tvBussNotiCount;
    public final AppCompatTextView tvSysNotiCount;
    public final AppCompatTextView tvSysNotification;
    /**
     * Not set by the constructor, so it stays null until something assigns a
     * NotificationCountPresenter.
     */
    public NotificationCountPresenter viewModel;

    /**
     * Several parameters share a type: four AppCompatTextView and two LinearLayout. Passing them
     * in the wrong order still compiles but binds the wrong views, so callers must keep this exact
     * order.
     */
    public NotificationBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout businessNotificationTab, CoordinatorLayout mboundView0, FrameLayout container, ConstraintLayout layTabs, AppBarLayout layoutAppbar, LinearLayout sysNotificationTab, CenteredToolbar toolbar1, AppCompatTextView tvBusinessNotification, AppCompatTextView tvBussNotiCount, AppCompatTextView tvSysNotiCount, AppCompatTextView tvSysNotification) {
        super(bindingComponent, root, localFieldCount);
        this.businessNotificationTab = businessNotificationTab;
        this.mboundView0 = mboundView0;
        this.container = container;
        this.layTabs = layTabs;
        this.layoutAppbar = layoutAppbar;
        this.sysNotificationTab = sysNotificationTab;
        this.toolbar1 = toolbar1;
        this.tvBusinessNotification = tvBusinessNotification;
        this.tvBussNotiCount = tvBussNotiCount;
        this.tvSysNotiCount = tvSysNotiCount;
        this.tvSysNotification = tvSysNotification;
    }
}
