/*
 * Shows a paged list of submitted enquiries and, for each row, lets the user register a walk-in or
 * run a customer consent flow through a chain of dialogs. onViewCreated builds the adapter and the
 * first page request, and every request goes through the presenter, which answers through the
 * ApiCallbacks2 overrides. Scrolling asks for more rows with an offset equal to the rows already
 * held, and handleSubmittedResponse appends each page. The consent flow starts in
 * showConsentDialog, and onConsentResponse sets which of the Get OTP, Validate OTP and Generate
 * Hash buttons are enabled from a state string. showOtpDialog collects the OTP and runs a
 * countdown built from the generation time and expiry in the last consent response, while the
 * flags consentRequested, hashRequested and otpResendPending tell the shared callbacks which tap
 * led to them.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.PinEntryEditText
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateRequest
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.Data
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.ResposeInProgress
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.SubmittedRequest
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.SubmittedResponse
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.createWalkInRegister.CreateWalkInRegisterRequest
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.createWalkInRegister.CreateWalkInRegisterResponse
import com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view.SHNavigationActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SubmittedShFragment : BaseFragment<OptyDraftBinding2, ConsentPresenter>(), ApiCallbacks2 {

    /**
     * Bound by showConsentDialog each time it builds the consent dialog. onConsentResponse and the
     * dialog's button listeners write into them, so they must be bound before those run.
     */
    private lateinit var getOtpBtn: Button
    private lateinit var contactId: TextView
    private lateinit var customerName: TextView
    private lateinit var mobileNumber: TextView
    private lateinit var emailId: TextView
    private lateinit var genderText: TextView
    /**
     * At most one countdown runs. startOtpCountdown cancels the old one before starting a new one.
     * onOtpValidated, the OTP dialog's cancel button and onDestroyView stop it.
     */
    private var otpTimer: CountDownTimer? = null

    /**
     * Set by the scroll listener when it asks for more rows. Cleared when a page arrives, when
     * onError runs, or when loadSubmittedData finds no network, so the listener can ask again.
     */
    private var isLoading = false
    private var isLastPage = false
    /**
     * Server total from the last non-empty page. Each scroll request compares it with the adapter
     * count.
     */
    private var totalCount = 0

    /**
     * Created once by loadSubmittedList with offset 0 and size 10. loadSubmittedData reuses the
     * same object and only moves its offset.
     */
    private var submittedRequest: SubmittedRequest? = null
    /**
     * Holds the request last built by createWalkIn. Its result comes back in onWalkInRegistered.
     */
    private var walkInRequest: CreateWalkInRegisterRequest? = null

    /**
     * Chosen in onViewCreated from the device type. The scroll listener needs it to know the
     * visible position.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Built only while the fragment is attached to an activity. Its count() drives the paging
     * offset and the empty-state checks.
     */
    private var listAdapter: OptyListAdapter5? = null

    /**
     * Both dialogs are rebuilt on each call to showConsentDialog and showOtpDialog. The fields
     * always point at the latest ones, and startOtpCountdown and showLostDialog check
     * isInitialized before using the OTP dialog or its PIN field.
     */
    private lateinit var dialogCustConsent: Dialog
    private lateinit var dialogValidateOtp: Dialog
    private lateinit var customerHash: TextView
    private lateinit var btnValidateOtp: Button
    private lateinit var btnGenerateHash: Button
    private lateinit var mpinlf: PinEntryEditText

    /**
     * The fragment attaches itself as the presenter's view in onCreate, and the presenter is
     * exposed to BaseFragment as the view model.
     */
    private var presenter = ConsentPresenter()
    /**
     * List handed to the adapter when it is built.
     */
    private var dataList = ArrayList<Data>()


    /**
     * consentRequested is set only by the Validate OTP tap. It makes the next consent response
     * show the in-progress dialogs and lets the lost dialog clear the PIN field. hashRequested is
     * set by the Generate Hash tap. showConsentDialog and the OK and confirm buttons of the
     * follow-up dialogs clear both flags.
     */
    private var consentRequested = false
    private var hashRequested = false
    /**
     * True from a resend tap until onOtpGenerated or onMessage handles the answer. onOtpGenerated
     * uses it to choose the fixed "resent" text over the server message.
     */
    private var otpResendPending = false
    /**
     * Contact and opportunity of the enquiry whose consent dialog was opened last. onOtpGenerated
     * uses the contact id to refetch the consent state after an OTP is sent.
     */
    private var consentContactId: String? = ""
    private var consentOptyId: String? = ""
    /**
     * generatedDateTimeVal is in the dd/MM/yyyy HH:mm:ss form that startOtpCountdown parses.
     * expiryDuration is in seconds, because the countdown multiplies it by 1000 to get
     * milliseconds.
     */
    private var generatedDateTimeVal: String? = ""
    private var expiryDuration: Int? = 0
    /**
     * Customer details copied from the latest consent response and shown in the consent dialog.
     */
    private var customerId: String? = ""
    private var customerFullName: String? = ""
    private var customerMobile: String? = ""
    private var customerEmail: String? = ""
    private var customerGender: String? = ""


    /**
     * Hooks that BaseFragment reads: the binding variable id, the layout to inflate and the
     * presenter as view model.
     */
    override fun getBindingVariable(): Int = 41

    override fun getLayoutId(): Int = R.layout.fragment_submitted_sh

    override fun getViewModel(): ConsentPresenter = presenter

    /**
     * Attaching the view here, before onViewCreated sends the first request, makes sure the
     * callbacks have a receiver. The cast assumes the host is an AppCompatActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.my_enquiry)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Row actions from the adapter come back through this listener. A walk-in goes to
        // createWalkIn, and a consent request goes to showConsentDialog.
        listAdapter = activity?.let {
            OptyListAdapter5(
                it,
                dataList,
                object : OptyListAdapter5.EnquiryActionListener {


                    // The row's Data object is logged and then used as the walk-in source.
                    override fun onWalkInConfirmed(position: Data) {
                        AppLogger.instance.log("bv data:${position}")
                        createWalkIn(position)
                    }

                    // optyId and custName are not used. showConsentDialog takes the contact and
                    // opportunity ids from data.
                    override fun onConsentRequested(
                        data: Data,
                        optyId: String,
                        custName: String?
                    ) {
                        Log.d("Customer Consent", "onShowCustomerConsent: ")
                        showConsentDialog(
                            data,
                            data.redo_confirm_id,
                            data.opty_id
                        )
                    }
                })
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerview_enquiry)?.visibility =
            View.VISIBLE
        layoutManager?.orientation = LinearLayoutManager.VERTICAL
        activity?.let {
            // On tablets a one-column grid is used, so rows lay out like the phone list.
            layoutManager = if (AppUtils.instance.isTablet(it)) {
                GridLayoutManager(it, 1)
            } else {
                LinearLayoutManager(it)
            }
        }

        (requireView().findViewById<RecyclerView>(R.id.recyclerview_enquiry))?.layoutManager =
            layoutManager
        (requireView().findViewById<RecyclerView>(R.id.recyclerview_enquiry))?.adapter = listAdapter

        // The first page is requested only after the adapter is attached, so
        // handleSubmittedResponse can add rows to it.
        loadSubmittedList()

        // The listener is added only when a layout manager was created, that is, when an activity
        // was attached.
        layoutManager?.let {
            requireView().findViewById<RecyclerView>(R.id.recyclerview_enquiry)
                .addOnScrollListener(object : EndlessScrollListener(it) {
                    override fun loadMoreItems() {
                        // isLoading is set before the count check. When the adapter already holds
                        // totalCount rows, no request is sent and isLoading stays true, so the
                        // listener stops asking. With totalCount 23, a count of 20 loads more,
                        // while a count of 23 does not.
                        isLoading = true
                        val currentItemCount = listAdapter?.count()!!
                        if (currentItemCount < totalCount) {
                            loadSubmittedData()
                        }
                    }

                    // Hands the listener the fragment's paging flags so it can decide whether to
                    // call loadMoreItems.
                    override fun isLastPage(): Boolean {
                        return isLastPage
                    }

                    override fun isLoading(): Boolean {
                        return isLoading
                    }
                })
        }
    }

    /**
     * Starts the OTP countdown from the generation time and expiry in the last consent response.
     * It either ticks the dialog's countdown text every second or, when time is already up, shows
     * the expired dialog at once.
     */
    private fun startOtpCountdown() {
        // The countdown lives in the OTP dialog. Until showOtpDialog has built and shown it, and
        // once it is closed, responses that arrive do not start a timer.
        if (!::dialogValidateOtp.isInitialized || !dialogValidateOtp.isShowing) return
        // Without a generation time no timer starts, and the fragment view's otpValidUntilText
        // shows 00:00.
        if (generatedDateTimeVal.isNullOrEmpty()) {
            view?.findViewById<TextView>(R.id.otpValidUntilText)?.text = "00:00"
            return
        }
        val countdown: TextView = dialogValidateOtp.findViewById(R.id.countdownTextView)

        // Both times are handled with the same pattern and the default time zone. The current time
        // is formatted and parsed again so that it loses its milliseconds just like the generation
        // time. If either parse fails, no timer starts.
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
        val agentGeneratedTime = try {
            sdf.parse(generatedDateTimeVal)!!
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val currentDateFormatted =
            SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(Date())
        val currentPhoneTime = try {
            sdf.parse(currentDateFormatted)!!
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // Example: generated at 10:00:00, now 10:01:30, expiry 180 s. diff is 90000 ms,
        // expiryMillis is 180000 and remaining is 90000, so the timer starts at 01:30.
        val diff = currentPhoneTime.time - agentGeneratedTime.time
        val expiryMillis = expiryDuration!! * 1000
        val remaining = expiryMillis - diff

        // A positive remainder replaces any running timer with one that ticks every second. Zero
        // or less means the OTP has already expired.
        if (remaining > 0) {
            otpTimer?.cancel()
            otpTimer = object : CountDownTimer(remaining, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // 90000 ms gives 1 minute and 30 seconds, shown as " 01:30" with a leading
                    // space.
                    val minutes = (millisUntilFinished / 1000) / 60
                    val seconds = (millisUntilFinished / 1000) % 60
                    countdown.text = String.format(Locale.getDefault(), " %02d:%02d", minutes, seconds)

                }

                // When the timer runs out, the text is set to 00:00 and the user is told to
                // resend.
                override fun onFinish() {
                    countdown.text = "00:00"
                    showOtpExpiredDialog()
                }
            }.start()
        } else {
            // An expired OTP shows 00:00 and the expired dialog without starting a timer.
            countdown.text = "00:00"
            showOtpExpiredDialog()
        }
    }

    /**
     * Stores and shows the consent state returned by the server, then sets the three action
     * buttons from customer_consent. consent_done disables all three. trigger_otp enables only Get
     * OTP. enable_validate adds Validate OTP. enable_validate_customer_hash enables all three. The
     * two error states show the message and leave for the navigation screen.
     */
    override fun onConsentResponse(response: CustConsentResponse) {
        AppUtils.instance.dismissProgressDialog()
        generatedDateTimeVal = response.generated_at
        expiryDuration = response.expiry_duration
        customerId = response.contact_id
        customerFullName = response.customer_name
        customerMobile = response.mobile_number
        customerEmail = response.email_id
        customerGender = response.gender

        // These writes assume showConsentDialog has already bound the dialog views.
        genderText.text = customerGender
        emailId.text = customerEmail
        mobileNumber.text = customerMobile
        contactId.text = customerId
        customerName.text = customerFullName

        // The countdown only starts if the OTP dialog is showing, because startOtpCountdown checks
        // that first.
        if (!generatedDateTimeVal.isNullOrEmpty())
            startOtpCountdown()

        when {
            // A null or empty state leaves the buttons as they were.
            response.customer_consent.isNullOrEmpty() -> {
            }

            response.customer_consent.equals("consent_done") -> {
                getOtpBtn.setBackgroundResource(R.drawable.button_disabled)
                getOtpBtn.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                getOtpBtn.isEnabled = false

                btnGenerateHash.setBackgroundResource(R.drawable.button_disabled)
                btnGenerateHash.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                btnGenerateHash.isEnabled = false

                btnValidateOtp.setBackgroundResource(R.drawable.button_disabled)
                btnValidateOtp.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                btnValidateOtp.isEnabled = false
            }

            response.customer_consent.equals("trigger_otp") -> {
                getOtpBtn.setBackgroundResource(R.drawable.button_enabled)
                getOtpBtn.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                getOtpBtn.isEnabled = true

                btnGenerateHash.setBackgroundResource(R.drawable.button_disabled)
                btnGenerateHash.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                btnGenerateHash.isEnabled = false

                btnValidateOtp.setBackgroundResource(R.drawable.button_disabled)
                btnValidateOtp.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                btnValidateOtp.isEnabled = false
            }

            response.customer_consent.equals("enable_validate") -> {
                getOtpBtn.setBackgroundResource(R.drawable.button_enabled)
                getOtpBtn.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                getOtpBtn.isEnabled = true

                btnGenerateHash.setBackgroundResource(R.drawable.button_disabled)
                btnGenerateHash.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                btnGenerateHash.isEnabled = false

                btnValidateOtp.setBackgroundResource(R.drawable.button_enabled)
                btnValidateOtp.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                btnValidateOtp.isEnabled = true
            }

            response.customer_consent.equals("enable_validate_customer_hash") -> {
                getOtpBtn.setBackgroundResource(R.drawable.button_enabled)
                getOtpBtn.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                getOtpBtn.isEnabled = true

                btnGenerateHash.setBackgroundResource(R.drawable.button_enabled)
                btnGenerateHash.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                btnGenerateHash.isEnabled = true

                btnValidateOtp.setBackgroundResource(R.drawable.button_enabled)
                btnValidateOtp.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.white
                    )
                )
                btnValidateOtp.isEnabled = true
            }

            // Consent_error and contact_error both show the server message. OK closes the message
            // and the consent dialog, then opens the navigation screen.
            response.customer_consent.equals("Consent_error") -> {
                val dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null)

                val generateHashDialogBuilder = AlertDialog.Builder(requireContext())
                    .setView(dialogView)
                    .create()


                val okButton = dialogView.findViewById<Button>(R.id.okButton)
                val successText = dialogView.findViewById<TextView>(R.id.successText)
                val failureText = dialogView.findViewById<TextView>(R.id.otpText)

                successText.text = getString(R.string.generate_customer_hash_msg)
                failureText.text = response.msg

                okButton.setOnClickListener {
                    generateHashDialogBuilder.dismiss()
                    dialogCustConsent.dismiss()
                    openNavigation()
                }


                generateHashDialogBuilder.show()
            }

            response.customer_consent.equals("contact_error") -> {
                val dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null)

                val generateHashDialogBuilder = AlertDialog.Builder(requireContext())
                    .setView(dialogView)
                    .create()


                val okButton = dialogView.findViewById<Button>(R.id.okButton)
                val successText = dialogView.findViewById<TextView>(R.id.successText)
                val failureText = dialogView.findViewById<TextView>(R.id.otpText)

                successText.text = getString(R.string.generate_customer_hash_msg)
                failureText.text = response.msg

                okButton.setOnClickListener {
                    generateHashDialogBuilder.dismiss()
                    dialogCustConsent.dismiss()
                    openNavigation()

                }


                generateHashDialogBuilder.show()
            }
        }
        // A hash of "-" means none yet, so the field keeps its previous text.
        if (!response.customer_hash.equals("-")) {
            customerHash.text = response.customer_hash
        }

        // These two states appear only after a Validate OTP tap. They are not in the when above,
        // so only this block handles them.
        if (consentRequested) {
            // The OTP has already been sent. OK closes the consent dialog and enables all three
            // buttons.
            if (response.customer_consent.equals("contact_in_progress_otp_triggered")) {
                val dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null)

                val generateHashDialogBuilder = AlertDialog.Builder(requireContext())
                    .setView(dialogView)
                    .create()


                val okButton = dialogView.findViewById<Button>(R.id.okButton)
                val successText = dialogView.findViewById<TextView>(R.id.successText)
                val failureText = dialogView.findViewById<TextView>(R.id.otpText)

                successText.text = getString(R.string.generate_customer_hash_msg)
                failureText.text = response.msg

                okButton.setOnClickListener {
                    generateHashDialogBuilder.dismiss()
                    dialogCustConsent.dismiss()
                    getOtpBtn.setBackgroundResource(R.drawable.button_enabled)
                    getOtpBtn.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.white
                        )
                    )
                    getOtpBtn.isEnabled = true

                    btnGenerateHash.setBackgroundResource(R.drawable.button_enabled)
                    btnGenerateHash.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.white
                        )
                    )
                    btnGenerateHash.isEnabled = true

                    btnValidateOtp.setBackgroundResource(R.drawable.button_enabled)
                    btnValidateOtp.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.white
                        )
                    )
                    btnValidateOtp.isEnabled = true
                }


                generateHashDialogBuilder.show()
            } else if (response.customer_consent.equals("contact_in_progress")) {
                val dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null)

                val generateHashDialogBuilder = AlertDialog.Builder(requireContext())
                    .setView(dialogView)
                    .create()


                val okButton = dialogView.findViewById<Button>(R.id.okButton)
                val successText = dialogView.findViewById<TextView>(R.id.successText)
                val failureText = dialogView.findViewById<TextView>(R.id.otpText)

                successText.text = getString(R.string.generate_customer_hash_msg)
                failureText.text = response.msg

                okButton.setOnClickListener {
                    generateHashDialogBuilder.dismiss()
                    getOtpBtn.setBackgroundResource(R.drawable.button_enabled)
                    getOtpBtn.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.white
                        )
                    )
                    getOtpBtn.isEnabled = true

                    btnGenerateHash.setBackgroundResource(R.drawable.button_disabled)
                    btnGenerateHash.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.white
                        )
                    )
                    btnGenerateHash.isEnabled = false

                    btnValidateOtp.setBackgroundResource(R.drawable.button_disabled)
                    btnValidateOtp.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.white
                        )
                    )
                    btnValidateOtp.isEnabled = false
                }


                generateHashDialogBuilder.show()
            } else {
                // Any other state after a Validate OTP tap stores the response's generation time
                // and expiry again.
                generatedDateTimeVal = response.generated_at
                expiryDuration = response.expiry_duration
            }
        }
    }

    /**
     * Runs after an OTP request, from either Get OTP or a resend. It shows a message dialog whose
     * OK clears both request flags and fetches the consent state again with an empty opty_id. That
     * refreshes the buttons and the countdown data.
     */
    override fun onOtpGenerated(responseData: GenerateOtpResponse) {
        AppUtils.instance.dismissProgressDialog()

        // A resend shows fixed text and clears the pending flag, so the resend link works again.
        if (otpResendPending) {
            otpResendPending = false
            val dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null)

            val dialogBuilder = AlertDialog.Builder(requireContext())
                .setView(dialogView)
                .create()


            val okButton = dialogView.findViewById<Button>(R.id.okButton)
            val successText = dialogView.findViewById<TextView>(R.id.successText)
            val failureText = dialogView.findViewById<TextView>(R.id.otpText)

            successText.text = getString(R.string.generate_customer_hash_msg)
            failureText.text = "OTP resent successfully"

            okButton.setOnClickListener {
                dialogBuilder.dismiss()
                consentRequested = false
                hashRequested = false
                // The refetch needs a network. Offline, only a toast is shown and the buttons keep
                // their state.
                if (NetworkUtils.isNetworkAvailable(requireContext())) {
                    val otpRequest = CustConsentRequest(
                        contact_id = consentContactId!!,
                        app_name = "com.peldera.pvleadmanagement",
                        platform = getString(R.string.platform),
                        opty_id = ""
                    )
                    AppUtils.instance.showProgressDialog(requireContext())
                    presenter.fetchCustConsent(otpRequest)
                } else {
                    AppUtils.instance.showToast(context, "2131820609")
                }

            }


            dialogBuilder.show()
        } else {

            // A first OTP request shows the server's message.
            otpResendPending = false
            val dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null)

            val dialogBuilder = AlertDialog.Builder(requireContext())
                .setView(dialogView)
                .create()


            val okButton = dialogView.findViewById<Button>(R.id.okButton)
            val successText = dialogView.findViewById<TextView>(R.id.successText)
            val failureText = dialogView.findViewById<TextView>(R.id.otpText)

            successText.text = getString(R.string.generate_customer_hash_msg)
            failureText.text = responseData.msg

            okButton.setOnClickListener {
                dialogBuilder.dismiss()
                consentRequested = false
                hashRequested = false
                if (NetworkUtils.isNetworkAvailable(requireContext())) {
                    val otpRequest = CustConsentRequest(
                        contact_id = consentContactId!!,
                        app_name = "com.peldera.pvleadmanagement",
                        platform = getString(R.string.platform),
                        opty_id = ""
                    )
                    AppUtils.instance.showProgressDialog(requireContext())
                    presenter.fetchCustConsent(otpRequest)
                } else {
                    AppUtils.instance.showToast(context, "2131820609")
                }

            }


            dialogBuilder.show()

        }
    }

    /**
     * Shows a message that back and outside taps cannot close. It is used after a walk-in is
     * registered.
     */
    fun showSuccessDialog(context: Context, msg: String) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {
            setMessage(msg)
            // The button only marks the builder as non-cancelable; the dialog closes on its own
            setPositiveButton(context.getString(R.string.ok)) { _, _ -> setCancelable(false) }
            setCancelable(false)
        }
        builder.show()


    }

    /**
     * A valid OTP stops the countdown and shows a success dialog that cannot be cancelled.
     * Validation is only requested from the OTP dialog, so dialogValidateOtp is set by then.
     */
    override fun onOtpValidated(responseData: ValidateOtpResponse) {
        AppUtils.instance.dismissProgressDialog()
        otpTimer?.cancel()

        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_customer_consent_success, null)
        val validateOtpDialogBuilder = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setCancelable(false)
            .create()

        val btnConfirm = dialogView.findViewById<Button>(R.id.btnConfirmOtp)
        btnConfirm.setOnClickListener {
            // Confirm closes the success, OTP and consent dialogs together, ending the flow.
            validateOtpDialogBuilder.dismiss()
            dialogValidateOtp.dismiss()
            dialogCustConsent.dismiss()
        }
        validateOtpDialogBuilder.show()
    }

    /**
     * After a hash is generated, the server message is shown. Confirm closes the consent dialog
     * and clears both request flags.
     */
    override fun onHashGenerated(responseData: GenerateHashResponse) {
        AppUtils.instance.dismissProgressDialog()
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_customer_hash_success, null)
        val dialogBuilder = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()

        val btnConfirm = dialogView.findViewById<Button>(R.id.btnConfirmOtp)
        val successText = dialogView.findViewById<TextView>(R.id.successText)
        val failureText = dialogView.findViewById<TextView>(R.id.otpText)

        successText.text = "Generate Customer Hash"
        failureText.text = responseData.msg

        btnConfirm.setOnClickListener {
            dialogBuilder.dismiss()
            dialogCustConsent.dismiss()
            consentRequested = false
            hashRequested = false
        }
        dialogBuilder.show()
    }

    /**
     * Used by the consent error dialogs to leave this screen.
     */
    private fun openNavigation() {
        startActivity(Intent(context, SHNavigationActivity::class.java))
    }

    /**
     * Clears isLoading first, so the scroll listener can ask again whatever the result.
     */
    private fun handleSubmittedResponse(response: SubmittedResponse) {
        isLoading = false

        // An empty page hides the list and shows the empty message only when nothing is loaded yet.
        // totalCount is left unchanged in that case.
        if (response.data.isNullOrEmpty()) {
            if ((listAdapter?.count() ?: 0) == 0) {
                (view?.findViewById<RecyclerView>(R.id.recyclerview_enquiry))?.isVisible =
                    false
                (view?.findViewById<TextView>(R.id.no_enquiry_found_text))?.isVisible =
                    true
            }
        } else {
            (view?.findViewById<RecyclerView>(R.id.recyclerview_enquiry))?.isVisible =
                true
            (view?.findViewById<TextView>(R.id.no_enquiry_found_text))?.isVisible =
                false

            // A non-empty page shows the list, updates totalCount and appends the rows. Adapter
            // updates are skipped once the fragment is detached.
            AppLogger.instance.log("data size ${response.data.size}")
            totalCount = response.total_count
            if (activity != null) {
                listAdapter?.setTotalCount(totalCount)
                listAdapter?.addItems(response.data)
                listAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Requests the first page of 10 rows from offset 0. The progress dialog shown here is
     * dismissed in onSubmitted or onError.
     */
    private fun loadSubmittedList() {
        submittedRequest = SubmittedRequest(
            offset = 0,
            size = 10,
        )
        activity?.let { AppUtils.instance.showProgressDialog(it) }
        presenter.submitRequest(submittedRequest)
    }

    /**
     * Builds a walk-in request from the row's opportunity and ppl values, with fixed comment and
     * source text.
     */
    private fun createWalkIn(data: Data) {
        walkInRequest =
            CreateWalkInRegisterRequest(
                data.opty_id, data.ppl,
                "new comments", "showroom"
            )

        activity?.let { AppUtils.instance.showProgressDialog(it) }
        presenter.createWalkInRegister(walkInRequest!!)

    }

    /**
     * Requests the next page. The offset is set to the rows already held, so after 10 rows the
     * offset is 10 and size stays 10.
     */
    private fun loadSubmittedData() {
        AppLogger.instance.debug("bv load call")

        val currentActivity = activity
        if (currentActivity != null && NetworkUtils.isNetworkAvailable(
                currentActivity
            )
        ) {
            submittedRequest?.offset = listAdapter?.count()!!
            presenter.submitRequest(
                submittedRequest
            )
        } else {
            // With no activity or no network, isLoading is cleared so a later scroll can try
            // again.
            isLoading = false
        }
    }

    /**
     * Every page answer, first or later, goes through here. Dismissing when no progress dialog was
     * shown is assumed harmless.
     */
    override fun onSubmitted(responseData: SubmittedResponse) {
        AppUtils.instance.dismissProgressDialog()
        handleSubmittedResponse(responseData)
    }

    /**
     * Only logged. This screen does not use in-progress data.
     */
    override fun onInProgress(responseData: ResposeInProgress) {
        AppLogger.instance.log("ResposeInProgress")
    }

    /**
     * The success message is shown only while attached to an activity.
     */
    override fun onWalkInRegistered(responseData: CreateWalkInRegisterResponse) {
        AppUtils.instance.dismissProgressDialog()
        activity?.let {
            showSuccessDialog(it, responseData.msg.toString())
        }
    }

    /**
     * Server messages end any wait. The category card and its progress bar are hidden where the
     * layout has them, and a non-empty message is shown in a dialog. Exceptions while doing this
     * are swallowed.
     */
    override fun onMessage(throwable: String, str: String) {
        AppUtils.instance.dismissProgressDialog()
        // A failed OTP request arrives here, so a resend can be tapped again.
        otpResendPending = false
        try {
            AppLogger.instance.log("lost_response1" + throwable)
            if (view?.findViewById<LinearLayout>(R.id.ll_card_category) != null) {
                view?.findViewById<LinearLayout>(R.id.ll_card_category)
                    ?.setVisibility(View.GONE)
            }

            if (view?.findViewById<ProgressBar>(R.id.ll_card_progressBar) != null) {
                view?.findViewById<ProgressBar>(R.id.ll_card_progressBar)
                    ?.setVisibility(View.GONE)
            }

            if (throwable.isNotEmpty()) showLostDialog(throwable)
        } catch (e: Exception) {
        }
    }

    /**
     * Shows a message dialog that cannot be cancelled. If the consent flow was at the OTP step, OK
     * also clears the entered OTP so a new one can be typed.
     */
    private fun showLostDialog(status: String) {
        activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setCancelable(false)
            val inflater = LayoutInflater.from(it)
            val view = inflater.inflate(R.layout.mark_as_lost_layout, null)
            val textView = view.findViewById<TextView>(R.id.lost_msg)
            textView.text = status
            builder.setView(view)
            builder.setPositiveButton(
                android.R.string.ok
            ) { dialog, which ->
                dialog.cancel()
                if (consentRequested) {
                    // The PIN field exists only after showOtpDialog has run.
                    if (::mpinlf.isInitialized)
                        mpinlf.setText("")
                }
            }
            builder.show()
        }
    }

    override fun onComplete() {
    }

    /**
     * A failed call hides the list and shows the empty message only when no items are loaded.
     */
    override fun onError(throwable: String) {
        AppUtils.instance.dismissProgressDialog()
        isLoading = false
        activity?.let {
            if ((listAdapter?.count() ?: 0) == 0) {
                (view?.findViewById<RecyclerView>(R.id.recyclerview_enquiry))?.isVisible =
                    false
                (view?.findViewById<TextView>(R.id.no_enquiry_found_text))?.isVisible =
                    true
            }
            AppUtils.instance.showToast(
                it,
                throwable
            )
        }
    }

    /**
     * Stops the countdown before the view goes, so no tick writes to stale dialog views.
     */
    override fun onDestroyView() {
        otpTimer?.cancel()
        super.onDestroyView()
    }

    override fun onNetworkError() {
    }

    override fun onSessionExpired() {

    }

    /**
     * Tells the user the OTP expired. OK closes only this message, so the OTP dialog stays open
     * for a resend.
     */
    private fun showOtpExpiredDialog() {
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.custom_dialog_layout, null)

        val otpDialogBuilder = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()


        val okButton = dialogView.findViewById<Button>(R.id.okButton)
        val successText = dialogView.findViewById<TextView>(R.id.successText)
        val failureText = dialogView.findViewById<TextView>(R.id.otpText)

        successText.text = getString(R.string.generate_customer_hash_msg)
        failureText.text = "OTP Expired, Please Resend OTP"

        okButton.setOnClickListener {
            otpDialogBuilder.dismiss()
        }


        otpDialogBuilder.show()
    }


    /**
     * Resets both request flags, asks the server for the current consent state, and builds and
     * shows the consent dialog for the row. The request is sent before the dialog views are bound,
     * and onConsentResponse writes into those views.
     */
    fun showConsentDialog(data: Data, redoConfirmId: String?, optyId: String?) {
        consentContactId = data.contact_id
        consentOptyId = data.opty_id
        consentRequested = false
        hashRequested = false

        // Offline, only a toast is shown, but the dialog below still opens with the row's details.
        if (NetworkUtils.isNetworkAvailable(
                requireContext()
            )
        ) {
            // contact_id must be non-null, or this throws.
            val consentRequest = CustConsentRequest(
                contact_id = data.contact_id!!,
                app_name = "com.peldera.pvleadmanagement",
                platform = getString(R.string.platform),
                opty_id = data.opty_id.toString()
            )
            AppUtils.instance.showProgressDialog(requireContext())
            presenter.fetchCustConsent(consentRequest)
        } else {
            AppUtils.instance.showToast(
                context,
                "2131820609"
            )
        }

        // A new dialog and new view bindings are created on each call, replacing those of any
        // earlier dialog.
        if (context != null) {
            dialogCustConsent = Dialog(requireContext())
            dialogCustConsent.setContentView(R.layout.dialog_customer_consent)
            dialogCustConsent.setCancelable(false)
            dialogCustConsent.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val crossBtn = dialogCustConsent.findViewById<View>(R.id.dialog_close_cross) as? ImageView
            contactId = dialogCustConsent.findViewById<TextView>(R.id.et_contact_id)
            customerName = dialogCustConsent.findViewById<TextView>(R.id.customer_name_cc)
            mobileNumber = dialogCustConsent.findViewById<TextView>(R.id.mobile_number_cc)
            emailId = dialogCustConsent.findViewById<TextView>(R.id.email_cc)
            genderText = dialogCustConsent.findViewById<TextView>(R.id.gender_cc)
            customerHash = dialogCustConsent.findViewById<TextView>(R.id.customer__cc)
            getOtpBtn = dialogCustConsent.findViewById<Button>(R.id.btnGetOtp)
            btnValidateOtp = dialogCustConsent.findViewById<Button>(R.id.btnValidateOtp)
            btnGenerateHash = dialogCustConsent.findViewById<Button>(R.id.btnGenerateHash)
            val consentAcceptedBtn: Button =
                dialogCustConsent.findViewById(R.id.cc_accepted_btn)

            // Start values come from the list row. Email and gender show "-" until the consent
            // response fills them.
            customerName.text = data.cust_full_name
            mobileNumber.text = data.contact_num
            emailId.text = "-"
            contactId.text = data.contact_id
            genderText.text = "-"


            // Sets consentRequested so the next consent response shows the in-progress dialogs. It
            // then refetches the state and opens the OTP dialog even when offline.
            btnValidateOtp.setOnClickListener {
                consentRequested = true
                hashRequested = false
                if (NetworkUtils.isNetworkAvailable(requireContext())) {
                    val consentRequest = CustConsentRequest(
                        contact_id = data.contact_id!!,
                        app_name = "com.peldera.pvleadmanagement",
                        platform = getString(R.string.platform),
                        opty_id = data.opty_id.toString()
                    )
                    AppUtils.instance.showProgressDialog(requireContext())
                    presenter.fetchCustConsent(consentRequest)
                } else {
                    AppUtils.instance.showToast(context, "2131820609")
                }
                showOtpDialog(data)
            }

            // Needs non-null contact and opportunity ids. The result arrives in onHashGenerated.
            btnGenerateHash.setOnClickListener {
                hashRequested = true
                consentRequested = false
                if (NetworkUtils.isNetworkAvailable(requireContext())) {
                    val hashRequest = GenerateHashRequest(
                        contact_id = data.contact_id!!,
                        opty_id = data.opty_id!!,
                        "com.peldera.pvleadmanagement", getString(R.string.platform)
                    )
                    AppUtils.instance.showProgressDialog(requireContext())
                    presenter.generateHash(hashRequest)
                } else {
                    AppUtils.instance.showToast(context, "2131820609")
                }
            }

            // Does not set otpResendPending, so onOtpGenerated shows the server's message.
            getOtpBtn.setOnClickListener {
                if (NetworkUtils.isNetworkAvailable(requireContext())) {
                    val otpRequest = GenerateOtpRequest(
                        contact_id = data.contact_id!!,
                        contact_number = data.contact_num.toString(),
                        app_name = "com.peldera.pvleadmanagement",
                        platform = getString(R.string.platform),
                        opty_id = data.opty_id.toString()
                    )
                    AppUtils.instance.showProgressDialog(requireContext())
                    presenter.generateOtp(otpRequest)
                } else {
                    AppUtils.instance.showToast(context, "2131820609")
                }
            }

            // The cross closes only the consent dialog and leaves the request flags as they are.
            crossBtn?.setOnClickListener {
                dialogCustConsent.dismiss()
            }
            crossBtn?.setOnClickListener {
                dialogCustConsent.dismiss()
            }
            dialogCustConsent.show()
        }
    }

    /**
     * Builds and shows a new OTP dialog that cannot be cancelled, with a masked number, a
     * six-digit PIN field, submit, resend and cancel. It then starts the countdown.
     */
    private fun showOtpDialog(data: Data) {
        activity?.let {
            dialogValidateOtp = Dialog(it, R.style.AlertDialogTheme)
            dialogValidateOtp.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogValidateOtp.setCancelable(false)
            dialogValidateOtp.setContentView(R.layout.dialog_customer_consent_otp)
            mpinlf = dialogValidateOtp.findViewById<PinEntryEditText>(R.id.mpinlf)
            val submitBtn: Button = dialogValidateOtp.findViewById(R.id.btnValidateOtp)
            val instructionText: TextView = dialogValidateOtp.findViewById(R.id.enter_otp_instruction)
            val cancelBtn: Button = dialogValidateOtp.findViewById(R.id.btnCancel)
            val resendOtpBtn: TextView = dialogValidateOtp.findViewById(R.id.resend_otp)

            // The first six digits of the mobile number are masked
            instructionText.text =
                "Enter OTP sent to your customer mobile no. ending with ".plus(
                    data.contact_num.toString().let { n ->
                        n.replaceRange(0, minOf(6, n.length), "x".repeat(minOf(6, n.length)))
                    }
                ).plus(" to capture the Customer consent for sending customized communication and offers.")
            // Submit starts disabled, because the PIN field begins empty.
            submitBtn.setBackgroundResource(R.drawable.button_disabled)
            submitBtn.isEnabled = false
            submitBtn.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.white
                )
            )
            mpinlf.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                // Submit is enabled only at exactly six characters. Five or seven disable it.
                override fun afterTextChanged(s: Editable?) {
                    if (mpinlf.text.toString().length
                        != 6
                    ) {
                        submitBtn.setBackgroundResource(R.drawable.button_disabled)
                        submitBtn.isEnabled = false
                    } else {
                        submitBtn.setBackgroundResource(R.drawable.button_enabled)
                        submitBtn.isEnabled = true
                    }
                    submitBtn.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            android.R.color.white
                        )
                    )
                }
            })

            // Sends the contact id and the trimmed OTP, with an empty third field. The result
            // arrives in onOtpValidated or onMessage.
            submitBtn.setOnClickListener {
                if (NetworkUtils.isNetworkAvailable(requireContext())) {
                    val validateRequest = ValidateRequest(
                        data.contact_id.toString(),
                        mpinlf.text.toString().trim(),
                        "",
                        "com.peldera.pvleadmanagement",
                        getString(R.string.platform)
                    )
                    AppUtils.instance.showProgressDialog(requireContext())
                    presenter.validateOtp(validateRequest)
                } else {
                    AppUtils.instance.showToast(context, "2131820609")
                }
            }

            resendOtpBtn.setOnClickListener {
                // Further resend taps are ignored while a resend request is outstanding.
                if (!otpResendPending) {
                    if (NetworkUtils.isNetworkAvailable(requireContext())) {
                        // The pending flag is set only when a request is actually sent. Offline
                        // leaves it false, so the link can be tapped again.
                        otpResendPending = true
                        // Clears the old OTP, which also disables submit through the text watcher.
                        mpinlf.setText("")
                        val otpRequest = GenerateOtpRequest(
                            contact_id = data.contact_id.toString(),
                            contact_number = data.contact_num.toString(),
                            app_name = "com.peldera.pvleadmanagement",
                            platform = getString(R.string.platform),
                            opty_id = data.opty_id.toString()
                        )
                        AppUtils.instance.showProgressDialog(requireContext())
                        presenter.generateOtp(otpRequest)
                    } else {
                        AppUtils.instance.showToast(context, "2131820609")
                    }
                }
            }

            // Stops the countdown and closes only the OTP dialog, so the consent dialog stays
            // open.
            cancelBtn.setOnClickListener {
                otpTimer?.cancel()
                dialogValidateOtp.dismiss()
                ConsentPrefs.setSubmitEnabled(false)
            }

            dialogValidateOtp.show()

            // The countdown starts after show(), because startOtpCountdown needs the dialog to be
            // showing. With no generation time yet, the expired dialog appears at once.
            if (!generatedDateTimeVal.isNullOrEmpty())
                startOtpCountdown()
            else showOtpExpiredDialog()
        }
    }
}
