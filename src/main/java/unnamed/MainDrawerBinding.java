/*
 * Binds a navigation drawer layout (app bar, toolbar, content container, bottom navigation,
 * navigation view with an expandable list and footer) and accepts a SettingsPresenter as its view
 * model. No view reads the model, so setViewModel only stores it. executeBindings just consumes
 * the dirty flags, which are guarded by synchronized(this). The constructor maps ten slots, with
 * the drawer as root in slot 0, and marks the binding dirty once so the first pass clears the
 * initial -1.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class MainDrawerBinding extends MainBinding  {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 1 to 9 to views found by id; slot 0 is the root drawer, which needs no entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.txtNoInternet, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.navigation1, 6);
        sViewsWithIds.put(R.id.nav_view, 7);
        sViewsWithIds.put(R.id.expandableListView, 8);
        sViewsWithIds.put(R.id.footer_app_version, 9);
    }
    public long dirtyFlags = -1L;

    public MainDrawerBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine ids in the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MainDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the id table while the arguments follow the superclass parameter order;
        // each cast must match the view type at that slot or it throws ClassCastException.
        super(bindingComponent, root, 0,
            (AppBarLayout) bindings[2],
            (FrameLayout) bindings[5],
            (CoordinatorLayout) bindings[1],
            (DrawerLayout) bindings[0],
            (ExpandableListView) bindings[8],
            (TextView) bindings[9],
            (NavigationView) bindings[7],
            (BottomNavigationView) bindings[6],
            (CenteredToolbar) bindings[3],
            (TextView) bindings[4]
        );
        // Only the root drawer tag is cleared; the other views are found by id and carry no
        // binding tag.
        this.drawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 65 is accepted and goes to setViewModel; any other id returns false.
        if (65 == variableId) {
            setViewModel((SettingsPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SettingsPresenter ViewModel) {
        // Raises no flag and requests no rebind, because no binding expression depends on the
        // model.
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock; nothing else is applied, so the pass only
        // clears the pending state that hasPendingBindings reports.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 and schedules a pass that will clear them.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never cause a rebind.
        return false;
    }
    
}
