/*
 * Collects the postal address for an account and submits it as a CreateAccountRequest through the
 * presenter. State, district, city and taluka spinners cascade: onViewCreated requests states,
 * showStates and applyStateSelection request districts, a district choice requests cities, and a
 * city choice requests talukas. Choosing a higher level clears the spinners below it and resets
 * the pincode text. Pincodes come from a dialog that searches page by page: searchPincodes starts
 * a search, PincodeScrollListener and fetchPincodesPage fetch later pages, and onPincodesLoaded
 * appends results, all sharing isSearching, isEndReached, totalCount and searchRequest. After the
 * account is created, onAccountCreated copies the address into leadData and either opens an
 * opportunity screen or, in redo mode, returns a result to the calling activity.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.accountmodel.AccountAddress
import com.peldera.pvleadmanagement.data.api.accountmodel.CreateAccountRequest
import com.peldera.pvleadmanagement.data.api.accountmodel.CreateAccountResponse
import com.peldera.pvleadmanagement.data.api.accountmodel.PrimaryContact
import com.peldera.pvleadmanagement.data.api.accountmodel.State
import com.peldera.pvleadmanagement.data.api.addressdata.Address
import com.peldera.pvleadmanagement.data.api.addressdata.CityByDistrictRequest
import com.peldera.pvleadmanagement.data.api.addressdata.DistrictRequest
import com.peldera.pvleadmanagement.data.api.addressdata.GetTehsilRequest
import com.peldera.pvleadmanagement.data.api.addressdata.SearchPincodeRequest
import com.peldera.pvleadmanagement.data.api.addressdata.SearchPincodeResponse
import com.peldera.pvleadmanagement.data.api.addressdata.StateResponse
import com.peldera.pvleadmanagement.data.api.addressdata.StateX
import com.peldera.pvleadmanagement.data.api.addressdata.TalukaPinData
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData
import com.peldera.pvleadmanagement.data.api.loginmodel.Data
import com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData
import com.peldera.pvleadmanagement.ui.opportunity.CreateOpportunityActivity
import com.peldera.pvleadmanagement.ui.opportunity.ManageOpportunityActivity
import com.peldera.restapicommunicator.models.ApiError
import java.util.Locale

class AddressDetailFragment : BaseFragment<LeadFormBinding, AddressPresenter>(), AddressView {

    /**
     * True while a pincode page request is in flight. PincodeScrollListener reports it as loading.
     * onPincodesLoaded and onError clear it.
     */
    private var isSearching = false
    /**
     * Reported to the scroll listener as the last-page flag. searchPincodes sets it back to false
     * for every new search.
     */
    private var isEndReached = false
    /**
     * Total number of matches from the first response of the current search. A value of 0 means no
     * response has arrived yet, so loadMoreItems fetches nothing.
     */
    private var totalCount = 0
    private var noPincodeView: TextView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Kept between pages so fetchPincodesPage can resend the same filters with only the offset
     * changed.
     */
    private var searchRequest: SearchPincodeRequest? = null
    /**
     * Search text typed in the dialog. It is sent as search_pincode and is reset to "" when the
     * dialog is dismissed.
     */
    private var pincodeText: String = ""
    /**
     * Set from the selected taluka's flag ("Y", any case, means true). While true, submitForm
     * refuses to submit without a chosen pincode.
     */
    private var isPincodeMandatory = false
    private var isPincodeChecked = false
    /**
     * One presenter serves the whole fragment. It is handed to the base class by createBindingData
     * and gets this view in onViewCreated.
     */
    val presenter = AddressPresenter()
    private lateinit var viewModel: LeadFormBinding
    /**
     * Draft account passed in the arguments. Its address prefills the form and its name, phone,
     * type, site and contact are reused on submit.
     */
    private var accountRequest: CreateAccountRequest? = null
    private var contactData: RequestContactData? = null
    /**
     * Lead data that onAccountCreated fills with the new account's details before passing it to
     * the next screen.
     */
    private var leadData: LOBAndPPLData? = null
    /**
     * Holds TalukaPinData rather than strings, so selectTaluka finds positions by comparing probe
     * objects.
     */
    private var talukaAdapter: ArrayAdapter<TalukaPinData>? = null
    /**
     * Backs the state spinner. Index 0 is the placeholder, so spinner position n corresponds to
     * stateResponses[n - 1].
     */
    private var stateNames = ArrayList<String?>()
    private var stateAdapter: ArrayAdapter<String?>? = null
    private var districtAdapter: ArrayAdapter<String>? = null
    private var cityAdapter: ArrayAdapter<String>? = null
    /**
     * Non-null only while the pincode dialog exists. Its dismiss listener sets this field and the
     * dialog's views back to null.
     */
    private var pincodeDialog: Dialog? = null
    private var pincodeAdapter: PincodeAdapter3? = null
    private var userData: Data? = null
    /**
     * Division address from the local database. It supplies the default state and district when
     * the draft has none.
     */
    private var divisionAddress: Address? = null
    /**
     * Last state list from the server. getStateCodeByName searches it by name.
     */
    private var stateResponses: ArrayList<StateResponse>? = null
    /**
     * Code of the state last applied. It goes into every district, city, taluka and pincode
     * request and into the saved address, and is "" when no name matched.
     */
    private var stateCode: String=""
    /**
     * True when the draft carried a pincode. While it stays true, a taluka selection restores that
     * pincode. Releasing a touch on any of the state, district, city or taluka spinners sets it to
     * false, so a pincode restored after that comes only from a new search.
     */
    private var hasPincode: Boolean = false
    /**
     * Redo mode changes the button label, where the contact id comes from, whether redo_confirm_id
     * is copied, and what happens after the account is created.
     */
    private var isRedo=false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are read before the view exists, so every view callback can rely on these
        // fields. A missing key leaves the field null (false for isRedo).
        arguments?.let {
            accountRequest = it.getSerializable(ARG_PARAM1) as CreateAccountRequest?
            contactData = it.getSerializable(ARG_PARAM2) as RequestContactData?
            leadData = it.getSerializable(ARG_PARAM3) as LOBAndPPLData?
            isRedo=it.getBoolean(ARG_PARAM4)
        }
    }

    override fun onDestroyView() {
        // Closing the dialog here runs its dismiss listener, which resets the dialog fields before
        // the fragment's view goes away.
        pincodeDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun createBindingData(): AddressPresenter {
        return presenter
    }

    /**
     * Starts a new pincode search. It resets the paging state, validates the spinners, opens the
     * dialog if needed and asks for the first page of 20.
     */
    fun searchPincodes() {
        isSearching = false
        isEndReached = false
        totalCount = 0

        // Each value becomes "" when the spinner has no item or still shows the placeholder at
        // position 0.
        val cities = if (requireView().findViewById<Spinner>(R.id.city_spinner).selectedItem == null || requireView().findViewById<Spinner>(R.id.city_spinner).selectedItemPosition == 0) "" else requireView().findViewById<Spinner>(R.id.city_spinner).selectedItem.toString()
        val talukas = if (requireView().findViewById<Spinner>(R.id.talukaSpinner).selectedItem == null || requireView().findViewById<Spinner>(R.id.talukaSpinner).selectedItemPosition == 0) "" else requireView().findViewById<Spinner>(R.id.talukaSpinner).selectedItem.toString()
        val districts= if (requireView().findViewById<Spinner>(R.id.district).selectedItem == null || requireView().findViewById<Spinner>(R.id.district).selectedItemPosition == 0) "" else requireView().findViewById<Spinner>(R.id.district).selectedItem.toString()
        val states= if (requireView().findViewById<Spinner>(R.id.sierra_state_spn).selectedItem == null || requireView().findViewById<Spinner>(R.id.sierra_state_spn).selectedItemPosition == 0) "" else requireView().findViewById<Spinner>(R.id.sierra_state_spn).selectedItem.toString()
        // The checks run only once a real state is chosen. After that, district, city and taluka
        // must each be chosen, and the first one missing shows a toast and stops the search. With
        // the state at its placeholder, the search goes ahead with empty filters.
        if(requireView().findViewById<Spinner>(R.id.sierra_state_spn).selectedItemPosition!=0){
            if (states.isEmpty()) {
                AppUtils.instance.showToast(activity, getString(R.string.select_state))
                return
            }
            else if (districts.isNullOrEmpty()) {
                AppUtils.instance.showToast(activity, getString(R.string.select_distict))
                return
            }
            else if (cities.isNullOrEmpty()) {
                AppUtils.instance.showToast(activity, getString(R.string.select_city))
                return
            }
            else if (talukas.isNullOrEmpty()) {
                AppUtils.instance.showToast(activity, getString(R.string.select_taluke))
                return
            }

        }
        activity?.let {

            if (NetworkUtils.isNetworkAvailable(it)) {

                // The dialog is built once per opening. Later searches typed inside it reuse the
                // same dialog and adapter, which the text listener clears first.
                if (pincodeDialog == null) {
                    showPincodeDialog()
                }

                progressBar?.visibility = View.VISIBLE
                // The state name is uppercased with a fixed locale, so the result does not depend
                // on the device language.
                val stateX = StateX(code = stateCode, state = states.uppercase(Locale.ENGLISH))
                // City and taluka are validated but not sent. The request filters on state,
                // district and search text, starting at offset 0 with pages of 20.
                searchRequest = SearchPincodeRequest(district = districts, offset = 0, search_pincode = pincodeText, size = 20, state = stateX)

                searchRequest?.let { request ->
                    presenter.searchPincode(it, request)
                }

            } else {
                // Without a network nothing is requested and any visible spinner in the dialog is
                // hidden.
                progressBar?.visibility = View.GONE
                AppUtils.instance.showToast(
                    it,
                    getString(R.string.action_check_network)
                )
            }
        }
    }

    /**
     * Empties each view given. TextView and EditText get blank text. A Spinner gets an empty
     * adapter, so its selectedItem becomes null and the "?: \"\"" fallbacks turn it into "" in
     * later requests.
     */
    fun clearViews(vararg texts: View) {
        texts.forEach {
            if (it is TextView) it.text = ""
            if (it is EditText) it.setText("")
            if (it is Spinner) {
                val adapter = ArrayAdapter<String>(it.context, android.R.layout.simple_spinner_item, arrayOf())
                it.adapter = adapter
            }
        }
    }

    /**
     * Loads the next page of the current search. It repeats the spinner checks, then resends the
     * saved searchRequest with a larger offset.
     */
    fun fetchPincodesPage() {
        // Clears the flag that loadMoreItems just set. The flag is set again only when a request
        // is actually sent, so a check that fails here leaves paging free to retry.
        isSearching = false
        val cities = if (requireView().findViewById<Spinner>(R.id.city_spinner).selectedItem == null || requireView().findViewById<Spinner>(R.id.city_spinner).selectedItemPosition == 0) "" else requireView().findViewById<Spinner>(R.id.city_spinner).selectedItem.toString()
        val talukas = if (requireView().findViewById<Spinner>(R.id.talukaSpinner).selectedItem == null || requireView().findViewById<Spinner>(R.id.talukaSpinner).selectedItemPosition == 0) "" else requireView().findViewById<Spinner>(R.id.talukaSpinner).selectedItem.toString()
        val districts= if (requireView().findViewById<Spinner>(R.id.district).selectedItem == null || requireView().findViewById<Spinner>(R.id.district).selectedItemPosition == 0) "" else requireView().findViewById<Spinner>(R.id.district).selectedItem.toString()
        val states= if (requireView().findViewById<Spinner>(R.id.sierra_state_spn).selectedItem == null || requireView().findViewById<Spinner>(R.id.sierra_state_spn).selectedItemPosition == 0) "" else requireView().findViewById<Spinner>(R.id.sierra_state_spn).selectedItem.toString()

        if(requireView().findViewById<Spinner>(R.id.sierra_state_spn).selectedItemPosition!=0){
            if (states.isNullOrEmpty()) {
                AppUtils.instance.showToast(activity, getString(R.string.select_state))
                return
            }
            else if (districts.isNullOrEmpty()) {
                AppUtils.instance.showToast(activity, getString(R.string.select_distict))
                return
            }
            else if (cities.isNullOrEmpty()) {
                AppUtils.instance.showToast(activity, getString(R.string.select_city))
                return
            }
            else if (talukas.isNullOrEmpty()) {
                AppUtils.instance.showToast(activity, getString(R.string.select_taluke))
                return
            }

        }

        activity?.let {

            if (NetworkUtils.isNetworkAvailable(it)) {

                // With no dialog or adapter open, nothing is requested and isSearching stays
                // false.
                if (pincodeDialog != null && pincodeAdapter != null) {

                    progressBar?.visibility = View.VISIBLE
                    // Next page starts after the pincodes already shown
                    searchRequest?.offset= pincodeAdapter?.itemCount!!
                    // Example: after two pages of 20 are shown, offset is 40 and the server is
                    // asked for items 40 onward.
                    searchRequest?.let { request ->
                        isSearching = true
                        presenter.searchPincode(it, request)
                    }

                }

            } else {
                progressBar?.visibility = View.GONE
                AppUtils.instance.showToast(
                    it,
                    getString(R.string.action_check_network)
                )
            }
        }
    }

    /**
     * Connects RecyclerView scrolling to the fragment's paging state. It reports isEndReached and
     * isSearching and fetches more items when asked.
     */
    private inner class PincodeScrollListener(layoutManager: LinearLayoutManager) :
        EndlessScrollListener(layoutManager) {
        override fun isLastPage(): Boolean
            = isEndReached
        override fun isLoading(): Boolean
            = isSearching

        override fun loadMoreItems() {
            // More is fetched only while fewer items are shown than the server reported. For
            // example, with totalCount 45 and 40 items shown one more page is fetched, and at 45
            // nothing is.
            if (pincodeAdapter!!.itemCount < totalCount) {
                AppLogger.instance.debug("")
                // Set before the fetch so the scroll listener reports loading and does not ask for
                // the same page again until a response or an error clears it.
                isSearching = true
                fetchPincodesPage()
            }
        }
    }

    /**
     * Appends one page of results to the dialog's list and updates the empty-result view.
     */
    override fun onPincodesLoaded(pincodes: SearchPincodeResponse) {

        progressBar?.visibility = View.GONE

        // A response that arrives after the dialog was dismissed only hides the spinner. The
        // dismiss listener has already set these fields to null.
        if (pincodeDialog != null && pincodeAdapter != null) {

            isSearching = false

            // Only the first response of a search sets the total, because searchPincodes resets
            // totalCount to 0.
            if (totalCount==0) {
                totalCount = pincodes.total_count
            }

            pincodeAdapter?.addItems(pincodes.data)

            // The "no pincode" view shows only when the list is still empty after this page, for
            // example when the first page comes back with no data.
            if (pincodeAdapter!!.itemCount <= 0) {
                noPincodeView?.visibility = View.VISIBLE
            } else noPincodeView?.visibility = View.GONE
        }
    }

    /**
     * Selects a city by exact name, then by its lowercase form if that fails. A blank or null
     * value leaves the spinner unchanged.
     */
    public fun selectCity(selVal: String?){
        AppLogger.instance.debug("city val: "+selVal)
        if(!selVal.isNullOrEmpty() && selVal!=null && selVal.isBlank().not()){
            // ArrayAdapter.getPosition returns -1 when the string is not in the list, which
            // triggers the lowercase retry.
            var sel = cityAdapter?.getPosition(selVal.toString())
            if(sel!=null && sel<0){
                val selVal = selVal.lowercase(Locale.ENGLISH)
                sel = cityAdapter?.getPosition(selVal.toString())
            }
            if(sel!=null) requireView().findViewById<Spinner>(R.id.city_spinner).setSelection(sel)
        }
    }

    public fun selectDistrict(selVal: String?){
        AppLogger.instance.debug("distVal: "+selVal)
        // The spinner is positioned on the user's division city, not on the passed value
        val defaultDistrict=AppDatabase.getInstance().getEmployeeData()?.x_division_city.toString().uppercase(Locale.ROOT)
        AppLogger.instance.debug("default districts: "+AppDatabase.getInstance().getEmployeeData()?.x_division_city)
        if(!selVal.isNullOrEmpty() && selVal!=null && selVal.isBlank().not()){
            // selVal only decides whether any selection happens. The lookup uses the division
            // city, trying uppercase first and then lowercase.
            var sel = districtAdapter?.getPosition(defaultDistrict)
            if(sel!=null && sel<0){
                val lowerDistrict = defaultDistrict.lowercase(Locale.ENGLISH)
                sel = districtAdapter?.getPosition(lowerDistrict)
            }
            if(sel!=null) requireView().findViewById<Spinner>(R.id.district).setSelection(sel)
        }
    }

    /**
     * Whatever name is passed, the spinner is moved to the employee's stored user_state,
     * uppercased with the default locale. The passed value only has to be non-blank. The method
     * then looks up the state code and requests that state's districts.
     */
    fun applyStateSelection(selValS: String?){
        AppLogger.instance.debug("stateVal : "+selValS)
        val selVal=AppDatabase.getInstance().getEmployeeData()?.user_state.toString().uppercase(Locale.getDefault())
        activity?.let {
            if(selValS!=null && selValS.isBlank().not()){
                val sel = stateAdapter?.getPosition(selVal)
                AppLogger.instance.debug("sel position: "+sel)
                // Position 0 is the "select state" placeholder, so that case neither changes the
                // selection nor fetches districts.
                if(sel!=null && sel!=0){
                    requireView().findViewById<Spinner>(R.id.sierra_state_spn).setSelection(sel)
                    stateCode=getStateCodeByName(selVal)
                    AppLogger.instance.debug("sel stateCode: "+stateCode)
                    // The request pairs the looked-up code with the state text the spinner now
                    // shows after setSelection.
                    val districtRequest = DistrictRequest(
                        com.peldera.pvleadmanagement.data.api.addressdata.State(
                            stateCode, requireView().findViewById<Spinner>(
                                R.id.sierra_state_spn
                            ).selectedItem?.toString() ?: ""
                        )
                    )
                    presenter.getDistricts(
                        it,
                        requireView().findViewById(R.id.progress11),
                        districtRequest
                    )
                }
            }
        }
    }

    /**
     * Builds probe TalukaPinData objects with the name in the second field. getPosition finds an
     * item equal to the probe, so a match depends on how TalukaPinData compares instances. The
     * lowercase probe is a second attempt.
     */
    public fun selectTaluka(selVal: String?){
        AppLogger.instance.debug("tehsil val: "+selVal)
        if(!selVal.isNullOrEmpty() && selVal!=null && selVal.isBlank().not()){
            var sel = talukaAdapter?.getPosition(TalukaPinData("",selVal.toString(),""))
            if(sel!=null && sel<0){
                val selVal = selVal.lowercase(Locale.ENGLISH)
                sel = talukaAdapter?.getPosition(TalukaPinData("",selVal.toString(),""))
            }
            if(sel!=null) requireView().findViewById<Spinner>(R.id.talukaSpinner).setSelection(sel)
        }
    }

    /**
     * Scans the loaded states in order and returns the code of the first one whose name matches
     * exactly, with case mattering. It returns "" when the list is null or empty or nothing
     * matches. For example, a list holding "KERALA" does not match a lookup for "Kerala".
     */
    fun getStateCodeByName(state: String): String {
        stateResponses?.let {
            if (it.isNotEmpty()) {
                for (d in it) {
                    AppLogger.instance.debug("State compaire: ${d.name} == ${state}")
                    if (d.name == state) {
                        return d.code
                    }
                }
            }
        }
        return ""
    }

    /**
     * Builds the full-screen pincode picker. It wires the close icon, live and IME search, a
     * dismiss reset of the shared fields, and paging on scroll. The new adapter replaces the field
     * only after the old one is cleared.
     */
    fun showPincodeDialog() {
        activity?.let {

            pincodeAdapter?.clear()

            pincodeDialog = Dialog(it)
            pincodeDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            pincodeDialog!!.setContentView(R.layout.pincode_selection_dialog)
            // The dialog cannot be cancelled with back or an outside tap. It closes through the
            // close icon, a pincode choice, or onDestroyView.
            pincodeDialog!!.setCancelable(false)

            val imgClose = pincodeDialog!!.findViewById<ImageView>(R.id.imgClose)
            val edtPincode = pincodeDialog!!.findViewById<EditText>(R.id.edtPincode)
            val rvPincode = pincodeDialog!!.findViewById<RecyclerView>(R.id.rvPincode)
            // These fields point into the dialog so that onPincodesLoaded and onError can update
            // its progress and empty-state views.
            progressBar = pincodeDialog!!.findViewById<ProgressBar>(R.id.progressPincode)
            noPincodeView = pincodeDialog!!.findViewById<TextView>(R.id.txtNoPincode)

            imgClose.setOnClickListener {
                pincodeDialog?.dismiss()
            }

            pincodeDialog?.show()
            // The size is applied after show() so the dialog fills the screen.
            pincodeDialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )

            val layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            rvPincode.layoutManager = layoutManager
            pincodeAdapter =
                PincodeAdapter3(it, object : PincodeAdapter3.OnPincodeSelectedListener {
                    // The chosen pincode goes straight into the form's pincode field. submitForm
                    // later reads it from there.
                    override fun onPincodeSelected(position: Int, pincode: String) {
                        requireView().findViewById<TextView>(R.id.sierra_pincode_txt).text = pincode
                        pincodeDialog?.dismiss()
                    }
                })
            rvPincode.adapter = pincodeAdapter

            edtPincode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence, start: Int,
                    count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // A search starts only at three or more characters. "56" sends nothing, while
                    // "560" clears the list and searches. Text of one or two characters keeps the
                    // previous results.
                    if (s.length > 2) {
                        pincodeText = s.toString()
                        pincodeAdapter?.clear()
                        searchPincodes()
                    }
                    // Clearing the box runs an unfiltered search with empty search text.
                    if (s.isEmpty()) {
                        pincodeText = ""
                        pincodeAdapter?.clear()
                        searchPincodes()
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })

            // The keyboard's search action follows the same three-character rule and consumes the
            // event. An empty box does not trigger a search here.
            edtPincode.setOnEditorActionListener(OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (edtPincode.text.length > 2) {
                        pincodeText = edtPincode.text.toString()
                        pincodeAdapter?.clear()
                        searchPincodes()
                    }
                    return@OnEditorActionListener true
                }
                false
            })

            // Resets every dialog-bound field so a later searchPincodes builds a fresh dialog, and
            // so responses for the closed dialog are ignored.
            pincodeDialog?.setOnDismissListener {
                pincodeDialog = null
                pincodeAdapter = null
                noPincodeView = null
                progressBar = null
                pincodeText = ""
            }

            // The scroll listener is attached last, after the layout manager and adapter are in
            // place.
            rvPincode.addOnScrollListener(PincodeScrollListener(layoutManager))
        }
    }

    override fun getBindingVariable(): Int {
        return 18
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_address_detail
    }

    /**
     * Runs after the server creates the account. It records analytics, deletes the local draft,
     * copies the address into leadData, and then navigates on or returns a result.
     */
    override fun onAccountCreated(
        benResponse: CreateAccountResponse,
        createAccountRequest: CreateAccountRequest?
    ) {
        try {
            val context = activity
            if(context!=null){
                AnalyticsTracker.instance.trackAccountCreationSuccess(context,AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString(),benResponse.id, createAccountRequest?.primary_contact?.contact_id, createAccountRequest?.address?.city, createAccountRequest?.address?.district, createAccountRequest?.address?.state?.state, createAccountRequest?.address?.taluka, createAccountRequest?.address?.pincode, createAccountRequest?.account_name, createAccountRequest?.main_phone_number, createAccountRequest?.account_type, createAccountRequest?.site_name)
            }
            // A draft that was saved under an id is deleted from the local database, because the
            // account now exists on the server.
            accountRequest?.id?.let {
                if(it.isNullOrEmpty().not()){
                    AppDatabase.getInstance().deleteAccount(accountRequest?.id)
                }
            }
            activity?.let {
                val addrLine1 = createAccountRequest?.address?.address_line_1
                val addrLine2 = createAccountRequest?.address?.taluka
                val addrLine3 = createAccountRequest?.address?.city
                leadData?.account_id = benResponse.id
                leadData?.acc_name = accountRequest?.account_name
                leadData?.acc_mobile = accountRequest?.main_phone_number
                leadData?.account_type = accountRequest?.account_type
                leadData?.acc_address = "$addrLine1 $addrLine2 $addrLine3"

                // The address lines are read again from the edit texts and trimmed, not taken from
                // the request.
                leadData?.accnt_add1 = requireView().findViewById<EditText>(
                    R.id.etxt_add1
                )?.text?.toString()?.trim()
                leadData?.accnt_add2 = requireView().findViewById<EditText>(
                    R.id.etxt_add2
                )?.text?.toString()?.trim()
                leadData?.accnt_city = addrLine3
                leadData?.accnt_district = createAccountRequest?.address?.district
                leadData?.accnt_taluka = addrLine2
                leadData?.accnt_state = createAccountRequest?.address?.state?.state
                leadData?.accnt_state_code = stateCode
                // The pincode is taken from the on-screen field as it currently reads.
                leadData?.accnt_pincode = requireView().findViewById<TextView>(
                    R.id.sierra_pincode_txt
                ).text.toString()
                leadData?.site=accountRequest?.site_name
                AppLogger.instance.debug("contact id in contact " + tag)

                // Outside redo mode, an update-enabled lead opens the manage screen with the
                // "Update Enquiry" label and any other lead opens the create screen. The current
                // activity finishes either way.
                if(!isRedo){
                    if (leadData?.updateEnable == true) {
                        val intent = Intent(activity, ManageOpportunityActivity::class.java)
                        intent.putExtra("data", leadData)
                        intent.putExtra("screen", "Update Enquiry")
                        startActivity(intent)
                        activity?.finish()
                    } else {
                        val intent = Intent(activity, CreateOpportunityActivity::class.java)
                        intent.putExtra("data", leadData)
                        startActivity(intent)
                        it.finish()
                    }
                }
                else {
                    // In redo mode there is no navigation. The activity returns RESULT_OK with the
                    // account tab name and finishes.
                    var intent=Intent()
                    intent.putExtra("active_tab",getString(R.string.redo_tab_account))
                    AppConfig.instance.setActiveTab(getString(R.string.redo_tab_account))
                    AppConfig.instance.setActiveTab(getString(R.string.redo_tab_account))
                    activity?.setResult(Activity.RESULT_OK,intent)
                    activity?.finish()
                }
            }
        } catch (e: Exception) {
            AppLogger.instance.error("Account created, follow-up failed: " + e.message)
            activity?.let { AppUtils.instance.showToast(it, e.message ?: e.toString()) }
        }
    }

    /**
     * Records the failure in analytics, then reports it. Error codes 321, 322 and 323 show the
     * server's message in a dialog. Any other code, or a null error, shows msg as a toast.
     */
    override fun onAccountError(msg: String, createAccountRequest: CreateAccountRequest?, error: ApiError?) {
        activity?.let {
            AnalyticsTracker.instance.trackAccountCreationFailure(it, AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString(), msg, createAccountRequest?.primary_contact?.contact_id, createAccountRequest?.address?.city, createAccountRequest?.address?.district, createAccountRequest?.address?.state?.state, createAccountRequest?.address?.taluka, createAccountRequest?.address?.pincode, createAccountRequest?.account_name, createAccountRequest?.main_phone_number, createAccountRequest?.account_type, createAccountRequest?.site_name)
        }
        when (error?.error_code) {
            321 -> {
                showMessageDialog(error?.msg.toString())
            }
            322 -> {
                showMessageDialog(error?.msg.toString())
            }
            323 -> {
                showMessageDialog(error?.msg.toString())
            }
            else -> AppUtils.instance.showToast(activity, msg)
        }
    }

    /**
     * Fills the city spinner and preselects the draft's city, or else the employee's division
     * city. A city choice then clears the talukas and requests the talukas for that city.
     */
    override fun onCitiesLoaded(cities: ArrayList<String>) {
        AppLogger.instance.debug("cities: "+Gson().toJson(cities))
        activity?.let {
            // The placeholder is inserted into the list passed in, so real cities start at
            // position 1.
            cities.add(0, getString(R.string.select_city))
            cityAdapter =
                activity?.let { it1 ->
                    ArrayAdapter(
                        it1, android.R.layout.simple_spinner_item,
                        cities
                    )
                }
            requireView().findViewById<Spinner>(R.id.city_spinner).adapter = cityAdapter
            cityAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            if(accountRequest!=null && accountRequest?.address?.city.isNullOrEmpty()==false){
                selectCity(accountRequest?.address?.city)
            }
            else{
                if (userData != null && userData?.x_division_city.isNullOrEmpty() == false) {
                    selectCity(userData?.x_division_city)
                }
            }


            requireView().findViewById<Spinner>(R.id.city_spinner)
                .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?, view: View?,
                        pos: Int, id: Long
                    ) {
                        // Changing the city clears the old talukas and resets the pincode field to
                        // its placeholder before the new talukas arrive.
                        clearViews(requireView().findViewById(R.id.talukaSpinner))
                        requireView().findViewById<TextView>(R.id.sierra_pincode_txt)
                            .setText(getString(R.string.select_pincode_star))
                        // The tehsil request carries the city, district and state as the spinners
                        // display them, plus the current stateCode.
                        val randomTehsil = GetTehsilRequest(
                            city =
                            (requireView().findViewById<Spinner>(
                                R.id.city_spinner
                            )).selectedItem?.toString() ?: "",
                            district =
                            (requireView().findViewById<Spinner>(
                                R.id.district
                            )).selectedItem?.toString() ?: "",
                            state =
                            com.peldera.pvleadmanagement.data.api.addressdata.State(
                                stateCode,
                                (requireView().findViewById<Spinner>(
                                    R.id.sierra_state_spn
                                )).selectedItem?.toString() ?: ""
                            )
                        )
                        AppLogger.instance.debug("tehsil req: "+Gson().toJson(randomTehsil))
                        presenter.getTehsils(
                            it,
                            requireView().findViewById(R.id.progress11),
                            randomTehsil
                        )
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                })

            // A released touch marks a user interaction and clears hasPincode, which separates
            // user choices from programmatic ones. Returning false lets the spinner still open.
            requireView().findViewById<Spinner>(R.id.city_spinner).setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP)
                    hasPincode = false
                false
            }
        }
    }

    /**
     * Clearing isSearching lets the scroll listener try the failed page again.
     */
    override fun onError(msg: String) {

        isSearching = false
        activity?.let {
            progressBar?.visibility = View.GONE
           AppUtils.instance.showToast(it, msg)
        }
    }

    /**
     * Reads the form, has the presenter validate the address, checks the spinner positions, the
     * pincode rule and the network, and then asks the presenter to create the account.
     */
    override fun submitForm() {
        activity?.let {
            AnalyticsTracker.instance.trackAccountCreationButtonClick(it,AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString(),true)
        }

        val addr1Val =
            requireView().findViewById<EditText>(R.id.etxt_add1)
        val etxt_add1 = addr1Val?.text.toString().trim()
        val addr2Val =
            requireView().findViewById<EditText>(R.id.etxt_add2)
        val etxt_add2 = addr2Val?.text?.toString()?.trim()
        val cityVal =
            requireView().findViewById<Spinner>(R.id.city_spinner)
        val city = cityVal.selectedItem?.toString() ?: ""
        val talukaVal =requireView().findViewById<Spinner>(R.id.talukaSpinner)
        val taluka = talukaVal.selectedItem?.toString() ?: ""

        val districtVal = requireView().findViewById<Spinner>(R.id.district)
        val district = districtVal.selectedItem?.toString() ?: ""
        val pinCode =
            requireView().findViewById<TextView>(R.id.sierra_pincode_txt)
        // The placeholder text counts as no pincode and becomes "".
        val pinCodeVal = if (pinCode.text.toString() == getString(
                R.string.select_pincode_star
            )
        ) "" else pinCode.text.toString()


        val stateVal =
            requireView().findViewById<Spinner>(R.id.sierra_state_spn)

        val state =
            if (stateVal.selectedItem == null) "" else stateVal.selectedItem.toString()

        val account_name = accountRequest?.account_name
        val account_site = accountRequest?.site_name
        val account_mobile = accountRequest?.main_phone_number
        val account_type = accountRequest?.account_type
        // The lead's contact id is preferred. The draft's primary contact is used when the lead
        // has none, and redo mode replaces it further down.
        var contact_id = if (leadData?.contactId.isNullOrEmpty())accountRequest?.primary_contact?.contact_id else leadData?.contactId
        activity?.let {
            // The presenter returns a message. The success string means the address passed
            // validation, any other text is shown as an error, and a null or empty result goes to
            // notifyBaseActivity.
            val errorMess: String? = presenter.getAddressError(
                etxt_add1,
                city,
                activity,
                pinCodeVal
            )
            if (!errorMess.isNullOrEmpty()) {
                if (errorMess == it.resources?.getString(R.string.success_validation)) {

                    if (NetworkUtils.isNetworkAvailable(it)) {
                        // Once a state is chosen, each spinner still at its placeholder position 0
                        // stops submission with a toast.
                        if(stateVal.selectedItemPosition!=0){

                            if (stateVal.selectedItemPosition==0) {
                                AppUtils.instance.showToast(activity, getString(R.string.select_state))
                                return
                            }
                            else if (districtVal.selectedItemPosition==0) {
                                AppUtils.instance.showToast(activity, getString(R.string.select_distict))
                                return
                            }
                            else if (cityVal.selectedItemPosition==0) {
                                AppUtils.instance.showToast(activity, getString(R.string.select_city))
                                return
                            }
                            else if (talukaVal.selectedItemPosition==0) {
                                AppUtils.instance.showToast(activity, getString(R.string.select_taluke))
                                return
                            }

                        }
                        // The pincode gate. When the selected taluka's flag is not "Y", submission
                        // goes ahead even with an empty pincode. When it is "Y", a real pincode is
                        // required.
                        if (!isPincodeMandatory || (pinCodeVal.isNotEmpty() && !pinCodeVal.equals(getString(R.string.select_pincode_star)))) {
                            AppLogger.instance.debug("Pincode: "+pinCodeVal)

                            if(isRedo){
                                contact_id = accountRequest?.primary_contact?.contact_id
                            }
                            val primaryContact = PrimaryContact(contact_id)
                            // City, district and taluka are uppercased with a fixed locale. The
                            // state name is sent as displayed with the current stateCode, and area
                            // and tehsil are sent empty.
                            val address =  AccountAddress(
                                address_line_1 = etxt_add1,
                                address_line_2 = etxt_add2,
                                area = "",
                                city = city.uppercase(Locale.ENGLISH),
                                district = district.uppercase(Locale.ENGLISH),
                                pincode = pinCodeVal,
                                state =  State(
                                    code = stateCode,
                                    state = state
                                ),
                                taluka = taluka.uppercase(Locale.ENGLISH),
                                tehsil = ""
                            )
                            val createAccount = CreateAccountRequest(
                                "",
                                account_name,
                                account_type,
                                address,
                                account_mobile,
                                primaryContact,
                                account_site,
                                ""
                            )
                            if(isRedo){
                                // Redo submissions carry the draft's redo_confirm_id.
                                createAccount.redo_confirm_id=accountRequest?.redo_confirm_id
                            }

                            AppLogger.instance.debug("account request "+Gson().toJson(createAccount))
                            presenter.createAccount(
                                it, requireView().findViewById(R.id.progress11), createAccount
                            )
                        }
                        else{
                            AppUtils.instance.showToast(
                                activity,
                                getString(R.string.mandetory_pincode)
                            )
                        }
                    } else {
                        AppUtils.instance.showToast(
                            it,
                            getString(R.string.action_check_network)
                        )
                    }
                } else {
                    AppLogger.instance.error("Data validation $errorMess")
                    AppUtils.instance.showToast(it, errorMess)
                }
            } else {
                notifyBaseActivity()
            }
        }
    }

    /**
     * Rebuilds the state list with a placeholder first and preselects a state from the draft or
     * the division address. It then installs the listener that rebuilds the lower spinners on each
     * state change.
     */
    override fun showStates(states: ArrayList<StateResponse>){
        AppLogger.instance.debug("states: "+Gson().toJson(states))
        stateResponses=states
        stateNames.clear()
        stateNames.add(getString(R.string.select_state))
        // Names are added in server order, which keeps index n + 1 of stateNames matched with
        // states[n].
        for(n in 0 until states.size){
            stateNames.add(states[n].name)
        }
        stateAdapter = activity?.let {
            ArrayAdapter(
                it, android.R.layout.simple_spinner_item,
                stateNames
            )
        }
        requireView().findViewById<Spinner>(R.id.sierra_state_spn).adapter = stateAdapter
        stateAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        AppLogger.instance.debug("user state: "+divisionAddress?.div_state_name)
        // A draft state takes priority. Otherwise the division's state name is used when it is
        // non-empty.
        if(accountRequest!=null && accountRequest?.address?.state?.state.isNullOrEmpty()==false){
            applyStateSelection(accountRequest?.address?.state?.state)
        }
        else{
            if(divisionAddress!=null && divisionAddress?.div_state_name!!.length>0){
                applyStateSelection(divisionAddress?.div_state_name)
            }
        }

        requireView().findViewById<Spinner>(R.id.sierra_state_spn)
            .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?,
                    pos: Int, id: Long
                ) {
                    // A state change empties the district, city and taluka spinners and resets the
                    // pincode before fetching districts again.
                    clearViews(requireView().findViewById(R.id.district),requireView().findViewById(R.id.city_spinner),requireView().findViewById(R.id.talukaSpinner))
                    requireView().findViewById<TextView>(R.id.sierra_pincode_txt)
                        .setText(getString(R.string.select_pincode_star))
                    applyStateSelection(requireView().findViewById<Spinner>(
                        R.id.sierra_state_spn).selectedItem?.toString() ?: "" )

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })

        requireView().findViewById<Spinner>(R.id.sierra_state_spn).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP)
                hasPincode = false
            false
        }
    }

    /**
     * Fills the district spinner with a placeholder first and preselects a district. A district
     * choice clears the cities and talukas and requests the cities for that district.
     */
    override fun onDistrictsLoaded(districts: ArrayList<String>) {
        AppLogger.instance.debug("districts: "+Gson().toJson(districts))
        activity?.let {
            districts.add(0, getString(R.string.select_distict))
            districtAdapter =
                ArrayAdapter(
                    it, android.R.layout.simple_spinner_item,
                    districts
                )
            requireView().findViewById<Spinner>(R.id.district).adapter = districtAdapter
            districtAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            // Both branches call selectDistrict, which always looks up the employee's division
            // city.
            if(accountRequest!=null && accountRequest?.address?.district.isNullOrEmpty()==false){
                selectDistrict(accountRequest?.address?.district)
            }
            else{
                if(divisionAddress!=null && divisionAddress?.div_district!!.length>0){
                    selectDistrict(divisionAddress?.div_district)
                }
            }

            requireView().findViewById<Spinner>(R.id.district)
                .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?, view: View?,
                        pos: Int, id: Long
                    ) {
                        // The lower levels are cleared first so no stale city or taluka remains
                        // while the new cities load.
                        clearViews(requireView().findViewById(R.id.city_spinner),requireView().findViewById(R.id.talukaSpinner))
                        requireView().findViewById<TextView>(R.id.sierra_pincode_txt)
                            .setText(getString(R.string.select_pincode_star))
                        // Cities are requested by the district text and by the state's code and
                        // name as currently selected.
                        val randomCity = CityByDistrictRequest(
                            district =
                            (requireView().findViewById<Spinner>(
                                R.id.district
                            )).selectedItem?.toString() ?: "",
                            state =
                            com.peldera.pvleadmanagement.data.api.addressdata.State(
                                stateCode,
                                (requireView().findViewById<Spinner>(
                                    R.id.sierra_state_spn
                                )).selectedItem?.toString() ?: ""
                            )
                        )

                        presenter.getCitiesByDistrict(
                            it,
                            requireView().findViewById(R.id.progress11),
                            randomCity
                        )
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                })

            requireView().findViewById<Spinner>(R.id.district).setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP)
                    hasPincode = false
                false
            }
        }
    }

    /**
     * Fills the taluka spinner with a placeholder, preselects the draft's taluka, and sets the
     * pincode rule whenever a taluka is selected.
     */
    override fun onTalukasLoaded(talukas: ArrayList<TalukaPinData>) {
        try {
            // The placeholder at position 0 is a TalukaPinData built from three values, so it can
            // share the adapter with real talukas.
            talukas.add(
                0, TalukaPinData(
                    "N", getString(
                        R.string.select_taluke
                    ),
                    "1"
                )
            )
            talukaAdapter =
                activity?.let { ArrayAdapter(it, android.R.layout.simple_spinner_item, talukas) }
            talukaAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            requireView().findViewById<Spinner>(R.id.talukaSpinner).adapter = (talukaAdapter)

            // Only a draft taluka is preselected. There is no division default at this level.
            if(accountRequest!=null && accountRequest?.address?.taluka.isNullOrEmpty()==false){
                selectTaluka(accountRequest?.address?.taluka)
            }

            requireView().findViewById<Spinner>(R.id.talukaSpinner).setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?,
                    pos: Int, id: Long
                ) {
                    // The draft's pincode is restored only until the user touches a spinner. After
                    // that, any taluka change resets the field to the placeholder.
                    if(hasPincode) {
                        AppLogger.instance.debug("draft pincode "+accountRequest?.address?.pincode)
                        requireView().findViewById<TextView>(R.id.sierra_pincode_txt)
                            .setText(accountRequest?.address?.pincode)
                    }
                    else
                        requireView().findViewById<TextView>(R.id.sierra_pincode_txt)
                            .setText(getString(R.string.select_pincode_star))

                    // The selected item's flag decides whether a pincode is mandatory.
                    // isPincodeChecked records that a taluka selection has happened.
                    val tehsilTaluka =parent?.getItemAtPosition(pos) as TalukaPinData
                    isPincodeMandatory = tehsilTaluka.flag.equals("Y", true)
                    AppLogger.instance.debug("isPincodeMandetory " + isPincodeMandatory)
                    isPincodeChecked = true
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
            requireView().findViewById<Spinner>(R.id.talukaSpinner).setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP)
                    hasPincode = false
                false
            }
        }catch (exp:Exception){
        }
    }

    /**
     * Attaches the presenter and loads the employee and division data, then sets the button label
     * and prefills the draft. States are requested only when online, and the pincode field opens
     * the search dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            AppLogger.instance.debug("address detail fragment contact data "+leadData?.mobile_no+" firstname="+leadData?.first_name)
            viewModel = binding!!
            presenter.attachView(this)
            userData = AppDatabase.getInstance().getEmployeeData()
            divisionAddress = AppDatabase.getInstance().getAddress()
            val pincode = requireView().findViewById<TextView>(
                R.id.sierra_pincode_txt
            )
            pincode.text = getString(R.string.select_pincode_star)
            val btnSubmit = requireView().findViewById<Button>(R.id.main_btn)
            if(isRedo){
                btnSubmit.text = it.getString(R.string.submit_btn)
            }
            else{
                btnSubmit.text = it.getString(R.string.submit)
            }



            if (accountRequest != null) {
                try {
                    requireView().findViewById<EditText>(R.id.etxt_add1).setText(accountRequest?.address?.address_line_1)
                    requireView().findViewById<EditText>(R.id.etxt_add2).setText(accountRequest?.address?.address_line_2)

                    // On first creation districtAdapter is still null, so this selects nothing.
                    // onDistrictsLoaded positions the district once the list arrives.
                    selectDistrict(accountRequest?.address?.district)
                    requireView().findViewById<TextView>(R.id.sierra_pincode_txt).setText(accountRequest?.address?.pincode)
                    // A draft pincode sets hasPincode, so the first taluka selection keeps that
                    // pincode instead of resetting it.
                    if(accountRequest?.address?.pincode.isNullOrEmpty()==false){
                        hasPincode = true
                    }
                }
                catch (e:Exception){

                }
            }

            activity?.let {
                if (NetworkUtils.isNetworkAvailable(it)) {

                    // Offline, no states are requested and every spinner stays empty.
                    presenter.getStates(it, requireView().findViewById(R.id.progress11))
                }
            }

            // Tapping the pincode field starts a search, which also opens the dialog the first
            // time.
            requireView().findViewById<TextView>(R.id.sierra_pincode_txt)
                .setOnClickListener { searchPincodes() }
        }
    }

    companion object {
        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"
        private val ARG_PARAM3 = "param3"
        private val ARG_PARAM4 = "param4"
        /**
         * Packs the draft, contact, lead data and redo flag into arguments under the keys that
         * onCreate reads back.
         */
        fun newInstance(
            createAccountRequest: CreateAccountRequest?,
            leadData: RequestContactData?,
            data: LOBAndPPLData?,
            isRedo: Boolean
        ): AddressDetailFragment {
            val fragment = AddressDetailFragment()
            val args = Bundle()
            args.putSerializable(ARG_PARAM1, createAccountRequest)
            args.putSerializable(ARG_PARAM2, leadData)
            args.putSerializable(ARG_PARAM3, data)
            args.putSerializable(ARG_PARAM4, isRedo)
            fragment.arguments = args
            return fragment
        }
    }
}
