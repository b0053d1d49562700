/*
 * Builds a lead-search filter form and hands the finished OptySearchRequest to the host activity
 * through FilterListener. onViewCreated attaches the fragment to its LeadPresenter, then asks it
 * for lead categories, PPL data and contact sources. The show* callbacks fill the qualification,
 * PPL and source dropdowns; the stage dropdown comes from a string array resource. Picks are kept
 * in the selected* fields, which onApplyFilter reads and onResetFilter clears. onApplyFilter
 * checks the two date fields, turns them (or a default 180-day range) into
 * yyyy-MM-dd'T'HH:mm:ss'Z' strings, and sends the request only when the network is up.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryResponse
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionableResponce
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse
import com.peldera.pvleadmanagement.data.api.optylostmodel.OptyLostRequest
import com.peldera.pvleadmanagement.data.api.optylostmodel.OptyLostResponse
import com.peldera.pvleadmanagement.data.api.order_details.FinStageUpdateResponse
import com.peldera.pvleadmanagement.data.api.order_details.OrderDetailsResponse
import com.peldera.pvleadmanagement.data.api.redd.CheckEddResponse
import com.peldera.pvleadmanagement.data.api.redd.PPLResponseNew
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.LeadCategoryResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchResponse
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityResponse
import com.peldera.restapicommunicator.models.ApiError
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Acts as the presenter's ActionablesView, so it must override every callback; many here are left
 * empty because the filter screen has no use for those results.
 */
class FilterFragment : BaseFragment<OptyListItemBinding, LeadPresenter?>(), ActionablesView {
    /**
     * Holds the binding from getViewDataBinding once the view exists; it is null before
     * onViewCreated.
     */
    private var viewModel: OptyListItemBinding? = null

    /**
     * Set from the stage dropdown; onApplyFilter turns null into "" and uses it to choose which
     * request shape to send.
     */
    private var selectedSalesStage: String? = null
    /**
     * Set from the PPL dropdown; the placeholder entry is stored as "", and onApplyFilter sends ""
     * for both null and empty.
     */
    private var selectedPpl: String? = null
    /**
     * Holds the text of the picked item from the source dropdown (acSource), not the qualification
     * dropdown.
     */
    private var selectedQualification: String? = null
    /**
     * Holds the picked item from the qualification dropdown (acQualification); it starts as ""
     * rather than null because onApplyFilter passes it to the request as is.
     */
    private var selectedCategory: String? = ""

    /**
     * This one instance is returned by createBindingData and attached in onViewCreated, so both
     * paths use the same presenter.
     */
    private var presenter: LeadPresenter? = LeadPresenter()

    /**
     * The host activity must implement this; onAttach throws if it does not, and onApplyFilter
     * reports results only through it.
     */
    interface FilterListener {
        fun onSearchRequested(filterData: OptySearchRequest)
    }

    private var listener: FilterListener? = null
    /**
     * Backs the PPL adapter; setupPplDropDown puts the placeholder into it and showPplData appends
     * the fetched values after it.
     */
    private var pplList: ArrayList<String> = ArrayList()
    override fun getBindingVariable(): Int {
        return 34
    }
    /**
     * Returns the same presenter field that onViewCreated attaches, not a new instance.
     */
    override fun createBindingData(): LeadPresenter? {
        return presenter
    }

    @SuppressLint("SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // attachView runs before the requests below, so the presenter has this fragment as its
        // view when their results come back.
        viewModel = getViewDataBinding()
        presenter?.attachView(this)
        getLeadCategories()
       // Starts the PPL progress bar and the PPL data request; showPplData or showError hides the
       // bar again.
       getProgressLoader()
        // The dropdown setups call requireView, so they must run here, after the view exists.
        setupStageDropDown()
        setupPplDropDown()
        checkSession()
        requireView().findViewById<View>(R.id.btnApplyFilter)?.setOnClickListener { onApplyFilter() }
        requireView().findViewById<View>(R.id.btnResetFilter)?.setOnClickListener { onResetFilter() }

        val cal = Calendar.getInstance()
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        cal.add(Calendar.MONTH, -1)
        // The from date opens the restricted picker; the to date needs a from date first.
        requireView().findViewById<EditText>(R.id.from_filter)!!.setOnClickListener {
            onFromFilterClick(
                it
            )
        }
        requireView().findViewById<EditText>(R.id.toFilter)!!.setOnClickListener {
            onToFilterClick(
                it
            )
        }
    }

