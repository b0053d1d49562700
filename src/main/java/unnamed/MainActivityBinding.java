/*
 * Binds the main screen layout, whose root is a DrawerLayout, through a MainBinding superclass and
 * accepts a SettingsPresenter as its only variable. The constructor maps ten views, passes them to
 * the superclass and schedules one binding pass through invalidateAll. The presenter is only
 * stored. setViewModel sets no dirty bit and requests no pass, and executeBindings updates no
 * view, so each pass only clears the flags that hasPendingBindings reports.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class MainActivityBinding extends MainBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  /**
   * Starts with every bit set, but the invalidateAll() call in the constructor replaces it with 2. k() clears
   * the flags without updating any view.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.coordinator, 1);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.appBar, 2);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.toolbar, 3);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtNoInternet, 4);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.container, 5);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.navigation1, 6);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.nav_view, 7);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.expandableListView, 8);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.footer_app_version, 9);
  }

  public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots: slot 0 has no entry in sViewsWithIds and holds the DrawerLayout, while slots 1 to
    // 9 are looked up by ID.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view found at that slot, or construction fails with
    // ClassCastException.
    super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[2], (android.widget.FrameLayout) bindings[5], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1], (androidx.drawerlayout.widget.DrawerLayout) bindings[0], (android.widget.ExpandableListView) bindings[8], (android.widget.TextView) bindings[9], (com.google.android.material.navigation.NavigationView) bindings[7], (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6], (CenteredToolbar) bindings[3], (android.widget.TextView) bindings[4]);
    this.drawer.setTag(null);
    setRootTag(root);

    invalidateAll();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 65 is the only variable ID accepted; any other ID returns false.
    if (65 == variableId) {
      setViewModel((SettingsPresenter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(SettingsPresenter ViewModel) {
    // Replacing the presenter after binding changes nothing visible, because no binding code reads
    // it.
    this.viewModel = ViewModel;

  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
