/*
 * Data binding for a layout whose only bound view is its ConstraintLayout root. A QuotePresenter
 * can be set as view model, but executeBindings writes nothing to views and only clears the dirty
 * flags. invalidateAll sets the flags to 2 and requests a rebind, so hasPendingBindings is true
 * from then until executeBindings runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintLayoutBinding extends BaseBinding {

  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewsWithIds = null;
  public final ConstraintLayout rootLayout;

  /**
   * -1 sets all bits, so bindings count as pending from the very start.
   */
  public long mDirtyFlags = -1L;
  public ConstraintLayoutBinding(DataBindingComponent bindingComponent, View root) {
      // With one slot and no include or id tables, the bindings array holds only the root, at
      // index 0.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }
  public ConstraintLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // generated binding variable id
      if (37 == variableId) {
          setViewModel((QuotePresenter) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(QuotePresenter viewModel) {
      this.viewModel = viewModel;
  }

  @Override
  public void executeBindings() {
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 2;
      }
      requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so field changes never schedule a rebind.
      return false;
  }

}
