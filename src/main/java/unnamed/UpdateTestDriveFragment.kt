/*
 * Lets a user record the outcome of a test-drive activity as Done, Rescheduled or Decline, with
 * remarks, a next planned date, action chips and the device location, and sends it through
 * ActivityPresenter2, whose show...Success and show...Error callbacks drive the screen.
 * refreshView is the submit path. A Done status with no prior OTP verification first sends an OTP
 * to the customer's phone, and the update request is built only after showVerifyOtpDoneSuccess
 * sees the code accepted. The flags otpVerified, maxAttemptsExceeded, resendRequested and
 * activityUpdated carry that OTP state between callbacks and dialogs. Location comes from a
 * GoogleApiClient connected in onStart and is stored in the latitude and longitude strings the
 * request reads.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.PinEntryEditText
import com.peldera.pvleadmanagement.data.api.appdata.CustCatData
import com.peldera.pvleadmanagement.data.api.missed_activity.Doc
import com.peldera.pvleadmanagement.data.api.search_activity.Detail
import com.peldera.pvleadmanagement.data.api.tdOtp.SendOtpRequest
import com.peldera.pvleadmanagement.data.api.tdOtp.SendOtpResponse
import com.peldera.pvleadmanagement.data.api.tdOtp.VerifyOtpDoneRequest
import com.peldera.pvleadmanagement.data.api.tdOtp.VerifyOtpDoneResponse
import com.peldera.pvleadmanagement.data.api.tdOtp.VerifyOtpRequest
import com.peldera.pvleadmanagement.data.api.tdOtp.VerifyOtpResponse
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ActivityActionsRequest
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ActivityActionsResponse
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ChipDetail
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityResponse
import com.peldera.pvleadmanagement.ui.activities.ActivitiesActivity
import com.peldera.pvleadmanagement.ui.redo.RedoActivity
import com.peldera.pvleadmanagement.ui.tdSlotBooking.activity.TDSlotActivity
import com.peldera.restapicommunicator.models.ApiError
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import kotlin.math.abs

/**
 * Acts as the presenter's view and also as the Google API client's connection callbacks, failure
 * listener and location listener, so presenter results and location fixes all come back into this
 * one instance and share its fields.
 */
