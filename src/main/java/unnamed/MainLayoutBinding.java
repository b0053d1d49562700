/*
 * Data binding for the main screen layout. A static table maps view ids to binding slots, and the
 * constructor fetches those views from the inflated tree and hands them to the base class. Dirty
 * flags record whether a rebind is pending. Only the presenter variable is accepted, and
 * executeBindings only clears the flags without writing to any view.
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

public class MainLayoutBinding extends MainBindingBase {
   public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   public static final SparseIntArray VIEWS_WITH_IDS;
   public long mDirtyFlags;

   static {
      // Slot 0 is the root drawer layout, which needs no id entry; ids fill slots 1 through 9,
      // matching the array size of 10 passed to mapBindings.
      SparseIntArray ids = new SparseIntArray();
      VIEWS_WITH_IDS = ids;
      ids.put(R.id.coordinator, 1);
      VIEWS_WITH_IDS.put(R.id.appBar, 2);
      VIEWS_WITH_IDS.put(R.id.toolbar, 3);
      VIEWS_WITH_IDS.put(R.id.txtNoInternet, 4);
      VIEWS_WITH_IDS.put(R.id.container, 5);
      VIEWS_WITH_IDS.put(R.id.navigation1, 6);
      VIEWS_WITH_IDS.put(R.id.nav_view, 7);
      VIEWS_WITH_IDS.put(R.id.expandableListView, 8);
      VIEWS_WITH_IDS.put(R.id.footer_app_version, 9);
   }

   public MainLayoutBinding(DataBindingComponent bindingComponent, View root) {
       this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
   }

    public MainLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot given in VIEWS_WITH_IDS; a mismatch throws
        // ClassCastException when the layout is bound.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (FrameLayout) bindings[5], (CoordinatorLayout) bindings[1], (DrawerLayout) bindings[0], (ExpandableListView) bindings[8], (TextView) bindings[9], (NavigationView) bindings[7], (BottomNavigationView) bindings[6], (CenteredToolbar) bindings[3], (TextView) bindings[4]);
        // -1 sets every flag bit, and invalidateAll then replaces the flags with 2.
        this.mDirtyFlags = -1L;
        this.drawerLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only variable id 65 is handled; any other id returns false so the caller knows the
      // variable was not taken.
      if (65 == variableId) {
         // Passing an object that is not a FaceRegistrationPresenter2 throws ClassCastException
         // here.
         this.setModel((FaceRegistrationPresenter2)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   public void setModel(FaceRegistrationPresenter2 presenter) {
      this.presenter = presenter;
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
         // Value 2 marks the binding dirty; requestRebind then schedules executeBindings, which
         // resets the flags to 0.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so a field change never triggers a rebind.
      return false;
   }
}
