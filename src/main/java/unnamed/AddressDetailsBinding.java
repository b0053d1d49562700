/*
 * Binds the address-details layout to a ContactViewModel: two LiveData flags from the view model,
 * districts-loading and states-loading, decide which layouts show, which fields are enabled and
 * which backgrounds are drawn, and the close button asks the view model to close the screen.
 * Setting the view model, a LiveData change or invalidateAll() each set bits in dirtyFlags and
 * request a rebind. executeBindings() then takes and clears those bits and updates only the views
 * that depend on them. LiveData change callbacks come in through onFieldChange(), which maps each
 * registered slot to its own bit.
 */
package unnamed;

import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

/**
 * Implements the item-click callback so that this binding can be handed to the
 * ClickPositionListener put on the close button.
 */
public class AddressDetailsBinding extends AbstractAddressBinding implements ClickPositionListener.ItemClickCallback {
    // The tagged views of AbstractAddressBinding under the names this class uses.
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout = mboundView0;
    public final android.widget.EditText pincodeEditText = mboundView8;
    public final android.widget.EditText cityEditText = mboundView7;
    public final android.widget.RelativeLayout defaultLayout = mboundView5;
    public final android.widget.RelativeLayout alternateLayout = mboundView1;
    public final android.widget.ImageView defaultIcon = mboundView4;
    public final android.widget.Button closeButton = mboundView9;
    public final android.widget.TextView cityLayout = mboundView6;
    public final android.widget.TextView localityLayout = mboundView2;


    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to their slot in the array that mapBindings() fills; slots 10 to 39 come from
     * here, while slots 0 to 9 are tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray viewsWithIds;
    public final View.OnClickListener mCallback1;
    /**
     * Bitmask of pending updates, read and cleared by executeBindings(); every change outside the
     * constructor happens under synchronized (this).
     */
    public long dirtyFlags;

