/*
 * Data-binding class that hands a fixed set of layout views to its base class and attaches one
 * click listener to the Button read from slot 1. The sViewsWithIds table tells mapBindings where
 * each view goes in the bindings array, the constructor passes those views to the superclass, and
 * invalidateAll marks everything dirty. A later executeBindings pass reads and clears mDirtyFlags
 * and, when the full-rebind bit is set, installs mCallback. mCallback routes clicks back into
 * onItemClick, which asks whatever view model is current at that moment to show progress.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;

public class ContactDetailsBinding extends ContactDetailsBindingBase implements ClickPositionListener.ItemClickCallback {

    /**
     * Indices 0 and 1 are not in the table below; the constructor passes bindings[0] as the
     * ScrollView and bindings[1] as the Button.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each layout id to its slot in the bindings array; slots run from 2 to 61 with no
        // gaps, and the order of the put calls does not matter (22 and 23 are inserted swapped).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact, 2);
        sViewsWithIds.put(R.id.additional_detail_layout, 3);
        sViewsWithIds.put(R.id.cnct_fname, 4);
        sViewsWithIds.put(R.id.cnct_lname, 5);
        sViewsWithIds.put(R.id.divider3, 6);
        sViewsWithIds.put(R.id.divider4, 7);
        sViewsWithIds.put(R.id.gengarTxt, 8);
        sViewsWithIds.put(R.id.radioGroup, 9);
        sViewsWithIds.put(R.id.radioButton1, 10);
        sViewsWithIds.put(R.id.radioButton2, 11);
        sViewsWithIds.put(R.id.radioButton3, 12);
        sViewsWithIds.put(R.id.cnct_search_mobTxt, 13);
        sViewsWithIds.put(R.id.divider31, 14);
        sViewsWithIds.put(R.id.spspinner, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.tvselectcustomertype, 17);
        sViewsWithIds.put(R.id.spcustomertype, 18);
        sViewsWithIds.put(R.id.divider2, 19);
        sViewsWithIds.put(R.id.label_locate_by_pincode, 20);
        sViewsWithIds.put(R.id.label_no_locate_by_pincode, 21);
        sViewsWithIds.put(R.id.label_yes_locate_by_pincode, 23);
        sViewsWithIds.put(R.id.switch_locate_by_pincode, 22);
        sViewsWithIds.put(R.id.searchPincode, 24);
        sViewsWithIds.put(R.id.pincodeSearch, 44);
        sViewsWithIds.put(R.id.layout_locate_by_pincode_yes, 25);
        sViewsWithIds.put(R.id.txtLocatePincod_yes, 26);
        sViewsWithIds.put(R.id.pincodeSearchImag_yes, 27);
        sViewsWithIds.put(R.id.dividerLocatePincode_yes, 28);
        sViewsWithIds.put(R.id.no_pin_selected, 29);
        sViewsWithIds.put(R.id.nopinPanchayatTxt, 30);
        sViewsWithIds.put(R.id.lllocality, 31);
        sViewsWithIds.put(R.id.nopintxtLocality, 32);
        sViewsWithIds.put(R.id.nopinimglocalitySearch, 33);
        sViewsWithIds.put(R.id.nopindividerLocality, 34);
        sViewsWithIds.put(R.id.llcity, 35);
        sViewsWithIds.put(R.id.nopintxtCity, 36);
        sViewsWithIds.put(R.id.nopindividerCity, 37);
        sViewsWithIds.put(R.id.pin_selected, 38);
        sViewsWithIds.put(R.id.txtCity, 39);
        sViewsWithIds.put(R.id.dividerCity, 40);
        sViewsWithIds.put(R.id.panchayatTxt, 41);
        sViewsWithIds.put(R.id.txtLocality, 42);
        sViewsWithIds.put(R.id.dividerLocality, 43);


        sViewsWithIds.put(R.id.layout_locate_by_pincode_yes_new, 45);
        sViewsWithIds.put(R.id.txtLocatePincod_yes_new, 46);
        sViewsWithIds.put(R.id.pincodeSearchImag_yes_new, 47);
        sViewsWithIds.put(R.id.dividerLocatePincode_yes_new, 48);

        sViewsWithIds.put(R.id.stateTxt, 49);
        sViewsWithIds.put(R.id.shstate, 50);
        sViewsWithIds.put(R.id.dividerstate, 51);
        sViewsWithIds.put(R.id.districtTxt, 52);
        sViewsWithIds.put(R.id.shdistrict, 53);
        sViewsWithIds.put(R.id.dividerdistrict, 54);
        sViewsWithIds.put(R.id.dividerLayout, 55);
        sViewsWithIds.put(R.id.divider5, 56);
        sViewsWithIds.put(R.id.divider6, 57);
        sViewsWithIds.put(R.id.tvcaassign, 58);
        sViewsWithIds.put(R.id.layout_CA_Name_to_Assign, 59);
        sViewsWithIds.put(R.id.txtselectcatoassign, 60);
        sViewsWithIds.put(R.id.linBottom, 61);
    }

    /**
     * Built in the constructor with this binding as the ItemClickCallback and the value 1, so a
     * click on the view it is attached to reaches onItemClick.
     */
    public final View.OnClickListener mCallback;
    // bit 0: view model changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public ContactDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 62 is the bindings array size, one slot for each index from 0 through 61.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }

    public ContactDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the superclass expects, in the superclass's parameter order
        // rather than index order; one parameter gets null, so no view is bound there. A cast that
        // does not match the inflated view throws ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (EditText) bindings[13]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[52]
                , (View) bindings[16]
                , (View) bindings[19]
                , (View) bindings[6]
                , (View) bindings[14]
                , (View) bindings[7]
                , (View) bindings[56]
                , (View) bindings[57]
                , (View) bindings[40]
                , (LinearLayout) bindings[55]
                , (View) bindings[43]

                , (View) bindings[28]
                , (View) bindings[48]

                , (View) bindings[54]
                , (View) bindings[51]
                , (TextView) bindings[8]
                , null
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[23]
                , (RelativeLayout) bindings[59]
                , (RelativeLayout) bindings[25]

                , (RelativeLayout) bindings[45]

                , (LinearLayout) bindings[61]

                , (LinearLayout) bindings[35]

                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[29]
                , (TextView) bindings[30]
                , (View) bindings[37]
                , (View) bindings[34]
                , (ImageView) bindings[33]
                , (TextView) bindings[36]
                , (TextView) bindings[32]
                , (TextView) bindings[41]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[44]

                , (ImageView) bindings[27]
                , (ImageView) bindings[47]


                , (RadioButton) bindings[10]
                , (RadioButton) bindings[11]
                , (RadioButton) bindings[12]
                , (RadioGroup) bindings[9]
                , (ScrollView) bindings[0]
                , (LinearLayout) bindings[24]
                , (Spinner) bindings[53]
                , (Spinner) bindings[50]

                , (Spinner) bindings[18]
                , (Spinner) bindings[15]
                , (TextView) bindings[49]
                , (Button) bindings[1]
                , (AppCompatCheckBox) bindings[22]
                , (TextView) bindings[58]
                , (TextView) bindings[17]
                , (TextView) bindings[39]
                , (TextView) bindings[42]
                , (TextView) bindings[26]

                , (TextView) bindings[46]

                , (EditText) bindings[60]

        );
        // Clears the tags on these two views after mapping, before setRootTag associates the root
        // with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickPositionListener(this, 1);
        // Runs after mCallback is assigned, so the first executeBindings pass finds a listener to
        // attach.
        invalidateAll();
    }

    /**
     * True from construction, because mDirtyFlags starts at -1 (every bit set), and stays true
     * until executeBindings zeroes the flags; the read is locked like the writes.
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

    /**
     * Overwrites the flags with the full-rebind bit alone and drops any pending view-model bit,
     * which executeBindings ignores anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts only variable id 21, cast to ContactViewModel2; any other id returns false and
     * changes nothing, and an object of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (21 == variableId) {
            setViewModel((ContactViewModel2) variable);
            variableSet = true;
        }
        return variableSet;
    }

    /**
     * Sets only the view-model bit, so the rebind it requests leaves the listener as it is; clicks
     * still reach the new model because onItemClick reads mViewModel at click time.
     */
    public void setViewModel(ContactViewModel2 ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Ignores position and view, reads mViewModel once into a local so the null check and the call
     * use the same reference, and does nothing when no model is set.
     */
    @Override
    public final void onItemClick(int position, View view) {
        ContactViewModel2 viewModel = mViewModel;
        boolean viewModelNonNull = (viewModel != null);
        if (viewModelNonNull) {
            viewModel.showProgress();
        }
    }

    /**
     * Copies and zeroes the flags under the lock, so a flag set during binding is kept for the
     * next pass. Example: flags 3 give 3 & 2 = 2, so the listener is set; flags 1 give 1 & 2 = 0,
     * so nothing is bound.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            mboundView1.setOnClickListener(mCallback);
        }
    }

}
