/*
 * Shows a paged list of opty records from a search and runs the flows started from each row: the
 * actionables checklist, customer consent by OTP or hash, the activity log with test-drive
 * creation, expected delivery dates, order details and marking a record lost. Each flow sends a
 * request through the one LeadPresenter field. The presenter answers through the show* overrides
 * of ActionablesView, which fill or open dialogs and hide progress. Fields such as detail,
 * detailTwo, consentId, isDetailPending, generatedAt and the SharedState flags carry context from
 * a request to its answer, so a later selection changes what a pending answer acts on.
 * setupRecycler must run before fetchOptyList, and each dialog's lateinit views must be bound
 * before its answer is handled.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.PinEntryEditText
import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryResponse
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionableResponce
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionablesRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateRequest
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData
import com.peldera.pvleadmanagement.data.api.loginmodel.Data
import com.peldera.pvleadmanagement.data.api.optylostmodel.OptyLostRequest
import com.peldera.pvleadmanagement.data.api.optylostmodel.OptyLostResponse
import com.peldera.pvleadmanagement.data.api.order_details.FinStageUpdateResponse
import com.peldera.pvleadmanagement.data.api.order_details.OrderDetailRequest
import com.peldera.pvleadmanagement.data.api.order_details.OrderDetailsResponse
import com.peldera.pvleadmanagement.data.api.redd.CheckEddRequest
import com.peldera.pvleadmanagement.data.api.redd.CheckEddResponse
import com.peldera.pvleadmanagement.data.api.redd.PPLResponseNew
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityRequest
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail
import com.peldera.pvleadmanagement.data.api.searchmodel.LeadCategoryResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchResponse
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ChipDetail
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityResponse
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity
import com.peldera.pvleadmanagement.ui.redo.RedoActivity
import com.peldera.pvleadmanagement.ui.tdfeedback.TDFeedbackViewActivity
import com.peldera.restapicommunicator.models.ApiError
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryRequest

/**
 * Implements ActionablesView, so every show* override below is a callback through which the
 * presenter delivers a response or a failure. onCreate attaches this fragment to the presenter.
 * createBindingData and getListViewModel hand the same presenter instance to the base class and to
 * callers, so all requests and answers share one channel.
 */
