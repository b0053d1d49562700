/*
 * Binds the views of a chart screen layout to the view fields of ChartBaseBinding. The static
 * table gives fourteen view ids the indices 1 to 14. mapBindings fills a 15-slot array whose slot
 * 0 is the RelativeLayout root, and the second constructor casts each slot into the superclass
 * arguments. A single flag word, guarded by this, tracks pending work: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings tests it. setVariable
 * accepts only id 48 for a ChartViewModel, which executeBindings does not read.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;

public class ChartFragmentBinding extends ChartBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Index 0 is reserved for the root layout, so the ids here use 1 to 14 and the array size
     * passed to mapBindings is 15.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.desclaimer, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.spinnerApi, 3);
        sViewsWithIds.put(R.id.spinner_financial_yr, 4);
        sViewsWithIds.put(R.id.spinnerQuarter, 5);
        sViewsWithIds.put(R.id.barchart, 6);
        sViewsWithIds.put(R.id.indicatorLayout, 7);
        sViewsWithIds.put(R.id.txtLegend1, 8);
        sViewsWithIds.put(R.id.close_img, 9);
        sViewsWithIds.put(R.id.txtLegend2, 10);
        sViewsWithIds.put(R.id.txtLegend3, 11);
        sViewsWithIds.put(R.id.indicatorLayout_conv_ratio, 12);
        sViewsWithIds.put(R.id.bookingretailidImg, 13);
        sViewsWithIds.put(R.id.bookingretailidTxt, 14);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces it with
     * 0x2.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public ChartFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and places each view whose id is in
        // sViewsWithIds at its mapped index in a 15-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, sViewsWithIds));
    }
    public ChartFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass parameters, and each index comes from
        // sViewsWithIds, e.g. bindings[6] is the barchart view; four parameters get null. The 0 is
        // the count of observed local fields, which is why onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , null
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 holds the root; its tag is cleared after mapping, and setRootTag then attaches
        // this binding to root.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 48 is the only variable id accepted; any other id returns false, telling the caller
        // nothing was set.
        if (48 == variableId) {
            setViewModel((ChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ChartViewModel ViewModel) {
        // Only stores the reference; it neither sets dirty flags nor requests a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the same lock as invalidateAll, so hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
