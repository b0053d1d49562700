/*
 * Binds a layout of 76 mapped views to a LeadFormPresenter, filling the inherited view fields from
 * an array and routing two click listeners to the presenter. The constructor maps the views,
 * clears their tags, creates both listeners and calls invalidateAll, which sets dirty bit 0x2 and
 * requests a rebind. executeBindings then takes and clears the dirty bits under the instance lock,
 * and when 0x2 is present it attaches the listeners to nameInput and saveButton. Clicks come back
 * through onItemClick with the listener's number, which picks onRefresh or onReset on the
 * presenter current at click time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;

/**
 * Implements ItemClickCallback so that each ClickPositionListener built here calls back into
 * onItemClick with the number it was created with.
 */
public class LeadDetailsBinding3 extends ContentWalkinRegisterBinding implements ClickPositionListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    /**
     * Maps layout ids to fixed slots of the bindings array; slots 4 to 75 come from this table,
     * while slots 0 to 3 are not listed and are left for mapBindings to find another way.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each index must match the cast used for the same slot in the constructor, and the
        // highest index must stay below the slot count of 76 passed to mapBindings, so adding a
        // view means changing all three places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clNoResult, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.sub_cardetails, 6);
        sViewsWithIds.put(R.id.txtCareDetails, 7);
        sViewsWithIds.put(R.id.modelVarientHeading, 8);
        sViewsWithIds.put(R.id.followUpStatusHeading, 9);
        sViewsWithIds.put(R.id.selectVariant, 10);
        sViewsWithIds.put(R.id.viewLine, 11);
        sViewsWithIds.put(R.id.sourceHeading, 12);
        sViewsWithIds.put(R.id.sourceHeadingImp, 13);
        sViewsWithIds.put(R.id.spinnerSourceOfContact, 14);
        sViewsWithIds.put(R.id.viewLineReferral, 15);
        sViewsWithIds.put(R.id.referralTypeHeading, 16);
        sViewsWithIds.put(R.id.referralTypeImp, 17);
        sViewsWithIds.put(R.id.spinnerReferralType, 18);
        sViewsWithIds.put(R.id.viewLine1, 19);
        sViewsWithIds.put(R.id.referralAccountImp, 20);
        sViewsWithIds.put(R.id.customerTypeHeading, 21);
        sViewsWithIds.put(R.id.customerTypMandatetv, 22);
        sViewsWithIds.put(R.id.spCustType, 23);
        sViewsWithIds.put(R.id.viewLineCustType, 24);
        sViewsWithIds.put(R.id.referralAccountHeading, 25);
        sViewsWithIds.put(R.id.spinnerReferralAccount, 26);
        sViewsWithIds.put(R.id.nextPlanDateHeading, 27);
        sViewsWithIds.put(R.id.purchaseDateImp, 28);
        sViewsWithIds.put(R.id.edtpurchased_date, 29);
        sViewsWithIds.put(R.id.leadClassificationHeading, 30);
        sViewsWithIds.put(R.id.leadClassificationHeadingImp, 31);
        sViewsWithIds.put(R.id.rvLeadClassificationLob, 32);
        sViewsWithIds.put(R.id.locationMandatory, 33);
        sViewsWithIds.put(R.id.customerLocationHeading, 34);
        sViewsWithIds.put(R.id.radioGroup, 35);
        sViewsWithIds.put(R.id.locationChecker, 36);
        sViewsWithIds.put(R.id.textView, 37);
        sViewsWithIds.put(R.id.rvCampaign, 38);
        sViewsWithIds.put(R.id.tvPermanentParking, 39);
        sViewsWithIds.put(R.id.spPermanentParking, 40);
        sViewsWithIds.put(R.id.nestedScrollView, 41);
        sViewsWithIds.put(R.id.nestedMainLayout, 42);
        sViewsWithIds.put(R.id.clMakeModelLayout, 43);
        sViewsWithIds.put(R.id.guidelineExchgn, 44);
        sViewsWithIds.put(R.id.makeHeading, 45);
        sViewsWithIds.put(R.id.makeHeadingStar, 46);
        sViewsWithIds.put(R.id.spinnerMake, 47);
        sViewsWithIds.put(R.id.viewLineModel, 48);
        sViewsWithIds.put(R.id.modelHeading, 49);
        sViewsWithIds.put(R.id.modelHeadingStar, 50);
        sViewsWithIds.put(R.id.spinnerModel, 51);
        sViewsWithIds.put(R.id.viewLineMake, 52);
        sViewsWithIds.put(R.id.clSearch, 53);
        sViewsWithIds.put(R.id.guideline3, 54);
        sViewsWithIds.put(R.id.radioGroupVechicleType, 55);
        sViewsWithIds.put(R.id.radioBtnTml, 56);
        sViewsWithIds.put(R.id.radioBtnNtml, 57);
        sViewsWithIds.put(R.id.exchangeVehicleTypeHeading, 58);
        sViewsWithIds.put(R.id.searchByHeading, 59);
        sViewsWithIds.put(R.id.radioGroupSearchBy, 60);
        sViewsWithIds.put(R.id.radioBtnRegNo, 61);
        sViewsWithIds.put(R.id.radioBtnChaisseNo, 62);
        sViewsWithIds.put(R.id.tvSearchTitle, 63);
        sViewsWithIds.put(R.id.edt_search, 64);
        sViewsWithIds.put(R.id.imgSearchVehicle, 65);
        sViewsWithIds.put(R.id.recyclerView, 66);
        sViewsWithIds.put(R.id.txtSearchTitle, 67);
        sViewsWithIds.put(R.id.clAdditnl, 68);
        sViewsWithIds.put(R.id.brandTmlHeading, 69);
        sViewsWithIds.put(R.id.spinnerBrandTml, 70);
        sViewsWithIds.put(R.id.viewLineBrandTml, 71);
        sViewsWithIds.put(R.id.addtnlBrandCmptnHeading, 72);
        sViewsWithIds.put(R.id.spinnerAdditionalBrandCmptn, 73);
        sViewsWithIds.put(R.id.viewLineAddtnlCmptn, 74);
        sViewsWithIds.put(R.id.linBottom, 75);
    }
    // listeners
    public final View.OnClickListener mCallback1;
    /**
     * Both listeners are created once and hold this binding rather than a presenter, so replacing
     * the view model never needs them re-attached.
     */
    public final View.OnClickListener mCallback2;
    // runtime
    public long dirtyFlags = -1L;

    public LeadDetailsBinding3(DataBindingComponent bindingComponent, View dataRoot) {
        // mapBindings walks dataRoot and returns 76 entries, which the three-argument constructor
        // hands to the superclass by position.
        this(bindingComponent, dataRoot, mapBindings(bindingComponent, dataRoot, 76, sIncludes, sViewsWithIds));
    }

    /**
     * Passes a local field count of 0, matching onFieldChange; null arguments fill superclass view
     * parameters this layout does not supply, and a non-null slot holding a view of another type
     * fails its cast with ClassCastException.
     */
    public LeadDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[72]
                , (TextView) bindings[69]
                , null
                , (ConstraintLayout) bindings[0]
                , null
                , null
                , null
                , (ConstraintLayout) bindings[68]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[43]
                , (View) bindings[4]
                , (ConstraintLayout) bindings[53]
                , (TextView) bindings[34]
                , (TextView) bindings[22]
                , (TextView) bindings[21]
                , (EditText) bindings[1]
                , (EditText) bindings[64]
                , (EditText) bindings[29]
                , (TextView) bindings[58]
                , (TextView) bindings[9]
                , (Guideline) bindings[54]
                , (Guideline) bindings[44]
                , (ImageView) bindings[65]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (ConstraintLayout) bindings[75]
                , (AppCompatCheckBox) bindings[36]
                , (TextView) bindings[33]
                , (TextView) bindings[45]
                , (TextView) bindings[46]
                , (TextView) bindings[49]
                , (TextView) bindings[50]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[42]
                , (NestedScrollView) bindings[41]
                , (TextView) bindings[27]
                , null
                , (TextView) bindings[28]
                , (AppCompatRadioButton) bindings[62]
                , (AppCompatRadioButton) bindings[57]
                , (AppCompatRadioButton) bindings[61]
                , (AppCompatRadioButton) bindings[56]
                , (LinearLayout) bindings[35]
                , (RadioGroup) bindings[60]
                , (RadioGroup) bindings[55]
                , (RecyclerView) bindings[66]
                , (TextView) bindings[25]
                , (TextView) bindings[20]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (RecyclerView) bindings[38]
                , (RecyclerView) bindings[32]
                , (ScrollView) bindings[5]
                , (TextView) bindings[59]
                , (AutoCompleteTextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (AppCompatSpinner) bindings[23]
                , (AppCompatSpinner) bindings[40]
                , null
                , (AutoCompleteTextView) bindings[73]
                , (AutoCompleteTextView) bindings[70]
                , null
                , (AutoCompleteTextView) bindings[47]
                , (AutoCompleteTextView) bindings[51]
                , (AutoCompleteTextView) bindings[26]
                , (AppCompatSpinner) bindings[18]
                , (AppCompatSpinner) bindings[14]
                , (ConstraintLayout) bindings[6]
                , (Button) bindings[3]
                , (TextView) bindings[37]
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , null
                , (TextView) bindings[39]
                , (TextView) bindings[63]
                , (TextView) bindings[7]
                , (TextView) bindings[67]
                , null
                , null
                , (View) bindings[11]
                , (View) bindings[19]
                , (View) bindings[74]
                , (View) bindings[71]
                , (View) bindings[24]
                , (View) bindings[52]
                , (View) bindings[48]
                , (View) bindings[15]
                , null
        );
        // initialize fields
        this.formLayout.setTag(null);
        // The tags are cleared once the views are held in fields.
        this.phoneLayout.setTag(null);
        this.nameInput.setTag(null);
        this.saveButton.setTag(null);
        // Associates the root view with this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickPositionListener(this, 1);
        // The second argument is the number passed back to onItemClick: 1 selects onRefresh and 2
        // selects onReset. The invalidateAll call that follows replaces the initial -1 flags with
        // 2, so the first executeBindings attaches both listeners.
        mCallback2 = new ClickPositionListener(this, 2);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 24 is accepted, and its value is cast to LeadFormPresenter; any other id returns
        // false so the caller knows this layout does not declare it.
        if (24 == variableId) {
            setViewModel((LeadFormPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings never tests, so a new presenter causes no re-attachment;
     * the listeners read this.viewModel on each click and pick it up anyway.
     */
    public void setViewModel(LeadFormPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int variableId, View view) {
        // The view argument is ignored; ids other than 1 and 2 do nothing.
        switch(variableId) {
            case 1:
            {
                // Reading the field once into a local keeps the null check and the call on the
                // same presenter; with no presenter the click is dropped.
                LeadFormPresenter viewModel1 = this.viewModel;
                if ((viewModel1 != null)) {
                    viewModel1.onRefresh();
                }
                break;
            }
            case 2:
            {
                LeadFormPresenter viewModel1 = this.viewModel;
                if ((viewModel1 != null)) {
                    viewModel1.onReset();
                }
                break;
            }
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one synchronized block keeps a flag set by another
        // thread during binding pending for the next pass. Example: right after construction the
        // flags are 2, so 2 & 0x2 is nonzero and both listeners are attached; after only
        // setViewModel they are 1, and nothing is attached.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.nameInput.setOnClickListener(mCallback1);
            this.saveButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including 0x1 from setViewModel, though executeBindings has no
            // work for that bit alone.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped and only 0x2, the listener bit,
            // remains.
            this.dirtyFlags = 2L;

        }
        requestRebind();
    }


    /**
     * No observable fields are registered, so no field change triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