    //region API CALLBACKS ()

    override fun showActionablesSummary(responsedata: GetActionablesSummeryResponse) {
        TODO("Not yet implemented")
    }

    /**
     * Error callback: the progress dialog and the PPL loader are hidden first, so a failed request
     * never leaves them showing.
     */
    override fun showError(throwable: String) {
      AppUtils.dismissProgressDialog()
        hideProgressLoader()
        try{
            // The refresh-token-expired message gets no dialog. getString throws when the fragment
            // is not attached, and the catch swallows that case.
            if (!throwable.equals(getString(R.string.refresh_token_expire_msg))) {
                showErrorDialog(throwable)
            }
        }catch (e:Exception){
        }

    }

    /**
     * Rebuilds the PPL adapter over the same pplList.
     */
    fun refreshPplList() {
        setupPplDropDown()
    }

    fun refreshStageList() {
        setupStageDropDown()
    }

    fun onRefreshComplete() {

    }

    /**
     * Fills acSource with one entry per doc's VAL_s, with the "all" string at position 0; for docs
     * A and B the list is [all, A, B], and a click at position 2 stores B.
     */
    override fun showSourceOfContact(responseData: SourceOfContactResponse) {
        val sourceList=
            responseData.docs!!.map { value -> value!!.VAL_s }.toMutableList()
        sourceList.add(0,getString(R.string.all))
        // The adapter is null when the fragment has no activity, and setAdapter then receives
        // null.
        val spinnerArrayAdapter =
            activity?.let { context ->
               ArrayAdapter(
                    context,
                    android.R.layout.simple_spinner_dropdown_item,
                    sourceList
                )
            }
        spinnerArrayAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<AutoCompleteTextView>(R.id.acSource)!!
            .setDropDownBackgroundDrawable(
                resources.getDrawable(R.drawable.autocomplete_dropdown)
            )
        requireView().findViewById<AutoCompleteTextView>(R.id.acSource)!!
            .setAdapter(spinnerArrayAdapter)

        requireView().findViewById<AutoCompleteTextView>(R.id.acSource)!!.setOnClickListener { v->
            showSourceDropDown(v)
        }
        // The click handler gets this same sourceList, so the position is looked up in the list
        // built here.
        requireView().findViewById<AutoCompleteTextView>(R.id.acSource)!!
            .onItemClickListener =
            AdapterView.OnItemClickListener { parent, itemView, position, id ->
                onSourceSelected(
                    sourceList,
                    parent,
                    itemView,
                    position,
                    id
                )
            }
    }

    override fun showOptyLostFailure(
        throwable: String,
        request: OptyLostRequest?,
        apiError: ApiError
    ) {
        // These three error codes show the server's own message in a dialog; any other code shows
        // the plain throwable text as a toast.
        if (apiError.error_code == 321 || apiError.error_code == 322 || apiError.error_code == 323) {
            showMessageDialog(apiError.msg.toString())
        } else {
            AppUtils.showToast(activity, throwable)
        }
    }

    override fun showOptyLost(
        responseData: OptyLostResponse,
        request: OptyLostRequest?
    ) {
        try {
            // The catch covers a toast raised while the fragment has no context.
            AppUtils.showToast(context, responseData.msg)
        }catch (e:Exception){
        }

    }

    override fun showOptySearchResult(responseData: OptySearchResponse) {

    }

