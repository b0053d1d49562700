/*
 * Loads the signed-in employee's activities for the current day, shows them in a paged
 * RecyclerView, and shows per-type summary counters. onStart clears the adapter and calls
 * loadTodaysActivities, which stores its request in searchRequest; the scroll listener reuses that
 * request with start_row set to the adapter's item count to fetch later rows. The presenter
 * reports back through onActivitiesLoaded, updateActivityItem and onError, which move the
 * isLoading flag, the loading view, the counters and the adapter. Row actions either refresh one
 * row through a search by activity id, with clickedPosition recording which row, or open the
 * activity screen, or show a validation dialog. That dialog routes to an opportunity form chosen
 * by the opportunity's stage and the missing field names.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData
import com.peldera.pvleadmanagement.data.api.missed_activity.Doc
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityRequest
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail
import com.peldera.pvleadmanagement.ui.opportunity.CreateOpportunityActivity
import com.peldera.pvleadmanagement.ui.update_activity.CreateActivityActivity
import java.util.Date

/**
 * Implements TodaysActivityView so the presenter can call back into this fragment. The layout and
 * presenter it binds come from getLayoutId and createBindingData.
 */
class TodaysActivityFragment : BaseFragment<DashboardItemBinding, TodaysActivityPresenter>(),
    TodaysActivityView {

    /**
     * Copied from the fragment arguments in onCreate, under the keys that newInstance writes.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onAttach and cleared in onDetach. Every use goes through a safe call, so a callback
     * that arrives after detach skips the loading view instead of failing.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Created in onViewCreated only while an activity is attached. Every use is a safe call, so
     * with no adapter the paging checks and updates do nothing.
     */
    private var activityAdapter: ActivityListAdapter? = null
    /**
     * Number of rows in the most recent page whose status matched the five statuses tested in
     * updateCounts.
     */
    private var inProgressCount: Int = 0
    /**
     * Built by loadTodaysActivities and reused by loadMoreActivities, which only overwrites
     * start_row. Until the first load it is null, and that null reaches the presenter as it
     * stands.
     */
    private var searchRequest: SearchActivityRequest? = null
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Row index recorded by onCallActivity. updateActivityItem replaces the row at this index, so
     * only the latest clicked row is tracked.
     */
    private var clickedPosition: Int = 0
    /**
     * Set by loadMoreItems. It is cleared by onActivitiesLoaded, by onError, and by
     * loadMoreActivities when there is no network. While it is true the scroll listener reports a
     * load in progress.
     */
    private var isLoading = false
    /**
     * Reported to EndlessScrollListener through its isLastPage override.
     */
    private var isLastPage = false
    /**
     * Server-side total from the last response. loadMoreItems compares the adapter's item count
     * against it.
     */
    private var totalCount = 0

    //Counts
    private var followUpCount = 0
    private var followUpDoneCount = 0

    private var testDriveCount = 0
    private var testDriveOpenCount = 0

    private var alertCount = 0
    private var alertDoneCount = 0

    private var reminderCount = 0
    private var reminderOpenCount = 0

    /**
     * Created along with the fragment. The same instance is returned by createBindingData and
     * attached in onViewCreated, so binding and callbacks share one presenter.
     */
    private val presenter = TodaysActivityPresenter()

    companion object {
        // Stores both strings in the arguments Bundle under "param1" and "param2", which onCreate
        // reads back. Keeping them in the arguments means they are present again when the
        // framework recreates the fragment.
        fun newInstance(param1: String, param2: String) =
            TodaysActivityFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_todays_activity
    }

    /**
     * Returns the field instance rather than a new presenter, so state held by the presenter stays
     * the same one the fragment attached to.
     */
    override fun createBindingData(): TodaysActivityPresenter {
        return presenter
    }

    override fun getBindingVariable(): Int {
        return 62
    }

    /**
     * Both params stay null when the fragment was created without arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * Attaches this fragment to the presenter first, so responses to the requests made later in
     * onStart reach this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter!!.attachView(this)

        val mManager = activity?.let { LinearLayoutManager(it) }
        mManager?.orientation = LinearLayoutManager.VERTICAL
        // This layout manager is the one given to the RecyclerView and to EndlessScrollListener,
        // so the listener measures scroll position against the list actually shown.
        layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(ViewIds.activityList).setLayoutManager(layoutManager)
        // The adapter reports three row actions: a detail check that needs fields filled in, a
        // call that refreshes one activity, and a ready document that opens the activity screen.
        activityAdapter = activity?.let {
            ActivityListAdapter(
                it,
                object : ActivityListAdapter.ActivityActionListener {
                    // Shows the validation dialog only when the row has OPTY_DETAIL_s. fieldName
                    // is the list of field names that showValidationDialog later tests by
                    // substring.
                    override fun onDetailResolved(item: Doc, position: Int, fieldName: String) {
                        activity?.let { ctx ->
                            item.OPTY_DETAIL_s?.let { opty ->
                                showValidationDialog(
                                    ctx,
                                    fieldName,
                                    opty,
                                    item.STG_NAME_s
                                )
                            }
                        }
                    }

                    // The position must be stored before the search starts, because
                    // updateActivityItem uses it when the response arrives to know which row to
                    // replace.
                    override fun onCallActivity(position: Int, activityId: String) {
                        clickedPosition = position
                        searchActivitiesBy(activityId)
                    }

                    // Opens CreateActivityActivity for the row and then finishes the host
                    // activity.
                    override fun onDocReady(position: Int, data: Doc) {
                        val context = this@TodaysActivityFragment.context
                        val createActivityIntent =
                            Intent(context, CreateActivityActivity::class.java)
                        Log.d(
                            "on adapter click",
                            "onItemClick: $data Opty Details ${data.OPTY_DETAIL_s}"
                        )
                        if (data.PARENT_PROD_LN_NAME_s.isNullOrEmpty()) {
                            data.PARENT_PROD_LN_NAME_s
                        } else {
                            data.OPTY_DETAIL_s?.getPPL_NAME_s()
                        }
                        var taskDetail: com.peldera.pvleadmanagement.data.api.search_activity.Detail? = null
                        data.TODO_PLAN_END_DT_dt?.let { planEndDate ->
                            val optyId = data.OPTY_ID_s!!
                            val rowId = data.ROW_ID!!
                            val slotDateTime = data.slot_datetime
                            val pplName = data.OPTY_DETAIL_s?.getPPL_NAME_s()
                            val optyDetail = data.OPTY_DETAIL_s
                            // The constructor is positional. The only row values passed are
                            // optyId, rowId, planEndDate, slotDateTime, pplName and optyDetail;
                            // every other argument is an empty string or the literals 0L, null and
                            // false.
                            taskDetail = com.peldera.pvleadmanagement.data.api.search_activity.Detail("", "", "", "",
                                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                                "", "", "", "", optyId, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "", rowId, "", "", "", "", planEndDate, "", 0L, "", "", "",
                                "", "", "", "", null, false, "", "", "", slotDateTime, pplName, optyDetail)
                        }

                        Log.d("TODAY", "onItemClick: from todays activity fragment $taskDetail")

                        // The target activity receives both the built task detail and the raw Doc
                        // under "data".
                        createActivityIntent.putExtra("updateTDActivity", taskDetail)
                        createActivityIntent.putExtra("data", data)
                        activity?.startActivity(createActivityIntent)
                        // Finishing after the start removes this host from the back stack, so
                        // leaving CreateActivityActivity does not return to it.
                        activity?.finish()
                    }
                })
        }
        requireView().findViewById<RecyclerView>(ViewIds.activityList).adapter = activityAdapter
        // Pages through the list. The listener asks isLastPage and isLoading before it calls
        // loadMoreItems.
        val scrollListener =
            object : EndlessScrollListener(layoutManager) {
                override fun isLastPage(): Boolean {
                    return isLastPage
                }

                override fun isLoading(): Boolean {
                    return isLoading
                }

                override fun loadMoreItems() {
                    // The flag is set before the count check, so the listener treats a request as
                    // running as soon as it asks for more.
                    isLoading = true
                    //you have to call loadmore items to get more data
                    if (activityAdapter?.itemCount!! < totalCount) {
                        loadMoreActivities()
                    }
                }

            }
        requireView().findViewById<RecyclerView>(ViewIds.activityList)
            .addOnScrollListener(scrollListener)
    }

    /**
     * Fetches the next rows by reusing searchRequest with start_row set to the current item count.
     * For example, 1000 rows shown sends start_row "1000".
     */
    private fun loadMoreActivities() {
        activity?.let { _activity ->
            if (NetworkUtils.isNetworkAvailable(_activity)) {
                listener?.getLoadingView()?.visibility = View.VISIBLE
                searchRequest?.start_row = activityAdapter?.itemCount.toString()
                presenter.getActivities(searchRequest)
            } else isLoading = false
        }

    }

    /**
     * Fetches one activity for the current day by id. Its request differs from
     * loadTodaysActivities only in the activity id passed first and in the fifth argument. It is
     * sent through searchActivities and is not stored in searchRequest.
     */
    private fun searchActivitiesBy(activityId: String) {
        activity?.let { _activity ->
            if (NetworkUtils.isNetworkAvailable(_activity)) {
                listener?.getLoadingView()?.visibility = View.VISIBLE
                // Both bounds use the current date as formatted by DateFormatter, with fixed times
                // 00:00:00 and 23:59:59 and a Z suffix, so the window spans that calendar day.
                val startDate = DateFormatter.instance.format("yyyy-MM-dd", Date()) + "T00:00:00Z"
                val endDate = DateFormatter.instance.format("yyyy-MM-dd", Date())
                val request = SearchActivityRequest(
                    activityId,
                    "",
                    "",
                    endDate + "T23:59:59Z",
                    "70000",
                    "",
                    "",
                    "",
                    startDate,
                    "0",
                    AppDatabase.provider.getInstance().getEmpId()
                )

                // Logs the request serialized with Gson before sending it.
                AppLogger.instance.log("todays activity request ${Gson().toJson(request)}")
                presenter.searchActivities(request)
            } else AppUtils.instance.showToast(
                _activity,
                getString(R.string.action_check_network)
            )
        }
    }

    /**
     * Clears isLoading before the try block, so paging is not left blocked if the block throws.
     * The block reaches requireView through updateCounts, which throws once the view is gone.
     * Exceptions are caught and no further action is taken.
     */
    override fun onActivitiesLoaded(responseData: SearchActivityResponse) {
        isLoading = false
        try {
            listener?.getLoadingView()?.visibility = View.GONE
            view?.findViewById<TextView>(ViewIds.noDataText)?.visibility = View.GONE
            view?.findViewById<RecyclerView>(ViewIds.activityList)?.visibility = View.VISIBLE
            // The total is passed twice: as text for the "/total" label and as an Int for the
            // paging limit.
            updateCounts(
                responseData.total.toString(),
                responseData.details,
                responseData.total
            )

            AppLogger.instance.log(Gson().toJson(responseData))
        } catch (e: Exception) {
        }
    }

    /**
     * Replaces the row at clickedPosition with the first returned detail and redraws only that
     * row. An empty response leaves the row unchanged. An out-of-range position throws inside the
     * try and is caught.
     */
    override fun updateActivityItem(responseData: SearchActivityResponse) {
        try {
            listener?.getLoadingView()?.visibility = View.GONE
            if (responseData.details.size > 0) {
                activityAdapter?.getItems()?.set(clickedPosition, responseData.details.get(0))
                activityAdapter?.notifyItemChanged(clickedPosition)
                AppLogger.instance.log(Gson().toJson(responseData))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * On error with no rows loaded the list is hidden and the no-data text is shown. Rows already
     * in the adapter, e.g. when a later page or a row's refresh fails, stay shown.
     */
    override fun onError(throwable: String) {
        // Clearing the flag lets the scroll listener request again after a failed page.
        isLoading = false
        listener?.getLoadingView()?.visibility = View.GONE
        activity?.let { AppUtils.instance.showToast(it, throwable) }
        if ((activityAdapter?.itemCount ?: 0) > 0) return
        view?.findViewById<TextView>(ViewIds.noDataText)?.visibility = View.VISIBLE
        view?.findViewById<RecyclerView>(ViewIds.activityList)?.visibility = View.GONE

    }

    /**
     * Fills the counters from the page just received, not from every row in the adapter, then
     * passes the total and the rows to the adapter. For example, 10 rows with 3 "Done" follow-ups
     * and 1 "In Progress" test drive give a progress value of 4, a progress-bar max of 10, and a
     * follow-up done count of 3.
     */
    fun updateCounts(
        total: String,
        detailList: java.util.ArrayList<com.peldera.pvleadmanagement.data.api.search_activity.Detail>,
        total1: Int
    ) {
        requireView().findViewById<TextView>(ViewIds.totalCountText)
            .setText("/$total")
        // Compares ignoring case, so "done" and "DONE" both count. A null status matches none of
        // the values.
        val inProgressList =
            detailList.filter {
                it.EVT_STAT_CD_s.equals("Done", true) ||
                        it.EVT_STAT_CD_s.equals("Decline", true) ||
                        it.EVT_STAT_CD_s.equals("Rescheduled", true) ||
                        it.EVT_STAT_CD_s.equals("Declined", true) ||
                        it.EVT_STAT_CD_s.equals("In Progress", true)
            }

        inProgressCount = inProgressList.size
        requireView().findViewById<TextView>(ViewIds.progressCountText).setText(inProgressCount.toString())
        // The bar's maximum is the page size, not the server total. Each new page resets both max
        // and progress.
        requireView().findViewById<ProgressBar>(ViewIds.activityProgressBar).max = detailList.size
        requireView().findViewById<ProgressBar>(ViewIds.activityProgressBar).progress = inProgressList.size

        //Followups List
        val followUpList =
            detailList.filter {
                it.TODO_CD_so == "Follow-Up"
            }
        followUpCount = followUpList.size
        requireView().findViewById<TextView>(ViewIds.followUpTotalText)
            .setText("/" + followUpCount.toString())
        val followUpDoneList =
            followUpList.filter {
                // Only an exact "Done" counts here. This differs from the summary filter above,
                // which ignores case and also accepts other statuses.
                it.EVT_STAT_CD_s == "Done"
            }
        followUpDoneCount = followUpDoneList.size
        requireView().findViewById<TextView>(ViewIds.followUpDoneText)
            .setText(followUpDoneCount.toString())

        //Testdrive List
        val testDriveList =
            detailList.filter {
                it.TODO_CD_so == "Test Drive"
            }
        testDriveCount = testDriveList.size
        requireView().findViewById<TextView>(ViewIds.testDriveTotalText)
            .setText("/" + testDriveCount)
        val testDriveOpenList =
            testDriveList.filter {
                // Four statuses count here, all matched with case. "In Progress" is not among
                // them.
                it.EVT_STAT_CD_s == "Done" || it.EVT_STAT_CD_s == "Decline" || it.EVT_STAT_CD_s == "Rescheduled" || it.EVT_STAT_CD_s == "Declined"
            }
        testDriveOpenCount = testDriveOpenList.size
        requireView().findViewById<TextView>(ViewIds.testDriveDoneText)
            .setText(testDriveOpenCount.toString())

        //Alert List
        val alertList =
            detailList.filter {
                it.TODO_CD_so == "Alert"
            }
        alertCount = alertList.size
        requireView().findViewById<TextView>(ViewIds.alertTotalText)
            .setText("/" + alertCount)
        val alertDoneList =
            alertList.filter {
                // As with follow-ups, an alert counts only with the exact status "Done".
                it.EVT_STAT_CD_s == "Done"
            }
        alertDoneCount = alertDoneList.size
        requireView().findViewById<TextView>(ViewIds.alertDoneText)
            .setText(alertDoneCount.toString())

        //Reminder List
        val reminderList =
            detailList.filter {
                it.TODO_CD_so == "Reminder"
            }
        reminderCount = reminderList.size
        requireView().findViewById<TextView>(ViewIds.reminderTotalText)
            .text = "/$reminderCount"
        val reminderOpenList =
            reminderList.filter {
                // Uses the same four statuses as the test-drive filter.
                it.EVT_STAT_CD_s == "Done" || it.EVT_STAT_CD_s == "Decline" || it.EVT_STAT_CD_s == "Rescheduled" || it.EVT_STAT_CD_s == "Declined"
            }
        reminderOpenCount = reminderOpenList.size
        requireView().findViewById<TextView>(ViewIds.reminderDoneText)
            .text = reminderOpenCount.toString()


        // Updated from each response, so loadMoreItems always compares against the most recent
        // server total.
        totalCount = total1
        activityAdapter?.setTotal(total1)
        activityAdapter?.addResults(detailList)


    }

    /**
     * A host that does not implement OnFragmentInteractionListener makes attach fail with a
     * RuntimeException. Every other use of the listener can therefore rely on the host type.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Clears the rows and reloads from row "0" on every start. Returning to the screen fetches
     * fresh rows instead of adding a second copy of the old ones.
     */
    override fun onStart() {
        super.onStart()
        activityAdapter?.clearItems()
        loadTodaysActivities()
    }

    /**
     * Builds the day's request with an empty activity id and start row "0" for the stored employee
     * id. It keeps the request in searchRequest so loadMoreActivities can page with it. With no
     * network it shows a toast and sends nothing.
     */
    private fun loadTodaysActivities() {
        activity?.let { _activity ->
            if (NetworkUtils.isNetworkAvailable(_activity)) {
                listener?.getLoadingView()?.visibility = View.VISIBLE
                val startDate = DateFormatter.instance.format("yyyy-MM-dd", Date()) + "T00:00:00Z"
                val endDate = DateFormatter.instance.format("yyyy-MM-dd", Date())
                searchRequest = SearchActivityRequest(
                    "",
                    "",
                    "",
                    endDate + "T23:59:59Z",
                    "1000",
                    "",
                    "",
                    "",
                    startDate,
                    "0",
                    AppDatabase.provider.getInstance().getEmpId()
                )

                AppLogger.instance.log("todays activity request ${Gson().toJson(searchRequest)}")
                presenter.getActivities(searchRequest)
            } else AppUtils.instance.showToast(
                _activity,
                getString(R.string.action_check_network)
            )
        }

    }

    /**
     * Implemented by the host activity to provide the shared loading view. Every use is a safe
     * call, so a null view is allowed.
     */
    interface OnFragmentInteractionListener {
        fun getLoadingView(): LinearLayout?
    }

    /**
     * Shows the resource message followed by the field names. The dialog has only a positive
     * button and is not cancelable, so it closes only through that button.
     */
    private fun showValidationDialog(
        context: Context,
        fieldNames: String,
        opty: Detail,
        stg_name_s: String?
    ) {
        val builder =
            AlertDialog.Builder(
                context,
                R.style.AlertDialogTheme
            )
        builder.setMessage(
            context.resources.getString(R.string.msg_validation_opty_fields)
                    + " "
                    + (fieldNames)
        )
        builder.setPositiveButton(
            context.getString(R.string.update_opty)
        ) { dialogInterface: DialogInterface?, i: Int ->
            when (opty.getSTAGE_NAME_s()?.lowercase()) {
                "03 Open Yellow / Booked".lowercase(),
                "04 Vehicle Allotted".lowercase(),
                "05 Invoice Printed".lowercase() -> {
                    openYellowForm(opty)
                }
                else -> {
                    when {
                        // Matches by substring on the joined field names. Any one contact field
                        // opens the update form; otherwise showUpdateDialog runs.
                        fieldNames.contains("Contact First Name")
                                || fieldNames.contains("Contact Last Name")
                                || fieldNames.contains("Contact Mobile Number")
                                || fieldNames.contains("Contact Pincode")
                                || fieldNames.contains("Contact Address Line 1")
                                || fieldNames.contains("Contact State")
                                || fieldNames.contains("Contact City")
                                || fieldNames.contains("Contact District") -> {
                            openUpdateForm(opty)
                        }
                        else -> {
                            showUpdateDialog(opty)
                        }
                    }
                }
            }
        }
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Copies the opportunity's parking, vehicle, stage, id, contact, finance and brand fields into
     * LOBAndPPLData. It then opens CreateOpportunityActivity with screen "YF_Opty_Updt".
     */
    private fun openYellowForm(
        opty: Detail,
    ) {
        val lobAndPplData = LOBAndPPLData().apply {
            tmparkingavailability = opty.getPARKING_FLAG_s()
            EVH_VEH_DETAILS = opty.getEVH_VEH_DETAILS()
            saleStage = opty.getSTAGE_NAME_s()
            optyID = opty.getROW_ID()
            contactId = opty.getPR_CON_ID_s()
            lobName = opty.getLOB_NAME_s()
            sourceOfContact = opty.getCHANNEL_TYPE_CD_s()
            financier_name = opty.getFINANCIER_NAME_s()
            cust_type = opty.getCUST_TYPE_CD_s()
            financier_req = opty.getFINANCE_REQUIRED_s()
            x_veh_app = opty.getX_VEH_APP_s()
            cust_cat = opty.getCUST_CATAGORY_s()
            financier_id = opty.getFINANCIER_ID_s()
            additional_brand_competition = opty.getADDITIONAL_COMPETITION_s()
            additional_brand_tml = opty.getADDITIONAL_BRAND_s()

        }
        val intent = Intent(
            context,
            CreateOpportunityActivity::class.java
        ).apply {
            putExtra("data", lobAndPplData)
            putExtra("screen", "YF_Opty_Updt")
        }
        // Started from the fragment. Unlike onDocReady, the host activity is not finished here.
        startActivity(intent)
    }

    /**
     * Builds LOBAndPPLData only for the stages "02 Open Green Form" and "02a Pink Form", then adds
     * PplListFragment through the activity's fragment manager. Any other stage does nothing.
     * Inside apply a later assignment wins: address_id ends as PR_CONTACT_PR_ADDR_ROW_ID_s and
     * contact_category ends as CON_CATEGORY_s.
     */
    private fun showUpdateDialog(
        optyDetail: Detail
    ) {

        if (optyDetail.getSTAGE_NAME_s() == "02 Open Green Form") {
            val lobAndPplData = LOBAndPPLData().apply {
                saleStage = optyDetail?.getSTAGE_NAME_s()
                campaign_detail = optyDetail?.getCAMPAIGN_DETAILS()
                EVH_VEH_DETAILS = optyDetail?.getEVH_VEH_DETAILS()
                tmparkingavailability = optyDetail?.getPARKING_FLAG_s()
                contactId = optyDetail?.getPR_CON_ID_s()
                mobile_no = optyDetail?.getPR_CONTACT_CELL_PH_NUM_s()
                account_id = optyDetail?.getACC_ID_s()
                vcNumber = optyDetail?.getVC_NUM_s()
                lobName = optyDetail?.getLOB_NAME_s()
                address = optyDetail?.getPR_CONTACT_ADDR_s()
                plName = optyDetail?.getPL_NAME_s()
                city = optyDetail?.getPR_CONTACT_CITY_s()
                first_name = optyDetail?.getPR_CONTACT_FST_NAME_s()
                pplName = optyDetail?.getPPL_NAME_s()
                last_name = optyDetail?.getPR_CONTACT_LAST_NAME_s()
                city = optyDetail?.getPR_CONTACT_CITY_s()
                optyID = optyDetail?.getROW_ID()
                updateEnable = true
                sourceOfContact = optyDetail.getCHANNEL_TYPE_CD_s()
                purchasedDate = optyDetail.getPURCHASED_BY_dt()
                leadClassification = optyDetail.getLEAD_CLASSIFICATION_s()
                acc_name = optyDetail.getACC_NAME_s()
                acc_mobile = optyDetail.getACC_MAIN_PH_NUM_s()
                acc_address = optyDetail.getACC_ADDR_s()
                site = optyDetail.getACC_SITE_NAME_s()
                contact_email = optyDetail.getPR_CONTACT_EMAIL_ADDR_s()
                contact_address_line1 = optyDetail.getPR_CONTACT_ADDR_s()
                contact_pan_number = optyDetail.getPR_CONTACT_PAN_s()
                gender = optyDetail.getGENDER_s()
                occupationType = optyDetail.getOCCUPATION_s()
                contact_category = optyDetail.getCUST_CATAGORY_s()
                contact_district = optyDetail.getPR_CONTACT_DISTRICT_s()
                contact_pincode = optyDetail.getPR_CONTACT_ZIPCODE_s()
                contact_state = optyDetail.getPR_CONTACT_STATE_NAME_s()
                contact_state_code = optyDetail.getPR_CONTACT_STATE_s()
                contact_taluka = optyDetail.getPR_CONTACT_ADDR_LINE_3_s()
                accnt_add1 = optyDetail.getACC_ADDR_s()
                accnt_add2 = optyDetail.getACC_ADDR_LINE_2_s()
                accnt_city = optyDetail.getACC_CITY_s()
                accnt_state = optyDetail.getACC_STATE_s()
                accnt_taluka = optyDetail.getACC_ADDR_LINE_3_s()
                accnt_district = optyDetail.getACC_DISTRICT_s()
                lattitude = optyDetail.getX_LATITUDE_s()
                longitude = optyDetail.getX_LONGITUDE_s()
                accnt_pincode = optyDetail.getACC_ZIPCODE_s()
                address_id = optyDetail.getADDR_ID_s()
                cust_type = optyDetail.getCUST_TYPE_CD_s()
                referral_account = optyDetail.getReferral_account()
                referral_type = optyDetail.getReferral_type()
                referral_account_name = optyDetail.getReferral_account_name()
                additional_brand_competition = optyDetail.getADDITIONAL_COMPETITION_s()
                additional_brand_tml = optyDetail.getADDITIONAL_BRAND_s()
                screen_from = "Live_Green"
                opty_created_channel = optyDetail.getOPTY_CREATED_THROUGH_s()
                address_id = optyDetail.getPR_CONTACT_PR_ADDR_ROW_ID_s()
                contact_dob = optyDetail.getDOB_dt()
                contact_category = optyDetail.getCON_CATEGORY_s()
                contact_address_line2 = optyDetail.getPR_CONTACT_ADDR_LINE_2_s()
                // variant_visible is copied only in this green-form branch. The pink-form branch
                // below and openUpdateForm leave it unset.
                variant_visible = optyDetail.getVariant_visible()
            }

            // These views are looked up on the host activity, not on this fragment's view. They
            // are hidden before the new fragment is added.
            activity?.findViewById<LinearLayout>(ViewIds.hostLinearLayout)?.visibility = View.GONE
            activity?.findViewById<RelativeLayout>(ViewIds.hostRelativeLayout)?.visibility = View.GONE

            // Casts the fragment's context to FragmentActivity. The cast fails if the fragment is
            // detached and context is null.
            AppUtils.instance.addFragment(
                (context as FragmentActivity).supportFragmentManager,
                PplListFragment.newInstance(lobAndPplData),
                false
            )
        } else if (optyDetail.getSTAGE_NAME_s() == "02a Pink Form") {
            // The pink-form data adds pinkFormUpdateEnable and the exchange, financier and vehicle
            // fields on top of the green-form fields. It has no referral fields.
            val lobAndPplData = LOBAndPPLData().apply {
                saleStage = optyDetail?.getSTAGE_NAME_s()
                EVH_VEH_DETAILS = optyDetail?.getEVH_VEH_DETAILS()
                tmparkingavailability = optyDetail?.getPARKING_FLAG_s()
                campaign_detail = optyDetail?.getCAMPAIGN_DETAILS()
                contactId = optyDetail?.getPR_CON_ID_s()
                mobile_no = optyDetail?.getPR_CONTACT_CELL_PH_NUM_s()
                account_id = optyDetail?.getACC_ID_s()
                vcNumber = optyDetail?.getVC_NUM_s()
                lobName = optyDetail?.getLOB_NAME_s()
                address = optyDetail?.getPR_CONTACT_ADDR_s()
                plName = optyDetail?.getPL_NAME_s()
                city = optyDetail?.getPR_CONTACT_CITY_s()
                first_name = optyDetail?.getPR_CONTACT_FST_NAME_s()
                pplName = optyDetail?.getPPL_NAME_s()
                last_name = optyDetail?.getPR_CONTACT_LAST_NAME_s()
                city = optyDetail?.getPR_CONTACT_CITY_s()
                optyID = optyDetail?.getROW_ID()
                updateEnable = true
                pinkFormUpdateEnable = true
                occupationType = optyDetail.getOCCUPATION_s()
                sourceOfContact = optyDetail.getCHANNEL_TYPE_CD_s()
                purchasedDate = optyDetail.getPURCHASED_BY_dt()
                leadClassification =
                    optyDetail.getLEAD_CLASSIFICATION_s()
                acc_name = optyDetail.getACC_NAME_s()
                acc_mobile = optyDetail.getACC_MAIN_PH_NUM_s()
                acc_address = optyDetail.getACC_ADDR_s()
                ex_milage = optyDetail.getEX_MILAGE_s()
                ex_pl = optyDetail.getEX_PL_s()
                ex_pl = optyDetail.getEX_PL_s()
                ex_ppl = optyDetail.getEX_PPL_s()
                ex_flag = optyDetail.getEXCH_FLG_s()
                financier_name = optyDetail.getFINANCIER_NAME_s()
                financier_id = optyDetail.getFINANCIER_ID_s()
                x_veh_app = optyDetail.getX_VEH_APP_s()
                cust_cat = optyDetail.getCUST_CATAGORY_s()
                cust_type = optyDetail.getCUST_TYPE_CD_s()
                ex_vehicle_age_s = optyDetail.getTML_FLEET_SIZE_s()
                site = optyDetail.getACC_SITE_NAME_s()
                contact_email = optyDetail.getPR_CONTACT_EMAIL_ADDR_s()
                occupationType = optyDetail.getOCCUPATION_s()
                gender = optyDetail.getGENDER_s()
                accnt_add1 = optyDetail.getACC_ADDR_s()
                accnt_add2 = optyDetail.getACC_ADDR_LINE_2_s()
                accnt_city = optyDetail.getACC_CITY_s()
                accnt_state = optyDetail.getACC_STATE_s()
                accnt_taluka = optyDetail.getACC_ADDR_LINE_3_s()
                accnt_district = optyDetail.getACC_DISTRICT_s()
                lattitude = optyDetail.getX_LATITUDE_s()
                longitude = optyDetail.getX_LONGITUDE_s()
                accnt_pincode = optyDetail.getACC_ZIPCODE_s()
                address_id = optyDetail.getADDR_ID_s()
                additional_brand_competition = optyDetail.getADDITIONAL_COMPETITION_s()
                additional_brand_tml = optyDetail.getADDITIONAL_BRAND_s()
                screen_from = "Live_Green"
                opty_created_channel = optyDetail.getOPTY_CREATED_THROUGH_s()
                contact_address_line1 = optyDetail.getPR_CONTACT_ADDR_s()
                contact_pan_number = optyDetail.getPR_CONTACT_PAN_s()
                gender = optyDetail.getGENDER_s()
                occupationType = optyDetail.getOCCUPATION_s()
                contact_category = optyDetail.getCUST_CATAGORY_s()
                contact_district = optyDetail.getPR_CONTACT_DISTRICT_s()
                contact_pincode = optyDetail.getPR_CONTACT_ZIPCODE_s()
                contact_state = optyDetail.getPR_CONTACT_STATE_NAME_s()
                contact_state_code = optyDetail.getPR_CONTACT_STATE_s()
                contact_taluka = optyDetail.getPR_CONTACT_ADDR_LINE_3_s()
                address_id = optyDetail.getPR_CONTACT_PR_ADDR_ROW_ID_s()
                contact_dob = optyDetail.getDOB_dt()
                contact_category = optyDetail.getCON_CATEGORY_s()
                contact_address_line2 = optyDetail.getPR_CONTACT_ADDR_LINE_2_s()
            }
            // Also hides the same id inside this fragment's own view, in addition to the
            // activity-level lookup on the next line.
            view?.findViewById<LinearLayout>(ViewIds.hostLinearLayout)?.visibility = View.GONE
            activity?.findViewById<LinearLayout>(ViewIds.hostLinearLayout)?.visibility = View.GONE
            activity?.findViewById<RelativeLayout>(ViewIds.hostRelativeLayout)?.visibility = View.GONE

            AppUtils.instance.addFragment(
                (context as FragmentActivity).supportFragmentManager,
                PplListFragment.newInstance(lobAndPplData), false
            )
        }
    }

    /**
     * Builds the same stage-specific LOBAndPPLData as showUpdateDialog but opens
     * CreateOpportunityActivity with screen "Redo_Updte" instead of adding a fragment. Stages
     * other than the two matched do nothing.
     */
    private fun openUpdateForm(optyDetails: Detail) {
        if (optyDetails.getSTAGE_NAME_s() == "02 Open Green Form") {
            val lobAndPplData = LOBAndPPLData().apply {
                saleStage = optyDetails?.getSTAGE_NAME_s()
                campaign_detail = optyDetails?.getCAMPAIGN_DETAILS()
                EVH_VEH_DETAILS = optyDetails?.getEVH_VEH_DETAILS()
                tmparkingavailability = optyDetails?.getPARKING_FLAG_s()
                contactId = optyDetails?.getPR_CON_ID_s()
                mobile_no = optyDetails?.getPR_CONTACT_CELL_PH_NUM_s()
                account_id = optyDetails?.getACC_ID_s()
                vcNumber = optyDetails?.getVC_NUM_s()
                lobName = optyDetails?.getLOB_NAME_s()
                address = optyDetails?.getPR_CONTACT_ADDR_s()
                plName = optyDetails?.getPL_NAME_s()
                city = optyDetails?.getPR_CONTACT_CITY_s()
                first_name = optyDetails?.getPR_CONTACT_FST_NAME_s()
                pplName = optyDetails?.getPPL_NAME_s()
                last_name = optyDetails?.getPR_CONTACT_LAST_NAME_s()
                city = optyDetails?.getPR_CONTACT_CITY_s()
                optyID = optyDetails?.getROW_ID()
                updateEnable = true
                sourceOfContact = optyDetails.getCHANNEL_TYPE_CD_s()
                purchasedDate = optyDetails.getPURCHASED_BY_dt()
                leadClassification = optyDetails.getLEAD_CLASSIFICATION_s()
                acc_name = optyDetails.getACC_NAME_s()
                acc_mobile = optyDetails.getACC_MAIN_PH_NUM_s()
                acc_address = optyDetails.getACC_ADDR_s()
                site = optyDetails.getACC_SITE_NAME_s()
                contact_email = optyDetails.getPR_CONTACT_EMAIL_ADDR_s()
                contact_address_line1 = optyDetails.getPR_CONTACT_ADDR_s()
                contact_pan_number = optyDetails.getPR_CONTACT_PAN_s()
                gender = optyDetails.getGENDER_s()
                occupationType = optyDetails.getOCCUPATION_s()
                contact_category = optyDetails.getCUST_CATAGORY_s()
                contact_district = optyDetails.getPR_CONTACT_DISTRICT_s()
                contact_pincode = optyDetails.getPR_CONTACT_ZIPCODE_s()
                contact_state = optyDetails.getPR_CONTACT_STATE_NAME_s()
                contact_state_code = optyDetails.getPR_CONTACT_STATE_s()
                contact_taluka = optyDetails.getPR_CONTACT_ADDR_LINE_3_s()
                accnt_add1 = optyDetails.getACC_ADDR_s()
                accnt_add2 = optyDetails.getACC_ADDR_LINE_2_s()
                accnt_city = optyDetails.getACC_CITY_s()
                accnt_state = optyDetails.getACC_STATE_s()
                accnt_taluka = optyDetails.getACC_ADDR_LINE_3_s()
                accnt_district = optyDetails.getACC_DISTRICT_s()
                lattitude = optyDetails.getX_LATITUDE_s()
                longitude = optyDetails.getX_LONGITUDE_s()
                accnt_pincode = optyDetails.getACC_ZIPCODE_s()
                address_id = optyDetails.getADDR_ID_s()
                cust_type = optyDetails.getCUST_TYPE_CD_s()
                referral_account = optyDetails.getReferral_account()
                referral_type = optyDetails.getReferral_type()
                referral_account_name = optyDetails.getReferral_account_name()
                additional_brand_competition = optyDetails.getADDITIONAL_COMPETITION_s()
                additional_brand_tml = optyDetails.getADDITIONAL_BRAND_s()
                screen_from = "Live_Green"
                opty_created_channel = optyDetails.getOPTY_CREATED_THROUGH_s()
                address_id = optyDetails.getPR_CONTACT_PR_ADDR_ROW_ID_s()
                contact_dob = optyDetails.getDOB_dt()
                contact_category = optyDetails.getCON_CATEGORY_s()
                contact_address_line2 = optyDetails.getPR_CONTACT_ADDR_LINE_2_s()
            }
            // The screen extra tells CreateOpportunityActivity which flow to run; openYellowForm
            // passes "YF_Opty_Updt" instead.
            val intent = Intent(context, CreateOpportunityActivity::class.java).apply {
                putExtra("data", lobAndPplData)
                putExtra("screen", "Redo_Updte")
            }
            startActivity(intent)
        } else if (optyDetails.getSTAGE_NAME_s() == "02a Pink Form") {
            // Pink-form branch. It sets pinkFormUpdateEnable and the exchange and financier
            // fields, the same as the pink branch of showUpdateDialog.
            val lobAndPplData = LOBAndPPLData().apply {
                saleStage = optyDetails?.getSTAGE_NAME_s()
                EVH_VEH_DETAILS = optyDetails?.getEVH_VEH_DETAILS()
                tmparkingavailability = optyDetails?.getPARKING_FLAG_s()
                campaign_detail = optyDetails?.getCAMPAIGN_DETAILS()
                contactId = optyDetails?.getPR_CON_ID_s()
                mobile_no = optyDetails?.getPR_CONTACT_CELL_PH_NUM_s()
                account_id = optyDetails?.getACC_ID_s()
                vcNumber = optyDetails?.getVC_NUM_s()
                lobName = optyDetails?.getLOB_NAME_s()
                address = optyDetails?.getPR_CONTACT_ADDR_s()
                plName = optyDetails?.getPL_NAME_s()
                city = optyDetails?.getPR_CONTACT_CITY_s()
                first_name = optyDetails?.getPR_CONTACT_FST_NAME_s()
                pplName = optyDetails?.getPPL_NAME_s()
                last_name = optyDetails?.getPR_CONTACT_LAST_NAME_s()
                city = optyDetails?.getPR_CONTACT_CITY_s()
                optyID = optyDetails?.getROW_ID()
                updateEnable = true
                pinkFormUpdateEnable = true
                occupationType = optyDetails.getOCCUPATION_s()
                sourceOfContact = optyDetails.getCHANNEL_TYPE_CD_s()
                purchasedDate = optyDetails.getPURCHASED_BY_dt()
                leadClassification =
                    optyDetails.getLEAD_CLASSIFICATION_s()
                acc_name = optyDetails.getACC_NAME_s()
                acc_mobile = optyDetails.getACC_MAIN_PH_NUM_s()
                acc_address = optyDetails.getACC_ADDR_s()
                ex_milage = optyDetails.getEX_MILAGE_s()
                ex_pl = optyDetails.getEX_PL_s()
                ex_pl = optyDetails.getEX_PL_s()
                ex_ppl = optyDetails.getEX_PPL_s()
                ex_flag = optyDetails.getEXCH_FLG_s()
                financier_name = optyDetails.getFINANCIER_NAME_s()
                financier_id = optyDetails.getFINANCIER_ID_s()
                x_veh_app = optyDetails.getX_VEH_APP_s()
                cust_cat = optyDetails.getCUST_CATAGORY_s()
                cust_type = optyDetails.getCUST_TYPE_CD_s()
                ex_vehicle_age_s = optyDetails.getTML_FLEET_SIZE_s()
                site = optyDetails.getACC_SITE_NAME_s()
                contact_email = optyDetails.getPR_CONTACT_EMAIL_ADDR_s()
                occupationType = optyDetails.getOCCUPATION_s()
                gender = optyDetails.getGENDER_s()
                accnt_add1 = optyDetails.getACC_ADDR_s()
                accnt_add2 = optyDetails.getACC_ADDR_LINE_2_s()
                accnt_city = optyDetails.getACC_CITY_s()
                accnt_state = optyDetails.getACC_STATE_s()
                accnt_taluka = optyDetails.getACC_ADDR_LINE_3_s()
                accnt_district = optyDetails.getACC_DISTRICT_s()
                lattitude = optyDetails.getX_LATITUDE_s()
                longitude = optyDetails.getX_LONGITUDE_s()
                accnt_pincode = optyDetails.getACC_ZIPCODE_s()
                address_id = optyDetails.getADDR_ID_s()
                additional_brand_competition = optyDetails.getADDITIONAL_COMPETITION_s()
                additional_brand_tml = optyDetails.getADDITIONAL_BRAND_s()
                screen_from = "Live_Green"
                opty_created_channel = optyDetails.getOPTY_CREATED_THROUGH_s()
                contact_address_line1 = optyDetails.getPR_CONTACT_ADDR_s()
                contact_pan_number = optyDetails.getPR_CONTACT_PAN_s()
                gender = optyDetails.getGENDER_s()
                occupationType = optyDetails.getOCCUPATION_s()
                contact_category = optyDetails.getCUST_CATAGORY_s()
                contact_district = optyDetails.getPR_CONTACT_DISTRICT_s()
                contact_pincode = optyDetails.getPR_CONTACT_ZIPCODE_s()
                contact_state = optyDetails.getPR_CONTACT_STATE_NAME_s()
                contact_state_code = optyDetails.getPR_CONTACT_STATE_s()
                contact_taluka = optyDetails.getPR_CONTACT_ADDR_LINE_3_s()
                address_id = optyDetails.getPR_CONTACT_PR_ADDR_ROW_ID_s()
                contact_dob = optyDetails.getDOB_dt()
                contact_category = optyDetails.getCON_CATEGORY_s()
                contact_address_line2 = optyDetails.getPR_CONTACT_ADDR_LINE_2_s()
            }
            val intent = Intent(context, CreateOpportunityActivity::class.java).apply {
                putExtra("data", lobAndPplData)
                putExtra("screen", "Redo_Updte")
            }
            // The host stays open, so finishing CreateOpportunityActivity returns to this list.
            // onStart then reloads the day's activities.
            startActivity(intent)
        }
    }
}
