/*
 * Turns sales-app screen views, button taps and request outcomes into Firebase Analytics events,
 * each carrying a Bundle of string parameters. Each track method, apart from the two noted as
 * logging nothing, fills a fresh Bundle and passes it with a fixed event name to logEvent.
 * logEvent fetches the FirebaseAnalytics instance for the caller's Context, sets the user id from
 * the username in AppDatabase's stored token, logs the event and then turns collection on. The
 * fetched instance is cached in the static firebaseAnalytics field, which onRequestFailed reads,
 * so that method can send only after some logEvent call has run. Some methods are static; the rest
 * are instance methods reached through INSTANCE or its alias instance.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Declared final, but it keeps the implicit public constructor, so sharing INSTANCE is a
 * convention rather than an enforced rule; the class has no instance fields, so any instance
 * behaves the same.
 */
public final class AnalyticsTracker {

    /**
     * Shared receiver for the non-static track methods; with no instance state, the object only
     * serves as a call target.
     */
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    /**
     * Alias of the same object: static initialisers run in textual order, so INSTANCE is already
     * set here and instance == INSTANCE always holds.
     */
    public static final AnalyticsTracker instance = INSTANCE;

    /**
     * Null until the first logEvent call, which reassigns it on every call; being public and
     * static it may be read or replaced by other code, and onRequestFailed checks it for null
     * before use.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    /**
     * Instance method, unlike trackHomeViewed below, so callers need INSTANCE or instance; the
     * User_id it puts in the Bundle is separate from the user id that logEvent sets from the
     * stored token.
     */
    public void trackGreenFormTabViewed(Context context, String user_id){
        Bundle bundle = new Bundle();
        bundle.putString("User_id",user_id);
        logEvent(context, "green_form_tab_viewed", bundle);
    }
    /**
     * Static, so it can be called without the shared instance; it sends home_viewed with User_id
     * as its only parameter.
     */
    public static void trackHomeViewed(Context context, String user_id){
        Bundle bundle = new Bundle();
        bundle.putString("User_id",user_id);
        logEvent(context, "home_viewed", bundle);
    }
    /**
     * Bypasses logEvent and logs with an empty Bundle through the cached instance, so it needs no
     * Context; it reuses the user id set by the last logEvent and sends nothing if no logEvent has
     * run yet in this process.
     */
    public static void onRequestFailed() { if (firebaseAnalytics != null) firebaseAnalytics.logEvent("request_failed", new Bundle()); }
    // ---- core logEvent ----
    public static void logEvent(Context context, String eventName, Bundle bundle) {
        // The instance is looked up from the given Context on each call and cached in the static
        // field, which is what makes it visible to onRequestFailed.
        AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        AnalyticsTracker.firebaseAnalytics.b();
        // The user id comes from the stored token's username, not from the caller's user_id
        // argument, so a non-null token must exist whenever any track method runs or this line
        // throws NullPointerException; setting it before logEvent attaches it to the event logged
        // next.
        AnalyticsTracker.firebaseAnalytics.setUserId(AppDatabase.provider.getInstance().getToken().getUSERNAME());
        AnalyticsTracker.firebaseAnalytics.logEvent(eventName, bundle);
        // Collection is switched on after this call's event has been logged, so it stays on for
        // later events, including those sent by onRequestFailed.
        AnalyticsTracker.firebaseAnalytics.setAnalyticsCollectionEnabled(true);

    }

    // ================= LOGIN EVENTS =================
    public static void trackLoginFailure(Context context, String user_id, String device_id, String error_msg) {
        // Records a failed login with the attempted user id, the device and the error text;
        // Bundle.putString accepts nulls, so absent values are stored as null without any check
        // here.
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("Login_error_msg",  error_msg);
        bundle.putString("device_id", device_id);
        logEvent(context, "login_failure", bundle);
    }


