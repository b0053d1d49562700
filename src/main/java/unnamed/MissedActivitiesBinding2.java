/*
 * Data binding for a layout with a ConstraintLayout root, a RecyclerView and a TextView, the
 * latter two handed to the base class. The viewsWithIds table maps their resource ids to slots 1
 * and 2 of the bindings array, slot 0 being the root. A MissedActivitiesViewModel can be set, yet
 * executeBindings only clears the dirty flags and writes nothing to views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;

public class MissedActivitiesBinding2 extends BaseMissedBinding {
    public MissedActivitiesViewModel viewModel;

  public static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * The view IDs are:
   * <ul>
   *   <li>rvActivities_missed</li>
   *   <li>missed_norecords</li>
   * </ul>
   */
  public static final SparseIntArray viewsWithIds;
  public final ConstraintLayout rootLayout;

  static {
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.rvActivities_missed, 1);
      viewsWithIds.put(R.id.missed_norecords, 2);
  }

  public long mDirtyFlags = -1L;
  public MissedActivitiesBinding2(DataBindingComponent bindingComponent, View root) {
      // Three slots: the root plus the two views listed in viewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  public MissedActivitiesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Casts follow the slot numbers from viewsWithIds: slot 2 is the TextView and slot 1 the
      // RecyclerView; mismatched numbers fail with ClassCastException.
      super(bindingComponent, root, 0
          , (TextView) bindings[2]
          , (RecyclerView) bindings[1]
          );
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // generated binding variable id
      if (1 == variableId) {
          setViewModel((MissedActivitiesViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(MissedActivitiesViewModel viewModel) {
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
          // Nonzero until executeBindings resets it, which is what hasPendingBindings checks.
          mDirtyFlags = 2;
      }
      requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

}
