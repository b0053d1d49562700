/*
 * Maps views in a layout to the view fields of its superclass and takes a single variable, the
 * view model, under id 60. Construction looks up the views by resource id in an array, passes them
 * to the superclass, tags the root and marks everything dirty. There are no binding expressions:
 * executeBindings only clears the dirty flags, and no fields are observed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public class LeadDetailBinding3 extends SystemNotificationDetailsBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CoordinatorLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() is true before the first
     * invalidateAll(); invalidateAll() sets it to 2 and executeBindings() resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view's resource id to its index in the bindings array; indices 1 to 30 are
        // used here, and index 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar1, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.table_layout, 4);
        sViewsWithIds.put(R.id.tv_product_title, 5);
        sViewsWithIds.put(R.id.tv_product_val, 6);
        sViewsWithIds.put(R.id.tv_product_variant, 7);
        sViewsWithIds.put(R.id.tv_product_variant_val, 8);
        sViewsWithIds.put(R.id.tv_cust_name_title, 9);
        sViewsWithIds.put(R.id.tv_cust_name_val, 10);
        sViewsWithIds.put(R.id.tv_mobile_no_title, 11);
        sViewsWithIds.put(R.id.layout_mobile, 12);
        sViewsWithIds.put(R.id.tv_mobile_no_val, 13);
        sViewsWithIds.put(R.id.img_call_icon, 14);
        sViewsWithIds.put(R.id.tv_lead_class_title, 15);
        sViewsWithIds.put(R.id.tv_lead_class_val, 16);
        sViewsWithIds.put(R.id.img_lead_class, 17);
        sViewsWithIds.put(R.id.tv_cust_type_title, 18);
        sViewsWithIds.put(R.id.tv_cust_type_val, 19);
        sViewsWithIds.put(R.id.tv_opty_id_title, 20);
        sViewsWithIds.put(R.id.tv_opty_id_val, 21);
        sViewsWithIds.put(R.id.tv_currnt_sales_stage_title, 22);
        sViewsWithIds.put(R.id.tv_currnt_sales_stage_val, 23);
        sViewsWithIds.put(R.id.tv_lead_creatn_date_title, 24);
        sViewsWithIds.put(R.id.tv_lead_creatn_date_val, 25);
        sViewsWithIds.put(R.id.tv_date_of_lead_asgnmnt_title, 26);
        sViewsWithIds.put(R.id.tv_date_of_lead_asgnmnt_val, 27);
        sViewsWithIds.put(R.id.tv_lead_category_title, 28);
        sViewsWithIds.put(R.id.tv_lead_category_val, 29);
        sViewsWithIds.put(R.id.img_lead_category, 30);
    }

    public LeadDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: the root at index 0 plus the 30 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    public LeadDetailBinding3(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Entries are passed in the superclass's parameter order, not in index order; for example
        // bindings[14], the view with id img_call_icon, is the second view argument. A local field
        // count of 0 matches onFieldChange() observing nothing.
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[1], (ImageView) bindings[14],
                (ImageView) bindings[30], (ImageView) bindings[17],
                (LinearLayout) bindings[12], (TableLayout) bindings[4],
                (CenteredToolbar) bindings[2], (TextView) bindings[22],
                (TextView) bindings[23], (TextView) bindings[9],
                (TextView) bindings[10], (TextView) bindings[18],
                (TextView) bindings[19], (TextView) bindings[26],
                (TextView) bindings[27], (TextView) bindings[28],
                (TextView) bindings[29], (TextView) bindings[15],
                (TextView) bindings[16], (TextView) bindings[24],
                (TextView) bindings[25], (TextView) bindings[11],
                (TextView) bindings[13], (TextView) bindings[20],
                (TextView) bindings[21], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (AppCompatTextView) bindings[3]);
        // Index 0 is the root CoordinatorLayout; its tag is cleared once the view has been
        // located.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a pass through executeBindings() runs
        // after construction.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean flag = true;
        // Returns true only for id 60; any other id reports that this binding has no such variable
        // and leaves it unset.
        if (60 == variableId) {
            this.setViewModel((SystemNotificationPresenter) value);
        } else {
            flag = false;
        }
        return flag;
    }

    public void setViewModel(@Nullable SystemNotificationPresenter viewModel) {
        // Only stores the value; it neither marks the binding dirty nor requests a rebind, since
        // executeBindings() reads nothing from it.
        this.mViewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are updated here; the only effect is that hasPendingBindings() becomes
            // false.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit in use, which makes hasPendingBindings() true until the next
            // executeBindings().
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observable fields.
        return false;
    }
}