    /**
     * Collects the logged-in user's profile: department_name goes out under Organization_name and
     * contact_info under User_phone_no, so reports must use those keys; both error_msg and
     * success_msg are included, so one event can carry either text.
     */
    public static void trackLoginSuccess(Context context, String user_id, String user_name, String user_state, String department_name, String position_type, String contact_info, String lob, String position_name, String error_msg, String success_msg, String device_id) {
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("User_name", user_name);
        bundle.putString("User_state", user_state);
        bundle.putString("Organization_name", department_name);
        bundle.putString("Position_type", position_type);
        bundle.putString("User_phone_no", contact_info);
        bundle.putString("Lob_name", lob);
        bundle.putString("position_name", position_name);
        bundle.putString("device_id", device_id);
        bundle.putString("Login_error_msg", error_msg);
        bundle.putString("Login_success", success_msg);
        logEvent(context, "login_successfully", bundle);
    }

    // ================= ENQUIRY EVENTS =================
    // Builds a bundle but logs no event
    public void trackEnquiryCreationButtonClick(Context context, String user_id, boolean isClicked) {
        new Bundle().putString("User_id", user_id);
    }

    /**
     * Pairs with trackEnquiryCreationSuccess: both send 19 keys, 18 of them shared, with
     * CreateEnquiry_error_msg here where success has Opty_id. Keys mix capitalised forms (City,
     * Pincode) with lowercase ones (taluka, lat_long); Bundle keys are case-sensitive, so these
     * exact spellings are the reported parameter names.
     */
    public void trackEnquiryCreationFailure(Context context, String user_id, String error_msg, String contact_id, String account_id, String city, String district, String state, String taluka, String name, String gender, String mobile_no, String pincode, String latlong, String pb, String quality, String soc, String lob, String pl, String ppl) {
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("CreateEnquiry_error_msg", error_msg);
        bundle.putString("contact_id", contact_id);
        bundle.putString("Account_id", account_id);
        bundle.putString("City", city);
        bundle.putString("District", district);
        bundle.putString("State", state);
        bundle.putString("taluka", taluka);
        bundle.putString("Name", name);
        bundle.putString("Gender", gender);
        bundle.putString("Mobile_number", mobile_no);
        bundle.putString("Pincode", pincode);

        bundle.putString("lat_long", latlong);
        // The short arguments pb and soc go out under the longer keys purchased_by and
        // source_of_contact; the success variant uses the same mapping.
        bundle.putString("purchased_by", pb);
        bundle.putString("quality", quality);
        bundle.putString("source_of_contact", soc);
        bundle.putString("Lob", lob);
        bundle.putString("pl", pl);
        bundle.putString("ppl", ppl);
        logEvent(context, "enquiry_creation_failure", bundle);
    }

    /**
     * Argument order matches the failure variant except that oppty_id takes the place of
     * error_msg, so the same call site can build either event from one set of form values.
     */
    public void trackEnquiryCreationSuccess(Context context, String user_id, String oppty_id, String contact_id, String account_id, String city, String district, String state, String taluka, String name, String gender, String mobile_no, String pincode, String latlong, String pb, String quality, String soc, String lob, String pl, String ppl) {
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("Opty_id", oppty_id);
        bundle.putString("contact_id", contact_id);
        bundle.putString("Account_id", account_id);
        bundle.putString("City", city);
        bundle.putString("District", district);
        bundle.putString("State", state);
        bundle.putString("taluka", taluka);
        bundle.putString("Name", name);
        bundle.putString("Gender", gender);
        bundle.putString("Mobile_number", mobile_no);
        bundle.putString("Pincode", pincode);

        bundle.putString("lat_long", latlong);
        bundle.putString("purchased_by", pb);
        bundle.putString("quality", quality);
        bundle.putString("source_of_contact", soc);
        bundle.putString("Lob", lob);
        bundle.putString("pl", pl);
        bundle.putString("ppl", ppl);
        logEvent(context, "enquiry_creation_successfully", bundle);
    }

