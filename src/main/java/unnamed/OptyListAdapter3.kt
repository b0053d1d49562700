/*
 * Shows enquiry records (Detail) as cards and turns each card's icons and menu into calls,
 * messages, server requests and new screens. A tap on a card's menu icon starts two things at
 * once: a quote lookup, whose outcome picks the popup menu, and a consent lookup, whose answer
 * arrives at showConsentStatus. Some menu entries go to the OptyActionListener. Others are handled
 * here: the record is checked with getMissingFields, then an update, qualify or product screen
 * opens with a LOBAndPPLData copy of the record. The mark-as-lost dialog keeps its spinners in
 * adapter fields so that later presenter callbacks can fill them, and one blocking progress dialog
 * is shared by the quote and call-number requests.
 */
package unnamed

import android.app.ProgressDialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData
import com.peldera.pvleadmanagement.data.api.optylostmodel.OptyLostRequest
import com.peldera.pvleadmanagement.data.api.quatation_models.QuoteRequest
import com.peldera.pvleadmanagement.data.api.quatation_models.QuoteResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail
import com.peldera.pvleadmanagement.data.api.sub_brand.Sub_Brand_Request
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoRequest
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoResponse
import com.peldera.pvleadmanagement.ui.opportunity.fragment.QualifyFragment
import com.peldera.restapicommunicator.models.ApiError
import java.util.ArrayList
import java.util.Locale

/**
 * Lists enquiry cards and runs their actions. These include stage menus built after a quote
 * lookup, calls, consent checks, the mark-as-lost dialog, and the update and qualify screens. The
 * context must be a FragmentActivity, because every screen is added through its fragment manager and
 * the cast throws for any other context. Presenters report back through populateReasonSpinner,
 * populateBrandSpinner, populateSubBrandSpinner and showConsentStatus.
 */
