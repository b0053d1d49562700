package unnamed

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OptyListFragment : BaseFragment<ActionablesBinding?, LeadPresenter>(), ActionablesView {
    private var mParam1: OptySearchRequest? = null
    private var listVisibility = 0
    private var isLoading = false
    private var adapter: OptyListAdapter3? = null
    private var listOptyDetails = ArrayList<Detail>()
    private var isLoading2 = false
    private var binding: ActionablesBinding? = null
    private var activityLogDialog: Dialog? = null
    private lateinit var dialogValidateOtp: Dialog
    private var generatedDateTimeVal: String? = ""
    private var expiryDuration: Int? = 0
    private var countDownTimer: CountDownTimer? = null
    private var progressLayout: LinearLayout? = null
    private var progressBar: ProgressBar? = null
    private val detailsCache: MutableMap<Any, Any> = LinkedHashMap()
    protected override val bindingVariable: Int
        protected get() {
            return 20
        }
    protected override val layoutId: Int
        protected get() {
            return R.layout.fragment_all_opty_list
        }

    /**
     * Every row whose ROW_ID matches the response's optyID is overwritten in place and the list is
     * redrawn. Rows that don't match stay unchanged, and DEALER_CODE_s is always cleared on a
     * matched row.
     */
    fun updateOptyDetails(createOpportunityResponse: LOBAndPPLData?) {

        for (i in listOptyDetails.indices) {
            val detail = listOptyDetails[i]
            if (detail.ROW_ID.equals(createOpportunityResponse?.optyID)) {
                detail.DEALER_CODE_s = ""
                detail.PR_CON_ID_s = createOpportunityResponse?.contactId
                detail.PR_CONTACT_CELL_PH_NUM_s = createOpportunityResponse?.mobile_no
                detail.ACC_ID_s = createOpportunityResponse?.account_id
                detail.VC_NUM_s = createOpportunityResponse?.vcNumber
                detail.LOB_NAME_s = createOpportunityResponse?.lobName
                detail.PR_CONTACT_ADDR_s = createOpportunityResponse?.address
                detail.PL_NAME_s = createOpportunityResponse?.plName
                detail.PR_CONTACT_CITY_s = createOpportunityResponse?.city
                detail.PR_CONTACT_FST_NAME_s = createOpportunityResponse?.first_name
                detail.PPL_NAME_s = createOpportunityResponse?.pplName
                detail.PR_CONTACT_LAST_NAME_s = createOpportunityResponse?.last_name
                detail.PR_CONTACT_CITY_s = createOpportunityResponse?.city
                detail.ROW_ID = createOpportunityResponse?.optyID
                detail.CHANNEL_TYPE_CD_s = createOpportunityResponse?.sourceOfContact
                detail.PURCHASED_BY_dt = createOpportunityResponse?.purchasedDate
                detail.LEAD_CLASSIFICATION_s = createOpportunityResponse?.leadClassification

                detail.ACC_NAME_s = createOpportunityResponse?.acc_name
                detail.ACC_MAIN_PH_NUM_s = createOpportunityResponse?.acc_mobile
                detail.ACC_ADDR_s = createOpportunityResponse?.acc_address
                listOptyDetails[i] = detail
                val recyclerView = findViewCached(ViewIds.rvOptyList) as RecyclerView?
                recyclerView?.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun showActivityLog(responseData: SearchActivityResponse) {
        // The cast throws if the dialog is null or has no rvLog view.
        val rvLog = activityLogDialog?.findViewById<RecyclerView>(R.id.rvLog) as RecyclerView
        val verticalLayoutManager = LinearLayoutManager(activity)
        verticalLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvLog.layoutManager = verticalLayoutManager // set LayoutManager to RecyclerView

        // With no activity attached the adapter is null and the list stays empty.
        val logAdapter = activity?.let {
            ActivityLogAdapter(
                it,
                responseData.details,
                handler = LogItemClickHandler(it)
            )
        }
        rvLog.adapter = logAdapter
        logAdapter?.notifyDataSetChanged()
    }

    private fun registerRefreshReceiver() {
        val filter = IntentFilter("refreshActivityLog")

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The not-exported flag keeps broadcasts from other apps away from this receiver.
            activity?.registerReceiver(activityLogReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity?.registerReceiver(activityLogReceiver, filter)
        }
    }

    /**
     * The spans start at a fixed index, so the string must be longer than 39 characters or setSpan
     * throws.
     */
    private fun setupRedirectText() {

        val text = SpannableString(getString(R.string.redo_redirect_screen))

        // Apply NoUnderlineSpan from index 39 to the end of the text
        text.setSpan(
            NoUnderlineSpan(),
            39,
            getString(R.string.redo_redirect_screen).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Bold the same range
        text.setSpan(
            StyleSpan(Typeface.BOLD),
            39, // start index
            getString(R.string.redo_redirect_screen).length, // end index
            0
        )

        (findViewCached(ViewIds.txtRedirect) as TextView).text = text
        (findViewCached(ViewIds.txtRedirect) as TextView).movementMethod = LinkMovementMethod()
        (findViewCached(ViewIds.layoutRedirect) as RelativeLayout).setOnClickListener(View.OnClickListener { view ->
            onRedirectLayoutClicked(this, view)
        })

        (findViewCached(ViewIds.txtRedirect) as TextView).setOnClickListener { view ->
            onRedirectTextClicked(this, view)
        }

    }

    override fun onSourceOfContactLoaded(responseData: SourceOfContactResponse) {

    }

    override fun clearCache() {
        detailsCache.clear()
    }


    /**
     * getString throws once the fragment is detached. Any exception here is swallowed, so a late
     * error never crashes.
     */
    override fun showError(throwable: String) {
        try {
            val loadingMain = findViewCached(ViewIds.optyListProgress) as LinearLayout?
            if (loadingMain != null && context != null) {
                (findViewCached(ViewIds.optyListProgress) as LinearLayout?)?.let {
                    AppUtils.animateVisibility(
                        context!!, it, false
                    )
                }
            }
            progressBar?.visibility = View.GONE
            // The token-expiry message gets no dialog, only the progress indicator is hidden.
            if (throwable != getString(R.string.refresh_token_expire_msg)) {
                showLostConfirmDialog(throwable)
            }

        } catch (e: Exception) {
        }
    }


    /**
     * Refreshes the OTP countdown from the time the OTP was generated. It does nothing until the
     * OTP dialog exists, and shows "00:00" when no generation time is known.
     */
    private fun updateOtpCountdown() {

        if (::dialogValidateOtp.isInitialized) {
            if (!generatedDateTimeVal.isNullOrEmpty()) {
                val countdownTextView =
                    dialogValidateOtp.findViewById<TextView>(R.id.countdownTextView) as TextView
                // Define the date format used in your generatedDateTimeVal string

                val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                val dateStart: Date?
                var dateStop: Date?
                //HH converts hour in 24 hours format (0-23)
                try {
                    // A time string that doesn't match the pattern throws here, and the method
                    // returns without changing the countdown text.
                    dateStart = sdf.parse(generatedDateTimeVal)
                    dateStop = Date()

                    val currentDateFormatted =
                        SimpleDateFormat(
                            "dd/MM/yyyy HH:mm:ss",
                            Locale.getDefault()
                        ).format(dateStop)
                    // The current time is formatted and parsed again so that it drops its
                    // milliseconds, the same as the parsed start time, and the difference is in
                    // whole seconds.
                    dateStop = sdf.parse(currentDateFormatted)

                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                val diff = dateStop!!.time - dateStart!!.time
                // expiryDuration is in seconds. For example, generated at 10:00:00, now 10:01:30
                // and expiryDuration 120 gives 120000 - 90000 = 30000 ms left.
                val expiryTimeMillis = (expiryDuration!! * 1000) - diff

                if (expiryTimeMillis > 0) {
                    // Any running timer is cancelled first so only one timer writes to the
                    // countdown text.
                    countDownTimer?.cancel()
                    countDownTimer = CountdownTextTimer(expiryTimeMillis, countdownTextView, this).start()

                } else {
                    // Zero or negative time left counts as expired.
                    countdownTextView.text = "00:00"
                    showOtpExpiredDialog()
                }
            } else {
                (findViewCached(ViewIds.countdownTextView) as TextView?)?.text = "00:00"
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecycler()
        // While isLoading2 is set, no new fetch starts and the view shows the rows already held in
        // listOptyDetails.
        if (!isLoading2) {
            fetchOptyList()
        }

        val txtNoResult = findViewCached(ViewIds.txtNoResult) as TextView
        txtNoResult.visibility =
            if (listVisibility == View.VISIBLE) View.VISIBLE else View.GONE
        val mContext = this.activity
        if (mContext != null) {
            val verticalLayoutManager = LinearLayoutManager(mContext)
            verticalLayoutManager.orientation = LinearLayoutManager.VERTICAL
            binding?.rvOptyList?.layoutManager = verticalLayoutManager // set LayoutManager to RecyclerView
            // The adapter gets the existing rows again so a recreated view shows them without
            // waiting for a fetch.
            adapter?.setResults(listOptyDetails, listVisibility)
            val recyclerView = findViewCached(ViewIds.rvOptyList) as RecyclerView?
            recyclerView?.adapter?.notifyDataSetChanged()
        }

        // This receiver listens for "REFRESH". registerRefreshReceiver below adds a second one for
        // "refreshActivityLog".
        val filter = IntentFilter("REFRESH")

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            activity?.registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity?.registerReceiver(refreshReceiver, filter)
        }
        registerRefreshReceiver()
    }

    companion object {

        /**
         * Readers of these arguments must use the same keys, "param1" and "screen_name".
         */
        fun newInstance(
            OptySearchRequest: OptySearchRequest?,
            screenName: String
        ): OptyListFragment {
            val fragment: OptyListFragment = OptyListFragment()
            val bundle = Bundle()
            bundle.putSerializable("param1", OptySearchRequest)
            bundle.putSerializable("screen_name", screenName)
            fragment.arguments = bundle
            return fragment
        }
    }



}