    /**
     * Update events leave out the address and identity fields of the creation events and keep the
     * product fields; the opportunity id goes under lowercase opty_id, a different parameter from
     * the Opty_id key used by creation success.
     */
    public void trackEnquiryUpdatedFailure(Context context, String user_id, String error_msg, String opty_id, String contact_id, String account_id, String latlong, String pb, String quality, String soc, String lob, String pl, String ppl) {
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Updation_error", error_msg);
        bundle.putString("opty_id", opty_id);
        bundle.putString("contact_id",contact_id);
        bundle.putString("Account_id", account_id);
        bundle.putString("lat_long", latlong);
        bundle.putString("purchased_by", pb);
        bundle.putString("quality", quality);
        bundle.putString("source_of_contact", soc);
        bundle.putString("Lob", lob);
        bundle.putString("pl", pl);
        bundle.putString("ppl", ppl);
        logEvent(context, "enquiry_updated_failure", bundle);
    }

    /**
     * Same keys as the update failure minus Updation_error, in the same order, so the two events
     * can be compared field by field.
     */
    public void trackEnquiryUpdatedSuccess(Context context, String user_id, String opty_id, String contact_id, String account_id, String latlong, String pb, String quality, String soc, String lob, String pl, String ppl) {
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("opty_id", opty_id);
        bundle.putString("contact_id", contact_id);
        bundle.putString("Account_id", account_id);
        bundle.putString("lat_long", latlong);
        bundle.putString("purchased_by", pb);
        bundle.putString("quality", quality);
        bundle.putString("source_of_contact", soc);
        bundle.putString("Lob", lob);
        bundle.putString("pl", pl);
        bundle.putString("ppl", ppl);
        logEvent(context, "enquiry_updated_successfully", bundle);
    }
    // ================= TAB & SCREEN VIEWS =================
    public static void trackCalendarViewed(Context context, String user_id) {
        // Sends calendar_viewed with User_id only; like the other view events in this section,
        // only the screen name differs.
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        logEvent(context, "calendar_viewed", bundle);
    }

    public static void trackPerformanceGraphViewed(Context context, String user_id) {
        // Static like the calendar view, so callers need no instance.
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        logEvent(context, "performance_graph_viewed", bundle);
    }

    public static void trackLoyaltyViewed(Context context, String user_id) {
        // Sends loyalty_viewed with User_id as its only parameter.
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        logEvent(context, "loyalty_viewed", bundle);
    }

    public void trackRetailTabViewed(Context context, String user_id) {
        // Instance method, unlike the calendar, graph and loyalty views, so it has to be called
        // through INSTANCE or instance.
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        logEvent(context, "retail_tab_viewed", bundle);
    }

    public void trackYellowFormTabViewed(Context context, String user_id) {
        // Instance method like the retail tab view; it sends yellow_form_tab_viewed with User_id
        // only.
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        logEvent(context, "yellow_form_tab_viewed", bundle);
    }

    public static void trackManageEnquiryListViewed(Context context, String user_id) {
        // Static view event for the manage-enquiry list, sent as manage_enquirylist_viewed.
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        logEvent(context, "manage_enquirylist_viewed", bundle);
    }



    // ================= CONTACT EVENTS =================
    public void trackContactFailure(Context context, String user_id, String city, String district, String state, String name, String gender, String mobile, String pincode, String email, String category, String occu, String taluka, String error_msg) {
        // error_msg is the last argument, after taluka, but is written twice: under
        // Contact_error_msg and under Search_count_error, the key the contact search failure also
        // uses, so both parameters hold the same text.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Contact_error_msg", error_msg);
        bundle.putString("City", city);
        bundle.putString("District", district);
        bundle.putString("State", state);
        bundle.putString("Name", name);
        bundle.putString("Gender", gender);
        bundle.putString("Mobile_number", mobile);
        bundle.putString("Pincode", pincode);
        bundle.putString("Email", email);
        bundle.putString("Category", category);
        bundle.putString("Occupation", occu);
        bundle.putString("taluka", taluka);
        bundle.putString("Search_count_error", error_msg);
        logEvent(context, "contact_failure", bundle);

    }