    override fun showActivityUpdated(
        responseData: CreateUpdateActivityResponse,
        request: CreateUpdateActivityRequest?
    ) {
        AppUtils.showToast(activity, responseData.msg)
    }

    override fun showOptySearchAdvancedResult(responseData: OptySearchResponse) {
        AppLogger.logInfo("onOptyItemRefreshSuccessr$responseData")
    }

    override fun showActivityFailure(
        throwable: String,
        request: CreateUpdateActivityRequest?,
        apiError: ApiError
    ) {
        // Same split as showOptyLostFailure: a dialog for the three listed codes, a toast for any
        // other.
        if (apiError.error_code == 321 || apiError.error_code == 322 || apiError.error_code == 323) {
            showMessageDialog(apiError.msg.toString())
        } else {
            AppUtils.showToast(activity, throwable)
        }
    }

    override fun showFinStageUpdated(responseData: FinStageUpdateResponse) {

    }

    override fun showActivities(responseData: SearchActivityResponse) {

    }

    override fun showOrderDetails(responseData: OrderDetailsResponse) {
        AppLogger.logInfo("handle order apierror")

    }

    override fun showUpdateFailure(throwable: String, str: String) {

    }

    override fun showCheckEdd(checkEddResponse: CheckEddResponse) {

    }

    override fun showActionablesUpdated(responsedata: UpdateActionableResponce) {
        TODO("Not yet implemented")
    }

    override fun showCustConsent(response: CustConsentResponse) {

    }

    override fun showOtpGenerated(responseData: GenerateOtpResponse) {

    }

    override fun showValidateOtpResponse(responseData: ValidateOtpResponse) {

    }

    override fun showHashGenerated(responseData: GenerateHashResponse) {

    }

    override fun showFailureMessage(throwable: String) {

    }

    /**
     * The visible text is cleared, and so are selectedSalesStage, selectedPpl,
     * selectedQualification and selectedCategory, which onApplyFilter reads.
     */
    fun onResetFilter() {
        selectedSalesStage = null
        selectedPpl = null
        selectedQualification = null
        // Set back to "" and not null, matching its starting value, so the next onApplyFilter
        // sends an empty category.
        selectedCategory = ""
        requireView().findViewById<EditText>(R.id.etMobileFilter)!!.setText("")
        requireView().findViewById<EditText>(R.id.etFilterCustomercode)!!.setText("")
        requireView().findViewById<AutoCompleteTextView>(R.id.acStage)!!.setText("")
        requireView().findViewById<AutoCompleteTextView>(R.id.acPpl)!!.setText("")
        requireView().findViewById<AutoCompleteTextView>(R.id.acSource)!!.setText("")
        requireView().findViewById<AutoCompleteTextView>(R.id.acQualification)!!.setText("")
        requireView().findViewById<EditText>(R.id.from_filter)!!.setText("")
        requireView().findViewById<EditText>(R.id.toFilter)!!.setText("")
        requireView().findViewById<EditText>(R.id.etEmailFilter)!!.setText("")

    }
    //endregion

    //region VIEW CALLBACKS ()

    private fun checkSession() {
        // Stops when the fragment is detached. The source list is requested only with the network
        // up; without it, acSource keeps no adapter.
        val context = activity ?: return

        AppUtils.hideKeyboard(context)
        if (NetworkUtils.isNetworkAvailable(context)) {

            activity?.let { presenter?.getSourceOfContact(it) }
        }
    }

    /**
     * Adds the distinct PPL values from the response to pplList, after the placeholder that
     * setupPplDropDown put there.
     */
    override fun showPplData(responseData: PPLResponseNew) {
        val docsList = responseData.docs
        var newpplList = ArrayList<String>()
        // mapTo fills newpplList and returns it, so pplListNew and newpplList are the same list; a
        // null ppl becomes the text "null" through toString.
        val pplListNew = docsList!!.mapTo(newpplList) { docs -> docs.ppl.toString() }

        var distincrPplList = ArrayList<String>()
        if (responseData != null) {
            responseData.docs?.let { distincrPplList.addAll(pplListNew) }
        }
        // distinct keeps the first occurrence in its original order, and toMutableList returns an
        // ArrayList, which the cast relies on. For X, Y, X the result is X, Y.
        distincrPplList = distincrPplList.distinct().toMutableList() as ArrayList<String>

        if (distincrPplList.size > 0) {
            pplList.addAll(
                distincrPplList
            )
        }
        // Closes the loader that getProgressLoader opened for this request.
        hideProgressLoader()

    }

