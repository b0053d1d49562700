/*
 * Data-binding class for a walk-in detail screen holding an app bar, a toolbar, a title, a detail
 * list and a no-records text. The constructor maps six view slots, passes five of them to the
 * superclass and keeps the root. setVariable() and setViewModel() only store the WalkInPresenter.
 * No view reads bound values, so executeBindings() just clears the dirty flags, and mDirtyFlags
 * serves only to report pending state through hasPendingBindings().
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class WalkDetailBinding extends AppBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rvWalkDetail, 3);
        sViewsWithIds.put(R.id.idnorecords, 4);
        sViewsWithIds.put(R.id.titletw, 5);
    }
    // views
    public final ConstraintLayout rootLayout;

    public WalkDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public WalkDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[5]
            , (CenteredToolbar) bindings[2]
            );
        // Slot 0 holds the root, which has no entry in sViewsWithIds; its tag is cleared after
        // mapping.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the 0x2 bit, replacing any bits already set, then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 69 is the only variable id accepted; any other id returns false.
            if (69 == variableId) {
                setViewModel((WalkInPresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the presenter without setting a dirty bit, notifying listeners or requesting a
     * rebind.
     */
    public void setViewModel(WalkInPresenter ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Consumes pending work by zeroing the flags; no view is updated from the view model here.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
