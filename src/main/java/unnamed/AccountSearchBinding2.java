/*
 * Binds an account-search screen layout to an AccountPresenter. The constructor maps the inflated
 * view tree into 39 slots and passes them to the superclass fields, then creates four
 * ClickPositionListener callbacks numbered 1 to 4. mDirtyFlags records pending work: setViewModel
 * sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * the lock, and attaches the four click listeners only when bit 0x2 is set. A click comes back
 * through onItemClick with its number, which calls one of four presenter methods if a presenter is
 * set.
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

public class AccountSearchBinding2 extends FormFragmentBinding implements ClickPositionListener.ItemClickCallback {
    public AccountPresenter mViewModel;

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 5 to 38 are filled from this
     * table; slots 0 to 4 are not listed and are the five views whose tags the constructor clears.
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
        sViewsWithIds.put(R.id.btn_arn_number, 13);
        sViewsWithIds.put(R.id.btn_account_id, 14);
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
     * One callback per clickable view; each carries the number that onItemClick switches on.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;

    /**
     * The constructor's call to invalidateAll replaces this all-bits value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public AccountSearchBinding2(DataBindingComponent bindingComponent, View root) {
        // 39 is the slot count, covering indices 0 through 38 used below and in sViewsWithIds.
        this(bindingComponent, root, (ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds)));
    }

    public AccountSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed to the superclass by position, with null for views this layout does not
        // supply. Each cast must match the real view type at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1]
                , null, null, null, (ImageView) bindings[2], null, null
                , null, (AppCompatButton) bindings[11], (AppCompatButton) bindings[12]
                , (AppCompatButton) bindings[14], (AppCompatButton) bindings[13]
                , (Button) bindings[3], (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[31], (TextView) bindings[35]
                , (AppCompatSpinner) bindings[20], (View) bindings[38]
                , (EditText) bindings[18], (TextView) bindings[30]
                , (EditText) bindings[21], (TextView) bindings[28]
                , (RecyclerView) bindings[29], (RecyclerView) bindings[36]
                , (ImageView) bindings[7], (ConstraintLayout) bindings[15]
                , (LinearLayout) bindings[37], (TextView) bindings[32]
                , (TextView) bindings[34], (LinearLayout) bindings[5]
                , (RadioGroup) bindings[10], (TextView) bindings[33]
                , (ConstraintLayout) bindings[8], (TextView) bindings[19]
                , (TextView) bindings[24], (AppCompatSpinner) bindings[25]
                , (Button) bindings[4], (TextView) bindings[17]
                , (TextView) bindings[9], (TextView) bindings[16]
                , null, (TextView) bindings[6], (View) bindings[26]
                , (View) bindings[22], (View) bindings[23], (View) bindings[27]
        );
        // Clears the tags on the five views that are not found by id; setRootTag then links this
        // binding to the root view.
        firstImage.setTag(null);
        thirdImage.setTag(null);
        fifthButton.setTag(null);
        firstContainer.setTag(null);
        sixthButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickPositionListener(this, 2);
        mCallback3 = new ClickPositionListener(this, 3);
        mCallback4 = new ClickPositionListener(this, 4);
        mCallback1 = new ClickPositionListener(this, 1);
        // Sets the flags to 0x2 and requests a rebind, so the first executeBindings attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which setViewModel, executeBindings and invalidateAll also
        // change under the same monitor.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 66 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
        if (66 == variableId) {
            setViewModel((AccountPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The presenter is stored before the lock is taken, and only bit 0x1 is set. executeBindings
     * does nothing for that bit, but the listeners read mViewModel at click time, so a new
     * presenter is still used on the next click.
     */
    public void setViewModel(AccountPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means flags set during this pass stay
        // pending for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after invalidateAll the flags are 0x2, so all four listeners are set. After
        // only setViewModel they are 0x1, so the mask gives 0 and nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstImage.setOnClickListener(mCallback1);
            this.thirdImage.setOnClickListener(mCallback2);
            this.fifthButton.setOnClickListener(mCallback3);
            this.sixthButton.setOnClickListener(mCallback4);
        }
    }

    /**
     * Reads mViewModel once into a local, so the null check and the call use the same reference. A
     * click is ignored when no presenter is set, and an unknown sourceId matches no case and does
     * nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AccountPresenter viewModel = mViewModel;

        switch (sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFetchPaused();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFetchCancelled();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFetchRetry();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFetchCompleted();
                }
                break;
            }
        }
    }

    /**
     * Returns false because this binding observes no fields, so field changes never cause a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped and only 0x2 remains.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
