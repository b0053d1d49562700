package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.PinEntryEditText
import com.peldera.pvleadmanagement.data.api.addressdata.StateResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateRequest
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.Contact
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateOptyRequest
import com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view.SHNavigationActivity
import java.util.Locale

/*
 * This part of the consent fragment covers the customer consent dialogs,
 * OTP and hash confirmation handlers, and the state and city spinner setup.
 */
class CustomerConsentFragment : BaseFragment<ContactDetailsBindingBase, ContactViewModel2>(), LeadFormCallbacks,
    ListenerHost.ConnectionCallbacks, ListenerHost.ConnectionFailedListener, LocationListener {
    private var address2: com.peldera.pvleadmanagement.data.api.addressdata.Address? = null
    private var stateAdapter: ArrayAdapter<String?>? = null
    private var stateResponses: ArrayList<StateResponse>? = null
    private var selectedRadioButton: RadioButton? = null
    private var textView: TextView? = null
    private lateinit var dialogCustConsent: Dialog
    private lateinit var mpinlf: PinEntryEditText
    private var selectedPosition: Int = 0
    private var enquiryRequest: SHCreateOptyRequest? = null
    private var contact: Contact? = null
    private var district: String? = null
    private var locale: String? = null
    private lateinit var dialogValidateOtp: Dialog
    private var alertDialog2: AlertDialog? = null
    private var presenter: ContactViewModel2 = ContactViewModel2()
    private var isOtpVerified: Boolean? = false
    private var isConsentGiven: Boolean? = false
    private val stateNames = ArrayList<String?>()
    private val listItems = ArrayList<String>()
    private var customerMobile: String? = null
    private var appHash: String = ""

    companion object {
        fun newInstance(
            contactData: SHCreateOptyRequest, currentLocation: String?, isFromEnquiry: Boolean,
            isEdit:Boolean
        ): CustomerConsentFragment {
            val fragment = CustomerConsentFragment()
            fragment.isEditing = isEdit

            val args = Bundle()
            // Readers must use these same keys, and isFromEnquiry is stored as a Serializable, so
            // it must be read back with getSerializable.
            args.putSerializable("param1", contactData)
            args.putString("param2", currentLocation)
            args.putSerializable("param5", isFromEnquiry)
            fragment.arguments = args
            return fragment
        }
    }

    fun onGenerateOtpClick(hashValue: String?) {
        // A new OTP request cancels any earlier verification, so the customer must validate again.
        isOtpVerified = false
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            val request = GenerateOtpRequest(
                contact?.contact_id!!, contact?.mobile_number!!,
                "com.example.leadapp", getString(R.string.platform), hashValue.toString()
            )
            AppUtils.showProgressDialog(requireContext())
            presenter.generateOtp(request)
        } else {
            AppUtils.showMessage(context, "2131820609")
        }
    }

    fun onNavigateClick() {
        startActivity(Intent(activity, SHNavigationActivity::class.java))
    }

    fun onNavigateHomeDialogClick(dialog: DialogInterface) {
        dialog.dismiss()
        startActivity(Intent(context, SHNavigationActivity::class.java))
    }

    fun onOptionOneClick(rootView: View) {
        // checkedRadioButtonId is -1 when nothing is checked, so this expects a button to be
        // checked already.
        selectedRadioButton = rootView.findViewById<View>(
            rootView.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId
        ) as RadioButton
    }

    fun onOptionTwoClick(rootView: View) {
        selectedRadioButton = rootView.findViewById<View>(
            rootView.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId
        ) as RadioButton
    }

    fun onOptionThreeClick(rootView: View) {
        selectedRadioButton = rootView.findViewById<View>(
            rootView.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId
        ) as RadioButton
    }

    fun dismissOtpDialog(otpDialogBuilder: AlertDialog) {
        otpDialogBuilder.dismiss()
    }

    /**
     * Each of the three hash dialog buttons closes this dialog and the consent dialog, then opens
     * the home screen.
     */
    fun onHashDialogPositive(generateHashDialogBuilder: AlertDialog) {
        generateHashDialogBuilder.dismiss()
        dialogCustConsent.dismiss()
        navigateToHome()
    }

    fun onValidateOtpClick(contact: Contact) {
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            // The entered code is trimmed, and it is sent with the same appHash used when the OTP
            // was generated.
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

    fun onHashDialogNegative(generateHashDialogBuilder: AlertDialog) {
        generateHashDialogBuilder.dismiss()
        dialogCustConsent.dismiss()
        navigateToHome()
    }

    fun onValidateOtpCancel() {
        dialogValidateOtp.dismiss()
        // Clearing the flag allows the validate dialog to be shown again later.
        SessionFlags.setValidateDialogShown(false)
    }

    fun onResendOtpClick(contact: Contact) {
        isOtpVerified = false
        // Only one resend request at a time
        if (SessionFlags.isResendInProgress() == false) {
            SessionFlags.setResendInProgress(true)
            if (NetworkUtils.isNetworkAvailable(requireContext())) {
                // The typed code is cleared so an earlier entry is not submitted against the newly
                // sent OTP.
                mpinlf.setText("")
                val request = GenerateOtpRequest(
                    contact.contact_id.toString(), contact.mobile_number.toString(),
                    "com.example.leadapp", getString(R.string.platform), appHash.toString()
                )
                AppUtils.showProgressDialog(requireContext())
                presenter.generateOtp(request)
            } else {
                AppUtils.showMessage(context, "2131820609")
            }
        }
    }

    fun onHashDialogNeutral(generateHashDialogBuilder: AlertDialog) {
        generateHashDialogBuilder.dismiss()
        dialogCustConsent.dismiss()
        navigateToHome()
    }

    fun onOtpValidatedOk(validateOtpDialogBuilder: AlertDialog) {
        // All three dialogs are closed, from the innermost to the consent dialog, before the home
        // screen opens.
        validateOtpDialogBuilder.dismiss()
        dialogValidateOtp.dismiss()
        dialogCustConsent.dismiss()
        navigateToHome()
    }

    fun onGenerateOtpDialogClick(generateOtpDialogBuilder: AlertDialog) {
        // Both dialog flags and the consent state are reset before a fresh consent request is
        // sent.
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
            presenter.sendCustomerConsent(request)
        } else {
            AppUtils.showMessage(context, "2131820609")
        }
    }

    fun navigateToHome() {
        startActivity(Intent(context, SHNavigationActivity::class.java))
    }

    override fun showStates(responseData: ArrayList<StateResponse>) {
        AppLogger.log("bv states: $responseData")
        // The list is copied, so later changes to the caller's list do not alter the stored
        // states.
        stateResponses = ArrayList(responseData)
        AppLogger.log("bv stateResponse: $responseData")
        stateNames.clear()
        // Index 0 is the "select state" placeholder, so spinner position i maps to responseData[i
        // - 1]; for example, position 3 is the third state returned.
        stateNames.add(getString(R.string.select_state))
        stateNames.addAll(responseData.indices.map { responseData[it].name })

        // With no activity attached the adapter stays null, and the spinner is left without one.
        stateAdapter = activity?.let { ArrayAdapter(it, R.layout.spinner_item_new, stateNames) }

        requireView().findViewById<Spinner>(R.id.spinner_state).adapter = stateAdapter
        stateAdapter?.setDropDownViewResource(R.layout.spinner_dropndown_item)
        AppLogger.log("bv state responce locale: ${address2?.div_state_name}")
        // Preselect the state from the enquiry's state name, then its code, then the located address
        when {
            // A state field holding the literal text "null" is treated the same as an empty one.
            enquiryRequest?.contact?.address?.state?.state?.isNotEmpty() == true &&
                    enquiryRequest?.contact?.address?.state?.state != "null" ->
                setStateSpinner(enquiryRequest?.contact?.address?.state?.state?.uppercase(Locale.getDefault()))
            enquiryRequest?.contact?.address?.state?.code?.isNotEmpty() == true &&
                    enquiryRequest?.contact?.address?.state?.code != "null" ->
                setStateSpinner(enquiryRequest?.contact?.address?.state?.code)
            address2?.div_state_name?.isNotEmpty() == true ->
                setStateSpinner(address2?.div_state_name?.uppercase(Locale.getDefault()))
        }

        if (enquiryRequest != null)
        {
            requireView().findViewById<TextView>(R.id.district).text = enquiryRequest?.contact?.address?.city
            requireView().findViewById<TextView>(R.id.taluk).text = enquiryRequest?.contact?.address?.taluka
        }

        // Spinner interaction
        requireView().findViewById<Spinner>(R.id.spinner_state).setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                setSelectedLocation(requireView().findViewById<Spinner>(R.id.spinner_state).selectedItem.toString())
                // The taluka, city and state-dependent fields are cleared only when the new
                // position differs from retryon.
                if (retryon != position) {
                    resetState()
                    clearTalukaField()
                    clearCityField()
                }
                // A null selection is passed on as an empty string rather than the text "null".
                setSelectedState(
                    if (requireView().findViewById<Spinner>(R.id.spinner_state)
                            .selectedItem == null
                    ) "" else requireView().findViewById<Spinner>(
                        R.id.spinner_state
                    ).getSelectedItem().toString()
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    fun submitEnquiry(request: SHCreateOptyRequest) {
        AppLogger.log(" bv Create enquiry request: $request")
        // Nothing is sent while the fragment is detached from an activity.
        activity?.let {
            AppUtils.showProgressDialog(it)
            presenter.createEnquiry(it, request)
        }
    }

    override fun showError(msg: String) {
        // The progress dialog is closed first, so the error dialog is not shown beneath it.
        AppUtils.dismissProgressDialog()
        val builder2 = AlertDialog.Builder(requireContext())
        builder2.setMessage(msg)
        // The dialog cannot be dismissed by back or an outside tap, so only OK closes it.
        builder2.setCancelable(false)
        builder2.setPositiveButton("OK") { _, _ ->
            alertDialog2?.dismiss()
        }

        alertDialog2 = builder2.show()
    }
}
