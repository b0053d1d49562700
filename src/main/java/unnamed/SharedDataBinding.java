/*
 * Concrete data binding that extends ContactDetailsBindingBase and also serves as the click
 * callback for its own button. ViewDataBinding.mapBindings collects the layout's views into a
 * 60-slot array using the static id-to-slot table, and the constructor passes them by position to
 * the base class. A long bitmask, dirtyFlags, records pending work: bit 1 marks a new view model
 * and bit 2 marks a full invalidation. executeBindings clears the mask and attaches the click
 * listener only when bit 2 was set. A click calls showProgress on the bound view model, if one is
 * set.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;

public class SharedDataBinding extends ContactDetailsBindingBase implements ClickPositionListener.ItemClickCallback {

    /**
     * No included layouts are declared, so mapBindings resolves only the tagged views and the ids
     * listed in viewIds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout view ids to their slot in the array returned by mapBindings. Slots 0 and 1 are
     * not in this table; the constructor reads them as the ScrollView and the Button.
     */
    public static final SparseIntArray viewIds;
    /**
     * One listener instance is created with the value 1 and reused on every binding pass that
     * attaches it.
     */
    public final View.OnClickListener mboundsListener;
    /**
     * The mask starts with every bit set, but the constructor's invalidateAll replaces it with 2
     * before any binding runs.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.contact, 2);
        sparseIntArray.put(R.id.additional_detail_layout, 3);
        sparseIntArray.put(R.id.cnct_fname, 4);
        sparseIntArray.put(R.id.cnct_lname, 5);
        sparseIntArray.put(R.id.divider3, 6);
        sparseIntArray.put(R.id.divider4, 7);
        sparseIntArray.put(R.id.gengarTxt, 8);
        sparseIntArray.put(R.id.radioGroup, 9);
        sparseIntArray.put(R.id.radioButton1, 10);
        sparseIntArray.put(R.id.radioButton2, 11);
        sparseIntArray.put(R.id.radioButton3, 12);
        sparseIntArray.put(R.id.cnct_search_mobTxt, 13);
        sparseIntArray.put(R.id.divider31, 14);
        sparseIntArray.put(R.id.spspinner, 15);
        sparseIntArray.put(R.id.divider, 16);
        sparseIntArray.put(R.id.tvselectcustomertype, 17);
        sparseIntArray.put(R.id.spcustomertype, 18);
        sparseIntArray.put(R.id.divider2, 19);
        sparseIntArray.put(R.id.label_locate_by_pincode, 20);
        sparseIntArray.put(R.id.label_no_locate_by_pincode, 21);
        sparseIntArray.put(R.id.switch_locate_by_pincode, 22);
        sparseIntArray.put(R.id.label_yes_locate_by_pincode, 23);
        sparseIntArray.put(R.id.searchPincode, 24);
        sparseIntArray.put(R.id.layout_locate_by_pincode_yes, 25);
        sparseIntArray.put(R.id.txtLocatePincod_yes, 26);
        sparseIntArray.put(R.id.pincodeSearchImag_yes, 27);
        sparseIntArray.put(R.id.dividerLocatePincode_yes, 28);
        sparseIntArray.put(R.id.pin_selected, 29);
        sparseIntArray.put(R.id.txtCity, 30);
        sparseIntArray.put(R.id.dividerCity, 31);
        sparseIntArray.put(R.id.panchayatTxt, 32);
        sparseIntArray.put(R.id.txtLocality, 33);
        sparseIntArray.put(R.id.imglocalitySearch, 34);
        sparseIntArray.put(R.id.dividerLocality, 35);
        sparseIntArray.put(R.id.no_pin_selected, 36);
        sparseIntArray.put(R.id.nopinPanchayatTxt, 37);
        sparseIntArray.put(R.id.nopintxtLocality, 38);
        sparseIntArray.put(R.id.nopinimglocalitySearch, 39);
        sparseIntArray.put(R.id.nopindividerLocality, 40);
        sparseIntArray.put(R.id.nopintxtCity, 41);
        sparseIntArray.put(R.id.nopindividerCity, 42);
        sparseIntArray.put(R.id.pincodeSearch, 43);
        sparseIntArray.put(R.id.layout_locate_by_pincode_yes_new, 44);
        sparseIntArray.put(R.id.txtLocatePincod_yes_new, 45);
        sparseIntArray.put(R.id.pincodeSearchImag_yes_new, 46);
        sparseIntArray.put(R.id.dividerLocatePincode_yes_new, 47);
        sparseIntArray.put(R.id.stateTxt, 48);
        sparseIntArray.put(R.id.shstate, 49);
        sparseIntArray.put(R.id.dividerstate, 50);
        sparseIntArray.put(R.id.districtTxt, 51);
        sparseIntArray.put(R.id.shdistrict, 52);
        sparseIntArray.put(R.id.dividerdistrict, 53);
        sparseIntArray.put(R.id.dividerLayout, 54);
        sparseIntArray.put(R.id.divider5, 55);
        sparseIntArray.put(R.id.divider6, 56);
        sparseIntArray.put(R.id.tvcaassign, 57);
        sparseIntArray.put(R.id.txtselectcatoassign, 58);
        sparseIntArray.put(R.id.linBottom, 59);
    }

    /**
     * The array has 60 slots, indices 0 to 59, which matches 59, the highest index in viewIds.
     */
    public SharedDataBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View v) {
        this(dataBindingComponent, v, ViewDataBinding.mapBindings(dataBindingComponent, v, 60, includes, viewIds));
    }

    /**
     * Each slot is cast to the view type the base constructor expects at that position, and
     * several positions receive null. A slot holding the wrong view type fails here with
     * ClassCastException.
     */
    public SharedDataBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View v, @NonNull Object[] objects) {
        super(dataBindingComponent, v, 0, (LinearLayout) objects[3], (EditText) objects[4], (EditText) objects[5], (EditText) objects[13], (ConstraintLayout) objects[2], (TextView) objects[51], (View) objects[16], (View) objects[19], (View) objects[6], (View) objects[14], (View) objects[7], (View) objects[55], (View) objects[56], (View) objects[31], (LinearLayout) objects[54], (View) objects[35], (View) objects[28], (View) objects[47], (View) objects[53], (View) objects[50], (TextView) objects[8], (ImageView) objects[34], (TextView) objects[20], (TextView) objects[21], (TextView) objects[23], null, (RelativeLayout) objects[25], (RelativeLayout) objects[44], (LinearLayout) objects[59], null, null, (LinearLayout) objects[36], (TextView) objects[37], (View) objects[42], (View) objects[40], (ImageView) objects[39], (TextView) objects[41], (TextView) objects[38], (TextView) objects[32], (LinearLayout) objects[29], (LinearLayout) objects[43], (ImageView) objects[27], (ImageView) objects[46], (RadioButton) objects[10], (RadioButton) objects[11], (RadioButton) objects[12], (RadioGroup) objects[9], (ScrollView) objects[0], (LinearLayout) objects[24], (Spinner) objects[52], (Spinner) objects[49], (Spinner) objects[18], (Spinner) objects[15], (TextView) objects[48], (Button) objects[1], (AppCompatCheckBox) objects[22], (TextView) objects[57], (TextView) objects[17], (TextView) objects[30], (TextView) objects[33], (TextView) objects[26], (TextView) objects[45], (EditText) objects[58]);
        // These lines clear the tags mapBindings used to find the root and the button.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        // setRootTag records this binding on the root view so it can later be looked up from that
        // view.
        setRootTag(v);
        // The listener is assigned before invalidateAll, so it is already set when executeBindings
        // attaches it.
        this.mboundsListener = new ClickPositionListener(this, 1);
        // Sets the mask to 2 and requests a rebind, so the first executeBindings attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int fieldId, Object object) {
        boolean handled;
        // Only variable id 21 is recognised, and its value must be a ContactViewModel2 or null,
        // otherwise the cast throws. For example, setVariable(21, model) returns true and
        // setVariable(5, x) returns false, which tells the caller the id was not handled.
        if (21 == fieldId) {
            setViewModel((ContactViewModel2) object);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * The model is stored first, then bit 1 is set under the same lock that executeBindings uses
     * to read and clear the mask.
     */
    public void setViewModel(@Nullable ContactViewModel2 contactViewModel2) {
        this.mViewModel = contactViewModel2;
        synchronized (this) {

            this.dirtyFlags |= 1L;

        }
        // executeBindings acts only on bit 2, so a new model changes no views. The click handler
        // reads mViewModel when the click happens instead.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so no change reported here ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The current model is read on each click. With no model set the click does nothing; otherwise
     * showProgress is called. sourceId and view are ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        ContactViewModel2 contactViewModel2 = this.mViewModel;
        boolean hasViewModel = false;
        if (contactViewModel2 != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            contactViewModel2.showProgress();
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // The mask is copied and cleared under the lock, so bits set by another thread during this
        // pass are kept for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: after invalidateAll the flags are 2, and 2 & 2 is nonzero, so the listener is
        // attached. If only setViewModel ran, the flags are 1, and 1 & 2 is 0, so nothing is set.
        if ((flags & 2) != 0) {
            this.mboundView1.setOnClickListener(this.mboundsListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including bit 1 left by setViewModel alone.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is assigned 2 rather than combined with it, so this replaces any pending
            // bit 1 instead of adding to it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
