/*
 * Arguments read in onCreate give the draft contact, account, lead data and redo flag.
 * onViewCreated shows the draft address and, when online, fetches states. showStates fills the
 * state spinner, and picking a state fetches that state's districts. The pincode icons open a
 * search whose pick lands in selectedAddress, the source of city and pincode. submitForm
 * validates, builds the address and either creates or updates the contact. The add and update
 * callbacks then copy the contact into the lead data and move on through goOn, or pop back.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.accountmodel.CreateAccountRequest
import com.peldera.pvleadmanagement.data.api.accountmodel.CreateAccountResponse
import com.peldera.pvleadmanagement.data.api.addressdata.DistrictRequest
import com.peldera.pvleadmanagement.data.api.addressdata.SearchPincodeResponse
import com.peldera.pvleadmanagement.data.api.addressdata.State
import com.peldera.pvleadmanagement.data.api.addressdata.StateResponse
import com.peldera.pvleadmanagement.data.api.addressdata.TalukaPinData
import com.peldera.pvleadmanagement.data.api.contactmodel.Address
import com.peldera.pvleadmanagement.data.api.contactmodel.AddressByPincodeModel
import com.peldera.pvleadmanagement.data.api.contactmodel.AddressModel
import com.peldera.pvleadmanagement.data.api.contactmodel.ContactRequest
import com.peldera.pvleadmanagement.data.api.contactmodel.Statex
import com.peldera.pvleadmanagement.data.api.contactmodel.UpdateContactRequest
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountDetailsRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData
import com.peldera.pvleadmanagement.ui.contact.ContactActivity
import com.peldera.pvleadmanagement.ui.opportunity.CreateOpportunityActivity
import com.peldera.pvleadmanagement.ui.opportunity.ManageOpportunityActivity
import com.peldera.restapicommunicator.models.ApiError
import java.util.Locale

/**
 * The contact's address page, the contact twin of AddressDetailFragment: state and district
 * spinners, the pincode search (which fills city, taluka and pincode) and the address lines. The
 * submit button reaches onRequestDone through the binding's ContactViewModel.closeScreen(); it
 * creates a new contact, or updates one that already has an id (a contact whose address is
 * missing). The last argument marks the redo flow.
 */
