/*
 * Holds the views of a chart layout as final fields that a subclass passes in once: a
 * CombinedChart, spinners, legend and indicator views, and a close image. A ChartViewModel slot
 * starts out null. The constructor hands the binding component, root and observed-field count to
 * ViewDataBinding and then stores each view unchanged.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Views and variables of the layout that ChartFragmentBinding binds. */
public abstract class ChartBaseBinding extends ViewDataBinding {
    public final com.github.mikephil.charting.charts.CombinedChart barchart;
    public final android.widget.ImageView bookingretailidImg;
    public final android.widget.TextView bookingretailidTxt;
    /**
     * unusedView3 to unusedView6 are typed only as View, so a caller needs a cast to reach any
     * widget-specific method on them.
     */
    public final View unusedView3;
    public final View unusedView4;
    public final View unusedView5;
    public final View unusedView6;
    public final android.widget.ImageView closeImg;
    public final android.widget.TextView desclaimer;
    public final android.widget.LinearLayout indicatorLayout;
    public final android.widget.LinearLayout indicatorLayoutConvRatio;
    /**
     * The three spinners are only stored here; this class sets no adapter or selection listener on
     * them.
     */
    public final androidx.appcompat.widget.AppCompatSpinner spinnerApi;
    public final androidx.appcompat.widget.AppCompatSpinner spinnerFinancialYr;
    public final androidx.appcompat.widget.AppCompatSpinner spinnerQuarter;
    public final android.widget.LinearLayout tabLayout;
    public final android.widget.TextView txtLegend1;
    public final android.widget.TextView txtLegend2;
    public final android.widget.TextView txtLegend3;
    /**
     * Not final and not assigned by the constructor, so it stays null until set.
     */
    public ChartViewModel mViewModel;

    public ChartBaseBinding(Object bindingComponent, View root, int localFieldCount, com.github.mikephil.charting.charts.CombinedChart barchart, android.widget.ImageView bookingretailidImg, android.widget.TextView bookingretailidTxt, View unusedView3, View unusedView4, View unusedView5, View unusedView6, android.widget.ImageView closeImg, android.widget.TextView desclaimer, android.widget.LinearLayout indicatorLayout, android.widget.LinearLayout indicatorLayoutConvRatio, androidx.appcompat.widget.AppCompatSpinner spinnerApi, androidx.appcompat.widget.AppCompatSpinner spinnerFinancialYr, androidx.appcompat.widget.AppCompatSpinner spinnerQuarter, android.widget.LinearLayout tabLayout, android.widget.TextView txtLegend1, android.widget.TextView txtLegend2, android.widget.TextView txtLegend3) {
        // The superclass is built before any field is assigned, as Java requires. Each view
        // argument is then stored as given, including null.
        super(bindingComponent, root, localFieldCount);
        this.barchart = barchart;
        this.bookingretailidImg = bookingretailidImg;
        this.bookingretailidTxt = bookingretailidTxt;
        this.unusedView3 = unusedView3;
        this.unusedView4 = unusedView4;
        this.unusedView5 = unusedView5;
        this.unusedView6 = unusedView6;
        this.closeImg = closeImg;
        this.desclaimer = desclaimer;
        this.indicatorLayout = indicatorLayout;
        this.indicatorLayoutConvRatio = indicatorLayoutConvRatio;
        this.spinnerApi = spinnerApi;
        this.spinnerFinancialYr = spinnerFinancialYr;
        this.spinnerQuarter = spinnerQuarter;
        this.tabLayout = tabLayout;
        this.txtLegend1 = txtLegend1;
        this.txtLegend2 = txtLegend2;
        this.txtLegend3 = txtLegend3;
    }
}
