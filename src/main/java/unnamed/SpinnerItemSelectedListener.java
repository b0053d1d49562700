/*
 * Reacts to the KPI spinner by matching the chosen option's text against five fixed labels and
 * switching the chart mode flags kept in PerformanceState. Green form, yellow form and retail
 * redraw the selected year through renderYearGraph and show the target legend. Conversion ratio
 * shows the quarter spinner and ratio legend and draws the quarter holding the current month. TD
 * Satisfaction Feedback asks the fragment's presenter for feedback data. Option text matching none
 * of these changes nothing.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentActivity;

import com.peldera.pvleadmanagement.data.api.loginmodel.Data;
import com.peldera.pvleadmanagement.data.api.performance_model.PerformanceFeedbackRequest;
import com.peldera.pvleadmanagement.data.api.performance_model.PerformanceHistory;
import com.peldera.pvleadmanagement.data.api.performance_model.YearResult;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * The same option list the spinner's adapter was built from, so a selected position indexes it
     * directly.
     */
    public final List items;
    /**
     * The fragment whose views, presenter, userId and render methods every branch uses.
     */
    public final PerformanceFragment fragment;

    public SpinnerItemSelectedListener(List items, PerformanceFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Matching is by exact text, so these literals must equal the array resource entries. The
        // green, yellow and retail branches fall through to the end of the method, which hides the
        // quarter spinner and ratio legend and shows the target legend. The other branches return
        // before that.
        String selectedOption = (String) this.items.get(position);
        if (selectedOption.equals("Green Form Created")) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                // Analytics receive the stored employee's login, or the text null when no employee
                // data is stored. The event is skipped when no activity is attached.
                Data loginData = AppDatabase.provider.getInstance().getEmployeeData();
                AnalyticsTracker.INSTANCE.trackGreenFormTabViewed(activity, String.valueOf(loginData != null ? loginData.getUser_login_s() : null));
            }

            // After these setters exactly one mode flag is true, so renderYearGraph takes the
            // green branch.
            PerformanceState.setFeedback(false);
            PerformanceState.setGreenForm(true);
            PerformanceState.setYellowForm(false);
            PerformanceState.setRetail(false);
            PerformanceState.setConversionRatio(false);
            PerformanceHistory history = PerformanceState.getPerformanceHistory();
            if (history != null) {
                List<YearResult> results = history.getResults();
                if (results != null) {
                    // Uses the year position last stored by the fragment's year spinner listener.
                    // Nothing is drawn until a history has been stored.
                    YearResult result = results.get(PerformanceState.getSelectedYearPosition());
                    if (result != null) {
                        this.fragment.renderYearGraph(result);
                    }
                }
            }
        } else if (selectedOption.equals("Yellow Form Created")) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                Data loginData = AppDatabase.provider.getInstance().getEmployeeData();
                AnalyticsTracker.INSTANCE.trackYellowFormTabViewed(activity, String.valueOf(loginData != null ? loginData.getUser_login_s() : null));
            }

            PerformanceState.setGreenForm(false);
            PerformanceState.setYellowForm(true);
            PerformanceState.setRetail(false);
            PerformanceState.setConversionRatio(false);
            PerformanceState.setFeedback(false);
            PerformanceHistory history = PerformanceState.getPerformanceHistory();
            if (history != null) {
                List<YearResult> results = history.getResults();
                if (results != null) {
                    YearResult result = results.get(PerformanceState.getSelectedYearPosition());
                    if (result != null) {
                        this.fragment.renderYearGraph(result);
                    }
                }
            }
        } else if (selectedOption.equals("Retail")) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                Data loginData = AppDatabase.provider.getInstance().getEmployeeData();
                AnalyticsTracker.INSTANCE.trackRetailTabViewed(activity, String.valueOf(loginData != null ? loginData.getUser_login_s() : null));
            }

            PerformanceState.setGreenForm(false);
            PerformanceState.setFeedback(false);
            PerformanceState.setYellowForm(false);
            PerformanceState.setRetail(true);
            PerformanceState.setConversionRatio(false);
            PerformanceHistory history = PerformanceState.getPerformanceHistory();
            if (history != null) {
                List<YearResult> results = history.getResults();
                if (results != null) {
                    YearResult result = results.get(PerformanceState.getSelectedYearPosition());
                    if (result != null) {
                        this.fragment.renderYearGraph(result);
                    }
                }
            }
        } else if (selectedOption.equals("Conversion Ratio")) {
            // Quarter 0 is drawn first. Once the spinner and legends are switched, the chart is
            // redrawn for the quarter holding today's month, so the later call decides what stays
            // on screen.
            PerformanceState.setGreenForm(false);
            PerformanceState.setYellowForm(false);
            PerformanceState.setRetail(false);
            PerformanceState.setConversionRatio(true);
            PerformanceState.setFeedback(false);
            PerformanceHistory history = PerformanceState.getPerformanceHistory();
            if (history != null) {
                List<YearResult> results = history.getResults();
                if (results != null) {
                    YearResult result = results.get(PerformanceState.getSelectedYearPosition());
                    if (result != null) {
                        this.fragment.renderRatioGraph(result, 0);
                    }
                }
            }

            // Shows the quarter spinner, left-aligned, and shows the ratio legend. Hides the target
            // legend.
            int quarterSpinnerId = ViewIds.quarterSpinner;
            ((AppCompatSpinner) this.fragment.findCachedView(quarterSpinnerId)).setVisibility(View.VISIBLE);
            ((AppCompatSpinner) this.fragment.findCachedView(quarterSpinnerId)).setGravity(Gravity.LEFT);
            ((LinearLayout) this.fragment.findCachedView(ViewIds.ratioLegendLayout)).setVisibility(View.VISIBLE);
            ((LinearLayout) this.fragment.findCachedView(ViewIds.targetLegendLayout)).setVisibility(View.GONE);
            // Worked case: a current month of 11 falls in 10 to 12 and draws quarter 2, while 02
            // parses to 2 and draws quarter 3.
            String currentMonth = LocalDate.now().format(DateTimeFormatter.ofPattern("MM"));
            PerformanceHistory currentHistory = PerformanceState.getPerformanceHistory();
            if (currentHistory != null) {
                // Open the quarter that contains the current month
                int month = Integer.parseInt(currentMonth.toString());
                if (1 <= month && month < 4) {
                    List<YearResult> results = currentHistory.getResults();
                    if (results != null) {
                        YearResult result = results.get(PerformanceState.getSelectedYearPosition());
                        if (result != null) {
                            this.fragment.renderRatioGraph(result, 3);
                        }
                    }
                }

                month = Integer.parseInt(currentMonth);
                if (4 <= month && month < 7) {
                    List<YearResult> results = currentHistory.getResults();
                    if (results != null) {
                        YearResult result = results.get(PerformanceState.getSelectedYearPosition());
                        if (result != null) {
                            this.fragment.renderRatioGraph(result, 0);
                        }
                    }
                }

                month = Integer.parseInt(currentMonth);
                if (7 <= month && month < 10) {
                    List<YearResult> results = currentHistory.getResults();
                    if (results != null) {
                        YearResult result = results.get(PerformanceState.getSelectedYearPosition());
                        if (result != null) {
                            this.fragment.renderRatioGraph(result, 1);
                        }
                    }
                }

                month = Integer.parseInt(currentMonth);
                if (10 <= month && month < 13) {
                    List<YearResult> results = currentHistory.getResults();
                    if (results != null) {
                        YearResult result = results.get(PerformanceState.getSelectedYearPosition());
                        if (result != null) {
                            this.fragment.renderRatioGraph(result, 2);
                        }
                    }
                }
            }
            // Returning here keeps the target-legend layout at the end from being applied in ratio
            // mode.
            return;
        } else {
            // Feedback sets only its own flag here and sends no analytics event; onFeedbackLoaded
            // clears the other flags.
            if (selectedOption.equals("TD Satisfaction Feedback")) {
                PerformanceState.setFeedback(true);
                // userId holds the year-range text built by the year spinner listener, or an empty
                // string before any year has been chosen.
                PerformanceFeedbackRequest request = new PerformanceFeedbackRequest(this.fragment.getUserId(), "td_feedback", "com.example.pvleadmanagement");
                this.fragment.getFeedbackPresenter().fetchPerformanceFeedback(request);
            }
            // Any other option text returns without touching flags or views.
            return;
        }

        ((AppCompatSpinner) this.fragment.findCachedView(ViewIds.quarterSpinner)).setVisibility(View.GONE);
        ((LinearLayout) this.fragment.findCachedView(ViewIds.ratioLegendLayout)).setVisibility(View.GONE);
        ((LinearLayout) this.fragment.findCachedView(ViewIds.targetLegendLayout)).setVisibility(View.VISIBLE);
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