class OptyListAdapter3(private val context: Context, var listener : OptyActionListener) :
    RecyclerView.Adapter<OptyListAdapter3.OptyViewHolder>() {

    /**
     * Reason, brand and sub-brand spinners of the mark-as-lost dialog opened last. They stay null
     * until showLostDialog runs, and the populate methods fill whichever spinners are stored here
     * when the presenter answers.
     */
    private var reasonSpinner: Spinner? = null
    private var brandSpinner: Spinner? = null
    private var subBrandSpinner: Spinner? = null

    /**
     * Brand and sub-brand rows of that same dialog; this class only stores them and hands them out
     * through the getters, and never changes them itself.
     */
    private var brandLayout: LinearLayout? = null
    private var subBrandLayout: LinearLayout? = null

    /**
     * Date field of the lost dialog; its text goes into the request only when the chosen reason
     * equals the postponed category's display name.
     */
    private var postponeDate: EditText? = null
    /**
     * Created anew on each showLostDialog call. The three load helpers read it, so calling any of
     * them before a lost dialog has been opened throws, because the property is lateinit.
     */
    private lateinit var mQualifyFragmentModel: LeadSearchPresenter

    /**
     * Backing list for the cards; the code here only ever appends to it, through addResult.
     */
    val items: ArrayList<Detail> = ArrayList()
    /**
     * Total from the server, shown as the denominator of each card's counter; for example, the
     * third card of 57 shows 3/57. It stays 0 until setResults runs.
     */
    private var totalCount : Int = 0
    /**
     * One non-cancelable dialog shared by fetchQuote and fetchWaybeoNumber; the callbacks of each
     * request must dismiss it, or the screen stays blocked. It is built with the adapter's context
     * when the adapter is constructed.
     */
    private val progressDialog: ProgressDialog = ProgressDialog(context).apply {
        setCancelable(false)
        setMessage(context.getString(R.string.please_wait))
    }
    /**
     * Set when a card's menu icon is tapped, and again each time a popup menu is built.
     */
    lateinit var details: Detail
    /**
     * Presenter for the consent lookup; it is given this adapter as its callback target, and its
     * answer arrives at showConsentStatus.
     */
    private val presenter = LeadPresenter2()

    /**
     * Callbacks for the actions the adapter does not handle itself. Methods that take a record
     * receive the same Detail instance that backs the card.
     */
    interface OptyActionListener{
        // Called only when the record's contact id is non-null, with that id and the record's
        // ROW_ID.
        fun onConsentRequested(item: Detail, contactId: String?, optyId: String?)
        fun onFeedbackRequested(item: Detail, contactId: String?, optyId: String?)
        fun onDetailsViewed()
        // Receives the card's ROW_ID and its raw stage name; it is called only after the network
        // check passes.
        fun onActionablesRequested(optyId: String?,stage: String?)
        // Receives the ROW_ID and the adapter position that was captured when the card was bound.
        fun onTransactionInProgress(optyId: String?,position: Int)
        fun onCheckEdd(item: Detail)
        // Receives the request from the lost dialog once all its checks have passed; the dialog
        // closes right after this call.
        fun onMarkLostSubmitted(request: OptyLostRequest)
        fun onQualifyRequested(item: Detail)
        fun onOrderDetailsRequested(item: Detail)
    }

    /**
     * Builds a popup anchored at the card's menu icon, with one entry per string in list, and
     * routes each tap by its title text. quoteResp is the quote lookup's response, or null when
     * none is passed on; only Create Quote and Fetch Quote use it. Titles must match the strings
     * below exactly, and an entry with any other title does nothing.
     */
    private fun showPopupMenu(list: ArrayList<String>, details: Detail,holder: OptyViewHolder, quoteResp: QuoteResponse?) {
        // The same enquiry the menu icon's tap already set for showConsentStatus.
        this.details = details
        AppLogger.log("show menu")
        val popup = PopupMenu(context, holder.selectImage)
        for(it in list)
            popup.menu.add(it)
        // Returning false leaves the click unconsumed; by that point the matching branch has
        // already acted.
        popup.setOnMenuItemClickListener { menuItem ->
            val selectedHolder = this
            val selectedDetails = details
            // menu.add stored each title as a String, so == on the CharSequence finds equal text.
            val selectedTitle = menuItem.title
            when {
                selectedTitle == "Check EDD" -> listener.onCheckEdd(selectedDetails)
                // Activity Log and Qualify both run getMissingFields first, and an empty result
                // means nothing is missing. Activity Log then hands off to the listener, while
                // Qualify opens QualifyFragment from here.
                selectedTitle == "Activity Log" -> {
                    val message = getMissingFields(selectedDetails)
                    if (message.isEmpty()) {
                        listener.onQualifyRequested(selectedDetails)
                    } else {
                        // The stage passed on is the text shown on the card, which
                        // onBindViewHolder set from STAGE_NAME_s.
                        showValidationError(context, message, selectedDetails, holder.salesStageText?.text.toString())
                    }
                }
                // Consent and feedback are skipped with no toast when the record has no contact
                // id; the network toast appears only when offline.
                selectedTitle == "Consent/Customer Hash" -> {
                    Log.d("CUSTOMER_CONSENT", "showPopupMenu: clicked customer consent")
                    if(NetworkUtils.isNetworkAvailable(context)) { // Check internet connectivity
                        selectedDetails.PR_CON_ID_s?.let { listener.onConsentRequested(selectedDetails, it,selectedDetails.ROW_ID) }
                    } else {
                        AppUtils.showToast(context,context.getString(R.string.action_check_network))
                    }
                }
                selectedTitle == "View Feedback" -> {
                    Log.d("VIEW_FEEDBACK", "showPopupMenu: clicked view feedback")
                    if(NetworkUtils.isNetworkAvailable(context)) { // Check internet connectivity
                        selectedDetails.PR_CON_ID_s?.let { listener.onFeedbackRequested(selectedDetails, it,selectedDetails.ROW_ID) }
                    } else {
                        AppUtils.showToast(context,context.getString(R.string.action_check_network))
                    }
                }
                // Create Quote and Fetch Quote open the same quotation screen and differ only in
                // the mode string. Both cast the context to FragmentActivity, which throws
                // ClassCastException for any other context.
                selectedTitle == "Create Quote" -> {
                    val childFragmentManager = (context as FragmentActivity).supportFragmentManager
                    AppUtils.addFragment(childFragmentManager, QuotationDetailFragment.newInstance(
                        selectedDetails.ROW_ID, selectedDetails.PR_CON_ID_s, selectedDetails.PL_NAME_s, selectedDetails.PPL_NAME_s,
                        selectedDetails.VC_NUM_s, "Create", quoteResp,selectedDetails.PR_CONTACT_EMAIL_ADDR_s
                    ), true)
                }
                selectedTitle == "Fetch Quote" -> {
                    val childFragmentManager = (context as FragmentActivity).supportFragmentManager
                    AppUtils.addFragment(childFragmentManager, QuotationDetailFragment.newInstance(
                        selectedDetails.ROW_ID, selectedDetails.PR_CON_ID_s, selectedDetails.PL_NAME_s, selectedDetails.PPL_NAME_s,
                        selectedDetails.VC_NUM_s, "Fetch", quoteResp, selectedDetails.PR_CONTACT_EMAIL_ADDR_s
                    ), true)
                }
                // Opens the update screen that matches the card's stage text, without running
                // getMissingFields first.
                selectedTitle == "Update Enquiry" -> {
                    val stage = holder.salesStageText?.text.toString()
                    selectedHolder.openUpdateFlow(selectedDetails, stage)
                }
                selectedTitle == "Qualify" -> {
                    val message = selectedHolder.getMissingFields(selectedDetails)
                    if (message.isEmpty()) {
                        selectedHolder.openQualifyFragment(selectedDetails)
                    } else {
                        val stage = holder.salesStageText?.text.toString()
                        selectedHolder.showValidationError(context, message, selectedDetails, stage)
                    }
                }
                // The lost dialog's result reaches the listener through onMarkLostSubmitted;
                // nothing is sent from this branch.
                selectedTitle == "Mark as Lost" -> {
                    if (NetworkUtils.isNetworkAvailable(context)) { // Check internet connectivity
                        selectedHolder.showLostDialog(selectedDetails.PR_CON_ID_s, selectedDetails.ROW_ID) // Open dialog for Lost
                    } else {
                        AppUtils.showToast(context,context.getString(R.string.action_check_network))
                    }
                }
                selectedTitle == "Order Details" -> listener.onOrderDetailsRequested(selectedDetails)
                // Passes the contact's mobile number and the text "OptyId " joined to ROW_ID to
                // IntentUtils.sendSms.
                selectedTitle == "SMS" -> {
                    IntentUtils.sendSms(context,selectedDetails.PR_CONTACT_CELL_PH_NUM_s,"OptyId "+ selectedDetails.ROW_ID)
                }
            }
            return@setOnMenuItemClickListener false
        }
        // Any exception from show is discarded, so a menu that cannot be shown fails without a
        // message.
        try {
            popup.show()//showing popup menu
        } catch (_: Exception) {
        }
    }


    /**
     * Appends one record and notifies only the new last position, so the cards already on screen
     * are not rebound.
     */
    fun addResult(result: Detail) {
        items.add(result)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Appends a page of results and does not clear earlier ones. total replaces totalCount, but
     * cards already bound keep their old counter until they are rebound. Each record sends its own
     * insert notification.
     */
    fun setResults(resultList: List<Detail>, total: Int) {
        totalCount = total
        for (result in resultList) {
            addResult(result)
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the same count as getItemCount.
     */
    fun getListSize(): Int {
        return items.size
    }


    /**
     * Looks up each card view once per holder. Every lookup result is nullable, and most uses
     * below go through safe calls.
     */
    inner class OptyViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        val leftCategoryView: View? = itemView.findViewById(R.id.leftImgCat)
        val cardRoot: RelativeLayout? = itemView.findViewById(R.id.cardRelRoot)
        val optyIdText: TextView? = itemView.findViewById(R.id.opty_id_txt)
        val optyIdImage: ImageView? = itemView.findViewById(R.id.opty_id_img)
        val optyIdLayout: LinearLayout? = itemView.findViewById(R.id.opty_id_img_ll)
        val mobileText: TextView? = itemView.findViewById(R.id.opty_mobile_number_txt)
        val salesStageText: TextView? = itemView.findViewById(R.id.opty_sales_stage_txt)
        val creationDateText: TextView? = itemView.findViewById(R.id.opty_creation_date_txt)
        val productNameText: TextView? = itemView.findViewById(R.id.product_name_txt)
        val selectImage: ImageView? = itemView.findViewById(R.id.txtSelect)
        val leadClassImage: ImageView? = itemView.findViewById(R.id.leadClassificationImg)
        val phoneImage: ImageView? = itemView.findViewById(R.id.phoneLink)
        val actionableImage: ImageView? = itemView.findViewById(R.id.actionable)
        val mailImage: ImageView? = itemView.findViewById(R.id.mailLink)
        val whatsappImage: ImageView? = itemView.findViewById(R.id.whatsappLink)
        val nameText: TextView? = itemView.findViewById(R.id.txtName)
        val bookingNumberText: TextView? = itemView.findViewById(R.id.bookingNumberTxt)
        val leadScoreText: TextView? = itemView.findViewById(R.id.tv_lead_score_val)
        val leadScoreIcon: ImageView? = itemView.findViewById(R.id.lead_score_icon)
        val leadStatusText: TextView? = itemView.findViewById(R.id.lead_status_val)
        val leadStatusLabel: TextView? = itemView.findViewById(R.id.tv_lead_status)
        val bookingDateText: TextView? = itemView.findViewById(R.id.booking_opty_creation_date)

    }
    /**
     * Asks the server for the enquiry's quote; the stage menu is built only when the answer
     * arrives, so which menu appears depends on the outcome. The progress dialog is shown first,
     * and whichever callback runs dismisses it.
     */
    private fun fetchQuote(item: Detail, holder: OptyViewHolder){
        AppLogger.log("${item.ROW_ID}")
        progressDialog.show()
        val api = WaybeoApi()
        try {
            // ROW_ID!! throws when the id is null. That exception, like anything else thrown while
            // sending, lands in the catch below, which shows the closed-stage menu. The callbacks
            // cast their argument to ApiError or QuoteResponse before passing it on.
            api.createQuote(QuoteRequest(item.ROW_ID!!), object : ApiCallback<Any?, Any?> {
                override fun onFailure(failureData: Any?) {
                  onQuoteFailure(failureData as ApiError, item, holder)
                }
                override fun onSuccess(responseData: Any?) {
                    onQuoteSuccess(responseData as QuoteResponse, item, holder)
                }
            })
        } catch (e: Exception) {
            // The progress dialog shown above is closed on this path too.
            progressDialog.dismiss()
            showPopupMenu(StageMenuProvider.closedStageMenu(), item, holder, null)
        }

    }
    /**
     * Dismisses the progress dialog on every failure, but builds a menu only when the error code
     * parses to 203; with any other code, or none, the tap ends with no menu. With 203, the menu
     * follows the raw stage name and no quote response is passed.
     */
    private fun onQuoteFailure(
        failureData: ApiError?,
        item: Detail,
        holder: OptyViewHolder
    ) {
        progressDialog.dismiss()
        AppLogger.log("fail")
        // For example, error code 203 on a "02a Pink Form" record shows pinkFormMenu, and Create
        // Quote on that menu then opens the quotation screen with a null response.
        if(failureData?.error_code!=null && failureData.error_code!!.toInt() == 203){
            // Stage names are compared exactly, case included; an unlisted or null stage goes to
            // defaultMenu with the stage name unchanged.
            val menu = when (item.STAGE_NAME_s) {
                "02a Pink Form" -> {
                    StageMenuProvider.pinkFormMenu()
                }
                "02 Open Green Form" -> {
                    StageMenuProvider.greenFormMenu()
                }
                "06 Sale Closed", "07 Closed Lost" -> {
                    StageMenuProvider.closedStageMenu()
                }
                "03 Open Yellow / Booked" -> {
                    StageMenuProvider.bookedMenu()
                }
                else -> StageMenuProvider.defaultMenu(item.STAGE_NAME_s)
            }
            showPopupMenu(
                menu, item, holder, null
            )
        }
    }

    /**
     * Picks the menu from the stage and from whether the response lists any created quote. For
     * Pink and Green Form, a non-empty created value gives the quote variant of the menu with the
     * response attached, and an empty one gives the plain menu with null. Booked always passes the
     * response; closed stages never do.
     */
    private fun onQuoteSuccess(
        responseData: QuoteResponse?,
        item: Detail,
        holder: OptyViewHolder
    ) {
        val created = responseData?.created
        progressDialog.dismiss()
        AppLogger.log("created $created")
        // The quote response is only handed on where a quote exists for the stage
        when (item.STAGE_NAME_s) {
            "02a Pink Form" -> {
                if(created!!.isNotEmpty()) showPopupMenu(StageMenuProvider.pinkFormQuoteMenu(), item, holder, responseData)
                else showPopupMenu(StageMenuProvider.pinkFormMenu(), item, holder, null)
            }
            "02 Open Green Form" -> {
                if(created!!.isNotEmpty()) showPopupMenu(StageMenuProvider.greenFormQuoteMenu(), item, holder, responseData)
                else showPopupMenu(StageMenuProvider.greenFormMenu(), item, holder, null)
            }
            "03 Open Yellow / Booked" -> {
                showPopupMenu(StageMenuProvider.bookedMenu(), item, holder, responseData)
            }
            "06 Sale Closed", "07 Closed Lost" -> {
                showPopupMenu(StageMenuProvider.closedStageMenu(), item, holder, null)
            }
            else -> showPopupMenu(StageMenuProvider.defaultMenu(item.STAGE_NAME_s), item, holder, null)
        }
    }
    /**
     * Requests a number to call for this enquiry and dials that number on success. The request
     * combines the contact's phone and several enquiry fields with the logged-in employee record,
     * which is read from AppDatabase once per field; if no employee record is stored, those fields
     * go out as null.
     */
    private fun fetchWaybeoNumber(item: Detail) {
        progressDialog.show()
        val request = WaybeoRequest(
            item.PR_CONTACT_CELL_PH_NUM_s,
            AppDatabase.getInstance().getEmployeeData()?.postn_pr_emp_cell_ph_num_s,
            AppDatabase.getInstance().getEmployeeData()?.emp_row_id,
            AppDatabase.getInstance().getEmployeeData()?.dealer_code,
            item.ROW_ID, AppDatabase.getInstance().getEmployeeData()?.user_login_s,
            AppDatabase.getInstance().getEmployeeData()?.division_id,item.CREATED_dt,"",
            item.CHANNEL_TYPE_CD_s,item.STAGE_NAME_s,AppDatabase.getInstance().getEmployeeData()?.dsm_name,
            item.PPL_NAME_s,item.LOB_NAME_s
        )
        val waybeoApi = WaybeoApi()
        waybeoApi.sendRequest(
            request,
            object :
                ApiCallback<Any?, Any?> {
                // The call goes to the number returned by the server, not to the contact's stored
                // number.
                override fun onSuccess(responseData: Any?) {
                    val responseData_ = responseData as WaybeoResponse
                    val cn = responseData_.number
                    progressDialog.dismiss()
                    IntentUtils.callNumber(context, cn)
                }

                // Error code 803 shows the server's message; any other failure is also reported to
                // analytics and shows a standard message. Both alerts receive the contact's
                // number, and in either case the progress dialog is dismissed after the alert.
                override fun onFailure(failureData: Any?) {
                    val data = failureData as ApiError
                    if (data.error_code != null && data.error_code!!.toInt() == 803) {
                        AppUtils.showOkAlert(context, data.msg, item.PR_CONTACT_CELL_PH_NUM_s)
                    } else {
                        AnalyticsTracker.trackWaybeoApiFailure(
                            context,
                            AppDatabase.getInstance().getEmployeeData()?.user_login_s,
                            item.ROW_ID,data.error_code,data.msg
                        )
                        AppUtils.showOkAlert(context,context.resources.getString(R.string.std_error_msg_waybeo), item.PR_CONTACT_CELL_PH_NUM_s)
                    }
                    progressDialog.dismiss()
                }
            })
    }

    /**
     * Receives the answer to the consent lookup started from a card's menu icon. It first closes
     * the indicator that AppUtils.showProgressDialog opened. It then shows a prompt only when
     * customer_hash is null, empty or "-"; any other hash ends the flow with nothing shown.
     */
    fun showConsentStatus(statusResponse: CustConsentResponse) {
        AppUtils.dismissProgressDialog()
        // For example, a hash of "-" shows the prompt, while a non-empty hash of any other value
        // shows nothing.
        if (statusResponse.customer_hash.equals("-") || statusResponse.customer_hash.isNullOrEmpty()) {
            val linear =
                LayoutInflater.from(context).inflate(R.layout.dialog_check_in_registration_status_cust_consent, null)
            // create() is called on the builder here, so dialogBuilder holds the built
            // AlertDialog, not a builder.
            val dialogBuilder = AlertDialog.Builder(context).setView(linear).create()

            val buttonOk: Button = linear.findViewById(R.id.btnOk)
            val buttonSkip: Button = linear.findViewById(R.id.btnSkip)


            // OK asks again for consent on details, the enquiry of the card whose menu icon was
            // tapped last.
            buttonOk.setOnClickListener {
                dialogBuilder.dismiss()
                if(NetworkUtils.isNetworkAvailable(context)) { // Check internet connectivity
                    details.PR_CON_ID_s?.let {
                        listener.onConsentRequested(
                            details, it,details.ROW_ID)
                    }
                }else{
                    AppUtils.showToast(context,context.getString(R.string.action_check_network))
                }
            }

            // Skip only closes the prompt and reports nothing to the listener.
            buttonSkip.setOnClickListener {
                dialogBuilder.dismiss()
            }
            dialogBuilder.show()
        }
    }

    /**
     * Returns the constructor context, which callers can expect to be a FragmentActivity.
     */
    fun getContext() : Context{
        return this.context
    }


    /**
     * The three helpers below pass this adapter to the presenter as its callback target, and the
     * results come back later through the populate methods. They all need mQualifyFragmentModel,
     * which only showLostDialog assigns.
     */
    private fun initQualifyModel() {
        if (context != null) {
            mQualifyFragmentModel.loadOpportunities(context, this@OptyListAdapter3)
        }
    }

    private fun initQualifyDefaults() {
        if (context != null) {
            mQualifyFragmentModel.loadLostToBrands(context, this@OptyListAdapter3)
        }
    }

    /**
     * The request carries the brand exactly as the spinner shows it, or an empty string when the
     * selection is cleared.
     */
    private fun fetchSubBrands(request: Sub_Brand_Request) {
        if (context != null) {
            mQualifyFragmentModel.loadSubBrands(request, context, this@OptyListAdapter3)
        }
    }
    /**
     * These getters return the views of the lost dialog opened last. Each one is null until
     * showLostDialog has run at least once, and afterwards points at the newest dialog's view.
     */
    fun getReasonSpinner(): Spinner? = reasonSpinner

    fun getBrandSpinner(): Spinner? = brandSpinner

    fun getBrandLayout(): LinearLayout? = brandLayout

    fun getSubBrandLayout(): LinearLayout? = subBrandLayout

    fun getPostponeDate(): EditText? = postponeDate

    /**
     * Builds the mark-as-lost dialog for one enquiry. It stores the dialog's views in adapter
     * fields, creates a presenter and starts the reason and brand loads, so the spinners are
     * filled after the dialog appears. The submission is checked step by step, and only a complete
     * request is handed to the listener.
     */
    private fun showLostDialog(conId: String?,opty_id_s: String?){
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_new_category, null)
        // Each cast throws if the inflated layout lacks the id or holds a different view type
        // under it.
        reasonSpinner = view.findViewById<View>(R.id.reason_to_lost) as Spinner
        val closeSummaryEditText = view.findViewById<View>(R.id.close_summary_edt) as EditText
        brandSpinner = view.findViewById<View>(R.id.lost_to_brand) as Spinner
        subBrandSpinner = view.findViewById<View>(R.id.lost_to_sub_brand) as Spinner
        brandLayout = view.findViewById<View>(R.id.lost_to_brand_ll) as LinearLayout
        subBrandLayout = view.findViewById<View>(R.id.lost_to_subbrand_ll) as LinearLayout
        postponeDate = view.findViewById<View>(R.id.pospond_date) as EditText
        mQualifyFragmentModel = LeadSearchPresenter(view.resources)
        // Both loads answer asynchronously through the populate methods, which read the fields
        // assigned above, so those fields must be set before these calls.
        initQualifyDefaults()
        initQualifyModel()

        postponeDate?.setOnClickListener {
            AppUtils.showDatePicker(postponeDate!!, context)
        }
        // Until populateBrandSpinner replaces this listener, choosing a brand requests its
        // sub-brands, and a cleared selection requests them for an empty brand.
        brandSpinner?.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val request = Sub_Brand_Request(brandSpinner?.selectedItem.toString())
                fetchSubBrands(request)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                val request = Sub_Brand_Request("")
                fetchSubBrands(request)
            }
        }

        builder.setView(view)
        builder.setCancelable(false)
        // The OK button gets no handler here, because a handler set on the builder would close the
        // dialog after every click. The real handler is attached in the show listener, so a failed
        // check can return and leave the dialog open.
        builder.setPositiveButton(android.R.string.ok, null)
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.setOnShowListener {
            //Executing the code on the showing of the dialog
            val okButton = dialog?.getButton(AlertDialog.BUTTON_POSITIVE)
            okButton?.setOnClickListener{
                val getCloseSummary = closeSummaryEditText.text?.toString()
                // The checks run in a fixed order, and the first failure shows a toast and
                // returns: brand and sub-brand (only for reasons containing "Competition"), then
                // reason, then close summary, then enquiry id. Position 0 of each spinner is the
                // placeholder that the populate methods put first, so 0 means nothing was chosen.
                if(reasonSpinner?.selectedItem.toString().contains("Competition")) {
                    if (brandSpinner != null && brandSpinner!!.selectedItemPosition == 0) {
                        AppUtils.showToast(context, context.getString(R.string.brand_error))
                        return@setOnClickListener
                    }
                    if (subBrandSpinner != null && subBrandSpinner!!.selectedItemPosition == 0) {
                        AppUtils.showToast(context, context.getString(R.string.sub_brand_error))
                        return@setOnClickListener
                    }
                }
                if (reasonSpinner != null && reasonSpinner!!.selectedItemPosition == 0) {
                    AppUtils.showToast(context, context.getString(R.string.reason_lost_error))
                    return@setOnClickListener
                }
                // The reason is sent as the spinner's display text, not as an index or id.
                val getReasonToLost = "${reasonSpinner?.selectedItem}"
                if(!getCloseSummary.isNullOrEmpty()){
                    if (opty_id_s!!.isNotEmpty()){
                        // Requests take one of three shapes. A reason containing "Competition"
                        // sends the chosen brand and sub-brand and an empty date, even if a date
                        // was picked. The postponed reason sends the date field's text, and any
                        // other reason sends empty brand, sub-brand and date.
                        val request: OptyLostRequest = if(getReasonToLost.contains("Competition")){
                            OptyLostRequest(conId,"${brandSpinner?.selectedItem}","${subBrandSpinner?.selectedItem}", opty_id_s,getReasonToLost,getCloseSummary,"","")
                        } else{
                            if(getReasonToLost==LeadCategory.POSTPONED.displayName())
                                OptyLostRequest(conId,"", "", opty_id_s, getReasonToLost, getCloseSummary, "", postponeDate?.text.toString())
                            else
                                OptyLostRequest(conId,"", "", opty_id_s, getReasonToLost, getCloseSummary, "", "")
                        }
                        // The dialog closes only after a request has been handed on; every failed
                        // check above leaves it open.
                        listener.onMarkLostSubmitted(request)
                        dialog.dismiss()
                    }else{
                        AppUtils.showToast(context,context.getString(R.string.invalid_optyid))
                    }
                }else{
                    AppUtils.showToast(context,context.getString(R.string.summary))
                }

            }
        }
        dialog.show()
    }

    /**
     * Returns the names of required fields the record lacks, joined into one string, or an empty
     * string when none is missing. The contact fields are checked for every stage, and then closed
     * stages return empty. Booked-type stages check their own short list and return. All other
     * stages go on to the general checks, with Pink Form adding its own fields first.
     */
    private fun getMissingFields(item: Detail): String {
        var message = ""
        // Contact field names are joined with a bare comma, and later names with a comma and a
        // space. For example, a missing first name and pincode on a Green Form record give
        // "Contact First Name,Contact Pincode", and a missing PPL then adds ", PPL".
        if(item.PR_CONTACT_FST_NAME_s.isNullOrEmpty()){
            message = if (message.isNullOrEmpty())
                "Contact First Name"
            else
                "$message,"+"Contact First Name"
        }
        if(item.PR_CONTACT_LAST_NAME_s.isNullOrEmpty()){
            message = if (message.isNullOrEmpty())
                "Contact Last Name"
            else
                "$message,"+"Contact Last Name"
        }
        if(item.PR_CONTACT_CELL_PH_NUM_s.isNullOrEmpty()) {
            message = if (message.isNullOrEmpty())
                "Contact Mobile Number"
            else
                "$message,"+"Contact Mobile Number"
        }
        if(item.PR_CONTACT_ZIPCODE_s.isNullOrEmpty()) {
            message = if (message.isNullOrEmpty())
                "Contact Pincode"
            else
                "$message,"+"Contact Pincode"
        }
        if(item.PR_CONTACT_ADDR_s.isNullOrEmpty()) {
            message = if (message.isNullOrEmpty())
                "Contact Address Line 1"
            else
                "$message,"+"Contact Address Line 1"
        }
        if(item.PR_CONTACT_STATE_NAME_s.isNullOrEmpty()) {
            message = if (message.isNullOrEmpty())
                "Contact State"
            else
                "$message,"+"Contact State"
        }
        if(item.PR_CONTACT_CITY_s.isNullOrEmpty()){
            message = if (message.isNullOrEmpty())
                "Contact City"
            else
                "$message,"+"Contact City"
        }
        if(item.PR_CONTACT_DISTRICT_s.isNullOrEmpty()) {
            message = if (message.isNullOrEmpty())
                "Contact District"
            else
                "$message,"+"Contact District"
        }
        // These stage tests ignore case, unlike the exact matches used elsewhere in this class, so
        // "03 open yellow / booked" counts as booked here but gets defaultMenu in onQuoteFailure.
        val boolValue = (item.STAGE_NAME_s?.lowercase() == "03 Open Yellow / Booked".lowercase() ||
                item.STAGE_NAME_s?.lowercase() == "04 Vehicle Allotted".lowercase() ||
                item.STAGE_NAME_s?.lowercase() == "05 Invoice Printed".lowercase())
        // Closed enquiries report no missing fields
        if(item.STAGE_NAME_s?.lowercase()  == "06 Sale Closed".lowercase())
            return ""
        if(item.STAGE_NAME_s?.lowercase()  == "07 Closed Lost".lowercase())
            return ""
        // Booked, allotted and invoiced records return after category, application and customer
        // type, so purchase date, source, LOB, PL and PPL are never checked for them.
        if(boolValue){
            if(item.CUST_CATAGORY_s.isNullOrEmpty()){
                message = if (message.isNullOrEmpty())
                    "Customer Category"
                else
                    "$message, "+"Customer Category"
            }
            if(item.X_VEH_APP_s.isNullOrEmpty()){
                message = if (message.isNullOrEmpty())
                    "Application"
                else
                    "$message, "+"Application"
            }
            // Customer type brings one follow-up check. Additional needs either a brand or a
            // competition value, and Exchange needs both make and model of the first exchange
            // vehicle. A null or empty EVH_VEH_DETAILS list counts as missing make and model.
            if(item.CUST_TYPE_CD_s.isNullOrEmpty()){
                message = if (message.isNullOrEmpty())
                    "Customer Type"
                else
                    "$message, "+"Customer Type"
            }else if(item.CUST_TYPE_CD_s == "Additional"){
                if(item.ADDITIONAL_BRAND_s.isNullOrEmpty() && item.ADDITIONAL_COMPETITION_s.isNullOrEmpty()) {
                    message = if (message.isNullOrEmpty())
                        "Additional Brand or Competition"
                    else
                        "$message, "+"Additional Brand or Competition"
                }
            }else if(item.CUST_TYPE_CD_s == "Exchange"){
                if(item.EVH_VEH_DETAILS?.getOrNull(0)?.vehicle_make.isNullOrEmpty() || item.EVH_VEH_DETAILS?.getOrNull(0)?.vehicle_model.isNullOrEmpty()){
                    message = if (message.isNullOrEmpty())
                        "Exchange Vehicle Make and Model"
                    else
                        "$message, "+"Exchange Vehicle Make and Model"
                }
            }
            return message
        }
        // Pink Form also checks category, application and finance; Financier is required only when
        // FINANCE_REQUIRED_s is exactly "Yes". Pink Form then continues into the general checks
        // below.
        if(item.STAGE_NAME_s?.lowercase() == "02a Pink Form".lowercase()){
            if(item.CUST_CATAGORY_s.isNullOrEmpty()){
                message = if(message.isNullOrEmpty())
                    "Customer Category"
                else
                    "$message, "+"Customer Category"
            }
            if(item.X_VEH_APP_s.isNullOrEmpty()){
                message = if(message.isNullOrEmpty())
                    "Application"
                else
                    "$message, "+"Application"
            }
            if(item.FINANCE_REQUIRED_s.isNullOrEmpty()){
                message = if(message.isNullOrEmpty())
                    "Finance Required"
                else
                    "$message, "+"Finance Required"
            }else if(item.FINANCE_REQUIRED_s =="Yes"){
                if(item.FINANCIER_NAME_s.isNullOrEmpty()) {
                    message = if (message.isNullOrEmpty())
                        "Financier"
                    else
                        "$message, "+"Financier"
                }
            }
        }
        // General checks for every stage that is neither closed nor booked-type, which includes
        // the two form stages and any unlisted or null stage.
        if(item.PURCHASED_BY_dt.isNullOrEmpty()) {
            message = if (message.isNullOrEmpty())
                "Purchase Date"
            else
                "$message, "+"Purchase Date"
        }
        if(item.CUST_TYPE_CD_s.isNullOrEmpty()){
            message = if (message.isNullOrEmpty())
                "Customer Type"
            else
                "$message, "+"Customer Type"
        }else if(item.CUST_TYPE_CD_s == "Additional"){
            if(item.ADDITIONAL_BRAND_s.isNullOrEmpty() && item.ADDITIONAL_COMPETITION_s.isNullOrEmpty()) {
                message = if (message.isNullOrEmpty())
                    "Additional Brand or Competition"
                else
                    "$message, "+"Additional Brand or Competition"
            }
        }else if(item.CUST_TYPE_CD_s == "Exchange"){
            if(item.EVH_VEH_DETAILS?.getOrNull(0)?.vehicle_make.isNullOrEmpty() || item.EVH_VEH_DETAILS?.getOrNull(0)?.vehicle_model.isNullOrEmpty()){
                message = if (message.isNullOrEmpty())
                    "Exchange Vehicle Make and Model"
                else
                    "$message, "+"Exchange Vehicle Make and Model"
            }
        }
        // A variant_visible value of "true" always adds Variant; no variant field is read here.
        if(item.variant_visible.equals("true")) {
            message = if (message.isNullOrEmpty())
                "Variant"
            else
                "$message, "+"Variant"
        }

        if(item.LEAD_CLASSIFICATION_s.isNullOrEmpty() || item.LEAD_CLASSIFICATION_s.equals("To Be Updated")){
            if(!item.PURCHASED_BY_dt.isNullOrEmpty()){
            }
        }

        // For source of contact, a "DMA/DSA/Financier" channel needs a referral type and a
        // "Financier" channel needs a referral account name; other channels need nothing more.
        if(item.CHANNEL_TYPE_CD_s.isNullOrEmpty()){
            message = if (message.isNullOrEmpty())
                "Source of Contact"
            else
                "$message, "+"Source of Contact"
        }else if(item.CHANNEL_TYPE_CD_s == "DMA/DSA/Financier"){
            if(item.referral_type.isNullOrEmpty()) {
                message = if (message.isNullOrEmpty())
                    "Referral Type"
                else
                    "$message, "+"Referral Type"
            }
        }else if(item.CHANNEL_TYPE_CD_s == "Financier"){
            if(item.referral_account_name.isNullOrEmpty()) {
                message = if (message.isNullOrEmpty())
                    "Referral Account"
                else
                    "$message, "+"Referral Account"
            }
        }
        // A line of business of "EVBU" also needs the parking flag.
        if(item.LOB_NAME_s.isNullOrEmpty()){
            message = if (message.isNullOrEmpty())
                "LOB"
            else
                "$message, "+"LOB"
        }else if(item.LOB_NAME_s == "EVBU"){
            if(item.PARKING_FLAG_s.isNullOrEmpty()) {
                message = if (message.isNullOrEmpty())
                    "TM Parking Availability"
                else
                    "$message, "+"TM Parking Availability"
            }
        }
        if(item.PL_NAME_s.isNullOrEmpty()) {
            message = if (message.isNullOrEmpty())
                "PL"
            else
                "$message, "+"PL"
        }

        if(item.PPL_NAME_s.isNullOrEmpty()) {
            message = if (message.isNullOrEmpty())
                "PPL"
            else
                "$message, "+"PPL"
        }
        return message
    }

    /**
     * Opens QualifyFragment with the qualification fields of the record copied into a new
     * LOBAndPPLData. The Qualify menu entry calls this only after getMissingFields returns empty,
     * and the cast needs a FragmentActivity context.
     */
    fun openQualifyFragment(item:Detail){
        val additional = LOBAndPPLData()
        additional.tmparkingavailability = item.PARKING_FLAG_s
        additional.EVH_VEH_DETAILS = item.EVH_VEH_DETAILS
        additional.saleStage = item.STAGE_NAME_s
        additional.optyID = item.ROW_ID
        additional.contactId = item.PR_CON_ID_s
        additional.lobName = item.LOB_NAME_s
        additional.sourceOfContact = item.CHANNEL_TYPE_CD_s
        additional.financier_name = item.FINANCIER_NAME_s
        additional.cust_type = item.CUST_TYPE_CD_s
        additional.financier_req = item.FINANCE_REQUIRED_s
        additional.x_veh_app = item.X_VEH_APP_s
        additional.cust_cat = item.CUST_CATAGORY_s
        additional.financier_id = item.FINANCIER_ID_s
        additional.additional_brand_competition = item.ADDITIONAL_COMPETITION_s
        additional.additional_brand_tml = item.ADDITIONAL_BRAND_s
        additional.activity_flag = item.activityFlag
        additional.PL_NAME_s = item.PL_NAME_s
        additional.PPL_NAME_s = item.PPL_NAME_s
        additional.EX_VEH_CATEGORY_s = item.EX_VEH_CATEGORY_s
        additional.EV_EX_CHASSIS_STATUS_s = item.EV_EX_CHASSIS_STATUS_s

        AppUtils.addFragment((context as FragmentActivity).supportFragmentManager, QualifyFragment.newInstance(additional,true), true)
    }

    /**
     * Shows a non-cancelable alert that lists the missing fields after a fixed message; its single
     * button opens a screen where they can be filled. The dialog uses the context argument, which
     * shadows the adapter's own; the screens opened from it still use the adapter's context.
     */
    fun showValidationError(context: Context,message: String, item: Detail,stage: String) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setMessage(context.resources.getString(R.string.msg_validation_opty_fields) + " " + message)
        builder.setPositiveButton(context.getString(R.string.update_opty)) { _, _ ->
            when {
                // The stage decides first: booked, allotted and invoiced records always go to
                // openSimpleForm. Otherwise, any contact field name in message, matched without
                // regard to case, leads to openUpdateFlow, and the rest go to openFormDetails. For
                // example, "Purchase Date, PPL" on a Green Form record opens the product list
                // screen.
                item.STAGE_NAME_s?.lowercase(Locale.getDefault()) == "03 Open Yellow / Booked".lowercase(Locale.getDefault()) ||
                        item.STAGE_NAME_s?.lowercase(Locale.getDefault()) == "04 Vehicle Allotted".lowercase(Locale.getDefault()) ||
                        item.STAGE_NAME_s?.lowercase(Locale.getDefault()) == "05 Invoice Printed".lowercase(Locale.getDefault()) -> {
                    openSimpleForm(item, stage)
                }
                message.contains("Contact First Name", true) ||
                        message.contains("Contact Last Name", true) ||
                        message.contains("Contact Mobile Number", true) ||
                        message.contains("Contact Pincode", true) ||
                        message.contains("Contact Address Line 1", true) ||
                        message.contains("Contact State", true) ||
                        message.contains("Contact City", true) ||
                        message.contains("Contact District", true) -> {
                    openUpdateFlow(item, stage)
                }
                else -> {
                    openFormDetails(item, stage)
                }
            }
        }
        builder.setCancelable(false)
        builder.show()
    }
    /**
     * Opens the update screen that matches the stage string. Pink and Green Form copy the full
     * contact, account and enquiry data into UpdateContactAccountFragment. Booked, allotted and
     * invoiced stages open QualifyFragment2 with the qualification fields. Any other stage, closed
     * ones included, opens nothing; matching is exact, on the passed text rather than the record's
     * own stage.
     */
    fun openUpdateFlow(item: Detail, stage: String) {
        when (stage) {

            "02a Pink Form" -> {


                AppLogger.log("detailss from pink form ${Gson().toJson(item)}")

                AppLogger.log("details from  ${Gson().toJson(item)}")
                // Where a field is assigned twice below, the later value wins: address_id ends as
                // PR_CONTACT_PR_ADDR_ROW_ID_s and contact_category as CON_CATEGORY_s.
                val additional = LOBAndPPLData()
                additional.EVH_VEH_DETAILS = item.EVH_VEH_DETAILS
                additional.saleStage = item.STAGE_NAME_s
                additional.tmparkingavailability = item.PARKING_FLAG_s
                additional.campaign_detail = item.CAMPAIGN_DETAILS
                additional.contactId = item.PR_CON_ID_s
                additional.mobile_no = item.PR_CONTACT_CELL_PH_NUM_s
                additional.account_id = item.ACC_ID_s
                additional.vcNumber = item.VC_NUM_s
                additional.lobName = item.LOB_NAME_s
                additional.address = item.PR_CONTACT_ADDR_s
                additional.plName = item.PL_NAME_s
                additional.city = item.PR_CONTACT_CITY_s
                additional.first_name = item.PR_CONTACT_FST_NAME_s
                additional.pplName = item.PPL_NAME_s
                additional.last_name = item.PR_CONTACT_LAST_NAME_s
                additional.city = item.PR_CONTACT_CITY_s
                additional.optyID = item.ROW_ID
                additional.updateEnable = true
                // pinkFormUpdateEnable is set only on this path; the Green Form path leaves it at
                // whatever LOBAndPPLData starts with.
                additional.pinkFormUpdateEnable = true
                additional.occupationType = item.OCCUPATION_s
                additional.sourceOfContact = item.CHANNEL_TYPE_CD_s
                additional.purchasedDate = item.PURCHASED_BY_dt
                additional.leadClassification = item.LEAD_CLASSIFICATION_s
                additional.acc_name = item.ACC_NAME_s
                additional.acc_mobile = item.ACC_MAIN_PH_NUM_s
                additional.acc_address = item.ACC_ADDR_s
                additional.ex_milage = item.EX_MILAGE_s
                additional.ex_pl = item.EX_PL_s
                additional.ex_pl = item.EX_PL_s
                additional.ex_ppl = item.EX_PPL_s
                additional.ex_flag = item.EXCH_FLG_s
                additional.financier_name = item.FINANCIER_NAME_s
                additional.financier_id = item.FINANCIER_ID_s
                additional.x_veh_app = item.X_VEH_APP_s
                additional.cust_cat = item.CUST_CATAGORY_s
                additional.cust_type = item.CUST_TYPE_CD_s
                additional.ex_vehicle_age_s = item.TML_FLEET_SIZE_s
                additional.site = item.ACC_SITE_NAME_s
                additional.contact_email = item.PR_CONTACT_EMAIL_ADDR_s
                additional.occupationType = item.OCCUPATION_s
                additional.gender = item.GENDER_s
                additional.accnt_add1 = item.ACC_ADDR_s
                additional.accnt_add2 = item.ACC_ADDR_LINE_2_s
                additional.accnt_city = item.ACC_CITY_s
                additional.accnt_state = item.ACC_STATE_s
                additional.accnt_taluka = item.ACC_ADDR_LINE_3_s
                additional.accnt_district = item.ACC_DISTRICT_s
                additional.lattitude = item.X_LATITUDE_s
                additional.longitude = item.X_LONGITUDE_s
                additional.accnt_pincode = item.ACC_ZIPCODE_s
                additional.address_id = item.ADDR_ID_s
                additional.referral_account = item.referral_account
                additional.referral_type = item.referral_type
                additional.referral_account_name = item.referral_account_name
                additional.additional_brand_competition = item.ADDITIONAL_COMPETITION_s
                additional.additional_brand_tml = item.ADDITIONAL_BRAND_s
                additional.opty_created_channel = item.OPTY_CREATED_THROUGH_s
                additional.contact_address_line1 = item.PR_CONTACT_ADDR_s
                additional.contact_pan_number = item.PR_CONTACT_PAN_s
                additional.gender = item.GENDER_s
                additional.occupationType = item.OCCUPATION_s
                additional.contact_category = item.CUST_CATAGORY_s
                additional.contact_district = item.PR_CONTACT_DISTRICT_s
                additional.contact_pincode = item.PR_CONTACT_ZIPCODE_s
                additional.contact_state = item.PR_CONTACT_STATE_NAME_s
                additional.contact_state_code = item.PR_CONTACT_STATE_s
                additional.contact_email = item.PR_CONTACT_EMAIL_ADDR_s
                additional.contact_taluka = item.PR_CONTACT_ADDR_LINE_3_s
                additional.address_id = item.PR_CONTACT_PR_ADDR_ROW_ID_s
                additional.contact_dob = item.DOB_dt
                additional.contact_category = item.CON_CATEGORY_s
                additional.contact_address_line2 = item.PR_CONTACT_ADDR_LINE_2_s
                additional.variant_visible = item.variant_visible
                additional.source_of_contact_editable_flag = item.source_of_contact_editable_flag
                additional.activity_flag = item.activityFlag
                additional.EX_VEH_CATEGORY_s = item.EX_VEH_CATEGORY_s
                additional.EV_EX_CHASSIS_STATUS_s = item.EV_EX_CHASSIS_STATUS_s
                AppLogger.log("activityFlag in update opty flow${additional.activity_flag}")
                AppUtils.addFragment(
                    (context as FragmentActivity).supportFragmentManager,
                    UpdateContactAccountFragment.newInstance(additional,"Update Enquiry",false),
                    false
                )
            }

            "02 Open Green Form" -> {

                AppLogger.log("details from green form ${Gson().toJson(item)}")

                AppLogger.log("details occupation from green form ${Gson().toJson(item)}")
                // As in the Pink Form path, the later assignments of address_id and
                // contact_category replace the earlier ones.
                val additional = LOBAndPPLData()
                additional.tmparkingavailability = item.PARKING_FLAG_s
                additional.EVH_VEH_DETAILS = item.EVH_VEH_DETAILS
                additional.campaign_detail = item.CAMPAIGN_DETAILS
                additional.contactId = item.PR_CON_ID_s
                additional.mobile_no = item.PR_CONTACT_CELL_PH_NUM_s
                additional.account_id = item.ACC_ID_s
                additional.vcNumber = item.VC_NUM_s
                additional.lobName = item.LOB_NAME_s
                additional.address = item.PR_CONTACT_ADDR_s
                additional.plName = item.PL_NAME_s
                additional.city = item.PR_CONTACT_CITY_s
                additional.first_name = item.PR_CONTACT_FST_NAME_s
                additional.pplName = item.PPL_NAME_s
                additional.last_name = item.PR_CONTACT_LAST_NAME_s
                additional.city = item.PR_CONTACT_CITY_s
                additional.optyID = item.ROW_ID
                additional.updateEnable = true
                additional.sourceOfContact = item.CHANNEL_TYPE_CD_s
                additional.purchasedDate = item.PURCHASED_BY_dt
                additional.leadClassification = item.LEAD_CLASSIFICATION_s
                additional.contact_address_line1 = item.PR_CONTACT_ADDR_s
                additional.contact_pan_number = item.PR_CONTACT_PAN_s
                additional.gender = item.GENDER_s
                additional.occupationType = item.OCCUPATION_s
                additional.contact_category = item.CUST_CATAGORY_s
                additional.contact_district = item.PR_CONTACT_DISTRICT_s
                additional.contact_pincode = item.PR_CONTACT_ZIPCODE_s
                additional.contact_state = item.PR_CONTACT_STATE_NAME_s
                additional.contact_state_code = item.PR_CONTACT_STATE_s
                additional.contact_taluka = item.PR_CONTACT_ADDR_LINE_3_s
                additional.acc_name = item.ACC_NAME_s
                additional.acc_mobile = item.ACC_MAIN_PH_NUM_s
                additional.acc_address = item.ACC_ADDR_s
                additional.site = item.ACC_SITE_NAME_s
                additional.contact_email = item.PR_CONTACT_EMAIL_ADDR_s
                additional.gender = item.GENDER_s
                additional.accnt_add1 = item.ACC_ADDR_s
                additional.accnt_add2 = item.ACC_ADDR_LINE_2_s
                additional.accnt_city = item.ACC_CITY_s
                additional.accnt_state = item.ACC_STATE_s
                additional.accnt_taluka = item.ACC_ADDR_LINE_3_s
                additional.accnt_district = item.ACC_DISTRICT_s
                additional.lattitude = item.X_LATITUDE_s
                additional.longitude = item.X_LONGITUDE_s
                additional.accnt_pincode = item.ACC_ZIPCODE_s
                additional.address_id = item.ADDR_ID_s
                additional.saleStage = item.STAGE_NAME_s
                additional.referral_account = item.referral_account
                additional.referral_type = item.referral_type
                additional.referral_account_name = item.referral_account_name
                additional.additional_brand_competition = item.ADDITIONAL_COMPETITION_s
                additional.additional_brand_tml = item.ADDITIONAL_BRAND_s
                additional.cust_type = item.CUST_TYPE_CD_s
                additional.opty_created_channel = item.OPTY_CREATED_THROUGH_s
                additional.address_id = item.PR_CONTACT_PR_ADDR_ROW_ID_s
                additional.contact_dob = item.DOB_dt
                additional.contact_category = item.CON_CATEGORY_s
                additional.contact_address_line2 = item.PR_CONTACT_ADDR_LINE_2_s
                additional.variant_visible = item.variant_visible
                additional.source_of_contact_editable_flag = item.source_of_contact_editable_flag
                additional.activity_flag = item.activityFlag
                additional.EX_VEH_CATEGORY_s = item.EX_VEH_CATEGORY_s
                additional.EV_EX_CHASSIS_STATUS_s = item.EV_EX_CHASSIS_STATUS_s
                AppLogger.log("activityFlag in update opty${additional.activity_flag}")
                AppUtils.addFragment(
                    (context as FragmentActivity).supportFragmentManager,
                    UpdateContactAccountFragment.newInstance(additional,"Update Enquiry",false),
                    false
                )
            }

            "04 Vehicle Allotted", "05 Invoice Printed", "03 Open Yellow / Booked" -> {
                // Sends the same fields to the same screen as openSimpleForm.
                val additional = LOBAndPPLData()
                additional.EVH_VEH_DETAILS = item.EVH_VEH_DETAILS
                additional.optyID = item.ROW_ID
                additional.contactId = item.PR_CON_ID_s
                additional.lobName = item.LOB_NAME_s
                additional.sourceOfContact = item.CHANNEL_TYPE_CD_s
                additional.financier_name = item.FINANCIER_NAME_s
                additional.cust_type = item.CUST_TYPE_CD_s
                additional.financier_req = item.FINANCE_REQUIRED_s
                additional.x_veh_app = item.X_VEH_APP_s
                additional.cust_cat = item.CUST_CATAGORY_s
                additional.financier_id = item.FINANCIER_ID_s
                additional.additional_brand_competition = item.ADDITIONAL_COMPETITION_s
                additional.additional_brand_tml = item.ADDITIONAL_BRAND_s
                AppUtils.addFragment(
                    (context as FragmentActivity).supportFragmentManager,
                    QualifyFragment2.newInstance(additional,true),
                    true
                )
            }
        }
    }
    /**
     * Fills a single LOBAndPPLData for Pink or Green Form and then opens PplListFragment with it;
     * any other stage returns early and opens nothing.
     */
    fun openFormDetails(item: Detail, stage: String) {
        val additional = LOBAndPPLData()
        when (stage) {
            "02 Open Green Form" -> {

                AppLogger.log("details from green form ${Gson().toJson(item)}")

                AppLogger.log("details occupation from green form ${Gson().toJson(item)}")

                additional.tmparkingavailability = item.PARKING_FLAG_s
                additional.EVH_VEH_DETAILS = item.EVH_VEH_DETAILS
                additional.campaign_detail = item.CAMPAIGN_DETAILS
                additional.contactId = item.PR_CON_ID_s
                additional.mobile_no = item.PR_CONTACT_CELL_PH_NUM_s
                additional.account_id = item.ACC_ID_s
                additional.vcNumber = item.VC_NUM_s
                additional.lobName = item.LOB_NAME_s
                additional.address = item.PR_CONTACT_ADDR_s
                additional.plName = item.PL_NAME_s
                additional.city = item.PR_CONTACT_CITY_s
                additional.first_name = item.PR_CONTACT_FST_NAME_s
                additional.pplName = item.PPL_NAME_s
                additional.last_name = item.PR_CONTACT_LAST_NAME_s
                additional.city = item.PR_CONTACT_CITY_s
                additional.optyID = item.ROW_ID
                additional.updateEnable = true
                additional.sourceOfContact = item.CHANNEL_TYPE_CD_s
                additional.purchasedDate = item.PURCHASED_BY_dt
                additional.leadClassification = item.LEAD_CLASSIFICATION_s
                additional.contact_address_line1 = item.PR_CONTACT_ADDR_s
                additional.contact_pan_number = item.PR_CONTACT_PAN_s
                additional.gender = item.GENDER_s
                additional.occupationType = item.OCCUPATION_s
                additional.contact_category = item.CUST_CATAGORY_s
                additional.contact_district = item.PR_CONTACT_DISTRICT_s
                additional.contact_pincode = item.PR_CONTACT_ZIPCODE_s
                additional.contact_state = item.PR_CONTACT_STATE_NAME_s
                additional.contact_state_code = item.PR_CONTACT_STATE_s
                additional.contact_taluka = item.PR_CONTACT_ADDR_LINE_3_s
                additional.acc_name = item.ACC_NAME_s
                additional.acc_mobile = item.ACC_MAIN_PH_NUM_s
                additional.acc_address = item.ACC_ADDR_s
                additional.site = item.ACC_SITE_NAME_s
                additional.contact_email = item.PR_CONTACT_EMAIL_ADDR_s
                additional.gender = item.GENDER_s
                additional.accnt_add1 = item.ACC_ADDR_s
                additional.accnt_add2 = item.ACC_ADDR_LINE_2_s
                additional.accnt_city = item.ACC_CITY_s
                additional.accnt_state = item.ACC_STATE_s
                additional.accnt_taluka = item.ACC_ADDR_LINE_3_s
                additional.accnt_district = item.ACC_DISTRICT_s
                additional.lattitude = item.X_LATITUDE_s
                additional.longitude = item.X_LONGITUDE_s
                additional.accnt_pincode = item.ACC_ZIPCODE_s
                additional.address_id = item.ADDR_ID_s
                additional.saleStage = item.STAGE_NAME_s
                additional.referral_account = item.referral_account
                additional.referral_type = item.referral_type
                additional.referral_account_name = item.referral_account_name
                additional.additional_brand_competition = item.ADDITIONAL_COMPETITION_s
                additional.additional_brand_tml = item.ADDITIONAL_BRAND_s
                additional.cust_type = item.CUST_TYPE_CD_s
                additional.opty_created_channel = item.OPTY_CREATED_THROUGH_s
                additional.address_id = item.PR_CONTACT_PR_ADDR_ROW_ID_s
                additional.contact_dob = item.DOB_dt
                additional.contact_category = item.CON_CATEGORY_s
                additional.contact_address_line2 = item.PR_CONTACT_ADDR_LINE_2_s
                additional.variant_visible = item.variant_visible
                additional.source_of_contact_editable_flag = item.source_of_contact_editable_flag
                additional.activity_flag = item.activityFlag
                additional.EX_VEH_CATEGORY_s = item.EX_VEH_CATEGORY_s
                additional.EV_EX_CHASSIS_STATUS_s = item.EV_EX_CHASSIS_STATUS_s
                AppLogger.log("activityFlag${additional.activity_flag}")
            }
            "02a Pink Form" -> {

                AppLogger.log("detailss from pink form ${Gson().toJson(item)}")

                AppLogger.log("details from  ${Gson().toJson(item)}")

                additional.EVH_VEH_DETAILS = item.EVH_VEH_DETAILS
                additional.saleStage = item.STAGE_NAME_s
                additional.tmparkingavailability = item.PARKING_FLAG_s
                additional.campaign_detail = item.CAMPAIGN_DETAILS
                additional.contactId = item.PR_CON_ID_s
                additional.mobile_no = item.PR_CONTACT_CELL_PH_NUM_s
                additional.account_id = item.ACC_ID_s
                additional.vcNumber = item.VC_NUM_s
                additional.lobName = item.LOB_NAME_s
                additional.address = item.PR_CONTACT_ADDR_s
                additional.plName = item.PL_NAME_s
                additional.city = item.PR_CONTACT_CITY_s
                additional.first_name = item.PR_CONTACT_FST_NAME_s
                additional.pplName = item.PPL_NAME_s
                additional.last_name = item.PR_CONTACT_LAST_NAME_s
                additional.city = item.PR_CONTACT_CITY_s
                additional.optyID = item.ROW_ID
                additional.updateEnable = true
                additional.pinkFormUpdateEnable = true
                additional.occupationType = item.OCCUPATION_s
                additional.sourceOfContact = item.CHANNEL_TYPE_CD_s
                additional.purchasedDate = item.PURCHASED_BY_dt
                additional.leadClassification = item.LEAD_CLASSIFICATION_s
                additional.acc_name = item.ACC_NAME_s
                additional.acc_mobile = item.ACC_MAIN_PH_NUM_s
                additional.acc_address = item.ACC_ADDR_s
                additional.ex_milage = item.EX_MILAGE_s
                additional.ex_pl = item.EX_PL_s
                additional.ex_pl = item.EX_PL_s
                additional.ex_ppl = item.EX_PPL_s
                additional.ex_flag = item.EXCH_FLG_s
                additional.financier_name = item.FINANCIER_NAME_s
                additional.financier_id = item.FINANCIER_ID_s
                additional.x_veh_app = item.X_VEH_APP_s
                additional.cust_cat = item.CUST_CATAGORY_s
                additional.cust_type = item.CUST_TYPE_CD_s
                additional.ex_vehicle_age_s = item.TML_FLEET_SIZE_s
                additional.site = item.ACC_SITE_NAME_s
                additional.contact_email = item.PR_CONTACT_EMAIL_ADDR_s
                additional.occupationType = item.OCCUPATION_s
                additional.gender = item.GENDER_s
                additional.accnt_add1 = item.ACC_ADDR_s
                additional.accnt_add2 = item.ACC_ADDR_LINE_2_s
                additional.accnt_city = item.ACC_CITY_s
                additional.accnt_state = item.ACC_STATE_s
                additional.accnt_taluka = item.ACC_ADDR_LINE_3_s
                additional.accnt_district = item.ACC_DISTRICT_s
                additional.lattitude = item.X_LATITUDE_s
                additional.longitude = item.X_LONGITUDE_s
                additional.accnt_pincode = item.ACC_ZIPCODE_s
                additional.address_id = item.ADDR_ID_s
                additional.referral_account = item.referral_account
                additional.referral_type = item.referral_type
                additional.referral_account_name = item.referral_account_name
                additional.additional_brand_competition = item.ADDITIONAL_COMPETITION_s
                additional.additional_brand_tml = item.ADDITIONAL_BRAND_s
                additional.opty_created_channel = item.OPTY_CREATED_THROUGH_s
                additional.contact_address_line1 = item.PR_CONTACT_ADDR_s
                additional.contact_pan_number = item.PR_CONTACT_PAN_s
                additional.gender = item.GENDER_s
                additional.occupationType = item.OCCUPATION_s
                additional.contact_category = item.CUST_CATAGORY_s
                additional.contact_district = item.PR_CONTACT_DISTRICT_s
                additional.contact_pincode = item.PR_CONTACT_ZIPCODE_s
                additional.contact_state = item.PR_CONTACT_STATE_NAME_s
                additional.contact_state_code = item.PR_CONTACT_STATE_s
                additional.contact_email = item.PR_CONTACT_EMAIL_ADDR_s
                additional.contact_taluka = item.PR_CONTACT_ADDR_LINE_3_s
                additional.address_id = item.PR_CONTACT_PR_ADDR_ROW_ID_s
                additional.contact_dob = item.DOB_dt
                additional.contact_category = item.CON_CATEGORY_s
                additional.contact_address_line2 = item.PR_CONTACT_ADDR_LINE_2_s
                additional.activity_flag = item.activityFlag
                AppLogger.log("activityFlag in PPL flow${additional.activity_flag}")

            }
            else -> return
        }
        // Reached only from the two branches above, because the else branch returns.
        AppUtils.addFragment(
            (context as FragmentActivity).supportFragmentManager,
            PplListFragment.newInstance(additional),
            true
        )
    }
    /**
     * Opens QualifyFragment2 with the record's qualification fields, the same set the booked
     * branch of openUpdateFlow sends.
     */
    fun openSimpleForm(item: Detail, stage: String) {
        val additional = LOBAndPPLData()
        additional.EVH_VEH_DETAILS = item.EVH_VEH_DETAILS
        additional.optyID = item.ROW_ID
        additional.contactId = item.PR_CON_ID_s
        additional.lobName = item.LOB_NAME_s
        additional.sourceOfContact = item.CHANNEL_TYPE_CD_s
        additional.financier_name = item.FINANCIER_NAME_s
        additional.cust_type = item.CUST_TYPE_CD_s
        additional.financier_req = item.FINANCE_REQUIRED_s
        additional.x_veh_app = item.X_VEH_APP_s
        additional.cust_cat = item.CUST_CATAGORY_s
        additional.financier_id = item.FINANCIER_ID_s
        additional.additional_brand_competition = item.ADDITIONAL_COMPETITION_s
        additional.additional_brand_tml = item.ADDITIONAL_BRAND_s
        AppUtils.addFragment(
            (context as FragmentActivity).supportFragmentManager,
            QualifyFragment2.newInstance(additional,true),
            true
        )
    }
    /**
     * Inflates one card without attaching it to the parent, because RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.myleads_list, parent, false)
        return OptyViewHolder(itemView)
    }

    /**
     * Binds one record to a recycled card. Each branch sets visibility, icons and enabled flags on
     * both sides, because a recycled card still carries the previous record's state. The click
     * listeners are replaced on every bind and capture this record and this position.
     */
    override fun onBindViewHolder(holder: OptyViewHolder, position: Int) {
        val result = items[position]
        // The colour bar follows the exact stage name: yellow for booked, allotted and invoiced;
        // blue for sale closed and any unknown stage; grey for lost; pink and green for the two
        // forms.
        when (result.STAGE_NAME_s){
            "04 Vehicle Allotted"->holder.leftCategoryView?.setBackgroundColor(
                ContextColors.getColor(context,
                R.color.themeyellow))
            "05 Invoice Printed"->holder.leftCategoryView?.setBackgroundColor(
                ContextColors.getColor(context,
                R.color.themeyellow))
            "06 Sale Closed"->holder.leftCategoryView?.setBackgroundColor(
                ContextColors.getColor(context,
                R.color.blueshades))
            "07 Closed Lost"->holder.leftCategoryView?.setBackgroundColor(
                ContextColors.getColor(context,
                R.color.colorGray))
            "02a Pink Form"->holder.leftCategoryView?.setBackgroundColor(
                ContextColors.getColor(context,
                R.color.lightpink))
            "02 Open Green Form"->holder.leftCategoryView?.setBackgroundColor(
                ContextColors.getColor(context,
                R.color.themegreen))
            "03 Open Yellow / Booked"->holder.leftCategoryView?.setBackgroundColor(
                ContextColors.getColor(context,
                R.color.themeyellow))
            else-> holder.leftCategoryView?.setBackgroundColor(
                ContextColors.getColor(context,
                R.color.blueshades))
        }

        // This first choice of call icon is always overwritten by the status block below.
        if (result.waybeo_flag) {
            holder.phoneImage?.setImageDrawable(
                ResourceUtils.getDrawable(
                    context.resources,
                    R.drawable.ic_call_rec, null
                )
            )
        } else {
            holder.phoneImage?.setImageDrawable(
                ResourceUtils.getDrawable(
                    context.resources,
                    R.drawable.ic_call, null
                )
            )
        }
        // The counter is one-based: position 0 of 57 shows 1/57.
        holder.bookingNumberText?.text =  "${position + 1}/${totalCount}"
        // A record with exactly this status shows a loading animation in place of its id, and
        // every action icon is greyed and disabled. The card itself still responds through
        // cardRoot.
        if (result.status == "Transaction In Progress") {
            holder.optyIdText?.visibility = View.GONE
            holder.optyIdImage?.visibility = View.VISIBLE
            holder.optyIdLayout?.visibility = View.VISIBLE
            // Glide plays the raw loading animation inside the id image view.
            Glide.with(context)
                .load(R.raw.loading_dots)
                .into(holder.optyIdImage!!)
            holder.phoneImage?.setImageResource(R.drawable.ic_call_gray)
            holder.phoneImage?.isEnabled = false
            holder.actionableImage?.setImageResource(R.drawable.ic_icon_actionables)
            holder.actionableImage?.isEnabled = false
            holder.whatsappImage?.setImageResource(R.drawable.ic_whatsapp_gray)
            holder.whatsappImage?.isEnabled = false
            holder.mailImage?.setImageResource(R.drawable.ic_email_gray)
            holder.mailImage?.isEnabled = false
            holder.selectImage?.isEnabled = false
            holder.selectImage?.setImageResource(R.drawable.ic_baseline_more_grey)
        }else{
            // The id text is also set again below for every record, so an in-progress card holds
            // its ROW_ID while that text view is hidden.
            holder.optyIdText?.text = result.ROW_ID
            holder.optyIdText?.visibility = View.VISIBLE
            holder.optyIdLayout?.visibility = View.GONE
            holder.phoneImage?.setImageResource(R.drawable.ic_call)
            holder.phoneImage?.isEnabled = true
            holder.actionableImage?.setImageResource(R.drawable.ic_icon_actionables)
            holder.actionableImage?.isEnabled = true
            holder.whatsappImage?.setImageResource(R.drawable.ic_whatsapp)
            holder.whatsappImage?.isEnabled = true
            holder.mailImage?.setImageResource(R.drawable.ic_email)
            holder.mailImage?.isEnabled = true
            holder.selectImage?.isEnabled = true
            holder.selectImage?.setImageResource(R.drawable.ic_more_horiz)
            // With the flag set, the icon marks calls that go through fetchWaybeoNumber; otherwise
            // the plain call icon is used.
            if (result.waybeo_flag) {
                holder.phoneImage?.setImageDrawable(
                    ResourceUtils.getDrawable(context.resources, R.drawable.ic_call_rec, null)
                )
            } else {
                holder.phoneImage?.setImageDrawable(
                    ResourceUtils.getDrawable(context.resources, R.drawable.ic_call, null)
                )
            }
        }

        // HOT, WARM and COLD are matched against the enum display names, and each one sets an
        // icon, the label and a colour. Any other non-null value only sets the label to "-".
        if (result.LEAD_CATEGORY_s != null) {
            when {
                result.LEAD_CATEGORY_s == LeadCategory.HOT.displayName() -> {
                    holder.leadClassImage?.setImageDrawable(
                        ResourceUtils.getDrawable(
                            context.resources,
                            R.drawable.ic_hot_icon, null
                        )
                    )
                    holder.leadScoreText?.text = LeadCategory.HOT.displayName()
                    holder.leadScoreText?.setTextColor(
                        ContextColors.getColor(
                            context,
                            R.color.red
                        )
                    )
                }
                result.LEAD_CATEGORY_s == LeadCategory.WARM.displayName() -> {
                    holder.leadClassImage?.setImageDrawable(
                        ResourceUtils.getDrawable(
                            context.resources,
                            R.drawable.warm_icon, null
                        )
                    )
                    holder.leadScoreText?.text = LeadCategory.WARM.displayName()
                    holder.leadScoreText?.setTextColor(
                        ContextColors.getColor(
                            context,
                            R.color.themeyellow
                        )
                    )
                }
                result.LEAD_CATEGORY_s == LeadCategory.COLD.displayName() -> {
                    holder.leadClassImage?.setImageDrawable(
                        ResourceUtils.getDrawable(
                            context.resources,
                            R.drawable.cold_icon, null
                        )
                    )
                    holder.leadScoreText?.text = LeadCategory.COLD.displayName()
                    holder.leadScoreText?.setTextColor(
                        ContextColors.getColor(
                            context,
                            R.color.blueshades
                        )
                    )
                }
                else -> {
                    holder.leadScoreText?.text = "-"
                }
            }
        }
        // A null or empty category clears the icon and shows a grey "-"; an empty string first
        // passes through the else branch above.
        if (result.LEAD_CATEGORY_s.isNullOrEmpty()) {
            holder.leadScoreText?.text = "-"
            holder.leadScoreText?.setTextColor(
                ContextColors.getColor(
                    context,
                    R.color.colorGray
                )
            )
            holder.leadClassImage?.setImageDrawable(null)

        }
        // Every tap is tracked, online or not, before the call path is chosen. With the flag set,
        // the call needs the network and goes through fetchWaybeoNumber; without it, the contact's
        // own number is dialled directly.
        holder.phoneImage?.setOnClickListener {
            AnalyticsTracker.trackCallFromEnquiryList(
                context,
                AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString(),
                result.ROW_ID
            )
            if ((result.waybeo_flag)) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    fetchWaybeoNumber(result)
                } else {
                    AppUtils.showAlertMessage(
                        context,
                        context.getString(R.string.action_check_network)
                    )
                }
            } else {
                IntentUtils.dialNumber(context, result.PR_CONTACT_CELL_PH_NUM_s)

            }

        }
        // Requires the network before handing the id and stage to the listener.
        holder.actionableImage?.setOnClickListener {
            if(NetworkUtils.isNetworkAvailable(context)) {
                listener.onActionablesRequested(result.ROW_ID,result.STAGE_NAME_s)
            }else{
                AppUtils.showToast(context,context.getString(R.string.action_check_network))
            }
        }
        // Passes the contact's email, an empty string, and "OptyId" joined to ROW_ID with no
        // space.
        holder.mailImage?.setOnClickListener {
            IntentUtils.sendEmail(
                context,
                result.PR_CONTACT_EMAIL_ADDR_s,
                "",
                "OptyId" + result.ROW_ID
            )
        }
        // Shares the text "Opty Id " plus ROW_ID; no contact number is passed.
        holder.whatsappImage?.setOnClickListener {
            IntentUtils.shareText(
                context,
                "Opty Id " + result.ROW_ID
            )
        }
        // One tap starts two independent flows. fetchQuote runs first and regardless of the
        // network check, and the consent lookup runs only when online and only for a record with a
        // contact id. Their answers arrive separately, so both the stage menu and the consent
        // prompt can appear.
        holder.selectImage?.setOnClickListener {
            AppLogger.log("Click" + result.STAGE_NAME_s!!)
            // Set before either request starts, so that showConsentStatus acts on this card.
            details = result
            fetchQuote(result, holder)
            if (!NetworkUtils.isNetworkAvailable(context)) {
                AppUtils.showToast(context, context.getString(R.string.action_check_network))
            } else if (result.PR_CON_ID_s != null) {
                // The request holds the contact id, an application id string, the platform name
                // and an empty string.
                val request = CustConsentRequest(
                    result.PR_CON_ID_s!!,
                    "com.peldera.pvleadmanagement",
                    "Android",
                    ""

                )
                // This indicator belongs to AppUtils and is separate from progressDialog;
                // showConsentStatus closes it.
                AppUtils.showProgressDialog(context)
                this.presenter.loadCustConsentIntoOpportunityList(request, this@OptyListAdapter3)
            }
        }

        holder.nameText?.text = result.PR_CONTACT_FST_NAME_s + " " + result.PR_CONTACT_LAST_NAME_s
        holder.optyIdText?.text = result.ROW_ID
        holder.mobileText?.text = result.PR_CONTACT_CELL_PH_NUM_s
        holder.salesStageText?.text = result.STAGE_NAME_s
        // The heading and date depend on the stage. Booked-type stages show the booking date from
        // C2_dt, the two forms show the creation date from X_STAGE1_DT_dt, sale closed shows the
        // invoice date from C3_dt, and lost shows the lost date from SALE_CLOSE_dt.
        var creationDate: String? = ""
        var heading = 0
        when (result.STAGE_NAME_s) {
            "05 Invoice Printed","04 Vehicle Allotted", "03 Open Yellow / Booked" -> {
                heading = R.string.booking_date
                creationDate = result.C2_dt
            }
            "02a Pink Form", "02 Open Green Form" -> {
                heading = R.string.gf_creation_date
                creationDate = result.X_STAGE1_DT_dt
            }
            "06 Sale Closed" -> {
                heading = R.string.invoice_date
                creationDate = result.C3_dt
            }
            "07 Closed Lost" -> {
                heading = R.string.lost_opty_date
                creationDate = result.SALE_CLOSE_dt
            }

        }

        // heading stays 0 for any other stage, and both texts are then left unchanged.
        if (heading != 0) {
            holder.bookingDateText?.text = context.getString(heading)
            // The date is parsed with a literal Z in its pattern and shown as day/month/year.
            holder.creationDateText?.text = DateFormatter.convertDate("yyyy-MM-dd'T'HH:mm:ss'Z'","dd/MM/yyyy",
                creationDate
            )
        }
        holder.productNameText?.text = result.PL_NAME_s

        // An in-progress record reports its id and bound position to the listener instead of
        // opening details; any other record notifies the listener and then opens
        // OptyDetailFragment.
        holder.cardRoot?.setOnClickListener {
            if (result.status == "Transaction In Progress") {
                result.ROW_ID?.let { listener.onTransactionInProgress(it, position) }
            } else {
                listener.onDetailsViewed()
                // Needs a FragmentActivity context.
                val childFragmentManager = (context as FragmentActivity).supportFragmentManager
                AppUtils.addFragment(childFragmentManager, OptyDetailFragment.newInstance(result),true)
            }
        }

    }

    /**
     * Presenter callback with the brand list for the lost dialog. A placeholder from
     * R.string.select_brand goes first, so position 0 always means no brand, which the OK checks
     * rely on. It fills brandSpinner only if a dialog has stored one.
     */
    fun populateBrandSpinner(reasontoLost: ArrayList<String>) {

        val itemList = ArrayList<String>()
        itemList.add(context.getString(R.string.select_brand))
        for(it in reasontoLost)
            itemList.add(it)
        val spinnerAdapter =
            StyledSpinnerAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item, itemList.toList()
            )
        brandSpinner?.adapter = spinnerAdapter
        // Replaces the listener that showLostDialog set. This one requests sub-brands for any
        // selection, the placeholder included, and does nothing when the selection is cleared.
        brandSpinner?.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                val request = Sub_Brand_Request(brandSpinner?.selectedItem.toString())
                fetchSubBrands(request)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Fills the sub-brand spinner behind its own placeholder; an empty list leaves only the
     * placeholder, which the Competition check rejects.
     */
    fun populateSubBrandSpinner(brand: ArrayList<String>) {
        AppLogger.log("sub brand Response method: $brand")
        val itemList = ArrayList<String>()
        itemList.add(context.getString(R.string.select_subbrand))
        if(brand.isNotEmpty()){
            for(it in brand)
                itemList.add(it)
        }
        val spinnerAdapter =
            StyledSpinnerAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item, itemList.toList()
            )
        subBrandSpinner?.adapter = spinnerAdapter
    }

    /**
     * Fills the reason spinner behind a placeholder, then attaches OptySpinnerSelectedListener
     * with the new spinner adapter and this adapter, whose getters give access to the dialog's
     * views.
     */
    fun populateReasonSpinner(reasontoLost: ArrayList<String>) {

        val itemList = ArrayList<String>()
        itemList.add(context.getString(R.string.select_reason))
        // If copying throws, the adapter keeps the placeholder and whatever reasons were added
        // before the exception.
        try {
            for (it in reasontoLost)
                itemList.add(it)
        }catch (e:Exception){

        }
        val spinnerAdapter =
            StyledSpinnerAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item, itemList.toList()
            )
        reasonSpinner?.adapter = spinnerAdapter
        reasonSpinner?.onItemSelectedListener = OptySpinnerSelectedListener(spinnerAdapter, this)
    }


}
