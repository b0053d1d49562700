/*
 * Data binding for a layout whose root is a CoordinatorLayout holding a toolbar, a
 * ConstraintLayout and a WebView. mapBindings fills a four-slot array in which slot 0 is the root
 * and slots 1 to 3 follow sViewsWithIds; the constructor hands those views to the superclass. The
 * layout has no binding expressions, so executeBindings only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class RewardToolbarBinding extends WebViewBinding {
    public DataBindingComponent mViewModel;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to the array slots filled by mapBindings; slot 0 is left for the root view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final CoordinatorLayout coordinatorLayout;
    /**
     * Non-zero means a rebind is pending. The constructor's invalidateAll sets it to 2, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rewardToolbar, 1);
        sViewsWithIds.put(R.id.constraintLayout2, 2);
        sViewsWithIds.put(R.id.webview_reward, 3);
    }

    public RewardToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public RewardToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 2 is the ConstraintLayout, slot 1 the
        // toolbar and slot 3 the WebView.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[2], (CenteredToolbar)bindings[1], (WebView)bindings[3]);
        this.coordinatorLayout = (CoordinatorLayout)bindings[0];
        // The root's tag is cleared, and setRootTag then ties the root view to this binding.
        this.coordinatorLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts only variable id 31, storing it as the view model and returning true; any other id
     * returns false. Setting it neither marks anything dirty nor requests a rebind.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean var3 = true;
        if (31 == variableId) {
            this.setViewModel((DataBindingComponent)variable);
        } else {
            var3 = false;
        }

        return var3;
    }

    public void setViewModel(DataBindingComponent ViewModel) {
        this.mViewModel = ViewModel;
    }
}