class AdditionalDetailFragment : BaseFragment<AddressDetailBinding, ContactViewModel>(), AddressView,
    ContactListener, PincodeSelectionListener {

    /**
     * This one instance is handed to the binding by createBindingData and gets this fragment
     * attached in onViewCreated.
     */
    private val viewModel = ContactViewModel()
    /**
     * The draft contact; without it submitForm sends nothing.
     */
    private var contactRequest: ContactRequest? = null
    private var accountDetails: AccountDetailsRequest? = null
    private var leadData: LOBAndPPLData? = null
    private var isRedo = false
    /**
     * The draft as last submitted with the new address; onContactUpdated reuses it to go on.
     */
    private var sentRequest: ContactRequest? = null
    /**
     * Empty until showStates runs, so stateCode gives "" before then.
     */
    private var stateResponses: ArrayList<StateResponse> = ArrayList()
    /**
     * The last pincode pick, replaced whole by each new one; null until a search or a draft with a
     * pincode.
     */
    private var selectedAddress: AddressByPincodeModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, every field keeps its default: null, or false for isRedo.
        arguments?.let {
            contactRequest = it.getSerializable(ARG_PARAM1) as ContactRequest?
            accountDetails = it.getSerializable(ARG_PARAM2) as AccountDetailsRequest?
            leadData = it.getSerializable(ARG_PARAM3) as LOBAndPPLData?
            isRedo = it.getBoolean(ARG_PARAM4)
        }
    }

    override fun createBindingData(): ContactViewModel = viewModel

    // 17 is the viewModel variable of AddressDetailBinding.
    override fun getBindingVariable(): Int = 17

    override fun getLayoutId(): Int = R.layout.fragment_additional_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before fetchStates starts below.
        viewModel.attachView(this)
        // The draft address, if any, is shown again; its pincode stays chosen until a new search.
        contactRequest?.address?.let {
            addressLine(R.id.parentAddressLine1)?.setText(it.address_line_1)
            addressLine(R.id.parentAddressLine2)?.setText(it.address_line_2)
            if (!it.pincode.isNullOrEmpty()) {
                // The draft's state name and code are carried into the model, so an untouched
                // draft resubmits its own state.
                onPincodeSelected(AddressByPincodeModel(state = com.peldera.pvleadmanagement.data.api.contactmodel.State(it.state?.state, it.state?.code),
                    district = it.district, city = it.city, taluka = it.taluka, pincode = it.pincode))
            }
        }
        // Forced on, so submit treats the address as available unless the user unchecks it.
        view.findViewById<CheckBox>(R.id.switch_address_available)?.isChecked = true
        view.findViewById<View>(R.id.pincodeSearchImage_yes)?.setOnClickListener { searchPincode() }
        view.findViewById<View>(R.id.pincodeSearchImage_no)?.setOnClickListener { searchPincode() }
        // Offline, no states are fetched, the spinners stay unbound, and spinnerText reads "" for
        // both.
        activity?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {
                viewModel.fetchStates(it, view.findViewById(R.id.progress1))
            }
        }
    }

    /**
     * Null before the view exists or when the layout has no edit text there.
     */
    private fun addressLine(id: Int): EditText? = view?.findViewById<TextInputLayout>(id)?.editText

    /**
     * Gives "" for a missing spinner, no selection or the prompt, and otherwise the item's text;
     * for example, position 2 gives the second real item.
     */
    private fun spinnerText(id: Int): String {
        val spinner = view?.findViewById<Spinner>(id)
        // Position 0 is the prompt.
        return if (spinner?.selectedItem == null || spinner.selectedItemPosition == 0) "" else spinner.selectedItem.toString()
    }

    /**
     * Matches names ignoring case; gives "" when nothing matches or no states are loaded yet.
     */
    private fun stateCode(name: String): String = stateResponses.firstOrNull { it.name.equals(name, true) }?.code ?: ""

    private fun searchPincode() {
        // The current state and district go in as the search's narrowing; each is "" while its
        // prompt is showing.
        PincodeSearchHelper.show(activity, this, "", spinnerText(R.id.state), spinnerText(R.id.district))
    }

    override fun onPincodeSelected(address: AddressByPincodeModel) {
        selectedAddress = address
        view?.findViewById<TextView>(R.id.textCity)?.text = address.city
        // Shows "pincode - taluka" and drops null parts, so pincode 600001 with no taluka shows
        // just "600001".
        view?.findViewById<TextView>(R.id.textLocality)?.text = listOfNotNull(address.pincode, address.taluka).joinToString(" - ")
    }

    /**
     * Puts the prompt at index 0 ahead of the items and preselects the entry equal to selected,
     * ignoring case. With items A and B and selected "b", the list is prompt, A, B and position 2
     * is chosen.
     */
    private fun bindSpinner(id: Int, prompt: Int, items: List<String?>, selected: String?, onPick: (String) -> Unit) {
        val spinner = view?.findViewById<Spinner>(id) ?: return
        val names = ArrayList<String?>().apply { add(getString(prompt)); addAll(items) }
        spinner.adapter = ArrayAdapter(spinner.context, android.R.layout.simple_spinner_item, names)
        val index = names.indexOfFirst { it != null && it.equals(selected, true) }
        // -1 (no match) and 0 (the prompt) both leave the selection alone.
        if (index > 0) spinner.setSelection(index)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, pos: Int, id: Long) {
                // The prompt is never reported to onPick.
                if (pos > 0) onPick(names[pos].toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun onContactsLoaded(contactList: ArrayList<*>) {
        // The cast only checks ArrayList; element types are checked only when the items are used.
        @Suppress("UNCHECKED_CAST")
        showStates(contactList as ArrayList<StateResponse>)
    }

    /**
     * Here this callback delivers district names.
     */
    override fun onContactsUpdated(contactList: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        onDistrictsLoaded(contactList as ArrayList<String>)
    }

    override fun showStates(states: ArrayList<StateResponse>) {
        // Stored before the spinner is bound, so stateCode can resolve the name a pick reports.
        stateResponses = states
        bindSpinner(R.id.state, R.string.select_state, states.map { it.name }, contactRequest?.address?.state?.state) { name ->
            activity?.let {
                viewModel.fetchDistricts(it, requireView().findViewById(R.id.progress1), DistrictRequest(State(stateCode(name), name)))
            }
        }
    }

    /**
     * Picking a district triggers nothing; its value is read only at submit.
     */
    override fun onDistrictsLoaded(districts: ArrayList<String>) {
        bindSpinner(R.id.district, R.string.select_distict, districts, contactRequest?.address?.district) {}
    }

    override fun onRequestDone() = submitForm()

    /**
     * Order: read fields, validate, check network, notify the base activity, build the address,
     * then create or update.
     */
    override fun submitForm() {
        val act = activity ?: return
        val add1 = addressLine(R.id.parentAddressLine1)?.text?.toString()?.trim() ?: ""
        val add2 = addressLine(R.id.parentAddressLine2)?.text?.toString()?.trim() ?: ""
        val picked = selectedAddress
        val city = picked?.city ?: ""
        val pincode = picked?.pincode ?: ""
        // With no checkbox in the layout, the address counts as available.
        val addressAvailable = view?.findViewById<CheckBox>(R.id.switch_address_available)?.isChecked ?: true
        // The view model returns the success string when the address is valid; any other string is
        // the message to show.
        val message = viewModel.validateAddress(addressAvailable, add1, city, act, pincode, null)
        if (message != getString(R.string.success_validation)) {
            AppUtils.instance.showToast(act, message)
            return
        }
        if (!NetworkUtils.isNetworkAvailable(act)) {
            AppUtils.instance.showToast(act, getString(R.string.action_check_network))
            return
        }
        // Reached only once validation and the network check have passed.
        notifyBaseActivity()
        // The picked pincode's state and district win over the spinners, which only narrow the
        // search.
        val stateName = picked?.state?.name ?: spinnerText(R.id.state)
        // The code comes from the pick, else from a lookup by name, else "".
        val statex = Statex(picked?.state?.code ?: stateCode(stateName), stateName)
        // The English locale keeps upper-casing the same whatever the device language.
        val district = (picked?.district ?: spinnerText(R.id.district)).uppercase(Locale.ENGLISH)
        // Null when nothing was picked.
        val taluka = picked?.taluka?.uppercase(Locale.ENGLISH)
        val available = if (addressAvailable) "Y" else "N"
        // With no draft contact, nothing is sent.
        val request = contactRequest ?: return
        val progress = requireView().findViewById<View>(R.id.progress1)
        // The existing address id is kept, so an update targets that address.
        val addressId = request.address?.address_id
        // Taluka fills both the taluka and tehsil slots, while area, panchayat and personal
        // address name go as "".
        val address = Address(addressId, add1, add2, "", city.uppercase(Locale.ENGLISH), district, "", "", pincode, statex, taluka, taluka, available)
        sentRequest = request.copy(address = address)
        // A draft that already has an id is updated; one without an id is created.
        if (!request.id.isNullOrEmpty()) {
            val optyId = leadData?.optyID ?: ""
            // The third argument is "Y" when there was no address id before, and the opty flag is
            // "Y" only when the lead data holds an opty id.
            val update = UpdateContactRequest(
                AddressModel(available, addressId, add1, add2, "", city.uppercase(Locale.ENGLISH), district, "", "", pincode, statex, taluka, taluka),
                request.id, if (addressId.isNullOrEmpty()) "Y" else "N", request.email, request.mobile_number,
                request.occupation, if (optyId.isEmpty()) "N" else "Y", optyId, request.first_name, request.last_name,
                request.gender, request.dob, request.pan_number, request.category, request.redo_confirm_id
            )
            viewModel.updateContact(act, progress, update)
        } else {
            viewModel.submitContact(act, progress, sentRequest!!)
        }
    }

    /** The lead data carries the contact on to the enquiry screens. */
    private fun keepContact(id: String?, address: Address?, email: String?) {
        // Does nothing when there is no lead data; otherwise it overwrites the contact fields.
        leadData?.apply {
            contactId = id
            contact_email = email
            contact_address_line1 = address?.address_line_1
            contact_address_line2 = address?.address_line_2
            contact_city = address?.city
            contact_district = address?.district
            contact_taluka = address?.taluka
            contact_pincode = address?.pincode
            contact_state = address?.state?.state
            contact_state_code = address?.state?.code
        }
    }

    /**
     * str is the new contact's id, which goOn stores as contactId.
     */
    override fun onContactAdded(str: String, contactRequest: ContactRequest) = goOn(str, contactRequest)

    /** A redo ends with the contact tab active; otherwise the enquiry screen opens with the contact. */
    private fun goOn(str: String, contactRequest: ContactRequest) {
        val act = activity ?: return
        val address = contactRequest.address
        keepContact(str, address, contactRequest.email)
        leadData?.apply {
            first_name = contactRequest.first_name
            last_name = contactRequest.last_name
            mobile_no = contactRequest.mobile_number
        }
        // A redo returns RESULT_OK with the contact tab named both in the intent and in AppConfig.
        if (isRedo) {
            val intent = Intent().putExtra("active_tab", getString(R.string.redo_tab_contact))
            AppConfig.instance.setActiveTab(getString(R.string.redo_tab_contact))
            act.setResult(Activity.RESULT_OK, intent)
            act.finish()
            return
        }
        // The account id comes from accountDetails, and is null when none was passed.
        val contactData = RequestContactData(
            address?.address_line_1, address?.address_line_2, address?.city, str, contactRequest.first_name,
            contactRequest.last_name, contactRequest.mobile_number, address?.taluka, accountDetails?.acc_id,
            address?.district, address?.state?.state, address?.pincode, address?.address_id, contactRequest.email,
            contactRequest.gender, contactRequest.dob, contactRequest.occupation, contactRequest.pan_number,
            contactRequest.category
        )
        // Only updateEnable set to true opens the update screen; false or missing lead data opens
        // the create screen.
        val intent = if (leadData?.updateEnable == true)
            Intent(act, ManageOpportunityActivity::class.java).putExtra("screen", "Update Enquiry")
        else Intent(act, CreateOpportunityActivity::class.java)
        intent.putExtra("data", leadData)
        intent.putExtra("contactData", contactData)
        intent.putExtra("accountData", accountDetails)
        startActivity(intent)
        // Finishing after the start keeps this screen out of the back stack.
        act.finish()
    }

    /**
     * The AddressModel is copied field by field into an Address so keepContact can read it.
     */
    override fun onContactUpdated(str: String, updateContactRequest: UpdateContactRequest) {
        val a = updateContactRequest.address
        keepContact(str, Address(a?.address_id, a?.address_line_1, a?.address_line_2, a?.area, a?.city, a?.district,
            a?.panchayat, a?.personal_address_name, a?.pincode, a?.state, a?.taluka, a?.tehsil, a?.address_available),
            updateContactRequest.email)
        // Opened from a contact page of the enquiry screens, it goes back there (they read the same
        // lead data); opened from the contact screen, it goes on as a new contact does.
        val request = sentRequest
        if (activity is ContactActivity && request != null) goOn(str, request) else parentFragmentManager.popBackStack()
    }

    /**
     * A null error or any other code falls to the toast.
     */
    private fun showFailure(msg: String, error: ApiError?) {
        // These codes show the server's own message in a dialog; anything else is a toast.
        when (error?.error_code) {
            321, 322, 323 -> showMessageDialog(error.msg.toString())
            else -> AppUtils.instance.showToast(activity, msg)
        }
    }

    override fun onContactAddFailed(str: String, contactRequest: ContactRequest, apiError: ApiError) = showFailure(str, apiError)

    override fun onContactUpdateFailed(str: String, updateContactRequest: UpdateContactRequest, apiError: ApiError) =
        showFailure(str, apiError)

    override fun onError(msg: String) {
        AppUtils.instance.showToast(activity, msg)
    }

    // The account's cascade and submit (AddressPresenter) do not reach this screen.
    override fun onPincodesLoaded(pincodes: SearchPincodeResponse) {}

    override fun onAccountCreated(response: CreateAccountResponse, createAccountRequest: CreateAccountRequest) {}

    override fun onAccountError(msg: String, createAccountRequest: CreateAccountRequest, error: ApiError) {}

    override fun onCitiesLoaded(cities: ArrayList<String>) {}

    override fun onTalukasLoaded(talukas: ArrayList<TalukaPinData>) {}

    /**
     * The keys tie create's bundle to what onCreate reads.
     */
    companion object FACTORY {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
        private const val ARG_PARAM4 = "param4"

        fun create(
            contactRequest: ContactRequest?,
            accountDetails: AccountDetailsRequest?,
            leadData: LOBAndPPLData?,
            isRedo: Boolean
        ): AdditionalDetailFragment {
            val fragment = AdditionalDetailFragment()
            val args = Bundle()
            args.putSerializable(ARG_PARAM1, contactRequest)
            args.putSerializable(ARG_PARAM2, accountDetails)
            args.putSerializable(ARG_PARAM3, leadData)
            args.putBoolean(ARG_PARAM4, isRedo)
            fragment.arguments = args
            return fragment
        }

        /**
         * The same as create.
         */
        fun newInstance(
            contactRequest: ContactRequest?,
            accountDetails: AccountDetailsRequest?,
            leadData: LOBAndPPLData?,
            isRedo: Boolean
        ): AdditionalDetailFragment = create(contactRequest, accountDetails, leadData, isRedo)
    }
}
