/*
 * Runs the qualify step of an opportunity. The user picks customer category, application type,
 * customer type and finance details, and then either an exchange vehicle (for "Exchange") or
 * additional brands (for "Additional") before a QualifyRequest is sent. onCreate reads the
 * LOBAndPPLData arguments into opportunityData, and onViewCreated prefills fields from it, wires
 * the listeners and starts the lookups. LeadSearchPresenter answers through the LeadView
 * callbacks, while the new-vehicle dialog loads its LOB, PPL and PL lists with direct Retrofit
 * calls. selectedVehicle, vehicleCategory, searchBy and the paging fields loading and totalResults
 * are shared across these paths. A successful qualify runs onQualifyComplete five seconds later
 * through handler.
 */
package com.peldera.pvleadmanagement.ui.opportunity.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
import com.peldera.pvleadmanagement.data.api.financier.FinancierData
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
import com.peldera.pvleadmanagement.ui.opportunity.ManageOpportunityActivity
import com.peldera.restapicommunicator.models.ApiError
import kotlinx.android.synthetic.main.fragment_qualify.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiConfig
import unnamed.AppConfig
import unnamed.AnalyticsTracker
import unnamed.ApiService
import unnamed.AppLogger
import unnamed.AppUtils
import unnamed.ApplTypeAdapter
import unnamed.BaseFragment
import unnamed.CustCategoryAdapter
import unnamed.EndlessScrollListener
import unnamed.LeadDetailsBinding
import unnamed.LeadSearchPresenter
import unnamed.LeadView
import unnamed.NetworkUtils
import unnamed.RetrofitClient
import unnamed.SearchResultAdapter
import unnamed.AppDatabase
import unnamed.StyledSpinnerAdapter

/**
 * Implements LeadView so the presenter can deliver lookup, search, division-check and qualify
 * results straight back into this fragment's views and fields.
 */
class QualifyFragment : BaseFragment<LeadDetailsBinding, LeadSearchPresenter>(), LeadView {
    /**
     * lateinit presenter: createBindingData must assign it before onViewCreated attaches the view
     * and starts calls on it, or Kotlin throws on first access.
     */
    private lateinit var mQualifyFragmentModel: LeadSearchPresenter
    /**
     * Kept by onQualifySuccess together with qualifyRequest so the delayed onQualifyComplete can
     * report the id, message and request fields to analytics.
     */
    private var qualifyResponse: QualifyResponse? = null
    private var qualifyRequest: QualifyRequest? = null
    private var custCategory: String? = null
    private var applicationType: String? = null
    /**
     * contactId and optyId are copied from the arguments in onCreate; onQualifyClick refuses to
     * send anything while either is null.
     */
    var contactId: String? = null
    var optyId: String? = null
    var leadSource: String? = null
    private var financierName: String? = null
    var exchangeVehicle: String? = null
    /**
     * Mirrors cb_no_finance as the text "Yes" or "No": the prefill, the checkbox listener and
     * onQualifyClick each set it.
     */
    var financeRequired: String? = null
    var sourceType: String? = null
    var lobName: String? = null
    /**
     * Last request built by searchVehicle; loadMoreVehicles resends it with !!, so a search must
     * have run before any page load.
     */
    var searchRequest: SearchVehicleRequest? = null
    private var searchAdapter: SearchResultAdapter? = null
    /**
     * Returned to EndlessScrollListener as isLastPage.
     */
    private var isScrolledToEndFlag = false
    /**
     * True while a results page is in flight; the scroll listener checks it so a second page is
     * not requested before the first answers.
     */
    private var loading = false
    /**
     * Total hit count reported by the server, compared with the rows already in the adapter to
     * decide whether scrolling loads more.
     */
    private var totalResults = 0
    /**
     * Saved by createNtmlVehicle so onNtmlVehicleCreated can build the result row once the server
     * answers.
     */
    private var registrationNo: String = ""
    private var chassisNo: String = ""
    /**
     * Holds the text of the checked search-by radio button; searchVehicle and the create dialog
     * compare it, ignoring case, to "Registration no." to decide which field the query fills.
     */
    private var searchBy = "Registration no."
    /**
     * Set to the tml string on view creation, to a radio button's text, or to the tml/ntml string
     * before a search; it is passed as the code argument of searchVehicle, and showNoResult
     * compares it with "TMPVL".
     */
    private var vehicleType = ""
    /**
     * Text of the item chosen in spVehicleCategory, where "Select Vehicle Category" is the
     * placeholder; it drives TPEM EV versus search mode and goes into the search and qualify
     * requests.
     */
    private var vehicleCategory: String? = ""
    /**
     * Kept in a field so onCustomerTypesLoaded, onNtmlVehicleCreated and the cancel button can
     * dismiss it.
     */
    private var createVehicleDialog: Dialog? = null
    /**
     * LOB list from fetchLobs, with a "Select" row at index 0 when the server returned any LOBs;
     * stays null until that call succeeds.
     */
    private var lobResponse: LobResponse? = null
    /**
     * Vehicle to qualify against: when set, its registration, ROW_ID and PL_ID are copied into the
     * QualifyRequest; null means none is chosen.
     */
    private var selectedVehicle: SearchVehicleData? = null
    /**
     * The three dialog spinner choices; createNtmlVehicle and onNtmlVehicleCreated dereference
     * them with !!, so they must have been picked before submit.
     */
    private var selectedLob: LobData? = null
    private var selectedPpl: PplData? = null
    private var selectedPl: PlData? = null
    /**
     * Backing lists of the PPL and PL spinners in the dialog; the code that refills them puts a
     * "Select" row first.
     */
    private var pplList: ArrayList<PplData> = ArrayList()
    private var plList: ArrayList<PlData> = ArrayList()
    /**
     * Opportunity passed in the arguments; listeners also write the picked make, model, PL id and
     * brands back into it.
     */
    private var opportunityData: LOBAndPPLData? = null
    /**
     * Bound to the looper of the thread that creates the fragment; it carries the delayed qualify
     * completion and the scroll to the results, and onDestroyView clears both.
     */
    private var handler: Handler = Handler()
    /**
     * Taken from the selected vehicle with toString, so a missing value becomes the text "null";
     * they are sent in the request only when the category is TPEM EV.
     */
    var chassisStatus: String = ""
    var chassisNum: String = ""
    /**
     * Accepted TML brand names. setupTmlBrands appends to it, and onQualifyClick rejects typed
     * text that is not in it.
     */
    var tmlBrands: ArrayList<String> = ArrayList()
    private var pplAdapter: StyledSpinnerAdapter? = null
    private var plAdapter: StyledSpinnerAdapter? = null
    var competitionBrands: ArrayList<String> = ArrayList()
    /**
     * A single instance, posted on qualify success, that calls onQualifyComplete.
     */
    private val refreshRunnable = Runnable { onQualifyComplete() }
    /**
     * From the arguments: false makes onQualifyComplete finish the activity, true makes it
     * broadcast updates instead.
     */
    private var navigateToOpty: Boolean? = false
    /**
     * Brand picked for an "Additional" customer; it stays empty when the field is left blank and
     * is sent as is.
     */
    var additionalBrandTml: String = ""
    var additionalCompetition: String = ""
    /**
     * Financiers parsed from the local database JSON; it is empty when no data is stored, and then
     * no typed financier passes validation.
     */
    private var financiersList: ArrayList<FinancierData> = ArrayList()
    /**
     * ROW_ID of the financier picked from the dropdown or the prefilled financier_id; cleared to
     * "" when no finance is needed.
     */
    var financierId: String? = null
    /**
     * Null until models or makes load. While null, the "== false" checks in onQualifyClick see
     * null, so typed values are not checked.
     */
    private var plNames: ArrayList<String>? = null
    private var makeNames: ArrayList<String>? = null
    companion object {
        /**
         * Arguments go under "param1" and "param2", and onCreate reads the same keys; the data
         * object is stored with putSerializable.
         */
        fun newInstance(data: LOBAndPPLData, shouldNavigateToOpty: Boolean): QualifyFragment {
            val fragment = QualifyFragment()
            val args = Bundle()
            args.putSerializable("param1", data)
            args.putBoolean("param2", shouldNavigateToOpty)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Default object so opportunityData is not null without arguments; when the bundle lacks
        // "param1" the read below sets it back to null.
        opportunityData = LOBAndPPLData()

        // Safe way to get arguments
        arguments?.let { bundle ->
            opportunityData = bundle.getSerializable("param1") as LOBAndPPLData?
            navigateToOpty = bundle.getBoolean("param2")
        }

        // These copies feed the QualifyRequest; a missing id leaves its field null and blocks
        // qualifying.
        optyId = opportunityData?.optyID
        contactId = opportunityData?.contactId
        lobName = opportunityData?.lobName
    }

    override fun getBindingVariable(): Int {
        return 52
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_qualify
    }

    /**
     * The presenter takes the fragment's resources and is kept in mQualifyFragmentModel for all
     * later calls.
     */
    override fun createBindingData(): LeadSearchPresenter {
        mQualifyFragmentModel = LeadSearchPresenter(resources)
        return mQualifyFragmentModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vehicleType = getString(R.string.tml)
        // Must come before the loads below so presenter callbacks have a view to reach.
        mQualifyFragmentModel.attachView(this)

        // Only non-empty saved values are copied, so an unset application type stays null and
        // onQualifyClick asks for it.
        if (!opportunityData?.cust_cat.isNullOrEmpty()) {
            custCategory = opportunityData?.cust_cat
        }
        if (!opportunityData?.x_veh_app.isNullOrEmpty()) {
            applicationType = opportunityData?.x_veh_app
        }

        // getOrNull(0) lets an empty detail list skip the prefill; the get(0) calls inside run
        // only after this check has found a make.
        if (!opportunityData?.EVH_VEH_DETAILS?.getOrNull(0)?.vehicle_make.isNullOrEmpty()) {
            ac_vehicle_make.setText(
                opportunityData?.EVH_VEH_DETAILS?.get(
                    0
                )?.vehicle_make
            )

            // Locked when the exchange vehicle came from a sourcing opportunity
            val isTextEnabled = opportunityData?.EVH_VEH_DETAILS?.get(0)?.sourcing_opty_id.isNullOrEmpty()

            // Make and model are editable only when the saved exchange vehicle has no
            // sourcing_opty_id.
            ac_vehicle_make.isEnabled = isTextEnabled
        }
        if (!opportunityData?.EVH_VEH_DETAILS?.getOrNull(0)?.vehicle_model.isNullOrEmpty()) {
            ac_vehicle_model.setText(
                opportunityData?.EVH_VEH_DETAILS?.get(
                    0
                )?.vehicle_model
            )

            val isTextEnabled = opportunityData?.EVH_VEH_DETAILS?.get(0)?.sourcing_opty_id.isNullOrEmpty()

            ac_vehicle_model.isEnabled = isTextEnabled
        }

        // Choosing a make stores it as vehicle_make_ppl and requests its models, which come back
        // through onPlModelsLoaded into setupModels.
        ac_vehicle_make.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position)
            opportunityData?.vehicle_make_ppl = selectedItem.toString()

            fetchPlModels(selectedItem.toString())
        }