    /**
     * Lines up argument for argument with trackContactFailure except for the final value,
     * contact_id here instead of error_msg.
     */
    public void trackContactSuccess(Context context, String user_id, String city, String district, String state, String name, String gender, String mobile, String pincode, String email, String category, String occu, String taluka, String contact_id) {
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("City", city);
        bundle.putString("District", district);
        bundle.putString("State", state);
        bundle.putString("Name", name);
        bundle.putString("Gender", gender);
        bundle.putString("Mobile_number", mobile);
        bundle.putString("Pincode", pincode);
        bundle.putString("Email", email);
        bundle.putString("Category", category);
        bundle.putString("Occupation", occu);
        bundle.putString("taluka", taluka);
        bundle.putString("contact_id", contact_id);
        logEvent(context, "contact_successfully", bundle);
    }

    public void trackContactSearchButtonClick(Context context, String user_id, boolean isClicked, String contact_number) {
        // The searched number goes under contact_search, the key the search failure and success
        // events also use, so all three can be joined on the searched value.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",user_id);
        bundle.putString("contact_search", contact_number);
        logEvent(context, "contact_search_btn_click", bundle);
    }

    public void trackContactSearchFailure(Context context, String user_id, String error, String contact_search) {
        // The error text goes under Search_count_error; contact_search repeats the searched value
        // so the failure can be matched to its click event.
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("Search_count_error", error);
        bundle.putString("contact_search", contact_search);
        logEvent(context, "contact_search_failure", bundle);
    }

    public void trackContactSearchSuccess(Context context, String user_id, String contact_search, String contact_id, String city, String taluka, String name, String account_name, String account_id, String district, String state) {
        // Uses Contact_id and lowercase account_id, while the account events use Account_id;
        // Bundle keys are case-sensitive, so these are distinct parameters in reports.
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("contact_search", contact_search);
        bundle.putString("Contact_id", contact_id);
        bundle.putString("Contact_id", contact_id);
        bundle.putString("City", city);
        bundle.putString("taluka", taluka);
        bundle.putString("Name", name);
        bundle.putString("account_id", account_id);
        bundle.putString("addressline1", account_name);
        bundle.putString("District", district);
        bundle.putString("State", state);


        logEvent(context, "contact_search_successfully", bundle);
    }

    // ================= ACCOUNT EVENTS =================
    // Builds a bundle but logs no event
    public void trackAccountCreationButtonClick(Context context, String user_id, boolean isClicked) {
        new Bundle().putString("User_id", user_id);
    }

    public void trackAccountCreationFailure(Context context, String user_id, String error_msg, String contact_id, String city, String district, String state, String taluka, String pincode, String account_name, String contact_num, String account_type, String account_number) {
        // Argument order (account_name, contact_num, account_type, account_number) differs from
        // insertion order; this changes nothing, because a Bundle is keyed, not ordered.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Account_error_msg", error_msg);
        bundle.putString("contact_id", contact_id);
        bundle.putString("City", city);
        bundle.putString("District", district);
        bundle.putString("State", state);
        bundle.putString("taluka", taluka);
        bundle.putString("Pincode", pincode);
        bundle.putString("Account_name", account_name);
        bundle.putString("account_site", account_number);
        bundle.putString("Account_type", account_type);
        bundle.putString("Main_phone_number", contact_num);
        logEvent(context, "account_creation_failure", bundle);
    }



    public void trackAccountCreationSuccess(Context context, String user_id, String account_id, String contact_id, String city, String district, String state, String taluka, String pincode, String account_name, String contact_num, String account_type, String account_number) {
        // Same key set as the creation failure, with Account_id in place of Account_error_msg.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Account_id", account_id);
        bundle.putString("contact_id", contact_id);
        bundle.putString("City", city);
        bundle.putString("District", district);
        bundle.putString("State", state);
        bundle.putString("taluka", taluka);
        bundle.putString("Pincode", pincode);
        bundle.putString("Account_name", account_name);
        bundle.putString("account_site", account_number);
        bundle.putString("Account_type", account_type);
        bundle.putString("Main_phone_number", contact_num);
        logEvent(context, "account_creation_successfully", bundle);
    }

