/*
 * Records an alert-type follow-up for one lead and sends it to the server with the device's
 * location. onCreate reads the lead record, an optional redo request and the source screen from
 * the arguments, and builds a GoogleApiClient that is connected from onStart. onViewCreated
 * attaches the presenter and starts two loads. Contact sources come back through
 * onSourceOfContactLoaded into populateClassifications, and action chips come back through
 * onActionsLoaded into setupChips. Location fixes fill latitude and longitude, which
 * submitActivity needs before it builds a CreateUpdateActivityRequest. The presenter's success and
 * error callbacks then show dialogs or toasts and leave the screen.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.appdata.CustCatData
import com.peldera.pvleadmanagement.data.api.data.LeadClassificationData
import com.peldera.pvleadmanagement.data.api.missed_activity.Doc
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContact
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ActivityActionsRequest
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ActivityActionsResponse
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ChipDetail
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityResponse
import com.peldera.pvleadmanagement.ui.activities.ActivitiesActivity
import com.peldera.pvleadmanagement.ui.redo.RedoActivity
import com.peldera.restapicommunicator.models.ApiError
import kotlinx.android.synthetic.main.fragment_alert_activity.*
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class AlertActivityFragment : BaseFragment<RequestFormBinding, ActivityPresenter>(), ActivityCallback, GoogleApiClient.ConnectionCallbacks,
    LocationListener, GoogleApiClient.OnConnectionFailedListener {
    override fun getBindingVariable(): Int = 19
    override fun getLayoutId(): Int = R.layout.fragment_alert_activity

    /**
     * One presenter instance serves both data binding, through createBindingData, and the
     * fragment's own calls; attachView in onViewCreated routes its callbacks back here.
     */
    private val presenter = ActivityPresenter()

    /**
     * Built in onCreate; onStart connects it and onStop disconnects it, so it must not be touched
     * before onCreate has run.
     */
    private lateinit var mGoogleApiClient: GoogleApiClient

    private var locationRequest: LocationRequest? = null
    /**
     * Both intervals are 1000 ms, so while connected, fused updates can arrive about once a
     * second, and each one passes through onLocationChanged.
     */
    private val updateInterval: Long = 1000
    private val fastestInterval: Long = 1000


    /**
     * Lead and activity record taken from the arguments; submitActivity dereferences its first and
     * last name with !!, so a submit throws when either is null.
     */
    private var doc: Doc? = null
    private var listener: FragmentInteractionListener? = null
    private var selectedClassification: String? = null
    /**
     * When present, it pre-fills comment, purchase date and next date, pre-checks chips, and
     * supplies actual_plan_date_time when the lead record has none.
     */
    private var redoActivityRequest: CreateUpdateActivityRequest? = null
    private var locationManager: LocationManager? = null
    /**
     * Gates requestLocationUpdates; set from the GPS provider state, from the settings-check
     * callback, or from onActivityResult.
     */
    private var locationEnabled: Boolean = false

    override fun createBindingData(): ActivityPresenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These keys must match the ones written in newInstance; a missing key leaves the field at
        // its default.
        arguments?.let {
            doc = it.getSerializable("param1") as Doc?
            redoActivityRequest = it.getSerializable("redo_activity_data") as CreateUpdateActivityRequest?
            sourceUrl = it.getString("param2")
        }
        // The builder uses activity!!, which relies on onCreate running after onAttach.
        @Suppress("DEPRECATION")
        mGoogleApiClient = GoogleApiClient.Builder(activity!!)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()

        locationManager =
            activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    }

    /**
     * Fills the form from a redo request; the plan date has its "T" turned into a space and its
     * "Z" removed, so the string matches the yyyy-MM-dd HH:mm:ss pattern handed to the converter.
     */
    private fun populateRedoData() {
        AppLogger.instance.debug("setDataForRedoFlow in Alert fragment =" + Gson().toJson(redoActivityRequest?.toString()))
        val dateOfPurchase = DateFormatter.instance.convert(
            "MM/dd/yyyy", "dd/MM/yyyy", redoActivityRequest?.purchased_by
        )
        followupComments.setText(redoActivityRequest?.comments)
        edtpurchased_date_update_followup.setText(dateOfPurchase)
        val planDate = redoActivityRequest?.actual_plan_date_time?.replace("T", " ")
        val nextDate = planDate?.replace("Z", "")


        followupNextFollowupDate.setText(
            DateFormatter.instance.convert(
                "yyyy-MM-dd HH:mm:ss",
                "dd/MM/yyyy hh:mm a", nextDate
            )
        )

        // The comparison ignores case; a super-hot lead keeps its locked purchase date, so no
        // temperature is computed for it.
        if (!doc?.LEAD_CLASSIFICATION_s.equals(LeadCategory.SUPER_HOT.displayName(), true)) {
            presenter.computeTemperature(dateOfPurchase)
        }


    }

    /**
     * Runs from onViewCreated and again from onSourceOfContactLoaded; only the second call has
     * contact sources loaded, so the first call builds an empty classification list.
     */
    private fun updateDateField() {
        if (doc?.LEAD_CLASSIFICATION_s.equals(
                LeadCategory.SUPER_HOT.displayName(),
                true
            )
        ) {
            populateClassifications(LeadCategory.SUPER_HOT.displayName())
            edtpurchased_date_update_followup.isEnabled = false
            edtpurchased_date_update_followup.isClickable = false

            // The lead's own purchase date is shown only for super-hot leads, where the field is
            // also disabled so it cannot be changed.
            if (!doc?.PURCHASE_BY_dt.isNullOrEmpty()) {
                val createdDt = doc?.PURCHASE_BY_dt?.replace("T", " ")

                edtpurchased_date_update_followup?.setText(
                    DateFormatter.instance.convert(
                        "yyyy-MM-dd HH:mm:ss",
                        "dd/MM/yyyy",
                        createdDt?.replace("Z", "")
                    )
                )
            }
        } else populateClassifications("")
    }

    /**
     * Paired with onStop, so the client is connected only while the fragment is started;
     * onConnected then starts location work.
     */
    override fun onStart() {
        super.onStart()
        mGoogleApiClient.connect()
    }

    override fun onStop() {
        super.onStop()

        if (mGoogleApiClient.isConnected) {
            mGoogleApiClient.disconnect()
        }
    }

    private var sourceOfContacts = ArrayList<SourceOfContact>()
    /**
     * Copies the docs and replaces the stored list only when the response is non-empty, so an
     * empty response keeps earlier entries; it then rebuilds the classification chips.
     */
    override fun onSourceOfContactLoaded(responseData: SourceOfContactResponse) {
        AppLogger.instance.debug("bv response " + responseData.docs)

        val arrList = ArrayList<SourceOfContact>()
        for (i in responseData.docs.indices)
            arrList.add(responseData.docs[i])


        if (arrList.size > 0) {
            sourceOfContacts.clear()
            sourceOfContacts.addAll(arrList)
        }
        updateDateField()
    }

    /**
     * Set to today's date as MM/dd/yyyy in onViewCreated, and sent as the next planned date on
     * submit.
     */
    private var nextPlannedDate: String = ""

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        setupDoneButton()
        setupCallTypes()
        initPresenter()

        AppLogger.instance.debug(
            "end plan date in create Activity fragment " + doc?.TODO_PLAN_END_DT_dt + " activity id "
                    + doc?.ROW_ID
        )

        AppLogger.instance.debug("details in follow up fragment =" + Gson().toJson(doc.toString()))
        // A null or empty date (or a null doc) shows the NA text.
        if (!doc?.TODO_PLAN_END_DT_dt.isNullOrEmpty()) {
            val createdDt =
                doc?.TODO_PLAN_END_DT_dt?.replace("T", " ")

            followupNextFollowupDate.setText(
                DateFormatter.instance.convert(
                    "yyyy-MM-dd HH:mm:ss",
                    "dd/MM/yyyy hh:mm a", createdDt?.replace("Z", "")
                )
            )

        } else {
            followupNextFollowupDate.setText(resources.getString(R.string.NA))
        }
        updateDateField()

        // These matches are exact and case-sensitive, unlike the classification checks; a non-null
        // category that matches none of the three shows "-".
        if (doc?.LEAD_CATEGORY_s != null) {
            if (doc?.LEAD_CATEGORY_s == LeadCategory.HOT.displayName()) {
                leadCategory?.text = "HOT"
                activity?.let {
                    leadCategory?.setTextColor(
                        ContextCompat.getColor(
                            it, R.color.red
                        )
                    )
                    leadCategoryIcon?.setImageDrawable(
                        ResourcesCompat.getDrawable(it.resources, R.drawable.ic_hot_icon, null)
                    )
                }
            } else if (doc?.LEAD_CATEGORY_s == LeadCategory.WARM.displayName()) {
                leadCategory?.text = "WARM"
                activity?.let {
                    leadCategory?.setTextColor(
                        ContextCompat.getColor(
                            it, R.color.themeyellow
                        )
                    )
                    leadCategoryIcon?.setImageDrawable(
                        ResourcesCompat.getDrawable(it.resources, R.drawable.warm_icon, null)
                    )
                }
            } else if (doc?.LEAD_CATEGORY_s == LeadCategory.COLD.displayName()) {
                leadCategory?.text = "COLD"
                activity?.let {
                    leadCategory?.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.blueshades
                        )
                    )
                    leadCategoryIcon?.setImageDrawable(
                        ResourcesCompat.getDrawable(it.resources, R.drawable.cold_icon, null)
                    )
                }
            } else {
                leadCategory?.text = "-"
            }
        }
        // An empty category first falls into the else branch above and is then reset here to a
        // gray dash with no icon.
        if (doc?.LEAD_CATEGORY_s.isNullOrEmpty()) {
            leadCategory?.text = "-"
            activity?.let {
                leadCategory?.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.colorGray
                    )
                )
                leadCategoryIcon?.setImageDrawable(null)
            }
        }

        followupActivityDate.setText(DateFormatter.instance.format("dd/MM/yyyy hh:mm a", Date()))

        nextPlannedDate = DateFormatter.instance.format("MM/dd/yyyy", Date())

        edtpurchased_date_update_followup.setOnClickListener {
            onPurchaseDateClick(it)
        }

        // Asks for the chip actions of the "alert" type; the reply arrives in onActionsLoaded or
        // onActionsLoadError.
        val req =
            ActivityActionsRequest("Alert".lowercase(Locale.ROOT))

        presenter.updateActivity(req)

        // Redo data is applied after the lead's plan date, so its own next date replaces the one
        // set above.
        if (redoActivityRequest != null) {
            populateRedoData()
        }
        // With GPS off, checkLocationPermission asks for permission or for the location settings;
        // with GPS on, location work is left to onConnected.
        locationEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false

        if (!locationEnabled) {
            checkLocationPermission()
        } else {

            AppLogger.instance.debug("flag=$sourceUrl")

        }
    }

    private fun onPurchaseDateClick(it: View?) {
        activity?.let {
            AppUtils.instance.hideKeyboard(it)
        }

        presenter.showDateRangePicker(edtpurchased_date_update_followup, activity, null)
    }

    /**
     * For any type other than super hot, each source whose NAME_s is neither postponed nor super
     * hot becomes an item. HOT, WARM and COLD values get an icon and are marked selected when they
     * equal the type; other values are still added as blank models. For super hot, only super-hot
     * sources are added. The listener ignores taps, so selectedClassification changes only here.
     */
    override fun populateClassifications(type: String) {
        if (activity == null)
            return

        val models = ArrayList<LeadClassificationData>()

        if (sourceOfContacts.isNotEmpty()) {
            if (type != LeadCategory.SUPER_HOT.displayName()) {
                for (source in sourceOfContacts) {
                    if (source.NAME_s != LeadCategory.POSTPONED.displayName() &&
                        source.NAME_s != LeadCategory.SUPER_HOT.displayName()
                    ) {
                        val model = LeadClassificationData()
                        AppLogger.instance.debug("leadclassification name" + source.VAL_s)
                        if (source.VAL_s == LeadCategory.HOT.displayName()) {
                            model.title = resources.getString(R.string.hot_plus_text)
                            if (type == LeadCategory.HOT.displayName()) {
                                model.selectClassification = source.VAL_s
                                selectedClassification = source.VAL_s
                            }
                            model.imgIcon = R.drawable.hot

                        } else if (source.VAL_s == LeadCategory.WARM.displayName()) {
                            model.title = resources.getString(R.string.hot)
                            if (type == LeadCategory.WARM.displayName()) {
                                model.selectClassification = source.VAL_s
                                selectedClassification = source.VAL_s
                            }
                            model.imgIcon = R.drawable.warm

                        } else if (source.VAL_s == LeadCategory.COLD.displayName()) {
                            model.title = resources.getString(R.string.warm)
                            if (type == LeadCategory.COLD.displayName()) {
                                model.selectClassification = source.VAL_s
                                selectedClassification = source.VAL_s
                            }

                            model.imgIcon = R.drawable.cold

                        }
                        models.add(model)

                    }
                }
            } else {
                for (source in sourceOfContacts) {
                    if (source.NAME_s == LeadCategory.SUPER_HOT.displayName()) {
                        val model = LeadClassificationData()
                        model.title = resources.getString(R.string.super_hot_text)
                        if (type == LeadCategory.SUPER_HOT.displayName()) {
                            selectedClassification = type
                            model.selectClassification = source.VAL_s
                        }

                        model.imgIcon = R.drawable.super_hot
                        models.add(model)
                    }
                }
            }

        }


        val layoutmanager =
            LinearLayoutManager(activity)
        layoutmanager.orientation = LinearLayoutManager.HORIZONTAL
        leadClassificationRecyclerView.layoutManager =
            layoutmanager

        activity?.let {
            val adapter =
                LeadClassificationAdapter(
                    it,
                    models,
                    NoOpChipSelectListener()
                )
            leadClassificationRecyclerView.adapter =
                adapter
        }
    }


    /**
     * The host activity must implement FragmentInteractionListener, or attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Coordinates are kept as strings and start at "0.0"; submitActivity refuses to send while
     * longitude is still "0.0".
     */
    private var latitude = "0.0"
    private var longitude = "0.0"

    /**
     * Rebuilt from the chip group on every submit.
     */
    private val selectedActions = ArrayList<ChipDetail>()

    /**
     * Set only by the Done button's selection callback; while it is empty, submitActivity shows
     * the select-status toast.
     */
    var activityStatus: String = ""

    /**
     * Logs analytics, then shows the server message after a 6000 ms delay; any exception in this
     * block is swallowed.
     */
    override fun onActivityUpdateSuccess(
        createUpdateActivityResponse: CreateUpdateActivityResponse,
        model: CreateUpdateActivityRequest?
    ) {
        try {
            activity?.let {
                AnalyticsTracker.trackFollowupUpdateSuccess(
                    it,
                    AppDatabase.provider.getInstance().getEmployeeData()?.user_login_s.toString(),
                    doc?.OPTY_ID_s?.trim(),
                    doc?.ROW_ID?.trim(),
                    model?.activity_type,
                    model?.comments,
                    model?.activity_status,
                    model?.mode,
                    model?.quality,
                    model?.next_planned_date,
                    createUpdateActivityResponse.msg,
                    model?.purchased_by

                )

            }

            // The handler posts to the calling thread's looper; the progress indicator stays
            // visible through the delay until OK is pressed in the success dialog.
            val handler = Handler()
            handler.postDelayed({
                showSuccessAlert(createUpdateActivityResponse)
            }, 6000)
        } catch (e: Exception) {

        }
    }

    @Suppress("DEPRECATION")
    private fun showSessionTimeoutDialog(it: String) {
        val builder = activity?.let { activity ->
            AlertDialog.Builder(activity)
        }

        builder?.setMessage(it)
        builder?.setCancelable(false)

        builder?.setPositiveButton(
            resources.getString(R.string.alert_ok)
        ) { dialog, which ->
            onFollowUpOk(dialog, which)
        }

        builder?.show()
    }

    @Suppress("DEPRECATION")
    private fun showSuccessAlert(createActivityData: CreateUpdateActivityResponse) {
        val builder = activity?.let { activity ->
            AlertDialog.Builder(activity)
        }

        builder?.setMessage(createActivityData.msg)
        builder?.setCancelable(false)

        builder?.setPositiveButton(
            resources.getString(R.string.alert_ok)
        ) { dialog, which ->
            onSuccessAlertOk(dialog, which)
        }

        builder?.show()
    }

    /**
     * Hides progress, then leaves the screen. A redo lead returns RESULT_OK with an active_tab
     * extra. A source of "activiytLog" sends two refresh broadcasts and finishes. Any other source
     * opens ActivitiesActivity with the source as "url".
     */
    private fun onSuccessAlertOk(dialog: DialogInterface, which: Int) {
        activity?.let {
            AppUtils.instance.animateVisibility(
                it,
                folloup_activity_Progress,
                false
            )
        }

        if (doc!!.isCallFromRedo) {
            val resultIntent = Intent(requireActivity(), RedoActivity::class.java)
            resultIntent.putExtra("active_tab", getString(R.string.redo_tab_activity))
            AppConfig.instance.setRedoTab(getString(R.string.redo_tab_activity))
            requireActivity().setResult(Activity.RESULT_OK, resultIntent)
            activity?.finish()
        } else {

            if (sourceUrl.equals("activiytLog")) {
                activity?.sendBroadcast(Intent("refreshActivityLog"))
                activity?.sendBroadcast(Intent("REFRESH_OPTY_FROM_QUALIFY"))

                activity?.finish()
            } else {
                val intent = Intent(activity, ActivitiesActivity::class.java)
                intent.putExtra("url", sourceUrl)
                startActivity(intent)
                activity?.finish()
            }
        }
    }

    /**
     * Same exit as the success path, except there is no redo branch and only the activity-log
     * refresh broadcast is sent.
     */
    private fun onFollowUpOk(dialog: DialogInterface, which: Int) {
        activity?.let {
            AppUtils.instance.animateVisibility(
                it,
                folloup_activity_Progress,
                false
            )
        }
        if (sourceUrl.equals("activiytLog")) {
            activity?.sendBroadcast(Intent("refreshActivityLog"))
            activity?.finish()
        } else {
            val intent = Intent(activity, ActivitiesActivity::class.java)
            intent.putExtra("url", sourceUrl)
            startActivity(intent)
            activity?.finish()
        }
    }

    /**
     * Steps run in this order: network check, GPS check, coordinate check, status and comment
     * check, action-selection check, request build, progress shown, presenter call. A failing step
     * shows a toast or dialog and returns.
     */
    override fun submitActivity() {
        if (activity == null)
            return

        val flag = NetworkUtils.isNetworkAvailable(activity!!)
        if (flag) {
            AppLogger.instance.debug("leadclassification $selectedClassification")
            hideKeyboard()
            locationEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
            if (!locationEnabled) {
                checkLocationPermission()
            } else {
                // Trace: with both values still "0.0", the first two checks pass and the longitude
                // check stops the submit; latitude "12.3" with longitude "0.0" is stopped there as
                // well.
                if (latitude.isEmpty()) {
                    showAccuracyDialog()
                    return
                }

                if (latitude == "0.0") {
                    if (longitude.isEmpty()) {
                        showAccuracyDialog()
                        return
                    }

                }
                if (longitude == "0.0") {
                    showAccuracyDialog()
                    return
                }

                val comments = followupComments.text.toString()
                val plannedNextDate: String? = null
                val dateOfPurchase = edtpurchased_date_update_followup.text.toString()

                selectedActions.clear()
                // Only chips that are checked and still clickable are collected; setupChips makes
                // chips taken from the lead's existing actions non-clickable, so those are left
                // out while redo-checked chips are sent.
                for (i in 0 until chipGroupActions.childCount) {
                    val chip =
                        chipGroupActions
                            .getChildAt(i) as? Chip
                    if (chip != null && chip.isChecked && chip.isClickable) {
                        val action = findChipDetail(chip.text.toString())
                        if (action != null)
                            selectedActions.add(action)
                    }
                }
                AppLogger.instance.debug(
                    " actvitystatus $activityStatus comment $comments next date $plannedNextDate " +
                            "purchese "
                )

                // The third argument is always empty; the toast shown depends on whether the
                // status itself is missing.
                if (!presenter.isStatusCommentFilled(activityStatus, comments, "")) {
                    if (activityStatus.isEmpty()) {
                        AppUtils.instance.showToast(
                            activity!!,
                            getString(R.string.select_act_status)
                        )
                    } else {
                        AppUtils.instance.showToast(
                            activity!!,
                            getString(R.string.fill_mandetory_fields)
                        )
                    }
                    return
                }

                // Any non-empty message from the presenter blocks submission and is shown as a
                // toast.
                val msg =
                    presenter.getSelectionError(selectedActions, activity, doc?.actions)

                if (msg.isNotEmpty()) {
                    AppUtils.instance.showToast(activity!!, msg)
                    return
                }


                // Arguments are positional, so their order must match the request constructor;
                // latitude and longitude are sent as the strings from the last accepted fix.
                val createActivityRequest = CreateUpdateActivityRequest(
                    doc?.FST_NAME_s!!,
                    doc?.LAST_NAME_s!!,
                    activityStatus,
                    doc?.TODO_CD_s?.trim(),
                    comments.trim(),
                    doc?.PR_CON_ID_s?.trim(),
                    "",
                    doc?.ROW_ID?.trim(),
                    null,
                    doc?.OPTY_ID_s?.trim(),
                    "",
                    "",
                    doc?.redo_confirm_id,
                    selectedActions,
                    doc?.TODO_PLAN_END_DT_dt,
                    nextPlannedDate,
                    "",
                    latitude,
                    longitude,
                    doc?.OPTY_DETAIL_s,
                    "Android",
                    "1.1.0",
                    true,
                    AppConfig.instance.getDeviceId(activity!!),
                    Build.MANUFACTURER,
                    Build.MODEL,
                    ApiConfig.fetchFlag(),
                    "com.peldera.pvleadmanagement"
                )

                // Falls back to the redo request's plan date only when the lead record had none.
                if (createActivityRequest.actual_plan_date_time == null) {
                    if (redoActivityRequest?.actual_plan_date_time != null) {
                        createActivityRequest.actual_plan_date_time =
                            redoActivityRequest?.actual_plan_date_time
                    }
                }

                AppLogger.instance.debug(
                    "createActivityRequest: "
                            + Gson().toJson(createActivityRequest)
                )


                // Shown before the request is sent; error callbacks hide it, and on success it is
                // hidden when OK is pressed.
                AppUtils.instance.animateVisibility(
                    activity!!,
                    folloup_activity_Progress,
                    true
                )
                AnalyticsTracker.trackFollowupUpdationButtonClick(
                    activity!!,
                    AppDatabase.provider.getInstance().getEmployeeData()?.user_login_s.toString(),
                    true,
                    doc?.ROW_ID?.trim()
                )
                presenter.createActivity(createActivityRequest)
            }
        } else {
            AppUtils.instance.showToast(activity!!, getString(R.string.action_check_network))
        }
    }

    /**
     * Logs analytics, then hides progress. A session-timeout message opens a blocking dialog.
     * Error codes 321, 322 and 323 show the server's message in a dialog. Any other text is
     * toasted unless it is the refresh-token-expired message.
     */
    override fun onActivityUpdateError(
        throwable: String,
        model: CreateUpdateActivityRequest?,
        apiError: ApiError
    ) {

        try {
            activity?.let {
                AnalyticsTracker.trackFollowupUpdateFailure(
                    it,
                    AppDatabase.provider.getInstance().getEmployeeData()?.user_login_s.toString(),
                    throwable,
                    model?.opty_id,
                    doc?.ROW_ID?.trim(),
                    model?.activity_type,
                    model?.comments,
                    model?.activity_status,
                    model?.mode,
                    model?.quality,
                    model?.next_planned_date,
                    model?.purchased_by
                )

                AppUtils.instance.animateVisibility(
                    it,
                    folloup_activity_Progress,
                    false
                )

                if (throwable == getString(R.string.session_timeout)) {
                    showSessionTimeoutDialog(throwable)
                } else {
                    if (apiError.error_code == 321 || apiError.error_code == 322 ||
                        apiError.error_code == 323
                    ) {
                        showMessageDialog(apiError.msg.toString())
                    } else if (throwable != resources.getString(R.string.refresh_token_expire_msg)) {
                        AppUtils.instance.showToast(it, throwable)
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Hides progress and toasts the error, except the refresh-token-expired message; exceptions
     * here are swallowed.
     */
    override fun onError(throwable: String) {
        try {
            activity?.let {
                AppUtils.instance.animateVisibility(
                    it,
                    folloup_activity_Progress,
                    false
                )
                if (throwable != resources.getString(R.string.refresh_token_expire_msg)) {
                    AppUtils.instance.showToast(it, throwable)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Appends the first `total` entries of details to chipDetails without clearing it, then builds
     * one chip per entry.
     */
    override fun onActionsLoaded(
        activityActionsResponse: ActivityActionsResponse,
        activityActionsRequest: ActivityActionsRequest
    ) {
        for (i in 0 until activityActionsResponse.total) {
            chipDetails.add(activityActionsResponse.details[i])
        }

        setupChips(chipDetails)
    }

    override fun onActionsLoadError(
        throwable: String,
        activityActionsRequest: ActivityActionsRequest
    ) {

        try {
            AppUtils.instance.animateVisibility(
                activity, folloup_activity_Progress, false
            )
            if (throwable != resources.getString(R.string.refresh_token_expire_msg)) {
                AppUtils.instance.showToast(activity, throwable)
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Code 1000 matches the request made in checkLocationPermission; only the first result is
     * read, which is the coarse-location entry.
     */
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1000 -> {
                if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_DENIED
                ) {
                    AppLogger.instance.debug("in LOC_REQUEST_CODE ${grantResults[0]}")
                    activity?.let {
                        AppConfig.instance.showPermissionRationale(it)
                    }
                } else if (grantResults.isNotEmpty() && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    // After a grant, this only runs the location-settings check, which turns on
                    // updates on success.
                    requestLocationPermission()
                }
            }
        }
    }

    /**
     * Requests updates, which does nothing unless permission is held and locationEnabled is true,
     * then reads the last known location; a null result leaves the coordinates unchanged.
     */
    override fun onConnected(bundle: Bundle?) {
        activity?.let { activity ->
            requestLocationUpdates()
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)

            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            fusedLocationClient.lastLocation
                .addOnSuccessListener(activity) { location ->
                    updateLocation(location)
                }
        }
    }

    /**
     * Reconnects at once; onConnected then restarts location work.
     */
    override fun onConnectionSuspended(cause: Int) {
        mGoogleApiClient.connect()
    }

    /**
     * Both coarse and fine permission are required. With both, a settings check sets
     * locationEnabled and starts updates on success; otherwise it asks for both permissions with
     * code 1000.
     */
    private fun checkLocationPermission() {
        activity?.let { activity ->
            if (AppConfig.instance.hasPermission(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) && AppConfig.instance.hasPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                val locationSettingsHelper = LocationSettingsHelper(activity)
                locationSettingsHelper.checkLocationSettings(object : LocationSettingsHelper.ResultCallback {
                    override fun onResult(success: Boolean) {
                        locationEnabled = success
                        if (success) {
                            requestLocationUpdates()
                        }
                    }
                })
            } else {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ), 1000
                )
            }
        }
    }

    private fun requestLocationPermission() {
        activity?.let { activity ->
            val locationSettingsHelper = LocationSettingsHelper(activity)
            locationSettingsHelper.checkLocationSettings(object : LocationSettingsHelper.ResultCallback {
                override fun onResult(success: Boolean) {
                    locationEnabled = success
                    if (success) {
                        requestLocationUpdates()
                    }
                }
            })

        }
    }

    @Suppress("DEPRECATION")
    private fun requestLocationUpdates() {
        locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(updateInterval)
            .setFastestInterval(fastestInterval)
        activity?.let { activity ->
            if (AppConfig.instance.hasPermission(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) && AppConfig.instance.hasPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                if (locationEnabled) {
                    try {
                        LocationServices.FusedLocationApi.requestLocationUpdates(
                            mGoogleApiClient,
                            locationRequest!!,
                            this
                        )
                    } catch (e: Exception) {
                    }
                }
            } else {
                checkLocationPermission()
            }
        }
    }

    /**
     * Both times are formatted and parsed with the same pattern, and the gap is taken as an
     * absolute value. A fix is refused only when it is both worse than 1500 m and older than 15
     * minutes: 2000 m accuracy at 10 minutes old is still accepted.
     */
    override fun onLocationChanged(location: Location) {
        val currentDateTime = SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa").format(Date().time)
        val locationDateTime = SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa").format(location.time)

        val format: DateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa")
        val currentDate: Date = format.parse(currentDateTime)

        // in milliseconds
        val diff: Long = abs((format.parse(locationDateTime).time - currentDate.time))
        // The whole gap in minutes: a 75-minute gap (4,500,000 ms) gives 75, a 16-minute gap 16.
        val diffMinutes = (diff / (60 * 1000)).toInt()
        val diffSeconds = (diff / 1000).toInt() % 60
        // an inaccurate fix that is also old is not accepted
        if (location.accuracy > 1500 && diffMinutes > 15) {
            showAccuracyDialog()
        } else {
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    /**
     * A failed connection is ignored, so no fix arrives and longitude stays "0.0", which blocks
     * submit.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    @Suppress("DEPRECATION")
    private fun showAccuracyDialog() {
        if (activity == null)
            return
        val dialog = Dialog(activity as Context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_accuracy_dialogue)

        val dialogOkBtn = dialog.findViewById(R.id.btn_ok) as TextView

        dialogOkBtn.setOnClickListener {
            dismissDialog(dialog, it)
        }

        dialog.show()
    }

    private fun dismissDialog(dialog: Dialog, view: View?) {
        dialog.dismiss()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 121: returning from the location settings screen
        if (resultCode == Activity.RESULT_OK && requestCode == 121) {
            locationEnabled = true
        }
    }

    private fun setupCallTypes() {
        activity?.let { mActivity ->
            val callTypes = ArrayList<CustCatData>()

            var model = CustCatData()
            model.title = "Call"
            model.img = R.drawable.call_icon_default
            callTypes.add(model)

            model = CustCatData()
            model.title = "Visit"
            model.img = R.drawable.visit_icon_default
            callTypes.add(model)

            model = CustCatData()
            model.title = "Customer Visit"
            model.img = R.drawable.customer_icon_default
            callTypes.add(model)

            model = CustCatData()
            model.title = "Home Visit"
            model.img = R.drawable.home_visit_icon_default
            callTypes.add(model)

            val layoutmanager =
                LinearLayoutManager(mActivity)
            layoutmanager.orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    /**
     * Offers a single "Done" item; selecting it sets activityStatus to "Done", which is the status
     * that submitActivity sends.
     */
    private fun setupDoneButton() {
        val actions = ArrayList<CustCatData>()

        var dDone = CustCatData()
        dDone.title = "Done"
        dDone.img = R.drawable.done_icon_default
        actions.add(dDone)

        val layoutmanager =
            activity?.let { LinearLayoutManager(it) }
        layoutmanager?.orientation = LinearLayoutManager.HORIZONTAL

        buttonRecyclerView?.layoutManager =
            layoutmanager


        buttonRecyclerView?.adapter =
            activity?.let { it1 ->
                CustCatAdapter(it1, actions, -1, object : CustCatAdapter.ItemSelectionListener {
                    override fun onItemSelected(position: Int) {
                        activityStatus = actions[position].title
                    }
                })
            }
    }

    /**
     * Marker type the host activity must implement; onAttach enforces it.
     */
    interface FragmentInteractionListener


    /**
     * The value "activiytLog" picks the finish-and-broadcast exit; any other value, including
     * null, opens ActivitiesActivity.
     */
    private var sourceUrl: String? = ""

    private var chipDetails = ArrayList<ChipDetail>()

    /**
     * Chips matching the lead's existing actions are checked and locked, and chips matching the
     * redo request are checked but stay tappable. Example: details [A,B,C], lead actions [B], redo
     * actions [C] gives B locked, C checked and A unchecked; a submit then sends only C.
     */
    private fun setupChips(chipDetails: ArrayList<ChipDetail>) {
        val actons = doc?.actions
        val index = ArrayList<Int>()
        val index1 = ArrayList<Int>()
        if (actons != null && actons.size != 0) {

            for (action in actons.indices) {
                for (chip in chipDetails.indices) {
                    if (chipDetails[chip].name == actons[action].activity_action) {
                        index.add(chip)
                    }
                }
            }
        }

        if (redoActivityRequest != null) {
            val actions = redoActivityRequest?.activity_actions
            if (actions != null && actions.size != 0) {

                for (action in actions.indices) {
                    for (chip in chipDetails.indices) {
                        if (chipDetails[chip].name == actions[action].name) {
                            index1.add(chip)
                        }
                    }
                }
            }
        }

        for (i in chipDetails.indices) {
            val detail = chipDetails[i]
            val chipView =
                layoutInflater.inflate(
                    R.layout.chip_layout,
                    chipGroupActions,
                    false
                ) as Chip
            chipView.text = detail.name
            // Each chip's view id is its position in chipDetails.
            chipView.id = i
            chipView.tag = detail.row_id
            if (index.size != 0) {
                for (pos in index.indices) {
                    if (index[pos] == i) {
                        chipView.isChecked = true
                        chipView.isClickable = false
                    }
                }
            }
            if (index1.size != 0) {
                for (pos in index1.indices) {
                    if (index1[pos] == i) {
                        chipView.isChecked = true
                    }
                }
            }
            chipGroupActions.addView(chipView)
        }
        chipGroupActions.invalidate()
    }

    /**
     * Linear search by display name; with duplicate names the first entry wins, and null means no
     * match, in which case the chip is skipped.
     */
    private fun findChipDetail(name: String): ChipDetail? {
        for (i in chipDetails.indices) {
            if (chipDetails[i].name == name) {
                return chipDetails[i]
            }
        }

        return null
    }

    /**
     * A null location keeps the previous coordinates.
     */
    private fun updateLocation(location: Location?) {
        if (location != null) {
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()

            AppLogger.instance.debug("loc update $latitude $longitude")
        }
    }

    /**
     * Starts the contact-source load whose result drives the classification chips.
     */
    private fun initPresenter() {
        activity?.let {
            presenter.fetchSourceOfContacts(it)
        }
    }


    companion object {

        /**
         * Writes the same keys that onCreate reads back; every value may be null.
         */
        fun newInstance(doc: Doc?, request: CreateUpdateActivityRequest?, sourceUrl: String?) =
            AlertActivityFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("param1", doc)
                    putSerializable("redo_activity_data", request)
                    putString("param2", sourceUrl)
                }
            }
    }
}
