/*
 * Binds the registration-details screen. Its ScrollView root holds a toolbar; cards for name,
 * login id, phone number, organisation, email and region; a check-in prompt; and a registration
 * card with three selfie images and approval and registration dates. mapBindings() places the 47
 * id-mapped views into slots 1 to 47; the constructor hands all of them to LeadDetailBinding2 and
 * keeps the root ScrollView itself. No data is bound: executeBindings() only clears the dirty
 * mask, and the view model set through setVariable() is stored without a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RegistrationDetailsBinding extends LeadDetailBinding2 {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot table for mapBindings(), covering ids for slots 1 to 47; slot 0, the root, is
     * found by its tag instead.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    /**
     * The root, kept here because the base constructor is not given slot 0.
     */
    public final ScrollView scrollView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Each put pairs a view id with its slot; e.g. todaysActivityCardView lands in slot 2 and
        // reaches the base constructor as objects[2].
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.toolbar, 1);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.todaysActivityCardView, 2);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.followUpIconIv, 3);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.nameCardView, 4);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.txt_dse_Name, 5);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.txt_dse_name_Info, 6);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.loginIdCardView, 7);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.txt_login_id, 8);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.txt_login_id_Info, 9);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.phoneNumberCardView, 10);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.txt_phone_no, 11);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.txt_phone_no_Info, 12);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.orgNameCardView, 13);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.pbCenter, 14);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.txt_org_name, 15);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.txt_org_name_Info, 16);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.areaCardView, 17);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.txt_email_lable, 18);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.txt_email, 19);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.regionCardView, 20);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.txt_region_name, 21);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.txt_region_name_Info, 22);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.linGoToCheckin, 23);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.txtRegistrationNotDone, 24);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.btnGoToCheckInRegistration, 25);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.linRegistrationDetails, 26);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.registrationCard, 27);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.txtRegDetails, 28);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.leftSelfie, 29);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.leftSelfieName, 30);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.frontSelfie, 31);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.frontSelfieName, 32);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.rightSelfie, 33);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.rightSelfieName, 34);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.cardRelRoot, 35);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.booking_cust_name_ll11, 36);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.txtAprrovedDate, 37);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.txtApprovedBy, 38);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.optyIdSalesStageLl, 39);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.valApprovedDate, 40);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.valApprovedBy, 41);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.booking_cust_name_ll, 42);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.txtRegistrationDate, 43);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.bookingNumberTxt, 44);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.namePhoneLinearLayout, 45);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.valRegistrationDate, 46);
        sparseIntArray.put(com.peldera.pvleadmanagement.R.id.varientDateLinearLayout, 47);
    }

    public RegistrationDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 48 slots: the root in slot 0 plus ids 1 to 47.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 48, includes, viewsWithIds));
    }

    public RegistrationDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow the base constructor's parameter order, not slot order; e.g. slot 17,
        // areaCardView, comes first and slot 1, the toolbar, comes midway. Each of slots 1 to 47
        // appears exactly once, and the 0 means no observable local fields.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) objects[17], (android.widget.LinearLayout) objects[42], (android.widget.LinearLayout) objects[36], (android.widget.TextView) objects[44], (android.widget.Button) objects[25], (android.widget.RelativeLayout) objects[35], (android.widget.ImageView) objects[3], (android.widget.ImageView) objects[31], (android.widget.TextView) objects[32], (android.widget.ImageView) objects[29], (android.widget.TextView) objects[30], (android.widget.LinearLayout) objects[23], (android.widget.LinearLayout) objects[26], (androidx.cardview.widget.CardView) objects[7], (androidx.cardview.widget.CardView) objects[4], (android.widget.LinearLayout) objects[45], (android.widget.LinearLayout) objects[39], (androidx.cardview.widget.CardView) objects[13], (android.widget.ProgressBar) objects[14], (androidx.cardview.widget.CardView) objects[10], (androidx.cardview.widget.CardView) objects[20], (androidx.cardview.widget.CardView) objects[27], (android.widget.ImageView) objects[33], (android.widget.TextView) objects[34], (androidx.cardview.widget.CardView) objects[2], (com.peldera.pvleadmanagement.customeview.CenteredToolbar) objects[1], (android.widget.TextView) objects[38], (android.widget.TextView) objects[37], (android.widget.TextView) objects[5], (android.widget.TextView) objects[6], (android.widget.TextView) objects[19], (android.widget.TextView) objects[18], (android.widget.TextView) objects[8], (android.widget.TextView) objects[9], (android.widget.TextView) objects[15], (android.widget.TextView) objects[16], (android.widget.TextView) objects[11], (android.widget.TextView) objects[12], (android.widget.TextView) objects[28], (android.widget.TextView) objects[21], (android.widget.TextView) objects[22], (android.widget.TextView) objects[43], (android.widget.TextView) objects[24], (android.widget.TextView) objects[41], (android.widget.TextView) objects[40], (android.widget.TextView) objects[46], (android.widget.LinearLayout) objects[47]);
        // All bits set, so the binding starts fully dirty until invalidateAll() narrows it.
        this.dirtyFlags = -1L;

        ScrollView view = (ScrollView) objects[0];
        this.scrollView = view;
        // Clears the tag on the root, the one slot not found through viewsWithIds.
        view.setTag(null);

        // Tags the root with this binding so it can later be looked up from the view.
        this.setRootTag(root);
        // Leaves bit 2 as the pending mask and requests the first binding pass, which has no work
        // to do.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No expressions are evaluated; clearing the mask is all a pass does, and it makes
        // hasPendingBindings() false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit this binding ever sets; it marks a pending full rebind.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is never a change to act on.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 51 is accepted; the cast fails for a non-null value of any other type.
        if (51 == variableId) {
            this.setViewModel((LeadDetailsViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(LeadDetailsViewModel viewModel) {
        // Stores into the inherited field without setting a dirty bit or requesting a rebind;
        // executeBindings() reads nothing from it.
        this.viewModel = viewModel;
    }
}
