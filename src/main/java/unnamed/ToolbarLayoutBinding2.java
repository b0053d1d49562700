/*
 * Data binding for a toolbar layout made of a coordinator root, a centered toolbar and a frame
 * container. The constructor pulls three views from the inflated tree by slot. A single model
 * variable can be set, but executeBindings only clears the dirty flags, so the model is held
 * without being applied to any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class ToolbarLayoutBinding2 extends ToolbarBindingBase {
    public ToolbarModel model;
   public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   public static final SparseIntArray VIEWS_WITH_IDS;
   public long mDirtyFlags;

   static {
      // The root takes slot 0, and the toolbar and container ids take slots 1 and 2, which gives
      // the array size of 3 passed to mapBindings.
      SparseIntArray ids = new SparseIntArray();
      VIEWS_WITH_IDS = ids;
      ids.put(R.id.toolbar1, 1);
      VIEWS_WITH_IDS.put(R.id.container, 2);
   }

   public ToolbarLayoutBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
   }

   public ToolbarLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each cast index must match the slot given in VIEWS_WITH_IDS, or a ClassCastException is
      // thrown at bind time.
      super(bindingComponent, root, 0, (CoordinatorLayout)bindings[0], (FrameLayout)bindings[2], (CenteredToolbar)bindings[1]);
      this.mDirtyFlags = -1L;
      this.mboundView0.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only variable id 7 is handled, and the cast throws ClassCastException for an object of any
      // other type.
      if (7 == variableId) {
         this.setModel((ToolbarModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Value 2 marks the binding dirty; requestRebind schedules executeBindings, which resets
         // the flags to 0 so hasPendingBindings later returns false.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returning false for every change means an observed field never schedules a rebind.
      return false;
   }

   /**
    * Stores the model without marking flags dirty or requesting a rebind.
    */
   public void setModel(ToolbarModel model) {
      this.model = model;
   }
}
