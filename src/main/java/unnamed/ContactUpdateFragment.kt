/*
 * Drives a contact edit screen: it fills the form from fragment arguments, loads the occupation
 * and category lists through the interactor, and on a valid submit builds a new ContactRequest and
 * passes it to AdditionalDetailFragment. Changing the mobile number goes through one dialog with
 * three sections (send OTP, confirm OTP, success) that share one action button, and the visible
 * section decides what the button does. Interactor callbacks move the dialog from one section to
 * the next. The msgref from the send step is kept in OtpViewModel and checked against the verify
 * response before the number is updated. The dialog and its section views are lateinit and set in
 * showSendOtpDialog, so the loader helpers and OTP callbacks need that dialog to exist first.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.PinEntryEditText
import com.peldera.pvleadmanagement.data.api.contactmodel.Address
import com.peldera.pvleadmanagement.data.api.contactmodel.ContactRequest
import com.peldera.pvleadmanagement.data.api.contactmodel.SendOtpRequest
import com.peldera.pvleadmanagement.data.api.contactmodel.SendOtpResponse
import com.peldera.pvleadmanagement.data.api.contactmodel.Statex
import com.peldera.pvleadmanagement.data.api.contactmodel.UpdateMobileResponse
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData
import com.peldera.pvleadmanagement.data.api.searchmodel.AccountDetailsRequest
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse
import com.peldera.restapicommunicator.models.ApiError
import java.util.Base64

/**
 * Serves as the ContactView that the interactor calls back into; the interactor is attached in
 * both onCreate and onViewCreated.
 */
class ContactUpdateFragment : BaseFragment<ContactPresenter2, ContactInteractor>(), ContactView{
    private var presenter : ContactPresenter2? = null
    private val interactor = ContactInteractor()
    /**
     * Scoped to this fragment, so the msgref saved on a successful send is still there when the
     * verify response arrives.
     */
    private val otpViewModel: OtpViewModel by lazy {
        ViewModelProvider(this).get(OtpViewModel::class.java)
    }
    /**
     * Set from arguments in onCreate; later methods read it for prefill, validation and the
     * submitted request, and the gender handlers write into it.
     */
    private var contactRequest: ContactRequest? = null
    private var accountDetailsRequest: AccountDetailsRequest? = null
    private var lobData: LOBAndPPLData? = null

    /**
     * Assigned at the end of showSendOtpDialog; any read before the first dialog is built throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialog: AlertDialog
    private lateinit var layoutSendOtp: View
    private lateinit var layoutConfirmOtp: View
    private lateinit var layoutSuccess: View
    /**
     * A new timer is created on each successful send or resend, so this always holds the latest
     * one.
     */
    private lateinit var countDownTimer: CountDownTimer
    /**
     * Stays null until the dialog is built; the ?. calls below skip their writes while it is null.
     */
    private var errorText: TextView? = null

    /**
     * When non-empty, it replaces the contact's stored number in the main mobile field and is also
     * copied into the dialog's mobile field.
     */
    private var prefilledMobile: String? = ""
    /**
     * Decides which date pattern the stored DOB is read with and whether redo_confirm_id goes into
     * the submitted request.
     */
    private var isRedoFlow: Boolean = false
    /**
     * Request code passed to startActivityForResult for the contact picker.
     */
    val PICK_CONTACT: Int =1

    override fun getLayoutId(): Int = R.layout.contact_fragment

    override fun createBindingData(): ContactInteractor = interactor

    override fun getBindingVariable(): Int = 28

    /**
     * Shows the action button's label again; showLoader makes the label transparent rather than
     * hidden, so the progress bar sits over a button that keeps its size.
     */
    private fun hideLoader(){
        dialog.findViewById<ProgressBar>(R.id.loading_progress)?.visibility = View.GONE
        dialog.findViewById<TextView>(R.id.btnCommonAction)?.setTextColor(Color.WHITE)

    }

    private fun showLoader(){
        dialog.findViewById<ProgressBar>(R.id.loading_progress)?.visibility = View.VISIBLE
        dialog.findViewById<TextView>(R.id.btnCommonAction)?.setTextColor(Color.TRANSPARENT)
    }

