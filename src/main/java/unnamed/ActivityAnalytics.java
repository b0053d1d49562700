/*
 * Static helpers that build analytics events. The four view events pass only the user id on to
 * AnalyticsTracker's named tracking methods. The three contact-search events each put their
 * arguments into a new Bundle under fixed keys and log it under a fixed event name.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Analytics events of the contact lookup and the hostess's bottom navigation. Each event goes
 * through AnalyticsTracker.logEvent, like every other tracked event.
 */
public final class ActivityAnalytics {
    /**
     * The private constructor prevents instances, so the class is used only through its static
     * methods.
     */
    private ActivityAnalytics() {
    }

    public static void trackManageEnquiryListViewed(Context context, String user_id) {
        AnalyticsTracker.trackManageEnquiryListViewed(context, user_id);
    }

    public static void trackHomeViewed(Context context, String user_id) {
        AnalyticsTracker.trackHomeViewed(context, user_id);
    }

    public static void trackPerformanceGraphViewed(Context context, String user_id) {
        AnalyticsTracker.trackPerformanceGraphViewed(context, user_id);
    }

    /** The calendar tab's event. */
    public static void logEvent(Context context, String user_id) {
        // Despite its name, this builds no Bundle; it hands the user id to the calendar view
        // tracker.
        AnalyticsTracker.trackCalendarViewed(context, user_id);
    }

    public static void trackContactSearchButtonClick(Context context, String user_id, boolean isClicked, String mobile_no) {
        Bundle bundle = new Bundle();
        // Keys are case-sensitive: User_id keeps its capital U in all three contact events, while
        // every other key is lowercase.
        bundle.putString("User_id", user_id);
        bundle.putString("mobile_no", mobile_no);
        AnalyticsTracker.logEvent(context, "contact_search_btn_click", bundle);
    }

    public static void trackContactSearchSuccess(Context context, String user_id, String mobile_no, String contact_id, String city,
                                                 String taluka, String name, String address, String account_id, String district, String state) {
        // Ten string fields each go under their own key; Bundle.putString stores a null argument
        // as a null value for that key rather than leaving the key out.
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("mobile_no", mobile_no);
        bundle.putString("contact_id", contact_id);
        bundle.putString("city", city);
        bundle.putString("taluka", taluka);
        bundle.putString("name", name);
        bundle.putString("address", address);
        bundle.putString("account_id", account_id);
        bundle.putString("district", district);
        bundle.putString("state", state);
        AnalyticsTracker.logEvent(context, "contact_search_success", bundle);
    }

    /**
     * Only the error message and the mobile number are sent with the user id; no contact details
     * are recorded on failure.
     */
    public static void trackContactSearchFailure(Context context, String user_id, String error_msg, String mobile_no) {
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("error_msg", error_msg);
        bundle.putString("mobile_no", mobile_no);
        AnalyticsTracker.logEvent(context, "contact_search_failure", bundle);
    }
}
