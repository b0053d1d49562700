package unnamed

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.common.api.GoogleApiClient
import unnamed.LocationListener
import com.google.android.gms.location.LocationRequest
import unnamed.LocationServices
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.PinEntryEditText
import com.peldera.pvleadmanagement.data.api.contactmodel.AddressByLocalityModel
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.Contact
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHAddressByPincodeModel
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateOptyRequest
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse
import java.util.ArrayList

class CustomerConsentFragment : BaseFragment<ContactViewModel2, ContactBinding>(), ConsentDialogListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    LocationListener {

private var radioGroup: RadioGroup? = null
private var altRadioOne: RadioButton? = null
private var altRadioTwo: RadioButton? = null
private var altRadioThree: RadioButton? = null
private var fallbackRadio: RadioButton? = null

private var gpsEnabled: Boolean = false
private var headerTextView: TextView? = null
private var cityView: TextView? = null
private lateinit var mpinlf: PinEntryEditText
private var contactViewModel: ContactViewModel2? = null
private var enquiryRequest: SHCreateOptyRequest? = null
private var contact: Contact? = null
private var customerMobile: String? = null
private var generatedAt: String? = null
private var gender: String = ""
private var otpRequested: Boolean? = null
private val customerTypes = ArrayList<String>()
private lateinit var mGoogleApiClient: GoogleApiClient
private var locationRequest: LocationRequest? = null


private fun bindRadioViews(view: View) {
    radioGroup = view.findViewById(R.id.radioGroup)
    altRadioOne = view.findViewById(R.id.radioButton1)
    altRadioTwo = view.findViewById(R.id.radioButton2)
    altRadioThree = view.findViewById(R.id.radioButton3)

    // Each radio button has its own handler. The group itself has no change listener here.
    altRadioOne?.setOnClickListener {
        onConsentRadioChecked(view, this, it)
    }

    altRadioTwo?.setOnClickListener {
        onRadioSelectionSaved(view, this, it)
    }
    altRadioThree?.setOnClickListener {
        onRadioChoiceUpdated(view, this, it)
    }

    gender = fallbackRadio?.text.toString()
}


override fun onOtpGenerated(responseData: GenerateOtpResponse) {

    Analytics.dismissProgressDialog()

    // Only an explicit true opens the consent dialog. False and null both take the
    // resend-confirmation branch.
    if (otpRequested == true)
        // This requires enquiryRequest, contact and contact.contact_id to be set, or the !!
        // operators throw NullPointerException.
        showCustConsentDialog(
                enquiryRequest!!,
                contact?.contact_id!!,
                customerMobile
        )
    else {
        // setCloseEnabled(false) runs before the confirmation dialog is built and shown.
        ConsentPrefs.setCloseEnabled(false)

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
            onConsentSubmit(alertDialog1, this, it)
        }

        alertDialog1.show()

    }

}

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

    // This dialog only closes and does not resend. A new OTP has to be requested separately.
    okButton.setOnClickListener {
        dismissDialog(alertDialog, it)
    }

    alertDialog.show()
}

private fun fetchAddressByLocality() {
    var district: String? = ""
    var state: String? = ""
    // Position 0 is treated as no choice, so state and district stay "" unless a later item is
    // selected.
    if (findViewCached<Spinner>(ViewIds.districtSpinner).selectedItem != null && findViewCached<Spinner>(
            ViewIds.districtSpinner
        ).selectedItemPosition != 0
    )
        district = findViewCached<Spinner>(ViewIds.districtSpinner).selectedItem?.toString()
    if (findViewCached<Spinner>(ViewIds.stateSpinner).selectedItem != null && findViewCached<Spinner>(
            ViewIds.stateSpinner
        ).selectedItemPosition != 0
    )
        state = findViewCached<Spinner>(ViewIds.stateSpinner).selectedItem?.toString()

    // The empty checks apply only once a real state is chosen. With position 0, both values pass
    // on as "".
    if (findViewCached<Spinner>(ViewIds.stateSpinner).selectedItemPosition != 0) {
        if (state == null || state.isEmpty()) {
            Analytics.showToast(getActivity(), getString(R.string.select_state));
            return;
        }

        if (district == null || district.isEmpty()) {
            Analytics.showToast(getActivity(), getString(R.string.select_distict));
            return;
        }
    }

    if (state.equals(getString(R.string.select_state))) {
        Analytics.showToast(getActivity(), getString(R.string.select_state));
        return;
    }

    if (district.equals(getString(R.string.select_state))) {
        Analytics.showToast(getActivity(), getString(R.string.select_state));
        return;
    }

    val hostActivity = activity
    val localityCallback = object : LocalityResultListener {
        override fun onSuccess(model: AddressByLocalityModel) {
            Logger.debug("addressbylocality $model")
            // The pincode goes to both pincode views, taluka to localityView and city to
            // cityAltView.
            findViewCached<TextView>(ViewIds.pincodeView)?.text = model.pincode
            findViewCached<TextView>(ViewIds.pincodeAltView)?.text = model.pincode
            findViewCached<TextView>(ViewIds.localityView)?.text = model.taluka.toString()
            findViewCached<TextView>(ViewIds.cityAltView).text = model.city.toString()
        }
    }

    // These !! cannot throw. Both values start as "" and are replaced only by toString() of a
    // non-null selected item.
    LocalitySearchDialog.showLocalitySearchDialog(
            hostActivity,
            localityCallback,
            state!!,
            district!!,
            ""
    )
}

