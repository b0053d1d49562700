/*
 * Binds an opportunity detail layout: mapBindings collects up to 100 views, the superclass
 * receives them as typed fields, and this class keeps the root ScrollView and a click listener.
 * The only dynamic binding attaches clickListener to mboundView2, and clicks come back through
 * onItemClick, which forwards to the current view model's onActionClick. State is a dirty-flag
 * word guarded by synchronizing on this: invalidateAll and setOpportunityViewModel set bits and
 * request a rebind, and executeBindings takes and clears the bits before applying them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;

public class OpportunityDetailBinding extends OpportunityView implements ClickPositionListener.ItemClickCallback {
    /**
     * Set through setOpportunityViewModel or setVariable with id 46, and read once per click in
     * onItemClick, so a null value makes clicks do nothing.
     */
    public OpportunityViewModel viewModel;
    
    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each view id to its slot in the bindings array; it is filled once in the static block
     * before any instance exists.
     */
    public static final SparseIntArray sViewsWithIds;
    
    
    /**
     * The layout root, taken from slot 0 of the bindings array.
     */
    public final ScrollView scrollView;
    /**
     * Created once in the constructor with this binding as the callback, and attached to
     * mboundView2 on the first binding pass.
     */
    public final View.OnClickListener clickListener;
    
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    
    static {
        // Slots 3 to 99 come from this map; slots 0, 1 and 2 are absent and are filled from
        // binding tags in the layout instead, which the constructor clears afterwards.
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
        sViewsWithIds.put(R.id.vehicle_make, 51);
        sViewsWithIds.put(R.id.vehicle_model, 52);
        sViewsWithIds.put(R.id.tvRegisterationNoTitle, 53);
        sViewsWithIds.put(R.id.exchangeVehiclalNameLinearLayout, 54);
        sViewsWithIds.put(R.id.vehicle_make_txt, 55);
        sViewsWithIds.put(R.id.vehicle_model_txt, 56);
        sViewsWithIds.put(R.id.tvRegisterationNo, 57);
        sViewsWithIds.put(R.id.exchange_vehicle_model_detail1, 58);
        sViewsWithIds.put(R.id.tvSourcingOptyIdTitle, 59);
        sViewsWithIds.put(R.id.tvStatusOfSourcingOptyTitle, 60);
        sViewsWithIds.put(R.id.sourceIdTxtLinearLayout, 61);
        sViewsWithIds.put(R.id.tvSourcingOptyId, 62);
        sViewsWithIds.put(R.id.tvStatusSourcingOptyId, 63);
        sViewsWithIds.put(R.id.llParkingAvailability, 64);
        sViewsWithIds.put(R.id.tvPermanentAvailability, 65);
        sViewsWithIds.put(R.id.latest_done_txt, 66);
        sViewsWithIds.put(R.id.latest_done_Layout, 67);
        sViewsWithIds.put(R.id.activity_type, 68);
        sViewsWithIds.put(R.id.activity_date, 69);
        sViewsWithIds.put(R.id.activty_comment, 70);
        sViewsWithIds.put(R.id.latest_done_Layout_Txt, 71);
        sViewsWithIds.put(R.id.activtyTypeTxt, 72);
        sViewsWithIds.put(R.id.activityDate1, 73);
        sViewsWithIds.put(R.id.activityCmnt, 74);
        sViewsWithIds.put(R.id.latest_done_comment_Layout, 75);
        sViewsWithIds.put(R.id.comment1, 76);
        sViewsWithIds.put(R.id.latest_done_comment_Layout_Txt, 77);
        sViewsWithIds.put(R.id.commentTxt, 78);
        sViewsWithIds.put(R.id.latest_pending_txt, 79);
        sViewsWithIds.put(R.id.latest_pending_Laout_heading, 80);
        sViewsWithIds.put(R.id.pendingType, 81);
        sViewsWithIds.put(R.id.pedningDate, 82);
        sViewsWithIds.put(R.id.pendingCmnt, 83);
        sViewsWithIds.put(R.id.latest_pending_layout, 84);
        sViewsWithIds.put(R.id.pndingTypeTxt, 85);
        sViewsWithIds.put(R.id.pendingDateTxt, 86);
        sViewsWithIds.put(R.id.pendingCmntTxt, 87);
        sViewsWithIds.put(R.id.latest_pending_comment_Layout, 88);
        sViewsWithIds.put(R.id.comment_pending, 89);
        sViewsWithIds.put(R.id.latest_pending_comment_Layout_Txt, 90);
        sViewsWithIds.put(R.id.commentPendingTxt, 91);
        sViewsWithIds.put(R.id.purchasDate, 92);
        sViewsWithIds.put(R.id.lead_class, 93);
        sViewsWithIds.put(R.id.campHead, 94);
        sViewsWithIds.put(R.id.campaign_Layout, 95);
        sViewsWithIds.put(R.id.campaignTagID, 96);
        sViewsWithIds.put(R.id.campaignTagCode, 97);
        sViewsWithIds.put(R.id.campaignTagName, 98);
        // The highest slot is 99, which is why the bindings array is sized 100 in the two-argument
        // constructor.
        sViewsWithIds.put(R.id.campResult, 99);
    }
    
    public OpportunityDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root once and returns an array of 100 views
        // indexed by slot number; unmatched slots stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 100, sIncludes, sViewsWithIds));
    }
    public OpportunityDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass constructor's parameter order, not slot order; for
        // example slot 44 is passed first and slot 99 eleventh, so reordering any cast puts views
        // into the wrong fields or fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[94]
            , (android.widget.LinearLayout) bindings[99]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[98]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.TextView) bindings[66]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[90]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.TextView) bindings[79]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[93]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[63]
            , null
            , null
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[56]
            );
        // mboundView1 and mboundView2 were located through binding tags, which are reset to null
        // once mapping is done.
        this.mboundView1.setTag(null);
        // Slot 0 holds the layout root, cast here to ScrollView; a different root type would throw
        // ClassCastException.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.mboundView2.setTag(null);
        // Associates this binding with root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        clickListener = new ClickPositionListener(this, 1);
        // Schedules the first binding pass so the click listener gets attached.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so bits pending from setOpportunityViewModel are replaced
			// by 0x2.
			mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings through the library rather than binding immediately.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit counts, including the initial -1 before the constructor runs
			// invalidateAll.
			if (mDirtyFlags != 0) {
				return true;
			}
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 46 is accepted: setVariable(46, vm) stores vm and returns true,
            // while any other id returns false and leaves the view model unchanged. A value under
            // id 46 that is not an OpportunityViewModel throws ClassCastException.
            if (46 == variableId) {
                
                setOpportunityViewModel((OpportunityViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setOpportunityViewModel(OpportunityViewModel opportunityDetailVM) {
        viewModel = opportunityDetailVM;
        synchronized (this) {
            // Marks the view model bit; executeBindings clears it without view changes, since
            // clicks read viewModel directly.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that property 46 changed.
        notifyPropertyChanged(46);
        // Schedules a pass that clears the new 0x1 bit.
        super.requestRebind();
    }
    

    @Override
    public final void onItemClick(int position, View viewClickedOn) {

        // Copies the field once so the null check and the call use the same view model even if it
        // is replaced meanwhile; position and viewClickedOn are ignored.
        OpportunityViewModel opportunityViewModel = viewModel;
        boolean OpportunityViewModelJavaLangObjectNull = false;

        OpportunityViewModelJavaLangObjectNull = (opportunityViewModel != null);
        if (OpportunityViewModelJavaLangObjectNull) {


            opportunityViewModel.onActionClick();
        }
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set while views are updated start another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 drives work: the listener is attached after each invalidateAll, and flags
        // 0x3, for example, still attach it just once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(clickListener);
        }
    }
}
