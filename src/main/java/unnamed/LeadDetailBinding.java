/*
 * Binds the lead detail screen. The constructor collects views into a 102-slot array, passes them
 * in a fixed order to the base binding and creates a click listener for the action text. Setting a
 * view model stores it, sets a dirty bit and requests a rebind. executeBindings consumes the flags
 * under the instance lock and attaches the listener only when the invalidate bit is set. Clicks go
 * through onItemClick to whichever view model is current when the click happens.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;

public class LeadDetailBinding extends BaseLeadDetailBinding implements ClickPositionListener.ItemClickCallback{

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 3 through 101; slots 0, 1 and 2 are not listed, and the constructor
     * casts them to the root ScrollView, a LinearLayout and a TextView.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks a changed view model and bit 0x2 marks a full invalidation; the initial -1 has
     * every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public final ScrollView mScrollView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_act_action, 3);
        sViewsWithIds.put(R.id.cardRelRoot1, 4);
        sViewsWithIds.put(R.id.optyDtLL, 5);
        sViewsWithIds.put(R.id.optyHeadingTxtLL, 6);
        sViewsWithIds.put(R.id.ll_name, 7);
        sViewsWithIds.put(R.id.cust_name, 8);
        sViewsWithIds.put(R.id.ll_mobile_no, 9);
        sViewsWithIds.put(R.id.mobile_number, 10);
        sViewsWithIds.put(R.id.ll_lead_score, 11);
        sViewsWithIds.put(R.id.tv_lead_score, 12);
        sViewsWithIds.put(R.id.tv_lead_score_val, 13);
        sViewsWithIds.put(R.id.lead_score_icon, 14);
        sViewsWithIds.put(R.id.opty_detail, 15);
        sViewsWithIds.put(R.id.optyid_details, 16);
        sViewsWithIds.put(R.id.opty_list_id, 17);
        sViewsWithIds.put(R.id.sales_stage, 18);
        sViewsWithIds.put(R.id.product_name, 19);
        sViewsWithIds.put(R.id.deailOptyIdLinearLayout, 20);
        sViewsWithIds.put(R.id.opty_id_txt, 21);
        sViewsWithIds.put(R.id.opty_id_img_ll, 22);
        sViewsWithIds.put(R.id.opty_id_img, 23);
        sViewsWithIds.put(R.id.sales_stage_name_txt, 24);
        sViewsWithIds.put(R.id.stageDateTxt, 25);
        sViewsWithIds.put(R.id.linearLayoutOpty1, 26);
        sViewsWithIds.put(R.id.productName, 27);
        sViewsWithIds.put(R.id.opty_creation_date, 28);
        sViewsWithIds.put(R.id.opty_source, 29);
        sViewsWithIds.put(R.id.linearLayoutOpty2, 30);
        sViewsWithIds.put(R.id.productNameTxt, 31);
        sViewsWithIds.put(R.id.opty_creation_date_txt, 32);
        sViewsWithIds.put(R.id.opty_source_txt, 33);
        sViewsWithIds.put(R.id.conct_detail, 34);
        sViewsWithIds.put(R.id.detailConactLinearLayout, 35);
        sViewsWithIds.put(R.id.cnct_name, 36);
        sViewsWithIds.put(R.id.phn_number, 37);
        sViewsWithIds.put(R.id.cnct_add, 38);
        sViewsWithIds.put(R.id.detailContactTxtLinearLayout, 39);
        sViewsWithIds.put(R.id.cnctNameTxt, 40);
        sViewsWithIds.put(R.id.cnctAddTxt, 41);
        sViewsWithIds.put(R.id.acnt_detail, 42);
        sViewsWithIds.put(R.id.detailAccLinearLayout, 43);
        sViewsWithIds.put(R.id.accnt_name, 44);
        sViewsWithIds.put(R.id.main_number, 45);
        sViewsWithIds.put(R.id.detailAccTxtLinearLayout, 46);
        sViewsWithIds.put(R.id.accntNameTxt, 47);
        sViewsWithIds.put(R.id.mainNumberTxt, 48);
        sViewsWithIds.put(R.id.exchange_vehicle_detail, 49);
        sViewsWithIds.put(R.id.exchange_vehicle_model_detail, 50);
        sViewsWithIds.put(R.id.vehicle_category, 51);
        sViewsWithIds.put(R.id.vehicle_make, 52);
        sViewsWithIds.put(R.id.vehicle_model, 53);
        sViewsWithIds.put(R.id.exchangeVehiclalNameLinearLayout, 54);
        sViewsWithIds.put(R.id.vehicle_category_txt, 55);
        sViewsWithIds.put(R.id.vehicle_make_txt, 56);
        sViewsWithIds.put(R.id.vehicle_model_txt, 57);
        sViewsWithIds.put(R.id.exchange_vehicle_model_detail1, 58);
        sViewsWithIds.put(R.id.tvRegisterationNoTitle, 59);
        sViewsWithIds.put(R.id.tvSourcingOptyIdTitle, 60);
        sViewsWithIds.put(R.id.tvStatusOfSourcingOptyTitle, 61);
        sViewsWithIds.put(R.id.sourceIdTxtLinearLayout, 62);
        sViewsWithIds.put(R.id.tvRegisterationNo, 63);
        sViewsWithIds.put(R.id.tvSourcingOptyId, 64);
        sViewsWithIds.put(R.id.tvStatusSourcingOptyId, 65);
        sViewsWithIds.put(R.id.llParkingAvailability, 66);
        sViewsWithIds.put(R.id.tvPermanentAvailability, 67);
        sViewsWithIds.put(R.id.latest_done_txt, 68);
        sViewsWithIds.put(R.id.latest_done_Layout, 69);
        sViewsWithIds.put(R.id.activity_type, 70);
        sViewsWithIds.put(R.id.activity_date, 71);
        sViewsWithIds.put(R.id.activty_comment, 72);
        sViewsWithIds.put(R.id.latest_done_Layout_Txt, 73);
        sViewsWithIds.put(R.id.activtyTypeTxt, 74);
        sViewsWithIds.put(R.id.activityDate1, 75);
        sViewsWithIds.put(R.id.activityCmnt, 76);
        sViewsWithIds.put(R.id.latest_done_comment_Layout, 77);
        sViewsWithIds.put(R.id.comment1, 78);
        sViewsWithIds.put(R.id.latest_done_comment_Layout_Txt, 79);
        sViewsWithIds.put(R.id.commentTxt, 80);
        sViewsWithIds.put(R.id.latest_pending_txt, 81);
        sViewsWithIds.put(R.id.latest_pending_Laout_heading, 82);
        sViewsWithIds.put(R.id.pendingType, 83);
        sViewsWithIds.put(R.id.pedningDate, 84);
        sViewsWithIds.put(R.id.pendingCmnt, 85);
        sViewsWithIds.put(R.id.latest_pending_layout, 86);
        sViewsWithIds.put(R.id.pndingTypeTxt, 87);
        sViewsWithIds.put(R.id.pendingDateTxt, 88);
        sViewsWithIds.put(R.id.pendingCmntTxt, 89);
        sViewsWithIds.put(R.id.latest_pending_comment_Layout, 90);
        sViewsWithIds.put(R.id.comment_pending, 91);
        sViewsWithIds.put(R.id.latest_pending_comment_Layout_Txt, 92);
        sViewsWithIds.put(R.id.commentPendingTxt, 93);
        sViewsWithIds.put(R.id.purchasDate, 94);
        sViewsWithIds.put(R.id.lead_class, 95);
        sViewsWithIds.put(R.id.campHead, 96);
        sViewsWithIds.put(R.id.campaign_Layout, 97);
        sViewsWithIds.put(R.id.campaignTagID, 98);
        sViewsWithIds.put(R.id.campaignTagCode, 99);
        sViewsWithIds.put(R.id.campaignTagName, 100);
        sViewsWithIds.put(R.id.campResult, 101);
    }

    public LeadDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The size 102 must be one more than the highest slot, 101, so adding a view means raising
        // it as well as adding a map entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 102, sIncludes, sViewsWithIds));
    }

    public LeadDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the base constructor's parameter order exactly.
        // Swapping two views of the same type still compiles and runs but binds the wrong widget,
        // while a type mismatch fails with ClassCastException during construction.
        super(bindingComponent, root, 0
                , (TextView) bindings[44]
                , (TextView) bindings[47]
                , (TextView) bindings[42]
                , (TextView) bindings[76]
                , (TextView) bindings[71]
                , (TextView) bindings[75]
                , (TextView) bindings[70]
                , (TextView) bindings[72]
                , (TextView) bindings[74]
                , (TextView) bindings[96]
                , (LinearLayout) bindings[101]
                , (LinearLayout) bindings[97]
                , (TextView) bindings[99]
                , (TextView) bindings[98]
                , (TextView) bindings[100]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[38]
                , (TextView) bindings[41]
                , (TextView) bindings[36]
                , (TextView) bindings[40]
                , (TextView) bindings[78]
                , (TextView) bindings[91]
                , (TextView) bindings[93]
                , (TextView) bindings[80]
                , (TextView) bindings[34]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[43]
                , (LinearLayout) bindings[46]
                , (LinearLayout) bindings[35]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[54]
                , (TextView) bindings[49]
                , (LinearLayout) bindings[50]
                , (LinearLayout) bindings[58]
                , (LinearLayout) bindings[77]
                , (LinearLayout) bindings[79]
                , (LinearLayout) bindings[69]
                , (LinearLayout) bindings[73]
                , (TextView) bindings[68]
                , (LinearLayout) bindings[90]
                , (LinearLayout) bindings[92]
                , (LinearLayout) bindings[82]
                , (LinearLayout) bindings[86]
                , (TextView) bindings[81]
                , (View) bindings[3]
                , (TextView) bindings[95]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[30]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[66]
                , (TextView) bindings[45]
                , (TextView) bindings[48]
                , (TextView) bindings[10]
                , (TextView) bindings[28]
                , (TextView) bindings[32]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[23]
                , (LinearLayout) bindings[22]
                , (TextView) bindings[21]
                , (TextView) bindings[17]
                , (TextView) bindings[29]
                , (TextView) bindings[33]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[84]
                , (TextView) bindings[85]
                , (TextView) bindings[89]
                , (TextView) bindings[88]
                , (TextView) bindings[83]
                , (TextView) bindings[2]
                , (TextView) bindings[37]
                , (TextView) bindings[87]
                , (TextView) bindings[19]
                , (TextView) bindings[27]
                , (TextView) bindings[31]
                , (TextView) bindings[94]
                , (TextView) bindings[18]
                , (TextView) bindings[24]
                , (LinearLayout) bindings[62]
                , (TextView) bindings[25]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[67]
                , (TextView) bindings[63]
                , (TextView) bindings[59]
                , (TextView) bindings[64]
                , (TextView) bindings[60]
                , (TextView) bindings[61]
                , (TextView) bindings[65]
                , (TextView) bindings[51]
                , (TextView) bindings[55]
                , (TextView) bindings[52]
                , (TextView) bindings[56]
                , (TextView) bindings[53]
                , (TextView) bindings[57]);
        // The views in the three slots not listed in sViewsWithIds have their tags cleared here,
        // while setRootTag below sets the tag on the root.
        this.cardRoot.setTag(null);
        mScrollView = (ScrollView) bindings[0];
        mScrollView.setTag(null);
        this.actionTxt.setTag(null);

        setRootTag(root);

        // Built with this binding as its callback and the value 1, and assigned before
        // invalidateAll requests the first pass that attaches it.
        mCallback = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 46 is the only variable id handled, the same id that setViewModel passes to
        // notifyPropertyChanged; other ids return false.
        if (46 == variableId) {
            setViewModel((OpportunityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(OpportunityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // The bit is set under the lock so it cannot be lost while a concurrent executeBindings is
        // copying and clearing the flags.
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Observers of property 46 are notified before the rebind is requested.
        notifyPropertyChanged(46);
        super.requestRebind();
    }


    /**
     * Assigned once in the constructor and reused by every pass that attaches it.
     */
    public final View.OnClickListener mCallback;

    @Override
    public final void onItemClick(int position, View v) {
        OpportunityViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A click before any view model is set does nothing. Position and view are ignored, and
        // the model is read at click time, so a replaced model receives the later clicks.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onActionClick();
        }
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one locked step, so bits another thread sets after this
        // point survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the invalidate bit attaches the listener. Example: the constructor leaves 0x2, so
        // the first pass attaches it. A later setViewModel leaves 0x1, and 0x1 & 0x2 is 0, so that
        // pass only clears the flags while the listener already attached keeps working.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionTxt.setOnClickListener(mCallback);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1 from setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced; the pass has no work for 0x1
            // alone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }
}
