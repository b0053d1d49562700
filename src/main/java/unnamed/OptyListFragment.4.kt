package unnamed

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentRequest
import com.peldera.pvleadmanagement.data.api.order_details.FinStageUpdateResponse
import com.peldera.pvleadmanagement.data.api.order_details.OrderDetailRequest
import com.peldera.pvleadmanagement.data.api.redd.PPLResponseNew
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail
import com.peldera.pvleadmanagement.data.api.searchmodel.LeadCategoryResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest
import com.peldera.restapicommunicator.models.ApiError
import java.util.Calendar

class OptyListFragment : BaseFragment<ActionablesBinding, LeadPresenter>(), ActionablesView {
    private var leadCategory: String = ""
    private var progressBar: ProgressBar? = null
    var searchRequest: OptySearchRequest? = null
    var initialRequest: OptySearchRequest? = null
    var screenName: String = ""
    private var progressDialog: Dialog? = null
    private var activityLogDialog: Dialog? = null

    lateinit var dialogCustConsent: Dialog
    var customerCcText: TextView? = null
    lateinit var getOtpBtn: Button
    lateinit var btnValidateOtp: Button
    lateinit var btnGenerateHash: Button
    var isLoading2: Boolean = false
    private var consentId: String? = ""
    private var consentStatus: String? = ""
    private var actionable2 = ""
    private var detail: Detail? = null
    private var act3SubmitStatus = ""
    private var progressLayout: LinearLayout? = null
    private val presenter = LeadPresenter()

