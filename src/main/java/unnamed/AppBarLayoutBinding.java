/*
 * Data binding for an app-bar layout that binds no expressions. It takes the root coordinator
 * layout, app bar, toolbar and container out of the inflated view tree by slot index and passes
 * them to the base binding. The dirty-flag word drives the rebind cycle: invalidateAll sets it to
 * 2 and requests a rebind, and executeBindings only clears it. setVariable accepts only id 16 and
 * stores the EnquiryViewModel without marking anything dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class AppBarLayoutBinding extends BaseAppBarLayoutBinding {
    /**
     * Maps view ids to their slots in the bindings array; slot 0 is not listed because it holds
     * the root layout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public long mDirtyFlags;
    public final CoordinatorLayout mRootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.app_bar, 1);
        VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(com.peldera.pvleadmanagement.R.id.container, 3);
    }

    public AppBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The size 4 covers slot 0 for the root plus the three mapped slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, VIEWS_WITH_IDS));
    }

    public AppBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (FrameLayout) bindings[3], (CenteredToolbar) bindings[2]);
        // -1 is replaced almost at once, because invalidateAll at the end of the constructor sets
        // the flags to 2.
        this.mDirtyFlags = -1;
        this.mRootLayout = (CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true from invalidateAll until the next executeBindings clears the
            // flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller that this binding did not take the
        // variable.
        if (16 != variableId) {
            return false;
        }
        setModel((EnquiryViewModel) variable);
        return true;
    }

    /**
     * No expression reads the model, so this neither marks flags dirty nor requests a rebind.
     */
    public void setModel(EnquiryViewModel Model) {
        this.model = Model;
    }
}
