/*
 * Binds an address form layout of 18 views. The layout's views are passed to LeadFormBinding. The
 * submit button gets a click listener that calls refreshView on the current AddressPresenter. Two
 * dirty-flag bits decide when that listener is attached. Setting the presenter as variable 18
 * marks it dirty and schedules a rebind. Only a full invalidation attaches the listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;

public class AddressFormBinding extends LeadFormBinding implements ClickPositionListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 2 to 17 of the bindings array. Slots 0 and 1 hold the root and the
     * submit button, which this map does not list.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress11, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.additional_detail_layout, 4);
        sViewsWithIds.put(R.id.additional_detail, 5);
        sViewsWithIds.put(R.id.acnt_address_line1, 6);
        sViewsWithIds.put(R.id.acnt_address_lin2, 7);
        sViewsWithIds.put(R.id.stateTxt, 8);
        sViewsWithIds.put(R.id.state, 9);
        sViewsWithIds.put(R.id.districtTxt, 10);
        sViewsWithIds.put(R.id.district, 11);
        sViewsWithIds.put(R.id.city_spinner, 12);
        sViewsWithIds.put(R.id.panchayatTxt, 13);
        sViewsWithIds.put(R.id.talukaSpinner, 14);
        sViewsWithIds.put(R.id.txtPincode, 15);
        sViewsWithIds.put(R.id.divider5, 16);
        sViewsWithIds.put(R.id.linBottom, 17);
    }
    /**
     * Bit 0x1 marks a new address model and bit 0x2 a full invalidation. It starts at -1 so
     * everything reads as dirty until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public final android.view.View.OnClickListener clickListener;
    public AddressFormBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count, covering indices 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public AddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots must be passed in the order of LeadFormBinding's parameter list. A view of a
        // different type in the layout makes the matching cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (Spinner) bindings[12]
            , (Spinner) bindings[11]
            , (TextView) bindings[10]
            , (View) bindings[16]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[2]
            , (ScrollView) bindings[3]
            , (Spinner) bindings[9]
            , (TextView) bindings[8]
            , (Button) bindings[1]
            , (Spinner) bindings[14]
            , (TextView) bindings[15]
        );
        // Clears the tags on the root and the submit button, then tags the root with this binding.
        this.formContainer.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        
        // Listener id 1 comes back as sourceId in onItemClick. The listener must exist before
        // invalidateAll, because the rebind that follows attaches it to the submit button.
        clickListener = new ClickPositionListener(this, 1); invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 18 is the address-model variable id. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (18 == variableId) {
            setAddressModel((AddressPresenter) value);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter, sets bit 0x1 under the lock, notifies property 18 and requests a
     * rebind. A rebind with only bit 0x1 set writes nothing to the views.
     */
    public void setAddressModel(AddressPresenter AddressModel) {
        viewModel = AddressModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // Reads the model once into a local so the null check and the call see the same object. A
        // click before any model is set does nothing.
        AddressPresenter addressModel = viewModel;
        // addressModel != null
        boolean addressModelJavaLangObjectNull = (addressModel) != (null);
        // addressModel != null
        if (addressModelJavaLangObjectNull) {


            addressModel.refreshView();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so flags set during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full invalidation (0x2), not when only the model
        // changes (0x1).
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitButton.setOnClickListener(clickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has consumed the flags.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are tracked, so field changes never
        // cause a rebind.
        return false;
    }

}
