/*
 * Runs the login screen: password login with a location fix, MPIN re-entry for a returning user,
 * device activation by OTP, a forced password change on first login, and forgot-password routing.
 * LoginPresenter is attached in onCreate and reports back through the AuthViewCallbacks methods.
 * onLoginSuccess stores the request and response and saves a session by position type, then either
 * fetches address data, whose success calls onLoginComplete, or completes at once. onLoginComplete
 * registers the FCM token, saves employee data and picks the next screen. A GoogleApiClient,
 * connected in onStart and disconnected in onStop, feeds latitude and longitude into each
 * LoginRequest, and showOtpDialog must build the OTP views before the verify callbacks touch them.
 */
package com.peldera.pvleadmanagement.ui.login

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.PinEntryEditText
import com.peldera.pvleadmanagement.data.api.addressdata.AddressDataRequest
import com.peldera.pvleadmanagement.data.api.addressdata.AddressDataResponse
import com.peldera.pvleadmanagement.data.api.data.Mpindata
import com.peldera.pvleadmanagement.data.api.loginmodel.DeviceActivationOtpResponse
import com.peldera.pvleadmanagement.data.api.loginmodel.DeviceActivationSendOtpRequest
import com.peldera.pvleadmanagement.data.api.loginmodel.ForgotPasswordRequest
import com.peldera.pvleadmanagement.data.api.loginmodel.ForgotPasswordResponse
import com.peldera.pvleadmanagement.data.api.loginmodel.LoginRequest
import com.peldera.pvleadmanagement.data.api.loginmodel.LoginResponse
import com.peldera.pvleadmanagement.data.api.loginmodel.VerifyOtpRequest
import com.peldera.pvleadmanagement.data.api.loginmodel.VerifyOtpResponse
import com.peldera.pvleadmanagement.data.api.oid_user_status.OIDUserStatusResponce
import com.peldera.pvleadmanagement.data.api.registerdevice.RegisterFCMTokenRequest
import com.peldera.pvleadmanagement.data.api.registerdevice.UnregisterDeviceRequest
import com.peldera.pvleadmanagement.data.api.showroomhostess.changePassword.Request_change_password
import com.peldera.pvleadmanagement.data.api.showroomhostess.changePassword.Response_change_password
import com.peldera.pvleadmanagement.showroomhostess.ui.showroomhostess_forgotPassword.activity.ShowroomhostessForgotPasswordActivity
import com.peldera.pvleadmanagement.ui.forgotpass.ForgotpasswordActivity
import com.peldera.pvleadmanagement.ui.mpin.EnterPinActivity
import com.peldera.pvleadmanagement.ui.mpin.MPinActivity
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity
import com.peldera.restapicommunicator.models.ApiError

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer

import unnamed.AnalyticsTracker
import unnamed.AppConfig
import unnamed.AppConstants
import unnamed.AppDatabase
import unnamed.AppLogger
import unnamed.AppPrefs
import unnamed.AppSession
import unnamed.AppUtils
import unnamed.AuthViewCallbacks
import unnamed.BaseActivity
import unnamed.LeadFormBinding2
import unnamed.LocationSettingsHelper
import unnamed.LoginPresenter
import unnamed.NetworkUtils

/**
 * Login screen with username, password, and optional MPIN re-authentication.
 * Handles device registration, OTP flow, and showroom hostess login.
 */
