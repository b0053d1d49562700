/*
 * Drives the car-details step of an enquiry: it shows the source-of-contact, purchase-by-date,
 * variant and campaign choices, gathers them into the LOBAndPPLData passed in as arguments, and
 * sends a create or update opportunity request. Loading and saving go through LeadFormPresenter,
 * whose results come back through the LeadFormView callbacks implemented here. The LOB, PPL and PL
 * lists are instead fetched with direct Retrofit calls, whose callbacks rewrite lists held in
 * SharedState and then notify the adapter they were given. The nested listeners share that
 * SharedState and the fragment's lobAndPplData, so a spinner choice is seen by later fetches and
 * by the save. The presenter must be attached before its loads start, and a successful save hands
 * control to the host activity through Callback2.
 */
package com.peldera.pvleadmanagement.ui.opportunity.fragment

import android.os.CountDownTimer
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.peldera.pvleadmanagement.data.api.NTMLData.PLRequest
import com.peldera.pvleadmanagement.data.api.NTMLData.PPLRequest
import com.peldera.pvleadmanagement.data.api.campaign.CampaignRequest
import com.peldera.pvleadmanagement.data.api.campaign.CampaignResponse
import com.peldera.pvleadmanagement.data.api.category.VehicleCategoryResponse
import com.peldera.pvleadmanagement.data.api.createoptymodel.AssignAccount
import com.peldera.pvleadmanagement.data.api.createoptymodel.AssignContact
import com.peldera.pvleadmanagement.data.api.createoptymodel.Address
import com.peldera.pvleadmanagement.data.api.createoptymodel.CreateoptyResponse
import com.peldera.pvleadmanagement.data.api.createoptymodel.NewCreateOptyRequest
import com.peldera.pvleadmanagement.data.api.createoptymodel.VcDataX
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData
import com.peldera.pvleadmanagement.data.api.pl.PlListResponse
import com.peldera.pvleadmanagement.data.api.purchaseDate.PurchaseDateResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.CreateNtmlVehicleResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.DivisionCheckResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.SearchVehicleResponse
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContact
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse
import com.peldera.pvleadmanagement.data.api.updateopty.UpdateAccount
import com.peldera.pvleadmanagement.data.api.updateopty.UpdateContact
import com.peldera.pvleadmanagement.data.api.updateopty.UpdateOptyRequest
import com.peldera.pvleadmanagement.data.api.updateopty.UpdateOptyResponse
import com.peldera.pvleadmanagement.data.api.updateopty.VcData1
import com.peldera.pvleadmanagement.data.api.vehicleModel.VehicleModelResponse
import com.peldera.restapicommunicator.models.ApiError
import unnamed.ApiConfig
import unnamed.ApiService
import unnamed.AppConfig
import unnamed.AppDatabase
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.ContentWalkinRegisterBinding
import unnamed.LeadFormPresenter
import unnamed.LeadFormView
import unnamed.RetrofitClient
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.NTMLData.LobData
import com.peldera.pvleadmanagement.data.api.NTMLData.LobResponse
import com.peldera.pvleadmanagement.data.api.NTMLData.PLResponse
import com.peldera.pvleadmanagement.data.api.NTMLData.PPLResponse
import com.peldera.pvleadmanagement.data.api.NTMLData.PlData
import com.peldera.pvleadmanagement.data.api.NTMLData.PplData
import com.peldera.pvleadmanagement.data.api.campaign.Detail
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale
import unnamed.ContextColors
import unnamed.CampaignSelectionAdapter
import unnamed.LeadClassificationAdapter
import unnamed.SelectedDetailAdapter
import unnamed.SharedState
import unnamed.StyledSpinnerAdapter
import unnamed.ViewIds

/**
 * Presenter results for every LeadFormView callback land here, but only the source-of-contact,
 * purchase-date, campaign, create, update and logout results change the screen; the rest are
 * empty.
 */
