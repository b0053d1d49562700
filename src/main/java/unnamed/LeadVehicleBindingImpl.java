/*
 * Binds a large lead form layout. The static table maps view ids to slots in the array that
 * mapBindings fills, and the second constructor casts each slot and passes it to
 * ContentWalkinRegisterBinding in that superclass's parameter order. A LeadFormPresenter arrives
 * through setVariable or setViewModel. Two click listeners are built in the constructor with this
 * binding as callback and ids 1 and 2, and onItemClick switches on those ids to call onRefresh or
 * onReset on the current presenter. executeBindings does nothing but attach those listeners to
 * nameInput and saveButton, and only when a full rebind is pending.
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

import androidx.appcompat.widget.AppCompatButton;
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

public class LeadVehicleBindingImpl extends ContentWalkinRegisterBinding implements ClickPositionListener.ItemClickCallback {

    // Declare static data binding components
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a fixed slot from 4 to 92. Slots 0 to 3 are not listed, so mapBindings
        // finds those views through their layout tags rather than by id.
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
        sViewsWithIds.put(R.id.purchaseByDate, 27);
        sViewsWithIds.put(R.id.nextPlanDateHeading, 28);
        sViewsWithIds.put(R.id.spPurchaseByDate, 29);
        sViewsWithIds.put(R.id.viewPurchaseByDate, 30);
        sViewsWithIds.put(R.id.purchaseDateImp, 31);
        sViewsWithIds.put(R.id.edtpurchased_date, 32);
        sViewsWithIds.put(R.id.leadClassificationHeading, 33);
        sViewsWithIds.put(R.id.leadClassificationHeadingImp, 34);
        sViewsWithIds.put(R.id.rvLeadClassificationLob, 35);
        sViewsWithIds.put(R.id.locationMandatory, 36);
        sViewsWithIds.put(R.id.customerLocationHeading, 37);
        sViewsWithIds.put(R.id.radioGroup, 38);
        sViewsWithIds.put(R.id.locationChecker, 39);
        sViewsWithIds.put(R.id.textView, 40);
        sViewsWithIds.put(R.id.rvCampaign, 41);
        sViewsWithIds.put(R.id.tvPermanentParking, 42);
        sViewsWithIds.put(R.id.spPermanentParking, 43);
        sViewsWithIds.put(R.id.nestedScrollView, 44);
        sViewsWithIds.put(R.id.nestedMainLayout, 45);
        sViewsWithIds.put(R.id.clMakeModelLayout, 46);
        sViewsWithIds.put(R.id.guidelineExchgn, 47);
        sViewsWithIds.put(R.id.categoryHeading, 48);
        sViewsWithIds.put(R.id.categoryHeadingStar, 49);
        sViewsWithIds.put(R.id.spinnerCategorycreate, 50);
        sViewsWithIds.put(R.id.categoryviewLineModel, 51);
        sViewsWithIds.put(R.id.makeHeading, 52);
        sViewsWithIds.put(R.id.makeHeadingStar, 53);
        sViewsWithIds.put(R.id.spinnerMake, 54);
        sViewsWithIds.put(R.id.viewLineModel, 55);
        sViewsWithIds.put(R.id.modelHeading, 56);
        sViewsWithIds.put(R.id.modelHeadingStar, 57);
        sViewsWithIds.put(R.id.spinnerModel, 58);
        sViewsWithIds.put(R.id.viewLineMake, 59);
        sViewsWithIds.put(R.id.clSearch, 60);
        sViewsWithIds.put(R.id.guideline3, 61);
        sViewsWithIds.put(R.id.radioGroupVechicleType, 62);
        sViewsWithIds.put(R.id.radioBtnTml, 63);
        sViewsWithIds.put(R.id.radioBtnNtml, 64);
        sViewsWithIds.put(R.id.exchangeVehicleTypeHeading, 65);
        sViewsWithIds.put(R.id.txtSearchbycreate, 66);
        sViewsWithIds.put(R.id.radioGroupSearchBy, 67);
        sViewsWithIds.put(R.id.radioBtnRegNo, 68);
        sViewsWithIds.put(R.id.radioBtnChaisseNo, 69);
        sViewsWithIds.put(R.id.tvSearchTitle, 70);
        sViewsWithIds.put(R.id.edt_search, 71);
        sViewsWithIds.put(R.id.imgSearchVehicle, 72);
        sViewsWithIds.put(R.id.btnvalidateChassiscreate, 73);
        sViewsWithIds.put(R.id.txtvalidationcrate, 74);
        sViewsWithIds.put(R.id.tvChassisSuccessMsgcreate, 75);
        sViewsWithIds.put(R.id.tvChassisStatusTitle, 76);
        sViewsWithIds.put(R.id.tvChassisStatus, 77);
        sViewsWithIds.put(R.id.tvMakeTitle, 78);
        sViewsWithIds.put(R.id.tvMake, 79);
        sViewsWithIds.put(R.id.tvModelTitle, 80);
        sViewsWithIds.put(R.id.tvModel, 81);
        sViewsWithIds.put(R.id.tvChassisErrorMsgCreate, 82);
        sViewsWithIds.put(R.id.recyclerView, 83);
        sViewsWithIds.put(R.id.txtSearchTitle, 84);
        sViewsWithIds.put(R.id.clAdditnl, 85);
        sViewsWithIds.put(R.id.brandTmlHeading, 86);
        sViewsWithIds.put(R.id.spinnerBrandTml, 87);
        sViewsWithIds.put(R.id.viewLineBrandTml, 88);
        sViewsWithIds.put(R.id.addtnlBrandCmptnHeading, 89);
        sViewsWithIds.put(R.id.spinnerAdditionalBrandCmptn, 90);
        sViewsWithIds.put(R.id.viewLineAddtnlCmptn, 91);
        sViewsWithIds.put(R.id.linBottom, 92);
    }

    // Other fields
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    /**
     * Starts with all bits set; invalidateAll in the constructor then replaces it with bit 2, the
     * only bit executeBindings checks. setViewModel adds bit 1, which on its own causes no work
     * there.
     */
    public long mDirtyFlags = -1L;

    public LeadVehicleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 93 is one past the highest slot (92), giving the size of the view array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 93, sIncludes, sViewsWithIds));
    }

    public LeadVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Each cast must match the view type actually at that slot in the layout, or construction
        // fails with a ClassCastException. Arguments follow the superclass's parameter order, not
        // slot order, and one parameter receives null instead of a view.
        super(bindingComponent, root, 0, (TextView) objects[89], (TextView) objects[86], (AppCompatButton) objects[73], (ConstraintLayout) objects[0], (TextView) objects[48], (TextView) objects[49], (View) objects[51], (ConstraintLayout) objects[85], (ConstraintLayout) objects[2], (ConstraintLayout) objects[46], (View) objects[4], (ConstraintLayout) objects[60], (TextView) objects[37], (TextView) objects[22], (TextView) objects[21], (EditText) objects[1], (EditText) objects[71], (EditText) objects[32], (TextView) objects[65], (TextView) objects[9], (Guideline) objects[61], (Guideline) objects[47], (ImageView) objects[72], (TextView) objects[33], (TextView) objects[34], (ConstraintLayout) objects[92], (AppCompatCheckBox) objects[39], (TextView) objects[36], (TextView) objects[52], (TextView) objects[53], (TextView) objects[56], (TextView) objects[57], (TextView) objects[8], (ConstraintLayout) objects[45], (NestedScrollView) objects[44], (TextView) objects[28], (TextView) objects[27], (TextView) objects[31], (AppCompatRadioButton) objects[69], (AppCompatRadioButton) objects[64], (AppCompatRadioButton) objects[68], (AppCompatRadioButton) objects[63], (LinearLayout) objects[38], (RadioGroup) objects[67], (RadioGroup) objects[62], (RecyclerView) objects[83], (TextView) objects[25], (TextView) objects[20], (TextView) objects[16], (TextView) objects[17], (RecyclerView) objects[41], (RecyclerView) objects[35], (ScrollView) objects[5], null, (AutoCompleteTextView) objects[10], (TextView) objects[12], (TextView) objects[13], (AppCompatSpinner) objects[23], (AppCompatSpinner) objects[43], (AppCompatSpinner) objects[29], (AutoCompleteTextView) objects[90], (AutoCompleteTextView) objects[87], (AppCompatSpinner) objects[50], (AutoCompleteTextView) objects[54], (AutoCompleteTextView) objects[58], (AutoCompleteTextView) objects[26], (AppCompatSpinner) objects[18], (AppCompatSpinner) objects[14], (ConstraintLayout) objects[6], (Button) objects[3], (TextView) objects[40], (TextView) objects[82], (TextView) objects[77], (TextView) objects[76], (TextView) objects[75], (TextView) objects[79], (TextView) objects[78], (TextView) objects[81], (TextView) objects[80], (TextView) objects[42], (TextView) objects[70], (TextView) objects[7], (TextView) objects[84], (TextView) objects[66], (LinearLayout) objects[74], (View) objects[11], (View) objects[19], (View) objects[91], (View) objects[88], (View) objects[24], (View) objects[59], (View) objects[55], (View) objects[15], (View) objects[30]);
        formLayout.setTag(null);
        phoneLayout.setTag(null);
        nameInput.setTag(null);
        saveButton.setTag(null);

        setRootTag(root);

        // listeners
        this.mCallback2 = new ClickPositionListener(this, 1);
        this.mCallback3 = new ClickPositionListener(this, 2);

        // Runs last, so both final listener fields are assigned before the rebind that attaches
        // them is requested.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean isBound;
        // Only variable id 24 is accepted, and any other id returns false. The value is cast
        // without a check, so a non-LeadFormPresenter throws ClassCastException.
        if (24 == variableId) {
            setViewModel((LeadFormPresenter) value);
            isBound = true;
        } else {
            isBound = false;
        }
        return isBound;
    }

    public void setViewModel(LeadFormPresenter Presenter) {
        this.viewModel = Presenter;
        synchronized (this) {
            // ORs in bit 1, so a pending full rebind (bit 2) is kept.
            mDirtyFlags |= 1L;
        }
        // The click handlers read the presenter field at click time, so a new presenter takes
        // effect on the next click even though executeBindings ignores bit 1.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int variable, View view) {
        // Ids other than 1 and 2 fall through with no action.
        switch (variable) {
            case 1:
                LeadFormPresenter viewModel = this.viewModel;
                // The presenter is null before setViewModel is called or after null is set, and a
                // click then does nothing.
                boolean viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRefresh();
                }
                break;

            case 2:
                LeadFormPresenter viewModel2 = this.viewModel;
                boolean viewModelJavaLangObjectNull2 = (viewModel2 != null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.onReset();
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;

        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setViewModel call during this pass
            // marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Only bit 2 from invalidateAll leads here; flags equal to 1 after setViewModel alone skip
        // the block.
        if ((dirtyFlags & 2L) != 0) {
            //callback onClick listener
            nameInput.setOnClickListener(mCallback2);
            saveButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included layouts in this binding, so only this object's own flags decide
        // the result.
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
            mDirtyFlags = 2L;
        }
        // Overwrites the flags with bit 2, so the next executeBindings reattaches both listeners.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no change in an observed object leads to a rebind.
        return false;
    }

}
