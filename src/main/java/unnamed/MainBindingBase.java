/*
 * Base binding for a layout with an app bar, a drawer, navigation views, a toolbar, an expandable
 * list and two text views; each view reference is final and handed in once through the
 * constructor. The superclass constructor gets the binding component, the root view and the count
 * of local fields to track.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

/** Views and variables of the layout that MainLayoutBinding binds. */
public abstract class MainBindingBase extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final FrameLayout container;
    public final CoordinatorLayout coordinator;
    public final DrawerLayout drawerLayout;
    /**
     * The only field the constructor leaves unset and the only non-final one; it holds null until
     * something assigns a presenter.
     */
    public FaceRegistrationPresenter2 presenter;
    public final ExpandableListView expandableListView;
    public final TextView footerAppVersion;
    public final NavigationView navView;
    public final BottomNavigationView navigation1;
    public final CenteredToolbar toolbar;
    public final TextView txtNoInternet;

    /**
     * Each argument is stored in the field of the same name, so a caller must pass the views in
     * exactly this order.
     */
    public MainBindingBase(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, FrameLayout container, CoordinatorLayout coordinator, DrawerLayout drawerLayout, ExpandableListView expandableListView, TextView footerAppVersion, NavigationView navView, BottomNavigationView navigation1, CenteredToolbar toolbar, TextView txtNoInternet) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.container = container;
        this.coordinator = coordinator;
        this.drawerLayout = drawerLayout;
        this.expandableListView = expandableListView;
        this.footerAppVersion = footerAppVersion;
        this.navView = navView;
        this.navigation1 = navigation1;
        this.toolbar = toolbar;
        this.txtNoInternet = txtNoInternet;
    }
}
