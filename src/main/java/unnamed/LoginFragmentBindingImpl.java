/*
 * Binds the login card layout to a DataHolder. The constructor maps 9 view slots, keeps slot 0 as
 * the root ConstraintLayout, builds one ClickPositionListener with id 1 and invalidates. The next
 * executeBindings pass then attaches that listener to the button. A click calls onLoginClick on
 * the DataHolder stored at that moment, or does nothing if none is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;

public class LoginFragmentBindingImpl extends CardLayoutBinding implements ClickPositionListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 2 to 8. Slot 0, the root, and slot 1, the button, are found by mapBindings from
     * their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback;
    public final ConstraintLayout mRootLayout;
    /**
     * Bit 1 marks a new DataHolder and bit 2 a full invalidation; invalidateAll in the constructor
     * replaces the initial all-bits value with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myLeadsIcon, 2);
        sViewsWithIds.put(R.id.passengerVehicleTxt, 3);
        sViewsWithIds.put(R.id.content_login, 4);
        sViewsWithIds.put(R.id.tvForgotPassword, 5);
        sViewsWithIds.put(R.id.passwordLayout, 6);
        sViewsWithIds.put(R.id.txtVer, 7);
        sViewsWithIds.put(R.id.copyrightTxt, 8);
    }

    public LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size, one more than the highest listed slot, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (CardView) bindings[4], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[6], (TextView) bindings[5], (TextView) bindings[7]);
        this.button.setTag(null);
        // The superclass constructor does not take slot 0, the root layout, so this class keeps it
        // in its own field.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);

        // Must be built before invalidateAll, since the rebind it schedules attaches this
        // callback.
        this.mCallback = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 65 is accepted; other ids return false, and a non-DataHolder passed
        // with id 65 throws ClassCastException.
        if (65 == variableId) {
            setViewModel((DataHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DataHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because the only callback has id 1. The DataHolder is read once
        // into a local, so the null check and the call see the same object.
        DataHolder viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            viewModel.onLoginClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set during this pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 2, so the listener is attached after construction or a full
        // invalidation, not on each setViewModel.
        if ((dirtyFlags & 2) != 0) {
            this.button.setOnClickListener(this.mCallback);
        }
    }
}