        // The TypeToken keeps the generic list type for Gson. This parse must come before
        // setupFinanciers, which builds its adapter from financiersList.
        val jsonData = AppDatabase.getInstance().getFinancier()
        if (jsonData.isNullOrBlank()) {
            Log.e("DataError", "JSON data is null or blank")
        } else {
            val gson = Gson()
            val financierType = object : TypeToken<ArrayList<FinancierData>>() {}.type
            financiersList = gson.fromJson(jsonData, financierType)
        }

        // Local setup runs first; the fetch calls return through presenter or Retrofit callbacks
        // later, in no fixed order.
        setupCustomerCategories()
        setupApplicationTypes()
        fetchCustomerTypes()
        fetchCategoriesIfNetwork()
        setupFinanciers()
        fetchLobs()
        fetchTmlBrandsIfNetwork()
        fetchCompetitionBrands()
        setupRegistrationListener()
        setupMakeListener()
        setupModelListener()
        setupSearchTextListeners()
        // The !! cannot meet null because the first test already ruled out null or empty. Finance
        // counts as required only when financier_req equals the yes string.
        if (!opportunityData?.financier_req.isNullOrEmpty() && opportunityData?.financier_req?.equals(
                resources.getString(R.string.yes)
            )!!
        ) {
            // This runs before the checkbox listener is attached below, so setting isChecked here
            // does not trigger that listener.
            cb_no_finance?.isChecked = false
            financeRequired = "Yes"

            // Ensure required views are not null before changing their visibility
            tv_financier_title?.visibility = View.VISIBLE
            tv_financier_note?.visibility = View.VISIBLE
            ac_financier?.visibility = View.VISIBLE

        } else {
            cb_no_finance?.isChecked = true
            financeRequired = "No"

            // Ensure that views are not null before changing their visibility
            tv_financier_title?.visibility = View.GONE
            tv_financier_note?.visibility = View.GONE
            ac_financier?.visibility = View.GONE

        }

