/*
 * Binds a notification list layout through a SearchBinding superclass, with a
 * NotificationPresenter as its only variable. The constructor maps ten views, passes nine of them
 * to the superclass, keeps the root CoordinatorLayout in its own field and schedules one binding
 * pass. Setting the presenter only stores it, and no dirty bit, notification or pass follows.
 * executeBindings changes no view, so a pass only clears the flags that hasPendingBindings checks.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NotificationBinding extends SearchBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  // views
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  /**
   * Starts with every bit set, but the invalidateAll() call in the constructor replaces it with 2. k() clears
   * the flags without updating any view.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.container, 1);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.rvNotification, 2);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtNoData, 3);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtHeading, 4);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.search_by_notifications, 5);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.viewLineNotification, 6);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.searchNotifIconImg, 7);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.pbCenter, 8);
    sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.pbBottom, 9);
  }

  public NotificationBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public NotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two nulls fill superclass parameters this layout supplies no view for; each cast must
    // match the view at its slot or construction fails with ClassCastException.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], null, (android.widget.ProgressBar) bindings[9], (android.widget.ProgressBar) bindings[8], null, (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.EditText) bindings[5], (android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.view.View) bindings[6]);
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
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
    // 45 is the only variable ID this layout accepts; any other ID returns false.
    if (45 == variableId) {
      setViewModel((NotificationPresenter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(NotificationPresenter ViewModel) {
    this.viewModel = ViewModel;

  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