class LoginActivity : BaseActivity(), AuthViewCallbacks,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    override fun getLayoutId(): Int = R.layout.activity_login
    override fun getRequestCode(): Int = 65

    /**
     * Read from the "islogout" pref in onCreate and defaults to true when the pref gives null.
     * onLoginComplete writes true to that pref and onSessionValid writes false. Together with mpin
     * it chooses between password mode and MPIN mode, both in onCreate and in onNoInternet.
     */
    private var isFromLogout = true
    private var isTablet = false
    private var locationGranted = false
    /**
     * Recomputed by the watcher from watchPinInput on every edit. It is true only while the entry
     * has 4 characters and equals the stored pin. Only the MPIN branch of onNoInternet reads it.
     */
    var pinMatched = false
    /**
     * Shared by the eye toggle in the OTP dialog and by onDeviceActivated. True means the mask "*"
     * is applied, and each toggle flips it.
     */
    private var maskHidden = true
    var basePresenter: LeadFormBinding2? = null
    val loginPresenter = LoginPresenter()
    /**
     * Drops by one on every MPIN-mode call to onNoInternet and is never reset while this instance
     * lives.
     */
    private var pinAttemptsLeft = 5
    /**
     * Stays null unless the launching intent carried AppConstants.mpinExtra. onLoginComplete may
     * fill it from mpinList when it is still null or empty.
     */
    private var mpin: String? = null
    /**
     * Set from the typed field text in onCreate and from a dropdown choice afterwards.
     */
    private var selectedUsername: String? = null
    /**
     * These lateinit views are assigned only in showOtpDialog and showChangePasswordDialog. A
     * callback that reaches one before its dialog was built throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var changePasswordDialog: Dialog
    private lateinit var otpDialog: Dialog
    private lateinit var resendOtpView: TextView
    private lateinit var confirmOtpButton: Button
    private lateinit var mpinOtpInput: PinEntryEditText
    private lateinit var otpFailLayout: LinearLayout
    private lateinit var otpMaxAttemptLayout: LinearLayout
    private lateinit var otpSuccessLayout: LinearLayout
    /**
     * Both timers are cancelled before showOtpDialog starts new ones, when the OTP dialog is
     * closed, and in onDestroy.
     */
    private var otpCountDownTimer: CountDownTimer? = null
    private var otpTimer: Timer? = null
    /**
     * Kept from onLoginSuccess so that onAddressDataSuccess and onLoginComplete can finish the
     * login after the async address fetch.
     */
    private var lastLoginRequest: LoginRequest? = null
    private var lastLoginResponse: LoginResponse? = null

    // Retry location permission
    fun retryLocationPermission() {
        requestLocationPermission()
    }
    /**
     * Built in onCreate. Android runs onCreate before onStart, so it exists when onStart calls
     * connect.
     */
    lateinit var googleApiClient: GoogleApiClient
    private lateinit var locationRequest: LocationRequest
    /**
     * Holds the dialog shown by onSendOtpFailure so its OK button can dismiss it. Each later
     * failure replaces the reference.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Lets showAccuracyDialog return early while a previous accuracy dialog is still showing.
     */
    private var accuracyDialog: Dialog? = null
    /**
     * Stays "" when the token task fails and becomes null if the task gives no token.
     * onLoginComplete stores it as "FCMID" and sends it in RegisterFCMTokenRequest.
     */
    private var fcmToken: String? = ""

    override fun onLocationChanged(location: Location) {
        // The current time and the fix time are formatted and parsed with the same pattern, so
        // both are cut to the same whole-second precision before they are subtracted.
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa")
        val curr_time: String = sdf.format(Date().time)
        val fix_time: String = sdf.format(location.time)
        val sdf_: DateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa")
        val date1 = sdf_.parse(curr_time)
        val date2 = sdf_.parse(fix_time)
        // The absolute value means a fix stamped in the future counts as old, just like a fix in
        // the past.
        val millis: Long = Math.abs(date2.time - date1.time)
        // minutes is the whole age in minutes, and both times went through the
        // pattern string first, so milliseconds are dropped. A fix 16 minutes old (960000 ms)
        // gives 16. One 61 minutes old (3660000 ms) gives 61.
        val minutes = (millis / (1000 * 60)).toInt()
        val seconds = (millis / 1000 % 60).toInt()
        // The accuracy dialog needs both an accuracy worse than 1500 metres and an age
        // above 15 minutes. Any other fix, however inaccurate, replaces latitude and longitude.
        if (location.accuracy > 1500 && minutes > 15) {
            showAccuracyDialog()
        } else {
            // Coordinates are kept as strings and go into LoginRequest unchanged. Before any fix
            // they stay at the default "0.0".
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
        }
    }

    override fun onLoginSuccess(loginRequest: LoginRequest, loginResponse: LoginResponse) {
        try {
            // Both are stored before any branch runs. onAddressDataSuccess calls onLoginComplete
            // whenever both are non-null, and the address fetch below runs only for an accepted
            // login once division_id is set.
            this.lastLoginRequest = loginRequest
            this.lastLoginResponse = loginResponse

            // Tablet detection here uses AppUtils.isTabletScreen, not the isTablet() method below,
            // and the two checks can differ.
            if (AppUtils.isTabletScreen(this)) {
                // Tablets accept only SHOWROOM_HOSTESS. Every other type is refused with a toast,
                // no session is saved and the login stops there.
                if (loginResponse.data[0].postn_type_cd == "SHOWROOM_HOSTESS") {
                    saveLoginSession(loginRequest, loginResponse)
                    AppSession.setPhoneLayout(!isTablet())
                } else {
                    hideLoader()
                    AppUtils.showToast(
                        this,
                        "Tablet login is currently not supported, Please login to Mobile"
                    )
                    return
                }
            } else {
                // On phones the activation flag is checked before the position type. Only login
                // data is saved, without employee data, and the flow continues in the activation
                // dialog and the OTP callbacks.
                if (loginResponse.device_activation_request_flag) {
                    hideLoader()
                    saveDeviceActivationSession(loginRequest, loginResponse)
                    showDeviceActivationDialog()
                    return
                } else {
                    // DSE users get the phone layout unless isTablet() is true. A showroom hostess
                    // on a phone always gets setPhoneLayout(false).
                    if (loginResponse.data[0].postn_type_cd == "DSE" || loginResponse.data[0].postn_type_cd == "SHOWROOM_HOSTESS") {
                        if (loginResponse.data[0].postn_type_cd == "DSE") {
                            AppSession.setPhoneLayout(!isTablet())
                        } else {
                            AppSession.setPhoneLayout(false)
                        }
                        saveLoginSession(loginRequest, loginResponse)
                    } else {
                        // Any other position type saves nothing, hides the loader and stops there.
                        hideLoader()
                        return
                    }
                }
            }

            // data[0] assumes a non-empty list. An empty list throws here or earlier, and the
            // catch below hides the loader and shows the error. Without a division_id there is no
            // address to fetch, so login completes at once.
            loginResponse.data[0].division_id?.let { AddressDataRequest(it) }?.let {
                loginPresenter.fetchAddress(
                    it
                )
            } ?: onLoginComplete()
        } catch (e: Exception) {
            hideLoader()
            showError(e.message.toString())
        }
    }

    override fun onSendOtpSuccess(
        sendOtpResponse: DeviceActivationOtpResponse,
        request: DeviceActivationSendOtpRequest
    ) {
        // The two local values are read before any branch runs. Only message is shown, and only in
        // the first-send dialog.
        val msgRefNo = sendOtpResponse.msg_ref_no
        val message = sendOtpResponse.message

        hideLoader()
        // otpResendFlag is set only by the resend link in the OTP dialog. It separates a resend
        // from the first send, and it is cleared here so the next success counts as a first send.
        if (otpResendFlag) {
            otpResendFlag = false
            val dialog = Dialog(this, R.style.AlertDialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_otp_resend_successfully)

            val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)
            val btnConfirm = dialog.findViewById<Button>(R.id.btnConfirmOtp)

            imgClose.setOnClickListener {
                dialog.dismiss()
            }

            btnConfirm.setOnClickListener {
                // Show the OTP dialog
                dialog.dismiss()
                showOtpDialog("")
            }

            dialog.show()
        } else {
            // First-send path: the server message becomes the dialog title, and the confirm button
            // opens the OTP entry dialog.
            val dialog = Dialog(this, R.style.AlertDialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_access_otp_send_success)

            val confrmBtn = dialog.findViewById<Button>(R.id.btnVerifyOtp)
            val title = dialog.findViewById<TextView>(R.id.title)
            val otpValidate = dialog.findViewById<TextView>(R.id.otpValidate)

            title.text = message
            otpValidate.text = getString(R.string.otp_validate)

            confrmBtn.setOnClickListener {
                dialog.dismiss()
                showOtpDialog(message)
            }

            dialog.show()
        }
    }

    /**
     * Clears otpResendFlag so that a later successful send shows the first-send dialog again.
     */
    override fun onSendOtpFailure(
        throwable: String,
        request: DeviceActivationSendOtpRequest,
        apiError: ApiError
    ) {
        AppLogger.logDebug("handle error$throwable")
        hideLoader()
        otpResendFlag = false
        // The local builder has the same name as the field. Inside the button lambda,
        // this.alertDialog refers to the activity's field, which the next statement fills with the
        // shown dialog.
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setMessage(throwable)
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton("OK") { dialog, which ->
            this.alertDialog?.dismiss()
        }
        this.alertDialog = alertDialog.show()
    }

    /**
     * Uses the views that showOtpDialog assigned, so it must only run while an OTP dialog has been
     * built.
     */
    override fun onVerifyOtpSuccess(
        verifyOtpResponse: VerifyOtpResponse,
        request: VerifyOtpRequest
    ) {
        hideLoader()
        // On success the OTP dialog closes and the access-success dialog follows. Its proceed
        // button clears both login fields, so the user then logs in again.
        if (verifyOtpResponse.status) {
            otpDialog.dismiss()
            otpVerified = true
            showAccessSuccessDialog(verifyOtpResponse.message)
        } else {
            // The message is compared as an exact string. Only that text shows the max-attempt
            // layout, enables resend even while the countdown is still running, and disables
            // confirm.
            if (verifyOtpResponse.message.equals("Maximum Retries Exceeded")) {
                otpMaxAttemptLayout.visibility = View.VISIBLE
                otpSuccessLayout.visibility = View.GONE
                otpFailLayout.visibility = View.GONE
                mpinOtpInput.text?.clear()
                maxRetriesReached = true
                resendOtpView.isEnabled = true
                confirmOtpButton.isEnabled = false
                applicationContext?.resources?.let {
                    resendOtpView.setTextColor(it.getColor(R.color.colorPrimary))
                }
            } else {
                // Any other rejection shows the fail layout and clears the entry. The countdown
                // keeps running and the dialog stays open.
                otpSuccessLayout.visibility = View.GONE
                otpFailLayout.visibility = View.VISIBLE
                otpMaxAttemptLayout.visibility = View.GONE
                mpinOtpInput.text?.clear()
            }
        }
    }

    /**
     * Only a toast is shown. The OTP dialog stays open, so the user can try again.
     */
    override fun onVerifyOtpFailure(throwable: String, request: VerifyOtpRequest, apiError: ApiError) {
        AppLogger.logDebug("handle error$throwable")
        hideLoader()
        AppUtils.showToast(applicationContext, throwable)
    }

    override fun onLoginFailure(throwable: String, loginRequest: LoginRequest) {
        hideLoader()
        try {
            // A message that contains "Username" is shown as a toast, and every other message as a
            // modal dialog. In both cases the failure is tracked and the password field is
            // cleared.
            if (throwable.contains("Username")) {
                AppUtils.showToast(this, throwable)
            } else {
                val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.setMessage(throwable)
                builder.setPositiveButton(getString(R.string.ok)) { _, _ -> }
                builder.setCancelable(false)
                builder.show()
            }
            AnalyticsTracker.trackLoginFailure(
                this,
                loginRequest.username,
                loginRequest.device_id,
                throwable
            )
            findViewById<EditText>(R.id.edtpassword).text.clear()
        } catch (e: Exception) {
        }
    }

    /**
     * The login and LOB tables are dropped before the message appears, so a stored session does
     * not survive this callback.
     */
    override fun showMessage(throwable: String) {
        AppDatabase.provider.getInstance().dropLoginTable()
        AppDatabase.provider.getInstance().dropLobTable()
        AppUtils.showToast(this, throwable)
        hideLoader()
    }

    override fun onLogoutSuccess() {
        // getMpinData() is asserted non-null, so a null result throws. toSet() drops entries that
        // are equal by equals.
        val mPinList = ArrayList<Mpindata>()
        val db = AppDatabase.provider
        mPinList.addAll(db.getInstance().getMpinData()!!)
        val uniqueMpinList = mPinList.toSet().toList()
        // When no employee row exists, the safe call gives null and toString() turns it into the
        // text "null", which is then compared with each LOGIN_ID.
        val loginId = db.getInstance().getEmployeeData()?.user_login_s.toString()
        for (mPin in uniqueMpinList) {
            if (loginId == mPin.LOGIN_ID) {
                try {
                    db.getInstance().deleteMpinData(mPin.ID)
                } catch (e: Exception) {
                    print(e)
                }
            }
        }
        // Prefs are cleared first, and the two flags are written afterwards so that the clear does
        // not erase them. The activity then restarts itself as a new login screen.
        AppDatabase.provider.getInstance().dropLobTable()
        AppDatabase.provider.getInstance().dropLoginTable()
        AppPrefs(this).clear()
        db.getInstance().updatePin("")
        AppPrefs(this).putBoolean(AppConstants.LoggedInKey, false)
        AppPrefs(this).putBoolean(AppConstants.DeviceActivatedKey, true)
        finish()
        startActivity(Intent(this, LoginActivity::class.java))
    }

    override fun showError(throwable: String) {
        AppUtils.showToast(this, throwable)
    }

    override fun showAlert(error: String, logout: String) {
        if (logout == "logout") {
            AppUtils.showToast(this, error)
        }
    }

    override fun showToast(s: String) {
        AppUtils.dismissProgressDialog()
        AppUtils.showToast(this, s)
    }

    override fun onOidStatusChecked(responseData: OIDUserStatusResponce) {
        TODO("Not yet implemented")
    }

    override fun onOidStatusReceived(showroomStatusSucess: OIDUserStatusResponce) {
    }

    override fun onServerDateInvalid() {
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    override fun onSignOut() {

        // The unregister request uses the token saved as "FCMID" in onLoginComplete. Without a
        // network, only a toast is shown.
        if (isNetworkConnected()) {
            val mFcmToken = AppPrefs(this).getString("FCMID").toString()
            val request = UnregisterDeviceRequest(
                AppConfig.getDeviceId(this), AppConfig.getDeviceName(), mFcmToken,
                "android"
            )
            loginPresenter.unregisterDevice(request)
        } else {
            AppUtils.showToast(this, getString(R.string.action_check_network))
        }
    }

    override fun onSessionValid() {
        hideLoader()
        // The pin is read before clearAll and written back afterwards, so it is the only value
        // kept across the wipe.
        val savedPin = AppDatabase.provider.getInstance().getPin()
        AppDatabase.provider.getInstance().dropLobTable()
        AppDatabase.provider.getInstance().dropLoginTable()
        AppPrefs(this).clear()
        AppPrefs(this).putBoolean(AppConstants.DeviceActivatedKey, true)
        // The relaunched instance reads islogout as false, so its onCreate shows the password
        // layout. The extra only makes its mpin non-null.
        AppPrefs(this).putBoolean("islogout", false)
        AppDatabase.provider.getInstance().clearAll()
        AppDatabase.provider.getInstance().updatePin(savedPin)
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra(AppConstants.mpinExtra, savedPin)
        startActivity(intent)
    }

    // Request location permission
    private fun requestLocationPermission() {
        if (hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) && hasPermission(
                android.Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            startLocationUpdates()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ), 1000
            )
        }
    }

    /**
     * super is not called, so the back key leaves this screen open.
     */
    override fun onBackPressed() {

    }

    /**
     * Both intervals are 1000 ms and are used by each LocationRequest that startLocationUpdates
     * builds.
     */
    private val locationIntervalMs: Long = 1000

    private val fastestIntervalMs: Long = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // A null pref value means true, which allows MPIN mode on a fresh install that has no
        // stored flag.
        isFromLogout = AppPrefs(this).getBoolean("islogout") ?: true // for from logout condition

        isTablet = isTablet()
        AppLogger.logDebug("ON LOGIN SUCCESS $isTablet")
        basePresenter = getViewBinding()
        // The presenter is attached before any listener below can call it.
        loginPresenter.attachView(this)
        //for forgot password
        findViewById<TextView>(R.id.tvForgotPwrd).paintFlags = findViewById<TextView>(R.id.tvForgotPwrd).paintFlags or 8

        // The version text shows "1.1.0", the same literal that onNoInternet sends in
        // LoginRequest.
        findViewById<TextView>(R.id.tvVersion).text =
            resources.getString(R.string.app_version) + " 1.1.0"
        // The token arrives asynchronously. A login that finishes before it arrives registers
        // whatever fcmToken holds at that moment.
        fetchFcmToken()

        AppLogger.logDebug("LoginActivity it is")

        val year: Int

        val calendar: Calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        findViewById<TextView>(R.id.tv_copyright)
            .text =
            resources.getString(R.string.copyrightTxt) + " " + year + " " + resources.getString(R.string.copyrightstr)

        // Both a hardware Enter key and the IME Done action start a login. Returning true keeps
        // the event from being handled any further.
        findViewById<EditText>(R.id.edtpassword).setOnEditorActionListener { _, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                loginPresenter.openLoginScreen()
                true // Consume the action
            } else false
        }

        findViewById<PinEntryEditText>(R.id.pinLF).setOnEditorActionListener { _, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                loginPresenter.openLoginScreen()
                true // Consume the action
            } else false
        }

        val arrayList = ArrayList<String>()
        arrayList.clear()

        // mpinList is filled only here, and getMpinData() is asserted non-null. Rows for the
        // current employee's login id are deleted from the database but stay in mpinList, and they
        // still appear as suggestions.
        mpinList.addAll(AppDatabase.provider.getInstance().getMpinData()!!)
        AppLogger.logDebug("bv arrayList:$mpinList")
        for (i in 0 until mpinList.size) {
            if (mpinList[i].LOGIN_ID == AppDatabase.provider.getInstance().getEmployeeData()?.user_login_s.toString()) {
                AppDatabase.provider.getInstance().deleteMpinData(mpinList[i].ID)
            }
            arrayList.add(mpinList[i].LOGIN_ID.toString())
        }
        // Duplicate login ids are removed, so each id appears once in the dropdown.
        val strUserName = arrayList.toSet().toList()
        AppLogger.logDebug("bv strUserName:$strUserName")
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, strUserName)
        findViewById<AutoCompleteTextView>(R.id.edtUsername)?.setAdapter(adapter)
        // Suggestions appear only after two characters have been typed.
        findViewById<AutoCompleteTextView>(R.id.edtUsername)?.threshold = 2
        findViewById<AutoCompleteTextView>(R.id.edtUsername)?.setOnItemClickListener { parent, _, position, _ ->
            selectedUsername = parent.getItemAtPosition(position).toString()
        }

        selectedUsername =
            findViewById<AutoCompleteTextView>(R.id.edtUsername).text.toString().trim()
        // Create an instance of GoogleApiClient.
        googleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
        // Only the presence of the extra matters. Its value is replaced by the pin stored in the
        // database. For example, an extra "1234" with a stored pin "5678" gives mpin "5678", and
        // with no extra mpin stays null.
        mpin = extras?.getString(AppConstants.mpinExtra)?.let {
            AppDatabase.provider.getInstance().getPin()
        }
        AppLogger.logInfo("bv isFromLogOut : $isFromLogout")
        // Password mode is used when there is no pin or the user did not come from a logout. MPIN
        // mode hides the password parts and the login button, shows the pin area with numeric
        // input, and installs the 4-digit watcher.
        if (mpin.isNullOrEmpty() || !isFromLogout) {
            findViewById<LinearLayout>(R.id.oasisLayout)?.visibility = View.GONE
            findViewById<TextView>(R.id.oasisTv)?.visibility = View.GONE
            findViewById<TextView>(R.id.tvForgotPwrd)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llCb)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llLogin)?.visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.oasisLayout)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.oasisTv)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvForgotPwrd)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.llCb)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.llLogin)?.visibility = View.GONE
            findViewById<Button>(R.id.btnLogin)?.visibility = View.GONE
            findViewById<TextView>(R.id.OasisTxt).setText(R.string.enter_mpin)
            findViewById<PinEntryEditText>(R.id.pinLF).inputType = InputType.TYPE_CLASS_NUMBER
            mpin?.let { watchPinInput(it) }
        }
    }

    //MPIN TextWatcher with 4 digit check
    fun watchPinInput(c: Any) {
        findViewById<PinEntryEditText>(R.id.pinLF).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // For example, with c "1234", typing "1234" gives true, while "1235" or "123"
                // gives false. An empty c never matches.
                var isCurrentMpinMatched = s?.length == 4 && c.toString().isNotEmpty() &&
                        findViewById<PinEntryEditText>(R.id.pinLF).text.toString() == c.toString()
                pinMatched = isCurrentMpinMatched

                if (s?.length == 4) {
                    loginPresenter.openLoginScreen()
                    AppUtils.hideKeyboard(this@LoginActivity)
                }
            }
        })
    }

    override fun getPresenter(): LoginPresenter {
        return loginPresenter
    }


    /**
     * Carries out the login attempt itself, in one of the same two modes that onCreate chose.
     * Password mode builds and sends a LoginRequest, and MPIN mode checks the watcher's result
     * against the remaining attempts.
     */
    override fun onNoInternet() {
        when {
            mpin.isNullOrEmpty() || !isFromLogout -> {
                // Both flags are reset before validation, so even a failed attempt leaves them
                // false.
                AppPrefs(this).putBoolean(AppConstants.LoggedInKey, false)
                AppPrefs(this).putBoolean(AppConstants.PinFlagKey, false)

                val username =
                    findViewById<AutoCompleteTextView>(R.id.edtUsername).text.toString().trim()
                val password =
                    findViewById<EditText>(R.id.edtpassword).text.toString().trim()
                AppLogger.logDebug("bv username :$username")

                if (NetworkUtils.isNetworkAvailable(this)) {
                    val locationManager =
                        getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // flag is true only while the GPS provider is enabled. The round trip through
                    // a string leaves the boolean unchanged.
                    val flag =
                        java.lang.Boolean.parseBoolean(
                            locationManager
                                .isProviderEnabled(
                                    LocationManager.GPS_PROVIDER
                                ).toString()
                        )
                    // With GPS off, the attempt stops after the location permission check without
                    // a message. The user must submit again once location is on.
                    if (!flag) {
                        retryLocationPermission()
                        return
                    } else {
                        if (!flag) {
                            enableGpsCheck()
                            return
                        }
                        if (loginPresenter.validateCredentials(username, password)) {
                            hideKeyboard()
                            // The username is uppercased with Locale.ENGLISH, so "ab12" is sent as
                            // "AB12". Latitude and longitude are sent as they stand, and the last
                            // argument is true on phone-sized screens.
                            val request = LoginRequest(
                                "com.peldera.pvleadmanagement",
                                "1.1.0",
                                AppConfig.getDeviceId(this),
                                password,
                                username.uppercase(Locale.ENGLISH),
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                latitude,
                                longitude,
                                !isTablet
                            )
                            // The loader stays up until onLoginSuccess or onLoginFailure hides it.
                            showLoader()
                            loginPresenter.login(request)
                            return
                        } else (AppUtils.showToast(
                            this,
                            getString(R.string.invalid_email_password)
                        ))
                    }
                } else (AppUtils.showToast(this, getString(R.string.action_check_network)))
            }

            else -> {
                // The attempt is counted before any check. A match therefore also needs
                // pinAttemptsLeft >= 0 afterwards. Starting from 5, the fifth entry leaves 0 and
                // still succeeds when it matches.
                pinAttemptsLeft--
                if (findViewById<PinEntryEditText>(R.id.pinLF).text.toString().length != 4 && pinAttemptsLeft > 0) {
                    AppUtils.showToast(this, getString(R.string.msg_mpin))
                    findViewById<TextView>(R.id.mpinError)?.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.mpinError)?.text = Html.fromHtml(
                        getString(R.string.invalid_mpin) + "<b>" + pinAttemptsLeft + " " + getString(
                            R.string.invalid_mpin_attempts
                        ) + "</b>"
                    )
                    findViewById<PinEntryEditText>(R.id.pinLF)?.setPinLineColors(pinLineColors)
                    findViewById<PinEntryEditText>(R.id.pinLF)?.setTextColor(pinLineColors)
                } else if (pinMatched || pinAttemptsLeft <= 0) {
                    if (pinMatched && pinAttemptsLeft >= 0) {
                        // On a match the entered pin is stored again and the user goes straight to
                        // NavigationActivity, with no server call.
                        AppPrefs(this).putBoolean(AppConstants.LoggedInKey, false)
                        AppDatabase.provider.getInstance().updatePin(
                            findViewById<PinEntryEditText>(R.id.pinLF).text.toString().trim()
                        )
                        findViewById<TextView>(R.id.mpinError)?.visibility = View.GONE
                        startActivity(Intent(this, NavigationActivity::class.java))
                        finish()
                    } else { // hand max pin attempts over
                        // Only a count of exactly 0 shows the limit dialog. Once the count goes
                        // below zero, later attempts fall through with nothing shown, even for a
                        // matching pin.
                        if (pinAttemptsLeft == 0) {
                            showPinMaxLimitDialog()
                        }
                    }
                } else {
                    // A wrong 4-digit pin with attempts left shows the remaining count. For
                    // example, a wrong fourth entry shows 1.
                    findViewById<TextView>(R.id.mpinError)?.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.mpinError)?.text = Html.fromHtml(
                        getString(R.string.invalid_mpin) + " <b>" + pinAttemptsLeft + " " + getString(
                            R.string.invalid_mpin_attempts
                        ) + "</b>"
                    )
                    findViewById<PinEntryEditText>(R.id.pinLF)?.setPinLineColors(pinLineColors)
                    findViewById<PinEntryEditText>(R.id.pinLF)?.setTextColor(pinLineColors)
                }
            }
        }
    }

    //OTP
    fun showOtpDialog(message: String) {
        otpDialog = Dialog(this, R.style.AlertDialogTheme)
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        otpDialog.setCancelable(false)
        otpDialog.setContentView(R.layout.dialog_access_otp)
        resendOtpView = otpDialog.findViewById(R.id.resend_otp)
        val otpverify = otpDialog.findViewById<TextView>(R.id.txtNoOtpReceive)
        confirmOtpButton = otpDialog.findViewById(R.id.btnConfirmOtp)
        val imgClose = otpDialog.findViewById<ImageView>(R.id.imgClose)
        mpinOtpInput = otpDialog.findViewById(R.id.mpinlf)
        otpFailLayout = otpDialog.findViewById(R.id.otpFail)
        otpMaxAttemptLayout = otpDialog.findViewById(R.id.otpMaxAttempt)
        otpSuccessLayout = otpDialog.findViewById(R.id.otpSuccess)
        val imgMpinVisibilityToggle = otpDialog.findViewById<ImageView>(R.id.img_mpin_viewon)
        otpSuccessLayout.visibility = View.VISIBLE
        otpFailLayout.visibility = View.GONE
        otpMaxAttemptLayout.visibility = View.GONE
        // Initialize the countdown timer
        val countdownTextView = otpDialog.findViewById<TextView>(R.id.countdownTextView)
        // Resend stays disabled and grey until OtpCountDownTimer.onFinish or the max-retry
        // response enables it.
        resendOtpView.isEnabled = false
        resendOtpView.setTextColor(Color.GRAY)
        // Earlier timers are cancelled first. Otherwise an old countdown's onFinish could enable
        // the resend link of this new dialog early.
        otpTimer?.cancel()
        otpCountDownTimer?.cancel()
        otpTimer = Timer()
        // The starting text matches the 59-second countdown until its first tick arrives.
        countdownTextView.text = "00:59"
        otpCountDownTimer = OtpCountDownTimer(countdownTextView, this)
        otpCountDownTimer!!.start()
        imgClose.setOnClickListener {
            otpCountDownTimer?.cancel()
            otpTimer?.cancel()
            otpDialog.dismiss()
        }

        imgMpinVisibilityToggle.setOnClickListener {
            if (!maskHidden) {
                imgMpinVisibilityToggle.setImageResource(R.drawable.eye_off)
                mpinOtpInput.setMask("*")
                maskHidden = true
            } else {
                imgMpinVisibilityToggle.setImageResource(R.drawable.eye_on)
                mpinOtpInput.setMask("")
                maskHidden = false
            }
        }

        // Setting otpResendFlag makes onSendOtpSuccess show the resend-success dialog, whose
        // confirm button opens a new OTP dialog.
        resendOtpView.setOnClickListener {
            otpResendFlag = true
            otpDialog.dismiss()
            showLoader()
            val request = DeviceActivationSendOtpRequest(
                AppConfig.getDeviceId(this),
                "com.peldera.pvleadmanagement",
                getString(R.string.platform),
                "1.0.0",
                Build.MANUFACTURER,
                Build.MODEL
            )
            loginPresenter.resendActivationOtp(request)
        }

        confirmOtpButton.setOnClickListener {
            // Exactly 6 characters are needed before the code is trimmed and sent. Any other
            // length only shows a toast.
            if (mpinOtpInput.text.toString().length != 6) {
                AppUtils.showToast(this, getString(R.string.enter_msg_mpin))
            } else {
                showLoader()
                val request = VerifyOtpRequest(
                    AppConfig.getDeviceId(this),
                    "com.peldera.pvleadmanagement",
                    mpinOtpInput.text.toString().trim()
                )
                loginPresenter.verifyOtp(request)
            }
        }
        otpDialog.show()
    }

    //OnLoginSuccessfull
    fun onLoginComplete() {
        // Marks the next launch as coming from a logged-in session, which onCreate uses to allow
        // MPIN mode.
        AppPrefs(this).putBoolean("islogout", true)
        hideLoader()
        // Track successful login
        lastLoginResponse?.let { resp ->
            lastLoginRequest?.let { req ->
                AnalyticsTracker.trackLoginSuccess(
                    this,
                    resp.data[0].user_login_s,
                    resp.data[0].dsm_name,
                    resp.data[0].user_state,
                    resp.data[0].organization_name,
                    resp.data[0].postn_type_cd,
                    resp.data[0].postn_pr_emp_cell_ph_num_s,
                    resp.data[0].lob_name_s,
                    resp.data[0].position_name,
                    "",
                    "Success",
                    req.device_id
                )
            }
        }

        findViewById<AutoCompleteTextView>(R.id.edtUsername).text.clear()
        findViewById<EditText>(R.id.edtpassword).text.clear()
        // The token is saved so that onSignOut can send the same token when it unregisters the
        // device.
        fcmToken?.let { AppPrefs(this).putString("FCMID", it) }
        val request = RegisterFCMTokenRequest(
            "com.peldera.pvleadmanagement",
            AppConfig.getDeviceId(this),
            "",
            fcmToken,
            "android",
            lastLoginResponse!!.data[0].postn_type_cd
        )
        loginPresenter.registerFcmToken(request)

        // isDeviceActivated is only logged. AppPrefs.getBoolean can return null, and the !! on
        // isChangeUser below throws in that case.
        val isDeviceActivated = AppPrefs(this).getBoolean(AppConstants.DeviceActivatedKey)
        var isChangeUser = AppPrefs(this).getBoolean(AppConstants.ChangeUserKey)
        AppLogger.logInfo(
            "AppConstants.PIN_FLAG : " + isDeviceActivated
        )
        mpin?.let { AppDatabase.provider.getInstance().updatePin(it) }
        val db = AppDatabase.provider
        // loginId is read before the save below. It comes from the employee row that
        // saveLoginSession wrote during onLoginSuccess, so it belongs to the user now logging in.
        val loginId = db.getInstance().getEmployeeData()?.user_login_s.toString()
        db.getInstance().saveEmployeeData(lastLoginResponse!!.data[0])
        Log.d(
            "post",
            "-->1" + AppDatabase.provider.getInstance().getEmployeeData()?.postn_type_cd
        )
        // With no pin from the intent, a saved MPIN for this login id is taken from mpinList.
        // Finding one clears isChangeUser, so that user goes to EnterPinActivity instead of
        // MPinActivity.
        if (mpin.isNullOrEmpty()) {
            for (i in 0 until mpinList.size) {
                if (loginId == mpinList[i].LOGIN_ID) {
                    mpin = mpinList[i].MPIN
                    isChangeUser = false
                    break
                }
            }
        }
        AppLogger.logInfo("bapu arrayList :$mpinList loginId:$loginId  changeuserflag:$isChangeUser flag:$isDeviceActivated")
        // is_first_login is compared as text. Only "true" forces the change-password dialog, and
        // null or any other value goes on to the pin screens.
        if (lastLoginResponse?.data?.get(0)?.is_first_login.equals("true")) {
            showChangePasswordDialog()
        } else {
            if (isChangeUser!!) {
                startActivity(Intent(this, MPinActivity::class.java))
                finish()
            } else {
                finish()
                startActivity(
                    Intent(this, EnterPinActivity::class.java).putExtra(
                        "initial_login", resources.getString(R.string.yes)
                    )
                )
            }
        }
    }

    //Change Password
    private fun showChangePasswordDialog() {
        // The dialog is not cancelable and its cancel link is hidden, so a first-login user can
        // only leave it by changing the password.
        changePasswordDialog = Dialog(this)
        changePasswordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        changePasswordDialog.setContentView(R.layout.change_password_dialogue)
        changePasswordDialog.setCancelable(false)
        val edtOldPassword = changePasswordDialog.findViewById<EditText>(R.id.edtOldPassword)
        val edtNewPassword = changePasswordDialog.findViewById<EditText>(R.id.edtNewPassword)
        val edtConfirmPassword =
            changePasswordDialog.findViewById<EditText>(R.id.edtConfirmPassword)
        val txtCancel = changePasswordDialog.findViewById<TextView>(R.id.txtCancel)
        val btnChange = changePasswordDialog.findViewById<Button>(R.id.btnChange)
        txtCancel.visibility = View.GONE
        // A request goes out when both new fields pass isValidPassword and match. If they don't,
        // nothing is sent.
        btnChange.setOnClickListener {
            //logic for change password
            if (AppUtils.isValidPassword(
                    edtNewPassword.text.toString(),
                    applicationContext
                )
                && AppUtils.isValidPassword(
                    edtConfirmPassword.text.toString(),
                    applicationContext
                ) && passwordsMatch(edtNewPassword.text.toString(), edtConfirmPassword.text.toString())
            ) {
                changePasswordRequest = Request_change_password(
                    "com.peldera.pvleadmanagement",
                    edtNewPassword.text.toString().trim(), // new_pass
                    edtConfirmPassword.text.toString().trim(), // confirm_new_pass
                    edtOldPassword.text.toString().trim() //old_pass
                )
                AppUtils.showProgressDialog(
                    this
                )
                loginPresenter.changePassword(changePasswordRequest)
            } else if (AppUtils.isValidPassword(
                    edtNewPassword.text.toString(),
                    applicationContext
                ) && passwordsMatch(
                    edtNewPassword.text.toString(),
                    edtConfirmPassword.text.toString()
                )
            ) {
                changePasswordRequest = Request_change_password(
                    "com.peldera.pvleadmanagement",
                    edtNewPassword.text.toString().trim(),
                    edtConfirmPassword.text.toString().trim(),
                    edtOldPassword.text.toString().trim()
                )
                AppLogger.logDebug("else request body change_password")
                AppUtils.showProgressDialog(this)
                loginPresenter.changePassword(changePasswordRequest)

            }

        }
        changePasswordDialog.show()
        changePasswordDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Holds the last request built by the change button. It is replaced on every valid click.
     */
    private var changePasswordRequest: Request_change_password? = null

    /************************************** ShowRoomHostess Api  **********************************/
    override fun onChangePasswordSuccess(responseData: Response_change_password) {

        // After success the dialog closes and resetPresenter calls loginPresenter.logout().
        hideLoader()
        AppUtils.showToast(this, responseData.msg)
        changePasswordDialog.dismiss()
        resetPresenter()
    }

    private fun resetPresenter() {
        loginPresenter.logout()
    }

    /**
     * Starts the forgot-password request with the typed username. An empty field only shows a
     * toast.
     */
    override fun navigateToLogin() {
        val username = findViewById<AutoCompleteTextView>(R.id.edtUsername).text.toString().trim()
        if (username.isEmpty()) {
            AppUtils.showToast(this, "Please enter username")
        } else {
            val request = ForgotPasswordRequest(
                findViewById<AutoCompleteTextView>(R.id.edtUsername).text.toString().trim()
            )
            loginPresenter.forgotPassword(request)
        }
    }

    override fun onForgotPasswordSuccess(forgotPasswordResponse: ForgotPasswordResponse) {
        // Showroom hostess accounts get their own reset screen, with the username passed as an
        // extra, and the field is cleared. Every other user type opens ForgotpasswordActivity
        // without extras.
        if (forgotPasswordResponse.user_type.equals("SHOWROOM_HOSTESS")) {
            val intent = Intent(this, ShowroomhostessForgotPasswordActivity::class.java)
            intent.putExtra(
                "username",
                findViewById<AutoCompleteTextView>(R.id.edtUsername).text.toString().trim()
            )
            startActivity(intent)
            findViewById<AutoCompleteTextView>(R.id.edtUsername).text.clear()
        } else {
            startActivity(Intent(this, ForgotpasswordActivity::class.java))
        }
    }

    override fun onAddressDataSuccess(addressDataResponse: AddressDataResponse) {
        AppLogger.logDebug("address res:${Gson().toJson(addressDataResponse)}")
        // The address table is emptied first and only the first address is saved. A null or empty
        // list leaves the table empty.
        with(AppDatabase.provider) {
            getInstance().dropAddressTable()
            if (!addressDataResponse.address.isNullOrEmpty()) {
                getInstance().saveAddress(addressDataResponse.address[0])
            }
        }
        // The null check keeps an address response that arrives without a stored login from
        // completing one.
        if (lastLoginRequest != null && lastLoginResponse != null) {
            onLoginComplete()
        }
    }

    /**
     * The strings are compared exactly and case-sensitively. A mismatch also shows a toast as a
     * side effect, so every false result is visible to the user.
     */
    private fun passwordsMatch(newPassword: String, confirmPassword: String): Boolean {
        return if (newPassword == confirmPassword) {
            true
        } else {
            AppUtils.showToast(
                applicationContext,
                resources.getString(R.string.password_not_matched)
            )
            false
        }
    }

    override fun onConnected(bundle: Bundle?) {
        // Updates start first. The last known location then fills the coordinates right away, if
        // one exists. A null result leaves them unchanged.
        startLocationUpdates()

        val mFusedLocationClient =
            LocationServices.getFusedLocationProviderClient(this)
        mFusedLocationClient.lastLocation
            .addOnSuccessListener(
                this
            ) { location ->
                if (location != null) {
                    // Unlike onLocationChanged, this path applies no accuracy or age check.
                    latitude = location.latitude.toString()
                    longitude = location.longitude.toString()
                    AppLogger.logDebug("loc update $latitude $longitude")
                }
            }
    }

    fun showAccuracyDialog() {
        // Location updates arrive every second, so this guard keeps a bad fix from stacking one
        // dialog over another.
        if (accuracyDialog?.isShowing == true) return
        val dialog = Dialog(this)
        accuracyDialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_accuracy_dialogue)
        val btnOk = dialog.findViewById<View>(R.id.btn_ok) as TextView
        btnOk.setOnClickListener {
            dialog.dismiss()
            // OK restarts updates, which also rebuilds the request.
            startLocationUpdates()
        }
        dialog.show()
    }

    /**
     * The request is rebuilt on every call. Without both permissions the permission prompt runs.
     * With permissions but locationGranted false, enableGpsCheck runs, and its positive result
     * calls back here with locationGranted true.
     */
    private fun startLocationUpdates() {
        // priority 100 is high accuracy
        locationRequest = LocationRequest.create()
            .setPriority(100)
            .setInterval(locationIntervalMs)
            .setFastestInterval(fastestIntervalMs)
        if (AppConfig.hasPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) && AppConfig.hasPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            // Exceptions from the update request are caught and ignored, so a failure here leaves
            // no updates running and shows nothing.
            if (locationGranted) {
                try {
                    LocationServices.FusedLocationApi.requestLocationUpdates(
                        googleApiClient,
                        locationRequest,
                        this
                    )
                } catch (ex: Exception) {
                }
            } else {
                if (!locationGranted) {
                    enableGpsCheck()
                }
            }
        } else {
            retryLocationPermission()
        }
    }

    /**
     * Does nothing without both permissions. The helper's result is stored in locationGranted, and
     * only true restarts updates.
     */
    private fun enableGpsCheck(){
        if (AppConfig.hasPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) && AppConfig.hasPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            val locationSettingsHelper = LocationSettingsHelper(this)
            locationSettingsHelper.checkLocationSettings(object :
                LocationSettingsHelper.ResultCallback {
                override fun onResult(result: Boolean) {
                    locationGranted = result
                    if (result) {
                        startLocationUpdates()
                    }
                }
            })
        }
    }


    override fun onConnectionSuspended(i: Int) {
        // A suspended connection is reconnected at once, which later triggers onConnected again.
        googleApiClient.connect()
    }

    override fun onStart() {
        super.onStart()
        googleApiClient.connect()
    }

    override fun onStop() {
        super.onStop()
        // Disconnecting only a connected client avoids calling disconnect on a client that never
        // connected.
        if (googleApiClient.isConnected) {
            googleApiClient.disconnect()
        }
    }

    override fun onDestroy() {
        // The timers are cancelled so that onFinish cannot touch the resend view after the
        // activity is gone.
        otpCountDownTimer?.cancel()
        otpTimer?.cancel()
        super.onDestroy()
    }

    // Override the onRequestPermissionsResult method to handle permission callbacks
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, and the coarse permission comes first in the request.
        // Denial opens app settings. On a grant requestLocationPermission checks both again, so a
        // missing fine permission prompts once more.
        if (requestCode == 1000) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                AppLogger.logDebug("in LOC_REQUEST_CODE " + grantResults[0])
                AppConfig.openAppSettings(this)
            } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission()
            }
        }
    }

    /**
     * Looks only at the configuration's screen-size bits and is true when they equal
     * SCREENLAYOUT_SIZE_LARGE or 4.
     */
    fun isTablet(): Boolean {
        val xlarge =
            (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == 4
        val large =
            (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
        return xlarge || large
    }

    /**
     * Set to true only by the max-retry response in onVerifyOtpSuccess.
     */
    var maxRetriesReached = false
    var otpSentFlag = false
    private var otpResendFlag = false
    private var otpVerified = false
    /**
     * Both stay "0.0" until a fix arrives, and that value is sent with the login if none has
     * arrived yet.
     */
    var latitude = "0.0"
    var longitude = "0.0"

    /**
     * Runs once from onCreate. A failed task returns early and leaves fcmToken at its previous
     * value.
     */
    private fun fetchFcmToken() {
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }

            // Get new Instance ID token

            val token = task.result?.token
            fcmToken = token
            val msg = getString(R.string.msg_token_fmt, token)
            AppLogger.logDebug("fcm: $msg")
        }
    }

    private fun saveLoginSession(loginRequest: LoginRequest, response: LoginResponse) {
        // Dropping the login and LOB tables first means only the current login is stored. Employee
        // data comes from data[0], so an empty list throws into onLoginSuccess's catch.
        with(AppDatabase.provider) {
            getInstance().dropLoginTable()
            getInstance().dropLobTable()
            AppLogger.logDebug("login response ${Gson().toJson(response)}")
            getInstance().saveLoginWithEmployee(loginRequest, response)
            getInstance().saveEmployeeData(response.data[0])
        }
    }

    /**
     * Stores only the login data, without employee data, for the device activation path.
     */
    private fun saveDeviceActivationSession(loginRequest: LoginRequest, response: LoginResponse) {
        with(AppDatabase.provider) {
            getInstance().dropLoginTable()
            getInstance().dropLobTable()
            AppLogger.logDebug("login response ${Gson().toJson(response)}")
            getInstance().saveLogin(loginRequest, response)
        }
    }

    /**
     * Toggles the mask on the main pin field, using the same maskHidden flag as the OTP dialog's
     * eye icon. For example, with maskHidden true the icon becomes eye_on, the mask is removed and
     * maskHidden becomes false.
     */
    override fun onDeviceActivated() {
        maskHidden = if (!maskHidden) {
            findViewById<ImageView>(R.id.img_mpin_viewon).setImageResource(R.drawable.eye_off)
            findViewById<PinEntryEditText>(R.id.pinLF).setMask("*")
            true
        } else {
            findViewById<ImageView>(R.id.img_mpin_viewon).setImageResource(R.drawable.eye_on)
            findViewById<PinEntryEditText>(R.id.pinLF).setMask("")
            false
        }
    }

    private fun showDeviceActivationDialog() {
        val dialog = Dialog(this, R.style.AlertDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_device_activation_confirmation)

        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        val btnConfirm = dialog.findViewById<Button>(R.id.btnConfirm)

        // Set button click listeners
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            showLoader()
            val request = DeviceActivationSendOtpRequest(
                AppConfig.getDeviceId(this),
                "com.peldera.pvleadmanagement",
                getString(R.string.platform),
                "1.0.0",
                Build.MANUFACTURER,
                Build.MODEL
            )
            loginPresenter.sendActivationOtp(request)
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    // Custom CountDownTimer to update the TextView with the remaining time
    class OtpCountDownTimer(
        private val timerTextView: TextView,
        private val loginActivity: LoginActivity
    ) :
        CountDownTimer(59000, 1000) {
        /**
         * Seconds are cut down to whole numbers and padded to two digits. For example, 58999 ms
         * gives 58 and the text " 00:58" with a leading space, and 4200 ms gives " 00:04".
         */
        override fun onTick(millisUntilFinished: Long) {
            val secondsLeft = millisUntilFinished / 1000
            val formattedTime =
                "00:" + String.format("%02d", secondsLeft)
            timerTextView.text = " $formattedTime"
        }

        override fun onFinish() {
            // Uses the activity's current resendOtpView, which is the view of the most recently
            // built OTP dialog.
            loginActivity.resendOtpView.isEnabled = true
            loginActivity.applicationContext?.resources?.let {
                loginActivity.resendOtpView.setTextColor(it.getColor(R.color.colorPrimary))
            }
        }
    }

    private fun showAccessSuccessDialog(message: String) {
        val dialog = Dialog(this, R.style.AlertDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_device_access_success)

        val confrmBtn = dialog.findViewById<Button>(R.id.proceedButton)
        val successValidate = dialog.findViewById<TextView>(R.id.success_text)

        successValidate.text = message
        // Proceed clears both login fields, so the user logs in again after activation.
        confrmBtn.setOnClickListener {
            dialog.dismiss()
            findViewById<EditText>(R.id.edtpassword).text.clear()
            findViewById<AutoCompleteTextView>(R.id.edtUsername).text.clear()
        }

        // Show the dialog
        dialog.show()
    }

    /**
     * Each listed state maps to red in stateColors below, so the pin lines and text turn red in
     * those states after a wrong entry.
     */
    private val stateColorStates = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(android.R.attr.state_active),
        intArrayOf(android.R.attr.state_focused),
        intArrayOf(android.R.attr.state_focused)
    )

    private val stateColors = intArrayOf(
        Color.RED,
        Color.RED,
        Color.RED,
        Color.RED
    )

    /**
     * Applied to the pin field only in the error branches of onNoInternet.
     */
    private val pinLineColors = ColorStateList(stateColorStates, stateColors)

    /**
     * Filled once in onCreate and read in onLoginComplete. Rows deleted from the database in
     * onCreate are still in this list.
     */
    private val mpinList = ArrayList<Mpindata>()

    /**
     * The dialog cannot be dismissed without pressing OK, which calls
     * loginPresenter.openHomeScreen().
     */
    private fun showPinMaxLimitDialog() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setMessage(getString(R.string.pin_max_limt))
            .setPositiveButton(getString(R.string.ok)) { dialogInterface, _ ->
                loginPresenter.openHomeScreen()
            }
            .setCancelable(false)
            .show()
    }

}
