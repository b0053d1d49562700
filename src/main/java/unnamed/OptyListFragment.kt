package unnamed

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.PinEntryEditText
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpRequest
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest
import java.util.Calendar
import kotlin.jvm.internal.Ref

class OptyListFragment :
        BaseFragment<ActionablesBinding, LeadPresenter>(),
        ActionablesView {
    /**
     * This is nullable, so checks on it must handle null as well as false.
     */
    private var isOtpValidated: Boolean? = false
    var isDetailPending: Boolean = false
    private var detailList: ArrayList<Any> = ArrayList()
    var isRefreshing: Boolean = false
    override val presenter: LeadPresenter = LeadPresenter()
    var mobileNumber: String = ""
    var leadNumber: String = ""
    var customerName: String = ""
    var actionable1Check: String = ""
    var planDate: String = ""
    var act1SubmitStatus = ""
    var act1Remarks = ""
    var actionable2Check: String = ""
    var act2SubmitStatus = ""
    var planTime: String = ""
    var act2Remarks = ""
    var actionable3Check: String = ""
    var act3SubmitStatus = ""
    var act3Remarks = ""
    var actionable4Check: String = ""
    var act4SubmitStatus = ""
    var act4Remarks = ""
    var actionable5Check: String = ""
    var act5SubmitStatus = ""
    var act5Remarks = ""
    var leadType: String = ""
    private var consentStatus: String = ""
    private var consentId: String? = ""
    private lateinit var binding: ActionablesBinding
    private lateinit var adapter: OptyListAdapter3
    private lateinit var layoutManager: LinearLayoutManager
    var isLoading: Boolean = false
    lateinit var progressBar: ProgressBar
    private lateinit var detail: Detail
    private lateinit var detailTwo: Detail
    private var actionable1: String = ""
    private var actionable2: String = ""
    private var actionable3: String = ""
    private var actionable4: String = ""
    private var actionable5: String = ""

    private lateinit var activityLogDialog: Dialog
    private var displayLabel: String = ""

    lateinit var countDownTimer: CountDownTimer
    private lateinit var mpinlf: PinEntryEditText

    private lateinit var dialogValidateOtp: Dialog
    lateinit var dialogCustConsent: Dialog
    private lateinit var initialRequest: OptySearchRequest
    lateinit var searchRequest: OptySearchRequest
    lateinit var dialogActionables: Dialog
    private lateinit var dialogSecondary: Dialog
    private lateinit var detail2: Detail
    private var activityLogTitle: String = ""
    private lateinit var getOtpBtn: Button
    private lateinit var btnValidateOtp: Button
    private lateinit var btnGenerateHash: Button

    private var listVisibility: Int = View.VISIBLE
    private var isLoading2: Boolean = false

    lateinit var summaryText: TextView
    lateinit var actionable1Text: TextView
    lateinit var edtRemark1: TextView
    lateinit var edtRemark2: TextView
    lateinit var edtRemark3: TextView
    lateinit var edtRemark4: TextView
    lateinit var edtRemark5: TextView
    lateinit var actionable2Text: TextView
    lateinit var actionable3Text: TextView
    lateinit var actionable4Text: TextView
    lateinit var actionable5Text: TextView
    lateinit var checkBox1: CheckBox
    lateinit var checkBox2: CheckBox
    lateinit var checkBox3: CheckBox
    lateinit var checkBox4: CheckBox
    lateinit var checkBox5: CheckBox
    private lateinit var submitButton: Button

    lateinit var rootLayout: ConstraintLayout
    lateinit var layoutConsent1: LinearLayout
    lateinit var progressLayout: LinearLayout

    lateinit var layoutConsent2: LinearLayout
    lateinit var layoutConsent3: LinearLayout
    lateinit var layoutConsent4: LinearLayout
    lateinit var layoutConsent5: LinearLayout
    lateinit var layoutConsent6: LinearLayout
    lateinit var layoutConsent7: LinearLayout
    lateinit var layoutConsent9: LinearLayout
    lateinit var layoutConsent10: LinearLayout

    lateinit var progressDialog: Dialog
    lateinit var expiryTimeText: TextView
    
    private var generatedAt: String = ""
    /**
     * This is nullable and starts at 0. Readers must treat null separately from a zero duration.
     */
    private var expiryDuration: Int? = 0
    
    companion object {

        /**
         * The request may be null. Both values go under the keys "param1" and "screen_name", which
         * readers of the arguments must use unchanged.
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
         * This behaves the same as onGenerateHashConsentAccept. Both dialogs are closed before
         * navigation opens.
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
         * The shared flags are set before the network check, so they change even when the device
         * is offline and no request is sent.
         */
        fun onCustConsentSubmit(fragment: OptyListFragment, v: View) {
            SharedState.submitEnabled = true
            SharedState.retryEnabled = false
            if (NetworkUtils.isNetworkAvailable(fragment.requireContext())) {
                // consentId must be non-null here, or !! throws NullPointerException. It starts as
                // an empty string, which passes.
                val request =
                        CustConsentRequest(
                                fragment.consentId!!,
                                "com.peldera.pvleadmanagement",
                                fragment.getString(R.string.platform),
                                "",
                        )
                // The progress dialog is shown before the presenter call starts the request.
                AppUtils.showProgressDialog(fragment.requireContext())
                fragment.presenter.getCustConsent(request)
            } else {
                // When offline, only a toast is shown and no request is made.
                AppUtils.showToast(fragment.context, "2131820609")
            }
        }

        /**
         * This enables all three buttons and closes the consent dialog as well as dialog2.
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
         * PR_CON_ID_s and ROW_ID must both be non-null, or !! throws before any request is built.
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
         * Despite the name, Get OTP stays enabled here. Only the hash and validate buttons are
         * disabled, and the consent dialog is left open.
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
         * Declining clears both shared flags, so a later pin-dialog cancel will not clear the pin
         * field.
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
         * This sends the same request as onCustConsentSubmit but leaves the shared flags
         * untouched. The confirm dialog closes even when offline.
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
         * This is the same as onConsentDialogSubmit. The dialog is dismissed before the network
         * check.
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
         * calendar takes the picked date, while cal is only read for the time picker's starting
         * hour and minute and for the seconds appended later.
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
            // DatePicker months are zero-based, so one is added. Parts are not zero-padded:
            // selectedMonth 0 and day 5 give "1/5/<year>".
            val formattedDate = "${selectedMonth + 1}/$selectedDay/$selectedYear"
            AppLogger.log("in sel Plan date $formattedDate")

            // The time picker opens only after a date is chosen. The chosen time is written back
            // through selectedTime, so the caller holding the same Ref sees it.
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
                            cal.get(Calendar.HOUR),
                            cal.get(Calendar.MINUTE),
                            false
                    )
            timePickerDialog.show()
        }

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
            // This zero-pads both parts to two digits, so hour 9 and minute 5 give "09:05".
            selectedTime.element = String.format("%02d:%02d", hourOfDay, minute)
            // This appends the seconds field of cal to match the "HH:mm:ss" part of the source
            // pattern. For example, "09:05" with cal at 30 seconds becomes "09:05:30".
            selectedTime.element = selectedTime.element + ":" + cal.time.seconds // Add current seconds

            // The date and time are joined and then reformatted from month-first 24-hour form to
            // day-first 12-hour form with an AM/PM marker.
            val dateTime = "$formattedDate  ${selectedTime.element}"
            edtDoneDateView.setText(
                    DateFormatter.reformat(
                            "MM/dd/yyyy HH:mm:ss",
                            "dd/MM/yyyy hh:mm:ss a",
                            dateTime
                    )
            )
        }

        fun onEmptyDialogClick(dialog: DialogInterface, which: Int) {
            // Do nothing
        }

        /**
         * The pin field is cleared only while submitEnabled is true, so a cancel after declining
         * consent keeps the entered pin.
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

    private val activityLogReceiver: BroadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent) {
                    // The loading flag is set before the load starts, so broadcasts that arrive
                    // while a load is running are ignored until the flag is cleared.
                    if (intent.action == "refreshActivityLog" && !isActivityLogLoading(this@OptyListFragment)) {
                        setActivityLogLoading(this@OptyListFragment, true)
                        loadActivityLog(this@OptyListFragment, getActivityLogDetail(this@OptyListFragment))
                    }
                }
            }

    private val refreshReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent) {
                    if (intent.action == "REFRESH") {
                        if (intent.hasExtra("data")) {
                            // The extra must be a LOBAndPPLData, or the cast throws
                            // ClassCastException. Broadcasts without "data" are ignored.
                            val data = intent.getSerializableExtra("data") as LOBAndPPLData
                            updateOptyDetails(data)
                        }
                    }
                }
            }
}