        // Keeps financeRequired and the financier views in step with the checkbox; checked means
        // no finance.
        cb_no_finance.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                financeRequired = "No"
                tv_financier_title?.visibility = View.GONE
                ac_financier?.visibility = View.GONE
            } else {
                financeRequired = "Yes"
                tv_financier_title?.visibility = View.VISIBLE
                ac_financier?.visibility = View.VISIBLE
            }
        }

        // Switching the radio takes vehicleType from the button text and clears the query so old
        // input is not searched under the new type.
        radioCustomerCategory.setOnCheckedChangeListener { group, checkedId ->
            vehicleType =
                (group.findViewById<View>(checkedId) as RadioButton).text.toString()
            ed_tml.setText("")

        }
        // Changes the hint between registration and chassis, clears the query and records the
        // chosen mode in searchBy for searchVehicle.
        rg_search_by.setOnCheckedChangeListener { group, checkedId ->
            search_by_reg_no.setText(
                if (checkedId == R.id.radioBtnRegNo) getString(R.string.search_by_registeration_no_mandatory) else getString(
                    R.string.search_by_chessis_no_no_mandatory
                )
            )
            ed_tml.setText("")

            searchBy = (group.findViewById<View>(checkedId) as RadioButton).text.toString()

        }
        btnQualify.setOnClickListener { onQualifyClick() }
        // The dialog is prefilled from the current query text, into the registration or chassis
        // field depending on searchBy.
        btnCreateNewVehicle.setOnClickListener {
            showCreateVehicleDialog(
                lobResponse,
                ed_tml.text.toString()
            )
        }

        // Rejects the category placeholder. It clears old rows so the reply is treated as a first
        // page, disables qualify until a vehicle is chosen, and searches with the ntml string for
        // "NTML" and the tml string otherwise.
        ivSearch.setOnClickListener {
            if (vehicleCategory.equals("Select Vehicle Category")) {
                AppUtils.instance.showToast(context, "Please Select Vehicle Category")
            } else {
                searchAdapter?.clearItems()
                if (mQualifyFragmentModel.validateSearchInput(
                        searchBy,
                        ed_tml.text.toString()
                    )
                ) {
                    selectedVehicle = null
                    btnQualify.isEnabled = false
                    vehicleType = if (vehicleCategory.equals("NTML")) {
                        getString(R.string.ntml)
                    } else {
                        getString(R.string.tml)
                    }
                    searchVehicle(
                        vehicleType,
                        ed_tml.text.toString()
                    )
                }
            }
        }
        // Same flow as the search icon; this button is the one shown in TPEM EV mode.
        btn_validate.setOnClickListener {
            if (vehicleCategory.equals("Select Vehicle Category")) {
                AppUtils.instance.showToast(context, "Please Select Vehicle Category")

            } else {
                searchAdapter?.clearItems()
                if (mQualifyFragmentModel.validateSearchInput(
                        searchBy,
                        ed_tml.text.toString()
                    )
                ) {
                    selectedVehicle = null
                    btnQualify.isEnabled = false
                    vehicleType = if (vehicleCategory.equals("NTML")) {
                        getString(R.string.ntml)
                    } else {
                        getString(R.string.tml)
                    }
                    searchVehicle(
                        vehicleType,
                        ed_tml.text.toString()
                    )
                }
            }
        }

        // Creates searchAdapter; until it runs, the searchAdapter?. calls do nothing.
        setupResultsList()
    }

    /**
     * Controls the validated make/model panel as the make text changes. onTextChanged hides the
     * panel for non-empty text unless the category is TPEM EV and a query is present, and
     * afterTextChanged shows it at exactly two characters. Example: typing two letters shows the
     * panel; a third letter hides it again. Clearing the make also clears the model and enables
     * qualify.
     */
    private fun setupMakeListener() {
        AppLogger.info("Search Listener on Make is called")
        rl_validated_make_model.setVisibility(View.VISIBLE)

        ac_vehicle_make.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    // Hide the results and clear the model when the make is cleared
                    rv_results.setVisibility(View.GONE)
                    ac_vehicle_model.clearListSelection()
                    ac_vehicle_model.setText("")
                    rl_validated_make_model.setVisibility(View.GONE)
                    btnQualify.isEnabled = true
                } else {
                    if (vehicleCategory.equals("TPEM EV")) {
                        if (ed_tml.text.toString().isNotEmpty()) {
                            rl_validated_make_model.setVisibility(View.VISIBLE)
                            return
                        }
                    }
                    rl_validated_make_model.setVisibility(View.GONE)
                }
            }

            override fun afterTextChanged(s: Editable) {
                if (s.length == 2) {
                    rl_validated_make_model.setVisibility(View.VISIBLE)
                    AppUtils.instance.hideKeyboard(activity)
                }
            }
        })
    }

    /**
     * Clearing either brand field disables qualify; picking an item from its list enables it again
     * through the item listeners in the setup methods. Reaching two characters hides the keyboard.
     */
    private fun setupSearchTextListeners() {
        ac_brand_competition.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    ac_brand_competition.clearListSelection()

                    if (ac_brand_competition.text.isNullOrEmpty()) {
                        btnQualify.isEnabled = false
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                if (s.length == 2) {
                    AppUtils.instance.hideKeyboard(activity)
                }
            }
        })

        ac_brand_tml.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    ac_brand_tml.clearListSelection()

                    if (ac_brand_tml.text.isNullOrEmpty()) {
                        btnQualify.isEnabled = false
                    }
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
     * Only hides the keyboard once the model text reaches two characters.
     */
    private fun setupModelListener() {
        AppLogger.info("Search Listener on Model is called")
        ac_vehicle_model.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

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
     * Clearing the query while the registration/chassis panel is shown unlocks make and model,
     * which a sourcing opportunity or updateSelectionViews may have locked.
     */
    private fun setupRegistrationListener() {
        AppLogger.info("Search Listener called")
        ed_tml.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty() && cl_reg_chasses_no.getVisibility() == View.VISIBLE) {
                    ac_vehicle_model.isEnabled = true
                    ac_vehicle_make.isEnabled = true

                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })


    }

    /**
     * Clearing the queue also drops a pending onQualifyComplete, so leaving within five seconds of
     * success skips its toast and navigation.
     */
    override fun onDestroyView() {
        // Pending tasks are removed so they cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Resends the stored searchRequest. Offline it clears loading, so a later scroll can try
     * again.
     */
    fun loadMoreVehicles() {
        val activity = activity ?: return
        if (NetworkUtils.isNetworkAvailable(activity)) {
            qualifyProgress.setVisibility(View.VISIBLE)
            mQualifyFragmentModel.searchVehicle(searchRequest!!)
        } else {
            qualifyProgress.setVisibility(View.GONE)
            loading = false
            AppUtils.instance.showToast(activity, getString(R.string.action_check_network))
        }
    }

    /**
     * Offers five fixed categories and preselects the one whose title equals the saved cust_cat
     * exactly, for example "Taxi" gives position 1; with no match the adapter gets -1. A tap
     * stores that title in custCategory.
     */
    private fun setupCustomerCategories() {
        val customerCategoryList: ArrayList<CustCatData> = ArrayList()

        val data = CustCatData().apply {
            title = "Individual"
            img = R.drawable.ic_individual_default
        }
        customerCategoryList.add(data)

        val data2 = CustCatData().apply {
            title = "Taxi"
            img = R.drawable.ic_taxi_default
        }
        customerCategoryList.add(data2)

        val data3 = CustCatData().apply {
            title = "Corporate"
            img = R.drawable.ic_corporation_default
        }
        customerCategoryList.add(data3)

        val data4 = CustCatData().apply {
            title = "Govt."
            img = R.drawable.ic_govt_default
        }
        customerCategoryList.add(data4)

        val data5 = CustCatData().apply {
            title = "Focus Group"
            img = R.drawable.ic_focus_group_default
        }
        customerCategoryList.add(data5)

        // With no activity the layout manager stays null and the list gets none.
        val linearLayoutManager = activity?.let { LinearLayoutManager(it) }
        linearLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL

        custCategoryRV.layoutManager = linearLayoutManager

        AppLogger.debug("Qualify Customer cat: ${opportunityData?.cust_cat}")
        AppLogger.debug("Qualify Customer App: ${opportunityData?.x_veh_app}")

        // Position of the saved customer category, -1 when none matches
        var selectedPosition = -1
        for (i in customerCategoryList.indices) {
            if (customerCategoryList[i].title == opportunityData?.cust_cat) {
                selectedPosition = i
                AppLogger.debug("title: ${customerCategoryList[i].title} == cust_cat: ${opportunityData?.cust_cat}")
                break
            }
        }

        val custCategoryAdapter = activity?.let {
            CustCategoryAdapter(
                it, customerCategoryList, selectedPosition,
                object : CustCategoryAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        setCustCategory(customerCategoryList[position].title)
                    }
                }
            )
        }
        custCategoryRV.adapter = custCategoryAdapter
    }

    /**
     * Called by the category adapter's click callback; onQualifyClick sends the value as the
     * customer category.
     */
    fun setCustCategory(custCategory: String?) {
        this.custCategory = custCategory
    }

    /**
     * Offers two application types. Commercial is flagged isSelected when x_veh_app contains its
     * title, while selectedPosition needs an exact match: for x_veh_app "Commercial Use" the flag
     * is set but the position stays -1. A tap stores the title in applicationType.
     */
    private fun setupApplicationTypes() {

        val applicationTypeList = ArrayList<ApplTypeData>()

        val jj = ApplTypeData()

        jj.title = "Personal"
        jj.img = R.drawable.ic_personal_default

        applicationTypeList.add(jj)

        val jj1 = ApplTypeData()

        jj1.title = "Commercial"
        jj1.img = R.drawable.ic_car

        if (opportunityData?.x_veh_app != null) {
            if (opportunityData?.x_veh_app!!.contains(jj1.title)) {
                jj1.isSelected = true
            }
        }
        applicationTypeList.add(jj1)

        val linearLayoutManager = activity?.let { LinearLayoutManager(it) }
        linearLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        applicationTypeRV?.layoutManager = linearLayoutManager

        var selectedPosition = -1
        for (i in applicationTypeList.indices) {
            if (opportunityData?.x_veh_app != null) {
                if (applicationTypeList[i].title == opportunityData?.x_veh_app) {
                    selectedPosition = i
                    break
                }
            }
        }

        val applicationTypeAdapter = activity?.let {
            ApplTypeAdapter(it, applicationTypeList, selectedPosition, object : ApplTypeAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    setApplicationType(applicationTypeList[position].title)
                }
            })
        }

        applicationTypeRV.adapter = applicationTypeAdapter
    }

    fun setApplicationType(applicationType: String?) {
        this.applicationType = applicationType
    }

    /**
     * Fills the customer type spinner with a placeholder followed by the loaded titles, and
     * preselects the saved cust_type through the adapter's getPosition.
     */
    private fun setupCustomerTypes(data: ArrayList<LeadClassificationData>) {

        val typesList = ArrayList<String>()

        typesList.add(getString(R.string.select_cust_type))

        for (item in data) {
            typesList.add(item.title)
        }

        val adapter = StyledSpinnerAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            typesList.toMutableList()
        )

        sp_customer_type.setAdapter(adapter)

        if (opportunityData?.cust_type.isNullOrEmpty()) {
            sp_customer_type.setSelection(0)
        } else {
            // Preselect the saved customer type
            val position = adapter.getPosition(opportunityData?.cust_type)
            sp_customer_type.setSelection(position)
        }

        // The listener is attached after the preselection. A spinner normally still reports its
        // initial selection after layout, so a saved "Exchange" can start a division check at
        // load.
        sp_customer_type.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?,
                                        position: Int, id: Long) {
                // Built on every selection, even the placeholder; the !! requires stored employee
                // data with a dealer_code.
                val resuestDevisionCheck = DivisionCheckRequest("com.peldera.pvleadmanagement", AppDatabase.getInstance().getEmployeeData()?.dealer_code!!)

                // "Exchange" waits for onDivisionChecked before showing search controls;
                // "Additional" resets and shows the brand fields; any other value, the placeholder
                // included, just resets.
                if (sp_customer_type.selectedItem.toString().trim() == "Exchange") {
                    mQualifyFragmentModel.checkDivision(resuestDevisionCheck)
                }

                else if (sp_customer_type.selectedItem.toString().trim() == "Additional")
                {
                    resetSearch()
                    setSearchControlsVisibility(View.VISIBLE)

                }
                else
                {
                    resetSearch()
                }

            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        })

    }


    /**
     * Checks run in order and each failure shows a toast and returns, so only the first problem is
     * reported. The placeholder test compares with the literal "Select Customer Type", which must
     * match the select_cust_type string.
     */
    override fun onQualifyClick() {
        if (sp_customer_type.selectedItem.toString() == "Select Customer Type")
        {
            AppUtils.instance.showToast(context, "Select Customer Type")
            return
        }


        if (sp_customer_type.selectedItem.toString() == "Exchange")
        {
            // For Exchange, only a null or empty category is rejected here.
            if (vehicleCategory.isNullOrEmpty()) {
                AppUtils.instance.showToast(context, "Select Vehicle Category")
                return
            }
        }

        if (applicationType.isNullOrEmpty()) {
            AppUtils.instance.showToast(context, "Select Application Type")
            return
        }
        // The typed financier must equal a NAME_s exactly: "ABC Fin" is rejected when the list
        // holds only "ABC Finance".
        if (!cb_no_finance.isChecked) {
            if (ac_financier?.text.isNullOrBlank()) {
                AppUtils.instance.showToast(context, resources.getString(R.string.financier_selection))
                return
            }
            val validSelection = financiersList.any { it.NAME_s == ac_financier.text.toString() }

            if (!validSelection) {
                AppUtils.instance.showToast(context, resources.getString(R.string.financier_selection))
                return
            }

        }

        // With no finance, the id is blanked so a prefilled financier is not sent.
        if (cb_no_finance.isChecked) {
            financierId = ""
        }
        AppLogger.debug("finance requires ${cb_no_finance?.isChecked}")

        if (cb_no_finance.isChecked) {
            financeRequired = "No"
            financierName = ""
        } else {
            financeRequired = "Yes"
            financierName = ac_financier?.text?.toString()
        }

        // Blank brand fields are allowed; filled ones must be in the loaded lists, and the
        // accepted text is stored for the request.
        if (sp_customer_type.selectedItem.toString() == "Additional") {
            if (!ac_brand_tml.getText().isNullOrEmpty()) {
                if (!tmlBrands.contains(
                        ac_brand_tml.getText()
                            .toString()
                    )
                ) {
                    AppUtils.instance.showToast(context, resources.getString(R.string.validation_brand_tml))
                    return
                } else {
                    additionalBrandTml =
                        ac_brand_tml.getText()
                            .toString()
                }
            }

            if (!ac_brand_competition.getText().isNullOrEmpty()) {
                if (!competitionBrands.contains(
                        ac_brand_competition.getText()
                            .toString()
                    )
                ) {
                    AppUtils.instance.showToast(context, resources.getString(R.string.validation_additinl_competition))
                    return
                } else {
                    additionalCompetition =
                        ac_brand_competition.getText()
                            .toString()
                }
            }
        } else if (sp_customer_type.selectedItem.toString() == "Exchange" && selectedVehicle == null) {
            if (!ac_vehicle_make.text.isNullOrEmpty()) {
                if (makeNames?.contains(
                        ac_vehicle_make.getText()
                            .toString()
                    ) == false
                ) {
                    AppUtils.instance.showToast(context, resources.getString(R.string.validation_make))
                    return
                }
            }
            if (!ac_vehicle_model.text.isNullOrEmpty()) {
                if (plNames?.contains(
                        ac_vehicle_model.getText()
                            .toString()
                    ) == false
                ) {
                    AppUtils.instance.showToast(context, resources.getString(R.string.validation_model))
                    return
                }
            }
        }

        // Both ids come from the arguments; without them the request is not built.
        if (optyId != null && contactId != null) {
            try {
                val activity = activity ?: return
                AppUtils.instance.hideKeyboard(activity)
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    // Arguments are positional, so their order must follow the QualifyRequest
                    // constructor. Chassis number and status go in only for TPEM EV, and the other
                    // categories send empty strings.
                    val request = QualifyRequest(
                        applicationType,
                        contactId,
                        custCategory,
                        sp_customer_type.selectedItem.toString(),
                        exchangeVehicle,
                        financeRequired,
                        financierId,
                        financierName,
                        "",
                        "",
                        optyId,
                        sourceType,
                        leadSource,
                        "",
                        additionalBrandTml,
                        additionalCompetition,
                        "gf",
                        "",
                        vehicleCategory,
                        ac_vehicle_make.text.toString(),
                        ac_vehicle_model.text.toString(),
                        if (vehicleCategory.equals("TPEM EV")) chassisNum else "",
                        if (vehicleCategory.equals("TPEM EV")) chassisStatus else "",
                        "2131821369",
                        "1.1.0"
                    )
                    // A selected vehicle adds its registration, asset row id and PL id.
                    selectedVehicle?.let { vehicle ->
                        request.tmpc_reg_no = vehicle.REGISTRATION_NUM_s
                        request.asset_id = vehicle.ROW_ID
                        request.pl_id = vehicle.PL_ID_s
                    }
                    // The progress indicator is hidden on the error paths and is left up after
                    // success until the activity finishes or navigates.
                    AppUtils.instance.animateVisibility(activity, qualifyProgress, true)
                    AppLogger.debug("request ${Gson().toJson(request)}")
                    val userLogin = AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString()
                    // The click is tracked before the request, whatever the outcome.
                    AnalyticsTracker.trackQualifyButtonClick(activity, userLogin, true, optyId)

                    mQualifyFragmentModel.qualify(request)
                } else {
                    AppUtils.instance.showToast(
                        activity,
                        getString(R.string.action_check_network)
                    )
                }
            } catch (e: Exception) {
            }
        } else {
            AppUtils.instance.showToast(activity, getString(R.string.qualify_optycontact_error))
        }

    }

    /**
     * Offline it shows a toast; online the result arrives in onCategoriesLoaded.
     */
    fun fetchCategoriesIfNetwork() {
        // Check if the activity is not null using smart cast
        activity?.let { activity ->
            if (NetworkUtils.isNetworkAvailable(activity)) {
                val categoryRequest = CategoryRequest("com.peldera.pvleadmanagement")
                mQualifyFragmentModel.fetchCategories(categoryRequest)
            } else {
                AppUtils.instance.showToast(activity, getString(R.string.action_check_network))
            }
        }
    }

    /**
     * The response data is cast to an ArrayList and handed to setupVehicleCategories.
     */
    override fun onCategoriesLoaded(response: VehicleCategoryResponse?) {
        setupVehicleCategories(response?.data as ArrayList<com.peldera.pvleadmanagement.data.api.category.Data>)
    }

    /**
     * Builds the category spinner as a placeholder plus each non-null VAL_s, with duplicates
     * removed and first order kept: ["NTML","TML","NTML"] becomes [placeholder, NTML, TML]. The
     * saved exchange category is preselected, and TPEM EV switches the screen to validate mode.
     */
    fun setupVehicleCategories(data: ArrayList<com.peldera.pvleadmanagement.data.api.category.Data>) {

        val vehicleTypes = ArrayList<String>()

        vehicleTypes.add("Select Vehicle Category")
        data.forEach { string ->
            string.VAL_s?.let { vehicleTypes.add(it) }
        }

        val vehicleTypeList = vehicleTypes.distinct()

        val vehicleCategoryAdapter = activity?.let { StyledSpinnerAdapter(it, android.R.layout.simple_spinner_dropdown_item, vehicleTypeList) }
        // setDropDownWidth takes pixels.
        spVehicleCategory.setDropDownWidth(1000)
        spVehicleCategory.setAdapter(vehicleCategoryAdapter)

        if (!opportunityData?.EVH_VEH_DETAILS.isNullOrEmpty()) {
            val detail = opportunityData?.EVH_VEH_DETAILS?.get(0)
            // The !! requires the adapter, which exists only when an activity was present.
            val position = vehicleCategoryAdapter!!.getPosition(detail?.ex_veh_category)
            spVehicleCategory.setSelection(position)

            if (detail?.ex_veh_category.equals("TPEM EV")) {
                tv_search_by.setText(getString(R.string.validate_with))
                btn_validate.setVisibility(View.VISIBLE)
                ivSearch.setVisibility(View.GONE)
                rv_results.setVisibility(View.GONE)
                rl_validated_make_model.setVisibility(View.VISIBLE)
            } else {
                rv_results.setVisibility(View.VISIBLE)
                rl_validated_make_model.setVisibility(View.GONE)
            }
        } else {
            spVehicleCategory.setSelection(0)

        }
        // Attached after the preselection, so every later choice (and the spinner's first report)
        // clears make and model, reconfigures the fields and loads makes for the new category.
        spVehicleCategory.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Cleared first; updateExchangeFields puts the saved values back when the new
                // category matches the saved one.
                ac_vehicle_model.setText("")
                ac_vehicle_make.setText("")

                adapterView?.getItemAtPosition(position)
                // Read from the spinner itself rather than from getItemAtPosition.
                vehicleCategory = spVehicleCategory.getSelectedItem().toString()
                Log.d("working_this", "else 1111-")

                updateExchangeFields(vehicleCategory!!)

                fetchMakes()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        })
    }

    /**
     * Refills the saved make and model only when the saved exchange category equals the chosen
     * one, and clears them otherwise. TPEM EV then shows the validate button and the validated
     * panel from the saved status, make and model; other categories show the search icon, with the
     * create button only for NTML.
     */
    private fun updateExchangeFields(vehicleCategory: String) {

        AppLogger.debug("bv lobAndPPLData?.EVH_VEH_DETAILS:${opportunityData?.EVH_VEH_DETAILS}")

        if (!opportunityData?.EVH_VEH_DETAILS?.getOrNull(0)?.ex_veh_category.isNullOrEmpty()) {
            if (opportunityData?.EVH_VEH_DETAILS?.get(0)?.ex_veh_category.equals(vehicleCategory)) {
                ac_vehicle_make.setText(
                    opportunityData?.EVH_VEH_DETAILS?.get(
                        0
                    )?.vehicle_make
                )

                ac_vehicle_model.setText(
                    opportunityData?.EVH_VEH_DETAILS?.get(
                        0
                    )?.vehicle_model
                )

                cl_no_result.setVisibility(View.GONE)
            } else {
                ac_vehicle_model.setText("")
                ac_vehicle_make.setText("")
            }
        } else {
            ac_vehicle_model.setText("")
            ac_vehicle_make.setText("")
        }

        if (vehicleCategory.equals("TPEM EV")) {
            btn_validate.setVisibility(View.VISIBLE)
            ivSearch.setVisibility(View.GONE)
            tv_search_by.setText(getString(R.string.validate_with))
            tv_search_status.setText(opportunityData?.eV_EX_CHASSIS_STATUS_s)
            tv_search_vehicle_make.setText(opportunityData?.EVH_VEH_DETAILS?.getOrNull(0)?.vehicle_make)
            tv_search_vehicle_model.setText(opportunityData?.EVH_VEH_DETAILS?.getOrNull(0)?.vehicle_model)
            rv_results.setVisibility(View.GONE)
            tv_empty_message.setVisibility(View.GONE)
            tv_enter_manual_details.setVisibility(View.GONE)
            tv_validated_details.setVisibility(View.VISIBLE)

            btnCreateNewVehicle.setVisibility(View.GONE)

        } else {
            if (vehicleCategory.equals("NTML")) {
                btnCreateNewVehicle.setVisibility(View.VISIBLE)
            } else {
                btnCreateNewVehicle.setVisibility(View.GONE)

            }
            btn_validate.setVisibility(View.GONE)
            ivSearch.setVisibility(View.VISIBLE)
            tv_search_by.setText(getString(R.string.search_by))
            tv_empty_message.setVisibility(View.GONE)

            // In search mode the results list stays visible only when the chosen category matches
            // the saved one.
            if (!opportunityData?.EVH_VEH_DETAILS?.getOrNull(0)?.ex_veh_category.equals(
                    vehicleCategory
                )
            ) {
                rv_results.setVisibility(View.GONE)
            } else {
                rv_results.setVisibility(View.VISIBLE)
            }

            rl_validated_make_model.setVisibility(View.GONE)
            tv_enter_manual_details.setVisibility(View.GONE)

        }
    }

    /**
     * Requests makes for the current category; they come back through onMakeModelsLoaded. A null
     * category is sent as the text "null".
     */
    private fun fetchMakes() {
        val activity = activity ?: return

        if (NetworkUtils.isNetworkAvailable(activity)) {
            val vehicleMake = MakeRequest(vehicleCategory.toString())
            mQualifyFragmentModel.fetchVehicleModels(vehicleMake)
        } else {
            AppUtils.instance.showToast(
                activity,
                getString(R.string.action_check_network)
            )
        }
    }

    /**
     * Models (PL) feed setupModels; makes (PPL) feed setupMakes.
     */
    override fun onPlModelsLoaded(responseData: VehicleModelResponse) {
        setupModels(responseData.docs)
    }

    override fun onMakeModelsLoaded(responseData: VehicleModelResponse) {
        setupMakes(responseData.docs)
    }

    /**
     * Rebuilds makeNames from every non-null PPL. onQualifyClick validates typed makes against
     * this list, and updateSelectionViews clears it when a vehicle supplies its make.
     */
    fun setupMakes(docs: List<Doc>) {
        makeNames = ArrayList()

        for (i in docs.indices) {
            docs[i].PPL?.let { makeNames?.add(it) }
        }

        pplAdapter = activity?.let {
            StyledSpinnerAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                makeNames
            )
        }

        // Set the dropdown width
        ac_vehicle_make.setDropDownWidth(1000)

        // Set the adapter
        ac_vehicle_make.setAdapter(pplAdapter)

    }

    /**
     * Offline this does nothing and shows no message.
     */
    fun fetchPlModels(selectedMake: String) {
        val activity = activity ?: return
        AppUtils.instance.hideKeyboard(activity)
        if (NetworkUtils.isNetworkAvailable(activity)) {
            val ppljjjModel = PLRequest(selectedMake)
            this.activity?.let { mQualifyFragmentModel.fetchPlModels(it, ppljjjModel) }
        }
    }

    /**
     * Rebuilds plNames from every non-null PL. Picking a model stores its name and looks up its
     * PL_ID_s; when several docs share the name, the last one found is kept.
     */
    fun setupModels(modelList: List<Doc>) {
        plNames = ArrayList()

        for (i in modelList.indices) {
            modelList[i].PL?.let { plNames?.add(it) }
        }

        plAdapter = activity?.let {
            StyledSpinnerAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                plNames
            )
        }

        // Set the dropdown width
        ac_vehicle_model.setDropDownWidth(1000)

        // Set the adapter
        ac_vehicle_model.setAdapter(plAdapter)
        ac_vehicle_model.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position)
            opportunityData?.vehicle_model_pl = selectedItem.toString()
            for (doc in modelList) {
                if (doc.PL == selectedItem.toString())
                {
                    opportunityData?.tm_ref_pl_id = doc.PL_ID_s
                }
            }
        }
    }

    /**
     * Stores the result and runs onQualifyComplete after 5000 ms instead of at once.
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
     * Tracks the failure with the request fields and hides the progress. Error codes 321, 322 and
     * 323 show apiError.msg in a dialog; every other failure shows msg as a toast.
     */
    override fun onQualifyError(msg: String, mQualifyRequest: QualifyRequest, apiError: ApiError) {
        try {
            activity?.let {
                val userLogin = AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString()
                AnalyticsTracker.trackQualifyFailure(it, userLogin, msg, mQualifyRequest.customer_type, mQualifyRequest.customer_category, mQualifyRequest.application, mQualifyRequest.finance_required, mQualifyRequest.financier_id, mQualifyRequest.financier_name, mQualifyRequest.exchange_vehicle, mQualifyRequest.mileage, mQualifyRequest.model_year, mQualifyRequest.pl_for_exchange, mQualifyRequest.ppl_for_exchange)
            }

            if (qualifyProgress != null) {
                context?.let { AppUtils.instance.animateVisibility(it, qualifyProgress, false) }
            }

            if (apiError.error_code == 321 || apiError.error_code == 322 || apiError.error_code == 323) {
                showMessageDialog(apiError.msg.toString())
            } else {
                AppUtils.instance.showToast(context, msg)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The query fills exactly one field: with searchBy "Chassis no." and query "X123" the chassis
     * is "X123" and the registration "". The code argument is sent in the request as is, with
     * vehicleCategory.
     */
    fun searchVehicle(contryCode: String, regNo: String) {
        val chassisValue: String
        val registrationNum: String

        if (searchBy.equals("Registration no.", ignoreCase = true)) {
            registrationNum = regNo
            chassisValue = ""
        } else {
            chassisValue = regNo
            registrationNum = ""
        }
        val activity = activity ?: return
        AppUtils.instance.hideKeyboard(activity)
        if (NetworkUtils.isNetworkAvailable(activity)) {
            searchRequest = SearchVehicleRequest(
                "com.peldera.pvleadmanagement",
                chassisValue,
                registrationNum,
                contryCode,
                vehicleCategory
            )
            AppUtils.instance.animateVisibility(activity, qualifyProgress, true)
            AppLogger.debug("request ${Gson().toJson(searchRequest)}")

            mQualifyFragmentModel.searchVehicle(searchRequest!!)
        } else {
            AppUtils.instance.showToast(activity, getString(R.string.action_check_network))
        }


    }

    /**
     * A reply ends the in-flight page. On the first page (empty adapter) the first row is
     * auto-selected: TPEM EV fills the validated panel, other categories show the list and copy
     * the registration into the query. Every page updates the total and appends its rows. An empty
     * reply offers manual entry for TPEM EV and the no-result card otherwise. Last, the view
     * scrolls to 70 px below the list top after 500 ms.
     */
    override fun onSearchVehicleResult(data: SearchVehicleResponse?) {
        activity?.let {
            AppUtils.instance.animateVisibility(it, qualifyProgress, false)
        }
        // Any answer ends the request, so clearing loading lets the scroll listener ask for the
        // next page.
        loading = false
        if (data != null) {
            if (!data.response.isNullOrEmpty()) {
                // totalResults is the server's total, not the page size.
                totalResults = data.total

                if (data.response.size > 0) {
                    if (searchAdapter?.getItems().isNullOrEmpty()) {
                        data.response[0].isChecked = true
                        selectedVehicle = data.response[0]

                        if (!opportunityData?.EVH_VEH_DETAILS?.getOrNull(0)?.ex_veh_category.isNullOrEmpty()) {
                            if (opportunityData?.EVH_VEH_DETAILS?.get(0)?.ex_veh_category.equals(vehicleCategory)) {
                                ac_vehicle_make.setText(
                                    opportunityData?.EVH_VEH_DETAILS?.get(
                                        0
                                    )?.vehicle_make
                                )

                                ac_vehicle_model.setText(
                                    opportunityData?.EVH_VEH_DETAILS?.get(
                                        0
                                    )?.vehicle_model
                                )
                                cl_no_result.setVisibility(View.GONE)
                            } else {
                                ac_vehicle_model.setText("")
                                ac_vehicle_make.setText("")
                            }
                        } else {
                            ac_vehicle_model.setText("")
                            ac_vehicle_make.setText("")
                        }


                        // TPEM EV copies the vehicle's status, make and model into both the
                        // summary labels and the editable fields.
                        if (vehicleCategory.equals("TPEM EV")) {
                            chassisStatus = selectedVehicle?.CHA_STAT_s.toString()
                            chassisNum = selectedVehicle?.CHASSIS_NUM_s.toString()
                            tv_search_status.setText(
                                selectedVehicle?.CHA_STAT_s
                            )
                            tv_search_vehicle_make.setText(
                                selectedVehicle?.PPL_s
                            )
                            tv_search_vehicle_model.setText(
                                selectedVehicle?.PL_s
                            )

                            ac_vehicle_make.setText(selectedVehicle?.PPL_s)
                            ac_vehicle_model.setText(selectedVehicle?.PL_s)

                            rl_validated_make_model.setVisibility(View.VISIBLE)
                            rv_results.setVisibility(View.GONE)
                            tv_enter_manual_details.setVisibility(View.GONE)
                            tv_validated_details.setVisibility(View.VISIBLE)

                            cl_no_result.setVisibility(View.GONE)

                        } else {

                            rv_results.setAdapter(searchAdapter)
                            tv_empty_message.setVisibility(View.GONE)
                            rv_results.setVisibility(View.VISIBLE)
                            rl_validated_make_model.setVisibility(View.GONE)
                            // This replaces a chassis query with the vehicle's registration.
                            ed_tml.setText(selectedVehicle?.REGISTRATION_NUM_s)

                        }
                        // Applies the chosen vehicle's make, model and locks once the layout is
                        // set.
                        updateSelectionViews()
                    }
                    btnQualify.isEnabled = true
                    // The total is set before the rows are appended.
                    searchAdapter?.setTotalCount(totalResults)
                    searchAdapter?.addItems(data.response as List<SearchVehicleData>)
                }
            } else if (vehicleCategory.equals("TPEM EV")) {
                tv_enter_manual_details.setVisibility(View.VISIBLE)
                tv_validated_details.setVisibility(View.GONE)
                rl_validated_make_model.setVisibility(View.VISIBLE)
                tv_empty_message.setVisibility(View.GONE)
                tv_search_status.setText("-")
                tv_search_vehicle_make.setText("-")
                tv_search_vehicle_model.setText("-")

                ac_vehicle_make.setHint("Enter Vehicle Make")
                ac_vehicle_model.setHint("Enter Vehicle Model")

            } else {
                ac_vehicle_make.setText("")
                ac_vehicle_model.setText("")
                rl_validated_make_model.setVisibility(View.GONE)
                btn_validate.setVisibility(View.GONE)

                showNoResult(false)
            }
        }

        // Runs even for a null reply; the delay gives the list time to lay out before scrolling.
        handler.postDelayed({
            nsv_qualify.smoothScrollTo(0, rv_results.top + 70)
        }, 500)
    }

    /**
     * Reports the success and shows the server message. A "Live_Green" screen_from finishes the
     * activity, and so does navigateToOpty false. Otherwise the contact/opportunity lists are told
     * to update by broadcast, and the opportunity screen is opened with the new id when the flag
     * is one of the two notification activities; in all other cases a refresh broadcast is sent.
     */
    private fun onQualifyComplete() {
        activity?.let {
            AnalyticsTracker.trackQualifySuccess(
                it,
                AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString(),
                qualifyResponse?.id ?: "",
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

        AppUtils.instance.showToast(
            context,
            qualifyResponse?.msg
        )

        if (opportunityData?.screen_from.equals("Live_Green"))
        {
            AppLogger.debug("in live green form condition")
            activity?.finish()
        }
        if (navigateToOpty == false) {
            AppLogger.debug("in qualify ")

            activity?.finish()
        } else {
            AppLogger.debug("in else")


            activity?.sendBroadcast(Intent("UPDATE_CONTACT_OPTY_ITEM_AFTER_QUALIFY"))
            if (opportunityData?.activity_flag.equals("notificationactivity") ||
                opportunityData?.activity_flag.equals("shnotificationactivity")
            ) {
                val intent = (Intent(activity, ManageOpportunityActivity::class.java))
                intent.putExtra("ACTIVITY_FLAG", "qualifyFragment")
                intent.putExtra("title", getString(R.string.my_opty))
                intent.putExtra("OptyId", qualifyResponse?.id)
                startActivity(intent)
            } else {
                activity?.sendBroadcast(Intent("REFRESH_OPTY_FROM_QUALIFY"))
            }
        }
    }

    /**
     * Closes the progress dialog opened by createNtmlVehicle; the dialog stays open so the user
     * can correct the input.
     */
    override fun onCreateNtmlVehicleError(msg: String) {
        val activity = activity ?: return
        AppUtils.instance.dismissProgressDialog()
        AppUtils.instance.showToast(activity, msg)

    }

    /**
     * Hides the inline progress only while the view exists and shows the message.
     */
    override fun showError(msg: String) {
        try {
            if (qualifyProgress != null) {
                context?.let { AppUtils.instance.animateVisibility(it, qualifyProgress, false) }
            }
            AppUtils.instance.showToast(context, msg)
        } catch (e: Exception) {
        }
    }

    /**
     * Clears loading so paging can retry. fromError true keeps the create-vehicle button hidden.
     */
    override fun onSearchVehicleError(msg: String) {
        loading = false
        val activity = activity
        if (activity != null) {
            AppUtils.instance.animateVisibility(activity, qualifyProgress, false)
            AppUtils.instance.showToast(activity, msg)
        }
        showNoResult(true)
    }

    override fun showValidationError(msg: String) {
        val activity = activity ?: return
        AppUtils.instance.showToast(activity, msg)
    }

    /**
     * Turns each doc's NAME_s into a customer type entry, builds the spinner, and dismisses the
     * create dialog if one is open.
     */
    override fun onCustomerTypesLoaded(responseData: SourceOfContactResponse) {
        if (activity != null) {
            val contactSources = ArrayList<LeadClassificationData>()
            for (contact in responseData.docs) {
                val jj = LeadClassificationData()
                jj.title = contact.NAME_s
                contactSources.add(jj)
            }
            setupCustomerTypes(contactSources)
            createVehicleDialog?.dismiss()
        }
    }

    override fun onBrandTypesLoaded(responseData: SourceOfContactResponse) {
        // This local list shadows the field; setupTmlBrands appends it to the field.
        val tmlBrands = ArrayList<String>()
        for (contact in responseData.docs) {
            tmlBrands.add(contact.NAME_s)
        }
        setupTmlBrands(tmlBrands)
    }

    /**
     * A select_cometition placeholder goes first, ahead of the names, before they reach
     * setupCompetitionBrands.
     */
    override fun onSourceOfContactLoaded(responseData: SourceOfContactResponse) {
        val briefcaseSourceType = ArrayList<String>()
        briefcaseSourceType.add(getString(R.string.select_cometition))
        for (contact in responseData.docs) {
            briefcaseSourceType.add(contact.NAME_s)
        }
        setupCompetitionBrands(briefcaseSourceType)
    }

    /**
     * Appends to the accepted TML brand list and backs the dropdown with it. A saved
     * additional_brand_tml is put back into the field, and picking an item stores it and enables
     * qualify.
     */
    fun setupTmlBrands(briefcaseSourceType: ArrayList<String>) {
        tmlBrands.addAll(briefcaseSourceType)

        val adapter = activity?.let {
            StyledSpinnerAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                tmlBrands
            )
        }

        // Set the dropdown width
        ac_brand_tml.setDropDownWidth(1000)


        // Set the adapter
        ac_brand_tml.setAdapter(adapter)
        if (!opportunityData?.additional_brand_tml.isNullOrEmpty()) {
            ac_brand_tml.setText(opportunityData?.additional_brand_tml)

        }
        ac_brand_tml.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position)
            opportunityData?.additional_brand_tml = selectedItem.toString()
            btnQualify.isEnabled = true

        }

    }

    /**
     * These two loads are skipped silently when offline.
     */
    fun fetchTmlBrandsIfNetwork() {
        val activity = activity ?: return

        if (NetworkUtils.isNetworkAvailable(activity)) {
            mQualifyFragmentModel.loadSourceOfContact(activity)
        }
    }

    fun fetchCustomerTypes() {
        val activity = activity ?: return
        if (NetworkUtils.isNetworkAvailable(activity)) {
            mQualifyFragmentModel.loadContactSources(activity)
        }
    }

    /**
     * Loads LOBs for the create-vehicle dialog with a direct Retrofit call. A 200 reply with a
     * non-empty list gets a "Select" row with id "0" at index 0. A failure or other code leaves
     * lobResponse as it was, and then the dialog's LOB spinner gets no adapter.
     */
    fun fetchLobs() {
        context?.let {
            AppUtils.instance.animateVisibility(it, qualifyProgress, true)
        }

        val retrofit = RetrofitClient.getRetrofit(
            ApiConfig.url(), ApiConfig.secret()
        )
        val apiService = retrofit?.create(ApiService::class.java)
        val call = apiService?.getLobs(
            AppConfig.token(), LobRequest("com.peldera.pvleadmanagement")
        )
        // The !! needs both the Retrofit instance and the service to exist.
        call!!.enqueue(object : Callback<LobResponse> {
            override fun onFailure(call: Call<LobResponse>, t: Throwable) {
                context?.let {
                    AppUtils.instance.animateVisibility(it, qualifyProgress, false)
                }
            }

            override fun onResponse(
                call: Call<LobResponse>, response: Response<LobResponse>
            ) {
                // Callbacks can arrive after the fragment detaches; the context check skips the
                // view work then, but the body is still stored.
                context?.let {
                    AppUtils.instance.animateVisibility(it, qualifyProgress, false)
                }
                if (response.code() == 200) {
                    lobResponse = response.body()
                    if (lobResponse?.lob_list?.isNotEmpty() == true) {
                        lobResponse?.lob_list?.add(0, LobData("0", "Select"))
                    }
                }
            }
        })
    }


    /**
     * Builds the non-cancelable dialog for creating an NTML vehicle and prefills the query into
     * the field that matches searchBy. Its spinners cascade: choosing a LOB loads PPLs, choosing a
     * PPL loads PLs, and choosing "Select" empties the lower lists back to their placeholders.
     */
    fun showCreateVehicleDialog(lobs: LobResponse?, regNo: String) {
        val activity = activity ?: return
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_create_new_vehicle)
        dialog.setCancelable(false)

        createVehicleDialog = dialog

        val btnCancel = dialog.findViewById<View>(R.id.btnCancel) as Button
        btnCancel.setOnClickListener {
            createVehicleDialog?.dismiss()
        }

        val spLob = createVehicleDialog?.findViewById<View>(R.id.spLob) as Spinner
        val spPpl = createVehicleDialog?.findViewById<View>(R.id.spPpl) as Spinner
        val spPl = createVehicleDialog?.findViewById<View>(R.id.spPl) as Spinner
        val edChassisNo = createVehicleDialog?.findViewById<View>(R.id.edChassisNo) as AppCompatEditText
        val edRegistrationNo = createVehicleDialog?.findViewById<View>(R.id.edRegisterationNo) as AppCompatEditText

        val btnSubmit = createVehicleDialog?.findViewById<View>(R.id.btnSubmit) as Button

        if (searchBy.equals("Registration no.", ignoreCase = true)) {
            edRegistrationNo.setText(regNo)
        } else if (searchBy.equals("Chassis no.", ignoreCase = true)) {
            edChassisNo.setText(regNo)
        }

        if (lobs != null) {
            val lobAdapter = StyledSpinnerAdapter(context, android.R.layout.simple_spinner_dropdown_item, lobs.lob_list)
            spLob.setAdapter(lobAdapter)
        }

        // Gives the PPL and PL spinners a placeholder to show before a LOB is chosen.
        pplList.add(PplData("0", "Select"))
        val pplAdapter = StyledSpinnerAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            pplList
        )

        spPpl.setAdapter(pplAdapter)

        plList.add(PlData("0", "Select"))
        val plAdapter = StyledSpinnerAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            plList
        )

        spPl.setAdapter(plAdapter)


        spLob.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The cast needs the adapter to hold LobData. The spinner's initial report of the
                // "Select" row takes the reset branch.
                selectedLob = parent?.selectedItem as LobData
                if (selectedLob?.lob_name != "Select") {
                    selectedLob?.lob_name?.let {
                        fetchPpls(
                            it,
                            pplAdapter
                        )
                    }
                } else {
                    pplList.clear()
                    plList.clear()
                    pplList.add(PplData("0", "Select"))
                    plList.add(PlData("0", "Select"))
                    plAdapter.notifyDataSetChanged()
                    pplAdapter.notifyDataSetChanged()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        })


        spPpl.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedPpl = parent?.selectedItem as PplData
                if (selectedPpl?.ppl_name != "Select") {

                    selectedPpl?.ppl_name?.let {
                        // PLs are fetched only when a LOB is also selected, because the request
                        // needs both names.
                        selectedLob?.lob_name?.let { it1 ->
                            fetchPls(
                                it,
                                plAdapter,
                                it1
                            )
                        }
                    }
                } else {
                    plList.clear()
                    plList.add(PlData("0", "Select"))
                    plAdapter.notifyDataSetChanged()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        })


        spPl.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedPl = parent?.selectedItem as PlData
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        })

        // Reads the current field texts on each tap and leaves validation to submitCreateVehicle.
        btnSubmit.setOnClickListener {
            submitCreateVehicle(
                edChassisNo.getText().toString(),
                edRegistrationNo.getText().toString()
            )
        }

        createVehicleDialog?.show()
        // The width is set to the screen width after showing; the height wraps the content.
        val window = createVehicleDialog?.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    /**
     * The presenter validates the three selections and both numbers; the create request goes out
     * only when that returns true.
     */
    fun submitCreateVehicle(
        chassisNo: String, registrationNo: String
    ) {

        if (mQualifyFragmentModel.validateQualifyInput(
                selectedLob,
                selectedPpl,
                selectedPl,
                chassisNo,
                registrationNo
            )
        ) {
            createNtmlVehicle(chassisNo, registrationNo)
        }
    }

    /**
     * Stores the numbers for onNtmlVehicleCreated, then sends the request with the dialog's LOB,
     * PL and PPL names and the employee organization_id, all through !!. The progress dialog stays
     * up until the created or error callback closes it.
     */
    fun createNtmlVehicle(
        chassisNo: String, registrationNo: String
    ) {
        this@QualifyFragment.registrationNo = registrationNo
        this@QualifyFragment.chassisNo = chassisNo

        val activity = activity
        if (activity != null) {
            AppUtils.instance.hideKeyboard(activity)
            if (NetworkUtils.isNetworkAvailable(activity)) {
                val createNtmlRequest = CreateNtmlVehicleRequest(
                    "com.peldera.pvleadmanagement",
                    chassisNo,
                    selectedLob!!.lob_name,
                    AppDatabase.getInstance().getEmployeeData()?.organization_id!!,
                    selectedPl!!.pl_name,
                    selectedPpl!!.ppl_name,
                    registrationNo,
                    "",
                    "2131821369",
                    "1.1.0"
                )
                this.activity?.let {
                    AppUtils.instance.showProgressDialog(it)
                }

                AppLogger.debug("request ${Gson().toJson(createNtmlRequest)}")

                mQualifyFragmentModel.createNtmlVehicle(createNtmlRequest)
            } else {
                AppUtils.instance.showToast(activity, getString(R.string.action_check_network))
            }
        }
    }

    /**
     * A null reply does nothing. A false tma_flag shows a blocking message whose OK sets the
     * customer type back to the placeholder, which triggers the spinner listener and resets the
     * search. A true flag disables qualify, hides the brand fields, shows the search layout and
     * loads the saved exchange vehicle.
     */
    override fun onDivisionChecked(divisionCheckResponse: DivisionCheckResponse?) {
        if (divisionCheckResponse != null) {
            if (!divisionCheckResponse.tma_flag) {
                val activity = activity ?: return

                val popup = AlertDialog.Builder(activity)
                popup.setMessage(divisionCheckResponse.msg)
                popup.setCancelable(false)
                popup.setPositiveButton(
                    "Ok",
                    { _, _ -> activity.findViewById<AppCompatSpinner>(R.id.sp_customer_type).setSelection(0) })
                popup.show()
            } else
            {
                btnQualify.isEnabled = false
                setSearchControlsVisibility(View.GONE)
                setSearchLayoutVisibility(View.VISIBLE)
                updateExchangeDetails()
            }
        }
    }

    /**
     * Uses the first saved exchange detail unless its chassis_num equals the not_available string.
     * Qualify is enabled only when a registration exists, and a sourcing opportunity hides the
     * search inputs and locks category, make and model. A selected result row is made from the
     * saved data, then the same category-match refill and TPEM EV / search mode switch as in
     * updateExchangeFields.
     */
    fun updateExchangeDetails() {
        if (opportunityData != null) {
            if (!opportunityData?.EVH_VEH_DETAILS.isNullOrEmpty()) {

                val detail = opportunityData?.EVH_VEH_DETAILS?.get(0)
                AppLogger.info("Exchange Vehicle Details : $detail")
                if (detail?.chassis_num != resources.getString(R.string.not_available)) {
                    btnQualify.isEnabled = !detail?.registration_num.isNullOrEmpty()

                    if (!detail?.sourcing_opty_id.isNullOrEmpty())
                    {
                        tv_search_by.setVisibility(View.GONE)

                        rg_search_by.setVisibility(View.GONE)
                        search_by_reg_no.setVisibility(View.GONE)

                        ed_tml.setVisibility(View.GONE)

                        ivSearch.setVisibility(View.GONE)

                        btn_validate.setVisibility(View.GONE)

                        spVehicleCategory.setEnabled(false)
                        ac_vehicle_make.setEnabled(false)
                        ac_vehicle_model.setEnabled(false)
                    } else {
                        spVehicleCategory.setEnabled(true)
                    }

                    // Positional arguments, so their order must follow the SearchVehicleData
                    // constructor.
                    val vehicleData = SearchVehicleData(
                        null, null, null, null, null, null, null, null, null, null, null, "",
                        null, null, null, "", detail?.chassis_num, null, opportunityData?.eV_EX_CHASSIS_STATUS_s,
                        null, null, null, null, null, null, null,
                        "", "", "", "", "", detail?.lob_name, "",
                        detail?.tm_ref_pl_id, detail?.vehicle_model, null, detail?.vehicle_make,
                        detail?.registration_num, null, null
                    )
                    vehicleData.isChecked = true
                    selectedVehicle = vehicleData
                    val list = ArrayList<SearchVehicleData>()
                    // Both branches require a registration, so a detail without one adds no row,
                    // although it is still selected.
                    if (!selectedVehicle?.PPL_s.isNullOrEmpty() && !selectedVehicle?.PL_s.isNullOrEmpty() && !selectedVehicle?.REGISTRATION_NUM_s.isNullOrEmpty()) {
                        list.add(vehicleData)
                    } else if (!selectedVehicle?.REGISTRATION_NUM_s.isNullOrEmpty()) {
                        list.add(vehicleData)
                    }
                    rv_results.setVisibility(View.VISIBLE)


                    if (list.size > 0) {
                        searchAdapter?.addItems(list)
                    }

                    updateSelectionViews()


                    if (!opportunityData?.EVH_VEH_DETAILS?.get(0)?.ex_veh_category.isNullOrEmpty()) {
                        if (opportunityData?.EVH_VEH_DETAILS?.get(0)?.ex_veh_category.equals(vehicleCategory)) {
                            ac_vehicle_make.setText(
                                opportunityData?.EVH_VEH_DETAILS?.get(
                                    0
                                )?.vehicle_make
                            )

                            ac_vehicle_model.setText(
                                opportunityData?.EVH_VEH_DETAILS?.get(
                                    0
                                )?.vehicle_model
                            )

                            cl_no_result.setVisibility(View.GONE)
                        } else {
                            ac_vehicle_model.setText("")
                            ac_vehicle_make.setText("")
                        }
                    } else {
                        ac_vehicle_model.setText("")
                        ac_vehicle_make.setText("")
                    }



                    if (opportunityData?.EVH_VEH_DETAILS?.get(0)?.ex_veh_category.equals("TPEM EV")) {
                        tv_search_by.setText(getString(R.string.validate_with))
                        btn_validate.setVisibility(View.VISIBLE)
                        ivSearch.setVisibility(View.GONE)
                        rv_results.setVisibility(View.GONE)

                        if (!opportunityData?.EVH_VEH_DETAILS?.get(0)?.registration_num.isNullOrEmpty()) {
                            rl_validated_make_model.setVisibility(View.VISIBLE)
                        } else {
                            rl_validated_make_model.setVisibility(View.GONE)
                        }
                        tv_enter_manual_details.setVisibility(View.GONE)
                        tv_validated_details.setVisibility(View.VISIBLE)


                        ed_tml.setText(opportunityData?.EVH_VEH_DETAILS?.get(0)?.registration_num)


                        tv_search_status.setText(opportunityData?.eV_EX_CHASSIS_STATUS_s)
                        tv_search_vehicle_make.setText(
                            opportunityData?.EVH_VEH_DETAILS?.get(0)?.vehicle_make
                        )
                        tv_search_vehicle_model.setText(
                            opportunityData?.EVH_VEH_DETAILS?.get(0)?.vehicle_model
                        )

                        cl_no_result.setVisibility(View.GONE)

                    } else {
                        btn_validate.setVisibility(View.GONE)

                        tv_search_by.setText(getString(R.string.search_by))
                        ivSearch.setVisibility(View.VISIBLE)
                        rv_results.setVisibility(View.VISIBLE)
                        rl_validated_make_model.setVisibility(View.GONE)
                        tv_enter_manual_details.setVisibility(View.GONE)

                        ed_tml.setText(opportunityData?.EVH_VEH_DETAILS?.get(0)?.registration_num)

                    }
                }
            }
        }
    }

    /**
     * Confirms creation and closes the progress dialog. It then resets the radios and query and
     * turns the new vehicle, built from the dialog choices, the saved numbers and the returned
     * asset_id, into the selected result. data!! requires a non-null response. The dialog is
     * closed last.
     */
    override fun onNtmlVehicleCreated(data: CreateNtmlVehicleResponse?) {
        val activity = activity ?: return

        AppUtils.instance.showToast(activity, data?.msg)
        AppUtils.instance.dismissProgressDialog()

        rb_vehicle_ntml.setChecked(true)
        radioBtnRegNo.setChecked(true)

        ed_tml.setText("")
        ed_tml.clearFocus()

        val vehicleData = SearchVehicleData(
            null, null, null, null, null, null, null, null, null, null, null, "",
            null, null, null, null, chassisNo, null, null, null, null, null, null, null, null, null,
            "", "", "", "", "", selectedLob!!.lob_name, null,
            selectedPl!!.pl_id, selectedPl!!.pl_name, selectedPpl!!.ppl_id, selectedPpl!!.ppl_name,
            registrationNo, data!!.asset_id, null, null, null, null
        )

        vehicleData.isChecked = true
        selectedVehicle = vehicleData
        val list = ArrayList<SearchVehicleData>()
        list.add(vehicleData)
        rv_results.visibility = View.VISIBLE
        tv_result_title.visibility = View.VISIBLE
        cl_no_result.visibility = View.GONE

        if (list.size > 0) {
            updateSelectionViews()
            btnQualify.isEnabled = true
            searchAdapter?.addItems(list)
            rv_results.visibility = View.VISIBLE
            ac_vehicle_make.setText(selectedVehicle?.PL_s)
            ac_vehicle_make.setText(selectedVehicle?.PPL_s)
            ed_tml.setText(selectedVehicle?.REGISTRATION_NUM_s)

        }

        createVehicleDialog?.dismiss()

    }

    /**
     * Takes chassis values from selectedVehicle. A non-empty PPL_s fills the make, marks the
     * registration search done and clears makeNames; a non-empty PL_s fills the model. Either
     * field is locked only when the saved detail has a sourcing_opty_id, and otherwise ends up
     * enabled.
     */
    private fun updateSelectionViews() {
        // Update the selection views based on the selected vehicle
        chassisStatus = selectedVehicle?.CHA_STAT_s.toString()
        chassisNum = selectedVehicle?.CHASSIS_NUM_s.toString()


        if (selectedVehicle?.PPL_s != null) {
            if (!selectedVehicle?.PPL_s.isNullOrEmpty()) {
                opportunityData?.setRegistrationBasedSearchDone(true)
                makeNames?.clear()
                ac_vehicle_make.setText(selectedVehicle?.PPL_s)
                if (!opportunityData?.EVH_VEH_DETAILS?.getOrNull(0)?.sourcing_opty_id.isNullOrEmpty()) {
                    ac_vehicle_make.isEnabled = false
                    spVehicleCategory.isEnabled = false
                } else {
                    ac_vehicle_make.isEnabled = true
                }
            } else {
                ac_vehicle_make.setEnabled(true)
            }
        } else {
            ac_vehicle_make.setEnabled(true)
        }


        if (selectedVehicle?.PL_s != null && !selectedVehicle?.PL_s.isNullOrEmpty()) {
            ac_vehicle_model.setText(selectedVehicle?.PL_s)
            if (!opportunityData?.EVH_VEH_DETAILS?.getOrNull(0)?.sourcing_opty_id.isNullOrEmpty()) {
                ac_vehicle_model.setEnabled(false)
                // The early return keeps the model locked; the next line would enable it.
                return
            }
        }
        ac_vehicle_model.setEnabled(true)
    }

    /**
     * Shows the empty-result card and disables qualify. For vehicleType "TMPVL" only the layout's
     * message shows; for others the NTML message shows with the create button, which stays hidden
     * when fromError is true.
     */
    private fun showNoResult(fromError: Boolean) {
        rv_results.setVisibility(View.GONE)
        tv_result_title.setVisibility(View.GONE)
        cl_no_result.setVisibility(View.VISIBLE)
        if (vehicleType == "TMPVL") {
            tv_empty_message.setVisibility(View.VISIBLE)
            btnCreateNewVehicle.setVisibility(View.GONE)
        } else {
            tv_empty_message.setVisibility(View.VISIBLE)
            tv_empty_message.setText("No Result Found. Please check data entered before creating new NTML vehicle.")
            btnCreateNewVehicle.setVisibility(if (!fromError) View.VISIBLE else View.GONE)
        }
        btnQualify.isEnabled = false
    }

    /**
     * Clears the query, total and results, hides the search layout and brand fields, and enables
     * qualify. setSearchLayoutVisibility also checks the TML and registration radios, whose
     * listeners clear the query again.
     */
    private fun resetSearch() {
        ed_tml.setText("")
        ed_tml.clearFocus()
        totalResults = 0
        searchAdapter?.clearItems()
        tv_empty_message.setVisibility(View.GONE)
        btnCreateNewVehicle.setVisibility(View.GONE)
        tv_result_title.setVisibility(View.GONE)
        setSearchLayoutVisibility(View.GONE)
        cl_additional_brands.setVisibility(View.GONE)
        btnQualify.isEnabled = true
    }

    /**
     * Shows a progress dialog and loads PPLs for the LOB. A 200 reply with a list rebuilds pplList
     * as "Select" plus the items and notifies the spinner's adapter; any other outcome only closes
     * the progress dialog and keeps the old entries.
     */
    fun fetchPpls(lob: String, adapter: StyledSpinnerAdapter) {
        context?.let {
            AppUtils.instance.showProgressDialog(
                it
            )
        }
        val retro = RetrofitClient.getRetrofit(ApiConfig.url(), ApiConfig.secret())
        val apiService = retro?.create(ApiService::class.java)
        val call = apiService?.getPplModels(
            AppConfig.token(), PPLRequest("com.peldera.pvleadmanagement", lob)
        )

        call!!.enqueue(object : Callback<PPLResponse> {
            override fun onResponse(
                call: Call<PPLResponse>,
                response: Response<PPLResponse>
            ) {
                if (context != null) {
                    AppUtils.instance.dismissProgressDialog()
                }
                if (response.code() == 200) {
                    val pplResponse = response.body()
                    if (pplResponse != null) {
                        val pplItems = pplResponse.ppl_list
                        if (pplItems != null) {
                            pplList.clear()
                            pplList.add(PplData("0", "Select"))
                            // Inserting at index 1 keeps the placeholder first.
                            pplList.addAll(1, pplItems)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<PPLResponse>, t: Throwable) {
                if (context != null) {
                    AppUtils.instance.dismissProgressDialog()
                }
            }
        })
    }


    /**
     * Works like fetchPpls but sends both the PPL and LOB names and fills plList.
     */
    fun fetchPls(
        ppl: String,
        adapter: StyledSpinnerAdapter,
        lob: String
    ) {
        context?.let {
            AppUtils.instance.showProgressDialog(
                it
            )
        }
        val retro = RetrofitClient.getRetrofit(ApiConfig.url(), ApiConfig.secret())
        val apiService = retro?.create(ApiService::class.java)
        val call = apiService?.getPlModels(
            AppConfig.token(),
            com.peldera.pvleadmanagement.data.api.NTMLData.PLRequest("com.peldera.pvleadmanagement", ppl, lob)
        )
        call!!.enqueue(object : Callback<PLResponse> {
            override fun onResponse(
                call: Call<PLResponse>,
                response: Response<PLResponse>
            ) {
                if (context != null) {
                    AppUtils.instance.dismissProgressDialog()
                }
                if (response.code() == 200) {
                    val plResponse = response.body()
                    if (plResponse != null) {
                        val plItems = plResponse.pl_list
                        if (plItems != null) {
                            plList.clear()
                            plList.add(PlData("0", "Select"))
                            plList.addAll(1, plItems)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<PLResponse>, t: Throwable) {
                if (context != null) {
                    AppUtils.instance.dismissProgressDialog()
                }
            }
        })
    }


    /**
     * Appends each name to competitionBrands, so onQualifyClick accepts exactly these values. A
     * saved competition brand is put back into the field, and picking an item stores it and
     * enables qualify.
     */
    fun setupCompetitionBrands(competitionList: ArrayList<String>) {

        for (i in competitionList.indices) {
            competitionBrands.add(competitionList[i].toString())
        }

        // Create the adapter
        val adapter = activity?.let {
            StyledSpinnerAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                competitionBrands
            )
        }

        // Set the dropdown width
        ac_brand_competition.setDropDownWidth(1000)


        // Set the adapter
        ac_brand_competition.setAdapter(adapter)
        if (!opportunityData?.additional_brand_competition.isNullOrEmpty()) {
            ac_brand_competition.setText(opportunityData?.additional_brand_competition)

        }
        ac_brand_competition.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position)
            opportunityData?.additional_brand_competition = selectedItem.toString()
            btnQualify.isEnabled = true

        }
    }

    /**
     * Offline the load is skipped and the competition list stays empty.
     */
    fun fetchCompetitionBrands() {
        val activity = activity ?: return

        if (NetworkUtils.isNetworkAvailable(activity)) {
            mQualifyFragmentModel.loadSourceOfContactDetail(activity)
        }

    }

    /**
     * Clears the results and shows or hides the brand fields. Qualify is disabled only when
     * neither saved brand exists: with both empty, a brand must be picked before qualifying.
     */
    private fun setSearchControlsVisibility(visibility: Int) {
        searchAdapter?.clearItems()
        cl_additional_brands.visibility = visibility

        if (opportunityData?.additional_brand_tml.isNullOrEmpty() && opportunityData?.additional_brand_competition.isNullOrEmpty()) {
            btnQualify.isEnabled = false
        }
    }

    /**
     * Besides visibility, this checks the TML and registration radios, which fires their
     * listeners.
     */
    fun setSearchLayoutVisibility(visibility: Int) {
        cl_reg_chasses_no.visibility = visibility

        rb_vehicle_tml.setChecked(true)
        radioBtnRegNo.setChecked(true)

        cl_search_bar.visibility = visibility

    }

    /**
     * Nested scrolling is off, so the outer NestedScrollView's listener below decides when to
     * page. Turning off change animations stops the list from animating rows when an item is
     * updated in place.
     */
    fun setupResultsList() {
        val linearLayoutManager = activity?.let { LinearLayoutManager(it) }
        linearLayoutManager?.orientation = LinearLayoutManager.VERTICAL
        rv_results.layoutManager = linearLayoutManager
        rv_results.isNestedScrollingEnabled = false
        rv_results.setHasFixedSize(true)
        val itemAnimator = rv_results.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        activity?.let {
            // Picking a row makes it the selected vehicle, updates make and model and enables
            // qualify.
            searchAdapter = SearchResultAdapter(it, object : SearchResultAdapter.OnVehicleSelectListener {
                override fun onVehicleSelected(searchVehicleData: SearchVehicleData, position: Int) {
                    selectedVehicle = searchVehicleData
                    updateSelectionViews()
                    btnQualify.isEnabled = true
                }
            })
            rv_results.adapter = searchAdapter
            rv_results.addOnScrollListener(object : EndlessScrollListener(linearLayoutManager!!) {
                override fun isLastPage(): Boolean {
                    return isScrolledToEndFlag
                }

                override fun isLoading(): Boolean {
                    return loading
                }

                override fun loadMoreItems() {
                }
            })
        }
        // Load the next page when the scroll view reaches its bottom
        nsv_qualify.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            if (!loading && v?.getChildAt(v.childCount - 1) != null &&
                scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                scrollY > oldScrollY
            ) {
                // loading is set when a page is requested and is cleared by the search response
                // or a failed request. With 10 rows loaded and totalResults 25, another
                // page is requested; once the count reaches 25, nothing more is fetched.
                if (searchAdapter?.getResultCount()!! < totalResults) {
                    loading = true
                    loadMoreVehicles()
                }
            }
        })
    }

    /**
     * Builds the financier dropdown over the FinancierData objects themselves, so each row shows
     * the object's toString. Filtering starts after three characters, and a pick stores its
     * ROW_ID. A saved financier name prefills the field along with its id; typing without picking
     * leaves financierId unchanged, while onQualifyClick checks only the name.
     */
    fun setupFinanciers() {
        val activity = activity ?: return

        // Collect the financier names
        val dataList = ArrayList<String?>()
        for (financier in financiersList) {
            dataList.add(financier.NAME_s)
        }


        // Create an adapter to bind the financier data to the AutoCompleteTextView
        val adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, financiersList.toTypedArray())

        // Set the adapter for the AutoCompleteTextView
        ac_financier.setAdapter(adapter)


        // Set a threshold for filtering
        ac_financier.setThreshold(3)
        ac_financier.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->

            val selectedItem = parent.getItemAtPosition(position)
            if (selectedItem is FinancierData) {
                financierId = selectedItem.ROW_ID
                AppLogger.debug("fin id $financierId")
            }
        }
        if (opportunityData?.financier_name != null) {
            financierId = opportunityData?.financier_id
            ac_financier.setText(opportunityData?.financier_name, TextView.BufferType.EDITABLE)

        }
    }
}