open class OptyListFragment :
        BaseFragment<ActionablesBinding, LeadPresenter>(),
        ActionablesView {
    private var isOtpValidated: Boolean? = false
    /**
     * Guard for the resend path. The instance onGenerateOtpClick sends a request only while this
     * is false, and it sets the flag to true. showOtpGenerated reads the flag to choose which
     * message to show and then clears it. showCustConsent also opens the OTP entry dialog while
     * the flag is still true.
     */
    var isDetailPending: Boolean? = false
    /**
     * True while an activity-log reload is in flight. The refreshActivityLog receiver and the log
     * dialog's refresh button set it. showActivities clears it and then updates the open log
     * dialog instead of building a new one. While it is set, the receiver ignores repeated
     * broadcasts.
     */
    var isRefreshing: Boolean = false
    /**
     * One presenter per fragment. Every network call in this class goes through it, and its
     * answers come back on the overrides below.
     */
    private val presenter: LeadPresenter = LeadPresenter()
    var mobileNumber: String = ""
    /**
     * Holds STAGE_NAME_s of the record chosen for an EDD check. onCheckEdd sets it before the
     * request. showEddDialog compares it with fixed stage labels to decide which date blocks to
     * show.
     */
    var leadNumber: String = ""
    var customerName: String = ""
    var planDate: String = ""
    var planTime: String = ""
    /**
     * Receives opty_id from the actionables summary. It is sent back as the first field of
     * UpdateActionablesRequest, which ties a submit to the record that was loaded.
     */
    private var leadType: String? = ""
    private var productCode: String? = ""
    /**
     * The five groups of text, check flag, submit status and remark follow the summary's five
     * actionable slots. Check and status hold the strings True or False. The server sets them
     * first, and the checkbox handlers then change them as rows are ticked.
     */
    private var actionable1: String? = ""
    private var actionable1Check: String? = ""
    private var act1SubmitStatus: String? = ""
    private var act1Remarks: String? = ""
    private var actionable2: String? = ""
    private var actionable2Check: String? = ""
    private var act2SubmitStatus: String? = ""
    private var act2Remarks: String? = ""
    private var actionable3: String? = ""
    private var actionable3Check: String? = ""
    private var act3SubmitStatus: String? = ""
    private var act3Remarks: String? = ""
    private var actionable4: String? = ""
    private var actionable4Check: String? = ""
    private var act4SubmitStatus: String? = ""
    private var act4Remarks: String? = ""
    private var actionable5: String? = ""
    private var actionable5Check: String? = ""
    private var act5SubmitStatus: String? = ""
    private var act5Remarks: String? = ""
    /**
     * Receives final_opty_status. Only the exact string False disables the checklist's submit
     * button.
     */
    private var displayLabel: String? = ""
    private var consentStatus: String? = ""
    /**
     * Contact id of the record whose consent dialog was last opened. The companion helpers unwrap
     * it with !! to rebuild CustConsentRequest, so they must run only after showCustConsentDialog
     * has set it.
     */
    private var consentId: String? = ""
    private var leadCategory: String = ""
    var screenName: String = ""
    private var mParam1: OptySearchRequest? = null
    private var adapter: OptyListAdapter3? = null
    private lateinit var layoutManager: LinearLayoutManager
    var isLoading: Boolean = false
    private var progressBar: ProgressBar? = null
    /**
     * The record most recently acted on. fetchOrderDetail, showCustConsentDialog and
     * onQualifyRequested set it. createTestDrive, showActivityLog2 and the OTP flow read it, so
     * selecting another row changes the context of a dialog that is already open.
     */
    private var detail: Detail? = null
    /**
     * The record whose activity log was last requested. The refresh button and the
     * refreshActivityLog broadcast reload the log for this record.
     */
    private var detailTwo: Detail? = null
    private var detail2: Detail? = null
    /**
     * Collects every page delivered to showOptySearchResult. It outlives the fragment's view, so
     * onViewCreated can refill a recreated adapter, and updateOptyDetails can patch entries after
     * a REFRESH broadcast.
     */
    private var listOptyDetails = ArrayList<Detail>()
    /**
     * Backs findViewCached and is keyed by view id. It holds views of the current layout only, so
     * clearCache empties it in onDestroyView before another layout is inflated.
     */
    private val detailsCache: MutableMap<Int, View?> = LinkedHashMap()

    /**
     * Created by showActivityLog2. showActivityLog reuses it to swap the log list in place during
     * a refresh.
     */
    private var activityLogDialog: Dialog? = null
    private var activityLogTitle: String = ""

    /**
     * Holds at most one running OTP countdown. updateOtpCountdown cancels the previous timer
     * before it starts another one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The OTP entry field, assigned in showValidateOtpDialog. The resend, validate and PIN-cancel
     * handlers read it, so they must not run before that dialog has been built.
     */
    private lateinit var mpinlf: PinEntryEditText

    private lateinit var dialogValidateOtp: Dialog
    lateinit var dialogCustConsent: Dialog
    /**
     * The single request reused for every page. fetchOptyList builds or completes it, and
     * loadOptyList changes only its offset. Filters passed through newInstance therefore stay in
     * force while the list pages.
     */
    var searchRequest: OptySearchRequest? = null
    var initialRequest: OptySearchRequest? = null
    private lateinit var dialogActionables: Dialog
    private var dialogSecondary: Dialog? = null
    /**
     * Shows customer_hash from consent responses. It is null until showCustConsentDialog binds it,
     * and the safe call below then skips the write.
     */
    var customerCcText: TextView? = null
    /**
     * The three consent buttons are assigned in showCustConsentDialog. showCustConsent and the
     * companion enable and disable helpers change their state, and reading any of them before
     * assignment throws.
     */
    lateinit var getOtpBtn: Button
    lateinit var btnValidateOtp: Button
    lateinit var btnGenerateHash: Button

    /**
     * Holds the server's total count once a search has answered.
     */
    private var listVisibility: Int = 0
    /**
     * Set as soon as fetchOptyList runs and not cleared in this class. onViewCreated therefore
     * requests the first page once per fragment instance, and later view recreations reuse
     * listOptyDetails.
     */
    private var isLoading2: Boolean = false

    /**
     * The lateinit views below must be assigned before showActionablesSummary runs. Reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var textSummery: TextView
    private lateinit var textActinable1: TextView
    private lateinit var textActinable2: TextView
    private lateinit var textActinable3: TextView
    private lateinit var textActinable4: TextView
    private lateinit var textActinable5: TextView
    private lateinit var edtRemark1: TextView
    private lateinit var edtRemark2: TextView
    private lateinit var edtRemark3: TextView
    private lateinit var edtRemark4: TextView
    private lateinit var edtRemark5: TextView
    private lateinit var checkBox1: CheckBox
    private lateinit var checkBox2: CheckBox
    private lateinit var checkBox3: CheckBox
    private lateinit var checkBox4: CheckBox
    private lateinit var checkBox5: CheckBox
    private lateinit var SubmitButton: Button
    private lateinit var llRemark1: LinearLayout
    private lateinit var llRemark2: LinearLayout
    private lateinit var llRemark3: LinearLayout
    private lateinit var llRemark4: LinearLayout
    private lateinit var llRemark5: LinearLayout
    private lateinit var llMain1: LinearLayout
    private lateinit var llMain2: LinearLayout
    private lateinit var llMain3: LinearLayout
    private lateinit var llMain4: LinearLayout
    private lateinit var llMain5: LinearLayout

    private var rootLayout: ConstraintLayout? = null
    private var progressLayout: LinearLayout? = null
    private var progressDialog: Dialog? = null

    /**
     * The OTP issue time from the last consent response, read with the pattern dd/MM/yyyy
     * HH:mm:ss. Next to it, expiryDuration holds the OTP lifetime in seconds. updateOtpCountdown
     * derives the remaining time from the pair.
     */
    private var generatedAt: String? = ""
    private var expiryDuration: Int? = 0

    companion object {

        /**
         * Packs the optional search filter and the screen name into arguments, which onCreate
         * reads back. When the filter is null, fetchOptyList builds a default request carrying the
         * user id.
         */
        fun newInstance(request: OptySearchRequest?, screenName: String): OptyListFragment {
            val fragment = OptyListFragment()
            val args = Bundle()
            args.putSerializable("param1", request)

            args.putSerializable("screen_name", screenName)
            fragment.arguments = args
            return fragment
        }

        /**
         * OK handler of the Consent_error message. It closes that message and the consent dialog,
         * then starts NavigationActivity. onGenerateHashConsentAccept below does the same for
         * contact_error.
         */
        fun onGenerateHashConsentConfirm(
                dialog: AlertDialog,
                fragment: OptyListFragment,
                v: View
        ) {
            dialog.dismiss()
            fragment.dialogCustConsent.dismiss()
            fragment.openNavigation()
        }

        fun onCustConsentDismissClick(fragment: OptyListFragment, v: View) {
            fragment.dialogCustConsent.dismiss()
        }

        fun onGenerateHashConsentAccept(
                dialog: AlertDialog,
                fragment: OptyListFragment,
                v: View
        ) {
            dialog.dismiss()
            fragment.dialogCustConsent.dismiss()
            fragment.openNavigation()
        }

        /**
         * Bound to the consent dialog's validate button. Raising submitEnabled makes the next
         * showCustConsent open the OTP entry dialog or an in-progress message, instead of only
         * refreshing the buttons. Clearing retryEnabled and refetching the status with the stored
         * consentId start that round.
         */
        fun onCustConsentSubmit(fragment: OptyListFragment, v: View) {
            SharedState.submitEnabled = true
            SharedState.retryEnabled = false
            if (NetworkUtils.isNetworkAvailable(fragment.requireContext())) {
                val request =
                        CustConsentRequest(
                                fragment.consentId!!,
                                "com.peldera.pvleadmanagement",
                                fragment.getString(R.string.platform),
                                "",
                        )
                AppUtils.showProgressDialog(fragment.requireContext())
                fragment.presenter.getCustConsent(request)
            } else {
                // Without a network only a toast is shown and no request goes out. The flags
                // raised above stay as they are.
                AppUtils.showToast(fragment.context, "2131820609")
            }
        }

        /**
         * OK handler of the contact_in_progress_otp_triggered message. It closes the message and
         * the consent dialog, then enables all three consent buttons, so they are enabled if the
         * consent dialog is shown again.
         */
        fun enableOtpButtons(dialog2: AlertDialog, fragment: OptyListFragment, v: View) {
            dialog2.dismiss()
            fragment.dialogCustConsent.dismiss()
            fragment.getOtpBtn.setBackgroundResource(R.drawable.button_enabled)
            fragment.getOtpBtn.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), android.R.color.white)
            )
            fragment.getOtpBtn.isEnabled = true
            fragment.btnGenerateHash.setBackgroundResource(R.drawable.button_enabled)
            fragment.btnGenerateHash.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), android.R.color.white)
            )
            fragment.btnGenerateHash.isEnabled = true
            fragment.btnValidateOtp.setBackgroundResource(R.drawable.button_enabled)
            fragment.btnValidateOtp.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), android.R.color.white)
            )
            fragment.btnValidateOtp.isEnabled = true
        }

        /**
         * Requests a customer hash for this contact and record. The answer arrives in
         * showHashGenerated. Both ids are unwrapped with !!, so a record missing either one throws
         * before the network check can help.
         */
        fun onGenerateHashClick(fragment: OptyListFragment, detail: Detail, v: View) {
            if (NetworkUtils.isNetworkAvailable(fragment.requireContext())) {
                val request =
                        GenerateHashRequest(
                                detail.PR_CON_ID_s!!,
                                detail.ROW_ID!!,
                                "com.peldera.pvleadmanagement",
                                fragment.getString(R.string.platform),
                        )

                AppUtils.showProgressDialog(fragment.requireContext())
                fragment.presenter.generateHash(request)
            } else {
                AppUtils.showToast(fragment.context, "2131820609")
            }
        }

        /**
         * OK handler of the contact_in_progress message. It leaves the consent dialog open,
         * enables only Get OTP, and disables hash and validate until a fresh consent status sets
         * them again.
         */
        fun disableOtpButtons(dialog2: AlertDialog, fragment: OptyListFragment, v: View) {
            dialog2.dismiss()
            fragment.getOtpBtn.setBackgroundResource(R.drawable.button_enabled)
            fragment.getOtpBtn.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), android.R.color.white)
            )
            fragment.getOtpBtn.isEnabled = true
            fragment.btnGenerateHash.setBackgroundResource(R.drawable.button_disabled)
            fragment.btnGenerateHash.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), android.R.color.white)
            )
            fragment.btnGenerateHash.isEnabled = false
            fragment.btnValidateOtp.setBackgroundResource(R.drawable.button_disabled)
            fragment.btnValidateOtp.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), android.R.color.white)
            )
            fragment.btnValidateOtp.isEnabled = false
        }

        /**
         * First OTP request, made from the consent dialog's Get OTP button. It leaves
         * isDetailPending untouched. Unless a resend is still outstanding, showOtpGenerated takes
         * its else branch and shows the server's message, whose OK goes to onConsentDialogProceed.
         */
        fun onGenerateOtpClick(fragment: OptyListFragment, detail: Detail, v: View) {
            if (NetworkUtils.isNetworkAvailable(fragment.requireContext())) {
                val request =
                        GenerateOtpRequest(
                                detail.PR_CON_ID_s!!,
                                detail.PR_CONTACT_CELL_PH_NUM_s.toString(),
                                "com.peldera.pvleadmanagement",
                                fragment.getString(R.string.platform),
                                ""
                        )

                AppUtils.showProgressDialog(fragment.requireContext())
                fragment.presenter.generateOtp(request)
            } else {
                AppUtils.showToast(fragment.context, "2131820609")
            }
        }

        /**
         * OK handler after a hash has been generated. It closes the message and the consent dialog
         * and lowers both SharedState flags, so a later consent answer only updates buttons and
         * does not open the OTP dialog.
         */
        fun onConsentDeclineClick(dialog: AlertDialog, fragment: OptyListFragment, v: View) {
            dialog.dismiss()
            fragment.dialogCustConsent.dismiss()
            SharedState.retryEnabled = false
            SharedState.submitEnabled = false
        }

        fun onCustConsentCloseClick(fragment: OptyListFragment, v: View) {
            fragment.dialogCustConsent.dismiss()
        }

        /**
         * OK handler of the OTP resent message. It closes the message and refetches the consent
         * status, so showCustConsent can restart the countdown from the new generated_at.
         */
        fun onConsentDialogSubmit(dialog: AlertDialog, fragment: OptyListFragment, v: View) {
            dialog.dismiss()
            if (NetworkUtils.isNetworkAvailable(fragment.requireContext())) {
                val request =
                        CustConsentRequest(
                                fragment.consentId!!,
                                "com.peldera.pvleadmanagement",
                                fragment.getString(R.string.platform),
                                "",
                        )
                AppUtils.showProgressDialog(fragment.requireContext())
                fragment.presenter.getCustConsent(request)
            } else {
                AppUtils.showToast(fragment.context, "2131820609")
            }
        }

        /**
         * OK handler after a first OTP is sent, with the same refetch. Because the Get OTP path
         * does not raise submitEnabled, the answer only refreshes the buttons and countdown data.
         * The OTP entry dialog opens once the validate button has raised the flag.
         */
        fun onConsentDialogProceed(dialog: AlertDialog, fragment: OptyListFragment, v: View) {
            dialog.dismiss()

            if (NetworkUtils.isNetworkAvailable(fragment.requireContext())) {
                val request =
                        CustConsentRequest(
                                fragment.consentId!!,
                                "com.peldera.pvleadmanagement",
                                fragment.getString(R.string.platform),
                                "",
                        )
                AppUtils.showProgressDialog(fragment.requireContext())
                fragment.presenter.getCustConsent(request)
            } else {
                AppUtils.showToast(fragment.context, "2131820609")
            }
        }

        /**
         * Second step of picking a plan date. It stores the picked day and opens a time picker
         * seeded with cal's current hour and minute. The picker's month is zero-based: month index
         * 2 and day 14 give the text 3/14/ followed by the year.
         */
        fun onPlanDateSelected(
                calendar: Calendar,
                fragment: OptyListFragment,
                cal: Calendar,
                selectedTime: Ref.ObjectRef<String>,
                edtDoneDateView: EditText,
                view: DatePicker,
                selectedYear: Int,
                selectedMonth: Int,
                selectedDay: Int
        ) {
            calendar.set(selectedYear, selectedMonth, selectedDay)
            val formattedDate = "${selectedMonth + 1}/$selectedDay/$selectedYear"
            AppLogger.log("in sel Plan date $formattedDate")

            // The last constructor argument, false, asks for a 12-hour clock. The listener still
            // receives hourOfDay from 0 to 23, which onPlanTimeSelected pads into a 24-hour value.
            val timePickerDialog =
                    TimePickerDialog(
                            fragment.activity,
                            { timePicker, hourOfDay, minute ->
                                onPlanTimeSelected(
                                        selectedTime,
                                        cal,
                                        formattedDate,
                                        edtDoneDateView,
                                        timePicker,
                                        hourOfDay,
                                        minute
                                )
                            },
                            cal.get(Calendar.HOUR_OF_DAY),
                            cal.get(Calendar.MINUTE),
                            false
                    )
            timePickerDialog.show()
        }

        /**
         * Joins the picked date and time into MM/dd/yyyy HH:mm:ss text and writes it into the
         * field in a day-first, 12-hour display form. The picker has no seconds, so the seconds
         * are taken from cal, the moment the picker opened.
         */
        fun onPlanTimeSelected(
                selectedTime: Ref.ObjectRef<String>,
                cal: Calendar,
                formattedDate: String,
                edtDoneDateView: EditText,
                view: TimePicker,
                hourOfDay: Int,
                minute: Int
        ) {
            selectedTime.element = "$hourOfDay: $minute"
            // Hour 9 and minute 5 give 09:05. The next line then appends cal's seconds without
            // padding, for example 09:05:7.
            selectedTime.element = String.format("%02d:%02d", hourOfDay, minute)
            selectedTime.element = selectedTime.element + ":" + cal.time.seconds // Add current seconds

            // Under the two patterns, 3/14/<year> with 14:05:07 is shown as 14/03/<year> 02:05:07
            // with a PM marker. createTestDrive converts this display text back into the API form.
            val dateTime = "$formattedDate  ${selectedTime.element}"
            edtDoneDateView.setText(
                    DateFormatter.reformat(
                            "MM/dd/yyyy HH:mm:ss",
                            "dd/MM/yyyy hh:mm:ss a",
                            dateTime
                    )
            )
        }

        /**
         * OK action of showAlert(msg). AlertDialog already dismisses itself after any button
         * press, so nothing more is needed here.
         */
        fun onEmptyDialogClick(dialog: DialogInterface, which: Int) {
            // Do nothing
        }

        /**
         * Clears the typed OTP only while the validate round is active, that is, while
         * submitEnabled is raised. Otherwise the digits stay after the cancel.
         */
        fun onPinDialogCancel(fragment: OptyListFragment, dialog: DialogInterface, which: Int) {
            dialog.cancel()

            if (SharedState.submitEnabled == true) {
                fragment.mpinlf.setText("")
            }
        }

        fun onOtpDialogDismiss(dialog: AlertDialog, v: View) {
            dialog.dismiss()
        }
    }

    /**
     * Registered by registerRefreshReceiver and removed in onDestroy, so it lives as long as the
     * fragment. showCreateActivityResult sends its broadcast after a test drive is created. The
     * receiver then reloads the log of detailTwo, and the isRefreshing check drops repeats while a
     * reload is pending.
     */
    private val activityLogReceiver: BroadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent) {
                    if (intent.action == "refreshActivityLog" && !isRefreshing) {
                        isRefreshing = true
                        onDetailSelected(detailTwo)
                    }
                }
            }

    /**
     * Registered in onViewCreated and removed in onDestroyView, so it follows the view. A REFRESH
     * broadcast that carries a data extra patches the matching list rows, and one without data is
     * ignored. The cast throws if the extra holds another type.
     */
    private val refreshReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent) {
                    if (intent.action == "REFRESH") {
                        if (intent.hasExtra("data")) {
                            val data = intent.getSerializableExtra("data") as LOBAndPPLData
                            updateOptyDetails(data)
                        }
                    }
                }
            }

    /**
     * Shared OK handler of the exit confirmation and of showAlert(context, msg). Closing only the
     * alert would leave the checklist on screen, so it also dismisses dialogActionables when that
     * is showing. showActionables must have created dialogActionables first.
     */
    private fun closeActionables(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (this.dialogActionables.isShowing) {
            this.dialogActionables.dismiss()
        }
    }

    private fun cancelDialog(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    // Guarded so that only one OTP request is sent
    private fun onGenerateOtpClick(detail: Detail, v: View?) {
        // The flag stays true until showOtpGenerated clears it, so taps on resend are ignored in
        // the meantime. The field is emptied first so the user types the new OTP from scratch.
        if (isDetailPending == false) {
            isDetailPending = true
            if (NetworkUtils.isNetworkAvailable(this.requireContext())) {
                mpinlf.setText("")
                // PR_CON_ID_s and ROW_ID are unwrapped with !!, so a record missing either one
                // throws here.
                val request = GenerateOtpRequest(
                    detail.PR_CON_ID_s!!,
                    detail.ROW_ID!!,
                    "com.peldera.pvleadmanagement",
                    getString(R.string.platform),
                    ""
                )
                AppUtils.showProgressDialog(this.requireContext())
                presenter.generateOtp(request)
            } else {
                AppUtils.showToast(this.context, "2131820609")
            }
        }
    }

    private fun cancelConfirmDialog(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    /**
     * Reachable only while the field holds six characters, because the button is enabled only
     * then. The trimmed digits, the contact id and the row id go to validateOtp, and the answer
     * arrives in showValidateOtpResponse.
     */
    private fun onValidateOtpClick(detail: Detail, v: View?) {
        if (NetworkUtils.isNetworkAvailable(this.requireContext())) {
            val request = ValidateRequest(
                detail.PR_CON_ID_s!!,
                mpinlf.text.toString().trim(),
                detail.ROW_ID!!, "com.peldera.pvleadmanagement",
                getString(R.string.platform)
            )
            AppUtils.showProgressDialog(this.requireContext())
            presenter.validateOtp(request)
        } else {
            AppUtils.showToast(this.context, "2131820609")
        }
    }

    private fun closeValidateOtpDialog(v: View?) {
        dialogValidateOtp.dismiss()
        ConsentState.setActive(false)
    }

    /**
     * Final step of test-drive creation, reached five seconds after showActivityUpdated. The
     * refreshActivityLog broadcast is picked up by activityLogReceiver, which reloads the open log
     * so the new test drive appears. Dismissing dialogSecondary closes the creation form.
     */
    private fun showCreateActivityResult(responseData: CreateUpdateActivityResponse) {
        this.activity?.let {
            AppUtils.toggleProgress(it, findViewCached(R.id.optyListProgress) as LinearLayout, false)
        }
        AppUtils.showToast(this.activity, responseData.msg)
        progressBar?.visibility = View.GONE
        val intent = Intent("refreshActivityLog")
        this.activity?.sendBroadcast(intent)
        dialogSecondary?.dismiss()
    }

    /**
     * OK handler after a successful OTP validation. It closes the success message, the consent
     * dialog and the OTP dialog together, which ends the consent flow. Both lateinit dialogs
     * already exist by then because the flow opened them.
     */
    private fun closeConsentDialogs(dialogBuilder: AlertDialog, v: View?) {
        dialogBuilder.dismiss()
        dialogCustConsent.dismiss()
        dialogValidateOtp.dismiss()
    }

    private fun openRedo(v: View?) {
        startActivity(Intent(this.activity, RedoActivity::class.java))
    }

    private fun openRedoFromDialog(v: View?) {
        startActivity(Intent(this.activity, RedoActivity::class.java))
    }

    /**
     * The close cross does not close the checklist at once. showExitDialog asks first, so typed
     * remarks are not discarded by a stray tap.
     */
    private fun onShowActivityDialogClick(v: View?) {
        showExitDialog(this.requireContext())
    }

    /**
     * Ticking marks the item done, then hides and clears its remark. Unticking asks for a remark
     * and flags the item for submit. Example: untick row 1, and actionable1Check becomes False,
     * act1SubmitStatus becomes True and llRemark1 reappears; tick it again and the typed remark is
     * erased.
     */
    private fun onActionable1Checked(button: CompoundButton, isChecked: Boolean) {
        // A submitted row is disabled before it is ticked; that tick leaves its remark as loaded.
        if (!button.isEnabled) return
        if (isChecked) {
            llRemark1.visibility = View.GONE
            actionable1Check = "True"
            act1SubmitStatus = "False"
            edtRemark1.text = ""
        } else {
            llRemark1.visibility = View.VISIBLE
            actionable1Check = "False"
            act1SubmitStatus = "True"
        }
    }

    /**
     * Follows the same rules as onActionable1Checked for row 2. The handlers for rows 3 to 5 below
     * repeat them, each with its own fields and views.
     */
    private fun onActionable2Checked(button: CompoundButton, isChecked: Boolean) {
        if (!button.isEnabled) return
        if (isChecked) {
            llRemark2.visibility = View.GONE
            actionable2Check = "True"
            act2SubmitStatus = "False"
            edtRemark2.text = ""
        } else {
            llRemark2.visibility = View.VISIBLE
            actionable2Check = "False"
            act2SubmitStatus = "True"
        }
    }

    private fun onActionable3Checked(button: CompoundButton, isChecked: Boolean) {
        if (!button.isEnabled) return
        if (isChecked) {
            llRemark3.visibility = View.GONE
            actionable3Check = "True"
            act3SubmitStatus = "False"
            edtRemark3.text = ""
        } else {
            llRemark3.visibility = View.VISIBLE
            actionable3Check = "False"
            act3SubmitStatus = "True"
        }
    }

    private fun onActionable4Checked(button: CompoundButton, isChecked: Boolean) {
        if (!button.isEnabled) return
        if (isChecked) {
            llRemark4.visibility = View.GONE
            actionable4Check = "True"
            act4SubmitStatus = "False"
            edtRemark4.text = ""
        } else {
            llRemark4.visibility = View.VISIBLE
            actionable4Check = "False"
            act4SubmitStatus = "True"
        }
    }

    private fun onActionable5Checked(button: CompoundButton, isChecked: Boolean) {
        if (!button.isEnabled) return
        if (isChecked) {
            llRemark5.visibility = View.GONE
            edtRemark5.text = ""
            actionable5Check = "True"
            act5SubmitStatus = "False"
        } else {
            llRemark5.visibility = View.VISIBLE
            actionable5Check = "False"
            act5SubmitStatus = "True"
        }
    }

    /**
     * Copies the five remark fields into the act*Remarks slots. It then sends them with the check
     * and status strings held since the summary load, or as changed by the checkbox handlers. Rows
     * the user never touched go back with the server's own values, and the result arrives in
     * showActionablesUpdated.
     */
    private fun updateActionables(v: View?) {
        act1Remarks = edtRemark1.text.toString()
        act2Remarks = edtRemark2.text.toString()
        act3Remarks = edtRemark3.text.toString()
        act4Remarks = edtRemark4.text.toString()
        act5Remarks = edtRemark5.text.toString()

        // Returns silently when the fragment is detached. By then the remarks have already been
        // copied into the fields above.
        val activity = this.activity ?: return
        if (NetworkUtils.isNetworkAvailable(activity)) {
            AppUtils.showProgressDialog(this.requireContext())

            val loginRequest = UpdateActionablesRequest(
                leadType,
                actionable1Check,
                act1SubmitStatus,
                act1Remarks,
                actionable2Check,
                act2SubmitStatus,
                act2Remarks,
                actionable3Check,
                act3SubmitStatus,
                act3Remarks,
                actionable4Check,
                act4SubmitStatus,
                act4Remarks,
                actionable5Check,
                act5SubmitStatus,
                act5Remarks
            )

            AppLogger.log("req:  " + Gson().toJson(loginRequest))
            presenter.updateActionables(loginRequest)
        } else {
            AppUtils.showToast(activity, getString(R.string.action_check_network))
        }
    }

    // Keeps the parent from intercepting touches on the remark field until the finger is lifted
    private fun onRemark1Touch(view: View, event: MotionEvent): Boolean {
        // Blocking interception on every event lets the remark box scroll its own text inside the
        // scrolling dialog. Releasing on ACTION_UP gives scrolling back to the parent. Returning
        // false leaves the event to the view's own handling, so typing and cursor placement still
        // work.
        view.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    /**
     * Same handling as onRemark1Touch, for remark 2. The handlers for remarks 3 to 5 below are
     * identical.
     */
    private fun onRemark2Touch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    private fun onRemark3Touch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    private fun onRemark4Touch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    private fun onRemark5Touch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    /**
     * Opens the test-drive form on top of the activity log. It reassigns progressBar and
     * rootLayout to views inside the form, so later result and failure handlers hide this form's
     * spinner. The form cannot be cancelled by back or outside taps; only the close icon or a
     * successful result closes it.
     */
    private fun showCreateTestDriveDialog(btnCreateTest: Button, v: View?) {
        val dialog = Dialog(btnCreateTest.context)
        dialogSecondary = dialog
        dialog.setContentView(R.layout.create_test_drive_dialog)
        dialogSecondary?.setCancelable(false)
        val imgClose = dialogSecondary?.findViewById<View>(R.id.imgClose) as ImageView
        val planDateTime = dialogSecondary?.findViewById<View>(R.id.planned_date_time_test_drive) as EditText
        val btnSubmit = dialogSecondary?.findViewById<View>(R.id.create_test_drive_submit_btn) as Button
        progressBar = dialogSecondary?.findViewById<View>(R.id.cretateTest_Progress) as ProgressBar
        rootLayout = dialogSecondary?.findViewById<View>(R.id.creaettestdrive) as ConstraintLayout
        planDateTime.setOnClickListener { showDatePicker(planDateTime) }
        btnSubmit.setOnClickListener { createTestDrive(planDateTime.text.toString()) }
        imgClose.setOnClickListener { dialogSecondary?.dismiss() }
        dialogSecondary?.show()
    }

    /**
     * Fills the checklist opened by showActionables. showActionables sends this request before it
     * builds the dialog and binds the lateinit views, so this depends on the answer being
     * delivered after that method has returned.
     */
    override fun showActionablesSummary(responsedata: GetActionablesSummeryResponse) {
        AppUtils.dismissProgressDialog()

        // A missing or empty opty_id means there are no actionables. Nothing is loaded, and
        // showAlert(context, msg) reports it; its OK also closes the empty checklist.
        if (responsedata.opty_id != "" && responsedata.opty_id != null) {
            leadType = responsedata.opty_id
            productCode = responsedata.summary
            actionable1 = responsedata.actionable_1
            actionable1Check = responsedata.actionable_1_check
            act1SubmitStatus = responsedata.act_1_submit_status
            act1Remarks = responsedata.act_1_remarks
            actionable2 = responsedata.actionable_2
            actionable2Check = responsedata.actionable_2_check
            act2SubmitStatus = responsedata.act_2_submit_status
            act2Remarks = responsedata.act_2_remarks
            actionable3 = responsedata.actionable_3
            actionable3Check = responsedata.actionable_3_check
            act3SubmitStatus = responsedata.act_3_submit_status
            act3Remarks = responsedata.act_3_remarks
            actionable4 = responsedata.actionable_4
            actionable4Check = responsedata.actionable_4_check
            act4SubmitStatus = responsedata.act_4_submit_status
            act4Remarks = responsedata.act_4_remarks
            actionable5 = responsedata.actionable_5
            actionable5Check = responsedata.actionable_5_check
            act5SubmitStatus = responsedata.act_5_submit_status
            act5Remarks = responsedata.act_5_remarks
            displayLabel = responsedata.final_opty_status

            textSummery.text = productCode
            textActinable1.text = actionable1
            textActinable2.text = actionable2
            textActinable3.text = actionable3
            textActinable4.text = actionable4
            textActinable5.text = actionable5
            edtRemark1.text = act1Remarks
            edtRemark2.text = act2Remarks
            edtRemark3.text = act3Remarks
            edtRemark4.text = act4Remarks
            edtRemark5.text = act5Remarks

            // Hide the rows of actionables that are not present
            if (actionable1 == null || actionable1 == "") {
                llMain1.setVisibility(View.GONE)
            }
            if (actionable2 == null || actionable2 == "") {
                llMain2.setVisibility(View.GONE)
            }
            if (actionable3 == null || actionable3 == "") {
                llMain3.setVisibility(View.GONE)
            }

            if (actionable4 == null || actionable4 == "") {
                llMain4.setVisibility(View.GONE)
            }

            if (actionable5 == null || actionable5 == "") {
                llMain5.setVisibility(View.GONE)
            }

            // Already submitted actionables are shown checked with a read-only remark
            if (act1SubmitStatus == "True") {
                checkBox1.setEnabled(false)
                llRemark1.setVisibility(View.VISIBLE)
                checkBox1.setChecked(true)
                edtRemark1.setFocusable(false)
                edtRemark1.setClickable(false)
                edtRemark1.setLongClickable(false)
                edtRemark1.setCursorVisible(false)
                edtRemark1.setTextColor(ContextCompat.getColor(edtRemark1.context, com.peldera.pvleadmanagement.R.color.colorGray))
            } else {
                // For rows not yet submitted, the remark block keeps whatever visibility the
                // layout gave it. Only the checkbox handlers change that visibility afterwards.
                checkBox1.setEnabled(true)
                llRemark1.setEnabled(true)
            }

            if (act2SubmitStatus == "True") {
                checkBox2.setEnabled(false)
                llRemark2.setVisibility(View.VISIBLE)
                checkBox2.setChecked(true)
                edtRemark2.setFocusable(false)
                edtRemark2.setClickable(false)
                edtRemark2.setLongClickable(false)
                edtRemark2.setCursorVisible(false)
                edtRemark2.setTextColor(ContextCompat.getColor(edtRemark2.context, com.peldera.pvleadmanagement.R.color.colorGray))
            } else {
                checkBox2.setEnabled(true)
                llRemark2.setEnabled(true)
            }

            if (act3SubmitStatus == "True") {
                checkBox3.setEnabled(false)
                llRemark3.setVisibility(View.VISIBLE)
                checkBox3.setChecked(true)
                edtRemark3.setFocusable(false)
                edtRemark3.setClickable(false)
                edtRemark3.setLongClickable(false)
                edtRemark3.setCursorVisible(false)
                edtRemark3.setTextColor(ContextCompat.getColor(edtRemark3.context, com.peldera.pvleadmanagement.R.color.colorGray))
            } else {
                checkBox3.setEnabled(true)
                llRemark3.setEnabled(true)
            }


            if (act4SubmitStatus == "True") {
                checkBox4.setEnabled(false)
                llRemark4.setVisibility(View.VISIBLE)
                checkBox4.setChecked(true)
                edtRemark4.setFocusable(false)
                edtRemark4.setClickable(false)
                edtRemark4.setLongClickable(false)
                edtRemark4.setCursorVisible(false)
                edtRemark4.setTextColor(ContextCompat.getColor(edtRemark4.context, com.peldera.pvleadmanagement.R.color.colorGray))
            } else {
                checkBox4.setEnabled(true)
                llRemark4.setEnabled(true)
            }


            if (act5SubmitStatus == "True") {
                checkBox5.setEnabled(false)
                llRemark5.setVisibility(View.VISIBLE)
                checkBox5.setChecked(true)
                edtRemark5.setFocusable(false)
                edtRemark5.setClickable(false)
                edtRemark5.setLongClickable(false)
                edtRemark5.setCursorVisible(false)
                edtRemark5.setTextColor(ContextCompat.getColor(edtRemark5.context, com.peldera.pvleadmanagement.R.color.colorGray))
            } else {
                checkBox5.setEnabled(true)
                llRemark5.setEnabled(true)
            }

            // Any other final_opty_status, null included, leaves submit enabled.
            if (displayLabel == "False") {
                SubmitButton.setEnabled(false)
                SubmitButton.setBackgroundResource(com.peldera.pvleadmanagement.R.drawable.rounded_gray_rectangle)
                SubmitButton.setTextColor(ContextCompat.getColor(SubmitButton.context, com.peldera.pvleadmanagement.R.color.black))
            } else {
                SubmitButton.setEnabled(true)
            }
        } else {
            showAlert(
                requireContext(),
                requireContext().getString(com.peldera.pvleadmanagement.R.string.actionables_not_found)
            )
        }
    }

    /**
     * Stores the record and asks for its order details. The answer reaches only showOrderDetails,
     * which logs it. A null detail still sends a request, with a null ROW_ID.
     */
    fun fetchOrderDetail(detail: Detail?) {
        val context = activity ?: return

        if (NetworkUtils.isNetworkAvailable(context)) {
            this.detail = detail

            val request = OrderDetailRequest(detail?.ROW_ID)
            AppLogger.e("req:  " + Gson().toJson(request))

            presenter.getOrderDetails(request)
        } else {
            AppUtils.instance.showToast(
                context,
                getString(R.string.action_check_network)
            )
        }
    }

    /**
     * Opens the consent dialog for one record. It stores the record and its ids, and clears both
     * SharedState flags so the first status answer only sets the buttons. It then sends the status
     * request and builds the dialog that the answer will update.
     */
    @SuppressLint("SetTextI18n")
    fun showCustConsentDialog(detail: Detail, attachmentUrl: String, custConsentId: String) {
        this.detail = detail
        SharedState.retryEnabled = false
        SharedState.submitEnabled = false
        this.consentId = detail.PR_CON_ID_s
        this.consentStatus = detail.ROW_ID
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            val request = CustConsentRequest(
                detail.PR_CON_ID_s!!,
                "com.peldera.pvleadmanagement",
                getString(R.string.platform),
                ""
            )
            AppUtils.instance.showProgressDialog(requireContext())
            presenter.getCustConsent(request)
        } else {
            AppUtils.instance.showToast(
                context,
                getString(R.string.action_check_network)
            )
        }

        // The dialog and its lateinit buttons are built after the request has gone out.
        // showCustConsent reads those buttons, so the answer must be delivered after this method
        // returns.
        if (context != null) {
            dialogCustConsent = Dialog(requireContext())
            dialogCustConsent.setContentView(R.layout.dialog_customer_consent)

            dialogCustConsent?.setCancelable(false)
            dialogCustConsent?.window?.setLayout(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            val dialogClose = dialogCustConsent?.findViewById<ImageView>(R.id.dialog_close_cross) as? ImageView
            val contactId = dialogCustConsent?.findViewById<TextView>(R.id.et_contact_id) as TextView
            val customerName = dialogCustConsent?.findViewById<TextView>(R.id.customer_name_cc) as TextView
            val customerMobileNo = dialogCustConsent?.findViewById<TextView>(R.id.mobile_number_cc) as TextView
            val emailText = dialogCustConsent?.findViewById<TextView>(R.id.email_cc) as TextView
            val genderTxt = dialogCustConsent?.findViewById<TextView>(R.id.gender_cc) as TextView

            customerCcText = dialogCustConsent?.findViewById<TextView>(R.id.customer__cc) as TextView
            getOtpBtn = dialogCustConsent?.findViewById<Button>(R.id.btnGetOtp) as Button
            btnValidateOtp = dialogCustConsent?.findViewById<Button>(R.id.btnValidateOtp) as Button
            btnGenerateHash = dialogCustConsent?.findViewById<Button>(R.id.btnGenerateHash) as Button

            val ccAcceptedBtn = dialogCustConsent?.findViewById<Button>(R.id.cc_accepted_btn) as Button
            // Hide the "already captured" view and show the "need to capture" view
            val linearLayout = dialogCustConsent?.findViewById<ConstraintLayout>(
                R.id.customer_consent_already_captured
            ) as ConstraintLayout
            val withoutConsentLayout =
                dialogCustConsent?.findViewById<ConstraintLayout>(R.id.customer_consent_need_to_captured) as ConstraintLayout
            linearLayout.visibility = View.GONE
            withoutConsentLayout.visibility = View.VISIBLE
            // String concatenation turns a missing first or last name into the text null in the
            // displayed name.
            customerName.text =
                detail.PR_CONTACT_FST_NAME_s + " " + detail.PR_CONTACT_LAST_NAME_s
            customerMobileNo.text = detail.PR_CONTACT_CELL_PH_NUM_s
            emailText.text = detail.PR_CONTACT_EMAIL_ADDR_s
            contactId.text = detail.PR_CON_ID_s
            genderTxt.text = detail.GENDER_s
            dialogClose?.setOnClickListener { view -> onCustConsentDismissClick(this, view) }
            // The validate button does not validate by itself. onCustConsentSubmit refetches the
            // status with submitEnabled raised, and showCustConsent then opens the OTP entry
            // dialog.
            btnValidateOtp?.setOnClickListener { view -> onCustConsentSubmit(this, view) }
            btnGenerateHash?.setOnClickListener { view -> onGenerateHashClick(this, detail, view) }
            getOtpBtn?.setOnClickListener { view -> onGenerateOtpClick(this, detail, view) }
            dialogClose?.setOnClickListener { view -> onCustConsentCloseClick(this, view) }
            dialogCustConsent?.show()
        }
    }


    /**
     * Generic failure path. It hides both progress indicators and shows the message in the
     * mark-as-lost style dialog, except for the refresh-token-expired message, which gets no
     * dialog here. Any exception while touching views is swallowed, so a fragment without a view
     * fails quietly.
     */
    override fun showFailureMessage(throwable: String) {
        AppUtils.instance.dismissProgressDialog()
        try {
            if (findViewCached(ViewIds.optyListProgress) as LinearLayout? != null) {
                val progressLayout = findViewCached(ViewIds.optyListProgress) as LinearLayout
                context?.let { AppUtils.instance.animateVisibility(it, progressLayout, false) }
            }
            progressBar?.visibility = View.GONE

            if (throwable != getString(R.string.refresh_token_expire_msg)) {
                showLostDialog(throwable)
            }
        } catch (e: Exception) {
            // Errors while updating the UI are ignored
        }
    }

    override fun showPplData(responseData: PPLResponseNew) {

    }

    fun onNoDataFound() {

    }

    /**
     * Attaches the presenter before any request can be made, then reads back the arguments written
     * by newInstance. A missing screen_name becomes the text null, because toString is applied to
     * the nullable result.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        presenter.attachView(this)
        val bundle = arguments
        if (bundle != null) {
            searchRequest = bundle.getSerializable("param1") as OptySearchRequest? // Get the parameter value
            screenName = bundle.getString("screen_name").toString()
            AppLogger.e("request in on created  " + Gson().toJson(initialRequest))

        }
    }

    /**
     * Failure of createUpdateActivity. It hides the form's spinner, shows error codes 321, 322 and
     * 323 in a message dialog, and shows any other failure as a toast. Example: code 322 shows the
     * API message in a dialog, while code 500 toasts throwable.
     */
    override fun showActivityFailure(
        throwable: String,
        request: CreateUpdateActivityRequest?,
        apiError: ApiError,
    ) {
        try {
            progressBar?.visibility = View.GONE

            if (apiError.error_code == 321) {
                showMessageDialog(
                    apiError.msg.toString()
                )
            } else if (apiError.error_code == 322) {
                showMessageDialog(
                    apiError.msg.toString()
                )
            } else if (apiError.error_code == 323) {
                showMessageDialog(
                    apiError.msg.toString()
                )
            } else {
                AppUtils.instance.showToast(
                    activity, throwable
                )
            }


            // Analytics runs after the message for every failure, using the fields of the request
            // that failed. A null request sends nulls, and a missing employee record sends the
            // text null as the id.
            activity?.let {
                val empId =
                    AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString()
                AnalyticsTracker.trackActivityUpdateFailed(
                    it,
                    empId,
                    throwable,
                    request?.opty_id,
                    request?.activity_id,
                    request?.activity_type,
                    request?.activity_status,
                    request?.next_planned_date,
                    request?.contact_id
                )
            }
        } catch (e: Exception) {

        }
    }

    /**
     * First step of picking a plan date. The date picker starts at today, but its earliest
     * selectable day is tomorrow, and the time is chosen next in onPlanDateSelected. now is an
     * ObjectRef so the nested time listener can write the chosen time into a shared holder.
     */
    fun showDatePicker(view: EditText) {
        val calendar = Calendar.getInstance()
        val previousDate = Calendar.getInstance()
        previousDate.add(Calendar.DAY_OF_MONTH, +1) // Set date one day ahead
        val now = Ref.ObjectRef<String>()

        val dataPickerDialog =
            activity?.let { it1 ->
                DatePickerDialog(
                    it1,
                    R.style.DialogTheme,
                    { picker: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
                        onPlanDateSelected(
                            previousDate,
                            this,
                            calendar,
                            now,
                            view,
                            picker,
                            year,
                            month,
                            dayOfMonth
                        )
                    },
                    calendar[Calendar.YEAR], calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )
            }
        // With the fragment detached, activity is null, no dialog is built and nothing is shown.
        // The minimum date set here excludes today.
        val datePicker = dataPickerDialog?.datePicker
        datePicker?.setMinDate(previousDate.timeInMillis)
        dataPickerDialog?.show()
    }


    /**
     * The search entry appears only when the host activity implements
     * FilterFragment.FilterListener. The EMI calculator entry is always added. Both are identified
     * later by their titles, not by ids.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (activity is FilterFragment.FilterListener) menu.add(R.string.search_enq)
        menu.add(R.string.emi_title)
    }

    /**
     * Items are matched by title text, so the check runs in branch order. Any other title falls
     * through to the superclass and is reported as not handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val fragment = when (item.title.toString()) {
            getString(R.string.search_enq) -> FilterFragment()
            getString(R.string.emi_title) -> EmiCalculatorFragment()
            else -> return super.onOptionsItemSelected(item)
        }
        AppUtils.instance.addFragment(parentFragmentManager, fragment, true)
        return true
    }

    /**
     * activityLogReceiver is registered once the view exists and is removed only here, so it spans
     * the fragment's life. refreshReceiver is paired with the view instead, in onDestroyView.
     * Turning the menu off here removes this fragment's items from the host.
     */
    override fun onDestroy() {
        setHasOptionsMenu(false)
        activity?.unregisterReceiver(activityLogReceiver)
        super.onDestroy()
    }

    /**
     * Drops cached views because they belong to the layout just destroyed. Without this,
     * findViewCached would hand out stale views after the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.unregisterReceiver(refreshReceiver)

        clearCache()

    }

    fun getListViewModel(): LeadPresenter {
        return presenter
    }

    /**
     * First-page search. It marks isLoading2, shows progress and sends searchRequest with
     * view_type taken from screenName. Dates one month ago and now are formatted. The search goes
     * out only when both are non-null; otherwise a toast names the missing date and no request is
     * made.
     */
    fun fetchOptyList() {
        isLoading2 = true
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        val from = calendar.time
        val calendar2 = Calendar.getInstance()
        val toNum = calendar2.time
        val fromDate = DateFormatter.formatToDate("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", from)
        
        val toDate = DateFormatter.formatToDate("yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", toNum)

        if (fromDate == null) {
            AppUtils.instance.showToast(context, "Please select From Date")
        }
        if (toDate == null) {
            AppUtils.instance.showToast(context, "Please select To Date")
        }

        if (fromDate != null && toDate != null) {
            activity?.let {
                AppUtils.instance.hideKeyboard(it)
                if (NetworkUtils.isNetworkAvailable(it)) {
                    // The cast requires the fragment's view to exist. That holds when this runs
                    // from onViewCreated, after setupRecycler has built the adapter the response
                    // will fill.
                    val progressLayout = findViewCached(ViewIds.optyListProgress) as LinearLayout
                    AppUtils.instance.animateVisibility(it, progressLayout, true)
                    // Without a passed-in filter, a default request is built once and then reused
                    // by loadOptyList. Its last field is the user id from the local database.
                    if (searchRequest == null) {
                        searchRequest = OptySearchRequest(
                            "",
                            "",
                            "",
                            "",
                            "",
                            "0",
                            "",
                            "",
                            "",
                            "",
                            "100",
                            arrayOf(),
                            "",
                            "",
                            "",
                            AppDatabase.getInstance().getUserId()
                        )
                    }
                    // view_type is overwritten on every call, so it follows screenName even for a
                    // request passed in through newInstance.
                    searchRequest?.view_type = screenName
                    presenter.searchOpty(searchRequest)
                } else {
                    AppUtils.instance.showToast(it, getString(R.string.action_check_network))
                }
            }
        }
    }

    /**
     * Closes both progress indicators and shows the server message. msg is unwrapped with !!, so a
     * null message throws.
     */
    override fun showFinStageUpdated(responseData: FinStageUpdateResponse) {
        AppUtils.instance.dismissProgressDialog()
        progressDialog?.dismiss()
        val message: String? = responseData.msg
        showAlert(message!!)

    }


    override fun showLeadCategories(responseData: LeadCategoryResponse) {

    }

    /**
     * A one-button informational alert, used for fin stage results and update failures. Unlike
     * showAlert(context, msg), its OK leaves the actionables dialog alone.
     */
    fun showAlert(msg: String) {
        val alertDialog = android.app.AlertDialog.Builder(context, R.style.AlertDialogTheme)
        alertDialog.setMessage(msg)
            .setCancelable(false).setPositiveButton(
                getString(R.string.ok)
            ) { di, i -> onEmptyDialogClick(di, i) }
        alertDialog.show()
    }

    override fun createBindingData(): LeadPresenter {
        return presenter
    }

    /**
     * Hides the list progress first, then shows a one-button dialog that cannot be cancelled,
     * built from the mark-as-lost layout. When the fragment is detached it returns with the
     * progress hidden and no dialog.
     */
    fun showLostDialog(lostResponseMessage: String) {
        // Hide loading
        view?.findViewById<LinearLayout>(ViewIds.optyListProgress)?.visibility = View.GONE

        val context = activity ?: return
        val builder = AlertDialog.Builder(context).apply {
            setCancelable(false)
            val dialogView = LayoutInflater.from(context).inflate(
                R.layout.mark_as_lost_layout, null
            )
            dialogView.findViewById<TextView>(R.id.lost_msg).text = lostResponseMessage
            setView(dialogView)

            setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()

            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Tells the user to resend. It appears when the OTP dialog opens with no known issue time, or
     * when the remaining lifetime is already zero or less.
     */
    fun showOtpExpiredDialog() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()

        val okButton = dialogView.findViewById<Button>(R.id.okButton)
        val dialogHeaderText = dialogView.findViewById<TextView>(R.id.successText)
        val otpText = dialogView.findViewById<TextView>(R.id.otpText)

        dialogHeaderText.text = getString(R.string.generate_customer_hash_msg)
        otpText.text = "OTP Expired, Please Resend OTP"

        okButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Builds the adapter with a listener that routes each row action to the matching flow in this
     * fragment, attaches it with endless scrolling, and wires the redo link. A new adapter is made
     * on every call, so onViewCreated refills it from listOptyDetails afterwards.
     */
    fun setupRecycler() {
        setHasOptionsMenu(true)
        activity?.let {
            layoutManager = LinearLayoutManager(it)
            adapter = OptyListAdapter3(it, object : OptyListAdapter3.OptyActionListener {
                override fun onActionablesRequested(optId: String?, custName: String?) {
                    Log.d("on Show Actionables", "onShowActionables: ")
                    showActionables(optId, custName)
                }

                // Shows progress and sends the lost request. showOptyLost or showOptyLostFailure
                // hides the progress again.
                override fun onMarkLostSubmitted(optyLostRequest: OptyLostRequest) {
                    activity?.let {
                        AppUtils.instance.animateVisibility(
                            it, view?.findViewById<LinearLayout>(ViewIds.optyListProgress)!!, true
                        )
                    }
                    presenter.searchOptyLost(optyLostRequest)
                }

                // Stores the contact's full name, then fetches order details for the record.
                override fun onOrderDetailsRequested(detail: Detail) {
                    customerName = detail.pR_CONTACT_FST_NAME_s + " " + detail.pR_CONTACT_LAST_NAME_s
                    fetchOrderDetail(detail)

                }

                // Opens the activity log for the record. It stores the record, shows progress and
                // requests the record's activities. Because isRefreshing is false here,
                // showActivities builds a new log dialog through showActivityLog2.
                override fun onQualifyRequested(detail: Detail) {
                    this@OptyListFragment.detail = detail
                    view?.findViewById<LinearLayout>(ViewIds.optyListProgress)!!.visibility = View.VISIBLE
                    onDetailSelected(this@OptyListFragment.detail)
                }

                // Both extra arguments are built with toString, so null ids arrive as the text
                // null. showCustConsentDialog does not read them in any case.
                override fun onConsentRequested(detail: Detail, optyId: String?, accountName: String?) {
                    Log.d("Customer Consent", "onShowCustomerConsent: ")
                    showCustConsentDialog(detail, detail.pR_CON_ID_s.toString(), detail.ROW_ID.toString())
                }

                // Opens the feedback screen for this record, passing the record id under opty_id
                // and the text no as the isFromSearchFeedack flag.
                override fun onFeedbackRequested(detail: Detail, optyId: String?, leadId: String?) {
                    Log.d("TD Feedback", "onTD Feedback ")
                    val intent = Intent(activity, TDFeedbackViewActivity::class.java)
                    intent.putExtra("isFromSearchFeedack","no")
                    intent.putExtra("opty_id", leadId)
                    startActivity(intent)
                }

                override fun onDetailsViewed() {

                }

                override fun onTransactionInProgress(optyId: String?, transactionId: Int) {

                }

                // Stores the stage name in leadNumber before the request, because showEddDialog
                // reads it to pick which date blocks to show. ROW_ID!! throws when the record has
                // no id.
                override fun onCheckEdd(detail: Detail) {
                    leadNumber = detail.STAGE_NAME_s.toString()
                    activity?.let {
                        AppUtils.instance.animateVisibility(
                            it, view?.findViewById<LinearLayout>(ViewIds.optyListProgress)!!, true
                        )
                    }
                    presenter.checkEdd(CheckEddRequest(detail.ROW_ID!!, ""))
                }
            })
        }

        val recyclerView = view?.findViewById<RecyclerView>(ViewIds.rvOptyList)
        recyclerView?.layoutManager = layoutManager
        view?.findViewById<RecyclerView>(ViewIds.rvOptyList)?.adapter = adapter
        view?.findViewById<RecyclerView>(ViewIds.rvOptyList)
            ?.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
                override fun isLastPage(): Boolean {
                    return this@OptyListFragment.isLoading
                }

                override fun isLoading(): Boolean {
                    return this@OptyListFragment.isLoading
                }

                // Pages only while the adapter holds fewer rows than the server's total. Example:
                // with a total of 250 and 100 rows shown, isLoading is set and loadOptyList asks
                // from offset 100; once 250 rows are shown, no request goes out.
                // showOptySearchResult clears isLoading.
                override fun loadMoreItems() {
                    if (adapter?.itemCount!! < listVisibility) {
                        AppLogger.debug("")
                        this@OptyListFragment.isLoading = true
                        loadOptyList()
                    }
                }

            })
        // The redirect text needs the fragment's view, so this must run after the view is created.
        setupRedirectText()
    }

    /**
     * The message of a successful actionables submit: its OK also closes the actionables dialog,
     * so the submit ends the flow.
     */
    fun showAlert(context: Context, msg: String) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme).apply {
            setMessage(msg)
            // Also used when showActionablesSummary finds no opty_id, so this OK closes the empty
            // checklist as well.
            setPositiveButton(context.getString(R.string.ok)) { dialog, which -> closeActionables(dialog, which) }
            setCancelable(false)
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Requests the next page. It sets the request offset to the number of rows the adapter already
     * holds and resends the same searchRequest, so filters and view_type stay unchanged. Any
     * exception, such as a missing view or adapter, is swallowed.
     */
    fun loadOptyList() {
        try {
            activity?.let {
                if (NetworkUtils.isNetworkAvailable(it)) {
                    searchRequest?.setOffset(adapter?.itemCount!!.toString())
                    AppUtils.instance.animateVisibility(
                        it, view?.findViewById<LinearLayout>(ViewIds.optyListProgress)!!, true
                    )

                    presenter.searchOpty(
                        searchRequest
                    )
                } else {
                    AppUtils.instance.showToast(
                        it, getString(R.string.action_check_network)
                    )
                }

            }

        } catch (e: Exception) {

        }

    }

    fun onSearchLeadCategory() {
        AppLogger.debug("onSearchLeadCategory")
    }

    /**
     * Two-button variant of showLostDialog, and both buttons only close it. Unlike showLostDialog,
     * it unwraps the progress view with !!, so it throws when the view is gone.
     */
    fun showLostConfirmDialog(msg: String) {
        view?.findViewById<LinearLayout>(ViewIds.optyListProgress)!!.visibility = View.GONE

        val context = activity ?: return
        val builder = AlertDialog.Builder(context).apply {
            setCancelable(false)

            // Inflate custom layout for the dialog
            val dialogView = LayoutInflater.from(context).inflate(R.layout.mark_as_lost_layout, null)
            dialogView.findViewById<TextView>(R.id.lost_msg).text = msg
            setView(dialogView)

            setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()

            }
            setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()

            }
        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Builds the six-digit OTP entry dialog for a record. Validate stays disabled until exactly
     * six characters are typed, and resend goes through the guarded onGenerateOtpClick. After the
     * dialog shows, the countdown starts when an issue time is known; otherwise the OTP is
     * reported as expired at once.
     */
    fun showValidateOtpDialog(
        detail: Detail
    ) {
        val hostActivity = activity ?: return
        dialogValidateOtp = Dialog(hostActivity, R.style.AlertDialogTheme)

        dialogValidateOtp.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogValidateOtp.setCancelable(false)
        dialogValidateOtp.setContentView(R.layout.dialog_customer_consent_otp)

        val btnValidateOTP =
            dialogValidateOtp.findViewById<View>(R.id.btnValidateOtp) as Button
        val instructionOTP =
            dialogValidateOtp.findViewById<View>(R.id.enter_otp_instruction) as TextView
        val cancel = dialogValidateOtp.findViewById<View>(R.id.btnCancel) as Button
        // replaceRange(0..5) replaces the first six characters. A ten-digit number shows as xxxxxx
        // followed by its last four digits, and a number shorter than six characters makes
        // replaceRange throw.
        instructionOTP.text =
            "Enter OTP sent to your customer mobile no. ending with " + detail.pR_CONTACT_CELL_PH_NUM_s.toString()
                .replaceRange(0..5, "x".repeat(6)) + " to capture the Customer consent for sending customized communication and offers."
        // Assigned before the listeners below read it. The resend and validate handlers also use
        // this field.
        mpinlf = dialogValidateOtp.findViewById<View>(R.id.mpinlf) as PinEntryEditText
        btnValidateOTP.setBackgroundResource(R.drawable.button_disabled)
        btnValidateOTP.isEnabled = false
        btnValidateOTP.setTextColor(
            ContextCompat.getColor(
                this.requireContext(), android.R.color.white
            )

        )
        (dialogValidateOtp.findViewById<View>(R.id.resend_otp) as TextView).setOnClickListener {
            onGenerateOtpClick(detail, it)
        }

        mpinlf.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Checks the whole text rather than the change. Five characters keep validate
            // disabled, six enable it, and deleting one disables it again.
            override fun afterTextChanged(editable: Editable?) {
                if (mpinlf.text.toString().length == 6) {
                    btnValidateOTP.setBackgroundResource(R.drawable.button_enabled)
                    btnValidateOTP.isEnabled = true
                } else {
                    btnValidateOTP.setBackgroundResource(R.drawable.button_disabled)
                    btnValidateOTP.isEnabled = false
                }
                btnValidateOTP?.setTextColor(
                    ContextCompat.getColor(this@OptyListFragment.requireContext(), android.R.color.white)

                )
            }
        })
        btnValidateOTP.setOnClickListener {
            onValidateOtpClick(detail, it)
        }

        cancel.setOnClickListener {
            dialogValidateOtp.dismiss()
        }

        dialogValidateOtp.show()
        // generatedAt comes from the last consent answer. An empty value means no OTP has been
        // issued that could be counted down.
        if (!this.generatedAt.isNullOrEmpty()) {
            updateOtpCountdown()
        } else {
            showOtpExpiredDialog()
        }
    }

    override fun showOptySearchAdvancedResult(responseData: OptySearchResponse) {

    }

    fun openNavigation() {
        startActivity(Intent(context, NavigationActivity::class.java))
    }

    /**
     * Reports the failed lost request to analytics and hides the list progress. It then shows
     * codes 321 to 323 in a message dialog. Other errors go to the two-button lost dialog, unless
     * the message is the refresh-token one. Exceptions are swallowed.
     */
    override fun showOptyLostFailure(
        throwable: String,
        request: OptyLostRequest?,
        apiError: ApiError
    ) {
        try {
            progressBar?.visibility = View.GONE
            activity?.let {
                AnalyticsTracker.trackEnquiryLostFailure(
                    it,
                    AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString(),
                    throwable,
                    request?.opty_id,
                    request?.contact_id,
                    request?.lost_to_brand,
                    request?.lost_to_sub_brand,
                    request?.reason_to_lost,
                    request?.close_summary,
                    request?.description,
                    request?.postponed_date)
                if (view?.findViewById<LinearLayout>(ViewIds.optyListProgress) != null) {
                    context?.let { ctx ->
                        view?.findViewById<LinearLayout>(ViewIds.optyListProgress)!!.visibility = View.GONE
                        AppUtils.instance.animateVisibility(
                            ctx, view?.findViewById<LinearLayout>(ViewIds.optyListProgress)!!, false
                        )
                    }
                }
            }

            if (apiError.getError_code()?.toInt() == 321 || apiError.getError_code()?.toInt() == 322
                || apiError.getError_code()?.toInt() == 323
            ) {
                showMessageDialog(apiError.getMsg().toString())

            } else if (apiError.getError_code()?.toInt() == 401 && apiError.getError_code()
                    ?.toInt() == 412
            ) {
                return
            } else {
                AppLogger.error("Api Error code : ${apiError.getError_code()}")
                if (throwable != getString(R.string.refresh_token_expire_msg)) {
                    showLostConfirmDialog(throwable)
                }
            }
        } catch (e: Exception) {}
    }

    override fun getBindingVariable(): Int {
            return 20
        }
    override fun getLayoutId(): Int {
            return R.layout.fragment_all_opty_list
        }

    /**
     * Patches every list entry whose ROW_ID equals the incoming optyID with the edited contact,
     * account and product fields, clears DEALER_CODE_s, and redraws the list. With a null payload,
     * entries whose ROW_ID is null match, and all their copied fields become null.
     */
    fun updateOptyDetails(createOpportunityResponse: LOBAndPPLData?) {

        for (i in listOptyDetails.indices) {
            val detail = listOptyDetails[i]
            if (detail.ROW_ID.equals(createOpportunityResponse?.optyID)) {
                detail.DEALER_CODE_s = ""
                detail.PR_CON_ID_s = createOpportunityResponse?.contactId
                detail.PR_CONTACT_CELL_PH_NUM_s = createOpportunityResponse?.mobile_no
                detail.ACC_ID_s = createOpportunityResponse?.account_id
                detail.VC_NUM_s = createOpportunityResponse?.vcNumber
                detail.LOB_NAME_s = createOpportunityResponse?.lobName
                detail.PR_CONTACT_ADDR_s = createOpportunityResponse?.address
                detail.PL_NAME_s = createOpportunityResponse?.plName
                detail.PR_CONTACT_CITY_s = createOpportunityResponse?.city
                detail.PR_CONTACT_FST_NAME_s = createOpportunityResponse?.first_name
                detail.PPL_NAME_s = createOpportunityResponse?.pplName
                detail.PR_CONTACT_LAST_NAME_s = createOpportunityResponse?.last_name
                detail.PR_CONTACT_CITY_s = createOpportunityResponse?.city
                detail.ROW_ID = createOpportunityResponse?.optyID
                detail.CHANNEL_TYPE_CD_s = createOpportunityResponse?.sourceOfContact
                detail.PURCHASED_BY_dt = createOpportunityResponse?.purchasedDate
                detail.LEAD_CLASSIFICATION_s = createOpportunityResponse?.leadClassification

                detail.ACC_NAME_s = createOpportunityResponse?.acc_name
                detail.ACC_MAIN_PH_NUM_s = createOpportunityResponse?.acc_mobile
                detail.ACC_ADDR_s = createOpportunityResponse?.acc_address
                listOptyDetails[i] = detail
                // The loop does not stop at the first match. The adapter is notified once for each
                // matching entry.
                val recyclerView = findViewCached(ViewIds.rvOptyList) as RecyclerView?
                recyclerView?.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Refresh path. It replaces the list inside the log dialog that is already open, and keeps the
     * dialog, its title and its buttons. activityLogDialog must exist, because the cast throws
     * when it is null; showActivityLog2 creates it.
     */
    private fun showActivityLog(responseData: SearchActivityResponse) {
        val rvLog = activityLogDialog?.findViewById<RecyclerView>(R.id.rvLog) as RecyclerView
        val verticalLayoutManager = LinearLayoutManager(activity)
        verticalLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvLog.layoutManager = verticalLayoutManager // set LayoutManager to RecyclerView

        val logAdapter = activity?.let {
            ActivityLogAdapter(
                it,
                responseData.details,
                LogItemClickHandler(it)
            )
        }
        rvLog.adapter = logAdapter
        logAdapter?.notifyDataSetChanged()
    }

    /**
     * The three-argument form with RECEIVER_NOT_EXPORTED is used from API level 26. Older releases
     * take the two-argument form.
     */
    private fun registerRefreshReceiver() {
        val filter = IntentFilter("refreshActivityLog")

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            activity?.registerReceiver(activityLogReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity?.registerReceiver(activityLogReceiver, filter)
        }
    }

    /**
     * Makes the surrounding layout and the text itself open RedoActivity. The string must be at
     * least 39 characters long, or setSpan throws. For a 60-character string, characters 39 to 59
     * are bold and not underlined.
     */
    private fun setupRedirectText() {

        val text = SpannableString(getString(R.string.redo_redirect_screen))

        // Apply NoUnderlineSpan from index 39 to the end of the text
        text.setSpan(
            NoUnderlineSpan(),
            39,
            getString(R.string.redo_redirect_screen).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Bold the same range
        text.setSpan(
            StyleSpan(Typeface.BOLD),
            39, // start index
            getString(R.string.redo_redirect_screen).length, // end index
            0
        )

        (findViewCached(ViewIds.txtRedirect) as TextView).text = text
        (findViewCached(ViewIds.txtRedirect) as TextView).movementMethod = LinkMovementMethod()
        (findViewCached(ViewIds.layoutRedirect) as RelativeLayout).setOnClickListener(View.OnClickListener { view ->
            openRedo(view)
        })

        (findViewCached(ViewIds.txtRedirect) as TextView).setOnClickListener { view ->
            openRedoFromDialog(view)
        }

    }

    override fun showSourceOfContact(responseData: SourceOfContactResponse) {

    }

    override fun clearCache() {
        detailsCache.clear()
    }


    /**
     * Same cleanup as showFailureMessage, but the message goes to the two-button lost dialog. The
     * refresh-token-expired message is skipped, and exceptions are swallowed.
     */
    override fun showError(throwable: String) {
        try {
            val loadingMain = findViewCached(ViewIds.optyListProgress) as LinearLayout?
            if (loadingMain != null && context != null) {
                (findViewCached(ViewIds.optyListProgress) as LinearLayout?)?.let {
                    AppUtils.animateVisibility(
                        context!!, it, false
                    )
                }
            }
            progressBar?.visibility = View.GONE
            if (throwable != getString(R.string.refresh_token_expire_msg)) {
                showLostConfirmDialog(throwable)
            }

        } catch (e: Exception) {
        }
    }


    /**
     * Remaining lifetime is expiryDuration in seconds minus the time since generatedAt. The
     * current time is formatted and parsed back with the same pattern, so both ends drop
     * milliseconds and are read in the device's time zone. It does nothing before the OTP dialog
     * exists, since the countdown text lives inside it.
     */
    private fun updateOtpCountdown() {

        if (::dialogValidateOtp.isInitialized) {
            if (!generatedAt.isNullOrEmpty()) {
                val countdownTextView =
                    dialogValidateOtp.findViewById<TextView>(R.id.countdownTextView) as TextView
                // Define the date format used in your generatedAt string

                val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                val dateStart: Date?
                var dateStop: Date?
                //HH converts hour in 24 hours format (0-23)
                try {
                    dateStart = sdf.parse(generatedAt)
                    dateStop = Date()

                    val currentDateFormatted =
                        SimpleDateFormat(
                            "dd/MM/yyyy HH:mm:ss",
                            Locale.getDefault()
                        ).format(dateStop)
                    dateStop = sdf.parse(currentDateFormatted)

                } catch (e: Exception) {
                    // A generatedAt that does not match the pattern makes the method return,
                    // leaving any running countdown as it was.
                    e.printStackTrace()
                    return
                }

                val diff = dateStop!!.time - dateStart!!.time
                // Example: an expiry of 180 seconds, issued 45 seconds ago, leaves 180000 minus
                // 45000, that is 135000 ms, for CountdownTextTimer. At 200 seconds the result is
                // negative, so the text shows 00:00 and the expired dialog opens. A null
                // expiryDuration throws here.
                val expiryTimeMillis = (expiryDuration!! * 1000) - diff

                if (expiryTimeMillis > 0) {
                    countDownTimer?.cancel()
                    countDownTimer = CountdownTextTimer(expiryTimeMillis, countdownTextView, this).start()

                } else {
                    countdownTextView.text = "00:00"
                    showOtpExpiredDialog()
                }
            } else {
                (findViewCached(ViewIds.countdownTextView) as TextView?)?.text = "00:00"
            }
        }
    }

    /**
     * The order matters. setupRecycler builds the adapter that fetchOptyList's answer fills, and
     * isLoading2 keeps a recreated view from searching again. The no-result text, the refilled
     * list and both receivers are set up after that.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecycler()
        if (!isLoading2) {
            fetchOptyList()
        }

        // View.VISIBLE is 0, so the no-result text shows when the last known total is zero. Before
        // the first answer the total is still 0, so the text stays visible until
        // showOptySearchResult hides it.
        val txtNoResult = findViewCached(ViewIds.txtNoResult) as TextView
        txtNoResult.visibility =
            if (listVisibility == View.VISIBLE) View.VISIBLE else View.GONE
        val mContext = this.activity
        if (mContext != null) {
            val verticalLayoutManager = LinearLayoutManager(mContext)
            verticalLayoutManager.orientation = LinearLayoutManager.VERTICAL
            binding?.rvOptyList?.layoutManager = verticalLayoutManager // set LayoutManager to RecyclerView
            // Refills the fresh adapter from the rows kept across view recreation. On first
            // creation both the list and the total are still empty.
            adapter?.setResults(listOptyDetails, listVisibility)
            val recyclerView = findViewCached(ViewIds.rvOptyList) as RecyclerView?
            recyclerView?.adapter?.notifyDataSetChanged()
        }

        // refreshReceiver is registered once per view and removed in onDestroyView, so each
        // register has one matching unregister.
        val filter = IntentFilter("REFRESH")

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            activity?.registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity?.registerReceiver(refreshReceiver, filter)
        }
        registerRefreshReceiver()
    }

    /**
     * Shows the generated-hash message. Its OK runs onConsentDeclineClick, which closes the
     * consent dialog and lowers both SharedState flags.
     */
    override fun showHashGenerated(responseData: GenerateHashResponse) {
        AppUtils.dismissProgressDialog()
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
        btnConfirmOtp.setOnClickListener { view -> onConsentDeclineClick(dialog, this, view) }


        dialog.show()
    }

    /**
     * Success of OTP validation. Its OK closes this message, the consent dialog and the OTP dialog
     * together.
     */
    override fun showValidateOtpResponse(responseData: ValidateOtpResponse) {
        AppUtils.dismissProgressDialog()
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_customer_consent_success, null)
        val dialog = AlertDialog.Builder(
            requireContext()
        ).setView(dialogView).create()

        val btnConfirmOtp = dialogView.findViewById<Button>(R.id.btnConfirmOtp)
        btnConfirmOtp.setOnClickListener { view -> closeConsentDialogs(dialog, view) }

        dialog.show()
    }

    fun onNoAction() {
    }

    /**
     * Central handler of consent status, reached from the first open, the validate button and each
     * OTP message's OK. It stores the issue time and lifetime, restarts the countdown, sets the
     * three buttons from customer_consent, and shows customer_hash. When submitEnabled is raised,
     * it either explains an in-progress contact or opens the OTP entry dialog.
     */
    override fun showCustConsent(response: CustConsentResponse) {

        AppUtils.dismissProgressDialog()
        generatedAt = response.generated_at
        expiryDuration = response.expiry_duration
        if (!generatedAt.isNullOrEmpty()) {
            updateOtpCountdown()
        }

        // True only while a resend is outstanding. detail!! relies on showCustConsentDialog having
        // stored the record.
        if (isDetailPending == true) {
            showValidateOtpDialog(detail!!)
        }

        // Button states follow the customer consent status
        if (!response.customer_consent.equals("")) {
            // consent_done disables all three buttons. trigger_otp enables only Get OTP,
            // enable_validate also enables validate, and enable_validate_customer_hash enables all
            // three. Consent_error and contact_error show the message and, on OK, leave for
            // NavigationActivity. Other values keep the buttons as they were; matching is exact
            // and case-sensitive.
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
        // The text - means there is no hash yet. Any other value, null included, is written into
        // the hash text.
        if (!response.customer_hash.equals("-")) {
            customerCcText?.text = response.customer_hash
        }


        // A raised submitEnabled means this answer follows the validate button. The two
        // in-progress states show a message whose OK sets the buttons. Every other state,
        // consent_done included, opens the OTP entry dialog with the fresh issue time.
        if (SharedState.submitEnabled == true) {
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

    /**
     * Shows the server's message through showAlert(context, msg), whose OK also closes the
     * checklist, so a submit ends the flow.
     */
    override fun showActionablesUpdated(responsedata: UpdateActionableResponce) {
        AppUtils.instance!!.dismissProgressDialog()
        Log.e("check", "update Responce Get Success")
        showAlert(requireContext(), responsedata.message)
    }

    override fun showOrderDetails(responseData: OrderDetailsResponse) {
        AppLogger.log("OrderDetailsResponse")
    }

    /**
     * First loads and refreshes both arrive here. isRefreshing chooses between updating the open
     * log dialog and building a new one. Exceptions are swallowed, so a failure while building
     * leaves no dialog and shows no message.
     */
    override fun showActivities(responseData: SearchActivityResponse) {
        try {
            AppUtils.instance!!.dismissProgressDialog()
            val json: String = Gson().toJson(responseData)
            AppLogger.log(json)
            var hostActivity = activity
            if (hostActivity != null)
                AppUtils.instance!!.animateVisibility(
                    hostActivity,
                    findViewCached(ViewIds.optyListProgress) as LinearLayout,
                    false
                )
            if (isRefreshing) {
                isRefreshing = false
                showActivityLog(responseData)
            } else
                showActivityLog2(responseData)

        } catch (e: Exception) {
        }
    }


    /**
     * Success of the lost request. It hides progress, reports the request and response to
     * analytics, broadcasts SHOW_MANAGE_OPTY_LIST, and shows the server message in the two-button
     * lost dialog.
     */
    override fun showOptyLost(responseData: OptyLostResponse, request: OptyLostRequest?) {
        try {
            val hostActivity = activity
            if (hostActivity != null)
                AppUtils.instance.animateVisibility(
                    hostActivity,
                    findViewCached(ViewIds.optyListProgress) as LinearLayout,
                    false
                )
            val trackingActivity = activity
            if (trackingActivity != null) {

                val employeeData: Data? = AppDatabase.provider.getInstance().getEmployeeData()

                // toString on a missing login gives the text null, so analytics always receives a
                // non-null id.
                employeeData?.user_login_s.toString().let { telecallingId ->
                    AnalyticsTracker.trackEnquiryLostSuccess(
                        trackingActivity,
                        telecallingId,
                        responseData.id,
                        request?.contact_id,
                        request?.lost_to_brand,
                        request?.lost_to_sub_brand,
                        request?.reason_to_lost,
                        request?.close_summary,
                        request?.description,
                        request?.postponed_date,
                        responseData.msg
                    )
                }
            }
            activity?.sendBroadcast(Intent("SHOW_MANAGE_OPTY_LIST"))
            showLostConfirmDialog(responseData.msg)
        } catch (e: Exception) {
        }
    }

    fun onEmptyEvent() {
    }

    // Finds a view in the fragment's layout, caching it by id
    fun findViewCached(viewId: Int): View? {
        // Only non-null lookups are cached, so an id missing from the layout is searched again
        // next time. A cached view keeps being returned until clearCache runs, which happens in
        // onDestroyView.
        val cachedView = detailsCache[viewId] ?: view?.findViewById<View>(viewId)?.also { v ->
            detailsCache[viewId] = v
        }
        return cachedView
    }

    /**
     * Handles the first page and every later one. It clears isLoading so paging can continue,
     * records the server's total, toggles the no-result text, appends the page to listOptyDetails
     * and passes the page with the total to the adapter. Exceptions are swallowed.
     */
    override fun showOptySearchResult(responseData: OptySearchResponse) {
        try {
            (findViewCached(ViewIds.optyListProgress) as LinearLayout?)?.let {
                context?.let { it1 ->
                    AppUtils.instance.animateVisibility(
                        it1,
                        findViewCached(ViewIds.optyListProgress) as LinearLayout,
                        false
                    )
                }
            }
            isLoading = false
            listVisibility = responseData.total
            AppLogger.log(
                "total " + responseData.total + " data size " + responseData.details.size + " data= "
                        + Gson().toJson(responseData.details)
            )
            // The no-result text follows the latest total, not the number of rows shown. A first
            // answer with total 0 shows it, and nothing is added.
            if (listVisibility == 0) (findViewCached(ViewIds.txtNoResult) as TextView).visibility = View.VISIBLE
            else (findViewCached(ViewIds.txtNoResult) as TextView).visibility = View.GONE
            var i = 0
            val len = responseData.details.size
            while (i < len) {
                // listOptyDetails keeps every page, while the adapter call below receives only
                // this page. onViewCreated later passes the full list to a recreated adapter.
                listOptyDetails.add(responseData.details[i])
                i++
            }
            adapter?.setResults(responseData.details, listVisibility)
        } catch (e: Exception) {
        }
    }

    /**
     * Two outcomes of generateOtp. After a resend from the OTP dialog (isDetailPending true), a
     * fixed resent message appears. Otherwise the server's message is shown. Both OKs refetch the
     * consent status, and both paths clear isDetailPending, which lets the resend guard accept a
     * new tap.
     */
    override fun showOtpGenerated(responseData: GenerateOtpResponse) {
        if (isDetailPending == true) {
            isDetailPending = false
            AppUtils.instance!!.dismissProgressDialog()
            val dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null)
            val dialogBuilder = AlertDialog.Builder(requireContext()).setView(dialogView).create()
            val okButton = dialogView.findViewById<Button>(R.id.okButton)
            val successText = dialogView.findViewById<TextView>(R.id.successText)
            val otpText = dialogView.findViewById<TextView>(R.id.otpText)
            successText.text = "Generate Customer Hash"
            otpText.text = "OTP resent successfully"
            okButton.setOnClickListener { v ->
               onConsentDialogSubmit(dialogBuilder, this, v)
            }
            dialogBuilder.show()
        } else {
            isDetailPending = false
            AppUtils.instance!!.dismissProgressDialog()
            val dialogView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null)
            val dialogBuilder = AlertDialog.Builder(requireContext()).setView(dialogView).create()
            val okButton = dialogView.findViewById<Button>(R.id.okButton)
            val successText = dialogView.findViewById<TextView>(R.id.successText)
            val otpText = dialogView.findViewById<TextView>(R.id.otpText)
            successText.text = "Generate Customer Hash"
            otpText.text = responseData.msg
            okButton.setOnClickListener { v ->
                onConsentDialogProceed(dialogBuilder, this, v)
            }
            dialogBuilder.show()
        }
    }

    /**
     * First load of a record's activity log. It builds a full-screen dialog titled with the name
     * stored by onDetailSelected and lists the activities. Refresh reloads detailTwo with
     * isRefreshing set, so that answer updates this dialog through showActivityLog.
     */
    fun showActivityLog2(response: SearchActivityResponse) {
        val context = activity
        if (context != null) {
            activityLogDialog = Dialog(context)
            activityLogDialog!!.setContentView(R.layout.activity_log_dialog)
            activityLogDialog?.setCancelable(false)
            activityLogDialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            var imgClose = activityLogDialog?.findViewById<View>(R.id.imgClose) as ImageView
            var txtTitle = activityLogDialog?.findViewById<View>(R.id.txtTitle) as TextView
            txtTitle.text = String.format(
                getString(R.string.activity_log_for),
                activityLogTitle
            )

            var btnCreateNewT = activityLogDialog?.findViewById<View>(R.id.btnCreateNewT) as Button
            var txtNoData = activityLogDialog?.findViewById<View>(R.id.txtNoData) as TextView
            val btnRefresh = activityLogDialog?.findViewById<View>(R.id.btn_refresh) as Button
            txtNoData.visibility =
                if (response.details.isNullOrEmpty()) View.VISIBLE else View.GONE
            btnCreateNewT.visibility = View.GONE


            var resultDrive = response.details
                .filter { s: com.peldera.pvleadmanagement.data.api.search_activity.Detail -> s.TODO_CD_so == "Test Drive" && s.EVT_STAT_CD_s == "Open" }
            AppLogger.log("resulddrive " + Gson().toJson(resultDrive) + " size =" + resultDrive.size)
            if (resultDrive.isEmpty()) {
                // Reads the record stored in detail. !! throws when detail or its stage is null,
                // and a stage containing Lost keeps the create button hidden.
                if (!detail?.STAGE_NAME_s!!.contains("Lost"))
                    btnCreateNewT.visibility = View.VISIBLE
                else
                    btnCreateNewT.visibility = View.GONE
            } else
                btnCreateNewT.visibility = View.GONE

            btnCreateNewT.setOnClickListener {
               showCreateTestDriveDialog(btnCreateNewT, it)
            }

            val actionablesView = activityLogDialog?.findViewById<View>(R.id.rvLog) as RecyclerView
            actionablesView.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            imgClose.setOnClickListener {
               activityLogDialog?.dismiss()
            }

            btnRefresh.setOnClickListener {
               isRefreshing = true
               onDetailSelected(detailTwo)
            }

            actionablesView.adapter = ActivityLogAdapter(
                context, response.details, LogItemClickHandler(
                    context
                )
            )
            activityLogDialog?.show()
        }
    }

    /**
     * Closes both progress indicators and shows the failure text in a one-button alert. The second
     * argument is not read.
     */
    override fun showUpdateFailure(throwable: String, str: String) {
        AppUtils.instance.dismissProgressDialog()
        progressDialog?.dismiss()
        showAlert(throwable)
    }

    /**
     * Hides the list progress shown by onCheckEdd and opens the EDD dialog. The dialog reads
     * leadNumber, set before the request.
     */
    override fun showCheckEdd(checkEddResponse: CheckEddResponse) {
        val hostActivity = activity
        if (hostActivity != null)
            AppUtils.instance.animateVisibility(
                hostActivity,
                findViewCached(ViewIds.optyListProgress) as LinearLayout,
                false
            )
        showEddDialog(checkEddResponse)
    }

    /**
     * Reports success to analytics at once, then waits 5000 ms before showCreateActivityResult
     * closes the form and triggers the log refresh. Handler() binds to the calling thread's
     * looper, so this must run on a thread that has one, such as the main thread.
     */
    override fun showActivityUpdated(responseData: CreateUpdateActivityResponse, request: CreateUpdateActivityRequest?) {
        val hostActivity = activity
        if (hostActivity != null) {
            val employeeData: Data? = AppDatabase.provider.getInstance().getEmployeeData()
            AnalyticsTracker.trackActivityUpdateSuccess(
                hostActivity,
                employeeData?.user_login_s.toString(),
                request?.opty_id,
                request?.activity_id,
                request?.activity_type,
                request?.activity_status,
                request?.next_planned_date,
                request?.contact_id,
                responseData.msg
            )
        }
        Handler().postDelayed({ showCreateActivityResult(responseData) }, 5000L)
    }

    /**
     * Confirmation before closing the checklist. Cancel keeps it open. OK closes both the
     * confirmation and the checklist through closeActionables, and typed remarks are not sent.
     */
    fun showExitDialog(context: Context) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setMessage(context.getString(R.string.exit_msg))
        builder.setNegativeButton(context.getString(R.string.cancel)) { dialog, which ->
            cancelDialog(dialog, which)
        }
        builder.setPositiveButton(context.getString(R.string.ok)) { dialog, which ->
            closeActionables(dialog, which)
        }
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Requests the activities of a record. It remembers the record in detailTwo for refreshes and
     * the full name as the log title. detail2 receives the record stored in detail. valueOf turns
     * a null id or stage into the text null.
     */
    fun onDetailSelected(detail: Detail?) {
        detail2 = this.detail
        val hostActivity = activity
        if (hostActivity != null) {
            if (NetworkUtils.isNetworkAvailable(hostActivity)) {
                activityLogTitle = (detail?.PR_CONTACT_FST_NAME_s + " " + detail?.PR_CONTACT_LAST_NAME_s)
                detailTwo = detail
                val request = SearchActivityRequest(
                    "", "", "", "", "",
                    java.lang.String.valueOf(detail?.ROW_ID),
                    "",
                    java.lang.String.valueOf(detail?.STAGE_NAME_s),
                    "", "",
                    AppDatabase.provider.getInstance().getEmpId()
                )
                AppLogger.log("req:  " + Gson().toJson(request))
                presenter.searchActivities(request)
            } else AppUtils.instance.showToast(
                hostActivity,
                getString(R.string.action_check_network)
            )
        }
    }

    /**
     * <h4>Description</h4>
     *
     * This fun is use to check EDD dialog
     *
     * <h4 id="parameters">Parameters:</h4>
     * <dl>
     * <dt> response </dt>
     * <dd></dd>
     * CheckEddResponse
     * </dl>
     */
    fun showEddDialog(response: CheckEddResponse) {
        // Shows a full-screen dialog with a transparent background holding the first purchase
        // order's dates. The stages 02 Open Green Form and 02a Pink Form show only the tentative
        // delivery range; other stages show the full table. EDD remarks appear only when
        // display_in_app is true and the stage is 03 Open Yellow / Booked, 04 Vehicle Allotted or
        // 05 Invoice Printed.
        activity?.let {
            val dialog = Dialog(it)
            dialog.setContentView(R.layout.popup_expected_delivry_date)
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

            val imgviewClose = dialog.findViewById(R.id.imgview_close) as ImageView
            val tvDeliveryDateMinValTrdd = dialog.findViewById(R.id.tv_delivery_date_min_val_trdd) as TextView
            val tvDeliveryDateMaxValTrdd = dialog.findViewById(R.id.tv_delivery_date_max_val_trdd) as TextView
            val tvDeliveryDateMinVal = dialog.findViewById(R.id.tv_delivery_date_min_val) as TextView
            val tvDeliveryDateMaxVal = dialog.findViewById(R.id.tv_delivery_date_max_val) as TextView
            val tvEdbMinVal = dialog.findViewById(R.id.tv_edb_min_val) as TextView
            val tvEdbMaxVal = dialog.findViewById(R.id.tv_edb_max_val) as TextView
            val tvEtaMinVal = dialog.findViewById(R.id.tv_eta_min_val) as TextView
            val tvEtaMaxVal = dialog.findViewById(R.id.tv_eta_max_val) as TextView
            val tvErddMinVal = dialog.findViewById(R.id.tv_erdd_min_val) as TextView
            val tvErddMaxVal = dialog.findViewById(R.id.tv_erdd_max_val) as TextView
            val tvEdbMinValPrev = dialog.findViewById(R.id.tv_edb_min_val_prev) as TextView
            val tvEdbMaxValPrev = dialog.findViewById(R.id.tv_edb_max_val_prev) as TextView
            val tvEtaMinValPrev = dialog.findViewById(R.id.tv_eta_min_val_prev) as TextView
            val tvEtaMaxValPrev = dialog.findViewById(R.id.tv_eta_max_val_prev) as TextView
            val tvErddMinValPrev = dialog.findViewById(R.id.tv_erdd_min_val_prev) as TextView
            val tvErddMaxValPrev = dialog.findViewById(R.id.tv_erdd_max_val_prev) as TextView
            val datesUpdatedLatestVal = dialog.findViewById(R.id.dates_updated_latest_val) as TextView
            val datesUpdatedPrevVal = dialog.findViewById(R.id.dates_updated_prev_val) as TextView
            val tvCustExpectedEddVal = dialog.findViewById(R.id.tvCustExpectedEDDVal) as TextView
            val rowEddRemarks = dialog.findViewById(R.id.row_edd_remarks) as LinearLayout
            val tvEddRemarksVal = dialog.findViewById(R.id.tvEDDRemarksVal) as TextView

            val llPreviousData = dialog.findViewById(R.id.ll_previous_data) as LinearLayout
            val llTentativeDates = dialog.findViewById(R.id.ll_tentative_dates) as LinearLayout
            val llAllData = dialog.findViewById(R.id.ll_all_data) as LinearLayout

            val tvUqidVal = dialog.findViewById(R.id.tvUqidVal) as TextView
            val tvSaleOrderNoVal = dialog.findViewById(R.id.tv_sale_order_no_Val) as TextView
            val rowErdd = dialog.findViewById(R.id.row_erdd) as TableRow
            val rowEta = dialog.findViewById(R.id.row_eta) as TableRow
            val rowEdb = dialog.findViewById(R.id.row_edb) as TableRow
            val textLableVal = dialog.findViewById(R.id.textLableval) as LinearLayout
            val datesUpdatedLatest = dialog.findViewById(R.id.dates_updated_latest) as TextView
            val rowErddPrev = dialog.findViewById(R.id.row_erdd_prev) as TableRow
            val rowEtaPrev = dialog.findViewById(R.id.row_eta_prev) as TableRow
            val rowEdbPrev = dialog.findViewById(R.id.row_edb_prev) as TableRow
            val textLablePrev = dialog.findViewById(R.id.textLablePrev) as LinearLayout
            val tvBeyond90Days = dialog.findViewById(R.id.tvBeyond90Days) as TextView
            val tvBeyond90DaysPrev = dialog.findViewById(R.id.tvBeyond90DaysPrev) as TextView
            val textLable = dialog.findViewById(R.id.textLable) as LinearLayout
            val textLable1 = dialog.findViewById(R.id.textLable1) as LinearLayout
            val texttrdd = dialog.findViewById(R.id.texttrdd) as TextView

            val tvBeyond90DaysRedd = dialog.findViewById(R.id.tvBeyond90Daysredd) as TextView
            // get(0) throws on an empty purchase_orders list. A null data or a null list leaves
            // these texts blank, and the block below is skipped.
            tvUqidVal.text = response.data?.purchase_orders?.get(0)?.uq_id
            tvSaleOrderNoVal.text = response.data?.so_number

            response.data?.purchase_orders?.get(0)?.let { order ->
                if (leadNumber == "02 Open Green Form" || leadNumber == "02a Pink Form") {
                    llTentativeDates.visibility = View.VISIBLE
                    tvDeliveryDateMinValTrdd.text = response.data!!.del_min_dt
                    tvDeliveryDateMaxValTrdd.text = response.data!!.del_max_dt
                    llAllData.visibility = View.GONE
                }
                else{
                    llTentativeDates.visibility = View.GONE
                    llAllData.visibility = View.VISIBLE
                }
                if (response.data!!.purchase_orders[0].display_in_app == true && (leadNumber == "03 Open Yellow / Booked" || leadNumber == "04 Vehicle Allotted" || leadNumber == "05 Invoice Printed")) {
                    rowEddRemarks.visibility = View.VISIBLE
                    tvEddRemarksVal.text = response.data!!.purchase_orders[0].edd_remarks
                } else {
                    rowEddRemarks.visibility = View.GONE
                }
                // The previous-dates block appears only when previous_data_exists is true.
                // Otherwise it is hidden and its fields are not filled.
                if (response.data!!.purchase_orders[0].previous_data_exists == true) {
                    llPreviousData.visibility = View.VISIBLE
                    tvEdbMinValPrev.text = response.data!!.purchase_orders[0].previous?.edb_min_dt
                    tvEdbMaxValPrev.text = response.data!!.purchase_orders[0].previous?.edb_max_dt
                    tvErddMaxValPrev.text = response.data!!.purchase_orders[0].previous?.erdd_max_dt
                    tvErddMinValPrev.text = response.data!!.purchase_orders[0].previous?.erdd_min_dt
                    tvEtaMaxValPrev.text = response.data!!.purchase_orders[0].previous?.eta_max_dt
                    tvEtaMinValPrev.text = response.data!!.purchase_orders[0].previous?.eta_min_dt
                    datesUpdatedPrevVal.text = response.data!!.purchase_orders[0].previous?.edd_upd_dt
                    // A non-empty edd_range_s hides the EDB, ETA and ERDD rows and shows the range
                    // text in their place. An empty or null one keeps the rows visible.
                    if (response.data!!.edd_range_s != null) {
                        if (response.data!!.edd_range_s?.isEmpty() ?: true) {
                            rowEdbPrev.visibility = View.VISIBLE
                            rowEtaPrev.visibility = View.VISIBLE
                            rowErddPrev.visibility = View.VISIBLE
                            textLablePrev.visibility = View.VISIBLE
                            tvBeyond90DaysPrev.visibility = View.GONE

                        } else {
                            rowEdbPrev.visibility = View.GONE
                            rowEtaPrev.visibility = View.GONE
                            rowErddPrev.visibility = View.GONE
                            textLablePrev.visibility = View.GONE
                            tvBeyond90Days.visibility = View.VISIBLE
                            tvBeyond90Days.text = response.data!!.edd_range_s
                        }
                    } else {
                        rowEdbPrev.visibility = View.VISIBLE
                        rowEtaPrev.visibility = View.VISIBLE
                        rowErddPrev.visibility = View.VISIBLE
                        textLablePrev.visibility = View.VISIBLE
                        tvBeyond90DaysPrev.visibility = View.GONE
                    }
                } else {
                    llPreviousData.visibility = View.GONE
                }
                tvDeliveryDateMinVal.text = response.data!!.del_min_dt
                tvDeliveryDateMaxVal.text = response.data!!.del_max_dt
                tvEdbMinVal.text = response.data!!.purchase_orders[0].latest?.edb_min_dt
                tvEdbMaxVal.text = response.data!!.purchase_orders[0].latest?.edb_max_dt
                tvErddMaxVal.text = response.data!!.purchase_orders[0].latest?.erdd_max_dt
                tvErddMinVal.text = response.data!!.purchase_orders[0].latest?.erdd_min_dt
                tvEtaMaxVal.text = response.data!!.purchase_orders[0].latest?.eta_max_dt
                tvEtaMinVal.text = response.data!!.purchase_orders[0].latest?.eta_min_dt
                datesUpdatedLatestVal.text = response.data!!.purchase_orders[0].latest?.edd_upd_dt
                tvCustExpectedEddVal.text = response.data!!.cust_expected_del_dt
                // Applies the same range rule after the latest dates are filled. Here the text
                // goes to tvBeyond90DaysRedd, and the label blocks follow whether it is shown.
                if (response.data!!.edd_range_s != null) {
                    if (response.data!!.edd_range_s?.isEmpty() ?: true) {
                        rowEdbPrev.visibility = View.VISIBLE
                        rowEtaPrev.visibility = View.VISIBLE
                        rowErddPrev.visibility = View.VISIBLE
                        textLablePrev.visibility = View.VISIBLE
                        tvBeyond90DaysRedd.visibility = View.GONE
                        textLable.visibility = View.VISIBLE
                        textLable1.visibility
                        texttrdd.visibility = View.VISIBLE

                    } else {
                        rowEdbPrev.visibility = View.GONE
                        rowEtaPrev.visibility = View.GONE
                        rowErddPrev.visibility = View.GONE
                        textLablePrev.visibility = View.GONE
                        tvBeyond90DaysRedd.visibility = View.VISIBLE
                        tvBeyond90DaysRedd.text = response.data!!.edd_range_s
                        textLable.visibility = View.GONE
                        textLable1.visibility = View.GONE
                        texttrdd.visibility = View.GONE
                    }
                } else {
                    rowEdbPrev.visibility = View.VISIBLE
                    rowEtaPrev.visibility = View.VISIBLE
                    rowErddPrev.visibility = View.VISIBLE
                    textLablePrev.visibility = View.VISIBLE
                    tvBeyond90DaysRedd.visibility = View.GONE
                    textLable.visibility = View.VISIBLE
                    textLable1.visibility
                    texttrdd.visibility = View.VISIBLE
                }
            }

            imgviewClose.setOnClickListener { dialog.dismiss() }

            dialog.show()
        }
    }

    fun refreshView() {}

    /**
     * Checks in order: an attached fragment, a network, a non-empty plan date, then a stored
     * record; each failure ends with a toast. On success it builds an Open Test Drive activity
     * carrying the record and device data, logs an analytics click when the record has an id, and
     * sends it. showActivityUpdated or showActivityFailure follows.
     */
    fun createTestDrive(planDate :String?) {
        if (activity == null) return
        if (NetworkUtils.isNetworkAvailable(activity!!)) {
            if (!TextUtils.isEmpty(planDate)) {
                if (detail != null) {

                    progressBar?.visibility = View.VISIBLE

                    // Converts the displayed date into the format expected by the API
                    val plannedDate = DateFormatter.format(
                        "dd/MM/yyyy hh:mm:ss a",
                        "MM/dd/yyyy HH:mm:ss",
                        planDate
                    )
                    val status = "Open"
                    val chipdetails: ArrayList<ChipDetail> = ArrayList()
                    val createTestDriveModel =
                        CreateUpdateActivityRequest(
                            "",
                            "",
                            status,
                            "Test Drive",
                            "",
                            detail?.getPR_CON_ID_s(),
                            "",
                            "",
                            plannedDate,
                            detail?.getROW_ID(),
                            "",
                            "",
                            "",
                            chipdetails,
                            "",
                            "",
                            "",
                            "",
                            "",
                            detail,
                            "Android",
                            "1.1.0",
                            true,
                            AppConfig.getDeviceId(activity!!),
                            Build.MANUFACTURER,
                            Build.MODEL,
                            ApiConfig.isDebug(),
                            "com.example.fieldapp"
                        )
                    val optyId = detail?.getROW_ID()
                    if (optyId != null) {
                        val employeeModelDB: Data? = AppDatabase.getInstance().getEmployeeData()
                        val userId = employeeModelDB?.user_login_s.toString()
                        AnalyticsTracker.trackTestDriveCreationClick(
                            activity!!,
                            userId,
                            optyId,
                            true
                        )
                    }
                    AppLogger.log("create  test drive Req: " + Gson().toJson(createTestDriveModel))
                    presenter.createUpdateActivity(
                        createTestDriveModel
                    )


                } else {
                    progressBar?.visibility = View.GONE
                    AppUtils.showToast(activity, getString(R.string.nodata))
                }
            } else {
                AppUtils
                    .showToast(activity, getString(R.string.plandate_error))
            }

        } else {
            AppUtils
                .showToast(activity, getString(R.string.action_check_network))
        }
    }

    /**
     * Opens the actionables checklist of one enquiry and asks for its summary; the rows are
     * filled by showActionablesSummary.
     */
    fun showActionables(optyId: String?, custName: String?) {
        // Without a network the dialog still opens, empty, because only the request is skipped.
        // With a network, the request goes out before the views below are bound.
        customerName = custName.toString()
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            AppUtils.showProgressDialog(requireContext())
            presenter.getActionablesSummary(GetActionablesSummeryRequest(optyId))
        } else {
            AppUtils.showToast(activity, getString(R.string.action_check_network))
        }
        if (activity != null) {
            // Every call replaces dialogActionables and all row views, so later callbacks always
            // act on the most recent checklist.
            dialogActionables = Dialog(requireContext())
            dialogActionables.setContentView(R.layout.dialog_actionables)
            dialogActionables.setCancelable(false)
            dialogActionables.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            val dialogCloseCross = dialogActionables.findViewById(R.id.dialog_close_cross) as ImageView
            textSummery = dialogActionables.findViewById(R.id.txt_summery) as TextView
            textActinable1 = dialogActionables.findViewById(R.id.txt_actionable1) as TextView
            textActinable2 = dialogActionables.findViewById(R.id.txt_actionable2) as TextView
            textActinable3 = dialogActionables.findViewById(R.id.txt_actionable3) as TextView
            textActinable4 = dialogActionables.findViewById(R.id.txt_actionable4) as TextView
            textActinable5 = dialogActionables.findViewById(R.id.txt_actionable5) as TextView
            edtRemark1 = dialogActionables.findViewById(R.id.edt_remark_1) as TextView
            edtRemark2 = dialogActionables.findViewById(R.id.edt_remark_2) as TextView
            edtRemark3 = dialogActionables.findViewById(R.id.edt_remark_3) as TextView
            edtRemark4 = dialogActionables.findViewById(R.id.edt_remark_4) as TextView
            edtRemark5 = dialogActionables.findViewById(R.id.edt_remark_5) as TextView
            checkBox1 = dialogActionables.findViewById(R.id.checkbox_1) as CheckBox
            checkBox2 = dialogActionables.findViewById(R.id.checkbox_2) as CheckBox
            checkBox3 = dialogActionables.findViewById(R.id.checkbox_3) as CheckBox
            checkBox4 = dialogActionables.findViewById(R.id.checkbox_4) as CheckBox
            checkBox5 = dialogActionables.findViewById(R.id.checkbox_5) as CheckBox
            SubmitButton = dialogActionables.findViewById(R.id.buttonsubmit) as Button
            llRemark1 = dialogActionables.findViewById(R.id.llRemark1) as LinearLayout
            llRemark2 = dialogActionables.findViewById(R.id.llRemark2) as LinearLayout
            llRemark3 = dialogActionables.findViewById(R.id.llRemark3) as LinearLayout
            llRemark4 = dialogActionables.findViewById(R.id.llRemark4) as LinearLayout
            llRemark5 = dialogActionables.findViewById(R.id.llRemark5) as LinearLayout
            llMain1 = dialogActionables.findViewById(R.id.llMain1) as LinearLayout
            llMain2 = dialogActionables.findViewById(R.id.llMain2) as LinearLayout
            llMain3 = dialogActionables.findViewById(R.id.llMain3) as LinearLayout
            llMain4 = dialogActionables.findViewById(R.id.llMain4) as LinearLayout
            llMain5 = dialogActionables.findViewById(R.id.llMain5) as LinearLayout
            dialogCloseCross.setOnClickListener { onShowActivityDialogClick(it) }
            checkBox1.setOnCheckedChangeListener { button, isChecked -> onActionable1Checked(button, isChecked) }
            checkBox2.setOnCheckedChangeListener { button, isChecked -> onActionable2Checked(button, isChecked) }
            checkBox3.setOnCheckedChangeListener { button, isChecked -> onActionable3Checked(button, isChecked) }
            checkBox4.setOnCheckedChangeListener { button, isChecked -> onActionable4Checked(button, isChecked) }
            checkBox5.setOnCheckedChangeListener { button, isChecked -> onActionable5Checked(button, isChecked) }
            // Submit reads the remark fields at the moment of the tap, together with the flags the
            // checkbox handlers have set.
            SubmitButton.setOnClickListener { updateActionables(it) }
            edtRemark1.setOnTouchListener { v, event -> onRemark1Touch(v, event) }
            edtRemark2.setOnTouchListener { v, event -> onRemark2Touch(v, event) }
            edtRemark3.setOnTouchListener { v, event -> onRemark3Touch(v, event) }
            edtRemark4.setOnTouchListener { v, event -> onRemark4Touch(v, event) }
            edtRemark5.setOnTouchListener { v, event -> onRemark5Touch(v, event) }
            dialogActionables.show()
        }
    }
}
