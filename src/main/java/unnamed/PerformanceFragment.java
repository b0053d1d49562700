/*
 * Shows performance bar charts in an MPAndroidChart CombinedChart, driven by a KPI spinner, a
 * financial-year spinner and a quarter spinner. On view creation it asks the ChartViewModel
 * presenter for the history. onHistoryLoaded stores it in PerformanceState, fills both spinners
 * and draws the last year with renderYearGraph. The mode flags and selected year position in
 * PerformanceState are shared with SpinnerItemSelectedListener, which changes them and then calls
 * renderYearGraph or renderRatioGraph, or starts a feedback fetch that onFeedbackLoaded draws with
 * renderFeedbackGraph. Every view is reached through findCachedView, whose cache lasts only as
 * long as the fragment's view.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.peldera.pvleadmanagement.data.api.performance_model.FeedbackResult;
import com.peldera.pvleadmanagement.data.api.performance_model.MonthData;
import com.peldera.pvleadmanagement.data.api.performance_model.PerformanceFeedbackRequest;
import com.peldera.pvleadmanagement.data.api.performance_model.PerformanceFeedbackResponse;
import com.peldera.pvleadmanagement.data.api.performance_model.PerformanceHistory;
import com.peldera.pvleadmanagement.data.api.performance_model.YearResult;
import com.peldera.restapicommunicator.models.ApiError;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PerformanceFragment extends BaseFragment<ChartBaseBinding, ChartViewModel> implements PerformanceNavigator {
    /**
     * Single Factory built by the static initializer at the end of the class; its newInstance puts
     * param1 and param2 into the arguments Bundle that onCreate reads.
     */
    public static final PerformanceFragment.Factory factory;
    /**
     * Maps a view id to the View found under getView(). findCachedView fills it lazily and
     * onDestroyView empties it, so views from a destroyed hierarchy are dropped rather than
     * reused.
     */
    public Map viewCache;
    /**
     * The one ChartViewModel for this fragment, created in the constructor. createBindingData and
     * getFeedbackPresenter return this same instance, and onViewCreated registers the fragment as
     * its navigator before fetching.
     */
    public ChartViewModel presenter;
    /**
     * Holds the year-range text that the year spinner listener builds, not a user identifier read
     * from anywhere shown. It starts as an empty string and is sent as the first field of each
     * PerformanceFeedbackRequest.
     */
    public String userId;

    public static final class Factory {
        public Factory() {}

        /**
         * Stores the two strings under the keys param1 and param2. onCreate later copies them into
         * PerformanceState, so a fragment built with the plain constructor leaves those values as
         * they were.
         */
        public final PerformanceFragment newInstance(String param1, String param2) {
            PerformanceFragment fragment = new PerformanceFragment();
            Bundle args = new Bundle();
            args.putString("param1", param1);
            args.putString("param2", param2);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Takes a marker argument that is ignored and only delegates to the no-argument
         * constructor; the static initializer uses this form.
         */
        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * The presenter is created here, so it exists before any lifecycle callback runs. userId
     * starts as an empty string rather than null.
     */
    public PerformanceFragment() {
        super();
        this.presenter = new ChartViewModel();
        this.userId = "";
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There are no arguments when the fragment was not built through Factory.newInstance; in
        // that case the PerformanceState parameters are left untouched.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            PerformanceState.setParam1(arguments.getString("param1"));
            PerformanceState.setParam2(arguments.getString("param2"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the view hierarchy being destroyed. Clearing them here makes
        // findCachedView look each one up again in the next view instead of returning the old
        // instance.
        this.clearCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host listener that onAttach stored, so PerformanceState no longer refers to
        // the detached context.
        PerformanceState.setListener(null);
    }

    /**
     * Empties the id-to-view map; onDestroyView calls it.
     */
    @Override
    public void clearCache() {
        this.viewCache.clear();
    }

    @Override
    public int getBindingVariable() {
        return 48;
    }

    /**
     * Only the first argument reaches the toast; the second parameter is not used.
     */
    @Override
    public void showMessage(String message, String s) {
        AppUtils.INSTANCE.showToast(this.getActivity(), message);
    }

    /**
     * Wires the three spinners and starts the first load. The KPI options come from a string array
     * resource and go to SpinnerItemSelectedListener, which matches them by text. The history
     * fetch starts only when an activity is attached and the network is available. Without a
     * network a toast is shown, and without an activity nothing is fetched.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.INSTANCE.log("in performance graph generate graph New on view created");
        this.presenter.setNavigator(this);
        View spinnerView = view.findViewById(com.peldera.pvleadmanagement.R.id.spinnerApi);
        Spinner spinner = (Spinner) spinnerView;
        // The same list backs both the adapter and the listener, so the position the listener
        // receives indexes straight into these option strings.
        String[] kpiOptions = this.getResources().getStringArray(com.peldera.pvleadmanagement.R.array.spinner_select_kpi);
        List trackerOptions = kotlin.collections.ArraysKt.toList(kpiOptions);
        ArrayAdapter spinnerAdapter = new ArrayAdapter(this.requireContext(), android.R.layout.simple_spinner_item, trackerOptions);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(trackerOptions, this));
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // The loading indicator is shown before the fetch; onHistoryLoaded and onError both
            // hide it again.
            if (NetworkUtils.isNetworkAvailable(activity)) {
                this.showLoading();
                this.presenter.fetchPerformanceHistory();
            } else {
                AppUtils.INSTANCE.showToast(this.getActivity(), this.getString(com.peldera.pvleadmanagement.R.string.action_check_network));
            }
        }

        ((AppCompatSpinner) this.findCachedView(ViewIds.quarterSpinner)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Quarter spinner: its position, 0 to 3, is passed as q to renderRatioGraph for the
            // year at the stored selected position. Nothing is drawn until a history has been
            // stored. When nothing is selected, the spinner falls back to the first quarter.
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                PerformanceHistory mPerformanceDataResponse = PerformanceState.getPerformanceHistory();
                if (mPerformanceDataResponse != null) {
                    List<YearResult> results = mPerformanceDataResponse.getResults();
                    if (results != null) {
                        YearResult result = results.get(PerformanceState.getSelectedYearPosition());
                        if (result != null) {
                            PerformanceFragment.this.renderRatioGraph(result, position);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView parent) {
                ((AppCompatSpinner) PerformanceFragment.this.findCachedView(ViewIds.quarterSpinner)).setSelection(0);
            }
        });
        ((AppCompatSpinner) this.findCachedView(ViewIds.yearSpinner)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Year spinner: stores the chosen position in PerformanceState, rebuilds the four
            // quarter labels and userId for that year, then redraws whichever chart the mode flags
            // pick. When nothing is selected, it reselects the stored position.
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                PerformanceState.setSelectedYearPosition(position);
                PerformanceHistory history = PerformanceState.getPerformanceHistory();
                List<YearResult> results;
                YearResult yearResult;
                List<MonthData> monthData;
                List sortedMonths;
                MonthData firstMonth;
                Integer startYear;
                // The start year is the year of the earliest month after sorting the chosen year's
                // months by year. A null anywhere along this chain, or an empty month list, leaves
                // it null.
                if (history != null && (results = history.getResults()) != null
                        && (yearResult = results.get(PerformanceState.getSelectedYearPosition())) != null
                        && (monthData = yearResult.getMonth_data()) != null
                        && (sortedMonths = CollectionsKt.sortedWith(monthData, new ChartYearComparator())) != null
                        && !sortedMonths.isEmpty()
                        && (firstMonth = (MonthData) sortedMonths.get(0)) != null) {
                    startYear = firstMonth.getYear();
                } else {
                    startYear = null;
                }

                // If the earliest month's year is Y, yearString1 is Y and yearString2 is Y plus
                // one, and userId joins them with a hyphen. With no start year both become the
                // text null, so userId is null-null.
                String yearString1 = String.valueOf(startYear);
                String yearString2 = String.valueOf(startYear != null ? Integer.valueOf(startYear.intValue() + 1) : null);
                PerformanceFragment.this.setUserId(yearString1 + "-" + yearString2);
                // The shared quarter list is cleared and refilled in place. The ArrayAdapter that
                // onHistoryLoaded created over this list therefore shows the new labels once it is
                // notified below.
                PerformanceState.getQuarterList().clear();
                // Each label format receives the same year twice. The first three quarters use the
                // start year; the fourth, whose resource is named for January to March, uses the
                // following year.
                String q1Format = PerformanceFragment.this.getString(com.peldera.pvleadmanagement.R.string.q1_apr_to_june);
                String q1Label = String.format(q1Format, Arrays.copyOf(new Object[]{yearString1, yearString1}, 2));
                PerformanceState.getQuarterList().add(StringsKt.trim((CharSequence) q1Label).toString());
                String q2Format = PerformanceFragment.this.getString(com.peldera.pvleadmanagement.R.string.q2_jul_to_sep);
                String q2Label = String.format(q2Format, Arrays.copyOf(new Object[]{yearString1, yearString1}, 2));
                PerformanceState.getQuarterList().add(StringsKt.trim((CharSequence) q2Label).toString());
                String q3Format = PerformanceFragment.this.getString(com.peldera.pvleadmanagement.R.string.q3_oct_to_dec);
                String q3Label = String.format(q3Format, Arrays.copyOf(new Object[]{yearString1, yearString1}, 2));
                PerformanceState.getQuarterList().add(StringsKt.trim((CharSequence) q3Label).toString());
                String q4Format = PerformanceFragment.this.getString(com.peldera.pvleadmanagement.R.string.q4_jan_to_mar);
                String q4Label = String.format(q4Format, Arrays.copyOf(new Object[]{yearString2, yearString2}, 2));
                PerformanceState.getQuarterList().add(StringsKt.trim((CharSequence) q4Label).toString());
                ArrayAdapter quarterAdapter = PerformanceState.getQuarterAdapter();
                if (quarterAdapter != null) {
                    quarterAdapter.notifyDataSetChanged();
                }

                // The redraw follows the mode flags. Conversion ratio keeps the quarter currently
                // selected in the quarter spinner. Feedback sends a new request carrying the
                // userId just rebuilt for this year. Any other mode redraws the whole year with
                // renderYearGraph.
                PerformanceHistory currentHistory = PerformanceState.getPerformanceHistory();
                if (currentHistory != null) {
                    if (PerformanceState.isConversionRatio()) {
                        List<YearResult> yearResults = currentHistory.getResults();
                        if (yearResults != null) {
                            YearResult result = yearResults.get(PerformanceState.getSelectedYearPosition());
                            if (result != null) {
                                PerformanceFragment.this.renderRatioGraph(result, ((AppCompatSpinner) PerformanceFragment.this.findCachedView(ViewIds.quarterSpinner)).getSelectedItemPosition());
                            }
                        }
                    } else if (PerformanceState.isFeedback()) {
                        PerformanceFeedbackRequest request = new PerformanceFeedbackRequest(PerformanceFragment.this.getUserId(), "td_feedback", "com.example.pvleadmanagement");
                        PerformanceFragment.this.getFeedbackPresenter().fetchPerformanceFeedback(request);
                    } else {
                        List<YearResult> yearResults = currentHistory.getResults();
                        if (yearResults != null) {
                            YearResult result = yearResults.get(PerformanceState.getSelectedYearPosition());
                            if (result != null) {
                                PerformanceFragment.this.renderYearGraph(result);
                            }
                        }
                    }
                }
            }

            // Restores the stored position so the spinner does not stay without a selection.
            @Override
            public void onNothingSelected(AdapterView parent) {
                ((AppCompatSpinner) PerformanceFragment.this.findCachedView(ViewIds.yearSpinner)).setSelection(PerformanceState.getSelectedYearPosition());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return com.peldera.pvleadmanagement.R.layout.fragment_performance;
    }

    /**
     * Hides loading and shows the error text in a toast. Any exception thrown while building or
     * showing the message is caught and ignored.
     */
    @Override
    public void onError(ApiError error) {
        try {
            this.hideLoading();
            String message;
            // msg is used only when detail is an empty string; otherwise detail is shown.
            if (error.getDetail().length() == 0) {
                message = String.valueOf(error.getMsg());
            } else {
                message = error.getDetail();
            }

            AppUtils.INSTANCE.showToast(this.getActivity(), message);
        } catch (Exception e) {
        }
    }

    /**
     * Takes a freshly loaded history. It stores the history, turns ratio mode off, rebuilds the
     * quarter labels, fills the year spinner from each result's financial_year and draws the last
     * year. Any exception, wherever it occurs, is swallowed and the chart keeps whatever it showed
     * before.
     */
    @Override
    public void onHistoryLoaded(PerformanceHistory performanceDataResponse) {
        try {
            this.hideLoading();
            AppLogger.INSTANCE.log(performanceDataResponse.toString());
            PerformanceState.setPerformanceHistory(performanceDataResponse);
            // Ratio mode is switched off on every load, so the first drawing below follows the
            // year-chart branches.
            PerformanceState.setConversionRatio(false);
            PerformanceHistory history = PerformanceState.getPerformanceHistory();
            ArrayAdapter yearSelectAdapter = null;
            List<YearResult> results;
            YearResult yearResult;
            List<MonthData> monthData;
            List sortedMonths;
            MonthData firstMonth;
            Integer startYear;
            // The start year is derived the same way as in the year spinner listener, here through
            // MonthDataYearComparator, which gives the same order. The position used is whatever
            // was stored before, not yet the last year selected further down.
            if (history != null && (results = history.getResults()) != null
                    && (yearResult = results.get(PerformanceState.getSelectedYearPosition())) != null
                    && (monthData = yearResult.getMonth_data()) != null
                    && (sortedMonths = CollectionsKt.sortedWith(monthData, new MonthDataYearComparator())) != null
                    && !sortedMonths.isEmpty()
                    && (firstMonth = (MonthData) sortedMonths.get(0)) != null) {
                startYear = firstMonth.getYear();
            } else {
                startYear = null;
            }

            String yearString1 = String.valueOf(startYear);
            String yearString2 = String.valueOf(startYear != null ? Integer.valueOf(startYear.intValue() + 1) : null);
            PerformanceState.getQuarterList().clear();
            String q1Format = this.getString(com.peldera.pvleadmanagement.R.string.q1_apr_to_june);
            String q1Label = String.format(q1Format, Arrays.copyOf(new Object[]{yearString1, yearString1}, 2));
            PerformanceState.getQuarterList().add(StringsKt.trim((CharSequence) q1Label).toString());
            String q2Format = this.getString(com.peldera.pvleadmanagement.R.string.q2_jul_to_sep);
            String q2Label = String.format(q2Format, Arrays.copyOf(new Object[]{yearString1, yearString1}, 2));
            PerformanceState.getQuarterList().add(StringsKt.trim((CharSequence) q2Label).toString());
            String q3Format = this.getString(com.peldera.pvleadmanagement.R.string.q3_oct_to_dec);
            String q3Label = String.format(q3Format, Arrays.copyOf(new Object[]{yearString1, yearString1}, 2));
            PerformanceState.getQuarterList().add(StringsKt.trim((CharSequence) q3Label).toString());
            String q4Format = this.getString(com.peldera.pvleadmanagement.R.string.q4_jan_to_mar);
            String q4Label = String.format(q4Format, Arrays.copyOf(new Object[]{yearString2, yearString2}, 2));
            PerformanceState.getQuarterList().add(StringsKt.trim((CharSequence) q4Label).toString());
            // A new adapter is created over the shared quarter list on every load, and the year
            // listener notifies this stored adapter. When no activity is attached, the stored
            // adapter is null.
            FragmentActivity activity = this.getActivity();
            PerformanceState.setQuarterAdapter(activity != null
                    ? new ArrayAdapter(activity, com.peldera.pvleadmanagement.R.layout.spinner_dropndown_item, PerformanceState.getQuarterList())
                    : null);
            ((AppCompatSpinner) this.findCachedView(ViewIds.quarterSpinner)).setAdapter(PerformanceState.getQuarterAdapter());
            // The list is cleared before refilling, so a reload never appends to the previous
            // years. Each result adds one entry in results order, so spinner position i matches
            // results index i, the index that the listeners read back.
            PerformanceState.getFinancialYears().clear();
            List<YearResult> yearResults = performanceDataResponse.getResults();
            if (yearResults != null) {
                for (YearResult result : yearResults) {
                    String itemList = result.getFinancial_year();
                    PerformanceState.getFinancialYears().add(itemList);
                }
            }

            // Without an activity the year adapter is set to null through yearSelectAdapter, which
            // is still null at this point.
            FragmentActivity hostActivity = this.getActivity();
            PerformanceState.setYearAdapter(hostActivity != null
                    ? new ArrayAdapter(hostActivity, com.peldera.pvleadmanagement.R.layout.spinner_dropndown_item, PerformanceState.getFinancialYears())
                    : yearSelectAdapter);
            // Selecting the last entry puts the final year in the list on screen. With no years
            // the index is -1.
            int yearSpinnerId = ViewIds.yearSpinner;
            ((AppCompatSpinner) this.findCachedView(yearSpinnerId)).setAdapter(PerformanceState.getYearAdapter());
            ((AppCompatSpinner) this.findCachedView(yearSpinnerId)).setDropDownVerticalOffset(0);
            ((AppCompatSpinner) this.findCachedView(yearSpinnerId)).setSelection(PerformanceState.getFinancialYears().size() - 1);
            // greenForm is set before drawing. renderYearGraph checks the green flag first, so the
            // green-form targets win over any yellow or retail flag still set from before.
            PerformanceState.setGreenForm(true);
            List<YearResult> latestResults = performanceDataResponse.getResults();
            if (latestResults != null) {
                // Draws the same last index directly. With an empty list, get(-1) throws and the
                // catch ends the method before anything is drawn.
                YearResult result = latestResults.get(PerformanceState.getFinancialYears().size() - 1);
                if (result != null) {
                    this.renderYearGraph(result);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the view for id from the cache, or looks it up under getView() and caches it. When
     * there is no view yet, or no view has that id, it returns null and caches nothing.
     */
    public View findCachedView(int id) {
        Map cache = this.viewCache;
        View cachedView = (View) cache.get(id);
        if (cachedView == null) {
            View rootView = this.getView();
            View foundView;
            if (rootView == null || (foundView = rootView.findViewById(id)) == null) {
                return null;
            }

            cachedView = foundView;
            cache.put(id, foundView);
        }

        return cachedView;
    }

    /**
     * Draws one financial year as one group of two bars per month: the dsadmin target first, then
     * the target itself, coloured per month by how the two compare. The green, yellow and retail
     * flags, checked in that order, pick which target pair is used. In conversion ratio mode it
     * hands off to renderRatioGraph for the quarter holding today's month. An empty month list
     * draws nothing.
     */
    public final void renderYearGraph(YearResult data) {
        AppLogger.INSTANCE.log("in performance graph generate graph");
        // Replaces the year's month list with a copy sorted by year, then month number: fiscal
        // order (April first), as the labels below and the grouping by entry order need. The
        // caller's YearResult is left holding the sorted list.
        data.setMonth_data(CollectionsKt.sortedWith(CollectionsKt.sortedWith(data.getMonth_data(), new MonthDataMonthComparator()), new MonthDataYearComparator()));
        ArrayList fMonths = new ArrayList();
        fMonths.addAll(MonthGroups.INSTANCE.getFiscalYearMonths());
        YearValueFormatter valueFormatter = new YearValueFormatter();
        int chartId = ViewIds.barChart;
        Chart chartView = (CombinedChart) this.findCachedView(chartId);
        XAxis xAxis;
        if (chartView != null) {
            xAxis = chartView.getXAxis();
        } else {
            xAxis = null;
        }

        // The axis setup below matches renderRatioGraph and renderFeedbackGraph call for call,
        // except that this method passes 12 to K, G, D where renderRatioGraph passes 3. Each step
        // is null-guarded because findCachedView returns null when the chart is not in the view.
        if (xAxis != null) {
            xAxis.L(new AxisLabelFormatter(fMonths));
        }
        if (xAxis != null) {
            xAxis.F(true);
        }
        if (xAxis != null) {
            xAxis.J = 5;
        }
        if (xAxis != null) {
            xAxis.Q(XAxis.XAxisPosition.BOTTOM);
        }
        if (xAxis != null) {
            xAxis.I(1.0F);
        }
        if (xAxis != null) {
            xAxis.J(true);
        }
        if (xAxis != null) {
            xAxis.G(false);
        }
        if (xAxis != null) {
            xAxis.K(12);
        }
        if (xAxis != null) {
            xAxis.G = 12.0F;
        }
        if (xAxis != null) {
            xAxis.E(0.0F);
        }
        if (xAxis != null) {
            xAxis.D(12.0F);
        }
        if (xAxis != null) {
            xAxis.F(true);
        }
        if (xAxis != null) {
            xAxis.P(true);
        }

        BarLineChartBase barLineChart = (CombinedChart) this.findCachedView(chartId);
        AxisBase leftAxis;
        if (barLineChart != null) {
            leftAxis = barLineChart.getAxis(YAxis.AxisDependency.LEFT);
        } else {
            leftAxis = null;
        }

        // renderRatioGraph passes a RatioValueFormatter to this same call; the year chart passes
        // null.
        if (leftAxis != null) {
            leftAxis.L(null);
        }

        // Each green, yellow or retail month adds one colour in month order, so the list lines up
        // entry by entry with the target set it is handed to.
        ArrayList colors = new ArrayList();
        ArrayList dsAdminTarget = new ArrayList();
        ArrayList parentTarget = new ArrayList();
        // An empty month list skips everything after this point, so the chart keeps whatever it
        // last drew.
        if (!data.getMonth_data().isEmpty()) {
            BarDataSet minSet = null;
            BarDataSet maxSet = null;
            // Both data sets are rebuilt from the growing entry lists on every pass. Only the sets
            // from the last month, which hold every entry, reach BarData.
            for (MonthData monthData : data.getMonth_data()) {
                if (PerformanceState.isGreenForm()) {
                    AppLogger.INSTANCE.log("month " + (float) monthData.getMonth());
                    // x starts as the month number; groupBars later overwrites it with the group
                    // position.
                    parentTarget.add(new BarEntry(monthData.getMonth(), monthData.getGreen_form_target()));
                    dsAdminTarget.add(new BarEntry(monthData.getMonth(), monthData.getGreen_form_target_by_dsadmin()));
                    minSet = new BarDataSet(dsAdminTarget, "");
                    maxSet = new BarDataSet(parentTarget, "");
                    // Colour rule: a target below the dsadmin target takes the first colour,
                    // otherwise the second. For example, target 8 against dsadmin 10 takes the
                    // first, and 10 against 10 takes the second.
                    if (monthData.getGreen_form_target() < monthData.getGreen_form_target_by_dsadmin()) {
                        colors.add(Integer.valueOf(Color.parseColor("#FF6663")));
                    }

                    if (monthData.getGreen_form_target() >= monthData.getGreen_form_target_by_dsadmin()) {
                        colors.add(Integer.valueOf(Color.parseColor("#00C0A5")));
                    }

                    maxSet.T(9.0F);
                    maxSet.S(ContextCompat.getColor(((CombinedChart) this.findCachedView(ViewIds.barChart)).getContext(), com.peldera.pvleadmanagement.R.color.black));
                    minSet.T(9.0F);
                    minSet.S(ContextCompat.getColor(((CombinedChart) this.findCachedView(ViewIds.barChart)).getContext(), com.peldera.pvleadmanagement.R.color.black));
                    maxSet.R(colors);
                    View greenChartView = (CombinedChart) this.findCachedView(ViewIds.barChart);
                    if (greenChartView != null) {
                        minSet.Q(ContextCompat.getColor(greenChartView.getContext(), com.peldera.pvleadmanagement.R.color.colorLightGray));
                    }
                } else if (PerformanceState.isConversionRatio()) {
                    AppLogger.INSTANCE.log("data: " + data);
                    // Today's two-digit month picks the quarter. 01 to 03 gives q 3 and also moves
                    // the quarter spinner to its fourth entry; 04 to 06 gives 0, 07 to 09 gives 1
                    // and 10 to 12 gives 2. For example, 08 parses to 8 and draws q 1. minSet and
                    // maxSet stay null in this branch, so the shared styling below is skipped.
                    String currentMonth = LocalDate.now().format(DateTimeFormatter.ofPattern("MM"));
                    int month = Integer.parseInt(currentMonth);
                    if (1 <= month && month < 4) {
                        ((AppCompatSpinner) this.findCachedView(ViewIds.quarterSpinner)).setSelection(3);
                        this.renderRatioGraph(data, 3);
                    }

                    month = Integer.parseInt(currentMonth);
                    if (4 <= month && month < 7) {
                        this.renderRatioGraph(data, 0);
                    }

                    month = Integer.parseInt(currentMonth);
                    if (7 <= month && month < 10) {
                        this.renderRatioGraph(data, 1);
                    }

                    month = Integer.parseInt(currentMonth);
                    if (10 <= month && month < 13) {
                        this.renderRatioGraph(data, 2);
                    }
                } else if (PerformanceState.isYellowForm()) {
                    // Yellow form uses the yellow target pair with the same entries and colour
                    // rule as green form.
                    parentTarget.add(new BarEntry(monthData.getMonth(), monthData.getYellow_form_target()));
                    dsAdminTarget.add(new BarEntry(monthData.getMonth(), monthData.getYellow_form_target_by_dsadmin()));
                    minSet = new BarDataSet(dsAdminTarget, "");
                    maxSet = new BarDataSet(parentTarget, "");
                    if (monthData.getYellow_form_target() < monthData.getYellow_form_target_by_dsadmin()) {
                        colors.add(Integer.valueOf(Color.parseColor("#FF6663")));
                    }

                    if (monthData.getYellow_form_target() >= monthData.getYellow_form_target_by_dsadmin()) {
                        colors.add(Integer.valueOf(Color.parseColor("#00C0A5")));
                    }

                    maxSet.R(colors);
                    minSet.Q(ContextCompat.getColor(((CombinedChart) this.findCachedView(ViewIds.barChart)).getContext(), com.peldera.pvleadmanagement.R.color.colorLightGray));
                    maxSet.S(ContextCompat.getColor(((CombinedChart) this.findCachedView(ViewIds.barChart)).getContext(), com.peldera.pvleadmanagement.R.color.black));
                    maxSet.T(9.0F);
                    minSet.S(ContextCompat.getColor(((CombinedChart) this.findCachedView(ViewIds.barChart)).getContext(), com.peldera.pvleadmanagement.R.color.black));
                    minSet.T(9.0F);
                } else if (PerformanceState.isRetail()) {
                    // Retail uses the retail target pair and the same colour rule, written as if
                    // and else-if. It gets its colours and styling only from the shared calls
                    // after the branches.
                    parentTarget.add(new BarEntry(monthData.getMonth(), monthData.getRetail_target()));
                    dsAdminTarget.add(new BarEntry(monthData.getMonth(), monthData.getRetail_target_by_dsadmin()));
                    minSet = new BarDataSet(dsAdminTarget, "");
                    maxSet = new BarDataSet(parentTarget, "");
                    if (monthData.getRetail_target() < monthData.getRetail_target_by_dsadmin()) {
                        colors.add(Integer.valueOf(Color.parseColor("#FF6663")));
                    } else if (monthData.getRetail_target() >= monthData.getRetail_target_by_dsadmin()) {
                        colors.add(Integer.valueOf(Color.parseColor("#00C0A5")));
                    }
                }

                // Applies the colour list and styling to whichever sets this pass built. For
                // retail this is the only place they are styled; for ratio mode both sets are null
                // and nothing happens.
                if (maxSet != null) {
                    maxSet.R(colors);
                }
                if (minSet != null) {
                    minSet.Q(ContextCompat.getColor(((CombinedChart) this.findCachedView(ViewIds.barChart)).getContext(), com.peldera.pvleadmanagement.R.color.colorLightGray));
                }
                if (maxSet != null) {
                    maxSet.T(9.0F);
                }
                if (maxSet != null) {
                    maxSet.S(ContextCompat.getColor(((CombinedChart) this.findCachedView(ViewIds.barChart)).getContext(), com.peldera.pvleadmanagement.R.color.black));
                }
                if (minSet != null) {
                    minSet.T(9.0F);
                }
                if (minSet != null) {
                    minSet.S(ContextCompat.getColor(((CombinedChart) this.findCachedView(ViewIds.barChart)).getContext(), com.peldera.pvleadmanagement.R.color.black));
                }
            }

            // BarData is built from the last sets. If the constructor throws, barData stays null
            // and the null-guarded width, grouping and formatter steps are skipped.
            BarData barData = null;

            try {
                barData = new BarData(minSet, maxSet);
            } catch (Exception e) {
            }

            if (barData != null) {
                barData.setBarWidth(0.2F);
            }

            if (barData != null) {
                // At bar width 0.2, with bar space 0.2 and group space 0.2, each two-set group is
                // 2 × (0.2 + 0.2) + 0.2 = 1.0 wide. Groups therefore start at 0, 1, 2 and so on,
                // one unit per month.
                barData.groupBars(0.0F, 0.2F, 0.2F);
            }

            CombinedData combinedData = new CombinedData();
            combinedData.B(barData);
            if (barData != null) {
                barData.setValueFormatter(valueFormatter);
            }

            // Touch, scaling and pinch zoom are all turned off. setData followed by invalidate
            // replaces whatever chart was shown before.
            CombinedChart chart = (CombinedChart) this.findCachedView(ViewIds.barChart);
            if (chart != null) {
                chart.getAxisLeft().G(false);
                chart.getLegend().setEnabled(false);
                chart.getDescription().setEnabled(false);
                chart.getAxisRight().setEnabled(false);
                chart.setPinchZoom(false);
                chart.setMaxVisibleValueCount(60);
                chart.setDrawBarShadow(false);
                chart.setDrawGridBackground(false);
                chart.setScaleEnabled(false);
                chart.setTouchEnabled(false);
                chart.getDescription().setEnabled(false);
                chart.getAxisRight().setEnabled(false);
                chart.getXAxis().H(true);
                chart.getAxisLeft().setDrawZeroLine(true);
                chart.setData(combinedData);
                chart.invalidate();
            }
        }
    }

    /**
     * Draws three conversion-ratio bars per month for fiscal quarter q of the given year. E/B is
     * the yellow target over the green target, B/R is retail over yellow and E/R is retail over
     * green, each as a percentage. q 0 to 3 also picks the quarter's axis labels and moves the
     * quarter spinner to match. An exception while building the sets returns without drawing; one
     * while drawing is swallowed.
     */
    public final void renderRatioGraph(YearResult data, int q) {
        AppLogger.INSTANCE.log("in con ratio graph generate graph : " + q);
        BarDataSet ebSet;
        BarDataSet brSet;
        BarDataSet erSet;

        try {
            ArrayList fMonths = new ArrayList();
            // Any q outside 0 to 3 matches no case: the label list stays empty, the spinner is not
            // moved, and further on no entries are added.
            switch (q) {
                case 0:
                    fMonths.addAll(MonthGroups.INSTANCE.getQ1Months());
                    ((AppCompatSpinner) this.findCachedView(ViewIds.quarterSpinner)).setSelection(0);
                    break;
                case 1:
                    fMonths.addAll(MonthGroups.INSTANCE.getQ2Months());
                    ((AppCompatSpinner) this.findCachedView(ViewIds.quarterSpinner)).setSelection(1);
                    break;
                case 2:
                    fMonths.addAll(MonthGroups.INSTANCE.getQ3Months());
                    ((AppCompatSpinner) this.findCachedView(ViewIds.quarterSpinner)).setSelection(2);
                    break;
                case 3:
                    fMonths.addAll(MonthGroups.INSTANCE.getQ4Months());
                    ((AppCompatSpinner) this.findCachedView(ViewIds.quarterSpinner)).setSelection(3);
                    break;
            }

            Chart chartView = (CombinedChart) this.findCachedView(ViewIds.barChart);
            XAxis xAxis;
            if (chartView != null) {
                xAxis = chartView.getXAxis();
            } else {
                xAxis = null;
            }

            if (xAxis != null) {
                xAxis.L(new AxisLabelFormatter(fMonths));
            }
            if (xAxis != null) {
                xAxis.F(true);
            }
            if (xAxis != null) {
                xAxis.J = 5;
            }
            if (xAxis != null) {
                xAxis.Q(XAxis.XAxisPosition.BOTTOM);
            }
            if (xAxis != null) {
                xAxis.I(1.0F);
            }
            if (xAxis != null) {
                xAxis.J(true);
            }
            if (xAxis != null) {
                xAxis.G(false);
            }
            if (xAxis != null) {
                // This method passes 3 to K, G, D where renderYearGraph passes 12.
                xAxis.K(3);
            }
            if (xAxis != null) {
                xAxis.G = 3.0F;
            }
            if (xAxis != null) {
                xAxis.E(0.0F);
            }
            if (xAxis != null) {
                xAxis.D(3.0F);
            }
            if (xAxis != null) {
                xAxis.F(true);
            }
            if (xAxis != null) {
                xAxis.P(true);
            }

            ArrayList ebEntries = new ArrayList();
            ArrayList brEntries = new ArrayList();
            ArrayList erEntries = new ArrayList();
            // An empty month list returns before any set exists, so the previous chart stays on
            // screen.
            if (data.getMonth_data().isEmpty()) {
                return;
            }

            Iterator<MonthData> iterator = data.getMonth_data().iterator();
            ebSet = null;
            brSet = null;
            erSet = null;
            // Each pass rebuilds all three sets from the entry lists so far. The sets from the
            // final month, holding every kept entry, are the ones drawn.
            while (iterator.hasNext()) {
                MonthData monthData = iterator.next();
                float yellowTarget = monthData.getYellow_form_target();
                float percent = 100;
                // The ratios are float percentages. With green 20, yellow 5 and retail 2: E/B = 5
                // × 100 / 20 = 25, B/R = 2 × 100 / 5 = 40 and E/R = 2 × 100 / 20 = 10.
                float ebConversionRatio = yellowTarget * percent / monthData.getGreen_form_target();
                float brConversionRatio = monthData.getRetail_target() * percent / monthData.getYellow_form_target();
                float erConversionRatio = monthData.getRetail_target() * percent / monthData.getGreen_form_target();
                // A zero denominator gives infinity, or NaN when the numerator is zero too; both
                // are shown as 0. For example, green 0 with yellow 5 makes E/B 0.
                if (Float.isNaN(ebConversionRatio) || Float.isInfinite(ebConversionRatio)) {
                    ebConversionRatio = 0.0F;
                }

                if (Float.isNaN(brConversionRatio) || Float.isInfinite(brConversionRatio)) {
                    brConversionRatio = 0.0F;
                }

                if (Float.isNaN(erConversionRatio) || Float.isInfinite(erConversionRatio)) {
                    erConversionRatio = 0.0F;
                }

                AppLogger.INSTANCE.log("month " + monthData.getMonth() + " =  EB:- " + ebConversionRatio);
                AppLogger.INSTANCE.log("month " + monthData.getMonth() + " =  BR:- " + brConversionRatio);
                AppLogger.INSTANCE.log("month " + monthData.getMonth() + " =  ER:- " + erConversionRatio);
                int month;
                // Only months inside fiscal quarter q are kept: q 0 keeps months 4 to 6, q 1 keeps
                // 7 to 9, q 2 keeps 10 to 12 and q 3 keeps 1 to 3.
                switch (q) {
                    case 0:
                        month = monthData.getMonth();
                        if (4 <= month && month < 7) {
                            if (!Float.isNaN(ebConversionRatio)) {
                                ebEntries.add(new BarEntry(monthData.getMonth(), ebConversionRatio));
                            }

                            if (!Float.isNaN(brConversionRatio)) {
                                brEntries.add(new BarEntry(monthData.getMonth(), brConversionRatio));
                            }

                            if (!Float.isNaN(erConversionRatio)) {
                                erEntries.add(new BarEntry(monthData.getMonth(), erConversionRatio));
                            }
                        }
                        break;
                    case 1:
                        month = monthData.getMonth();
                        if (7 <= month && month < 10) {
                            if (!Float.isNaN(ebConversionRatio)) {
                                ebEntries.add(new BarEntry(monthData.getMonth(), ebConversionRatio));
                            }

                            if (!Float.isNaN(brConversionRatio)) {
                                brEntries.add(new BarEntry(monthData.getMonth(), brConversionRatio));
                            }

                            if (!Float.isNaN(erConversionRatio)) {
                                erEntries.add(new BarEntry(monthData.getMonth(), erConversionRatio));
                            }
                        }
                        break;
                    case 2:
                        month = monthData.getMonth();
                        if (10 <= month && month < 13) {
                            if (!Float.isNaN(ebConversionRatio)) {
                                ebEntries.add(new BarEntry(monthData.getMonth(), ebConversionRatio));
                            }

                            if (!Float.isNaN(brConversionRatio)) {
                                brEntries.add(new BarEntry(monthData.getMonth(), brConversionRatio));
                            }

                            if (!Float.isNaN(erConversionRatio)) {
                                erEntries.add(new BarEntry(monthData.getMonth(), erConversionRatio));
                            }
                        }
                        break;
                    case 3:
                        month = monthData.getMonth();
                        if (1 <= month && month < 4) {
                            if (!Float.isNaN(ebConversionRatio)) {
                                ebEntries.add(new BarEntry(monthData.getMonth(), ebConversionRatio));
                            }

                            if (!Float.isNaN(brConversionRatio)) {
                                brEntries.add(new BarEntry(monthData.getMonth(), brConversionRatio));
                            }

                            if (!Float.isNaN(erConversionRatio)) {
                                erEntries.add(new BarEntry(monthData.getMonth(), erConversionRatio));
                            }
                        }
                        break;
                }

                // The set labels E/B, B/R and E/R are set here, although the legend is disabled
                // further down.
                ebSet = new BarDataSet(ebEntries, "E/B");
                brSet = new BarDataSet(brEntries, "B/R");
                erSet = new BarDataSet(erEntries, "E/R");
                ebSet.Q(ContextCompat.getColor(((CombinedChart) this.findCachedView(ViewIds.barChart)).getContext(), com.peldera.pvleadmanagement.R.color.light_navy_blue));
                brSet.Q(ContextCompat.getColor(((CombinedChart) this.findCachedView(ViewIds.barChart)).getContext(), com.peldera.pvleadmanagement.R.color.light_grey));
                erSet.Q(ContextCompat.getColor(((CombinedChart) this.findCachedView(ViewIds.barChart)).getContext(), com.peldera.pvleadmanagement.R.color.light_orange));
                ebSet.T(9.0F);
                ebSet.S(ContextCompat.getColor(((CombinedChart) this.findCachedView(ViewIds.barChart)).getContext(), com.peldera.pvleadmanagement.R.color.black));
                brSet.T(9.0F);
                brSet.S(ContextCompat.getColor(((CombinedChart) this.findCachedView(ViewIds.barChart)).getContext(), com.peldera.pvleadmanagement.R.color.black));
                erSet.T(9.0F);
                erSet.S(ContextCompat.getColor(((CombinedChart) this.findCachedView(ViewIds.barChart)).getContext(), com.peldera.pvleadmanagement.R.color.black));
            }
        } catch (Exception e) {
            return;
        }

        BarData barData = null;

        try {
            try {
                // BarData takes the sets in the order E/B, B/R, E/R, which is also the
                // left-to-right bar order inside each month's group.
                barData = new BarData(ebSet, brSet, erSet);
            } catch (Exception e) {
            }

            if (barData != null) {
                barData.setBarWidth(0.1F);
            }

            if (barData != null) {
                // Three sets at bar width 0.1 and bar space 0.1, with group space 0.4, make each
                // group 3 × (0.1 + 0.1) + 0.4 = 1.0 wide. Starting from x 0.1, the quarter's
                // months sit one unit apart.
                barData.groupBars(0.1F, 0.4F, 0.1F);
            }

            int chartId = ViewIds.barChart;
            BarLineChartBase barLineChart = (CombinedChart) this.findCachedView(chartId);
            AxisBase leftAxis;
            if (barLineChart != null) {
                leftAxis = barLineChart.getAxis(YAxis.AxisDependency.LEFT);
            } else {
                leftAxis = null;
            }

            // The ratio formatter goes on both the left axis and the bar values; renderYearGraph
            // and renderFeedbackGraph pass null to this axis call instead.
            if (leftAxis != null) {
                leftAxis.L(new RatioValueFormatter());
            }

            CombinedData combinedData = new CombinedData();
            combinedData.B(barData);
            if (barData != null) {
                barData.setValueFormatter(new RatioValueFormatter());
            }

            CombinedChart chart = (CombinedChart) this.findCachedView(chartId);
            if (chart != null) {
                chart.getAxisLeft().G(false);
                chart.getLegend().setEnabled(false);
                chart.setPinchZoom(false);
                chart.setMaxVisibleValueCount(60);
                chart.setDrawValueAboveBar(true);
                chart.setDrawBarShadow(false);
                chart.setDrawGridBackground(false);
                chart.setScaleEnabled(false);
                chart.setTouchEnabled(false);
                chart.getDescription().setEnabled(false);
                chart.getAxisRight().setEnabled(false);
                chart.getXAxis().H(true);
                chart.getAxisLeft().setDrawZeroLine(true);
                chart.setData(combinedData);
                chart.invalidate();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores the feedback response, leaves only the feedback flag set and draws the results with
     * renderFeedbackGraph. It then hides the quarter spinner and both legends. Exceptions are
     * swallowed, including the one from a null response at toString.
     */
    @Override
    public void onFeedbackLoaded(PerformanceFeedbackResponse responseData) {
        try {
            this.hideLoading();
            AppLogger.INSTANCE.log(responseData.toString());
            PerformanceState.setFeedbackResponse(responseData);
            PerformanceState.setGreenForm(false);
            PerformanceState.setYellowForm(false);
            PerformanceState.setRetail(false);
            PerformanceState.setConversionRatio(false);
            PerformanceState.setFeedback(true);
            this.renderFeedbackGraph(responseData.getResults());
            ((AppCompatSpinner) this.findCachedView(ViewIds.quarterSpinner)).setVisibility(View.GONE);
            ((LinearLayout) this.findCachedView(ViewIds.ratioLegendLayout)).setVisibility(View.GONE);
            ((LinearLayout) this.findCachedView(ViewIds.targetLegendLayout)).setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * Draws one bar per fiscal month, April to March. Each bar's height is that month's
     * avg_rating, and total_visit is attached as the entry's data. Months absent from results get
     * a zero bar in the second colour. A second set built from an empty list is grouped alongside,
     * so each group has two slots. A null results list draws nothing.
     */
    public final void renderFeedbackGraph(List results) {
        AppLogger.INSTANCE.log("in performance graph generate graph");
        ArrayList values = new ArrayList();
        values.addAll(MonthGroups.INSTANCE.getFiscalYearMonths());
        if (results != null) {
            FeedbackValueFormatter valueFormatter = new FeedbackValueFormatter();
            int chartId = ViewIds.barChart;
            Chart chartView = (CombinedChart) this.findCachedView(chartId);
            XAxis xAxis;
            if (chartView != null) {
                xAxis = chartView.getXAxis();
            } else {
                xAxis = null;
            }

            if (xAxis != null) {
                xAxis.L(new AxisLabelFormatter(values));
            }
            if (xAxis != null) {
                xAxis.F(true);
            }
            if (xAxis != null) {
                xAxis.J = 5;
            }
            if (xAxis != null) {
                xAxis.Q(XAxis.XAxisPosition.BOTTOM);
            }
            if (xAxis != null) {
                xAxis.I(1.0F);
            }
            if (xAxis != null) {
                xAxis.J(true);
            }
            if (xAxis != null) {
                xAxis.K(12);
            }
            if (xAxis != null) {
                xAxis.G = 12.0F;
            }
            if (xAxis != null) {
                xAxis.E(0.0F);
            }
            if (xAxis != null) {
                xAxis.D(12.0F);
            }
            if (xAxis != null) {
                xAxis.F(true);
            }
            if (xAxis != null) {
                xAxis.P(true);
            }

            BarLineChartBase barLineChart = (CombinedChart) this.findCachedView(chartId);
            AxisBase leftAxis;
            if (barLineChart != null) {
                leftAxis = barLineChart.getAxis(YAxis.AxisDependency.LEFT);
            } else {
                leftAxis = null;
            }

            // Passes null at the same call where renderRatioGraph passes a RatioValueFormatter.
            if (leftAxis != null) {
                leftAxis.L(null);
            }

            ArrayList colors = new ArrayList();
            ArrayList dsAdminTarget = new ArrayList();
            ArrayList parentTarget = new ArrayList();
            // childTarget and dsAdminTarget are never filled here; they only back the empty second
            // set.
            ArrayList childTarget = new ArrayList();
            // Months in fiscal order: April (4) through March (3)
            for (int index = 3; index < 15; index++) {
                // index 3 to 14 maps through index % 12 + 1 to 4, 5 and so on up to 12, then 1, 2,
                // 3. For example, index 12 gives 0 + 1 = 1 and index 14 gives 2 + 1 = 3.
                int currentMonth = index % 12 + 1;
                float monthValue = currentMonth;
                // The month list is rebuilt from every result on each of the twelve passes, for
                // the contains check below.
                ArrayList months = new ArrayList(CollectionsKt.collectionSizeOrDefault(results, 10));
                Iterator iterator = results.iterator();
                while (iterator.hasNext()) {
                    months.add(((FeedbackResult) iterator.next()).getMonth());
                }

                String color;
                if (months.contains(currentMonth)) {
                    // When several results share a month, the first one in results order is drawn.
                    // The contains check above means a match exists, so the search stops before
                    // running out of results.
                    Iterator matchIterator = results.iterator();
                    FeedbackResult match;
                    do {
                        if (!matchIterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }

                        match = (FeedbackResult) matchIterator.next();
                    } while (match.getMonth() != currentMonth);

                    BarEntry barEntry = new BarEntry(monthValue, match.getAvg_rating());
                    barEntry.setData(match.getTotal_visit());
                    parentTarget.add(barEntry);
                    color = "#00C0A5";
                } else {
                    parentTarget.add(new BarEntry(monthValue, 0.0F));
                    color = "#FFFFFF";
                }

                // One colour per month in the same order as parentTarget: a month with data takes
                // the first colour, and a month without data gets a zero bar and the second
                // colour.
                colors.add(Integer.valueOf(Color.parseColor(color)));
            }

            // maxSet carries the twelve monthly bars. minSet comes from the empty childTarget list
            // and is given the empty dsAdminTarget list through R.
            BarDataSet maxSet = new BarDataSet(parentTarget, "");
            BarDataSet minSet = new BarDataSet(childTarget, "");
            maxSet.T(9.0F);
            maxSet.S(ContextCompat.getColor(((CombinedChart) this.findCachedView(chartId)).getContext(), com.peldera.pvleadmanagement.R.color.black));
            minSet.T(9.0F);
            minSet.S(ContextCompat.getColor(((CombinedChart) this.findCachedView(chartId)).getContext(), com.peldera.pvleadmanagement.R.color.black));
            maxSet.R(colors);
            minSet.R(dsAdminTarget);
            BarData barData;

            // If BarData cannot be built, the method returns and the chart is left untouched.
            try {
                barData = new BarData(maxSet, minSet);
            } catch (Exception e) {
                return;
            }

            barData.setBarWidth(0.2F);
            // Same grouping as renderYearGraph: two sets at width 0.2, bar space 0.2 and group
            // space 0.2 give groups 1.0 wide starting at x 0, one per month, with the rating bar
            // first.
            barData.groupBars(0.0F, 0.2F, 0.2F);
            CombinedData combinedData = new CombinedData();
            combinedData.B(barData);
            barData.setValueFormatter(valueFormatter);
            CombinedChart chart = (CombinedChart) this.findCachedView(chartId);
            if (chart != null) {
                chart.getLegend().setEnabled(false);
                chart.getDescription().setEnabled(false);
                chart.getAxisRight().setEnabled(false);
                chart.setPinchZoom(false);
                chart.setMaxVisibleValueCount(60);
                chart.setDrawBarShadow(false);
                chart.setScaleEnabled(false);
                chart.setTouchEnabled(false);
                chart.getDescription().setEnabled(false);
                chart.getAxisRight().setEnabled(false);
                chart.getXAxis().H(true);
                chart.getAxisLeft().setDrawZeroLine(true);
                chart.setData(combinedData);
                chart.invalidate();
            }
        }
    }

    /**
     * Returns the same presenter that createBindingData returns. The year spinner listener and
     * SpinnerItemSelectedListener use it to request feedback.
     */
    public final ChartViewModel getFeedbackPresenter() {
        return this.presenter;
    }

    @Override
    public ChartViewModel createBindingData() {
        return this.presenter;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * Called by the year spinner listener with the freshly built year-range text.
     */
    public final void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The host context must implement OnFragmentInteractionListener. It is stored in
     * PerformanceState until onDetach clears it; any other context makes attachment fail with a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            PerformanceState.setListener((PerformanceFragment.OnFragmentInteractionListener) context);
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    static {
        factory = new PerformanceFragment.Factory((DefaultConstructorMarker) null);
    }

    /**
     * Declares no methods; onAttach only checks that the host implements it.
     */
    public interface OnFragmentInteractionListener {
    }
}