    /**
     * ARG_PARAM1 is cast to a non-null ContactRequest, so the arguments must come from newInstance
     * or the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.presenter = binding as ContactPresenter2?
        interactor.attachView(this)

        if (arguments != null) {
            arguments?.let {
                contactRequest = it.getSerializable(ARG_PARAM1) as ContactRequest
                prefilledMobile = it.getString(ARG_PARAM2)
                accountDetailsRequest = it.getSerializable(ARG_PARAM3) as AccountDetailsRequest?
                lobData = it.getSerializable(ARG_PARAM4) as LOBAndPPLData?
                isRedoFlow = it.getBoolean(ARG_PARAM5)
            }
        }

        // The toolbar title changes only when the LOB data allows updating; otherwise the title is
        // left as it was.
        lobData?.let{
            if(it.updateEnable){
                (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.nav_drawer_item_update_contact)
            }
        }
    }

    /**
     * The rebuilt request goes forward along with the unchanged account, LOB and redo values from
     * the arguments.
     */
    private fun navigateToUpdate(contactRequest: ContactRequest){
        AppLogger.log("pan in navigation"+lobData?.contact_pan_number+" category navigation "+lobData?.contact_category)
        activity?.let {
            AppUtils.addFragment(
                it.supportFragmentManager,
                AdditionalDetailFragment.create(
                    contactRequest,
                    accountDetailsRequest,
                    lobData,
                    isRedoFlow
                ),
                true
            )
        }
    }

    /**
     * Both lists are filled by the load callbacks, which append to them and never clear them.
     */
    private val occupationList: ArrayList<String> = ArrayList()
    private val categoryList: ArrayList<String> = ArrayList()
    /**
     * Puts the placeholder at index 0 and the categories after it, so with categories [A, B] and a
     * stored category B, getPosition returns 2.
     */
    private fun populateCategorySpinner(){
        val categoryOptions: MutableList<String> = ArrayList()
        val defaultText = resources.getString(R.string.select_category_addlist)
        categoryOptions.add(defaultText)
        if(!categoryList.isEmpty()){
            for (category in categoryList) {
                categoryOptions.add(category)
            }
        }
        val adapter = activity?.let {
            ArrayAdapter<String>(
                it,
                android.R.layout.simple_spinner_item,
                categoryOptions
            )
        }
        val categorySpinner = requireView().findViewById<Spinner>(ViewIds.category_spinner)
        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        categorySpinner?.setAdapter(adapter)

        // Preselects the stored category only when it has one; otherwise the placeholder at index
        // 0 stays selected.
        if(!contactRequest?.category.isNullOrEmpty()){
            var position: Int? = adapter?.getPosition(contactRequest?.category)
            if (position != null) {
                requireView().findViewById<Spinner>(ViewIds.category_spinner).setSelection(position)
            }
        }
        adapter?.notifyDataSetChanged()
    }


    /**
     * Replaces the confirm section with the success section and hides the shared action panel, so
     * only the OK button can close the dialog; writing the new number into the main field makes
     * onSubmit send it.
     */
    override fun onUpdateMobileSuccess(responseData: UpdateMobileResponse, sendOtpRequest: SendOtpRequest) {
        layoutConfirmOtp.visibility = View.GONE
        layoutSuccess.visibility = View.VISIBLE

        val btnCommonAction = dialog.findViewById<FrameLayout>(R.id.pnlCommonAction)
        btnCommonAction?.visibility = View.GONE
        requireView().findViewById<EditText>(ViewIds.cnct_search_mobTxt).setText(sendOtpRequest.new_phone_number)

        val btnOk = layoutSuccess.findViewById<Button>(R.id.btn_ok)
        btnOk?.setOnClickListener {
            // Dismiss the dialog
            dialog.dismiss()
        }
    }

