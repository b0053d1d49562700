/*
 * Data binding for an EMI calculator screen: a ScrollView root holding four EditText fields.
 * mapBindings collects the views into an array by the indices in sViewsWithIds, and the second
 * constructor passes them to the base class. mDirtyFlags tracks whether a rebind is pending.
 * invalidateAll sets it and executeBindings clears it. The view model is only stored and is not
 * written into any view here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;

public class EmiCalculatorBinding2 extends BaseEmiCalculatorBinding {
    public EmiCalculatorViewModel viewModel;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final ScrollView rootView;

    public EmiCalculatorBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has 5 slots. Slot 0 is the root, and slots 1 to 4 come from the ids in the
        // static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public EmiCalculatorBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The casts follow the indices in the static block: amount 1, emi 4, interest 2, months 3.
        // Changing either side alone would hand the wrong field to the base class.
        super(dataBindingComponent, view, 0, (EditText) objArr[1], (EditText) objArr[4], (EditText) objArr[2], (EditText) objArr[3]);
        this.rootView = (ScrollView) objArr[0];
        this.rootView.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings resets the flags to 0.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Any other variable id returns false, telling the caller this binding did not take the
        // value.
        if (33 != i) {
            return false;
        }
        setViewModel((EmiCalculatorViewModel) obj);
        return true;
    }

    public void setViewModel(EmiCalculatorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    static {
        sViewsWithIds.put(R.id.amntTxt, 1);
        sViewsWithIds.put(R.id.interestTxt, 2);
        sViewsWithIds.put(R.id.monthsTxt, 3);
        sViewsWithIds.put(R.id.emiTxt, 4);
    }
}
