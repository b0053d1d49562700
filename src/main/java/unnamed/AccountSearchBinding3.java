/*
 * Binds a search-form layout to an AccountPresenter: the static table and mapBindings collect
 * views into a 39-slot array, the constructor passes them by position to the superclass, and four
 * click listeners send taps back into onItemClick. Pending work is a bit mask guarded by this. Bit
 * 1 records a new presenter and bit 2 a full invalidation. executeBindings consumes the mask and
 * acts only on bit 2 by attaching the listeners, so the presenter is looked up when a click
 * happens rather than bound into the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;

/**
 * Data binding for searching account details.
 **/

public class AccountSearchBinding3 extends FormFragmentBinding implements ClickPositionListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array; slots 0 to 4 are not listed, and
     * the constructor reads those views by index and clears their tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_account, 5);
        sViewsWithIds.put(R.id.txtOptDetails, 6);
        sViewsWithIds.put(R.id.img_arrow, 7);
        sViewsWithIds.put(R.id.search_option_layout, 8);
        sViewsWithIds.put(R.id.tv_search_by, 9);
        sViewsWithIds.put(R.id.radioGroupVechicleType, 10);
        sViewsWithIds.put(R.id.btn_acc_seg_name, 11);
        sViewsWithIds.put(R.id.btn_accnt_name, 12);
        sViewsWithIds.put(R.id.btn_account_id, 14);
        sViewsWithIds.put(R.id.btn_arn_number, 13);
        sViewsWithIds.put(R.id.li1, 15);
        sViewsWithIds.put(R.id.tv_search_label, 16);
        sViewsWithIds.put(R.id.textView4, 17);
        sViewsWithIds.put(R.id.edit_accountsegmentsearch, 18);
        sViewsWithIds.put(R.id.searchbyAccSegment, 19);
        sViewsWithIds.put(R.id.d_spinner_account_segment, 20);
        sViewsWithIds.put(R.id.edit_searchByacc, 21);
        sViewsWithIds.put(R.id.viewLine11, 22);
        sViewsWithIds.put(R.id.viewLine12, 23);
        sViewsWithIds.put(R.id.searchbyAcntType, 24);
        sViewsWithIds.put(R.id.spinner_account_type, 25);
        sViewsWithIds.put(R.id.viewLine1, 26);
        sViewsWithIds.put(R.id.viewLine21, 27);
        sViewsWithIds.put(R.id.editText5, 28);
        sViewsWithIds.put(R.id.fragss_rc_searchresultaccount, 29);
        sViewsWithIds.put(R.id.edit_optydetail, 30);
        sViewsWithIds.put(R.id.columnheading1, 31);
        sViewsWithIds.put(R.id.opty_id1, 32);
        sViewsWithIds.put(R.id.sales_stages1, 33);
        sViewsWithIds.put(R.id.ppl1, 34);
        sViewsWithIds.put(R.id.created_date1, 35);
        sViewsWithIds.put(R.id.fragss_rc_table1, 36);
        sViewsWithIds.put(R.id.linBottom, 37);
        sViewsWithIds.put(R.id.divider2, 38);
    }
    /**
     * Click listeners for the four clickable views; each carries an id from 1 to 4, which
     * onItemClick switches on.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    /**
     * Bit mask of pending work: 1 means the presenter changed and 2 means everything must be
     * rebound; the constructor replaces the initial -1 with 2.
     */
    public long mDirtyFlags = -1L;

    public AccountSearchBinding3(DataBindingComponent bindingComponent, View root) {
        // 39 is the array length, one more than the highest mapped slot, 38.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    public AccountSearchBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the superclass constructor's order; null fills
        // views this layout lacks, and 0 declares no observed fields, which matches onFieldChange.
        super(bindingComponent, root, 0, (ImageView) bindings[1], null, null, null, (ImageView) bindings[2], null, null, null, (AppCompatButton) bindings[11], (AppCompatButton) bindings[12], (AppCompatButton) bindings[14], (AppCompatButton) bindings[13], (Button) bindings[3], (ConstraintLayout) bindings[0], (LinearLayout) bindings[31], (TextView) bindings[35], (AppCompatSpinner) bindings[20], (View) bindings[38], (EditText) bindings[18], (TextView) bindings[30], (EditText) bindings[21], (TextView) bindings[28], (RecyclerView) bindings[29], (RecyclerView) bindings[36], (ImageView) bindings[7], (ConstraintLayout) bindings[15], (LinearLayout) bindings[37], (TextView) bindings[32], (TextView) bindings[34], (LinearLayout) bindings[5], (RadioGroup) bindings[10], (TextView) bindings[33], (ConstraintLayout) bindings[8], (TextView) bindings[19], (TextView) bindings[24], (AppCompatSpinner) bindings[25], (Button) bindings[4], (TextView) bindings[17], (TextView) bindings[9], (TextView) bindings[16], null, (TextView) bindings[6], (View) bindings[26], (View) bindings[22], (View) bindings[23], (View) bindings[27]);
        this.firstImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fifthButton.setTag(null);
        this.firstContainer.setTag(null);
        this.sixthButton.setTag(null);
        setRootTag(root);
        // Listeners are built before invalidateAll so that the first executeBindings attaches
        // non-null callbacks.
        this.mCallback1 = new ClickPositionListener(this, 1);
        this.mCallback2 = new ClickPositionListener(this, 2);
        this.mCallback3 = new ClickPositionListener(this, 3);
        this.mCallback4 = new ClickPositionListener(this, 4);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 66 is accepted; any other id returns false so the caller knows it was
        // not applied.
        if (66 == variableId) {
            setViewModel((AccountPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the presenter and sets bit 1, but executeBindings ignores that bit, so the rebind
     * requested here changes no view; clicks still reach the new presenter because onItemClick
     * reads the field on each tap.
     */
    public void setViewModel(AccountPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int module, View view) {
        AccountPresenter viewModel;
        switch (module) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null ? true : false) {
                    viewModel.onFetchCompleted();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null ? true : false) {
                    viewModel.onFetchPaused();
                    return;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null ? true : false) {
                    viewModel.onFetchCancelled();
                    return;
                }
                return;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null ? true : false) {
                    viewModel.onFetchRetry();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the mask in one locked step, so a flag set while bindings run stays in
        // the field for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 2; after a lone setViewModel the mask is 1, and 1 & 2 is 0,
        // so the listeners are left as they are.
        if ((dirtyFlags & 2) != 0) {
            this.firstImage.setOnClickListener(this.mCallback1);
            this.thirdImage.setOnClickListener(this.mCallback2);
            this.fifthButton.setOnClickListener(this.mCallback3);
            this.sixthButton.setOnClickListener(this.mCallback4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, for example 2 right after construction.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped; executeBindings never reads
            // that bit.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
