package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.peldera.pvleadmanagement.R;

/**
 * Binds activity_m_pin (layout/activity_m_pin_0): the root and the views with ids that ViewDataBinding holds.
 */
public class ActivityMPinBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final View mboundView0;
    public long mDirtyFlags;
    public MPinPresenter presenter;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public ActivityMPinBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public ActivityMPinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Starts with every flag set; invalidateAll narrows it to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // The tagged views hand their clicks to the presenter: the two eye icons and the submit button.
        ((View) bindings[1]).setOnClickListener(v -> {
            if (presenter != null) {
                presenter.toggleMpinMask();
            }
        });
        ((View) bindings[2]).setOnClickListener(v -> {
            if (presenter != null) {
                presenter.toggleConfirmMask();
            }
        });
        ((View) bindings[3]).setOnClickListener(v -> {
            if (presenter != null) {
                presenter.submit();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 29: the id MPinActivity.getScreenId names for its presenter.
        if (29 != variableId) {
            return false;
        }
        this.presenter = (MPinPresenter) variable;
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
