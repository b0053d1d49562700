/*
 * Drives a lead-qualification screen. The user picks a customer type, a customer category and an
 * application type; for exchange customers the user also finds, picks or creates the vehicle being
 * exchanged, and the screen then sends a QualifyRequest through the presenter. onViewCreated sets
 * defaults from the LOBAndPPLData passed in, attaches the presenter and starts several loads.
 * Results come back through the LeadView overrides, which fill the spinners, the autocomplete
 * fields and the vehicle list. Listeners and callbacks share mutable state, mainly
 * selectedVehicle, lobType and lobAndPplData. onQualifyClick reads that state to build the
 * request, and a successful qualify is handled by a runnable posted 5 seconds later.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.NTMLData.LobData
import com.peldera.pvleadmanagement.data.api.NTMLData.LobRequest
import com.peldera.pvleadmanagement.data.api.NTMLData.LobResponse
import com.peldera.pvleadmanagement.data.api.NTMLData.PLResponse
import com.peldera.pvleadmanagement.data.api.NTMLData.PPLRequest
import com.peldera.pvleadmanagement.data.api.NTMLData.PPLResponse
import com.peldera.pvleadmanagement.data.api.NTMLData.PlData
import com.peldera.pvleadmanagement.data.api.NTMLData.PplData
import com.peldera.pvleadmanagement.data.api.appdata.ApplTypeData
import com.peldera.pvleadmanagement.data.api.appdata.CustCatData
import com.peldera.pvleadmanagement.data.api.category.CategoryRequest
import com.peldera.pvleadmanagement.data.api.category.VehicleCategoryResponse
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData
import com.peldera.pvleadmanagement.data.api.data.LeadClassificationData
import com.peldera.pvleadmanagement.data.api.makeRequest.MakeRequest
import com.peldera.pvleadmanagement.data.api.pl.PLRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.CreateNtmlVehicleRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.CreateNtmlVehicleResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.DivisionCheckRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.DivisionCheckResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.QualifyRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.QualifyResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.SearchVehicleData
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.SearchVehicleRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.SearchVehicleResponse
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse
import com.peldera.pvleadmanagement.data.api.vehicleModel.Doc
import com.peldera.pvleadmanagement.data.api.vehicleModel.VehicleModelResponse
import com.peldera.restapicommunicator.models.ApiError

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the LeadView for LeadSearchPresenter. Presenter results come back through the override
 * methods below; LOB, PPL and PL lists are fetched directly with Retrofit callbacks inside this
 * class.
 */
