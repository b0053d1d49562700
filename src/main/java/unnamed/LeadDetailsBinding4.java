/*
 * Binds a lead-details layout whose views are static content. The constructor maps 23 views and
 * hands them to LeadDetailBinding2, passing null for each constructor position this layout has no
 * view for, then tags the root and requests a rebind. Setting the LeadDetailsViewModel only stores
 * it, and executeBindings only clears the dirty flags, so no view is updated from the model here.
 * invalidateAll() still sets bit 0x2 and requests a rebind, and hasPendingBindings reports that as
 * pending until the pass clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class LeadDetailsBinding4 extends LeadDetailBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 22; slot 0 is the root LinearLayout, which has no id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.todaysActivityCardView, 2);
        sViewsWithIds.put(R.id.followUpIconIv, 3);
        sViewsWithIds.put(R.id.nameCardView, 4);
        sViewsWithIds.put(R.id.txt_dse_Name, 5);
        sViewsWithIds.put(R.id.txt_dse_name_Info, 6);
        sViewsWithIds.put(R.id.loginIdCardView, 7);
        sViewsWithIds.put(R.id.txt_login_id, 8);
        sViewsWithIds.put(R.id.txt_login_id_Info, 9);
        sViewsWithIds.put(R.id.phoneNumberCardView, 10);
        sViewsWithIds.put(R.id.txt_phone_no, 11);
        sViewsWithIds.put(R.id.txt_phone_no_Info, 12);
        sViewsWithIds.put(R.id.orgNameCardView, 13);
        sViewsWithIds.put(R.id.pbCenter, 14);
        sViewsWithIds.put(R.id.txt_org_name, 15);
        sViewsWithIds.put(R.id.txt_org_name_Info, 16);
        sViewsWithIds.put(R.id.areaCardView, 17);
        sViewsWithIds.put(R.id.txt_email_lable, 18);
        sViewsWithIds.put(R.id.txt_email, 19);
        sViewsWithIds.put(R.id.regionCardView, 20);
        sViewsWithIds.put(R.id.txt_region_name, 21);
        sViewsWithIds.put(R.id.txt_region_name_Info, 22);

    }
    /**
     * Starts at -1 so hasPendingBindings reports true before the first pass; afterwards only 0 and
     * 0x2 are ever assigned.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout2;

    public LeadDetailsBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots, one past the highest mapped slot 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public LeadDetailsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange has nothing to route. Each null argument fills
        // a superclass position for a view this layout lacks, so that view is null in this
        // binding.
        super(bindingComponent, root, 0
                , (CardView) bindings[17]
                , null
                , null
                , null
                , null
                , null
                , (ImageView) bindings[3]
                , null
                , null
                , null
                , null
                , null
                , null
                , (CardView) bindings[7]
                , (CardView) bindings[4]
                , null
                , null
                , (CardView) bindings[13]
                , (ProgressBar) bindings[14]
                , (CardView) bindings[10]
                , (CardView) bindings[20]
                , null
                , null
                , null
                , (CardView) bindings[2]
                , (CenteredToolbar) bindings[1]
                , null
                , null
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , null
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , null
                , null
                , null
                , null
                , null
                , null);

        // Slot 0 is the root view, kept here rather than passed to the superclass.
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51 is the id for the lead details view model; other ids return false.
        if (51 == variableId) {
            setViewModel((LeadDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * This setter sets no dirty bit, sends no notification and requests no rebind; the model is
     * only stored.
     */
    public void setViewModel(@Nullable LeadDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        // Clears every pending bit without touching any view, ending the pending state left by the
        // -1 start value or invalidateAll().
        synchronized (this) {
            mDirtyFlags = 0L;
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
            // 0x2 serves only as a nonzero marker; executeBindings does not test it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