    /**
     * Runs from onViewCreated and again from onOccupationsLoaded; each run replaces the listeners
     * and builds a new adapter from the current occupationList.
     */
    private fun setupOccupationSpinner(){
        requireView().findViewById<Spinner>(ViewIds.occupation_spinner).setOnTouchListener { v, event ->
            when (event.action) {
                else -> AppUtils.hideKeyboard(activity)
            }
            // Returning false lets the spinner still handle the touch and open, after the keyboard
            // has been hidden for every touch action.
            false
        }

        requireView().findViewById<Spinner>(ViewIds.occupation_spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                AppUtils.hideKeyboard(activity)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                AppUtils.hideKeyboard(activity)
            }
        }

        val picktypeOptions: MutableList<String> = ArrayList()
        val defaultText = resources.getString(R.string.select_occupation_list)
        picktypeOptions.add(defaultText)
        if(!occupationList.isEmpty()){
            for (occupation in occupationList) {
                picktypeOptions.add(occupation)
            }
        }
        val adapter = activity?.let {
            ArrayAdapter<String>(
                it,
                android.R.layout.simple_spinner_item,
                picktypeOptions
            )
        }
        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Spinner.setDropDownWidth takes pixels.
        requireView().findViewById<Spinner>(ViewIds.occupation_spinner).setDropDownWidth(1000)
        requireView().findViewById<Spinner>(ViewIds.occupation_spinner)?.setAdapter(adapter)

        // Preselects the stored occupation unless it is null or equals the placeholder text;
        // adapter!! throws if the fragment has no activity.
        if((!contactRequest?.occupation.equals(resources.getString(R.string.select_occupation_list)))
            && contactRequest?.occupation!=null){
            var position: Int = adapter!!.getPosition(contactRequest?.occupation)
            requireView().findViewById<Spinner>(ViewIds.occupation_spinner).setSelection(position)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer exists only after a successful send, so the check avoids touching an
        // uninitialized lateinit.
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
    }

    /**
     * dialogViewId is ignored, and the value is dropped unless the dialog is showing.
     */
    private fun setDialogMobile(dialogViewId:String , mobile: String) {

        if (dialog.isShowing) {
            val mobileName = dialog.findViewById<EditText>(R.id.contact_editText)
            mobileName?.setText(mobile)
        }
    }

    /**
     * Returns the first failing message in this order, or the success_validation string, which
     * callers compare by text; a number equal to the contact's current mobile gets same_number
     * even when it is otherwise valid.
     */
    private fun validateMobile(text: String) : String{
        return when{
            TextUtils.isEmpty(text) -> {activity?.resources?.getString(R.string.mobile_empty_error)!!}
            contactRequest?.mobile_number == text -> {activity?.resources?.getString(R.string.same_number)!!}
            !AppUtils.isValidPhone(text) -> {activity?.resources?.getString(R.string.mobile_valid_error)!!}
            !AppUtils.isValidMobileLength(text) -> {activity?.resources?.getString(R.string.mobile_length_error)!!}
            !AppUtils.isInvalidMobilePrefix(text)-> {activity?.resources?.getString(R.string.mobile_digit_start_error)!!}
            !AppUtils.isRepeatedDigits(text)-> {activity?.resources?.getString(R.string.mobile_digit_error)!!}
            else -> {activity?.resources?.getString(R.string.success_validation)!!}
        }
    }

