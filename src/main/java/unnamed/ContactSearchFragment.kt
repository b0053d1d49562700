/*
 * Searches opportunities by a customer mobile number, shows them in a paged list, registers a
 * walk-in for the row the user picks, and then runs a customer-consent flow: fetch consent
 * details, send an OTP, validate it against a countdown, or generate a customer hash. Each network
 * step goes through the presenter, and the result comes back through one of the overridden view
 * callbacks. Those callbacks update shared fields (optyId, selectedContactId, the consent details,
 * generatedDateTimeVal and expiryDuration) and open the next dialog. Order matters. A row must be
 * picked before any consent request, because every request is built from optyId and
 * selectedContactId. The consent dialog must be built by setRegistrationNo before its details are
 * written. The OTP dialog must exist before a countdown can run.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.PinEntryEditText
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData
import com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty.SHSearchOptyRequest
import com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty.SHSearchOptyResponce
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.createWalkInRegister.CreateWalkInRegisterRequest
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.createWalkInRegister.CreateWalkInRegisterResponse
import com.peldera.pvleadmanagement.showroomhostess.ui.createEnquiry.CreateEnquiryActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ContactSearchFragment : BaseFragment<EnquiryListBinding, EnquiryViewModel>(), ContactSearchView {

    /**
     * Created in showOtpValidateDialog. startOtpCountdown checks isInitialized before using it,
     * but onOtpConfirmClick and onCancelOtpClick assume it already exists.
     */
    lateinit var dialogValidateOtp: Dialog
    /**
     * Rebuilt on every setRegistrationNo call. Its child views are bound into the lateinit text
     * and button fields below.
     */
    lateinit var dialogCustConsent: Dialog

    /**
     * These belong to the consent dialog and are assigned in setRegistrationNo.
     * showCustConsentDetails writes to them, so a call before the dialog is built throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contactIdText: TextView
    private lateinit var customerNameText: TextView
    private lateinit var mobileNumberText: TextView
    private lateinit var emailIdText: TextView
    private lateinit var genderText1: TextView
    private lateinit var customerText: TextView

    private lateinit var getOtpBtn: Button
    private lateinit var btnValidateOtp: Button
    private lateinit var btnGenerateHash: Button

    /**
     * The OTP entry box in the validate dialog. onSubmitOtpClick reads it and onResendOtpClick
     * clears it.
     */
    private lateinit var mpinlf: PinEntryEditText

    /**
     * Both are set by the adapter callback when a row is picked and stay empty until then. Every
     * consent, OTP-send, validate and hash request in this class takes its contact and opportunity
     * ids from these fields.
     */
    var optyId: String = ""
    var selectedContactId: String = ""
    /**
     * Set true when the walk-in alert is acknowledged and cleared by setRegistrationNo.
     * onCustConsentChecked only offers the consent prompt while it is true.
     */
    private var isWalkInPending: Boolean = false
    private var mobileNo:String? = ""
    private var firstName:String? = ""
    private var lastName:String? = "";
    /**
     * The response's hash turned into a string. The literal "-" is treated as "no hash yet", and a
     * null hash becomes the text "null".
     */
    private var customerHash: String = ""

    private var optyList = ArrayList<Any>()
    private var contactList = ArrayList<Any>()
    private var consentContactId: String? = ""
    private var remarks: String = ""

    /**
     * Copied from each consent response. startOtpCountdown derives the time left from generated_at
     * plus expiry_duration, read as seconds.
     */
    private var generatedDateTimeVal: String? = ""
    private var expiryDuration: Int? = 0

    private var contactId: String? = ""
    private var customerName: String? = ""
    private var mobileNumber: String? = ""
    private var emailId: String? = ""
    private var gender: String? = ""

    /**
     * At most one timer is kept. startOtpCountdown cancels the previous timer before starting a
     * new one, and the timer is also cancelled on view destruction, OTP cancel and OTP
     * confirmation.
     */
    private var countDownTimer: CountDownTimer? = null

    private var currentPage = -1
    private var isLoadingMore = false
    /**
     * Set by the scroll listener when it asks for more items. It is cleared when a page arrives or
     * when the device is offline, so the listener never fires twice for the same page.
     */
    private var isLoading = false
    private var isLastPage = false
    /**
     * The total the server reports for the current search. The scroll listener compares it with
     * the adapter's item count to decide whether another page exists.
     */
    var totalCount = 0
        private set
    /**
     * These flags are nullable and are tested with == true or == false, so a null value matches
     * neither branch. isOtpResend both blocks repeated resend taps and picks the message shown in
     * showOtpSent.
     */
    private var isConsentAccepted: Boolean? = false
    private var isHashRequested: Boolean? = false
    private var isOtpResend: Boolean? = false

    /**
     * Attached to this view in onCreate and also handed to the base class as its view model.
     */
    val presenter = EnquiryViewModel()
    private var adapter: SearchOptyAdapter? = null
    /**
     * Built once per search by searchOpportunities. loadNextPage reuses it and changes only the
     * offset, so later pages keep the same number and the page size "10". It dereferences it with
     * !!, so a search must have run first.
     */
    private var searchRequest: SHSearchOptyRequest? = null
    private var contactData: RequestContactData? = null
    private var layoutManager: LinearLayoutManager? = null

    private var walkInRequest: CreateWalkInRegisterRequest? = null
    /**
     * Cleared in onDestroyView so that views from a destroyed hierarchy are never returned after
     * the view is recreated.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun clearCache() {
        viewCache.clear()
    }

    // Looks a view up under the fragment's root once and keeps it for later calls
    fun findCachedViewById(id: Int): View? {
        // A miss that also fails the lookup returns null without caching, so a later call, for
        // example once the view exists, tries again.
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here keeps onFinish from opening the expired dialog after the view is gone.
        countDownTimer?.cancel()
        clearCache()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached before any view callback can be delivered.
        presenter.attach(this)
        mobileNo = contactData?.mobile_no
        firstName = contactData?.first_name
        lastName = contactData?.last_name

        // The contact comes from the "param1" argument that newInstance stores, and it may be
        // null.
        arguments?.let {
            contactData = it.getSerializable("param1") as RequestContactData?
        }
    }

    /**
     * These values tell the base fragment which binding variable, view model and layout to use.
     */
    override fun getBindingVariable() = 57
    override fun getViewModel() = presenter
    override fun getLayoutId() = R.layout.fragment_search_result

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createBindingData()

        // Prefills the search box with the contact's number. The clear icon is shown only when the
        // box is not empty.
        val mobileText = findCachedViewById(ViewIds.edit_searchBymobile) as EditText
        mobileText.setText(contactData?.mobile_no)
        try {
            if ((findCachedViewById(ViewIds.edit_searchBymobile) as EditText).text.toString().isNotEmpty()) {
                (findCachedViewById(ViewIds.img_clear_mobile) as ImageView).visibility = View.VISIBLE
            } else {
                (findCachedViewById(ViewIds.img_clear_mobile) as ImageView).visibility = View.GONE
            }
        } catch (e: Exception) {
        }
        (findCachedViewById(ViewIds.edit_searchBymobile) as EditText)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                }
                override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                }
                // activity?.also skips the work while the fragment is detached, because the
                // preferences helper needs a context.
                override fun afterTextChanged(s: Editable) {
                    try {
                        activity?.also {
                            if (s.toString().isNotEmpty()) {
                                (findCachedViewById(ViewIds.img_clear_mobile) as ImageView).visibility =
                                    View.VISIBLE
                            } else {
                                (findCachedViewById(ViewIds.img_clear_mobile) as ImageView).visibility =
                                    View.GONE
                            }
                            // Only a value of exactly 10 characters is saved under "mobileno".
                            // clearSearchFields resets the same key.
                            if (s.toString().length == 10) {
                                (findCachedViewById(ViewIds.img_clear_mobile) as ImageView).visibility =
                                    View.VISIBLE
                                val sharedPrefsHelper = SharedPrefsHelper(it)
                                sharedPrefsHelper.saveString("mobileno", s.toString())
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            })
        // The recycler view gets its adapter before the first fetch, so that results have
        // somewhere to go.
        setupRecyclerView()
        presenter.fetchInitial()
        (findCachedViewById(ViewIds.btn_create_enquiry) as Button).setOnClickListener(::onCreateEnquiryClick)

    }

    /**
     * Returns null while the fragment is detached. Callers compare it with == true, so null counts
     * as a phone.
     */
    private fun isTablet(): Boolean? = context?.resources?.getBoolean(R.bool.isTablet)

    private fun setupRecyclerView() {
        // The adapter is created only while attached, so adapter can remain null. Later code that
        // uses adapter!! relies on this having succeeded.
        adapter = activity?.let {
            SearchOptyAdapter(it, object : SearchOptyAdapter.OptyActionListener {
                override fun onUpdateRequested(
                    name: String,
                    optyid: String,
                    contactId: String,
                ) {
                    // handleOptySelected builds its request from the arguments, so storing the ids
                    // afterwards does not change it. The consent flow that follows the walk-in
                    // response reads optyId and selectedContactId.
                    handleOptySelected(name, optyid)
                    optyId = optyid
                    selectedContactId = contactId
                }
            })
        }
        layoutManager?.orientation = LinearLayoutManager.VERTICAL

        // GridLayoutManager with one column is a LinearLayoutManager subclass, so the cast in
        // SearchScrollListener works for tablets and phones alike.
        layoutManager = when {
            isTablet() == true -> GridLayoutManager(activity, 1)
            else -> LinearLayoutManager(activity)
        }
        (findCachedViewById(ViewIds.recycler_search_result) as RecyclerView?)?.layoutManager = layoutManager
        (findCachedViewById(ViewIds.recycler_search_result) as RecyclerView?)?.adapter = adapter
        (findCachedViewById(ViewIds.txt_search_result_for) as TextView).text =
            resources.getString(R.string.searchresultfor) + " " +
                (findCachedViewById(ViewIds.edit_searchBymobile) as EditText).text.trim()
        (findCachedViewById(ViewIds.recycler_search_result) as RecyclerView?)?.addOnScrollListener(
            SearchScrollListener(layoutManager)
        )

    }

    /**
     * Sends the walk-in registration for the picked opportunity, with a fixed comment and source.
     * The progress dialog shown here is hidden by onWalkInRegistered or showError.
     */
    private fun handleOptySelected(name: String, optyid: String) {
        walkInRequest = CreateWalkInRegisterRequest(optyid, name, "new comments", "showroom")
        activity?.also {
            AppUtils.showProgressDialog(it)
        }
        presenter.createWalkInRegister(walkInRequest!!)
    }

    /**
     * Starts a fresh first-page search with page size "10", offset "0" and the signed-in employee
     * id. The progress bar shown here is hidden in onOptyDetailsLoaded. When offline, only a toast
     * is shown.
     */
    private fun searchOpportunities(s: String) {
        activity?.also {
            if (NetworkUtils.isNetworkAvailable(it)) {
                val progressBar = findCachedViewById(ViewIds.progress_contact) as LinearLayout
                AppUtils.animateVisibility(it, progressBar, true)
                searchRequest =
                    SHSearchOptyRequest(
                        "10",
                        "0",
                        AppDatabase.getInstance().getEmpId(),
                        "",
                        s,
                        "true",
                        "",
                    )
                presenter.searchOpty(searchRequest!!)
            } else {
                AppUtils.showToast(
                    it,
                    getString(R.string.offline_opty_details_message)
                )
            }
        }
    }

    /**
     * Handles the first page and every later page. It clears isLoading so the scroll listener can
     * ask again and refreshes totalCount from the response. An empty page switches to the no-data
     * state, and the create button then uses onSearchClick, which skips the empty-number check.
     */
    override fun onOptyDetailsLoaded(responseData: SHSearchOptyResponce) {
        Logger2.log("bv Opty Details: ${responseData.details}")
        try {
            isLoading = false
            totalCount = responseData.total
            if ((findCachedViewById(ViewIds.progress_contact) as LinearLayout?) != null) {
                activity?.also {
                    val progressBar = findCachedViewById(ViewIds.progress_contact) as LinearLayout
                    AppUtils.animateVisibility(it, progressBar, false)
                }
            }
            if (responseData.details.isNotEmpty()) {
                showSearchResults(responseData)
            } else {
                (findCachedViewById(ViewIds.recycler_search_result) as RecyclerView?)?.visibility = View.GONE
                (findCachedViewById(ViewIds.txt_no_data_found) as TextView?)?.visibility = View.VISIBLE
                AppUtils.showToast(activity, getString(R.string.no_opty_details_found))
                (findCachedViewById(ViewIds.btn_create_enquiry) as Button?)?.visibility = View.VISIBLE
                (findCachedViewById(ViewIds.btn_create_enquiry) as Button?)?.setOnClickListener(::onSearchClick)
            }
        } catch (e: Exception) {
            // Exceptions while updating the views are printed and otherwise ignored, which leaves
            // the screen as it was.
            print(e)
        }
    }

    /**
     * Ticks once per second. For 125000 ms left, seconds is 125, minutes 2 and remainder 5, which
     * shows " 02:05" with a leading space. When it finishes, it shows "00:00" and opens the
     * expired dialog.
     */
    private inner class OtpCountDownTimer(millisInFuture: Long, private val textView: TextView?) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60
            val remainingTime = String.format(Locale.getDefault(), " %02d:%02d", minutes, remainingSeconds)
            textView?.text = remainingTime
        }

        override fun onFinish() {
            textView?.text = "00:00"
            showOtpExpiredDialog()
        }

    }

    /**
     * Connects the fragment's isLoading and isLastPage flags to EndlessScrollListener. The
     * constructor cast throws if layoutManager is null, so setupRecyclerView must assign it first.
     */
    private inner class SearchScrollListener(layoutManager: LinearLayoutManager?) :
        EndlessScrollListener(layoutManager as LinearLayoutManager) {

        override fun isLastPage(): Boolean {
            return this@ContactSearchFragment.isLastPage
        }

        override fun isLoading(): Boolean {
            return this@ContactSearchFragment.isLoading
        }

        override fun loadMoreItems() {
            // isLoading is cleared in onOptyDetailsLoaded, or in loadNextPage when offline. When no
            // page is requested because every item is already loaded, it stays true and no further
            // loads are triggered.
            this@ContactSearchFragment.isLoading = true
            // With 10 items loaded and a total of 23, another page is requested. With 23 of 23
            // nothing is requested, and isLoading stays true.
            if (this@ContactSearchFragment.adapter!!.size < this@ContactSearchFragment.totalCount) {
                this@ContactSearchFragment.loadNextPage()
            }
        }
    }

    /**
     * The offset is the adapter's current size. After two pages of 10 it is "20", so the next
     * request starts at item 21.
     */
    private fun loadNextPage() {
        activity?.also {
            if (NetworkUtils.isNetworkAvailable(it)) {
                searchRequest?.offset = adapter?.size.toString()
                presenter.searchOpty(searchRequest!!)
            } else {
                isLoading = false
                AppUtils.showToast(
                    it,
                    getString(R.string.action_check_network)
                )
            }
        }
    }

    /**
     * addItems appends rather than replaces. validateAndSearch clears the adapter before a new
     * search, so items from the earlier search do not remain. The empty or non-empty state follows
     * the adapter's total size, not the size of this page.
     */
    private fun showSearchResults(responseData: SHSearchOptyResponce) {
        (findCachedViewById(ViewIds.txt_search_result_for) as TextView).text =
            resources.getString(R.string.searchresultfor) + " " +
                (findCachedViewById(ViewIds.edit_searchBymobile) as EditText).text.trim()
        if (responseData.details.isNotEmpty()) {
            adapter?.setHasMore(isLoadingMore)
            adapter?.addItems(responseData.details)
            adapter?.setTotalCount(totalCount)
        }
        if (adapter!!.size > 0) {
            (findCachedViewById(ViewIds.recycler_search_result) as RecyclerView?)?.visibility = View.VISIBLE
            (findCachedViewById(ViewIds.btn_create_enquiry) as Button?)?.visibility = View.GONE
            (findCachedViewById(ViewIds.txt_no_data_found) as TextView?)?.visibility = View.GONE
        } else {
            (findCachedViewById(ViewIds.recycler_search_result) as RecyclerView?)?.visibility = View.GONE
            (findCachedViewById(ViewIds.btn_create_enquiry) as Button?)?.visibility = View.VISIBLE
            (findCachedViewById(ViewIds.txt_no_data_found) as TextView?)?.visibility = View.VISIBLE
        }
    }

    /**
     * Refuses an empty search box. Otherwise it copies the typed number into contactData and
     * passes the contact to CreateEnquiryActivity under "contactData". If contactData is null, the
     * extra is null.
     */
    private fun onCreateEnquiryClick(view: View) {
        if (activity != null) {
            val mobile = (findCachedViewById(ViewIds.edit_searchBymobile) as EditText).text.toString()
            if (mobile.isNotEmpty()) {
                Logger2.log("bvvv btn_create_enquiry---")
                contactData?.mobile_no = (findCachedViewById(ViewIds.edit_searchBymobile) as EditText).text.toString()
                val intent = Intent(activity, CreateEnquiryActivity::class.java)
                intent.putExtra("contactData", contactData)
                startActivity(intent)
            } else {
                AppUtils.showToast(context, "Please enter valid mobile no.")
            }
        }
    }

    /**
     * Works like onCreateEnquiryClick but has no empty check. It is wired only after a search
     * returned nothing.
     */
    private fun onSearchClick(view: View) {
        Logger2.log("on BTN click")
        if (activity != null) {
            contactData?.mobile_no = (findCachedViewById(ViewIds.edit_searchBymobile) as EditText).text.toString()
            val intent = Intent(activity, CreateEnquiryActivity::class.java)
            intent.putExtra("contactData", contactData)
            startActivity(intent)
        }
    }

    override fun onEmpty() {

    }

    /**
     * Resets isOtpResend so a failed send does not leave the resend link blocked.
     */
    override fun showError(throwable: String) {
        AppUtils.hideProgress()
        isOtpResend = false
        activity?.also {
            AppUtils.showToast(it, throwable)
        }
    }

    /**
     * validateMobile returns a code: 0 means valid, and 1 to 4 select the empty, length,
     * first-digit and digit-format messages. Only code 0 searches, and it clears the adapter first
     * so results from the previous number are dropped.
     */
    override fun validateAndSearch() {
        createBindingData()
        val onlyNumber: String =
            (findCachedViewById(ViewIds.edit_searchBymobile) as EditText).text.toString()
        val progressBar = findCachedViewById(ViewIds.progress_contact) as LinearLayout

        activity?.also {
            createBindingData()
            try {
                when (presenter.validateMobile(onlyNumber)) {
                    1 -> {
                        AppUtils.showToast(
                            it,
                            resources.getString(R.string.mobile_empty_error)
                        )
                        (findCachedViewById(ViewIds.txt_mobile_error) as TextView).visibility = View.VISIBLE
                    }
                    2 -> AppUtils.showToast(
                        it,
                        resources.getString(R.string.mobile_length_error)
                    )
                    3 -> AppUtils.showToast(
                        it,
                        resources.getString(R.string.mobile_digit_start_error)
                    )
                    4 -> AppUtils.showToast(
                        it,
                        it.resources.getString(R.string.mobile_digit_error)
                    )
                    0 -> {
                        createBindingData()
                        adapter?.clear()
                        searchOpportunities(onlyNumber)
                        (findCachedViewById(ViewIds.txt_search_result_for) as TextView).visibility = View.VISIBLE
                        findCachedViewById(ViewIds.view_search_result)!!.visibility = View.VISIBLE
                        (findCachedViewById(ViewIds.txt_search_result_for) as TextView).text =
                            resources.getString(R.string.searchresultfor) + " " +
                                (findCachedViewById(ViewIds.edit_searchBymobile) as EditText).text.trim() + " "
                    }
                }
            } catch (ex: Exception) {
                print(ex)
            }
        }
    }

    /**
     * Clears the box and the "fname", "lname" and "mobileno" preference keys, then shows the
     * no-results state with the create button.
     */
    override fun clearSearchFields() {
        mobileNo = ""
        (findCachedViewById(ViewIds.edit_searchBymobile) as EditText).setText(mobileNo)
        SharedPrefsHelper(context).saveString("fname", "")
        SharedPrefsHelper(context).saveString("lname", "")
        SharedPrefsHelper(context).saveString("mobileno", "")
        (findCachedViewById(ViewIds.txt_search_result_for) as TextView).visibility = View.VISIBLE
        (findCachedViewById(ViewIds.txt_search_result_for) as TextView).text =
            resources.getString(R.string.searchresultfor) + " "
        findCachedViewById(ViewIds.view_search_result)!!.visibility = View.VISIBLE
        (findCachedViewById(ViewIds.txt_no_data_found) as TextView).visibility = View.VISIBLE
        (findCachedViewById(ViewIds.recycler_search_result) as RecyclerView).visibility = View.GONE
        (findCachedViewById(ViewIds.btn_create_enquiry) as Button).visibility = View.VISIBLE
    }

    /**
     * The alert cannot be cancelled, so the only way out is OK, which starts the consent check.
     */
    private fun showAlert(ctx: Context, msg: String) {
        val alertDialogBuilder =
            AlertDialog.Builder(ctx, R.style.AlertDialogTheme)
        alertDialogBuilder.setMessage(msg)
        alertDialogBuilder.setPositiveButton(
            ctx.getString(R.string.ok),
        ) { _, _ ->
            onAlertOkClick(alertDialogBuilder, ctx)
        }
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.show()
    }

    /**
     * isWalkInPending is set before checkCustConsent is sent. onCustConsentChecked reads it to
     * decide whether to offer the consent prompt.
     */
    private fun onAlertOkClick(alertDialogBuilder: AlertDialog.Builder, ctx: Context) {
        alertDialogBuilder.setCancelable(false)
        isWalkInPending = true
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            val custConsentRequest = CustConsentRequest(selectedContactId, "com.peldera.pvleadmanagement", getString(R.string.platform), optyId)
            AppUtils.showProgressDialog(requireContext())
            presenter.checkCustConsent(custConsentRequest)
        } else {
            // The toast shows the text of this string literal as written.
            AppUtils.showToast(ctx, "2131820609")
        }
    }

    /**
     * Shows the server message in the walk-in alert. A null message becomes the text "null".
     */
    override fun onWalkInRegistered(responseData: CreateWalkInRegisterResponse) {
        AppUtils.hideProgress()
        activity?.also {
            showAlert(it, responseData.msg.toString())
        }
    }

    /**
     * Stores the consent details. startOtpCountdown does nothing here unless an OTP dialog already
     * exists. The prompt is offered only when the server has no hash yet and the walk-in has just
     * been acknowledged.
     */
    override fun onCustConsentChecked(response: CustConsentResponse) {
        AppUtils.hideProgress()
        generatedDateTimeVal = response.generated_at
        expiryDuration = response.expiry_duration
        contactId = response.contact_id
        customerName = response.customer_name
        mobileNumber = response.mobile_number
        emailId = response.email_id
        gender = response.gender

        if (!generatedDateTimeVal.isNullOrEmpty()) {
            startOtpCountdown()
        }
        customerHash = response.customer_hash.toString()
        // No hash yet for a freshly registered walk-in: offer to open the consent flow
        if (customerHash == "-" && isWalkInPending) {
            val dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_check_in_registration_status_cust_consent, null)
            val ad = AlertDialog.Builder(requireContext()).setView(dialogView).create()
            val okButton = dialogView.findViewById<Button>(R.id.btnOk)
            val skipButton = dialogView.findViewById<Button>(R.id.btnSkip)
            okButton.setOnClickListener {
                ad.dismiss()
                // The OK button opens the consent dialog through setRegistrationNo. If contactData
                // is null, the prompt only closes.
                contactData?.let { data ->
                    setRegistrationNo(data, data.contact_id, "")
                }
            }
            skipButton.setOnClickListener {
                ad.dismiss()
            }
            ad.show()
        }
    }

    /**
     * Fills the consent dialog built by setRegistrationNo. Any response that reaches here before
     * that dialog exists throws on the lateinit text views.
     */
    override fun showCustConsentDetails(response: CustConsentResponse) {
        AppUtils.hideProgress()
        generatedDateTimeVal = response.generated_at
        expiryDuration = response.expiry_duration
        contactId = response.contact_id
        customerName = response.customer_name
        mobileNumber = response.mobile_number
        emailId = response.email_id
        gender = response.gender

        if (!generatedDateTimeVal.isNullOrEmpty()) {
            startOtpCountdown()
        }
        customerHash = response.customer_hash.toString()

        contactIdText.text = contactId
        customerNameText.text = customerName
        mobileNumberText.text = mobileNumber
        emailIdText.text = emailId
        genderText1.text = gender
    }

    /**
     * Runs only once the OTP dialog exists. Remaining time is expiry_duration × 1000 minus (now −
     * generated_at). For example, with generated_at 10:00:00, now 10:01:30 and expiry 180, that is
     * 180000 − 90000 = 90000 ms, so the timer starts at 01:30.
     */
    private fun startOtpCountdown() {
        if (this::dialogValidateOtp.isInitialized) {
            if (!generatedDateTimeVal.isNullOrEmpty()) {
                val textView = dialogValidateOtp.findViewById<View>(R.id.countdownTextView) as TextView
                // Both dates are parsed in the device's default zone and locale. generated_at is
                // therefore read as local time, and a parse failure ends the method without
                // changing the display.
                val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                val generatedAtDate: Date = try {
                    sdf.parse(generatedDateTimeVal)!!
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                val now = Date()
                // Formatting now and parsing it back drops the milliseconds, so both times have
                // whole-second precision.
                val currentDateFormatted = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(now)
                val nowDate: Date = try {
                    sdf.parse(currentDateFormatted)!!
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                val elapsedTime = nowDate.time - generatedAtDate.time
                // Throws if expiryDuration is null. The product is computed as an Int before it is
                // subtracted from the Long.
                val remainingTime = (expiryDuration!! * 1000) - elapsedTime

                // When nothing remains, the expired dialog opens at once instead of starting a
                // timer.
                if (remainingTime > 0) {
                    countDownTimer?.cancel()
                    countDownTimer = OtpCountDownTimer(remainingTime, textView).start()
                } else {
                    textView.text = "00:00"
                    showOtpExpiredDialog()
                }
            } else {
                (findCachedViewById(ViewIds.txt_countdown) as TextView?)?.text = "00:00"
            }

        }
    }

    /**
     * After a resend, a fixed "resent" message is shown; otherwise the server's message is shown.
     * Both paths clear isOtpResend, and both OK handlers fetch the consent details again.
     */
    override fun showOtpSent(responseData: GenerateOtpResponse) {
        AppUtils.hideProgress()
        if (isOtpResend == true) {
            isOtpResend = false
            val dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null)
            val ad = AlertDialog.Builder(requireContext()).setView(dialogView).create()

            val okButton = dialogView.findViewById<Button>(R.id.okButton)
            val successText = dialogView.findViewById<TextView>(R.id.successText)
            val msgText = dialogView.findViewById<TextView>(R.id.otpText)

            successText.text = getString(R.string.generate_customer_hash_msg)
            msgText.text = "OTP resent successfully"
            okButton.setOnClickListener {
                onOtpResentConfirm(ad)
            }
            ad.show()
        } else {
            isOtpResend = false
            val dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null)
            val ad = AlertDialog.Builder(requireContext()).setView(dialogView).create()

            val okButton = dialogView.findViewById<Button>(R.id.okButton)
            val successText = dialogView.findViewById<TextView>(R.id.successText)
            val msgText = dialogView.findViewById<TextView>(R.id.otpText)

            successText.text = getString(R.string.generate_customer_hash_msg)
            msgText.text = responseData.msg
            okButton.setOnClickListener {
                onRetryConsentRequest(ad)
            }
            ad.show()
        }
    }

    /**
     * Re-fetching the details brings a new generated_at. showCustConsentDetails then restarts the
     * countdown from it.
     */
    private fun onOtpResentConfirm(ad: AlertDialog) {
        ad.dismiss()
        isHashRequested = false
        isConsentAccepted = false
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            val custConsentRequest = CustConsentRequest(selectedContactId, "com.peldera.pvleadmanagement", getString(R.string.platform), optyId)
            AppUtils.showProgressDialog(requireContext())
            presenter.getCustConsent(custConsentRequest)
        } else {
            AppUtils.showToast(context, "2131820609")
        }
    }

    private fun onRetryConsentRequest(ad: AlertDialog) {
        ad.dismiss()
        isHashRequested = false
        isConsentAccepted = false
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            val custConsentRequest = CustConsentRequest(selectedContactId, "com.peldera.pvleadmanagement", getString(R.string.platform), optyId)
            AppUtils.showProgressDialog(requireContext())
            presenter.getCustConsent(custConsentRequest)
        } else {
            AppUtils.showToast(context, "2131820609")
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must confirm, which closes the whole consent
     * flow.
     */
    override fun showOtpValidationSuccess(responseData: ValidateOtpResponse) {
        AppUtils.hideProgress()
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_customer_consent_success, null)
        val ad = AlertDialog.Builder(requireContext()).setView(dialogView).setCancelable(false).create()
        val okButton = dialogView.findViewById<Button>(R.id.btnConfirmOtp)
        okButton.setOnClickListener {
            onOtpConfirmClick(ad)
        }
        ad.show()
    }

    /**
     * Assumes both dialogs exist. That holds because validation is only reachable from the OTP
     * dialog, which opens from the consent dialog.
     */
    private fun onOtpConfirmClick(ad: AlertDialog) {
        ad.dismiss()
        countDownTimer?.cancel()
        dialogValidateOtp.dismiss()
        dialogCustConsent.dismiss()
    }

    /**
     * Shows the hash result with the server's message. Confirming closes the consent dialog.
     */
    override fun showHashSuccess(responseData: GenerateHashResponse) {
        AppUtils.hideProgress()
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_customer_hash_success, null)
        val ad = AlertDialog.Builder(requireContext()).setView(dialogView).create()
        val okButton = dialogView.findViewById<Button>(R.id.btnConfirmOtp)
        val successText = dialogView.findViewById<TextView>(R.id.successText)
        val msgText = dialogView.findViewById<TextView>(R.id.otpText)
        successText.text = "Generate Customer Hash"
        msgText.text = responseData.msg

        okButton.setOnClickListener {
            onHashConfirmClick(ad)
        }
        ad.show()
    }

    private fun onHashConfirmClick(ad: AlertDialog) {
        ad.dismiss()
        dialogCustConsent.dismiss()
        isHashRequested = false
        isConsentAccepted = false
    }

    /**
     * Opens the consent dialog. registrationNumber and orderNo are not used, and the request takes
     * selectedContactId and optyId rather than the parameter's contact_id. The details request is
     * sent before the dialog's text views are bound below, so its response must not be delivered
     * before this method returns.
     */
    fun setRegistrationNo(
        contactData: RequestContactData,
        registrationNumber: String?,
        orderNo: String?,
    ) {
        this.isWalkInPending = false
        this.consentContactId = this.contactData?.contact_id
        this.isHashRequested = false; this.isConsentAccepted = false
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            contactData.contact_id
            val custConsentRequest = CustConsentRequest(selectedContactId, "com.peldera.pvleadmanagement", getString(R.string.platform), optyId)
            AppUtils.showProgressDialog(requireContext())
            presenter.getCustConsent(custConsentRequest)
        } else {
            AppUtils.showToast(context, "2131820609")
        }

        context?.also {
            // A new dialog is built on every call. Only the newest one is reachable through
            // dialogCustConsent.
            dialogCustConsent = Dialog(it)
            dialogCustConsent.setContentView(R.layout.dialog_customer_consent)
            dialogCustConsent.setCancelable(false)
            val window = dialogCustConsent.window
            if (window != null) {
                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }

            val cancelIcon = dialogCustConsent.findViewById<View>(R.id.dialog_close_cross) as? ImageView
            contactIdText = dialogCustConsent.findViewById<View>(R.id.et_contact_id) as TextView
            customerNameText = dialogCustConsent.findViewById<View>(R.id.customer_name_cc) as TextView
            mobileNumberText = dialogCustConsent.findViewById<View>(R.id.mobile_number_cc) as TextView
            emailIdText = dialogCustConsent.findViewById<View>(R.id.email_cc) as TextView
            genderText1 = dialogCustConsent.findViewById<View>(R.id.gender_cc) as TextView
            customerText = dialogCustConsent.findViewById<View>(R.id.customer__cc) as TextView

            getOtpBtn = dialogCustConsent.findViewById<View>(R.id.btnGetOtp) as Button
            btnValidateOtp = dialogCustConsent.findViewById<View>(R.id.btnValidateOtp) as Button
            btnGenerateHash = dialogCustConsent.findViewById<View>(R.id.btnGenerateHash) as Button
            val cc_accepted_btn = dialogCustConsent.findViewById<View>(R.id.cc_accepted_btn) as Button

            cancelIcon?.setOnClickListener(::onCloseConsentClick)
            btnValidateOtp.setOnClickListener {
                // The validate button passes along the contact that was given to this method, so
                // the OTP dialog masks that contact's number.
                onValidateConsentClick(contactData, it)
            }
            btnGenerateHash.setOnClickListener(::onGenerateHashClick)
            getOtpBtn.setOnClickListener(::onGetOtpClick)
            cancelIcon?.setOnClickListener(::onDismissConsentClick)

            dialogCustConsent.show()
        }
    }

    private fun onCloseConsentClick(view: View) {
        dialogCustConsent.dismiss()
    }

    private fun onDismissConsentClick(view: View) {
        dialogCustConsent.dismiss()
    }

    /**
     * Sends a fresh details request and opens the OTP dialog straight away. The dialog's first
     * countdown uses whatever generatedDateTimeVal already holds, and the later details response
     * restarts it.
     */
    private fun onValidateConsentClick(contactData: RequestContactData, view: View) {
        isConsentAccepted = true
        isHashRequested = false
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            val custConsentRequest = CustConsentRequest(selectedContactId, "com.peldera.pvleadmanagement", getString(R.string.platform), optyId)
            AppUtils.showProgressDialog(requireContext())
            presenter.getCustConsent(custConsentRequest)
        } else {
            AppUtils.showToast(context, "2131820609")
        }
        showOtpValidateDialog(contactData)
    }

    /**
     * The hash request uses the picked contact and opportunity. Success lands in showHashSuccess.
     */
    private fun onGenerateHashClick(view: View) {
        isHashRequested = true
        isConsentAccepted = false
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            val generateHashRequest = GenerateHashRequest(selectedContactId, optyId, "com.peldera.pvleadmanagement", getString(R.string.platform))
            AppUtils.showProgressDialog(requireContext())
            presenter.generateHash(generateHashRequest)
        } else {
            AppUtils.showToast(context, "2131820609")
        }
    }

    /**
     * The first send uses selectedContactId, while a resend uses the contactId from the last
     * consent response.
     */
    private fun onGetOtpClick(view: View) {
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            val generateOtpRequest = GenerateOtpRequest(
                selectedContactId,
                contactData?.mobile_no.toString(),
                "com.peldera.pvleadmanagement",
                getString(R.string.platform),
                optyId
            )
            AppUtils.showProgressDialog(requireContext())
            presenter.generateOtp(generateOtpRequest)
        } else {
            AppUtils.showToast(context, "2131820609")
        }
    }

    /**
     * The dialog only informs the user. Dismissing it leaves the OTP dialog open so the user can
     * tap resend.
     */
    private fun showOtpExpiredDialog() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null)
        val ad = AlertDialog.Builder(requireContext()).setView(dialogView).create()
        val okButton = dialogView.findViewById<Button>(R.id.okButton)
        val successText = dialogView.findViewById<TextView>(R.id.successText)
        val msgText = dialogView.findViewById<TextView>(R.id.otpText)

        successText.text = getString(R.string.generate_customer_hash_msg)
        msgText.text = "OTP Expired, Please Resend OTP"
        okButton.setOnClickListener {
            onOtpExpiredOkClick(ad)
        }
        ad.show()
    }

    private fun onOtpExpiredOkClick(ad: AlertDialog) {
        ad.dismiss()
    }

    /**
     * Builds a new, non-cancellable OTP dialog on every call and replaces dialogValidateOtp.
     */
    private fun showOtpValidateDialog(data: RequestContactData) {
        dialogValidateOtp = Dialog(requireContext(), R.style.AlertDialogTheme)
        dialogValidateOtp.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogValidateOtp.setCancelable(false)
        dialogValidateOtp.setContentView(R.layout.dialog_customer_consent_otp)
        mpinlf = dialogValidateOtp.findViewById<View>(R.id.mpinlf) as PinEntryEditText
        val validateButton = dialogValidateOtp.findViewById<View>(R.id.btnValidateOtp) as Button
        val instructionText = dialogValidateOtp.findViewById<View>(R.id.enter_otp_instruction) as TextView
        val cancelButton = dialogValidateOtp.findViewById<View>(R.id.btnCancel) as Button
        val enterValidateOtpResend = dialogValidateOtp.findViewById<View>(R.id.resend_otp) as TextView

        // Only the last digits of the customer's number are shown
        instructionText.text = "Enter OTP sent to your customer mobile no. ending with " +
                "${data.mobile_no}".replaceRange(0..5, "x".repeat(6)) +
                " to capture the Customer consent for sending customized communication and offers."

        // The button stays disabled until exactly six characters are entered, and the watcher
        // below re-checks the length on every edit.
        validateButton.setBackgroundResource(R.drawable.button_disabled)
        validateButton.isEnabled = false
        validateButton.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))

        mpinlf.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (mpinlf.text.toString().length != 6) {
                    validateButton.setBackgroundResource(R.drawable.button_disabled)
                    validateButton.isEnabled = false
                } else {
                    validateButton.setBackgroundResource(R.drawable.button_enabled)
                    validateButton.isEnabled = true
                }
                validateButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        validateButton.setOnClickListener(::onSubmitOtpClick)
        enterValidateOtpResend.setOnClickListener(::onResendOtpClick)
        cancelButton.setOnClickListener(::onCancelOtpClick)

        dialogValidateOtp.show()
        // Without a generated time there is nothing to count down from, so the OTP is treated as
        // expired.
        if (generatedDateTimeVal.isNullOrEmpty().not()) {
            startOtpCountdown()
        } else {
            showOtpExpiredDialog()
        }
    }

    /**
     * Sends the trimmed OTP with the picked contact and opportunity. Success lands in
     * showOtpValidationSuccess and failure in showError.
     */
    private fun onSubmitOtpClick(view: View) {
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            val validateRequest = ValidateRequest(
                selectedContactId,
                mpinlf.text.toString().trim(),
                optyId,
                "com.peldera.pvleadmanagement",
                getString(R.string.platform)
            )
            AppUtils.showProgressDialog(requireContext())
            presenter.validateOtp(validateRequest)
        } else {
            AppUtils.showToast(context, "2131820609")
        }
    }

    private fun onResendOtpClick(view: View) {
        // Blocks repeated resend taps until the send completes or fails.
        if (isOtpResend == false) {
            isOtpResend = true
            if (NetworkUtils.isNetworkAvailable(requireContext())) {
                mpinlf.setText("")
                val generateOtpRequest = GenerateOtpRequest(
                    contactId.toString(),
                    contactData?.mobile_no.toString(),
                    "com.peldera.pvleadmanagement",
                    getString(R.string.platform),
                    optyId
                )
                AppUtils.showProgressDialog(requireContext())
                presenter.generateOtp(generateOtpRequest)
            } else {
                isOtpResend = false
                AppUtils.showToast(context, "2131820609")
            }
        }
    }

    /**
     * Closes the OTP dialog, stops the timer and clears the pending-OTP state in ConsentState. The
     * consent dialog stays open.
     */
    private fun onCancelOtpClick(view: View) {
        dialogValidateOtp.dismiss()
        countDownTimer?.cancel()
        ConsentState.setOtpPending(false)
    }

    companion object {
        /**
         * Stores the contact under "param1", which onCreate reads back.
         */
        fun newInstance(param1: RequestContactData?) =
            ContactSearchFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("param1", param1)
                }
            }
    }

}
