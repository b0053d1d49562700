package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.PinEntryEditText
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest

// Handles the customer consent status, the OTP and hash dialogs and their button states.
class OptyListFragment : BaseFragment<ActionablesBinding?, LeadPresenter?>(), ActionablesView {
    lateinit var containerLayout: LinearLayout
    lateinit var getOtpBtn: Button
    lateinit var customerHash: TextView
    lateinit var btnValidateOtp: Button
    lateinit var btnGenerateHash: Button
    lateinit var pinEntry: PinEntryEditText
    var detail: Detail? = null
    /**
     * Nullable; only a value of true has any effect in showConsentStatus.
     */
    var isDetailPending: Boolean? = false
    var generatedAt: String? = ""
    var expiryDuration: Int? = 0

    override fun showHashGenerated(responseData: GenerateHashResponse) {
        AppUtils.dismissProgressDialog()
        // Inflated with a null parent, so the root layout's own layout params are ignored and the
        // dialog sizes the view.
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_customer_hash_success, null)
        val dialog = AlertDialog.Builder(
            requireContext()
        ).setView(dialogView).create()

        val btnConfirmOtp = dialogView.findViewById<Button>(R.id.btnConfirmOtp)
        val successText = dialogView.findViewById<TextView>(R.id.successText)
        val otpText = dialogView.findViewById<TextView>(R.id.otpText)

        successText.text = getString(R.string.generate_customer_hash_msg)
        otpText.text = responseData.msg
        // Confirming this dialog is handled by onConsentDeclineClick, which receives the dialog so
        // it can close it.
        btnConfirmOtp.setOnClickListener { view -> onConsentDeclineClick(dialog, this, view) }


