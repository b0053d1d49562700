/*
 * Drives the screen where a lead gets its contact and its account before it is assigned. The
 * fragment receives an LOBAndPPLData, a RequestContactData and an AccountDetailsRequest through
 * its arguments and shows them. The user can then search for a contact by mobile number, or for an
 * account under one of three tabs (segment, name or ARN), and each search opens another fragment.
 * Lookups and searches go through AssignMainPresenter, whose results come back through the
 * AssignMainView callbacks implemented here. lobData is the shared record that every step reads
 * and fills. onContinueClicked either hands it to the host's OnLobDataListener or routes to
 * contact completion when the address is incomplete.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.account_type.AccountSegmentResponce
import com.peldera.pvleadmanagement.data.api.account_type.Doc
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
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContact
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse
import com.peldera.pvleadmanagement.ui.checkinregistration.CheckinRegistrationActivity
import com.peldera.pvleadmanagement.ui.contact.ContactActivity

/**
 * Inflates fragment_assign_main and acts as the view side of AssignMainPresenter. The host
 * activity must implement OnLobDataListener, which onAttach enforces.
 */
class AssignMainFragment :
    BaseFragment<FormLayoutBinding, AssignMainPresenter>(), AssignMainView {
    /**
     * Host activity, set in onAttach and cleared in onDetach. onContinueClicked is the only place
     * that calls it.
     */
    private var listener: OnLobDataListener? = null
    /**
     * Contact chosen for the lead. It comes from the arguments or from onContactSearchSuccess and
     * is dropped by clearContactFields. populateContactDetails shows it and copies its fields into
     * lobData.
     */
    private var contactData: RequestContactData? = null
    /**
     * Account chosen for the lead. It is set from the arguments or rebuilt by
     * onAccountSearchSuccess and nulled by clearAccountFields. It is passed on to the contact,
     * account and additional-detail screens.
     */
    private var accountDetails: AccountDetailsRequest? = null
    /**
     * Working record for the lead. The populate methods and the search callbacks write into it,
     * and the search handlers add the chosen tab and the typed values. It is passed to every
     * screen opened from here.
     */
    private var lobData: LOBAndPPLData? = null
    private var accountName: String? = null
    /**
     * createPresenter returns this same instance, so the base class and this fragment share one
     * presenter.
     */
    private val presenter: AssignMainPresenter = AssignMainPresenter()
    /**
     * Tab currently chosen for the account search. It is compared against the searchby_* strings
     * and copied into lobData.account_search_by only when a search passes validation.
     */
    private var searchBy: String? = ""
    /**
     * Backing lists for the account type and account segment dropdowns. The load callbacks rebuild
     * each list from scratch with its select_* placeholder first, and the focus handlers append
     * that placeholder again.
     */
    private val accountTypeList: MutableList<String?> = ArrayList<String?>()
    private val accountSegmentList: MutableList<String?> = ArrayList<String?>()
    /**
     * Reads the three serialized arguments that newInstance stores under param1, param2 and
     * param3. A missing param1 leaves lobData null at this point; onViewCreated then replaces it
     * with an empty LOBAndPPLData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lobData = LOBAndPPLData()
        if (getArguments() != null) {
            val arguments: Bundle? = getArguments()
            if (arguments != null) {
                lobData = arguments.getSerializable("param1") as LOBAndPPLData?
                contactData = arguments.getSerializable("param2") as RequestContactData?
                accountDetails = arguments.getSerializable("param3") as AccountDetailsRequest?
            }
        }
    }

    override fun getBindingVariable(): Int = 22

    override fun getLayoutId(): Int = R.layout.fragment_assign_main

    override fun createPresenter(): AssignMainPresenter = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.instance.info("created contact data " + Gson().toJson(contactData))
        // Each load asks the presenter for dropdown data only while a network is available. The
        // results arrive through the presenter callbacks further down.
        startLocationUpdates()
        startLocationCheck()
        if (lobData == null) {
            lobData = LOBAndPPLData()
        }
        // When redoing a lead, reload the previously chosen account and contact
        if (lobData?.isCallFromRedo == true) {
            // Looks up the account by its stored id and the contact by its stored contact id. Each
            // result lands in its success callback, which refills the screen and lobData.
            if (!lobData?.account_id.isNullOrEmpty()) {
                lobData?.account_id?.let { searchAccount(it) }
            }
            if (!lobData?.contactId.isNullOrEmpty()) {
                lobData?.contactId?.let { searchContactById(it) }
            }
        }
        // Order matters here: lobData is shown first, and then the argument contact and account.
        // Their populate methods overwrite the same views and copy their values back into lobData.
        lobData?.let { populateLobData(it) }
        if (contactData != null) {
            populateContactDetails()
        }
        if (accountDetails != null) {
            populateAccountDetails()
        }
        presenter.attachView(this)
        // setupSearchOptions registers the tab listeners before calling performClick. The handler
        // of the saved tab therefore runs at once and clears the inputs that tab owns.
        setupSearchOptions()
    }

    /**
     * Runs on every return to the screen. Without completed registration it only shows the
     * blocking dialog. Otherwise it hides every account input and resets all three tabs to the
     * unselected look, which also undoes what setupSearchOptions showed during onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        // The registration status stored in AppDatabase is compared with the literal
        // "reg_not_done"; only that exact value blocks the screen.
        if (AppDatabase.getInstance().getRegStatus() == "reg_not_done") {
            showAccessDisabledDialog()
        } else {
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountSegmentInput)!!.setVisibility(View.GONE)
            requireView().findViewById<ImageView?>(ViewIds.accountSegmentSearchIcon)!!.setVisibility(View.GONE)
            requireView().findViewById<TextView?>(ViewIds.searchLabel)!!.setVisibility(View.GONE)
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.setVisibility(View.GONE)
            requireView().findViewById<ImageView?>(ViewIds.accountNameSearchIcon)!!.setVisibility(View.GONE)
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountTypeInput)!!.setVisibility(View.GONE)
            requireView().findViewById<ImageView?>(ViewIds.accountTypeSearchIcon)!!.setVisibility(View.GONE)
            // All three tabs get the unselected background and blue text, so no tab looks selected
            // until one is clicked.
            requireView().findViewById<AppCompatButton?>(ViewIds.nameTabButton)!!
                .setTextColor(this.getResources().getColor(R.color.blue_colorbtn))
            requireView().findViewById<AppCompatButton?>(ViewIds.arnTabButton)!!
                .setTextColor(this.getResources().getColor(R.color.blue_colorbtn))
            requireView().findViewById<AppCompatButton?>(ViewIds.segmentTabButton)!!
                .setTextColor(this.getResources().getColor(R.color.blue_colorbtn))
            requireView().findViewById<AppCompatButton?>(ViewIds.nameTabButton)!!
                .setBackgroundResource(R.drawable.shape_blue_order_white_back)
            requireView().findViewById<AppCompatButton?>(ViewIds.arnTabButton)!!
                .setBackgroundResource(R.drawable.shape_blue_order_white_back)
            requireView().findViewById<AppCompatButton?>(ViewIds.segmentTabButton)!!
                .setBackgroundResource(R.drawable.shape_blue_order_white_back)
            // Re-chains the constraints for the tab stored in lobData. For the segment tab, the
            // name input sits below the segment input and ends at the segment icon, and the
            // segment icon sits after the name input.
            if (lobData?.account_search_by.equals(getString(R.string.searchby_accnt_segment), false)) {
                AppLogger.instance.info("IN SEARCH BY ACCOUNT SEGMENT")
                val nameParams =
                    requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!
                        .layoutParams as ConstraintLayout.LayoutParams
                val iconParams =
                    requireView().findViewById<ImageView?>(ViewIds.accountSegmentSearchIcon)!!
                        .layoutParams as ConstraintLayout.LayoutParams
                // Constraint fields are changed on the existing LayoutParams objects, so any
                // constraint not touched here keeps its previous value.
                nameParams.endToStart = requireView().findViewById<ImageView?>(ViewIds.accountSegmentSearchIcon)!!.id
                nameParams.topToBottom = requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountSegmentInput)!!.id
                iconParams.topToBottom = requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.id
                iconParams.startToEnd = requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.id
            } else {
                // Any value other than the segment or ARN string returns here. The account name
                // tab and an empty value therefore skip the requestLayout calls below.
                if (!lobData?.account_search_by.equals(getString(R.string.searchby_arn_no), false)) {
                    return
                }
                val nameParams =
                    requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!
                        .layoutParams as ConstraintLayout.LayoutParams
                val iconParams =
                    requireView().findViewById<ImageView?>(ViewIds.accountTypeSearchIcon)!!
                        .layoutParams as ConstraintLayout.LayoutParams
                // For the ARN tab, the name input sits below the type input and ends at the type
                // icon, and the type icon follows the name input.
                nameParams.topToBottom = requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountTypeInput)!!.id
                nameParams.endToStart = requireView().findViewById<ImageView?>(ViewIds.accountTypeSearchIcon)!!.id
                iconParams.topToBottom = requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.id
                iconParams.startToEnd = requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.id
            }
            // Editing LayoutParams fields in place does not trigger a new layout by itself, so
            // both views ask for one.
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.requestLayout()
            requireView().findViewById<ImageView?>(ViewIds.accountSegmentSearchIcon)!!.requestLayout()
        }
    }

    /**
     * Reads the mobile input and lets the presenter classify it. Code 0 opens
     * AssignContactFragment with the number, lobData and accountDetails; codes 1 to 4 each show
     * their own error toast. Any other code does nothing, and so does a detached fragment, because
     * everything runs inside activity?.let.
     */
    override fun onSearchContactByMobile() {
        AppLogger.instance.info("account data in contact search" + lobData?.acc_mobile + " lobppldata=" + lobData?.acc_name)

        val mobileNo =
            requireView().findViewById<EditText?>(ViewIds.mobileInput)!!.text.toString()
        activity?.let { hostActivity ->
            when (presenter.validateMobile(mobileNo)) {
                0 -> {
                    // The keyboard is hidden before the next fragment is added.
                    hideKeyboard()
                    AppUtils.instance.addFragment(
                        hostActivity.supportFragmentManager,
                        AssignContactFragment.FACTORY.newInstance(mobileNo, lobData, accountDetails),
                        true
                    )
                }

                1 -> AppUtils.instance.showToast(
                    hostActivity,
                    this.getResources().getString(R.string.mobile_empty_error)
                )

                2 -> AppUtils.instance.showToast(
                    hostActivity,
                    this.getResources().getString(R.string.mobile_length_error)
                )

                3 -> AppUtils.instance.showToast(
                    hostActivity,
                    this.getResources().getString(R.string.mobile_digit_start_error)
                )

                4 -> AppUtils.instance.showToast(
                    hostActivity,
                    hostActivity.getResources().getString(R.string.mobile_digit_error)
                )
            }
        }
    }

    /**
     * Sends the given value as the first field of a SearchContactRequest, with the other four
     * blank, and shows the progress layout. onContactSearchSuccess or onContactSearchError hides
     * it again. Without a network, or when detached, the method only shows a toast. A null
     * argument shows the progress layout but sends no request.
     */
    private fun searchContactById(mobileNo: String?) {
        val hostActivity = activity
        val isConnected: Boolean =
            hostActivity != null && NetworkUtils.isNetworkAvailable(hostActivity)
        if (isConnected) {
            var request: SearchContactRequest? = null
            if (mobileNo != null) {
                // On the redo path the stored contactId arrives here and becomes the first field
                // of the request.
                request = SearchContactRequest(mobileNo, "", "", "", "")
            }
            AppLogger.instance.info("")
            requireView().findViewById<LinearLayout?>(ViewIds.progressLayout)!!
                .setVisibility(View.VISIBLE)
            if (request != null) {
                presenter.searchContact(request)
            }
        } else {
            AppUtils.instance.showToast(
                activity,
                this.getString(R.string.action_check_network)
            )
        }
    }


    /**
     * Fills the form and the contact and account cards from a saved lobData. The contact card is
     * shown only when first_name is non-empty. Null fields leave their views as they were.
     */
    private fun populateLobData(lobData: LOBAndPPLData?) {
        if (lobData != null) {
            if (lobData.mobile_no != null) {
                requireView().findViewById<EditText?>(ViewIds.mobileInput)!!
                    .setText(lobData.mobile_no)
            }

            if (lobData.acc_name != null) {
                requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!
                    .setText(lobData.acc_name)
            }
            if (!lobData.first_name.isNullOrEmpty()) {
                requireView().findViewById<RelativeLayout?>(ViewIds.contactDetailsLayout)!!
                    .setVisibility(View.VISIBLE)

                // Example: first_name F and last_name L show as "F L".
                requireView().findViewById<TextView?>(ViewIds.contactNameText)!!
                    .setText(lobData.first_name + " " + lobData.last_name)
                if (lobData.mobile_no != null) {
                    requireView().findViewById<TextView?>(ViewIds.contactMobileText)!!
                        .setText(lobData.mobile_no)
                }
                AppLogger.instance.info("lob address " + lobData.address)

                // An empty or null address hides both the address text and its icon rather than
                // leaving a blank line.
                if (lobData.address.isNullOrEmpty()) {
                    requireView().findViewById<TextView?>(ViewIds.contactAddressText)!!
                        .setVisibility(View.GONE)
                    requireView().findViewById<ImageView?>(ViewIds.contactAddressIcon)!!
                        .setVisibility(View.GONE)
                } else {
                    requireView().findViewById<TextView?>(ViewIds.contactAddressText)!!
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<ImageView?>(ViewIds.contactAddressIcon)!!
                        .setVisibility(View.VISIBLE)
                    if (lobData.address != null) {
                        requireView().findViewById<TextView?>(ViewIds.contactAddressText)!!
                            .setText(lobData.address)
                    }
                }
            }


            // A saved account needs both a non-empty mobile and a non-empty name before its card
            // is shown. If either is missing, the card stays as it was.
            if (lobData.acc_mobile != null && lobData.acc_mobile != "" && lobData.acc_name != null &&
                lobData.acc_name != ""
            ) {
                requireView().findViewById<RelativeLayout?>(ViewIds.accountDetailsLayout)!!
                    .setVisibility(View.VISIBLE)

                if (lobData.acc_name != null) {
                    requireView().findViewById<TextView?>(ViewIds.accountNameText)!!
                        .setText(lobData.acc_name)
                }
                if (lobData.acc_arn_no != null) {
                    // An empty ARN shows "-" instead of a blank; the segment below follows the
                    // same rule.
                    if (lobData.acc_arn_no.toString().length != 0) {
                        requireView().findViewById<TextView?>(ViewIds.arnNumberText)!!
                            .setText(lobData.acc_arn_no)
                    } else {
                        requireView().findViewById<TextView?>(ViewIds.arnNumberText)!!.setText("-")
                    }
                }
                if (lobData.account_type != null) {
                    requireView().findViewById<TextView?>(ViewIds.accountTypeText)!!
                        .setText(lobData.account_type)
                }
                if (lobData.account_segment != null) {
                    if (lobData.account_segment.toString().length != 0) {
                        requireView().findViewById<TextView?>(ViewIds.accountSegmentText)!!
                            .setText(lobData.account_segment)
                    } else {
                        requireView().findViewById<TextView?>(ViewIds.accountSegmentText)!!.setText("-")
                    }
                }

                // Account ids starting with "C-" are still being generated
                if (lobData.account_id?.startsWith("C-") == true) {
                    requireView().findViewById<TextView?>(ViewIds.accountIdText)!!
                        .setVisibility(View.GONE)
                    requireView().findViewById<LinearLayout?>(ViewIds.generatingIdLayout)!!
                        .setVisibility(View.VISIBLE)
                    // The animated loading dots are loaded only while an activity is attached,
                    // because Glide.with uses it as the lifecycle owner.
                    activity?.let {
                        Glide.with(it)
                            .load(R.raw.loading_dots)
                            .into(requireView().findViewById<ImageView?>(ViewIds.loadingDotsImage)!!)
                    }
                } else {
                    requireView().findViewById<TextView?>(ViewIds.accountIdText)!!
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView?>(ViewIds.accountIdText)!!
                        .setText(lobData.account_id)
                    requireView().findViewById<LinearLayout?>(ViewIds.generatingIdLayout)!!
                        .setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Shows contactData in the contact card and the mobile field, then copies the id, mobile,
     * names, address id, gender and displayed address into lobData. The address joins line, city,
     * taluka, state and pin code with ", ". For example, line L, city C, taluka T, state S and pin
     * P give "L, C, T, S, P".
     */
    private fun populateContactDetails() {
        AppLogger.instance.info("in assignmain  " + lobData?.contactId)
        requireView().findViewById<RelativeLayout?>(ViewIds.contactDetailsLayout)!!.setVisibility(View.VISIBLE)
        requireView().findViewById<EditText?>(ViewIds.mobileInput)!!.setText(contactData?.mobile_no)

        val firstName = contactData?.first_name
        val lastName = contactData?.last_name
        requireView().findViewById<TextView?>(ViewIds.contactNameText)!!.text =
            firstName + " " + lastName

        requireView().findViewById<TextView?>(ViewIds.contactMobileText)!!.text = contactData?.mobile_no

        val address = contactData?.address_line1
        val city = contactData?.city
        val taluka = contactData?.taluka
        val state = contactData?.state
        val pinCode = contactData?.pinCode
        var Address = ""
        // The address is built only when the line, city or taluka is non-empty; a state and pin on
        // their own do not count.
        if (!address.isNullOrEmpty() || !city.isNullOrEmpty() || !taluka.isNullOrEmpty()) {
            Address =
                address + ", " + city + ", " + taluka + ", " + state + ", " + pinCode
        }

        // With no usable address, both the text and its icon are hidden.
        if (Address.length > 0) {
            requireView().findViewById<TextView?>(ViewIds.contactAddressText)!!.visibility = View.VISIBLE
            requireView().findViewById<ImageView?>(ViewIds.contactAddressIcon)!!.visibility = View.VISIBLE
            requireView().findViewById<TextView?>(ViewIds.contactAddressText)!!.text = Address
        } else {
            requireView().findViewById<ImageView?>(ViewIds.contactAddressIcon)!!.visibility = View.GONE
            requireView().findViewById<TextView?>(ViewIds.contactAddressText)!!.visibility = View.GONE
        }
        // A missing pin code means the contact's address still has to be completed
        if (contactData?.pinCode.isNullOrBlank()) {
            requireView().findViewById<TextView?>(ViewIds.addressMissingText)!!.visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<TextView?>(ViewIds.addressMissingText)!!.visibility = View.GONE
        }
        // Names are copied only when non-empty, so a blank name in contactData keeps the one
        // lobData already had. The other fields are overwritten even with null.
        lobData?.contactId = contactData?.contact_id
        lobData?.mobile_no = contactData?.mobile_no
        if (!contactData?.first_name.isNullOrEmpty()) {
            lobData?.first_name = contactData?.first_name
        }
        if (!contactData?.last_name.isNullOrEmpty()) {
            lobData?.last_name = contactData?.last_name
        }
        lobData?.address_id = contactData?.address_id
        // The address is read back from the text view, so lobData gets the view's current content
        // rather than the local string.
        lobData?.address =
            requireView().findViewById<TextView?>(ViewIds.contactAddressText)!!.text.toString()
        lobData?.gender = contactData?.gender
    }

    /**
     * Wires the three tab buttons and restores the tab saved in lobData.account_search_by by
     * clicking it. The match against the searchby_* strings is case-sensitive. An empty or unknown
     * value leaves no tab selected.
     */
    private fun setupSearchOptions() {
        if (lobData != null) {
            searchBy = lobData?.account_search_by
        }
        requireView().findViewById<AppCompatButton?>(ViewIds.segmentTabButton)!!
            .setOnClickListener { onAccountSegmentClick(it) }
        requireView().findViewById<AppCompatButton?>(ViewIds.nameTabButton)!!
            .setOnClickListener { onAccountNameClick(it) }
        requireView().findViewById<AppCompatButton?>(ViewIds.arnTabButton)!!
            .setOnClickListener { onArnNoClick(it) }

        // performClick runs the same handler as a user tap, so it also clears the inputs and moves
        // the views for that tab.
        if (!searchBy.isNullOrEmpty()) {
            if (searchBy.equals(getString(R.string.searchby_accnt_segment), false)) {
                requireView().findViewById<AppCompatButton?>(ViewIds.segmentTabButton)!!.performClick()
            } else if (searchBy.equals(getString(R.string.searchby_accnt_name), false)) {
                requireView().findViewById<AppCompatButton?>(ViewIds.nameTabButton)!!.performClick()
            } else if (searchBy.equals(getString(R.string.searchby_arn_no), false)) {
                requireView().findViewById<AppCompatButton?>(ViewIds.arnTabButton)!!.performClick()
            }
        }
    }

    /**
     * Switches to the segment tab. It clears the segment and name inputs, moves the account card
     * below the segment input and lays out the name input and segment icon beneath it. The tab
     * buttons are then recolored so only this one has the filled look.
     */
    private fun onAccountSegmentClick(view: View) {
        AppLogger.instance.debug("Account Segment clicked ")


        // Both inputs are cleared so that a value typed under another tab is not reused in the new
        // search.
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountSegmentInput)!!.setText("")

        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.setText("")

        // searchBy takes this tab's string now, but it reaches lobData only when a search passes
        // validation.
        searchBy = getString(R.string.searchby_accnt_segment)

        val accountNameViewParams =
            requireView().findViewById<RelativeLayout?>(ViewIds.accountDetailsLayout)!!
                .getLayoutParams() as ConstraintLayout.LayoutParams
        accountNameViewParams.topToBottom =
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountSegmentInput)!!.id
        // LayoutParams margins are in pixels, so 110 here is not scaled for screen density.
        accountNameViewParams.topMargin = 110
        requireView().findViewById<RelativeLayout?>(ViewIds.accountDetailsLayout)
            ?.requestLayout()

        // Fresh LayoutParams replace every constraint from the layout file, so each constraint the
        // name input needs is set here. It goes below the segment input and spans from the parent
        // start to the segment icon, with 20 px left and 100 px right margins.
        val layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        // set constraints/margins
        layoutParams.topToBottom =
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountSegmentInput)!!.id
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.endToStart =
            requireView().findViewById<ImageView?>(ViewIds.accountSegmentSearchIcon)!!
                .id
        layoutParams.rightMargin = 100
        layoutParams.leftMargin = 20
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!
            .setLayoutParams(layoutParams)
        // The segment icon is pinned to the parent end and aligned with the top of the name input.
        val params =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop =
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!
                .id

        requireView().findViewById<ImageView?>(ViewIds.accountSegmentSearchIcon)!!
            .setLayoutParams(params)

        // Only the segment input, its icon, the label and the name input stay visible; the type
        // input and the other two icons are hidden.
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountSegmentInput)!!.setVisibility(View.VISIBLE)
        requireView().findViewById<TextView?>(ViewIds.searchLabel)!!.setVisibility(View.VISIBLE)
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.setVisibility(View.VISIBLE)
        requireView().findViewById<ImageView?>(ViewIds.accountNameSearchIcon)!!.setVisibility(View.GONE)
        requireView().findViewById<ImageView?>(ViewIds.accountTypeSearchIcon)!!.setVisibility(View.GONE)
        requireView().findViewById<ImageView?>(ViewIds.accountSegmentSearchIcon)!!.setVisibility(View.VISIBLE)
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountTypeInput)!!.setVisibility(View.GONE)
        requireView().findViewById<AppCompatButton?>(ViewIds.segmentTabButton)!!
            .setBackgroundResource(R.drawable.shape_white_border_blue_back)
        requireView().findViewById<AppCompatButton?>(ViewIds.segmentTabButton)!!
            .setTextColor(this.getResources().getColor(R.color.white))

        requireView().findViewById<AppCompatButton?>(ViewIds.nameTabButton)!!
            .setBackgroundResource(R.drawable.shape_blue_order_white_back)
        requireView().findViewById<AppCompatButton?>(ViewIds.nameTabButton)!!
            .setTextColor(this.getResources().getColor(R.color.colorPrimary))

        requireView().findViewById<AppCompatButton?>(ViewIds.arnTabButton)!!
            .setBackgroundResource(R.drawable.shape_blue_order_white_back)
        requireView().findViewById<AppCompatButton?>(ViewIds.arnTabButton)!!
            .setTextColor(this.getResources().getColor(R.color.colorPrimary))
        requireView().findViewById<TextView?>(ViewIds.searchLabel)!!
            .setText(this.getResources().getString(R.string.searchby_accnsegment_mand))
    }

    /**
     * Switches to the name tab. Unlike the other tabs, it replaces the account card's LayoutParams
     * outright with a WRAP_CONTENT box 20 px below the name input. It then places the name input
     * under the search label with its search icon directly after it.
     */
    private fun onAccountNameClick(view: View) {
        AppLogger.instance.debug("Account Name clicked ")
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.setText("")
        searchBy = this.getString(R.string.searchby_accnt_name)
        val layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.topToBottom =
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.id
        layoutParams.topMargin = 20
        // The card keeps no earlier constraint, because the new LayoutParams carry only
        // topToBottom and the top margin.
        requireView().findViewById<RelativeLayout>(ViewIds.accountDetailsLayout)
            ?.setLayoutParams(layoutParams)
        requireView().findViewById<TextView?>(ViewIds.searchLabel)!!.setVisibility(View.VISIBLE)
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.setVisibility(View.VISIBLE)
        requireView().findViewById<ImageView?>(ViewIds.accountNameSearchIcon)!!.setVisibility(View.VISIBLE)
        val naameLayoutBtn =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        // set constraints/margins
        naameLayoutBtn.topToBottom =
            requireView().findViewById<TextView?>(ViewIds.searchLabel)!!.id
        naameLayoutBtn.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        naameLayoutBtn.endToStart =
            requireView().findViewById<ImageView?>(ViewIds.accountNameSearchIcon)!!
                .id
        naameLayoutBtn.rightMargin = 100
        naameLayoutBtn.leftMargin = 20
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!
            .setLayoutParams(naameLayoutBtn)

        // The icon is chained after the name input and aligned with its top; its topToBottom is
        // also tied to the label.
        val namePlusBtn =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

        namePlusBtn.topToBottom = requireView().findViewById<TextView?>(ViewIds.searchLabel)!!.id
        namePlusBtn.startToEnd =
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.id

        namePlusBtn.topToTop =
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.id

        requireView().findViewById<ImageView?>(ViewIds.accountNameSearchIcon)!!
            .setLayoutParams(namePlusBtn)

        requireView().findViewById<TextView?>(ViewIds.searchLabel)!!.setVisibility(View.VISIBLE)
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountSegmentInput)!!.setVisibility(View.GONE)
        requireView().findViewById<ImageView?>(ViewIds.accountSegmentSearchIcon)!!.setVisibility(View.GONE)
        requireView().findViewById<ImageView?>(ViewIds.accountTypeSearchIcon)!!.setVisibility(View.GONE)
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountTypeInput)!!.setVisibility(View.GONE)
        requireView().findViewById<AppCompatButton?>(ViewIds.nameTabButton)!!
            .setBackgroundResource(R.drawable.shape_white_border_blue_back)
        requireView().findViewById<AppCompatButton?>(ViewIds.nameTabButton)!!
            .setTextColor(this.getResources().getColor(R.color.white))

        requireView().findViewById<AppCompatButton?>(ViewIds.arnTabButton)!!
            .setBackgroundResource(R.drawable.shape_blue_order_white_back)
        requireView().findViewById<AppCompatButton?>(ViewIds.arnTabButton)!!
            .setTextColor(this.getResources().getColor(R.color.colorPrimary))

        requireView().findViewById<AppCompatButton?>(ViewIds.segmentTabButton)!!
            .setBackgroundResource(R.drawable.shape_blue_order_white_back)
        requireView().findViewById<AppCompatButton?>(ViewIds.segmentTabButton)!!
            .setTextColor(this.getResources().getColor(R.color.colorPrimary))
        requireView().findViewById<TextView?>(ViewIds.searchLabel)!!
            .setText(this.getResources().getString(R.string.enter_accontname_label))
    }

    /**
     * Switches to the ARN tab, which shows the account type input. It clears the type and name
     * inputs, places the account card 110 px below the type input, and puts the name input under
     * it, ending at the type icon.
     */
    private fun onArnNoClick(view: View) {
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountTypeInput)!!.setText("")
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.setText("")
        searchBy = this.getString(R.string.searchby_arn_no)

        val accountNameViewParams: ConstraintLayout.LayoutParams =
            requireView().findViewById<RelativeLayout?>(ViewIds.accountDetailsLayout)!!.layoutParams as ConstraintLayout.LayoutParams
        accountNameViewParams.topToBottom =
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountTypeInput)!!.id
        accountNameViewParams.topMargin = 110
        requireView().findViewById<RelativeLayout>(ViewIds.accountDetailsLayout)?.requestLayout()


        val layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        // set constraints/margins
        layoutParams.topToBottom =
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountTypeInput)!!.id
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.endToStart =
            requireView().findViewById<ImageView?>(ViewIds.accountTypeSearchIcon)!!.id
        layoutParams.rightMargin = 100
        layoutParams.leftMargin = 20
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!
            .setLayoutParams(layoutParams)
        val btns: ConstraintLayout.LayoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )


        btns.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

        btns.topToTop =
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!
                .id

        requireView().findViewById<ImageView?>(ViewIds.accountTypeSearchIcon)!!
            .setLayoutParams(btns)


        // The type input and its icon are shown together with the name input; the segment input
        // and the other two icons are hidden.
        requireView().findViewById<TextView?>(ViewIds.searchLabel)!!.setVisibility(View.VISIBLE)
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountTypeInput)!!.setVisibility(View.VISIBLE)
        requireView().findViewById<ImageView?>(ViewIds.accountTypeSearchIcon)!!.setVisibility(View.VISIBLE)
        requireView().findViewById<ImageView?>(ViewIds.accountNameSearchIcon)!!.setVisibility(View.GONE)
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountSegmentInput)!!.setVisibility(View.GONE)
        requireView().findViewById<ImageView?>(ViewIds.accountSegmentSearchIcon)!!.setVisibility(View.GONE)
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.setVisibility(View.VISIBLE)
        requireView().findViewById<AppCompatButton?>(ViewIds.nameTabButton)!!
            .setBackgroundResource(R.drawable.shape_blue_order_white_back)
        requireView().findViewById<AppCompatButton?>(ViewIds.nameTabButton)!!
            .setTextColor(this.getResources().getColor(R.color.colorPrimary))
        requireView().findViewById<AppCompatButton?>(ViewIds.arnTabButton)!!
            .setBackgroundResource(R.drawable.shape_white_border_blue_back)
        requireView().findViewById<AppCompatButton?>(ViewIds.arnTabButton)!!
            .setTextColor(this.getResources().getColor(R.color.white))
        requireView().findViewById<AppCompatButton?>(ViewIds.segmentTabButton)!!
            .setBackgroundResource(R.drawable.shape_blue_order_white_back)
        requireView().findViewById<AppCompatButton?>(ViewIds.segmentTabButton)!!.setTextColor(
            this.getResources().getColor(
                R.color.colorPrimary
            )
        )

        requireView().findViewById<TextView?>(ViewIds.searchLabel)!!
            .setText(this.getResources().getString(R.string.searchby_accntype_mand))

        // Moves the cursor of the name and segment inputs to the start.
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.setSelection(0)
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountSegmentInput)!!.setSelection(0)
    }

    /**
     * Validates the segment text through the presenter. On code 0 it records the tab in lobData
     * and, unless the segment is the select_acc_segment placeholder, also the segment and name. It
     * then opens AssignAccountFragment with the segment, the name, lobData and contactData. Codes
     * 1 and 2 show the enter-segment toast; other codes are ignored.
     */
    override fun onSearchAccountSegment() {
        AppLogger.instance.info("contact data in searaccount Assing mein " + lobData?.first_name)
        val accSegment =
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountSegmentInput)!!.text.toString()
        val accName =
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.text.toString()
        activity?.let { hostActivity ->
            when (presenter.validateAccountInput(accSegment)) {
                0 -> {
                    // The tab is recorded first so that the lobData passed to
                    // AssignAccountFragment carries it.
                    lobData?.account_search_by = searchBy
                    try {
                        // The placeholder text counts as no selection, so it is never stored as
                        // the segment or name.
                        if (requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountSegmentInput)!!
                                .text.toString() !=
                            this.getResources().getString(R.string.select_acc_segment)
                        ) {
                            AppLogger.instance.info(
                                "contact data in searaccount TRY " + lobData?.acc_name + "ACCCNAMe" +
                                        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!
                                            .getText()
                            )
                            lobData?.account_segment =
                                requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountSegmentInput)!!
                                    .getText().toString()
                            lobData?.acc_name =
                                requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!
                                    .getText().toString()
                        }
                    } catch (e: Exception) {
                        // A failure while copying the inputs is printed, and the search still goes
                        // ahead.
                        print(e)
                    }
                    hideKeyboard()
                    AppUtils.instance.addFragment(
                        hostActivity.supportFragmentManager,
                        AssignAccountFragment.factory.newInstance(
                            accSegment,
                            accName,
                            lobData,
                            contactData
                        ),
                        true
                    )
                }

                1, 2 -> {
                    AppUtils.instance.showToast(
                        hostActivity,
                        this.getResources().getString(R.string.enter_acc_segment)
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Same flow as the segment search, but it validates the account type text. Unless the type is
     * the select_acc_type placeholder, it stores it as lobData.account_type. The type is passed as
     * the first argument of AssignAccountFragment.
     */
    override fun onSearchAccountType() {
        AppLogger.instance.info("contact data in searaccount Assing mein " + lobData?.first_name)
        val accType =
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountTypeInput)!!.text.toString()
        val accName =
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.text.toString()
        activity?.let { hostActivity ->
            when (presenter.validateAccountInput(accType)) {
                0 -> {
                    lobData?.account_search_by = searchBy
                    if (requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountTypeInput)!!
                            .text.toString() !=
                        this.getResources().getString(R.string.select_acc_type)
                    ) {
                        lobData?.account_type =
                            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountTypeInput)!!
                                .getText().toString()
                    }
                    hideKeyboard()
                    AppUtils.instance.addFragment(
                        hostActivity.supportFragmentManager,
                        AssignAccountFragment.factory.newInstance(
                            accType,
                            accName,
                            lobData,
                            contactData
                        ),
                        true
                    )
                }

                1, 2 -> {
                    AppUtils.instance.showToast(
                        hostActivity,
                        this.getResources().getString(R.string.enter_acc_type)
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Validates the name text alone and, unless it equals the select_acc_name placeholder, stores
     * it in lobData.acc_name. The name is passed as both of the first two arguments of
     * AssignAccountFragment.
     */
    override fun onSearchAccountName() {
        AppLogger.instance.info("contact data in searaccount Assing mein " + lobData?.first_name)
        val accName =
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.text.toString()
        activity?.let { hostActivity ->
            when (presenter.validateAccountInput(accName)) {
                0 -> {
                    lobData?.account_search_by = searchBy
                    if (requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!
                            .text.toString() !=
                        this.getResources().getString(R.string.select_acc_name)
                    ) {
                        lobData?.acc_name =
                            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!
                                .getText().toString()
                    }
                    hideKeyboard()
                    AppUtils.instance.addFragment(
                        hostActivity.supportFragmentManager,
                        AssignAccountFragment.factory.newInstance(
                            accName,
                            accName,
                            lobData,
                            contactData
                        ),
                        true
                    )
                }

                1, 2 -> {
                    AppUtils.instance.showToast(
                        hostActivity,
                        this.getResources().getString(R.string.enter_acc_name_number)
                    )
                }

                else -> {}
            }
        }
    }

    private fun populateAccountDetails() {

        requireView().findViewById<RelativeLayout?>(ViewIds.accountDetailsLayout)!!.visibility =
            View.VISIBLE
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.setText(
            accountDetails?.accname
        )
        val address1 = this.accountDetails?.address_line_1
        val city = this.accountDetails?.city
        val taluka = this.accountDetails?.Taluka
        var Address = ""
        if (!address1.isNullOrEmpty() || !city.isNullOrEmpty() || !taluka.isNullOrEmpty()) {
            Address = "$address1, $city, $taluka"
        }
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.setText(
            accountDetails?.accname
        )
        requireView().findViewById<TextView?>(ViewIds.accountNameText)!!.setText(
            accountDetails?.accname
        )
        requireView().findViewById<TextView?>(ViewIds.accountIdText)!!.setText(
            accountDetails?.acc_id
        )
        // An empty ARN or segment shows "-", as in populateLobData.
        if (accountDetails?.arn_number.toString().length != 0) {
            requireView().findViewById<TextView?>(ViewIds.arnNumberText)!!.setText(
                accountDetails?.arn_number
            )
        } else {
            requireView().findViewById<TextView?>(ViewIds.arnNumberText)!!.setText("-")
        }

        requireView().findViewById<TextView?>(ViewIds.accountTypeText)!!.setText(
            accountDetails?.account_type
        )

        if (accountDetails?.account_segment.toString().length != 0) {
            requireView().findViewById<TextView?>(ViewIds.accountSegmentText)!!.setText(
                accountDetails?.account_segment
            )
        } else {
            requireView().findViewById<TextView?>(ViewIds.accountSegmentText)!!.setText("-")
        }

        // The same id rule as in populateLobData applies: an id starting with "C-" swaps the id
        // text for the loading-dots row.
        if (this.accountDetails?.acc_id?.startsWith("C-") == true) {
            requireView().findViewById<TextView?>(ViewIds.accountIdText)!!.setVisibility(View.GONE)
            requireView().findViewById<LinearLayout?>(ViewIds.generatingIdLayout)!!
                .setVisibility(View.VISIBLE)
            activity?.let {
                Glide.with(it)
                    .load(R.raw.loading_dots)
                    .into(requireView().findViewById<ImageView?>(ViewIds.loadingDotsImage)!!)
            }
        } else {
            requireView().findViewById<TextView?>(ViewIds.accountIdText)!!.setVisibility(View.VISIBLE)
            requireView().findViewById<TextView?>(ViewIds.accountIdText)!!
                .setText(this.accountDetails?.acc_id)
            requireView().findViewById<LinearLayout?>(ViewIds.generatingIdLayout)!!
                .setVisibility(View.GONE)
        }

        // onContinueClicked and the next screens read these copies. acc_mobile and acc_name are
        // also the two fields populateLobData needs before it shows the account card.
        lobData?.account_id = this.accountDetails?.acc_id
        lobData?.acc_name = this.accountDetails?.accname
        lobData?.acc_mobile = this.accountDetails?.phone
        lobData?.acc_address = Address
    }

    /**
     * Sends an AccountRequest whose second field is the given value and all other fields blank.
     * The progress layout stays visible until onAccountSearchSuccess or onAccountSearchError.
     * Without a network, it hides the progress layout and shows a toast.
     */
    private fun searchAccount(mobileno: String) {
        val gson = Gson()

        val hostActivity = activity
        val isConnected: Boolean =
            hostActivity != null && NetworkUtils.isNetworkAvailable(hostActivity)
        if (isConnected) {
            val request = AccountRequest("", mobileno, "", "", "", "", "", "", "", "")
            requireView().findViewById<LinearLayout?>(ViewIds.progressLayout)!!
                .setVisibility(View.VISIBLE)
            AppLogger.instance.info("search account request " + gson.toJson(request))
            presenter.searchAccount(request)
        } else {
            requireView().findViewById<LinearLayout?>(ViewIds.progressLayout)!!
                .setVisibility(View.GONE)
            AppUtils.instance.showToast(
                activity,
                this.getString(R.string.action_check_network)
            )
        }
    }

    /**
     * Opens the type dropdown whenever its input gains focus. The listener is set again each time
     * the adapter is replaced.
     */
    private fun setAccountTypeFocusListener() {
        val spinner = requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountTypeInput)
        spinner?.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            this.onAccountTypeFocus(
                v,
                hasFocus
            )
        }
    }

    /**
     * Same as the type listener, for the segment input.
     */
    private fun setAccountSegmentFocusListener() {
        val spinner = requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountSegmentInput)
        spinner?.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            this.onAccountSegmentFocus(
                v,
                hasFocus
            )
        }
    }

    /**
     * On gaining focus, appends the select_acc_type placeholder to accountTypeList, opens the
     * dropdown and hides the keyboard. Nothing happens when focus is lost or when the fragment is
     * detached.
     */
    private fun onAccountTypeFocus(vAccountTypeSpinnerHolder: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AppLogger.instance.info("ONFOCUS: djkvheivhisvsdisjnjksndv")
            val accountTypeDefualtValue =
                activity?.getString(R.string.select_acc_type)
                    ?: return
            accountTypeList.add(accountTypeDefualtValue)
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountTypeInput)!!.showDropDown()
            hideKeyboard()
        }
    }

    /**
     * Same behavior for the segment input and accountSegmentList.
     */
    private fun onAccountSegmentFocus(vAccountTypeSpinnerHolder: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AppLogger.instance.info("ONFOCUS: djkvheivhisvsdisjnjksndv")
            val accountTypeDefualtValue =
                activity?.getString(R.string.select_acc_segment)
                    ?: return
            accountSegmentList.add(accountTypeDefualtValue)
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountSegmentInput)!!.showDropDown()
            hideKeyboard()
        }
    }

    /**
     * Opens CheckinRegistrationActivity and closes the blocking dialog. This is the dialog's only
     * exit, since it cannot be cancelled.
     */
    private fun onNewRegistrationClick(alertDialog: Dialog, view: View?) {
        val intent = Intent(context, CheckinRegistrationActivity::class.java)
        startActivity(intent)

        alertDialog.dismiss()
    }


    /**
     * Adds AdditionalDetailFragment with the built request, accountDetails and lobData. The !!
     * requires lobData and its isCallFromRedo flag to be non-null; otherwise a
     * NullPointerException is thrown.
     */
    private fun navigateToContactForm(request: ContactRequest?) {
        AppLogger.instance.info("Contact ID in navigation" + request?.id + " category :  " + lobData?.contact_category)
        activity?.let { hostActivity ->
            AppUtils.instance.addFragment(
                hostActivity.supportFragmentManager,
                AdditionalDetailFragment.FACTORY.newInstance(
                    request, accountDetails, lobData, lobData?.isCallFromRedo!!
                ),
                true
            )
        }
    }

    /**
     * Starts ContactActivity with the mobile number, lobData, accountDetails and the built request
     * under the keys mobile_no, lobppldata, accountData and data. The receiving activity must read
     * the same keys.
     */
    private fun openContactScreen(request: ContactRequest?) {
        val intent = Intent(activity, ContactActivity::class.java)
        intent.putExtra("mobile_no", lobData?.mobile_no)
        intent.putExtra("lobppldata", lobData)
        intent.putExtra("accountData", accountDetails)
        intent.putExtra("data", request)
        startActivity(intent)
    }

    /**
     * Hides the keyboard and, when a network is available, asks the presenter to load search data.
     * Offline, nothing is requested.
     */
    private fun startLocationCheck() {
        activity?.let { hostActivity ->
            AppUtils.instance.hideKeyboard(hostActivity)
            if (NetworkUtils.isNetworkAvailable(hostActivity)) {
                activity?.let { presenter.loadSearchData(it) }
            }
        }
    }

    /**
     * Same pattern for the presenter's lookup data.
     */
    private fun startLocationUpdates() {
        activity?.let { hostActivity ->
            AppUtils.instance.hideKeyboard(hostActivity)
            if (NetworkUtils.isNetworkAvailable(hostActivity)) {
                activity?.let { presenter.loadLookupData(it) }
            }
        }
    }

    /**
     * Builds an untitled, non-cancelable dialog from dialog_registration_status_disable and fills
     * in its title and message. The proceed button is the only way out.
     */
    private fun showAccessDisabledDialog() {
        val alertDialog: Dialog? = context?.let {
            Dialog(
                it,
                R.style.AlertDialogTheme
            )
        }
        alertDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog?.setCancelable(false)
        alertDialog?.setContentView(R.layout.dialog_registration_status_disable)

        // The views are cast directly, so the layout must contain proceedButton as a Button and
        // both text ids as TextViews.
        val closeBtn = alertDialog?.findViewById<View>(
            R.id.proceedButton
        ) as Button
        val subTitleTxt =
            alertDialog?.findViewById<View>(R.id.messageTextView) as TextView
        val titleTxt = alertDialog?.findViewById<View>(R.id.titleTextView) as TextView

        titleTxt.text = "Access Disabled"
        subTitleTxt.text = this.getString(R.string.access_disabled_error)

        // The listener captures the dialog and passes it on so it can be dismissed.
        closeBtn.setOnClickListener { v: View? ->
            this.onNewRegistrationClick(
                alertDialog!!,
                v
            )
        }

        alertDialog!!.show()
    }

    /**
     * Final step of the screen. When the address-missing notice is visible (populateContactDetails
     * shows it for a blank pin code), the contact must be completed first. Otherwise lobData goes
     * to the host only if a contact id is set.
     */
    override fun onContinueClicked() {
        if (this.lobData == null) {
            val contactId = contactData?.contact_id
            val accountId = accountDetails?.acc_id
            lobData?.contactId = contactId
            lobData?.account_id = accountId
        }
        // An incomplete address has to be filled in before the lead can be assigned
        if (requireView().findViewById<TextView?>(ViewIds.addressMissingText)!!.visibility == View.VISIBLE) {
            // The request merges the name and mobile from contactData with the remaining contact
            // fields kept in lobData. contact_address_line1 fills both line slots of Address, and
            // contact_taluka fills both taluka slots.
            val firstName = contactData?.first_name
            val lastName = contactData?.last_name
            val mobileNo = contactData?.mobile_no
            val email = lobData?.contact_email
            val panNumber = lobData?.contact_pan_number
            val gender = lobData?.gender
            val occupationType = lobData?.occupationType
            val dob = lobData?.contact_dob
            val addressId = lobData?.address_id
            val addressLine1 = lobData?.contact_address_line1
            val addressLine2 = lobData?.contact_address_line2
            val area = lobData?.contact_area
            val city = lobData?.contact_city
            val district = lobData?.contact_district
            val panchyat = lobData?.contact_panchyat
            val addressLine = lobData?.contact_address_line1
            val pinCode = lobData?.contact_pincode
            val stateCode = lobData?.contact_state_code
            val stateName = lobData?.contact_state
            // Statex pairs the state code with the state name.
            val statex = Statex(stateCode, stateName)
            val taluka = lobData?.contact_taluka
            val talukaName = lobData?.contact_taluka
            val address = Address(
                addressId, addressLine1, addressLine2, area, city, district, panchyat,
                addressLine, pinCode, statex, taluka, talukaName, ""
            )
            val contactId = lobData?.contactId
            val category = lobData?.contact_category
            val request = ContactRequest(
                firstName, lastName, mobileNo, email, panNumber, gender, "", "",
                occupationType, dob, address, contactId, category
            )
            // The presenter's check of the email and names picks the screen: true opens
            // AdditionalDetailFragment, and false opens the full ContactActivity.
            if (presenter.isContactComplete(
                    lobData?.contact_email,
                    contactData?.first_name,
                    contactData?.last_name
                )
            ) {
                navigateToContactForm(request)
            } else {
                openContactScreen(request)
            }
        } else {
            AppLogger.instance.info("contact id=" + lobData?.contactId)
            // A missing contact id blocks the handoff with a toast, even when an account is set.
            if (!lobData?.contactId.isNullOrEmpty()) {
                listener?.onLobDataSelected(lobData)
            } else {
                AppUtils.instance.showToast(
                    activity,
                    this.getString(R.string.errormsg_contact_select)
                )
            }
        }
    }

    /**
     * Resets the contact side. It hides the address notice, empties the mobile field and card
     * texts, drops contactData and nulls the contact fields in lobData. The card becomes
     * INVISIBLE, so it keeps its space in the layout, unlike the account card in
     * clearAccountFields, which becomes GONE.
     */
    override fun clearContactFields() {
        requireView().findViewById<TextView?>(ViewIds.addressMissingText)!!.visibility = View.GONE
        requireView().findViewById<EditText?>(ViewIds.mobileInput)!!.setText("")
        requireView().findViewById<RelativeLayout?>(ViewIds.contactDetailsLayout)!!.visibility =
            View.INVISIBLE
        contactData = null
        this.lobData?.contactId = null
        this.lobData?.contact_address_line1 = null
        this.lobData?.contact_address_line2 = null
        this.lobData?.contact_area = null
        this.lobData?.contact_city = null
        this.lobData?.contact_district = null
        this.lobData?.contact_dob = null
        this.lobData?.contact_email = null
        this.lobData?.contact_category = null
        this.lobData?.occupationType = null
        this.lobData?.gender = null
        this.lobData?.contact_mobile_number2 = null
        this.lobData?.contact_pan_number = null
        this.lobData?.contact_panchyat = null
        this.lobData?.contact_personal_address_name = null
        this.lobData?.contact_title = null
        this.lobData?.first_name = null
        this.lobData?.address = null
        requireView().findViewById<TextView?>(ViewIds.contactNameText)!!.setText("")
        requireView().findViewById<TextView?>(ViewIds.contactMobileText)!!.setText("")
        requireView().findViewById<TextView?>(ViewIds.contactAddressText)!!.setText("")
    }

    /**
     * Resets the account side. It empties the name input and card texts, drops accountDetails and
     * nulls the account fields in lobData. Clearing acc_mobile and acc_name also stops
     * populateLobData from showing the account card again.
     */
    override fun clearAccountFields() {
        requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!.setText("")
        requireView().findViewById<RelativeLayout?>(ViewIds.accountDetailsLayout)!!.visibility =
            View.GONE
        accountDetails = null
        this.lobData?.acc_address = null
        this.lobData?.acc_city = null
        this.lobData?.acc_mobile = null
        this.lobData?.acc_name = null
        this.lobData?.acc_taluka = null
        this.lobData?.account_id = null
        this.lobData?.accnt_add1 = null
        this.lobData?.accnt_add2 = null
        this.lobData?.accnt_city = null
        this.lobData?.accnt_district = null
        this.lobData?.accnt_state = null
        this.lobData?.accnt_state_code = null
        requireView().findViewById<TextView?>(ViewIds.accountNameText)!!.setText("")
        requireView().findViewById<TextView?>(ViewIds.arnNumberText)!!.setText("")
        requireView().findViewById<TextView?>(ViewIds.accountIdText)!!.setText("")
        requireView().findViewById<TextView?>(ViewIds.accountTypeText)!!.setText("")
    }

    /**
     * Shows the presenter's error text as a toast while attached; any exception raised while
     * showing it is swallowed.
     */
    override fun onError(str: String) {
        try {
            activity?.let { hostActivity ->
                AppUtils.instance.showToast(hostActivity, str)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Uses only the first result. It fills lobData directly, rebuilds contactData from the same
     * record, and then calls populateContactDetails, which shows the contact and overwrites
     * lobData.address with its longer form. An empty result shows the no_records toast. In both
     * cases the progress layout is hidden at the end.
     */
    override fun onContactSearchSuccess(responseData: SearchConatactResponse) {
        try {
            activity?.let { hostActivity ->
                if (!responseData.result.isEmpty()) {
                    val address1 =
                        responseData.result[0].address.address_line_1
                    val city = responseData.result[0].address.city
                    val taluka = responseData.result[0].address.taluka

                    // Example: line L, city C and taluka T give "L,C,T" here.
                    // populateContactDetails later replaces this with its own "L, C, T, S, P"
                    // string.
                    lobData?.address = "$address1,$city,$taluka"
                    lobData?.contactId = responseData.result[0].contact_id
                    lobData?.mobile_no = responseData.result[0].mobile_number
                    lobData?.city = responseData.result[0].address.city
                    // As in populateContactDetails, blank names do not overwrite names already in
                    // lobData.
                    if (!responseData.result[0].first_name.isNullOrEmpty()) {
                        lobData?.first_name = responseData.result[0].first_name
                    }
                    if (!responseData.result[0].last_name.isNullOrEmpty()) {
                        lobData?.last_name = responseData.result[0].last_name
                    }
                    lobData?.contact_email = responseData.result[0].email
                    lobData?.occupationType = responseData.result[0].occupation
                    lobData?.gender = responseData.result[0].gender
                    // The argument order must match RequestContactData's constructor; the trailing
                    // comments name each slot.
                    this.contactData = RequestContactData(
                        responseData.result[0].address.address_line_1,  //addressLine1,
                        responseData.result[0].address.address_line_2,  // addressLine2,
                        responseData.result[0].address.city,  //city
                        responseData.result[0].contact_id,  //contact ID
                        responseData.result[0].first_name,  //FirstName,
                        responseData.result[0].last_name,  //LastName,
                        responseData.result[0].mobile_number,  //Mobile,
                        taluka,
                        responseData.result[0].primary_account_id,  //Primary Account ID
                        responseData.result[0].address.district,   //distirct
                        responseData.result[0].address.state.name,  //State,
                        responseData.result[0].address.pincode,   //pin code
                        responseData.result[0].address.address_id,   //Address ID
                        responseData.result[0].email,   //Email Id
                        responseData.result[0].gender, //Gender
                        responseData.result[0].dob_dt, //DOB
                        responseData.result[0].occupation,  //Occupation
                        responseData.result[0].pan,  //pan number
                        responseData.result[0].category
                    )


                    // Called last so that it sees the new contactData and the lobData fields just
                    // set.
                    populateContactDetails()
                } else {
                    AppUtils.instance.showToast(
                        hostActivity,
                        this.getResources().getString(R.string.no_records)
                    )
                }
                requireView().findViewById<LinearLayout?>(ViewIds.progressLayout)!!
                    .setVisibility(View.GONE)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Rebuilds the account type list: first the select_acc_type placeholder (skipped when
     * detached), then each doc's NAME_s in response order. For example, docs named A and B give
     * [placeholder, A, B]. The adapter and focus listener are installed only while attached.
     */
    override fun onSourceOfContactLoaded(responseData: SourceOfContactResponse) {
        accountTypeList.clear()

        val accountTypeDefualtValue =
            activity?.getString(R.string.select_acc_type)
        if (accountTypeDefualtValue != null) {
            accountTypeList.add(accountTypeDefualtValue)
        }
        accountTypeList.addAll(responseData.docs.map { contact: SourceOfContact -> contact.NAME_s })

        activity?.let { hostActivity ->
            val adapter = StyledSpinnerAdapter(
                hostActivity,
                android.R.layout.simple_spinner_dropdown_item,
                accountTypeList as List<Any>
            )
            // This adapter wraps the list itself, whereas the populate dropdown methods pass a
            // toList() copy.
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountTypeInput)?.setAdapter(adapter)
            setAccountTypeFocusListener()
        }
    }

    /**
     * Same rebuild for the segment list, taken from responseData.data with select_acc_segment as
     * the first entry.
     */
    override fun onAccountSegmentsLoaded(responseData: AccountSegmentResponce) {
        accountSegmentList.clear()
        AppLogger.instance.info("bv  account segment dropdown:" + responseData.data)

        val accountSegmentDefualtValue =
            activity?.getString(R.string.select_acc_segment)
        if (accountSegmentDefualtValue != null) {
            accountSegmentList.add(accountSegmentDefualtValue)
        }
        accountSegmentList.addAll(responseData.data.map { doc: Doc -> doc.NAME_s })

        activity?.let { hostActivity ->
            val adapter = StyledSpinnerAdapter(
                hostActivity,
                android.R.layout.simple_spinner_dropdown_item,
                accountSegmentList as List<Any>
            )
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountSegmentInput)?.setAdapter(adapter)
            setAccountSegmentFocusListener()
        }
    }

    /**
     * Uses only the first result. It hides the progress layout, writes the result's name, id, ARN
     * and type into the inputs and card, and rebuilds accountDetails from it;
     * populateAccountDetails then shows it and copies it into lobData. If no tab was chosen, the
     * name tab becomes searchBy, and the type and segment dropdowns preselect the result's values.
     * An empty result hides contactDetailsLayout.
     */
    override fun onAccountSearchSuccess(responseData: AccountResponse) {
        requireView().findViewById<LinearLayout?>(ViewIds.progressLayout)!!.visibility = View.GONE
        if (!responseData.result.isEmpty()) {
            requireView().findViewById<RelativeLayout?>(ViewIds.contactDetailsLayout)!!.visibility =
                View.VISIBLE
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountNameInput)!!
                .setText(responseData.result[0].account_name)

            requireView().findViewById<TextView?>(ViewIds.accountNameText)!!
                .setText(responseData.result[0].account_name)
            requireView().findViewById<TextView?>(ViewIds.accountIdText)!!
                .setText(responseData.result[0].account_id)
            if (responseData.result[0].arn_number.toString().length != 0) {
                requireView().findViewById<TextView?>(ViewIds.arnNumberText)!!.text =
                    responseData.result[0].arn_number
            } else {
                requireView().findViewById<TextView?>(ViewIds.arnNumberText)!!.text = "-"
            }
            requireView().findViewById<TextView?>(ViewIds.accountTypeText)!!.text =
                responseData.result[0].account_type
            this.accountName = responseData.result[0].account_name
            // Positional constructor: the two empty strings fill the slots between pin code and
            // site name, and the trailing comments name each slot.
            this.accountDetails = AccountDetailsRequest(
                responseData.result[0].address.taluka,  //Taluka
                responseData.result[0].account_id,  //accId
                responseData.result[0].account_name,  //accName
                responseData.result[0].address.address_line_1,  //address1
                responseData.result[0].address.city,  //city
                responseData.result[0].main_phone_number,  //Phone
                responseData.result[0].address.address_line_2,  //address2
                responseData.result[0].address.district,  //district
                responseData.result[0].address.pincode,  //pinCode
                "",
                "",
                responseData.result[0].site_name,  //siteName
                responseData.result[0].address_id,  //AddressId
                responseData.result[0].primary_contact.contact_id,  //Main COntact Id
                responseData.result[0].primary_contact.mobile_number,  //MainCOntactNumber
                responseData.result[0].primary_contact.first_name,  //Main contact Name
                responseData.result[0].address.state.name,  //state
                responseData.result[0].account_type,  //accoount type
                responseData.result[0].arn_number,
                responseData.result[0].account_segment
            )


            populateAccountDetails()
            // searchBy is filled only when empty, so a tab chosen before the search is kept.
            if (searchBy.isNullOrEmpty()) {
                searchBy = this.getString(R.string.searchby_accnt_name)
            }
            // Each dropdown is preselected only when the result has a value; a null type or
            // segment skips that dropdown.
            responseData.result[0].account_type?.let {
                populateAccountTypeDropdown(it)
            }
            responseData.result[0].account_segment?.let {
                populateAccountSegmentDropdown(it)
            }
        } else {
            requireView().findViewById<RelativeLayout?>(ViewIds.contactDetailsLayout)!!.visibility =
                View.GONE
        }
    }

    /**
     * Only hides the progress layout; no message is shown for a failed account search.
     */
    override fun onAccountSearchError(throwable: String, request: AccountRequest?) {
        requireView().findViewById<LinearLayout?>(ViewIds.progressLayout)!!.visibility = View.GONE
    }

    /**
     * Hides the progress layout and shows the error text as a toast.
     */
    override fun onContactSearchError(
        throwable: String,
        searchContactRequest: SearchContactRequest
    ) {
        requireView().findViewById<LinearLayout?>(ViewIds.progressLayout)!!.visibility = View.GONE
        AppUtils.instance.showToast(activity, throwable)
    }

    /**
     * Throws a RuntimeException when the host does not implement OnLobDataListener, so listener is
     * always set while the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnLobDataListener) {
            listener = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Installs a new adapter over a copy of accountSegmentList and preselects one entry. Nothing
     * happens while the list is empty.
     */
    private fun populateAccountSegmentDropdown(s: String?) {
        AppLogger.instance.info("bv accountTypeArray:" + accountSegmentList)
        if (!accountSegmentList.isEmpty()) {
            val adapter = StyledSpinnerAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                accountSegmentList.toList() as List<Any>
            )

            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountSegmentInput)?.setAdapter(adapter)

            setAccountSegmentFocusListener()
            val position: Int
            // A segment already stored in lobData wins over the one from the search result. When
            // both are empty, or the value is not in the list, no selection is made.
            if (!lobData?.account_segment.isNullOrEmpty()) {
                position = adapter.getPosition(lobData?.account_segment)
            } else {
                if (s.isNullOrEmpty()) {
                    return
                } else {
                    position = adapter.getPosition(s)
                }
            }
            // A negative position means the value was not found, and the input is left as it is.
            if (position < 0) return

            // setText with filter false fills the input without running the autocomplete filter,
            // so the dropdown does not open.
            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountSegmentInput)!!
                .setText(adapter.getItem(position).toString(), false)
        }
    }

    /**
     * Same as the segment dropdown, for account types. lobData.account_type takes precedence over
     * the result's type, and a missing or unknown value leaves the input unchanged.
     */
    private fun populateAccountTypeDropdown(s: String?) {
        AppLogger.instance.info("bv accountTypeArray:" + accountTypeList)
        if (!accountTypeList.isEmpty()) {
            val adapter = StyledSpinnerAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                accountTypeList.toList() as List<Any>
            )

            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountTypeInput)?.setAdapter(adapter)

            setAccountTypeFocusListener()
            val position: Int
            if (!lobData?.account_type.isNullOrEmpty()) {
                position = adapter.getPosition(lobData?.account_type)
            } else {
                if (s.isNullOrEmpty()) {
                    return
                } else {
                    position = adapter.getPosition(s)
                }
            }
            if (position < 0) return

            requireView().findViewById<AutoCompleteTextView?>(ViewIds.accountTypeInput)!!
                .setText(adapter.getItem(position).toString(), false)
        }
    }

    /**
     * Implemented by the host activity; it receives lobData when the user continues with a contact
     * selected.
     */
    interface OnLobDataListener {
        fun onLobDataSelected(lobData: LOBAndPPLData?)
    }

    companion object {
        /**
         * Stores each value under the key that onCreate reads. param3 is the account and param2
         * the contact, while the parameter order is lobData, account, contact.
         */
        fun newInstance(
            param1: LOBAndPPLData?,
            param3: AccountDetailsRequest?,
            param2: RequestContactData?
        ): AssignMainFragment {
            val fragment = AssignMainFragment()
            val args = Bundle()
            args.putSerializable("param1", param1)
            args.putSerializable("param2", param2)
            args.putSerializable("param3", param3)
            fragment.setArguments(args)
            return fragment
        }
    }
}