    private fun getLeadCategories() {
        presenter?.getLeadCategories()

    }

    @SuppressLint("SetTextI18n")
    override fun showLeadCategories(responseData: LeadCategoryResponse) {
        val leadCategoryArray = responseData.data
        val spinnerArrayAdapter: ArrayAdapter<String>? =
            activity?.let {
                ArrayAdapter(
                    it,
                    android.R.layout.simple_spinner_dropdown_item,
                    leadCategoryArray
                )
            }
        spinnerArrayAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<AutoCompleteTextView>(R.id.acQualification)!!
            .setDropDownBackgroundDrawable(
                resources.getDrawable(R.drawable.autocomplete_dropdown)
            )
        requireView().findViewById<AutoCompleteTextView>(R.id.acQualification)!!
            .setAdapter(spinnerArrayAdapter)

        requireView().findViewById<AutoCompleteTextView>(R.id.acQualification)!!.setOnClickListener {
            showCategoryDropDown(it)
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.acQualification)!!
            .onItemClickListener =
            AdapterView.OnItemClickListener { parent, itemView, position, id ->
                onCategorySelected(
                    leadCategoryArray,
                    parent,
                    itemView,
                    position,
                    id
                )
            }

    }

    fun showCategoryDropDown(view: View) {
        requireView().findViewById<AutoCompleteTextView>(R.id.acQualification)!!.showDropDown()
    }

    fun onCategorySelected(
        leadCategoryArray: ArrayList<String>,
        parent: AdapterView<*>,
        view1: View?,
        i: Int,
        l: Long

    ) {
        // Stores the item at the clicked position of the list given when the adapter was built.
        selectedCategory= leadCategoryArray[i].toString()
    }

    fun onFromFilterClick(view: View) {
        AppUtils.hideKeyboard(activity)
        val dateToEditText = requireView().findViewById<EditText>(R.id.from_filter)
        // The picker writes the chosen date into from_filter; onToFilterClick and onApplyFilter
        // read it back as dd/MM/yyyy text.
        AppUtils.showRestrictedDatePicker(dateToEditText, activity)
    }

    fun onToFilterClick(view: View) {
        AppUtils.hideKeyboard(activity)
        // When from_filter is missing its text is null: the first check passes and the second
        // fails. An empty or missing from date therefore ends in the toast and no picker.
        if (!requireView().findViewById<EditText>(R.id.from_filter)?.text?.toString().equals("", true) &&
            !requireView().findViewById<EditText>(R.id.from_filter)?.text?.toString().equals(null)
        ) {
            val dateToEditText = requireView().findViewById<EditText>(R.id.toFilter)
            // The from date text goes to the to-date picker so it can use it as the start.
            AppUtils.showDatePickerFrom(dateToEditText, activity, requireView().findViewById<EditText>(R.id.from_filter)!!.text.toString())
        } else {
            AppUtils.showToast(context, getString(R.string.select_from_date))
        }

    }

    override fun onStart() {
        super.onStart()

    }

    fun showStageDropDown(view: View) {
        requireView().findViewById<AutoCompleteTextView>(R.id.acStage)!!.showDropDown()
    }

    fun onStageSelected(
        stageArray: List<String>,
        parent: AdapterView<*>?,
        view: View?,
        i: Int,
        l: Long
    ) {
        // Looks up the stage by position in the resource-backed list that setupStageDropDown gave
        // the listener.
        selectedSalesStage = stageArray[i]

    }