        dialog.show()
    }

    override fun showOtpValidated(responseData: ValidateOtpResponse) {
        AppUtils.dismissProgressDialog()
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_customer_consent_success, null)
        val dialog = AlertDialog.Builder(
            requireContext()
        ).setView(dialogView).create()

        val btnConfirmOtp = dialogView.findViewById<Button>(R.id.btnConfirmOtp)
        // The handler gets the dialog and this fragment, so it can dismiss the dialog and act on
        // the screen.
        btnConfirmOtp.setOnClickListener { view -> onOtpConfirmClick(dialog, this, view) }

        dialog.show()
    }

    override fun onNoAction() {
    }

    /**
     * Runs on every consent status response, after the progress dialog is dismissed. The button
     * chain and the submitEnabled block below are independent, so one response can update buttons
     * and also open a dialog.
     */
    override fun showConsentStatus(response: CustConsentResponse) {

        AppUtils.dismissProgressDialog()
        generatedAt = response.generated_at
        expiryDuration = response.expiry_duration
        // The countdown starts only when a generation time is present; null or empty leaves the
        // previous countdown running untouched. generatedAt and expiryDuration are stored first
        // because updateOtpCountdown is called with no arguments.
        if (!generatedAt.isNullOrEmpty()) {
            updateOtpCountdown()
        }

        // Only an explicit true counts; null and false both skip. detail must be set by then, or
        // the !! throws.
        if (isDetailPending == true) {
            showValidateOtpDialog(detail!!)
        }

        // Button states follow the customer consent status
        if (!response.customer_consent.equals("")) {
            // Consent is complete: Get OTP, Generate Hash and Validate OTP are all disabled.
            if (response.customer_consent.equals("consent_done")) {
                getOtpBtn.setBackgroundResource(R.drawable.button_disabled)
                getOtpBtn.setTextColor(ContextColors.getColor(requireContext(), android.R.color.white))
                getOtpBtn.setEnabled(false)
                btnGenerateHash.setBackgroundResource(R.drawable.button_disabled)
                btnGenerateHash.setTextColor(ContextColors.getColor(requireContext(), android.R.color.white))
                btnGenerateHash.setEnabled(false)
                btnValidateOtp.setBackgroundResource(R.drawable.button_disabled)
                btnValidateOtp.setTextColor(ContextColors.getColor(requireContext(), android.R.color.white))
                btnValidateOtp.setEnabled(false)
            } else if (response.customer_consent.equals("trigger_otp")) {
                getOtpBtn.setBackgroundResource(R.drawable.button_enabled)
                getOtpBtn.setTextColor(ContextColors.getColor(requireContext(), android.R.color.white))
                getOtpBtn.setEnabled(true)
                btnGenerateHash.setBackgroundResource(R.drawable.button_disabled)
                btnGenerateHash.setTextColor(ContextColors.getColor(requireContext(), android.R.color.white))
                btnGenerateHash.setEnabled(false)
                btnValidateOtp.setBackgroundResource(R.drawable.button_disabled)
                btnValidateOtp.setTextColor(ContextColors.getColor(requireContext(), android.R.color.white))
                btnValidateOtp.setEnabled(false)
            } else if (response.customer_consent.equals("enable_validate")) {
                getOtpBtn.setBackgroundResource(R.drawable.button_enabled)
                getOtpBtn.setTextColor(ContextColors.getColor(requireContext(), android.R.color.white))
                getOtpBtn.setEnabled(true)
                btnGenerateHash.setBackgroundResource(R.drawable.button_disabled)
                btnGenerateHash.setTextColor(ContextColors.getColor(requireContext(), android.R.color.white))
                btnGenerateHash.setEnabled(false)
                btnValidateOtp.setBackgroundResource(R.drawable.button_enabled)
                btnValidateOtp.setTextColor(ContextColors.getColor(requireContext(), android.R.color.white))
                btnValidateOtp.setEnabled(true)
            } else if (response.customer_consent.equals("enable_validate_customer_hash")) {
                getOtpBtn.setBackgroundResource(R.drawable.button_enabled)
                getOtpBtn.setTextColor(ContextColors.getColor(requireContext(), android.R.color.white))
                getOtpBtn.setEnabled(true)
                btnGenerateHash.setBackgroundResource(R.drawable.button_enabled)
                btnGenerateHash.setTextColor(ContextColors.getColor(requireContext(), android.R.color.white))
                btnGenerateHash.setEnabled(true)
                btnValidateOtp.setBackgroundResource(R.drawable.button_enabled)
                btnValidateOtp.setTextColor(ContextColors.getColor(requireContext(), android.R.color.white))
                btnValidateOtp.setEnabled(true)
            } else if (response.customer_consent.equals("Consent_error")) {
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null)
                val dialog =
                    AlertDialog.Builder(requireContext()).setView(dialogView).create()

                val okButton = dialogView.findViewById<Button>(R.id.okButton)
                val successText = dialogView.findViewById<TextView>(R.id.successText)
                val otpText = dialogView.findViewById<TextView>(R.id.otpText)
                successText.text = getString(R.string.generate_customer_hash_msg)
                otpText.text = response.msg
                okButton.setOnClickListener{ view -> onGenerateHashConsentConfirm(dialog,this,view) }
                dialog.show()

            } else if (response.customer_consent.equals("contact_error")) {
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null)
                val dialog =
                    AlertDialog.Builder(requireContext()).setView(dialogView).create()

                val okButton = dialogView.findViewById<Button>(R.id.okButton)
                val successText = dialogView.findViewById<TextView>(R.id.successText)
                val otpText = dialogView.findViewById<TextView>(R.id.otpText)
                successText.text = getString(R.string.generate_customer_hash_msg)
                otpText.text = response.msg
                okButton.setOnClickListener{ view -> onGenerateHashConsentAccept(dialog,this,view) }
                dialog.show()
            }
        }
        // "-" marks no hash, so the previously shown text is kept.
        if (!response.customer_hash.equals("-")) {
            customerHash.text = response.customer_hash
        }


        // In the final else branch, any status other than the two contact_in_progress ones opens
        // the validate dialog, including consent_done. That branch needs a non-null detail, or the
        // !! throws.
        if (SharedState.submitEnabled == true) {
            // Both contact_in_progress dialogs share one layout and texts; OK re-enables the OTP
            // buttons here and disables them in the next branch.
            if (response.customer_consent.equals("contact_in_progress_otp_triggered")) {
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null)
                val dialog =
                    AlertDialog.Builder(requireContext()).setView(dialogView).create()

                val okButton = dialogView.findViewById<Button>(R.id.okButton)
                val successText = dialogView.findViewById<TextView>(R.id.successText)
                val otpText = dialogView.findViewById<TextView>(R.id.otpText)
                successText.text = getString(R.string.generate_customer_hash_msg)
                otpText.text = response.msg
                okButton.setOnClickListener{ view -> enableOtpButtons(dialog,this,view) }
                dialog.show()

            } else if (response.customer_consent.equals("contact_in_progress")) {
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null)
                val dialog =
                    AlertDialog.Builder(requireContext()).setView(dialogView).create()

                val okButton = dialogView.findViewById<Button>(R.id.okButton)
                val successText = dialogView.findViewById<TextView>(R.id.successText)
                val otpText = dialogView.findViewById<TextView>(R.id.otpText)
                successText.text = getString(R.string.generate_customer_hash_msg)
                otpText.text = response.msg
                okButton.setOnClickListener{ view -> disableOtpButtons(dialog,this,view) }
                dialog.show()
            } else {
                generatedAt = response.generated_at
                expiryDuration = response.expiry_duration
                showValidateOtpDialog(detail!!)
            }

        }
    }

    companion object {
        /**
         * The request may be null and is stored as is. Any reader of these arguments must use the
         * same keys, "param1" and "screen_name".
         */
        fun newInstance(
            request: OptySearchRequest?,
            screenName: String
        ): OptyListFragment {
            val fragment = OptyListFragment()
            val args = Bundle()
            args.putSerializable("param1", request)
            args.putSerializable("screen_name", screenName)
            fragment.setArguments(args)
            return fragment
        }
    }
}