/**
 * This runs the location settings check rather than a permission prompt, and it records the result
 * in gpsEnabled. The call returns without effect when the fragment has no activity.
 */
private fun requestLocationPermission() {

    val activity = activity ?: return

    LocationPermissionDialog(activity).checkLocationSettings(object : LocationPermissionDialog.ResultCallback {
        override fun onResult(isEnabled: Boolean) {

            gpsEnabled = isEnabled

            if (isEnabled)
                requestLocationUpdates();
        }
    })
}

    companion object {
        /**
         * Creates a new instance of this fragment with the given arguments.
         *
         * @param contactData enquiry request stored as "param1".
         * @param param2 optional value stored as "param2".
         * @return A new instance of CustomerConsentFragment.
         */
        fun newInstance(
                contactData: SHCreateOptyRequest,
                param2: String?,
                param3: Boolean,
                param4: Boolean
        ): CustomerConsentFragment {
            // param3 is stored under key "param5". param4 goes to setEditing rather than into the
            // arguments bundle.
            val fragment = CustomerConsentFragment()
            fragment.setEditing(param4)
            val args = Bundle()
            args.putSerializable("param1", contactData)
            args.putString("param2", param2)
            args.putSerializable("param5", param3)
            fragment.arguments = args
            return fragment
        }
    }

    private fun fetchAddressByPincode() {

        // Same selection rule as fetchAddressByLocality: a null item or position 0 gives "".
        val district: String? = if (findViewCached<Spinner>(ViewIds.districtSpinner)?.selectedItem != null) {

            val isDefaultValue = (findViewCached<Spinner>(ViewIds.districtSpinner)?.selectedItemPosition == 0)
            if (isDefaultValue) "" else findViewCached<Spinner>(ViewIds.districtSpinner)?.selectedItem?.toString()

        } else ""

        var state: String? = if (findViewCached<Spinner>(ViewIds.stateSpinner).selectedItem != null) {

            val isDefaultValue = (findViewCached<Spinner>(ViewIds.stateSpinner).selectedItemPosition == 0)
            if (isDefaultValue) "" else findViewCached<Spinner>(ViewIds.stateSpinner).selectedItem?.toString()

        } else ""


        if (findViewCached<Spinner>(ViewIds.stateSpinner).selectedItemPosition != 0){
            if (state.isNullOrEmpty()) {
                Analytics.showToast(activity, getString(R.string.select_state))
                return
            }
            if (district.isNullOrEmpty()) {
                Analytics.showToast(activity, getString(R.string.select_distict))
                return
            }
        }


        if (state.equals(getString(R.string.select_state))) {
            Analytics.showToast(activity, getString(R.string.select_state))
            return
        }

        if (district.equals(getString(R.string.select_state))) {
            Analytics.showToast(activity, getString(R.string.select_state))
            return
        }


        val host = activity
        val callback: AddressByPincodeCallback = object : AddressByPincodeCallback {
            override fun onAddressFetched(model: SHAddressByPincodeModel) {
                Logger.debug("addressbypincode $model")
                findViewCached<TextView>(ViewIds.pincodeView).text = model.pincode.toString()
                findViewCached<TextView>(ViewIds.pincodeAltView).text = model.pincode.toString()
                // The pincode views are recoloured black whenever a result is written into them.
                findViewCached<TextView>(ViewIds.pincodeView).setTextColor(resources.getColor(R.color.black))
                findViewCached<TextView>(ViewIds.pincodeAltView).setTextColor(resources.getColor(R.color.black))
                findViewCached<TextView>(ViewIds.talukaView).text = model.taluka.toString()
                findViewCached<TextView>(ViewIds.cityView).text = model.city.toString()
            }
        }
        val localityString: String = getLocalityText()

        // As in fetchAddressByLocality, state and district are never null here. Each branch yields
        // "" or toString() of a non-null item.
        AddressByPincodeCallbackHost.showDialog(host, callback, localityString, state!!, district!!)

    }

    override fun onTextValuesLoaded(first: String?, second: String?) {
        findViewCached<EditText>(ViewIds.secondInput).setText(second)
        findViewCached<EditText>(ViewIds.firstInput).setText(first)
    }

    /**
     * The hint is cleared along with the text, so the field shows no placeholder afterwards.
     */
    private fun clearTalukaField() {
        findViewCached<TextView>(ViewIds.talukaView)?.hint = ""
        findViewCached<TextView>(ViewIds.talukaView)?.text = ""
    }

    /**
     * 1 * 1000 ms gives a one-second interval. The fastest interval below is also one second.
     */
    private val locationInterval: Long = (1 * 1000).toLong()

    private val locationFastestInterval: Long = (1 * 1000).toLong()

    private fun requestLocationUpdates() {


        // High accuracy, with both the update interval and the fastest interval at 1000 ms.
        locationRequest = LocationRequest.b().k(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .i(locationInterval)
            .e(locationFastestInterval)

        val activity = activity

        if (activity != null) {
            // Updates start only when both coarse and fine location permissions are granted.
            // Otherwise requestLocationPermission runs.
            if (AuthManager.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                AuthManager.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
            ) {
                // gpsEnabled is set by the settings-check callbacks. When it is false,
                // checkLocationPermission repeats the check and calls back into this method once
                // settings report enabled.
                if (gpsEnabled) {
                    try {
                        LocationServices.FusedLocationApi.requestLocationUpdates(
                                mGoogleApiClient,
                                locationRequest,
                                this
                        );
                    } catch (ex: Exception) {
                        // location updates are skipped when the request fails
                    }
                } else if (!gpsEnabled) {
                    checkLocationPermission();
                }
            } else {
                requestLocationPermission();
            }

        }


    }

    override fun onSourceOfContactLoaded(responseData: SourceOfContactResponse) {

        Logger.error("bv responseData$responseData")


        // Names are appended without clearing, so each response adds to entries already in
        // customerTypes before the spinner is refreshed.
        for (sourceItem in responseData.docs) {
            customerTypes.add(sourceItem.NAME_s)
        }


        setCustomerTypeSpinner()
    }


    private fun clearPincodeField() {
        val pincodeText: TextView? = findViewCached(ViewIds.pincodeView)
        if (pincodeText != null) {
            pincodeText.text = null
        }
    }


    /**
     * Checks and requests necessary location permissions.
     */
    private fun checkLocationPermission() {
        // When both permissions are already granted, the settings check runs. Otherwise control
        // passes to requestLocationPermission.
        val activity = activity ?: return

        if (AuthManager.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                AuthManager.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            LocationPermissionDialog(activity).checkLocationSettings(object : LocationPermissionDialog.ResultCallback {
                override fun onResult(isEnabled: Boolean) {
                    gpsEnabled = isEnabled

                    if (isEnabled)
                        requestLocationUpdates();
                }
            })
        } else {
            requestLocationPermission();
        }
    }

    private fun clearCityField() {
        val cityText = findViewCached<TextView>(ViewIds.cityView)
        cityText.text = ""
    }



    /**
     * Reading this before showConsentOtpDialog has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogValidateOtp: Dialog;

    private fun showConsentOtpDialog(contact: Contact) {

        val activity = this.activity ?: return
        // With setCancelable(false), back presses and outside taps are ignored, so the dialog
        // closes only through its button handlers.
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

        // Masks the first six characters and keeps the rest, so "1234567890" is shown as
        // "xxxxxx7890". mobile_number must have at least six characters, or replaceRange throws
        // IndexOutOfBoundsException.
        textView9.text =
            "Enter OTP sent to your customer mobile no. ending with " + contact.mobile_number.toString().replaceRange(
                IntRange(0, 5), "x".repeat(6)
            ) + " to capture the Customer consent for sending customized communication and offers."


        // Submit starts disabled until the watcher sees six characters.
        btnSubmit.setBackgroundResource(R.drawable.button_disabled)
        btnSubmit.setEnabled(false)
        btnSubmit.setTextColor(ColorHelper.getColor(requireContext(), android.R.color.white))

        if (mpinlf != null) {
            mpinlf.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Submit is enabled only at exactly six characters. Any other length,
                    // including an edit back down from six, disables it again.
                    if (mpinlf.text.toString().length != 6) {
                        btnSubmit.setBackgroundResource(R.drawable.button_disabled)
                        btnSubmit.setEnabled(false)
                    } else {
                        btnSubmit.setBackgroundResource(R.drawable.button_enabled)
                        btnSubmit.setEnabled(true)
                    }
                    // The text colour is set again after each background change so the label stays
                    // white in both states.
                    btnSubmit.setTextColor(ColorHelper.getColor(requireContext(), android.R.color.white))
                }
            })
        }

        btnSubmit.setOnClickListener {
            onValidateOtpClick(this, contact, it)
        }

        btnOtpCancel.setOnClickListener {
            onValidateOtpCancel(this, it)
        }

        resendOtp.setOnClickListener {
            onResendOtpClick(this, contact, it)
        }

        dialogValidateOtp.show()
        // The countdown runs only when generatedAt holds a non-empty value. Otherwise the expired
        // notice opens on top of the OTP dialog, which is already showing.
        if (generatedAt != null && generatedAt!!.isNotEmpty())
            startOtpCountdown()
        else
            showOtpExpiredDialog()
    }

}
