/*
 * Binds an address form to a ContactViewModel through Android data binding. The constructor maps
 * the inflated views into a 40-slot array, clears their tags, creates the submit click listener
 * and forces a first rebind. Two LiveData values from the view model drive the form:
 * getDistrictsLoading() enables the two edit texts, and getStatesLoading() switches divider
 * visibility, backgrounds and enabled state. Changes reach the views only through the shared
 * mDirtyFlags bit set. Setters and LiveData callbacks set bits and request a rebind, and
 * executeBindings later snapshots and clears the bits and updates just the views those bits cover.
 * A submit click calls closeScreen() on the current view model.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.peldera.pvleadmanagement.R;

public class AddressDetailsBinding2 extends AbstractAddressBinding implements ClickPositionListener.ItemClickCallback {
    // The tagged views of AbstractAddressBinding under the names this class uses.
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout = mboundView0;
    /**
     * These initializers run after the superclass constructor returns, so each alias holds
     * whatever view that constructor left in the matching mboundView field.
     */
    public final android.widget.EditText firstEditText = mboundView8;
    public final android.widget.EditText secondEditText = mboundView7;
    public final android.widget.RelativeLayout cityDivider = mboundView5;
    public final android.widget.RelativeLayout localityDivider = mboundView1;
    public final android.widget.ImageView pincodeDivider = mboundView4;
    public final android.widget.Button submitButton = mboundView9;
    public final android.widget.TextView parentAddressLayout = mboundView6;
    public final android.widget.TextView locatePincodeText = mboundView2;


    /**
     * No included layouts, so mapBindings resolves only the views of this layout itself.
     */
    public final static ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 10 to 39 of the bindings array; slots 0 to 9 have no entry
     * here.
     */
    public final static SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress1, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.linear_layout1, 12);
        sViewsWithIds.put(R.id.additional_detail_layout, 13);
        sViewsWithIds.put(R.id.additional_detail, 14);
        sViewsWithIds.put(R.id.label_locate_by_pincode, 15);
        sViewsWithIds.put(R.id.label_no_locate_by_pincode, 16);
        sViewsWithIds.put(R.id.switch_locate_by_pincode, 17);
        sViewsWithIds.put(R.id.label_yes_locate_by_pincode, 18);
        sViewsWithIds.put(R.id.stateTxt, 19);
        sViewsWithIds.put(R.id.state, 20);
        sViewsWithIds.put(R.id.districtTxt, 21);
        sViewsWithIds.put(R.id.district, 22);
        sViewsWithIds.put(R.id.dividerLocatePincode_yes, 23);
        sViewsWithIds.put(R.id.pincodeSearchImage_yes, 24);
        sViewsWithIds.put(R.id.textCity, 25);
        sViewsWithIds.put(R.id.dividerCity, 26);
        sViewsWithIds.put(R.id.panchayatTxt, 27);
        sViewsWithIds.put(R.id.textLocality, 28);
        sViewsWithIds.put(R.id.dividerLocality, 29);
        sViewsWithIds.put(R.id.dividerLocatePincode_no, 30);
        sViewsWithIds.put(R.id.pincodeSearchImage_no, 31);
        sViewsWithIds.put(R.id.label_is_address_available, 32);
        sViewsWithIds.put(R.id.label_no_address_available, 33);
        sViewsWithIds.put(R.id.switch_address_available, 34);
        sViewsWithIds.put(R.id.label_yes_address_available, 35);
        sViewsWithIds.put(R.id.parentAddressLine1, 36);
        sViewsWithIds.put(R.id.parentAddressLine2, 37);
        sViewsWithIds.put(R.id.editAddressImage, 38);
        sViewsWithIds.put(R.id.linBottom, 39);
    }
    /**
     * Pending-update bits are 0x1 for the getDistrictsLoading() LiveData, 0x2 for
     * getStatesLoading(), 0x4 for a new view model and 0x8 for a full invalidation. Starting at -1
     * sets every bit until the constructor's invalidateAll() replaces the value with 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout containerLayout;
    // listeners
    public final View.OnClickListener clickCallback1;

    public AddressDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 40 binding slots, one past the highest mapped slot 39, and delegates to the
        // array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    public AddressDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two LiveData registrations
        // made in executeBindings under slots 0 and 1.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[14]
                , (LinearLayout) bindings[13]
                , (EditText) bindings[8]
                , (EditText) bindings[7]
                , (Spinner) bindings[22]
                , (TextView) bindings[21]
                , (View) bindings[26]
                , (View) bindings[29]
                , (View) bindings[30]
                , (View) bindings[23]
                , (ImageView) bindings[38]
                , (TextView) bindings[32]
                , (TextView) bindings[15]
                , (TextView) bindings[33]
                , (TextView) bindings[16]
                , (TextView) bindings[35]
                , (TextView) bindings[18]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[12]
                , (ImageView) bindings[4]
                , (TextView) bindings[27]
                , (TextInputLayout) bindings[36]
                , (TextInputLayout) bindings[37]
                , (ImageView) bindings[31]
                , (ImageView) bindings[24]
                , (LinearLayout) bindings[10]
                , (ScrollView) bindings[11]
                , (Spinner) bindings[20]
                , (TextView) bindings[19]
                , (Button) bindings[9]
                , (AppCompatCheckBox) bindings[34]
                , (AppCompatCheckBox) bindings[17]
                , (TextView) bindings[25]
                , (TextView) bindings[28]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
        );

        // views
        this.constraintLayout.setTag(null);
        // Each bound view has its tag set to null once it has been mapped into the bindings array.
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.cityDivider.setTag(null);
        this.localityDivider.setTag(null);
        this.pincodeDivider.setTag(null);
        // containerLayout is held in this class rather than passed to the superclass; its slot 3
        // has no entry in sViewsWithIds.
        this.containerLayout = (RelativeLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.submitButton.setTag(null);
        this.parentAddressLayout.setTag(null);
        this.locatePincodeText.setTag(null);
        // Associates this binding with the root view so the binding can be found from that view.
        setRootTag(root);
        // listeners
        clickCallback1 = new ClickPositionListener(this, 1);
        // Sets the flags to 0x8 and requests a rebind, so the first executeBindings reads both
        // LiveData values and installs the submit listener. clickCallback1 is created just above
        // so that it exists for that pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the variable id this binding accepts for its view model; any other id returns
        // false so the caller knows it was not handled.
        if (17 == variableId) {
            setViewModel((ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for
        // getDistrictsLoading() and 1 for getStatesLoading(). Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeObservable0((LiveDataHolder) object, fieldId);
            case 1 :
                return onChangeObservable1((LiveDataHolder) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeObservable0(LiveDataHolder Observable, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true to request a rebind; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeObservable1(LiveDataHolder Observable, int fieldId) {
        // Same as onChangeObservable0, but for the getStatesLoading() slot, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model and marks bit 0x4, which both the 0xd and 0xe masks include. The next pass
     * therefore re-reads and re-registers both LiveData values from the new model.
     */
    public void setViewModel(@Nullable ContactViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a flag set while views are being updated lands in
        // mDirtyFlags and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactViewModel viewModel = this.viewModel;
        boolean isAddressAvailable = false;
        boolean isLocateByPincode = false;
        boolean parentAddressLayoutEnabled = false;
        int locateOffVisibility = 0;
        int locateOnVisibility = 0;
        Drawable containerLayoutBackground = null;
        Drawable parentAddressLayoutBackground = null;
        // 0xf covers bits 0x1 through 0x8, and every later check tests a subset of these, so when
        // none is set no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8, meaning a districts change, a new view model or a full
            // invalidation. Example: after setViewModel only bit 0x4 is set, 0x4 & 0xd is nonzero,
            // and this branch runs.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelIsAddressAvailable = null;
                if (viewModel != null) {
                    // read viewModel.getDistrictsLoading()
                    viewModelIsAddressAvailable = viewModel.getDistrictsLoading();
                }
                // Points the slot-0 observer at the current model's LiveData, or at nothing when
                // the model is null.
                updateLiveDataRegistration(0, viewModelIsAddressAvailable);

                // safeUnbox turns a null model, a null LiveData or an unset value into false, so
                // the edit texts stay disabled until a true value arrives.
                isAddressAvailable = ViewDataBinding.safeUnbox(viewModelIsAddressAvailable != null ? (Boolean) viewModelIsAddressAvailable.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelIsLocateByPincode = null;
                if (viewModel != null) {
                    // read viewModel.getStatesLoading()
                    viewModelIsLocateByPincode = viewModel.getStatesLoading();
                }
                updateLiveDataRegistration(1, viewModelIsLocateByPincode);

                isLocateByPincode = ViewDataBinding.safeUnbox(viewModelIsLocateByPincode != null ? (Boolean) viewModelIsLocateByPincode.getValue() : null);

                if(isLocateByPincode) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }

                // Example: getStatesLoading() true gives locateOffVisibility GONE and
                // locateOnVisibility VISIBLE, a gray background on containerLayout, no background
                // on parentAddressLayout, and a disabled parentAddressLayout. False gives the
                // reverse visibilities, no container background, and a gray, enabled
                // parentAddressLayout.
                locateOffVisibility = isLocateByPincode ? View.GONE : View.VISIBLE;
                containerLayoutBackground = isLocateByPincode ? AppCompatResources.getDrawable(containerLayout.getContext(), R.drawable.bg_gray_rectangle) : null;
                boolean notLocateByPincode = !isLocateByPincode;
                locateOnVisibility = notLocateByPincode ? View.GONE : View.VISIBLE;

                if(notLocateByPincode) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if (notLocateByPincode) {
                    parentAddressLayoutBackground = AppCompatResources.getDrawable(parentAddressLayout.getContext(), R.drawable.bg_gray_rectangle);
                }
                parentAddressLayoutEnabled = ViewDataBinding.safeUnbox(notLocateByPincode);
            }
        }
        // Uses the same 0xd mask as the read above, so isAddressAvailable is applied only when it
        // was computed. Otherwise its false default would disable the fields on unrelated updates.
        if ((dirtyFlags & 0xdL) != 0) {
                this.firstEditText.setEnabled(isAddressAvailable);
                this.secondEditText.setEnabled(isAddressAvailable);
        }
        // Same guard as the 0xe read, so every value used here was computed in that branch.
        if ((dirtyFlags & 0xeL) != 0) {
                this.cityDivider.setVisibility(locateOffVisibility);
                this.localityDivider.setVisibility(locateOnVisibility);
                this.pincodeDivider.setVisibility(locateOffVisibility);
                ViewBackgroundUtils.setBackground(this.containerLayout, containerLayoutBackground);
                ViewBackgroundUtils.setBackground(this.parentAddressLayout, parentAddressLayoutBackground);
                this.parentAddressLayout.setEnabled(parentAddressLayoutEnabled);
                // locatePincodeText is clickable and enabled only while getStatesLoading() is
                // true, the opposite of parentAddressLayout.
                this.locatePincodeText.setClickable(isLocateByPincode);
                this.locatePincodeText.setEnabled(isLocateByPincode);
        }
        // Bit 0x8 is set only by invalidateAll() or the initial -1, so the listener is attached
        // once per full invalidation, not on every LiveData change.
        if ((dirtyFlags & 0x8L) != 0) {
                this.submitButton.setOnClickListener(clickCallback1);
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
            // Assigns rather than ORs. 0x8 alone is enough because both 0xd and 0xe include it, so
            // every section of executeBindings runs.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // Reads the field once so the null check and the call use the same model. The click
        // position is not used because clickCallback1 is the only listener this class creates.
        ContactViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.closeScreen();
        }
    }

}
