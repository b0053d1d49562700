/*
 * Binds a nine-slot card layout to a DataHolder and forwards one button's clicks to it. The
 * constructor maps the views, stores slot 0 as rootLayout, clears the tags, creates one
 * ClickPositionListener and calls invalidateAll, which sets dirty bit 0x2 and requests a rebind.
 * executeBindings takes and clears the flags under the instance lock and attaches the listener to
 * button when 0x2 is set; clicks reach onItemClick, which calls onButtonClick on the holder
 * current at that moment.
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

public class LoginBinding2 extends CardLayoutBinding implements ClickPositionListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    /**
     * Slots 2 to 8 come from this table; slot 0 (rootLayout) and slot 1 (button) are not listed.
     */
    public static final SparseIntArray sViewsWithIds;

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
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener mCallback;
    // runtime
    public long dirtyFlags = -1L;

    public LoginBinding2(DataBindingComponent bindingComponent, View dataRoot) {
        this(bindingComponent, dataRoot, mapBindings(bindingComponent, dataRoot, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Passes a local field count of 0 and eight superclass views by position; rootLayout is the
     * one view kept in this class's own field.
     */
    public LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (CardView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
        );
        // initialize fields
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickPositionListener(this, 1);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 65 is accepted and cast to DataHolder; any other id returns false.
        if (65 == variableId) {
            setViewModel((DataHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings does not test; the listener reads this.viewModel on
     * every click, so a new holder takes effect without re-attaching it.
     */
    public void setViewModel(DataHolder viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int variableId, View view) {
        {
            // Both arguments are ignored because only one listener, numbered 1, exists; without a
            // holder the click is dropped.
            DataHolder viewModel1 = this.viewModel;
            if ((viewModel1 != null)) {
                viewModel1.onButtonClick();
            }
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x2 comes from invalidateAll, so the listener is attached on the first pass and
        // again after each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped.
            this.dirtyFlags = 2L;

        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