    private fun setupStageDropDown() {
        // Stage names come from a fixed string array resource, not from the server. context!!
        // throws if this runs while detached.
        val stageArray = resources.getStringArray(R.array.sales_stage_list)

        val saleStageList = stageArray.toList()

        val spinnerArrayAdapter = StyledSpinnerAdapter(
            context!!,
            android.R.layout.simple_spinner_dropdown_item,
            saleStageList
        )
        requireView().findViewById<AutoCompleteTextView>(R.id.acStage)!!
            .setDropDownBackgroundDrawable(
                resources.getDrawable(R.drawable.autocomplete_dropdown)
            )
        requireView().findViewById<AutoCompleteTextView>(R.id.acStage)!!
            .setAdapter(spinnerArrayAdapter)

        requireView().findViewById<AutoCompleteTextView>(R.id.acStage)!!.setOnClickListener {
            showStageDropDown(it)
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.acStage)!!.onItemClickListener =
            AdapterView.OnItemClickListener { parent, itemView, position, id ->
                onStageSelected(
                    saleStageList,
                    parent,
                    itemView,
                    position,
                    id
                )
            }
    }

    fun showPplDropDown(view: View) {
        requireView().findViewById<AutoCompleteTextView>(R.id.acPpl)!!.showDropDown()
    }

    /**
     * Unlike the other selection handlers, no list is passed in; the value comes from the adapter.
     */
    fun onPplSelected(
        parent: AdapterView<*>?,
        view: View?,
        i: Int,
        l: Long
    ) {
        // The clicked item is read from the adapter's current list, and the placeholder is
        // stored as "".
        val picked = parent?.getItemAtPosition(i)?.toString()
        selectedPpl = if (picked == getString(R.string.select_ppl)) "" else picked
    }

    /**
     * Shows pb_category when the view has it, then requests PPL data only if an activity is
     * present.
     */
    private fun getProgressLoader() {
        val progressBar = view?.findViewById<ProgressBar>(R.id.pb_category)
        if (progressBar != null) {
            AppUtils.animateVisibility(activity, progressBar, true)
        }
        activity?.let { presenter?.getPplData(it) }
    }

    private fun hideProgressLoader() {
        val progressBar = view?.findViewById<ProgressBar>(R.id.pb_category)
        if (progressBar != null) {
            AppUtils.animateVisibility(activity, progressBar, false)
        }
    }

    /**
     * Adds the placeholder to pplList, then builds the adapter over pplList itself, so the values
     * showPplData appends later go into the list this adapter reads.
     */
    private fun setupPplDropDown() {

        pplList.add(resources.getString(R.string.select_ppl))


        val spinnerArrayAdapter: ArrayAdapter<String>? =
            activity?.let {
                ArrayAdapter(
                    it,
                    android.R.layout.simple_spinner_dropdown_item,
                    pplList
                )
            }
        spinnerArrayAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)



        requireView().findViewById<AutoCompleteTextView>(R.id.acPpl)!!
            .setDropDownBackgroundDrawable(
                resources.getDrawable(R.drawable.autocomplete_dropdown)
            )
        requireView().findViewById<AutoCompleteTextView>(R.id.acPpl)!!
            .setAdapter(spinnerArrayAdapter)