    companion object {
        fun newInstance(request: OptySearchRequest?, screenName: String): OptyListFragment {
            val fragment = OptyListFragment()
            val args = Bundle().apply {
                // The keys "param1" and "screen_name" must match the ones read back in C4.
                putSerializable("param1", request) // Pass the parameter to the fragment
                putSerializable("screen_name", screenName)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns silently when the fragment is not attached. The detail is stored only when a request
     * is actually sent, so a later response pairs with the row that was requested.
     */
    fun fetchOrderDetail(detail: Detail?) {
        val context = activity ?: return

        if (NetworkUtils.isNetworkAvailable(context)) {
            this.detail = detail

            val request = OrderDetailRequest(detail?.ROW_ID)
            AppLogger.e("req:  " + Gson().toJson(request))

            presenter.getOrderDetails(request)
        } else {
            AppUtils.instance.showToast(
                context,
                getString(R.string.action_check_network)
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun showCustConsentDialog(detail: Detail, attachmentUrl: String, custConsentId: String) {
        this.detail = detail
        // Both shared flags are reset on every open, so a new consent session always starts with
        // retry and submit disabled.
        SharedState.isRetryEnabled = false
        SharedState.isSubmitEnabled = false
        this.consentId = detail.PR_CON_ID_s
        this.consentStatus = detail.ROW_ID
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            val request = CustConsentRequest(
                detail.PR_CON_ID_s!!,
                "com.peldera.pvleadmanagement",
                getString(R.string.platform),
                ""
            )
            AppUtils.instance.showProgressDialog(requireContext())
            presenter.getCustConsent(request)
        } else {
            AppUtils.instance.showToast(
                context,
                getString(R.string.action_check_network)
            )
        }

        // The dialog is built and shown even when the network check failed above; in that case no
        // consent request was sent.
        if (context != null) {
            dialogCustConsent = Dialog(requireContext())
            dialogCustConsent.setContentView(R.layout.dialog_customer_consent)

            // The dialog is not cancelable, so back or outside taps do not dismiss it and the
            // close control is the only way out.
            dialogCustConsent?.setCancelable(false)
            dialogCustConsent?.window?.setLayout(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            val dialogClose = dialogCustConsent?.findViewById<ImageView>(R.id.dialog_close_cross) as? ImageView
            val contactId = dialogCustConsent?.findViewById<TextView>(R.id.et_contact_id) as TextView
            val customerName = dialogCustConsent?.findViewById<TextView>(R.id.customer_name_cc) as TextView
            val customerMobileNo = dialogCustConsent?.findViewById<TextView>(R.id.mobile_number_cc) as TextView
            val emailText = dialogCustConsent?.findViewById<TextView>(R.id.email_cc) as TextView
            val genderTxt = dialogCustConsent?.findViewById<TextView>(R.id.gender_cc) as TextView

            customerCcText = dialogCustConsent?.findViewById<TextView>(R.id.customer__cc) as TextView
            getOtpBtn = dialogCustConsent?.findViewById<Button>(R.id.btnGetOtp) as Button
            btnValidateOtp = dialogCustConsent?.findViewById<Button>(R.id.btnValidateOtp) as Button
            btnGenerateHash = dialogCustConsent?.findViewById<Button>(R.id.btnGenerateHash) as Button

            val ccAcceptedBtn = dialogCustConsent?.findViewById<Button>(R.id.cc_accepted_btn) as Button
            // Hide the "already captured" view and show the "need to capture" view
            val linearLayout = dialogCustConsent?.findViewById<ConstraintLayout>(
                R.id.customer_consent_already_captured
            ) as ConstraintLayout
            val withoutConsentLayout =
                dialogCustConsent?.findViewById<ConstraintLayout>(R.id.customer_consent_need_to_captured) as ConstraintLayout
            linearLayout.visibility = View.GONE
            withoutConsentLayout.visibility = View.VISIBLE
            customerName.text =
                detail.PR_CONTACT_FST_NAME_s + " " + detail.PR_CONTACT_LAST_NAME_s
            customerMobileNo.text = detail.PR_CONTACT_CELL_PH_NUM_s
            emailText.text = detail.PR_CONTACT_EMAIL_ADDR_s
            contactId.text = detail.PR_CON_ID_s
            genderTxt.text = detail.GENDER_s
            dialogClose?.setOnClickListener { view -> onCustConsentDismissClick(this, view) }
            btnValidateOtp?.setOnClickListener { view -> onCustConsentSubmit(this, view) }
            btnGenerateHash?.setOnClickListener { view -> onGenerateHashClick(this, detail, view) }
            getOtpBtn?.setOnClickListener { view -> onGenerateOtpClick(this, detail, view) }
            dialogClose?.setOnClickListener { view -> onCustConsentCloseClick(this, view) }
            dialogCustConsent?.show()
        }
    }


    override fun onError(throwable: String) {
        AppUtils.instance.dismissProgressDialog()
        try {
            if (findCachedViewById(ViewIds.optyListProgress) as LinearLayout? != null) {
                val progressLayout = findCachedViewById(ViewIds.optyListProgress) as LinearLayout
                context?.let { AppUtils.instance.animateVisibility(it, progressLayout, false) }
            }
            progressBar?.visibility = View.GONE

            // The refresh-token-expired message gets no dialog; every other error text is shown to
            // the user.
            if (throwable != getString(R.string.refresh_token_expire_msg)) {
                showLostDialog(throwable)
            }
        } catch (e: Exception) {
            // Errors while updating the UI are ignored
        }
    }

    override fun onPplResponse(responseData: PPLResponseNew) {

    }

    override fun onNoDataFound() {

    }

    override fun C4(bundle: Bundle?) {
        super.C4(bundle)
        presenter.attachView(this)
        val bundle = arguments
        if (bundle != null) {
            searchRequest = bundle.getSerializable("param1") as OptySearchRequest? // Get the parameter value
            screenName = bundle.getString("screen_name").toString()
            AppLogger.e("request in on created  " + Gson().toJson(initialRequest))

        }
    }

    override fun onUpdateActivityError(
        throwable: String,
        request: CreateUpdateActivityRequest?,
        apiError: ApiError,
    ) {
        try {
            progressBar?.visibility = View.GONE

            // For these three codes the server's own message is shown in a dialog. Any other code
            // falls back to a toast with the raw error text.
            if (apiError.error_code == 321) {
                showMessageDialog(
                    apiError.msg.toString()
                )
            } else if (apiError.error_code == 322) {
                showMessageDialog(
                    apiError.msg.toString()
                )
            } else if (apiError.error_code == 323) {
                showMessageDialog(
                    apiError.msg.toString()
                )
            } else {
                AppUtils.instance.showToast(
                    activity, throwable
                )
            }


            // The failure is tracked for every error code, including those shown in a dialog,
            // using the logged-in employee id and the fields of the failed request.
            activity?.let {
                val empId =
                    AppDatabase.getInstance().empData?.user_login_s.toString()
                AnalyticsTracker.trackActivityUpdateFailed(
                    it,
                    empId,
                    throwable,
                    request?.opty_id,
                    request?.activity_id,
                    request?.activity_type,
                    request?.activity_status,
                    request?.next_planned_date,
                    request?.contact_id
                )
            }
        } catch (e: Exception) {

        }
    }

    fun showDatePicker(view: EditText) {
        val calendar = Calendar.getInstance()
        val previousDate = Calendar.getInstance()
        // The minimum date is now plus one day, so today and earlier days cannot be picked. If
        // today is the 10th, the earliest selectable day is the 11th.
        previousDate.add(Calendar.DAY_OF_MONTH, +1) // Set date one day ahead
        val now = TimeHolder()

        val dataPickerDialog =
            activity?.let { it1 ->
                DatePickerDialog(
                    it1,
                    R.style.DialogTheme,
                    { picker: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
                        onPlanDateSelected(
                            previousDate,
                            this,
                            calendar,
                            now,
                            view,
                            picker,
                            year,
                            month,
                            dayOfMonth
                        )
                    },
                    calendar[Calendar.YEAR], calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )
            }
        val datePicker = dataPickerDialog?.datePicker
        datePicker?.setMinDate(previousDate.timeInMillis)
        dataPickerDialog?.show()
    }


    override fun H4() {
        N5(false)
        // unregisterReceiver throws IllegalArgumentException if this receiver is not registered at
        // this point.
        activity?.unregisterReceiver(activityLogReceiver)
        super.H4()
    }

    override fun J4() {
        super.J4()
        // Same rule as above, for the refresh receiver; the cache is cleared only after it is
        // unregistered.
        activity?.unregisterReceiver(refreshReceiver)

        clearCache()

    }

    /**
     * Returns the same presenter instance that createBindingData hands to the base class and that
     * this view is attached to in C4.
     */
    fun getListViewModel(): LeadPresenter {
        return presenter
    }

    fun fetchOptyList() {
        // Marks a load in progress before any check, so it stays set even when a check below stops
        // the request.
        isLoading2 = true
        val calendar = Calendar.getInstance()
        // The search window runs from one month before now up to now; both ends use the same
        // ISO-8601 UTC pattern.
        calendar.add(Calendar.MONTH, -1)
        val from = calendar.time
        val calendar2 = Calendar.getInstance()
        val toNum = calendar2.time
        val fromDate = DateFormatter.formatToDate("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", from)
        
        val toDate = DateFormatter.formatToDate("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", toNum)

        // Each missing date gets its own toast, but the search runs only when both dates parsed.
        if (fromDate == null) {
            AppUtils.instance.showToast(context, "Please select From Date")
        }
        if (toDate == null) {
            AppUtils.instance.showToast(context, "Please select To Date")
        }

        if (fromDate != null && toDate != null) {
            activity?.let {
                AppUtils.instance.hideKeyboard(it)
                if (NetworkUtils.isNetworkAvailable(it)) {
                    val progressLayout = findCachedViewById(ViewIds.optyListProgress) as LinearLayout
                    AppUtils.instance.animateVisibility(it, progressLayout, true)
                    // A default request is built only when none came from the arguments. Later
                    // calls reuse the same object, so its fields carry over between searches.
                    if (searchRequest == null) {
                        searchRequest = OptySearchRequest(
                            "",
                            "",
                            "",
                            "",
                            "",
                            "0",
                            "",
                            "",
                            "",
                            "",
                            "100",
                            arrayOf(),
                            "",
                            "",
                            "",
                            AppDatabase.getInstance().getUserId()
                        )
                    }
                    // view_type is overwritten with the screen name on every search, including for
                    // a request passed in through newInstance.
                    searchRequest?.view_type = screenName
                    presenter.searchOpty(searchRequest)
                } else {
                    AppUtils.instance.showToast(it, getString(R.string.action_check_network))
                }
            }
        }
    }

    override fun onFinStageUpdated(responseData: FinStageUpdateResponse) {
        AppUtils.instance.dismissProgressDialog()
        progressDialog?.dismiss()
        val message: String? = responseData.msg
        // A response without a message throws here, after both progress dialogs have already been
        // dismissed.
        showAlert(message!!)

    }


    override fun onLeadCategories(responseData: LeadCategoryResponse) {

    }

    fun showAlert(msg: String) {
        // Not cancelable, so only the OK button closes the alert.
        val alertDialog = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        alertDialog.setMessage(msg)
            .setCancelable(false).setPositiveButton(
                getString(R.string.ok)
            ) { di, i -> onEmptyDialogClick(di, i) }
        alertDialog.show()
    }

    override fun createBindingData(): LeadPresenter? {
        return presenter
    }
}
