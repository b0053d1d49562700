/*
 * Binds the login card layout to a DataHolder. mapBindings fills nine slots, and the constructor
 * passes most of them to the superclass and keeps the root itself. A single click listener on the
 * button forwards taps to onItemClick. Bit 1 of the dirty mask marks a new holder and bit 2 a full
 * invalidation, and executeBindings acts only on bit 2, where it attaches that listener.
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

/**
 * Data binding for the login screen.
 */

public class LoginBinding extends CardLayoutBinding implements ClickPositionListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 8 come from view ids; slots 0 and 1 are not listed and are read by index in
        // the constructor as the root and the button.
        sViewsWithIds.put(R.id.myLeadsIcon, 2);
        sViewsWithIds.put(R.id.passengerVehicleTxt, 3);
        sViewsWithIds.put(R.id.content_login, 4);
        sViewsWithIds.put(R.id.tvForgotPassword, 5);
        sViewsWithIds.put(R.id.passwordLayout, 6);
        sViewsWithIds.put(R.id.txtVer, 7);
        sViewsWithIds.put(R.id.copyrightTxt, 8);
    }
    public final ConstraintLayout mRoot;
    public final View.OnClickListener mCallback;
    public long mDirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots cover indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (CardView) bindings[4], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[6], (TextView) bindings[5], (TextView) bindings[7]);
        this.button.setTag(null);
        // The root layout is held here rather than in the superclass, and its tag is cleared like
        // the button's.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first executeBindings attaches it to the
        // button.
        this.mCallback = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 65 is accepted; any other id returns false.
        if (65 == variableId) {
            setViewModel((DataHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The rebind requested here changes no view because executeBindings ignores bit 1; the click
     * handler reads the field when the button is tapped.
     */
    public void setViewModel(DataHolder ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        DataHolder viewModel = this.viewModel;
        if (viewModel != null ? true : false) {
            viewModel.onLoginClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 comes only from invalidateAll, which the constructor calls, so the button gets its
        // listener on the first pass.
        if ((dirtyFlags & 2) != 0) {
            this.button.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Overwrites the mask with 2 and discards bit 1, which executeBindings never reads.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
