package unnamed

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.app.ActivityCompat
import androidx.core.text.isDigitsOnly
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.PinEntryEditText
import com.peldera.pvleadmanagement.data.api.addressdata.DistrictRequest
import com.peldera.pvleadmanagement.data.api.addressdata.State
import com.peldera.pvleadmanagement.data.api.addressdata.StateResponse
import com.peldera.pvleadmanagement.data.api.contactmodel.AddressByLocalityModel
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateRequest
import com.peldera.pvleadmanagement.data.api.pplimages.Doc
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.Address
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.CAAssignList
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.CAAssignListResponse
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.Contact
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHAddressByPincodeModel
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateEnquiryResponse
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateOptyRequest
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHSearchCAToAssign
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.VCData
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse
import com.peldera.pvleadmanagement.showroomhostess.ui.createEnquiry.CreateEnquiryActivity
import com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view.SHNavigationActivity
import com.peldera.restapicommunicator.models.ApiError
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_customer_consent.*

class CustomerConsentFragment : BaseFragment<ContactDetailsBindingBase, ContactViewModel2>(),
    LeadFormCallbacks, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, LocationListener {

    // Read from the "param5" argument in onCreate and written to the log there.
    private var isCallFromRedo: Boolean = false
    private var dmsProduct: VCData? = null
    private var isOtpRequired: Boolean = false
    // The second address field has a different type from the first. It is loaded from AppDatabase
    // in onViewCreated, and its div_state_name and div_district preselect the state and district
    // spinners when the enquiry carries none.
    private var address: Address? = null
    private var address2: com.peldera.pvleadmanagement.data.api.addressdata.Address? = null
    // Built by showStates over stateNames. setStateSpinner calls notifyDataSetChanged on it after
    // moving the selection.
    private var stateAdapter: ArrayAdapter<String>? = null
    // Built by showCities with a select-district prompt at index 0, and replaced by
    // addressShDistrictSpinner with the stored districts, which have no prompt. setDistrictSpinner
    // and the district selection look positions up in it.
    private var districtAdapter: ArrayAdapter<String>? = null
    // Set by onOptionClick to the radio button the group reports as checked. showProgress copies
    // its text into the enquiry's contact gender. It stays null until one of the three buttons is
    // clicked.
    private var fallbackRadio: RadioButton? = null
    // The three gender buttons are bound in bindRadioViews. When an enquiry with a known gender is
    // shown, onResume checks the matching button and disables all three.
    private var altRadioOne: RadioButton? = null
    private var altRadioTwo: RadioButton? = null
    private var altRadioThree: RadioButton? = null
    private var radioGroup: RadioGroup? = null
    // Obtained in onCreate from the activity. onViewCreated and showProgress ask it whether the
    // GPS provider is on.
    private var locationManager: LocationManager? = null
    // Decides in onViewCreated whether the form is set up or only the permission flow starts. The
    // location-settings callbacks overwrite it, and updateLocation clears the coordinates while it
    // is false.
    private var gpsEnabled = false
    // Set directly by newInstance rather than through the arguments bundle. It switches
    // onViewCreated, onResume and setupViews between edit and create layouts.
    private var isEditing = false
    private var apiClient: GoogleApiClient? = null
    // Built in requestLocationUpdates: high accuracy, 1 s interval and 1 s fastest interval.
    private var locationRequest: LocationRequest? = null
    // Three states are used: true, false and null. onCreate starts it from isLargeScreen. The
    // consent-yes button moves false or null to true and true to null, and
    // onGenerateOtpDialogClick sets false. Only true shows the OTP entry row when the view is
    // built.
    private var isConsentGiven: Boolean? = null
    // setupViews writes the new-enquiry title into it.
    private var headerTextView: TextView? = null

    private var truncatedAddressTextView: TextView? = null
    private var addressTextView: TextView? = null
    private var cityView: TextView? = null

    private var custConsentDialog: Dialog? = null



    companion object Factory {
        /**
         * Puts contactData under "param1", param2 under "param2" (onCreate reads it back as the
         * mobile number) and param5 under "param5". isEdit bypasses the bundle and is assigned to
         * the field.
         */
        fun newInstance(
            contactData: SHCreateOptyRequest,
            param2: String?,
            param5: Boolean,
            isEdit: Boolean
        ): CustomerConsentFragment {
            val fragment = CustomerConsentFragment()
            fragment.isEditing = isEdit
            val bundle = Bundle()
            bundle.putSerializable("param1", contactData)
            bundle.putString("param2", param2)
            bundle.putSerializable("param5", param5)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Keeps the reported coordinates only while GPS use is on, otherwise clears them.
    private fun updateLocation(location: Location?) {
        // A null location returns at once, leaving latitude and longitude unchanged and writing
        // nothing to the log.
        location?.let {
            if (gpsEnabled) {

                latitude = location.latitude.toString()
                longitude = location.longitude.toString()
            } else {

                latitude = ""
                longitude = ""
            }
            AppLogger.log("loc update $latitude $longitude")
        }
    }
    // Wired to the no-pincode locality field in onViewCreated. The locality search opens only
    // while the locate-by-pincode box is unchecked. The `!!` requires the fragment view and that
    // checkbox to exist.
    private fun onConsentClick(view: View) {
        if (!this.view?.findViewById<AppCompatCheckBox>(R.id.switch_locate_by_pincode)!!.isChecked) {
            fetchAddressByLocality()
        }
    }
    // Wired to the locality search icon. Unlike onConsentClick, it opens the locality search
    // without looking at the checkbox.
    private fun onHashClick(view: View) {
        fetchAddressByLocality()
    }
    // Wired to the DSE field. A tap loads the assignable list again and shows its first entry.
    private fun onRetryClick(view: View) {
        loadCaAssignList()
    }
    // Wired to the edit-mobile button and icon by updateFormForCustomerType. It shows the pincode
    // divider and opens the pincode search dialog.
    private fun onShowOtpClick(view: View) {
        this.view?.findViewById<View>(R.id.dividerLocatePincode_yes)?.visibility =
            View.VISIBLE

        fetchAddressByPincode()
    }

    // Switches between the sections shown for the checked and the unchecked state.
    private fun onConsentToggled(buttonView: CompoundButton, isChecked: Boolean) {
        // Every toggle empties taluka, city and pincode first, so a value found in one mode never
        // carries into the other. The locality field is clickable only in unchecked mode.
        clearTalukaField()
        clearCityField()
        clearPincodeField()
        setLocalityClickable(!isChecked)

        if (isChecked) {

            view?.findViewById<LinearLayout>(R.id.pin_selected)?.visibility =
                View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.no_pin_selected)?.visibility =
                View.GONE

            view?.findViewById<ImageView>(R.id.pincodeSearchImag_yes)?.visibility =
                View.VISIBLE

            // Both search controls are re-wired on each check. setOnClickListener replaces any
            // earlier listener, so repeated toggles do not stack searches.
            view?.findViewById<TextView>(R.id.txtLocatePincod_yes)?.setOnClickListener {

                fetchAddressByPincode()

            }
            view?.findViewById<ImageView>(R.id.pincodeSearchImag_yes)?.setOnClickListener {

                fetchAddressByPincode()

            }

            view?.findViewById<RelativeLayout>(R.id.layout_locate_by_pincode_yes)?.visibility =
                View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.pincodeSearch)?.visibility =
                View.VISIBLE

            view?.findViewById<LinearLayout>(R.id.searchPincode)?.visibility =
                View.GONE

            view?.findViewById<View>(R.id.dividerLocatePincode_yes)?.visibility =
                View.VISIBLE
            view?.findViewById<RelativeLayout>(R.id.layout_locate_by_pincode_yes_new)?.visibility =
                View.GONE
            view?.findViewById<View>(R.id.dividerLocatePincode_yes_new)?.visibility =
                View.GONE
            // The `!!` requires txtLocatePincod_yes_new in the layout even though this branch
            // hides it.
            view?.findViewById<TextView>(R.id.txtLocatePincod_yes_new)!!.text = ""
            view?.findViewById<TextView>(R.id.txtLocatePincod_yes_new)?.visibility =
                View.GONE

            // The unchecked branch disables only the _new controls. Enabling these here keeps the
            // checked-mode pincode search usable after any earlier toggles.
            view?.findViewById<TextView>(R.id.txtLocatePincod_yes)?.isClickable = true
            view?.findViewById<TextView>(R.id.txtLocatePincod_yes)?.isEnabled = true
            view?.findViewById<RelativeLayout>(R.id.layout_locate_by_pincode_yes)?.isClickable = true
            view?.findViewById<RelativeLayout>(R.id.layout_locate_by_pincode_yes)?.isEnabled = true

        } else {
            view?.findViewById<RelativeLayout>(R.id.layout_locate_by_pincode_yes)?.visibility =
                View.GONE
            view?.findViewById<LinearLayout>(R.id.pincodeSearch)?.visibility =
                View.GONE


            view?.findViewById<LinearLayout>(R.id.searchPincode)?.visibility =
                View.VISIBLE

            view?.findViewById<View>(R.id.dividerLocatePincode_yes)?.visibility =
                View.GONE
            view?.findViewById<RelativeLayout>(R.id.layout_locate_by_pincode_yes_new)?.visibility =
                View.VISIBLE
            view?.findViewById<View>(R.id.dividerLocatePincode_yes_new)?.visibility =
                View.VISIBLE

            // In unchecked mode the second pincode row is grey, empty and disabled. Its text is
            // filled only by the locality search result in fetchAddressByLocality.
            view?.findViewById<TextView>(R.id.txtLocatePincod_yes_new)?.setBackgroundResource(com.peldera.pvleadmanagement.R.drawable.bg_gray_rectangle)
            view?.findViewById<LinearLayout>(R.id.lllocality)?.setBackgroundResource(com.peldera.pvleadmanagement.R.drawable.bg_gray_rectangle)
            view?.findViewById<TextView>(R.id.label_no_locate_by_pincode)?.setBackgroundResource(com.peldera.pvleadmanagement.R.drawable.bg_gray_rectangle)

            view?.findViewById<TextView>(R.id.txtLocatePincod_yes_new)!!.text = ""
            view?.findViewById<TextView>(R.id.txtLocatePincod_yes_new)!!.setTextColor(
                resources.getColor(com.peldera.pvleadmanagement.R.color.black)
            )
            view?.findViewById<TextView>(R.id.txtLocatePincod_yes_new)?.visibility =
                View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.pin_selected)?.visibility =
                View.GONE
            view?.findViewById<ImageView>(R.id.pincodeSearchImag_yes)?.visibility =
                View.GONE
            view?.findViewById<LinearLayout>(R.id.no_pin_selected)?.visibility =
                View.VISIBLE

            view?.findViewById<TextView>(R.id.txtLocatePincod_yes_new)?.isClickable = false
            view?.findViewById<RelativeLayout>(R.id.layout_locate_by_pincode_yes_new)?.isClickable = false

            view?.findViewById<TextView>(R.id.txtLocatePincod_yes_new)?.isEnabled = false
            view?.findViewById<RelativeLayout>(R.id.layout_locate_by_pincode_yes_new)?.isEnabled = false
        }
    }

    val initialStep: Int = 1
    // Index 0 holds the select-state prompt, and the names from the last showStates answer follow
    // in order. setStateSpinner treats a match at index 0 the same as no match.
    var stateNames = ArrayList<String>()
    val cityNames = ArrayList<String>()
    // State code of the chosen state. setStateSpinner sets it through getStateCode, and it is
    // empty when the label matches no state. The district toggle in setupViews also writes it.
    // showProgress needs it non-null.
    var searchText: String? = ""
    private var districtName: String? = ""
    // onSourceOfContactLoaded appends names here without clearing, and setCustomerTypeSpinner
    // lists them after its prompt.
    val customerTypes = ArrayList<String>()

    // The OK of showAlertDialog calls this after an enquiry is created. otpRequested is set before
    // sending, so onOtpGenerated opens the consent dialog rather than the OTP-resent notice.
    // contact must have a non-null id and mobile number, or the `!!` throws. With no network only
    // a toast appears, and otpRequested stays true for the next answer.
    private fun onGenerateOtpConfirmed(
        context: Context,
        dialog: DialogInterface?,
        which: Int
    ) {
        otpRequested = true
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            val request = GenerateOtpRequest(
                contact?.contact_id!!,
                contact?.mobile_number!!,
                "com.example.pvleadmanagement",
                getString(R.string.platform),
                customerMobile
            )
            AppUtils.instance.showProgressDialog(requireContext())
            presenter.requestGenerateOtp(request)
        } else {
            AppUtils.instance.showToast(context, "2131820609")
        }
    }

    // Holds ca_user_id of the first entry loaded by loadCaAssignList, and showProgress copies it
    // into the enquiry's assigned_dse. setupViews loads the list only while this is null.
    private var assignedDseId: String? = null
    // These four buttons are bound in showCustConsentDialog. onConsentLoaded and
    // onGenerateHashDone use them, so they must not run before that dialog has been built.
    lateinit var getOtpBtn: Button
    lateinit var resendOtpButton: Button
    lateinit var btnValidateOtp: Button
    lateinit var btnGenerateHash: Button

    // The OK of the hash-success dialog calls this. It closes that dialog and returns get-OTP,
    // generate-hash and validate to the enabled look. This is the same state onConsentLoaded sets
    // for "enable_validate_customer_hash", except that resend is not touched.
    private fun onGenerateHashDone(generateHashDialogBuilder: AlertDialog, view: View) {
        generateHashDialogBuilder.dismiss()
        getOtpBtn.setBackgroundResource(R.drawable.button_enabled)
        getOtpBtn.setTextColor(ColorHelper.getColor(requireContext(), android.R.color.white))
        getOtpBtn.isEnabled = true
        btnGenerateHash.setBackgroundResource(R.drawable.button_enabled)
        btnGenerateHash.setTextColor(
            ColorHelper.getColor(
                requireContext(),
                android.R.color.white
            )
        )
        btnGenerateHash.isEnabled = true
        btnValidateOtp.setBackgroundResource(R.drawable.button_enabled)
        btnValidateOtp.setTextColor(ColorHelper.getColor(requireContext(), android.R.color.white))
        btnValidateOtp.isEnabled = true
    }

    // Both values are 1000 ms. requestLocationUpdates uses one as the update interval and the
    // other as the fastest interval.
    private val locationInterval: Long = (1000 * 1).toLong()
    private val locationFastestInterval: Long = (1000 * 1).toLong()
    private lateinit var pinEntry: PinEntryEditText
    // Taken from bindingData in onCreate and again in onViewCreated. The consent-yes and send-OTP
    // listeners read and write its isConsentGiven and isConsentNo fields, and the send-OTP path
    // calls getOtpOracle on it.
    var presenter2: ContactViewModel2? = null
    // Every network request in this fragment goes through this instance. createBindingData returns
    // it as well.
    var presenter = ContactViewModel2()

    var caSearchRequest = SHSearchCAToAssign(0, 10)
    val caList = ArrayList<String>()

    private var isOtpValidated = false
    private var selectedIndex = 0
    private var previousIndex = 0

    // Wired to the validate button of the consent dialog. Submit is turned on and retry off before
    // sending, so onConsentLoaded takes its submit branch and opens the OTP entry dialog.
    // consentGiven is set false so that an in-progress status in that answer shows the hash
    // dialog. contact needs a non-null id.
    private fun onConsentYes(value: String?, view: View) {
        ConsentPrefs.setSubmitEnabled(true)
        ConsentPrefs.setRetryEnabled(false)
        consentGiven = false
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            val request =
                CustConsentRequest(contact?.contact_id!!, "com.example.pvleadmanagement", getString(R.string.platform), value.toString())
            AppUtils.instance.showProgressDialog(requireContext())
            presenter.requestCustConsent(request)
        } else {
            AppUtils.instance.showToast(
                context,
                "2131820609"
            )
        }
    }

    // Wired to the generate-hash button of the consent dialog. The flags are the reverse of
    // onConsentYes, so onConsentLoaded takes its retry branch and sends a GenerateHashRequest,
    // whose answer arrives in onHashGenerated.
    private fun onConsentNo(value: String?, view: View) {
        ConsentPrefs.setRetryEnabled(true)
        ConsentPrefs.setSubmitEnabled(false)
        consentGiven = false
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            val request =
                CustConsentRequest(contact?.contact_id!!, "com.example.pvleadmanagement", getString(R.string.platform), value.toString())
            AppUtils.instance.showProgressDialog(requireContext())
            presenter.requestCustConsent(request)
        } else {
            AppUtils.instance.showToast(
                context,
                "2131820609"
            )
        }
    }

    // Wired to the get-OTP button of the consent dialog. The passed value goes in the last field
    // of the OTP request. otpRequested is not touched, so unless it is still true the answer shows
    // the OTP-resent notice.
    private fun onResendClick(value: String?, view: View) {
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            val request = GenerateOtpRequest(
                contact?.contact_id!!,
                contact?.mobile_number!!,
                "com.example.pvleadmanagement",
                getString(R.string.platform),
                value.toString()
            )
            AppUtils.instance.showProgressDialog(requireContext())
            presenter.requestGenerateOtp(request)
        } else {
            AppUtils.instance.showToast(
                context,
                "2131820609"
            )
        }
    }

    // Label of the selected PPL spinner entry, starting with the prompt text. showProgress wraps
    // it in VCData and passes it to validateInputs.
    var otpValue: String? = null

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Both flags are nullable but start false. otpRequested becomes true once an OTP is first
     * requested through the confirm path, and false again once its answer opens the consent
     * dialog.
     */
    var otpRequested: Boolean? = false
    // showCustConsentDialog sets it true, and onConsentYes and onConsentNo set it false.
    // onConsentLoaded shows the hash dialog for an in-progress status only while it is not true.
    // showCustConsentDialog compares it with otpRequested to choose which OTP button to show.
    var consentGiven: Boolean? = false

    var quotationDto: SHCreateOptyRequest? = null
    // showProgress is the only place that assigns it, building it from the form. The consent, OTP
    // and hash requests take contact_id and mobile_number from it with `!!`, so they depend on
    // that having run.
    var contact: Contact? = null
    var stateData: State? = null
    var validateOtpDialog: Dialog? = null
    var countDownTimer: CountDownTimer? = null
    var dialogBuilder: AlertDialog? = null

    // Kept as text and start at "0.0". onLocationChanged and updateLocation overwrite them.
    var latitude = "0.0"
    var longitude = "0.0"
    var flag: String? = ""
    // Seconds of OTP validity taken from the consent answer. startOtpCountdown multiplies it by
    // 1000 and needs it non-null whenever generatedAt is set.
    var expiryDuration: Int? = 0
    // Written by bindRadioViews from fallbackRadio, by showProgress from the contact, and by
    // onConsentLoaded from the answer. It is passed to validateInputs.
    var gender = ""
    var customerEmail = ""
    var customerPincode = ""
    // Sent as the last field of the OTP request in onGenerateOtpConfirmed and as the mobile field
    // of GenerateHashRequest in onConsentLoaded.
    var customerMobile = ""

    // Label of the selected district. setDistrictSpinner and the district listener in showCities
    // set it, and showProgress puts it into the Address and into validateInputs.
    private var district: String? = null

    // The id from the create-enquiry answer, stored by onEnquiryCreated.
    var contactId = ""


    // Copy of the last state answer. getStateCode searches it by name to turn a spinner label into
    // a state code.
    private var stateResponses: ArrayList<StateResponse>? = null
    private var textView: TextView? = null
    private var selectedPosition: Int = 0
    // Label of the selected state, refreshed on every state spinner selection.
    private var locale: String? = null
    // The error dialog from showError. Its OK dismisses through this field, which the next
    // showError overwrites.
    private var alertDialog2: AlertDialog? = null
    // Reset to false before each OTP generate or resend request.
    private var isOtpVerified: Boolean? = false
    private val listItems = ArrayList<String>()
    // Sent as the hash field of the validate, resend and consent requests made from the OTP
    // dialogs.
    private var appHash: String = ""

    // Wired to the resend button of the consent dialog. It clears isOtpVerified and sends an OTP
    // request with hashValue as the last field. otpRequested is left as it is, so the answer
    // normally goes to the resent-notice branch of onOtpGenerated.
    fun onGenerateOtpClick(hashValue: String?) {
        isOtpVerified = false
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            val request = GenerateOtpRequest(
                contact?.contact_id!!, contact?.mobile_number!!,
                "com.example.leadapp", getString(R.string.platform), hashValue.toString()
            )
            AppUtils.showProgressDialog(requireContext())
            presenter.requestGenerateOtp(request)
        } else {
            AppUtils.showMessage(context, "2131820609")
        }
    }

    // The close cross of the consent dialog calls this. It starts the navigation activity without
    // dismissing the dialog first.
    fun onNavigateClick() {
        startActivity(Intent(activity, SHNavigationActivity::class.java))
    }

    // OK handler of showMessageDialog4, used for error code 589 in onEnquiryFailed.
    fun onNavigateHomeDialogClick(dialog: DialogInterface) {
        dialog.dismiss()
        startActivity(Intent(context, SHNavigationActivity::class.java))
    }

    // One handler for the three gender options.
    fun onOptionClick(rootView: View) {
        // Runs from a click on one of the buttons, when the group already reports that button as
        // checked. With no checked button the id would be -1, and the non-null cast to RadioButton
        // would throw.
        fallbackRadio = rootView.findViewById<View>(
            rootView.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId
        ) as RadioButton
    }

    // OK handler of the OTP-resent notice from onOtpGenerated.
    fun dismissOtpDialog(otpDialogBuilder: AlertDialog) {
        otpDialogBuilder.dismiss()
    }

    /**
     * The hash dialogs' OK closes this dialog and the consent dialog, then opens the home screen.
     */
    fun onHashDialogClick(generateHashDialogBuilder: AlertDialog) {
        generateHashDialogBuilder.dismiss()
        // dialogCustConsent is lateinit, so this handler needs showCustConsentDialog to have run.
        dialogCustConsent.dismiss()
        navigateToHome()
    }

    // Submit button of the OTP dialog, which is enabled only at six typed characters. The code is
    // read from mpinlf, bound by showConsentOtpDialog. The answer arrives in onOtpValidated.
    fun onValidateOtpClick(contact: Contact) {
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            val request = ValidateRequest(
                contact.contact_id.toString(), mpinlf.text.toString().trim(), appHash,
                "com.example.leadapp", getString(R.string.platform)
            )
            AppUtils.showProgressDialog(requireContext())
            presenter.validateOtp(request)
        } else {
            AppUtils.showMessage(context, "2131820609")
        }
    }

    // Cancelling the timer keeps its onFinish from opening the expired notice after the dialog is
    // gone. The validate-dialog-shown session flag is cleared.
    fun onValidateOtpCancel() {
        dialogValidateOtp.dismiss()
        otpCountDownTimer?.cancel()
        SessionFlags.setValidateDialogShown(false)
    }

    fun onResendOtpClick(contact: Contact) {
        isOtpVerified = false
        // Only one resend request at a time
        if (SessionFlags.isResendInProgress() == false) {
            // The flag is set before the network check, so a tap with no network also counts as a
            // resend in progress.
            SessionFlags.setResendInProgress(true)
            if (NetworkUtils.isNetworkAvailable(requireContext())) {
                // Clearing the code runs the OTP dialog's text watcher, which disables submit
                // until six characters are typed again.
                mpinlf.setText("")
                val request = GenerateOtpRequest(
                    contact.contact_id.toString(), contact.mobile_number.toString(),
                    "com.example.leadapp", getString(R.string.platform), appHash.toString()
                )
                AppUtils.showProgressDialog(requireContext())
                presenter.requestGenerateOtp(request)
            } else {
                AppUtils.showMessage(context, "2131820609")
            }
        }
    }

    // Closes the success, OTP and consent dialogs, stops the countdown and goes home. Both
    // lateinit dialogs must have been built.
    fun onOtpValidatedOk(validateOtpDialogBuilder: AlertDialog) {
        validateOtpDialogBuilder.dismiss()
        dialogValidateOtp.dismiss()
        dialogCustConsent.dismiss()
        otpCountDownTimer?.cancel()
        navigateToHome()
    }

    // Both dialog-shown session flags and isConsentGiven are cleared before the consent request is
    // sent again. This request takes the contact id from enquiryRequest rather than from contact.
    fun onGenerateOtpDialogClick(generateOtpDialogBuilder: AlertDialog) {
        generateOtpDialogBuilder.dismiss()
        SessionFlags.setValidateDialogShown(false)
        SessionFlags.setConsentDialogShown(false)
        isConsentGiven = false
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            val request = CustConsentRequest(
                enquiryRequest?.contact?.contact_id!!, "com.example.leadapp",
                getString(R.string.platform), appHash.toString()
            )
            AppUtils.showProgressDialog(requireContext())
            presenter.requestCustConsent(request)
        } else {
            AppUtils.showMessage(context, "2131820609")
        }
    }

    fun navigateToHome() {
        startActivity(Intent(context, SHNavigationActivity::class.java))
    }

    // The state answer is copied into stateResponses and stateNames, a new adapter is installed, a
    // state is preselected and the selection listener is attached.
    override fun showStates(responseData: ArrayList<StateResponse>) {
        AppLogger.log("bv states: $responseData")
        stateResponses = ArrayList(responseData)
        AppLogger.log("bv stateResponse: $responseData")
        // Clearing first keeps the prompt at index 0 even when states are loaded more than once,
        // for example by the reset button.
        stateNames.clear()
        stateNames.add(getString(R.string.select_state))
        stateNames.addAll(responseData.indices.map { responseData[it].name })

        // Without an activity the adapter is null, and the spinner is left with no adapter.
        stateAdapter = activity?.let { ArrayAdapter(it, R.layout.spinner_item_new, stateNames) }

        requireView().findViewById<Spinner>(R.id.shstate).adapter = stateAdapter
        stateAdapter?.setDropDownViewResource(R.layout.spinner_dropndown_item)
        AppLogger.log("bv state responce locale: ${address2?.div_state_name}")
        // Preselect the state from the enquiry's state name, then its code, then the located address
        when {
            // A value equal to the text "null" is treated like an empty one and moves on to the
            // next source.
            enquiryRequest?.contact?.address?.state?.state?.isNotEmpty() == true &&
                    enquiryRequest?.contact?.address?.state?.state != "null" ->
                setStateSpinner(enquiryRequest?.contact?.address?.state?.state?.uppercase(Locale.getDefault()))
            enquiryRequest?.contact?.address?.state?.code?.isNotEmpty() == true &&
                    enquiryRequest?.contact?.address?.state?.code != "null" ->
                setStateSpinner(enquiryRequest?.contact?.address?.state?.code)
            address2?.div_state_name?.isNotEmpty() == true ->
                setStateSpinner(address2?.div_state_name?.uppercase(Locale.getDefault()))
        }

        // City and taluka come only from the enquiry. With no enquiry they keep their current
        // text.
        if (enquiryRequest != null)
        {
            requireView().findViewById<TextView>(R.id.txtCity).text = enquiryRequest?.contact?.address?.city
            requireView().findViewById<TextView>(R.id.txtLocality).text = enquiryRequest?.contact?.address?.taluka
        }

        // Spinner interaction
        requireView().findViewById<Spinner>(R.id.shstate).setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            // The spinner reports its first selection and each programmatic change as well, so
            // this also runs after setStateSpinner moves the selection.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                locale = (requireView().findViewById<Spinner>(R.id.shstate).selectedItem.toString())
                // The taluka, city and state-dependent fields are cleared only when the new
                // position differs from statePosition.
                if (statePosition != position) {
                    clearPincodeField()
                    clearTalukaField()
                    clearCityField()
                }
                // Passing the label back looks up its state code again and fetches districts for
                // it. Choosing the prompt still fetches, with an empty code. Example: with
                // statePosition 3, picking position 5 clears the fields and setStateSpinner makes
                // statePosition 5. Picking the prompt clears them but leaves statePosition at 5.
                // Setting the position that is already selected does not report a new selection,
                // so this does not loop.
                setStateSpinner(
                    if (requireView().findViewById<Spinner>(R.id.shstate)
                            .selectedItem == null
                    ) "" else requireView().findViewById<Spinner>(
                        R.id.shstate
                    ).getSelectedItem().toString()
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    // Nothing is sent without an activity. The answer arrives in onEnquiryCreated or
    // onEnquiryFailed, and both close the progress dialog.
    fun submitEnquiry(request: SHCreateOptyRequest) {
        AppLogger.log(" bv Create enquiry request: $request")
        activity?.let {
            AppUtils.showProgressDialog(it)
            presenter.submitEnquiry(it, request)
        }
    }

    override fun showError(msg: String) {
        // Closes any open progress dialog first, then shows the message in a dialog that only its
        // OK closes.
        AppUtils.dismissProgressDialog()
        val builder2 = AlertDialog.Builder(requireContext())
        builder2.setMessage(msg)
        builder2.setCancelable(false)
        builder2.setPositiveButton("OK") { _, _ ->
            alertDialog2?.dismiss()
        }

        alertDialog2 = builder2.show()
    }


    private var selectedState: State? = null
    private var attemptCount = 0
    private var stateName: String? = null
    private var statePosition = 0
    private var customerName: String? = null
    private var customerName2: String? = null
    private var otpCountDownTimer: CountDownTimer? = null
    private var getOtpButton: Button? = null
    // Map from view id to the view found for it. findViewCached is its only reader and writer,
    // apart from the clear in onDestroyView.
    private var fieldErrors: MutableMap<Int, View> = mutableMapOf()

    // Many callers cast the result with a plain `as Spinner` or `as TextView`, so a null returned
    // here throws at those sites.
    fun findViewCached(viewId: Int): View? {
        // Only non-null lookups are cached; a missing view is searched again on the next call.
        // Entries are dropped in onDestroyView, so they belong to the current view hierarchy.
        return fieldErrors[viewId] ?: view?.findViewById<View?>(viewId)?.also { fieldErrors[viewId] = it }
    }

    // Stores the new id and shows the server message. The OK of that dialog sends the first OTP
    // request through onGenerateOtpConfirmed. An exception while showing it is printed, and the
    // progress dialog is still hidden.
    override fun onEnquiryCreated(id: SHCreateEnquiryResponse, contactRequest: SHCreateOptyRequest) {
        contactId = id.id
        try {
            activity?.let { activity ->
                AppUtils.hideProgress()
                showAlertDialog(activity, id.msg)
            }
        }catch (e:Exception){
            print(e)
            AppUtils.hideProgress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter2 = this.bindingData
        presenter.attachView(this)

        findViewCached(R.id.cnct_fname)?.apply { (this as? EditText)?.setText(enquiryRequest?.contact?.first_name) }
        findViewCached(R.id.cnct_lname)?.apply { (this as? EditText)?.setText(enquiryRequest?.contact?.last_name) }
        findViewCached(R.id.cnct_search_mobTxt)?.apply { (this as? EditText)?.setText(enquiryRequest?.contact?.mobile_number) }

        // Keys match newInstance. "param2" becomes mobileNumber, which onResume shows locked when
        // non-empty.
        arguments?.let {
            enquiryRequest = it.getSerializable("param1") as SHCreateOptyRequest?
            mobileNumber = it.getString("param2")
            isCallFromRedo  =it.getBoolean("param5")
        }
        AppLogger.log("bv mobile no $mobileNumber")
        AppLogger.log("bv optyData: $enquiryRequest")
        AppLogger.log("bv isCallFromRedo  $isCallFromRedo")
        // True only on extra-large screens, or on large screens with the long layout flag. That
        // value decides whether the OTP entry row starts visible.
        isConsentGiven = isLargeScreen(resources)
        // The client must exist before onStart connects it. The `!!` throws if the fragment has no
        // activity at this point.
        mGoogleApiClient = activity?.let {
            GoogleApiClient.Builder(it).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(
                LocationServices.API).build()
        }!!

        locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    // Builds a new adapter with the select prompt at index 0 followed by customerTypes, then
    // selects the enquiry's customer_type when it has one. Any exception is only written to the
    // log, and the spinner keeps its previous adapter.
    fun setCustomerTypeSpinner() {
        try {
            val customerTypesList = ArrayList<String>()
            customerTypesList.add(resources.getString(R.string.select_cust_type))
            if (customerTypes.isNotEmpty())
            {
               for (data in customerTypes)
                   customerTypesList.add(data)
            }

            val customerTypesAdapter =  activity?.let {
                ArrayAdapter(it,android.R.layout.simple_spinner_item,customerTypesList)
            }

            val spinnerCustType = findViewCached(R.id.spcustomertype) as? Spinner
            customerTypesAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerCustType?.adapter = customerTypesAdapter

            if (!enquiryRequest?.customer_type.isNullOrEmpty()) {
                val position = customerTypesAdapter?.getPosition(enquiryRequest?.customer_type)
                if (position != null)
                    (findViewCached(R.id.spcustomertype) as Spinner).setSelection(position)
            }
            customerTypesAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            AppLogger.log("Exception setCategorySpinner :$e")
        }

    }

    // The progress dialog opened here is closed by showSourceOfContact or onLocationReceived. With
    // no network the source list is not requested, and the dialog waits for one of those to run.
    fun startLocationFetch() {
        activity?.let { activity ->
            AppUtils.showProgressDialog(activity)
            if (NetworkUtils.isNetworkAvailable(activity)) {
                activity?.let { it -> presenter.fetchSourceOfContact(it) }
            }
        }
    }


    /**
     *  location updated callback
     * */

    override fun onLocationChanged(location: Location) {
        AppLogger.log("bv location changed")
        var diffMin = 0
        val date = Date().time
        // Both times are formatted to second precision and parsed back with the same pattern, so
        // the difference is taken in whole seconds.
        val timeFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa")
        val currentTime = timeFormat.format(date).toString()
        val locTime = location.time
        val locationTime = SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa").format(locTime).toString()

        val formatTime = SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa")

        val locDate = formatTime.parse(currentTime)

        val updatedLocationTime = formatTime.parse(locationTime)

        val different = Math.abs(updatedLocationTime.time - locDate.time)
        val secondsInMilli: Long = (1000).toLong()
        val minutesInMilli = secondsInMilli * 60

        // diffMin is whole minutes modulo 60. A reading 20 minutes old gives 20, but one 75
        // minutes old gives 75 % 60 = 15, which fails the > 15 test. Accuracy is Location's radius
        // in metres, so a reading is rejected only when it is both over 1500 m and old by that
        // measure.
        diffMin = (different / minutesInMilli).toInt()
        diffMin %= 60

        val sec = (different / secondsInMilli).toInt() % 60
        // An inaccurate fix older than 15 minutes is rejected
        if (location.accuracy > 1500 && diffMin > 15) {
            showAccuracyDialog()
        } else {
            // Every other reading replaces the coordinates. Unlike updateLocation, this path does
            // not look at gpsEnabled.
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
        }
    }

    /**
     * The checkbox's listener is attached before the box is forced on, so checking it reaches
     * onConsentToggled, which shows the pincode section and joins its listeners.
     */
    fun updateFormForCustomerType() {
        (findViewCached(R.id.switch_locate_by_pincode) as? AppCompatCheckBox)?.setOnCheckedChangeListener { button: CompoundButton?, b: Boolean -> onConsentToggled(button!!, b) }
        (findViewCached(R.id.switch_locate_by_pincode) as? AppCompatCheckBox)?.isChecked = true
        // This branch shows layout1 and the get-OTP layout, hides the country-code row, and routes
        // the edit-mobile button and icon to onShowOtpClick. The plain casts require
        // buttonEditMobile, layoutForMobCountryCode, submitButton and btnSend in the layout.
        if ((findViewCached(R.id.switch_locate_by_pincode) as AppCompatCheckBox).isChecked) {
            (findViewCached(R.id.layout1) as? LinearLayout)?.visibility = View.VISIBLE
            (findViewCached(R.id.layout2) as? LinearLayout)?.visibility = View.GONE
            (findViewCached(R.id.layoutForGetOtp) as RelativeLayout?)?.visibility = View.VISIBLE
            (findViewCached(R.id.linearLayout_couponCode) as? LinearLayout)?.visibility = View.VISIBLE
            (findViewCached(R.id.couponCode) as? LinearLayout)?.visibility = View.GONE
            (findViewCached(R.id.layoutForMobCountryCode) as? RelativeLayout)?.visibility = View.GONE
            (findViewCached(R.id.divider) as? View)?.visibility = View.GONE
            (findViewCached(R.id.line) as? View)?.visibility = View.VISIBLE
            (findViewCached(R.id.buttonEditMobile) as? TextView)?.setOnClickListener { onShowOtpClick(it) }
            (findViewCached(R.id.editmobileicon) as? ImageView)?.setOnClickListener { onShowOtpClick(it) }
            (findViewCached(R.id.buttonEditMobile) as? TextView)?.isClickable = true
            (findViewCached(R.id.layoutForGetOtp) as? RelativeLayout)?.isClickable = true
            (findViewCached(R.id.buttonEditMobile) as? TextView)?.isEnabled= true
            (findViewCached(R.id.layoutForGetOtp) as? RelativeLayout)?.isEnabled = true
            (findViewCached(R.id.layoutForMobCountryCode) as RelativeLayout).visibility = View.GONE
            (findViewCached(R.id.editmobileicon) as? ImageView)?.isClickable = true
            (findViewCached(R.id.editmobileicon) as? ImageView)?.isEnabled = true
            (findViewCached(R.id.buttonEditMobile) as TextView).setTextColor(resources.getColor(R.color.black))
            activity?.let {
                (findViewCached(R.id.submitButton) as TextView).setBackgroundResource(R.drawable.bg_gray_rectangle)
                (findViewCached(R.id.btnSend) as TextView).setBackgroundResource(R.drawable.bg_gray_rectangle)
            }
        } else {
            (findViewCached(R.id.layout2) as? LinearLayout)?.visibility = View.VISIBLE
            (findViewCached(R.id.layout1) as? LinearLayout)?.visibility = View.GONE
            (findViewCached(R.id.line) as? View)?.visibility = View.GONE
            (findViewCached(R.id.linearLayout_couponCode) as? LinearLayout)?.visibility = View.GONE
            (findViewCached(R.id.couponCode) as? LinearLayout)?.visibility = View.VISIBLE
            (findViewCached(R.id.layoutForMobCountryCode) as? RelativeLayout)?.visibility = View.VISIBLE
            (findViewCached(R.id.layoutForGetOtp) as? RelativeLayout)?.visibility = View.GONE
            (findViewCached(R.id.divider) as? View)?.visibility = View.VISIBLE
            (findViewCached(R.id.tvLeadMob) as TextView).setTextColor(resources.getColor(R.color.black))
            (findViewCached(R.id.checkedImage) as? ImageView)?.visibility = View.VISIBLE
            (findViewCached(R.id.editmobileicon) as? ImageView)?.isClickable = false
            (findViewCached(R.id.checkedImage) as? ImageView)?.isClickable = false
            (findViewCached(R.id.editmobileicon) as? ImageView)?.isEnabled = false
            (findViewCached(R.id.checkedImage) as? ImageView)?.isEnabled = false
            (findViewCached(R.id.layoutForGetOtp) as? RelativeLayout)?.isClickable = false
            (findViewCached(R.id.layoutForMobCountryCode) as? RelativeLayout)?.isClickable = false
            (findViewCached(R.id.layoutForGetOtp) as? RelativeLayout)?.isEnabled = false
            (findViewCached(R.id.layoutForMobCountryCode) as? RelativeLayout)?.isEnabled = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the view cache here stops lookups from returning views of the destroyed
        // hierarchy. Cancelling the timer keeps onFinish from opening the expired notice
        // afterwards.
        fieldErrors.clear()
        otpCountDownTimer?.cancel()
    }

    override fun onConnectionSuspended(i: Int) {
        // Reconnects immediately whenever the connection is suspended.
        mGoogleApiClient.connect()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    // Looks up the upper-cased name in districtAdapter. Only a non-null position other than the
    // prompt at 0 is applied, and it is also stored in attemptCount, which the district listeners
    // compare against. Example: "Pune" is looked up as "PUNE". district is then read from whatever
    // is selected; if that throws, the exception is caught and only the log line runs.
    fun setDistrictSpinner(stateVal: String?) {
        AppLogger.log("bv distVal: $stateVal")
        try {
            if (!stateVal.isNullOrBlank()) {

                val disVal = districtAdapter?.getPosition(stateVal.uppercase(Locale.ENGLISH))
                if (disVal != null && disVal != 0) {
                    attemptCount = disVal
                    (findViewCached(R.id.shdistrict) as Spinner).setSelection(disVal)
                }

                districtAdapter?.notifyDataSetChanged()

            }
            district = (findViewCached(R.id.shdistrict) as Spinner).selectedItem.toString()
            AppLogger.log("bv district: $district")
        } catch (e: Exception) {
            AppLogger.log("bv district: $district")
        }
    }

    // Matches the label case-insensitively against stateNames, and a later match overwrites an
    // earlier one. Example: with [prompt, "KERALA", "GOA"], the input "goa" gives range 2,
    // statePosition 2 and the code of the entry named "goa" in stateResponses. A blank label or no
    // activity does nothing.
    fun setStateSpinner(stateVal: String?) {
        AppLogger.log("stateVal : $stateVal")
        var range = 0
        stateNames.forEachIndexed {
                index, textItem ->
            if (textItem.equals(stateVal, true)) {
                range = index
            }
        }
        activity?.let { activity ->
            if (!stateVal.isNullOrBlank()) {
                val districtRequest: DistrictRequest?
                if (range != 0) {
                    statePosition = range
                    (findViewCached(R.id.shstate) as Spinner).setSelection(statePosition)
                    searchText = getStateCode(stateVal!!)
                    AppLogger.log("sel stateCode: $searchText")
                }
                else
                {
                    searchText = ""
                }
                stateAdapter?.notifyDataSetChanged()
                // The request uses the label that is currently selected, not stateVal. When
                // nothing matched, that means an empty code with the old selection's label.
                districtRequest = DistrictRequest(State(searchText!!, (findViewCached(R.id.shstate) as Spinner).selectedItem?.toString() ?: ""))
                try {
                    stateName = (findViewCached(R.id.shstate) as Spinner).selectedItem.toString()
                    selectedState = State(searchText!!, (findViewCached(R.id.shstate) as Spinner).selectedItem.toString())
                } catch (e: Exception) {
                    print(e)
                }
                // The district answer is expected in showCities, which rebuilds the district
                // spinner.
                presenter.fetchDistricts(activity, districtRequest)
            }
        }
    }

    // Acts only once the OTP dialog exists. Remaining time is expiryDuration × 1000 minus the
    // milliseconds since generatedAt. Example: expiry 180 s with the code generated 40 s ago gives
    // 140000 ms, and the first tick shows 02:19 or 02:20. A generatedAt that fails to parse
    // returns without a timer or a notice.
    fun startOtpCountdown() {
        if (::dialogValidateOtp.isInitialized) {
            if (!generatedAt.isNullOrEmpty()) {
                val timeLeftView = dialogValidateOtp.findViewById<View>(R.id.countdownTextView) as TextView // Duration Text
                val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                val referenceDate: Date

                try {
                    referenceDate = sdf.parse(generatedAt)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                val nowDate = Date()

                // Formatting now and parsing it back drops milliseconds to match generatedAt's
                // second precision. Both sides use the device's default time zone.
                val currentDateFormatted = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(nowDate)
                val actualDate: Date
                try {
                    actualDate = sdf.parse(currentDateFormatted)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                val diff = actualDate.time - referenceDate.time
                // expiryDuration must be set whenever generatedAt is non-empty, or this
                // throws.
                val timer = expiryDuration!! * 1000 - diff

                if (timer > 0) {
                    // The previous timer is cancelled so that only one timer writes the countdown
                    // text.
                    otpCountDownTimer?.cancel()
                    otpCountDownTimer = OtpCountDownTimer(timer, timeLeftView, this).start()
                    return
                }
                // The code has already run out, so 00:00 is shown and the method falls through to
                // the expired notice.
                timeLeftView.text = "00:00"
            } else {
                (findViewCached(R.id.otp_count_down_textview) as TextView?)?.text = "00:00" // Duration Text
            }
            // Reached both for an expired code and for an empty generatedAt.
            showOtpExpiredDialog()
        }
    }

    fun showAccuracyDialog() {
        // Nothing is shown without an activity. The dialog cannot be cancelled, so only its OK
        // closes it.
        activity?.let {
            val dialog = Dialog(it)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.custom_accuracy_dialogue)
            val dialogButton = dialog.findViewById<View>(R.id.btn_ok) as TextView
            dialogButton.setOnClickListener { dismissDialog(dialog, it) }
            dialog.show()
        }

    }


    fun showAlertDialog(context: Context, msg: String) {
        // The dialog cannot be cancelled, so its only exit is OK, which sends the first OTP
        // request.
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setMessage(msg)

        builder.setPositiveButton(context.getString(R.string.ok)) { dialog, which ->
            onGenerateOtpConfirmed(context, dialog, which)
        }
        builder.setCancelable(false)
        builder.show()
    }


    var enquiryRequest : SHCreateOptyRequest? = null
    var mobileNumber : String?=null


    // Logs the failure to analytics with the request's contact fields, then picks a dialog by
    // error_code. Codes 321 to 323 get showMessageDialog, 589 gets a dialog whose OK goes home,
    // and every other code gets a plain alert with the throwable text. Any exception inside is
    // swallowed.
    override fun onEnquiryFailed(throwable: String, contactRequest: SHCreateOptyRequest, apiError: ApiError) {
        AppUtils.dismissProgressDialog()
        try {
            val firstName = contactRequest.contact?.first_name
            val lastName = contactRequest.contact?.last_name

            activity?.let {
                AnalyticsTracker.INSTANCE.trackContactFailure(it, "123", contactRequest.contact?.address?.city, contactRequest.contact?.address?.district ,  contactRequest.contact?.address?.state?.state, "$firstName $lastName", contactRequest.contact?.gender, contactRequest.contact?.mobile_number,contactRequest.contact?.address?.pincode,contactRequest.contact?.email,contactRequest.customer_type,contactRequest.contact?.occupation,contactRequest.contact?.address?.taluka, throwable);
            }

            when (apiError.error_code) {
                321, 322, 323 -> {
                    (showMessageDialog(apiError.msg.toString()))
                    return
                }
                589 -> {
                    showMessageDialog4(apiError.msg.toString())
                }
                else -> {
                    activity?.let { AppUtils.showAlertMessage(it, throwable) }

                }
            }
        } catch (e: Exception) {
        }
    }


    // The OK casts the activity to CreateEnquiryActivity and finishes through it, so under another
    // host activity the cast throws.
    fun showGenerateHashDialog(message : String) {
        val dialogBuilder = AlertDialog.Builder(
            requireContext()
        )
        val inflater = LayoutInflater.from(context)
        val dialogView: View = inflater.inflate(R.layout.custom_dialog_layout, null)
        dialogBuilder.setView(dialogView)

        val alertDialog = dialogBuilder.create()

        val okButton = dialogView.findViewById<Button>(R.id.okButton)
        val successText = dialogView.findViewById<TextView>(R.id.successText)
        val otpText = dialogView.findViewById<TextView>(R.id.otpText)

        successText.text = getString(R.string.generate_customer_hash_msg)
        otpText.text = "$message"


        okButton.setOnClickListener {
            alertDialog.dismiss()
            alertDialog.dismiss()
            val commonActivity = (activity as CreateEnquiryActivity)
            commonActivity.finishMainAct(commonActivity)

        }

        alertDialog.show()
    }

    override fun showSourceOfContact(responseData: SourceOfContactResponse) {
        // The answer closes the progress dialog that startLocationFetch opened.
        AppUtils.dismissProgressDialog()
    }



    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1000, the one checkLocationPermission uses, is handled. Only the first
        // result is read, which is coarse location, the first permission in the request.
        when (requestCode) {
            // location permission request
            1000 -> {
                if (grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_DENIED) {
                    AppLogger.log("in LOC_REQUEST_CODE " + grantResults.get(0))
                    activity?.let {
                        AppConfig.handleLocationDenied(it)
                    }
                } else if (grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_GRANTED
                ) {
                    // A grant runs the location-settings check, which starts updates when location
                    // is enabled.
                    requestLocationPermission()
                }
            }
        }
    }





    // Form values are applied again on each resume. A mobile number from the arguments is shown
    // locked, otherwise the field is enabled. With an enquiry present, its contact's number then
    // overwrites the field and the field is disabled.
    override fun onResume() {
        super.onResume()
        if(mobileNumber!=null && mobileNumber?.isNotEmpty()==true){
            val mobileNumberEditText = findViewCached(R.id.cnct_search_mobTxt) as EditText?
            mobileNumberEditText?.setText(mobileNumber)
            mobileNumberEditText?.isEnabled=false
            mobileNumberEditText?.setBackgroundResource(R.drawable.bg_gray_rectangle)
        }
        else {
            val mobileNumberEditText = findViewCached(R.id.cnct_search_mobTxt) as EditText?
            mobileNumberEditText?.isEnabled=true
        }




        if(enquiryRequest == null){
            val mobileNumberEditText = findViewCached(R.id.cnct_search_mobTxt) as EditText?
            mobileNumberEditText?.isEnabled=true
        }
        else{


            AppLogger.log("mobile no ${mobileNumber}")

            val mobileNumberEditText = findViewCached(R.id.cnct_search_mobTxt) as EditText?
            mobileNumberEditText?.setText(enquiryRequest?.contact?.mobile_number)
            mobileNumberEditText?.isEnabled=false

            if(!enquiryRequest?.contact?.first_name.isNullOrEmpty()){
                val firstNameEditText = findViewCached(R.id.cnct_fname) as EditText?
                firstNameEditText?.setText(enquiryRequest?.contact?.first_name)
                if (isEditing) {
                    firstNameEditText?.setBackgroundResource(R.drawable.bg_gray_rectangle)
                    firstNameEditText?.setTextColor(resources.getColor(R.color.black))
                }
            }
            if(!enquiryRequest?.contact?.last_name.isNullOrEmpty()){
                val lastNameEditText = findViewCached(R.id.cnct_lname) as EditText?
                lastNameEditText?.setText(enquiryRequest?.contact?.last_name)
                if (isEditing) {
                    lastNameEditText?.setBackgroundResource(R.drawable.bg_gray_rectangle)
                    lastNameEditText?.setTextColor(resources.getColor(R.color.black))
                }
            }


            // A stored pincode disables the locate-by-pincode checkbox. The plain cast requires
            // that checkbox in the layout.
            if(!enquiryRequest?.contact?.address?.pincode.isNullOrEmpty()){

                val pinCodeCheckbox = findViewCached(R.id.switch_locate_by_pincode) as AppCompatCheckBox
                pinCodeCheckbox.isEnabled=false

                val pinCodeEditText  =  findViewCached(R.id.txtLocatePincod_yes) as TextView?
                pinCodeEditText?.text=(enquiryRequest?.contact?.address?.pincode)


            }




            val cityEditText  =  findViewCached(R.id.txtCity) as TextView?
            cityEditText?.text=(enquiryRequest?.contact?.address?.city)

            // The plain cast requires txtLocality in the layout.
            val talukaEditText  =  findViewCached(R.id.txtLocality) as TextView
            talukaEditText.text=(enquiryRequest?.contact?.address?.taluka)

            try {


                // Matching is exact and case-sensitive, so "M" or "male" hits the else branch,
                // which returns from onResume. The catch only writes to the log.
                when(enquiryRequest?.contact?.gender.toString()){
                    "Male"-> {
                        radioGroup?.check(R.id.radioButton1)
                        altRadioOne?.isEnabled = false
                        altRadioTwo?.isEnabled  = false
                        altRadioThree?.isEnabled  = false
                    }
                    "Female"->{
                        radioGroup?.check(R.id.radioButton2)
                        altRadioOne?.isEnabled = false
                        altRadioTwo?.isEnabled = false
                        altRadioThree?.isEnabled = false
                    }
                    "Other"->{
                        radioGroup?.check(R.id.radioButton3)
                        altRadioOne?.isEnabled = false
                        altRadioTwo?.isEnabled   = false
                        altRadioThree?.isEnabled   = false
                    }
                    else -> return
                }

                // fallbackRadio is set only by a click on a gender button, so on a fresh view this
                // does nothing.
                fallbackRadio?.isChecked = true
            }
            catch (e: Exception){
                AppLogger.log("Exception GPS ")
            }






        }



    }




    var param2: String? = null
    // Built in onCreate, connected in onStart and disconnected in onStop.
    lateinit var mGoogleApiClient: GoogleApiClient
    // Built by showCustConsentDialog. The hash, OTP-success and consent handlers dismiss it, so
    // they need it built first.
    lateinit var dialogCustConsent: Dialog

    // These consent-dialog views are bound by showCustConsentDialog and overwritten with the
    // server's values in onConsentLoaded.
    lateinit var customerNameText: TextView
    lateinit var mobileNumberText: TextView
    lateinit var emailId: TextView
    lateinit var genderText: TextView
    lateinit var resendOtpBtn: Button
    lateinit var contactIdText: TextView
    lateinit var customerCcText:  TextView
    var textValue: String? = null
    override fun showMessage(msg: String) {
        // Closes any progress dialog before showing the message as a toast.
        AppUtils.dismissProgressDialog()
        AppUtils.showToast(activity, msg)
    }

    // onOtpGenerated calls this when otpRequested is true. It first sends a consent request with
    // notificationText as its last field, and the answer arrives in onConsentLoaded. It then
    // builds the non-cancellable consent dialog and binds its views and buttons. contact must have
    // a non-null id.
    fun showCustConsentDialog(optyRequest: SHCreateOptyRequest, eventType: String?, notificationText: String?) {
        ConsentPrefs.setCustgenAuto(false)
        ConsentPrefs.setNetcorePush(false)
        // Set true so that an in-progress status in the consent answer does not open the hash
        // dialog.
        consentGiven = true
        // Send the consent request only when a connection is available
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            val consentRequest = CustConsentRequest(
                contact?.contact_id!!,
                "com.peldera.pvleadmanagement",
                getString(R.string.platform),
                notificationText.toString()
            )
            AppUtils.showProgressDialog(requireContext())
            presenter.requestCustConsent(consentRequest)
        } else {
            AppUtils.showToast(activity, "2131820609")
        }

        activity?.let {
            dialogCustConsent = Dialog(requireContext())
            dialogCustConsent.setContentView(R.layout.dialog_customer_consent)
            dialogCustConsent.setCancelable(false)
            dialogCustConsent.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val closeBtn = dialogCustConsent.findViewById<ImageView>(R.id.dialog_close_cross) as? ImageView

            contactIdText = dialogCustConsent.findViewById<TextView>(R.id.et_contact_id)
            val optyIdImg = dialogCustConsent.findViewById<ImageView>(R.id.opty_id_img) as ImageView

            customerNameText = dialogCustConsent.findViewById<TextView>(R.id.customer_name_cc)
            mobileNumberText = dialogCustConsent.findViewById<TextView>(R.id.mobile_number_cc)
            emailId = dialogCustConsent.findViewById<TextView>(R.id.email_cc)
            genderText = dialogCustConsent.findViewById<TextView>(R.id.gender_cc)
            customerHash = dialogCustConsent.findViewById<TextView>(R.id.customer__cc)
            getOtpBtn = dialogCustConsent.findViewById<Button>(R.id.btnGetOtp)
            resendOtpBtn = dialogCustConsent.findViewById<Button>(R.id.btnResendOtp)
            btnValidateOtp = dialogCustConsent.findViewById<Button>(R.id.btnValidateOtp)
            btnGenerateHash = dialogCustConsent.findViewById<Button>(R.id.btnGenerateHash)
            // The accept button must be present in the layout
            dialogCustConsent.findViewById<Button>(R.id.cc_accepted_btn) as Button

            // The masking needs at least six characters. Example: "9876543210" becomes
            // "xxxxxx3210", while a shorter number, or a null one printed as "null", makes
            // replaceRange throw.
            val enterOtpInstruction = dialogCustConsent.findViewById<View>(R.id.enter_otp_instruction) as TextView
            // The first six digits of the mobile number are masked
            enterOtpInstruction.text = "A code has been sent to your customer mobile no. ending with ${optyRequest.contact?.mobile_number.toString().replaceRange(0..5, "x".repeat(6))} to capture the Customer consent for sending customized communication and offers."

            // consentGiven was just set true. When called from onOtpGenerated, otpRequested is
            // still true, so the instruction and resend button show. With otpRequested false, only
            // the get-OTP button shows.
            if(otpRequested!= consentGiven) {
                enterOtpInstruction.visibility = View.GONE
                resendOtpBtn.visibility = View.GONE
                getOtpBtn.visibility = View.VISIBLE
            }
            else {
                enterOtpInstruction.visibility = View.VISIBLE
                resendOtpBtn.visibility = View.VISIBLE
                getOtpBtn.visibility = View.GONE
            }

            customerNameText.setText(enquiryRequest?.contact?.first_name+" "+enquiryRequest?.contact?.last_name)
            mobileNumberText.text= enquiryRequest?.contact?.mobile_number
            // A null email is not equal to "", so it sets null text and the field shows empty.
            // Only an empty string shows "-".
            if (enquiryRequest?.contact?.email.equals("")
            ) {
                emailId.text = "-"
            } else {
                emailId.text = enquiryRequest?.contact?.email
            }

            // An id starting with "C-", or an empty one, shows a Glide-loaded animation in place
            // of the id. The `!!` requires contact and its id to be non-null.
            if (contact?.contact_id!!.startsWith("C-") or (contact?.contact_id.toString() == "")) {
                contactIdText.visibility = View.GONE

                optyIdImg.visibility = View.VISIBLE
                var drawable = R.raw.loading_dots
                Glide.with(requireContext())
                    .load(drawable)
                    .into(optyIdImg)

            } else {
                contactIdText.visibility = View.VISIBLE
                optyIdImg.visibility = View.GONE
                contactIdText.text = contact?.contact_id
            }

            // "F" or "Female" gives Female, "M" or "Male" gives Male, and anything else, including
            // null, gives Other. The comparison is case-sensitive.
            val genderString = if (enquiryRequest?.contact?.gender.equals("F")
                || enquiryRequest?.contact?.gender.equals("Female")
            )
                "Female"
            else if (enquiryRequest?.contact?.gender.equals("M")
                || enquiryRequest?.contact?.gender.equals("Male")
            )
                "Male" else "Other"
            genderText.text = genderString
            // The validate button calls onConsentYes, generate-hash calls onConsentNo, get-OTP
            // calls onResendClick and resend calls onGenerateOtpClick. All four receive
            // notificationText.
            btnValidateOtp.setOnClickListener {
                onConsentYes(notificationText, it)
            }

            btnGenerateHash.setOnClickListener {
                onConsentNo(notificationText, it)
            }

            getOtpBtn.setOnClickListener {
                onResendClick(notificationText, it)
            }

            resendOtpBtn.setOnClickListener {
                onGenerateOtpClick(notificationText)
            }

            closeBtn?.setOnClickListener {
                onNavigateClick()
            }
            dialogCustConsent.show()
        }
    }

    override fun onStart() {
        super.onStart()
        // Connecting here leads to onConnected, which starts location updates.
        mGoogleApiClient.connect()
    }

    override fun onStop() {
        super.onStop()
        // Disconnects only when connected, which is also when FusedLocationApi would have
        // delivered updates.
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }


    override fun getBindingVariable(): Int {
        return 21
    }



    // Labels for the PPL spinner. onViewCreated adds the prompt, and showDistricts appends codes
    // without clearing them.
    private var pplCodes = arrayListOf<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindRadioViews(view)
        presenter2 = bindingData
        presenter.attach(this)
        address2 = AppDatabase.provider.getInstance().getAddress()
        // A missing location manager counts as GPS being off
        gpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER).toString().toBoolean()



        // With GPS on, the lists, form and listeners are set up now. With it off, only
        // checkLocationPermission runs, and nothing in this branch is set up for this view.
        if (gpsEnabled) {

            var spspinner = view.findViewById<Spinner>(R.id.spspinner)
            pplCodes.add(requireContext().resources.getString(R.string.select_ppl))
            spspinner.adapter = StyledSpinnerAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item, pplCodes
            )
            // The prompt becomes the first otpValue, and each later selection replaces it.
            otpValue = spspinner.selectedItem.toString()
            spspinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?, view: View?, i: Int,
                    l: Long
                ) {
                    otpValue = spspinner.selectedItem.toString()

                    getRetryCount()

                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            // Requests go out in this order: PPL images, states, then loadDistricts, which asks
            // for the source-of-contact list that fills customerTypes.
            loadPplList()


            loadStates()
            loadDistricts()

            // Forcing the pincode checkbox on also runs onConsentToggled, which clears taluka,
            // city and pincode.
            updateFormForCustomerType()

            // Edit mode greys and disables the mobile field, OTP input, state and district
            // spinners, gender buttons and selection row. Create mode enables them and shows the
            // edit icon. The `!!` on radioGroup requires bindRadioViews to have found it.
            if (isEditing) {
                requireView().findViewById<TextView>(ViewIds.titleText)?.setBackgroundResource(R.drawable.bg_gray_rectangle)

                requireView().findViewById<TextView>(ViewIds.subtitleText)?.setBackgroundResource(R.drawable.bg_gray_rectangle)
                requireView().findViewById<RelativeLayout>(ViewIds.selectionRow)?.visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(ViewIds.editModeLayout)?.visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(ViewIds.createModeLayout)?.visibility = View.GONE
                requireView().findViewById<View>(ViewIds.editModeDivider)?.visibility = View.VISIBLE
                requireView().findViewById<ImageView>(ViewIds.editIcon)?.visibility = View.GONE

                if (isConsentGiven == true) {
                    requireView().findViewById<LinearLayout>(ViewIds.otpEntryLayout)?.visibility = View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(ViewIds.otpEntryLayout)?.visibility = View.GONE
                }

                requireView().findViewById<TextView>(ViewIds.selectionText)?.setBackgroundResource(R.drawable.bg_gray_rectangle)
                requireView().findViewById<Spinner>(R.id.shstate)?.setBackgroundResource(R.drawable.bg_gray_rectangle)
                requireView().findViewById<Spinner>(R.id.shdistrict)?.setBackgroundResource(R.drawable.bg_gray_rectangle)
                requireView().findViewById<Spinner>(R.id.shstate)?.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.color_transparent_opacity))
                requireView().findViewById<Spinner>(R.id.shdistrict)?.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.color_transparent_opacity))
                requireView().findViewById<LinearLayout>(ViewIds.primaryFieldLayout)?.setBackgroundResource(R.drawable.bg_gray_rectangle)
                requireView().findViewById<LinearLayout>(ViewIds.secondaryFieldLayout)?.setBackgroundResource(R.drawable.bg_gray_rectangle)


                // In edit mode every option of the radio group is locked
                for (i in 0 until radioGroup!!.childCount) {
                    val radioButton = radioGroup!!.getChildAt(i) as RadioButton
                    radioButton.isEnabled = false
                }
                requireView().findViewById<EditText>(R.id.cnct_search_mobTxt)?.isEnabled = false
                requireView().findViewById<EditText>(ViewIds.otpInput)?.isEnabled = false
                requireView().findViewById<Spinner>(R.id.shstate)?.isEnabled = false
                requireView().findViewById<Spinner>(R.id.shdistrict)?.isEnabled = false
                requireView().findViewById<TextView>(ViewIds.selectionText)?.isClickable = false
                requireView().findViewById<TextView>(ViewIds.selectionText)?.isEnabled = false
                requireView().findViewById<TextView>(ViewIds.selectionText)
                    ?.setTextColor(resources.getColor(R.color.black))
                requireView().findViewById<RelativeLayout>(ViewIds.selectionRow)?.isClickable = false
                requireView().findViewById<RelativeLayout>(ViewIds.selectionRow)?.isEnabled = false

            } else {
                requireView().findViewById<TextView>(ViewIds.titleText)?.setBackgroundResource(R.drawable.bg_gray_rectangle)

                requireView().findViewById<TextView>(ViewIds.subtitleText)?.setBackgroundResource(R.drawable.bg_gray_rectangle)

                requireView().findViewById<EditText>(R.id.cnct_search_mobTxt)?.isEnabled = true
                requireView().findViewById<EditText>(ViewIds.otpInput)?.isEnabled = true
                requireView().findViewById<EditText>(R.id.cnct_search_mobTxt)?.setBackgroundResource(0)
                requireView().findViewById<EditText>(ViewIds.otpInput)?.setBackgroundResource(0)
                requireView().findViewById<ImageView>(ViewIds.editIcon)?.visibility = View.VISIBLE

                if (isConsentGiven == true) {
                    requireView().findViewById<LinearLayout>(ViewIds.otpEntryLayout)?.visibility = View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(ViewIds.otpEntryLayout)?.visibility = View.GONE
                }

                requireView().findViewById<ImageView>(ViewIds.editIcon)?.isClickable = true


                requireView().findViewById<TextView>(ViewIds.selectionText)?.isClickable = true
                requireView().findViewById<TextView>(ViewIds.selectionText)?.isEnabled = true
                requireView().findViewById<ImageView>(ViewIds.editIcon)?.isEnabled = true
                requireView().findViewById<TextView>(ViewIds.selectionText)
                    ?.setTextColor(resources.getColor(R.color.black))
                requireView().findViewById<RelativeLayout>(ViewIds.selectionRow)?.isClickable = true
                requireView().findViewById<RelativeLayout>(ViewIds.selectionRow)?.isEnabled = true

                requireView().findViewById<Spinner>(R.id.shstate)?.isEnabled = true
                requireView().findViewById<Spinner>(R.id.shdistrict)?.isEnabled = true
            }

            // Each tap moves false or null to true and highlights the button, or moves true to
            // null and greys both buttons. presenter2's fields are updated to match. The OTP entry
            // row is hidden on every tap.
            requireView().findViewById<TextView>(ViewIds.consentYesButton)?.apply {
                setOnClickListener(View.OnClickListener {
                    if (isConsentGiven == false || isConsentGiven == null) {
                        requireView().findViewById<LinearLayout>(ViewIds.otpEntryLayout)?.visibility = View.GONE
                        requireView().findViewById<TextView>(ViewIds.consentYesButton)
                            ?.setBackgroundResource(R.drawable.roundbutton)
                        requireView().findViewById<TextView>(2131362178)
                            ?.setBackgroundResource(R.drawable.bg_gray_rectangle)

                        isConsentGiven = true
                        presenter2?.isConsentGiven?.set(true)
                        presenter2?.isConsentNo?.set(false)

                    } else if (isConsentGiven == true) {
                        presenter2?.isConsentNo?.set(true)
                        requireView().findViewById<LinearLayout>(ViewIds.otpEntryLayout)?.visibility = View.GONE
                        requireView().findViewById<TextView>(ViewIds.consentYesButton)
                            ?.setBackgroundResource(R.drawable.bg_gray_rectangle)
                        requireView().findViewById<TextView>(2131362178)
                            ?.setBackgroundResource(R.drawable.bg_gray_rectangle)
                        isConsentGiven = null
                        presenter2?.isConsentGiven?.set(null)
                        presenter2?.isConsentNo?.set(false)
                    }
                })
            }


            // The send-OTP icon acts on presenter2's consent value. Null shows a request for
            // consent. True checks that the mobile is non-empty and valid, reloads the PPL list
            // and asks presenter2 for an OTP with one leading zero removed. False hides the list
            // and OTP row and clears the OTP input.
            requireView().findViewById<ImageView>(ViewIds.sendOtpButton)?.apply {
                setOnClickListener(View.OnClickListener {
                    if (presenter2!!.isConsentGiven.get() == null) {
                        AppUtils.showToast(requireContext(), requireView().context.getString(R.string.please_provide_consent_before_sending_otp))
                    } else {
                        if (presenter2!!.isConsentGiven.get() == true) {
                            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.cnct_search_mobTxt).text?.toString()
                                    ?.trim())
                            ) {
                                AppUtils.showToast(requireContext(), requireView().context.getString(R.string.please_enter_your_mobile_number))
                                return@OnClickListener
                            } else if (!AppUtils.isValidPhone(
                                    requireView().findViewById<EditText>(R.id.cnct_search_mobTxt).text?.toString()
                                        ?.trim().toString()
                                )
                            ) {
                                AppUtils.showToast(requireContext(), requireView().context.getString(R.string.please_enter_valid_number))
                                return@OnClickListener
                            } else {
                                pplGetCallForOtpFromOracle()
                                removeFirstZeroIfPresent(requireView().findViewById<EditText>(R.id.cnct_search_mobTxt).text?.toString()?.trim().toString())?.let { presenter2?.getOtpOracle(it) };
                            }
                        } else if (presenter2!!.isConsentGiven.get() == false) {
                            requireView().findViewById<RecyclerView>(2131362154)?.visibility = View.GONE
                            requireView().findViewById<LinearLayout>(ViewIds.otpEntryLayout)?.visibility = View.GONE
                            requireView().findViewById<EditText>(ViewIds.otpInput)
                                .setText("")
                        }
                    }
                })
            }

            (requireView().findViewById<EditText>(ViewIds.pplCodeInput) as EditText).apply {
                setOnClickListener(View.OnClickListener {
                    getRetryCount()
                })
            }
            // The DSE field loads the DSE to assign (onRetryClick had no view attached).
            findViewCached(R.id.txtselectcatoassign)?.setOnClickListener { onRetryClick(it) }
            // The locality and its search icon look the address up by locality (onConsentClick and
            // onHashClick had no view attached either).
            findViewCached(R.id.nopintxtLocality)?.setOnClickListener { onConsentClick(it) }
            findViewCached(R.id.nopinimglocalitySearch)?.setOnClickListener { onHashClick(it) }

            // Runs last, after every listener of the GPS-on branch is attached.
            startLocationFetch()
        } else {
            checkLocationPermission()
        }


    }
    override fun getLayoutId(): Int = R.layout.fragment_create_enquiry

    // Bound in showCustConsentDialog. setGeneratedHash checks isInitialized before writing to it.
    lateinit var customerHash: TextView
    var timerMinutes: Int = 0
    var timerSeconds: Int = 0
    // Text time at which the OTP was generated, parsed as "dd/MM/yyyy HH:mm:ss" in the default
    // locale. Null or empty makes the countdown show 00:00 and the OTP dialog show the expired
    // notice.
    var generatedAt: String? = null
    var contactIdValue: String? = null
    var customerNameValue: String? = null
    var emailIdValue: String? = null
    // The consent dialog fields must have been bound by showCustConsentDialog, since the answer is
    // written into them first. The rest of the method depends on the ConsentPrefs flags set by the
    // button that sent the request.
    override fun onConsentLoaded(response: CustConsentResponse) {
        AppUtils.dismissProgressDialog()
        generatedAt = response.generated_at
        expiryDuration = response.expiry_duration
        contactIdValue = response.contact_id
        customerNameValue = response.customer_name
        customerName2 = response.mobile_number
        emailIdValue = response.email_id
        gender = response.gender.toString()

        contactIdText.text = contactIdValue
        customerNameText.text = customerNameValue
        mobileNumberText.text = customerName2
        emailId.text = emailIdValue
        genderText.text = gender
        val otpExpiryTime = generatedAt

        // startOtpCountdown does nothing until dialogValidateOtp exists. On the first answer the
        // timer therefore starts only when the OTP dialog calls it.
        if (!otpExpiryTime.isNullOrEmpty()) {
            startOtpCountdown()
        }

        // A null flag counts as off. onOtpGenerated clears this flag on its resend branch.
        val closeEnabled = ConsentPrefs.getCloseEnabled()
        if (closeEnabled == true) {
            contact?.let { showConsentOtpDialog(it) }
        }

        // An in-progress status shows the hash dialog unless consentGiven is true. Any other
        // status goes on to the submit flag, which opens the OTP dialog, or else to the retry
        // flag, which requests a customer hash. With both flags off, nothing is opened.
        if (response.customer_consent.equals("contact_in_progress_otp_triggered") ||
            response.customer_consent.equals("contact_in_progress")
        ) {
            if (consentGiven != true) {
                showGenerateHashDialog(response.msg!!)
            }
        } else {
            val submitEnabled = ConsentPrefs.getSubmitEnabled()
            if (submitEnabled == true) {
                generatedAt = response.generated_at
                expiryDuration = response.expiry_duration
                contact?.let { showConsentOtpDialog(it) }
            } else {
                val retryEnabled = ConsentPrefs.getRetryEnabled()
                if (retryEnabled == true) {
                    if (NetworkUtils.isNetworkAvailable(requireContext())) {
                        // contact needs a non-null id here. The answer arrives in onHashGenerated.
                        val generateHashRequest = GenerateHashRequest(
                            contact?.contact_id!!,
                            customerMobile,
                            "com.peldera.pvleadmanagement",
                            getString(
                                R.string.platform
                            )
                        )
                        AppUtils.showProgressDialog(requireContext())
                        presenter.requestGenerateHash(generateHashRequest)
                    } else {
                        AppUtils.showToast(
                            context,
                            "2131820609"
                        )
                    }
                }
            }
        }

        // Button states follow the consent stage reported by the server
        if (!response.customer_consent.equals("")) {
            // "consent_done" disables all four buttons. "trigger_otp" enables only get-OTP.
            // "enable_validate" enables get-OTP and validate. "enable_validate_customer_hash"
            // enables get-OTP, generate-hash and validate. "consent_error" and "contact_error"
            // open a dialog whose OK closes the consent dialog and goes home. Any other status
            // leaves the buttons as they were, and only "consent_done" changes resend.
            if (response.customer_consent.equals("consent_done")) {
                getOtpBtn.setBackgroundResource(R.drawable.button_disabled)
                getOtpBtn.setTextColor(
                    ColorHelper.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                getOtpBtn.isEnabled = false
                resendOtpBtn.setBackgroundResource(R.drawable.button_disabled)
                resendOtpBtn.setTextColor(
                    ColorHelper.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                resendOtpBtn.isEnabled = false
                btnGenerateHash.setBackgroundResource(R.drawable.button_disabled)
                btnGenerateHash.setTextColor(
                    ColorHelper.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                btnGenerateHash.isEnabled = false
                btnValidateOtp.setBackgroundResource(R.drawable.button_disabled)
                btnValidateOtp.setTextColor(
                    ColorHelper.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                btnValidateOtp.isEnabled = false
            } else if (response.customer_consent.equals("trigger_otp")) {
                getOtpBtn.setBackgroundResource(R.drawable.button_enabled)
                getOtpBtn.setTextColor(
                    ColorHelper.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                getOtpBtn.isEnabled = true
                btnGenerateHash.setBackgroundResource(R.drawable.button_disabled)
                btnGenerateHash.setTextColor(
                    ColorHelper.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                btnGenerateHash.isEnabled = false
                btnValidateOtp.setBackgroundResource(R.drawable.button_disabled)
                btnValidateOtp.setTextColor(
                    ColorHelper.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                btnValidateOtp.isEnabled = false
            } else if (response.customer_consent.equals("enable_validate")) {
                getOtpBtn.setBackgroundResource(R.drawable.button_enabled)
                getOtpBtn.setTextColor(
                    ColorHelper.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                getOtpBtn.isEnabled = true
                btnGenerateHash.setBackgroundResource(R.drawable.button_disabled)
                btnGenerateHash.setTextColor(
                    ColorHelper.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                btnGenerateHash.isEnabled = false
                btnValidateOtp.setBackgroundResource(R.drawable.button_enabled)
                btnValidateOtp.setTextColor(
                    ColorHelper.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                btnValidateOtp.isEnabled = true
            } else if (response.customer_consent.equals("enable_validate_customer_hash")) {
                getOtpBtn.setBackgroundResource(R.drawable.button_enabled)
                getOtpBtn.setTextColor(
                    ColorHelper.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                getOtpBtn.isEnabled = true
                btnGenerateHash.setBackgroundResource(R.drawable.button_enabled)
                btnGenerateHash.setTextColor(
                    ColorHelper.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                btnGenerateHash.isEnabled = true
                btnValidateOtp.setBackgroundResource(R.drawable.button_enabled)
                btnValidateOtp.setTextColor(
                    ColorHelper.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                btnValidateOtp.isEnabled = true
            } else if (response.customer_consent.equals("consent_error") || response.customer_consent.equals("contact_error")) {
                val dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.custom_dialog_layout, null)
                val generateHashDialogBuilder = AlertDialog.Builder(requireContext())
                    .setView(dialogView)
                    .create()
                val okButton = dialogView.findViewById<Button>(R.id.okButton)
                val successText = dialogView.findViewById<TextView>(R.id.successText)
                val otpText = dialogView.findViewById<TextView>(R.id.otpText)
                successText.text = getString(R.string.generate_customer_hash_msg)
                otpText.text = response.msg
                okButton.setOnClickListener { onHashDialogClick(generateHashDialogBuilder) }
                generateHashDialogBuilder.show()
            }
        }
        // The text "-" keeps the current hash. A null hash is not equal to "-", so it clears the
        // field.
        if (!response.customer_hash.equals("-")) {
            customerHash.text = response.customer_hash
        }
    }

    // Shows the success dialog without reading responseData. The dialog cannot be cancelled, so
    // its OK, which closes everything and goes home, is the only exit.
    override fun onOtpValidated(responseData: ValidateOtpResponse) {
        AppUtils.dismissProgressDialog()
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_customer_consent_success, null)
        val validateOtpDialogBuilder = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setCancelable(false)
            .create()
        val okButton = dialogView.findViewById<Button>(R.id.btnConfirmOtp)
        okButton.setOnClickListener {
            onOtpValidatedOk(validateOtpDialogBuilder)
        }
        validateOtpDialogBuilder.show()
    }

    // Nothing is shown without a context. The dialog cannot be cancelled, and its OK opens the
    // navigation activity.
    fun showMessageDialog4(message: String) {
        context?.let {
            val alertDialogBuilder = AlertDialog.Builder(it)
            alertDialogBuilder.setMessage(message)
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.setPositiveButton(getString(R.string.ok)) { dialog, which ->
                onNavigateHomeDialogClick(dialog)
            }
            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
        }
    }

    // Shows the server's message. The OK re-enables the consent dialog buttons through
    // onGenerateHashDone. This dialog stays cancellable, and closing it with back leaves the
    // buttons unchanged.
    override fun onHashGenerated(responseData: GenerateHashResponse) {
        AppUtils.dismissProgressDialog()
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_customer_hash_success, null)
        val generateHashDialogBuilder = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()
        val okButton = dialogView.findViewById<Button>(R.id.btnConfirmOtp)
        val successText = dialogView.findViewById<TextView>(R.id.successText)
        val otpText = dialogView.findViewById<TextView>(R.id.otpText)
        successText.text = "Generate Customer Hash"
        otpText.text = responseData.msg
        okButton.setOnClickListener {
            onGenerateHashDone(generateHashDialogBuilder, it)
        }
        generateHashDialogBuilder.show()
    }


// Bound again each time showConsentOtpDialog builds a dialog. onValidateOtpClick and
// onResendOtpClick read it, so they need that dialog first.
private lateinit var mpinlf: PinEntryEditText
private var contactViewModel: ContactViewModel2? = null
// Each of the three gender buttons reports its click to onOptionClick with the root view.
private fun bindRadioViews(view: View) {
    radioGroup = view.findViewById(R.id.radioGroup)
    altRadioOne = view.findViewById(R.id.radioButton1)
    altRadioTwo = view.findViewById(R.id.radioButton2)
    altRadioThree = view.findViewById(R.id.radioButton3)

    altRadioOne?.setOnClickListener {
        onOptionClick(view)
    }

    altRadioTwo?.setOnClickListener {
        onOptionClick(view)
    }
    altRadioThree?.setOnClickListener {
        onOptionClick(view)
    }

    // This runs before any click, when fallbackRadio is still null, so gender becomes the text
    // "null".
    gender = fallbackRadio?.text.toString()
}


// The answer takes one of two paths depending on otpRequested. True, after the enquiry-created OK,
// opens the consent dialog. Otherwise, for resends or a send from the form, the close flag is
// cleared, the form's OTP row is shown and an OTP-resent notice appears.
override fun onOtpGenerated(responseData: GenerateOtpResponse) {

    AppUtils.dismissProgressDialog()

    if (otpRequested == true) {
        // enquiryRequest and contact must be non-null here.
        showCustConsentDialog(
                enquiryRequest!!,
                contact?.contact_id!!,
                customerMobile
        )
        // Reset only after the dialog is built, because showCustConsentDialog compares this flag
        // with consentGiven to choose its buttons.
        otpRequested = false
    } else {
        ConsentPrefs.setCloseEnabled(false)
        // An OTP sent from the form (consent Yes, then send) is typed into the form's OTP row.
        view?.findViewById<LinearLayout>(ViewIds.otpEntryLayout)?.visibility = View.VISIBLE

        val dialogBuilder1 = AlertDialog.Builder(requireContext());
        val inflater1 = LayoutInflater.from(context);

        val dialogView = inflater1.inflate(R.layout.custom_dialog_layout, null);
        dialogBuilder1.setView(dialogView);

        val alertDialog1 = dialogBuilder1.create()
        val okButton = dialogView.findViewById<Button>(R.id.okButton)
        val successText = dialogView.findViewById<TextView>(R.id.successText)
        val otpText = dialogView.findViewById<TextView>(R.id.otpText)
        successText.text = "Generate Customer Hash"
        otpText.text = "OTP resent successfully"

        okButton.setOnClickListener {
            dismissOtpDialog(alertDialog1)
        }

        alertDialog1.show()

    }

}

// A cancellable notice whose OK only closes it. It opens when startOtpCountdown finds the code
// expired, when OtpCountDownTimer finishes, and when showConsentOtpDialog has no generatedAt.
private fun showOtpExpiredDialog() {
    val dialogBuilder = AlertDialog.Builder(requireContext())
    val inflater = LayoutInflater.from(context)
    val dialogView = inflater.inflate(R.layout.custom_dialog_layout, null)
    dialogBuilder.setView(dialogView)

    val alertDialog = dialogBuilder.create()
    val okButton = dialogView.findViewById<Button>(R.id.okButton)
    val successText = dialogView.findViewById<TextView>(R.id.successText)
    val otpText = dialogView.findViewById<TextView>(R.id.otpText)

    successText.text = getString(R.string.generate_customer_hash_msg)
    otpText.text = "OTP Expired, Please Resend OTP"

    okButton.setOnClickListener {
        dismissDialog(alertDialog, it)
    }

    alertDialog.show()
}

// Reads the district and state labels, leaving a value empty when its spinner shows the prompt at
// 0. With a state chosen but no district, a toast asks for one and nothing opens. With no state
// chosen, the search opens with both values empty. A picked locality fills both pincode fields and
// the no-pincode locality and city fields.
private fun fetchAddressByLocality() {
    var district: String? = ""
    var state: String? = ""
    if ((findViewCached(R.id.shdistrict) as Spinner).selectedItem != null && (findViewCached(
            R.id.shdistrict
        ) as Spinner).selectedItemPosition != 0
    )
        district = (findViewCached(R.id.shdistrict) as Spinner).selectedItem?.toString()
    if ((findViewCached(R.id.shstate) as Spinner).selectedItem != null && (findViewCached(
            R.id.shstate
        ) as Spinner).selectedItemPosition != 0
    )
        state = (findViewCached(R.id.shstate) as Spinner).selectedItem?.toString()

    if ((findViewCached(R.id.shstate) as Spinner).selectedItemPosition != 0) {
        if (state == null || state.isEmpty()) {
            AppUtils.showToast(getActivity(), getString(R.string.select_state));
            return;
        }

        if (district == null || district.isEmpty()) {
            AppUtils.showToast(getActivity(), getString(R.string.select_distict));
            return;
        }
    }

    if (state.equals(getString(R.string.select_state))) {
        AppUtils.showToast(getActivity(), getString(R.string.select_state));
        return;
    }

    if (district.equals(getString(R.string.select_state))) {
        AppUtils.showToast(getActivity(), getString(R.string.select_state));
        return;
    }

    val hostActivity = activity
    val localityCallback = object : LocalitySelectedListener {
        override fun onLocalitySelected(model: AddressByLocalityModel) {
            AppLogger.debug("addressbylocality $model")
            (findViewCached(R.id.txtLocatePincod_yes) as TextView)?.text = model.pincode
            (findViewCached(R.id.txtLocatePincod_yes_new) as TextView)?.text = model.pincode
            (findViewCached(R.id.nopintxtLocality) as TextView)?.text = model.taluka.toString()
            (findViewCached(R.id.nopintxtCity) as TextView).text = model.city.toString()
        }
    }

    // The `!!` holds because both values start non-null and are replaced only by non-null labels.
    LocalitySearchDialog.showLocalitySearchDialog(
            hostActivity,
            localityCallback,
            state!!,
            district!!,
            ""
    )
}

// Runs the location-settings check. An enabled result sets gpsEnabled and starts updates, and a
// disabled one only sets gpsEnabled false.
private fun requestLocationPermission() {

    val activity = activity ?: return

    LocationSettingsHelper(activity).checkLocationSettings(object : LocationSettingsHelper.ResultCallback {
        override fun onResult(isEnabled: Boolean) {

            gpsEnabled = isEnabled

            if (isEnabled)
                requestLocationUpdates();
        }
    })
}

    // Uses the same state and district rules as fetchAddressByLocality, and also passes the
    // current pincode text as the search text. The result fills both pincode fields in black plus
    // the txtLocality and txtCity fields.
    private fun fetchAddressByPincode() {

        val district: String? = if ((findViewCached(R.id.shdistrict) as Spinner)?.selectedItem != null) {

            val isDefaultValue = ((findViewCached(R.id.shdistrict) as Spinner)?.selectedItemPosition == 0)
            if (isDefaultValue) "" else (findViewCached(R.id.shdistrict) as Spinner)?.selectedItem?.toString()

        } else ""

        var state: String? = if ((findViewCached(R.id.shstate) as Spinner).selectedItem != null) {

            val isDefaultValue = ((findViewCached(R.id.shstate) as Spinner).selectedItemPosition == 0)
            if (isDefaultValue) "" else (findViewCached(R.id.shstate) as Spinner).selectedItem?.toString()

        } else ""


        if ((findViewCached(R.id.shstate) as Spinner).selectedItemPosition != 0){
            if (state.isNullOrEmpty()) {
                AppUtils.showToast(activity, getString(R.string.select_state))
                return
            }
            if (district.isNullOrEmpty()) {
                AppUtils.showToast(activity, getString(R.string.select_distict))
                return
            }
        }


        if (state.equals(getString(R.string.select_state))) {
            AppUtils.showToast(activity, getString(R.string.select_state))
            return
        }

        if (district.equals(getString(R.string.select_state))) {
            AppUtils.showToast(activity, getString(R.string.select_state))
            return
        }


        val host = activity
        val callback: AddressByPincodeCallback = object : AddressByPincodeCallback {
            override fun onAddressFetched(model: SHAddressByPincodeModel) {
                AppLogger.debug("addressbypincode $model")
                (findViewCached(R.id.txtLocatePincod_yes) as TextView).text = model.pincode.toString()
                (findViewCached(R.id.txtLocatePincod_yes_new) as TextView).text = model.pincode.toString()
                (findViewCached(R.id.txtLocatePincod_yes) as TextView).setTextColor(resources.getColor(R.color.black))
                (findViewCached(R.id.txtLocatePincod_yes_new) as TextView).setTextColor(resources.getColor(R.color.black))
                (findViewCached(R.id.txtLocality) as TextView).text = model.taluka.toString()
                (findViewCached(R.id.txtCity) as TextView).text = model.city.toString()
            }
        }
        val localityString: String = getPincode()

        PincodeSearchDialog.showDialog(host, callback, localityString, state!!, district!!)

    }

    // Writes second into the mobile field and first into the first-name field. Both plain casts
    // require those fields in the layout.
    override fun showCityAndPincode(first: String?, second: String?) {
        (findViewCached(R.id.cnct_search_mobTxt) as EditText).setText(second)
        (findViewCached(R.id.cnct_fname) as EditText).setText(first)
    }

    private fun clearTalukaField() {
        (findViewCached(R.id.txtLocality) as TextView)?.hint = ""
        (findViewCached(R.id.txtLocality) as TextView)?.text = ""
    }

    // Asks for high-accuracy updates every second, delivered to onLocationChanged. Any exception
    // from the request, such as one for a client that is not yet connected, is ignored, and no
    // updates start.
    private fun requestLocationUpdates() {


        locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(locationInterval)
            .setFastestInterval(locationFastestInterval)

        val activity = activity

        if (activity != null) {
            // Updates start only when both coarse and fine location permissions are granted.
            // Otherwise checkLocationPermission asks for them.
            if (AuthManager.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                AuthManager.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
            ) {
                // With GPS off, checkLocationPermission runs the settings check, which comes back
                // here once location is enabled.
                if (gpsEnabled) {
                    try {
                        LocationServices.FusedLocationApi.requestLocationUpdates(
                                mGoogleApiClient,
                                locationRequest!!,
                                this
                        );
                    } catch (ex: Exception) {
                        // location updates are skipped when the request fails
                    }
                } else if (!gpsEnabled) {
                    checkLocationPermission();
                }
            } else {
                checkLocationPermission();
            }

        }


    }

    // Each doc's NAME_s is appended to customerTypes, then the customer type spinner is rebuilt.
    override fun onSourceOfContactLoaded(responseData: SourceOfContactResponse) {

        AppLogger.error("bv responseData$responseData")


        for (sourceItem in responseData.docs) {
            customerTypes.add(sourceItem.NAME_s)
        }


        setCustomerTypeSpinner()
    }


    // Clears only the checked-mode pincode field. onConsentToggled empties the second one.
    private fun clearPincodeField() {
        val pincodeText: TextView? = findViewCached(R.id.txtLocatePincod_yes) as TextView?
        if (pincodeText != null) {
            pincodeText.text = null
        }
    }


    /**
     * Checks and requests necessary location permissions.
     */
    private fun checkLocationPermission() {
        // When both permissions are already granted, the settings check runs. Otherwise both are
        // asked for, and onRequestPermissionsResult (1000) runs the settings check once granted.
        val activity = activity ?: return

        if (AuthManager.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                AuthManager.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            LocationSettingsHelper(activity).checkLocationSettings(object : LocationSettingsHelper.ResultCallback {
                override fun onResult(isEnabled: Boolean) {
                    gpsEnabled = isEnabled

                    if (isEnabled)
                        requestLocationUpdates();
                }
            })
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), 1000
            )
        }
    }

    private fun clearCityField() {
        // The plain cast requires txtCity in the layout.
        val cityText = (findViewCached(R.id.txtCity) as TextView)
        cityText.text = ""
    }



    // startOtpCountdown checks isInitialized on it. The cancel, validated-OK and countdown paths
    // use it.
    private lateinit var dialogValidateOtp: Dialog;

    // Builds a new non-cancellable OTP dialog on each call and binds mpinlf again. Submit starts
    // disabled. After showing the dialog, the countdown starts when generatedAt is set, otherwise
    // the expired notice opens at once.
    private fun showConsentOtpDialog(contact: Contact) {

        val activity = this.activity ?: return
        dialogValidateOtp = Dialog(activity, R.style.AlertDialogTheme)
        dialogValidateOtp.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogValidateOtp.setCancelable(false)
        dialogValidateOtp.setContentView(R.layout.dialog_customer_consent_otp)

        mpinlf = dialogValidateOtp.findViewById(R.id.mpinlf) as PinEntryEditText
        val btnSubmit = dialogValidateOtp.findViewById(R.id.btnValidateOtp) as Button
        val textView9 =
            dialogValidateOtp.findViewById<TextView>(R.id.enter_otp_instruction) as TextView
        val btnOtpCancel = dialogValidateOtp.findViewById<Button>(R.id.btnCancel) as Button
        val resendOtp = dialogValidateOtp.findViewById<TextView>(R.id.resend_otp) as TextView

        // Uses the same six-character mask as the consent dialog: "9876543210" shows as
        // "xxxxxx3210".
        textView9.text =
            "Enter OTP sent to your customer mobile no. ending with " + contact.mobile_number.toString().replaceRange(
                IntRange(0, 5), "x".repeat(6)
            ) + " to capture the Customer consent for sending customized communication and offers."


        btnSubmit.setBackgroundResource(R.drawable.button_disabled)
        btnSubmit.setEnabled(false)
        btnSubmit.setTextColor(ColorHelper.getColor(requireContext(), android.R.color.white))

        if (mpinlf != null) {
            mpinlf.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Exactly six characters enable submit. Example: five digits keep it disabled,
                    // the sixth enables it, and deleting one disables it again.
                    if (mpinlf.text.toString().length != 6) {
                        btnSubmit.setBackgroundResource(R.drawable.button_disabled)
                        btnSubmit.setEnabled(false)
                    } else {
                        btnSubmit.setBackgroundResource(R.drawable.button_enabled)
                        btnSubmit.setEnabled(true)
                    }
                    btnSubmit.setTextColor(ColorHelper.getColor(requireContext(), android.R.color.white))
                }
            })
        }

        btnSubmit.setOnClickListener {
            onValidateOtpClick(contact)
        }

        btnOtpCancel.setOnClickListener {
            onValidateOtpCancel()
        }

        resendOtp.setOnClickListener {
            onResendOtpClick(contact)
        }

        dialogValidateOtp.show()
        if (generatedAt != null && generatedAt!!.isNotEmpty())
            startOtpCountdown()
        else
            showOtpExpiredDialog()
    }



    private var customerAddress: Address? = null
    // validateFields refuses submission while this is false. The district listeners read it
    // together with attemptCount.
    private var otpValidated = false
    private var otpRequired = false
    // Built by showProgress from otpValue and sent in the enquiry request.
    private var vcData: VCData? = null
    // Once connected, location updates are requested and the last known location is read. Its
    // arrival, even when null, closes the progress dialog through onLocationReceived.
    override fun onConnected(bundle: Bundle?) {
        activity?.let {
            requestLocationUpdates()
            val mFusedLocationClient: FusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(it)
            mFusedLocationClient.lastLocation
                .addOnSuccessListener(it) { location -> onLocationReceived(location) }
        }
    }

    private fun onLocationReceived(location: Location?) {
        // The location fix closes the progress dialog that startLocationFetch opened.
        AppUtils.dismissProgressDialog()
    }

    // Wires form controls through synthetic view properties. It sets up the state and source
    // reloads, the district listener, title and buttons, DSE name, stored state and district,
    // panchayat, contact name and hash, save button and the mobile input filter.
    private fun setupViews() {
        val adapter = ArrayAdapter.createFromResource(
            activity,
            R.array.select_category,
            R.layout.spinner_item_new
        )
        adapter.setDropDownViewResource(R.layout.spinner_dropndown_item)


        // The save-photo button reloads states and the district text reloads the source-of-contact
        // list. Both hide the keyboard first and do nothing with no network.
        view?.btnsavephoto?.setOnClickListener {
            if (activity != null) {
                AppUtils.instance.hideKeyboard(
                    activity!!
                )
            }
            if (NetworkUtils.isNetworkAvailable(
                    activity!!
                )
            ) {
                if (activity != null) {
                    presenter.fetchStates(
                        activity!!
                    )
                }
            }
        }

        view?.tvDistrict?.setOnClickListener {
            if (activity != null) {
                AppUtils.instance.hideKeyboard(
                    activity!!
                )
            }
            if (NetworkUtils.isNetworkAvailable(
                    activity!!
                )
            ) {
                if (activity != null) {
                    presenter.fetchSourceOfContactList(
                        activity!!
                    )
                }
            }
        }


        view?.districtSpinner?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>, selectedItemView: View,
                position: Int, id: Long
            ) {
                AppLogger.debug(" bv shdistrict: " + view?.districtSpinner!!.selectedItem)
                // The selected label is kept as hashValue. Selecting the position stored in
                // attemptCount while the OTP is not validated clears otpRequired.
                setHashValue(view?.districtSpinner!!.selectedItem.toString())
                if (attemptCount == position && !otpValidated) {

                    otpRequired = false

                }


            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        }
        view?.tvAddressDetail?.isEnabled = false

        setLocalityClickable(false)

        // With arguments, the normal newInstance path, this shows the title, submit and reset,
        // hides close and installs empty focus listeners. Edit mode also makes the locality
        // clickable.
        if (arguments != null) {
            headerTextView?.text =
                getString(R.string.new_enquiry)
            view?.btnsubmit?.visibility = View.VISIBLE
            view?.btnreset?.visibility = View.VISIBLE
            view?.btnclose?.visibility = View.GONE
            view?.btnclose?.visibility = View.GONE

            view?.btnsubmit?.text =
                requireActivity().getString(R.string.submit)
            view?.let {
                it.etename.onFocusChangeListener = OnFocusChangeListener { v: View, hasFocus: Boolean -> }
                it.etMobile.onFocusChangeListener =
                    OnFocusChangeListener { v: View, hasFocus: Boolean -> }
                it.etFirstName.onFocusChangeListener =
                    OnFocusChangeListener { v: View, hasFocus: Boolean -> }
                it.etLastName.onFocusChangeListener =
                    OnFocusChangeListener { v: View, hasFocus: Boolean -> }
                it.tvPincode.onFocusChangeListener =
                    OnFocusChangeListener { v, hasFocus -> }
                it.etContactMobile.onFocusChangeListener =
                    OnFocusChangeListener { v: View, hasFocus: Boolean -> }
                it.tvLocality.onFocusChangeListener =
                    OnFocusChangeListener { v: View, hasFocus: Boolean -> }
            }

            if (isEditing) {
                setLocalityClickable(true)
            }
        } else {
            headerTextView?.text = getString(R.string.new_enquiry)
            view?.let {
                it.btnsubmit.visibility = View.VISIBLE
                it.btnreset.visibility = View.VISIBLE
                it.btnclose.visibility = View.GONE

                if (it.tvPincode.text
                        .toString().isEmpty() && it.tvAddressDetail.text.toString()
                        .isEmpty() && it.tvPincode.text.toString().isNotEmpty() && it.etContactMobile
                        .text.toString().isNotEmpty() && it.tvLocality.text
                        .toString().isNotEmpty()
                ) {
                    setLocalityClickable(true)
                }
            }
            view?.btnsubmit?.text =
                requireActivity().getString(R.string.submit)
            // Reset reloads the state list, and showStates then rebuilds the state spinner.
            view?.btnreset?.apply {
                setOnClickListener {
                    loadStates()
                }
            }
        }
        // With no DSE assigned yet, the first assignable one is loaded. Otherwise the enquiry's
        // assigned name is shown, falling back to customerName2. The `!!` requires enquiryRequest
        // here.
        if (assignedDseId == null) {
            loadCaAssignList()
        } else {
            view?.etCaAssign?.setText(if (!enquiryRequest!!.assigned_dse_Name.isNullOrEmpty()) enquiryRequest!!.assigned_dse_Name else customerName2)
        }
        view?.let {

            it.districtTextLayout.visibility = View.GONE
            it.districtSpinner.visibility = View.VISIBLE

            // A stored state code is shown on the save-photo button and becomes selectedState
            // before the list is reloaded.
            if (enquiryRequest?.contact?.address?.state != null && !enquiryRequest?.contact?.address?.state?.code.isNullOrEmpty()) {
                it.btnsavephoto.text = enquiryRequest?.contact?.address?.state?.code
                selectedState = State(
                    enquiryRequest?.contact?.address?.state?.code.orEmpty(),
                    enquiryRequest?.contact?.address?.state?.state.orEmpty()
                )

                loadDistricts()
            }

            // The toggle is flipped once at setup. In edit mode, a click while unchecked shows the
            // spinner and takes names from it, and while checked hides the spinner and shows
            // selectedState. Outside edit mode a click only shows the validation_edit message.
            it.districtToggle.apply {
                isChecked = !isChecked
                setOnClickListener { _ ->
                    if (isEditing) {
                        if (!it.districtToggle.isChecked) {
                            it.districtSpinner.visibility = View.VISIBLE
                            searchText = it.btnsavephoto.text.toString()
                            districtName = it.districtSpinner.selectedItem.toString()
                            if (selectedState == null) {
                                selectedState = State(searchText.orEmpty(), districtName.orEmpty())
                            }
                        } else {
                            it.districtSpinner.visibility = View.GONE
                            it.btnsavephoto.text = selectedState?.code
                            it.tvDistrict.text = selectedState?.name
                            searchText = it.btnsavephoto.text.toString()
                            districtName = it.tvDistrict.text.toString()
                        }

                    } else {
                        showMessage(
                            requireActivity().getString(R.string.validation_edit)
                        )
                    }

                }
            }
            // Panchayat falls back to area when empty. The field is only ever enabled here, when
            // the contact category equals ConstantCodes.Ominity_Catgory_Def ignoring case.
            it.etPanchayat.apply {

                setText(
                    if (enquiryRequest?.contact?.address?.panchayat.isNullOrEmpty()) enquiryRequest?.contact?.address?.area else enquiryRequest?.contact?.address?.panchayat
                )
                if (enquiryRequest != null) {
                    if (enquiryRequest!!.contact != null) {
                        if (enquiryRequest!!.contact!!.category != null && enquiryRequest!!.contact!!.category!!.isNotEmpty()) {
                            if (enquiryRequest!!.contact!!.category.equals(
                                    ConstantCodes.Ominity_Catgory_Def,
                                    ignoreCase = true
                                )
                            ) {
                                isEnabled = true
                            }
                        }
                    }
                }

            }



            it.districtToggle.visibility = View.GONE

            it.etename.apply {
                // Shows "first last (company)". A null part prints as the text "null", and the
                // field is disabled.
                setText(
                    enquiryRequest?.contact?.first_name
                            + " " + enquiryRequest?.contact?.last_name + " (" + enquiryRequest?.contact?.company_name + ")"
                )
                isEnabled = false
                // A stored hash is kept as hashValue and also written to customerHash once that
                // view is bound.
                if (enquiryRequest!!.hash_value != null && !enquiryRequest!!.hash_value!!.isEmpty()) {
                    setHashValue(enquiryRequest!!.hash_value)
                    setGeneratedHash(enquiryRequest!!.hash_value)
                }
            }

            // In edit mode, with state name, code and region all filled, a tap reloads the PPL
            // list. Otherwise it shows a validation message.
            it.btnsave.apply {
                setOnClickListener { _ ->
                    if (isEditing) {
                        if (it.etStateName.text.toString().isEmpty() || it.etStateCode.text.toString()
                                .isEmpty() || it.etStateRegion.text.toString().isEmpty()
                        ) {
                            showMessage(
                                requireActivity().getString(R.string.topic_invalid_state)
                            )
                        } else {
                            loadPplList()
                        }
                    } else {
                        showMessage(
                            requireActivity().getString(R.string.validation_edit)
                        )
                    }
                }
            }

            val maxLength = 10

            it.etContactMobile.apply {
                isEnabled = true
                setText(enquiryRequest?.contact?.mobile_number)

// Set an InputFilter to restrict the maximum number of digits
                val filterArray: Array<InputFilter> = arrayOf(
                    InputFilter.LengthFilter(maxLength),
                    InputFilter { source, start, end, dest, dstart, dend ->
                        // Allow digits only
                        if (source.isDigitsOnly()) {
                            null // Allow the input
                        } else {
                            "" // Filter out non-digit characters
                        }
                    })
                // LengthFilter caps the number at 10 characters. The second filter drops any
                // inserted chunk that contains a non-digit as a whole, so pasting "98a7" inserts
                // nothing. Deletions pass because an empty source counts as digits only.
                setFilters(filterArray)
            }
            var districtfound = false

            it.districtSpinner.apply {
                isEnabled = true
            }


            // A stored district is split on commas, trimmed and upper-cased. Example: "Rayagada,
            // Ganjam" gives ["RAYAGADA", "GANJAM"]. The spinner is given a constituency_array
            // adapter, and districtName is selected when it appears among those stored values.
            if (enquiryRequest?.contact?.address != null && !enquiryRequest?.contact?.address?.district.isNullOrEmpty()) {
                it.districtSpinner.apply {
                    val districtItems = csvLineAsList(
                        enquiryRequest?.contact?.address?.district!!.uppercase(),
                        ","
                    ) // Split the stored district into a list

                    val selectedValues = districtItems.asSequence()
                        .mapNotNull { value ->
                            // Split the value if it contains a comma, e.g., "Rayagada, Ganjam"
                            value.split(",").map { it.trim() }
                        }
                        .flatten()
                        .filterNotNull()
                        .toList()

                    val adapter = ArrayAdapter(
                        activity!!,
                        android.R.layout.simple_spinner_item,
                        resources.getStringArray(R.array.constituency_array).toList()
                    )
                    adapter.setDropDownViewResource(R.layout.spinner_dropndown_item)
                    it.districtSpinner.adapter = adapter

                    // Auto-select the district name if it is among the stored districts
                    districtName?.let {
                        if (selectedValues.contains(it)) {
                            setSelection(districtAdapter!!.getPosition(it))
                            districtfound = true
                        }
                    }
                }

            }

            // When a stored district exists but none was selected, the spinner lists the stored
            // districts themselves.
            if (enquiryRequest?.contact?.address?.district != null && !districtfound) {
                addressShDistrictSpinner()
            }

        }
    }

    // Hides the keyboard, then requests states when online. The answer arrives in showStates.
    fun loadStates() {
        activity?.let {
            AppUtils.instance.hideKeyboard(it)
            if (NetworkUtils.isNetworkAvailable(it)) {
                activity?.let { currentActivity ->
                    this.presenter.fetchStates(currentActivity)
                }
            }
        }
    }

    fun setLocalityClickable(state: Boolean) {
        AppLogger.info(
            "locality enable : $state"
        )
        // tvLocality is a synthetic view property, so this needs the view to exist.
        tvLocality.isClickable = state
    }

    // Only the first entry of the answer is used, shown as "first last (login)". An empty list
    // returns early, leaving the field and assignedDseId unchanged.
    fun loadCaAssignList() {
        activity?.let {
            AppUtils.instance.hideKeyboard(it)
            if (NetworkUtils.isNetworkAvailable(it)) {
                activity?.let { currentActivity ->
                    CaListLoader(currentActivity).load(object :
                        ApiCallback<CAAssignList, ApiError> {
                        override fun onResponse(list: CAAssignList) {
                            val model = list.data.firstOrNull() ?: return

                            AppLogger.info("bv  model.L3_FNAME_s.toString() " + model.first_name)
                            etCaAssign.setText(
                                model.first_name + " " + model.last_name + " " + "(" + model.login_id + ")"
                            )
                            assignedDseId = model.ca_user_id
                        }
                    })
                }
            }
        }


    }

    // Calls fetchSourceOfContactList. Districts for a state are fetched separately through
    // fetchDistricts in setStateSpinner.
    fun loadDistricts() {
        activity?.let {
            AppUtils.instance.hideKeyboard(it)

            if (NetworkUtils.isNetworkAvailable(it)) {
                activity?.let { currentActivity ->

                    presenter.fetchSourceOfContactList(currentActivity)
                }
            }
        }
    }


    // Returns the pincode field's text, or "" when it is empty.
    fun getPincode(): String {
        val toString = tvPincode.text.toString()
        if (toString.isEmpty()) {
            return ""
        }
        return tvPincode.text.toString()
    }

    // Checks run in order: mobile non-empty, OTP validated, then customer name. The first failure
    // shows its message and returns false. With no view, the method returns true.
    private fun validateFields(): Boolean {

        view?.let {


            if (it.etContactMobile.text
                    .toString().isEmpty()
            ) {
                showMessage(
                    requireActivity().getString(R.string.topic_invalid_mobile)
                )
                return false
            }


            if (!otpValidated) {
                showMessage(
                    requireActivity().getString(R.string.invalid_otp)
                )
                return false
            }

            if (it.etename.text
                    .toString().isEmpty()
            ) {
                showMessage(
                    requireActivity().getString(R.string.invalid_cname)
                )
                return false
            }


        }
        return true
    }


    // Collects the form into a new Address, Contact and VCData, checks GPS, validates through
    // presenter.validateInputs and submits only when the result equals the success_validation
    // string. With GPS off, the permission flow starts and nothing is submitted.
    override fun showProgress() {
        var accountNo = etMobile.text.toString()
        var firstName =
            etFirstName.text.toString().trim()
        var lastName =
            etLastName.text.toString().trim()
        // City and village come from the searched fields when addressCheckBox is checked, and from
        // the manual fields otherwise.
        var city =
            (if (addressCheckBox.isChecked) tvCity else tvCityManual).text.toString().trim()
        var pincode =
            tvPincode.text.toString().trim()
        var village =
            (if (addressCheckBox.isChecked) tvLocality else tvVillageManual).text.toString().trim()
        var ca_assign =
            etCaAssign.text.toString().trim()
        try {
            // With fallbackRadio null, the `!!` throws, the exception is caught and the contact
            // gender is left unchanged.
            enquiryRequest?.contact?.gender = fallbackRadio!!.text.toString()
        } catch (e: Exception) {
            AppLogger.debug("Exception GPS ")
        }


        try {
            gpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER).toString()
                .toBoolean()
            if (!gpsEnabled) {
                checkLocationPermission()
                return
            }

        } catch (e: Exception) {
            AppLogger.debug("Exception GPS ")
        }
        // searchText and stateName are set when a state is picked (setStateSpinner).
        selectedState = State(searchText!!, stateName!!)
        enquiryRequest?.contact?.address?.state?.state = selectedState?.name
        enquiryRequest?.contact?.address?.state?.code = selectedState?.code
        val address = Address(
            enquiryRequest?.contact?.address?.address_id,
            enquiryRequest?.contact?.address?.address_line_1,
            enquiryRequest?.contact?.address?.address_line_2,
            enquiryRequest?.contact?.address?.area,
            city,
            district,
            enquiryRequest?.contact?.address?.panchayat,
            pincode,
            enquiryRequest?.contact?.address?.state,
            village,
            enquiryRequest?.contact?.address?.panchayat,
        )
        customerAddress = address
        try {
            contact = Contact(
                address,
                enquiryRequest?.contact?.contact_id,
                enquiryRequest?.contact?.email,
                firstName,
                enquiryRequest?.contact?.gender,
                lastName,
                accountNo,
                enquiryRequest?.contact?.occupation,
                enquiryRequest?.contact?.pan,
                enquiryRequest?.contact?.category,
                enquiryRequest?.contact?.dob_dt,
                enquiryRequest?.contact?.primary_account_id
            )
        } catch (e: Exception) {
            print(e)
        }
        vcData = VCData(otpValue)
        this.enquiryRequest?.assigned_dse_Name =
            ca_assign
        this.enquiryRequest?.assigned_dse = assignedDseId
        // Empty when the category spinner shows its add-list prompt or has no selection.
        var selectedOmnityCat: String =
            if (categorySpinner.selectedItem != null && categorySpinner.selectedItem.toString() !=
                getString(R.string.select_category_addlist)
            )
                categorySpinner.selectedItem.toString() else ""

        if (!contact?.gender.isNullOrEmpty()) {
            gender = contact?.gender!!
        }
        AppLogger.debug("firstname $firstName")
        AppLogger.debug("lastName $lastName")
        AppLogger.debug("mobile $accountNo")
        AppLogger.debug("city $city")
        AppLogger.debug("pincode $pincode")
        AppLogger.debug("village $village")

        activity?.let {
            AppUtils.instance.hideKeyboard(
                it
            )
            var validation_msg = presenter.validateInputs(
                accountNo, firstName, lastName, gender,
                selectedOmnityCat, tvPincode.text
                    .toString(), etCaAssign.text.toString(),
                otpValue, activity, stateName, district
            )


            // The message from validateInputs is compared with the success string. Any other text
            // is shown as a toast instead of submitting.
            if (validation_msg == it.resources?.getString(R.string.success_validation)) {


                val shCreateOptyRequest = SHCreateOptyRequest(
                    contact, "0.0",
                    "true",
                    "0.0",
                    vcData,
                    "",
                    enquiryRequest?.assigned_dse_Name,
                    enquiryRequest?.assigned_dse,
                    selectedOmnityCat,
                )

                submitEnquiry(shCreateOptyRequest)
            } else {
                AppUtils.instance.showToast(
                    it,
                    validation_msg
                )
            }
        }
    }


    // True for large and extra-large screen layouts.
    val isTablet: Boolean
        get() {
            val resources = resources
            val configuration = resources.configuration
            return (configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
                    == Configuration.SCREENLAYOUT_SIZE_LARGE
                    || configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
                    == Configuration.SCREENLAYOUT_SIZE_XLARGE)
        }

    // Example: an extra-large screen gives true, a large screen counts only with the long flag,
    // and a normal screen gives false.
    fun isLargeScreen(resources: Resources): Boolean {
        val screenLayout: Int = resources.configuration.screenLayout
        val screenSize: Int = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE ||
                (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE &&
                        screenLayout and Configuration.SCREENLAYOUT_LONG_MASK == Configuration.SCREENLAYOUT_LONG_YES)
    }
    // Returns the code of the first state whose name matches ignoring case. With no match, or no
    // states loaded, it returns "".
    fun getStateCode(stateName: String): String {
        if (stateResponses?.isNotEmpty() == true) {
            for (it in stateResponses!!) {
                AppLogger.debug("State compaire: " + it.name + " == " + stateName)
                if (it.name.equals(stateName, ignoreCase = true)) {
                    return it.code
                }
            }
        }
        return ""
    }


    // Each doc's ppl text is split on commas into pplCodes, appended without clearing. A null ppl
    // prints as "null" and becomes that single code. The PPL spinner is refreshed only when its
    // adapter is an ArrayAdapter.
    override fun showDistricts(responseData: ArrayList<Doc>) {
        AppLogger.debug("bv responseData$responseData")
        for (doc in responseData) {
            pplCodes.addAll(stringToList(doc.ppl.toString()))
        }
        (view?.findViewById<Spinner>(R.id.spspinner)?.adapter as? ArrayAdapter<*>)?.notifyDataSetChanged()
    }

    // Inserts the select-district prompt at index 0 of the passed list itself. It then installs a
    // new adapter and preselects the enquiry's district, or else address2's district, before
    // attaching the listener.
    override fun showCities(responseData: ArrayList<String>) {
        activity?.let {
            responseData.add(0, getString(R.string.select_distict))
            districtAdapter = ArrayAdapter(
                it,
                R.layout.spinner_item_new, responseData
            )
            districtSpinner.adapter = districtAdapter
            districtAdapter?.setDropDownViewResource(R.layout.spinner_dropndown_item)

            if (enquiryRequest != null && !enquiryRequest?.contact?.address?.district.isNullOrEmpty()) {
                setDistrictSpinner(enquiryRequest?.contact?.address?.district?.toUpperCase())
            } else if (address2 != null) {
                setDistrictSpinner(address2?.div_district?.toUpperCase())
            }

            districtSpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?, selectedItemView: View?,
                    position: Int, id: Long
                ) {
                    AppLogger.debug(" bv shdistrict: " + districtSpinner.selectedItem)
                    // Keeps district in step with the selection. Reselecting the position stored
                    // in attemptCount while the OTP is not validated clears otpRequired.
                    district = districtSpinner.selectedItem.toString()
                    if (attemptCount == position && !otpValidated) {
                        otpRequired = false
                    }


                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                }
            }


        }

    }


    // Hides the keyboard, then asks the presenter for PPL images when online.
    fun loadPplList() {
        activity?.let {
            AppUtils.instance.hideKeyboard(it)
            if (NetworkUtils.isNetworkAvailable(it)) {
                activity?.let { currentActivity ->
                    presenter.fetchPplImages(currentActivity)
                }
            }
        }
    }




    // Any request code with RESULT_OK hands the returned intent to presenter.onContactPicked
    // together with the activity's content resolver.
    override fun onActivityResult(i: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(i, resultCode, intent)
        if (resultCode == AppCompatActivity.RESULT_OK) {
            activity?.let {
                presenter.onContactPicked(intent, it.contentResolver)
            }
        }
    }


    // Returns the same instance that sends every request, so the binding and the network calls
    // share one ContactViewModel2.
    override fun createBindingData(): ContactViewModel2 {
        return presenter
    }

    private fun getRetryCount(): Int = attemptCount

    // Only reloads the PPL list.
    private fun pplGetCallForOtpFromOracle() = loadPplList()

    /** "09876543210" becomes "9876543210"; a number without a leading zero stays as it is. */
    private fun removeFirstZeroIfPresent(mobile: String): String? =
        if (mobile.startsWith("0")) mobile.substring(1) else mobile

    /**
     * The consent OTP countdown in the validate dialog: mm:ss every second, then 00:00 and the
     * expired notice.
     */
    class OtpCountDownTimer(
        millisInFuture: Long,
        private val textView: TextView?,
        private val fragment: CustomerConsentFragment
    ) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Example: 125000 ms left gives 125 s, shown as "02:05".
            val seconds = millisUntilFinished / 1000
            textView?.text = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
        }

        /**
         * Shows 00:00 and then the expired notice, so the user must resend.
         */
        override fun onFinish() {
            textView?.text = "00:00"
            fragment.showOtpExpiredDialog()
        }
    }

    /** The comma-separated PPL codes of a doc: "A, B" gives ["A", "B"]. */
    private var hashValue: String? = null

    /** Keeps the hash value chosen for this enquiry. */
    private fun setHashValue(value: String?) {
        hashValue = value
    }

    /** Shows the customer hash already generated for this enquiry. */
    private fun setGeneratedHash(hash: String?) {
        // The isInitialized check is needed because setupViews can run before
        // showCustConsentDialog binds customerHash.
        if (::customerHash.isInitialized) customerHash.text = hash
    }

    // Example: "A, ,B" with "," gives ["A", "B"]; blank parts are dropped.
    private fun csvLineAsList(line: String, separator: String): List<String> =
        line.split(separator).map { it.trim() }.filter { it.isNotEmpty() }

    /** Offers the enquiry's stored districts in the district spinner when none was auto-selected. */
    private fun addressShDistrictSpinner() {
        // Unlike showCities, this list has no prompt at index 0, so every position is a real
        // district.
        val districts = csvLineAsList(enquiryRequest?.contact?.address?.district.orEmpty().uppercase(), ",")
        districtAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, districts)
        districtAdapter?.setDropDownViewResource(R.layout.spinner_dropndown_item)
        districtSpinner.adapter = districtAdapter
    }

    // Same splitting as csvLineAsList with a fixed comma: "A, B" gives ["A", "B"].
    private fun stringToList(text: String): List<String> = text.split(",").map { it.trim() }.filter { it.isNotEmpty() }
}