    public void trackAccountSearchButtonClick(Context context, String user_id, boolean isClicked, String account_name_number) {
        // The search text goes under account_search, the key shared with the account search
        // failure and success events.
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("account_search", account_name_number);
        logEvent(context, "account_search_btn_click", bundle);
    }

    public void trackAccountSearchFailure(Context context, String user_id, String error, String account_search, String account_name) {
        // The error goes under Search_account_error, a separate key from the contact search's
        // Search_count_error.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Search_account_error", error);
        bundle.putString("Account_name", account_name);
        bundle.putString("account_search", account_search);
        logEvent(context, "account_search_failure", bundle);
    }

    public void trackAccountSearchSuccess(Context context, String user_id, String account_search, String account_id, String contact_num, String contact_id, String city, String taluka, String name, String address, String state, String account_name, String district, String acc_segment) {
        // account_search links this outcome to its click event; acc_segment goes out as
        // account_segment.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("account_search", account_search);
        bundle.putString("Account_id", account_id);
        bundle.putString("contact_number", contact_num);
        bundle.putString("Contact_id", contact_id);
        bundle.putString("Name", name);
        bundle.putString("City", city);
        bundle.putString("taluka", taluka);
        bundle.putString("State", state);
        bundle.putString("addressline1", address);
        bundle.putString("Account_name", account_name);
        bundle.putString("District", district);
        bundle.putString("account_segment", acc_segment);

        // Written before logEvent runs, so this app log line appears even if logEvent then throws.
        AppLogger.INSTANCE.log("search account event log successfully");

        logEvent(context, "account_search_successfully", bundle);
    }

    // ================= REFRESH TOKEN =================
    public void trackRefreshTokenRenewed(Context context, String user_id) {
        // logEvent reads the token username again, so the user set on this event is whatever token
        // AppDatabase holds at the moment of the call.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        logEvent(context, "refresh_token_renewed", bundle);
    }

    // ================= OPPTY EVENTS =================
    public static void trackQualifyButtonClick(Context context, String user_id, boolean isClicked, String opty_id) {
        // Static click event keyed by Opty_id; its outcome follows as qualify_failure or
        // qualify_successfully.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Opty_id", opty_id);
        logEvent(context, "qualify_btn_click", bundle);
    }

    public static void trackQualifyFailure(Context context, String user_id, String error, String customer_type, String customer_category, String application, String finance_required, String financier_id, String financier_name, String exchange_vehicle, String mileage, String model_year, String pl_for_exchange, String ppl_for_exchange) {
        // The five exchange fields (exchange_vehicle, mileage, model_year, pl_for_exchange,
        // ppl_for_exchange) go out under their argument names, matching the keys of
        // trackQualifySuccess.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Qualify_error", error);
        bundle.putString("customer_type", customer_type);
        bundle.putString("customer_category", customer_category);
        bundle.putString("application", application);
        bundle.putString("finance_required", finance_required);
        bundle.putString("financier_id", financier_id);
        bundle.putString("financier_name", financier_name);
        bundle.putString("exchange_vehicle", exchange_vehicle);
        bundle.putString("mileage", mileage);
        bundle.putString("model_year", model_year);
        bundle.putString("pl_for_exchange", pl_for_exchange);
        bundle.putString("ppl_for_exchange", ppl_for_exchange);
        logEvent(context, "qualify_failure", bundle);
    }

    public static void trackQualifySuccess(Context context, String user_id, String opty_id, String customer_type, String customer_category, String application, String finance_required, String financier_id, String financier_name, String exchange_vehicle, String mileage, String model_year, String pl_for_exchange, String ppl_for_exchange, String success_msg) {
        // success_msg is the key shared by the quote, lost, follow-up and activity success events,
        // so one report can read success text across all of them.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Opty_id", opty_id);
        bundle.putString("customer_type", customer_type);
        bundle.putString("customer_category", customer_category);
        bundle.putString("application", application);
        bundle.putString("finance_required", finance_required);
        bundle.putString("financier_id", financier_id);
        bundle.putString("financier_name", financier_name);
        bundle.putString("exchange_vehicle", exchange_vehicle);
        bundle.putString("mileage", mileage);
        bundle.putString("model_year", model_year);
        bundle.putString("pl_for_exchange", pl_for_exchange);
        bundle.putString("ppl_for_exchange", ppl_for_exchange);
        bundle.putString("success_msg", success_msg);
        logEvent(context, "qualify_successfully", bundle);
    }

