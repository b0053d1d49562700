package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.PinEntryEditText
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.Contact
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateOptyRequest

// Customer consent screen: shows the consent status of a contact and drives
// the OTP and customer hash dialogs.
class CustomerConsentFragment : BaseFragment<ContactViewModel2, ContactBinding>(),
    ConsentDialogListener,
    ApiClient.ConnectionCallbacks,
    ApiClient.ConnectionFailedListener,
    ConnectionListener {
    lateinit var contactId: TextView
    lateinit var customerName: TextView
    lateinit var mobileNumber: TextView
    lateinit var emailId: TextView
    lateinit var genderText: TextView
    lateinit var getOtpBtn: Button
    lateinit var resendOtpBtn: Button
    lateinit var btnValidateOtp: Button
    lateinit var btnGenerateHash: Button
    lateinit var pinEntry: PinEntryEditText
    lateinit var customerHash: TextView
    var timerMinutes: Int = 0
    var timerSeconds: Int = 0
    var contact: Contact? = null
    var presenter: ContactBinding = ContactBinding()
    var gender: String = ""
    var consentGiven: Boolean? = null
    var generatedAt: String? = null
    var expiryDuration: Int? = null
    var contactIdValue: String? = null
    var customerNameValue: String? = null
    var customerName2: String? = null
    var emailIdValue: String? = null
    var customerMobile: String? = null

    companion object Factory {
        fun newInstance(
            contactData: SHCreateOptyRequest,
            param2: String?,
            param5: Boolean,
            isEditing: Boolean
        ): CustomerConsentFragment {
            val fragment = CustomerConsentFragment()
            setEditing(fragment, isEditing)
            val bundle = Bundle()
            // These argument keys must match the keys the fragment reads when it restores its
            // arguments.
            bundle.putSerializable("param1", contactData)
            bundle.putString("param2", param2)
            bundle.putSerializable("param5", param5)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Handles the consent status response. The progress dialog is dismissed first, so it is closed
     * even when this method later opens another dialog. requireContext throws if the fragment is
     * already detached.
     */
    override fun onConsentLoaded(response: CustConsentResponse) {
        AnalyticsTracker.dismissProgressDialog()
        generatedAt = response.generated_at
        expiryDuration = response.expiry_duration
        contactIdValue = response.contact_id
        customerNameValue = response.customer_name
        // customerName2 receives the mobile number and is displayed in mobileNumber.
        customerName2 = response.mobile_number
        emailIdValue = response.email_id
        // A null gender is shown as the text "null", because toString is called on a nullable
        // value.
        gender = response.gender.toString()

        contactId.text = contactIdValue
        customerName.text = customerNameValue
        mobileNumber.text = customerName2
        emailId.text = emailIdValue
        genderText.text = gender
        val otpExpiryTime = generatedAt

        // The countdown starts only when generated_at is non-empty. With no generation time there
        // is nothing to count from.
        if (!otpExpiryTime.isNullOrEmpty()) {
            startOtpCountdown()
        }

        // Only an explicit true opens the OTP dialog, and only if a contact is already set.
        val closeEnabled = ConsentPrefs.getCloseEnabled()
        if (closeEnabled == true) {
            contact?.let { showConsentOtpDialog(it) }
        }

        // The two in-progress states take priority: the submit and retry preferences are read only
        // for other consent values. The close check above runs regardless, so the OTP dialog and
        // the hash dialog can both open from one response.
        if (response.customer_consent.equals("contact_in_progress_otp_triggered") ||
            response.customer_consent.equals("contact_in_progress")
        ) {
            // The hash dialog opens only while consent is not yet true, so a null consentGiven
            // still opens it. In either in-progress state, a null msg throws here.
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
                    // When offline, a toast is shown and no request is sent.
                    if (NetworkUtils.isConnected(requireContext())) {
                        // Throws if contact or its contact_id is null. Retry sends the hash
                        // request directly instead of opening a dialog.
                        val generateHashRequest = GenerateHashRequest(
                            contact?.contact_id!!,
                            customerMobile,
                            "com.peldera.pvleadmanagement",
                            getString(
                                R.string.platform
                            )
                        )
                        // The progress dialog stays up until onHashGenerated dismisses it.
                        AnalyticsTracker.showProgressDialog(requireContext())
                        presenter.generateHash(generateHashRequest)
                    } else {
                        AnalyticsTracker.showToast(
                            context,
                            "2131820609"
                        )
                    }
                }
            }
        }

        // Button states follow the consent stage reported by the server
        if (!response.customer_consent.equals("")) {
            // Only consent_done disables resendOtpBtn. The other stages leave it as it was. An
            // unrecognised stage changes no buttons.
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
            } else if (response.customer_consent.equals("consent_error")) {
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
                okButton.setOnClickListener { onHashConfirmed(generateHashDialogBuilder, this, it) }
                generateHashDialogBuilder.show()
            } else if (response.customer_consent.equals("contact_error")) {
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
                okButton.setOnClickListener {
                    onHashAccepted(
                        generateHashDialogBuilder,
                        this,
                        it
                    )
                }
                generateHashDialogBuilder.show()
            }
        }
        // "-" stands for no hash, and then the previously shown hash text stays.
        if (!response.customer_hash.equals("-")) {
            customerHash.text = response.customer_hash
        }
    }

    /**
     * The success dialog cannot be cancelled, so the flow continues only through its OK button.
     */
    override fun onOtpValidated(responseData: ValidateOtpResponse) {
        AnalyticsTracker.dismissProgressDialog()
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_customer_consent_success, null)
        val validateOtpDialogBuilder = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setCancelable(false)
            .create()
        val okButton = dialogView.findViewById<Button>(R.id.btnConfirmOtp)
        okButton.setOnClickListener {
            onValidateOtpConfirmed(validateOtpDialogBuilder, this, it)
        }
        validateOtpDialogBuilder.show()
    }

    /**
     * Shows nothing when the fragment has no context. The dialog cannot be cancelled, so
     * onNavigateOkClick is the only way out.
     */
    fun showMessageDialog4(message: String) {
        context?.let {
            val alertDialogBuilder = AlertDialog.Builder(it)
            alertDialogBuilder.setMessage(message)
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.setPositiveButton(getString(R.string.ok)) { dialog, which ->
                onNavigateOkClick(this, dialog, which)
            }
            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
        }
    }

    /**
     * Closes the progress dialog opened before the hash request. Unlike the OTP success dialog,
     * this one can be dismissed without pressing OK, which skips onHashProceed.
     */
    override fun onHashGenerated(responseData: GenerateHashResponse) {
        AnalyticsTracker.dismissProgressDialog()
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
            onHashProceed(
                generateHashDialogBuilder,
                this,
                it
            )
        }
        generateHashDialogBuilder.show()
    }
}
