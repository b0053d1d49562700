/*
 * Shows a lead's contact and its linked account, lets the user search for or edit the account, and
 * sends a combined account-and-contact update through AccountSearchPresenter. onCreate unpacks the
 * arguments into leadData, and onViewCreated renders it and starts lookups for the account, the
 * contact, the account types and the segments. The presenter answers through the AccountSearchView
 * callbacks, which repaint views and write results back into leadData. leadData is the state every
 * path shares: the edit dialog, the search callbacks and the clear action all change it, and
 * submitAccountUpdate and the screens opened from here read it. Three search modes (name, segment,
 * btn_search_arn) swap which input is visible and record the choice in searchBy.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.account_type.AccountSegmentResponce
import com.peldera.pvleadmanagement.data.api.addressdata.TalukaRequest
import com.peldera.pvleadmanagement.data.api.addressdata.TalukaResponse
import com.peldera.pvleadmanagement.data.api.contactmodel.Address
import com.peldera.pvleadmanagement.data.api.contactmodel.ContactRequest
import com.peldera.pvleadmanagement.data.api.contactmodel.Statex
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountDetailsRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchConatactResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchContactRequest
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse
import com.peldera.pvleadmanagement.data.api.update_account_contact_model.Account
import com.peldera.pvleadmanagement.data.api.update_account_contact_model.Contact
import com.peldera.pvleadmanagement.data.api.update_account_contact_model.UpdateCnctAccntResponse
import com.peldera.pvleadmanagement.data.api.update_account_contact_model.UpdationCnctAndAccntRequest
import com.peldera.pvleadmanagement.ui.opportunity.CreateOpportunityActivity
import com.peldera.pvleadmanagement.ui.redo.RedoActivity
import java.util.ArrayList

/**
 * Serves as the AccountSearchView for its own presenter, so results and validation come back as
 * the override methods below. Most of them reach views through requireView(), which throws when
 * the fragment has no view.
 */
