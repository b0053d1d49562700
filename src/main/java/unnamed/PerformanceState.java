/*
 * Keeps the performance screen's data in static fields behind static getters and setters. Every
 * caller therefore shares one copy, and the values outlive the fragment instance that set them.
 * The two lists are final and created once. Their getters return the lists themselves, while the
 * adapters, history, feedback and mode flags are replaced through setters.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.peldera.pvleadmanagement.data.api.performance_model.PerformanceFeedbackResponse;
import com.peldera.pvleadmanagement.data.api.performance_model.PerformanceHistory;

import java.util.ArrayList;

/**
 * What the performance screen keeps between its callbacks: the fragment's arguments and host, the
 * loaded history and feedback, the chart mode (one of green form, yellow form, retail, conversion
 * ratio, feedback), the selected year and the quarter and year spinner lists and adapters.
 */
public final class PerformanceState {
    private static String param1;
    private static String param2;
    /**
     * Because it is static, the host set here is still returned after the fragment that set it is
     * gone, until setListener replaces it.
     */
    private static PerformanceFragment.OnFragmentInteractionListener listener;
    private static PerformanceHistory performanceHistory;
    private static PerformanceFeedbackResponse feedbackResponse;
    /**
     * Defaults to 0 until set, and nothing here checks it against the size of financialYears.
     */
    private static int selectedYearPosition;
    private static final ArrayList<String> quarterList = new ArrayList<>();
    private static final ArrayList<String> financialYears = new ArrayList<>();
    private static ArrayAdapter quarterAdapter;
    private static ArrayAdapter yearAdapter;
    /**
     * The five mode flags are independent booleans. Nothing here keeps exactly one of them true,
     * so switching mode means clearing the old flag as well as setting the new one.
     */
    private static boolean greenForm;
    private static boolean yellowForm;
    private static boolean retail;
    private static boolean conversionRatio;
    private static boolean feedback;

    private PerformanceState() {
    }

    public static String getParam1() { return param1; }
    public static void setParam1(String value) { param1 = value; }
    public static String getParam2() { return param2; }
    public static void setParam2(String value) { param2 = value; }
    public static PerformanceFragment.OnFragmentInteractionListener getListener() { return listener; }
    public static void setListener(PerformanceFragment.OnFragmentInteractionListener value) { listener = value; }
    public static PerformanceHistory getPerformanceHistory() { return performanceHistory; }
    public static void setPerformanceHistory(PerformanceHistory value) { performanceHistory = value; }
    public static PerformanceFeedbackResponse getFeedbackResponse() { return feedbackResponse; }
    public static void setFeedbackResponse(PerformanceFeedbackResponse value) { feedbackResponse = value; }
    public static int getSelectedYearPosition() { return selectedYearPosition; }
    public static void setSelectedYearPosition(int value) { selectedYearPosition = value; }
    /**
     * Returns the shared list, not a copy, so an item one caller adds is seen by every other
     * caller.
     */
    public static ArrayList<String> getQuarterList() { return quarterList; }
    public static ArrayList<String> getFinancialYears() { return financialYears; }
    public static ArrayAdapter getQuarterAdapter() { return quarterAdapter; }
    public static void setQuarterAdapter(ArrayAdapter value) { quarterAdapter = value; }
    public static ArrayAdapter getYearAdapter() { return yearAdapter; }
    public static void setYearAdapter(ArrayAdapter value) { yearAdapter = value; }
    public static boolean isGreenForm() { return greenForm; }
    public static void setGreenForm(boolean value) { greenForm = value; }
    public static boolean isYellowForm() { return yellowForm; }
    public static void setYellowForm(boolean value) { yellowForm = value; }
    public static boolean isRetail() { return retail; }
    public static void setRetail(boolean value) { retail = value; }
    public static boolean isConversionRatio() { return conversionRatio; }
    public static void setConversionRatio(boolean value) { conversionRatio = value; }
    public static boolean isFeedback() { return feedback; }
    public static void setFeedback(boolean value) { feedback = value; }
}
