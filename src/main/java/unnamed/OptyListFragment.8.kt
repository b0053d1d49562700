package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.PinEntryEditText
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionableResponce
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse
import com.peldera.pvleadmanagement.data.api.loginmodel.Data
import com.peldera.pvleadmanagement.data.api.optylostmodel.OptyLostRequest
import com.peldera.pvleadmanagement.data.api.optylostmodel.OptyLostResponse
import com.peldera.pvleadmanagement.data.api.order_details.OrderDetailsResponse
import com.peldera.pvleadmanagement.data.api.redd.CheckEddResponse
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityRequest
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchResponse
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityResponse
import java.util.ArrayList

class OptyListFragment : BaseFragment<ActionablesBinding, LeadPresenter>(), ActionablesView {

    override fun onActionableUpdated(responsedata: UpdateActionableResponce) {
        AppUtils.instance!!.dismissProgressDialog()
        Log.e("check", "update Responce Get Success")
        showAlert(requireContext(), responsedata.message)
    }

    override fun onOrderDetails(responseData: OrderDetailsResponse) {
        AppLogger.log("OrderDetailsResponse")
    }

    override fun onSearchActivityResponse(responseData: SearchActivityResponse) {
        try {
            AppUtils.instance!!.dismissProgressDialog()
            val json: String = Gson().toJson(responseData)
            AppLogger.log(json)
            var hostActivity = activity
            if (hostActivity != null)
                // Hiding the progress bar is skipped when the fragment is detached, but the log is
                // still handled. showActivityLog2 checks for the activity on its own.
                AppUtils.instance!!.animateVisibility(
                    hostActivity,
                    findViewCached(ViewIds.optyListProgress) as LinearLayout,
                    false
                )
            // The flag is cleared before the refreshed log is shown, so the next response goes to
            // showActivityLog2 unless a refresh sets it again.
            if (isRefreshing) {
                isRefreshing = false
                showActivityLog(responseData)
            } else
                showActivityLog2(responseData)

        } catch (e: Exception) {
        }
    }


    override fun onOptyLostResponse(responseData: OptyLostResponse, request: OptyLostRequest?) {
        try {
            val hostActivity = activity
            if (hostActivity != null)
                AppUtils.instance.animateVisibility(
                    hostActivity,
                    findViewCached(ViewIds.optyListProgress) as LinearLayout,
                    false
                )
            val trackingActivity = activity
            if (trackingActivity != null) {

                val employeeData: Data? = AppDatabase.provider.getInstance().getEmployeeData()

                // With no employee data the string is "null", not null, so tracking still runs for
                // it.
                employeeData?.user_login_s.toString().let { telecallingId ->
                    AnalyticsTracker.trackEnquiryLostSuccess(
                        trackingActivity,
                        telecallingId,
                        responseData.id,
                        contactId = request?.contact_id,
                        lostToBrand = request?.lost_to_brand,
                        lostToSubBrand = request?.lost_to_sub_brand,
                        reasonToLost = request?.reason_to_lost,
                        closeSummary = request?.close_summary,
                        description = request?.description,
                        postponedDate = request?.postponed_date,
                        msg = responseData.msg
                    )
                }
            }
            // The broadcast and the confirmation are sent even when there is no host activity and
            // tracking is skipped.
            activity?.sendBroadcast(Intent("SHOW_MANAGE_OPTY_LIST"))
            showLostConfirmDialog(responseData.msg)
        } catch (e: Exception) {
        }
    }

    override fun onEmptyEvent() {
    }



    companion object {
        fun newInstance(searchRequest: OptySearchRequest?, screenName: String): OptyListFragment {
            val fragment = OptyListFragment()
            val args = Bundle()
            // The search request and screen name are stored under "param1" and "screen_name". Code
            // that reads them must use the same keys.
            args.putSerializable("param1", searchRequest)
            args.putSerializable("screen_name", screenName)
            fragment.arguments = args
            return fragment
        }
    }

    var progressLayout: LinearLayout? = null
    var isLoading: Boolean = false
    var listVisibility: Int = 0
    var adapter: OptyListAdapter3? = null
    var searchRequest: OptySearchRequest? = null
    var getOtpBtn: Button? = null
    var pinEntry: PinEntryEditText? = null
    var detail: Detail? = null
    var detailTwo: Detail? = null
    var activityLogDialog: Dialog? = null
    var detail2: Detail? = null
    var progressDialog: Dialog? = null
    var isRefreshing = false

    lateinit var detailsCache: MutableMap<Int, View?>


