/*
 * Data binding for an address form that maps the inflated layout into view slots for
 * LeadFormBinding and forwards submit-button clicks to the bound AddressPresenter. A dirty mask
 * records pending work; setters mark bits and request a rebind, and executeBindings reads and
 * clears them.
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

public class FragmentAddressDetailBinding extends LeadFormBinding implements ClickPositionListener.ItemClickCallback {
    public AddressPresenter mViewModel;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the bindings array; slots 0 (root) and 1 (submit button)
     * are absent here, and the constructor clears their tags after mapping.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener clickListener;
    /**
     * Starts at -1 (every bit set) but the constructor's invalidateAll replaces it with 2; bit
     * value 1 marks a new view model, bit value 2 a full rebind.
     */
    public long mDirtyFlags = -1L;

    static {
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

    public FragmentAddressDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count: indexes 0 through 17, matching the highest entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public FragmentAddressDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each index must stay
        // paired with its view type or the cast fails at construction.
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
        this.formContainer.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Submit-button clicks reach onItemClick through this listener, built with this binding as
        // callback and source id 1.
        this.clickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 18 is the only one accepted; any other id returns false.
        if (18 == variableId) {
            setViewModel((AddressPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AddressPresenter Presenter) {
        this.mViewModel = Presenter;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceView, View view) {
        AddressPresenter viewModel = mViewModel;
        // Clicks before a view model is set are ignored; the source id is not consulted.
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            viewModel.refreshView();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so flags set during this pass are kept for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Only the full-rebind bit attaches the listener; a view-model change alone does nothing
        // here, since the click handler reads mViewModel at click time.
        if ((dirtyFlags & 2) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
