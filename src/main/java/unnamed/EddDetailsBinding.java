/*
 * Data-binding class that only hands its layout views to the base class and holds a view model; it
 * binds no values itself. mapBindings fills a 21-slot array from the id table, the constructor
 * casts each slot to its base-class parameter, keeps the root ScrollView, and requests a first
 * rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;

public class EddDetailsBinding extends BaseDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots 1 through 20; slot 0 is the root, which is read separately into
        // mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noRecordTxt, 1);
        sViewsWithIds.put(R.id.optyListProgress, 2);
        sViewsWithIds.put(R.id.sales_order_no_title, 3);
        sViewsWithIds.put(R.id.sales_order_no_val, 4);
        sViewsWithIds.put(R.id.rvEddList, 5);
        sViewsWithIds.put(R.id.ll_abbrevations, 6);
        sViewsWithIds.put(R.id.tv_title_min, 7);
        sViewsWithIds.put(R.id.tv_delivery_date_min_val, 8);
        sViewsWithIds.put(R.id.tv_title_max, 9);
        sViewsWithIds.put(R.id.tv_delivery_date_max_val, 10);
        sViewsWithIds.put(R.id.row_custExpectedEDD, 11);
        sViewsWithIds.put(R.id.tvCustExpectedEDD, 12);
        sViewsWithIds.put(R.id.tvCustExpectedEDDVal, 13);
        sViewsWithIds.put(R.id.row_edd_remarks, 14);
        sViewsWithIds.put(R.id.tvEDDRemarks, 15);
        sViewsWithIds.put(R.id.tvEDDRemarksVal, 16);
        sViewsWithIds.put(R.id.tvEDB, 17);
        sViewsWithIds.put(R.id.tvETA, 18);
        sViewsWithIds.put(R.id.tvERDD, 19);
        sViewsWithIds.put(R.id.tvTRDD, 20);
    }

    public final ScrollView mboundView0;
    public long mDirtyFlags = -1L;

    /**
     * 21 is the array size, covering indices 0 to 20.
     */
    public EddDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public EddDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not index order; each cast must match
        // the view type in the layout, or inflation fails with ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[14]
                , (RecyclerView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (TextView) bindings[20]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True from construction, since mDirtyFlags starts at -1, until executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks only bit 1; no method here reads any bit, so the value matters only to
            // hasPendingBindings.
            mDirtyFlags = 0X2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts only variable id 49, cast to EddViewModel; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((EddViewModel) variable);
        } else
            variableSet = false;
        return variableSet;
    }


    /**
     * Stores the model without touching mDirtyFlags or requesting a rebind, so setting it leaves
     * hasPendingBindings unchanged.
     */
    public void setViewModel(EddViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Only clears the flags; no view is updated from the view model.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