class UpdateContactAccountFragment :
    BaseFragment<FormLayoutBinding2, AccountSearchPresenter>(),
    AccountSearchView {

    /**
     * Rebuilt from leadData's contact fields each time openAccountSearchFlow runs.
     */
    private var contactRequestData: RequestContactData? = null
    /**
     * Null until openAccountSearchFlow builds it. openContactDetailsScreen and openContactDialog
     * pass whatever it holds, null included, to the screens they open.
     */
    private var accountDetailsRequest: AccountDetailsRequest? = null
    private var isDialogShowing = false
    /**
     * Position of the last taluka tapped in the edit dialog. onTalukaItemSelected stores it before
     * it checks for -1.
     */
    private var selectedTalukaIndex = 0
    private var viewModel: FormLayoutBinding2? = null
    /**
     * The lead being edited, unpacked from the param1 argument. Every path shares it: search
     * callbacks, the edit dialog and onAccountCleared write into it, and outgoing requests and
     * opened screens read from it. A value set in one callback is therefore what the next request
     * sends.
     */
    private var leadData: LOBAndPPLData? = null
    /**
     * Comes from the param3 argument. When true, submitting sends the account update, and a reply
     * finishes the host activity with a result. When false, onSubmit opens
     * CreateOpportunityActivity instead.
     */
    private var isUpdateMode = false
    private var gender: String? = null
    /**
     * Assigned only when the param2 argument is present. Because it is lateinit, reading it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var title: String
    /**
     * Both contact pickers share this request code, so onActivityResult can't tell them apart by
     * code. pickTarget records which field the picked number is for.
     */
    private val contactPickRequestCode = 1
    /**
     * Set to "mob1" by openContactPicker or "mob2" by pickSecondaryContact just before the picker
     * starts. onMobileChanged routes the picked number by it, and an empty value routes it
     * nowhere.
     */
    private var pickTarget: String = ""
    /**
     * Holds one of the searchby_* strings for the active search mode, or is empty before any mode
     * is chosen. It is copied into leadData.account_search_by when a search opens
     * AssignAccountFragment, and setupSearchButtons restores it from there.
     */
    private var searchBy: String = ""
    /**
     * Backing lists for the account-type and account-segment dropdowns. Each load clears and
     * refills them, with the select_* placeholder first and then the distinct names from the
     * response.
     */
    private val accountTypeList = ArrayList<String>()
    private val accountSegmentList = ArrayList<String>()
    private val addressList = ArrayList<String>()
    /**
     * Display strings for the taluka dropdown, kept in the same order as the TalukaResponse list
     * so a clicked position indexes straight into that list.
     */
    private var talukaDisplayList = ArrayList<String>()
    /**
     * The same instance goes to the base class through createBindingData and is used directly
     * here, so both sides talk to one presenter.
     */
    private var presenter = AccountSearchPresenter()
    /**
     * State code for the account address. It is seeded from leadData in onCreate and reset from
     * leadData when the edit dialog opens. A picked taluka replaces it with that taluka's code,
     * and it is written to leadData.accnt_state_code when the dialog's OK passes validation.
     */
    private var accountStateCode: String? = null

    /**
     * Inputs of the edit-account dialog. They stay null until showUpdateAccountDialog inflates its
     * layout, and they are rebound to the new views each time it opens. The taluka and picker
     * callbacks therefore write into the latest dialog.
     */
    private var accountNameInput: EditText? = null
    private var accountNumberInput: EditText? = null
    private var mobileSearchInput: EditText? = null
    private var siteInput: EditText? = null
    private var addressLine1Input: EditText? = null
    private var addressLine2Input: EditText? = null
    private var talukaInput: AutoCompleteTextView? = null
    private var cityInput: EditText? = null
    private var districtInput: EditText? = null
    private var pincodeInput: EditText? = null
    private var stateInput: EditText? = null
    private var additionalDetailLayout: LinearLayout? = null
    private var additionalDetailLayout2: LinearLayout? = null
    private var pincodeSearchButton: ImageView? = null
    private var contactPickerButton: ImageView? = null
    /**
     * Site name sent as site_name in the update request. It is set from leadData, from the account
     * search result or from the dialog's site input.
     */
    private var site: String? = null
    /**
     * Text of the dialog's acntAccount11 input. submitAccountUpdate copies it into
     * leadData.account_type after sending the request, and it stays null if the dialog never
     * opened.
     */
    private var accountType: String? = null

    /**
     * Returns the field rather than a new instance, so the base class and this fragment share one
     * presenter.
     */
    override fun createBindingData(): AccountSearchPresenter {
        return presenter
    }

    private fun openContactDetailsScreen() {
        AppLogger.instance.debug("Contact ID in navigation" + leadData?.contactId + " category :  " + leadData?.contact_category)
        val request = ContactRequest(
            first_name = leadData?.first_name,
            last_name = leadData?.last_name,
            mobile_number = leadData?.mobile_no,
            email = leadData?.contact_email,
            pan_number = leadData?.contact_pan_number,
            gender = leadData?.gender,
            title = "",
            mobile_number2 = "",
            occupation = leadData?.occupationType,
            dob = leadData?.contact_dob,
            address = Address(
                address_id = leadData?.address_id,
                address_line_1 = leadData?.contact_address_line1,
                address_line_2 = leadData?.contact_address_line2,
                area = leadData?.contact_area,
                city = leadData?.contact_city,
                district = leadData?.contact_district,
                panchayat = leadData?.contact_panchyat,
                personal_address_name = leadData?.contact_address_line1,
                pincode = leadData?.contact_pincode,
                state = Statex(
                    code = leadData?.contact_state_code,
                    state = leadData?.contact_state
                ),
                taluka = leadData?.contact_taluka,
                tehsil = leadData?.contact_taluka,
                address_available = ""
            ),
            id = leadData?.contactId,
            category = leadData?.contact_category
        )
        // Without an attached activity, no screen opens.
        activity?.let {
            AppUtils.instance.addFragment(
                it.supportFragmentManager,
                AdditionalDetailFragment.create(
                    request,
                    accountDetailsRequest,
                    leadData,
                    isUpdateMode
                ),
                true
            )
        }
    }

    /**
     * Reads the arguments that newInstance packed. onViewCreated relies on leadData being set here
     * before the view is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = binding as FormLayoutBinding2?

        presenter.attach(this)
        val args = arguments
        if (args != null) {
            // The cast is to a non-null type, so a missing or null param1 throws here; callers of
            // newInstance must pass a lead.
            leadData = args.getSerializable("param1") as LOBAndPPLData
            isUpdateMode = args.getBoolean("param3")
            val param2 = args.getString("param2")
            if (param2 != null) {
                // The host must be an AppCompatActivity, or this cast throws.
                title = param2
                (activity as AppCompatActivity).supportActionBar?.setTitle(title)
            }

            AppLogger.instance.debug("update contact account fragment "+leadData?.occupationType+" purchased date "+leadData?.purchasedDate)
            // Leaves accountStateCode null when the lead has no state code, instead of storing an
            // empty string.
            if (!leadData?.accnt_state_code.isNullOrEmpty()) {
                accountStateCode = leadData?.accnt_state_code
            }

        }
    }

    /**
     * Attaches the segment field's focus handler. setOnFocusChangeListener keeps only one
     * listener, so each segment load replaces it rather than adding another. Any exception here,
     * for example from requireView() with no view, is swallowed.
     */
    private fun setupSegmentFocusListener() {
        try {
            val autoSegment = requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_segment)
            autoSegment.setOnFocusChangeListener { view, hasFocus ->
                onSegmentFocusChanged(view,hasFocus)
            }
        }catch (e:Exception){

        }

    }


    /**
     * Routes the submit action. A blank contact_pincode marks the contact as incomplete;
     * showContactDetails uses the same test to show the tv_contact_update prompt. The contact is
     * then finished on the additional-details screen when presenter.isValidLookup accepts the
     * email and names, and on ContactUpdateFragment otherwise. With a pincode, update mode sends
     * the account update and create mode hands the lead to CreateOpportunityActivity.
     */
    override fun onSubmit() {
        if (leadData?.contact_pincode.isNullOrBlank()) {
            if (presenter.isValidLookup(
                    leadData?.contact_email,
                    leadData?.first_name,
                    leadData?.last_name
                )
            ) {
                openContactDetailsScreen()
            } else {
                openContactDialog()
            }
        } else {
            if (isUpdateMode) {
                // submitAccountUpdate sends its first argument as account_name and writes its
                // third back to leadData.acc_name, so acc_name fills both, with acc_mobile as the
                // phone.
                submitAccountUpdate(leadData?.acc_name, leadData?.acc_mobile,leadData?.acc_name)
            } else {
                // The lead travels under "data" and the screen label under "screen". Finishing the
                // host means Back from the opportunity screen doesn't return here.
                val intent = Intent(context, CreateOpportunityActivity::class.java)
                intent.putExtra("data", leadData)
                intent.putExtra("screen", "Update Enquiry")
                startActivity(intent)
                activity?.finish()
            }
        }
    }

    /**
     * Fills the edit dialog's taluka dropdown from a search result. Each row reads
     * taluka-city-district-state code: a result with taluka T1, city C1, district D1 and state
     * code S1 shows as T1-C1-D1-S1.
     */
    override fun onTalukasLoaded(responseData: ArrayList<TalukaResponse>) {

        talukaDisplayList.clear()
        for (i in responseData.indices) {
            val fullDetails =
                responseData[i].taluka_name + "-" + responseData[i].city_name + "-" + responseData[i].district_name + "-" + responseData[i].state.code
            talukaDisplayList.add(fullDetails)
        }

        // With no activity, the adapter is null and the dropdown is left without rows.
        val talukaAdapter = activity?.let { host ->
            ArrayAdapter(
                host,
                android.R.layout.simple_spinner_dropdown_item,
                talukaDisplayList
            )
        }
        // The width is in pixels. A threshold of 256 characters keeps typing from triggering the
        // dropdown, so the list is opened explicitly with showDropDown right after the adapter is
        // set.
        talukaInput?.setDropDownWidth(1000)
        talukaInput?.setThreshold(256)
        talukaInput?.setDropDownBackgroundDrawable(resources.getDrawable(R.drawable.autocomplete_dropdown))
        talukaInput?.setAdapter(talukaAdapter)
        talukaInput?.showDropDown()
        // The listener captures this responseData, so a tapped position indexes into the list that
        // produced the current rows.
        talukaInput?.setOnItemClickListener { parent, view, position, id ->
            onTalukaItemSelected(responseData, parent, view, position, id)
        }
    }

    /**
     * Same as setupSegmentFocusListener, but for the account-type field and
     * onAccountTypeFocusChanged.
     */
    private fun setupAccountTypeFocusListener() {
        try {
            val autoType = requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_type)
            autoType.setOnFocusChangeListener { view, hasFocus ->
                onAccountTypeFocusChanged(view,hasFocus)
            }
        }catch (e:Exception){

        }

    }


    /**
     * Looks up an account by id alone: the id is the second AccountRequest field and every other
     * field is blank. The progress bar shown here is hidden by onAccountsFound or
     * onAccountSearchError. Offline, the bar is hidden at once and a toast asks the user to check
     * the network.
     */
    private fun searchAccount(accnt_id: String) {
        // Used only to log the request as JSON.
        val gsonValue = Gson()
        val hasNetwork = activity?.let { NetworkUtils.isNetworkAvailable(it) } == true
        if (hasNetwork) {
            val accountRequest =
                AccountRequest("", accnt_id, "", "", "", "", "", "", "", "")
            requireView().findViewById<LinearLayout>(R.id.updateProgress).visibility =
                View.VISIBLE
            AppLogger.instance.debug("search account request "+gsonValue.toJson(accountRequest))

            presenter.searchAccounts(accountRequest)
        } else {
            requireView().findViewById<LinearLayout>(R.id.updateProgress).visibility =
                View.GONE
            AppUtils.instance.showToast(
                activity,
                getString(R.string.action_check_network)
            )
        }
    }

    /**
     * Looks up a contact by id, which is the first SearchContactRequest field. The only caller,
     * onViewCreated, passes a non-empty id. The progress bar is hidden by onContactSearchResult or
     * onContactSearchError; offline, only a toast is shown.
     */
    private fun searchContact(contactId: String?) {
        val hasNetwork = activity?.let { NetworkUtils.isNetworkAvailable(it) } == true
        if (hasNetwork) {
            val contactRequest = if (contactId != null) {
                SearchContactRequest(contactId, "", "", "", "")
            } else {
                null
            }
            AppLogger.instance.debug("")
            requireView().findViewById<LinearLayout>(R.id.updateProgress).visibility =
                View.VISIBLE
            if (contactRequest != null) {
                presenter.searchContacts(contactRequest)
            }
        } else {
            AppUtils.instance.showToast(
                activity,
                getString(R.string.action_check_network)
            )
        }
    }

    /**
     * Builds the segment adapter from a copy of accountSegmentList made by toList. Called from
     * onAccountsFound with the found account's account_type. The lead's own account_segment is
     * preselected first, otherwise the passed value. setText with false fills the field without
     * filtering or opening the dropdown.
     */
    private fun setupAccountSegmentDropdown(accountType: String?) {
        AppLogger.instance.debug("bv accountSegmentArray:" + accountSegmentList)
        if (accountSegmentList.isNotEmpty()) {
            val accountTypeAdapter =
                StyledSpinnerAdapter(
                    context = context,
                    resource = android.R.layout.simple_spinner_dropdown_item,
                    items = accountSegmentList.toList()
                )

            val autoSegment = view?.findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_segment)

            autoSegment?.setAdapter(accountTypeAdapter)

            setupSegmentFocusListener()

            try {
                if(!leadData?.account_segment.isNullOrEmpty()){
                    // For items [placeholder, A, B] and a lead segment of B, the matched position
                    // is 2 and the field shows B.
                    val matchPosition = accountTypeAdapter.getPosition(leadData?.account_segment)
                    val autoSegment =
                        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_segment)

                    autoSegment?.setText(
                        autoSegment.adapter.getItem(matchPosition).toString(),
                        false
                    )
                }else if(!accountType.isNullOrEmpty()) {
                    val matchPosition = accountTypeAdapter.getPosition(accountType.toString())
                    val autoSegment = requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_segment)

                    autoSegment?.setText(
                        autoSegment.adapter.getItem(matchPosition).toString(),
                        false
                    )
                }
            } catch (e: Exception) {
                print(e)
            }

        }
    }

    /**
     * clearCache is the teardown hook for the view; in this class it holds nothing to release.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /**
     * Mirror of setupAccountSegmentDropdown for the type field: an adapter over a toList copy,
     * with the lead's account_type preselected first and otherwise the type from the found
     * account.
     */
    private fun setupAccountTypeDropdown(accountType: String?) {
        AppLogger.instance.debug("bv accountTypeArray:" + accountTypeList)
        if (accountTypeList.isNotEmpty()) {
            val accountTypeAdapter =
                StyledSpinnerAdapter(
                    context = context,
                    resource = android.R.layout.simple_spinner_dropdown_item,
                    items = accountTypeList.toList()
                )
            val autoType = view?.findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_type)

            autoType?.setAdapter(accountTypeAdapter)

            setupAccountTypeFocusListener()

            try {
                if(!leadData?.account_type.isNullOrEmpty()) {
                    val matchPosition = accountTypeAdapter.getPosition(leadData?.account_type)
                    val autoType = requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_type)
                    autoType.setText(
                        autoType.adapter.getItem(matchPosition).toString(),
                        false
                    )
                }else if(!accountType.isNullOrEmpty()){
                    val matchPosition = accountTypeAdapter.getPosition(accountType.toString())
                    val autoType = requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_type)
                    autoType.setText(
                        autoType.adapter.getItem(matchPosition).toString(),
                        false
                    )

                }
            } catch (e: Exception) {
                print(e)
            }

        }
    }

    /**
     * Paints the account block from leadData. An empty acc_name hides the whole block. Otherwise
     * the method fills name, id, type, segment and the tv_arn_no value, and sets site and a
     * default search mode. In update mode the ll_account_detail_layout_accnt row is hidden and
     * btn_accounts is relabelled with the update string.
     */
    private fun showAccountDetails() {
        if (leadData?.acc_name.isNullOrEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.rl_account_detail_layout).visibility =
                View.GONE
        } else {
            if (isUpdateMode) {
                requireView().findViewById<LinearLayout>(R.id.ll_account_detail_layout_accnt)
                    .visibility =
                    View.GONE
                requireView().findViewById<Button>(R.id.btn_accounts)
                    .text = getString(R.string.update)
            }


            requireView().findViewById<RelativeLayout>(R.id.rl_account_detail_layout).visibility =
                View.VISIBLE
            requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name)
                .setText(leadData?.acc_name)
            requireView().findViewById<TextView>(R.id.tv_accnt_name).setText(leadData?.acc_name)
            requireView().findViewById<TextView>(R.id.tv_accnt_id).setText(leadData?.account_id)

            // Shows "-" when tv_arn_no is still empty or when the lead's acc_arn_no prints as an
            // empty string; `or` evaluates both sides. Otherwise the lead's value is shown and
            // iv_arn_edit is hidden.
            if (requireView().findViewById<TextView>(R.id.tv_arn_no).text.toString()
                    .isNullOrEmpty() or leadData?.acc_arn_no.toString().isNullOrEmpty()
            ) {
                requireView().findViewById<TextView>(R.id.tv_arn_no).text = "-"
            } else {
                if(!leadData?.acc_arn_no.toString().isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.tv_arn_no)
                        .setText(leadData?.acc_arn_no);
                    requireView().findViewById<ImageView>(R.id.iv_arn_edit).visibility =
                        View.GONE
                }else{
                    requireView().findViewById<TextView>(R.id.tv_arn_no)
                        .text = "-"
                }
            }

            requireView().findViewById<TextView>(R.id.tv_account_type)
                .setText(leadData?.account_type)

            // Applies the same rule as the tv_arn_no value above to the segment, with no edit
            // icon.
            if (requireView().findViewById<TextView>(R.id.tv_account_segment).text.toString()
                    .isNullOrEmpty() or leadData?.account_segment.toString().isNullOrEmpty()
            ) {
                requireView().findViewById<TextView>(R.id.tv_account_segment).text = "-"
            } else {
                if(!leadData?.account_segment.toString().isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.tv_account_segment)
                        .setText(leadData?.account_segment);
                }else{
                    requireView().findViewById<TextView>(R.id.tv_account_segment)
                        .text = "-"
                }
            }

            site = leadData?.site

            // Sets the mode to account name when none is set yet. setupSearchButtons runs later in
            // onViewCreated and replaces it with the lead's saved mode if one exists.
            if (searchBy.isEmpty()) {
                searchBy = getString(R.string.searchby_accnt_name)
            }

            // An account_id starting with "C-" hides the id and shows the loading animation, which
            // Glide plays from the loading_dots raw resource. Any other id is shown and the loader
            // is hidden. Because of toString(), a null id becomes the text "null" and takes the
            // second branch.
            if (leadData?.account_id.toString().startsWith("C-")) {
                requireView().findViewById<TextView>(R.id.tv_accnt_id).visibility = View.GONE
                val rl_loader =
                    requireView().findViewById<LinearLayout>(R.id.ll_account_earch_progressbar)
                rl_loader.visibility = View.VISIBLE
                activity?.let {
                    Glide.with(it).load(R.raw.loading_dots).into(
                        requireView().findViewById(
                            R.id.iv_acnt_search_loader
                        )
                    )
                }
            } else {
                requireView().findViewById<TextView>(R.id.tv_accnt_id).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_accnt_id)
                    .setText(leadData?.account_id);
                val rl_loader =
                    requireView().findViewById<LinearLayout>(R.id.ll_account_earch_progressbar)
                rl_loader.visibility = View.GONE
            }

        }
    }


    /**
     * Paints the contact block and the read-only mobile field from leadData. It is called from
     * onViewCreated and again after onContactSearchResult refreshes the lead.
     */
    private fun showContactDetails() {

        // In update mode, a lead with no account name hides the contact block.
        if (isUpdateMode) {
            if (leadData?.acc_name.isNullOrEmpty()) {
                requireView().findViewById<ConstraintLayout>(R.id.cl_contact_layout).visibility =
                    View.GONE
            }
        }
        requireView().findViewById<EditText>(R.id.et_mobile_input).setText(leadData?.mobile_no)
        // The mobile number is shown but disabled, so the user can't edit it here; onMobileChanged
        // can still set its text.
        requireView().findViewById<EditText>(R.id.et_mobile_input).isEnabled = false
        val contactName = leadData?.first_name + " " + leadData?.last_name
        requireView().findViewById<TextView>(R.id.tv_contact_name).text = contactName
        requireView().findViewById<TextView>(R.id.tv_contact_mov).setText(leadData?.mobile_no)

        val address1 = leadData?.contact_address_line1
        var address2 = leadData?.contact_address_line2
        address2 = if(!address2.isNullOrEmpty()) "$address1, $address2" else address1

        // City is leadData.city, which onContactSearchResult fills from the contact's address, not
        // contact_city.
        val city = leadData?.city
        val taluka = leadData?.contact_taluka
        val district = leadData?.contact_district
        val state = leadData?.contact_state
        val pincode = leadData?.contact_pincode

        // Example: line "12 Main Rd", taluka T1, city C1, district D1, state S1 and pincode 411001
        // give "12 Main Rd, T1, C1, D1, S1, 411001.".
        val address = "$address2, $taluka, $city, $district, $state, $pincode."


        if (address.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_contact_address).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_loc).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_contact_address).text = address
        } else {
            requireView().findViewById<ImageView>(R.id.iv_loc).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_contact_address).visibility = View.GONE

        }
        // A blank contact_pincode shows the tv_contact_update prompt. onSubmit uses the same test
        // to send the user to the contact screens.
        if (leadData?.contact_pincode.isNullOrBlank()) {

            requireView().findViewById<TextView>(R.id.tv_contact_update).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_contact_update).visibility = View.GONE

        }
    }

    /**
     * Handles the reply to an update. The returned account and contact ids are stored on the lead,
     * and the reply's msg is shown as a toast. In update mode, the host activity finishes with
     * RESULT_OK and an active_tab extra: the account tab when the lead has an account name,
     * otherwise the contact tab. The same tab is saved in AppConfig. Outside update mode the
     * screen stays, and any exception is swallowed.
     */
    override fun onUpdateResponse(
        response: UpdateCnctAccntResponse
    ) {
        try {
            response.account_id
            leadData?.account_id = response.account_id
            response.contact_id
            leadData?.contactId = response.contact_id
            AppUtils.instance.showToast(
                activity,
                response.msg
            )
            if (isUpdateMode) {
                val intent = Intent(requireActivity(), RedoActivity::class.java)
                if (!leadData?.acc_name.isNullOrEmpty()){
                    intent.putExtra("active_tab", getString(R.string.redo_tab_account))
                    AppConfig.instance.setActiveTab(getString(R.string.redo_tab_account))
                }else{
                    intent.putExtra("active_tab", getString(R.string.redo_tab_contact))
                    AppConfig.instance.setActiveTab(getString(R.string.redo_tab_contact))
                }
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
        } catch (e: Exception) {
        }
    }

    override fun onAccountDetailsClick() {
        openAccountSearchFlow()
    }

    override fun onEditAccountClick() {
        showUpdateAccountDialog()
    }

    /**
     * Builds and shows the edit-account dialog. Its inputs are bound to the fragment fields and
     * prefilled from the lead's acc_* and accnt_* values. pincodeSearch runs searchPincode, and
     * mobile_search1 picks a contact into the dialog's mobile input. Validation and submit happen
     * in onDialogOkClick.
     */
    private fun showUpdateAccountDialog() {
        isDialogShowing = true
        // With no activity the builder is null and every builder call below is skipped, so no
        // dialog appears, though the inputs are still inflated and bound.
        var builder: AlertDialog.Builder? = activity?.let { AlertDialog.Builder(it) }

        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, because the dialog supplies the container through setView.
        val view = inflater.inflate(R.layout.layout_update_account, null)
        contactPickerButton = view.findViewById<View>(R.id.mobile_search1) as ImageView
        pincodeSearchButton = view.findViewById<View>(R.id.pincodeSearch) as ImageView
        pincodeInput = view.findViewById<View>(R.id.acnt_pincode2) as EditText
        stateInput = view.findViewById<View>(R.id.acnt_state1) as EditText
        accountNameInput = view.findViewById<View>(R.id.acnt_name1) as EditText
        accountNumberInput = view.findViewById<View>(R.id.acntAccount11) as EditText
        mobileSearchInput = view.findViewById<View>(R.id.acnt_search_mobTxt1) as EditText
        siteInput = view.findViewById<View>(R.id.acnt_site1) as EditText
        addressLine1Input = view.findViewById<View>(R.id.acnt_address_line11) as EditText
        addressLine2Input = view.findViewById<View>(R.id.acnt_address_lin21) as EditText
        talukaInput = view.findViewById<View>(R.id.acnt_talukaa_spinner1) as AutoCompleteTextView

        districtInput = view.findViewById<View>(R.id.acnt_district1) as EditText
        cityInput = view.findViewById<View>(R.id.acnt_city1) as EditText
        additionalDetailLayout = view.findViewById<View>(R.id.additional_detail_layout2) as LinearLayout
        additionalDetailLayout2 =
            view.findViewById<View>(R.id.additional_detail_layou3) as LinearLayout
        if (null != leadData) {
            // The fragment's account block becomes visible as soon as the dialog opens, before
            // anything is saved.
            requireView().findViewById<RelativeLayout>(R.id.rl_account_detail_layout).visibility =
                View.VISIBLE
            accountNameInput?.setText(leadData?.acc_name)
            mobileSearchInput?.setText(leadData?.acc_mobile)
            siteInput?.setText(leadData?.site)
            addressLine1Input?.setText(leadData?.accnt_add1)
            addressLine2Input?.setText(leadData?.accnt_add2)
            talukaInput?.setText(leadData?.accnt_taluka)
            cityInput?.setText(leadData?.accnt_city)
            districtInput?.setText(leadData?.accnt_district)
            stateInput?.setText(leadData?.accnt_state)
            // Re-seeds the state code from the lead each time the dialog opens, so a code picked
            // in an earlier cancelled dialog is discarded.
            accountStateCode = leadData?.accnt_state_code
            pincodeInput?.setText(leadData?.accnt_pincode)
            site = leadData?.site
            // acntAccount11 isn't prefilled above, so this captures the text the layout starts
            // with.
            accountType = accountNumberInput?.text.toString()
        }

        pincodeSearchButton?.setOnClickListener { v: View? -> onPincodeSearchClick(v) }
        contactPickerButton?.setOnClickListener { v: View? -> onContactPickClick(v) }
        builder?.setView(view)
        // Back presses and outside taps don't close the dialog; only Cancel, or OK after
        // validation, does.
        builder?.setCancelable(false)
        // The listener is null here and is replaced in onDialogShow. A listener given to
        // setPositiveButton runs and then the dialog dismisses itself. A listener set on the
        // button after show leaves dismissal to onDialogOkClick, so the dialog stays open when
        // validation fails.
        builder?.setPositiveButton(android.R.string.ok, null)
        builder?.setNegativeButton(
            android.R.string.cancel,
            { dialog, which ->
                onDialogCancelClick(
                    dialog,
                    which
                )
            })
        val alertDialog: AlertDialog? = builder?.create()
        // getButton returns the button only once the dialog is shown, which is why the OK listener
        // is attached in the show listener.
        alertDialog?.setOnShowListener { dialog -> onDialogShow(alertDialog, dialog) }
        alertDialog?.show()

    }

    /**
     * Resets the search area each time the fragment resumes. All three search inputs, their
     * triangle icons and txt_search_by are hidden, and the three search buttons get the unselected
     * style. onResume follows onViewCreated, so this also hides any input that setupSearchButtons
     * revealed with performClick. The inputs come back when a search button is tapped.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_segment).visibility =
            View.GONE
        requireView().findViewById<ImageView>(R.id.borderTriangleAccount).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.txt_search_by).visibility =
            View.GONE
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name).visibility =
            View.GONE
        requireView().findViewById<ImageView>(R.id.borderTriangleContactName).visibility =
            View.GONE
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_type).visibility =
            View.GONE
        requireView().findViewById<ImageView>(R.id.borderTriangleAccountType).visibility =
            View.GONE

        requireView().findViewById<AppCompatButton>(R.id.btn_search_accntname).setTextColor(
            resources.getColor(R.color.blue_colorbtn)
        )
        requireView().findViewById<AppCompatButton>(R.id.btn_search_arn).setTextColor(
            resources.getColor(R.color.blue_colorbtn)
        )
        requireView().findViewById<AppCompatButton>(R.id.btn_search_acctype).setTextColor(
            resources.getColor(R.color.blue_colorbtn)
        )
        requireView().findViewById<AppCompatButton>(R.id.btn_search_accntname)
            .setBackgroundResource(R.drawable.shape_blue_order_white_back)
        requireView().findViewById<AppCompatButton>(R.id.btn_search_arn)
            .setBackgroundResource(R.drawable.shape_blue_order_white_back)
        requireView().findViewById<AppCompatButton>(R.id.btn_search_acctype)
            .setBackgroundResource(R.drawable.shape_blue_order_white_back)
    }

    /**
     * Searches talukas by the text typed in the dialog's taluka field, not the pincode input.
     * presenter.validateTaluka decides the outcome. An empty message only hides the keyboard, the
     * success_validation string starts fetchTalukas with the updateProgress bar, and any other
     * message is shown as a toast.
     */
    private fun searchPincode() {
        val talukaSearch: String = talukaInput?.text.toString()
        activity?.let { activity ->
            if (NetworkUtils.isNetworkAvailable(activity)) {
                val validation = presenter.validateTaluka(talukaSearch, activity)
                if (validation.isEmpty()) {
                    AppUtils.instance.hideKeyboard(
                        activity
                    )
                } else if (validation == activity.resources?.getString(R.string.success_validation)) {
                    AppUtils.instance.hideKeyboard(activity)
                    val filterRequest =
                        TalukaRequest(taluka = talukaSearch)
                    val progressBar = requireView().findViewById<LinearLayout>(
                        R.id.updateProgress
                    )
                    presenter.fetchTalukas(activity, progressBar, filterRequest)
                } else {
                    AppUtils.instance.showToast(activity, validation)
                }
            } else {
                AppUtils.instance.showToast(
                    activity,
                    getString(R.string.action_check_network)
                )
            }
        }

    }

    /**
     * Runs when a taluka row is tapped. A valid position copies that TalukaResponse's city,
     * district, state name and taluka into the dialog and keeps its state code in
     * accountStateCode. Position -1 only prints a message.
     */
    private fun onTalukaItemSelected(
        responseData: ArrayList<TalukaResponse>,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        selectedTalukaIndex = position
        if (position == -1) {
            print("Kindly select division")
        } else {
            fillTalukaDetails(responseData[position])
            accountStateCode = responseData[position].state.code
        }
    }

    private fun onPincodeSearchClick(v: View?) {
        searchPincode()
    }

    private fun onContactPickClick(v: View?) {
        pickSecondaryContact()
    }

    private fun onDialogCancelClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onDialogShow(alertDialog: AlertDialog, dialog: DialogInterface?) {
        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setOnClickListener { v: View? -> onDialogOkClick(alertDialog, v) }
    }

    /**
     * Handles OK in the edit dialog. It copies the account name, the acntAccount11 text and the
     * site into the fragment's views and fields, normalises the lead's gender, and validates
     * mobile, name and site with presenter.validateMobileNumber. On success_validation, the
     * dialog's address goes onto the lead, submitAccountUpdate sends the request and the dialog
     * closes. Any other message is shown as a toast and the dialog stays open for correction.
     */
    private fun onDialogOkClick(alertDialog: AlertDialog, v: View?) {

        requireView().findViewById<RelativeLayout>(R.id.rl_account_detail_layout).visibility =
            View.VISIBLE
        val addressLine1 = addressLine1Input?.text.toString().trim()
        val city = cityInput?.text.toString().trim()
        val taluka = talukaInput?.text.toString().trim()
        val mobileNumber = mobileSearchInput?.text.toString().trim()
        val inputContactName = accountNameInput?.text.toString().trim()
        if (addressLine1.isNotEmpty()) {
            requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name).setText(
                accountNameInput?.text.toString().trim()
            )
            requireView().findViewById<TextView>(R.id.tv_accnt_name)
                .setText(accountNameInput?.text.toString().trim())
            requireView().findViewById<TextView>(R.id.tv_account_type)
                .setText(accountNumberInput?.text.toString().trim())
            site = siteInput?.text.toString().trim()


        } else {
            requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name)
                .setText(accountNameInput?.text.toString().trim())

            requireView().findViewById<TextView>(R.id.tv_accnt_name)
                .setText(accountNameInput?.text.toString().trim())
            requireView().findViewById<TextView>(R.id.tv_account_type)
                .setText(accountNumberInput?.text.toString().trim())
            site = siteInput?.text.toString().trim()
        }

        accountType = accountNumberInput?.text.toString()
        // Read back from tv_accnt_name, which was just set from the name input, so it equals the
        // trimmed input.
        val accountName =
            requireView().findViewById<TextView>(R.id.tv_accnt_name).text.toString()

        // Reduces gender to "F" or "M". Null becomes "M", any value containing an uppercase F
        // becomes "F", and anything else becomes "M". So "Female" gives "F" and "MALE" gives "M",
        // while lowercase "f" gives "M" because contains is case-sensitive.
        if(leadData?.gender == null){
            leadData?.gender = "M"
        }else{
            if (leadData?.gender!!.contains("F")) {
                leadData?.gender = "F"
            } else {
                leadData?.gender = "M"
            }
        }
        gender = leadData?.gender.toString()



        val validationMessage =
            presenter.validateMobileNumber(mobileNumber, accountName, site, activity)
        // Only the exact success_validation string counts as a pass; any other returned text is
        // the message to show.
        if (validationMessage == activity?.resources
                ?.getString(R.string.success_validation)
        ) {
            // The dialog's address and chosen state code go on the lead, which the request reads.
            leadData?.accnt_add1 = addressLine1
            leadData?.accnt_add2 = addressLine2Input?.text.toString().trim()
            leadData?.accnt_taluka = taluka
            leadData?.accnt_city = city
            leadData?.accnt_district = districtInput?.text.toString().trim()
            leadData?.accnt_state = stateInput?.text.toString().trim()
            leadData?.accnt_state_code = accountStateCode
            leadData?.accnt_pincode = pincodeInput?.text.toString().trim()
            submitAccountUpdate(accountName, mobileNumber,inputContactName)
            alertDialog.dismiss()
        } else {
            AppUtils.instance.showToast(
                activity,
                validationMessage
            )
        }
    }

    /**
     * Builds the same ContactRequest as openContactDetailsScreen, except that city comes from
     * lead.city. It opens ContactUpdateFragment with the lead's mobile, accountDetailsRequest, the
     * lead and the mode. context must be a FragmentActivity, or the cast throws.
     */
    private fun openContactDialog() {
        val request = ContactRequest(
            first_name = leadData?.first_name,
            last_name = leadData?.last_name,
            mobile_number = leadData?.mobile_no,
            email = leadData?.contact_email,
            pan_number = leadData?.contact_pan_number,
            gender = leadData?.gender,
            title = "",
            mobile_number2 = "",
            occupation = leadData?.occupationType,
            dob = leadData?.contact_dob,
            address = Address(
                address_id = leadData?.address_id,
                address_line_1 = leadData?.contact_address_line1,
                address_line_2 = leadData?.contact_address_line2,
                area = leadData?.contact_area,
                city = leadData?.city,
                district = leadData?.contact_district,
                panchayat = leadData?.contact_panchyat,
                personal_address_name = leadData?.contact_address_line1,
                pincode = leadData?.contact_pincode,
                state = Statex(
                    code = leadData?.contact_state_code,
                    state = leadData?.contact_state
                ),
                taluka = leadData?.contact_taluka,
                tehsil = leadData?.contact_taluka,
                address_available = ""
            ),
            id = leadData?.contactId,
            category = leadData?.contact_category
        )
        AppUtils.instance.addFragment(
            (context as FragmentActivity).supportFragmentManager,
            ContactUpdateFragment.newInstance(request, leadData?.mobile_no, accountDetailsRequest,leadData,isUpdateMode),
            true
        )
    }

    /**
     * Builds and sends the combined account-and-contact update. contactAddress becomes
     * account_name and mobileNumber becomes main_phone_number; accountName is written to
     * leadData.acc_name after sending. Address fields are read from the lead's accnt_* values, not
     * from the dialog inputs. Offline, a toast is shown and nothing is sent. Any exception,
     * including a failed non-null assertion, is swallowed before the request goes out.
     */
    private fun submitAccountUpdate(
        contactAddress: String?,
        mobileNumber: String?,
        accountName: String?
    ) {
        activity?.let { activity ->
            try {
                val validation: String?
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    validation = activity.resources?.getString(R.string.success_validation)
                    AppLogger.instance.debug("data validation $validation")
                    if (validation?.isEmpty() == true) {
                        notifyBaseActivity()
                    } else {
                        if (validation == activity.resources?.getString(R.string.success_validation)) {
                            AppLogger.instance.debug("data validation in success $validation")

                            // A null account_id becomes empty, so the non-null assertion in the
                            // Account below holds.
                            if(leadData?.account_id==null){
                                leadData?.account_id=""
                            }
                            val accountArn = leadData?.acc_arn_no ?: ""
                            var accountTypes = leadData?.account_type ?: ""
                            // The lead's account_type is sent blank when site, name and mobile are
                            // all empty. For example, site null with name "" and mobile "" gives
                            // "". If any one of them has text, the lead's type is kept.
                            accountTypes = if(site.isNullOrEmpty() && contactAddress?.isEmpty() == true && mobileNumber?.isEmpty() == true){""}else{ accountTypes }
                            // Update mode needs redo_confirm_id: a null there throws, and the
                            // catch drops the request. Outside update mode the id is empty.
                            val docId = if (isUpdateMode) leadData?.redo_confirm_id!! else ""
                            // A null contactAddress or mobileNumber throws before the request is
                            // built. arn_number defaults to empty when the lead has none.
                            val contactRequestData = Account(
                                account_id = leadData?.account_id!!,
                                account_name = contactAddress!!,
                                account_type = accountTypes,
                                main_phone_number = mobileNumber!!,
                                site_name = site,
                                address_line_1 = leadData?.accnt_add1,
                                address_line_2 = leadData?.accnt_add2,
                                city = leadData?.accnt_city,
                                district = leadData?.accnt_district,
                                pincode = leadData?.accnt_pincode,
                                state = leadData?.accnt_state,
                                taluka = leadData?.accnt_taluka,
                                address_id = leadData?.address_id,
                                arn_number = accountArn
                            )
                            // The contact part of the request carries only the contact id.
                            val accountDetailsRequest =
                                Contact(
                                    contact_id = leadData?.contactId,
                                )
                            val data = UpdationCnctAndAccntRequest(
                                account = contactRequestData,
                                contact = accountDetailsRequest,
                                redo_confirm_id = docId

                            )
                            presenter.submitContactUpdate(
                                activity,
                                requireView().findViewById<LinearLayout>(R.id.updateProgress),
                                data
                            )
                            // These lead updates happen right after the request is handed to the
                            // presenter, before any reply, so the lead holds the submitted values
                            // whether or not the update succeeds. account_type takes the
                            // fragment's accountType, which is the dialog's acntAccount11 text.
                            leadData?.acc_mobile = mobileNumber
                            leadData?.account_type = accountType
                            leadData?.site = site
                            leadData?.acc_name = accountName
                        } else {
                            AppUtils.instance.showToast(activity, validation)
                        }
                    }
                } else AppUtils.instance.showToast(
                    activity,
                    getString(R.string.action_check_network)
                )
            } catch (e: Exception) {

            }

        }
    }

    override fun clearCache() {
    }


    /**
     * Shows the presenter's error text as a toast; any exception while showing it is swallowed.
     */
    override fun showError(throwable: String) {
        try {
            AppUtils.instance.showToast(activity, throwable)
        } catch (e: Exception) {
        }
    }


    override fun getBindingVariable(): Int {
        return 63
    }

    /**
     * Renders the lead first so the screen has content at once, then starts the network lookups
     * whose callbacks overwrite it: account by id, contact by id, and the type and segment lists.
     * setupSearchButtons runs last so it can replay the lead's saved search mode on the finished
     * views. presenter.attach is called again here after onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = binding as FormLayoutBinding2?
        presenter.attach(this)
        if (null != leadData) {
            showContactDetails()
        }
        if (null != leadData) {
            showAccountDetails()
        }

        // The account and contact lookups are skipped when their ids are empty.
        if(!leadData?.account_id.isNullOrEmpty()){
            leadData?.account_id?.let { searchAccount(it) }
        }

        fetchAccountTypes()
        fetchAccountSegments()
        if(!leadData?.contactId.isNullOrEmpty()) {
            leadData?.contactId?.let { searchContact(it) }
        }

        setupSearchButtons()
    }

    /**
     * Restores the search mode saved on the lead, wires the three mode buttons, and replays the
     * saved mode with performClick so its handler lays out the matching input. It then gives the
     * account-name field a one-item adapter holding the lead's account_type and preselects it.
     */
    private fun setupSearchButtons() {
        if (!leadData?.account_search_by.isNullOrEmpty()) {
            searchBy = leadData?.account_search_by ?: ""
        }
        requireView().findViewById<AppCompatButton>(R.id.btn_search_acctype)
            .setOnClickListener { v -> onSearchBySegmentClick(v) }
        requireView().findViewById<AppCompatButton>(R.id.btn_search_accntname)
            .setOnClickListener { v -> onSearchByNameClick(v) }
        requireView().findViewById<AppCompatButton>(R.id.btn_search_arn)
            .setOnClickListener { v -> onSearchByArnClick(v) }
        // Only the three searchby_* strings trigger a click; any other saved text leaves every
        // mode unselected.
        if (searchBy.isNotEmpty()) {
            if (searchBy.equals(getString(R.string.searchby_accnt_segment))) {
                requireView().findViewById<AppCompatButton>(R.id.btn_search_acctype).performClick()
            } else {
                if (searchBy.equals(getString(R.string.searchby_accnt_name))) {
                    requireView().findViewById<AppCompatButton>(R.id.btn_search_accntname)
                        .performClick()
                } else {
                    if (searchBy.equals(getString(R.string.searchby_arn_no))) {
                        requireView().findViewById<AppCompatButton>(R.id.btn_search_arn)
                            .performClick()
                    }
                }
            }
        }

        val accountNameArraySet = ArrayList<String>()
        accountNameArraySet.add(leadData?.account_type.toString())
        activity?.let {
            val accountTypeAdapter =
                StyledSpinnerAdapter(
                    context = it,
                    resource = android.R.layout.simple_spinner_dropdown_item,
                    items = accountNameArraySet
                )

            requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name)
                ?.setAdapter(accountTypeAdapter)
            try {
                if (leadData?.account_type != null && !leadData?.account_type.isNullOrEmpty()) {
                    val matchPosition = accountTypeAdapter.getPosition(leadData?.account_type)
                    val autoComplete = requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name)
                    autoComplete.setText(
                        autoComplete.adapter.getItem(matchPosition).toString(),
                        false
                    )

                }

            } catch (e: Exception) {
                print("Exception " + e)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_update_contact_account
    }

    /**
     * Starts the phone contact picker for the fragment's main mobile field. pickTarget is set
     * before the permission check. Without READ_CONTACTS, AppConfig requests the permission and no
     * picker starts in this call. The picked contact comes back through onActivityResult.
     */
    override fun openContactPicker() {
        pickTarget = "mob1"
        val act = activity ?: return

        if (AppConfig.instance.hasPermission(act, android.Manifest.permission.READ_CONTACTS)) {
            val intent = Intent(
                Intent.ACTION_PICK,
                Uri.parse("content://contacts")
            ).apply {
                // Limiting the type to phone entries makes the picker offer phone number rows
                // rather than whole contacts.
                type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            }
            startActivityForResult(intent, contactPickRequestCode)
        } else {
            AppConfig.instance.requestPermission(act)
        }
    }

    /**
     * Puts a picked number into the field named by pickTarget: "mob1" fills et_mobile_input,
     * "mob2" fills the dialog's mobile input, and anything else fills nothing. addressLine1 is not
     * used here. mobileSearchInput is null until the dialog has opened once, so a "mob2" pick
     * before then is dropped by the safe call.
     */
    override fun onMobileChanged(addressLine1: String, mobile: String) {
        val target = when {
            pickTarget.contains("mob1") -> requireView().findViewById<EditText>(R.id.et_mobile_input)
            pickTarget.contains("mob2") -> mobileSearchInput
            else -> null
        }
        target?.setText(mobile)
    }

    /**
     * Starts an account search by name. presenter.accountNameErrorCode returns 0 for an accepted
     * name. Codes 1 and 2 show enter_acc_name_number, and any other non-zero code does nothing. On
     * success, the mode is saved on the lead and the typed text is stored as leadData.account_type
     * unless it is the select_acc_name placeholder. AssignAccountFragment then opens with the name
     * as both of its first two arguments.
     */
    override fun onAccountNameClicked() {
        val accountName = requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name).text.toString()
        activity?.let { activity ->
            val errorCode: Int = presenter.accountNameErrorCode(accountName)
            if (errorCode != 0) {
                if (errorCode == 1 || errorCode == 2) {
                    AppUtils.instance.showToast(
                        activity,
                        resources.getString(R.string.enter_acc_name_number)
                    )
                }
            } else {
                // This contact snapshot uses lead.city and lead.taluka and leaves the ninth field
                // blank. openAccountSearchFlow puts contact_city, contact_taluka and account_id in
                // those places.
                val requestContactData = RequestContactData(
                    leadData?.contact_address_line1,
                    leadData?.contact_address_line2,
                    leadData?.city,
                    leadData?.contactId,
                    leadData?.first_name,
                    leadData?.last_name,
                    leadData?.mobile_no,
                    leadData?.taluka,
                    "",
                    leadData?.contact_district,
                    leadData?.contact_state,
                    leadData?.contact_pincode,
                    leadData?.address_id,
                    leadData?.contact_email,
                    leadData?.gender,
                    leadData?.contact_dob,
                    leadData?.occupationType,
                    leadData?.contact_pan_number,
                    leadData?.contact_category
                )
                notifyBaseActivity()

                leadData?.account_search_by = searchBy;
                if (requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name).text.toString() != resources.getString(R.string.select_acc_name)) {
                    leadData?.account_type =
                        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name).text.toString()
                }

                AppUtils.instance.addFragment(
                    activity.supportFragmentManager,
                    AssignAccountFragment.factory.newInstance(
                        accountName,
                        accountName,
                        leadData,
                        requestContactData
                    ),
                    true
                )


            }
        }
    }

    /**
     * Snapshots the lead into contactRequestData and accountDetailsRequest, then opens
     * ContactUpdateFragment through openContactDialog. accountDetailsRequest must be assigned
     * first, because openContactDialog reads the field.
     */
    private fun openAccountSearchFlow() {
        contactRequestData = RequestContactData(
            leadData?.contact_address_line1,
            leadData?.contact_address_line2,
            leadData?.contact_city,
            leadData?.contactId,
            leadData?.first_name,
            leadData?.last_name,
            leadData?.mobile_no,
            leadData?.contact_taluka,
            leadData?.account_id,
            leadData?.contact_district,
            leadData?.contact_state,
            leadData?.contact_pincode,
            leadData?.address_id,
            leadData?.contact_email,
            leadData?.gender,
            leadData?.contact_dob,
            leadData?.occupationType,
            leadData?.contact_pan_number,
            leadData?.contact_category
        )
        // mobile_no fills two slots, and the full name is the first and last name joined by a
        // space: first "A" and last "B" give "A B".
        accountDetailsRequest = AccountDetailsRequest(
            leadData?.accnt_taluka,
            leadData?.account_id,
            leadData?.acc_name,
            leadData?.accnt_add1,
            leadData?.acc_city,
            leadData?.mobile_no,
            leadData?.accnt_add2,
            leadData?.accnt_district,
            leadData?.accnt_pincode,
            leadData?.accnt_state_code,
            leadData?.accnt_state,
            leadData?.site,
            leadData?.address_id,
            leadData?.contactId,
            leadData?.mobile_no,
            leadData?.first_name + " " + leadData?.last_name,
            leadData?.accnt_state,
            leadData?.account_type,
            leadData?.acc_arn_no,
            leadData?.account_segment
        )
        openContactDialog()
    }

    /**
     * Detaches the account. It clears the name field, hides the account block and blanks every
     * account field on the lead, including account_id, account_type and acc_arn_no, so the next
     * submitAccountUpdate sends an empty id.
     */
    override fun onAccountCleared() {
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name).setText("")
        requireView().findViewById<RelativeLayout>(R.id.rl_account_detail_layout).visibility =
            View.GONE
        leadData?.acc_name=""
        leadData?.acc_mobile=""
        leadData?.site=""
        leadData?.accnt_add1=""
        leadData?.accnt_add2=""
        leadData?.accnt_taluka=""
        leadData?.accnt_city=""
        leadData?.accnt_district=""
        leadData?.accnt_state=""
        leadData?.accnt_state_code=""
        leadData?.accnt_pincode=""
        leadData?.site=""
        leadData?.account_id=""

        //Type
        leadData?.account_type=""
        //ArnNo
        leadData?.acc_arn_no=""
    }

    /**
     * Copies the first contact in the result onto the lead and repaints it with
     * showContactDetails; any further results are ignored. The lead's first and last name are kept
     * when the result has none, while email, pan, dob, gender, category and occupation are
     * overwritten even when empty. An empty result shows the no_records toast. The progress bar is
     * hidden in both cases, but an exception before that point leaves it showing.
     */
    override fun onContactSearchResult(responseData: SearchConatactResponse) {
        try {
            activity?.let { activity ->
                if (!responseData.result.isEmpty()) {
                    val address =
                        responseData.result[0].address.address_line_1 + "," + responseData.result[0].address.city + "," + responseData.result[0].address.taluka
                    leadData?.address = address
                    leadData?.contactId = responseData.result[0].contact_id
                    leadData?.mobile_no = responseData.result[0].mobile_number
                    leadData?.city = responseData.result[0].address.city
                    if(!responseData.result[0].first_name.isNullOrEmpty()) {
                        leadData?.first_name = responseData.result[0].first_name
                    }
                    if(!responseData.result[0].last_name.isNullOrEmpty()) {
                        leadData?.last_name = responseData.result[0].last_name
                    }
                    leadData?.contact_email = responseData.result[0].email
                    leadData?.contact_address_line1 =
                        responseData.result[0].address.address_line_1
                    leadData?.contact_address_line2 =
                        responseData.result[0].address.address_line_2
                    leadData?.contact_taluka = responseData.result[0].address.taluka
                    leadData?.contact_district = responseData.result[0].address.district
                    // The state name comes from address.state; contact_state_code is not updated
                    // here.
                    leadData?.contact_state = responseData.result[0].address.state.name
                    leadData?.contact_pincode = responseData.result[0].address.pincode
                    leadData?.contact_pan_number =
                        responseData.result[0].pan
                    leadData?.contact_dob = responseData.result[0].dob_dt
                    leadData?.gender = responseData.result[0].gender
                    leadData?.contact_category = responseData.result[0].category
                    leadData?.occupationType = responseData.result[0].occupation
                    showContactDetails()
                } else {
                    AppUtils.instance.showToast(
                        activity,
                        resources.getString(R.string.no_records)
                    )
                }

                requireView().findViewById<LinearLayout>(R.id.updateProgress).visibility =
                    View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the first account found and copies its name, site and main phone onto the lead. The
     * progress bar is hidden first. The block is touched only while rl_account_detail_layout
     * exists in the current view, and an empty result hides it.
     */
    override fun onAccountsFound(response: AccountResponse) {
        view?.findViewById<LinearLayout>(R.id.updateProgress)?.visibility =
            View.GONE
        if (view?.findViewById<RelativeLayout>(R.id.rl_account_detail_layout) != null) {
            if (!response.result.isEmpty()) {
                requireView().findViewById<RelativeLayout>(R.id.rl_account_detail_layout).visibility =
                    View.VISIBLE
                requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name)
                    .setText(response.result[0].account_name);
                requireView().findViewById<TextView>(R.id.tv_accnt_name).text =
                    response.result[0].account_name
                requireView().findViewById<TextView>(R.id.tv_accnt_id).text =
                    response.result[0].account_id
                // Same "-" rule as in showAccountDetails, but based on the search result's
                // arn_number.
                if (requireView().findViewById<TextView>(R.id.tv_arn_no).text
                        .toString().isNullOrEmpty() or response.result[0].arn_number.toString().isNullOrEmpty()
                ) {
                    AppLogger.instance.info("ARN NO "+response.result[0].arn_number)
                    requireView().findViewById<TextView>(R.id.tv_arn_no).text = "-"
                } else {
                    if(!response.result[0].arn_number.toString().isNullOrEmpty()) {
                        requireView().findViewById<TextView>(R.id.tv_arn_no)
                            .setText(response.result[0].arn_number);
                        AppLogger.instance.info("ARN NO "+response.result[0].arn_number)
                        requireView().findViewById<ImageView>(R.id.iv_arn_edit).visibility =
                            View.GONE
                    }else{
                        AppLogger.instance.info("ARN NO "+response.result[0].arn_number)
                        requireView().findViewById<TextView>(R.id.tv_arn_no)
                            .text = "-"
                    }
                }

                requireView().findViewById<TextView>(R.id.tv_account_type).text = response.result[0].account_type

                if (requireView().findViewById<TextView>(R.id.tv_account_segment).text.toString()
                        .isNullOrEmpty() or response.result[0].account_segment.toString().isNullOrEmpty()
                ) {
                    requireView().findViewById<TextView>(R.id.tv_account_segment).text = "-"
                } else {
                    requireView().findViewById<TextView>(R.id.tv_account_segment)
                        .setText(response.result[0].account_segment);
                }

                // The fragment's site, which the update request sends as site_name, and the lead's
                // site below both take site_name from the result.
                site = response.result[0].site_name

                if (searchBy.isEmpty()) {
                    searchBy = getString(R.string.searchby_accnt_name)
                }

                // Both dropdowns are rebuilt with the found account_type; the segment dropdown
                // uses it only when the lead has no account_segment. A null account_type skips
                // both.
                response.result[0].account_type?.let { setupAccountTypeDropdown(it) }
                response.result[0].account_type?.let { setupAccountSegmentDropdown(it) }
                leadData?.acc_name = response.result[0].account_name
                leadData?.site = response.result[0].site_name
                leadData?.acc_mobile = response.result[0].main_phone_number

            } else {
                requireView().findViewById<RelativeLayout>(R.id.rl_account_detail_layout).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Only hides the progress bar. The account block keeps whatever showAccountDetails painted,
     * and no message is shown.
     */
    override fun onAccountSearchError(throwable: String, accountRequest: AccountRequest) {
        view?.findViewById<LinearLayout>(R.id.updateProgress)?.visibility =
            View.GONE
    }

    /**
     * Starts an account search from the acc_type input, which onSearchByArnClick reveals. As in
     * onAccountNameClicked, accountNameErrorCode codes 1 and 2 show a toast, here enter_acc_type,
     * and 0 proceeds. The mode is saved, and the typed text becomes leadData.account_type unless
     * it is the select_acc_type placeholder. AssignAccountFragment then opens with the typed text
     * and the account-name field's text.
     */
    override fun onAccountTypeClicked() {
        var contactName =
            requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_type).text.toString()
        val contactMobile =
            requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name).text.toString()
        if (requireView().findViewById<TextView>(R.id.txt_search_by).text.equals(resources.getString(R.string.searchby_accntype))) {
            contactName = requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_type).text.toString()
        }


        activity?.let { activity ->

            val errorCode: Int = presenter.accountNameErrorCode(contactName)
            if (errorCode != 0) {
                if (errorCode == 1 || errorCode == 2) {
                    AppUtils.instance.showToast(
                        activity,
                        resources.getString(R.string.enter_acc_type)
                    )
                }
            } else {
                val requestContactData = RequestContactData(
                    leadData?.contact_address_line1,
                    leadData?.contact_address_line2,
                    leadData?.city,
                    leadData?.contactId,
                    leadData?.first_name,
                    leadData?.last_name,
                    leadData?.mobile_no,
                    leadData?.taluka,
                    "",
                    leadData?.contact_district,
                    leadData?.contact_state,
                    leadData?.contact_pincode,
                    leadData?.address_id,
                    leadData?.contact_email,
                    leadData?.gender,
                    leadData?.contact_dob,
                    leadData?.occupationType,
                    leadData?.contact_pan_number,
                    leadData?.contact_category
                )
                notifyBaseActivity()
                leadData?.account_search_by = searchBy;
                if (requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_type).text.toString() != resources.getString(R.string.select_acc_type)) {
                    leadData?.account_type =
                        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_type).text.toString()
                }

                AppUtils.instance.addFragment(
                    activity.supportFragmentManager,
                    AssignAccountFragment.factory.newInstance(
                        contactName,
                        contactMobile,
                        leadData,
                        requestContactData
                    ),
                    true
                )


            }

        }
    }

    /**
     * Refills the account-type list with the placeholder first and then each doc's NAME_s.
     * distinct drops repeats and keeps first positions, so names [R, F, R] become [placeholder, R,
     * F]. The lead's account_type is preselected when set. Nothing happens while the fragment is
     * detached.
     */
    override fun onAccountTypesLoaded(
        responseData: SourceOfContactResponse,
    ) {
        if (activity != null) {
            accountTypeList.clear()
            val accountTypesArray = ArrayList<String?>()
            accountTypesArray.add(getString(R.string.select_acc_type))
            accountTypesArray.addAll(responseData.docs.map { contact ->
                contact.NAME_s
            })
            val uniqueAccountTypeNames: List<String?> = accountTypesArray.distinct()
            if (uniqueAccountTypeNames.isNotEmpty()) {
                accountTypeList.addAll(uniqueAccountTypeNames as Collection<String>)
            }
            if (accountTypeList.isNotEmpty()) {
                val accountTypeAdapter =
                    StyledSpinnerAdapter(
                        context = context,
                        resource = android.R.layout.simple_spinner_dropdown_item,
                        items = accountTypeList
                    )
                val autoType = view?.findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_type)

                autoType?.setAdapter(accountTypeAdapter)

                setupAccountTypeFocusListener()

                try {

                    if (!leadData?.account_type.isNullOrEmpty()) {
                        val matchPosition = accountTypeAdapter.getPosition(leadData?.account_type)
                        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_type)
                            .setText(
                                requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_type).adapter.getItem(
                                    matchPosition
                                ).toString(), false
                            )
                    }
                } catch (e: Exception) {
                    print(e)
                }

            }
            AppLogger.instance.debug("bv accountTypeArray:" + accountTypeList.size)
        }


    }

    /**
     * Same refill as onAccountTypesLoaded, but for segments from responseData.data. The list is
     * cleared and refilled even while detached. The placeholder is added and the adapter set only
     * when an activity is attached.
     */
    override fun onAccountSegmentsLoaded(
        responseData: AccountSegmentResponce
    ) {
        AppLogger.instance.debug("bv " + " account segment dropdown:" + responseData.data)
        accountSegmentList.clear()

        val accountSegmentArray = ArrayList<String?>()
        activity?.getString(R.string.select_acc_segment)?.let { accountSegmentArray.add(it) }
        accountSegmentArray.addAll(responseData.data.map { dataItem ->
            dataItem.NAME_s
        })
        val uniqueAccountTypeNames: List<String?> = accountSegmentArray.distinct()
        if (uniqueAccountTypeNames.isNotEmpty()) {
            accountSegmentList.addAll(uniqueAccountTypeNames as Collection<String>)
        }
        activity?.let {
            val accountTypeAdapter =
                StyledSpinnerAdapter(
                    context = it,
                    resource = android.R.layout.simple_spinner_dropdown_item,
                    items = accountSegmentList
                )

            val autoSegment = view?.findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_segment)

            autoSegment?.setAdapter(accountTypeAdapter)

            setupSegmentFocusListener()

            try {
                if (!leadData?.account_segment.isNullOrEmpty()) {
                    val matchPosition = accountTypeAdapter.getPosition(leadData?.account_segment)
                    val autoSegment =
                        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_segment)

                    autoSegment?.setText(
                        autoSegment.adapter.getItem(matchPosition).toString(),
                        false
                    )
                }
            } catch (e: Exception) {
                print(e)
            }


        }
    }

    /**
     * Hides the progress bar and shows the presenter's error text.
     */
    override fun onContactSearchError(
        throwable: String,
        searchContactRequest: SearchContactRequest
    ) {
        view?.findViewById<LinearLayout>(R.id.updateProgress)?.visibility =
            View.GONE
        AppUtils.instance.showToast(
            activity,
            throwable
        )
    }

    /**
     * Segment variant of the account search. It validates the segment text and shows
     * enter_acc_segment for codes 1 and 2. On 0 it stores the segment on the lead unless it is the
     * select_acc_segment placeholder, then opens AssignAccountFragment with the segment and the
     * account-name text.
     */
    override fun onSearchAccountSegment() {
        val contactName =
            requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_segment).text.toString()
        val contactMobile =
            requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name).text.toString()
        activity?.let { activity ->
            val errorCode: Int = presenter.accountNameErrorCode(contactName)
            if (errorCode != 0) {
                if (errorCode == 1 || errorCode == 2) {
                    AppUtils.instance.showToast(
                        activity,
                        resources.getString(R.string.enter_acc_segment)
                    )
                }
            } else {
                val requestContactData = RequestContactData(
                    leadData?.contact_address_line1,
                    leadData?.contact_address_line2,
                    leadData?.city,
                    leadData?.contactId,
                    leadData?.first_name,
                    leadData?.last_name,
                    leadData?.mobile_no,
                    leadData?.taluka,
                    "",
                    leadData?.contact_district,
                    leadData?.contact_state,
                    leadData?.contact_pincode,
                    leadData?.address_id,
                    leadData?.contact_email,
                    leadData?.gender,
                    leadData?.contact_dob,
                    leadData?.occupationType,
                    leadData?.contact_pan_number,
                    leadData?.contact_category
                )
                notifyBaseActivity()

                leadData?.account_search_by = searchBy;
                if (requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_segment).text.toString() != resources.getString(R.string.select_acc_segment)) {
                    leadData?.account_segment =
                        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_segment).text.toString()
                }
                AppUtils.instance.addFragment(
                    activity.supportFragmentManager,
                    AssignAccountFragment.factory.newInstance(
                        contactName,
                        contactMobile,
                        leadData,
                        requestContactData
                    ),
                    true
                )
            }

        }
    }

    /**
     * When the segment field gains focus, this appends the select_acc_segment string to
     * accountSegmentList, opens the dropdown and notifies the base activity. Losing focus does
     * nothing.
     */
    private fun onSegmentFocusChanged(view:View,hasFocus: Boolean) {
        if (hasFocus) {
            AppLogger.instance.debug("ONFOCUS: djkvheivhisvsdisjnjksndv")
            activity?.getString(
                R.string.select_acc_segment
            )?.let {
                accountSegmentList.add(it)
                requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_segment)
                    .showDropDown()
                notifyBaseActivity()
            }
        }
    }

    /**
     * Counterpart of onSegmentFocusChanged for the type field, using select_acc_type and
     * accountTypeList.
     */
    private fun onAccountTypeFocusChanged(view:View,hasFocus: Boolean) {
        if (hasFocus) {
            AppLogger.instance.debug("ONFOCUS: djkvheivhisvsdisjnjksndv")
            activity?.getString(
                R.string.select_acc_type
            )?.let {
                accountTypeList.add(it)
                requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_type)
                    .showDropDown()
                notifyBaseActivity()
            }
        }
    }


    /**
     * Writes a chosen taluka into the dialog inputs; the caller stores its state code separately.
     */
    private fun fillTalukaDetails(talukaResponse: TalukaResponse) {
        cityInput?.setText(talukaResponse.city_name)
        districtInput?.setText(talukaResponse.district_name)
        stateInput?.setText(talukaResponse.state.name)
        talukaInput?.setText(talukaResponse.taluka_name)
    }

    /**
     * Treats any RESULT_OK as a picked contact; requestCode isn't checked because both pickers use
     * contactPickRequestCode. The presenter reads the contact from the intent with the activity's
     * ContentResolver. Without an activity, the result is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            val contentResolver = activity?.contentResolver ?: return
            presenter.readPickedContact(intent, contentResolver)
        }
    }

    /**
     * Loads the segment list when online; offline it quietly skips and leaves the dropdown unset.
     * The keyboard is hidden either way.
     */
    private fun fetchAccountSegments() {
        activity?.let { AppUtils.instance.hideKeyboard(it) }
        val networkAvailable =
            activity?.let { NetworkUtils.isNetworkAvailable(it) } == true

        if (networkAvailable) {

            activity?.let {
                presenter.fetchAccountSegments(
                    it
                )
            }
        }
    }

    /**
     * Same as fetchAccountSegments, but for account types through presenter.fetchSourceOfContacts.
     */
    private fun fetchAccountTypes() {
        activity?.let { AppUtils.instance.hideKeyboard(it) }
        val networkAvailable =
            activity?.let { NetworkUtils.isNetworkAvailable(it) } == true

        if (networkAvailable) {

            activity?.let { presenter.fetchSourceOfContacts(it) }
        }
    }

    /**
     * Same picker flow as openContactPicker, but marks the result for the dialog's mobile input
     * with "mob2".
     */
    private fun pickSecondaryContact() {
        pickTarget = "mob2"
        val act = activity ?: return

        if (AppConfig.instance.hasPermission(
                act,
                android.Manifest.permission.READ_CONTACTS
            )
        ) {
            val intent = Intent(
                Intent.ACTION_PICK,
                Uri.parse("content://contacts")
            ).apply {
                type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            }
            startActivityForResult(intent, contactPickRequestCode)
        } else {
            AppConfig.instance.requestPermission(act)
        }
    }

    /**
     * Switches to segment search. It clears the segment and name inputs, records the mode, and
     * re-anchors the layout: the account block sits 110 px below the segment input, and the name
     * input goes under the segment input, ending before borderTriangleAccount. It shows the
     * segment input, its triangle, the label and the name input, and hides the type input and the
     * other two triangles. btn_search_acctype gets the selected style.
     */
    private fun onSearchBySegmentClick(v: View?) {
        AppLogger.instance.info("Account Name clicked ")
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_segment)
            .setText("")
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name)
            .setText("")
        searchBy = getString(R.string.searchby_accnt_segment)


        // Changing the existing params in place doesn't trigger a layout pass, so requestLayout
        // follows.
        val divisionNameRelativeParam =
            requireView().findViewById<RelativeLayout>(R.id.rl_account_detail_layout).layoutParams as ConstraintLayout.LayoutParams
        divisionNameRelativeParam.topToBottom =
            requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_segment).id
        divisionNameRelativeParam.topMargin = 110
        requireView().findViewById<RelativeLayout>(R.id.rl_account_detail_layout)
            .requestLayout()


        // Fresh LayoutParams drop every constraint the layout file gave the name input, so only
        // the constraints set here apply.
        val contactRequestParamName =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.topToBottom =
                    requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_segment).id
                it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                it.endToStart =
                    requireView().findViewById<ImageView>(R.id.borderTriangleAccount).id
                it.rightMargin = 100
                it.leftMargin = 20
            }
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name).layoutParams =
            contactRequestParamName

        val imageCrossParam = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).also {
            it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            it.topToTop =
                requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name).id
        }
        requireView().findViewById<ImageView>(R.id.borderTriangleAccount).layoutParams =
            imageCrossParam

        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_segment).visibility =
            View.VISIBLE
        requireView().findViewById<ImageView>(R.id.borderTriangleAccount).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.txt_search_by).visibility =
            View.VISIBLE
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name).visibility =
            View.VISIBLE
        requireView().findViewById<ImageView>(R.id.borderTriangleContactName).visibility =
            View.GONE
        requireView().findViewById<ImageView>(R.id.borderTriangleAccountType).visibility =
            View.GONE
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_type).visibility =
            View.GONE

        requireView().findViewById<AppCompatButton>(R.id.btn_search_acctype)
            .setBackgroundResource(
                R.drawable.shape_white_border_blue_back
            )
        requireView().findViewById<AppCompatButton>(R.id.btn_search_acctype).setTextColor(
            resources.getColor(R.color.white)
        )
        requireView().findViewById<AppCompatButton>(R.id.btn_search_accntname)
            .setBackgroundResource(
                R.drawable.shape_blue_order_white_back
            )
        requireView().findViewById<AppCompatButton>(R.id.btn_search_accntname)
            .setTextColor(resources.getColor(R.color.colorPrimary))
        requireView().findViewById<AppCompatButton>(R.id.btn_search_arn).setBackgroundResource(
            R.drawable.shape_blue_order_white_back
        )
        requireView().findViewById<AppCompatButton>(R.id.btn_search_arn).setTextColor(
            resources.getColor(R.color.colorPrimary)
        )
        requireView().findViewById<TextView>(R.id.txt_search_by).text =
            resources.getString(R.string.searchby_accnsegment_mand)
    }

    /**
     * Mode for btn_search_arn. It records searchby_arn_no but reveals the acc_type input, labelled
     * with searchby_accntype_mand. The account block and the name input are anchored under that
     * input, with borderTriangleAccountType beside the name. btn_search_arn gets the selected
     * style and the other two buttons the unselected one.
     */
    private fun onSearchByArnClick(v: View?) {

        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_type).setText("")
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name)
            .setText("")
        searchBy = getString(R.string.searchby_arn_no)


        val divisionNameRelativeParam =
            requireView().findViewById<RelativeLayout>(R.id.rl_account_detail_layout).layoutParams as ConstraintLayout.LayoutParams
        divisionNameRelativeParam.topToBottom =
            requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_type).id
        divisionNameRelativeParam.topMargin = 110
        requireView().findViewById<RelativeLayout>(R.id.rl_account_detail_layout)
            .requestLayout()


        val contactRequestParamName =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.topToBottom =
                    requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_type).id
                it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                it.endToStart =
                    requireView().findViewById<ImageView>(R.id.borderTriangleAccountType).id
                it.rightMargin = 100
                it.leftMargin = 20
            }
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name).layoutParams =
            contactRequestParamName

        val imageCrossParam = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).also {
            it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            it.topToTop =
                requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name).id
        }
        requireView().findViewById<ImageView>(R.id.borderTriangleAccountType).layoutParams =
            imageCrossParam

        requireView().findViewById<TextView>(R.id.txt_search_by).visibility =
            View.VISIBLE
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_type).visibility =
            View.VISIBLE
        requireView().findViewById<ImageView>(R.id.borderTriangleAccountType).visibility =
            View.VISIBLE
        requireView().findViewById<ImageView>(R.id.borderTriangleContactName).visibility =
            View.GONE
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_segment).visibility =
            View.GONE
        requireView().findViewById<ImageView>(R.id.borderTriangleAccount).visibility =
            View.GONE
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name).visibility =
            View.VISIBLE

        requireView().findViewById<AppCompatButton>(R.id.btn_search_accntname)
            .setBackgroundResource(
                R.drawable.shape_blue_order_white_back
            )
        requireView().findViewById<AppCompatButton>(R.id.btn_search_accntname).setTextColor(
            resources.getColor(R.color.colorPrimary)
        )
        requireView().findViewById<AppCompatButton>(R.id.btn_search_arn).setBackgroundResource(
            R.drawable.shape_white_border_blue_back
        )
        requireView().findViewById<AppCompatButton>(R.id.btn_search_arn).setTextColor(
            resources.getColor(R.color.white)
        )
        requireView().findViewById<AppCompatButton>(R.id.btn_search_acctype)
            .setBackgroundResource(
                R.drawable.shape_blue_order_white_back
            )
        requireView().findViewById<AppCompatButton>(R.id.btn_search_acctype).setTextColor(
            resources.getColor(R.color.colorPrimary)
        )
        requireView().findViewById<TextView>(R.id.txt_search_by).text =
            resources.getString(R.string.searchby_accntype_mand)
    }


    /**
     * Name search mode. The name input goes right under txt_search_by with
     * borderTriangleContactName at its end, and the account block sits 20 px below the name input.
     * The segment and type inputs and their triangles are hidden, btn_search_accntname is styled
     * as selected, and the label becomes enter_accontname_label.
     */
    private fun onSearchByNameClick(v: View?) {
        AppLogger.instance.info("Account Name clicked ")
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name)
            .setText("")
        searchBy = getString(R.string.searchby_accnt_name)


        val divisionNameRelativeParam =
            requireView().findViewById<RelativeLayout>(R.id.rl_account_detail_layout).layoutParams as ConstraintLayout.LayoutParams
        divisionNameRelativeParam.topToBottom =
            requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name).id
        // No requestLayout here: each setLayoutParams call below requests a layout, and that pass
        // also picks up this in-place change.
        divisionNameRelativeParam.topMargin = 20
        val contactRequestParamName =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.topToBottom = requireView().findViewById<TextView>(R.id.txt_search_by).id
                it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                it.endToStart =
                    requireView().findViewById<ImageView>(R.id.borderTriangleContactName).id
                it.rightMargin = 100
                it.leftMargin = 20
            }
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name).layoutParams =
            contactRequestParamName

        val imageCrossParam = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).also {
            it.topToBottom = requireView().findViewById<TextView>(R.id.txt_search_by).id
            it.startToEnd =
                requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name).id
            it.topToTop =
                requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name).id
        }
        requireView().findViewById<ImageView>(R.id.borderTriangleContactName).layoutParams =
            imageCrossParam

        requireView().findViewById<TextView>(R.id.txt_search_by).visibility =
            View.VISIBLE
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_accnt_name).visibility =
            View.VISIBLE
        requireView().findViewById<ImageView>(R.id.borderTriangleContactName).visibility =
            View.VISIBLE
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_segment).visibility =
            View.GONE
        requireView().findViewById<ImageView>(R.id.borderTriangleAccount).visibility =
            View.GONE
        requireView().findViewById<ImageView>(R.id.borderTriangleAccountType).visibility =
            View.GONE
        requireView().findViewById<AutoCompleteTextView>(R.id.auto_complete_acc_type).visibility =
            View.GONE

        requireView().findViewById<AppCompatButton>(R.id.btn_search_accntname)
            .setBackgroundResource(
                R.drawable.shape_white_border_blue_back
            )
        requireView().findViewById<AppCompatButton>(R.id.btn_search_accntname).setTextColor(
            resources.getColor(R.color.white)
        )
        requireView().findViewById<AppCompatButton>(R.id.btn_search_arn).setBackgroundResource(
            R.drawable.shape_blue_order_white_back
        )
        requireView().findViewById<AppCompatButton>(R.id.btn_search_acctype)
            .setBackgroundResource(
                R.drawable.shape_blue_order_white_back
            )
        requireView().findViewById<AppCompatButton>(R.id.btn_search_arn).setTextColor(
            resources.getColor(R.color.colorPrimary)
        )
        requireView().findViewById<AppCompatButton>(R.id.btn_search_acctype).setTextColor(
            resources.getColor(R.color.colorPrimary)
        )
        requireView().findViewById<TextView>(R.id.txt_search_by).text =
            resources.getString(R.string.enter_accontname_label)
    }

    companion object {
        /**
         * Packs the lead, the action-bar title and the mode under param1, param2 and param3, the
         * keys onCreate reads. param1 is nullable here, but onCreate's cast needs a non-null lead.
         */
        fun newInstance(
            param1: LOBAndPPLData?,
            param2: String, isUpdate: Boolean
        ): UpdateContactAccountFragment {
            val fragment = UpdateContactAccountFragment()
            val args = Bundle()
            args.putSerializable("param1", param1)
            args.putString("param2", param2)
            args.putBoolean("param3", isUpdate)
            fragment.arguments = args
            return fragment
        }
    }

}
