/*
 * Runs a selfie-based check-in screen: on creation it asks the presenter for face-registration and
 * consent status, and the reply either opens a consent or registration dialog or requests check-in
 * window details to show on screen. The user takes a front-camera selfie in a full-screen CameraX
 * dialog. The check-in button then posts that photo, the last known coordinates and device details
 * as a multipart form through OkHttp. The HTTP callbacks show a success or error dialog, and both
 * put the screen back into its take-selfie state. The fields photoFile, latitude, longitude and
 * locationEnabled are shared between the camera, location and upload paths, so a photo and a
 * location fix have to exist before a submission can succeed.
 */
package com.peldera.pvleadmanagement.ui.digital_checkin

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.peldera.pvleadmanagement.App
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.CenteredToolbar
import com.peldera.pvleadmanagement.data.api.digialCheckIn.AccuracyRequest
import com.peldera.pvleadmanagement.data.api.digialCheckIn.AccuracyResponse
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegStatusRequest
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegistrationStatusResponse
import com.peldera.pvleadmanagement.ui.checkinregistration.CheckinRegistrationActivity
import com.peldera.pvleadmanagement.ui.checkinregistration.checkinHistory.CheckInHistoryActivity
import com.peldera.pvleadmanagement.ui.consent.ConsentActivity
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity
import unnamed.AppUtils
import unnamed.AuthManager
import unnamed.RetrofitClient
import unnamed.BaseActivity
import unnamed.FaceRegistrationPresenter
import unnamed.FaceRegistrationView
import unnamed.LocationSettingsHelper
import unnamed.AppLogger as Logger2
import unnamed.NetworkUtils
import unnamed.AppDatabase
import unnamed.ViewIds
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class DigitalCheckInActivity : BaseActivity(), FaceRegistrationView {
    /**
     * Gets a new timestamped path on each capture. The OK button and submitCheckIn read it later
     * to build the image URI and the upload file.
     */
    private var photoFile: File? = null
    /**
     * Written only by the success listener in fetchLastLocation. A value of 0.0 in either
     * coordinate is read by submitCheckIn as "no fix yet".
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private val presenter = FaceRegistrationPresenter()
    override fun getActivityCode() = 65
    override fun getLayoutId() = R.layout.activity_digital_check_in
    override fun getPresenter(): FaceRegistrationPresenter = presenter
    private lateinit var imageCapture: ImageCapture
    /**
     * Filled from the accuracy response in onAccuracyLoaded and shown in the last check-in text
     * view.
     */
    private var lastCheckinDt: String? = ""
    private var checkInWindowStatus: String? = ""
    private var radius: Double = 0.0
    /**
     * Request code used by requestLocationPermission. onRequestPermissionsResult fetches a
     * location for this code when the first result is granted.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 100
    private lateinit var dialog: Dialog
    /**
     * Checked by onBackPressed to decide between closing the camera dialog and leaving the screen.
     * The dialog's dismiss listener resets it to false.
     */
    private var cameraDialogOpen = false
    private var orientationListener: OrientationEventListener? = null
    /**
     * Set from the location-settings result in checkPermissions. When false, submitCheckIn re-runs
     * that check instead of uploading.
     */
    private var locationEnabled = false
    private lateinit var outputDirectory: File
    private val LOCATION_PERMISSION_REQUEST_CODE_1 = 1
    /**
     * URI of the last saved capture, used to load the mirrored preview inside the camera dialog.
     */
    private var savedImageUri: Uri? = null
    /**
     * Keyed only by view id, and filled lazily by findCachedView.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Returns the cached view when one exists; otherwise it looks the view up in the activity
     * layout and caches it. A null lookup is not stored, so a later call tries findViewById again.
     */
    private fun <T : View> findCachedView(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return viewCache[id] as? T ?: findViewById<T>(id)?.also { viewCache[id] = it }
    }

    /**
     * Only the camera permission is listed here, so hasCameraPermissions checks just that one.
     */
    private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    private lateinit var executor: ExecutorService
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Asks for fine and coarse location together. The grant for fine location, at index 0, is what
     * onRequestPermissionsResult checks.
     */
    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Builds and shows a full-screen camera dialog. The flow is live front-camera preview, then
     * capture to a file, then a mirrored still with Retake and OK. OK copies the still to the main
     * screen and swaps the take-selfie button for the check-in button. Each call makes a new
     * dialog and a new orientation listener.
     */
    private fun showCameraDialog() {
        // The listener set inside this block is a Dialog listener, and a dialog keeps one; the one
        // set after show() replaces it, so only that one runs on dismiss.
        dialog = Dialog(this, R.style.DialogThemefull).apply cameraDialog@{
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_camera_preview)
            window?.apply {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) // Full-screen
                setGravity(Gravity.CENTER) // Center the dialog
                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN) // Hide status bar
                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // Transparent background
                setOnDismissListener {
                    cameraDialogOpen = false
                    dialog.dismiss()
                    this@cameraDialog.findViewById<RelativeLayout>(R.id.mainCheckinLayer)?.visibility = View.VISIBLE
                    supportActionBar?.show()
                }
            }
        }
        // The dialog must be showing before its views are looked up and the camera is bound below.
        dialog.show()

        // On any dismiss (OK, back, or dismiss()), this stops the orientation listener and unbinds
        // every CameraX use case, so the camera is released until the dialog is opened again.
        dialog.setOnDismissListener {
            cameraDialogOpen = false
            orientationListener?.disable()
            val providerFuture = ProcessCameraProvider.getInstance(this)
            providerFuture.addListener({
                providerFuture.get().unbindAll()
            }, ContextCompat.getMainExecutor(this))
        }
        // Maps device tilt to a capture rotation so the saved JPEG comes out upright. For example,
        // 90° gives ROTATION_270, 200° gives ROTATION_180 and 330° gives ROTATION_0.
        // ORIENTATION_UNKNOWN (-1, device flat) also falls to ROTATION_0.
        orientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {

                val rotation = when (orientation) {
                    in 45..134 -> Surface.ROTATION_270
                    in 135..224 -> Surface.ROTATION_180
                    in 225..314 -> Surface.ROTATION_90
                    else -> Surface.ROTATION_0
                }
                // Writes to the activity-wide imageCapture that startCamera binds, so this only
                // takes effect on captures made after the change.
                imageCapture.targetRotation = rotation
            }
        }.also { it.enable() }
        // The still-image view is stretched to fill the dialog before any capture is shown in it.
        val imagePreviewView = dialog.findViewById<ImageView>(R.id.imagePreviewView)
        imagePreviewView.layoutParams = imagePreviewView.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        val retakeButton = dialog.findViewById<TextView>(R.id.textRetake)
        val okButton = dialog.findViewById<TextView>(R.id.textOk)

        val previewView = dialog.findViewById<PreviewView>(R.id.previewView)
        val captureButton = dialog.findViewById<ImageView>(R.id.captureButton)
        // The preview binds asynchronously once the camera provider future completes.
        startCamera(previewView)
        captureButton.setOnClickListener {
            // Disabled so a second takePicture cannot start while one is in flight. Retake, OK and
            // onError turn it back on.
            captureButton.isClickable = false
            // Only a path is built here; CameraX creates and writes the file when it saves the
            // picture.
            photoFile = createImageFile(outputDirectory, "yyyy-MM-dd-HH-mm-ss-SSS", ".jpg")
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile!!).build()
            imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(this),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        // Runs on the main executor. It swaps the live preview and capture
                        // controls for the saved still and the Retake and OK buttons.
                        savedImageUri = Uri.fromFile(photoFile)
                        previewView?.visibility = View.GONE
                        captureButton?.visibility = View.GONE
                        findCachedView<LinearLayout>(ViewIds.cameraControlsLayout)?.visibility = View.GONE
                        imagePreviewView?.visibility = View.VISIBLE
                        // A scaleX of -1 flips the front-camera still horizontally, so the user
                        // sees a mirror image. The OK button applies the same flip to the
                        // main-screen selfie.
                        imagePreviewView?.scaleX = -1.0f
                        findCachedView<ImageView>(ViewIds.selfieImageView)?.setImageDrawable(null)
                        imagePreviewView.setImageURI(savedImageUri)
                        retakeButton?.visibility = View.VISIBLE
                        okButton?.visibility = View.VISIBLE
                    }

                    override fun onError(exc: ImageCaptureException) {
                        Log.e("CameraX", "Photo capture failed: ${exc.message}")
                        captureButton.isClickable = true
                        showError(exc.message ?: exc.toString())
                    }
                })
        }
        // Returns the dialog to live preview. The earlier file is left on disk, and the next
        // capture makes a new timestamped path.
        retakeButton.setOnClickListener {
            captureButton.isClickable = true
            imagePreviewView.setImageBitmap(null)
            imagePreviewView.visibility = View.GONE
            previewView.visibility = View.VISIBLE
            captureButton.visibility = View.VISIBLE
            findCachedView<LinearLayout>(ViewIds.cameraControlsLayout)?.visibility = View.VISIBLE
            retakeButton.visibility = View.GONE
            okButton.visibility = View.GONE
        }
        // Shows the confirmed photo on the main screen and makes check-in available. Uploading
        // happens only when the check-in button is pressed.
        okButton.setOnClickListener {
            captureButton.isClickable = true
            val uri = Uri.fromFile(photoFile)
            runOnUiThread {
                findCachedView<ImageView>(ViewIds.selfieImageView)?.scaleX = -1.0f
                findCachedView<ImageView>(ViewIds.selfieImageView)?.setImageDrawable(null)
                findCachedView<ImageView>(ViewIds.selfieImageView)?.setImageURI(uri)
                findCachedView<Button>(ViewIds.takeSelfieButton)?.visibility = View.GONE
                findCachedView<Button>(ViewIds.checkInButton)?.visibility = View.VISIBLE
            }
            // Triggers the dismiss listener above, which releases the camera.
            dialog.dismiss()

        }

    }

    /**
     * Shown when the check-in button is pressed without both location permissions. Because Android
     * will not show a denied runtime prompt again in some cases, OK sends the user to this app's
     * system settings page instead.
     */
    private fun showLocationWarning() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.location_warning))
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.ok)) { _, _ ->
            if (App.appContext != null) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
            }
        }
        builder.show()
    }

    override fun showError(throwable: String) {
        AppUtils.instance.showToast(this, throwable)
    }

    /**
     * Shown when submitCheckIn has no non-zero coordinates. REFRESH only starts a new asynchronous
     * fetch, so the user has to press check-in again after a fix arrives.
     */
    private fun showLocationAccuracyMessage() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.location_acmsg))
        builder.setCancelable(false)
        builder.setPositiveButton("REFRESH") { _, _ ->
            fetchLastLocation()
        }
        builder.show()
    }

    /**
     * The camera provider is fetched asynchronously, and the binding runs on the main thread when
     * it is ready. Preview and the shared imageCapture are bound to this activity's lifecycle
     * using the front camera.
     */
    private fun startCamera(viewFinder: PreviewView) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(viewFinder.surfaceProvider)
            }
            val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
            try {
                // Clears any use cases bound by an earlier opening of the dialog; binding again
                // without this would conflict with them.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
            } catch (e: Exception) {
                Log.e("CameraX", "Use case binding failed", e)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Uploads the confirmed selfie with the current coordinates. It requires that location
     * services are reported enabled and that a non-zero fix exists. Otherwise it re-runs the
     * settings check or shows the accuracy prompt, and it does not upload.
     */
    private fun submitCheckIn() {
        // The fetch is asynchronous, so the coordinates checked below come from an earlier
        // successful callback, not from this call.
        fetchLastLocation()
        if (locationEnabled) {
            // Either coordinate at exactly 0.0 counts as no fix, so the accuracy prompt is shown.
            if (latitude.toString().isNotEmpty() && latitude != 0.0 && longitude != 0.0 && longitude.toString().isNotEmpty()
            ) {
                val progressDialog = ProgressDialog(this)
                progressDialog.setMessage("Please wait...")
                progressDialog.setCancelable(false)
                progressDialog.show()
                val capturedImageUri: Uri = Uri.parse(Uri.fromFile(photoFile).toString())
                val file = File(this.uriToPath(capturedImageUri))
                // A pool with zero idle connections and a 1 ns keep-alive means no connection is
                // reused between uploads. Requests are limited to HTTP/1.1.
                val defaultClient =
                    RetrofitClient.newHttpClientBuilder().connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
                        .protocols(listOf(Protocol.HTTP_1_1))
                val httpLoggingInterceptor = HttpLoggingInterceptor()
                httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                httpLoggingInterceptor.redactHeader("Authorization")
                // The read timeout, at 50 s, is longer than the 30 s write and connect timeouts,
                // which leaves room for the server to process the uploaded image.
                val client: OkHttpClient =
                    defaultClient.addInterceptor(httpLoggingInterceptor)
                        .readTimeout(50, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .connectTimeout(30, TimeUnit.SECONDS).build()
                // Builds the form fields for the check-in: the photo as profile_picture with its
                // file name, latitude and longitude as decimal strings, and the device id, app
                // name, platform, version, manufacturer and model.
                val body: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(
                    "profile_picture", file.name,
                    file.asRequestBody("image/*".toMediaType())
                ).addFormDataPart("latitude", latitude.toString())
                    .addFormDataPart("longitude", longitude.toString())
                    .addFormDataPart("device_id", AuthManager.getDeviceId(this))
                    .addFormDataPart("app_name", "com.example.pvleadmanagement")
                    .addFormDataPart("platform", getString(R.string.platform))
                    .addFormDataPart("version_no", "1.1.0")
                    .addFormDataPart("device_make", Build.MANUFACTURER)
                    .addFormDataPart("device_model", Build.MODEL).build()
                Logger2.log(
                    "req body profile_picture" + file.asRequestBody("image/*".toMediaType())
                )
                Logger2.log("req body latitude$latitude")
                Logger2.log("req body longitude$longitude")
                Logger2.log("req body device_id${AuthManager.getDeviceId(this)}")
                Logger2.log("req body app_namecom.example.pvleadmanagement")
                Logger2.log("req body platform${R.string.platform}")
                Logger2.log("req body version_no1.1.0")
                // Authorization is the stored token type and access token joined by one space. It
                // is read from AppDatabase on every submission.
                val headers = Headers.Builder().add("Content-Type", "application/json")
                    .add(
                        "Authorization",
                        AppDatabase.getInstance().getToken().TOKEN_TYPE + " " + AppDatabase.getInstance().getToken().ACCESS_TOKEN
                    )
                    .build()
                var request: Request
                // The test is on a constant string that does not contain "aws", so the else
                // branch, with CheckInFallbackCallback, is the one that runs.
                if ("prod3pv".contains("aws")) {
                    request = Request.Builder()
                        .url("https://skindev-pv.api.example/api/digital-check-in/user/check-in/")
                        .post(body).headers(headers)
                        .build()
                    request.toString()
                    Logger2.log("req body${request.url}")
                    // enqueue returns at once. The callback runs on an OkHttp worker thread and
                    // must dismiss the progress dialog on every path.
                    client.newCall(request).enqueue(
                        CheckInCallback(progressDialog, this)
                    )
                } else {
                    request = Request.Builder()
                        .url("https://skinprod-pv.api.example/api/digital-check-in/user/check-in/")
                        .post(body).headers(headers)
                        .build()
                    request.toString()
                    Logger2.log("req body${request.url}")
                    client.newCall(request).enqueue(
                        CheckInFallbackCallback(progressDialog, this)
                    )
                }
            } else {
                // A location service is on, but no usable fix has been recorded yet.
                showLocationAccuracyMessage()

            }
        } else {
            // The settings check is asynchronous. Its callback stores locationEnabled and fetches
            // a fix, but it does not resubmit.
            checkPermissions()
        }
    }


    /**
     * Chooses what happens next from the status reply. When consent, registration and check-in are
     * all true, it requests accuracy details and returns. When consent is given but registration
     * or check-in is not, it shows a registration dialog leading to CheckinRegistrationActivity.
     * When consent is not true, including null, it shows a consent dialog with OK going to
     * ConsentActivity and Cancel going back to NavigationActivity.
     */
    override fun onFaceRegistrationStatus(response: FaceRegistrationStatusResponse) {
        hideProgress()
        val consentStatus = response.consent_status
        val checkIn = response.check_in
        val registrationStatus = response.registration_status
        val regMsg = response.reg_msg
        val consentMsg = response.consent_msg

        // check_in is nullable; only an explicit true stores "reg_done", and null is treated like
        // false.
        if (checkIn == true) {
            AppDatabase.getInstance().saveRegStatus("reg_done")
            AppDatabase.getInstance().commit()
        } else {
            AppDatabase.getInstance().saveRegStatus("reg_not_done")
        }

        val dialog: Dialog
        // Handle consent navigation
        if (consentStatus == true) {
            // Both flags are needed; for example, registered with check_in false still goes to the
            // registration dialog.
            if (registrationStatus && checkIn == true) {
                // Requires stored employee data with a division_id; without it, !! throws.
                val division_id = AppDatabase.getInstance().getEmployeeData()?.division_id!!
                val request = AccuracyRequest(
                    division_id, AppDatabase.getInstance().getToken().USERNAME,
                    "com.example.pvleadmanagement",
                    getString(R.string.platform),
                    "1.1.0"
                )
                presenter.requestAccuracy(request)
                // Returning here skips dialog.show(), and dialog is never assigned on this path.
                return
            } else {
                // Not cancelable, so the only exit is the proceed button, which opens
                // registration.
                dialog = Dialog(this, R.style.AlertDialogTheme)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.dialog_check_in_registration_status)
                val proceedButton: Button = dialog.findViewById(R.id.proceedButton)
                val messageTextView: TextView = dialog.findViewById(R.id.messageTextView)
                messageTextView.text = regMsg
                proceedButton.setOnClickListener {
                    startActivity(Intent(this, CheckinRegistrationActivity::class.java))
                    dialog.dismiss()
                }

            }
        } else {
            // Not cancelable. OK opens the consent screen, and Cancel returns to the navigation
            // screen.
            dialog = Dialog(this, R.style.AlertDialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_checkin_consent)
            val btnOk: Button = dialog.findViewById(R.id.btnOk)
            val btnCancel: Button = dialog.findViewById(R.id.btnCancel)
            val message: TextView = dialog.findViewById(R.id.tvConsentmsg)
            message.text = consentMsg
            btnOk.setOnClickListener {
                startActivity(Intent(this, ConsentActivity::class.java))
                dialog.dismiss()
            }
            btnCancel.setOnClickListener {
                dialog.dismiss()
                startActivity(Intent(this, NavigationActivity::class.java))
            }
        }
        dialog.show()
    }

    /**
     * Uses the first external media directory plus a subfolder named by the img_file_name string,
     * creating it if needed. If there is no such directory, or it does not exist after mkdirs, the
     * app's internal files directory is used.
     */
    fun getOutputDirectory(): File {
        val mediaDir = externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(R.string.img_file_name)).apply { mkdirs() }
        }
        return if (mediaDir != null && mediaDir.exists()) mediaDir else filesDir
    }

    /**
     * Names the file from the current time in the given pattern plus the extension. The pattern
     * used by the capture button gives year-month-day-hour-minute-second-millisecond followed by
     * .jpg. Two calls in the same millisecond give the same path. Nothing is created on disk.
     */
    fun createImageFile(
        outputDirectory: File,
        format: String,
        extension: String
    ): File {

        val filePath = File(
            outputDirectory, SimpleDateFormat(format, Locale.US).format(System.currentTimeMillis()) + extension
        )
        return filePath
    }

    /**
     * For a null URI, or one without a path, returns the empty string.
     */
    fun uriToPath(uri: Uri?): String {
        return uri?.path ?: ""
    }

    /**
     * Does not call super. With the camera dialog open, back closes only the dialog; otherwise it
     * starts NavigationActivity.
     */
    override fun onBackPressed() {
        if (cameraDialogOpen) {
            dialog.dismiss()
            cameraDialogOpen = false
        } else {
            startActivity(Intent(this, NavigationActivity::class.java))
        }
    }

    /**
     * Order matters here: imageCapture is built before anything can bind or rotate it, and
     * outputDirectory is set before the selfie view's click listener can open the camera. The
     * status request is sent only when a network is available; otherwise a toast is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findCachedView<CenteredToolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter.attachView(this)
        // A single ImageCapture instance is shared by every opening of the camera dialog and by
        // the orientation listener.
        imageCapture = ImageCapture.Builder().build()
        // Request code 10 is for the camera. Its result starts the location request; results for
        // code 1 go to super only.
        if (!hasCameraPermissions()) {
            ActivityCompat.requestPermissions(
                this,
                REQUIRED_PERMISSIONS,
                10
            )
        }
        // Starts the asynchronous location-settings check that sets locationEnabled.
        checkPermissions()
        // The progress dialog shown here is hidden in onFaceRegistrationStatus.
        if (NetworkUtils.isNetworkAvailable(this@DigitalCheckInActivity)) {
            val request = FaceRegStatusRequest(
                "com.example.pvleadmanagement",
                getString(R.string.platform),
                "1.1.0"
            )
            AppUtils.instance.showProgressDialog(this@DigitalCheckInActivity)
            presenter.requestFaceRegStatus(request)
        } else
            AppUtils.instance.showToast(
                this@DigitalCheckInActivity,
                getString(R.string.action_check_network)
            )
        // When the camera permission is still pending, initLocation runs later from the result for
        // request code 10.
        if (hasCameraPermissions()) initLocation()
        // Must be set before the first capture, because the capture button builds its file path
        // inside this directory.
        outputDirectory = getOutputDirectory()
        executor = Executors.newSingleThreadExecutor()
        // Tapping the selfie image opens the camera dialog.
        findCachedView<ImageView>(ViewIds.selfieImageView)?.setOnClickListener {
            showCameraDialog()
        }
        // Nothing happens on the tap when there is no connected active network.
        findCachedView<Button>(ViewIds.checkInButton)?.setOnClickListener {
            val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo =
                (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                // Both fine and coarse location must already be granted; otherwise the settings
                // warning is shown.
                if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                ) {
                    fetchLastLocation()
                    submitCheckIn()
                } else {
                    // Leads to the app's settings page through showLocationWarning.
                    showLocationWarning()
                }
            }
        }
        // Only fine location is requested here, under request code 1.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE_1
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.history_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both home and history start a new activity, and the item is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            startActivity(Intent(this, NavigationActivity::class.java))
        }
        if (item.itemId == R.id.history) {
            startActivity(
                Intent(
                    this,
                    CheckInHistoryActivity::class.java
                )
            )
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Camera results (code 10) go on to the location permission check whatever the grant was.
     * Location results (code 100) fetch a fix only when the first entry is granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // initLocation either fetches a fix or asks for location permission with code 100.
        if (requestCode == 10) {
            initLocation()
        }
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, proceed with location fetching
                fetchLastLocation()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Stops at the first permission that is not granted. With the single camera entry, this is
     * just the camera grant.
     */
    private fun hasCameraPermissions(): Boolean {
        var allPermissionsGranted = true
        for (permission in REQUIRED_PERMISSIONS) {
            val permissionStatus = ContextCompat.checkSelfPermission(this.baseContext, permission)
            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                allPermissionsGranted = false
                break
            }
        }
        return allPermissionsGranted
    }


    /**
     * The helper reports asynchronously whether device location settings are on. Only on true does
     * this fetch a fix.
     */
    private fun checkPermissions() {
        val locationSettingsHelper = LocationSettingsHelper(this)

        locationSettingsHelper.checkLocationSettings(object :
            LocationSettingsHelper.ResultCallback {
            override fun onResult(locationEnabled: Boolean) {
                // The qualifier is needed because the callback parameter has the same name as the
                // field. Without it, the assignment would target the parameter.
                this@DigitalCheckInActivity.locationEnabled = locationEnabled
                if (this@DigitalCheckInActivity.locationEnabled) {
                    fetchLastLocation()
                }
            }
        })
    }

    /**
     * Returns without doing anything unless fine or coarse location is granted. Otherwise it asks
     * for the last known location, and only a non-null result overwrites latitude and longitude.
     * Because the result arrives later, callers cannot read it right away.
     */
    private fun fetchLastLocation() {

        // A new client is obtained on every call and kept in the field.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is not granted
            return
        }
        // The fused provider can return null when no recent location is cached. In that case the
        // stored coordinates are left unchanged.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                if (location != null) {
                    latitude = location.latitude
                    longitude = location.longitude
                }
            }
            .addOnFailureListener {
                // Failures are ignored; the previous coordinates are kept
            }
    }

    /**
     * Shows the window status, window text and last check-in time from the accuracy reply. radius
     * is stored but not displayed.
     */
    override fun onAccuracyLoaded(response: AccuracyResponse) {
        lastCheckinDt = response.data.last_checkin_dt
        radius = response.data.radius
        checkInWindowStatus = response.data.check_in_window_status
        findCachedView<TextView>(ViewIds.checkInStatusText)?.text = checkInWindowStatus
        // String?.equals is case-sensitive and false for null. So only exactly "Active" shows
        // green; "active" or a missing status shows red.
        val isColorGreen =
            checkInWindowStatus.equals("Active")
        val color = if (isColorGreen) {
            Color.GREEN
        } else {
            Color.RED
        }
        // This assumes the status text view exists; !! throws if the lookup returns null.
        findCachedView<TextView>(ViewIds.checkInStatusText)!!.setTextColor(color)
        findCachedView<TextView>(ViewIds.checkInWindowText)?.text = response.data.check_in_window
        findCachedView<TextView>(ViewIds.lastCheckInText)?.text = lastCheckinDt

    }

    /**
     * Fetches a fix when both location permissions are granted; otherwise it requests both
     * together.
     */
    private fun initLocation() {
        if (ContextCompat.checkSelfPermission(
                this@DigitalCheckInActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this@DigitalCheckInActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is granted, fetch last known location
            fetchLastLocation()
        } else {
            // Permission is not granted, request it
            requestLocationPermission()
        }

    }

    /**
     * Handles the upload reply on an OkHttp worker thread. Dialogs are shown through
     * runOnUiThread. A successful status shows the success dialog. Any other status parses the
     * body for a message and an error code.
     */
    inner class CheckInCallback(
        private val value: ProgressDialog,
        private val activity: DigitalCheckInActivity
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            value.dismiss()
            activity.showError(e.toString())
            e.printStackTrace()
        }

        /**
         * Every branch dismisses the progress dialog before showing a result.
         */
        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful) {
                // string() uses up the body, so it is read once here for logging only.
                val resp = response.body?.string()
                Logger2.log("digital checkinn response $resp")
                value.dismiss()
                // Show success dialog on the UI thread
                activity.runOnUiThread {
                    showSuccessDialog(activity)
                }
            } else {
                Logger2.log("resp77 error")
                Logger2.log("resp77 error${response.body}")
                value.dismiss()
                // The body can be read only once. If it is not JSON with a "msg" field, the HTTP
                // status message is shown instead. "error_code" is
                // optional.
                val responseBody = response.body?.string()
                // A body that is not a JSON object, or an empty or missing body, becomes an empty
                // object. This is because JSONObject("") throws a JSONException.
                val jsonObject = try {
                    JSONObject(responseBody ?: "")
                } catch (e: JSONException) {
                    JSONObject()
                }
                // For example, {"msg":"x","error_code":"280"} gives message "x" and code "280". A
                // non-JSON body gives the HTTP status message and a null code.
                val message = jsonObject.optString("msg", response.message)
                var errorCode: String? = null
                // getString turns a numeric error_code into a string as well, so 280 and "280"
                // match the same title.
                if (jsonObject.has("error_code")) {
                    errorCode = jsonObject.getString("error_code")
                }
                activity.runOnUiThread {
                    showErrorDialog(activity, errorCode, message)
                }
            }
        }
    }

    /**
     * Same handling as CheckInCallback, except that the unread error body object is not logged.
     * This callback is used for the request in the else branch of submitCheckIn.
     */
    inner class CheckInFallbackCallback(
        private val value: ProgressDialog,
        private val activity: DigitalCheckInActivity
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            value.dismiss()
            activity.showError(e.toString())
            e.printStackTrace()
        }

        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful) {
                val resp = response.body?.string()
                Logger2.log("digital checkinn response $resp")
                value.dismiss()
                // Show success dialog on the UI thread
                activity.runOnUiThread {
                    showSuccessDialog(activity)
                }
            } else {
                Logger2.log("resp77 error")
                value.dismiss()
                val responseBody = response.body?.string()
                val jsonObject = try {
                    JSONObject(responseBody ?: "")
                } catch (e: JSONException) {
                    JSONObject()
                }
                val message = jsonObject.optString("msg", response.message)
                var errorCode: String? = null
                if (jsonObject.has("error_code")) {
                    errorCode = jsonObject.getString("error_code")
                }
                activity.runOnUiThread {
                    showErrorDialog(activity, errorCode, message)
                }
            }
        }
    }

    companion object {
        /**
         * Built with the platform AlertDialog. OK puts the screen back into the take-selfie state:
         * the check-in button is hidden, the take-selfie button is shown, and the placeholder
         * selfie image is restored.
         */
        private fun showSuccessDialog(activity: DigitalCheckInActivity) {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage("Digital User check-in has been accepted successfully.")
                .setPositiveButton("OK") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    activity.findCachedView<Button>(ViewIds.checkInButton)?.visibility = View.GONE
                    activity.findCachedView<Button>(ViewIds.takeSelfieButton)?.visibility = View.VISIBLE
                    activity.findCachedView<ImageView>(ViewIds.selfieImageView)
                        ?.setImageResource(R.drawable.frontal_selfie)
                }
            builder.create().show()
        }

        /**
         * A non-cancelable dialog showing the server message. Proceed resets the screen the same
         * way the success dialog does, so a failed check-in needs a new selfie.
         */
        private fun showErrorDialog(
            activity: DigitalCheckInActivity,
            errorCode: String?,
            message: String
        ) {
            val dialog = Dialog(activity, R.style.AlertDialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_check_in_registration_status)

            val proceedButton: Button = dialog.findViewById(R.id.proceedButton)
            val messageTextView: TextView = dialog.findViewById(R.id.messageTextView)
            val titleTextView: TextView = dialog.findViewById(R.id.titleTextView)

            // Code "280" sets the title "Check-In Already Done" and "279" sets "Check-In Window
            // Has Expired". Any other non-null code keeps the layout's default title, and a null
            // code clears the title.
            if (errorCode != null) {
                if (errorCode.equals("280")) {
                    titleTextView.text = "Check-In Already Done"
                } else if (errorCode.equals("279")) {
                    titleTextView.text = "Check-In Window Has Expired"
                }
            } else {
                titleTextView.text = ""
            }

            messageTextView.text = message
            // Only this button closes the dialog, because setCancelable(false) blocks back and
            // outside taps.
            proceedButton.setOnClickListener {
                dialog.dismiss()
                activity.findCachedView<ImageView>(ViewIds.selfieImageView)
                    ?.setImageResource(R.drawable.frontal_selfie)
                activity.findCachedView<Button>(ViewIds.checkInButton)?.visibility = View.GONE
                activity.findCachedView<Button>(ViewIds.takeSelfieButton)?.visibility = View.VISIBLE

            }
            dialog.show()
        }
    }

}
