/*
 * Binds the EMI calculator layout. The constructor maps four text fields and the root scroll view
 * into a slot array, hands the fields to the base binding and schedules a first pass. Dirty flags,
 * guarded by the instance lock, only track whether a pass is pending, because the pass writes
 * nothing to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;

public class EmiCalculatorBinding extends BaseEmiCalculatorBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each field's view id to its slot in the mapBindings array; slot 0 is not listed and is
     * cast to the root ScrollView.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    public final ScrollView mScrollView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amntTxt, 1);
        sViewsWithIds.put(R.id.interestTxt, 2);
        sViewsWithIds.put(R.id.monthsTxt, 3);
        sViewsWithIds.put(R.id.emiTxt, 4);
    }

    public EmiCalculatorBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 5 must be one more than the highest slot used, which is 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }


    public EmiCalculatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (EditText) bindings[4]
                , (EditText) bindings[2]
                , (EditText) bindings[3]);

        mScrollView = (ScrollView) bindings[0];

        mScrollView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 33 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (33 == variableId) {
            setViewModel((EmiCalculatorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(EmiCalculatorViewModel ViewModel) {
        // Stores the model without touching mDirtyFlags or requesting a rebind.
        this.mViewModel = ViewModel;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, so hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
