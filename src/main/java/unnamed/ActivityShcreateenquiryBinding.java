/*
 * Binds activity_shcreateenquiry with just its root mapped and accepts one variable, a
 * ContactViewModel2 stored in the inherited viewModel field. Storing it neither marks the binding
 * dirty nor requests a rebind, and executeBindings writes nothing to views. So the variable only
 * sits on the binding for code that reads it. The dirty flag follows the usual cycle:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.peldera.pvleadmanagement.R;

/**
 * Binds activity_shcreateenquiry (layout/activity_shcreateenquiry_0): the root and the views with ids that ViewDataBinding holds.
 */
public class ActivityShcreateenquiryBinding extends ActivityBinding {
    public static final SparseIntArray sViewsWithIds;
    public final View mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public ActivityShcreateenquiryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    public ActivityShcreateenquiryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Starts with every flag set; invalidateAll narrows it to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 14: the id CreateEnquiryActivity.getBindingVariableId names for its viewModel.
        if (14 != variableId) {
            // Any other id is refused, and the stored view model stays as it was.
            return false;
        }
        // The cast throws ClassCastException if the value under id 14 is not a ContactViewModel2;
        // null is stored as is.
        this.viewModel = (ContactViewModel2) variable;
        return true;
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
