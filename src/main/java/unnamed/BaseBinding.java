/*
 * Data-binding base shared by several layouts, with a field for every view any of them may have.
 * Each constructor fills the views its layout supplies and sets every other view field to null, so
 * a subclass should read only the fields its own constructor filled. There are three constructors:
 * one with no views, one with the coordinator, progress and toolbar, and one with the app bar,
 * call icon and lead detail table. The two QuotePresenter variables are left for later assignment.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

/** Views and variables of the layout that CheckInBinding and ConstraintLayoutBinding and SimpleDataBinding and ActivitiesBinding and LeadDetailsBinding2 bind. */
public abstract class BaseBinding extends ViewDataBinding {
    /**
     * coordinatorLayout and progress are set only by the second constructor and are null
     * otherwise.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout progress;
    /**
     * Both the second and third constructors fill toolbar1; it is the only view they share.
     */
    public final CenteredToolbar toolbar1;
    /**
     * appBar and every view after it down to txtTitle are set only by the third constructor.
     */
    public final AppBarLayout appBar;
    public final ImageView imgCallIcon;
    public final LinearLayout layoutMobile;
    public final TableLayout tableLayout;
    public final TextView tvCustNameTitle;
    public final TextView tvCustNameVal;
    public final TextView tvCustTypeTitle;
    public final TextView tvCustTypeVal;
    public final TextView tvLeadCreatnDateTitle;
    public final TextView tvLeadCreatnDateVal;
    public final TextView tvMobileNoTitle;
    public final TextView tvMobileNoVal;
    public final TextView tvOptyIdTitle;
    public final TextView tvOptyIdVal;
    public final TextView tvPplTitle;
    public final TextView tvProductVariantVal;
    public final AppCompatTextView txtTitle;
    /**
     * No constructor touches either presenter field, so both start null and each must be assigned
     * on its own.
     */
    public QuotePresenter mViewModel;
    public QuotePresenter viewModel;

    /** The views of CheckInBinding. */
    public BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        // Every view field is final, so each one must be assigned here even though this layout
        // supplies none.
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = null;
        this.progress = null;
        this.toolbar1 = null;
        this.appBar = null;
        this.imgCallIcon = null;
        this.layoutMobile = null;
        this.tableLayout = null;
        this.tvCustNameTitle = null;
        this.tvCustNameVal = null;
        this.tvCustTypeTitle = null;
        this.tvCustTypeVal = null;
        this.tvLeadCreatnDateTitle = null;
        this.tvLeadCreatnDateVal = null;
        this.tvMobileNoTitle = null;
        this.tvMobileNoVal = null;
        this.tvOptyIdTitle = null;
        this.tvOptyIdVal = null;
        this.tvPplTitle = null;
        this.tvProductVariantVal = null;
        this.txtTitle = null;
    }

    /** The views of ActivitiesBinding. */
    public BaseBinding(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout coordinatorLayout, LinearLayout progress, CenteredToolbar toolbar1) {
        // Only the coordinator, progress and toolbar come from arguments; every other view is
        // explicitly null.
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.progress = progress;
        this.toolbar1 = toolbar1;
        this.appBar = null;
        this.imgCallIcon = null;
        this.layoutMobile = null;
        this.tableLayout = null;
        this.tvCustNameTitle = null;
        this.tvCustNameVal = null;
        this.tvCustTypeTitle = null;
        this.tvCustTypeVal = null;
        this.tvLeadCreatnDateTitle = null;
        this.tvLeadCreatnDateVal = null;
        this.tvMobileNoTitle = null;
        this.tvMobileNoVal = null;
        this.tvOptyIdTitle = null;
        this.tvOptyIdVal = null;
        this.tvPplTitle = null;
        this.tvProductVariantVal = null;
        this.txtTitle = null;
    }

    /** The views of LeadDetailsBinding2. */
    public BaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ImageView imgCallIcon, LinearLayout layoutMobile, TableLayout tableLayout, CenteredToolbar toolbar1, TextView tvCustNameTitle, TextView tvCustNameVal, TextView tvCustTypeTitle, TextView tvCustTypeVal, TextView tvLeadCreatnDateTitle, TextView tvLeadCreatnDateVal, TextView tvMobileNoTitle, TextView tvMobileNoVal, TextView tvOptyIdTitle, TextView tvOptyIdVal, TextView tvPplTitle, TextView tvProductVariantVal, AppCompatTextView txtTitle) {
        // All the lead-detail views arrive as arguments, and coordinatorLayout and progress are
        // the two fields left null.
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = null;
        this.progress = null;
        this.toolbar1 = toolbar1;
        this.appBar = appBar;
        this.imgCallIcon = imgCallIcon;
        this.layoutMobile = layoutMobile;
        this.tableLayout = tableLayout;
        this.tvCustNameTitle = tvCustNameTitle;
        this.tvCustNameVal = tvCustNameVal;
        this.tvCustTypeTitle = tvCustTypeTitle;
        this.tvCustTypeVal = tvCustTypeVal;
        this.tvLeadCreatnDateTitle = tvLeadCreatnDateTitle;
        this.tvLeadCreatnDateVal = tvLeadCreatnDateVal;
        this.tvMobileNoTitle = tvMobileNoTitle;
        this.tvMobileNoVal = tvMobileNoVal;
        this.tvOptyIdTitle = tvOptyIdTitle;
        this.tvOptyIdVal = tvOptyIdVal;
        this.tvPplTitle = tvPplTitle;
        this.tvProductVariantVal = tvProductVariantVal;
        this.txtTitle = txtTitle;
    }
}
