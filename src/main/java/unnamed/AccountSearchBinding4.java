/*
 * Binds an account-search layout to an AccountSearchPresenter by turning taps on seven views into
 * presenter calls. The constructor receives the views mapped into a 60-slot array and hands them
 * to the superclass. It then creates seven ClickPositionListener objects, each carrying a number
 * that comes back to onItemClick as sourceId. The long mDirtyFlags is guarded by synchronizing on
 * this. invalidateAll sets bit 0x2, and executeBindings attaches the listeners only when that bit
 * is set. The constructor ends with invalidateAll, so the first binding pass always wires the
 * listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;

public class AccountSearchBinding4 extends FormLayoutBinding2 implements ClickPositionListener.ItemClickCallback {
    public AccountSearchPresenter viewModel;

    /**
     * There are no included sub-layouts, so mapBindings gets null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slots 0 to 7 are not in this table;
     * mapBindings fills those from views that carry data-binding tags in the layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.updateProgress, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.linear_layout1, 10);
        sViewsWithIds.put(R.id.additional_detail_layout, 11);
        sViewsWithIds.put(R.id.cnct_personalTxt, 12);
        sViewsWithIds.put(R.id.ll_mobile_no, 13);
        sViewsWithIds.put(R.id.cnct_search_mobTxt1, 14);
        sViewsWithIds.put(R.id.relcontactdetails, 15);
        sViewsWithIds.put(R.id.linName, 16);
        sViewsWithIds.put(R.id.txtpersonname, 17);
        sViewsWithIds.put(R.id.linPhone, 18);
        sViewsWithIds.put(R.id.txtphno, 19);
        sViewsWithIds.put(R.id.linAddress, 20);
        sViewsWithIds.put(R.id.location_img_contact, 21);
        sViewsWithIds.put(R.id.txtaddress, 22);
        sViewsWithIds.put(R.id.txt_pincode_note, 23);
        sViewsWithIds.put(R.id.account_detail_card_detail, 24);
        sViewsWithIds.put(R.id.cnct_personalTxt2, 25);
        sViewsWithIds.put(R.id.searchAccNumbNameHeading, 26);
        sViewsWithIds.put(R.id.radioGroupVechicleType, 27);
        sViewsWithIds.put(R.id.btn_acct_seg_name, 28);
        sViewsWithIds.put(R.id.btn_accnt_name, 29);
        sViewsWithIds.put(R.id.btn_arn_number, 30);
        sViewsWithIds.put(R.id.btn_account_id, 31);
        sViewsWithIds.put(R.id.tv_search_label, 32);
        sViewsWithIds.put(R.id.account_segmentsearch, 33);
        sViewsWithIds.put(R.id.searchbyAccountSegment, 34);
        sViewsWithIds.put(R.id.spinner_accountsegment, 35);
        sViewsWithIds.put(R.id.accountsearch, 36);
        sViewsWithIds.put(R.id.searchbyAcntType, 37);
        sViewsWithIds.put(R.id.spinner_account_type, 38);
        sViewsWithIds.put(R.id.viewLine1, 39);
        sViewsWithIds.put(R.id.view2, 40);
        sViewsWithIds.put(R.id.viewLine_acc_search, 41);
        sViewsWithIds.put(R.id.view_acc_seg_search, 42);
        sViewsWithIds.put(R.id.relaccountdetails1, 43);
        sViewsWithIds.put(R.id.constraint_list, 44);
        sViewsWithIds.put(R.id.txt_account_name, 45);
        sViewsWithIds.put(R.id.txt_account_id, 46);
        sViewsWithIds.put(R.id.img_plusButton, 47);
        sViewsWithIds.put(R.id.txt_account_name_val, 48);
        sViewsWithIds.put(R.id.txt_account_id_val, 49);
        sViewsWithIds.put(R.id.opty_id_img_ll, 50);
        sViewsWithIds.put(R.id.opty_id_img, 51);
        sViewsWithIds.put(R.id.txt_account_type, 52);
        sViewsWithIds.put(R.id.txt_account_type_val, 53);
        sViewsWithIds.put(R.id.txt_arn_no, 54);
        sViewsWithIds.put(R.id.txt_account_arn_val, 55);
        sViewsWithIds.put(R.id.txt_acc_seg, 56);
        sViewsWithIds.put(R.id.txt_account_seg_val, 57);
        sViewsWithIds.put(R.id.guideLine, 58);
        sViewsWithIds.put(R.id.linBottom1, 59);
    }

    public final View.OnClickListener clickCallback1;
    public final View.OnClickListener clickCallback2;
    public final View.OnClickListener clickCallback3;
    public final View.OnClickListener clickCallback4;
    public final View.OnClickListener clickCallback5;
    public final View.OnClickListener clickCallback6;
    public final View.OnClickListener clickCallback7;
    public long mDirtyFlags;

    public AccountSearchBinding4(DataBindingComponent bindingComponent, View root) {
        // 60 is the array size, one past the highest slot (59) used in the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }

    public AccountSearchBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must match the superclass constructor order. For example,
        // slot 3 becomes the first view and slot 24 the second, while null fills a view this
        // layout does not have.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[24],
                null,
                (EditText) bindings[33],
                null,
                (EditText) bindings[36],
                null,
                (ImageView) bindings[4],
                null,
                null,
                (LinearLayout) bindings[11],
                null,
                (AppCompatButton) bindings[29],
                (AppCompatButton) bindings[31],
                (AppCompatButton) bindings[28],
                (AppCompatButton) bindings[30],
                (TextView) bindings[12],
                (TextView) bindings[25],
                (EditText) bindings[14],
                (ConstraintLayout) bindings[44],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[6],
                (ImageView) bindings[5],
                (ImageView) bindings[2],
                (Guideline) bindings[58],
                (ImageView) bindings[47],
                (LinearLayout) bindings[20],
                (LinearLayout) bindings[59],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[13],
                (ImageView) bindings[21],
                (ImageView) bindings[51],
                (LinearLayout) bindings[50],
                (RadioGroup) bindings[27],
                (RelativeLayout) bindings[43],
                (RelativeLayout) bindings[15],
                (ScrollView) bindings[9],
                (TextView) bindings[26],
                (TextView) bindings[34],
                (TextView) bindings[37],
                (AppCompatSpinner) bindings[38],
                (AppCompatSpinner) bindings[35],
                (Button) bindings[7],
                (ImageView) bindings[1],
                (TextView) bindings[32],
                (TextView) bindings[56],
                (TextView) bindings[55],
                (TextView) bindings[46],
                (TextView) bindings[49],
                (TextView) bindings[45],
                (TextView) bindings[48],
                (TextView) bindings[57],
                (TextView) bindings[52],
                (TextView) bindings[53],
                (TextView) bindings[54],
                (TextView) bindings[23],
                (TextView) bindings[22],
                (TextView) bindings[17],
                (TextView) bindings[19],
                (LinearLayout) bindings[8],
                (View) bindings[40],
                (View) bindings[42],
                (View) bindings[39],
                (View) bindings[41]);
        // All bits are set while the superclass fields are assigned; invalidateAll at the end
        // replaces the value with exactly 0x2.
        this.mDirtyFlags = -1;

        // Clears the binding tags the layout put on the tagged views so they do not keep them
        // after mapping; setRootTag then links the root view to this binding.
        logoView.setTag(null);
        eyeIcon.setTag(null);
        footerLayout.setTag(null);
        backIcon.setTag(null);
        menuIcon.setTag(null);
        searchIcon.setTag(null);
        actionButton.setTag(null);
        previewImage.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback4 = new ClickPositionListener(this, 4);
        clickCallback5 = new ClickPositionListener(this, 5);
        clickCallback1 = new ClickPositionListener(this, 1);
        clickCallback6 = new ClickPositionListener(this, 6);
        clickCallback2 = new ClickPositionListener(this, 2);
        clickCallback7 = new ClickPositionListener(this, 7);
        clickCallback3 = new ClickPositionListener(this, 3);
        // Marks the listener bit dirty and schedules a rebind, which is how the click listeners
        // first get attached.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (63 == variableId) {
            setViewModel((AccountSearchPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind. executeBindings reacts only to 0x2, so no view is
     * updated here. The listeners read this.viewModel at click time, which lets a new presenter
     * take effect without re-attaching them.
     */
    public void setViewModel(AccountSearchPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean viewModelJavaLangObjectNull = false;
        switch (sourceId) {
            case 1: {
                // The field is read once into a local, so the null check and the call use the same
                // presenter even if setViewModel runs meanwhile.
                AccountSearchPresenter viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.resetSearch();
                }
                break;
            }
            case 2: {
                AccountSearchPresenter viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearForm();
                }
                break;
            }
            case 3: {
                AccountSearchPresenter viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.openContactPicker();
                }
                break;
            }
            case 4: {
                AccountSearchPresenter viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.showSearchResults();
                }
                break;
            }
            case 5: {
                AccountSearchPresenter viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.showPreviousScreen();
                }
                break;
            }
            case 6: {
                AccountSearchPresenter viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.showNextScreen();
                }
                break;
            }
            case 7: {
                AccountSearchPresenter viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.showSuccessDialog();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 0x2, set by invalidateAll, triggers listener wiring. A pass holding only 0x1
        // from setViewModel changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            logoView.setOnClickListener(this.clickCallback3);
            eyeIcon.setOnClickListener(this.clickCallback4);
            backIcon.setOnClickListener(this.clickCallback6);
            menuIcon.setOnClickListener(this.clickCallback5);
            searchIcon.setOnClickListener(this.clickCallback2);
            actionButton.setOnClickListener(this.clickCallback7);
            previewImage.setOnClickListener(this.clickCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x1 left by setViewModel, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
