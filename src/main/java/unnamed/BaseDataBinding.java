/*
 * Holds the views of one data-bound layout as final fields that a subclass fills once through the
 * constructor, plus two view-model slots that start out null. The constructor hands the binding
 * component, root and observed-field count to ViewDataBinding and then stores each view unchanged,
 * so every view field is fixed for the binding's life. attachView passes a screen only to the
 * model held in viewModel, and does nothing while that is null, so viewModel has to be set before
 * a screen attaches.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Views and variables of the layout that EddDetailsBinding and EddListBinding bind. */
public abstract class BaseDataBinding extends ViewDataBinding {
    /**
     * Each view field is final and set only in the constructor, so a subclass cannot swap a view
     * later.
     */
    public final LinearLayout llAbbrevations;
    public final TextView noRecordTxt;
    public final LinearLayout optyListProgress;
    public final LinearLayout rowCustExpectedEDD;
    public final LinearLayout rowEddRemarks;
    public final RecyclerView rvEddList;
    public final AppCompatTextView salesOrderNoTitle;
    public final TextView salesOrderNoVal;
    public final TextView tvCustExpectedEDD;
    public final TextView tvCustExpectedEDDVal;
    public final TextView tvDeliveryDateMaxVal;
    public final TextView tvDeliveryDateMinVal;
    public final TextView tvEDB;
    public final TextView tvEDDRemarks;
    public final TextView tvEDDRemarksVal;
    public final TextView tvERDD;
    public final TextView tvETA;
    public final TextView tvTRDD;
    public final TextView tvTitleMax;
    public final TextView tvTitleMin;
    /**
     * mViewModel and viewModel are separate fields, and attachView reads only viewModel, so
     * setting mViewModel alone leaves attachView with nothing to attach to.
     */
    public EddViewModel mViewModel;
    public EddViewModel viewModel;

    /** The views of EddDetailsBinding. */
    public BaseDataBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llAbbrevations, TextView noRecordTxt, LinearLayout optyListProgress, LinearLayout rowCustExpectedEDD, LinearLayout rowEddRemarks, RecyclerView rvEddList, AppCompatTextView salesOrderNoTitle, TextView salesOrderNoVal, TextView tvCustExpectedEDD, TextView tvCustExpectedEDDVal, TextView tvDeliveryDateMaxVal, TextView tvDeliveryDateMinVal, TextView tvEDB, TextView tvEDDRemarks, TextView tvEDDRemarksVal, TextView tvERDD, TextView tvETA, TextView tvTRDD, TextView tvTitleMax, TextView tvTitleMin) {
        // The superclass is built before any field is assigned; localFieldCount is the number of
        // observed fields that ViewDataBinding tracks for the subclass.
        super(bindingComponent, root, localFieldCount);
        // Each view argument is stored as given with no null check, so a null view passed in stays
        // null in its field.
        this.llAbbrevations = llAbbrevations;
        this.noRecordTxt = noRecordTxt;
        this.optyListProgress = optyListProgress;
        this.rowCustExpectedEDD = rowCustExpectedEDD;
        this.rowEddRemarks = rowEddRemarks;
        this.rvEddList = rvEddList;
        this.salesOrderNoTitle = salesOrderNoTitle;
        this.salesOrderNoVal = salesOrderNoVal;
        this.tvCustExpectedEDD = tvCustExpectedEDD;
        this.tvCustExpectedEDDVal = tvCustExpectedEDDVal;
        this.tvDeliveryDateMaxVal = tvDeliveryDateMaxVal;
        this.tvDeliveryDateMinVal = tvDeliveryDateMinVal;
        this.tvEDB = tvEDB;
        this.tvEDDRemarks = tvEDDRemarks;
        this.tvEDDRemarksVal = tvEDDRemarksVal;
        this.tvERDD = tvERDD;
        this.tvETA = tvETA;
        this.tvTRDD = tvTRDD;
        this.tvTitleMax = tvTitleMax;
        this.tvTitleMin = tvTitleMin;
    }

    /** Hands the screen to the bound EddViewModel (EddDetailsFragment: presenter = binding; presenter.attachView(this)). */
    public void attachView(Object view) { if (viewModel != null) viewModel.attachView(view); }
}
