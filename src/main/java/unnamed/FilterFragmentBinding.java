/*
 * Binds a filter screen layout's views to the view fields of FilterBaseBinding. The static table
 * gives twelve view ids the indices 1 to 12. mapBindings fills a 13-slot array whose slot 0 is the
 * ConstraintLayout root, and the second constructor casts every slot into the superclass
 * arguments. Dirty state is one flag word guarded by this: invalidateAll sets 0x2 and requests a
 * rebind, executeBindings resets it to zero, and hasPendingBindings tests for non-zero.
 * setVariable accepts only id 55, storing a FilterViewModel that executeBindings does not read.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;

public class FilterFragmentBinding extends FilterBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.ll_lob_pl, 1);
        sViewsWithIds.put(R.id.pplTxt, 2);
        sViewsWithIds.put(R.id.sp_ppl, 3);
        sViewsWithIds.put(R.id.sp_fuel, 4);
        sViewsWithIds.put(R.id.ll_pl_clr, 5);
        sViewsWithIds.put(R.id.sp_pl, 6);
        sViewsWithIds.put(R.id.ll_search, 7);
        sViewsWithIds.put(R.id.colourTxt, 8);
        sViewsWithIds.put(R.id.sp_colour, 9);
        sViewsWithIds.put(R.id.search_btn, 10);
        sViewsWithIds.put(R.id.recyclerViewRedd, 11);
        sViewsWithIds.put(R.id.txtview_no_data, 12);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public FilterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is one more than the highest index in sViewsWithIds, which leaves slot 0 for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, sViewsWithIds));
    }
    public FilterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout view at that index, e.g. bindings[11] is
        // recyclerViewRedd and bindings[10] is search_btn as an ImageView. A mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // The root sits in slot 0; clearing its tag and then calling setRootTag attaches this
        // binding to the root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // runs.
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
        // Ids other than 55 leave the binding unchanged and return false.
        if (55 == variableId) {
            setViewModel((FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(FilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, since the superclass was given a count of 0, so no field
        // change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
