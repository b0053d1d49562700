package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.peldera.pvleadmanagement.R;

/**
 * Binds activity_enterotp (layout/activity_enterotp_0): the root and the views with ids that ViewDataBinding holds.
 */
public class ActivityEnterotpBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final View mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public ActivityEnterotpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    public ActivityEnterotpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Starts with every flag set; invalidateAll narrows it to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The screen's presenter (variable 65); the clicks reach the screen through its view. */
    public ForgotPasswordPresenter presenter;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (65 != variableId) {
            return false;
        }
        presenter = (ForgotPasswordPresenter) variable;
        // Verify, resend (the presenter's click asks the screen to send the OTP again) and show/hide.
        mboundView0.findViewById(R.id.submitButton).setOnClickListener(v -> presenter.view.navigateToReset());
        mboundView0.findViewById(R.id.resendOtp).setOnClickListener(v -> presenter.onLoginClick());
        mboundView0.findViewById(R.id.passwordToggle).setOnClickListener(v -> presenter.view.togglePasswordVisibility());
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
