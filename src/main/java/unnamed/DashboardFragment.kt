/*
 * Shows a dashboard of booking, retail and GF targets, activity counts, missed follow-ups and live
 * green and yellow form counts, and routes taps on its tiles to detail screens. Loading is
 * chained: onViewCreated and pull-to-refresh fetch the booking card, and its result, through
 * onBookingLoaded or onBookingError, starts fetchAllCounts, which fires seven more presenter
 * requests. Each request reports back through its own DashboardView callback, which hides that
 * tile's spinner, fills or dashes its text and stops the refresh indicator. A booking success also
 * runs a version check that can raise an update dialog or a one-time message dialog. Every
 * navigation handler first re-reads the registration status and shows a check-in dialog instead
 * when it is "reg_not_done".
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.AppVersion.ApiVersionResponseApi
import com.peldera.pvleadmanagement.data.api.AppVersion.AppVersionRequest
import com.peldera.pvleadmanagement.data.api.dashboard.AlertActivitiesCountResponse
import com.peldera.pvleadmanagement.data.api.dashboard.DashboardBookingResponse
import com.peldera.pvleadmanagement.data.api.dashboard.LiveGreenResponse
import com.peldera.pvleadmanagement.data.api.dashboard.LiveYellowResponse
import com.peldera.pvleadmanagement.data.api.gf_count.GFCountResponse
import com.peldera.pvleadmanagement.data.api.missed_api.MissedApiResponse
import com.peldera.pvleadmanagement.data.api.retail_response.RetailResponse
import com.peldera.pvleadmanagement.data.api.todays_api.TodayApiResponse
import com.peldera.pvleadmanagement.ui.activities.ActivitiesActivity
import com.peldera.pvleadmanagement.ui.booking.ui.BookingFragment
import com.peldera.pvleadmanagement.ui.checkinregistration.CheckinRegistrationActivity
import com.peldera.pvleadmanagement.ui.live_green_form.LiveGreenFormActivity
import com.peldera.pvleadmanagement.ui.opportunity.ManageOpportunityActivity
import com.peldera.pvleadmanagement.ui.redd.RecEddActivity

/**
 * A simple [Fragment] subclass.
 * Activities that contain this fragment must implement the
 * [DashboardFragment.OnFragmentInteractionListener] interface
 * to handle interaction events.
 * Use the [DashboardFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DashboardFragment : BaseFragment<BaseDataBinding2, DashboardViewModel>(),
    DashboardView,
    SwipeRefreshLayout.OnRefreshListener {



    /**
     * Filled in onCreate from the arguments Bundle that newInstance writes under the keys "param1"
     * and "param2"; they stay null when the fragment was created without those arguments.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onAttach to the host context, which must implement OnFragmentInteractionListener or
     * onAttach throws; cleared again in onDetach.
     */
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Computed once in onCreate by isTabletScreen and later sent with the live yellow request; it
     * is null only before onCreate runs.
     */
    private var isTabletLayout:Boolean?=null
    /**
     * Holds the one message dialog built by showAlertDialog, so a second request while it is still
     * showing returns early instead of stacking a copy; unlike updateDialog it belongs to this
     * instance.
     */
    private var messageDialog: AlertDialog? = null
    /**
     * Single presenter for this fragment: attached as the view in onCreate, handed to the layout
     * binding by createBindingData, asked for every fetch, and told to cancel its requests in
     * onDetach.
     */
    private var presenter:DashboardViewModel =DashboardViewModel()

     /**
      * Overwritten from AppDatabase at the start of every navigation handler, so each tap is
      * judged on the status as stored at that moment, for example right after the user finishes
      * check-in registration.
      */
     private var userStatus:String=""

   /**
    * Blocked users ("reg_not_done") get the registration dialog; everyone else opens the booking
    * screen. The same BookingFragment target serves the YF, retail and GF tiles, and only the
    * "title" extra tells them apart.
    */
   fun openYfBooking(view: View){

       userStatus=AppDatabase.getInstance().getRegStatus()

       if(userStatus=="reg_not_done")
       {
           showRegistrationDisabledDialog()
       }else{

           // The fragment's own startActivity needs the fragment to be attached; this handler only
           // runs from a click on the fragment's view.
           startActivity(Intent(activity, BookingFragment::class.java).putExtra("title",getString(R.string.yf_mtd)))

       }


     }

     /**
      * Same registration gate as openYfBooking; it opens the same booking screen with the retail
      * title.
      */
     fun openRetailBooking(view: View) {

         userStatus=AppDatabase.getInstance().getRegStatus()

         if(userStatus=="reg_not_done")
         {
             showRegistrationDisabledDialog()
         }else{
             startActivity(Intent(activity, BookingFragment::class.java).putExtra("title",getString(R.string.retail_mtd)))

         }


     }

     fun openGfBooking(view: View) {

         userStatus=AppDatabase.getInstance().getRegStatus()

         if(userStatus=="reg_not_done")
         {
             showRegistrationDisabledDialog()
         }else{

             // Launches through the host activity inside activity?.let, so when the fragment has
             // no activity the tap does nothing instead of reaching the fragment's startActivity.
             activity?.let {
                 it.startActivity(Intent(it, BookingFragment::class.java).putExtra("title",getString(R.string.booking_gf)))

             }


         }





    }


    /**
     * Opens ActivitiesActivity with no extras, unlike onMissedFollowUpClick, which passes a "url"
     * extra to the same screen.
     */
    fun openActivities(view: View) {

        userStatus=AppDatabase.getInstance().getRegStatus()

        if(userStatus=="reg_not_done")
        {
            showRegistrationDisabledDialog()

        }else{
            startActivity(Intent(activity, ActivitiesActivity::class.java))

        }




    }

    /**
     * Each of the four activity-count tiles opens ManageOpportunityActivity through
     * openActivitiesScreen, differing only in the "screen" key, here the one for today's pending
     * activities.
     */
    fun openTodaysPendingActivities(view: View) {

        userStatus=AppDatabase.getInstance().getRegStatus()

        if(userStatus=="reg_not_done")
        {
            showRegistrationDisabledDialog()

        }else{
            openActivitiesScreen("todays_pending_activities")

        }



    }

    /**
     * Same gate; the screen key selects the list behind the total-alert count tile.
     */
    fun openTotalAlertActivities(view: View) {

        userStatus=AppDatabase.getInstance().getRegStatus()

        if(userStatus=="reg_not_done")
        {
            showRegistrationDisabledDialog()

        }else{
            openActivitiesScreen("total_alert_activity_created")

        }


    }

    /**
     * Same gate; the screen key selects the list behind the total-pending count tile.
     */
    fun openTotalPendingActivities(view: View) {

        userStatus=AppDatabase.getInstance().getRegStatus()

        if(userStatus=="reg_not_done")
        {
            showRegistrationDisabledDialog()

        }else{
            openActivitiesScreen("total_pending_activities")

        }



    }

    /**
     * Same gate; the screen key selects the list behind the month-to-date created count tile.
     */
    fun openMtdActivities(view: View) {

        userStatus=AppDatabase.getInstance().getRegStatus()

        if(userStatus=="reg_not_done")
        {
            showRegistrationDisabledDialog()

        }else{
            openActivitiesScreen("mtd_activities_created")

        }


    }

    /**
     * Same gate; opens RecEddActivity with its own title extra.
     */
    fun openRecEdd(view: View) {

        userStatus=AppDatabase.getInstance().getRegStatus()

        if(userStatus=="reg_not_done")
        {
            showRegistrationDisabledDialog()

        }else{
            startActivity(Intent(activity, RecEddActivity::class.java).putExtra("title",getString(R.string.rec_edd)))

        }


    }

    override fun getBindingVariable()=32

    /**
     * Gives the binding the very presenter that receives the fetch calls, so the layout and the
     * callbacks share one object.
     */
    override fun createBindingData()=presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching before any fetch matters: fetches start in onViewCreated, which runs after
        // onCreate, so every result already has a view to report to.
        presenter.attachView(this)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }

        // Done here because resources are reachable once the fragment is attached, which precedes
        // onCreate.
        isTabletLayout = isTabletScreen()

        AppLogger.debug("ON LOGIN SUCCESS $isTabletLayout")
    }

    override fun getLayoutId() = R.layout.fragment_dashboard

    /**
     * Starts the load chain and wires the tiles. Each listener passes the root view given to
     * onViewCreated, not the clicked child; the handlers never read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Only the booking card is fetched here; every other tile waits for the booking result to
        // call fetchAllCounts.
        refreshBookingCard()

        // This fragment is the refresh listener, so a pull goes to onRefresh.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.setOnRefreshListener(this)

        requireView().findViewById<ConstraintLayout>(R.id.yfBookingLayout).setOnClickListener {

            openYfBooking(view)
        }
        requireView().findViewById<ConstraintLayout>(R.id.retailBookingLayout).setOnClickListener {

            openRetailBooking(view)
        }
        requireView().findViewById<ConstraintLayout>(R.id.gfBookingLayout).setOnClickListener {
            openGfBooking(view)
        }
        requireView().findViewById<CardView>(R.id.activitiesCard).setOnClickListener {
            openActivities(view)
        }
        requireView().findViewById<LinearLayout>(R.id.todaysPendingLayout).setOnClickListener {
            openTodaysPendingActivities(view)
        }
        requireView().findViewById<LinearLayout>(R.id.totalAlertLayout).setOnClickListener {
            openTotalAlertActivities(view)
        }
        requireView().findViewById<LinearLayout>(R.id.totalPendingLayout).setOnClickListener {
            openTotalPendingActivities(view)
        }
        requireView().findViewById<LinearLayout>(R.id.mtdActivitiesLayout).setOnClickListener {
            openMtdActivities(view)
        }
        requireView().findViewById<CardView>(R.id.recEddCard).setOnClickListener {
            openRecEdd(view)
        }




    }



    /*Todays api starts here */

    private fun fetchTodays() {
        // Shared pattern of every fetch method: nothing happens while detached; offline hides this
        // tile's spinner and toasts the network message; online shows the spinner and asks the
        // presenter, whose answer arrives in onTodayApiSuccess or onTodayError.
        activity?.also { hostActivity ->

            if (NetworkUtils.isNetworkAvailable(hostActivity)) {

                view?.findViewById<ProgressBar>(R.id.progress_todays)?.visibility = View.VISIBLE
                presenter.fetchTodaysApi()
            } else {
                view?.findViewById<ProgressBar>(R.id.progress_todays)?.visibility = View.GONE
                AppUtils.instance.showToast(
                    hostActivity,
                    getString(R.string.action_check_network)
                )
            }
        }
    }


    /*Handle todays success response*/
    override fun onTodayApiSuccess(response: TodayApiResponse) {


        // Every result callback clears the refresh indicator, so after a pull it stops at
        // whichever response comes back first.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing=false

       activity?.let {
       AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_todays),false)

       }


        // Both values fill the two slots of the todays_activity_dashboard format string in order,
        // actual first.
        val actual = response.today_activities_count_actual
        val target = response.today_activities_count_target



        view?.findViewById<TextView>(R.id.tvTodaysActivity)?.let {
               it.text  = String.format(getString(R.string.todays_activity_dashboard),
                   actual,
                   target)
           }
           // Example: actual 7 and target 10 give max 10 and progress 7, a bar 70% full.
           // ProgressBar clamps progress to max, so 12 of 10 shows as full, and a target of 0
           // leaves the bar empty.
           view?.findViewById<ProgressBar>(R.id.todaysActivityProgress)?.max = target.toInt()
           view?.findViewById<ProgressBar>(R.id.todaysActivityProgress)?.progress = actual.toInt()


    }




    /*Handle todays error response*/
    override fun onTodayError(error:String) {
        // Every UI change here is skipped while the fragment has no activity.
        activity?.let {

            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing=false


            AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_todays),false)
            // An error whose text exactly equals refresh_token_expire_msg is not toasted; any
            // other text is shown to the user as is.
            if(error!=resources.getString(R.string.refresh_token_expire_msg))
            {
                AppUtils.instance.showToast(activity, error)
            }
            // Dashes replace both numbers, and the bar is reset to max 0 and progress 0 so no
            // stale value remains from an earlier success.
            requireView().findViewById<TextView>(R.id.tvTodaysActivity).text  = String.format(getString(R.string.todays_activity_dashboard),
                "-",
                "-")

            view?.findViewById<ProgressBar>(R.id.todaysActivityProgress)?.max = 0
            view?.findViewById<ProgressBar>(R.id.todaysActivityProgress)?.progress = 0

        }



    }


    /**
     * Public entry to the load chain, used by onViewCreated, onRefresh and a token-expiry booking
     * error.
     */
    fun refreshBookingCard(){

        fetchBooking()

    }

    /**
     * Same pattern as fetchTodays, driving the booking spinner; the answer comes back through
     * onBookingLoaded or onBookingError.
     */
    private fun fetchBooking() {
        activity?.also { hostActivity ->

            if (NetworkUtils.isNetworkAvailable(hostActivity)) {
                view?.findViewById<ProgressBar>(R.id.progress_booking)?.visibility = View.VISIBLE
                presenter.fetchDashboardBookings()
            } else {
                view?.findViewById<ProgressBar>(R.id.progress_booking)?.visibility = View.GONE
                AppUtils.instance.showToast(
                    hostActivity,
                    getString(R.string.action_check_network)
                )
            }
        }
    }



    /**
     * Turns the indicator on by hand, then reloads only the booking card; the other tiles refresh
     * when that result triggers fetchAllCounts.
     */
    override fun onRefresh() {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing=true
        refreshBookingCard()
    }

    override fun onBookingLoaded(response: DashboardBookingResponse) {


        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing=false

        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing=false


        activity?.let {


            AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_booking),false)

        }

            // Example: actual "5" and target "20" show "5" beside "/20", and the bar gets max 20
            // and progress 5, a quarter full.
            view?.findViewById<TextView>(R.id.tvBookingYfActual)?.text = response.booking_yf_count_actual
            view?.findViewById<TextView>(R.id.tvBookingYfTarget)?.text = "/${response.booking_yf_count_target}"
            view?.findViewById<ProgressBar>(R.id.bookingProgress)?.max = response.booking_yf_count_target.toInt()
            view?.findViewById<ProgressBar>(R.id.bookingProgress)?.progress = response.booking_yf_count_actual.toInt()

        // Booking success is what triggers loading of all other tiles.
        fetchAllCounts()
        /* skip the version check while the update dialog is showing */
        if(updateDialog?.isShowing!=true)

        // The unbraced if guards only this call. updateDialog lives in the companion, so a dialog
        // opened by an earlier DashboardFragment also suppresses the check.
        requestAppVersion()



    }

    /**
     * Non-token errors still load the other tiles and toast the text; a token-expiry error retries
     * the booking card, and the other tiles wait for that retry's result.
     */
    override fun onBookingError(error:String) {
        activity?.let {

            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing=false
            AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_booking),false)
            AppLogger.error("handleErrorBooking : ${error}")

            if(error!=resources.getString(R.string.refresh_token_expire_msg))
            {
                fetchAllCounts()
                AppUtils.instance.showToast(activity,error)


            }else{
                refreshBookingCard()
            }

        }
    }

 /**
  * Hides the four spinners that fetchActivitiesCounts showed, then writes the four counts; each
  * tile's click handler opens the matching list screen.
  */
 override fun onActivitiesCountLoaded(response: AlertActivitiesCountResponse) {


     view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing=false

     activity?.let {


         AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_todays_pending),false)
         AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_total_alert),false)
         AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_mtd_created),false)
         AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_total_pending),false)

     }

        AppLogger.debug("Live response $response")

     // Values are placed straight into the text views with no formatting or default.
     view?.findViewById<TextView>(R.id.tvTodaysPending)?.text = response.todays_pending_activities_count
     view?.findViewById<TextView>(R.id.tvTotalPending)?.text = response.total_pending_activities_count
     view?.findViewById<TextView>(R.id.tvMtdCreated)?.text = response.mtd_activities_created_count
     view?.findViewById<TextView>(R.id.tvTotalAlert)?.text = response.total_alert_activity_created_count


    }

 /**
  * Hides the same four spinners and toasts non-token errors; the four count texts keep whatever
  * they showed before.
  */
 override fun onActivitiesError(error:String) {
    activity?.let {


        AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_todays_pending),false)
        AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_total_alert),false)
        AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_mtd_created),false)
        AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_total_pending),false)

        if(error!=resources.getString(R.string.refresh_token_expire_msg))
        {
            AppUtils.instance.showToast(activity,error)

        }
    }
 }


    /**
     * Receives an error message: toasts it unless it is the token-expiry text, then stops the
     * refresh indicator.
     */
    override fun openMissedFollowUp(string: String) {
        if(string!=resources.getString(R.string.refresh_token_expire_msg))
        {
            AppUtils.instance.showToast(activity, string)
        }
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing=false
    }

    /**
     * Same fetch pattern for the missed follow-up count; the answer arrives in onMissedLoaded or
     * onMissedError.
     */
    private fun fetchMissed() {

        activity?.also { hostActivity ->

            if (NetworkUtils.isNetworkAvailable(hostActivity)) {

                view?.findViewById<ProgressBar>(R.id.progress_missed)?.visibility = View.VISIBLE
                presenter.fetchMissedApi()
            } else {

                view?.findViewById<ProgressBar>(R.id.progress_missed)?.visibility = View.GONE
                AppUtils.instance.showToast(
                    hostActivity,
                    getString(R.string.action_check_network)
                )
            }
        }
    }


    /**
     * Gated like the other taps. Tracking runs only while an activity is present and sends the
     * employee login as a string; with no employee record, Kotlin's toString on null sends "null".
     * The screen launch runs outside that block.
     */
    override fun onMissedFollowUpClick() {

        userStatus=AppDatabase.getInstance().getRegStatus()

        if(userStatus=="reg_not_done")
        {
            showRegistrationDisabledDialog()
        }else {

            activity?.also {

                val user = AppDatabase.getInstance().getEmployeeData()

                AnalyticsTracker.trackMissedActivityBlockClick(it,user?.user_login_s.toString())

            }


            // ActivitiesActivity is opened with "url" set to "Missed_Follow_up", which
            // openActivities does not pass.
            startActivity(
                Intent(
                    activity,
                    ActivitiesActivity::class.java
                ).putExtra("url", "Missed_Follow_up")
            )

        }

    }


    /**
     * Writes the missed count text directly from the response after hiding its spinner.
     */
    override fun onMissedLoaded(response:MissedApiResponse) {

        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing=false


        activity?.let {


            AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_missed),false)

        }

        AppLogger.debug("Missed response $response")

        view?.findViewById<TextView>(R.id.tvMissedCount)?.text = response.missed_followup_count

    }


    /**
     * Besides hiding the spinner and toasting non-token errors, it shows "-" so an earlier count
     * does not linger.
     */
    override fun onMissedError(error:String) {
        activity?.let {


            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing=false
            AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_missed),false)


            if(error!=resources.getString(R.string.refresh_token_expire_msg))
            {
                AppUtils.instance.showToast(activity, error)

            }

            view?.findViewById<TextView>(R.id.tvMissedCount)?.text = "-"

        }
    }



    /**
     * Gated like the other taps; opens LiveGreenFormActivity with the live green title.
     */
    override fun openLiveGreenForm() {


        userStatus=AppDatabase.getInstance().getRegStatus()

        if(userStatus=="reg_not_done")
        {
            showRegistrationDisabledDialog()
        }else{
            activity?.also {
                it.startActivity(Intent(activity, LiveGreenFormActivity::class.java).putExtra("title",getString(R.string.live_green_form)))
            }
        }

    }

    /**
     * Opens the same LiveGreenFormActivity as openLiveGreenForm; only the title extra differs.
     */
    override fun openLiveYellowForm() {
        userStatus=AppDatabase.getInstance().getRegStatus()

        if(userStatus=="reg_not_done")
        {
            showRegistrationDisabledDialog()
        }else{
            activity?.also {
                it.startActivity(Intent(activity, LiveGreenFormActivity::class.java).putExtra("title",getString(R.string.live_yellow_form)))
            }
        }
    }


    /**
     * Called after each booking success unless an update dialog is already showing; the response
     * arrives in onVersionResponse.
     */
    private fun requestAppVersion() {
        activity?.also { hostActivity ->

            if (NetworkUtils.isNetworkAvailable(hostActivity)) {


                // Every field is a literal: the application id, the platform name and two version
                // values; nothing is read from the installed package.
                val requestBody = AppVersionRequest("com.peldera.pvleadmanagement", "android", "115", "1.1.0")

                presenter.fetchAppVersion(requestBody)
            } else {

                AppUtils.instance.showToast(
                    hostActivity,
                    getString(R.string.action_check_network)
                )
            }
        }




    }

    /**
     * Reads only the first element of data, so it expects data to be non-null and to hold at least
     * one entry.
     */
    override fun onVersionResponse(response: ApiVersionResponseApi) {

        // Compared numerically with the same literal sent in the request. Example: a
        // latest_ver_code of "116" takes the update branch; "115" or lower takes the message
        // branch.
        if(response.data!![0].latest_ver_code.toInt()> 115){
            // A newer version alone is not enough: the dialog appears only if the force or the
            // recommended flag is set; otherwise it only logs.
            if (response.data!![0].is_force_update || response.data!![0].is_recommended_update) {
                showUpdateIfAttached(response)
            } else {
                AppLogger.debug("nothing to do")
            }
        }else{
            // With app_info_attrib_1 set, a message is shown whenever its key differs from the
            // "ghost_key" saved when the user last tapped OK. Example: saved key "a" and response
            // key "b" show the message; after OK, "b" is saved and no longer appears.
            if (response.data!![0].app_info_attrib_1) {

                activity?.also {

                    val gKey = AppPrefs(it).getString("ghost_key")

                    if(gKey!=response.data!![0].app_info_extra_info?.message_key){
                        showAlertDialog(
                            response.data!![0].app_info_extra_info?.message_key,
                           response.data!![0].app_info_extra_info?.message_value,
                        )}
                }

            }
        }
    }




    /**
     * Same fetch pattern for the GF count; the answer arrives in onGfCountLoaded or onGfError.
     */
    private fun fetchGfCount() {
        activity?.also { hostActivity ->

            if (NetworkUtils.isNetworkAvailable(hostActivity)) {

                view?.findViewById<ProgressBar>(R.id.progress_gf)?.visibility = View.VISIBLE
                presenter.fetchGfCount()
            } else {
                view?.findViewById<ProgressBar>(R.id.progress_gf)?.visibility = View.GONE
                AppUtils.instance.showToast(
                    hostActivity,
                    getString(R.string.action_check_network)
                )
            }
        }
    }


    /*Handle gf count error response*/
    override fun onGfError(error:String) {
        // Dashes in both slots keep the "/target" layout as "-" and "/-".
        activity?.let {

            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing=false
            AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_gf),false)
            if(error!=resources.getString(R.string.refresh_token_expire_msg))
            {
                AppUtils.instance.showToast(activity, error)

            }

            view?.findViewById<TextView>(R.id.tvGfActual)?.text = "-"
            view?.findViewById<TextView>(R.id.tvGfTarget)?.text = "/-"
        }
    }

    /*Handle gf count successful response */
    override fun onGfCountLoaded(response: GFCountResponse) {


        // Fills the GF tile the same way as the booking card, with max set to the target and
        // progress to the actual.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing=false



        activity?.let {


            AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_gf),false)

        }

        // Logs the whole response serialized to JSON with Gson.
        AppLogger.debug("gf response ${Gson().toJson(response)}")

        // Example: actual "3" and target "12" show "3" and "/12", and the bar is a quarter full.
        view?.findViewById<TextView>(R.id.tvGfActual)?.text = response.booking_gf_count_actual
        view?.findViewById<TextView>(R.id.tvGfTarget)?.text = "/${response.booking_gf_count_target}"
        view?.findViewById<ProgressBar>(R.id.gfProgress)?.max = response.booking_gf_count_target.toInt()
        view?.findViewById<ProgressBar>(R.id.gfProgress)?.progress = response.booking_gf_count_actual.toInt()


    }




    /*FETCH ALERT ACTIVITIES COUNTS STARTS HERE*/

    private fun fetchActivitiesCounts() {
        // Unlike the single-spinner fetches, this one animates four spinners through AppUtils and
        // reaches them with requireView, so it needs the fragment's view to exist.
        activity?.also { hostActivity ->

            if (NetworkUtils.isNetworkAvailable(hostActivity)) {

                AppUtils.instance.animateVisibility(hostActivity, requireView().findViewById(R.id.progress_todays_pending),true)
                AppUtils.instance.animateVisibility(hostActivity, requireView().findViewById(R.id.progress_total_alert),true)
                AppUtils.instance.animateVisibility(hostActivity, requireView().findViewById(R.id.progress_mtd_created),true)
                AppUtils.instance.animateVisibility(hostActivity, requireView().findViewById(R.id.progress_total_pending),true)
                // One request feeds all four count tiles; its answer arrives in
                // onActivitiesCountLoaded or onActivitiesError.
                presenter.fetchAlertActivitiesCount()
            } else {
                AppUtils.instance.animateVisibility(hostActivity, requireView().findViewById(R.id.progress_todays_pending),false)
                AppUtils.instance.animateVisibility(hostActivity, requireView().findViewById(R.id.progress_total_alert),false)
                AppUtils.instance.animateVisibility(hostActivity, requireView().findViewById(R.id.progress_mtd_created),false)
                AppUtils.instance.animateVisibility(hostActivity, requireView().findViewById(R.id.progress_total_pending),false)
                AppUtils.instance.showToast(
                    hostActivity,
                    getString(R.string.action_check_network)
                )
            }
        }
    }




    /*Fetch live green starts from here */
     private fun fetchLiveGreen() {
        // Same fetch pattern for the live green count; the answer arrives in onLiveGreenLoaded or
        // onLiveGreenError.
        activity?.also { hostActivity ->

            if (NetworkUtils.isNetworkAvailable(hostActivity)) {


                view?.findViewById<ProgressBar>(R.id.progress_livegreen)?.visibility = View.VISIBLE
                presenter.fetchLiveGreen()
            } else {
                view?.findViewById<ProgressBar>(R.id.progress_livegreen)?.visibility = View.GONE
                AppUtils.instance.showToast(
                    hostActivity,
                    getString(R.string.action_check_network)
                )
            }
        }
    }


    /*Handle live green successful response */
    override fun onLiveGreenLoaded(response: LiveGreenResponse) {

        // Writes the live green count after hiding its spinner.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing=false


        activity?.let {


            AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_livegreen),false)

        }


        AppLogger.debug("Live response $response")

        view?.findViewById<TextView>(R.id.tvLiveGreenCount)?.text = response.live_green_form_count



    }


    /*Handle live green error response*/
    override fun onLiveGreenError(error:String) {
        // Hides the spinner, toasts non-token errors and shows "-" in place of the count.
        activity?.let {

            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing=false


            AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_livegreen),false)
            if(error!=resources.getString(R.string.refresh_token_expire_msg))
            {
                AppUtils.instance.showToast(activity, error)

            }

            view?.findViewById<TextView>(R.id.tvLiveGreenCount)?.text = "-"

        }
    }


    /*Fetch live yellow starts from here */
    private fun fetchLiveYellow() {
        // Unlike the other fetches, this one sends request context: the stored token, device
        // manufacturer and model, the tablet flag from onCreate and the application id.
        activity?.also { hostActivity ->

            if (NetworkUtils.isNetworkAvailable(hostActivity)) {


                view?.findViewById<ProgressBar>(R.id.progress_liveyellow)?.visibility = View.VISIBLE
                presenter.fetchLiveYellow(
                    AppConfig.instance.getToken(hostActivity),
                    Build.MANUFACTURER,
                    Build.MODEL,
                    isTabletLayout,
                    "com.peldera.pvleadmanagement"
                )
            } else {
                view?.findViewById<ProgressBar>(R.id.progress_liveyellow)?.visibility = View.GONE
                AppUtils.instance.showToast(
                    hostActivity,
                    getString(R.string.action_check_network)
                )
            }
        }
    }


    /*Handle live yellow successful response */
    override fun onLiveYellowLoaded(response: LiveYellowResponse) {


        // Writes the live yellow count after hiding its spinner.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing=false


        activity?.let {


            AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_liveyellow),false)

        }


        AppLogger.debug("yellow response $response")

        view?.findViewById<TextView>(R.id.tvLiveYellowCount)?.text = response.live_yellow_form_count



    }


    /*Handle live yellow error response*/
    override fun onLiveYellowError(error:String) {
        // Hides the spinner, toasts non-token errors and shows "-" in place of the count.
        activity?.let {


            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing=false


            AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_liveyellow),false)
            if(error!=resources.getString(R.string.refresh_token_expire_msg))
            {
                AppUtils.instance.showToast(activity, error)

            }


            view?.findViewById<TextView>(R.id.tvLiveYellowCount)?.text = "-"

        }
    }




    /**
     * Same fetch pattern for the retail count; the answer arrives in onRetailLoaded or
     * onRetailError.
     */
    private fun fetchRetail() {
        activity?.also { hostActivity ->

            if (NetworkUtils.isNetworkAvailable(hostActivity)) {

                view?.findViewById<ProgressBar>(R.id.progress_retail)?.visibility = View.VISIBLE
                presenter.fetchRetail()
            } else {
                view?.findViewById<ProgressBar>(R.id.progress_retail)?.visibility = View.GONE
                AppUtils.instance.showToast(
                    hostActivity,
                    getString(R.string.action_check_network)
                )
            }
        }
    }


    /*Handle retail error response*/
    override fun onRetailError(error:String) {
        // Shows "-" and "/-" so the retail tile keeps its "/target" layout.
        activity?.let {


            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing=false

            AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_retail),false)
            if(error!=resources.getString(R.string.refresh_token_expire_msg))
            {
                AppUtils.instance.showToast(activity, error)

            }
            view?.findViewById<TextView>(R.id.tvRetailActual)?.text = "-"
            view?.findViewById<TextView>(R.id.tvRetailTarget)?.text = "/-"
        }
    }

    /*Handle retail successful response */
    override fun onRetailLoaded(response: RetailResponse) {

        // Fills the retail tile the same way as the booking card.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing=false



        activity?.let {


            AppUtils.instance.animateVisibility(it, requireView().findViewById(R.id.progress_retail),false)

        }



        AppLogger.debug("retail response $response")

        // Example: actual "8" and target "10" show "8" and "/10", and the bar is 80% full.
        view?.findViewById<TextView>(R.id.tvRetailActual)?.text = response.retail_count_actual
        view?.findViewById<TextView>(R.id.tvRetailTarget)?.text = "/${response.retail_count_target}"
        view?.findViewById<ProgressBar>(R.id.retailProgress)?.max = response.retail_count_target.toInt()
        view?.findViewById<ProgressBar>(R.id.retailProgress)?.progress = response.retail_count_actual.toInt()



    }





    /*Fetch all counts starts and end here*/
     private fun fetchAllCounts(){

         // Fires seven independent requests one after another without waiting for any of them;
         // each result goes to its own callback and touches only its own tile.
         fetchActivitiesCounts()
         fetchRetail()
         fetchGfCount()
         fetchMissed()

         fetchLiveGreen()
         fetchLiveYellow()
         fetchTodays()
    }



    /**
     * The host must implement OnFragmentInteractionListener; any other host makes attaching throw
     * a RuntimeException naming that context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }

    }

    /**
     * Drops the listener and asks the presenter to cancel its outstanding requests as the fragment
     * leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
        presenter.cancelRequests()
        AppLogger.debug("onDetach")

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    /**
     * Has no members; only onAttach's type check depends on it.
     */
    interface OnFragmentInteractionListener

    /**
     * newInstance is the way to supply param1 and param2.
     */
    companion object {
        // One for every dashboard: each return home makes a new DashboardFragment, and the dialog
        // that an earlier one opened is still on screen.
        private var updateDialog: AlertDialog? = null

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment DashboardFragment.
         */
        fun newInstance(param1: String, param2: String) =
            DashboardFragment().apply {
                // onCreate reads these two keys back into param1 and param2.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }


    /**
     * The dialog builder needs the activity and string resources, so nothing is shown once the
     * fragment is no longer added.
     */
    private fun showUpdateIfAttached(response:ApiVersionResponseApi) {
        if(isAdded){
            showUpdateDialog(response)
        }
    }


    /**
     * Builds a non-cancelable dialog whose buttons depend on the flags of the first data entry.
     */
    private fun showUpdateDialog(response: ApiVersionResponseApi) {

        // Every booking reload and every new dashboard can trigger another version check. Returning
        // here keeps one update dialog on screen instead of stacking copies.
        if(updateDialog?.isShowing==true){
            return
        }

        // Cancelable false means back and outside taps do nothing; only a button closes it.
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        builder.apply {
            setMessage(getString(R.string.update_app))
            setCancelable(false)
            setPositiveButton(getString(R.string.update_now)) { dialog, _ ->
                onUpdateNowClicked(response, dialog, Dialog.BUTTON_POSITIVE)
            }
            // Example: force true shows only "Update now"; force false with recommended true adds
            // "Update later"; both false never reach here, because onVersionResponse only logs.
            if (!response.data!![0].is_force_update) {
                if (response.data!![0].is_recommended_update)
                    setNegativeButton(getString(R.string.update_later)) { dialog, _ ->
                        onUpdateLaterClicked(response, dialog, Dialog.BUTTON_NEGATIVE)
                    }
            }
        }

        // Stored in the companion, so the isShowing check also sees dialogs from other
        // DashboardFragment instances.
        updateDialog = builder.show()

    }


    /**
     * After the user declines, it runs the same ghost_key message check as onVersionResponse's
     * older-version branch, this time requiring both key and value to be non-null.
     */
    private fun onUpdateLaterClicked(response: ApiVersionResponseApi, dialog: DialogInterface, which: Int) {

        if (response.data!![0].app_info_attrib_1) {
            if(response.data!![0].app_info_extra_info?.message_key!=null&&
                response.data!![0].app_info_extra_info?.message_value!=null) {
                activity?.also {

                    val gKey = AppPrefs(it).getString("ghost_key")


                    if (gKey != response.data!![0].app_info_extra_info?.message_key) {
                        showAlertDialog(
                            response.data!![0].app_info_extra_info?.message_key,
                            response.data!![0].app_info_extra_info?.message_value,
                        )

                    }

                }

            }
        }

    }

    /**
     * Opens the redirect URL with ACTION_VIEW. The dialog closes on the tap, so with a forced
     * update the next version check can show it again.
     */
    private fun onUpdateNowClicked(response: ApiVersionResponseApi, dialog: DialogInterface, which: Int) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(response.data!![0].app_redirect_url)))
    }

    /**
     * Shows a non-cancelable message whose key is saved on OK. It returns early while a message
     * dialog is already up or when key or text is null.
     */
    private fun showAlertDialog(factFileKey:String?,message:String?) {
        if(messageDialog?.isShowing==true){
            return
        }
        if(factFileKey==null||message==null){
            return
        }

        val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        builder.apply {
            setMessage(message)
            setCancelable(false)
            setPositiveButton(getString(R.string.alert_ok)) { dialog, _ ->
                onAlertOkClicked(factFileKey, dialog, Dialog.BUTTON_POSITIVE)
            }
        }

        messageDialog = builder.show()

    }

    /**
     * Saving the key under "ghost_key" is what makes onVersionResponse and onUpdateLaterClicked
     * skip the same message later.
     */
    private fun onAlertOkClicked(key:String?, dialog: DialogInterface, which: Int) {

        activity?.let{

            AppPrefs(it).putString("ghost_key", key)

        }


    }




    /* Start checkin flow*/

    private fun showRegistrationDisabledDialog() {


        // The dialog uses a custom layout without a title bar and cannot be cancelled, so the
        // proceed button is its only way out.
        val dialog = context?.let { Dialog(it, R.style.AlertDialogTheme) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.dialog_registration_status_disable)


        val proceedButton = dialog?.findViewById<View>(R.id.proceedButton) as Button
        val messageTextView = dialog.findViewById<View>(R.id.messageTextView) as TextView
        val titleTextView = dialog.findViewById<View>(R.id.titleTextView) as TextView

        // The title is a literal string, while the message comes from resources.
        titleTextView.text="Access Disabled"
        messageTextView.text=getString(R.string.access_disabled_error)

        proceedButton.setOnClickListener {

            onCheckinClicked(dialog,it)

        }

        dialog.show()
    }

    /**
     * Opens check-in registration first and then dismisses the dialog; dismiss does nothing when
     * dialog is null.
     */
    fun onCheckinClicked(dialog:Dialog?,view: View) {

        startActivity(Intent(context, CheckinRegistrationActivity::class.java))
        dialog?.dismiss()
    }

    /* end checkin flow*/


    private fun isTabletScreen() = resources.configuration.screenLayout and
            /**
             * Masks screenLayout down to its size bits; LARGE or XLARGE counts as tablet. Example:
             * a phone reporting SCREENLAYOUT_SIZE_NORMAL gives false.
             */
            Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_XLARGE ||
            resources.configuration.screenLayout and
            Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_LARGE


    private fun openActivitiesScreen(screen:String) {

        // Every count tile lands on ManageOpportunityActivity with the same title, and the
        // "screen" extra picks which list it shows.
        val intent = Intent(activity, ManageOpportunityActivity::class.java)


        intent.putExtra("title",getString(R.string.my_opty))
        intent.putExtra("screen",screen)

        startActivity(intent)

    }


}
