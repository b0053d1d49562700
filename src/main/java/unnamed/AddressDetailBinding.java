/*
 * Binds a ContactViewModel's two loading flags to the address form's views and sends the action
 * button's click to the view model. setViewModel and the two LiveData change callbacks each set a
 * bit in dirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the object lock and runs only the view updates whose bits are set. Bit 1 tracks the
 * districts-loading LiveData (local field 0), bit 2 the states-loading LiveData (local field 1),
 * bit 4 the view model and bit 8 a full invalidation. The constructor maps the inflated layout
 * into a 40-slot bindings array, clears the bound views' tags and ends with invalidateAll, so the
 * first pass binds everything.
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

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.peldera.pvleadmanagement.R;

public class AddressDetailBinding extends AbstractAddressBinding implements ClickPositionListener.ItemClickCallback {
    // The tagged views of AbstractAddressBinding under the names this class uses.
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout = mboundView0;
    /**
     * These initializers run right after the super(...) call returns. So they read the views the
     * superclass has just stored, and they are already set when the constructor body calls setTag
     * on them.
     */
    public final android.widget.EditText primaryInput = mboundView8;
    public final android.widget.EditText secondaryInput = mboundView7;
    public final android.widget.RelativeLayout detailsSection = mboundView5;
    public final android.widget.RelativeLayout loadingSection = mboundView1;
    public final android.widget.ImageView detailsIcon = mboundView4;
    public final android.widget.Button actionButton = mboundView9;
    public final android.widget.TextView detailsText = mboundView6;
    public final android.widget.TextView loadingSectionText = mboundView2;


    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps layout view ids to slots 10 through 39 of the bindings array. Slots 0 to 9 are filled
     * by mapBindings from the views' binding tags, and the constructor casts each slot by these
     * positions.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Bit set of pending changes: 1 for the districts LiveData, 2 for the states LiveData, 4 for
     * the view model and 8 for a full invalidation.
     */
    public long dirtyFlags;
    /**
     * Slot 3 of the bindings array, held here rather than passed to the superclass. Its background
     * follows the states-loading flag.
     */
    public final RelativeLayout statusLayout;
    /**
     * Created once in the constructor and attached to actionButton only on a pass that carries bit
     * 8.
     */
    public final View.OnClickListener onClickListener;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progress1, 10);
        viewsWithIds.put(R.id.scrollView, 11);
        viewsWithIds.put(R.id.linear_layout1, 12);
        viewsWithIds.put(R.id.additional_detail_layout, 13);
        viewsWithIds.put(R.id.additional_detail, 14);
        viewsWithIds.put(R.id.label_locate_by_pincode, 15);
        viewsWithIds.put(R.id.label_no_locate_by_pincode, 16);
        viewsWithIds.put(R.id.switch_locate_by_pincode, 17);
        viewsWithIds.put(R.id.label_yes_locate_by_pincode, 18);
        viewsWithIds.put(R.id.stateTxt, 19);
        viewsWithIds.put(R.id.state, 20);
        viewsWithIds.put(R.id.districtTxt, 21);
        viewsWithIds.put(R.id.district, 22);
        viewsWithIds.put(R.id.dividerLocatePincode_yes, 23);
        viewsWithIds.put(R.id.pincodeSearchImage_yes, 24);
        viewsWithIds.put(R.id.textCity, 25);
        viewsWithIds.put(R.id.dividerCity, 26);
        viewsWithIds.put(R.id.panchayatTxt, 27);
        viewsWithIds.put(R.id.textLocality, 28);
        viewsWithIds.put(R.id.dividerLocality, 29);
        viewsWithIds.put(R.id.dividerLocatePincode_no, 30);
        viewsWithIds.put(R.id.pincodeSearchImage_no, 31);
        viewsWithIds.put(R.id.label_is_address_available, 32);
        viewsWithIds.put(R.id.label_no_address_available, 33);
        viewsWithIds.put(R.id.switch_address_available, 34);
        viewsWithIds.put(R.id.label_yes_address_available, 35);
        viewsWithIds.put(R.id.parentAddressLine1, 36);
        viewsWithIds.put(R.id.parentAddressLine2, 37);
        viewsWithIds.put(R.id.editAddressImage, 38);
        viewsWithIds.put(R.id.linBottom, 39);
    }

    public AddressDetailBinding(DataBindingComponent bindingComponent, View view) {
        // 40 is the size of the bindings array, one slot for each index 0 to 39 that the other
        // constructor casts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 40, includedLayouts, viewsWithIds));
    }

    public AddressDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts must line up with the superclass constructor's parameter order and with the
        // slot numbers in viewsWithIds. A mismatch throws ClassCastException or stores the wrong
        // view. The 2 is the number of LiveData local fields, ids 0 and 1.
        super(bindingComponent, view, 2, (ConstraintLayout) bindings[0],
                (TextView) bindings[14], (LinearLayout) bindings[13],
                (EditText) bindings[8], (EditText) bindings[7], (Spinner) bindings[22],
                (TextView) bindings[21], (View) bindings[26], (View) bindings[29],
                (View) bindings[30], (View) bindings[23],
                (ImageView) bindings[38], (TextView) bindings[32], (TextView) bindings[15], (TextView) bindings[33], (TextView) bindings[16], (TextView) bindings[35], (TextView) bindings[18],
                (RelativeLayout) bindings[5], (RelativeLayout) bindings[1],
                (LinearLayout) bindings[39], (LinearLayout) bindings[12],
                (ImageView) bindings[4], (TextView) bindings[27],
                (TextInputLayout) bindings[36], (TextInputLayout) bindings[37],
                (ImageView) bindings[31], (ImageView) bindings[24],
                (LinearLayout) bindings[10], (ScrollView) bindings[11],
                (Spinner) bindings[20], (TextView) bindings[19], (Button) bindings[9],
                (AppCompatCheckBox) bindings[34], (AppCompatCheckBox) bindings[17],
                (TextView) bindings[25], (TextView) bindings[28], (TextView) bindings[6], (TextView) bindings[2]);
        // All bits are set so the binding counts as pending until invalidateAll narrows the flags
        // to 8 at the end of this constructor.
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.primaryInput.setTag(null);
        this.secondaryInput.setTag(null);
        this.detailsSection.setTag(null);
        this.loadingSection.setTag(null);
        this.detailsIcon.setTag(null);
        this.statusLayout = (RelativeLayout) bindings[3];
        this.statusLayout.setTag(null);
        this.actionButton.setTag(null);
        this.detailsText.setTag(null);
        this.loadingSectionText.setTag(null);
        // Stores this binding on the root view's tag so it can be looked up from the view later.
        setRootTag(view);
        // The id 1 is handed back to onItemClick, which does not use it.
        this.onClickListener = new ClickPositionListener(this, 1);
        // Sets the flags to 8 and requests a rebind, so the first executeBindings reads both
        // LiveData values and attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Variable id 17 is the view model; any other id returns false and changes nothing.
        if (17 != i) {
            return false;
        }
        setViewModel((ContactViewModel) obj);
        return true;
    }

    /**
     * Reached through onFieldChange for local field 0, the districts-loading LiveData. Only field
     * id 0 marks bit 1; any other id returns false and nothing is rebound.
     */
    public final boolean onChangeFirstField(LiveDataHolder holder, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same as onChangeFirstField, but for local field 1, the states-loading LiveData, and it marks
     * bit 2.
     */
    public final boolean onChangeSecondField(LiveDataHolder holder, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Stores the view model before marking bit 4, so the rebind it requests reads the new instance
     * and re-registers both LiveData against it.
     */
    public void setViewModel(ContactViewModel contactViewModel) {
        this.viewModel = contactViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        ContactViewModel contactViewModel = this.viewModel;
        if ((contactViewModel != null) == true) {
            contactViewModel.closeScreen();
        }
    }

    @Override
    public void executeBindings() {
        long j;
        // Copies and clears the bits under the lock. A change that arrives while the views are
        // being updated then sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContactViewModel contactViewModel = this.viewModel;
        // With no view model both LiveData are null, and safeUnbox turns the missing value into
        // false, so both flags read as not loading.
        boolean districtsLoading = false;
        boolean statesLoading = false;
        boolean detailsTextEnabled = false;
        int idleVisibility = 0;
        // Starts as VISIBLE and is switched to GONE below only when states are not loading.
        int loadingVisibility = View.VISIBLE;
        Drawable statusBackground = null;
        Drawable detailsTextBackground = null;
        // Mask 15 covers bits 1, 2, 4 and 8. Mask 13 leaves out bit 2 and mask 14 leaves out bit
        // 1, so a districts change skips the states work and the reverse.
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                LiveData<Boolean> liveData2;
                if (contactViewModel != null) {
                    liveData2 = contactViewModel.getDistrictsLoading();
                } else {
                    liveData2 = null;
                }
                // Registers this LiveData as local field 0 so later changes reach
                // onChangeFirstField. Passing null drops any earlier registration.
                updateLiveDataRegistration(0, liveData2);
                districtsLoading = ViewDataBinding.safeUnbox(liveData2 != null ? liveData2.getValue() : null);
            }
            if ((j & 14) != 0) {
                LiveData<Boolean> liveData;
                if (contactViewModel != null) {
                    liveData = contactViewModel.getStatesLoading();
                } else {
                    liveData = null;
                }
                // Registers this LiveData as local field 1 so later changes reach
                // onChangeSecondField.
                updateLiveDataRegistration(1, liveData);
                statesLoading = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if ((j & 14) != 0) {
                    if (statesLoading) {
                        j |= 0x20L | 0x80L | 2048L;
                    } else {
                        j |= 0x10L | 0x40L | 1024L;
                    }
                }
                // With statesLoading true: idle views are GONE, the loading section is VISIBLE,
                // the status layout is gray, and detailsText has no background and is
                // disabled. loadingSectionText is also clickable. With false, each of these is
                // reversed.
                if (statesLoading) {
                    idleVisibility = View.GONE;
                } else {
                    idleVisibility = View.VISIBLE;
                }
                if (statesLoading) {
                    statusBackground = AppCompatResources.getDrawable(this.statusLayout.getContext(), R.drawable.bg_gray_rectangle);
                }
                boolean notLoading = !statesLoading;
                if (notLoading) {
                    loadingVisibility = View.GONE;
                }
                if ((j & 14) != 0) {
                    j |= notLoading ? 512L : 256L;
                }
                if (notLoading) {
                    detailsTextBackground = AppCompatResources.getDrawable(this.detailsText.getContext(), R.drawable.bg_gray_rectangle);
                }
                detailsTextEnabled = ViewDataBinding.safeUnbox(notLoading);
            }
        }
        // Both inputs are enabled exactly when districtsLoading is true. With no view model both
        // end up disabled.
        if ((13 & j) != 0) {
            this.primaryInput.setEnabled(districtsLoading);
            this.secondaryInput.setEnabled(districtsLoading);
        }
        if ((j & 14) != 0) {
            this.detailsSection.setVisibility(idleVisibility);
            this.loadingSection.setVisibility(loadingVisibility);
            this.detailsIcon.setVisibility(idleVisibility);
            ViewBackgroundUtils.setBackground(this.statusLayout, statusBackground);
            ViewBackgroundUtils.setBackground(this.detailsText, detailsTextBackground);
            this.detailsText.setEnabled(detailsTextEnabled);
            this.loadingSectionText.setClickable(statesLoading);
            this.loadingSectionText.setEnabled(statesLoading);
        }
        // Only invalidateAll sets bit 8, so the listener is attached after construction and not
        // again on each view-model change.
        if ((j & 8) != 0) {
            this.actionButton.setOnClickListener(this.onClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change bit is still waiting for executeBindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them. Bit 8 alone is enough for every
            // masked block in executeBindings to run, since 13, 14 and 15 all include 8.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateLiveDataRegistration calls: 0 is districts loading
        // and 1 is states loading. Any other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeSecondField((LiveDataHolder) object, fieldId);
        }
        return onChangeFirstField((LiveDataHolder) object, fieldId);
    }
}
