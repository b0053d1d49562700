package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.PinEntryEditText
import com.peldera.pvleadmanagement.data.api.optylostmodel.OptyLostRequest
import com.peldera.pvleadmanagement.data.api.redd.CheckEddRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchResponse
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity
import com.peldera.pvleadmanagement.ui.tdfeedback.TDFeedbackViewActivity
import com.peldera.restapicommunicator.models.ApiError

class OptyListFragment : BaseFragment<ActionablesBinding, LeadPresenter>(), ActionablesView {
    private var progressBar: ProgressBar? = null
    private var progressLayout: LinearLayout? = null
    private var searchRequest: OptySearchRequest? = null
    private val presenter: LeadPresenter = LeadPresenter()
    private lateinit var layoutManager: LinearLayoutManager
    private var adapter: OptyListAdapter3? = null
    private var actionable5Check: String = ""
    private var consentStatus: String = ""
    private var act4Remarks: String = ""
    private lateinit var pinEntry: PinEntryEditText
    private lateinit var dialogValidateOtp: Dialog
    private var generatedAt: String = ""

    companion object {
        /**
         * Arguments are stored under "param1" and "screen_name"; any reader must use these exact
         * keys.
         */
        fun newInstance(searchRequest: OptySearchRequest?, screenName: String): OptyListFragment {
            val fragment = OptyListFragment()
            val args = Bundle().apply {
                putSerializable("param1", searchRequest)
                putSerializable("screen_name", screenName)
            }
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * The progress view is hidden first so it is not left spinning behind the dialog. Without an
     * attached activity the method returns and no dialog is shown.
     */
    fun showLostDialog(lostResponseMessage: String) {
        // Hide loading
        view?.findViewById<LinearLayout>(ViewIds.optyListProgress)?.visibility = View.GONE

        val context = activity ?: return
        val builder = AlertDialog.Builder(context).apply {
            // Back and outside taps are ignored; only the OK button closes the dialog.
            setCancelable(false)
            val dialogView = LayoutInflater.from(context).inflate(
                R.layout.mark_as_lost_layout, null
            )
            dialogView.findViewById<TextView>(R.id.lost_msg).text = lostResponseMessage
            setView(dialogView)

            setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()

            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    fun showOtpExpiredDialog() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()

        val okButton = dialogView.findViewById<Button>(R.id.okButton)
        val dialogHeaderText = dialogView.findViewById<TextView>(R.id.successText)
        val otpText = dialogView.findViewById<TextView>(R.id.otpText)

        dialogHeaderText.text = getString(R.string.generate_customer_hash_msg)
        // This overwrites the layout's own text, so the notice reads the same wherever it is
        // shown.
        otpText.text = "OTP Expired, Please Resend OTP"

        okButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    fun setupRecycler() {
        N5(true)
        activity?.let {
            layoutManager = LinearLayoutManager(it)
            adapter = OptyListAdapter3(it, object : OptyListAdapter3.OptyActionListener {
                override fun onActionablesRequested(optId: String?, custName: String?) {
                    Log.d("on Show Actionables", "onShowActionables: ")
                    showActionables(optId, custName)
                }

                override fun onMarkLostSubmitted(optyLostRequest: OptyLostRequest) {
                    // Progress is shown before the request so the result callbacks can hide it.
                    // The !! throws if the fragment's view is gone.
                    activity?.let {
                        AppUtils.instance.animateVisibility(
                            it, view?.findViewById<LinearLayout>(ViewIds.optyListProgress)!!, true
                        )
                    }
                    getViewPresenter().markOptyLost(optyLostRequest)
                }

                override fun onOrderDetailsRequested(detail: Detail) {
                    // String concatenation turns a null part into the text "null", so a missing
                    // last name gives "Asha null".
                    setPlanTime(detail.pR_CONTACT_FST_NAME_s + " " + detail.pR_CONTACT_LAST_NAME_s)
                    handleOrderDetails(detail)

                }

                override fun onQualifyRequested(detail: Detail) {
                    setDetail(detail)
                    view?.findViewById<LinearLayout>(ViewIds.optyListProgress)!!.visibility = View.VISIBLE
                    handleQualify(getDetail())
                }

                override fun onConsentRequested(detail: Detail, optyId: String, accountName: String?) {
                    Log.d("Customer Consent", "onShowCustomerConsent: ")
                    showCustomerConsent(detail, detail.pR_CON_ID_s, detail.rOW_ID)
                }

                override fun onFeedbackRequested(detail: Detail, optyId: String, leadId: String?) {
                    Log.d("TD Feedback", "onTD Feedback ")
                    val intent = Intent(activity, TDFeedbackViewActivity::class.java)
                    intent.putExtra("isFromSearchFeedack","no")
                    intent.putExtra("opty_id", leadId)
                    startActivity(intent)
                }

                override fun onDetailsViewed() {

                }

                override fun onTransactionInProgress(optyId: String, transactionId: Int) {

                }

                override fun onCheckEdd(detail: Detail) {
                    setPlanDate(detail.sTAGE_NAME_s)
                    activity?.let {
                        AppUtils.instance.animateVisibility(
                            it, view?.findViewById<LinearLayout>(ViewIds.optyListProgress)!!, true
                        )
                    }
                    // rOW_ID is forced non-null, so a row without an id throws here after the
                    // progress view is already shown.
                    getViewPresenter().checkEdd(CheckEddRequest(detail.rOW_ID!!, ""))
                }
            })
        }

        val recyclerView = view?.findViewById<RecyclerView>(ViewIds.optyRecyclerView)
        // layoutManager is assigned only inside activity?.let above. Calling this while detached
        // leaves it uninitialized, and this line then throws.
        recyclerView?.layoutManager = layoutManager
        view?.findViewById<RecyclerView>(ViewIds.optyRecyclerView)?.adapter = adapter
        view?.findViewById<RecyclerView>(ViewIds.optyRecyclerView)
            ?.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
                override fun isLastPage(): Boolean {
                    return isDataReady()
                }

                override fun isLoading(): Boolean {
                    return getPresenterReady()
                }

                override fun loadMoreItems() {
                    // More rows are requested only while the loaded count is below the page count;
                    // once they are equal, scrolling triggers nothing.
                    if (adapter?.getResultCount()!! < getPageCount()) {
                        AppLogger.debug("")
                        setDataReady(true)
                        refreshData()
                    }
                }

            })
        getCount()
    }

    fun showAlert(context: Context, msg: String) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {
            setMessage(msg)
            setPositiveButton(context.getString(R.string.ok)) { dialog, _ ->
            }
            setCancelable(false)
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    fun loadOptyList() {
        try {
            activity?.let {
                if (NetworkUtils.instance.isNetworkAvailable(it)) {
                    // The offset is the number of rows the adapter already holds, so the next page
                    // starts after them: with 20 rows loaded the request asks from "20".
                    searchRequest?.setOffset(adapter?.getResultCount()!!.toString())
                    AppUtils.instance.animateVisibility(
                        it, view?.findViewById<LinearLayout>(ViewIds.optyListProgress)!!, true
                    )

                    presenter.searchOpty(
                        searchRequest
                    )
                } else {
                    AppUtils.instance.showToast(
                        it, getString(R.string.action_check_network)
                    )
                }

            }

        } catch (e: Exception) {

        }

    }

    override fun onSearchLeadCategory() {
        AppLogger.debug("onSearchLeadCategory")
    }

    /**
     * Unlike showLostDialog, this uses !!, so it throws when the fragment has no view. Both
     * buttons only dismiss.
     */
    fun showLostConfirmDialog(msg: String) {
        view?.findViewById<LinearLayout>(ViewIds.optyListProgress)!!.visibility = View.GONE

        val context = activity ?: return
        val builder = AlertDialog.Builder(context).apply {
            setCancelable(false)

            // Inflate custom layout for the dialog
            val dialogView = LayoutInflater.from(context).inflate(R.layout.mark_as_lost_layout, null)
            dialogView.findViewById<TextView>(R.id.lost_msg).text = msg
            setView(dialogView)

            setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()

            }
            setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()

            }
        }

        val dialog = builder.create()
        dialog.show()
    }

    fun showValidateOtpDialog(
        detail: Detail
    ) {
        val hostActivity = activity ?: return
        // This is reassigned on every call, and pinEntry with it. Anything reading them must run
        // after this method has been called at least once.
        dialogValidateOtp = Dialog(hostActivity, R.style.AlertDialogTheme)

        dialogValidateOtp.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The consent dialog cannot be dismissed by Back; only Cancel closes it.
        dialogValidateOtp.setCancelable(false)
        dialogValidateOtp.setContentView(R.layout.dialog_customer_consent_otp)

        val btnValidateOTP =
            dialogValidateOtp.findViewById<View>(R.id.btnValidateOtp) as Button
        val instructionOTP =
            dialogValidateOtp.findViewById<View>(R.id.enter_otp_instruction) as TextView
        val cancel = dialogValidateOtp.findViewById<View>(R.id.btnCancel) as Button
        // replaceRange(0..5) swaps indices 0 through 5 for six "x", so "9876543210" shows as
        // "xxxxxx3210". A value shorter than six characters throws IndexOutOfBoundsException; a
        // null number becomes the four-character "null" and throws the same way.
        instructionOTP.text =
            "Enter OTP sent to your customer mobile no. ending with " + detail.pR_CONTACT_CELL_PH_NUM_s.toString()
                .replaceRange(0..5, "x".repeat(6)) + " to capture the Customer consent for sending customized communication and offers."
        pinEntry = dialogValidateOtp.findViewById<View>(R.id.mpinlf) as PinEntryEditText
        // The button starts disabled until the watcher sees six characters.
        btnValidateOTP.setBackgroundResource(R.drawable.button_disabled)
        btnValidateOTP.isEnabled = false
        btnValidateOTP.setTextColor(
            ContextCompat.getColor(
                this.requireContext(), android.R.color.white
            )

        )
        (dialogValidateOtp.findViewById<View>(R.id.resend_otp) as TextView).setOnClickListener {
            onOtpResendClick()
        }

        pinEntry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The button is enabled only at exactly six characters; five or seven leave it
                // disabled.
                if (pinEntry.text.toString().length == 6) {
                    btnValidateOTP.setBackgroundResource(R.drawable.button_enabled)
                    btnValidateOTP.isEnabled = true
                } else {
                    btnValidateOTP.setBackgroundResource(R.drawable.button_disabled)
                    btnValidateOTP.isEnabled = false
                }
                // The text colour is set again after each background change so it stays white in
                // both states.
                btnValidateOTP?.setTextColor(
                    ContextCompat.getColor(this@OptyListFragment.requireContext(), android.R.color.white)

                )
            }
        })
        btnValidateOTP.setOnClickListener {
            onWhatsappClick(detail)
        }

        cancel.setOnClickListener {
            dialogValidateOtp.dismiss()
        }

        dialogValidateOtp.show()
        // This runs after show(), so with an empty generatedAt the expired notice appears on top
        // of the OTP dialog, which stays open.
        if (this.generatedAt.isNotEmpty()) {
            startOtpCountdown()
        } else {
            showOtpExpiredDialog()
        }
    }

    override fun onSearchResult(responseData: OptySearchResponse) {

    }

    fun openNavigation() {
        startActivity(Intent(context, NavigationActivity::class.java))
    }

    override fun onOptyLostError(
        throwable: String,
        request: OptyLostRequest?,
        apiError: ApiError
    ) {
        try {
            progressBar?.visibility = View.GONE
            activity?.let {
                AnalyticsTracker.trackEnquiryLostFailure(
                    it,
                    AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString(),
                    throwable,
                    request?.getOpty_id(),
                    request?.getContact_id(),
                    request?.getLost_to_brand(),
                    request?.getLost_to_sub_brand(),
                    request?.getReason_to_lost(),
                    request?.getClose_summary(),
                    request?.getDescription(),
                    request?.getPostponed_date())
                // The lookup is checked before the !! below so a destroyed view does not throw.
                if (view?.findViewById<LinearLayout>(ViewIds.optyListProgress) != null) {
                    context?.let { ctx ->
                        view?.findViewById<LinearLayout>(ViewIds.optyListProgress)!!.visibility = View.GONE
                        AppUtils.instance.animateVisibility(
                            ctx, view?.findViewById<LinearLayout>(ViewIds.optyListProgress)!!, false
                        )
                    }
                }
            }

            // toInt() throws on a non-numeric code; the outer catch then drops the whole error
            // handling silently. Codes 321, 322 and 323 show the server's message instead of the
            // throwable text.
            if (apiError.getError_code()?.toInt() == 321 || apiError.getError_code()?.toInt() == 322
                || apiError.getError_code()?.toInt() == 323
            ) {
                showApiErrorMessage(apiError.getMsg().toString())

            } else if (apiError.getError_code()?.toInt() == 401 && apiError.getError_code()
                    ?.toInt() == 412
            ) {
                return
            } else {
                AppLogger.error("Api Error code : ${apiError.getError_code()}")
                // The refresh-token-expiry text is never shown in the dialog; every other message
                // is.
                if (throwable != getString(R.string.refresh_token_expire_msg)) {
                    showLostConfirmDialog(throwable)
                }
            }
        } catch (e: Exception) {}
    }

}