    public static void trackQuoteCreationButtonClick(Context context, String user_id, boolean isClicked, String opty_id) {
        // Reports the quote tap with the opportunity id; the outcome follows as
        // quote_creation_failure or quote_creation_successfully.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Opty_id", opty_id);
        logEvent(context, "quate_creation_btn_click", bundle);
    }

    public static void trackQuoteCreationFailure(Context context, String user_id, String error_msg, String opty_id, String contact_id, String pl, String ppl, String quality) {
        // Both id keys are capitalised here (Opty_id, Contact_id), the same spelling as the
        // success variant.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Create_quate_error", error_msg);
        bundle.putString("Opty_id", opty_id);
        bundle.putString("Contact_id", contact_id);
        bundle.putString("pl", pl);
        bundle.putString("ppl", ppl);
        bundle.putString("quality", quality);
        logEvent(context, "quote_creation_failure", bundle);
    }

    public static void trackQuoteCreationSuccess(Context context, String user_id, String opty_id, String contact_id, String pl, String ppl, String quality, String quate_log_msg) {
        // quate_log_msg goes out under the shared success_msg key.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Opty_id", opty_id);
        bundle.putString("Contact_id", contact_id);
        bundle.putString("pl", pl);
        bundle.putString("ppl", ppl);
        bundle.putString("quality", quality);
        bundle.putString("success_msg", quate_log_msg);
        logEvent(context, "quote_creation_successfully", bundle);
    }

    public static void trackQuoteGenerateFailure(Context context, String user_id, String error, String opty_id) {
        // Carries only the error under Fetch_quate_error and the opportunity id, with no product
        // fields, unlike the quote creation events.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Fetch_quate_error", error);
        bundle.putString("Opty_id", opty_id);
        logEvent(context, "quote_generate_quate_failure", bundle);
    }

    public void trackEnquiryLostButtonClick(Context context, String user_id, boolean isClicked, String opty_id) {
        // Instance method, while the lost failure and success events are static; it uses lowercase
        // opty_id, the same key those two use.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("opty_id", opty_id);
        logEvent(context, "enquiry_lost_btn_click", bundle);
    }

    public static void trackEnquiryLostFailure(Context context, String user_id, String error_msg, String opty_id, String contact_id, String bk_lost_brand, String bk_lost_subbrand, String bk_reason_to_lost, String bk_close_summary, String bk_description, String bk_postpone_date) {
        // The bk_ arguments map to plain keys; the sub-brand is put before the brand, which has no
        // effect because Bundle lookup is by key.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Mark_as_lost_error", error_msg);
        bundle.putString("opty_id", opty_id);
        bundle.putString("Contact_id", contact_id);
        bundle.putString("Lost_to_sub_brand", bk_lost_subbrand);
        bundle.putString("Lost_to_brand", bk_lost_brand);
        bundle.putString("reason_to_lost", bk_reason_to_lost);
        bundle.putString("Close_summary", bk_close_summary);
        bundle.putString("Description", bk_description);
        bundle.putString("postponed_date", bk_postpone_date);
        logEvent(context, "enquiry_lost_failure", bundle);
    }

    public static void trackEnquiryLostSuccess(Context context, String user_id, String opty_id, String contact_id, String lost_brand, String lost_subbrand, String re_to_lost, String close_summary, String description, String postpone_date, String lost_msg) {
        // Same keys as the lost failure, with success_msg in place of Mark_as_lost_error.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("opty_id", opty_id);
        bundle.putString("Contact_id", contact_id);
        bundle.putString("Lost_to_brand", lost_brand);
        bundle.putString("Lost_to_sub_brand", lost_subbrand);
        bundle.putString("reason_to_lost", re_to_lost);
        bundle.putString("Close_summary", close_summary);
        bundle.putString("Description", description);
        bundle.putString("postponed_date", postpone_date);
        bundle.putString("success_msg", lost_msg);
        logEvent(context, "enquiry_lost_successfully", bundle);
    }

