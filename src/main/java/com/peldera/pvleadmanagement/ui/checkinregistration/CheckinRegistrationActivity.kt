/*
 * Drives face registration for check-in. On start it asks the server for consent and registration
 * status. The user then takes three front-camera selfies (left tilt, right tilt, frontal) in a
 * full-screen CameraX dialog. A pose index 0, 1 or 2 picks both a thumbnail view and a file field,
 * and currentPoseIndex carries that choice from the tapped view through the capture callbacks to
 * the thumbnail update. Submitting checks location settings, location permission, a stored
 * location and the network, then sends a check-in request whose response supplies the
 * face_registration_id. The three images are then uploaded one after another, each successful
 * OkHttp callback starting the next pose, and after the third the local image files are deleted
 * and an accepted dialog is shown.
 */
package com.peldera.pvleadmanagement.ui.checkinregistration

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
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
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.common.util.concurrent.ListenableFuture
import com.peldera.pvleadmanagement.App
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.CenteredToolbar
import com.peldera.pvleadmanagement.data.api.checkinregistration.CheckInUserRequest
import com.peldera.pvleadmanagement.data.api.checkinregistration.CheckInUserResponse
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegStatusRequest
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegistrationStatusResponse
import com.peldera.pvleadmanagement.ui.checkinregistration.checkinHistory.CheckInRegistrationHistoryActivity
import com.peldera.pvleadmanagement.ui.consent.ConsentActivity
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity
import com.peldera.pvleadmanagement.ui.profile.ProfileActivity

import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import unnamed.AppConfig
import unnamed.BaseActivity
import unnamed.RetrofitClient
import unnamed.CheckinViewModel
import unnamed.AppLogger as Logger2
import unnamed.NetworkUtils
import unnamed.LocationSettingsHelper
import unnamed.CheckinView
import unnamed.SharedPrefsHelper
import unnamed.AppDatabase
import unnamed.AppUtils

/**
 * Serves as the CheckinView for CheckinViewModel. The overridden onError and
 * onFaceRegistrationStatus are the view callbacks in this class; onCheckInUserSuccess and
 * handleError are plain public methods with the same role for the check-in request.
 */
class CheckinRegistrationActivity : BaseActivity(), CheckinView {

    override fun getLayoutResId(): Int = R.layout.activity_checkin_registration

    /**
     * Rebuilt on each shutter press so that it points at the file just created for the current
     * pose; takePicture reads it right after, so it always names the newest pose file.
     */
    private lateinit var outputOptions: ImageCapture.OutputFileOptions
    /**
     * Set in onCreate before any pose view can open the camera. Every pose file is created here,
     * and the whole directory is emptied after the third upload succeeds.
     */
    private lateinit var outputDirectory: File
    /**
     * A value of exactly 0.0 in either coordinate is treated by onSubmitClick as no location yet.
     * Only the success listener in requestLocation changes these fields, and only when the fused
     * client returns a non-null last location.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Created in onCreate and shut down in onDestroy.
     */
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var cameraDialog: Dialog
    /**
     * True only between showCameraDialog and the dialog's dismissal. onBackPressed reads it to
     * close the camera instead of leaving the screen.
     */
    private var cameraDialogOpen = false
    /**
     * Replaced each time the camera dialog opens, and disabled on dismiss and in onDestroy. While
     * enabled it keeps the capture's target rotation in step with how the device is held.
     */
    private var orientationListener: OrientationEventListener? = null
    /**
     * Built once in onCreate and bound again to the front camera each time the dialog opens, so
     * every capture for all three poses goes through this one use case.
     */
    private lateinit var imageCapture: ImageCapture
    private var capturedImagesDir: File? = null
    /**
     * Holds the last result of the location settings check in requestCameraPermission. While it is
     * false, onSubmitClick runs that check again instead of submitting.
     */
    private var permissionGranted = false
    /**
     * Grows by one file for each usable result of captureResultLauncher. The camera dialog path
     * only logs its size.
     */
    private var capturedImages: List<File>? = null

    private lateinit var coroutineScope: CoroutineScope
    /**
     * Incremented for each successful response in the inline upload callback and compared with the
     * pose index before a timeout retry. Nothing in this class resets it.
     */
    private var retryCount = 0
    /**
     * Pose files by index: 0 left tilt, 1 right tilt, 2 frontal. Each is assigned when the shutter
     * is pressed, put back on a capture error, and read by the upload chain. Only
     * clearImageFilesAndReset sets them back to null.
     */
    private var leftPhotoFile: File? = null
    private var rightPhotoFile: File? = null
    private var frontPhotoFile: File? = null
    /**
     * Counts taps on Ok in the camera dialog, retaken poses included, and is only logged.
     */
    private var uploadedImageCount = 0
    /**
     * File of the pose being uploaded. uploadPhoto sets it from the pose field, and the timeout
     * retry sends it again.
     */
    private var currentPhotoFile: File? = null
    /**
     * URI of the pose file accepted with Ok; updateImageView shows it in that pose's thumbnail.
     */
    private var currentImageUri: Uri? = null
    /**
     * Stays -1 until a pose view is tapped; 0, 1 and 2 select the left tilt, right tilt and
     * frontal pose. The shutter handler, Ok, updateImageView and showCapturedImage all read it
     * after the dialog opens, so it names the pose of the open dialog.
     */
    private var currentPoseIndex = -1
    /**
     * Absolute path of the last file from createImageFile. onImageSaved loads the review image
     * from it, and opening the dialog, Retake and Ok set it back to empty.
     */
    private var currentImagePath = ""
    /**
     * Holds the shared preference read in onBackPressed. Only the exact string "true" routes back
     * to the profile screen.
     */
    private var profileFlag = "false"


    /**
     * Only CAMERA is requested with this array. Location is handled through LocationSettingsHelper
     * and hasLocationPermission.
     */
    private val requiredPermissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * Registered while the activity is constructed, since result launchers must be registered
     * before the activity is started. A RESULT_OK result is used only when it carries both string
     * extras. The file is appended to capturedImages and shown in the view for currentPoseIndex,
     * so that index must be 0, 1 or 2 when a result arrives.
     */
    private val captureResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            val capturedImageUri = data?.getStringExtra("capturedImageUri")
            val capturedImageFile = data?.getStringExtra("capturedImageFile")

