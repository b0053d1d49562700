/*
 * Binds the walk-in register activity layout: a root CoordinatorLayout, an included content layout
 * whose binding is nested inside this one, and an app bar and toolbar that go to the base class. A
 * WalkInPresenter view model is set through setViewModel or setVariable. Either path marks a bit
 * in dirtyFlags and requests a rebind. executeBindings then hands the view model to the nested
 * binding and runs that binding's pending work. invalidateAll and hasPendingBindings also reach
 * into the nested binding, so both levels count as one unit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class ActivityWalkinRegisterBinding extends ActivityBindingBase {
   /**
    * Slot 0 (the root) contains the included content_walkinregister layout, whose binding lands in
    * slot 1. The size 4 matches the four slots mapBindings fills.
    */
   public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
   public static final SparseIntArray VIEWS_WITH_IDS;
   /**
    * Bit 1 means a new view model was set and bit 2 means a full invalidation. executeBindings
    * acts when either bit is set (mask 3).
    */
   public long dirtyFlags;
   public final ContentBinding contentWalkinRegister;
   public final CoordinatorLayout coordinatorLayout;

   static {
      INCLUDES.setIncludes(0, new String[]{"content_walkinregister"}, new int[]{1}, new int[]{com.peldera.pvleadmanagement.R.layout.content_walkinregister});
      VIEWS_WITH_IDS = new SparseIntArray();
      // The app bar goes to slot 2 and the toolbar to slot 3, the indexes the constructor casts
      // from.
      VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.app_bar, 2);
      VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.toolbar, 3);
   }

   public ActivityWalkinRegisterBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
   }

   public ActivityWalkinRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots follow the static tables: 0 is the root coordinator, 1 the included content binding,
      // 2 the app bar and 3 the toolbar.
      super(bindingComponent, root, 0, (AppBarLayout)bindings[2], (CenteredToolbar)bindings[3]);
      this.dirtyFlags = -1L;
      this.contentWalkinRegister = (ContentBinding)bindings[1];
      // Registers the included binding as a child before invalidateAll, which calls into that
      // child.
      this.setContainedBinding(this.contentWalkinRegister);
      this.coordinatorLayout = (CoordinatorLayout)bindings[0];
      this.coordinatorLayout.setTag((Object)null);
      this.setRootTag(root);
      // Replaces the -1 above with 2, so the first executeBindings forwards the view model even if
      // it is still null.
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.contentWalkinRegister.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // This is an assignment rather than an OR, so a pending view-model bit is dropped. Mask 3
         // still covers bit 2, so the view model is forwarded anyway.
         this.dirtyFlags = 2L;
      }

      this.contentWalkinRegister.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Only variable id 67 is accepted. Any other id returns false, telling the caller the
      // variable was not handled.
      if (67 == variableId) {
         this.setViewModel((WalkInPresenter)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   public void setViewModel(WalkInPresenter viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(67);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirty;
      synchronized(this) {
         // Flags are read and cleared together under the lock, so a change that arrives during
         // binding sets fresh bits for the next pass.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      WalkInPresenter viewModel = this.viewModel;
      if ((dirty & 3L) != 0L) {
         this.contentWalkinRegister.setViewModel(viewModel);
      }

      // Runs the nested binding's pending work now, after its view model has been updated above.
      executeBindingsOn(this.contentWalkinRegister);
   }
}