class QualifyFragment2 : BaseFragment<LeadDetailsBinding, LeadSearchPresenter>(),
    LeadView {

    /**
     * newInstance and onCreate use the same two keys, so both must change together. The first key
     * carries a Serializable LOBAndPPLData and the second carries the redo flag.
     */
    companion object {

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        fun newInstance(
            param1: LOBAndPPLData?,
            param2: Boolean
        ) = QualifyFragment2().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_PARAM1, param1)
                putBoolean(ARG_PARAM2, param2)
            }
        }
    }

    /**
     * Assigned only in createBindingData. Every presenter call, from attachPresenter onward,
     * depends on that assignment having run first; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var qualifyModel: LeadSearchPresenter
    /**
     * onViewCreated gives this a default, a CustCategoryAdapter click replaces it, and
     * onQualifyClick refuses to submit while it is null or empty.
     */
    private var customerCategory: String? = null
    /**
     * Handled like customerCategory, except that clicks come from ApplTypeAdapter and the default
     * is "Personal".
     */
    private var applicationType: String? = null
    private var financierId: String? = null
    private var financierName: String? = null
    private var financeRequired: String? = null
    private var exchangeVehicle: String? = null
    private var optyId: String? = null
    private var contactId: String? = null
    private var lobName: String? = null
    private var modelYear: String? = null
    private var vehicleCategory: String? = null
    private var lobAndPplData: LOBAndPPLData? = null
    /**
     * bindModelOptions fills this list. In the exchange flow, onQualifyClick checks typed model
     * text against it. While the list is still null the check yields null rather than false, so
     * the typed text is accepted.
     */
    private var plList: ArrayList<String>? = null
    /**
     * bindMakeOptions fills this list, and updateSelectedVehicleFields empties it whenever the
     * chosen vehicle carries a make. It validates typed make text the same way plList validates
     * the model.
     */
    private var makeList: ArrayList<String>? = null
    private var makeAdapter: StyledSpinnerAdapter? = null
    private var modelAdapter: StyledSpinnerAdapter? = null
    /**
     * Holds the last search request; loadNextPage sends it again unchanged when the user scrolls
     * to the bottom.
     */
    private var searchRequest: SearchVehicleRequest? = null
    /**
     * Set true before a page request and back to false when a result or error arrives, or when the
     * device is offline. While it is true, onScrolled does not start another request.
     */
    private var isLoadingMore = false
    private var isLastPageLoaded = false
    /**
     * Holds the text of the selected vehicle category. It is sent in the search, make and qualify
     * requests, and the value "TPEM EV" switches the screen to the single-vehicle detail panel and
     * adds the chassis fields to the qualify request.
     */
    private var lobType: String? = ""
    /**
     * Holds the total hit count reported by the last search. onScrolled compares it with the
     * adapter's result count: with 25 reported and 10 loaded, another page is requested.
     */
    private var totalCount = 0
    /**
     * These three fields hold the PL, PPL and LOB items last picked in the create-vehicle dialog.
     * submitNewVehicle and onNtmlVehicleCreated read their names and ids.
     */
    private var plData: PlData? = null
    private var pplData: PplData? = null
    private var selectedLobData: LobData? = null
    private var vehicleAdapter: SearchResultAdapter? = null
    /**
     * Copied in submitNewVehicle so that onNtmlVehicleCreated can rebuild the created vehicle with
     * the same numbers the user entered.
     */
    private var registrationNo = ""
    private var chassisNo = ""
    /**
     * Mirrors the text of the checked search-type radio button. It is compared case-insensitively
     * with "Registration no." and "Chassis no." to decide which request field or dialog field gets
     * the typed text.
     */
    private var searchFieldLabel = "Registration no."
    /**
     * Set from the checked brand radio button, or from R.string.tml or R.string.ntml in
     * searchByPlusDetails. It is sent as the first argument of searchVehicles, and
     * setSearchResultVisibility compares it with R.string.tml.
     */
    private var brand = "TML"
    /**
     * These two lists back the PPL and PL spinners of the create-vehicle dialog. Their adapters
     * wrap the same lists, so code refills them in place and calls notifyDataSetChanged instead of
     * creating new adapters. Index 0 is the "Select" placeholder.
     */
    private var pplItems: ArrayList<PplData> = ArrayList<PplData>()
    private var plItems: ArrayList<PlData> = ArrayList<PlData>()
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment.
     * refreshRunnable is posted here and removed in onDestroyView.
     */
    private var handler: Handler = Handler()
    /**
     * Stored by onQualifySuccess only so that refreshRunnable can report them when it runs later.
     */
    private var qualifyResponse: QualifyResponse? = null
    private var qualifyRequest: QualifyRequest? = null
    /**
     * These two fields are copied from the selected vehicle with toString(), so a null chassis
     * value becomes the text "null". They are sent only when lobType is "TPEM EV"; any other
     * category sends "".
     */
    private var chassisStatus: String? = ""
    private var chassisNum: String? = ""
    /**
     * Each load appends the loaded names to these lists, and onQualifyClick accepts typed brand
     * text only when it exactly matches an entry.
     */
    private var additionalBrandList = ArrayList<String>()
    private var competitionList = ArrayList<String>()
    /**
     * These hold the brand values that passed validation and go into the qualify request. The
     * additional-brand text watchers reset them to "" when their fields are emptied.
     */
    private var additionalBrandTml: String? = ""
    private var additionalBrandCompetition: String? = ""
    /**
     * Holds the create-vehicle dialog that is currently open. A new dialog replaces it on each
     * opening, and the vehicle-created and customer-type callbacks dismiss it.
     */
    private var dialog: Dialog? = null
    /**
     * Stays null until loadLobData gets a 200 reply. While it is null, the create-vehicle dialog
     * opens with no adapter on its LOB spinner.
     */
    private var lobResponse: LobResponse? = null

    override fun getBindingVariable(): Int {
        return 52
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_live_yellow_update_opty
    }

    /**
     * Creates the presenter and stores it in qualifyModel, so the binding and this fragment work
     * with one instance.
     */
    override fun createBindingData(): LeadSearchPresenter {
        qualifyModel =
            LeadSearchPresenter(resources)
        return qualifyModel
    }

    /**
     * Starts from an empty LOBAndPPLData and replaces it with the argument when arguments exist.
     * If the argument is null, lobAndPplData becomes null, and every later read of it through ?.
     * yields null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lobAndPplData = LOBAndPPLData()

        arguments?.let {
            lobAndPplData = it.getSerializable(ARG_PARAM1) as LOBAndPPLData?
            redoFlow = it.getBoolean(ARG_PARAM2)
        }

        // onQualifyClick sends nothing and shows an error toast unless optyId and contactId are
        // both non-null.
        optyId = lobAndPplData?.optyID
        contactId = lobAndPplData?.contactId
        lobName = lobAndPplData?.lobName

    }

    /**
     * attachPresenter must run before the load calls so that presenter callbacks have a view to
     * reach. The default category is set before setupCustomerCategories: with cust_cat equal to
     * "", customerCategory becomes "Individual", and the adapter's preselected position falls back
     * to 0, which is the "Individual" entry.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachPresenter()
        customerCategory = if (lobAndPplData?.cust_cat.isNullOrEmpty()) {
            "Individual"
        } else {
            lobAndPplData?.cust_cat
        }

        applicationType = if (lobAndPplData?.x_veh_app.isNullOrEmpty()) {
            "Personal"
        } else {
            lobAndPplData?.x_veh_app
        }

        // The two fixed adapters are built first. The loads that follow finish asynchronously and
        // in no fixed order, each through its own LeadView callback or Retrofit callback.
        setupCustomerCategories()
        setupApplicationTypes()
        loadSourceOfContactDetailsAll()
        loadLobData()
        loadCategories()
        loadSourceOfContact()
        loadSourceOfContactDetails()
        // The text watchers are attached before any load result can arrive. Later callbacks that
        // call setText on these fields therefore also run the watchers; for example, setting the
        // make field to "" hides the detail panel and clears the model field.
        addRegistrationSearchListener()
        addMakeSearchListener()
        addModelSearchListener()
        addAdditionalBrandListeners()

        requireView().findViewById<RadioGroup>(R.id.radio_lob_choose)
            .setOnCheckedChangeListener(::onLobGroupChanged)

        requireView().findViewById<RadioGroup>(R.id.radio_register_no)
            .setOnCheckedChangeListener(::onRegisterGroupChanged)

        // btnSearchVehicle opens the create-vehicle dialog. The search icon and the plus-details
        // button both run searches; the two search handlers differ only in how they pick the
        // brand.
        requireView().findViewById<Button>(R.id.btnSearchVehicle)
            .setOnClickListener(::searchByRegistration)

        requireView().findViewById<ImageView>(R.id.ivSearch)
            .setOnClickListener(::searchByChassis)

        requireView().findViewById<AppCompatButton>(R.id.btnPlusDetails)
            .setOnClickListener(::searchByPlusDetails)
        requireView().findViewById<Button>(R.id.btnAddcustomer).setOnClickListener { onQualifyClick() }

        // vehicleAdapter is created here, so any adapter call made before this point is a no-op
        // through ?..
        setupVehicleList()
    }

    /**
     * The success callback does not act right away. It keeps the response and request and posts
     * refreshRunnable 5000 ms later, so the screen stays visible until then. A second success
     * before the run replaces the stored pair and posts a second run.
     */
    override fun onQualifySuccess(response: QualifyResponse, mQualifyRequest: QualifyRequest) {
        try {
            qualifyResponse = response
            qualifyRequest = mQualifyRequest
            handler.postDelayed(refreshRunnable, 5000)
        } catch (e: Exception) {
        }
    }


    /**
     * Records the failure with the request's fields, hides the progress bar and shows the message.
     * Error codes 321, 322 and 323 show apiError.msg in a dialog; any other code shows msg as a
     * toast. Any exception raised on this path is caught and dropped.
     */
    override fun onQualifyError(msg: String,
        mQualifyRequest: QualifyRequest,
        apiError: ApiError) {
        try {
            activity?.let {
                AnalyticsTracker.trackQualifyFailure(
                    it,
                    AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString(),
                    msg,
                    mQualifyRequest.customer_type,
                    mQualifyRequest.customer_category,
                    mQualifyRequest.application,
                    mQualifyRequest.finance_required,
                    mQualifyRequest.financier_id,
                    mQualifyRequest.financier_name,
                    mQualifyRequest.exchange_vehicle,
                    mQualifyRequest.mileage,
                    mQualifyRequest.model_year,
                    mQualifyRequest.pl_for_exchange,
                    mQualifyRequest.ppl_for_exchange
                )
            }
            // The view may already be destroyed when the callback arrives, and requireView would
            // throw in that case, so the progress bar is looked up through the nullable view
            // first.
            if (view?.findViewById<LinearLayout>(R.id.qualifyProgress) != null) {
                context?.let {
                    AppUtils.instance.animateVisibility(it, requireView().findViewById<LinearLayout>(R.id.qualifyProgress), false)
                }
            }
            if (apiError.error_code == 321 || apiError.error_code == 322 || apiError.error_code == 323) {
                showMessageDialog(apiError.msg.toString())
            } else {
                AppUtils.instance.showToast(context, msg)
            }
        } catch (e: Exception) {
        }
    }

    override fun showValidationError(msg: String) {
        activity?.let { AppUtils.instance.showToast(it, msg) }
    }

    override fun showError(msg: String) {
        try {
            if (view?.findViewById<LinearLayout>(R.id.qualifyProgress) != null) {
                context?.let {
                    AppUtils.instance.animateVisibility(it, requireView().findViewById<LinearLayout>(R.id.qualifyProgress), false)
                }
            }
            AppUtils.instance.showToast(context, msg)
        } catch (e: Exception) {
        }
    }

    /**
     * Clears isLoadingMore so the next scroll to the bottom can retry the page. It then shows the
     * no-result state with isNoResult set to true, which keeps btnSearchVehicle hidden for every
     * brand.
     */
    override fun onSearchVehicleError(msg: String) {
        isLoadingMore = false
        activity?.let {
            AppUtils.instance.animateVisibility(it, requireView().findViewById<LinearLayout>(R.id.qualifyProgress), false)
            AppUtils.instance.showToast(it, msg)
        }
        setSearchResultVisibility(true)
    }

    // Runs a while after a successful qualify: logs the result, shows the message and closes or refreshes the screen.
    private val refreshRunnable: Runnable = Runnable {
        // Analytics gets the response id, or "" when the id is null, together with every request
        // field and the response message.
        activity?.let {
            AnalyticsTracker.trackQualifySuccess(
                it,
                AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString(),
                if (qualifyResponse?.id != null) {
                    qualifyResponse?.id!!
                } else {
                    ""
                },
                qualifyRequest?.customer_type,
                qualifyRequest?.customer_category,
                qualifyRequest?.application,
                qualifyRequest?.finance_required,
                qualifyRequest?.financier_id,
                qualifyRequest?.financier_name,
                qualifyRequest?.exchange_vehicle,
                qualifyRequest?.mileage,
                qualifyRequest?.model_year,
                qualifyRequest?.pl_for_exchange,
                qualifyRequest?.ppl_for_exchange,
                qualifyResponse?.msg
            )
        }

        AppUtils.instance.showToast(context, qualifyResponse?.msg)

        // Both checks run in sequence. With screen_from equal to "Live_Green" and redoFlow true,
        // the activity is finished and both broadcasts are still sent. String?.equals returns
        // false on a null screen_from.
        if (lobAndPplData?.screen_from.equals("Live_Green")) {
            AppLogger.info("in live green form condition")
            activity?.finish()
        }
        // redoFlow is a nullable Boolean, so a null value goes to the broadcast branch rather than
        // finishing the activity.
        if (redoFlow == false) {
            AppLogger.info("in qualify ")
            activity?.finish()
        } else {
            AppLogger.info("in else")
            activity?.sendBroadcast(Intent("UPDATE_CONTACT_OPTY_ITEM_AFTER_QUALIFY"))
            activity?.sendBroadcast(Intent("REFRESH_OPTY_FROM_QUALIFY"))
        }
    }

    override fun onDestroyView() {
        // Removing the pending runnable keeps it from calling finish or sending broadcasts after
        // this fragment's view is gone.
        handler.removeCallbacks(refreshRunnable)
        super.onDestroyView()
    }

    /**
     * Shows the vehicle just created as the only selected entry in the list, so the user can
     * qualify without searching again.
     */
    override fun onNtmlVehicleCreated(response: CreateNtmlVehicleResponse?) {
        activity?.let {
            AppUtils.instance.showToast(it, response?.msg)
            AppUtils.instance.dismissProgressDialog()
            // Checking these radio buttons and clearing editText each fire listeners. Clearing the
            // text runs the registration watcher, which calls resetSearchFields: it nulls
            // selectedVehicle, clears the adapter and disables submit. The new vehicle is built
            // and selected only after these lines, so the reset does not remove it.
            requireView().findViewById<AppCompatRadioButton>(R.id.radioBtnRegNo).isChecked = true
            requireView().findViewById<AppCompatRadioButton>(R.id.radioBtnTML).isChecked = true
            requireView().findViewById<EditText>(R.id.editText).setText("")
            requireView().findViewById<EditText>(R.id.editText).clearFocus()
            // The constructor is positional. The chassis number, LOB name, PL id and name, PPL id
            // and name, registration number and the asset_id returned by the server each go into
            // fixed slots, and every other slot is null.
            val searchVehicleData = SearchVehicleData(
                null, null, null, null, null, null, null, null, null, null,
                null, chassisNo, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, selectedLobData!!.lob_name, null, plData!!.pl_id, plData!!.pl_name,
                pplData!!.ppl_id, pplData!!.ppl_name, registrationNo, response!!.asset_id, null, null, null, null
            )
            searchVehicleData.isChecked = true

            selectedVehicle = searchVehicleData
            val vehicle = ArrayList<SearchVehicleData>()
            vehicle.add(searchVehicleData)
            requireView().findViewById<RecyclerView>(R.id.rvVehicleList).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSelectVehicle).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.llVehicleSearch).visibility = View.GONE
            if (vehicle.size > 0) {
                updateSelectedVehicleFields()
                requireView().findViewById<Button>(R.id.btnAddcustomer).isEnabled = true
                vehicleAdapter?.addItems(vehicle)
            }
            dialog?.dismiss()
        }
    }

    /**
     * Gathers every returned NAME_s into the list of allowed additional brands.
     */
    override fun onBrandTypesLoaded(responseData: SourceOfContactResponse) {
        val list = ArrayList<String>()
        for (data in responseData.docs) {
            list.add(data.NAME_s)
        }
        setupAdditionalBrands(list)
    }

    /**
     * Does nothing when the fragment has no activity. Otherwise it wraps each returned name as a
     * LeadClassificationData for the customer-type spinner, which adds its own placeholder in
     * front.
     */
    override fun onCustomerTypesLoaded(responseData: SourceOfContactResponse) {
        if (activity != null) {
            val list = ArrayList<LeadClassificationData>()
            for (contact in responseData.docs) {
                val data = LeadClassificationData()
                data.title = contact.NAME_s
                list.add(data)
            }
            setupCustomerTypes(list)
            dialog?.dismiss()
        }
    }

    override fun onCreateNtmlVehicleError(msg: String) {
        activity?.let {
            AppUtils.instance.dismissProgressDialog()
            AppUtils.instance.showToast(it, msg)

        }
    }

    /**
     * A null response is ignored. A set tma_flag opens the exchange search, disables submit until
     * a vehicle is chosen and preloads any exchange vehicle already saved on the lead. An unset
     * tma_flag shows a blocking dialog whose Ok button moves the customer-type spinner back to
     * index 0, and that selection change leads to resetSearchForm.
     */
    override fun onDivisionChecked(response: DivisionCheckResponse?) {
        if (response != null) {
            if (response.tma_flag) {
                requireView().findViewById<Button>(R.id.btnAddcustomer).isEnabled = false
                setAdditionalBrandVisibility(View.GONE)
                setSearchLayoutVisibility(View.VISIBLE)
                showExchangeVehicleDetails()
            } else {
                activity?.let {
                    val builder = AlertDialog.Builder(it)
                    builder.setMessage(response.msg)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok") { _, _ ->
                        it.findViewById<AppCompatSpinner>(R.id.spinnerCustomerType).setSelection(0)
                    }
                    builder.show()
                }
            }
        }
    }

    /**
     * The typed model text is copied into lobAndPplData before any validation, so it is kept even
     * when a check below returns early.
     */
    override fun onQualifyClick() {
        if (view?.findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType) != null) {
            lobAndPplData?.vehicle_make_ppl =
                requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).text.toString()
        }
        // The checks run in a fixed order and the first failure shows a toast and stops. The
        // customer type must not be the placeholder, the category and application must be set, and
        // then rules for the Additional or Exchange type apply.
        if (requireView().findViewById<AppCompatSpinner>(R.id.spinnerCustomerType).selectedItem.toString() == "Select Customer Type") {
            AppUtils.instance.showToast(context, "Select Customer Type")
            return
        } else if (customerCategory.isNullOrEmpty()) {
            AppUtils.instance.showToast(context, "Select Customer Category")
            return
        } else if (applicationType.isNullOrEmpty()) {
            AppUtils.instance.showToast(context, "Select Application Type")
            return
        } else if (requireView().findViewById<AppCompatSpinner>(R.id.spinnerCustomerType).selectedItem.toString() == "Additional") {
            if (!requireView().findViewById<AutoCompleteTextView>(R.id.tvselectAdditionalBrandTml).text.isNullOrEmpty()) {
                if (additionalBrandList.contains(requireView().findViewById<AutoCompleteTextView>(R.id.tvselectAdditionalBrandTml).text.toString())) {
                    additionalBrandTml =
                        requireView().findViewById<AutoCompleteTextView>(R.id.tvselectAdditionalBrandTml).text.toString()
                } else {
                    AppUtils.instance.showToast(context, resources.getString(R.string.validation_brand_tml))
                    return
                }

            }
            if (!requireView().findViewById<AutoCompleteTextView>(R.id.tvselectAdditionalBrandCompetition).text.isNullOrEmpty()) {
                if (competitionList.contains(requireView().findViewById<AutoCompleteTextView>(R.id.tvselectAdditionalBrandCompetition).text.toString())) {
                    additionalBrandCompetition =
                        requireView().findViewById<AutoCompleteTextView>(R.id.tvselectAdditionalBrandCompetition).text.toString()
                } else {
                    AppUtils.instance.showToast(context, resources.getString(R.string.validation_additinl_competition)
                    )
                    return
                }

            }
        }
        else if(requireView().findViewById<AppCompatSpinner>(R.id.spinnerCustomerType).selectedItem.toString() == "Exchange" && selectedVehicle==null){
            if(!requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).text.isNullOrEmpty()){
                if (makeList?.contains(requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).text.toString()) == false) {
                    AppUtils.instance.showToast(context, resources.getString(R.string.validation_make)
                    )
                    return
                }
            }
            if(!requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).text.isNullOrEmpty()){
                if (plList?.contains(requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).text.toString()) == false) {
                    AppUtils.instance.showToast(context, resources.getString(R.string.validation_model)
                    )
                    return
                }
            }
        }

        // Any exception raised while building or sending the request is caught and dropped. When
        // the device is offline, a toast is shown and nothing is sent.
        if (optyId != null && contactId != null) {
            try {
                activity?.let {
                    AppUtils.instance.hideKeyboard(it)
                    if (NetworkUtils.isNetworkAvailable(it)) {
                        // The arguments are positional. The customer type comes from the spinner's
                        // current text; the make and model come from the two autocomplete fields;
                        // the chassis number and status are sent only for "TPEM EV".
                        val request = QualifyRequest(
                            applicationType,
                            contactId,
                            customerCategory,
                            requireView().findViewById<AppCompatSpinner>(R.id.spinnerCustomerType).selectedItem.toString(),
                            financeRequired,
                            financierId,
                            exchangeVehicle,
                            financierName,
                            "",
                            "",
                            optyId,
                            vehicleCategory,
                            modelYear,
                            "",
                            additionalBrandTml,
                            additionalBrandCompetition,
                            "yf",
                            "",
                            lobType,
                            requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).text.toString(),
                            requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).text.toString(),
                            if (lobType.equals("TPEM EV")) { chassisNum } else { "" },
                            if (lobType.equals("TPEM EV")) { chassisStatus } else { "" },
                            "Android",
                            "1.1.0"
                        )
                        // A selected vehicle overrides the registration number, asset id and PL
                        // id, so a vehicle picked from the list wins over the typed fields for
                        // those three values.
                        val vehicle = selectedVehicle
                        if (vehicle != null) {
                            request.tmpc_reg_no = vehicle.REGISTRATION_NUM_s
                            request.asset_id = vehicle.ROW_ID
                            request.pl_id = vehicle.PL_ID_s
                        }
                        AppUtils.instance.animateVisibility(
                            it, requireView().findViewById<LinearLayout>(R.id.qualifyProgress),
                            true
                        )
                        AppLogger.info("request " + Gson().toJson(request))

                        AnalyticsTracker.trackQualifyButtonClick(
                            it,
                            AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString(),
                            true,
                            optyId
                        )
                        // The request runs asynchronously. The progress bar shown above is hidden
                        // in onQualifyError; on success the screen is handled by refreshRunnable.
                        qualifyModel.qualify(request)
                    } else {
                        AppUtils.instance.showToast(it, getString(R.string.action_check_network))
                    }
                }
            } catch (ex: Exception) {
            }

        } else {
            AppUtils.instance.showToast(activity, getString(R.string.qualify_optycontact_error))
        }
    }

    /**
     * Handles the first page and later pages alike. The adapter being empty (or null) marks the
     * first page, where the first vehicle is checked and selected; later pages only append items
     * and update the total.
     */
    override fun onSearchVehicleResult(responseData: SearchVehicleResponse?) {
        isLoadingMore = false
        activity?.let {
            AppUtils.instance.animateVisibility(
                it,
                requireView().findViewById<LinearLayout>(R.id.qualifyProgress),
                false
            )
        }
        if (responseData != null) {
            if (responseData.response.isNullOrEmpty()) {
                // When the search finds nothing under "TPEM EV", the detail panel is shown with
                // "-" in each value and hints on the make and model fields, so the user can type
                // them by hand.
                if (lobType.equals("TPEM EV")) {
                    requireView().findViewById<TextView>(R.id.tvChassisNo).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvVehicleType).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.llVehicleListDetail).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvNoVehicleFound).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.tvNoVehicleFound).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.chassisStatus).text = "-"
                    requireView().findViewById<TextView>(R.id.tvVehicleModel).text = "-"
                    requireView().findViewById<TextView>(R.id.tvVehicleType2).text = "-"
                    requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).hint =
                        "Enter Vehicle Make"
                    requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).hint =
                        "Enter Vehicle Model"
                } else {
                    // When the search finds nothing under any other category, the typed make and
                    // model are cleared and the no-result state is shown with isNoResult false.
                    // That state shows btnSearchVehicle for a brand other than R.string.tml, so
                    // the user can create the vehicle.
                    requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).setText("")
                    requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).setText(
                        ""
                    )
                    requireView().findViewById<LinearLayout>(R.id.llVehicleListDetail).visibility =
                        View.GONE
                    requireView().findViewById<AppCompatButton>(R.id.btnPlusDetails).visibility = View.GONE
                    setSearchResultVisibility(false)
                }
            } else {
                isLoadingMore = false
                totalCount = responseData.total
                if (responseData.response.size > 0) {
                    if (vehicleAdapter?.getItems().isNullOrEmpty()) {
                        (responseData.response[0] as SearchVehicleData).isChecked = true
                        selectedVehicle = responseData.response[0] as SearchVehicleData
                        // If the exchange vehicle saved on the lead has the same category as the
                        // current search, its make and model prefill the fields and the search
                        // area is hidden; otherwise both fields are cleared.
                        if (!lobAndPplData?.EVH_VEH_DETAILS?.get(0)?.ex_veh_category.isNullOrEmpty()) {
                            if (lobAndPplData?.EVH_VEH_DETAILS?.get(0)?.ex_veh_category.equals(lobType)) {
                                requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).setText(
                                    lobAndPplData?.EVH_VEH_DETAILS?.get(0)?.vehicle_make
                                )
                                requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).setText(
                                    lobAndPplData?.EVH_VEH_DETAILS?.get(
                                        0
                                    )?.vehicle_model
                                )
                                requireView().findViewById<View>(R.id.llVehicleSearch).visibility =
                                    View.GONE
                            } else {
                                requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).setText(
                                    ""
                                )
                                requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).setText(
                                    ""
                                )
                            }
                        } else {
                            requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).setText(
                                ""
                            )
                            requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).setText(
                                ""
                            )
                        }
                        // For "TPEM EV", the first hit fills the single-vehicle panel and the list
                        // stays hidden. For other categories, the list is shown and editText gets
                        // the hit's registration number. Non-empty text does not trigger the reset
                        // branch of the registration watcher.
                        if(lobType.equals("TPEM EV")){
                            chassisStatus = selectedVehicle?.CHA_STAT_s.toString()
                            chassisNum = selectedVehicle?.CHASSIS_NUM_s.toString()
                            requireView().findViewById<TextView>(R.id.chassisStatus).text = selectedVehicle?.CHA_STAT_s
                            requireView().findViewById<TextView>(R.id.tvVehicleModel).text = selectedVehicle?.PPL_s
                            requireView().findViewById<TextView>(R.id.tvVehicleType2).text = selectedVehicle?.PL_s
                            requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).setText(selectedVehicle?.PPL_s)
                            requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).setText(selectedVehicle?.PL_s)
                            requireView().findViewById<LinearLayout>(R.id.llVehicleListDetail).visibility =
                                View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.rvVehicleList).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.tvChassisNo).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.tvVehicleType).visibility =
                                View.VISIBLE
                            requireView().findViewById<View>(R.id.llVehicleSearch).visibility =
                                View.GONE
                        }
                        else{
                            requireView().findViewById<RecyclerView>(R.id.rvVehicleList).adapter =
                                vehicleAdapter
                            requireView().findViewById<TextView>(R.id.tvNoVehicleFound).visibility =
                                View.GONE
                            requireView().findViewById<RecyclerView>(R.id.rvVehicleList).visibility =
                                View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.llVehicleListDetail).visibility =
                                View.GONE
                            requireView().findViewById<EditText>(R.id.editText)
                                .setText(selectedVehicle?.REGISTRATION_NUM_s)
                        }
                        updateSelectedVehicleFields()
                    }
                    // Runs for every non-empty page. The adapter receives the server total before
                    // the new items, and onScrolled reads the total back through getResultCount.
                    requireView().findViewById<Button>(R.id.btnAddcustomer).isEnabled = true
                    vehicleAdapter?.setTotalCount(totalCount)
                    vehicleAdapter?.addItems(responseData.response as List<SearchVehicleData>)


                }
            }
        }
        // The scroll is delayed 500 ms so the list has time to lay out, and it is skipped if the
        // view has been destroyed in the meantime.
        Handler().postDelayed({
            if (view != null) scrollToResults()
        }, 500)
    }

    /**
     * Scrolls the outer NestedScrollView so the top of the vehicle list, plus a 70-pixel offset,
     * comes into view.
     */
    private fun scrollToResults() {
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
            .smoothScrollTo(
                0,
                requireView().findViewById<RecyclerView>(R.id.rvVehicleList).top + 70
            )

    }

    /**
     * Builds the two fixed application types. The preselected position comes from an exact title
     * match with x_veh_app: "Commercial" gives position 1, and null or any other text gives 0,
     * which is "Personal". The Commercial entry also gets isSelected when x_veh_app contains its
     * title.
     */
    private fun setupApplicationTypes() {
        val applicationTypes = ArrayList<ApplTypeData>()
        val personal = ApplTypeData()
        personal.title = "Personal"
        personal.img = R.drawable.ic_personal_default
        applicationTypes.add(personal)
        val commercial = ApplTypeData()
        commercial.title = "Commercial"
        commercial.img = R.drawable.ic_car
        if (lobAndPplData?.x_veh_app != null) {
            if (lobAndPplData?.x_veh_app!!.contains(commercial.title)) {
                commercial.isSelected = true
            }
        }
        applicationTypes.add(commercial)
        val linearLayoutManager = activity?.let { LinearLayoutManager(it) }
        linearLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.rvApplicationType)?.layoutManager =
            linearLayoutManager
        var selectedPosition = 0
        for (i in 0 until applicationTypes.size) {
            if (lobAndPplData?.x_veh_app != null &&
                applicationTypes[i].title == lobAndPplData?.x_veh_app
            ) {
                selectedPosition = i
                break
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvApplicationType).adapter =
            activity?.let {
                ApplTypeAdapter(
                    it,
                    applicationTypes,
                    selectedPosition,
                    object : ApplTypeAdapter.OnItemClickListener {
                        // A tap stores the tapped title in applicationType, which onQualifyClick
                        // later validates and sends.
                        override fun onItemClick(pos: Int) {
                            setApplicationType(applicationTypes[pos].title)
                        }
                    })
            }
    }

    private fun setApplicationType(type: String?) {
        applicationType = type
    }

    /**
     * Builds the five fixed customer categories. The preselected position comes from an exact
     * match with cust_cat, so "Govt." gives 3, and an unknown value gives 0, which matches the
     * "Individual" default set in onViewCreated.
     */
    private fun setupCustomerCategories() {
        val customerCategories = ArrayList<CustCatData>()
        val individual = CustCatData()
        individual.title = "Individual"
        individual.img = R.drawable.ic_individual_default
        customerCategories.add(individual)
        val taxi = CustCatData()
        taxi.title = "Taxi"
        taxi.img = R.drawable.ic_taxi_default
        customerCategories.add(taxi)
        val corporate = CustCatData()
        corporate.title = "Corporate"
        corporate.img = R.drawable.ic_corporation_default
        customerCategories.add(corporate)
        val govt = CustCatData()
        govt.title = "Govt."
        govt.img = R.drawable.ic_govt_default
        customerCategories.add(govt)
        val focusGroup = CustCatData()
        focusGroup.title = "Focus Group"
        focusGroup.img = R.drawable.ic_focus_group_default
        customerCategories.add(focusGroup)
        val linearLayoutManager = activity?.let { LinearLayoutManager(it) }
        linearLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.rvCustCatType).layoutManager =
            linearLayoutManager
        var selectedPosition = 0
        for (i in 0 until customerCategories.size) {
            if (customerCategories[i].title
                == lobAndPplData?.cust_cat
            ) {
                AppLogger.info("title: " + customerCategories[i].title + " == cust_cat: " + lobAndPplData?.cust_cat)
                selectedPosition = i
                break
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvCustCatType).adapter =
            activity?.let {
                CustCategoryAdapter(
                    it,
                    customerCategories,
                    selectedPosition,
                    object : CustCategoryAdapter.OnItemClickListener {
                        override fun onItemClick(pos: Int) {
                            setCustomerCategory(customerCategories[pos].title)
                        }
                    })
            }
    }

    /**
     * The spinner lists "Select Customer Type" first and then the loaded names. onQualifyClick
     * rejects that placeholder text, so the literal must stay identical in both places.
     */
    private fun setupCustomerTypes(leadClassifications: ArrayList<LeadClassificationData>) {
        val leadClassificationsCustType = ArrayList<String>()
        leadClassificationsCustType.add("Select Customer Type")
        for (data in leadClassifications) {
            leadClassificationsCustType.add(data.title)
        }
        val spinnerAdapter = StyledSpinnerAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            leadClassificationsCustType.toList()
        )
        requireView().findViewById<AppCompatSpinner>(R.id.spinnerCustomerType).adapter =
            spinnerAdapter
        // A saved cust_type preselects its entry through the adapter's getPosition; an empty one
        // leaves the placeholder selected.
        if (lobAndPplData?.cust_type.isNullOrEmpty()) {
            requireView().findViewById<AppCompatSpinner>(R.id.spinnerCustomerType).setSelection(0)
        } else {
            val spinnerPosition = spinnerAdapter.getPosition(lobAndPplData?.cust_type)
            requireView().findViewById<AppCompatSpinner>(R.id.spinnerCustomerType).setSelection(spinnerPosition)
        }
        // The listener is attached after setSelection, and a Spinner still reports its current
        // selection once it lays out. A preselected "Exchange" therefore triggers the division
        // check without any user action.
        requireView().findViewById<AppCompatSpinner>(R.id.spinnerCustomerType)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Built on every selection and needs a non-null dealer_code, even though only the
                // Exchange branch sends it.
                val requestDivision = DivisionCheckRequest(
                    "com.peldera.pvleadmanagement",
                    AppDatabase.getInstance().getEmployeeData()?.dealer_code!!
                )
                // The selected text is trimmed before comparing. Exchange asks the server for a
                // division check, Additional swaps the vehicle search for the brand fields, and
                // anything else, the placeholder included, resets the search form.
                if (requireView().findViewById<AppCompatSpinner>(R.id.spinnerCustomerType).selectedItem.toString()
                        .trim() == "Exchange"
                ) {
                    qualifyModel.checkDivision(requestDivision)
                } else if (requireView().findViewById<AppCompatSpinner>(R.id.spinnerCustomerType).selectedItem.toString()
                        .trim() == "Additional"
                ) {
                    setSearchLayoutVisibility(View.GONE)
                    setAdditionalBrandVisibility(View.VISIBLE)
                } else {
                    resetSearchForm()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * Besides showing or hiding the LOB and search-type sections, this checks the registration and
     * first brand radio buttons. Their change listeners then reset brand, searchFieldLabel and the
     * search text.
     */
    private fun setSearchLayoutVisibility(visibility: Int) {
        requireView().findViewById<ConstraintLayout>(R.id.clVehicleLobType).visibility = visibility
        requireView().findViewById<AppCompatRadioButton>(R.id.radioBtnRegNo).isChecked = true
        requireView().findViewById<AppCompatRadioButton>(R.id.radioBtnTML).isChecked = true
        requireView().findViewById<ConstraintLayout>(R.id.clVehicleSearchType).visibility = visibility
    }

    /**
     * Copies the radio text into brand. Clearing editText then runs the registration watcher,
     * which reloads the makes and resets the selection.
     */
    private fun onLobGroupChanged(group: RadioGroup, checkedId: Int) {
        val checkedRadioButton = group.findViewById<View>(checkedId) as RadioButton
        brand = checkedRadioButton.text.toString()
        requireView().findViewById<EditText>(R.id.editText).setText("")

    }

    /**
     * The hint text follows the checked radio button: radioBtnRegNo uses the registration hint,
     * and any other button uses the chassis hint. searchFieldLabel takes the radio text, and that
     * text decides how searchVehicles and the dialog use the input.
     */
    private fun onRegisterGroupChanged(group: RadioGroup, checkedId: Int) {
        requireView().findViewById<TextView>(R.id.etSearhBy).text =
            when (checkedId) {
                R.id.radioBtnRegNo -> {
                    getString(R.string.search_by_registeration_no)
                }
                else -> {
                    getString(R.string.search_by_chessis_no)
                }
            }
        requireView().findViewById<EditText>(R.id.editText).setText("")

        val checkedRadioButton = group.findViewById<View>(checkedId) as RadioButton
        searchFieldLabel = checkedRadioButton.text.toString()
    }

    /**
     * Opens the create-vehicle dialog and passes it the loaded LOB list and the current search
     * text for prefilling.
     */
    private fun searchByRegistration(view: View?) {
        showCreateVehicleDialog(
            lobResponse,
            requireView().findViewById<EditText>(R.id.editText).text.toString()
        )
    }

    /**
     * The old results are cleared before validation, so an invalid input still empties the list. A
     * valid input drops the current selection and disables submit until the new results arrive.
     */
    private fun searchByChassis(view: View?) {
        vehicleAdapter?.clearItems()
        if (qualifyModel.validateSearchInput(
                searchFieldLabel,
                requireView().findViewById<EditText>(R.id.editText).text.toString()
            )
        ) {
            selectedVehicle = null
            requireView().findViewById<Button>(R.id.btnAddcustomer)
                .isEnabled = false
            searchVehicles(
                brand,
                requireView().findViewById<EditText>(R.id.editText).text.toString(),
            )
        }
    }

    /**
     * Works like searchByChassis, but brand is forced first: "NTML" gives R.string.ntml and any
     * other category gives R.string.tml. brand keeps this value after the search.
     */
    private fun searchByPlusDetails(view: View?) {
        vehicleAdapter?.clearItems()
        if (qualifyModel.validateSearchInput(
                searchFieldLabel,
                requireView().findViewById<EditText>(R.id.editText).text.toString()
            )
        ) {
            selectedVehicle = null
            requireView().findViewById<Button>(R.id.btnAddcustomer)
                .isEnabled = false
            brand = if (lobType.equals("NTML")) {
                getString(R.string.ntml)
            } else {
                getString(R.string.tml)
            }
            searchVehicles(
                brand,
                requireView().findViewById<EditText>(R.id.editText).text.toString()
            )
        }
    }

    /**
     * Each call builds a new dialog and stores it in dialog. The spinners cascade: picking a LOB
     * fetches PPLs, picking a PPL fetches PLs, and picking a PL stores plData. Picking "Select" at
     * either level clears the lists below it back to the placeholder.
     */
    private fun showCreateVehicleDialog(lobResponse: LobResponse?, searchText: String) {
        activity?.let {
            val newDialog = Dialog(it)
            newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            newDialog.setContentView(R.layout.dialog_create_new_vehicle)
            newDialog.setCancelable(false)
            dialog = newDialog
            val btnCancel = newDialog.findViewById<View>(R.id.btnCancel) as Button
            btnCancel.setOnClickListener { dialog?.dismiss() }
            val spLob = dialog?.findViewById<View>(R.id.spLob) as Spinner
            val spPpl = dialog?.findViewById<View>(R.id.spPpl) as Spinner
            val spPl = dialog?.findViewById<View>(R.id.spPl) as Spinner
            val edChassisNo = dialog?.findViewById<View>(R.id.edChassisNo) as AppCompatEditText
            val edRegistrationNo = dialog?.findViewById<View>(R.id.edRegisterationNo) as AppCompatEditText
            val btnSubmit = dialog?.findViewById<View>(R.id.btnSubmit) as Button
            // The label comparison ignores case. The typed search text goes to the registration
            // field or the chassis field; any other label leaves both fields empty.
            if (searchFieldLabel.equals("Registration no.", true)) {
                edRegistrationNo.setText(searchText)
            } else if (searchFieldLabel.equals("Chassis no.", true)) {
                edChassisNo.setText(searchText)
            }
            if (lobResponse != null) {
                spLob.adapter = StyledSpinnerAdapter(context, android.R.layout.simple_spinner_dropdown_item, lobResponse.lob_list)
            }
            // The placeholder is added before the adapters are set, so each spinner starts at
            // "Select". Their first selection callbacks then hit the reset branches.
            pplItems.add(PplData("0", "Select"))
            val pplAdapter = StyledSpinnerAdapter(context, android.R.layout.simple_spinner_dropdown_item, pplItems)
            spPpl.adapter = pplAdapter
            plItems.add(PlData("0", "Select"))
            val plAdapter = StyledSpinnerAdapter(context, android.R.layout.simple_spinner_dropdown_item, plItems)
            spPl.adapter = plAdapter
            spLob.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The spinner items are cast to LobData, PplData and PlData, so each adapter
                    // must hold that exact type.
                    selectedLobData = parent?.selectedItem as LobData
                    if (selectedLobData?.lob_name != "Select") {
                        selectedLobData?.lob_name?.let { lob -> fetchPplList(lob, pplAdapter) }
                    } else {
                        pplItems.clear()
                        plItems.clear()
                        pplItems.add(PplData("0", "Select"))
                        plItems.add(PlData("0", "Select"))
                        plAdapter.notifyDataSetChanged()
                        pplAdapter.notifyDataSetChanged()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            spPpl.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    pplData = parent?.selectedItem as PplData
                    if (pplData?.ppl_name != "Select") {
                        // fetchPlList needs both the PPL name and the LOB name, so nothing is
                        // fetched while selectedLobData is null.
                        pplData?.ppl_name?.let { ppl ->
                            selectedLobData?.lob_name?.let { lob -> fetchPlList(ppl, plAdapter, lob) }
                        }
                    } else {
                        plItems.clear()
                        plItems.add(PlData("0", "Select"))
                        plAdapter.notifyDataSetChanged()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            spPl.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    plData = parent?.selectedItem as PlData
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            // The submit button only validates and sends; the dialog stays open until
            // onNtmlVehicleCreated dismisses it or the user cancels.
            btnSubmit.setOnClickListener {
                validateAndCreateVehicle(edChassisNo.text.toString(), edRegistrationNo.text.toString())
            }
            dialog?.show()
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Nothing is sent unless the presenter accepts the LOB, PPL and PL picks together with the
     * chassis and registration text.
     */
    private fun validateAndCreateVehicle(chassis: String, registration: String) {
        if (qualifyModel.validateQualifyInput(selectedLobData, pplData, plData, chassis, registration)) {
            submitNewVehicle(chassis, registration)
        }
    }

    /**
     * Keeps the entered numbers for onNtmlVehicleCreated. Requires selectedLobData, plData,
     * pplData and organization_id to be non-null. The progress dialog shown here is dismissed in
     * the created or error callback.
     */
    private fun submitNewVehicle(chassis: String, registration: String) {
        registrationNo = registration
        chassisNo = chassis
        activity?.let {
            AppUtils.instance.hideKeyboard(it)
            if (NetworkUtils.isNetworkAvailable(it)) {
                val request = CreateNtmlVehicleRequest(
                    "com.peldera.pvleadmanagement",
                    chassis,
                    selectedLobData!!.lob_name,
                    AppDatabase.getInstance().getEmployeeData()?.organization_id!!,
                    plData!!.pl_name,
                    pplData!!.ppl_name,
                    registration,
                    "true",
                    "Android",
                    "1.1.0"
                )
                activity?.let { act -> AppUtils.instance.showProgressDialog(act) }
                AppLogger.info("request " + Gson().toJson(request))
                qualifyModel.createNtmlVehicle(request)
            } else {
                AppUtils.instance.showToast(it, getString(R.string.action_check_network))
            }
        }
    }

    /**
     * Only this load and requestMakes show a network toast when offline; the contact-source loads
     * below skip silently.
     */
    private fun loadCategories() {
        activity?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {
                val request = CategoryRequest(
                    "com.peldera.pvleadmanagement"
                )
                qualifyModel.fetchCategories(request)
            } else {
                AppUtils.instance.showToast(it, getString(R.string.action_check_network))
            }
        }
    }

    /**
     * Hides the keyboard and, only when online, asks the presenter to load data with the activity;
     * the result arrives through a LeadView callback.
     */
    fun loadSourceOfContactDetails() {
        activity?.let {
            AppUtils.instance.hideKeyboard(it)
            if (NetworkUtils.isNetworkAvailable(it)) {
                activity?.let { act -> qualifyModel.loadSourceOfContactDetail(act) }
            }
        }
    }

    private fun loadSourceOfContactDetailsAll() {
        activity?.let {
            AppUtils.instance.hideKeyboard(it)
            if (NetworkUtils.isNetworkAvailable(it)) {
                activity?.let { act -> qualifyModel.loadContactSources(act) }
            }
        }
    }


    private fun loadSourceOfContact() {
        activity?.let {
            AppUtils.instance.hideKeyboard(it)
            if (NetworkUtils.isNetworkAvailable(it)) {
                activity?.let { act -> qualifyModel.loadSourceOfContact(act) }
            }
        }
    }

    /**
     * Calls the LOB endpoint directly instead of going through the presenter. The progress bar is
     * hidden on both success and failure. Any reply code other than 200, and any failure, leaves
     * lobResponse as it was.
     */
    private fun loadLobData() {
        context?.let { AppUtils.instance.animateVisibility(it, requireView().findViewById<LinearLayout>(R.id.qualifyProgress), true) }
        val retrofitClientFactory =
            RetrofitClientFactory.getClient(ApiConfig.getBaseUrl(), ApiConfig.getApiKey())
        val apiService =
            retrofitClientFactory?.create(ApiService::class.java)
        val call: Call<LobResponse>? = apiService?.getLobs(
            AuthManager.getToken(),
            LobRequest("com.peldera.pvleadmanagement"))
        call!!.enqueue(object : Callback<LobResponse>{
            override fun onResponse(call: Call<LobResponse>, response: Response<LobResponse>) {
                context?.let { AppUtils.instance.animateVisibility(it, requireView().findViewById<LinearLayout>(R.id.qualifyProgress), false) }
                if (response.code() == 200) {
                    lobResponse = response.body() as LobResponse?
                    if (lobResponse?.lob_list?.isNotEmpty()!!) {
                        lobResponse?.lob_list?.add(0, LobData("0", "Select"))
                    }
                }
            }

            override fun onFailure(call: Call<LobResponse>, t: Throwable) {
                context?.let { AppUtils.instance.animateVisibility(it, requireView().findViewById<LinearLayout>(R.id.qualifyProgress), false) }
            }

        })

    }

    private fun setCustomerCategory(category: String?) {
        customerCategory = category
    }

    /**
     * The competition list starts with the R.string.select_cometition text and then the loaded
     * names.
     */
    override fun onSourceOfContactLoaded(responseData: SourceOfContactResponse) {
        val list = ArrayList<String>()
        list.add(getString(R.string.select_cometition))
        for (data in responseData.docs) {
            list.add(data.NAME_s)
        }
        setupCompetitions(list)
    }

    /**
     * Funtion to load next page in case of pagination
     */
    private fun loadNextPage() {
        // Sends the stored searchRequest again exactly as it is; no page value is changed here.
        // When offline, isLoadingMore is cleared so a later scroll can retry.
        activity?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {
                requireView().findViewById<LinearLayout>(R.id.qualifyProgress).visibility =
                    View.VISIBLE
                qualifyModel.searchVehicle(searchRequest!!)
            } else {
                isLoadingMore = false
                requireView().findViewById<LinearLayout>(R.id.qualifyProgress).visibility =
                    View.GONE
                AppUtils.instance.showToast(it, getString(R.string.action_check_network))
            }
        }
    }

    /**
     * Function to set the pagination scroll listener to the RecyclerView
     */
    private fun setupVehicleList() {
        // The list sits inside nestedScrollView with its own scrolling turned off. Paging is
        // therefore driven by the outer view's scroll listener set up at the end of this method.
        val linearLayoutManager = activity?.let { LinearLayoutManager(it) }
        linearLayoutManager?.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.rvVehicleList).layoutManager =
            linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvVehicleList)
            .setNestedScrollingEnabled(false)
        requireView().findViewById<RecyclerView>(R.id.rvVehicleList).setHasFixedSize(true)
        val itemAnimator =
            requireView().findViewById<RecyclerView>(R.id.rvVehicleList).itemAnimator
        // Turning off change animations stops the row from cross-fading when its checked state is
        // redrawn.
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        activity?.let {
            vehicleAdapter = SearchResultAdapter(
                it,
                object : SearchResultAdapter.OnVehicleSelectListener {
                    // A tapped row becomes the selected vehicle; its make and model are copied
                    // into the fields and submit is enabled.
                    override fun onVehicleSelected(searchVehicleData: SearchVehicleData, position: Int) {
                        selectedVehicle = searchVehicleData
                        updateSelectedVehicleFields()
                        requireView().findViewById<Button>(R.id.btnAddcustomer)
                            .isEnabled = true
                    }
                })
            requireView().findViewById<RecyclerView>(R.id.rvVehicleList).adapter = vehicleAdapter
            requireView().findViewById<RecyclerView>(R.id.rvVehicleList).addOnScrollListener(
                object :
                    EndlessScrollListener(linearLayoutManager!!) {
                    override fun isLastPage(): Boolean {
                        return isLastPageLoaded
                    }

                    override fun isLoading(): Boolean {
                        return isLoadingMore
                    }

                    override fun loadMoreItems() {
                    }
                })
        }


        // Page loading hangs on this outer scroll listener, which forwards every scroll change to
        // onScrolled.
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
            .setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener {
                        view, scrollX, scrollY, oldScrollX, oldScrollY ->
                    onScrolled(view, scrollX, scrollY, oldScrollX, oldScrollY) })
    }

    /**
     * The bottom is reached when scrollY is at least the last child's height minus the scroll
     * view's height, while moving down. A 3000 px child inside a 1200 px view hits the bottom at
     * scrollY 1800. getResultCount must not return null at that point.
     */
    private fun onScrolled(
        nestedScrollView: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (nestedScrollView != null && nestedScrollView.getChildAt(nestedScrollView.childCount - 1) != null) {
            if (scrollY >= nestedScrollView
                    .getChildAt(nestedScrollView.childCount - 1).measuredHeight - nestedScrollView
                    .measuredHeight && scrollY > oldScrollY) {
                // Reached the bottom: fetch the next page if more vehicles remain
                if (!isLoadingMore) {
                    val totalItemCount = vehicleAdapter?.getResultCount()!!
                    if (totalItemCount < totalCount) {
                        isLoadingMore = true
                        loadNextPage()
                    }
                }
            }
        }
    }

    /**
     * Copies the selected vehicle's make and model into the fields. When the lead's first exchange
     * detail has a sourcing_opty_id, those fields and the category spinner are locked; an empty or
     * null id leaves them editable.
     */
    private fun updateSelectedVehicleFields() {
        chassisStatus = selectedVehicle?.CHA_STAT_s.toString()
        chassisNum = selectedVehicle?.CHASSIS_NUM_s.toString()
        if (selectedVehicle?.PPL_s != null && !selectedVehicle?.PPL_s.isNullOrEmpty()) {
            // Marks the registration search as done; that flag later stops a make pick from
            // reloading the models and keeps the restored values locked.
            lobAndPplData?.isRegistrationBasedSearchDone = true
            makeList?.clear()
            requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType)
                .setText(selectedVehicle?.PPL_s)
            if (lobAndPplData?.EVH_VEH_DETAILS?.get(0)?.sourcing_opty_id.isNullOrEmpty()) {
                requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).isEnabled = true
                requireView().findViewById<AppCompatSpinner>(R.id.spVehicletype).isEnabled = true
            } else {
                requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).isEnabled = false
                requireView().findViewById<AppCompatSpinner>(R.id.spVehicletype).isEnabled = false
            }
        } else
            requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).isEnabled =
                true

        if (selectedVehicle?.PL_s != null && !selectedVehicle?.PL_s.isNullOrEmpty()) {
            requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).setText(
                selectedVehicle?.PL_s
            )
            requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).isEnabled =
                lobAndPplData?.EVH_VEH_DETAILS?.get(0)?.sourcing_opty_id.isNullOrEmpty()
        } else{
            requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType)
                .isEnabled = true
        }

    }

    /**
     * The label picks which field carries the search text and the other is sent as "". The request
     * is kept in searchRequest for paging, and the progress bar shown here is hidden by the result
     * or error callback.
     */
    private fun searchVehicles(
        rt: String,
        search: String
    ) {
        val registration: String
        val chassis: String
        if (searchFieldLabel.equals("Registration no.", true)) {
            registration = search
            chassis = ""
        } else {
            chassis = search
            registration = ""
        }
        activity?.let {
            AppUtils.instance.hideKeyboard(it)
            if (NetworkUtils.isNetworkAvailable(it)) {
                searchRequest = SearchVehicleRequest(
                    "com.peldera.pvleadmanagement",
                    chassis,
                    registration,
                    rt,
                    lobType
                )
                AppUtils.instance.animateVisibility(
                    it,
                    requireView().findViewById<LinearLayout>(R.id.qualifyProgress),
                    true
                )
                AppLogger.info("request " + Gson().toJson(searchRequest))
                qualifyModel.searchVehicle(searchRequest!!)
            } else {
                AppUtils.instance.showToast(it, getString(R.string.action_check_network))
            }
        }
    }

    private fun attachPresenter() {
        qualifyModel.attachView(this)
    }

    override fun onMakeModelsLoaded(responseData: VehicleModelResponse) {
        bindMakeOptions(responseData.docs)
    }

    override fun onPlModelsLoaded(responseData: VehicleModelResponse) {
        bindModelOptions(responseData.docs)
    }

    /**
     * lobType.toString() turns a null category into the text "null"; it starts as "" and is set by
     * the category spinner.
     */
    private fun requestMakes() {
        activity?.let {
            AppUtils.instance.hideKeyboard(it)
            if (NetworkUtils.isNetworkAvailable(it)) {
                val request = MakeRequest(
                    lobType.toString()
                )
                qualifyModel.fetchVehicleModels(request)
            } else {
                AppUtils.instance.showToast(it, getString(R.string.action_check_network))
            }
        }
    }

    /**
     * Calls the PPL endpoint directly. On a 200 reply with a list, pplItems is rebuilt in place
     * with the placeholder at 0 followed by the server items, and the adapter that wraps it is
     * refreshed. Any other outcome leaves the list unchanged. Both paths dismiss the progress
     * dialog.
     */
    fun fetchPplList(lob: String, adapter: StyledSpinnerAdapter) {
        context?.let { AppUtils.instance.showProgressDialog(it) }
        val retrofitClientFactory =
            RetrofitClientFactory.getClient(ApiConfig.getBaseUrl(), ApiConfig.getApiKey())
        val apiService =
            retrofitClientFactory?.create(ApiService::class.java)
        val call: Call<PPLResponse>? = apiService?.getPplModels(
            AuthManager.getToken(), PPLRequest(
                "com.peldera.pvleadmanagement",
                lob
            )
        )
        call!!.enqueue(object : Callback<PPLResponse> {
            override fun onResponse(
                call: Call<PPLResponse>,
                response: Response<PPLResponse>
            ) {
                context?.let { AppUtils.instance.dismissProgressDialog() }
                if (response.code() == 200) {
                    response.body()?.ppl_list?.let {
                        pplItems.clear()
                        pplItems.add(PplData("0", "Select"))
                        pplItems.addAll(1, it)
                        adapter.notifyDataSetChanged()
                    }

                }
            }

            override fun onFailure(
                call: Call<PPLResponse>,
                t: Throwable
            ) {
                context?.let { AppUtils.instance.dismissProgressDialog() }
            }
        })
    }

    /**
     * Works the same way for PLs, sending both the PPL name and the LOB name. It uses the NTMLData
     * PLRequest, which differs from the pl.PLRequest that requestPlModels sends.
     */
    fun fetchPlList(ppl: String, adapter: StyledSpinnerAdapter, lob: String) {
        context?.let { AppUtils.instance.showProgressDialog(it) }
        val retrofitClientFactory =
            RetrofitClientFactory.getClient(ApiConfig.getBaseUrl(), ApiConfig.getApiKey())
        val apiService =
            retrofitClientFactory?.create(ApiService::class.java)
        val call: Call<PLResponse>? = apiService?.getPlModels(
            AuthManager.getToken(),
            com.peldera.pvleadmanagement.data.api.NTMLData.PLRequest("com.peldera.pvleadmanagement", ppl, lob)
        )
        call!!.enqueue(object : Callback<PLResponse> {
            override fun onResponse(
                call: Call<PLResponse>,
                response: Response<PLResponse>
            ) {
                context?.let { AppUtils.instance.dismissProgressDialog() }

                if (response.code() == 200) {
                    response.body()?.pl_list?.let {
                        plItems.clear()
                        plItems.add(PlData("0", "Select"))
                        plItems.addAll(1, it)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onFailure(
                call: Call<PLResponse>,
                t: Throwable
            ) {
                context?.let { AppUtils.instance.dismissProgressDialog() }
            }
        })
    }

    /**
     * Builds makeList from each doc's PPL and skips null values. A saved make is restored into the
     * field and locked when a registration search already supplied it.
     */
    private fun bindMakeOptions(docs: List<Doc>) {
        makeList = ArrayList()
        for (i in docs.indices) {
            docs[i].PPL?.let { makeList?.add(it) }
        }
        makeAdapter = activity?.let {
            StyledSpinnerAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                makeList
            )
        }
        // Sets the drop-down width to 1000 pixels for the suggestion list.
        requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).dropDownWidth = 1000
        requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType)
            .setAdapter(makeAdapter)

        if (!lobAndPplData?.vehicle_make_ppl.isNullOrEmpty()) {
            requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType)
                .setText(lobAndPplData?.vehicle_make_ppl)
            if (lobAndPplData?.isRegistrationBasedSearchDone == true) {
                requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).isEnabled = false
            }
        }

        if (!lobAndPplData?.vehicle_model_pl.isNullOrEmpty()) {
            requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType)
                .setText(lobAndPplData?.vehicle_model_pl)
            if (lobAndPplData?.isRegistrationBasedSearchDone == true) {
                requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).isEnabled = false
            }
        }


        // A picked make is saved on lobAndPplData. Its models are requested only when no
        // registration search has set the make, so a vehicle-supplied make does not reload the
        // model list.
        requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType)
            .setOnItemClickListener { parent, view, position, id ->
                val selectedValue = parent.getItemAtPosition(position)
                lobAndPplData?.vehicle_make_ppl = selectedValue.toString()
                if (lobAndPplData?.isRegistrationBasedSearchDone != true) {
                    requestPlModels(selectedValue.toString())
                }
            }

    }

    /**
     * Sends the make name to the presenter only when online. The reply comes back through
     * onPlModelsLoaded and then bindModelOptions.
     */
    private fun requestPlModels(make: String) {
        activity?.let {
            AppUtils.instance.hideKeyboard(it)
            if (NetworkUtils.isNetworkAvailable(it)) {
                val request = PLRequest(
                    make
                )
                activity?.let { act -> qualifyModel.fetchPlModels(act, request) }
            }
        }
    }

    /**
     * Builds plList from each doc's PL with toString(), so a null PL shows as "null". Picking a
     * model saves its name and looks up its PL_ID_s by exact name. When two docs share a name, the
     * later one's id is kept.
     */
    private fun bindModelOptions(docs: List<Doc>) {
        plList = ArrayList()
        for (i in docs.indices) {
            plList?.add(docs[i].PL.toString())
        }
        modelAdapter = activity?.let {
            StyledSpinnerAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                plList
            )
        }

        requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).dropDownWidth =
            1000
        requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType)
            .setAdapter(modelAdapter)
        requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType)
            .setOnItemClickListener { parent, view, position, id ->
                val selectedValue = parent.getItemAtPosition(position)
                lobAndPplData?.vehicle_model_pl = selectedValue.toString()
                for (i in docs.indices) {
                    if (docs[i].PL == selectedValue.toString())
                        lobAndPplData?.tm_ref_pl_id = docs[i].PL_ID_s

                }
            }
    }

    /**
     * Hides the list and shows the search area and the no-vehicle text. btnSearchVehicle, which
     * opens the create dialog, appears only when brand is not R.string.tml and isNoResult is
     * false. Submit is always disabled here.
     */
    private fun setSearchResultVisibility(isNoResult: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.rvVehicleList).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.tvSelectVehicle).visibility =
            View.GONE
        requireView().findViewById<View>(R.id.llVehicleSearch).visibility =
            View.VISIBLE
        if (brand == getString(R.string.tml)) {
            requireView().findViewById<TextView>(R.id.tvNoVehicleFound).visibility =
                View.VISIBLE
            requireView().findViewById<Button>(R.id.btnSearchVehicle)
                .visibility = View.GONE


        } else {
            requireView().findViewById<TextView>(R.id.tvNoVehicleFound).visibility =
                View.VISIBLE
            requireView().findViewById<Button>(R.id.btnSearchVehicle)
                .visibility = if (isNoResult) View.GONE else View.VISIBLE
        }

        requireView().findViewById<Button>(R.id.btnAddcustomer)
            .isEnabled = false
    }

    /**
     * The vehicle the qualify request will use. Search results, row taps, the exchange details and
     * vehicle creation set it; a new search or a field reset clears it.
     */
    private var selectedVehicle: SearchVehicleData? = null
    /**
     * Comes from the second argument. When it is false, refreshRunnable finishes the activity
     * after a successful qualify.
     */
    private var redoFlow: Boolean? = false
    /**
     * Clearing editText runs the registration watcher, which reloads the makes and resets the
     * vehicle fields. setSearchLayoutVisibility also re-checks the radio buttons. Submit ends
     * enabled because these customer types need no vehicle.
     */
    private fun resetSearchForm() {
        requireView().findViewById<EditText>(R.id.editText).setText("")
        requireView().findViewById<EditText>(R.id.editText).clearFocus()
        totalCount = 0
        vehicleAdapter?.clearItems()
        requireView().findViewById<TextView>(R.id.tvNoVehicleFound).visibility = View.GONE
        requireView().findViewById<Button>(R.id.btnSearchVehicle).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvSelectVehicle).visibility = View.GONE
        setSearchLayoutVisibility(View.GONE)
        requireView().findViewById<ConstraintLayout>(R.id.clCustomerBrandType).visibility = View.GONE
        requireView().findViewById<Button>(R.id.btnAddcustomer).isEnabled =
            true
    }

    /**
     * Runs only when the lead has exchange details and their chassis_num differs from
     * R.string.not_available. It rebuilds that vehicle as the selection. Submit is enabled only
     * when a registration number exists.
     */
    private fun showExchangeVehicleDetails() {
        if (lobAndPplData != null) {
            if (!lobAndPplData?.EVH_VEH_DETAILS.isNullOrEmpty()) {
                val detail = lobAndPplData?.EVH_VEH_DETAILS?.get(0)
                if (detail?.chassis_num != resources.getString(R.string.not_available)) {
                    AppLogger.debug("Exchange Vehicle Details : " + detail)
                    if (!detail?.registration_num.isNullOrEmpty()) {
                        requireView().findViewById<ConstraintLayout>(R.id.clExchangeVehicle).visibility = View.VISIBLE
                        requireView().findViewById<Button>(R.id.btnAddcustomer).isEnabled = true
                    } else {
                        requireView().findViewById<ConstraintLayout>(R.id.clExchangeVehicle).visibility = View.VISIBLE
                        requireView().findViewById<Button>(R.id.btnAddcustomer).isEnabled = false
                    }
                    // The constructor is positional. The saved chassis number, lead chassis
                    // status, LOB, PL id, model, make and registration number fill fixed slots.
                    val data = SearchVehicleData(
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, detail?.chassis_num, null,
                        lobAndPplData?.EV_EX_CHASSIS_STATUS_s, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, detail?.lob_name, null, detail?.tm_ref_pl_id, detail?.vehicle_model, "",
                        detail?.vehicle_make, detail?.registration_num, null, null,
                        null, null, null
                    )
                    data.isChecked = true
                    selectedVehicle = data
                    val list = ArrayList<SearchVehicleData>()
                    // The vehicle goes into the list only when it has a make and a model, or a
                    // registration number. It stays the selection even when it is left out of the
                    // list.
                    if (!selectedVehicle?.PPL_s.isNullOrEmpty() && !selectedVehicle?.PL_s.isNullOrEmpty()) {
                        list.add(data)
                    } else if (!selectedVehicle?.REGISTRATION_NUM_s.isNullOrEmpty()) {
                        list.add(data)
                    }
                    requireView().findViewById<RecyclerView>(R.id.rvVehicleList).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvSelectVehicle).visibility = View.GONE
                    if (list.size > 0) {
                        // The adapter's selected position is set to 0 before the single item is
                        // added, so that row shows as checked.
                        vehicleAdapter?.setSelectedPosition(0)
                        vehicleAdapter?.addItems(list)
                    }
                    updateSelectedVehicleFields()
                    if (!lobAndPplData?.EVH_VEH_DETAILS?.get(0)?.ex_veh_category.isNullOrEmpty()) {
                        if (lobAndPplData?.EVH_VEH_DETAILS?.get(0)?.ex_veh_category.equals(lobType)) {
                            requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).setText(
                                lobAndPplData?.EVH_VEH_DETAILS?.get(0)?.vehicle_make
                            )
                            requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).setText(
                                lobAndPplData?.EVH_VEH_DETAILS?.get(0)?.vehicle_model
                            )
                            requireView().findViewById<View>(R.id.llVehicleSearch).visibility = View.GONE
                        } else {
                            requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).setText("")
                            requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).setText("")
                        }
                    } else {
                        requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).setText("")
                        requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).setText("")
                    }
                    // For "TPEM EV", the detail panel replaces the list and the plus-details
                    // button replaces the search icon. The panel is shown only when a registration
                    // number exists. editText is filled with the registration number in both
                    // branches.
                    if (lobAndPplData?.EVH_VEH_DETAILS?.get(0)?.ex_veh_category.equals("TPEM EV")) {
                        requireView().findViewById<TextView>(R.id.tvTemp).text = getString(R.string.validate_with)
                        requireView().findViewById<AppCompatButton>(R.id.btnPlusDetails).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.ivSearch).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.rvVehicleList).visibility = View.GONE
                        if (!lobAndPplData?.EVH_VEH_DETAILS?.get(0)?.registration_num.isNullOrEmpty()) {
                            requireView().findViewById<LinearLayout>(R.id.llVehicleListDetail).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llVehicleListDetail).visibility = View.GONE
                        }
                        requireView().findViewById<TextView>(R.id.tvChassisNo).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvVehicleType).visibility = View.VISIBLE
                        requireView().findViewById<EditText>(R.id.editText)
                            .setText(lobAndPplData?.EVH_VEH_DETAILS?.get(0)?.registration_num)
                        requireView().findViewById<TextView>(R.id.chassisStatus).text =
                            lobAndPplData?.EV_EX_CHASSIS_STATUS_s
                        requireView().findViewById<TextView>(R.id.tvVehicleModel).text =
                            lobAndPplData?.EVH_VEH_DETAILS?.get(0)?.vehicle_make
                        requireView().findViewById<TextView>(R.id.tvVehicleType2).text =
                            lobAndPplData?.EVH_VEH_DETAILS?.get(0)?.vehicle_model
                        requireView().findViewById<View>(R.id.llVehicleSearch).visibility = View.GONE
                    } else {
                        requireView().findViewById<AppCompatButton>(R.id.btnPlusDetails).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvTemp).text = getString(R.string.search_by)
                        requireView().findViewById<ImageView>(R.id.ivSearch).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rvVehicleList).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.llVehicleListDetail).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvChassisNo).visibility = View.GONE
                        requireView().findViewById<EditText>(R.id.editText)
                            .setText(lobAndPplData?.EVH_VEH_DETAILS?.get(0)?.registration_num)
                    }
                }
            }
        }
    }

    /**
     * Loaded names are appended to competitionList, and the adapter wraps that same list. A saved
     * competition is restored, and picking one saves it and enables submit.
     */
    private fun setupCompetitions(competitionList: ArrayList<String>) {
        for (data in competitionList) {
            this.competitionList.add(data)
        }
        val spinnerAdapter: StyledSpinnerAdapter? = activity?.let {
            StyledSpinnerAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                this.competitionList
            )
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.tvselectAdditionalBrandCompetition).dropDownWidth =
            1000
        requireView().findViewById<AutoCompleteTextView>(R.id.tvselectAdditionalBrandCompetition)
            .setAdapter(spinnerAdapter)
        if (!lobAndPplData?.additional_brand_competition.isNullOrEmpty()) {
            requireView().findViewById<AutoCompleteTextView>(R.id.tvselectAdditionalBrandCompetition)
                .setText(lobAndPplData?.additional_brand_competition)
        }

        requireView().findViewById<AutoCompleteTextView>(R.id.tvselectAdditionalBrandCompetition)
            .setOnItemClickListener { parent, view, position, id ->
                val selectedValue = parent.getItemAtPosition(position)
                lobAndPplData?.additional_brand_competition = selectedValue.toString()
                requireView().findViewById<Button>(R.id.btnAddcustomer)
                    .isEnabled = true
            }
    }

    /**
     * Works the same way as setupCompetitions for the additional-brand field, with no placeholder
     * entry.
     */
    private fun setupAdditionalBrands(addtnlBrandList: ArrayList<String>) {
        for (data in addtnlBrandList) {
            additionalBrandList.add(data.toString())
        }
        val spinnerAdapter = activity?.let {
            StyledSpinnerAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                additionalBrandList
            )
        }
        requireView().findViewById<AutoCompleteTextView>(R.id.tvselectAdditionalBrandTml).dropDownWidth =
            1000
        requireView().findViewById<AutoCompleteTextView>(R.id.tvselectAdditionalBrandTml)
            .setAdapter(spinnerAdapter)
        if (!lobAndPplData?.additional_brand_tml.isNullOrEmpty()) {
            requireView().findViewById<AutoCompleteTextView>(R.id.tvselectAdditionalBrandTml)
                .setText(lobAndPplData?.additional_brand_tml)
        }

        requireView().findViewById<AutoCompleteTextView>(R.id.tvselectAdditionalBrandTml)
            .setOnItemClickListener { parent, view, position, id ->
                val selectedValue = parent.getItemAtPosition(position)
                lobAndPplData?.additional_brand_tml = selectedValue.toString()
                requireView().findViewById<Button>(R.id.btnAddcustomer)
                    .isEnabled = true
            }
    }

    /**
     * Clears the vehicle list and shows or hides the brand section. Submit keeps its state when
     * either saved brand is non-empty; otherwise it is disabled.
     */
    private fun setAdditionalBrandVisibility(visiblity: Int) {
        vehicleAdapter?.clearItems()
        requireView().findViewById<ConstraintLayout>(R.id.clCustomerBrandType).visibility =
            visiblity
        if (!lobAndPplData?.additional_brand_tml.isNullOrEmpty() || !lobAndPplData?.additional_brand_competition.isNullOrEmpty()) {
        } else {
            requireView().findViewById<Button>(R.id.btnAddcustomer)
                .isEnabled = false
        }

    }

    /**
     * Acts only when the search text becomes empty, including a setText("") from code. It reloads
     * the makes, unlocks the make and model fields and clears the current vehicle.
     */
    private fun addRegistrationSearchListener() {
        AppLogger.debug("Search Listener called")
        requireView().findViewById<EditText>(R.id.editText)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isEmpty()) {
                        requestMakes()
                        requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).isEnabled =
                            true

                        requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).isEnabled =
                            true

                        resetSearchFields()
                    }
                }

                override fun afterTextChanged(s: Editable) {

                }
            })
    }

    /**
     * Hides the keyboard when the model text is exactly two characters long; typing a third
     * character does not hide it again.
     */
    private fun addModelSearchListener() {
        AppLogger.debug("Search Listener on Model is called")
        requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    if (s.length == 2) {
                        AppUtils.instance.hideKeyboard(activity)
                    }
                }
            })
    }

    /**
     * Emptying a brand field clears both the saved lead value and the validated value, so
     * onQualifyClick sends "" for that brand.
     */
    private fun addAdditionalBrandListeners() {
        requireView().findViewById<AutoCompleteTextView>(R.id.tvselectAdditionalBrandCompetition)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isEmpty()) {
                        requireView().findViewById<AutoCompleteTextView>(R.id.tvselectAdditionalBrandCompetition).clearListSelection()
                        lobAndPplData?.additional_brand_competition = ""
                        additionalBrandCompetition = ""
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    if (s.length == 2) {
                        AppUtils.instance.hideKeyboard(activity)
                    }
                }
            })
        requireView().findViewById<AutoCompleteTextView>(R.id.tvselectAdditionalBrandTml)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isEmpty()) {
                        requireView().findViewById<AutoCompleteTextView>(R.id.tvselectAdditionalBrandTml).clearListSelection()
                        lobAndPplData?.additional_brand_tml = ""
                        additionalBrandTml = ""
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    if (s.length == 2) {
                        AppUtils.instance.hideKeyboard(activity)
                    }
                }
            })
    }

    /**
     * Shows the detail panel once at setup. Afterwards, an empty make hides the list and the
     * panel, clears the model and enables submit. Under "TPEM EV" with search text present, the
     * panel is shown; otherwise it is hidden.
     */
    private fun addMakeSearchListener() {
        AppLogger.debug("Search Listener on Make is called")
        requireView().findViewById<LinearLayout>(R.id.llVehicleListDetail).visibility = View.VISIBLE
        requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.length == 0){
                    requireView().findViewById<RecyclerView>(R.id.rvVehicleList).visibility = View.GONE
                    requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).clearListSelection()
                    requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).setText("")
                    requireView().findViewById<LinearLayout>(R.id.llVehicleListDetail).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.btnAddcustomer).isEnabled = true
                }
                else if(lobType.equals("TPEM EV") && requireView().findViewById<EditText>(R.id.editText).text.toString().isNotEmpty()){
                    requireView().findViewById<LinearLayout>(R.id.llVehicleListDetail).visibility = View.VISIBLE
                }
                else{
                    requireView().findViewById<LinearLayout>(R.id.llVehicleListDetail).visibility = View.GONE
                }
            }

            // Runs after onTextChanged. At exactly two characters the panel is shown even when
            // onTextChanged just hid it, whatever the category.
            override fun afterTextChanged(s: Editable) {
                if (s.length == 2) {
                    requireView().findViewById<LinearLayout>(R.id.llVehicleListDetail).visibility = View.VISIBLE
                    AppUtils.instance.hideKeyboard(activity)
                }
            }
        })
    }

    /**
     * Clears the vehicle selection and the saved make and model, then disables submit. Clearing
     * the make field afterwards runs the make watcher's empty branch, which sets submit enabled
     * again.
     */
    private fun resetSearchFields() {
        lobAndPplData?.isRegistrationBasedSearchDone = false
        requireView().findViewById<RecyclerView>(R.id.rvVehicleList).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvSelectVehicle).visibility = View.GONE
        vehicleAdapter?.clearItems()
        selectedVehicle = null
        lobAndPplData?.vehicle_model_pl = ""
        lobAndPplData?.vehicle_make_ppl = ""
        requireView().findViewById<Button>(R.id.btnAddcustomer).isEnabled = false
        requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).setText("")
        requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).setText("")
    }

    /**
     * The category list is cast to an ArrayList before it is handed to setupVehicleCategories.
     */
    override fun onCategoriesLoaded(response: VehicleCategoryResponse?) {
        val list: ArrayList<com.peldera.pvleadmanagement.data.api.category.Data> =
            response?.data as ArrayList<com.peldera.pvleadmanagement.data.api.category.Data>
        setupVehicleCategories(list)
    }

    /**
     * Starts with the placeholder and removes duplicate names while keeping the first-seen order,
     * because toSet keeps insertion order: A, B, A becomes placeholder, A, B.
     */
    private fun setupVehicleCategories(list: ArrayList<com.peldera.pvleadmanagement.data.api.category.Data>) {
        val vehicleCategories = ArrayList<String>()
        vehicleCategories.add("Select Vehicle Category")
        for (data in list) {
            data.VAL_s?.let { vehicleCategories.add(it) }
        }
        val categoryItems = vehicleCategories.toSet().toMutableList()
        val spinnerAdapter = activity?.let {
            StyledSpinnerAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                categoryItems
            )
        }
        requireView().findViewById<AppCompatSpinner>(R.id.spVehicletype).dropDownWidth = 1000
        requireView().findViewById<AppCompatSpinner>(R.id.spVehicletype).adapter =
            spinnerAdapter
        // The lead's saved exchange category is preselected when details exist. A "TPEM EV"
        // category switches the layout to the detail panel at once.
        if (lobAndPplData?.EVH_VEH_DETAILS.isNullOrEmpty()) {
            requireView().findViewById<AppCompatSpinner>(R.id.spVehicletype)
                .setSelection(0)
        } else {
            val detail = lobAndPplData?.EVH_VEH_DETAILS?.get(0)
            val spinnerPosition: Int =
                spinnerAdapter!!.getPosition(detail?.ex_veh_category)
            requireView().findViewById<AppCompatSpinner>(R.id.spVehicletype)
                .setSelection(spinnerPosition)
            if(detail?.ex_veh_category.equals("TPEM EV")){
                requireView().findViewById<TextView>(R.id.tvTemp).text = getString(R.string.validate_with)
                requireView().findViewById<AppCompatButton>(R.id.btnPlusDetails).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.ivSearch).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvVehicleList).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.llVehicleListDetail).visibility = View.VISIBLE

            }
            else{
                requireView().findViewById<RecyclerView>(R.id.rvVehicleList).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llVehicleListDetail).visibility = View.GONE
            }

        }

        // Every selection, including the first one the spinner reports after layout, clears the
        // make and model, stores the text in lobType, applies the layout filter and reloads the
        // makes. Picking the placeholder stores its text as lobType.
        requireView().findViewById<AppCompatSpinner>(R.id.spVehicletype)
            .onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).setText(
                    ""
                )
                requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).setText(
                    ""
                )
                parent?.getItemAtPosition(position)
                lobType = requireView().findViewById<AppCompatSpinner>(R.id.spVehicletype).selectedItem.toString()
                setLobTypeFilter(lobType!!)
                requestMakes()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

    }

    /**
     * If the lead's saved exchange category equals the chosen one, the saved make and model are
     * filled in and the search area is hidden; otherwise both fields are cleared. getOrNull keeps
     * an empty details list from throwing.
     */
    private fun setLobTypeFilter(selectedLobType: String) {
        AppLogger.info("bv lobAndPPLData?.EVH_VEH_DETAILS:" + lobAndPplData?.EVH_VEH_DETAILS)
        if (!lobAndPplData?.EVH_VEH_DETAILS?.getOrNull(0)?.ex_veh_category.isNullOrEmpty()) {
            if (lobAndPplData?.EVH_VEH_DETAILS?.get(0)?.ex_veh_category.equals(selectedLobType)) {
                requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).setText(
                    lobAndPplData?.EVH_VEH_DETAILS?.get(0)?.vehicle_make
                )
                requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).setText(
                    lobAndPplData?.EVH_VEH_DETAILS?.get(0)?.vehicle_model
                )
                requireView().findViewById<View>(R.id.llVehicleSearch).visibility = View.GONE
            } else {
                requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).setText("")
                requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).setText("")
            }
        } else {
            requireView().findViewById<AutoCompleteTextView>(R.id.tvVehicleModelType).setText("")
            requireView().findViewById<AutoCompleteTextView>(R.id.tvVehiclePplType).setText("")
        }
        // "TPEM EV" shows the detail panel with the lead's chassis status, make and model, and
        // hides the list and the search button. Other categories show the search icon and show the
        // list only when the saved category matches the chosen one.
        if (selectedLobType == "TPEM EV") {
            requireView().findViewById<AppCompatButton>(R.id.btnPlusDetails).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivSearch).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvTemp).text = getString(R.string.validate_with)
            requireView().findViewById<TextView>(R.id.chassisStatus)
                .setText(lobAndPplData?.EV_EX_CHASSIS_STATUS_s)
            requireView().findViewById<TextView>(R.id.tvVehicleModel).text =
                lobAndPplData?.EVH_VEH_DETAILS?.getOrNull(0)?.vehicle_make
            requireView().findViewById<TextView>(R.id.tvVehicleType2)
                .setText(lobAndPplData?.EVH_VEH_DETAILS?.getOrNull(0)?.vehicle_model)
            requireView().findViewById<RecyclerView>(R.id.rvVehicleList).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tvNoVehicleFound).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tvChassisNo).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tvVehicleType).visibility =
                View.VISIBLE
            requireView().findViewById<Button>(R.id.btnSearchVehicle).visibility =
                View.GONE
        }
        else {
            requireView().findViewById<AppCompatButton>(R.id.btnPlusDetails).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivSearch).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvTemp).text = getString(R.string.search_by)
            requireView().findViewById<TextView>(R.id.tvNoVehicleFound).visibility =
                View.GONE
            if (!lobAndPplData?.EVH_VEH_DETAILS?.getOrNull(0)?.ex_veh_category.equals(selectedLobType)) {
                requireView().findViewById<RecyclerView>(R.id.rvVehicleList).visibility =
                    View.GONE
            } else {
                requireView().findViewById<RecyclerView>(R.id.rvVehicleList).visibility =
                    View.VISIBLE
            }
            requireView().findViewById<LinearLayout>(R.id.llVehicleListDetail).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tvChassisNo).visibility =
                View.GONE
        }
    }

}
