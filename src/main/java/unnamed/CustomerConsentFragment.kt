package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.gms.location.LocationRequest
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.PinEntryEditText
import com.peldera.pvleadmanagement.data.api.addressdata.State
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpRequest
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.Address
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.Contact
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateOptyRequest
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHSearchCAToAssign
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.VCData

class CustomerConsentFragment : BaseFragment<ContactViewModel2, ContactPresenter>(),
    ConsentDialogListener, bk1.b, bk1.c,
    ConnectionListener {
    private var isCallFromRedo: Boolean = false
    private var dmsProduct: VCData? = null
    private var isOtpRequired: Boolean = false
    private var address: Address? = null
    private var address2: com.peldera.pvleadmanagement.data.api.addressdata.Address? = null
    private var stateAdapter: ArrayAdapter<String>? = null
    private var districtAdapter: ArrayAdapter<String>? = null
    private var stateResponses: ArrayList<String>? = null
    private var fallbackRadio: RadioButton? = null
    private var altRadioOne: RadioButton? = null
    private var altRadioTwo: RadioButton? = null
    private var altRadioThree: RadioButton? = null
    private var radioGroup: RadioGroup? = null
    private var locationManager: LocationManager? = null
    private var gpsEnabled = false
    private var isEditing = false
    private var apiClient: bk1? = null
    private var locationRequest: LocationRequest? = null
    private var isConsentGiven: Boolean? = null
    private var contactIdText: TextView? = null
    private var customerNameText: TextView? = null

    private var headerTextView: TextView? = null

    private var truncatedAddressTextView: TextView? = null
    private var addressTextView: TextView? = null
    private var cityView: TextView? = null

    private var custConsentDialog: Dialog? = null



    companion object {
        /**
         * isEdit is stored on the instance field, not in the arguments bundle. Only contactData,
         * param2 and param5 travel in the bundle, under the keys "param1", "param2" and "param5".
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
        // A null location is ignored completely, so the previous coordinates stay as they were.
        // Before the first update, those are the "0.0" defaults.
        location?.let {
            if (gpsEnabled) {

                latitude = location.latitude.toString()
                longitude = location.longitude.toString()
            } else {

                // With GPS use off, the coordinates become empty strings rather than "0.0".
                // Readers of latitude and longitude can therefore see "0.0", "" or a real value.
                latitude = ""
                longitude = ""
            }
            // This only logs when a non-null location arrived.
            Logger2.instance.log("loc update $latitude $longitude")
        }
    }
    private fun onConsentClick(view: View) {
        // The locality lookup runs only while the consent box is unchecked. The !! throws if the
        // fragment's view or the checkbox is absent.
        if (!this.view?.findViewById<AppCompatCheckBox>(ViewIds.consentCheckBox)!!.isChecked) {
            fetchAddressByLocality()
        }
    }
    private fun onHashClick(view: View) {
        fetchAddressByLocality()
    }
    private fun onRetryClick(view: View) {
        fetchCaAssign()
    }
    private fun onEditClick(view: View) {
        this.view?.findViewById<View>(ViewIds.checkedSection)!!.visibility =
            View.VISIBLE
        fetchAddressByPincode()
    }
    private fun onShowOtpClick(view: View) {
        this.view?.findViewById<View>(ViewIds.checkedSection)?.visibility =
            View.VISIBLE

        fetchAddressByPincode()
    }

    // Switches between the sections shown for the checked and the unchecked state.
    private fun onConsentToggled(buttonView: CompoundButton, isChecked: Boolean) {
        // Taluka, city and pincode are cleared on every toggle, so values entered under one state
        // never carry into the other.
        clearTalukaField()
        clearCityField()
        clearPincodeField()
        // The locality input is editable only while the box is unchecked.
        setLocalityEnabled(!isChecked)

        if (isChecked) {

            view?.findViewById<LinearLayout>(ViewIds.checkedLayout)?.visibility =
                View.VISIBLE
            view?.findViewById<LinearLayout>(ViewIds.uncheckedLayout)?.visibility =
                View.GONE

            view?.findViewById<ImageView>(ViewIds.checkedIcon)?.visibility =
                View.VISIBLE

            // Each toggle to checked re-attaches these listeners. setOnClickListener replaces the
            // previous one, so repeated toggles do not stack handlers.
            view?.findViewById<TextView>(ViewIds.checkedText)?.setOnClickListener {

                fetchAddressByPincode()

            }
            view?.findViewById<ImageView>(ViewIds.checkedIcon)?.setOnClickListener {

                fetchAddressByPincode()

            }

            view?.findViewById<RelativeLayout>(ViewIds.checkedContainer)?.visibility =
                View.VISIBLE
            view?.findViewById<LinearLayout>(ViewIds.checkedDetailsLayout)?.visibility =
                View.VISIBLE

            view?.findViewById<LinearLayout>(ViewIds.uncheckedDetailsLayout)?.visibility =
                View.GONE

            view?.findViewById<View>(ViewIds.checkedSection)?.visibility =
                View.VISIBLE
            view?.findViewById<RelativeLayout>(ViewIds.uncheckedContainer)?.visibility =
                View.GONE
            view?.findViewById<View>(ViewIds.uncheckedSection)?.visibility =
                View.GONE
            // The !! throws if the view is gone. The text is cleared before it is hidden so stale
            // input is not shown when it reappears.
            view?.findViewById<TextView>(ViewIds.uncheckedText)!!.text = ""
            view?.findViewById<TextView>(ViewIds.uncheckedText)?.visibility =
                View.GONE

            view?.findViewById<TextView>(ViewIds.checkedText)?.isClickable = true
            view?.findViewById<TextView>(ViewIds.checkedText)?.isEnabled = true
            view?.findViewById<RelativeLayout>(ViewIds.checkedContainer)?.isClickable = true
            view?.findViewById<RelativeLayout>(ViewIds.checkedContainer)?.isEnabled = true

        } else {
            view?.findViewById<RelativeLayout>(ViewIds.checkedContainer)?.visibility =
                View.GONE
            view?.findViewById<LinearLayout>(ViewIds.checkedDetailsLayout)?.visibility =
                View.GONE


            view?.findViewById<LinearLayout>(ViewIds.uncheckedDetailsLayout)?.visibility =
                View.VISIBLE

            view?.findViewById<View>(ViewIds.checkedSection)?.visibility =
                View.GONE
            view?.findViewById<RelativeLayout>(ViewIds.uncheckedContainer)?.visibility =
                View.VISIBLE
            view?.findViewById<View>(ViewIds.uncheckedSection)?.visibility =
                View.VISIBLE

            view?.findViewById<TextView>(ViewIds.uncheckedText)?.setBackgroundResource(com.peldera.pvleadmanagement.R.drawable.bg_gray_rectangle)
            view?.findViewById<LinearLayout>(ViewIds.uncheckedInputLayout)?.setBackgroundResource(com.peldera.pvleadmanagement.R.drawable.bg_gray_rectangle)
            view?.findViewById<TextView>(ViewIds.uncheckedLabel)?.setBackgroundResource(com.peldera.pvleadmanagement.R.drawable.bg_gray_rectangle)

            // The text is reset to empty and black on the gray background each time the unchecked
            // state is entered.
            view?.findViewById<TextView>(ViewIds.uncheckedText)!!.text = ""
            view?.findViewById<TextView>(ViewIds.uncheckedText)!!.setTextColor(
                resources.getColor(com.peldera.pvleadmanagement.R.color.black)
            )
            view?.findViewById<TextView>(ViewIds.uncheckedText)?.visibility =
                View.VISIBLE
            view?.findViewById<LinearLayout>(ViewIds.checkedLayout)?.visibility =
                View.GONE
            view?.findViewById<ImageView>(ViewIds.checkedIcon)?.visibility =
                View.GONE
            view?.findViewById<LinearLayout>(ViewIds.uncheckedLayout)?.visibility =
                View.VISIBLE

            // In the unchecked state the text and its container stay visible but take no clicks or
            // input.
            view?.findViewById<TextView>(ViewIds.uncheckedText)?.isClickable = false
            view?.findViewById<RelativeLayout>(ViewIds.uncheckedContainer)?.isClickable = false

            view?.findViewById<TextView>(ViewIds.uncheckedText)?.isEnabled = false
            view?.findViewById<RelativeLayout>(ViewIds.uncheckedContainer)?.isEnabled = false
        }
    }

    val initialStep: Int = 1
    var selectedState = ""
    var stateNames = ArrayList<String>()
    val cityNames = ArrayList<String>()
    var searchText: String? = ""
    private var districtName: String? = ""
    val customerTypes = ArrayList<String>()

    private fun onGenerateOtpConfirmed(
        context: Context,
        dialog: DialogInterface?,
        which: Int
    ) {
        // This is set before the network check, so it stays true even when the offline toast is
        // shown and no request is sent.
        otpRequested = true
        if (NetworkUtils.instance.isNetworkAvailable(requireContext())) {
            // The !! on contact_id and mobile_number throws if contact or either field is null.
            // This path sends customerMobile as the last field, while onResendClick sends its
            // value argument there.
            val request = GenerateOtpRequest(
                contact?.contact_id!!,
                contact?.mobile_number!!,
                "com.example.pvleadmanagement",
                getString(R.string.platform),
                customerMobile
            )
            // The progress dialog is shown just before the request.
            Analytics.instance.showProgressDialog(requireContext())
            presenter.generateOtp(request)
        } else {
            Analytics.instance.showToast(context, "2131820609")
        }
    }

    private var assignedDseId: String? = null
    lateinit var getOtpBtn: Button
    lateinit var resendOtpButton: Button
    lateinit var btnValidateOtp: Button
    lateinit var btnGenerateHash: Button

    /**
     * Dismissing the dialog re-enables the OTP, hash and validate buttons together, each with the
     * enabled background and white text.
     */
    private fun onGenerateHashDone(generateHashDialogBuilder: androidx.appcompat.app.a, view: View) {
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

    /**
     * Both intervals are 1000 * 1 = 1000 ms, so updates are requested once per second and accepted
     * no faster than that.
     */
    private val locationInterval: Long = (1000 * 1).toLong()
    private val locationFastestInterval: Long = (1000 * 1).toLong()
    private lateinit var pinEntry: PinEntryEditText
    var presenter2: ContactViewModel2? = null
    var presenter = ContactPresenter()

    var caSearchRequest = SHSearchCAToAssign(0, 10)
    val caList = ArrayList<String>()

    private var isOtpValidated = false
    private var selectedIndex = 0
    private var previousIndex = 0

    private fun onConsentYes(value: String?, view: View) {
        // Yes turns submit on and retry off; onConsentNo does the reverse. Both reset consentGiven
        // to false and then send the same request shape.
        ConsentPrefs.setSubmitEnabled(true)
        ConsentPrefs.setRetryEnabled(false)
        consentGiven = false
        if (NetworkUtils.instance.isNetworkAvailable(requireContext())) {
            // value.toString() turns a null value into the string "null" rather than failing.
            val request =
                CustConsentRequest(contact?.contact_id!!, "com.example.pvleadmanagement", getString(R.string.platform), value.toString())
            Analytics.instance.showProgressDialog(requireContext())
            presenter.submitConsent(request)
        } else {
            Analytics.instance.showToast(
                context,
                "2131820609"
            )
        }
    }

    /**
     * This mirrors onConsentYes with the submit and retry flags swapped. The consent value sent is
     * whatever the caller passes.
     */
    private fun onConsentNo(value: String?, view: View) {
        ConsentPrefs.setRetryEnabled(true)
        ConsentPrefs.setSubmitEnabled(false)
        consentGiven = false
        if (NetworkUtils.instance.isNetworkAvailable(requireContext())) {
            val request =
                CustConsentRequest(contact?.contact_id!!, "com.example.pvleadmanagement", getString(R.string.platform), value.toString())
            Analytics.instance.showProgressDialog(requireContext())
            presenter.submitConsent(request)
        } else {
            Analytics.instance.showToast(
                context,
                "2131820609"
            )
        }
    }

    /**
     * Unlike onGenerateOtpConfirmed, this does not touch otpRequested. It sends value, not
     * customerMobile, as the last field, and a null value is sent as "null".
     */
    private fun onResendClick(value: String?, view: View) {
        if (NetworkUtils.instance.isNetworkAvailable(requireContext())) {
            val request = GenerateOtpRequest(
                contact?.contact_id!!,
                contact?.mobile_number!!,
                "com.example.pvleadmanagement",
                getString(R.string.platform),
                value.toString()
            )
            Analytics.instance.showProgressDialog(requireContext())
            presenter.generateOtp(request)
        } else {
            Analytics.instance.showToast(
                context,
                "2131820609"
            )
        }
    }

    var otpValue: String? = null

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Both flags are nullable but start false. otpRequested becomes true once an OTP is first
     * requested through the confirm path.
     */
    var otpRequested: Boolean? = false
    var consentGiven: Boolean? = false

    var quotationDto: SHCreateOptyRequest? = null
    var contact: Contact? = null
    var stateData: State? = null
    var validateOtpDialog: Dialog? = null
    var countDownTimer: CountDownTimer? = null
    var dialogBuilder: androidx.appcompat.app.a? = null

    /**
     * The coordinates start as "0.0" and only change when updateLocation receives a non-null
     * location.
     */
    var latitude = "0.0"
    var longitude = "0.0"
    var flag: String? = ""
    var expiryDuration: Int? = 0
    var gender = ""
    var generatedAt = ""
    var customerEmail = ""
    var customerPincode = ""
    var customerMobile = ""

    private var district: String? = null

    var contactId = ""

}
