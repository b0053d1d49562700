/*
 * Data-binding class for the chart dashboard layout. The two-argument constructor has mapBindings
 * collect 18 view slots, and the three-argument constructor gives slots 1 to 17 to the base class,
 * keeps slot 0 as the root RelativeLayout and calls invalidateAll. The only variable, id 48, is
 * stored through setVariable and setDashboardData. Pending state is held only in dirtyFlags:
 * invalidateAll sets it and executeBindings clears it under the object lock. So hasPendingBindings
 * reports true from construction until the first executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.peldera.pvleadmanagement.R;

public class ChartDashboardBinding extends ChartDashboardBindingBase {
    public ChartViewModel dashboardData;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the mapBindings array, and each slot must match a
     * cast in the three-argument constructor. For example, R.id.barchart goes to slot 9, which is
     * read back as the CombinedChart.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 2 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    static {
        ChartDashboardBinding.sViewsWithIds.put(R.id.desclaimer, 1);
        ChartDashboardBinding.sViewsWithIds.put(R.id.tabLayout, 2);
        ChartDashboardBinding.sViewsWithIds.put(R.id.btnGreenForm, 3);
        ChartDashboardBinding.sViewsWithIds.put(R.id.btnYellowForm, 4);
        ChartDashboardBinding.sViewsWithIds.put(R.id.btnRetail, 5);
        ChartDashboardBinding.sViewsWithIds.put(R.id.btnConversion, 6);
        ChartDashboardBinding.sViewsWithIds.put(R.id.spinner_financial_yr, 7);
        ChartDashboardBinding.sViewsWithIds.put(R.id.spinnerQuarter, 8);
        ChartDashboardBinding.sViewsWithIds.put(R.id.barchart, 9);
        ChartDashboardBinding.sViewsWithIds.put(R.id.indicatorLayout, 10);
        ChartDashboardBinding.sViewsWithIds.put(R.id.txtLegend1, 11);
        ChartDashboardBinding.sViewsWithIds.put(R.id.close_img, 12);
        ChartDashboardBinding.sViewsWithIds.put(R.id.txtLegend2, 13);
        ChartDashboardBinding.sViewsWithIds.put(R.id.txtLegend3, 14);
        ChartDashboardBinding.sViewsWithIds.put(R.id.indicatorLayout_conv_ratio, 15);
        ChartDashboardBinding.sViewsWithIds.put(R.id.bookingretailidImg, 16);
        ChartDashboardBinding.sViewsWithIds.put(R.id.bookingretailidTxt, 17);
    }

    public ChartDashboardBinding(final DataBindingComponent dataBindingComponent, final View contentView) {
        // 18 is the slot count: slot 0 for the root plus the 17 ids registered above.
        this(dataBindingComponent, contentView, ViewDataBinding.mapBindings(dataBindingComponent, contentView, 18, ChartDashboardBinding.sIncludes, ChartDashboardBinding.sViewsWithIds));
    }

    public ChartDashboardBinding(final DataBindingComponent dataBindingComponent, final View contentView, final Object[] array) {
        // Slots are cast in the order of the base constructor's parameters, not in slot order, so
        // each position here must line up with that parameter list; one base parameter gets null
        // because no slot feeds it.
        super(dataBindingComponent, contentView, 0, (CombinedChart) array[9], (ImageView) array[16], (TextView) array[17], (Button) array[6], (Button) array[3], (Button) array[5], (Button) array[4], (ImageView) array[12], (TextView) array[1], (LinearLayout) array[10], (LinearLayout) array[15], null, (AppCompatSpinner) array[7], (AppCompatSpinner) array[8], (LinearLayout) array[2], (TextView) array[11], (TextView) array[13], (TextView) array[14]);
        this.rootLayout = (RelativeLayout) array[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(contentView);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object dashboard) {
        // 48 is the variable id for dashboardData; any other id returns false, which tells the
        // caller the variable was not taken.
        if (48 == n) {
            this.setDashboardData((ChartViewModel) dashboard);
        } else {
            final boolean b = false;
            return b;
        }
        final boolean b = true;
        return b;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flags are cleared here; no view is updated from dashboardData.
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public void setDashboardData(final ChartViewModel dashboardData) {
        this.dashboardData = dashboardData;
    }
}