    override fun onSendOtpSuccess(responseData: SendOtpResponse, sendOtpRequest: SendOtpRequest) {
        // Kept as raw text; onVerifyOtpResponse compares it with the Base64-decoded msgref of the
        // verify response.
        otpViewModel.saveMsgRef(responseData.msgref.toString())

        layoutSendOtp.visibility = View.GONE
        layoutConfirmOtp.visibility = View.VISIBLE
        // The last two digits come from the main mobile field, not from the dialog, so for
        // 9876543210 the instruction shows 10.
        val phoneText = (requireView().findViewById<EditText>(ViewIds.cnct_search_mobTxt)).text
        val lastTwoDigits = phoneText.takeLast(2)
        val message = getString(R.string.first_otp_instruction, lastTwoDigits)
        val numberTextView: TextView = layoutConfirmOtp.findViewById(R.id.otp_sent_number)
        val buttonView = dialog.findViewById<TextView>(R.id.btnCommonAction)
        val loader = dialog.findViewById<ProgressBar>(R.id.loading_progress)
        val countdownTextView: TextView = layoutConfirmOtp.findViewById(R.id.countdownTextView)
        val resendOtpView: TextView = layoutConfirmOtp.findViewById(R.id.resend_otp)
        hideLoader()
        countdownTextView.visibility = View.VISIBLE
        // Resend stays dimmed and disabled until OtpCountDownTimer.onFinish turns it back on after
        // three minutes.
        resendOtpView.isEnabled = false
        resendOtpView.alpha = 0.4f

        numberTextView.text = message
        buttonView?.text = getString(R.string.confirmotpandproceed)


        countDownTimer = OtpCountDownTimer(countdownTextView, resendOtpView)
        countDownTimer.start()

        // Set resend OTP logic
        resendOtpView.setOnClickListener {
            // A resend reuses the first request, and its success comes back into this method,
            // which starts a new timer.
            countDownTimer.cancel()
            showLoader()
            context?.let { it1 -> interactor.sendOtp(it1, sendOtpRequest) }
        }
    }

    override fun onOccupationsLoaded(responseData: SourceOfContactResponse) {
       // Appends each doc's NAME_s and then rebuilds the spinner so the new entries show.
       responseData.docs.forEach{
           occupationList.add(it.NAME_s)
       }
        setupOccupationSpinner()
    }

    override fun onCategoriesLoaded(responseData: SourceOfContactResponse) {
        responseData.docs.forEach{
            categoryList.add(it.NAME_s)
        }
        populateCategorySpinner()
    }

    /**
     * onSubmit takes gender from contactRequest, not from the buttons, so these handlers are the
     * only way a gender change reaches the submission.
     */
    override fun onFemaleSelected() {
        contactRequest?.gender = "F"
        requireView().findViewById<Button>(ViewIds.male_button).background = resources.getDrawable(R.drawable.white_roundcorner_btn)
        requireView().findViewById<Button>(ViewIds.male_button).setTextColor(resources.getColor(R.color.theme))
        requireView().findViewById<Button>(ViewIds.female_button).background = resources.getDrawable(R.drawable.blue_roundcorner_btn)
        requireView().findViewById<Button>(ViewIds.female_button).setTextColor(resources.getColor(R.color.white))
    }

    override fun onMaleSelected() {
        contactRequest?.gender = "M"
        requireView().findViewById<Button>(ViewIds.male_button).background = resources.getDrawable(R.drawable.blue_roundcorner_btn)
        requireView().findViewById<Button>(ViewIds.male_button).setTextColor(resources.getColor(R.color.white))
        requireView().findViewById<Button>(ViewIds.female_button).background = resources.getDrawable(R.drawable.white_roundcorner_btn)
        requireView().findViewById<Button>(ViewIds.female_button).setTextColor(resources.getColor(R.color.theme))
    }

