/*
 * Abstract base for a binding whose layout holds an app bar, a drawer with a navigation view and
 * an expandable menu list, bottom navigation, a toolbar, a content frame and two text views. The
 * constructor passes the component, root and local field count to ViewDataBinding, then stores
 * each view in a final field. The SettingsPresenter field is left null here.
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

public abstract class MainBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final BottomNavigationView bottomNav;
    public final FrameLayout contentFrame;
    public final CoordinatorLayout coordinator;
    public final DrawerLayout drawer;
    public final ExpandableListView menuList;
    public final NavigationView navigationView;
    public final CenteredToolbar toolbar;
    public final TextView subtitleText;
    public final TextView titleText;
    public SettingsPresenter viewModel;

    /**
     * Views are passed in this order, not in field order: titleText sits between menuList and
     * navigationView, and subtitleText comes last.
     */
    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, FrameLayout contentFrame, CoordinatorLayout coordinator
        , DrawerLayout drawer, ExpandableListView menuList, TextView titleText
        , NavigationView navigationView, BottomNavigationView bottomNav, CenteredToolbar toolbar
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.coordinator = coordinator;
        this.drawer = drawer;
        this.menuList = menuList;
        this.titleText = titleText;
        this.navigationView = navigationView;
        this.bottomNav = bottomNav;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
    }

}
