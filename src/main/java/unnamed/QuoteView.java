/*
 * Holds every view of the quotation layout as a final field, together with the QuotePresenter
 * variable that the layout's click binding calls. A binding subclass finds the views and passes
 * them in. It also passes the binding component, root and local field count, which go straight to
 * ViewDataBinding. The fields are public, so any holder of the binding reaches the views directly
 * and no lookup by id is needed.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Views and variables of the layout that QuotationDetailBinding and QuotationBinding bind. */
public abstract class QuoteView extends ViewDataBinding {
    /**
     * Of the 35 view fields, all but four are TextViews. The four exceptions are the ProgressBar
     * pvQuotation, the LinearLayout quotationView, the Button mboundView1 and the ScrollView
     * svQuotation.
     */
    public final android.widget.TextView amountTextView;
    public final android.widget.TextView cityTextView;
    public final android.widget.TextView contactNameTextView;
    public final android.widget.TextView countryTextView;
    public final android.widget.TextView customerGstinTextView;
    public final android.widget.TextView dateTextView;
    public final android.widget.TextView dealerGstinTextView;
    public final android.widget.TextView deliveryAddressTextView;
    public final android.widget.TextView districtTextView;
    public final android.widget.TextView financierTextView;
    public final android.widget.TextView mobileNoTextView;
    public final android.widget.TextView phoneTextView;
    public final android.widget.TextView postalCodeTextView;
    public final android.widget.TextView productDescriptionTextView;
    public final android.widget.ProgressBar pvQuotation;
    public final android.widget.LinearLayout quotationView;
    public final android.widget.TextView quoteNoTextView;
    public final android.widget.TextView rupeesTextView;
    public final android.widget.Button mboundView1;
    public final android.widget.TextView stateTextView;
    public final android.widget.TextView streetAddress2TextView;
    public final android.widget.TextView streetAddressTextView;
    public final android.widget.ScrollView svQuotation;
    public final android.widget.TextView talukaTextView;
    /**
     * The numbers in the terms view names are not contiguous, at 5, 9, 14, 15 and 16, so they
     * cannot serve as an index to loop over.
     */
    public final android.widget.TextView termsAndCondition14;
    public final android.widget.TextView termsAndCondition15;
    public final android.widget.TextView termsAndCondition16;
    public final android.widget.TextView termsAndConditions5;
    public final android.widget.TextView termsAndConditions9;
    public final android.widget.TextView termsAndConditionsTitle;
    public final android.widget.TextView totalAmountTextView;
    public final android.widget.TextView tvConcordeMotorsTxt;
    public final android.widget.TextView tvDeclaration;
    public final android.widget.TextView unitPriceTextView;
    public final android.widget.TextView unitQtyTextView;
    /**
     * The constructor does not set it, so it stays null until assigned. The layout's onActionClick
     * binding goes through this presenter.
     */
    public QuotePresenter viewModel;

    /** The views of QuotationDetailBinding. */
    public QuoteView(Object bindingComponent, View root, int localFieldCount, android.widget.TextView amountTextView, android.widget.TextView cityTextView, android.widget.TextView contactNameTextView, android.widget.TextView countryTextView, android.widget.TextView customerGstinTextView, android.widget.TextView dateTextView, android.widget.TextView dealerGstinTextView, android.widget.TextView deliveryAddressTextView, android.widget.TextView districtTextView, android.widget.TextView financierTextView, android.widget.TextView mobileNoTextView, android.widget.TextView phoneTextView, android.widget.TextView postalCodeTextView, android.widget.TextView productDescriptionTextView, android.widget.ProgressBar pvQuotation, android.widget.LinearLayout quotationView, android.widget.TextView quoteNoTextView, android.widget.TextView rupeesTextView, android.widget.Button mboundView1, android.widget.TextView stateTextView, android.widget.TextView streetAddress2TextView, android.widget.TextView streetAddressTextView, android.widget.ScrollView svQuotation, android.widget.TextView talukaTextView, android.widget.TextView termsAndCondition14, android.widget.TextView termsAndCondition15, android.widget.TextView termsAndCondition16, android.widget.TextView termsAndConditions5, android.widget.TextView termsAndConditions9, android.widget.TextView termsAndConditionsTitle, android.widget.TextView totalAmountTextView, android.widget.TextView tvConcordeMotorsTxt, android.widget.TextView tvDeclaration, android.widget.TextView unitPriceTextView, android.widget.TextView unitQtyTextView) {
        // ViewDataBinding gets the component, root and field count first. The view fields are
        // assigned only afterwards, so each is still null while the super constructor runs.
        super(bindingComponent, root, localFieldCount);
        // Each parameter is stored under its own name in declaration order. A subclass must pass
        // the views in exactly that order, because 31 of them share the type TextView and a
        // swapped pair still compiles.
        this.amountTextView = amountTextView;
        this.cityTextView = cityTextView;
        this.contactNameTextView = contactNameTextView;
        this.countryTextView = countryTextView;
        this.customerGstinTextView = customerGstinTextView;
        this.dateTextView = dateTextView;
        this.dealerGstinTextView = dealerGstinTextView;
        this.deliveryAddressTextView = deliveryAddressTextView;
        this.districtTextView = districtTextView;
        this.financierTextView = financierTextView;
        this.mobileNoTextView = mobileNoTextView;
        this.phoneTextView = phoneTextView;
        this.postalCodeTextView = postalCodeTextView;
        this.productDescriptionTextView = productDescriptionTextView;
        this.pvQuotation = pvQuotation;
        this.quotationView = quotationView;
        this.quoteNoTextView = quoteNoTextView;
        this.rupeesTextView = rupeesTextView;
        this.mboundView1 = mboundView1;
        this.stateTextView = stateTextView;
        this.streetAddress2TextView = streetAddress2TextView;
        this.streetAddressTextView = streetAddressTextView;
        this.svQuotation = svQuotation;
        this.talukaTextView = talukaTextView;
        this.termsAndCondition14 = termsAndCondition14;
        this.termsAndCondition15 = termsAndCondition15;
        this.termsAndCondition16 = termsAndCondition16;
        this.termsAndConditions5 = termsAndConditions5;
        this.termsAndConditions9 = termsAndConditions9;
        this.termsAndConditionsTitle = termsAndConditionsTitle;
        this.totalAmountTextView = totalAmountTextView;
        this.tvConcordeMotorsTxt = tvConcordeMotorsTxt;
        this.tvDeclaration = tvDeclaration;
        this.unitPriceTextView = unitPriceTextView;
        this.unitQtyTextView = unitQtyTextView;
    }
}