    // Finds a view in the fragment's layout, caching it by id
    fun findViewCached(viewId: Int): View? {
        // A cache hit returns the stored view. Only non-null lookups are stored, so a missing id
        // is searched again on each call. detailsCache must be assigned before the first call, and
        // with no fragment view the result is null.
        val cachedView = detailsCache[viewId] ?: view?.findViewById<View>(viewId)?.also { v ->
            detailsCache[viewId] = v
        }
        return cachedView
    }


    var detailList: ArrayList<Detail?>? = ArrayList<Detail?>()
    var isDetailPending: Boolean? = false

    val presenter = LeadPresenter()

    override fun onOptySearchResponse(responseData: OptySearchResponse) {
        try {
            (findViewCached(ViewIds.optyListProgress) as LinearLayout?)?.let {
                context?.let { it1 ->
                    AppUtils.instance.animateVisibility(
                        it1,
                        findViewCached(ViewIds.optyListProgress) as LinearLayout,
                        false
                    )
                }
            }
            isLoading = false
            // This holds the server's total count, not a View visibility constant. A total of 0
            // shows the no-results text.
            listVisibility = responseData.total
            AppLogger.log(
                "total " + responseData.total + " data size " + responseData.details.size + " data= "
                        + Gson().toJson(responseData.details)
            )
            if (listVisibility == 0) (findViewCached(ViewIds.noResultsText) as TextView).visibility = View.VISIBLE
            else (findViewCached(ViewIds.noResultsText) as TextView).visibility = View.GONE
            // Rows are appended and the list is never cleared here, so it grows across pages. The
            // adapter gets only this page plus the total.
            var i = 0
            val len = responseData.details.size
            while (i < len) {
                detailList!!.add(responseData.details[i])
                i++
            }
            adapter?.setResults(responseData.details, listVisibility)
        } catch (e: Exception) {
        }
    }

    var consentStatus: String? = ""

