/*
 * Data binding for a profile layout of cards, labels, an icon, a toolbar and a progress bar, built
 * on a base class shared with other detail layouts. mapBindings fills a 23-slot array: slot 0 is
 * the root LinearLayout, and slots 1 to 22 are the views listed in sViewsWithIds. The flag methods
 * only record whether a rebind is pending, because executeBindings writes nothing to the views and
 * setViewModel only stores the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class DseProfileBinding extends DetailsBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets its own slot from 1 to 22; the three-argument constructor reads the slots
        // by these numbers.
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

    public final LinearLayout rootView;
    public long mDirtyFlags;

    public DseProfileBinding(DataBindingComponent dataBindingComponent, View view) {
        // The count 23 must cover the root slot 0 plus the 22 slots mapped above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    public DseProfileBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Every slot from 1 to 22 is passed exactly once, in the base class's parameter order, not
        // slot order. The null arguments fill base-class views this layout has none of, so those
        // fields stay null in this binding, and code using it must not read them.
        super(dataBindingComponent, view, 0, (CardView) bindings[17], null, null, null, null, null, (ImageView) bindings[3], null, null, null, null, null, null, (CardView) bindings[7], (CardView) bindings[4], null, null, (CardView) bindings[13], (ProgressBar) bindings[14], (CardView) bindings[10], (CardView) bindings[20], null, null, null, (CardView) bindings[2], (CenteredToolbar) bindings[1], null, null, (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[19], (TextView) bindings[18], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[11], (TextView) bindings[12], null, (TextView) bindings[21], (TextView) bindings[22], null, null, null, null, null, null);
        // All bits are set until invalidateAll() below overwrites the flags with 2.
        this.mDirtyFlags = -1L;
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows the variable was not taken.
        if (51 != variableId) {
            return false;
        }
        setViewModel((LeadDetailsViewModel) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock makes hasPendingBindings return false until invalidateAll runs
        // again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the -1 set in the constructor, so at least one bit stays set until the next
        // executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Only stores the model; no dirty bit is set and no rebind is requested.
     */
    public void setViewModel(LeadDetailsViewModel leadDetailsViewModel) {
        this.viewModel = leadDetailsViewModel;
    }
}