class UpdateTestDriveFragment : BaseFragment<FragmentUpdateTestDriveBinding,
        ActivityPresenter2>(), ActivityView2,
    GoogleApiClient.ConnectionCallbacks, LocationListener, GoogleApiClient.OnConnectionFailedListener {


    /**
     * Only showTdOtpDialog assigns this, so every method that dismisses it
     * (showVerifyOtpDoneSuccess, onMaxAttemptOk, onResendOtp, onDismissTdOtp) relies on that
     * dialog having been built at least once.
     */
    private lateinit var dialogTdOtp: Dialog
    /**
     * This field and the two below are views inside the current TD OTP dialog, rebound each time
     * showTdOtpDialog runs. A rejected code in showVerifyOtpDoneSuccess swaps the two banners and
     * clears this pin field.
     */
    private lateinit var mpinlf: PinEntryEditText
    private lateinit var otpFail: LinearLayout
    private lateinit var otpSuccess: LinearLayout
    /**
     * Cancelled and replaced each time either OTP dialog opens, and cancelled again in onDestroy.
     */
    private var otpTimer: Timer? = null
    /**
     * Holds the countdown started for the OTP dialog most recently opened; each opening assigns a
     * new TdOtpTimer or InvalidOtpTimer here.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Built in onCreate, connected in onStart and disconnected in onStop. onConnected is where
     * location updates begin.
     */
    private lateinit var mGoogleApiClient: GoogleApiClient
    /**
     * Rebuilt on every startLocationUpdates call and passed to the fused location API.
     */
    private var locationRequest: LocationRequest? = null
    /**
     * The activity record read from the "param1" argument. Most request builders dereference it
     * with !!, so the screen expects it to be non-null after onCreate.
     */
    private var doc: Doc? = null

    /**
     * Read from "param2". The value "activiytLog" makes the exit paths only finish the host, and
     * any other value is forwarded as the "url" extra to ActivitiesActivity.
     */
    private var activityUrl: String? = null
    private var detail: Detail? = null
    /**
     * Set in onAttach only when the host implements the interface, and cleared in onDetach.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Read from "redo_activity_data". When it is non-null, the screen is pre-filled from it:
     * status card, remarks, scheduled and next planned dates, and editable action chips.
     */
    private var redoActivityRequest: CreateUpdateActivityRequest? = null

    /**
     * Used only to ask whether the GPS provider is enabled.
     */
    private var locationManager: LocationManager? = null
    /**
     * Both update intervals are 1000 ms, so with high accuracy a fix can arrive about once per
     * second.
     */
    private val locationIntervalMs: Long = 1000
    private val fastestIntervalMs: Long = 1000

    /**
     * Holds the title of the chosen status card and stays "" until a card is picked. refreshView
     * compares it with "Done" to choose the OTP path, and presenter.isValidActivity receives it.
     */
    var activityStatus: String = ""
    /**
     * Today's date as MM/dd/yyyy, set in onViewCreated and sent in every
     * CreateUpdateActivityRequest.
     */
    private var currentDate: String = ""
    /**
     * Sent as the last SendOtpRequest field. refreshView resets it to false before the first send,
     * and the two resend handlers set it to true.
     */
    private var resendRequested: Boolean? = false
    /**
     * Set to true only when the verifyOtp call made in onViewCreated reports success. Once true,
     * refreshView submits a Done status directly without sending an OTP.
     */
    private var otpVerified: Boolean? = false
    /**
     * Set when verify-done reports "Maximum Retries Exceeded". While true, refreshView opens the
     * invalid OTP dialog with resend enabled, and onResendInvalidOtp clears it.
     */
    private var maxAttemptsExceeded: Boolean? = false
    /**
     * Becomes true once the OTP is accepted. onUpdateSaved then shows the custom success dialog
     * instead of a plain alert with the server message.
     */
    private var activityUpdated: Boolean? = false
    /**
     * Cleared and rebuilt from the chip group before every validation, so repeated submissions do
     * not pile up actions.
     */
    private val selectedActions: ArrayList<ChipDetail> = ArrayList()
    /**
     * Grows on each showActivityActionsSuccess call and is the lookup table findActionByName
     * searches by chip text.
     */
    private var actionDetails: ArrayList<ChipDetail> = ArrayList()
    /**
     * Refreshed from the GPS provider before each submission and by the settings-check callbacks.
     * startLocationUpdates returns early while it is false.
     */
    private var isGpsEnabled: Boolean = false
    /**
     * Starts true and is shared by both PIN toggle methods. While it is true, the next tap removes
     * the mask and sets it false, so the state carries over between the two OTP dialogs.
     */
    private var mpinVisible: Boolean = true
    private var countdownSeconds = 59
    /**
     * Posts to the main looper. onDestroyView removes everything pending on it, including the
     * delayed onUpdateSaved call.
     */
    private val handler = Handler(Looper.getMainLooper())


    /**
     * Holds the last "selected_date" extra received by slotDateReceiver.
     */
    private var selectedSlotDate: String? = ""
    /**
     * Hands the base class the same presenter this fragment attaches and calls.
     */
    override fun createBindingData(): ActivityPresenter2 {
        return presenter
    }

    companion object {

        /**
         * Packs the four values into the arguments bundle under the keys onCreate reads back.
         * param2 is stored as a plain string and the rest as Serializable.
         */
        fun newInstance(
            param1: Doc?,
            redoData: CreateUpdateActivityRequest?, param2: String?, param3: Detail?
        ) =
            UpdateTestDriveFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("param1", param1)
                    putSerializable("redo_activity_data", redoData)
                    putString("param2", param2)
                    putSerializable("updateTDActivity", param3)

                }
            }
    }

    /**
     * If the host does not implement the interface, the exception thrown here is caught right away
     * and only logged, so attaching goes on with listener left null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is OnFragmentInteractionListener) {
                listener = context
            } else {
                throw RuntimeException("$context must implement OnFragmentInteractionListener")
            }
        } catch (e: Exception) {
            AppLogger.logDebug("$context catch must implement OnFragmentInteractionListener")
        }
    }

    interface OnFragmentInteractionListener

    override fun getBindingVariable(): Int = 64

    override fun getLayoutId(): Int = R.layout.fragment_update_test_drive

    /**
     * Created with the fragment. onViewCreated attaches the view before any presenter request is
     * made.
     */
    private val presenter = ActivityPresenter2()

    /**
     * Both coordinates are strings that start at "0.0". updateLocation and onLocationChanged
     * overwrite them, and a request sent before any accepted fix carries "0.0".
     */
    var latitude = "0.0"
    var longitude = "0.0"

    /**
     * Registers the slot receiver first so it stays paired with the unregister in onDestroy. The
     * client build (with !!) and the LocationManager cast both need the host activity, which is
     * attached by the time onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerSlotReceiver()

        // Arguments are read here, before any view exists, because onViewCreated dereferences doc
        // and reads detail and redoActivityRequest.
        arguments?.let {
            doc = it.getSerializable("param1") as Doc?
            redoActivityRequest = it.getSerializable("redo_activity_data") as CreateUpdateActivityRequest?
            activityUrl = it.getString("param2")
            detail = it.getSerializable("updateTDActivity") as Detail?
            AppLogger.logInfo("param3   $detail")
        }

        // The fragment itself is given as connection and failure callback, so onConnected and
        // onConnectionSuspended run here.
        mGoogleApiClient =
            activity?.let {
                GoogleApiClient.Builder(it)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build()
            }!!

        locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Receives "refresh_with_slot_date" broadcasts carrying a chosen slot in "selected_date".
     * requireView needs the fragment's view to exist when a broadcast arrives.
     */
    private val slotDateReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == "refresh_with_slot_date") {
                Log.d("TD Fragment", "onDestroy: Slot data received ${intent.getStringExtra("selected_date")}")
                selectedSlotDate = intent.getStringExtra("selected_date")


                // Turning T into a space and dropping Z gives the yyyy-MM-dd HH:mm:ss pattern
                // convertFormat parses. The shown text uses a 12-hour clock, so 14:30:00 appears
                // as 02:30 PM.
                if (!selectedSlotDate.isNullOrEmpty()) {
                    val slotDate = (selectedSlotDate as String).replace("T", " ")
                        .replace("Z", "")


                    // With a slot chosen, the heading, divider and formatted text are shown and
                    // the tappable field is made invisible, which keeps its space in the layout.
                    requireView().findViewById<TextView>(R.id.up_td_slot_date_time).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.up_td_slot_date_time)
                        .setText(resources.getString(R.string.tdslotdatetimestar))
                    requireView().findViewById<View>(R.id.up_viewLinetd).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.up_txt_td_slot_date_time).visibility =
                        View.VISIBLE
                    requireView().findViewById<EditText>(R.id.up_et_td_slot_date_time).isEnabled = true
                    requireView().findViewById<EditText>(R.id.up_et_td_slot_date_time).isFocusable = false
                    requireView().findViewById<EditText>(R.id.up_et_td_slot_date_time).visibility =
                        View.INVISIBLE

                    requireView().findViewById<TextView>(R.id.up_txt_td_slot_date_time)
                        .setText(
                            DateFormatter.convertFormat(
                                "yyyy-MM-dd HH:mm:ss",
                                "dd/MM/yyyy hh:mm a",
                                slotDate
                            )
                        )
                } else {

                    // With no slot, the prompt heading is shown and the field is made visible and
                    // tappable, so a tap opens TDSlotActivity again.
                    requireView().findViewById<TextView>(R.id.up_td_slot_date_time)
                        .setText(resources.getString(R.string.select_td_slot_star))
                    requireView().findViewById<TextView>(R.id.up_td_slot_date_time).visibility = View.VISIBLE

                    requireView().findViewById<TextView>(R.id.up_txt_td_slot_date_time).visibility = View.GONE
                    requireView().findViewById<View>(R.id.up_viewLinetd).visibility = View.GONE

                    // Enabled but not focusable, so a tap fires the click listener without
                    // bringing up the keyboard.
                    requireView().findViewById<EditText>(R.id.up_et_td_slot_date_time).isEnabled = true
                    requireView().findViewById<EditText>(R.id.up_et_td_slot_date_time).isFocusable = false
                    requireView().findViewById<EditText>(R.id.up_et_td_slot_date_time).visibility = View.VISIBLE

                    requireView().findViewById<EditText>(R.id.up_et_td_slot_date_time).setOnClickListener {
                        openTdSlotActivity(this@UpdateTestDriveFragment, it)
                    }

                }
            }
            requireView().findViewById<TextView>(R.id.up_td_slot_date_time).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.remarksStar)?.visibility = View.GONE
            requireView().findViewById<EditText>(R.id.up_et_td_slot_date_time).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.up_txt_td_slot_date_time).visibility = View.GONE
            requireView().findViewById<View>(R.id.up_viewLinetd).visibility = View.GONE
        }
    }

    /**
     * The three-argument registerReceiver overload exists from API 26, so older devices use the
     * two-argument form without a flag.
     */
    private fun registerSlotReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity?.registerReceiver(
                slotDateReceiver,
                IntentFilter("refresh_with_slot_date"),
                Context.RECEIVER_EXPORTED
            )
        } else {
            activity?.registerReceiver(slotDateReceiver, IntentFilter("refresh_with_slot_date"))
        }
    }

    /**
     * Starts TDSlotActivity with detail as the "data" extra. Any exception from the launch is
     * logged and the screen stays as it is.
     */
    private fun openTdSlotActivity(
        updateTdFragment: UpdateTestDriveFragment,
        it: View?
    ) {
        try {
            Log.d("data", "onItemClick 1: ${updateTdFragment.detail}")
            updateTdFragment.activity?.startActivity(
                Intent(
                    updateTdFragment.activity,
                    TDSlotActivity::class.java
                ).putExtra("data", updateTdFragment.detail)
            )
        } catch (e: java.lang.Exception) {
            AppLogger.logDebug("EXCEPTION $e")
        }
    }

    /**
     * Despite the name, it runs the LocationSettingsHelper check. The callback stores the reported
     * state in isGpsEnabled and starts location updates only when it is true.
     */
    private fun checkLocationPermission() {
        activity?.let { context ->
            val locationSettingsHelper = LocationSettingsHelper(context)
            locationSettingsHelper.checkLocationSettings(object : LocationSettingsHelper.ResultCallback {
                override fun onResult(isEnabled: Boolean) {
                    isGpsEnabled = isEnabled
                    if (isEnabled) {
                        startLocationUpdates()
                    }
                }
            })
        }
    }

    /**
     * The server's is_resend decides the dialog. A resend first shows a confirmation dialog whose
     * confirm button opens the OTP entry dialog, and a first send opens the entry dialog directly.
     */
    override fun showSendOtpSuccess(response: SendOtpResponse, request: SendOtpRequest?) {
        val mrfNo = response.msg_ref_no
        val message = response.message
        val isResend = response.is_resend

        if (isResend) {
            showDialog()
        } else {
            showTdOtpDialog()
        }

    }

    /**
     * OTP send failures only log and show the error text, so the user stays on the form and can
     * submit again.
     */
    override fun showSendOtpError(error: String, request: SendOtpRequest?, apiError: ApiError) {
        AppLogger.logDebug("handle error$error")
        AppUtils.showToast(context, error)
    }

    /**
     * Answers the verifyOtp call from onViewCreated. A true status marks the OTP as already
     * verified and shows the label, and after that refreshView skips the OTP step for Done.
     */
    override fun showVerifyOtpSuccess(response: VerifyOtpResponse, request: VerifyOtpRequest?) {
        val message = response.status
        if (message) {
            otpVerified = true
            requireView().findViewById<TextView>(R.id.otpVerifiedText).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.otpVerifiedText).visibility = View.GONE

        }
    }

    override fun showVerifyOtpError(error: String, request: VerifyOtpRequest?, apiError: ApiError) {
        AppLogger.logDebug("handle error$error")
        AppUtils.showToast(context, error)
    }

    /**
     * Handles the result of a submitted OTP code. On acceptance it repeats the submit path from
     * refreshView: GPS, network, field collection, validation and the create/update request. On
     * rejection it either ends in the max-attempt dialog or keeps the entry dialog open for
     * another try.
     */
    override fun showVerifyOtpDoneSuccess(
        response: VerifyOtpDoneResponse,
        request: VerifyOtpDoneRequest?
    ) {
        val isVerified = response.status
        if (isVerified) {
            // The entry dialog is closed and activityUpdated is set before any check below, so the
            // later success path shows the custom success dialog.
            dialogTdOtp.dismiss()
            activityUpdated = true

            activity?.let { mContext ->

                isGpsEnabled = "${locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)}".toBoolean()
                if (isGpsEnabled) {

                    if (NetworkUtils.isNetworkAvailable(mContext)) {
                        hideKeyboard()
                        val comments = requireView().findViewById<EditText>(R.id.customer_feedback_test_drive)
                            .text.toString()
                        val nextPlanned = requireView().findViewById<EditText>(R.id.next_planned_date_time_test_drive).text.toString()
                        var nextPlannedDate: String? = null
                        // The picker's dd/MM/yyyy hh:mm:ss a text is reordered to month-first with
                        // a 24-hour clock, so 05:30:00 PM becomes 17:30:00 with day and month
                        // swapped. An empty field leaves null, which the validator receives.
                        if (nextPlanned.isNotEmpty()) {
                            nextPlannedDate =
                                DateFormatter.convertFormat("dd/MM/yyyy hh:mm:ss a", "MM/dd/yyyy HH:mm:ss", nextPlanned)
                        }

                        // Only chips that are checked and still clickable count. Chips locked by
                        // addActionChips for actions already on the record are excluded, and a
                        // chip whose text has no match in actionDetails is dropped.
                        selectedActions.clear()
                        val chipGroup = requireView().findViewById<ChipGroup>(R.id.chipGroup)
                        for (i in (0 until chipGroup.childCount)) {
                            val child = chipGroup.getChildAt(i)
                            if (child is Chip) {
                                val chip: Chip = child
                                if (chip.isChecked && chip.isClickable) {
                                    val actionName = chip.text.toString()
                                    val chipDetail = findActionByName(actionName)
                                    if (chipDetail != null) {
                                        selectedActions.add(chipDetail)
                                    }
                                }
                            }
                        }

                        // A null doc falls through to the error toasts even when the fields are
                        // valid.
                        if (doc != null &&
                            presenter.isValidActivity(
                                activityStatus,
                                comments,
                                nextPlannedDate
                            )
                        ) {
                            // An empty string from getChipSelectionError means the selected chips
                            // pass, when weighed against doc.actions. Any other text is shown and
                            // ends the submission.
                            val actionRequiredError = presenter.getChipSelectionError(
                                selectedActions,
                                activity,
                                doc?.actions
                            )
                            if (actionRequiredError.isNotEmpty()) {
                                AppUtils.showToast(mContext, actionRequiredError)
                                return
                            }

                            // FST_NAME_s and LAST_NAME_s are dereferenced with !!, so a record
                            // missing either throws here. Text fields are trimmed, the current
                            // latitude and longitude strings go in as they are, and
                            // pilot_otp_required is sent as true.
                            val createUpdateActivityRequest =
                                CreateUpdateActivityRequest(
                                    doc?.FST_NAME_s!!,
                                    doc?.LAST_NAME_s!!,
                                    activityStatus.trim(),
                                    doc!!.TODO_CD_s?.trim(),
                                    comments.trim(),
                                    doc!!.PR_CON_ID_s?.trim(),
                                    "",
                                    doc!!.ROW_ID?.trim(),
                                    nextPlannedDate?.trim(),
                                    doc!!.OPTY_ID_s?.trim(),
                                    "",
                                    "",
                                    doc?.redo_confirm_id ?: "",
                                    selectedActions,
                                    doc?.TODO_PLAN_END_DT_dt,
                                    currentDate,
                                    "",
                                    latitude,
                                    longitude,
                                    doc?.OPTY_DETAIL_s,
                                    platform = "Android",
                                    version_no = "1.1.0",
                                    pilot_otp_required = true,
                                    device_id = AppConfig.getUserToken(
                                        mContext
                                    ), device_make = Build.MANUFACTURER,
                                    device_model = Build.MODEL,
                                    is_phone = ApiConfig.loadData(),
                                    app_name = "com.peldera.pvleadmanagement"
                                )
                            // The progress overlay stays up until onUpdateSaved or
                            // showCreateUpdateError hides it.
                            AppUtils.animateVisibility(
                                mContext,
                                requireView().findViewById<LinearLayout>(R.id.test_drive_activity_Progress),
                                true
                            )
                            // Analytics
                            AnalyticsTracker.trackTestDriveUpdationButtonClick(mContext,
                                AppDatabase.provider.getInstance()
                                    .getEmployeeData()?.user_login_s.toString(),
                                true,
                                doc!!.ROW_ID?.trim()
                            )
                            // The JSON is built only for the debug log. The presenter receives the
                            // request object itself.
                            val req = Gson().toJson(createUpdateActivityRequest)
                            AppLogger.logDebug("Update Test Drive Req: $req")
                            presenter.createUpdateActivity(createUpdateActivityRequest)
                        } else {
                            // Picks the most specific message: missing status first, then empty
                            // remarks, otherwise a generic mandatory-fields toast.
                            if (activityStatus.isEmpty()) {
                                AppUtils.showToast(mContext, getString(R.string.select_act_status))
                                return
                            }
                            if (comments.isEmpty()) {
                                AppUtils.showToast(mContext, getString(R.string.enter_remarks))
                                return
                            }
                            AppUtils.showToast(mContext, getString(R.string.fill_mandetory_fields))
                            return
                        }
                    } else {
                        AppUtils.showToast(activity, getString(R.string.action_check_network))
                        return
                    }
                } else {
                    // With GPS off, the location settings check is started instead and no request
                    // is sent in this call.
                    checkGpsAndPermissions()
                }
            }
        } else {
            val message = response.message
            // Matches the server message text exactly. Any other rejection counts as a wrong code.
            if (message == "Maximum Retries Exceeded") {
                dialogTdOtp.dismiss()

                maxAttemptsExceeded = true
                showMaxAttemptDialog()
            } else {
                // Keeps the entry dialog open, swaps the sent banner for the failure banner and
                // clears the pin for a new entry.
                otpSuccess.visibility = View.GONE
                otpFail.visibility = View.VISIBLE
                mpinlf.text?.clear()
            }
        }
    }

    /**
     * Verify-done failures only log and show the error, leaving the entry dialog as it is.
     */
    override fun showVerifyOtpDoneError(
        error: String,
        request: VerifyOtpDoneRequest?,
        apiError: ApiError
    ) {
        AppLogger.logDebug("handle error$error")
        AppUtils.showToast(context, error)
    }

    /**
     * Starts continuous updates first, then reads the last known fix. The early return happens
     * only when fine and coarse permission are both missing.
     */
    @SuppressLint("MissingPermission")
    override fun onConnected(bundle: Bundle?) {
        activity?.let { mContext ->
            startLocationUpdates()
            val mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext)

            if (ContextColors.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ContextColors.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            mFusedLocationClient.lastLocation.addOnSuccessListener(mContext) { location ->
                updateLocation(location)
            }
        }
    }

    /**
     * A null location, which the last-known lookup can return, leaves the previous coordinates in
     * place.
     */
    private fun updateLocation(location: Location?) {
        if (location != null) {
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
            AppLogger.logDebug("loc update $latitude $longitude")
        }
    }

    /**
     * Needs both coarse and fine permission. If either is missing it runs the settings check, and
     * if GPS is flagged off it returns without requesting anything.
     */
    private fun startLocationUpdates() {
        locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(locationIntervalMs)
            .setFastestInterval(fastestIntervalMs)
        // The request is built before the permission check, so locationRequest is non-null by the
        // time the !! below reads it.
        activity?.let {
            if (AppConfig.hasPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) && AppConfig.hasPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                if (!isGpsEnabled) {
                    return
                }
                try {
                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest!!, this)
                } catch (e: Exception) {
                    // location updates are optional here; failures are ignored
                }

            } else {
                checkLocationPermission()
            }
        }
    }

    /**
     * Both branches end in the same LocationSettingsHelper check, because checkLocationPermission
     * wraps that same call.
     */
    private fun checkGpsAndPermissions() {
        activity?.let { context ->
            if (AppConfig.hasPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) && AppConfig.hasPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                val locationSettingsHelper = LocationSettingsHelper(context)
                locationSettingsHelper.checkLocationSettings(object : LocationSettingsHelper.ResultCallback {
                    override fun onResult(isEnabled: Boolean) {
                        isGpsEnabled = isEnabled
                        if (isEnabled) {
                            startLocationUpdates()
                        }

                    }
                })
            } else {
                checkLocationPermission()

            }
        }
    }

    /**
     * Only a RESULT_OK with request code 121 sets the flag. Updates then begin the next time
     * startLocationUpdates runs, for example from onConnected.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 121) {
            isGpsEnabled = true
        }
    }

    /**
     * For request code 1000 only the first result is looked at. Denial opens the app's permission
     * settings, and a grant runs the location settings check.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1000 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    AppLogger.logDebug("in LOC_REQUEST_CODE ${grantResults[0]}")
                    activity?.let { AppConfig.showPermissionSettings(it) }
                } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkLocationPermission()
                }
            }
        }
    }

    /**
     * Unregisters the receiver registered in onCreate, which has to happen once per registration.
     * Destroying the fragment also broadcasts "refreshActivityLog" and finishes the host activity.
     */
    override fun onDestroy() {
        activity?.unregisterReceiver(slotDateReceiver)
        otpTimer?.cancel()

        super.onDestroy()
        val intent = Intent("refreshActivityLog")
        activity?.sendBroadcast(intent)
        activity?.finish()
    }

    /**
     * Removing the pending callbacks keeps the 5000 ms onUpdateSaved post from reaching
     * requireView after the view is gone.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * The presenter is attached before any request is made, and the status list is set up before
     * the remaining fields. doc is dereferenced with !! for the verifyOtp request, so a missing
     * record throws here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        setupStatusList()

        // Asks the server whether this activity's OTP is already verified, and
        // showVerifyOtpSuccess records the answer in otpVerified.
        val verifyOtpRequest = VerifyOtpRequest(
            "com.peldera.pvleadmanagement",
            doc!!.TODO_CD_s?.trim(),
            doc!!.ROW_ID?.trim(),
            doc!!.OPTY_ID_s?.trim()
        )
        presenter.verifyOtp(verifyOtpRequest)

        // Chooses between the empty-slot prompt and the formatted slot, using the same rules as
        // slotDateReceiver.
        if (detail?.slot_datetime.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.up_td_slot_date_time).text =
                (resources.getString(R.string.select_td_slot_star))
            requireView().findViewById<TextView>(R.id.up_td_slot_date_time).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.up_txt_td_slot_date_time).visibility = View.GONE
            requireView().findViewById<View>(R.id.up_viewLinetd).visibility = View.GONE

            requireView().findViewById<EditText>(R.id.up_et_td_slot_date_time).isEnabled = true
            requireView().findViewById<EditText>(R.id.up_et_td_slot_date_time).isFocusable = false
            requireView().findViewById<EditText>(R.id.up_et_td_slot_date_time).visibility = View.VISIBLE

            requireView().findViewById<EditText>(R.id.up_et_td_slot_date_time).setOnClickListener {
                openTdSlotActivity(this@UpdateTestDriveFragment, it)
            }

        } else {
            val dt = detail?.slot_datetime?.replace("T", " ")?.replace("Z", "")
            requireView().findViewById<TextView>(R.id.up_td_slot_date_time).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.up_td_slot_date_time)
                .setText(resources.getString(R.string.tdslotdatetimestar))
            requireView().findViewById<View>(R.id.up_viewLinetd).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.up_txt_td_slot_date_time).visibility =
                View.VISIBLE
            requireView().findViewById<EditText>(R.id.up_et_td_slot_date_time).isEnabled = true
            requireView().findViewById<EditText>(R.id.up_et_td_slot_date_time).isFocusable = false
            requireView().findViewById<EditText>(R.id.up_et_td_slot_date_time).visibility =
                View.INVISIBLE

            requireView().findViewById<TextView>(R.id.up_txt_td_slot_date_time)
                .setText(
                    DateFormatter.convertFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        "dd/MM/yyyy hh:mm a",
                        dt
                    )
                )
        }

        requireView().findViewById<TextView>(R.id.up_td_slot_date_time).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.remarksStar)?.visibility = View.GONE
        requireView().findViewById<EditText>(R.id.up_et_td_slot_date_time).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.up_txt_td_slot_date_time).visibility = View.GONE
        requireView().findViewById<View>(R.id.up_viewLinetd).visibility = View.GONE

        // The scheduled time is shown with two spaces between date and time, in the same pattern
        // as the done time below. For a redo, populateRedoData later overwrites it.
        var endDate = detail?.TODO_PLAN_END_DT_dt?.replace("T", " ")?.replace("Z", "")
        AppLogger.logDebug("enddate $endDate")

        endDate = DateFormatter.convertFormat("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy  hh:mm a", endDate)
        requireView().findViewById<EditText>(R.id.schedule_date_time_test_drive)
            .setText(endDate)
        // This local shadows the field, which is why the next assignment needs this. to reach the
        // MM/dd/yyyy value sent in requests.
        val currentDate =
            DateFormatter.format("dd/MM/yyyy  hh:mm a", Date())
        requireView().findViewById<EditText>(R.id.done_date_time_test_drive)
            .setText(currentDate)

        this.currentDate = DateFormatter.format("MM/dd/yyyy", Date())

        // Tapping the next planned field opens the presenter's date picker, which writes into that
        // same field.
        requireView().findViewById<EditText>(R.id.next_planned_date_time_test_drive).setOnClickListener {
            onDateClick(
                this,
                it
            )
        }

        // Asks for the actions that apply to "Test Drive". showActivityActionsSuccess turns the
        // reply into chips.
        val activityActionsRequest = ActivityActionsRequest("Test Drive")
        presenter.submitActivityActions(activityActionsRequest)
        // Maps the lead category to a label, colour and icon: HOT red, WARM yellow and COLD blue.
        // Any other non-null value shows "-".
        if (doc != null && doc!!.LEAD_CATEGORY_s != null) {
            if (doc!!.LEAD_CATEGORY_s == LeadCategory.HOT.displayName()) {
                requireView().findViewById<TextView>(R.id.tv_lead_score_val)?.text = "HOT"
                activity?.let {
                    requireView().findViewById<TextView>(R.id.tv_lead_score_val)
                        ?.setTextColor(ContextColors.getColor(it, R.color.red))
                    requireView().findViewById<ImageView>(R.id.lead_score_icon)
                        ?.setImageDrawable(
                            ResourceUtils.getDrawable(
                                it.resources,
                                R.drawable.ic_hot_icon,
                                null
                            )
                        )
                }
            } else if (doc!!.LEAD_CATEGORY_s == LeadCategory.WARM.displayName()) {
                requireView().findViewById<TextView>(R.id.tv_lead_score_val)?.text = "WARM"
                activity?.let {
                    requireView().findViewById<TextView>(R.id.tv_lead_score_val)
                        ?.setTextColor(ContextColors.getColor(it, R.color.themeyellow))
                    requireView().findViewById<ImageView>(R.id.lead_score_icon)
                        ?.setImageDrawable(
                            ResourceUtils.getDrawable(
                                it.resources,
                                R.drawable.warm_icon,
                                null
                            )
                        )
                }
            } else if (doc!!.LEAD_CATEGORY_s == LeadCategory.COLD.displayName()) {
                requireView().findViewById<TextView>(R.id.tv_lead_score_val)?.text = "COLD"
                activity?.let {
                    requireView().findViewById<TextView>(R.id.tv_lead_score_val)
                        ?.setTextColor(ContextColors.getColor(it, R.color.blueshades))
                    requireView().findViewById<ImageView>(R.id.lead_score_icon)
                        ?.setImageDrawable(
                            ResourceUtils.getDrawable(
                                it.resources,
                                R.drawable.cold_icon,
                                null
                            )
                        )
                }
            } else {
                requireView().findViewById<TextView>(R.id.tv_lead_score_val)?.text = "-"
            }
        }

        // A null doc or a null or empty category also lands here, showing a gray "-" with no icon.
        if (doc?.LEAD_CATEGORY_s.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_lead_score_val)?.text = "-"
            activity?.let {
                requireView().findViewById<TextView>(R.id.tv_lead_score_val)
                    ?.setTextColor(ContextColors.getColor(it, R.color.colorGray))
                requireView().findViewById<ImageView>(R.id.lead_score_icon)
                    ?.setImageDrawable(null)
            }
        }

        // For Redo Confirm
        if (redoActivityRequest != null) {
            populateRedoData()
        }

        // Checks GPS once at start-up, and starts the settings check if it is off.
        val gpsStatus = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
        isGpsEnabled = "$gpsStatus".toBoolean()

        if (!isGpsEnabled) {
            checkGpsAndPermissions()
        } else {
            AppLogger.logDebug("Status gps: $gpsStatus")
            AppLogger.logDebug("Status of isGPS: $isGpsEnabled")
        }
    }

    /**
     * The presenter's picker fills next_planned_date_time_test_drive, which the submit paths read
     * and convert.
     */
    private fun onDateClick(fragment: UpdateTestDriveFragment, v: View?) {
        fragment.presenter.showDatePicker(
            fragment.requireView().findViewById<EditText>(R.id.next_planned_date_time_test_drive),
            fragment.activity
        )
    }

    /**
     * Fills remarks and the scheduled time from the redo request. The next planned date is
     * restored only for a Rescheduled status with a non-empty date.
     */
    private fun populateRedoData() {
        AppLogger.logDebug("setDataForRedoFlow in TD fragment =" + Gson().toJson(redoActivityRequest?.toString()))

        requireView().findViewById<EditText>(R.id.customer_feedback_test_drive)
            .setText(redoActivityRequest?.comments)

        var endDate =
            redoActivityRequest?.actual_plan_date_time?.replace("T", " ")?.replace("Z", "")
        endDate = DateFormatter.convertFormat("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy  hh:mm a", endDate)
        requireView().findViewById<EditText>(R.id.schedule_date_time_test_drive)
            .setText(endDate)

        // Update Next Planned Date
        if (redoActivityRequest?.activity_status == "Rescheduled" &&
            redoActivityRequest?.next_planned_date?.isNotEmpty() == true
        ) {
            // Reverses the submit conversion, turning month-first 24-hour text back into the
            // picker's day-first 12-hour form, so 17:30:00 returns as 05:30:00 PM.
            val plannedDate = DateFormatter.convertFormat(
                "MM/dd/yyyy HH:mm:ss",
                "dd/MM/yyyy hh:mm:ss a", redoActivityRequest?.next_planned_date
            )
            requireView().findViewById<EditText>(R.id.next_planned_date_time_test_drive)
                .setText(plannedDate)
        }

    }

    /**
     * Both the current time and the fix time go through one formatter and back before they are
     * compared. The coordinates are rejected only when the fix is both coarse and stale.
     */
    override fun onLocationChanged(location: Location) {
        val currentTime = SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa").format(Date().time)
        val parseLocationTime = SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa").format(location.time)
        val format: DateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa")
        val date1 = format.parse(currentTime)
        val date2 = format.parse(parseLocationTime)
        val diff = abs(date2.time - date1.time)
        // diff is the absolute gap between now and the fix time. The format round trip cuts both
        // to whole seconds first. diffMinutes is the whole gap in minutes: a fix 20 minutes old
        // gives 20, and one 75 minutes old gives 75.
        val diffMinutes = (diff / (60 * 1000)).toInt()
        val diffSeconds = (diff / 1000).toInt() % 60

        // Accuracy is in metres. A 2000 m fix that is 20 minutes old opens the dialog and keeps
        // the old coordinates, while a 2000 m fix 10 minutes old or a 50 m fix 60 minutes old is
        // stored.
        if (location.accuracy > 1500f && diffMinutes > 15) {
            showAccuracyDialog()
        } else {
            latitude = "${location.latitude}"
            longitude = "${location.longitude}"
        }

    }

    /**
     * Reconnects right away when the connection is suspended.
     */
    override fun onConnectionSuspended(cause: Int) {
        mGoogleApiClient.connect()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    /**
     * Connects on each start and disconnects on stop, so location callbacks arrive only while the
     * fragment is started.
     */
    override fun onStart() {
        super.onStart()
        mGoogleApiClient.connect()
    }

    override fun onStop() {
        super.onStop()
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect()
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Builds the three status cards in a fixed order, Done, Rescheduled and Decline, at positions
     * 0 to 2, which getActivityStatusIndex relies on. The card matching the redo status is marked
     * selected.
     */
    private fun setupStatusList() {
        activity?.let { mContext ->
            val statusOptions = ArrayList<CustCatData>().apply {
                add(CustCatData().apply {
                    title = "Done"
                    img = R.drawable.done_icon_default
                    isSelected = redoActivityRequest?.activity_status == "Done"
                })
                add(CustCatData().apply {
                    title = "Rescheduled"
                    img = R.drawable.rescheduled_icon_default
                    isSelected =
                        redoActivityRequest?.activity_status == "Rescheduled"
                })
                add(CustCatData().apply {
                    title = "Decline"
                    img = R.drawable.decline_icon_default
                    isSelected =
                        redoActivityRequest?.activity_status == "Decline"
                })
            }

            val layoutManager = LinearLayoutManager(mContext).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            requireView().findViewById<RecyclerView>(R.id.rvupdateActivitystatus).layoutManager =
                layoutManager

            requireView().findViewById<RecyclerView>(R.id.rvupdateActivitystatus).adapter = CustCatAdapter(
                mContext,
                statusOptions,
                getActivityStatusIndex(),
                object : CustCatAdapter.ItemSelectionListener {
                    // Stores the picked title in activityStatus and updates the fields that depend
                    // on it.
                    override fun onItemSelected(position: Int) {
                        Log.d("Param 3", "onItemClick: ${detail?.slot_datetime}")
                        Log.d("Slot Selected", "onItemClick: ${selectedSlotDate ?: selectedSlotDate}")
                        activityStatus = statusOptions[position].title

                        // Only Rescheduled shows the next planned date heading, field and divider.
                        if (activityStatus == "Rescheduled") {
                            requireView().findViewById<TextView>(R.id.nextPlanDateHeading).visibility = View.VISIBLE
                            requireView().findViewById<EditText>(R.id.next_planned_date_time_test_drive).visibility =
                                View.VISIBLE
                            requireView().findViewById<View>(R.id.nxt_plan_date_viewLine).visibility =
                                View.VISIBLE
                        } else {
                            requireView().findViewById<TextView>(R.id.nextPlanDateHeading).visibility =
                                View.GONE
                            requireView().findViewById<EditText>(R.id.next_planned_date_time_test_drive).visibility =
                                View.GONE
                            requireView().findViewById<View>(R.id.nxt_plan_date_viewLine).visibility =
                                View.GONE
                        }
                        // Rescheduled and Decline make the remarks star INVISIBLE, which keeps its
                        // space, and Done shows it.
                        if (activityStatus == "Rescheduled" || activityStatus == "Decline") {
                            requireView().findViewById<TextView>(R.id.remarksStar).visibility =
                                View.INVISIBLE
                        } else {
                            requireView().findViewById<TextView>(R.id.remarksStar).visibility =
                                View.VISIBLE
                        }
                    }
                })
        }
    }

    /**
     * Gives the redo status's position in the list built above, or 3 when there is none, which is
     * one past the last of the three positions.
     */
    private fun getActivityStatusIndex(): Int {
        return when {
            redoActivityRequest?.activity_status == "Rescheduled" -> 1
            redoActivityRequest?.activity_status == "Decline" -> 2
            redoActivityRequest?.activity_status == "Done" -> 0
            else -> 3
        }
    }

    /**
     * Copies the first response.total entries of response.details, so total must not exceed that
     * list's size. The whole accumulated list is then turned into chips.
     */
    override fun showActivityActionsSuccess(
        response: ActivityActionsResponse,
        request: ActivityActionsRequest
    ) {
        for (details in 0 until response.total) {
            actionDetails.add(response.details[details])
        }
        addActionChips(actionDetails)
    }

    /**
     * Hides the overlay and shows the error unless it is the refresh-token-expired message. Any
     * exception here, such as from requireView with no view, is swallowed.
     */
    override fun showActivityActionsError(
        error: String,
        request: ActivityActionsRequest
    ) {
        try {
            AppUtils.animateVisibility(activity, requireView().findViewById<LinearLayout>(R.id.test_drive_activity_Progress), false)
            if (error != getString(R.string.refresh_token_expire_msg))
                AppUtils.showToast(activity, error)
        } catch (e: Exception) {
        }
    }

    /**
     * Builds one chip per action. Actions already on the record become checked and locked, and
     * actions from a redo request become checked but editable. With list A, B, C, doc.actions
     * holding B and redo holding C, B is locked and checked, C is checked, and only C is later
     * submitted.
     */
    private fun addActionChips(list: ArrayList<ChipDetail>) {
        val actions = doc?.actions
        val selectedActionIndices = ArrayList<Int>()
        val selectedActionList = ArrayList<Int>()

        // Collects positions in list whose name equals an activity_action on the record. A name
        // appearing twice adds its position twice, which the marking loop below tolerates.
        if (actions != null && actions.size != 0) {
            for (action1 in 0 until actions.size) {
                for (action2 in 0 until list.size) {
                    if (list[action2].name == actions[action1].activity_action) {
                        selectedActionIndices.add(action2)
                    }
                }
            }
        }

        redoActivityRequest?.let {
            val redoActions = it.activity_actions
            if (redoActions != null && redoActions.size != 0) {
                for (action1 in 0 until redoActions.size) {
                    for (action2 in 0 until list.size) {
                        if (list[action2].name == redoActions[action1].name) {
                            selectedActionList.add(action2)
                        }
                    }
                }
            }
        }

        for (l in 0 until list.size) {
            val actionsList = list[l]

            // Inflates against the chip group for layout params without attaching, because the
            // chip is added explicitly after it is set up.
            val chip = layoutInflater.inflate(
                R.layout.chip_layout,
                requireView().findViewById<ChipGroup>(R.id.chipGroup),
                false
            ) as Chip

            chip.text = (actionsList.name)
            // The id is the chip's position in list, and the tag is the action's row_id.
            chip.id = (l)
            chip.tag = (actionsList.row_id)

            // Locked chips stay checked because isClickable is false, and the submit loops skip
            // them for that same reason.
            if (selectedActionIndices.size != 0) {
                for (m in selectedActionIndices.indices) {
                    if (selectedActionIndices[m] == l) {
                        chip.isChecked = (true)
                        chip.isClickable = (false)
                    }
                }
            }

            if (selectedActionList.size != 0) {
                for (k in selectedActionList.indices) {
                    if (selectedActionList[k] == l) {
                        chip.isChecked = (true)
                    }
                }
            }
            requireView().findViewById<ChipGroup>(R.id.chipGroup).addView(chip)
        }
        requireView().findViewById<ChipGroup>(R.id.chipGroup).invalidate()
    }

    /**
     * Entry point for submitting. resendRequested is reset first so a fresh OTP send is not
     * flagged as a resend. A Done status without prior verification takes the OTP branch, and
     * everything else submits directly.
     */
    override fun refreshView() {
        resendRequested = false
        if (activityStatus == "Done" && otpVerified == false) {
            // Once the OTP attempts are used up, go to the invalid OTP dialog directly
            if (maxAttemptsExceeded == true) {
                showOtpDialog()
                return
            }

            activity?.let { mContext ->

                isGpsEnabled = "${locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)}".toBoolean()
                if (isGpsEnabled) {
                    if (NetworkUtils.isNetworkAvailable(mContext)) {
                        hideKeyboard()
                        val comments = requireView().findViewById<EditText>(R.id.customer_feedback_test_drive)
                            .text.toString()
                        val nextPlanned = requireView().findViewById<EditText>(R.id.next_planned_date_time_test_drive).text.toString()
                        var nextPlannedDate: String? = null
                        if (nextPlanned.isNotEmpty()) {
                            nextPlannedDate =
                                DateFormatter.convertFormat("dd/MM/yyyy hh:mm:ss a", "MM/dd/yyyy HH:mm:ss", nextPlanned)
                        }

                        selectedActions.clear()
                        val chipGroup = requireView().findViewById<ChipGroup>(R.id.chipGroup)
                        for (i in (0 until chipGroup.childCount)) {
                            val child = chipGroup.getChildAt(i)
                            if (child is Chip) {
                                val chip: Chip = child
                                if (chip.isChecked && chip.isClickable) {
                                    val actionName = chip.text.toString()
                                    val chipDetail = findActionByName(actionName)
                                    if (chipDetail != null) {
                                        selectedActions.add(chipDetail)
                                    }
                                }
                            }
                        }

                        // Unlike the verify-done path, an invalid form here only checks for a
                        // missing status before the generic toast.
                        if (doc != null &&
                            presenter.isValidActivity(
                                activityStatus,
                                comments,
                                nextPlannedDate
                            )
                        ) {
                            val actionRequiredError = presenter.getChipSelectionError(
                                selectedActions,
                                activity,
                                doc?.actions
                            )
                            if (actionRequiredError.isNotEmpty()) {
                                AppUtils.showToast(mContext, actionRequiredError)
                                return
                            }
                            // Carries the record's ids, the customer's phone and the resend flag.
                            // showSendOtpSuccess opens the OTP dialog when it succeeds.
                            val sendOtpRequest = SendOtpRequest(
                                "com.peldera.pvleadmanagement",
                                doc!!.ROW_ID?.trim(),
                                doc!!.OPTY_ID_s?.trim(),
                                doc!!.TODO_CD_s?.trim(),
                                doc!!.CELL_PH_NUM_s?.trim(),
                                resendRequested
                            )
                            presenter.sendOtp(sendOtpRequest)
                        } else {
                            if (activityStatus.isEmpty()) {
                                AppUtils.showToast(mContext, getString(R.string.select_act_status))
                                return
                            }
                            AppUtils.showToast(mContext, getString(R.string.fill_mandetory_fields))
                            return
                        }
                    } else {
                        AppUtils.showToast(activity, getString(R.string.action_check_network))

                    }
                } else {
                    checkGpsAndPermissions()
                }
            }

        } else {
            // Runs for Rescheduled, Decline, or a Done already verified. activityUpdated stays
            // false on this path unless an OTP was accepted earlier, so the server message appears
            // in a plain alert.
            activity?.let { mContext ->

                isGpsEnabled = "${locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)}".toBoolean()
                if (isGpsEnabled) {

                    if (NetworkUtils.isNetworkAvailable(mContext)) {
                        hideKeyboard()
                        val comments = requireView().findViewById<EditText>(R.id.customer_feedback_test_drive)
                            .text.toString()
                        val nextPlanned = requireView().findViewById<EditText>(R.id.next_planned_date_time_test_drive).text.toString()
                        var nextPlannedDate: String? = null
                        if (nextPlanned.isNotEmpty()) {
                            nextPlannedDate =
                                DateFormatter.convertFormat("dd/MM/yyyy hh:mm:ss a", "MM/dd/yyyy HH:mm:ss", nextPlanned)
                        }

                        selectedActions.clear()
                        val chipGroup = requireView().findViewById<ChipGroup>(R.id.chipGroup)
                        for (i in (0 until chipGroup.childCount)) {
                            val child = chipGroup.getChildAt(i)
                            if (child is Chip) {
                                val chip: Chip = child
                                if (chip.isChecked && chip.isClickable) {
                                    val actionName = chip.text.toString()
                                    val chipDetail = findActionByName(actionName)
                                    if (chipDetail != null) {
                                        selectedActions.add(chipDetail)
                                    }
                                }
                            }
                        }

                        if (doc != null &&
                            presenter.isValidActivity(
                                activityStatus,
                                comments,
                                nextPlannedDate
                            )
                        ) {
                            val actionRequiredError = presenter.getChipSelectionError(
                                selectedActions,
                                activity,
                                doc?.actions
                            )
                            if (actionRequiredError.isNotEmpty()) {
                                AppUtils.showToast(mContext, actionRequiredError)
                                return
                            }
                            // Built the same way as in showVerifyOtpDoneSuccess, so a change to
                            // one request should be made to the other.
                            val createUpdateActivityRequest =
                                CreateUpdateActivityRequest(
                                    doc?.FST_NAME_s!!,
                                    doc?.LAST_NAME_s!!,
                                    activityStatus.trim(),
                                    doc!!.TODO_CD_s?.trim(),
                                    comments.trim(),
                                    doc!!.PR_CON_ID_s?.trim(),
                                    "",
                                    doc!!.ROW_ID?.trim(),
                                    nextPlannedDate?.trim(),
                                    doc!!.OPTY_ID_s?.trim(),
                                    "",
                                    "",
                                    doc?.redo_confirm_id ?: "",
                                    selectedActions,
                                    doc?.TODO_PLAN_END_DT_dt,
                                    currentDate,
                                    "",
                                    latitude,
                                    longitude,
                                    doc?.OPTY_DETAIL_s,
                                    platform = "Android",
                                    version_no = "1.1.0",
                                    pilot_otp_required = true,
                                    device_id = AppConfig.getUserToken(
                                        mContext
                                    ), device_make = Build.MANUFACTURER,
                                    device_model = Build.MODEL,
                                    is_phone = ApiConfig.loadData(),
                                    app_name = "com.peldera.pvleadmanagement"
                                )
                            AppUtils.animateVisibility(
                                mContext,
                                requireView().findViewById<LinearLayout>(R.id.test_drive_activity_Progress),
                                true
                            )
                            // Analytics
                            AnalyticsTracker.trackTestDriveUpdationButtonClick(mContext,
                                AppDatabase.provider.getInstance()
                                    .getEmployeeData()?.user_login_s.toString(),
                                true,
                                doc!!.ROW_ID?.trim()
                            )

                            val req = Gson().toJson(createUpdateActivityRequest)
                            AppLogger.logDebug("Update Test Drive Req: $req")
                            presenter.createUpdateActivity(createUpdateActivityRequest)
                        } else {
                            AppUtils.showToast(mContext, getString(R.string.fill_mandetory_fields))
                            return
                        }
                    } else {
                        AppUtils.showToast(activity, getString(R.string.action_check_network))

                    }
                } else {
                    checkGpsAndPermissions()
                }
            }
        }
    }

    /**
     * Returns the first action whose name equals the chip text exactly, or null when none matches.
     */
    private fun findActionByName(actionName: String): ChipDetail? {
        for (i in actionDetails.indices) {
            if (actionDetails[i].name == actionName) {
                return actionDetails[i]
            }
        }
        return null
    }

    /**
     * Logs the success to analytics, then waits 5000 ms before onUpdateSaved. Exceptions are
     * swallowed, which leaves the overlay visible.
     */
    override fun showCreateUpdateSuccess(
        response: CreateUpdateActivityResponse,
        request: CreateUpdateActivityRequest?
    ) {
        try {
            activity?.let { mContext ->
                // Analytics
                AnalyticsTracker.trackActivityUpdateSuccessWithMode(mContext,
                    AppDatabase.provider.getInstance()
                        .getEmployeeData()?.user_login_s.toString(),
                    request?.opty_id,
                    request?.activity_id,
                    request?.activity_type,
                    request?.comments,
                    request?.activity_status,
                    request?.mode,
                    request?.next_planned_date,
                    response.msg
                )

                // The result appears 5000 ms later, and the progress overlay stays up until then.
                // handler posts to the main looper, and onDestroyView removes its callbacks.
                handler.postDelayed({
                    onUpdateSaved(mContext, this, response)
                }, 5000)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Hides the overlay. An OTP-confirmed update gets the custom success dialog, and other updates
     * get a non-cancelable alert with response.msg whose OK button navigates away.
     */
    private fun onUpdateSaved(
        mContext: FragmentActivity,
        fragment: UpdateTestDriveFragment,
        response: CreateUpdateActivityResponse
    ) {
        AppUtils.animateVisibility(
            mContext,
            fragment.requireView().findViewById<LinearLayout>(R.id.test_drive_activity_Progress),
            false
        )
        if (fragment.activityUpdated == true) {
            fragment.showUpdateSuccessDialog()
        } else {
            val builder = AlertDialog.Builder(mContext)
            builder.setMessage(response.msg)
            builder.setCancelable(false)
            builder.setPositiveButton(fragment.resources.getString(R.string.alert_ok)) { dialog, which ->
                onSavedAlertOk(fragment, dialog, which)
            }
            builder.show()
        }
    }

    /**
     * For a redo record it returns RESULT_OK with the redo tab as "active_tab" and finishes.
     * Otherwise it broadcasts "refreshActivityLog" and either finishes or reopens
     * ActivitiesActivity with the stored url.
     */
    private fun onSavedAlertOk(fragment: UpdateTestDriveFragment, dialog: DialogInterface, which: Int) {
        if (fragment.doc!!.isCallFromRedo) {
            val intent = Intent(fragment.requireActivity(), RedoActivity::class.java)
            intent.putExtra("active_tab", fragment.getString(R.string.redo_tab_activity))
            AppConfig.setSelectedTab(fragment.getString(R.string.redo_tab_activity))
            fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
            fragment.activity?.finish()
        } else {
            val intent = Intent("refreshActivityLog")
            fragment.activity?.sendBroadcast(intent)
            if (fragment.activityUrl == "activiytLog") {
                fragment.activity?.finish()
            } else {
                val activitiesIntent = Intent(fragment.activity, ActivitiesActivity::class.java)
                activitiesIntent.putExtra("url", fragment.activityUrl)
                fragment.startActivity(activitiesIntent)
                fragment.activity?.finish()
            }
        }
    }

    /**
     * Logs the failure to analytics and hides the overlay. A session timeout gets a blocking
     * alert, error codes 321 to 323 show the API's message, and other errors are toasted unless
     * they are the refresh-token-expired message.
     */
    override fun showCreateUpdateError(
        error: String,
        request: CreateUpdateActivityRequest?,
        apiError: ApiError
    ) {
        try {
            activity?.let {
                // Analytics
                AnalyticsTracker.trackActivityUpdateFailedWithMode(it,
                    AppDatabase.provider.getInstance()
                        .getEmployeeData()?.user_login_s.toString(),
                    error,
                    request?.activity_id,
                    request?.opty_id,
                    request?.activity_type,
                    request?.comments,
                    request?.activity_status,
                    request?.next_planned_date,
                    request?.mode
                )
            }

            AppUtils.animateVisibility(activity, requireView().findViewById<LinearLayout>(R.id.test_drive_activity_Progress), false)
            if (error == getString(R.string.session_timeout)) {
                showErrorAlert(error)
            } else {
                if (apiError.error_code == 321 || apiError.error_code == 322 || apiError.error_code == 323) {
                    showMessageDialog(apiError.msg.toString())
                } else {
                    if (error != resources.getString(R.string.refresh_token_expire_msg))
                        AppUtils.showToast(activity, error)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Hides the overlay and leaves the screen by the non-redo route, either finishing or reopening
     * ActivitiesActivity. It has no redo branch.
     */
    private fun onErrorAlertOk(fragment: UpdateTestDriveFragment, dialog: DialogInterface, which: Int) {
        fragment.activity?.let {
            AppUtils.animateVisibility(
                it,
                fragment.requireView().findViewById<LinearLayout>(R.id.test_drive_activity_Progress),
                false
            )
        }
        if (fragment.activityUrl == "activiytLog") {
            val intent = Intent("refreshActivityLog")
            fragment.activity?.sendBroadcast(intent)
            fragment.activity?.finish()
        } else {
            val intent = Intent(fragment.activity, ActivitiesActivity::class.java)
            intent.putExtra("url", fragment.activityUrl)
            fragment.startActivity(intent)
            fragment.activity?.finish()
        }
    }

    /**
     * Non-cancelable, so the user must press OK, which navigates away. With no activity the
     * builder is null and nothing is shown.
     */
    private fun showErrorAlert(message: String) {
        val builder = activity?.let {
            AlertDialog.Builder(it)
        }
        builder?.setMessage(message)
        builder?.setCancelable(false)
        builder?.setPositiveButton(resources.getString(R.string.alert_ok)) { dialog, which ->
            onErrorAlertOk(this, dialog, which)
        }
        builder?.show()
    }

    private fun onDismissDialog(dialog: Dialog, v: View?) {
        dialog.dismiss()
    }

    /**
     * Used by the resend confirmation: closes it and opens a fresh OTP entry dialog with a new
     * countdown.
     */
    private fun dismissAndShowTdOtp(dialog: Dialog, fragment: UpdateTestDriveFragment, v: View?) {
        dialog.dismiss()
        fragment.showTdOtpDialog()
    }

    /**
     * Shown when the server marks a send as a resend. Closing it only dismisses, so the entry
     * dialog opens only through the confirm button.
     */
    private fun showDialog() {
        activity?.let { mContext ->
            val dialog = Dialog(mContext, R.style.AlertDialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_otp_resend_successfully)
            val btnConfirm =
                dialog.findViewById<View>(R.id.btnConfirmOtp) as Button
            val imgClose = dialog.findViewById<View>(R.id.imgClose) as ImageView

            imgClose.setOnClickListener {
                onDismissDialog(
                    dialog,
                    it
                )
            }
            btnConfirm.setOnClickListener { dismissAndShowTdOtp(dialog, this, it) }
            dialog.show()
        }
    }

    private fun onUpdateSuccessOk(dialog: Dialog, fragment: UpdateTestDriveFragment, v: View?) {
        dialog.dismiss()
        onUpdate(fragment)
    }

    private fun onUpdateSuccessClose(dialog: Dialog, fragment: UpdateTestDriveFragment, v: View?) {
        dialog.dismiss()
        onUpdate(fragment)
    }

    /**
     * Both the close icon and the confirm button dismiss and call onUpdate, so any way out leaves
     * the screen.
     */
    private fun showUpdateSuccessDialog() {
        activity?.let { mContext ->
            val dialog = Dialog(mContext, R.style.AlertDialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_activity_updated_successfully)

            val btnConfirm =
                dialog.findViewById<View>(R.id.btnConfirmOtp) as Button
            val imgClose = dialog.findViewById<View>(R.id.imgClose) as ImageView

            imgClose.setOnClickListener {
                onUpdateSuccessOk(
                    dialog,
                    this,
                    it
                )
            }
            btnConfirm.setOnClickListener {
                onUpdateSuccessClose(dialog, this, it)
            }
            dialog.show()
        }
    }

    /**
     * Opens the invalid OTP dialog. Because maxAttemptsExceeded is already true, that dialog
     * starts with resend enabled and no countdown.
     */
    fun onMaxAttemptOk(fragment: UpdateTestDriveFragment, dialog: Dialog, it: View?) {
        fragment.dialogTdOtp.dismiss()
        dialog.dismiss()
        fragment.showOtpDialog()
    }

    /**
     * Closing only dismisses. maxAttemptsExceeded stays true, so the next refreshView for Done
     * goes straight to the invalid OTP dialog.
     */
    private fun showMaxAttemptDialog() {
        activity?.let { mContext ->
            val dialog = Dialog(mContext, R.style.AlertDialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_max_attemp_over)
            val btnConfirm =
                dialog.findViewById<View>(R.id.btnConfirmOtp) as Button
            val imgClose = dialog.findViewById<View>(R.id.imgClose) as ImageView

            imgClose.setOnClickListener {
                onDismissDialog(dialog, it)
            }
            btnConfirm.setOnClickListener { onMaxAttemptOk(this, dialog, it) }

            dialog.show()
        }
    }

    /**
     * Works like onMpinVisibilityToggle but masks the pin field passed in, sharing the same
     * mpinVisible flag.
     */
    fun onInvalidOtpMpinToggle(fragment: UpdateTestDriveFragment, mpinVisibleView: ImageView, et: PinEntryEditText, v: View?) {
        if (!fragment.mpinVisible) {
            mpinVisibleView.setImageResource(R.drawable.eye_off)
            et.setMask("*")
            fragment.mpinVisible = true
        } else {
            mpinVisibleView.setImageResource(R.drawable.eye_on)
            et.setMask("")
            fragment.mpinVisible = false
        }

    }

    /**
     * Asks for location updates again, and the next fix goes through onLocationChanged's accuracy
     * and age check.
     */
    fun onAccuracyOk(dialog: Dialog, fragment: UpdateTestDriveFragment, v: View?) {
        dialog.dismiss()
        fragment.startLocationUpdates()
    }

    /**
     * A redo record returns RESULT_OK with the redo tab selected. Otherwise the screen finishes,
     * either with a "refreshActivityLog" broadcast or by opening ActivitiesActivity with the
     * stored url.
     */
    fun onUpdate(fragment: UpdateTestDriveFragment) {
        if (fragment.doc!!.isCallFromRedo) {
            val intent = Intent(fragment.requireActivity(), RedoActivity::class.java)
            intent.putExtra("active_tab", fragment.getString(R.string.redo_tab_activity))
            AppConfig.setSelectedTab(fragment.getString(R.string.redo_tab_activity))
            fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
            fragment.activity?.finish()
        } else {
            if (fragment.activityUrl == "activiytLog") {
                val intent = Intent("refreshActivityLog")
                fragment.activity?.sendBroadcast(intent)
                fragment.activity?.finish()
            } else {
                val intent = Intent(fragment.activity, ActivitiesActivity::class.java)
                intent.putExtra("url", fragment.activityUrl)
                fragment.startActivity(intent)
                fragment.activity?.finish()
            }
        }
    }

    fun onDismissTdOtp(fragment: UpdateTestDriveFragment, v: View?) {
        fragment.dialogTdOtp.dismiss()
    }

    /**
     * Starting from true, the first tap shows eye_on and clears the mask so the digits show, and
     * the next tap restores "*".
     */
    fun onMpinVisibilityToggle(fragment: UpdateTestDriveFragment, mpinVisibleView: ImageView, v: View?) {
        if (!fragment.mpinVisible) {
            mpinVisibleView.setImageResource(R.drawable.eye_off)
            fragment.mpinlf.setMask("*")
            fragment.mpinVisible = true
        } else {
            mpinVisibleView.setImageResource(R.drawable.eye_on)
            fragment.mpinlf.setMask("")
            fragment.mpinVisible = false
        }
    }

    /**
     * Marks the send as a resend and closes the entry dialog. showSendOtpSuccess then decides
     * which dialog to open from the server's is_resend.
     */
    fun onResendOtp(fragment: UpdateTestDriveFragment, v: View?) {
        fragment.resendRequested = true
        fragment.dialogTdOtp.dismiss()
        val request = SendOtpRequest(
            "com.peldera.pvleadmanagement",
            fragment.doc!!.ROW_ID?.trim(),
            fragment.doc!!.OPTY_ID_s?.trim(),
            fragment.doc!!.TODO_CD_s?.trim(),
            fragment.doc!!.CELL_PH_NUM_s?.trim(),
            fragment.resendRequested
        )
        fragment.presenter.sendOtp(request)
    }

    /**
     * Also clears maxAttemptsExceeded, so after this new send a later Done submission goes through
     * normal validation again.
     */
    fun onResendInvalidOtp(fragment: UpdateTestDriveFragment, dialog: Dialog, v: View?) {
        fragment.resendRequested = true
        fragment.maxAttemptsExceeded = false
        dialog.dismiss()
        val request = SendOtpRequest(
            "com.peldera.pvleadmanagement",
            fragment.doc!!.ROW_ID?.trim(),
            fragment.doc!!.OPTY_ID_s?.trim(),
            fragment.doc!!.TODO_CD_s?.trim(),
            fragment.doc!!.CELL_PH_NUM_s?.trim(),
            fragment.resendRequested
        )
        fragment.presenter.sendOtp(request)
    }

    /**
     * Exactly six characters are required. Any other length only shows a toast and leaves this
     * dialog open, while a valid code closes it and goes to verifyOtpDone.
     */
    fun onConfirmInvalidOtp(et: PinEntryEditText, fragment: UpdateTestDriveFragment, dialog: Dialog, v: View?) {
        if (et.text.toString().length != 6) {
            AppUtils.showToast(fragment.context, fragment.getString(R.string.enter_msg_mpin))
        } else {
            dialog.dismiss()
            val verifyOtpDoneRequest = VerifyOtpDoneRequest(
                "com.peldera.pvleadmanagement",
                fragment.doc!!.ROW_ID?.trim(),
                fragment.doc!!.OPTY_ID_s?.trim(),
                fragment.doc!!.CELL_PH_NUM_s?.trim(),
                et.text.toString().trim()
            )
            fragment.presenter.verifyOtpDone(verifyOtpDoneRequest)
        }
    }

    /**
     * The resend link starts disabled and gray while a fresh InvalidOtpTimer runs. When attempts
     * are used up, the timer is skipped, the label reads " 00:00" and resend is enabled at once.
     */
    private fun showOtpDialog() {
        activity?.let { mContext ->
            val dialog = Dialog(mContext, R.style.AlertDialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_invalid_otp)
            val resend =
                dialog.findViewById<View>(R.id.resend_otp) as TextView
            val txtNoOtpReceive =
                dialog.findViewById<View>(R.id.txtNoOtpReceive) as TextView
            val confirm =
                dialog.findViewById<View>(R.id.btnConfirmOtp) as Button
            val imgClose = dialog.findViewById<View>(R.id.imgClose) as ImageView
            val mpinInvalidOtp: PinEntryEditText =
                dialog.findViewById<View>(R.id.mpinlf) as PinEntryEditText
            val mpinVisibleView = dialog.findViewById<View>(R.id.img_mpin_viewon) as ImageView
            val countdownTextView: TextView =
                dialog.findViewById<View>(R.id.countdownTextView) as TextView

            resend.isEnabled = false
            resend.setTextColor(Color.GRAY)


            otpTimer?.cancel()
            otpTimer = Timer()
            countdownTextView.text = "00:59"

            if (maxAttemptsExceeded == true) {
                countdownTextView.text = " 00:00"
                resend.isEnabled = true
                activity?.resources?.let {
                    resend.setTextColor(it.getColor(R.color.colorPrimary))
                }
            } else {
                countDownTimer = InvalidOtpTimer(countdownTextView, resend, this)
                countDownTimer?.start()
            }

            imgClose.setOnClickListener {
                onDismissDialog(dialog, it)

            }


            mpinVisibleView.setOnClickListener {
                onInvalidOtpMpinToggle(this, mpinVisibleView, mpinInvalidOtp, it)
            }

            resend.setOnClickListener {
                onResendInvalidOtp(this, dialog, it)
            }

            confirm.setOnClickListener {
                onConfirmInvalidOtp(mpinInvalidOtp, this, dialog, it)
            }
            dialog.show()
        }
    }

    /**
     * Non-cancelable, so only OK closes it, and OK requests location updates again.
     */
    private fun showAccuracyDialog() {
        activity?.let { mContext ->
            val dialog = Dialog(mContext)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.custom_accuracy_dialogue)

            val ok =
                dialog.findViewById<View>(R.id.btn_ok) as TextView
            ok.setOnClickListener {
                onAccuracyOk(dialog, this, it)
            }
            dialog.show()
        }
    }

    /**
     * Creates a new dialog on every call, replacing dialogTdOtp and the lateinit views the
     * verify-done handler uses. The banners are reset and a new TdOtpTimer is started.
     */
    private fun showTdOtpDialog() {
        activity?.let { mContext ->
            dialogTdOtp = Dialog(mContext, R.style.AlertDialogTheme)
            dialogTdOtp.let {
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                it.setCancelable(false)
                it.setContentView(R.layout.dialog_td_otp)

                val otpSent =
                    it.findViewById<View>(R.id.txtOtpSent) as TextView
                val resend =
                    it.findViewById<View>(R.id.resend_otp) as TextView
                val txtNoReceive =
                    it.findViewById<View>(R.id.txtNoOtpReceive) as TextView
                val confirm =
                    it.findViewById<View>(R.id.btnConfirmOtp) as Button
                val imgClose = it.findViewById<View>(R.id.imgClose) as ImageView
                mpinlf = it.findViewById<View>(R.id.mpinlf) as PinEntryEditText
                otpFail = it.findViewById<View>(R.id.otpFail) as LinearLayout
                otpSuccess = it.findViewById<View>(R.id.otpSuccess) as LinearLayout
                val mpinVisibleView = it.findViewById<View>(R.id.img_mpin_viewon) as ImageView

                // replaceRange(0..5) swaps the first six characters for x, so 1234567890 shows as
                // xxxxxx7890. The phone text needs at least six characters.
                val phone = doc?.CELL_PH_NUM_s.toString()

                otpSent.text = "\u2022 OTP sent to mobile no. ending ${
                    phone.replaceRange(
                        0..5,
                        "x".repeat(6)
                    )
                }"
                otpSuccess.visibility = View.VISIBLE
                otpFail.visibility = View.GONE

                val countdownTextView: TextView =
                    it.findViewById<View>(R.id.countdownTextView) as TextView

                resend.isEnabled = false
                resend.setTextColor(Color.GRAY)


                otpTimer?.cancel()
                otpTimer = Timer()
                countdownTextView.text = "00:59"

                countDownTimer = TdOtpTimer(countdownTextView, resend, this)
                countDownTimer?.start()

                imgClose.setOnClickListener {
                    onDismissTdOtp(this, it)

                }


                mpinVisibleView.setOnClickListener {
                    onMpinVisibilityToggle(this, mpinVisibleView, it)
                }

                resend.setOnClickListener {
                    onResendOtp(this, it)
                }

                confirm.setOnClickListener {
                    onVerifyOtp(this, it)
                }
                dialogTdOtp.show()
            }
        }
    }

    /**
     * Requires exactly six characters. The dialog stays open either way, and
     * showVerifyOtpDoneSuccess closes it once the code is accepted.
     */
    fun onVerifyOtp(fragment: UpdateTestDriveFragment, it: View?) {
        if (fragment.mpinlf.text.toString().length != 6) {
            AppUtils.showToast(fragment.context, fragment.getString(R.string.enter_msg_mpin))
        } else {
            val verifyOtpDoneRequest = VerifyOtpDoneRequest(
                "com.peldera.pvleadmanagement",
                fragment.doc!!.ROW_ID?.trim(),
                fragment.doc!!.OPTY_ID_s?.trim(),
                fragment.doc!!.CELL_PH_NUM_s?.trim(),
                fragment.mpinlf.text.toString().trim()
            )
            fragment.presenter.verifyOtpDone(verifyOtpDoneRequest)
        }
    }
}
