/*
 * Drives the DSE home's performance tab under Robolectric with PhoneSpinnerShadow. Each test signs
 * DSE001 in, taps the performance navigation item and waits until the bar chart is shown with
 * data. It then changes the KPI, year or quarter spinner and waits until the chart's data changes.
 * performance() sets the chart field that total() and months() read, so it must run first in every
 * test. Charts are compared through their first bar data set, by its summed Y values or by its
 * entries' X values.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Performance: KPI, year and quarter choices draw the history; TD feedback draws its chart. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneSpinnerShadow.class)
public class HomePerformanceTest extends HomeTestSupport {

    /**
     * JUnit makes a new instance for each test, so this stays null until that test calls
     * performance().
     */
    private CombinedChart chart;

    private NavigationActivity performance() throws Exception {
        signedIn("reg_done");
        NavigationActivity home = home().get();
        home.findViewById(R.id.navigation_performance).performClick();
        // Both conditions are awaited: the chart being shown and its data being set. Waiting only
        // for the view would let the later getData() calls return null.
        waitUntil(() -> shown(home.getWindow().getDecorView(), R.id.barChart) != null
                && ((CombinedChart) shown(home.getWindow().getDecorView(), R.id.barChart)).getData() != null);
        chart = (CombinedChart) shown(home.getWindow().getDecorView(), R.id.barChart);
        return home;
    }

    /**
     * Matches items by their toString() and calls setSelection only where the position differs. A
     * choice that already holds is therefore not set again on each polling round.
     */
    private void pick(NavigationActivity home, int spinner, String item) {
        Spinner view = (Spinner) shown(home.getWindow().getDecorView(), spinner);
        // the year list is filled again when the performance answer arrives: pick again until it holds
        waitDrawn(() -> {
            for (int i = 0; i < view.getCount(); i++) {
                if (view.getItemAtPosition(i).toString().equals(item) && view.getSelectedItemPosition() != i) {
                    view.setSelection(i);
                }
            }
            // String.valueOf turns a null selection into "null", so that round fails the
            // comparison instead of throwing.
            return item.equals(String.valueOf(view.getSelectedItem()));
        });
    }

    /**
     * Adds the Y of every entry; an empty set gives 0. The tests use the sum to tell one KPI's
     * bars from another's.
     */
    private static float total(BarDataSet set) {
        float sum = 0;
        for (int i = 0; i < set.getEntries().size(); i++) {
            sum += set.getEntries().get(i).getY();
        }
        return sum;
    }

    @Test
    public void kpiChoicesDrawTargetAgainstAchievedAndConversionRatios() throws Exception {
        NavigationActivity home = performance();
        assertEquals("Performance", home.getSupportActionBar().getTitle());
        // Taken before any pick, so it holds the total of the KPI shown by default.
        float greenForms = total(chart.getData().getBarData().getDataSets().get(0));

        pick(home, R.id.spinnerApi, "Yellow Form Created");
        // The chart is redrawn after the reply arrives, so the wait polls until the first set's
        // total no longer equals the default KPI's.
        waitUntil(() -> total(chart.getData().getBarData().getDataSets().get(0)) != greenForms);

        pick(home, R.id.spinnerApi, "Conversion Ratio");
        // The quarter spinner is shown only for this KPI. Waiting for it ensures the conversion
        // view is up before its three data sets are counted.
        waitUntil(() -> shown(home.getWindow().getDecorView(), R.id.quarterSpinner) != null);
        assertEquals(3, chart.getData().getBarData().getDataSets().size());
    }

    /**
     * Joins each entry's X, cast to int, with spaces; X values 4.0, 5.0 and 6.0 give "4 5 6". trim
     * drops the trailing space.
     */
    private String months() {
        StringBuilder months = new StringBuilder();
        for (Object entry : chart.getData().getBarData().getDataSets().get(0).getEntries()) {
            months.append((int) ((Entry) entry).getX()).append(' ');
        }
        return months.toString().trim();
    }

    @Test
    public void eachConversionRatioQuarterDrawsItsOwnMonths() throws Exception {
        NavigationActivity home = performance();
        pick(home, R.id.spinnerApi, "Conversion Ratio");
        waitUntil(() -> shown(home.getWindow().getDecorView(), R.id.quarterSpinner) != null);
        Spinner quarters = (Spinner) shown(home.getWindow().getDecorView(), R.id.quarterSpinner);
        pick(home, R.id.quarterSpinner, quarters.getItemAtPosition(0).toString());
        // The first quarter is drawn as months 4 5 6, so fiscal months are numbered from April.
        waitDrawn(() -> months().equals("4 5 6"));
        assertTrue(quarters.getItemAtPosition(2).toString().startsWith("Q3 (Oct"));
        // Position 2 is the third quarter. Its label starts "Q3 (Oct" and it is drawn as months 10
        // 11 12.
        pick(home, R.id.quarterSpinner, quarters.getItemAtPosition(2).toString());
        waitDrawn(() -> months().equals("10 11 12"));
    }

    @Test
    public void aWholeFiscalYearDrawsEachMonthUnderItsOwnLabel() throws Exception {
        NavigationActivity home = performance();
        pick(home, R.id.yearSpinner, "2023-2024");
        // A whole year lists twelve months in fiscal order from April, so January to March come
        // last as 1 2 3.
        waitDrawn(() -> months().equals("4 5 6 7 8 9 10 11 12 1 2 3"));
        // Kept by reference, because the month labels are the same for both KPIs. Only the
        // identity check below shows that a new data object was set.
        Object greenForms = chart.getData();
        pick(home, R.id.spinnerApi, "Retail");
        waitDrawn(() -> chart.getData() != greenForms && months().equals("4 5 6 7 8 9 10 11 12 1 2 3"));
    }

    @Test
    public void tdSatisfactionFeedbackLoadsTheFeedbackChart() throws Exception {
        NavigationActivity home = performance();
        pick(home, R.id.yearSpinner, "2026-2027");
        // The year chart is captured after the year pick, so the wait below can only end on data
        // set by the KPI change.
        Object yearChart = chart.getData();
        pick(home, R.id.spinnerApi, "TD Satisfaction Feedback");
        // the stand-in's test drive feedback: ratings given in December 2026, the ninth fiscal month
        waitUntil(() -> chart.getData() != yearChart);
        assertEquals(12, chart.getData().getBarData().getDataSets().get(0).getEntries().size());
        // get(8) is the ninth entry, counting from index 0.
        assertTrue(chart.getData().getBarData().getDataSets().get(0).getEntries().get(8).getY() > 0);
    }
}
