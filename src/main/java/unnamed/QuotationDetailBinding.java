/*
 * Binds a quotation layout of 36 view slots: mapBindings fills the slots, the superclass receives
 * them as typed fields, and this class keeps the root LinearLayout and a click listener. The only
 * dynamic binding attaches clickListener to mboundView1, and clicks return through onItemClick to
 * the current presenter's onActionClick. Dirty flags, synchronized on this, record a presenter
 * change as 0x1 and an invalidation as 0x2, and executeBindings takes and clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;

public class QuotationDetailBinding extends QuoteView implements ClickPositionListener.ItemClickCallback {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps view ids to slots 2 to 35; slot 0 is the root and slot 1 is located by its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    
    
    public final LinearLayout rootLayout;
    public final View.OnClickListener clickListener;
    
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds = new SparseIntArray();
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
    
    public QuotationDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 36 covers the highest mapped slot, 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public QuotationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: slot 25 goes first, the
        // ProgressBar in slot 2 is fifteenth and the Button in slot 1 is nineteenth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            );
        // Slot 0 is the layout root and must be a LinearLayout for this cast.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag by which mboundView1 was located.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
		synchronized (this) {
			// Assigned, not ORed, so a pending 0x1 is replaced by 0x2.
			mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero flags, including the initial -1, mean a binding pass is pending.
			if (mDirtyFlags != 0) {
				return true;
			}
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable id 37 is the only one accepted: setVariable(37, presenter) returns true,
            // and any other id returns false. A value that is not a QuotePresenter throws
            // ClassCastException.
            if (37 == variableId) {
                
                setQuotationViewModel((QuotePresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setQuotationViewModel(QuotePresenter QuotationViewModel) {
        // Writes the viewModel field declared in a superclass, which onItemClick reads on each
        // click.
        this.viewModel = QuotationViewModel;
        synchronized (this) {
            // Bit 0x1 is cleared by the next executeBindings without changing any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    

    @Override
    public final void onItemClick(int position, View viewClickedOn) {

        // Reads the presenter once so the null check and the call see the same object; position
        // and the clicked view are not used.
        QuotePresenter quotationViewModel = this.viewModel;
        boolean QuotationViewModelJavaLangObjectNull = false;

        QuotationViewModelJavaLangObjectNull = (quotationViewModel != null);
        if (QuotationViewModelJavaLangObjectNull) {


            quotationViewModel.onActionClick();
        }
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so bits set during binding schedule another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 0x2 attaches the listener; flags of 0x1 alone, for example, bind nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(clickListener);
        }
    }
}