            if (capturedImageUri != null && capturedImageFile != null) {
                Uri.parse(capturedImageUri)
                capturedImages = (capturedImages ?: emptyList()) + File(capturedImageFile)
                val filePath = Uri.fromFile(File(capturedImageFile))
                runOnUiThread {
                    showCapturedImage(filePath)
                }
            }
        }
    }
    /**
     * Form value naming the pose in an upload. uploadPhoto sets it for each index before building
     * the request.
     */
    private var poseKey: String = ""
    /**
     * Empty until onCheckInUserSuccess stores the server's id. Every image upload sends it as the
     * face_registration_id field.
     */
    private var faceRegistrationId: String = ""

    companion object

    /**
     * A new client is created on each requestLocation call.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * The instance created here is the one attached to this view in onCreate and used for the
     * status check. onCreate later replaces the field with one from ViewModelProvider, and
     * getPresenter and onSubmitClick use whichever instance the field holds at that point.
     */
    var checkinViewModel: CheckinViewModel = CheckinViewModel()


    override fun getToolbarId(): Int = 65
    override fun getPresenter(): CheckinViewModel = checkinViewModel
    /**
     * Resolved on first use, which is in setupClickListeners at the end of onCreate. The order
     * left tilt, right tilt, frontal matches pose indexes 0, 1 and 2. A missing view throws on the
     * not-null assertion.
     */
    private val imageViewsLazy: Lazy<Array<ImageView>> = lazy {
        arrayOf(
            findViewCached<ImageView>(R.id.image_left_tilt)!!,
            findViewCached<ImageView>(R.id.image_right_titl)!!,
            findViewCached<ImageView>(R.id.image_front)!!
        )
    }
    private val imageViews: Array<ImageView> by imageViewsLazy
    /**
     * Filled by findViewCached; it maps view ids to views already found, so repeated lookups skip
     * findViewById.
     */
    private var viewCache = mutableMapOf<Int, View>()

    /**
     * Caches only successful lookups, so a view that was not found is searched for again on the
     * next call. The cast is unchecked: asking for the wrong T fails with ClassCastException where
     * the result is used, not inside this method.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewCached(viewId: Int): T? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view as T?
    }

    /**
     * Order matters here: imageCapture and outputDirectory must exist before any pose view can
     * open the camera, and setupClickListeners runs last so the views are wired only once all that
     * state is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val toolbar: CenteredToolbar? = findViewCached(R.id.toolbar)
        setSupportActionBar(toolbar)
        checkinViewModel.attach(this)

        val actionbar = supportActionBar
        actionbar?.setDisplayHomeAsUpEnabled(true)
        // The screen starts with the start button shown and submit hidden; the Ok handler in the
        // camera dialog swaps them once all three pose files exist.
        val btnSubmit: Button? = findViewCached(R.id.btnSubmit)
        btnSubmit?.visibility = View.GONE
        val btnStartFaceReg: Button? = findViewCached(R.id.btnStartFaceReg)
        btnStartFaceReg?.visibility = View.VISIBLE
        imageCapture = ImageCapture.Builder().build()

        // Request code 10 is matched in onRequestPermissionsResult, which closes the screen if
        // camera permission is refused.
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, requiredPermissions, 10)
        }
        // Check the location permission and fetch the location once it is granted
        requestCameraPermission()

        // The consent and registration status check runs only when a network is available;
        // otherwise a toast is shown and the screen stays usable without that status.
        if (NetworkUtils.isNetworkAvailable(this)) {
            val faceRegStatusRequest = FaceRegStatusRequest(
                app_name = "com.peldera.pvleadmanagement",
                platform = getString(R.string.platform),
                app_version = "1.1.0"
            )
            // The progress dialog shown here is hidden again by onFaceRegistrationStatus, or
            // dismissed by onError if the check fails.
            AppUtils.showProgressDialog(this@CheckinRegistrationActivity)
            checkinViewModel.checkFaceRegistrationStatus(faceRegStatusRequest)
        } else {
            AppUtils.showToast(
                this@CheckinRegistrationActivity,
                getString(R.string.action_check_network)
            )
        }


        // Must be set before any capture, since the shutter handler creates every pose file in
        // this directory.
        outputDirectory = getOutputDirectory()
        cameraExecutor = Executors.newSingleThreadExecutor()

        coroutineScope = CoroutineScope(Dispatchers.Main)

        checkinViewModel = ViewModelProvider(this).get(
            CheckinViewModel::class.java
        )
        val okHttpClient = OkHttpClient.Builder()
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
            .let(okHttpClient::addInterceptor).build()
        // Submit goes through the location and network checks in onSubmitClick before any request
        // is sent.
        this.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            onSubmitClick(this, it)

        }

        setupClickListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.history_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Up starts NavigationActivity instead of finishing this screen, and the history item opens
     * the check-in history screen. Both cases still fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val intent = Intent(this, NavigationActivity::class.java)
            startActivity(intent)
        }
        if (item.itemId == R.id.history) {
            startActivity(Intent(this, CheckInRegistrationHistoryActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Releases the camera executor thread and stops the orientation listener if a camera dialog
     * was ever opened.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        orientationListener?.disable()
    }

    /**
     * When capturedImagesDir is null, nothing is deleted here.
     */
    override fun onStop() {
        super.onStop()
        // Clean up resources by deleting captured images
        capturedImagesDir?.listFiles()?.forEach { file ->
            file.delete()
        }
    }

    /**
     * With the camera open, Back only closes it and restores the main layout and toolbar.
     * Otherwise it starts the profile or navigation screen; neither super nor finish is called, so
     * this activity is not finished here.
     */
    override fun onBackPressed() {
        if (cameraDialogOpen) {
            cameraDialog.dismiss()
            cameraDialogOpen = false
            findViewCached<RelativeLayout>(R.id.mainCheckinLayer)?.visibility = View.VISIBLE
            supportActionBar?.show()
        } else {
            profileFlag = SharedPrefsHelper(this).get("flagProfileACtivity")
            if (profileFlag == "true") {
                val intent = Intent(this, ProfileActivity::class.java)
                intent.putExtra(
                    "title", getString(R.string.title_profile)
                )
                startActivity(intent)
            } else {
                val intent = Intent(this, NavigationActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any other request code is ignored. With code 10, the screen closes unless every
        // permission in requiredPermissions is now granted.
        if (requestCode == 10) {
            if (!hasCameraPermission()) {
                Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT)
                    .show()
                finish() // Finish the activity if permissions are not granted
            }
        }
    }

    /**
     * Logs the error, dismisses the progress dialog and shows a plain error dialog on the UI
     * thread, so it can be called from network callback threads. The image files and pose fields
     * are left as they are.
     */
    override fun onError(throwable: String) {
        Logger2.log("In handle error" + throwable)
        AppUtils.dismissProgressDialog()
        runOnUiThread {
            // Show error dialog on UI thread
            showErrorDialog(this, throwable)
        }
    }

    /**
     * Works like onError, but its dialog's OK deletes the image files and resets all three poses,
     * so the user has to capture them again.
     */
    fun handleError(throwable: String) {
        Logger2.log("In handle error : $throwable")
        Logger2.log(throwable)
        AppUtils.dismissProgressDialog()
        runOnUiThread {
            // Show error dialog on UI thread
            showResetDialog(this, throwable)
        }
    }

    /**
     * Stores the id that every upload will send, then makes submit and the pose views unclickable
     * so the files cannot change during the upload. The failure and completion paths make them
     * clickable again. When offline here, only a toast is shown and nothing is locked.
     */
    fun onCheckInUserSuccess(response: CheckInUserResponse) {
        Logger2.log("faceRegistrationIdValue " + response.face_registration_id)
        hideProgress()
        faceRegistrationId = response.face_registration_id
        if (NetworkUtils.isNetworkAvailable(this)) {
            findViewCached<Button>(R.id.btnSubmit)!!.isClickable = false
            findViewCached<ImageView>(R.id.image_left_tilt)!!.isClickable = false
            findViewCached<ImageView>(R.id.image_right_titl)!!.isClickable = false
            findViewCached<ImageView>(R.id.image_front)!!.isClickable = false
            startUploadAll()
        } else {
            AppUtils.showToast(
                this@CheckinRegistrationActivity,
                getString(R.string.action_check_network)
            )
        }

    }

    /**
     * The stored status follows check_in, except that consent given with registration_status false
     * overwrites it with "reg_not_done". Example: check_in true, consent true and registration
     * false stores "reg_done" and then "reg_not_done". A null consent_status counts as not
     * consented and shows the consent dialog.
     */
    override fun onFaceRegistrationStatus(response: FaceRegistrationStatusResponse) {
        hideProgress()

        val consentStatus = response.consent_status
        val checkInStatus = response.check_in
        val registrationStatus = response.registration_status
        val regMsg = response.reg_msg
        val consentMsg = response.consent_msg
        if (checkInStatus == true) {
            AppDatabase.getInstance().saveRegStatus("reg_done")
        } else {
            AppDatabase.getInstance().saveRegStatus("reg_not_done")
        }

        if (consentStatus == true) {
            // Consent given and already registered: the server's reg_msg is shown in a dialog that
            // cannot be cancelled and whose button only closes it.
            if (registrationStatus) {
                val dialog = Dialog(this, R.style.AlertDialogTheme)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.dialog_check_in_registration_status)
                val btnOk = dialog.findViewById<Button>(R.id.proceedButton)
                val description = dialog.findViewById<TextView>(R.id.messageTextView)
                description.text = regMsg
                btnOk.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            } else {
                AppDatabase.getInstance().saveRegStatus("reg_not_done")
            }
        } else {
            // No consent: OK opens ConsentActivity and Cancel opens NavigationActivity. The dialog
            // cannot be dismissed any other way.
            val dialog = Dialog(this, R.style.AlertDialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_checkin_consent)
            val btnOk = dialog.findViewById<Button>(R.id.btnOk)
            val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
            val description = dialog.findViewById<TextView>(R.id.tvConsentmsg)
            description.text = consentMsg
            btnOk.setOnClickListener {
                dialog.dismiss()
                val intent = Intent(this, ConsentActivity::class.java)
                startActivity(intent)
            }
            btnCancel.setOnClickListener {
                dialog.dismiss()
                val intent = Intent(this, NavigationActivity::class.java)
                startActivity(intent)
            }
            dialog.show()
        }
    }



    /**
     * Uses a subfolder of internal storage named by a string resource. If the folder still does
     * not exist after mkdirs, files go straight into filesDir. clearImageFiles and the inline
     * upload completion build the same subfolder path.
     */
    private fun getOutputDirectory(): File {
        val mediaDir = File(filesDir, resources.getString(R.string.img_file_name)).apply {
            mkdirs()
        }
        return if (mediaDir.exists()) mediaDir else filesDir
    }

    /**
     * Opens the full-screen camera for the pose in currentPoseIndex. The flow is live preview,
     * then shutter, then review of the saved image, then Retake back to the preview or Ok to
     * accept and close.
     */
    private fun showCameraDialog() {
        cameraDialog = Dialog(this, R.style.DialogThemefull)
        cameraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        cameraDialog.setContentView(R.layout.dialog_camera_preview)
        cameraDialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }?.also { _ ->
            cameraDialog.setOnDismissListener {
                cameraDialogOpen = false
                cameraDialog.dismiss()
                cameraDialog.findViewById<RelativeLayout>(R.id.mainCheckinLayer)?.visibility = View.VISIBLE
                supportActionBar?.show()
                orientationListener?.disable()
                val providerFuture = ProcessCameraProvider.getInstance(this@CheckinRegistrationActivity)
                providerFuture.addListener(
                    { providerFuture.get().unbindAll() },
                    ContextCompat.getMainExecutor(this@CheckinRegistrationActivity)
                )
            }
        }
        cameraDialog.show()
        currentImagePath = ""
        cameraDialogOpen = true
        // OrientationEventListener reports degrees clockwise from the natural position, or -1 when
        // unknown, which falls to ROTATION_0. Example: 90 degrees lies in 45..134 and gives
        // ROTATION_270, so the saved image matches how the phone is held at the moment of capture.
        orientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                val rotation = when (orientation) {
                    in 45..134 -> Surface.ROTATION_270
                    in 135..224 -> Surface.ROTATION_180
                    in 225..314 -> Surface.ROTATION_90
                    else -> Surface.ROTATION_0
                }
                imageCapture.targetRotation = rotation
            }
        }.apply { enable() }
        val previewView: PreviewView = cameraDialog.findViewById(R.id.previewView)
        val imagePreviewView: ImageView = cameraDialog.findViewById<ImageView>(R.id.imagePreviewView)
        // The review image fills the whole dialog so that it takes the place of the live preview
        // once a capture is saved.
        val layoutParams = imagePreviewView.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        imagePreviewView.layoutParams = layoutParams
        val captureButton: ImageView = cameraDialog.findViewById(R.id.captureButton)
        val textRetake: TextView = cameraDialog.findViewById(R.id.textRetake)
        val textOk: TextView = cameraDialog.findViewById(R.id.textOk)

        // Binding happens asynchronously when the provider future completes on the main thread, so
        // the preview can appear a moment after the dialog.
        bindCameraProvider(previewView)
        // Returns to the live preview, hides the review controls and makes the shutter clickable
        // again.
        textRetake.setOnClickListener {// Handle retake button click
            captureButton.isClickable = true
            imagePreviewView.setImageBitmap(null)
            imagePreviewView.visibility = View.GONE
            previewView.visibility = View.VISIBLE
            captureButton.visibility = View.VISIBLE
            findViewCached<LinearLayout>(R.id.horizontalScrollView)?.visibility = View.VISIBLE
            textRetake.visibility = View.GONE
            textOk.visibility = View.GONE
            currentImagePath = ""
        }

        // Accepting makes the just-saved file the pose's thumbnail and closes the dialog. The
        // switch to the submit button happens once all three pose fields are non-null; for
        // example, after left and right were taken, accepting the frontal shot shows submit.
        textOk.setOnClickListener {
            // Handle ok button click
            captureButton.isClickable = true
            uploadedImageCount++
            Logger2.log("uploadedImageCount" + uploadedImageCount)
            Logger2.log("capturedImages?.size" + capturedImages?.size)
            if (leftPhotoFile != null && rightPhotoFile != null && frontPhotoFile != null) {
                findViewCached<Button>(R.id.btnStartFaceReg)?.visibility = View.GONE
                findViewCached<Button>(R.id.btnSubmit)?.visibility = View.VISIBLE
            }
            when (currentPoseIndex) {
                0 -> currentImageUri = Uri.fromFile(leftPhotoFile)
                1 -> currentImageUri = Uri.fromFile(rightPhotoFile)
                2 -> currentImageUri = Uri.fromFile(frontPhotoFile)
            }
            runOnUiThread {
                updateImageView()
            }
            currentImagePath = ""
            cameraDialog.dismiss()
        }
        captureButton.setOnClickListener {
            // The shutter stays disabled until Retake or Ok is tapped, or the capture fails, so
            // one press produces at most one capture.
            captureButton.isClickable = false
            // The pose's file field is replaced on every shutter press. A retake leaves the
            // earlier file in the output directory until clearImageFiles runs, so a failed
            // capture puts the earlier file back.
            val previousPhotoFile = when (currentPoseIndex) {
                0 -> leftPhotoFile
                1 -> rightPhotoFile
                2 -> frontPhotoFile
                else -> null
            }
            when (currentPoseIndex) {
                0 -> {
                    // createImageFile also stores this file's path in currentImagePath, which
                    // onImageSaved loads into the review view.
                    leftPhotoFile = createImageFile(outputDirectory, "yyyy-MM-dd-HH-mm-ss-SSS", ".jpg")
                    outputOptions = ImageCapture.OutputFileOptions.Builder(leftPhotoFile!!).build()
                }

                1 -> {
                    rightPhotoFile = createImageFile(outputDirectory, "yyyy-MM-dd-HH-mm-ss-SSS", ".jpg")
                    outputOptions = ImageCapture.OutputFileOptions.Builder(rightPhotoFile!!).build()
                }

                2 -> {
                    frontPhotoFile = createImageFile(outputDirectory, "yyyy-MM-dd-HH-mm-ss-SSS", ".jpg")
                    outputOptions = ImageCapture.OutputFileOptions.Builder(frontPhotoFile!!).build()
                }
            }

            Matrix().setScale(-1f, 1f)
            // Both callbacks run on the main executor, so they can update views directly.
            imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(this),
                object : ImageCapture.OnImageSavedCallback {
                    // The dialog stays on the live preview, so the user can press the shutter
                    // again.
                    override fun onError(exc: ImageCaptureException) {
                        Log.e("CameraX", "Photo capture failed: ${exc.message}")
                        captureButton.isClickable = true
                        when (currentPoseIndex) {
                            0 -> leftPhotoFile = previousPhotoFile
                            1 -> rightPhotoFile = previousPhotoFile
                            2 -> frontPhotoFile = previousPhotoFile
                        }
                    }

                    // Switches the dialog to review mode. The saved file is shown mirrored, like
                    // the front camera's live preview, with Retake and Ok visible.
                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        previewView.visibility = View.GONE
                        captureButton.visibility = View.GONE
                        findViewCached<LinearLayout>(R.id.horizontalScrollView)?.visibility = View.GONE
                        imagePreviewView.visibility = View.VISIBLE
                        imagePreviewView.scaleX = -1f
                        Glide.with(this@CheckinRegistrationActivity)
                            .load(getCurrentImagePath()).into(imagePreviewView)
                        textRetake.visibility = View.VISIBLE
                        textOk.visibility = View.VISIBLE
                    }

                },
            )
            Logger2.log("currentImageViewIndex" + currentPoseIndex)
        }
    }

    /**
     * Shown by onSubmitClick when location permission is missing. OK opens this app's page in
     * system settings, where the permission can be granted, and does so only when App.appContext
     * is non-null.
     */
    private fun showLocationWarning() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.location_warning))
        builder.setCancelable(false)
        builder.setPositiveButton(
            getString(R.string.ok)
        ) { _, _ ->
            val settingsIntent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            settingsIntent.data = Uri.parse("package:" + this.packageName)
            val customSyncReceiver = App.appContext
            if (customSyncReceiver != null) {
                startActivity(settingsIntent)
                findViewCached<Button>(R.id.btnSubmit)!!.isClickable = true
            }
        }

        builder.show()
    }

    /**
     * Shown when no location has been stored yet. REFRESH fetches the last location again, and the
     * user must then tap submit once more.
     */
    private fun showLocationAccessDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.location_acmsg))
        builder.setCancelable(false)
        builder.setPositiveButton("REFRESH") { _, _ ->
            requestLocation()
        }
        builder.show()
    }

    /**
     * Raised only from the timeout retry path. It only informs the user; the retry itself is
     * already scheduled.
     */
    private fun showRetryDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Retrying upload...")
        builder.setPositiveButton("OK") { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
        }
        builder.create().show()
    }

    /**
     * Posted to the UI thread because it is called from an OkHttp callback thread.
     */
    private fun notifyRetryUpload() {
        runOnUiThread {
            showRetryDialog()
        }
    }

    /**
     * Puts the screen back in its starting state: files deleted, pose fields null, placeholders
     * restored and the start button shown again. The two tilt views get scaleX -1, so each shows
     * its drawable mirrored; the frontal view keeps the scale it already had.
     */
    private fun clearImageFilesAndReset() {
        // Clear the files and reset the views to their default state
        clearImageFiles()
        leftPhotoFile = null
        rightPhotoFile = null
        frontPhotoFile = null
        findViewCached<ImageView>(R.id.image_front)!!.let { headImgFront ->
            headImgFront.setImageResource(R.drawable.frontal_selfie)
        }
        findViewCached<ImageView>(R.id.image_left_tilt)!!.let { headImgLeft ->
            headImgLeft.scaleX = -1f
            headImgLeft.setImageResource(R.drawable.right_tilt_selfie)
        }
        findViewCached<ImageView>(R.id.image_right_titl)!!.let { headImgRight ->
            headImgRight.scaleX = -1f
            headImgRight.setImageResource(R.drawable.left_tilt_selfie)
        }

        findViewCached<Button>(R.id.btnStartFaceReg)?.visibility = View.VISIBLE
        findViewCached<Button>(R.id.btnSubmit)?.visibility = View.GONE
    }

    /**
     * Deletes only the regular files in the image folder; subfolders and the pose fields are left
     * alone.
     */
    private fun clearImageFiles() {
        val mediaDir = File(filesDir, resources.getString(R.string.img_file_name)).apply {
            mkdirs()
        }
        if (mediaDir.exists() && mediaDir.isDirectory) {
            mediaDir.listFiles { file -> file.isFile }?.forEach { it.delete() }
        }
    }

    /**
     * The dialog cannot be cancelled, so the reset only happens through OK.
     */
    private fun showResetDialog(activity: CheckinRegistrationActivity, errorMessage: String?) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(errorMessage)
        builder.setCancelable(false)
        builder.setPositiveButton("OK") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()

            activity.clearImageFilesAndReset()
        }
        builder.create().show()
    }

    /**
     * Used by the inline upload callback. OK deletes the image files but keeps the pose fields and
     * thumbnails.
     */
    private fun showUploadFailedDialog(errorMessage: String?) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(errorMessage)
        builder.setPositiveButton("OK") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            clearImageFiles()
        }
        builder.create().show()
    }

    /**
     * Progress runs from 0 to 3, one step per pose. Precondition: leftPhotoFile is non-null, and
     * the chain later needs the other two files as well.
     */
    private fun startUploadAll() {
        val pd = findViewCached<ProgressBar>(R.id.uploadProgress)!!
        pd.visibility = View.VISIBLE
        pd.max = 3

        // A pool with no idle connections and a 1 ns keep-alive makes each of the three requests
        // open its own connection. The client uses HTTP/1.1 only and allows 50 s for reading a
        // response.
        val client = RetrofitClient.newHttpClientBuilder().connectionPool(
            ConnectionPool(
                0, 1, TimeUnit.NANOSECONDS
            )
        ).protocols(listOf(Protocol.HTTP_1_1))
            .readTimeout(50, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS).build()

        // Authorization is the stored token type, a space, then the access token; for example,
        // type Bearer with token abc gives "Bearer abc".
        val headers =
            Headers.Builder().add("Content-Type", "application/json").add(
                "Authorization",
                AppDatabase.getInstance().getToken().TOKEN_TYPE + " " + AppDatabase.getInstance().getToken().ACCESS_TOKEN
            ).build()
        // Start with the first pose image
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Only the first pose starts here. Each successful response starts the next one.
            uploadPhoto(0, leftPhotoFile!!, client, headers)
        } else {
            AppUtils.showToast(
                this@CheckinRegistrationActivity,
                getString(R.string.action_check_network)
            )
        }

    }

    /**
     * Handles one pose's response on an OkHttp background thread. It keeps the pose index and the
     * same client and headers, so a success can start the next pose with them: success for 0
     * uploads the right file, success for 1 the frontal one, and success for 2 finishes.
     */
    private class UploadCallback(
        private val imageViewIndex: Int,
        private val activity: CheckinRegistrationActivity,
        private val client: OkHttpClient,
        private val headers: Headers
    ) : Callback {
        /**
         * On a network failure the view reset is posted to the main thread and onError shows the
         * message. The files stay, so submit can start the whole check-in and all three uploads
         * again from the first pose.
         */
        override fun onFailure(call: Call, e: IOException) {
            activity.runOnUiThread {
                val pd = activity.findViewCached<ProgressBar>(R.id.uploadProgress)!!
                pd.visibility = View.INVISIBLE
                pd.progress = 0
                activity.findViewCached<Button>(R.id.btnSubmit)!!.isClickable = true
                activity.findViewCached<ImageView>(R.id.image_left_tilt)!!.isClickable = true
                activity.findViewCached<ImageView>(R.id.image_right_titl)!!.isClickable = true
                activity.findViewCached<ImageView>(R.id.image_front)!!.isClickable = true
                activity.hideProgress()
            }
            activity.onError(e.toString())
            e.printStackTrace()
        }

        override fun onResponse(call: Call, response: Response) {
            Logger2.logDebug("digital checkinn response err $response")
            if (response.isSuccessful) {
                val responseString = response.body?.string()
                Logger2.logDebug("digital checkinn response $responseString")
                // Example: success for index 1 gives next index 2, sets progress to 2 of 3 and
                // starts the frontal upload. The else branch is reached only for 3, since the next
                // index is always at least 1.
                val nextImageViewIndex = imageViewIndex + 1
                val pd = activity.findViewCached<ProgressBar>(R.id.uploadProgress)!!
                pd.progress = nextImageViewIndex * 1
                when (nextImageViewIndex) {
                    1 -> activity.uploadPhoto(
                        nextImageViewIndex,
                        activity.rightPhotoFile!!,
                        client,
                        headers
                    )

                    2 -> activity.uploadPhoto(
                        nextImageViewIndex,
                        activity.frontPhotoFile!!,
                        client,
                        headers
                    )

                    else -> if (nextImageViewIndex >= 3) {
                        // All images uploaded successfully, perform final operations
                        activity.runOnUiThread {
                            pd.visibility = View.INVISIBLE
                            pd.progress = 0
                            activity.findViewCached<Button>(R.id.btnSubmit)!!.isClickable = true
                            activity.hideProgress()
                        }
                        // After the third success, every entry of the output directory is deleted,
                        // and the accepted dialog then posts itself to the UI thread.
                        val imagesDir = activity.outputDirectory
                        if (imagesDir != null && imagesDir.exists()) {
                            imagesDir.listFiles()?.forEach { it.delete() }
                        }
                        activity.showAcceptedDialog()
                    }
                }
            } else {
                // A non-2xx response stops the chain at this pose. The views are unlocked and the
                // server's message is shown, while the files stay for another submit.
                Logger2.logDebug("resp77 error" + response.message + " " + response.code)
                val pd = activity.findViewCached<ProgressBar>(R.id.uploadProgress)!!
                val responseString = response.body?.string()
                // The error body is parsed as a JSON object with a "msg" string. A body that is
                // empty, not JSON, or lacks "msg" falls back to the HTTP status message.
                val errorMessage = runCatching { JSONObject(responseString!!).getString("msg") }
                    .getOrDefault(response.message)
                activity.runOnUiThread {
                    pd.visibility = View.INVISIBLE
                    pd.progress = 0
                    activity.findViewCached<Button>(R.id.btnSubmit)!!.isClickable = true
                    activity.findViewCached<ImageView>(R.id.image_left_tilt)!!.isClickable = true
                    activity.findViewCached<ImageView>(R.id.image_right_titl)!!.isClickable = true
                    activity.findViewCached<ImageView>(R.id.image_front)!!.isClickable = true
                    activity.hideProgress()
                    showUploadErrorDialog(activity, errorMessage)
                }
            }
        }

        /**
         * Called inside runOnUiThread. It leaves the files and pose fields in place so the user
         * can submit again.
         */
        private fun showUploadErrorDialog(activity: CheckinRegistrationActivity, errorMessage: String?) {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(errorMessage)
            builder.setPositiveButton("OK") { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            builder.create().show()
        }

    }

    /**
     * Sends one pose as multipart form data. The index picks poseKey and currentPhotoFile, and the
     * file sent is that pose field; photoFile is only passed on in the offline case. An index of 3
     * or more means the chain is done, so only the progress bar and clickable views are reset.
     */
    private fun uploadPhoto(
        imageViewIndex: Int,
        photoFile: File,
        client: OkHttpClient,
        headers: Headers
    ) {
        if (imageViewIndex >= 3) {
            // All photos uploaded, handle completion
            val pd = findViewCached<ProgressBar>(R.id.uploadProgress)!!
            pd.visibility = View.INVISIBLE
            pd.progress = 0
            findViewCached<Button>(R.id.btnSubmit)!!.isClickable = true
            findViewCached<ImageView>(R.id.image_left_tilt)!!.isClickable = true
            findViewCached<ImageView>(R.id.image_right_titl)!!.isClickable = true
            findViewCached<ImageView>(R.id.image_front)!!.isClickable = true

            hideProgress()
            return
        }
        // Only logged; the size is not checked before sending.
        var fileSizeInBytes: Long? = null
        when (imageViewIndex) {
            0 -> {
                poseKey = "left_tilt_pose"
                currentPhotoFile = leftPhotoFile
                fileSizeInBytes = leftPhotoFile?.length()
                Logger2.log("fileLeftSizeInBytes :: $fileSizeInBytes")
            }

            1 -> {
                poseKey = "right_tilt_pose"
                currentPhotoFile = rightPhotoFile
                fileSizeInBytes = rightPhotoFile?.length()
                Logger2.log("fileRightSizeInBytes :: $fileSizeInBytes")
            }

            2 -> {
                poseKey = "frontal_pose"
                currentPhotoFile = frontPhotoFile
                fileSizeInBytes = frontPhotoFile?.length()
                Logger2.log("fileFrontSizeInBytes :: $fileSizeInBytes")
            }

            else -> {
            }
        }
        // Nothing is sent unless the active network reports connected.
        val connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        val isConnected = activeNetwork != null && activeNetwork.isConnected
        // Nothing is sent unless the active network reports connected. Otherwise the progress bar
        // is reset and the submit button and pose views are enabled again.
        if (isConnected) {
            val request = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(
                    "image", currentPhotoFile?.name, currentPhotoFile!!.asRequestBody(
                        "image/*".toMediaType()
                    )
                ).addFormDataPart("face_registration_id", faceRegistrationId)
                .addFormDataPart("key", poseKey)
                .addFormDataPart(
                    "platform",
                    getString(R.string.platform)
                )
                .addFormDataPart("version_no", "1.1.0")
                .build()
            val call: Call
            val callback: Callback
            // Picks one of two upload endpoints and callbacks by whether the literal contains
            // "aws". With "prod3pv", the second endpoint and UploadCallback are used.
            if ("prod3pv".contains("aws")) {
                call = client.newCall(
                    Request.Builder().url("https://dev-pv.api.example/api/digital-check-in/user/face-images-upload/")
                        .post(request).headers(headers).build()
                )
                callback = object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        val pd = findViewCached<ProgressBar>(R.id.uploadProgress)!!
                        pd.visibility = View.INVISIBLE
                        pd.progress = 0
                        findViewCached<Button>(R.id.btnSubmit)!!.isClickable = true
                        hideProgress()
                        onError(e.toString())
                        e.printStackTrace()
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            Logger2.logDebug("digital checkinn response err $response")
                            if (response.isSuccessful) {
                                // Counted before reading the body, so every successful response
                                // raises the limit used by the timeout retry below.
                                retryCount += 1
                                val responseString = response.body?.string()
                                Logger2.logDebug("digital checkinn response $responseString")
                                val nextImageViewIndex = imageViewIndex + 1
                                val pd = findViewCached<ProgressBar>(R.id.uploadProgress)!!
                                pd.progress = nextImageViewIndex * 1
                                when (nextImageViewIndex) {
                                    1 -> uploadPhoto(nextImageViewIndex, rightPhotoFile!!, client, headers)

                                    2 -> uploadPhoto(nextImageViewIndex, frontPhotoFile!!, client, headers)

                                    else -> if (nextImageViewIndex >= 3) {
                                        pd.visibility = View.INVISIBLE
                                        pd.progress = 0
                                        findViewCached<Button>(R.id.btnSubmit)!!.isClickable = true
                                        hideProgress()
                                        val mediaDir = File(
                                            filesDir,
                                            resources.getString(R.string.img_file_name)
                                        ).apply {
                                            mkdirs()
                                        }
                                        if (mediaDir.exists() && mediaDir.isDirectory) {
                                            mediaDir.listFiles { file -> file.isFile }?.forEach { it.delete() }
                                        }
                                        showAcceptedDialog()
                                    }
                                }
                            } else {
                                Logger2.logDebug("resp77 error" + response.message + " " + response.code)
                                val pd = findViewCached<ProgressBar>(R.id.uploadProgress)!!
                                pd.visibility = View.INVISIBLE
                                pd.progress = 0
                                findViewCached<Button>(R.id.btnSubmit)!!.isClickable = true
                                hideProgress()
                                val responseString = response.body?.string()
                                // A body that is not JSON or has no "msg" throws here, and the
                                // generic catch below only prints it.
                                val errorMessage = JSONObject(responseString).getString("msg")
                                runOnUiThread {
                                    showUploadFailedDialog(errorMessage)
                                }
                            }
                        } catch (e: SocketTimeoutException) {
                            e.printStackTrace()
                            // Retry the same pose after a delay
                            if (imageViewIndex < retryCount) {
                                Handler().postDelayed({
                                    uploadPhoto(imageViewIndex, currentPhotoFile!!, client, headers)
                                }, 5000)
                                notifyRetryUpload()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                call = client.newCall(
                    Request.Builder().url(
                        "https://prod-pv.api.example/api/digital-check-in/user/face-images-upload/"
                    ).post(request).headers(headers).build()
                )
                callback = UploadCallback(imageViewIndex, this, client, headers)
            }

            // enqueue returns at once, and the chosen callback runs later on an OkHttp thread.
            call.enqueue(callback)
        } else {
            runOnUiThread {
                // Index 3 ends the sequence, resetting the views as after the last upload.
                uploadPhoto(3, photoFile, client, headers)
                AppUtils.showToast(
                    this@CheckinRegistrationActivity,
                    getString(R.string.action_check_network)
                )
            }
        }
    }

    /**
     * True only when every entry of requiredPermissions, which here is just CAMERA, is granted.
     */
    private fun hasCameraPermission() = requiredPermissions.all {
        ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Runs the location settings check of LocationSettingsHelper. Its result is stored in
     * permissionGranted, and when it is true a last-location fetch follows.
     */
    private fun requestCameraPermission() {
        val rationaleDialog = LocationSettingsHelper(this)
        rationaleDialog.checkLocationSettings(object : LocationSettingsHelper.ResultCallback {
            override fun onResult(granted: Boolean) {
                permissionGranted = granted

                if (permissionGranted) {
                    requestLocation()
                }
            }
        })
    }

    /**
     * Waits for the process camera provider and then binds on the main thread, where CameraX
     * expects binding to happen.
     */
    private fun bindCameraProvider(previewView: PreviewView) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        cameraProviderFuture.addListener({ bindCamera(cameraProviderFuture, this, previewView) },
            ContextCompat.getMainExecutor(
                this
            )
        )
    }

    /**
     * Unbinds everything first, so opening the dialog again does not bind the use cases twice. The
     * preview and imageCapture then follow this activity's lifecycle on the front camera. A
     * binding error is only logged.
     */
    private fun bindCamera(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        activity: CheckinRegistrationActivity,
        previewView: PreviewView
    ) {
        val cameraProvider = cameraProviderFuture.get()

        val preview = Preview.Builder().build()

        preview.setSurfaceProvider(previewView.surfaceProvider)

        val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

        try {
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                activity, cameraSelector, preview, imageCapture
            )
        } catch (exc: Exception) {
            Log.e("CameraX", "Use case binding failed", exc)
        }
    }

    /**
     * Shows currentImageUri in the thumbnail for the current pose, mirrored like the capture
     * review. With no pose selected (-1), it returns without changing anything.
     */
    private fun updateImageView() {
        val imageViewId: Int = when (currentPoseIndex) {
            0 -> R.id.image_left_tilt
            1 -> R.id.image_right_titl
            2 -> R.id.image_front
            else -> return
        }

        val imageView: ImageView = findViewCached<ImageView>(imageViewId)!!
        imageView.scaleX = -1f

        when (imageViewId) {
            R.id.image_left_tilt -> {
                imageView.setImageURI(currentImageUri)
            }

            R.id.image_right_titl -> {
                imageView.setImageURI(currentImageUri)
            }

            R.id.image_front -> {
                imageView.setImageURI(currentImageUri)
            }
        }
    }

    /**
     * Indexes imageViews by currentPoseIndex, so the index must be 0, 1 or 2 here.
     */
    private fun showCapturedImage(capturedImage: Uri?) {
        imageViews[currentPoseIndex].setImageURI(capturedImage)
    }

    /**
     * Either fine or coarse permission is enough here. lastLocation is the fused provider's cached
     * fix and may be null, in which case the stored coordinates stay as they are; failures are
     * ignored.
     */
    private fun requestLocation() {
        // Check if location permission is granted
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                // Update latitude and longitude if location is not null
                if (location != null) {
                    latitude = location.latitude
                    longitude = location.longitude
                }
            }.addOnFailureListener { exception -> }
        }
    }

    /**
     * Posts itself to the UI thread, so upload callbacks can call it directly. OK makes the pose
     * views clickable again and opens NavigationActivity; the dialog cannot be cancelled any other
     * way.
     */
    private fun showAcceptedDialog() {
        runOnUiThread {
            val dialog = Dialog(this, R.style.AlertDialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_checkin_accepted)
            val btnOk = dialog.findViewById<Button>(R.id.proceedButton)
            btnOk.setOnClickListener {
                findViewCached<ImageView>(R.id.image_left_tilt)!!.isClickable = true
                findViewCached<ImageView>(R.id.image_right_titl)!!.isClickable = true
                findViewCached<ImageView>(R.id.image_front)!!.isClickable = true
                dialog.dismiss()
                val intent = Intent(this, NavigationActivity::class.java)
                startActivity(intent)
            }
            dialog.show()
        }
    }


    /**
     * The dialog cannot be cancelled, and OK only closes it without touching files or views.
     */
    private fun showErrorDialog(activity: CheckinRegistrationActivity, errorMessage: String?) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(errorMessage)
        builder.setCancelable(false)
        builder.setPositiveButton("OK") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    private fun getCurrentImagePath(): String {
        return currentImagePath
    }

    /**
     * Builds a file name from the current time in the given pattern plus the extension; the
     * pattern used here gives year, month, day, hour, minute, second and millisecond, then ".jpg".
     * The file is not created on disk; ImageCapture writes it. As a side effect the path is stored
     * in currentImagePath.
     */
    private fun createImageFile(baseFolder: File, format: String, extension: String): File {
        // Create a name for your image file
        val imageFileName =
            SimpleDateFormat(format, Locale.US).format(System.currentTimeMillis()) + extension

        val imageFile = File(baseFolder, imageFileName)

        // Save the path to currentImagePath for later use
        currentImagePath = imageFile.absolutePath

        return imageFile
    }

    /**
     * Checks run in order: the stored location settings result, both location permissions, a
     * stored nonzero location, then the network. Each failed check shows its own prompt and sends
     * nothing. The requestLocation call below refreshes the coordinates asynchronously and does
     * not hold up the request.
     */
    private fun onSubmitClick(activity: CheckinRegistrationActivity, it: View) {
        if (permissionGranted) {
            if (hasLocationPermission()) {
                // Coordinates still at their starting 0.0 count as no location.
                if (latitude.toString()
                        .isEmpty() || latitude == 0.0 || longitude == 0.0 || longitude.toString()
                        .isEmpty()
                ) {
                    showLocationAccessDialog()
                } else {
                    requestLocation()
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        // device_id is taken from AppConfig.getEmployeeId, and the device make and
                        // model come from Build.
                        val requestBody = CheckInUserRequest(
                            app_name = "com.peldera.pvleadmanagement",
                            device_id = AppConfig.getEmployeeId(this),
                            device_make =  Build.MANUFACTURER,
                            device_model = Build.MODEL,
                            platform = activity.getString(R.string.platform),
                            app_version = "1.1.0",

                            )
                        AppUtils.showProgressDialog(this@CheckinRegistrationActivity)
                        checkinViewModel.submitCheckIn(requestBody, this)
                    } else {
                        AppUtils.showToast(
                            activity, activity.getString(R.string.action_check_network)
                        )
                    }
                }
            } else {

                showLocationWarning()
            }
        } else {
            requestCameraPermission()
        }
    }

    /**
     * Requires both coarse and fine location to be granted.
     */
    private fun hasLocationPermission(): Boolean {
        return hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Records which pose the camera dialog is for before opening it, since every capture callback
     * reads currentPoseIndex.
     */
    private fun onPoseImageClick(activity: CheckinRegistrationActivity, index: Int, view: View) {
        currentPoseIndex = index
        showCameraDialog()
    }

    private fun onLeftTiltClick(activity: CheckinRegistrationActivity, view: View) {
        currentPoseIndex = 0
        showCameraDialog()
    }

    private fun onRightTiltClick(activity: CheckinRegistrationActivity, view: View) {
        currentPoseIndex = 1
        showCameraDialog()
    }

    private fun onFrontClick(activity: CheckinRegistrationActivity, view: View) {
        currentPoseIndex = 2
        showCameraDialog()
    }

    /**
     * The loop gives each pose view its index from imageViews. The three explicit
     * setOnClickListener calls then replace those listeners and set the same indexes 0, 1 and 2.
     */
    private fun setupClickListeners() {
        val activity = this

        for ((index, imageView) in getImageViews().withIndex()) {
            imageView.setOnClickListener {
                onPoseImageClick(activity, index, it)
            }
        }

        findViewCached<ImageView>(R.id.image_left_tilt)!!.setOnClickListener {
            onLeftTiltClick(activity, it)
        }
        findViewCached<ImageView>(R.id.image_right_titl)!!.setOnClickListener {
            onRightTiltClick(activity, it)
        }

        findViewCached<ImageView>(R.id.image_front)!!.setOnClickListener {
            onFrontClick(activity, it)
        }
    }


    /**
     * Returns the lazily built array of the three pose views in pose-index order.
     */
    @JvmName("imageViewsArray")
    private fun getImageViews(): Array<ImageView> {
        return imageViews
    }
}