    // ================= WAYBEO =================
    public static void trackWaybeoApiFailure(Context context, String user_id, String opty_id, Integer code, String msg) {
        // code is an Integer, so String.valueOf(Object) is chosen: 404 becomes "404", and null
        // becomes the text "null" rather than throwing.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Opty_id", opty_id);
        bundle.putString("error_msg", msg);
        bundle.putString("error_code", String.valueOf(code));
        logEvent(context, "waybeo_api_failure", bundle);
    }

    // ================= FOLLOWUP / ACTIVITY =================
    public static void trackFollowupUpdationButtonClick(Context context, String user_id, boolean isClicked, String activity_id) {
        // Keyed by activity_id rather than an opportunity id, since the tap concerns an existing
        // follow-up.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("activity_id", activity_id);
        logEvent(context, "followup_updation_btn_click", bundle);
    }

    public static void trackFollowupUpdateFailure(Context context, String user_id, String error_msg, String opty_id, String activity_id, String activity_type, String comment, String activity_status, String activity_mode, String quality, String next_planned_date, String purchased_by) {
        // Logs activity_update_failure, the same event name as trackActivityUpdateFailed and
        // trackActivityUpdateFailedWithMode; only this variant sends comment, activty_mode,
        // quality and purchased_by, so consumers must handle parameters that are absent on the
        // other two.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("error", error_msg);
        bundle.putString("activity_id", activity_id);
        bundle.putString("Opty_id", opty_id);
        bundle.putString("activity_type", activity_type);
        bundle.putString("comment", comment);
        bundle.putString("activity_status", activity_status);
        bundle.putString("activty_mode", activity_mode);
        bundle.putString("quality", quality);
        bundle.putString("next_planned_date", next_planned_date);
        bundle.putString("purchased_by", purchased_by);
        logEvent(context, "activity_update_failure", bundle);
    }

    public static void trackFollowupUpdateSuccess(Context context, String user_id, String opty_id, String activity_id, String activity_type, String comment, String activity_status, String activity_mode, String quality, String next_planned_date, String success_msg, String purchased_by) {
        // Shares activity_update_successfully with the two other activity success methods;
        // success_msg comes before purchased_by in the argument list.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Opty_id", opty_id);
        bundle.putString("activity_id", activity_id);
        bundle.putString("activity_type", activity_type);
        bundle.putString("comment", comment);
        bundle.putString("activity_status", activity_status);
        bundle.putString("activty_mode", activity_mode);
        bundle.putString("quality", quality);
        bundle.putString("next_planned_date", next_planned_date);
        bundle.putString("success_msg", success_msg);
        bundle.putString("purchased_by", purchased_by);
        logEvent(context, "activity_update_successfully", bundle);
    }

    public static void trackActivityUpdateFailed(Context context, String user_id, String error_msg, String opty_id, String activity_id, String activity_type, String activity_status, String next_planned_date, String contact_id) {
        // Takes opty_id before activity_id, while the WithMode variant takes them the other way
        // round; mixing them up puts the ids under the wrong keys.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("error", error_msg);
        bundle.putString("Opty_id", opty_id);
        bundle.putString("activity_id", activity_id);
        bundle.putString("activity_type", activity_type);
        bundle.putString("activity_status", activity_status);
        bundle.putString("next_planned_date", next_planned_date);
        bundle.putString("Contact_id", contact_id);
        logEvent(context, "activity_update_failure", bundle);
    }