    /**
     * Slot 3, which the base class does not receive; it gets a gray background while states load.
     */
    public final RelativeLayout mainLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.progress1, 10);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.scrollView, 11);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.linear_layout1, 12);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.additional_detail_layout, 13);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.additional_detail, 14);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.label_locate_by_pincode, 15);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.label_no_locate_by_pincode, 16);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.switch_locate_by_pincode, 17);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.label_yes_locate_by_pincode, 18);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.stateTxt, 19);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.state, 20);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.districtTxt, 21);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.district, 22);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.dividerLocatePincode_yes, 23);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.pincodeSearchImage_yes, 24);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.textCity, 25);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.dividerCity, 26);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.panchayatTxt, 27);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.textLocality, 28);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.dividerLocality, 29);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.dividerLocatePincode_no, 30);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.pincodeSearchImage_no, 31);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.label_is_address_available, 32);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.label_no_address_available, 33);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.switch_address_available, 34);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.label_yes_address_available, 35);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.parentAddressLine1, 36);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.parentAddressLine2, 37);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.editAddressImage, 38);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.linBottom, 39);
    }

    public AddressDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 40 is the size of the slot array: tagged views 0 to 9 plus the 30 id-mapped views 10 to
        // 39.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, includes, viewsWithIds));
    }

    public AddressDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The base constructor takes views in its own parameter order, not slot order; the 2
        // matches the two LiveData registrations, slots 0 and 1, made in executeBindings().
        super(bindingComponent, root, 2, (androidx.constraintlayout.widget.ConstraintLayout) objects[0], (android.widget.TextView) objects[14], (android.widget.LinearLayout) objects[13], (android.widget.EditText) objects[8], (android.widget.EditText) objects[7], (android.widget.Spinner) objects[22], (android.widget.TextView) objects[21], (android.view.View) objects[26], (android.view.View) objects[29], (android.view.View) objects[30], (android.view.View) objects[23], (android.widget.ImageView) objects[38], (android.widget.TextView) objects[32], (android.widget.TextView) objects[15], (android.widget.TextView) objects[33], (android.widget.TextView) objects[16], (android.widget.TextView) objects[35], (android.widget.TextView) objects[18], (android.widget.RelativeLayout) objects[5], (android.widget.RelativeLayout) objects[1], (android.widget.LinearLayout) objects[39], (android.widget.LinearLayout) objects[12], (android.widget.ImageView) objects[4], (android.widget.TextView) objects[27], (com.google.android.material.textfield.TextInputLayout) objects[36], (com.google.android.material.textfield.TextInputLayout) objects[37], (android.widget.ImageView) objects[31], (android.widget.ImageView) objects[24], (android.widget.LinearLayout) objects[10], (android.widget.ScrollView) objects[11], (android.widget.Spinner) objects[20], (android.widget.TextView) objects[19], (android.widget.Button) objects[9], (androidx.appcompat.widget.AppCompatCheckBox) objects[34], (androidx.appcompat.widget.AppCompatCheckBox) objects[17], (android.widget.TextView) objects[25], (android.widget.TextView) objects[28], (android.widget.TextView) objects[6], (android.widget.TextView) objects[2]);
        // Starts with every bit set; invalidateAll() at the end of the constructor replaces this
        // with 8.
        this.dirtyFlags = -1L;

        // Clearing tags removes the markers that mapBindings() used to find these views.
        this.rootLayout.setTag(null);
        this.pincodeEditText.setTag(null);
        this.cityEditText.setTag(null);
        this.defaultLayout.setTag(null);
        this.alternateLayout.setTag(null);
        this.defaultIcon.setTag(null);

        RelativeLayout mainLayout = (android.widget.RelativeLayout) objects[3];
        this.mainLayout = mainLayout;
        mainLayout.setTag(null);

        this.closeButton.setTag(null);
        this.cityLayout.setTag(null);
        this.localityLayout.setTag(null);

        // Tags the root with this binding so that the binding can be looked up from the view.
        this.setRootTag(root);
        // k() attaches this listener to the close button whenever bit 8, which invalidateAll() sets next, is
        // dirty.
        this.mCallback1 = new ClickPositionListener(this, 1);
        // Requests the first pass; with mask 8 both LiveData flags get registered and every bound
        // view is written.
        this.invalidateAll();
    }

    /**
     * Reached through onFieldChange() for local field 0, the districts-loading LiveData registered
     * in executeBindings(). Bit 1 makes the next pass re-read that flag and re-apply the enabled
     * state of the pincode and city fields. Returning true tells the framework to rebind; any
     * other fieldId returns false and leaves the mask unchanged.
     */
    public final boolean onChangeLocateFlag(LiveDataHolder holder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Same pattern for local field 1, the states-loading LiveData: bit 2 makes the next pass redo
     * only the visibility, backgrounds and enabled state that depend on it.
     */
    public final boolean onChangeAddressFlag(LiveDataHolder holder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    // Bits 1 and 2 track the two LiveData fields, bit 4 the view model, bit 8 a full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags;

        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ContactViewModel viewModel = this.viewModel;
        // Any of bits 1, 2, 4 or 8 means at least one flag must be read; e.g. the mask 8 left by
        // invalidateAll() gives 8 here.
        long bindingFlag2 = dirtyFlags & 15L;
        boolean districtsLoading = false;
        boolean statesLoading = false;
        boolean cityEnabled = false;
        int defaultVisibility = 0;
        int alternateVisibility = 0;
        Drawable mainLayoutBackground = null;
        Drawable cityLayoutBackground = null;

        if (bindingFlag2 != 0L) {
            // 13 is bits 1, 4 and 8: the districts flag is re-read when it changed, the view model
            // changed or a full rebind is pending, but not when only the states flag (bit 2)
            // changed.
            if ((dirtyFlags & 13L) != 0L) {
                LiveData liveDataDistrictListLoadingFlag;

                // With no view model, null is registered, which drops the old registration, and
                // the unbox turns the missing value into false.
                if (viewModel != null) {
                    liveDataDistrictListLoadingFlag = viewModel.getDistrictsLoading();
                } else {
                    liveDataDistrictListLoadingFlag = null;
                }

                // Registering as local field 0 sends later changes of this LiveData back through
                // onFieldChange(0, ...), which sets bit 1.
                this.updateLiveDataRegistration(0, liveDataDistrictListLoadingFlag);
                districtsLoading = ViewDataBinding.safeUnbox(liveDataDistrictListLoadingFlag != null ? (Boolean) liveDataDistrictListLoadingFlag.getValue() : null);
            }

            // 14 is bits 2, 4 and 8, the same rule for the states flag on local field 1.
            if ((dirtyFlags & 14L) != 0L) {
                LiveData liveDataStateListLoadingFlag;

                if (viewModel != null) {
                    liveDataStateListLoadingFlag = viewModel.getStatesLoading();
                } else {
                    liveDataStateListLoadingFlag = null;
                }

                this.updateLiveDataRegistration(1, liveDataStateListLoadingFlag);
                statesLoading = ViewDataBinding.safeUnbox(liveDataStateListLoadingFlag != null ? (Boolean) liveDataStateListLoadingFlag.getValue() : null);

                if ((dirtyFlags & 14L) != 0L) {
                    if (statesLoading) {
                        dirtyFlags |= 32L | 128L | 2048L;
                    } else {
                        dirtyFlags |= 16L | 64L | 1024L;
                    }
                }

                // While states load, the default layout and icon are hidden and the alternate
                // layout is shown; otherwise the reverse.
                defaultVisibility = statesLoading ? View.GONE : View.VISIBLE;
                // The gray drawable goes to the main layout while states load and to the city view
                // otherwise; the other view gets null.
                mainLayoutBackground = statesLoading ? AppCompatResources.getDrawable(this.mainLayout.getContext(), com.peldera.pvleadmanagement.R.drawable.bg_gray_rectangle) : null;

                boolean notStatesLoading = !statesLoading;
                alternateVisibility = statesLoading ? View.VISIBLE : View.GONE;

                if ((dirtyFlags & 14L) != 0L) {
                    if (notStatesLoading) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                if (notStatesLoading) {
                    cityLayoutBackground = AppCompatResources.getDrawable(this.cityLayout.getContext(), com.peldera.pvleadmanagement.R.drawable.bg_gray_rectangle);
                }

                // The city view is enabled only when states are not loading, while the locality
                // view below follows statesLoading directly.
                cityEnabled = ViewDataBinding.safeUnbox(notStatesLoading);
            }
        }

        // The same masks guard both the read and the write, so defaults such as false for
        // districtsLoading are never written when their flag was not re-read.
        if ((dirtyFlags & 13L) != 0L) {
            this.pincodeEditText.setEnabled(districtsLoading);
            this.cityEditText.setEnabled(districtsLoading);
        }

        if ((dirtyFlags & 14L) != 0L) {
            this.defaultLayout.setVisibility(defaultVisibility);
            this.alternateLayout.setVisibility(alternateVisibility);
            this.defaultIcon.setVisibility(defaultVisibility);
            ViewBackgroundUtils.setBackground(this.mainLayout, mainLayoutBackground);
            ViewBackgroundUtils.setBackground(this.cityLayout, cityLayoutBackground);
            this.cityLayout.setEnabled(cityEnabled);
            this.localityLayout.setClickable(statesLoading);
            this.localityLayout.setEnabled(statesLoading);
        }

        // Only bit 8 attaches the listener, so it is set on each invalidateAll() pass and not on
        // LiveData or view model changes.
        if ((dirtyFlags & 8L) != 0L) {
            this.closeButton.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings(), because the constructor leaves
        // bit 8 set.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is replaced rather than OR-ed: bit 8 alone is enough, because the 13 and 14
            // tests in executeBindings() both include it.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldID, Object object, int fieldId) {
        // Local field 0 goes to the districts-loading handler and 1 to the states-loading handler;
        // any other id reports no change.
        if (fieldID != 0) {
            if (fieldID != 1) {
                return false;
            }

            return this.onChangeAddressFlag((LiveDataHolder) object, fieldId);
        } else {
            return this.onChangeLocateFlag((LiveDataHolder) object, fieldId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 17 is accepted; the cast throws ClassCastException for a non-null value
        // of another type.
        if (17 == variableId) {
            this.setViewModel((ContactViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The field is read once into a local, so the null check and the call use the same object;
        // position and view are ignored.
        ContactViewModel viewModel = this.viewModel;
        boolean flag = viewModel != null;

        if (flag) {
            viewModel.closeScreen();
        }
    }

    /**
     * Bit 4 makes the next pass re-read both flags from the new model, moving the LiveData
     * registrations to its objects; notifyPropertyChanged(17) then tells this binding's observers
     * about the change.
     */
    public void setViewModel(ContactViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
}
