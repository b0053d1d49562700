/*
 * Holds the views of a layout whose root is a CoordinatorLayout with an app bar, a toolbar and one
 * included layout's binding, and passes a WalkInPresenter set on it down to that included binding.
 * setViewModel marks a dirty bit and asks for a rebind. executeBindings later takes and clears the
 * bits under the object's lock, pushes the presenter into the included binding when needed, and
 * then runs that binding's own pending work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

    public class ActivityWalkinregisterLargeBinding extends ActivityBindingBase {
        public static final ViewDataBinding.IncludedLayouts sIncludes;
        public static final SparseIntArray sViewsWithIds;
        public final ContentBinding contentBinding;
        public final CoordinatorLayout rootLayout;
        public long mDirtyFlags;

        static {
            // Four slots: 0 is the root, 1 the included layout, 2 the app bar and 3 the toolbar.
            // The second constructor reads the mapped array by these indexes.
            ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
            sIncludes = includedLayouts;
            includedLayouts.setIncludes(0, new String[]{"content_walkinregister"}, new int[]{1}, new int[]{R.layout.content_walkinregister});
            sViewsWithIds = new SparseIntArray();
            SparseIntArray sparseIntArray = sViewsWithIds;
            sparseIntArray.put(R.id.app_bar, 2);
            sparseIntArray.put(R.id.toolbar, 3);
        }

        public ActivityWalkinregisterLargeBinding(DataBindingComponent DataBindingComponent, View view) {
            this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 4, sIncludes, sViewsWithIds));
        }

        @Override
        public boolean onFieldChange(int i2, Object obj, int i3) {
            // Returns false for every field, so a field change never marks this binding dirty.
            return false;
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                // Bit 2 means everything is stale. executeBindings tests bits 1 and 2 together
                // (mask 3), so either one makes it re-send the presenter.
                this.mDirtyFlags = 2;
            }
            this.contentBinding.invalidateAll();
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (this.mDirtyFlags != 0) {
                    return true;
                }
            }
            if (this.contentBinding.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        @Override
        public boolean setVariable(int i2, Object obj) {
            // Only variable id 67 is accepted; any other id returns false to tell the caller it
            // was not handled here.
            if (67 != i2) {
                return false;
            }
            setViewModel((WalkInPresenter) obj);
            return true;
        }

        @Override
        public void executeBindings() {
            long j2;
            synchronized (this) {
                j2 = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            // Example: right after the constructor the flags are 2, and 2 & 3 = 2, so the
            // presenter held in mViewModel is handed to the included binding.
            if ((j2 & 3) != 0) {
                this.contentBinding.setViewModel(this.mViewModel);
            }
            ViewDataBinding.executeBindingsOn(this.contentBinding);
        }

        public void setViewModel(WalkInPresenter walkInPresenter) {
            this.mViewModel = walkInPresenter;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(67);
            super.requestRebind();
        }

        public ActivityWalkinregisterLargeBinding(DataBindingComponent DataBindingComponent, View view, Object[] objArr) {
            super(DataBindingComponent, view, 0, (AppBarLayout) objArr[2], (CenteredToolbar) objArr[3]);
            // Every bit is set until invalidateAll, at the end of this constructor, replaces the
            // flags with 2.
            this.mDirtyFlags = -1;
            this.contentBinding = (ContentBinding) objArr[1];
            setContainedBinding(this.contentBinding);
            this.rootLayout = (CoordinatorLayout) objArr[0];
            this.rootLayout.setTag((Object) null);
            setRootTag(view);
            invalidateAll();
        }
    }
