/*
 * Binds a layout whose root is a ScrollView. mapBindings collects 21 views into an array, with
 * slot 0 the root and slots 1 to 20 the ids registered in sViewsWithIds, and the constructor hands
 * these slots to the superclass in its parameter order. Pending work is tracked in mDirtyFlags
 * under this object's lock: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero.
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

public class EddListBinding extends BaseDataBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The constructor's casts rely on these
     * exact indices; for example, rvEddList at 5 is cast to RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ScrollView scrollRoot;

    /**
     * Starts with all bits set, so a fresh binding reports pending work; the constructor then sets
     * it to 2 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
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

    public EddListBinding(DataBindingComponent bindingComponent, View root) {
        // 21 covers the root slot plus the 20 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public EddListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor; for example, bindings[6]
        // (ll_abbrevations) comes first and bindings[7] (tv_title_min) comes last.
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
        this.scrollRoot = (ScrollView) bindings[0];
        // Clears the tag left on the ScrollView; setRootTag then tags the root view with this
        // binding.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so their
        // writes are visible here.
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
            mDirtyFlags = 2L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 49 is recognised; any other id returns false and leaves the binding unchanged. A
        // value of the wrong type throws ClassCastException.
        if (49 == variableId) {
            setViewModel((EddViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(EddViewModel viewModel) {
       // Stores into the inherited field without touching mDirtyFlags or requesting a rebind.
       this.viewModel = viewModel;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all this does and no view is written, so hasPendingBindings
            // returns false after each run.
            mDirtyFlags = 0L;
        }
    }
}