    override fun onOtpGenerated(responseData: GenerateOtpResponse) {
        // Both branches reset the flag, so one pending request affects only the next OTP response.
        // The pending branch shows a fixed resend message and submits. The other shows the server
        // message and proceeds.
        if (isDetailPending == true) {
            isDetailPending = false
            AppUtils.instance!!.dismissProgressDialog()
            val dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null)
            val dialogBuilder = AlertDialog.Builder(requireContext()).setView(dialogView).create()
            val okButton = dialogView.findViewById<Button>(R.id.okButton)
            val successText = dialogView.findViewById<TextView>(R.id.successText)
            val otpText = dialogView.findViewById<TextView>(R.id.otpText)
            successText.text = "Generate Customer Hash"
            otpText.text = "OTP resent successfully"
            okButton.setOnClickListener { v ->
               onConsentDialogSubmit(dialogBuilder, this, v)
            }
            dialogBuilder.show()
        } else {
            isDetailPending = false
            AppUtils.instance!!.dismissProgressDialog()
            val dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null)
            val dialogBuilder = AlertDialog.Builder(requireContext()).setView(dialogView).create()
            val okButton = dialogView.findViewById<Button>(R.id.okButton)
            val successText = dialogView.findViewById<TextView>(R.id.successText)
            val otpText = dialogView.findViewById<TextView>(R.id.otpText)
            successText.text = "Generate Customer Hash"
            otpText.text = responseData.msg
            okButton.setOnClickListener { v ->
                onConsentDialogProceed(dialogBuilder, this, v)
            }
            dialogBuilder.show()
        }
    }

    var activityLogTitle: String = ""

    fun showActivityLog2(response: SearchActivityResponse) {
        val context = activity
        if (context != null) {
            activityLogDialog = Dialog(context)
            activityLogDialog!!.setContentView(R.layout.activity_log_dialog)
            // The dialog is not cancelable, so it closes only through the close icon handler.
            activityLogDialog?.setCancelable(false)
            // -1 is MATCH_PARENT, so the dialog fills the window in both directions.
            activityLogDialog?.window?.setLayout(-1, -1)
            var imgClose = activityLogDialog?.findViewById<View>(R.id.imgClose) as ImageView
            var txtTitle = activityLogDialog?.findViewById<View>(R.id.txtTitle) as TextView
            txtTitle.text = String.format(
                getString(R.string.activity_log_for),
                activityLogTitle
            )

            var btnCreateNewT = activityLogDialog?.findViewById<View>(R.id.btnCreateNewT) as Button
            var txtNoData = activityLogDialog?.findViewById<View>(R.id.txtNoData) as TextView
            val btnRefresh = activityLogDialog?.findViewById<View>(R.id.btn_refresh) as Button
            txtNoData.visibility =
                if (response.details.isNullOrEmpty()) View.VISIBLE else View.GONE
            btnCreateNewT.visibility = View.GONE


            // A new test drive is offered only when no open test drive exists and the stored
            // detail's stage does not contain "Lost".
            var resultDrive = response.details
                .filter { s: com.peldera.pvleadmanagement.data.api.search_activity.Detail -> s.TODO_CD_so == "Test Drive" && s.EVT_STAT_CD_s == "Open" }
            AppLogger.log("resulddrive " + Gson().toJson(resultDrive) + " size =" + resultDrive.size)
            if (resultDrive.isEmpty()) {
                if (!detail?.STAGE_NAME_s!!.contains("Lost"))
                    btnCreateNewT.visibility = View.VISIBLE
                else
                    btnCreateNewT.visibility = View.GONE
            } else
                btnCreateNewT.visibility = View.GONE

            btnCreateNewT.setOnClickListener {
               onTestDriveClick(this, btnCreateNewT, it)
            }

            val actionablesView = activityLogDialog?.findViewById<View>(R.id.rvLog) as RecyclerView
            actionablesView.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            imgClose.setOnClickListener {
               onPrimaryDialogDismiss(this, it)
            }

            btnRefresh.setOnClickListener {
               onSubmitClick(this, it)
            }

            actionablesView.adapter = ActivityLogAdapter(
                context, response.details, ActivityLogListener(
                    context
                )
            )
            activityLogDialog?.show()
        }
    }

    override fun onFailure(throwable: String, str: String) {
        // Both progress indicators are dismissed before the alert, so neither stays on screen
        // after a failure.
        AppUtils.instance.dismissProgressDialog()
        progressDialog?.dismiss()
        showAlert(throwable)
    }

    override fun onCheckEddResponse(checkEddResponse: CheckEddResponse) {
        val hostActivity = activity
        if (hostActivity != null)
            AppUtils.instance.animateVisibility(
                hostActivity,
                findViewCached(ViewIds.optyListProgress) as LinearLayout,
                false
            )
        showEddDialog(checkEddResponse)
    }

    override fun onActivityUpdated(responseData: CreateUpdateActivityResponse, request: CreateUpdateActivityRequest?) {
        val hostActivity = activity
        if (hostActivity != null) {
            val employeeData: Data? = AppDatabase.provider.getInstance().getEmployeeData()
            AnalyticsTracker.trackActivityUpdateSuccess(
                hostActivity,
                employeeData?.user_login_s.toString(),
                request?.opty_id,
                request?.activity_id,
                request?.activity_type,
                request?.activity_status,
                request?.next_planned_date,
                request?.contact_id,
                responseData.msg
            )
        }
        // The follow-up runs 5000 ms later on the looper of the calling thread.
        Handler().postDelayed({ onActivityUpdateDelay(this, responseData) }, 5000L)
    }

    fun showExitDialog(context: Context) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setMessage(context.getString(R.string.exit_msg))
        builder.setNegativeButton(context.getString(R.string.cancel)) { dialog, which ->
            onNoOpClick(dialog, which)
        }
        builder.setPositiveButton(context.getString(R.string.ok)) { dialog, which ->
            onDialogActionablesConfirm(this, dialog, which)
        }
        builder.setCancelable(false)
        builder.show()
    }

    fun onDetailSelected(detail: Detail?) {
        // detail2 keeps the previously stored detail, while detailTwo takes the newly selected
        // one. The field detail itself is not changed here.
        detail2 = this.detail
        val hostActivity = activity
        if (hostActivity != null) {
            if (NetworkUtils.instance.isNetworkAvailable(hostActivity)) {
                // String concatenation turns a missing name into "null", so a null detail gives
                // the title "null null".
                activityLogTitle = (detail?.PR_CONTACT_FST_NAME_s + " " + detail?.PR_CONTACT_LAST_NAME_s)
                detailTwo = detail
                // String.valueOf renders a null field as the text "null", and that text is sent in
                // the request.
                val request = SearchActivityRequest(
                    "", "", "", "", "",
                    java.lang.String.valueOf(detail?.ROW_ID),
                    "",
                    java.lang.String.valueOf(detail?.STAGE_NAME_s),
                    "", "",
                    AppDatabase.provider.getInstance().getMpinData()
                )
                AppLogger.log("req:  " + Gson().toJson(request))
                presenter.searchActivities(request)
            } else AppUtils.instance.showToast(
                hostActivity,
                getString(R.string.action_check_network)
            )
        }
    }
}
