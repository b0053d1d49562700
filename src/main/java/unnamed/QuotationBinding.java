/*
 * Binds a quotation screen layout. A static table maps 34 view ids to slots in a 36-entry array,
 * the array is filled from the root view, and its entries go to QuoteView as typed views. One
 * listener routes clicks on the button in slot 1 to the presenter's onActionClick. setPresenter
 * and invalidateAll set dirty bits, and executeBindings clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;

public class QuotationBinding extends QuoteView implements ClickPositionListener.ItemClickCallback {
    public QuotePresenter presenter;


    public static final ViewDataBinding.IncludedLayouts includes = null;


    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1, the root layout and the
     * button, are not in this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pv_quotation, 2);
        sViewsWithIds.put(R.id.sv_quotation, 3);
        sViewsWithIds.put(R.id.quotation_view, 4);
        sViewsWithIds.put(R.id.contact_name_text_view, 5);
        sViewsWithIds.put(R.id.street_address_text_view, 6);
        sViewsWithIds.put(R.id.street_address2_text_view, 7);
        sViewsWithIds.put(R.id.city_text_view, 8);
        sViewsWithIds.put(R.id.postal_code_text_view, 9);
        sViewsWithIds.put(R.id.taluka_text_view, 10);
        sViewsWithIds.put(R.id.district_text_view, 11);
        sViewsWithIds.put(R.id.state_text_view, 12);
        sViewsWithIds.put(R.id.country_text_view, 13);
        sViewsWithIds.put(R.id.phone_text_view, 14);
        sViewsWithIds.put(R.id.mobile_no_text_view, 15);
        sViewsWithIds.put(R.id.financier_text_view, 16);
        sViewsWithIds.put(R.id.customer_gstin_text_view, 17);
        sViewsWithIds.put(R.id.quote_no_text_view, 18);
        sViewsWithIds.put(R.id.date_text_view, 19);
        sViewsWithIds.put(R.id.delivery_address_text_view, 20);
        sViewsWithIds.put(R.id.dealer_gstin_text_view, 21);
        sViewsWithIds.put(R.id.product_description_text_view, 22);
        sViewsWithIds.put(R.id.unit_qty_text_view, 23);
        sViewsWithIds.put(R.id.unit_price_text_view, 24);
        sViewsWithIds.put(R.id.amount_text_view, 25);
        sViewsWithIds.put(R.id.total_amount_text_view, 26);
        sViewsWithIds.put(R.id.rupees_text_view, 27);
        sViewsWithIds.put(R.id.terms_and_conditions_title, 28);
        sViewsWithIds.put(R.id.terms_and_conditions_5, 29);
        sViewsWithIds.put(R.id.terms_and_conditions_9, 30);
        sViewsWithIds.put(R.id.terms_and_condition_14, 31);
        sViewsWithIds.put(R.id.terms_and_condition_15, 32);
        sViewsWithIds.put(R.id.terms_and_condition_16, 33);
        sViewsWithIds.put(R.id.tv_declaration, 34);
        sViewsWithIds.put(R.id.tv_concorde_motors_txt, 35);
    }
    // views
    public final LinearLayout rootLayout;
    // variables
    public final View.OnClickListener mCallback1;

    public QuotationBinding(DataBindingComponent bindingComponent, View root) {
        // 36 is the slot count, one for each slot from 0 to 35.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, includes, sViewsWithIds));
    }
    public QuotationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at its slot, and the argument order must match QuoteView's
        // constructor. A swapped TextView slot would compile and bind the wrong text.
        super(bindingComponent, root, 0
            , (TextView) bindings[25]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[11]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[22]
            , (ProgressBar) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[27]
            , (Button) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ScrollView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[28]
            , (TextView) bindings[26]
            , (TextView) bindings[35]
            , (TextView) bindings[34]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the binding tags on the root layout and the button, then tagging the root, lets
        // this binding be found later from the root view.
        this.rootLayout.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickPositionListener(this, 1);
        // Sets bit 1 so that the first executeBindings attaches mCallback1.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 37 is the variable id for presenter. Any other id returns false, telling the caller
        // nothing was set.
        if (37 == variableId) {
            setPresenter((QuotePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(QuotePresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        // Bit 0 only records the change, and executeBindings acts on bit 1 alone. A new presenter
        // therefore updates no view; it is read at click time instead.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void onItemClick(int position, View v) {
        // localize variables for thread safety
        QuotePresenter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter was copied to a local first, so a concurrent setPresenter cannot null it
        // between this check and the call. With no presenter, the click is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onActionClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step keeps changes made during binding
            // dirty for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assignment replaces the flags rather than adding to them, so only bit 1 remains
            // set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
