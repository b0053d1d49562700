/*
 * Binds a coordinator layout that includes the content_walkinregister layout as a child binding;
 * the app bar and toolbar views are handed to ActivityBindingBase. A WalkInPresenter set through
 * setVariable or setViewModel is stored and marked dirty. executeBindings then forwards it to the
 * included binding. Pending-binding checks and invalidation also reach that child, and the dirty
 * bit mask is guarded by this object's lock.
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

public class ContentWalkinregisterBindingImpl extends ActivityBindingBase {

    public static final SparseIntArray sViewsWithIds;
    // Declare static data binding components
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    static {
        // The root (index 0) includes content_walkinregister, whose binding lands at slot 1 of the
        // mapped array, where the second constructor casts it to ContentBinding.
        sIncludes.setIncludes(0, new String[]{"content_walkinregister"}, new int[]{1}, new int[]{R.layout.content_walkinregister});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    /**
     * All child binding components
     */
    public final ContentBinding includedLayout;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Bit 1 means the presenter changed and bit 2 means a full rebind; the starting value of all
     * bits set is replaced by invalidateAll at the end of construction.
     */
    public long mDirtyFlags = -1L;

    public ContentWalkinregisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ContentWalkinregisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (AppBarLayout) objects[2], (CenteredToolbar) objects[3]);

        includedLayout = (ContentBinding) objects[1];
        setContainedBinding(includedLayout);

        coordinatorLayout = (CoordinatorLayout) objects[0];
        coordinatorLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean isBound;
        if (67 == variableId) {
            setViewModel((WalkInPresenter) value);
            isBound = true;
        } else isBound = false;
        return isBound;
    }

    public void setViewModel(WalkInPresenter Presenter) {
        this.viewModel = Presenter;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        WalkInPresenter viewModel = this.viewModel;
        // Mask 3 covers both bits, so after invalidateAll sets the flags to 2 the presenter is
        // pushed to the child even if setViewModel was never called.
        if ((dirtyFlags & 3L) != 0) {
            includedLayout.setViewModel(viewModel);
        }
        ViewDataBinding.executeBindingsOn(includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 2 alone already makes executeBindings
            // forward the presenter.
            mDirtyFlags = 2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object object, int fieldId) {
        return false;
    }

}