class CarDetailsFragment : BaseFragment<ContentWalkinRegisterBinding, LeadFormPresenter>(), LeadFormView {

    /** The host moves on to qualifying the enquiry once it is created. */
    interface Callback2 {
        fun onComplete()
    }

    companion object {
        /**
         * The data is stored as a Serializable under the key "data", which onCreate reads back; a
         * null value is allowed, and then saving does nothing and no PL list is fetched.
         */
        fun newInstance(data: LOBAndPPLData?): CarDetailsFragment {
            val fragment = CarDetailsFragment()
            val args = Bundle()
            args.putSerializable("data", data)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * One presenter per fragment instance; the same object is handed to the binding through
     * createBindingData and attached to this view in onViewCreated.
     */
    private val presenter = LeadFormPresenter()
    /**
     * The enquiry being built; listeners and callbacks write the chosen purchase date, PL name,
     * referral type and new opportunity id into it, and createEnquiry reads it all back.
     */
    var lobAndPplData: LOBAndPPLData? = null
    /**
     * The campaign list currently shown; the search watcher swaps it for a filtered list, and
     * createEnquiry collects the selected ids from whichever list is current.
     */
    private var campaigns = ArrayList<Detail>()
    /**
     * After campaigns load this is the same list object as campaigns, so flags set through either
     * reference are seen by both.
     */
    private var selectedCampaigns = ArrayList<Detail>()
    private var vehicles = ArrayList<Detail>()
    /**
     * Kept in the same order as the names in the source spinner, so spinner position i matches
     * sourceOfContacts[i].
     */
    private val sourceOfContacts = ArrayList<SourceOfContact>()

    override fun getLayoutId(): Int = R.layout.fragment_car_details

    override fun getBindingVariable(): Int = 24

    override fun createBindingData(): LeadFormPresenter = presenter

    fun getCampaignList(): ArrayList<Detail> = campaigns

    /**
     * Replaces the reference and does not copy the list, so later changes to the caller's list
     * also show through campaigns.
     */
    fun setCampaignList(list: ArrayList<Detail>) {
        campaigns = list
    }

    fun getSelectedCampaigns(): ArrayList<Detail> = selectedCampaigns

    fun setVehicleList(list: ArrayList<Detail>) {
        vehicles = list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast gives null when there are no arguments or no "data" entry.
        lobAndPplData = arguments?.getSerializable("data") as LOBAndPPLData?
        lobAndPplData?.setCallFromCarDetailsFragment(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the loads below, so their results have a view to report to.
        presenter.attachView(this)
        val rvCampaign = view.findViewById<RecyclerView>(R.id.rvCampaign)
        rvCampaign.layoutManager = LinearLayoutManager(requireContext())
        // The three loads run independently; their results arrive in onSourceOfContactsLoaded,
        // onPurchaseDatesLoaded and onCampaignSuccess, in any order.
        presenter.loadSourceOfContacts(requireContext())
        presenter.fetchPurchaseDates(requireContext())
        // An empty dealer code is sent when no employee record is stored.
        presenter.createCampaign(requireContext(), CampaignRequest(requireContext().packageName,
            AppDatabase.getInstance().getEmployeeData()?.dealer_code ?: ""))
        // The variant field lists the PLs of the PPL picked on the PPL list; the PL picked is the enquiry's
        val variants = StyledSpinnerAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, SharedState.getSecondaryList())
        // The adapter reads the SharedState secondary list directly, so PlResponseCallback can
        // refill that list and notify this adapter without building a new one.
        view.findViewById<AutoCompleteTextView>(R.id.selectVariant).setAdapter(variants)
        // The field's item click is passed to PlSelectionListener, which stores the PlData in
        // SharedState; the PL name is copied only after that, so it is the one just picked.
        view.findViewById<AutoCompleteTextView>(R.id.selectVariant).setOnItemClickListener { parent, row, position, id ->
            PlSelectionListener().onItemSelected(parent, row, position, id)
            lobAndPplData?.setPlName(SharedState.getPlData()?.pl_name)
        }
        // The first PL list comes from the PPL and LOB names already held in the passed-in data.
        lobAndPplData?.let { fetchPlData(it.getPplName(), variants, it.getLobName()) }
        getViewDataBinding()?.executePendingBindings()
        getViewDataBinding()?.saveButton?.setOnClickListener { createEnquiry() }
    }

    /** Validates the form and sends the new enquiry (or the update of the enquiry picked) with the chosen LOB/PPL/PL and campaigns. */
    private fun createEnquiry() {
        // Without enquiry data the save button does nothing and shows no message.
        val data = lobAndPplData ?: return
        // With no spinner or no item chosen, the source is an empty string, which is then passed
        // to validation.
        val source = (view?.findViewById<Spinner>(R.id.spinnerSourceOfContact)?.selectedItem as String?) ?: ""
        // Validation returns the text of R.string.success_validation when the form passes; any
        // other returned text is the message to show.
        val message = presenter.validateLeadForm(data.getPlName(), source, data.getReferral_type() ?: "",
            data.getReferral_account() ?: "", activity, data.getPurchasedDate(), false, false, data.getCust_type() ?: "",
            "", "", "", "", "")
        if (message != getString(R.string.success_validation)) {
            AppUtils.showMessage(context, message)
            return
        }
        // The source is stored on the data only after validation passes.
        data.setSourceOfContact(source)
        val campaignIds = ArrayList<String>()
        // Only campaigns flagged isSelect in the current list are sent; after a search narrows the
        // list, selected campaigns outside the filtered list are left out.
        for (campaign in campaigns) if (campaign.isSelect) campaignIds.add(campaign.campaign_id)
        // An enquiry opened for update (a card's Update Enquiry) is updated under its own id
        if (data.getUpdateEnable()) {
            // The result arrives in onUpdateOptySuccess or onUpdateOptyFailure.
            presenter.updateOpportunity(requireContext(), UpdateOptyRequest(UpdateAccount(data.getAccount_id()),
                UpdateContact(data.getContactId()), data.getOptyID(), null, "1", source,
                VcData1(data.getLobName(), data.getPlName(), data.getPplName(), data.getVcNumber()), data.getLattitude(),
                data.getLongitude(), data.getPurchasedDate(), null, campaignIds, data.getTmparkingavailability(),
                data.getReferral_type(), data.getCust_type(), data.getVehicle_make_ppl(), data.getVehicle_model_pl(),
                data.getTm_ref_pl_id(), data.getAdditional_brand_tml(), data.getAdditional_brand_competition(),
                data.getTmpc_reg_no(), data.getAsset_id(), data.getReferral_account(), "", data.getFirst_name(),
                data.getLast_name(), data.getChassis_no(), data.getPV_EX_CHASSIS_STATUS_s(), "true",
                data.getEX_VEH_CATEGORY_s(), "android", "1.1.0"))
            // Returning here keeps an update from also sending a create request.
            return
        }
        // Unlike the update, the create request carries the full contact and address; its result
        // arrives in onCreateOptySuccess, which stores the new id.
        val request = NewCreateOptyRequest(AssignAccount(data.getAccount_id()), AssignContact(Address(data.getAddress(), null,
                data.getContact_area(), data.getContact_city(), data.getContact_district(), data.getContact_panchyat(),
                data.getContact_personal_address_name(), data.getContact_pincode(), null, data.getContact_taluka(),
                data.getContact_tehsil()), data.getContactId(), data.getContact_dob(), data.getContact_email(),
                data.getFirst_name(), data.getGender(), data.getLast_name(), data.getMobile_no(), null,
                data.getOccupationType(), data.getContact_pan_number(), data.getContact_title()),
            data.getLattitude(), data.getLongitude(), data.getPurchasedDate(), null, null, "1", source,
            VcDataX(data.getLobName(), data.getPlName(), data.getPplName(), data.getVcNumber()), null, campaignIds,
            data.getTmparkingavailability(), data.getReferral_type(), "", data.getReferral_account(), data.getCust_type(),
            data.getVehicle_make_ppl(), data.getVehicle_model_pl(), data.getTm_ref_pl_id(), data.getAdditional_brand_tml(),
            data.getAdditional_brand_competition(), data.getTmpc_reg_no(), data.getAsset_id(), data.getChassis_no(),
            data.getPV_EX_CHASSIS_STATUS_s(), "true", data.getEX_VEH_CATEGORY_s(), "android", "1.1.0")
        presenter.createOpportunity(requireContext(), request)
    }

    /**
     * Bypasses the presenter: when getRetrofit gives null, no request is made and no error is
     * shown. A 200 reply rebuilds the SharedState primary list and notifies the given adapter.
     */
    fun fetchPplData(lobName: String, adapter: StyledSpinnerAdapter) {
        RetrofitClient.getRetrofit(ApiConfig.url(), ApiConfig.secret())?.create(ApiService::class.java)
            ?.getPplModels(AppConfig.token(), PPLRequest(requireContext().packageName, lobName))
            ?.enqueue(PplResponseCallback(adapter))
    }

    /**
     * Same path as fetchPplData, but the reply rebuilds the SharedState secondary list; the PPL is
     * named first and the LOB second.
     */
    fun fetchPlData(pplName: String, adapter: StyledSpinnerAdapter, lobName: String) {
        RetrofitClient.getRetrofit(ApiConfig.url(), ApiConfig.secret())?.create(ApiService::class.java)
            ?.getPlModels(AppConfig.token(), PLRequest(requireContext().packageName, pplName, lobName))
            ?.enqueue(PlResponseCallback(adapter))
    }

    /** The OTP countdown ran out: the resend action may be used again. */
    fun enableResend() {
        SharedState.retryEnabled = true
    }

    override fun onSourceOfContactsLoaded(response: SourceOfContactResponse) {
        // Clearing first keeps a reload, such as refreshForm, from adding duplicate entries.
        sourceOfContacts.clear()
        sourceOfContacts.addAll(response.docs)
        val names = ArrayList<String>()
        // The spinner holds only the NAME_s strings, which is why createEnquiry reads its selected
        // item as a String and sends the name.
        for (source in response.docs) names.add(source.NAME_s)
        // If the view is gone the spinner is not updated, though sourceOfContacts is still
        // refilled.
        view?.findViewById<Spinner>(R.id.spinnerSourceOfContact)?.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, names)
    }

    /**
     * All four source-of-contact results are handled the same way.
     */
    override fun onSourceOfContactsFirstLoaded(response: SourceOfContactResponse) = onSourceOfContactsLoaded(response)
    override fun onSourceOfContactsSecondLoaded(response: SourceOfContactResponse) = onSourceOfContactsLoaded(response)
    override fun onSourceOfContactsThirdLoaded(response: SourceOfContactResponse) = onSourceOfContactsLoaded(response)
    override fun onSourceOfContactsFourthLoaded(response: SourceOfContactResponse) = onSourceOfContactsLoaded(response)

    override fun onCampaignSuccess(response: CampaignResponse, request: CampaignRequest) {
        // Both fields now refer to the reply's list, so the select callback's lookup runs over the
        // same Detail objects the adapter shows.
        campaigns = response.campaigns
        selectedCampaigns = campaigns
        // Returns when the view is gone, after the lists are already stored.
        val rvCampaign = view?.findViewById<RecyclerView>(R.id.rvCampaign) ?: return
        rvCampaign.adapter = CampaignSelectionAdapter(requireContext(), campaigns,
            CampaignSearchWatcher.CampaignSelectCallback(this, rvCampaign))
    }

    override fun onCampaignFailure(error: ApiError, request: CampaignRequest) = showMessage(error.msg.toString())

    override fun onCreateOptySuccess(response: CreateoptyResponse, request: NewCreateOptyRequest) {
        // The server's id is kept on the data so later steps can refer to the new opportunity.
        lobAndPplData?.setOptyID(response.id)
        AppUtils.showMessage(context, response.msg)
        (activity as? Callback2)?.onComplete()
    }

    override fun onCreateOptyFailure(error: ApiError, request: NewCreateOptyRequest) = showMessage(error.msg.toString())

    override fun onUpdateOptySuccess(response: UpdateOptyResponse, request: UpdateOptyRequest) {
        // An update keeps the opportunity id it already has.
        AppUtils.showMessage(context, response.msg)
        (activity as? Callback2)?.onComplete()
    }

    override fun onUpdateOptyFailure(error: ApiError, request: UpdateOptyRequest) = showMessage(error.msg.toString())

    override fun onLogoutSuccess() {
        activity?.finish()
    }

    /**
     * Every error and message path ends in AppUtils.showMessage with the fragment's context.
     */
    override fun showError(message: String, source: String) = showMessage(message)
    override fun showMessage(message: String) = AppUtils.showMessage(context, message)
    override fun showApiError(message: String, errorCode: Int?) = showMessage(message)
    override fun showNtmlError(message: String) = showMessage(message)
    override fun showOtpError(message: String) = showMessage(message)
    /**
     * Refreshing reloads only the source-of-contact list; resetting moves that spinner back to its
     * first entry.
     */
    override fun refreshForm() = presenter.loadSourceOfContacts(requireContext())
    override fun resetForm() {
        view?.findViewById<Spinner>(R.id.spinnerSourceOfContact)?.setSelection(0)
    }
    /**
     * Results this screen does not use are ignored.
     */
    override fun onSearchVehicleSuccess(response: SearchVehicleResponse) {}
    override fun onCategoriesLoaded(response: VehicleCategoryResponse) {}
    override fun onNtmlVehicleCreated(response: CreateNtmlVehicleResponse) {}
    override fun onDivisionChecked(response: DivisionCheckResponse) {}
    override fun onHashGenerated(response: GenerateHashResponse) {}
    override fun onOtpGenerated(response: GenerateOtpResponse) {}
    override fun onOtpValidated(response: ValidateOtpResponse) {}
    override fun onCustConsentSubmitted(response: CustConsentResponse) {}
    override fun onPlListLoaded(response: PlListResponse) {}
    /** The purchase-by ranges; the date of the one picked is the enquiry's purchase date ("Select" leaves it empty). */
    override fun onPurchaseDatesLoaded(response: PurchaseDateResponse) {
        // Returns without a spinner, so no purchase date is set from this reply.
        val spinner = view?.findViewById<Spinner>(R.id.spPurchaseByDate) ?: return
        // Position 0 is the added "Select" row, so spinner positions are one ahead of docs
        // indexes.
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,
            listOf("Select") + response.docs.map { it.DaysRange })
        // Spinner reports its first selection as well, so position 0 clears the purchase date once
        // the adapter is set.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 3, for example, maps to docs[2].DateToBe.
                lobAndPplData?.setPurchasedDate(if (position == 0) "" else response.docs[position - 1].DateToBe)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
    override fun onVehicleModelsLoaded(response: VehicleModelResponse) {}
    override fun onVehicleModelsByPplLoaded(response: VehicleModelResponse) {}

    /**
     * Filters the campaign list given at construction by name and puts a new
     * CampaignSelectionAdapter on the recycler view after each change to the text.
     */
    class CampaignSearchWatcher(
        private val editText: EditText,
        private val fragment: CarDetailsFragment,
        private val campaigns: ArrayList<Detail>,
        private val recyclerView: RecyclerView,
        private val activity: FragmentActivity
    ) : TextWatcher {

        /**
         * Puts the checked state on the Detail tapped and redraws the whole list; the object is
         * shared with the fragment's selected list, so the flag is seen there too.
         */
        class CampaignSelectCallback(
            private val fragment: CarDetailsFragment,
            private val recyclerView: RecyclerView
        ) : CampaignSelectionAdapter.OnItemCheckedListener {
            override fun onItemChecked(item: Detail, pos: Int, checked: Boolean) {
                // The item is written back only when the selected list has entries, at the index
                // where that list holds this same item.
                if (fragment.getSelectedCampaigns().size > 0) {
                    item.isSelect = checked
                    // Identity (===), not equals, is used, so only the very same Detail object is
                    // matched.
                    val index = fragment.getSelectedCampaigns().indexOfFirst { it === item }
                    if (index >= 0) fragment.getSelectedCampaigns()[index] = item
                    recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }

        /**
         * Same behaviour as CampaignSelectCallback; it is the listener for the unfiltered list.
         */
        class CampaignDeselectCallback(
            private val fragment: CarDetailsFragment,
            private val recyclerView: RecyclerView
        ) : CampaignSelectionAdapter.OnItemCheckedListener {
            override fun onItemChecked(item: Detail, pos: Int, checked: Boolean) {
                if (fragment.getSelectedCampaigns().size > 0) {
                    item.isSelect = checked
                    val index = fragment.getSelectedCampaigns().indexOfFirst { it === item }
                    if (index >= 0) fragment.getSelectedCampaigns()[index] = item
                    recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Reads the EditText itself rather than the s argument.
            val length = this.editText.text.length
            // Clearing the search restores the full campaign list; the else
            // branch then shows that full list.
            if (length == 0) {
                fragment.setCampaignList(this.campaigns)
            }
            val adapter: CampaignSelectionAdapter
            // One character leaves the list as it was: typing "ab" sets the filtered list, and
            // deleting back to "a" shows that "ab" list again through the else branch.
            if (length >= 2) {
                val filteredList = ArrayList<Detail>()
                for (campaign in this.campaigns) {
                    // Matching is a substring match without case, both sides lowercased in
                    // Locale.ENGLISH, so "DI" matches a campaign named "Diwali Offer".
                    if (campaign.campaign_name.lowercase(Locale.ENGLISH).contains(this.editText.text.toString().lowercase(
                            Locale.ENGLISH))) {
                        filteredList.add(campaign)
                    }
                }
                // The fragment now holds the filtered list, so createEnquiry sees only these
                // campaigns.
                fragment.setCampaignList(filteredList)
                val selectCallback = CampaignSelectCallback(fragment, this.recyclerView)
                adapter = CampaignSelectionAdapter(this.activity, filteredList, selectCallback)
            } else {
                val campaignList = fragment.getCampaignList()
                val deselectCallback = CampaignDeselectCallback(fragment, this.recyclerView)
                adapter = CampaignSelectionAdapter(this.activity, campaignList, deselectCallback)
            }
            this.recyclerView.adapter = adapter
        }

    }


    /**
     * On a LOB pick, the LobData is stored in SharedState and its PPLs are fetched; the
     * placeholder "Select" instead resets both lists to just their placeholder rows.
     */
    class LobSelectionListener(
        private val lobAdapter: StyledSpinnerAdapter,
        private val pplAdapter: StyledSpinnerAdapter,
        private val fragment: CarDetailsFragment
    ) : android.widget.AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val selectedItem = parent?.selectedItem
            // The spinner's items must be LobData; a null parent or another item type makes this
            // cast throw.
            val lobData = selectedItem as LobData
            SharedState.setLobData(lobData)
            val lobDataData = SharedState.getLobData()
            // The placeholder row is recognised by its name "Select".
            if (lobDataData?.lob_name != "Select") {
                val lobName = SharedState.getLobData()?.lob_name ?: return
                fragment.fetchPplData(lobName, pplAdapter)
            } else {
                // Resetting both lists keeps a PPL and PL from an earlier LOB from staying on
                // offer.
                SharedState.getPrimaryList().clear()
                SharedState.getSecondaryList().clear()
                SharedState.getPrimaryList().add(PplData("0", "Select"))
                SharedState.getSecondaryList().add(PlData("0", "Select"))
                lobAdapter.notifyDataSetChanged()
                pplAdapter.notifyDataSetChanged()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * On a PPL pick, the PPL is stored and its PLs are fetched under the LOB already in
     * SharedState; with no LOB stored, nothing is fetched.
     */
    class PplSelectionListener(
        private val adapter: StyledSpinnerAdapter,
        private val fragment: CarDetailsFragment
    ) : android.widget.AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val selectedItem = parent?.selectedItem
            val plData = selectedItem as PplData
            SharedState.setPplData(plData)
            val pplDataData = SharedState.getPplData()
            if (pplDataData?.ppl_name != "Select") {
                val pplName = SharedState.getPplData()?.ppl_name ?: return
                val lobName = SharedState.getLobData()?.lob_name ?: return
                fragment.fetchPlData(pplName, this.adapter, lobName)
            } else {
                // Choosing the placeholder leaves only the "Select" PL row.
                SharedState.getSecondaryList().clear()
                SharedState.getSecondaryList().add(PlData("0", "Select"))
                this.adapter.notifyDataSetChanged()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Reads the item by position rather than selectedItem, so it also works when called from the
     * variant field's item click, where the dropdown has no selection.
     */
    class PlSelectionListener : android.widget.AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val plData = parent?.getItemAtPosition(position) as PlData
            SharedState.setPlData(plData)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Shows the three financier views only when "Financier" is chosen, and records the chosen
     * type; with a null adapter, the type becomes null and the views are hidden.
     */
    class ReferralTypeSelectListener(
        private val adapter: StyledSpinnerAdapter?,
        private val fragment: CarDetailsFragment
    ) : android.widget.AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Financier fields are shown only for the "Financier" referral type
            val visibility = if (adapter?.getItem(position) as String? == "Financier") View.VISIBLE else View.GONE
            fragment.requireView().findViewById<TextView>(ViewIds.financierLabel).visibility = visibility
            fragment.requireView().findViewById<TextView>(ViewIds.financierSubLabel).visibility = visibility
            fragment.requireView().findViewById<AutoCompleteTextView>(ViewIds.financierInput).visibility = visibility
            val lobAndPplData = fragment.lobAndPplData
            lobAndPplData?.referral_type = adapter?.getItem(position) as String?
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    class PositionListener : LeadClassificationAdapter.OnItemSelectListener {
        override fun onItemSelected(position: Int) {
        }
    }

    /**
     * Removes the Detail at the given position and hands the list back to the fragment as its
     * vehicle list.
     */
    class DetailRemoveListener(
        private val list: ArrayList<Detail>,
        private val fragment: CarDetailsFragment
    ) : SelectedDetailAdapter.DetailRemoveCallback {
        override fun onRemove(vehicle: Detail, position: Int) {
            // This flips the flag rather than clearing it.
            vehicle.isSelect = !vehicle.isSelect
            // The position must be a valid index in list, or removeAt throws.
            list.removeAt(position)
            fragment.setVehicleList(list)
            val recyclerView = fragment.requireView().findViewById<RecyclerView>(ViewIds.selectedDetailsRecycler)
            val adapter = recyclerView.adapter
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The loading and last-page answers come from SharedState flags; loadMoreItems does nothing.
     */
    class EndlessScrollListener(linearLayoutManager: LinearLayoutManager) : unnamed.EndlessScrollListener(linearLayoutManager) {
        override fun loadMoreItems() {
        }

        override fun isLoading(): Boolean {
            return SharedState.isActive()
        }

        override fun isLastPage(): Boolean {
            return SharedState.isEnabled()
        }
    }

    /**
     * A 200 reply's body is stored in SharedState; other codes and failures change nothing, and no
     * adapter is notified.
     */
    class LobResponseCallback : Callback<LobResponse> {
        override fun onResponse(call: Call<LobResponse>, response: Response<LobResponse>) {
            if (response.code() == 200) {
                SharedState.setLobResponse(response.body())
                val lobList = SharedState.getLobResponse()?.lob_list
                // Nothing is added if the body or lob_list is null. An empty list gets no "Select" row.
                if (lobList?.isNotEmpty() == true) {
                    SharedState.getLobResponse()?.lob_list?.add(0, LobData("0", "Select"))
                }
            }
        }

        override fun onFailure(call: Call<LobResponse>, t: Throwable) {
        }
    }

    /**
     * A 200 reply with a ppl_list rebuilds the primary list as "Select" plus the results: 3 PPLs
     * give 4 rows, with "Select" at position 0. A null list, any other code and failures leave the
     * old list.
     */
    class PplResponseCallback(private val adapter: StyledSpinnerAdapter) : Callback<PPLResponse> {
        override fun onResponse(call: Call<PPLResponse>, response: Response<PPLResponse>) {
            if (response.code() == 200) {
                response.body()?.ppl_list?.let {
                    SharedState.getPrimaryList().clear()
                    SharedState.getPrimaryList().add(PplData("0", "Select"))
                    // After the single "Select" row, index 1 is the end of the list, so this
                    // appends.
                    SharedState.getPrimaryList().addAll(1, it)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        override fun onFailure(call: Call<PPLResponse>, t: Throwable) {
        }
    }

    /**
     * Same rules as PplResponseCallback, applied to the secondary (PL) list.
     */
    class PlResponseCallback(private val adapter: StyledSpinnerAdapter) : Callback<PLResponse> {
        override fun onResponse(call: Call<PLResponse>, response: Response<PLResponse>) {
            if (response.code() == 200) {
                response.body()?.pl_list?.let {
                    SharedState.getSecondaryList().clear()
                    SharedState.getSecondaryList().add(PlData("0", "Select"))
                    SharedState.getSecondaryList().addAll(1, it)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        override fun onFailure(call: Call<PLResponse>, t: Throwable) {
        }
    }

    /**
     * Enables the button only when the SharedState pin entry holds exactly 6 characters, so 5 or 7
     * disable it; the s argument is not read.
     */
    class PinLengthWatcher(
        private val button: Button?,
        private val fragment: CarDetailsFragment
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (SharedState.getPinEntry().text.toString().length != 6) {
                button?.setBackgroundResource(R.drawable.button_disabled)
                button?.isEnabled = false
            } else {
                button?.setBackgroundResource(R.drawable.button_enabled)
                button?.isEnabled = true
            }
            // The text colour is set on every change, whether the button is enabled or not.
            button?.setTextColor(ContextColors.getColor(fragment.requireContext(), android.R.color.white))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Ticks every 1000 ms and shows the time left as minutes and seconds; when it ends, the
     * fragment turns resend back on.
     */
    class OtpCountdownTimer(
        timeInMillis: Long,
        private val timerView: TextView?,
        private val fragment: CarDetailsFragment
    ) : CountDownTimer(timeInMillis, 1000) {
        override fun onFinish() {
            // The final text has no leading space, unlike the tick text.
            timerView?.text = "00:00"
            fragment.enableResend()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops partial seconds: 125000 ms gives 125 s, so 2 minutes and 5
            // seconds, shown as " 02:05"; 59999 ms shows " 00:59".
            val totalSeconds = millisUntilFinished / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            val formatted = String.format(Locale.getDefault(), " %02d:%02d", *arrayOf(minutes, seconds))
            timerView?.text = formatted
        }
    }

}
