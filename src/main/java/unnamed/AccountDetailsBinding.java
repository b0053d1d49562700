/*
 * Data-binding class for an account details form. It locates the layout's views, hands them to
 * FormLayoutBinding, and routes six clickable views to methods on an AssignMainPresenter view
 * model. The two-argument constructor has mapBindings fill a 61-slot array, and the three-argument
 * constructor passes those views up. It then clears the tags, creates click listeners numbered 1
 * to 6 and calls invalidateAll. mDirtyFlags is shared under a lock: bit 2 means a full rebind and
 * bit 1 means a new view model. executeBindings takes and clears the flags and attaches the
 * listeners when bit 2 is set. A click comes back through onItemClick, which picks the presenter
 * method by listener number.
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

public class AccountDetailsBinding extends FormLayoutBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Read at click time by onItemClick rather than captured by the listeners, so a new view model
     * takes effect on the next click. While it is null, clicks do nothing.
     */
    public AssignMainPresenter viewModel;

    /**
     * Null because this layout has no included layouts that need their own binding objects.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array. Slots 0 to 6 are absent
     * here; mapBindings fills them from the views that carry binding tags, which is why the
     * constructor clears those tags afterwards.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.scrollView, 7); // ScrollView
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.cardetails, 8); // ConstraintLayout
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.progress1, 9); // LinearLayout
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.cnctSearchImg, 10); // ImageView

        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtOptDetails, 11); // TextView

        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.textView3, 12); // TextView
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.textView4, 13); // TextView
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.spCustType, 14); // EditText
        // Slot numbers need not follow the order of these calls or of the layout. What matters is
        // that each slot matches the cast applied to it in the three-argument constructor. For
        // example, slot 36 is read there as an AppCompatSpinner and slot 39 as an
        // AppCompatSpinner.
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.spinner_account_segment, 36); // AppCompatSpinner
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.spinner_account_type, 39); // AppCompatSpinner
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.viewLine, 15); // View

        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.relcontactdetails, 16); // RelativeLayout
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.linName, 17); // LinearLayout
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtpersonname, 18); // TextView

        // Phone Number Details
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.linPhone, 19); // LinearLayout
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtphno, 20); // TextView

        // Address Details
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.linAddress, 21); // LinearLayout
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.location_img_contact, 22); // ImageView
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtaddress, 23); // TextView
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txt_pincode_note, 24); // TextView

        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.accountImg, 25); // ImageView
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txtaccount, 26); // TextView
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.textView5, 27); // TextView
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.radioGroupVechicleType, 28); // RadioGroup

        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.btn_accnt_seg_name, 29); // androidx.appcompat.widget.AppCompatButton
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.btn_accnt_name, 30); // androidx.appcompat.widget.AppCompatButton
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.btn_arn_number, 31); // androidx.appcompat.widget.AppCompatButton
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.btn_account_id, 32); // androidx.appcompat.widget.AppCompatButton

        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.tv_search_label, 33); // TextView
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.accountsegmentsearch, 34); // EditText
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.searchbyAcntSegment, 35); // TextView
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.accountsearch, 37); // EditText
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.searchbyAcntType, 38); // TextView

        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.viewLine1, 40); // View
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.viewLine2, 41); // View

        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.viewLine_acc_search, 42); // View
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.viewLine_acc_seg_search, 43); // View

        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.relaccountdetails, 44); // RelativeLayout

        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.constraint_list, 45); // androidx.constraintlayout.widget.ConstraintLayout

        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txt_account_name, 46); // TextView
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txt_account_id, 47); // TextView
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.img_plusButton, 48); // ImageView

        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txt_account_name_val, 49); // TextView
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txt_account_id_val, 50); // TextView

        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.opty_id_img_ll, 51); // LinearLayout
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.opty_id_img, 52); // ImageView

        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txt_account_type, 53); // TextView
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txt_account_type_val, 54); // TextView

        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txt_arn_no, 55); // TextView
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txt_account_arn_val, 56); // TextView

        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txt_acc_segment, 57); // TextView
        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.txt_account_segment_val, 58); // TextView

        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.guideLine, 59); // androidx.constraintlayout.widget.Guideline

        sViewsWithIds.put(com.peldera.pvleadmanagement.R.id.linBottom, 60); // androidx.constraintlayout.widget.ConstraintLayout
    }

    /**
     * The layout's root view, taken from slot 0 of the bindings array.
     */
    public final ConstraintLayout rootLayout3;
    /**
     * Each listener carries a fixed number that onItemClick switches on. For example, mCallback3
     * reaches case 3 and calls onCalendarIconClick.
     */
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 2.
     */
    public long mDirtyFlags = -1L;

    public AccountDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The array size is 61 because the highest slot used in sViewsWithIds is 60.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }

    public AccountDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange always
        // returning false. The null arguments leave superclass view fields empty for this layout,
        // so code using those fields must allow for null.
        super(bindingComponent, root, 0
                , (ImageView) bindings[25]
                , null
                , null
                , (EditText) bindings[37]
                , (EditText) bindings[34]
                , null
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , null
                , null
                , (AppCompatButton) bindings[30]
                , (AppCompatButton) bindings[29]
                , (AppCompatButton) bindings[32]
                , (AppCompatButton) bindings[31]
                , (ConstraintLayout) bindings[8]
                , (ImageView) bindings[1]
                , (ImageView) bindings[10]
                , (ConstraintLayout) bindings[45]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (Guideline) bindings[59]
                , (ImageView) bindings[48]
                , (LinearLayout) bindings[21]
                , (ConstraintLayout) bindings[60]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[19]
                , (ImageView) bindings[22]
                , (ImageView) bindings[52]
                , (LinearLayout) bindings[51]
                , (LinearLayout) bindings[9]
                , (RadioGroup) bindings[28]
                , (RelativeLayout) bindings[44]
                , (RelativeLayout) bindings[16]
                , (ScrollView) bindings[7]
                , (TextView) bindings[35]
                , (TextView) bindings[38]
                , (EditText) bindings[14]
                , (AppCompatSpinner) bindings[36]
                , (AppCompatSpinner) bindings[39]
                , (Button) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[27]
                , (TextView) bindings[33]
                , (TextView) bindings[57]
                , (TextView) bindings[56]
                , (TextView) bindings[47]
                , (TextView) bindings[50]
                , (TextView) bindings[46]
                , (TextView) bindings[49]
                , (TextView) bindings[58]
                , (TextView) bindings[53]
                , (TextView) bindings[54]
                , (TextView) bindings[55]
                , (TextView) bindings[11]
                , (TextView) bindings[24]
                , (TextView) bindings[26]
                , (TextView) bindings[23]
                , (TextView) bindings[18]
                , (TextView) bindings[20]
                , (View) bindings[15]
                , (View) bindings[40]
                , (View) bindings[41]
                , (View) bindings[42]
                , (View) bindings[43]
        );
        // These views and the root were found through their tags during mapBindings. The tags are
        // reset now that the views are held in fields.
        infoIcon.setTag(null);

        calendarIcon.setTag(null);
        headerIcon.setTag(null);
        sectionIcon1.setTag(null);
        sectionIcon2.setTag(null);
        rootLayout3 = (ConstraintLayout) bindings[0];
        rootLayout3.setTag(null);
        actionButton.setTag(null);

        // Links the root view to this binding object so the binding can be found from the view.
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the rebind it schedules attaches
        // them in executeBindings, and these final fields would otherwise still be null.
        mCallback6 = new ClickPositionListener(this, 6);
        mCallback2 = new ClickPositionListener(this, 2);
        mCallback3 = new ClickPositionListener(this, 3);
        mCallback4 = new ClickPositionListener(this, 4);
        mCallback5 = new ClickPositionListener(this, 5);
        mCallback1 = new ClickPositionListener(this, 1);
        // Sets bit 2, so the first executeBindings attaches all six listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are written under the same lock in setViewModel and invalidateAll, so the read is
        // synchronized as well.
        synchronized (this) {
            return (this.mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending bit 1. That is harmless, since
            // executeBindings changes no view for bit 1 alone.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the variable id this binding uses for viewModel; the same number is sent to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable was
        // not taken.
        if (22 == variableId) {
            setViewModel(((AssignMainPresenter) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever calls for a rebind.
        return false;
    }

    public void setViewModel(AssignMainPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 records the view model change. It is OR-ed in so that a pending bit 2 is kept.
            this.mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that variable 22 changed.
        notifyPropertyChanged(22);
        // Schedules executeBindings. With only bit 1 set, that pass changes no view, because the
        // listeners read viewModel at click time.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. A change that arrives during
            // binding then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The listeners are fixed objects, so attaching them once per full rebind is enough.
        // Calendar, info, header, the two section icons and the action button each get a different
        // numbered listener.
        if ((dirtyFlags & 2L) != 0) {
            infoIcon.setOnClickListener(mCallback4);
            calendarIcon.setOnClickListener(mCallback3);
            headerIcon.setOnClickListener(this.mCallback1);
            sectionIcon1.setOnClickListener(this.mCallback5);
            sectionIcon2.setOnClickListener(this.mCallback2);
            actionButton.setOnClickListener(this.mCallback6);
        }
    }

    // Routes each click callback id to the matching view model action
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Example: a tap on sectionIcon1 fires mCallback5, which arrives here as sourceId 5 and
        // calls onSectionIcon1Click. Unknown ids fall through with no action.
        switch (sourceId) {
            case 6: {
                // Each case copies the field into a local once, so a concurrent setViewModel(null)
                // between the check and the call cannot cause a null dereference.
                AssignMainPresenter viewModel = this.viewModel;

                // The ternary reduces to viewModel != null.
                boolean viewModelNonNull1 = (viewModel != null ? 1 : 0) != 0;
                if (viewModelNonNull1) {
                    viewModel.onActionButtonClick();
                }
                break;
            }
            case 2: {
                AssignMainPresenter viewModel2 = this.viewModel;

                boolean viewModelNonNull2 = (viewModel2 != null ? 1 : 0) != 0;
                if (viewModelNonNull2) {
                    viewModel2.onSectionIcon2Click();
                }
                break;
            }
            case 3: {
                AssignMainPresenter viewModel3 = this.viewModel;

                boolean viewModelNonNull3 = (viewModel3 != null ? 1 : 0) != 0;
                if (viewModelNonNull3) {
                    viewModel3.onCalendarIconClick();
                }
                break;
            }
            case 4: {
                AssignMainPresenter viewModel4 = this.viewModel;

                boolean viewModelNonNull4 = (viewModel4 != null ? 1 : 0) != 0;
                if (viewModelNonNull4) {
                    viewModel4.onHeaderActionIconClick();
                }
                break;
            }
            case 5: {
                AssignMainPresenter viewModel5 = this.viewModel;

                boolean viewModelNonNull5 = (viewModel5 != null ? 1 : 0) != 0;
                if (viewModelNonNull5) {
                    viewModel5.onSectionIcon1Click();
                }
                break;
            }
            case 1: {
                AssignMainPresenter viewModel6 = this.viewModel;

                boolean viewModelNonNull6 = (viewModel6 != null ? 1 : 0) != 0;
                if (viewModelNonNull6) {
                    viewModel6.onHeaderIconClick();
                }
                break;
            }
        }
    }

}
