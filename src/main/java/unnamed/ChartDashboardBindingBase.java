/*
 * Gives screen code direct handles on a chart dashboard layout's views, so it never has to look
 * them up by id. The handles are the combined chart, four buttons, two spinners, three legend
 * texts, two indicator rows and the remaining images and texts. A subclass passes each view into
 * the constructor. The constructor hands the binding component, root and local field count to
 * ViewDataBinding, then stores each view in a final field. Each reference is therefore fixed for
 * the life of the binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import com.github.mikephil.charting.charts.CombinedChart;

/** Views and variables of the layout that ChartDashboardBinding binds. */
public abstract class ChartDashboardBindingBase extends ViewDataBinding {
    /**
     * A CombinedChart can draw several chart types, such as bars and lines, on the same axes.
     */
    public final CombinedChart barchart;
    public final ImageView bookingretailidImg;
    public final TextView bookingretailidTxt;
    public final Button btnConversion;
    public final Button btnGreenForm;
    public final Button btnRetail;
    public final Button btnYellowForm;
    public final ImageView closeImg;
    public final TextView desclaimer;
    /**
     * There are two indicator rows: indicatorLayout and indicatorLayoutConvRatio are separate
     * views, and each can be shown or filled on its own.
     */
    public final LinearLayout indicatorLayout;
    public final LinearLayout indicatorLayoutConvRatio;
    public final View unusedView11;
    /**
     * The financial-year and quarter pickers are AppCompatSpinner, which keeps AppCompat tinting
     * on older platforms.
     */
    public final AppCompatSpinner spinnerFinancialYr;
    public final AppCompatSpinner spinnerQuarter;
    public final LinearLayout tabLayout;
    public final TextView txtLegend1;
    public final TextView txtLegend2;
    public final TextView txtLegend3;

    /**
     * The super call must run first. ViewDataBinding keeps the root and uses localFieldCount to
     * size its table of observed fields. Only after that are the final view fields assigned, each
     * exactly once.
     */
    public ChartDashboardBindingBase(Object bindingComponent, View root, int localFieldCount, CombinedChart barchart, ImageView bookingretailidImg, TextView bookingretailidTxt, Button btnConversion, Button btnGreenForm, Button btnRetail, Button btnYellowForm, ImageView closeImg, TextView desclaimer, LinearLayout indicatorLayout, LinearLayout indicatorLayoutConvRatio, View unusedView11, AppCompatSpinner spinnerFinancialYr, AppCompatSpinner spinnerQuarter, LinearLayout tabLayout, TextView txtLegend1, TextView txtLegend2, TextView txtLegend3) {
        super(bindingComponent, root, localFieldCount);
        this.barchart = barchart;
        this.bookingretailidImg = bookingretailidImg;
        this.bookingretailidTxt = bookingretailidTxt;
        this.btnConversion = btnConversion;
        this.btnGreenForm = btnGreenForm;
        this.btnRetail = btnRetail;
        this.btnYellowForm = btnYellowForm;
        this.closeImg = closeImg;
        this.desclaimer = desclaimer;
        this.indicatorLayout = indicatorLayout;
        this.indicatorLayoutConvRatio = indicatorLayoutConvRatio;
        this.unusedView11 = unusedView11;
        this.spinnerFinancialYr = spinnerFinancialYr;
        this.spinnerQuarter = spinnerQuarter;
        this.tabLayout = tabLayout;
        this.txtLegend1 = txtLegend1;
        this.txtLegend2 = txtLegend2;
        this.txtLegend3 = txtLegend3;
    }
}