    public static void trackActivityUpdateSuccess(Context context, String user_id, String opty_id, String activity_id, String activity_type, String activity_status, String next_planned_date, String contact_id, String activityUpdate_msg) {
        // Adds Contact_id, which the follow-up success variant does not send, under the shared
        // activity_update_successfully name.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Opty_id", opty_id);
        bundle.putString("activity_id", activity_id);
        bundle.putString("activity_type", activity_type);
        bundle.putString("activity_status", activity_status);
        bundle.putString("next_planned_date", next_planned_date);
        bundle.putString("Contact_id", contact_id);
        bundle.putString("success_msg", activityUpdate_msg);
        logEvent(context, "activity_update_successfully", bundle);

    }

    public static void trackTestDriveCreationClick(Context context, String user_id, String opty_id, boolean isclick) {
        // Unlike the other click methods, the opportunity id comes before the boolean here, so
        // argument order differs from the qualify and quote clicks.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Opty_id", opty_id);
        logEvent(context, "testdrive_creation_click", bundle);
    }

    public static void trackTestDriveUpdationButtonClick(Context context, String user_id, boolean isclick, String activity_id) {
        // Keyed by activity_id, matching the follow-up updation click, since it concerns an
        // existing test-drive activity.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("activity_id", activity_id);
        logEvent(context, "testdrive_updation_btn_click", bundle);
    }

    public static void trackActivityUpdateFailedWithMode(Context context, String user_id, String error, String activity_id, String opty_id, String activity_type, String comments, String activity_status, String next_planned_date, String mode) {
        // Argument order puts activity_id before opty_id and next_planned_date before mode; the
        // error goes under error and the text under comments, not comment.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("activity_id", activity_id);
        bundle.putString("error", error);
        bundle.putString("Opty_id", opty_id);
        bundle.putString("activity_type", activity_type);
        bundle.putString("comments", comments);
        bundle.putString("activity_status", activity_status);
        bundle.putString("mode", mode);
        bundle.putString("next_planned_date", next_planned_date);
        logEvent(context, "activity_update_failure", bundle);
    }

    public static void trackActivityUpdateSuccessWithMode(Context context, String user_id, String opty_id, String activity_id, String activity_type, String comments, String activity_status, String mode, String next_planned_date, String activityUpdate_msg) {
        // Argument order is mode then next_planned_date, the reverse of the WithMode failure, so
        // callers that reuse an argument list for both must swap those two.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Opty_id", opty_id);
        bundle.putString("activity_id", activity_id);
        bundle.putString("activity_type", activity_type);
        bundle.putString("comments", comments);
        bundle.putString("activity_status", activity_status);
        bundle.putString("mode", mode);
        bundle.putString("next_planned_date", next_planned_date);
        bundle.putString("success_msg", activityUpdate_msg);
        logEvent(context, "activity_update_successfully", bundle);
    }

    // ================= CALL EVENTS =================
    public static void trackCallFromEnquiryList(Context context, String user_id, String opty_id) {
        // Static call event with only the opportunity id; the activity list variants also send
        // activity_id and activity_type.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Opty_id", opty_id);
        logEvent(context, "call_from_enquiry_list", bundle);
    }

    public void trackCallFromTodayActivityList(Context context, String user_id, String opty_id, String activity_id, String activity_type) {
        // Instance method that logs a call started from today's activities, carrying the activity
        // id and type along with the opportunity.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Opty_id", opty_id);
        bundle.putString("activity_id", activity_id);
        bundle.putString("activity_type", activity_type);
        logEvent(context, "call_from_today_activity_list", bundle);
    }

    public void trackCallFromMissedActivityList(Context context, String user_id, String opty_id, String activity_id, String activity_type) {
        // Same parameters as the today list event; only the event name tells the two lists apart.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        bundle.putString("Opty_id", opty_id);
        bundle.putString("activity_id", activity_id);
        bundle.putString("activity_type", activity_type);
        logEvent(context, "call_from_missed_activity_list", bundle);
    }

    public static void trackMissedActivityBlockClick(Context context, String user_id) {
        // Static view-style event with User_id only, unlike the missed-list call event, which
        // carries activity details.
        Bundle bundle = new Bundle();
        bundle.putString("User_id",  user_id);
        logEvent(context, "missed_activity_block_click", bundle);
    }





}
