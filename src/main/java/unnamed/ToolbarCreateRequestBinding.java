/*
 * Binds a coordinator layout that holds an app bar, a centered toolbar and an included
 * content_myenquiry layout. A ConsentPresenter set as variable 41 is stored, marked dirty and
 * passed down to the included ContentEnquiryBinding on the next rebind. Pending-binding checks and
 * invalidation also reach the child, so both stay in step.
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

public class ToolbarCreateRequestBinding extends BaseAppBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the four binding slots. It declares content_myenquiry as included in the root
        // (slot 0) and placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"content_myenquiry"}, new int[]{1}, new int[]{R.layout.content_myenquiry});
        sViewsWithIds = new SparseIntArray();
        // The app bar goes to slot 2 and the toolbar to slot 3.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar_create_request, 3);
    }

    public final CoordinatorLayout rootLayout;

    public final ContentEnquiryBinding contentBinding;

    /**
     * Bit 0x1 marks a new presenter and bit 0x2 a full invalidation. It starts at -1 so everything
     * reads as dirty.
     */
    public long mDirtyFlags = -1L;

    public ToolbarCreateRequestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ToolbarCreateRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class keeps the app bar and toolbar; this class keeps the root and the included
        // binding.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (CenteredToolbar) bindings[3]);
        this.contentBinding = (ContentEnquiryBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.contentBinding);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (41 == variableId) {
            // 41 is the presenter's variable id; other ids return false.
            setViewModel((ConsentPresenter) value);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ConsentPresenter ViewModel) {
        // Stores the presenter, sets bit 0x1, notifies property 41 and requests a rebind that
        // pushes it to the child.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConsentPresenter viewModel = this.viewModel;
        // 3L covers both bits. Either a new presenter (0x1) or a full invalidation (0x2) passes
        // the presenter to the child. For example, after setViewModel the flags are 0x1, and 0x1 &
        // 3 is nonzero.
        if ((dirtyFlags & 3L) != 0) {
            this.contentBinding.setViewModel(viewModel);
        }
        // Runs the child's pending bindings on every pass, even when no new presenter was handed
        // down.
        ViewDataBinding.executeBindingsOn(this.contentBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding's flags are set or the child still has
            // unexecuted bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so its views are rebound on the next pass along with this
        // binding's.
        contentBinding.invalidateAll();
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

}
