package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.gms.common.api.GoogleApiClient
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentRequest
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.Contact
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateOptyRequest

class CustomerConsentFragment : BaseFragment<ContactViewModel2, ContactBinding>(), ConsentDialogListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, ConnectionListener {

    lateinit var presenter2: ContactViewModel2
    var presenter: ContactBinding = ContactBinding()

    var enquiryRequest: SHCreateOptyRequest? = null
    var contact: Contact? = null
    var param2: String? = null
    lateinit var mGoogleApiClient: GoogleApiClient
    lateinit var dialogCustConsent: Dialog

    lateinit var customerName: TextView
    lateinit var mobileNumber: TextView
    lateinit var emailId: TextView
    lateinit var genderText: TextView
    lateinit var getOtpBtn: Button
    lateinit var resendOtpBtn: Button
    lateinit var btnValidateOtp: Button
    lateinit var btnGenerateHash: Button
    lateinit var contactId: TextView
    lateinit var customerCcText:  TextView
    var otpRequested: Boolean? = null

    val caList: ArrayList<String> = ArrayList()
    var textValue: String? = null
    var consentGiven: Boolean? = null


    companion object Factory {
        /**
         * The editing flag is set directly on the fragment. The other values go into the arguments
         * bundle under keys param1, param2 and param5.
         */
        fun newInstance(contactData: SHCreateOptyRequest, param2: String?, isNewEnquiry: Boolean, isEditSection: Boolean): CustomerConsentFragment {
            val fragment = CustomerConsentFragment()
            fragment.setEditing(isEditSection)
            val args = Bundle()
            args.putSerializable("param1", contactData)
            args.putString("param2", param2)
            args.putSerializable("param5", isNewEnquiry)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Closes the progress dialog opened before the consent request, then shows the message.
     */
    override fun showMessage(msg: String) {
        Analytics.dismissProgressDialog()
        Analytics.showToast(activity, msg)
    }

    /**
     * Both preferences are reset to false before anything else, even when no dialog ends up shown.
     */
    fun showCustConsentDialog(optyRequest: SHCreateOptyRequest, eventType: String?, notificationText: String?) {
        ConsentPrefs.setCustgenAuto(false)
        ConsentPrefs.setNetcorePush(false)
        consentGiven = true
        // Send the consent request only when a connection is available
        if (NetworkUtils.isConnected(requireContext())) {
            // contact and its contact_id must be non-null here, or the !! throws before the
            // request is built.
            val consentRequest = CustConsentRequest(
                contact?.contact_id!!,
                "com.peldera.pvleadmanagement",
                getString(R.string.platform),
                notificationText.toString()
            )
            Analytics.showProgressDialog(requireContext())
            presenter.getCustConsent(consentRequest)
        } else {
            Analytics.showToast(activity, "2131820609")
        }

        // The dialog is built only while attached to an activity. The consent request above is
        // sent or skipped regardless of this.
        activity?.let {
            dialogCustConsent = Dialog(requireContext())
            dialogCustConsent.setContentView(R.layout.dialog_customer_consent)
            // Back presses and outside taps do not dismiss the dialog.
            dialogCustConsent.setCancelable(false)
            dialogCustConsent.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The safe cast leaves closeBtn null if the view is missing, and then no close
            // listener is attached.
            val closeBtn = dialogCustConsent.findViewById<ImageView>(R.id.dialog_close_cross) as? ImageView

            contactId = dialogCustConsent.findViewById<TextView>(R.id.et_contact_id)
            val optyIdImg = dialogCustConsent.findViewById<ImageView>(R.id.opty_id_img) as ImageView

            customerName = dialogCustConsent.findViewById<TextView>(R.id.customer_name_cc)
            mobileNumber = dialogCustConsent.findViewById<TextView>(R.id.mobile_number_cc)
            emailId = dialogCustConsent.findViewById<TextView>(R.id.email_cc)
            genderText = dialogCustConsent.findViewById<TextView>(R.id.gender_cc)
            customerCcText = dialogCustConsent.findViewById<TextView>(R.id.customer__cc)
            getOtpBtn = dialogCustConsent.findViewById<Button>(R.id.btnGetOtp)
            resendOtpBtn = dialogCustConsent.findViewById<Button>(R.id.btnResendOtp)
            btnValidateOtp = dialogCustConsent.findViewById<Button>(R.id.btnValidateOtp)
            btnGenerateHash = dialogCustConsent.findViewById<Button>(R.id.btnGenerateHash)
            // The accept button must be present in the layout
            dialogCustConsent.findViewById<Button>(R.id.cc_accepted_btn) as Button

            // The masking keeps everything after the sixth character, so "9876543210" is shown as
            // "xxxxxx3210". replaceRange needs the string to hold at least six characters.
            val enterOtpInstruction = dialogCustConsent.findViewById<View>(R.id.enter_otp_instruction) as TextView
            // The first six digits of the mobile number are masked
            enterOtpInstruction.text = "A code has been sent to your customer mobile no. ending with ${optyRequest.contact?.mobile_number.toString().replaceRange(0..5, "x".repeat(6))} to capture the Customer consent for sending customized communication and offers."

            // otpRequested starts as null and consentGiven was just set to true, so the Get OTP
            // button is shown and the instruction and resend button stay hidden unless
            // otpRequested is exactly true.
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

            customerName.setText(enquiryRequest?.contact?.first_name+" "+enquiryRequest?.contact?.last_name)
            mobileNumber.text= enquiryRequest?.contact?.mobile_number
            // A null email does not equal "", so it takes the else branch and sets a null text
            // rather than "-".
            if (enquiryRequest?.contact?.email.equals("")
            ) {
                emailId.text = "-"
            } else {
                emailId.text = enquiryRequest?.contact?.email
            }

            // An ID that starts with "C-" or is empty shows the loading animation in place of the
            // ID. Any other ID is shown as text. Both sides of `or` are evaluated.
            if (contact?.contact_id!!.startsWith("C-") or (contact?.contact_id.toString() == "")) {
                contactId.visibility = View.GONE

                optyIdImg.visibility = View.VISIBLE
                var drawable = R.raw.loading_dots
                Glide.with(requireContext())
                    .load(drawable)
                    .into(optyIdImg)

            } else {
                contactId.visibility = View.VISIBLE
                optyIdImg.visibility = View.GONE
                contactId.text = contact?.contact_id
            }

            // Matching is case-sensitive. Anything other than F, Female, M or Male, including
            // null, shows "Other".
            val genderString = if (enquiryRequest?.contact?.gender.equals("F")
                || enquiryRequest?.contact?.gender.equals("Female")
            )
                "Female"
            else if (enquiryRequest?.contact?.gender.equals("M")
                || enquiryRequest?.contact?.gender.equals("Male")
            )
                "Male" else "Other"
            genderText.text = genderString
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
                onGenerateOtpClick(notificationText, it)
            }

            closeBtn?.setOnClickListener {
                onHomeClick(it)
            }
            dialogCustConsent.show()
        }
    }

    override fun onStart() {
        super.onStart()
        // mGoogleApiClient must be assigned before onStart runs, or the lateinit access throws.
        mGoogleApiClient.connect()
    }

    override fun onStop() {
        super.onStop()
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }


    override fun getBindingVariable(): Int {
        return 21
    }

}