        requireView().findViewById<AutoCompleteTextView>(R.id.acPpl)!!.setOnClickListener {
            showPplDropDown(it)
        }
        // Clicks go to onPplSelected, which reads the item from the adapter rather than from
        // pplList.
        requireView().findViewById<AutoCompleteTextView>(R.id.acPpl)!!.onItemClickListener =
            AdapterView.OnItemClickListener { parent, itemView, position, id ->
                onPplSelected(
                    parent,
                    itemView,
                    position,
                    id
                )
            }

    }




    fun showSourceDropDown(view: View) {
        requireView().findViewById<AutoCompleteTextView>(R.id.acSource)!!.showDropDown()
    }

    fun onSourceSelected(
        sourceArray: List<String?>?,
        parent: AdapterView<*>?,
        view: View?,
        i: Int,
        l: Long
    ) {


        // The "All" check uses contains, so any source name with that text matches.
        if (sourceArray!![i]!!.contains("All")) {

            selectedQualification = ""

        }
        // The stored value is the clicked item's text, "All" included; onApplyFilter turns an
        // exact "All" into an empty source.
        selectedQualification = sourceArray[i]
    }

    //endregion
    private fun onDialogCancel(dialog: DialogInterface, id: Int) {
        dialog.cancel()
    }

    //region UTILITY METHODS ()
    fun showErrorDialog(msg: String?) {

        // The filter layout is hidden while the dialog is up, and its OK button makes the layout
        // visible again.
        val filterLayout = view?.findViewById<LinearLayout>(R.id.llFilterLayout)
        if (filterLayout != null) {
            filterLayout.visibility = View.GONE
        }
        val context = activity ?: return

        val alertDialog = AlertDialog.Builder(context)
        // The dialog cannot be cancelled, so OK is the only way to close it and restore the
        // layout.
        alertDialog.setCancelable(false)

        val li = LayoutInflater.from(context)
        val promptsView: View = li.inflate(R.layout.mark_as_lost_layout, null)

        // The message goes into the lost_msg text view of the inflated layout.
        val reason_desc_spinner = promptsView.findViewById(R.id.lost_msg) as TextView

        reason_desc_spinner.text = msg

        alertDialog.setView(promptsView)

        alertDialog.setPositiveButton(android.R.string.ok) { dialogInterface, i ->
            filterLayout?.visibility = View.VISIBLE
            onDialogCancel(dialogInterface, i)
        }
        alertDialog.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_filter
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The fragment cannot work without a host listener, so attaching to any other context
        // throws.
        if (context is FilterListener) {
            listener = context
        } else {
            throw RuntimeException(
                context.toString()
                        + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, onApplyFilter's listener call does nothing.
        listener = null
    }



    /**
     * Checks the form and builds the search request. An invalid date pair, a detached fragment or
     * no network ends it without sending anything.
     */
    fun onApplyFilter() {
        // Sends "" for no PPL and also for the placeholder, which onPplSelected stores as "".
        val pplCode = if (!selectedPpl.isNullOrEmpty()) selectedPpl!! else ""
        // Mobile and customer code are trimmed. Email is not trimmed and is upper-cased later.
        val custNum = requireView().findViewById<EditText>(R.id.etMobileFilter)?.text?.toString()?.trim()?:""
        val customerCode = requireView().findViewById<EditText>(R.id.etFilterCustomercode)?.text?.toString()?.trim()?:""
        val dateFrom = requireView().findViewById<EditText>(R.id.from_filter)?.text?.toString()
        val email = requireView().findViewById<EditText>(R.id.etEmailFilter)?.text?.toString()?:""
        var source = if (!selectedQualification.isNullOrEmpty()) selectedQualification!! else ""

        val dateTo = requireView().findViewById<EditText>(R.id.toFilter)?.text?.toString()
        // Only the exact text "All" is cleared, so "All" means no source filter.
        if(source.equals("All")){
            source = ""
        }
        var categoryMandatory = selectedCategory

        // Only one date given: a missing from date shows select_from_date, and a missing to date
        // (below) shows select_to_date.
        if (dateFrom.equals("", true) && !dateTo.equals("")){
            AppUtils.showToast(activity, resources.getString(R.string.select_from_date))
            return
        }
        if (!dateFrom.equals("", true) && dateTo.equals("")){
            AppUtils.showToast(activity, resources.getString(R.string.select_to_date))
            return
        }

        var startDate:String
        var endDate:String

        // With no dates entered, the range runs from 180 days back to today. Each end is formatted
        // to dd/MM/yyyy and parsed back, which sets it to midnight.
        if (dateFrom.equals("", true) && dateTo.equals("")) {
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_YEAR, -180)
            val sdfFrom = DateFormatter.formatDate("dd/MM/yyyy",cal.time)
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val input = sdf.parse(sdfFrom)
            // The 'Z' in this pattern is a quoted literal, so the output is local midnight with a
            // Z added, not a time converted to UTC; for example yyyy-MM-ddT00:00:00Z.
            val sdfIn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
            val time = sdfIn.format(input)
            val calen = Calendar.getInstance()
            val tday = calen.time
            // Today goes through the same dd/MM/yyyy round trip, so endDate is today at 00:00:00
            // and not the current time.
            val currentDate =  sdfIn.format(sdf.parse(SimpleDateFormat("dd/MM/yyyy",Locale.ENGLISH).format(tday)))
            AppLogger.logDebug("From Date : $time"+"To Date : $currentDate")
            startDate = time
            endDate = currentDate


        } else {
            // The two texts are compared as strings; an identical from and to date is rejected
            // before any parsing.
            if(dateFrom.equals(dateTo)){
                AppUtils.showToast(activity, resources.getString(R.string.same_date_error))
                return
            }

            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            // Text that does not parse as dd/MM/yyyy throws ParseException here, and this method
            // does not catch it.
            val fromDateResult = sdf.parse(dateFrom)
            val sdfIn = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
            val fromDate=sdfIn.format(fromDateResult)
            val toResult = sdf.parse(dateTo)
            val toDate = sdfIn.format(toResult)

            startDate = fromDate.toString()
            endDate = toDate.toString()
        }


        // Turning null into "" lets the isEmpty test below choose the request shape.
        if (selectedSalesStage == null) {
            selectedSalesStage = ""
        }

        // Both dates come from date formatting, so they are non-empty whenever this point is
        // reached.
        if (startDate.isNotEmpty()) {
            if (endDate.isNotEmpty()) {
                // Returns without sending when the fragment has lost its activity.
                val context = activity ?: return
                AppUtils.hideKeyboard(context)
                if (NetworkUtils.isNetworkAvailable(context)) {

                    // With no stage chosen, the request asks for every stage the filter offers
                    // (AppConfig.getSearchSource) and "10" in the eleventh argument. The
                    // fourteenth argument carries endDate when the user entered the dates; for the
                    // default range it stays empty, so only startDate is sent.
                    if (selectedSalesStage!!.isEmpty()) {

                        val searchRequest = OptySearchRequest(
                            "",
                            "",
                            customerCode,
                            "",
                            startDate,
                            "",
                            email.toUpperCase(),
                            custNum,
                            "",
                            pplCode,
                            "10",
                            AppConfig.getSearchSource(),
                            "",
                            if (dateTo.isNullOrEmpty()) "" else endDate,
                            source,
                            AppDatabase.getInstance().getUserId(),
                            "",
                            "",
                            "",
                            "",
                            categoryMandatory
                        )
                        // The host activity runs the search; the fragment only builds the request.
                        listener?.onSearchRequested(searchRequest)
                    } else {



                        // With a chosen stage, only that stage is sent, the eleventh argument is
                        // "", and endDate is passed for both the default and the entered range.
                        val searchRequest = OptySearchRequest(
                            "",
                            "",
                            customerCode,
                            "",
                            startDate,
                            "",
                            email.toUpperCase(),
                            custNum,
                            "",
                            pplCode,
                            "",
                            arrayOf(selectedSalesStage!!),
                            "",
                            endDate,
                            source,
                            AppDatabase.getInstance().getUserId(),
                            "",
                            "",
                            "",
                            "",
                            categoryMandatory
                        )
                        listener?.onSearchRequested(searchRequest)
                    }
                } else {
                    // With no network the request is dropped and only this toast appears.
                    AppUtils.showToast(
                        context,
                        context.getString(R.string.action_check_network)
                    )
                }
            }
        }
    }
    //endregion

}