    /**
     * Hides the loader only while the dialog is showing, because the loader views live in the
     * dialog.
     */
    override fun showError(msg: String) {
        AppUtils.showToast(context,msg)
        if (dialog.isShowing) {
            hideLoader()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.presenter = binding as ContactPresenter2
        interactor.attachView(this)

        // Prefill runs only when a contact was passed; prefilledMobile, when set, overwrites the
        // number written just before it.
        AppLogger.log("mobile no onViewCreated"+prefilledMobile)
        AppLogger.log("in contact fragment ${contactRequest?.category} pan ${contactRequest?.pan_number}")
        if(contactRequest!=null){
            AppLogger.log("mobile no "+prefilledMobile)
            requireView().findViewById<EditText>(ViewIds.cnct_search_mobTxt)?.setText(contactRequest?.mobile_number)
            if(!prefilledMobile.isNullOrEmpty()){
                requireView().findViewById<EditText>(ViewIds.cnct_search_mobTxt)?.setText(prefilledMobile)
            }

            // Accepts either the full word or the single-letter code, since onMaleSelected and
            // onFemaleSelected store M and F.
            if(contactRequest?.gender=="Male" || contactRequest?.gender=="M"){
                requireView().findViewById<Button>(ViewIds.male_button).background = resources.getDrawable(R.drawable.blue_roundcorner_btn)
                requireView().findViewById<Button>(ViewIds.male_button).setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<Button>(ViewIds.female_button).background = resources.getDrawable(R.drawable.white_roundcorner_btn)
                requireView().findViewById<Button>(ViewIds.female_button).setTextColor(resources.getColor(R.color.theme))
            }else if(contactRequest?.gender=="Female" || contactRequest?.gender=="F"){
                requireView().findViewById<Button>(ViewIds.male_button).background = resources.getDrawable(R.drawable.white_roundcorner_btn)
                requireView().findViewById<Button>(ViewIds.male_button).setTextColor(resources.getColor(R.color.theme))
                requireView().findViewById<Button>(ViewIds.female_button).background = resources.getDrawable(R.drawable.blue_roundcorner_btn)
                requireView().findViewById<Button>(ViewIds.female_button).setTextColor(resources.getColor(R.color.white))
            }
            requireView().findViewById<EditText>(ViewIds.first_name_editText)?.setText(contactRequest?.first_name)
            requireView().findViewById<EditText>(ViewIds.last_name_editText)?.setText(contactRequest?.last_name)
            requireView().findViewById<EditText>(ViewIds.email_editText)?.setText(contactRequest?.email)
            // Outside the redo flow, a DOB without a T is shown as it is, while an ISO timestamp
            // such as 1990-05-20T00:00:00Z goes to DateFormatter with the ISO pattern and
            // dd/MM/yyyy, which gives 20/05/1990. In the redo flow, the stored value is read with
            // the MM/dd/yyyy pattern instead.
            if(!isRedoFlow){
                if(contactRequest?.dob.isNullOrEmpty() || !contactRequest?.dob!!.contains("T")){
                    requireView().findViewById<EditText>(ViewIds.dob_dateLayout)?.setText(contactRequest?.dob)
                }else{
                    var dob = DateFormatter.convert("yyyy-MM-dd'T'HH:mm:ss'Z'","dd/MM/yyyy",contactRequest?.dob)
                    requireView().findViewById<EditText>(ViewIds.dob_dateLayout)?.setText(dob)
                }
            }else{
                if(!contactRequest?.dob.isNullOrEmpty()){
                    var dob = DateFormatter.convert("MM/dd/yyyy","dd/MM/yyyy",contactRequest?.dob)
                    requireView().findViewById<EditText>(ViewIds.dob_dateLayout)?.setText(dob)
                }
            }

            // Sets up the spinner early only for a real stored occupation; the list may still be
            // empty here, and onOccupationsLoaded rebuilds it once the names arrive.
            if((!contactRequest?.occupation.equals(getString(R.string.select_occupation_list)))
                && contactRequest?.occupation!=null){
                setupOccupationSpinner()
            }
            requireView().findViewById<EditText>(ViewIds.pan_editText)?.setText(contactRequest?.pan_number)
        }
        // In update mode the DOB, mobile, PAN and category can't be edited, so the number can
        // change only through the OTP dialog.
        if( lobData!=null && lobData?.updateEnable!!){
            requireView().findViewById<EditText>(ViewIds.dob_dateLayout).isEnabled=false
            requireView().findViewById<EditText>(ViewIds.cnct_search_mobTxt).isEnabled=false
            requireView().findViewById<EditText>(ViewIds.pan_editText).isEnabled=false
            requireView().findViewById<Spinner>(ViewIds.category_spinner).isEnabled=false
        }

        // The DOB field opens a date picker instead of taking typed input.
        requireView().findViewById<EditText>(ViewIds.dob_dateLayout).setOnClickListener(){
            activity?.let { it1 -> AppUtils.hideKeyboard(it1) }
            activity?.let { it1 -> AppUtils.showDobPicker(requireView().findViewById<EditText>(ViewIds.dob_dateLayout), it1) }
        }
        // Despite their names, these two calls fetch categories and then occupations, and each is
        // skipped when there is no network.
        requestContactsPermission()

        checkContactsPermission()
    }
    /**
     * With READ_CONTACTS granted, it opens a phone-number picker whose result arrives in
     * onActivityResult; without it, it only requests the permission, and the user has to tap
     * again.
     */
    fun openContactPicker() {
        activity?.let {
            if(AppConfig.instance.hasPermission(it,Manifest.permission.READ_CONTACTS)){
                val intent = Intent(Intent.ACTION_PICK,Uri.parse("content://contacts"))
                intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                startActivityForResult(intent,PICK_CONTACT)
            }else{
                AppConfig.instance.requestPermission(it)
            }
        }
    }

    override fun onSendOtpError(throwable: ApiError) {
        // Runs after a send or resend, so the loader that showLoader started is cleared first.
        hideLoader()
        val errorCode = throwable.error_code
        // The error text is shown inline only during the confirm step. In the send step it is
        // shown as a toast.
        if(layoutConfirmOtp.visibility == View.VISIBLE){
            errorText?.text = when(errorCode){
                1095, 1096, 1097, 1099 -> throwable.msg

                else -> throwable.msg
            }
            errorText?.visibility = View.VISIBLE
        } else {
            AppUtils.showToast(context, throwable.msg ?: "")
        }
    }

    override fun onVerifyOtpResponse(responseData: SendOtpResponse, sendOtpRequest: SendOtpRequest) {
        hideLoader()
        // Any decoding exception is caught, and the comparison below then gets an empty string.
        val responseMsgRef = try {
            String(Base64.getDecoder().decode(responseData.msgref), Charsets.UTF_8)
        } catch (e: Exception) {
            ""
        }

        // The number is updated only when the decoded response msgref equals the one saved from
        // the send step; otherwise the inline error is shown and the dialog stays on the confirm
        // section.
        if(responseMsgRef!=otpViewModel.storedMsgRef()){
            errorText?.text = "2131821545"
            errorText?.visibility = View.VISIBLE
        }else{
            context?.let { interactor.updateMobile(it, sendOtpRequest) }
        }
    }

    /**
     * Passes the value to setDialogMobile, which writes it only while the dialog is showing.
     */
    override fun onMobileChanged(dialogViewId: String, value: String) {
        // Dialog mobile number update logic
        setDialogMobile(dialogViewId, value)
    }

    /**
     * Builds a new dialog on each call and reassigns the lateinit section views. It isn't
     * cancelable, so only the close icon or the success OK button dismisses it.
     */
    override fun showSendOtpDialog() {
        activity?.let {
            val alertDialog = AlertDialog.Builder(it,R.style.AlertDialogTheme)
            alertDialog.setCancelable(false)

            // Inflate the parent layout
            val inflater = LayoutInflater.from(it)
            val parentView = inflater.inflate(R.layout.dialog_contact_update_parent, null)

            // Fetch section containers
            layoutSendOtp = parentView.findViewById(R.id.layoutSendOtp)
            layoutConfirmOtp = parentView.findViewById(R.id.layoutConfirmOtp)
            layoutSuccess = parentView.findViewById(R.id.layoutSuccess)
            alertDialog.setView(parentView)

            // Views from Layout
            val crossIcon = parentView.findViewById<ImageView>(R.id.imgClose)
            val button = parentView.findViewById<TextView>(R.id.btnCommonAction)

            //Section 1 Views
            val mobileEditText = layoutSendOtp.findViewById<EditText>(R.id.contact_editText)
            val imgContact = layoutSendOtp.findViewById<ImageView>(R.id.img_contact)

            //Section 2 Views
            val enterOtpText = (requireView().findViewById<EditText>(ViewIds.cnct_search_mobTxt)).text.toString()
            val otpView = layoutConfirmOtp.findViewById<PinEntryEditText>(R.id.mpinlf)
            errorText = layoutConfirmOtp.findViewById(R.id.error_txt_confirm)

            if(!prefilledMobile.isNullOrEmpty()){
                mobileEditText.setText(enterOtpText)
            }

            imgContact.setOnClickListener() {
                openContactPicker()
            }

            // Close button logic
            crossIcon.setOnClickListener {
                dialog.dismiss()
            }

            // Tapping the OTP field clears any earlier inline error.
            otpView.setOnClickListener {
                errorText?.visibility = View.GONE
            }

            // Common button logic
            button.setOnClickListener { view ->
                if (layoutSendOtp.visibility == View.VISIBLE) {
                    // Validate Mobile Number
                    val message = validateMobile( mobileEditText.text.toString())
                    // validateMobile signals success with a specific string, so success is checked
                    // by comparing against that resource text.
                    if(!message.equals(view.resources?.getString(R.string.success_validation))){
                        AppUtils.showToast(view.context,message)
                    }else{
                        // The request carries a fixed package string, the new number, and the
                        // opportunity and contact ids from lobData; the confirm step builds the
                        // same request with the entered OTP as a fifth argument.
                        val sendOtpRequestObj = SendOtpRequest(
                            "com.peldera.pvleadmanagement",
                            mobileEditText.text.toString(),
                            lobData?.optyID,
                            lobData?.contactId
                        )
                        showLoader()
                        interactor.sendOtp(it, sendOtpRequestObj)
                    }
                } else if (layoutConfirmOtp.visibility == View.VISIBLE) {
                    // Verify OTP
                    val sendOtpRequestObj = SendOtpRequest(
                        "com.peldera.pvleadmanagement",
                        mobileEditText.text.toString(),
                        lobData?.optyID,
                        lobData?.contactId, otpView.text.toString()
                    )
                    showLoader()
                    interactor.verifyOtp(it, sendOtpRequestObj)
                }
            }

            // The click listeners read the dialog field only when clicked, so assigning it after
            // they are set still gives them this dialog.
            dialog = alertDialog.create()
            dialog.show()

        }
    }

    /**
     * Reads every field, mapping the category placeholder or no selection to an empty string, and
     * passes the values to validateForm. An empty result calls notifyBaseActivityZ1, any other
     * message except the success text is shown as a toast, and the success text leads to building
     * and forwarding a new request.
     */
    override fun onSubmit() {
        val mobile_number: String =
            requireView().findViewById<EditText>(ViewIds.cnct_search_mobTxt).text.toString()
        var first_name: String =
            requireView().findViewById<EditText>(ViewIds.first_name_editText).text.toString().trim()
        var last_name: String =
            requireView().findViewById<EditText>(ViewIds.last_name_editText).text.toString().trim()
        var email: String = requireView().findViewById<EditText>(ViewIds.email_editText).text.toString().trim()
        var dob: String = requireView().findViewById<EditText>(ViewIds.dob_dateLayout).text.toString()
        var pan: String = requireView().findViewById<EditText>(ViewIds.pan_editText).text.toString()
        var category: String =
            if (requireView().findViewById<Spinner>(ViewIds.category_spinner).selectedItem != null)
                if (requireView().findViewById<Spinner>(ViewIds.category_spinner).selectedItem
                        .toString() == getString(R.string.select_category_addlist)
                ) ""
                else requireView().findViewById<Spinner>(ViewIds.category_spinner).selectedItem
                    .toString()
            else ""
        // Gender comes from contactRequest, where prefill or the gender buttons put it, and
        // defaults to empty.
        var gender: String = if(!contactRequest?.gender.isNullOrEmpty()) contactRequest?.gender!! else ""
        AppLogger.log("firstname $first_name")
        AppLogger.log("lastName $last_name")
        AppLogger.log("email id $email")
        AppLogger.log("contact id ${contactRequest?.id}")

        // Validate Common Fields
        activity?.let {
            AppUtils.hideKeyboard(it)
            val message = interactor.validateForm(
                mobile_number,
                first_name,
                last_name,
                email,
                dob,
                gender,
                pan,
                activity
            )
            if (message.isEmpty()) {
                notifyBaseActivityZ1()
            } else if (message != it?.resources?.getString(R.string.success_validation)) {
                AppUtils.showToast(it, message)
            } else if (message == it?.resources?.getString(R.string.success_validation)) {
                // Turns the displayed day-first date back to month-first before sending, so
                // 20/05/1990 becomes 05/20/1990.
                if (dob != null && dob.length > 0) {
                    dob = DateFormatter.convert("dd/MM/yyyy", "MM/dd/yyyy", dob!!)
                }
                var occupation: String =
                    if (requireView().findViewById<Spinner>(ViewIds.occupation_spinner).selectedItem != null &&
                        requireView().findViewById<Spinner>(ViewIds.occupation_spinner).selectedItem
                            .toString() != getString(R.string.select_occupation_list)
                    ) requireView().findViewById<Spinner>(ViewIds.occupation_spinner).selectedItem
                        .toString()
                    else ""

                // Empty outside the redo flow; in the redo flow picklist!! below throws if the
                // contact has no redo_confirm_id.
                var picklist: String? = ""
                if(isRedoFlow){
                    picklist = contactRequest?.redo_confirm_id
                }

                // Only the name, contact and DOB fields, occupation and category come from the
                // form; gender, the second mobile, id and every address field are taken from the
                // incoming request.
                val resultContactRequest = ContactRequest(
                    first_name,
                    last_name,
                    mobile_number,
                    email,
                    pan,
                    contactRequest?.gender,
                    "",
                    contactRequest?.mobile_number2,
                    occupation,
                    dob,
                    Address(
                        contactRequest?.address?.address_id,
                        contactRequest?.address?.address_line_1,
                        contactRequest?.address?.address_line_2,
                        contactRequest?.address?.area,
                        contactRequest?.address?.city,
                        contactRequest?.address?.district,
                        contactRequest?.address?.panchayat,
                        contactRequest?.address?.address_line_1,
                        contactRequest?.address?.pincode,
                        Statex(contactRequest?.address?.state?.code,contactRequest?.address?.state?.state),
                        contactRequest?.address?.taluka,
                        contactRequest?.address?.tehsil,
                        contactRequest?.address?.address_available
                    ),
                    contactRequest?.id,
                    category,
                    picklist!!)
                navigateToUpdate(resultContactRequest)
            } else {
                AppUtils.showToast(it, getString(R.string.occupation_error))
            }
        }
    }

    /**
     * Fetches occupations, not permissions; it returns early with no network, so the spinner keeps
     * only what prefill set up.
     */
    private fun checkContactsPermission(){
        activity?.let {
            AppUtils.hideKeyboard(it)
            if (!NetworkUtils.isNetworkAvailable(it)) {
                return
            }


          activity?.let { it1 -> interactor.fetchOccupations(it1) }

        }
    }

    /**
     * Fetches categories; with no network it returns before the call, and the category spinner is
     * never filled.
     */
    private fun requestContactsPermission(){
        activity?.let {
            AppUtils.hideKeyboard(it)
            if (!NetworkUtils.isNetworkAvailable(it)) {
                return
            }


            activity?.let { it1 -> interactor.fetchCategories(it1) }

        }

    }

    /**
     * Any RESULT_OK result is handed to readContact with the activity's ContentResolver, whatever
     * the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK){
            activity?.let{interactor.readContact(data, it.contentResolver)}
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
        private const val ARG_PARAM4 = "param4"
        private const val ARG_PARAM5 = "param5"

        /**
         * contactData is required, to match the non-null cast in onCreate; the other values may be
         * null and are read back with nullable casts.
         */
        fun newInstance(contactData: ContactRequest
                        , contactNumber: String?, accountDetailsRequest: AccountDetailsRequest?
                        ,lobData: LOBAndPPLData?,isRedoFlow: Boolean) =
            ContactUpdateFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, contactData)
                    putString(ARG_PARAM2, contactNumber)
                    putSerializable(ARG_PARAM3, accountDetailsRequest)
                    putSerializable(ARG_PARAM4, lobData)
                    putSerializable(ARG_PARAM5, isRedoFlow)
                }
            }
    }
}
