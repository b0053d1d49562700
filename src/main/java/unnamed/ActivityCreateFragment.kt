/*
 * Records a follow-up on an existing lead activity. It shows the planned date and lead temperature
 * from the passed-in doc, lets the user pick a mode, a status, action chips, a note and dates, and
 * sends a create request through ActivityPresenter. onCreate reads the arguments that newInstance
 * packs. onViewCreated then builds the choice lists, starts the source-of-contact and action
 * loads, and prefills fields when a redo request was passed. The presenter answers through the
 * ActivityCallback overrides, which fill lists, hide the progress view and show dialogs whose OK
 * button finishes the host activity. A GoogleApiClient connected in onStart and dropped in onStop
 * feeds latitude and longitude, which submitActivity copies into the request after GPS and
 * permission gaps have been sent to settings or permission prompts.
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
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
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
import com.peldera.pvleadmanagement.data.api.appdata.CustCatData
import com.peldera.pvleadmanagement.data.api.data.LeadClassificationData
import com.peldera.pvleadmanagement.data.api.search_activity.Detail
import com.peldera.pvleadmanagement.data.api.search_activity.ResActivityAction
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContact
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse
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
import java.util.ArrayList
import java.util.Date

/**
 * Acts as the presenter's ActivityCallback and also takes GoogleApiClient connection callbacks and
 * LocationListener fixes, so presenter results and location updates both arrive on this one
 * object.
 */
class ActivityCreateFragment : BaseFragment<FormDataBinding, ActivityPresenter>(),
    ActivityCallback,
    GoogleApiClient.ConnectionCallbacks, LocationListener,
    GoogleApiClient.OnConnectionFailedListener {
    /**
     * Used only to ask whether the GPS provider is on, once in onViewCreated and again on every
     * submit.
     */
    private var locationManager: LocationManager? = null
    /**
     * Gates requestLocationUpdates. It is re-read from the GPS provider in onViewCreated and
     * submitActivity, set by the settings check in requestLocationPermission, and forced to true
     * by onActivityResult.
     */
    var gpsEnabled: Boolean = false
    /**
     * Built in onCreate and connected in onStart, so onCreate must have run before any lifecycle
     * or location method touches it.
     */
    lateinit var mGoogleApiClient: GoogleApiClient
    /**
     * Rebuilt on each requestLocationUpdates call, so the request always carries the current
     * interval values.
     */
    private var locationRequest: LocationRequest? = null

    /**
     * Holds the host activity while attached; onAttach sets it and onDetach clears it.
     */
    var mListener: OnFragmentInteractionListener? = null
    /**
     * Milliseconds between location updates: one second for both the normal and the fastest
     * interval.
     */
    private val interval: Long = 1000
    private val fastestInterval: Long = 1000

    /**
     * Replaced only when onSourceOfContactLoaded gets a non-empty response.
     * populateClassifications reads it, and while it is empty that method builds an empty list.
     */
    var sourceOfContacts = ArrayList<SourceOfContact>()
    /**
     * Today's date in month-first form, set in onViewCreated and sent as the request's current
     * date.
     */
    var currentDate = ""

    /**
     * Set by populateClassifications only when the type it is given matches an entry. Otherwise it
     * keeps its previous value or null.
     */
    var selectedClassification: String? = null

    /**
     * The lead activity being followed up. submitActivity and onSuccessDialogOk dereference it
     * with !!, so it must be non-null by then.
     */
    var doc: com.peldera.pvleadmanagement.data.api.missed_activity.Doc? = null
    /**
     * Non-null only in the redo flow. It drives the preselection of mode, status and action chips
     * and the field prefill in prefillRedoData.
     */
    var activityRequest:com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest? = null
    /**
     * Compared against the missed-follow-up string in onViewCreated and against "activiytLog" in
     * onErrorDialogOk, and passed on as the "url" extra.
     */
    private var flag: String? = ""
    /**
     * Forwarded unchanged to TDSlotActivity as the "data" extra.
     */
    var detail: com.peldera.pvleadmanagement.data.api.search_activity.Detail? = null

    /**
     * Cleared and refilled from the checked chips on each submit, then sent as the request's
     * activity actions.
     */
    val selectedChips = ArrayList<ChipDetail>()
    /**
     * Grows with every onActionsLoaded call. It is the only source findChipDetailByName searches.
     */
    private var chipDetails = ArrayList<ChipDetail>()


    /**
     * Kept as text. If no fix arrives before submit, "0.0" is what gets sent.
     */
    var latitude: String = "0.0"

    /**
     * Kept as text like latitude, and also sent as "0.0" when no fix has arrived.
     */
    var longitude: String = "0.0"
    /**
     * The same instance is handed to data binding by createBindingData and registered for
     * callbacks in onViewCreated, so both share one presenter.
     */
    private var viewModel: ActivityPresenter = ActivityPresenter()
    /**
     * Empty until the mode adapter reports a tap. submitActivity treats empty as "no mode chosen"
     * and names it first in its toast.
     */
    var activityMode = ""
    /**
     * Empty until the status adapter reports a tap, and validated the same way as activityMode.
     */
    var activityStatus = ""


    /**
     * The argument keys read here must match the ones newInstance writes, or the fields stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            doc =
                it.getSerializable("param1") as com.peldera.pvleadmanagement.data.api.missed_activity.Doc?
            activityRequest =
                it.getSerializable("redo_activity_data") as com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest?
            flag = it.getString("param2")
            detail =
                it.getSerializable("updateTDActivity") as com.peldera.pvleadmanagement.data.api.search_activity.Detail?
        }
        // The !! throws if the fragment has no activity at this point. The client reports back to
        // this fragment for both connection success and failure.
        mGoogleApiClient = activity?.let {
            GoogleApiClient.Builder(it)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build()
        }!!
        // A null context makes the cast throw, so the fragment must be attached when onCreate
        // runs.
        locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_activity
    }

    override fun getBindingVariable(): Int {
        return 35
    }

    override fun createBindingData(): ActivityPresenter {
        return viewModel
    }

    /**
     * Order matters: the presenter gets its view first, the choice lists are built, and only then
     * are the source-of-contact and action requests started, so their callbacks find a registered
     * view and laid-out lists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment with the presenter before any request below is started.
        viewModel.attachView(this)
        setupActivityStatusChips()
        setupActivityModeChips()
        setupViewModel()
        AppLogger.log("flag="+flag)
        AppLogger.log("end plan date in create Activity fragment ${doc?.TODO_PLAN_END_DT_dt} activity id ${doc?.ROW_ID}")
        AppLogger.log("details in follow up fragment =" + Gson().toJson(doc.toString()))
        Log.d("FLAG", "onViewCreated: Flag $flag")
        // The slot section is configured only outside the missed-follow-up flow.
        if (flag != getString(R.string.missed_follow_up)) {
            if (doc?.slot_datetime.toString().isNotEmpty()) {
                // Stripping "T" and "Z" turns the timestamp into "yyyy-MM-dd HH:mm:ss". A value
                // ending in T14:05:00Z becomes "14:05:00" on the time side and is shown as "02:05
                // PM".
                val slotDateAndTime = doc?.slot_datetime?.replace("T", " ")?.replace("Z", "")
                requireView().findViewById<TextView>(R.id.tv_update_plan_date).visibility =
                    View.VISIBLE
                requireView().findViewById<View>(R.id.update_plan_date_divider).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.td_slot_booked).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.td_slot_booked).text = DateFormatter.convert("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm a", slotDateAndTime)

            } else {
                // With no slot booked, the date field becomes a button. isFocusable is false so a
                // tap runs the click listener, which opens TDSlotActivity, instead of raising the
                // keyboard.
                requireView().findViewById<TextView>(R.id.tv_update_plan_date).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_update_plan_date).text =
                    resources.getString(R.string.select_td_slot_star)
                requireView().findViewById<TextView>(R.id.td_slot_booked).visibility = View.GONE
                requireView().findViewById<View>(R.id.update_plan_date_divider).visibility =
                    View.GONE
                requireView().findViewById<EditText>(R.id.et_update_plan_date).isEnabled = true
                requireView().findViewById<EditText>(R.id.et_update_plan_date).isFocusable = false
                requireView().findViewById<EditText>(R.id.et_update_plan_date).visibility = View.VISIBLE
                requireView().findViewById<EditText>(R.id.et_update_plan_date)
                    .setOnClickListener {
                        openTdSlotActivity(it)
                    }
            }
        }
        // These lines run whatever the branch above did, so after onViewCreated the four slot
        // views are always hidden.
        requireView().findViewById<TextView>(R.id.tv_update_plan_date).visibility = View.GONE
        requireView().findViewById<View>(R.id.update_plan_date_divider).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.td_slot_booked).visibility = View.GONE
        requireView().findViewById<EditText>(R.id.et_update_plan_date).visibility =
            View.GONE

        requireView().findViewById<TextView>(R.id.tv_update_plan_date).visibility =
            View.GONE
        requireView().findViewById<EditText>(R.id.et_update_plan_date).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.td_slot_booked).visibility = View.GONE
        requireView().findViewById<View>(R.id.update_plan_date_divider).visibility =
            View.GONE

        // Shows the planned end date in the same display format as the slot, or the NA string when
        // it is null or empty.
        if (!doc?.TODO_PLAN_END_DT_dt.isNullOrEmpty()) {
            val endDateAndTime = doc?.TODO_PLAN_END_DT_dt?.replace("T", " ")?.replace("Z", "")
            requireView().findViewById<EditText>(R.id.et_planned_date).setText(
                DateFormatter.convert(
                    "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm a",
                    endDateAndTime
                )
            )
        } else
            requireView().findViewById<EditText>(R.id.et_planned_date)
                .setText(resources.getString(R.string.NA))

        // On this first call sourceOfContacts is usually still empty, so the classification list
        // starts empty. onSourceOfContactLoaded calls setupPurchaseDate again once the data
        // arrives.
        setupPurchaseDate()
        // Runs only for a non-null category. HOT, WARM and COLD are matched against the enum
        // display names, and any other non-null value shows "-".
        doc?.LEAD_CATEGORY_s?.let {
            if (doc?.LEAD_CATEGORY_s == LeadCategory.HOT.displayName()) {
                requireView().findViewById<TextView>(R.id.activity_log_hotindicator)?.text = "HOT"
                // The colour and icon lookups need the activity as context, so they are skipped
                // when the fragment is detached.
                activity?.let { context ->
                    requireView().findViewById<TextView>(R.id.activity_log_hotindicator)
                        ?.setTextColor(ContextCompat.getColor(context, R.color.red))
                    requireView().findViewById<ImageView>(R.id.activityLogIndicator)
                        ?.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_hot_icon, null))
                }
            } else if (doc?.LEAD_CATEGORY_s == LeadCategory.WARM.displayName()) {
                requireView().findViewById<TextView>(R.id.activity_log_hotindicator)?.text = "WARM"
                activity?.let { context ->
                    requireView().findViewById<TextView>(R.id.activity_log_hotindicator)
                        ?.setTextColor(ContextCompat.getColor(context, R.color.themeyellow))
                    requireView().findViewById<ImageView>(R.id.activityLogIndicator)
                        ?.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.warm_icon, null))
                }
            } else if (doc?.LEAD_CATEGORY_s == LeadCategory.COLD.displayName()) {
                requireView().findViewById<TextView>(R.id.activity_log_hotindicator)?.text = "COLD"
                activity?.let { context ->
                    requireView().findViewById<TextView>(R.id.activity_log_hotindicator)
                        ?.setTextColor(ContextCompat.getColor(context, R.color.blueshades))
                    requireView().findViewById<ImageView>(R.id.activityLogIndicator)
                        ?.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.cold_icon, null))
                }
            } else {
                requireView().findViewById<TextView>(R.id.activity_log_hotindicator)?.text = "-"
            }
        }

        // Null and empty both end here with "-", grey text and no icon. An empty string also
        // passes the let block above, which has already set "-".
        if (doc?.LEAD_CATEGORY_s.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.activity_log_hotindicator)?.text = "-"
            activity?.let { context ->
                requireView().findViewById<TextView>(R.id.activity_log_hotindicator)
                    ?.setTextColor(ContextCompat.getColor(context, R.color.colorGray))
                requireView().findViewById<ImageView>(R.id.activityLogIndicator)
                    ?.setImageDrawable(null)
            }
        }


        // Display only: shows the moment the screen opened. Submit does not read this field.
        requireView().findViewById<EditText>(R.id.et_action_date).setText(
            DateFormatter.format(
                "dd/MM/yyyy hh:mm a",
                Date(),
                )
        )
        // Month-first format, unlike the day-first display strings used elsewhere on this screen.
        currentDate = DateFormatter.format(
            "MM/dd/yyyy",
            Date(),
            )



                // Both date fields open presenter pickers that write straight back into the same
                // EditText.
                requireView()?.findViewById<EditText>(R.id.next_planned_date_time)?.setOnClickListener {
                    onPlannedDateClick(it)
                }
                requireView()?.findViewById<EditText>(R.id.edtpurchased_date_update_followup)?.setOnClickListener {
                    onPurchasedDateClick(it)
                }

        // Loads the "Follow-Up" action list. The result comes back through onActionsLoaded, which
        // builds the action chips, or through onActionsLoadError.
        val request = ActivityActionsRequest("Follow-Up")
        viewModel.updateActivity(request)
        // Prefill runs after the lists are set up, so redo values land in fields and lists that
        // already exist.
        if (activityRequest != null) {
            prefillRedoData()
        }
        val gpsStatus = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // If locationManager is null, toString gives "null", which parseBoolean reads as false, so
        // a missing manager counts as GPS off.
        gpsEnabled = java.lang.Boolean.parseBoolean(gpsStatus.toString())
        AppLogger.log("Status gps: "+gpsStatus)

        AppLogger.log("Status of isGPS: $gpsEnabled")
        // With GPS off, the settings check starts here. The return skips only the log line below.
        if (!gpsEnabled) {
            requestLocationPermission()
            return
        }
        AppLogger.log("flag="+flag)

    }

    /**
     * Connecting here and disconnecting in onStop keeps location callbacks limited to the time the
     * fragment is visible.
     */
    override fun onStart() {
        super.onStart()
        mGoogleApiClient.connect()
    }

    override fun onStop() {
        super.onStop()
        // The guard stops a disconnect on a client that never connected.
        if (mGoogleApiClient.isConnected) {
            mGoogleApiClient.disconnect()
        }
    }

    /**
     * Fails fast with a RuntimeException when the host activity lacks the marker interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is OnFragmentInteractionListener) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        mListener = context
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }



    // Function to setup the chips for activity mode
    private fun setupActivityModeChips() {
        // Four fixed modes. selectString is the index whose title equals the redo request's mode,
        // or -1 for no preselection. For example, a redo mode of "Customer Visit" gives 2. Nothing
        // is built when the fragment is detached.
        activity?.let {
            val activityModes: ArrayList<CustCatData> = java.util.ArrayList()
            activityModes.add(CustCatData().apply {
                title = "Call"
                img = R.drawable.call_icon_default
            })
            activityModes.add(CustCatData().apply {
                title = "Visit"
                img = R.drawable.visit_icon_default
            })
            activityModes.add(CustCatData().apply {
                title = "Customer Visit"
                img = R.drawable.customer_icon_default
            })
            activityModes.add(CustCatData().apply {
                title = "Home Visit"
                img = R.drawable.home_visit_icon_default
            })
            var selectString = -1
            if (activityRequest != null) {
                for (i in activityModes.indices) {
                    if (activityModes.get(i).title == activityRequest?.mode)
                    {
                        AppLogger.log("title: ${activityModes.get(i).title} == Activity Mode: ${activityRequest?.mode}")
                        selectString = i
                        break
                    }
                }

            }
            val gridLayoutManager = LinearLayoutManager(it)
            gridLayoutManager.orientation = RecyclerView.HORIZONTAL

            requireView().findViewById<RecyclerView>(R.id.rr_select_mode).layoutManager = gridLayoutManager
            requireView().findViewById<RecyclerView>(R.id.rr_select_mode).adapter = CustCatAdapter(
                it,
                activityModes, selectString,
                object : CustCatAdapter.ItemSelectionListener {
                    override fun onItemSelected(position: Int) {
                        // Stores the tapped title, which submitActivity both validates and sends
                        // as the mode.
                        activityMode = activityModes[position].title
                    }
                })
        }
    }

    // Function to setup the chips for activity status
    private fun setupActivityStatusChips() {
        // Only one status, "Done", exists. A redo status of "Done" preselects index 0 and any
        // other value gives -1.
        val activityModes: ArrayList<CustCatData> = java.util.ArrayList()
        activityModes.add(CustCatData().apply {
            title = "Done"
            img = R.drawable.done_icon_default
        })
        var selectString = -1
        if (activityRequest != null) {
            for (i in activityModes.indices) {
                if (activityModes.get(i).title == activityRequest?.activity_status) {
                    AppLogger.log("title: ${activityModes.get(i).title} == Activity Status: ${activityRequest?.activity_status}")
                    selectString = i
                    break
                }
            }
        }
        // This is null when detached, and the null manager and adapter are still assigned to the
        // list.
        val gridLayoutManager = activity?.let {
            LinearLayoutManager(it)
        }
        gridLayoutManager?.orientation = RecyclerView.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.rr_select_status)?.layoutManager = gridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rr_select_status)?.adapter = activity?.let {
            CustCatAdapter(
                it,
                activityModes,selectString,
                object : CustCatAdapter.ItemSelectionListener {
                    override fun onItemSelected(position: Int) {
                        // Stores the tapped title, later sent as activity_status.
                        activityStatus = activityModes[position].title
                    }
                })
        }
    }


    // Setup the viewmodel and fetch the source of contacts
    private fun setupViewModel() {
        // Starts the source-of-contact fetch, which is answered by onSourceOfContactLoaded.
        // Nothing is fetched while detached.
        activity?.let { viewModel.fetchSourceOfContacts(it) }
    }

    /**
     * A linear scan that returns the first entry whose name matches, so duplicate names always
     * resolve to the earliest entry. It returns null when chipDetails has no match, and submit
     * then drops that chip.
     */
    private fun findChipDetailByName(name: String): ChipDetail? {
        for (chip in chipDetails) {
            if (chip.name == name) {
                return chip
            }
        }
        return null
    }


    /**
     * Both times go through the same format and are parsed back, so sub-second parts are gone
     * before the difference is taken. The absolute value means a fix stamped in the future counts
     * the same as an old one.
     */
    override fun onLocationChanged(location: Location) {
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa")
        val currentDateAndTime: String = sdf.format(Date().time)
        val date = location.time
        val netDate = Date(date)
        val newDateTime: String = sdf.format(netDate)
        val format: DateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa")
        val date1 = format.parse(currentDateAndTime)
        val date2 = format.parse(newDateTime)
        val difference = Math.abs(date2.time - date1.time)
        // This is the whole gap in minutes. A gap of 75 minutes gives 75, and a gap of 80
        // minutes gives 80.
        val diffMinutes = (difference / (60 * 1000)).toInt()
        val diffSeconds = (difference / 1000).toInt() % 60

        // An inaccurate fix that is also stale makes the user retry through the accuracy dialog
        if (location.accuracy > 1500f && diffMinutes > 15) {
            // For example, accuracy 2000 m on a fix 20 minutes old shows the dialog and keeps the
            // old coordinates. Accuracy 2000 m at 10 minutes old, or exactly 1500 m at any age, is
            // stored.
            showAccuracyDialog()
        } else {
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
        }
    }

    /**
     * Reports the success to analytics, then shows the server message after a delay. Any exception
     * is swallowed, and then no dialog appears.
     */
    override fun onActivityUpdateSuccess(
        responseData: CreateUpdateActivityResponse,
        createActivityRequest: CreateUpdateActivityRequest?
    ) {

        try {
            activity?.let { it ->
                val employee =  AppDatabase.provider.getInstance().getEmployeeData()
                // A missing employee record yields the text "null" here instead of failing.
                val employeeLANId= employee?.user_login_s.toString()
                AnalyticsTracker.trackFollowupUpdateSuccess(
                    it,
                    employeeLANId,
                    doc?.OPTY_ID_s?.trim(),
                    doc?.ROW_ID?.trim(),
                    createActivityRequest?.activity_type,
                    createActivityRequest?.comments,
                    createActivityRequest?.activity_status,
                    createActivityRequest?.mode,
                    createActivityRequest?.quality,
                    createActivityRequest?.next_planned_date,
                    responseData.msg,
                    createActivityRequest?.purchased_by
                )

            }
            // The no-argument Handler posts to the calling thread's looper. After 6000 ms
            // showSuccessDialog runs, and it does nothing if the fragment has lost its activity by
            // then.
            Handler().postDelayed({
                showSuccessDialog(this@ActivityCreateFragment, responseData)
            }, 6000)
        } catch (e: Exception) {
        }
    }


    /**
     * Builds the classification row list from sourceOfContacts for the given type and replaces the
     * adapter each call. With an empty sourceOfContacts the adapter gets an empty list.
     */
    override fun populateClassifications(type: String) {
        activity?.let {
            val classificationArrayList: ArrayList<LeadClassificationData> = java.util.ArrayList()
            if (sourceOfContacts.isNotEmpty()) {
                // Two modes: for any type but super hot, list the regular entries; for super hot,
                // list only the super-hot entry.
                if (type != LeadCategory.SUPER_HOT.displayName()) {
                    for (sourceOfContact in sourceOfContacts) {
                        // Postponed and super-hot names never appear in the regular list.
                        if (sourceOfContact.NAME_s == LeadCategory.POSTPONED.displayName() || sourceOfContact.NAME_s == LeadCategory.SUPER_HOT.displayName()) continue
                        val data = LeadClassificationData()
                        AppLogger.log("leadclassification name" +sourceOfContact.VAL_s)
                        // Entries are matched on VAL_s, while the skip above tests NAME_s. An
                        // entry matching none of HOT, WARM or COLD is still added with no title or
                        // icon.
                        if (sourceOfContact.VAL_s == LeadCategory.HOT.displayName()) {
                            data.title = resources.getString(R.string.hot_plus_text)
                            // Preselection happens only when type names this entry.
                            // setupPurchaseDate passes "" for non-super-hot leads, so no row is
                            // preselected on that path and selectedClassification is left as it
                            // was.
                            if (type == LeadCategory.HOT.displayName())  {
                                data.selectClassification = sourceOfContact.VAL_s
                                selectedClassification = sourceOfContact.VAL_s
                            }

                            data.imgIcon = R.drawable.hot
                        } else if (sourceOfContact.VAL_s == LeadCategory.WARM.displayName()) {
                            data.title = resources.getString(R.string.hot)
                            if (type == LeadCategory.WARM.displayName()) {
                                data.selectClassification = sourceOfContact.VAL_s
                                selectedClassification = sourceOfContact.VAL_s

                            }
                            data.imgIcon = R.drawable.warm
                        } else if (sourceOfContact.VAL_s == LeadCategory.COLD.displayName()) {
                            data.title = resources.getString(R.string.warm)
                            if (type == LeadCategory.COLD.displayName())  {
                                data.selectClassification = sourceOfContact.VAL_s
                                selectedClassification = sourceOfContact.VAL_s

                            }

                            data.imgIcon = R.drawable.cold
                        }
                        classificationArrayList.add(data)
                    }
                } else {
                    // Entries are filtered on NAME_s here, and each match becomes a super-hot row.
                    for (sourceOfContact in sourceOfContacts) {
                        if (sourceOfContact.NAME_s == LeadCategory.SUPER_HOT.displayName()) {
                            val data = LeadClassificationData()
                            data.title = resources.getString(R.string.super_hot_text)

                            if (type == LeadCategory.SUPER_HOT.displayName()) {
                                // selectedClassification takes the type string, while the row
                                // itself is marked with the entry's VAL_s.
                                selectedClassification = type
                                data.selectClassification = sourceOfContact.VAL_s
                            }

                            data.imgIcon = R.drawable.super_hot
                            classificationArrayList.add(data)
                        }
                    }
                }

            }

            // A new adapter is attached on every call. Row taps go to ClassificationItemListener.
            val gridLayoutManager =  LinearLayoutManager(it)
            gridLayoutManager.orientation = RecyclerView.HORIZONTAL

            requireView().findViewById<RecyclerView>(R.id.rr_select_classification).layoutManager = gridLayoutManager
            requireView().findViewById<RecyclerView>(R.id.rr_select_classification).adapter = LeadClassificationAdapter(
                it,
                classificationArrayList,
                ClassificationItemListener()
            )
        }
    }



    /**
     * Copies the docs into a fresh list before swapping it in.
     */
    override fun onSourceOfContactLoaded(responseData: SourceOfContactResponse) {
        val leadClassificationArrayList1: ArrayList<SourceOfContact> = java.util.ArrayList()
        for (sourceOfContact in responseData.docs) {
            leadClassificationArrayList1.add(sourceOfContact)
        }

        // An empty response keeps the previous sourceOfContacts. Either way the classification
        // list is rebuilt through setupPurchaseDate.
        if (leadClassificationArrayList1.size > 0) {
            // SET SOURCE OF CONTACTS
            sourceOfContacts.clear()
            sourceOfContacts.addAll(leadClassificationArrayList1)
        }

        // Setup Purchase Date Default Logic
        setupPurchaseDate()
    }


    /**
     * Appends the first total entries of details to chipDetails without clearing it. details must
     * hold at least total entries, or indexing throws. A second call appends again and adds a
     * second set of chips to the group.
     */
    override fun onActionsLoaded(
        responseData: ActivityActionsResponse,
        activityActionsRequest: ActivityActionsRequest
    ) {
        val totalItems: Int = responseData.total
        for (i in 0 until totalItems) {
            chipDetails.add(responseData.details[i])
        }
        setupActionChips(chipDetails)
    }

    /**
     * Hides the progress view and toasts the message unless it is the refresh-token-expiry text.
     * Exceptions, such as a missing view, are swallowed.
     */
    override fun onActionsLoadError(throwable: String, activityActionsRequest: ActivityActionsRequest) {
        try {
            AppUtils.instance.animateVisibility(activity, requireView().findViewById<LinearLayout>(R.id.folloup_activity_Progress), false)
            if (throwable != resources.getString(R.string.refresh_token_expire_msg)) {
                AppUtils.instance.showToast(activity, throwable)
            }
        } catch (e: Exception) {
        }
    }

    // Function to setup the chips for activity actions
    private fun setupActionChips(data: ArrayList<ChipDetail>) {
        // Two index lists decide each chip's start state. Actions already on doc are checked and
        // locked, and actions from a redo request are only checked.
        val activityActions: ArrayList<ResActivityAction>? = doc?.actions
        val preActionIndex: ArrayList<Int> = ArrayList()
        val preActionSelect: ArrayList<Int> = ArrayList()

        // Indices are positions in data. Each doc action adds every position whose name equals it,
        // so duplicate names add several indices.
        if (!(activityActions == null || activityActions.size == 0)) {
            for (a in activityActions.indices) {
                for (i in data.indices) {
                    if (data[i].name.equals(activityActions[a].activity_action)) {
                        preActionIndex.add(i)
                    }
                }
            }
        }
        // The redo request's actions stay checked but clickable, so submit collects them again.
        val actions= activityRequest?.activity_actions
        if (!(actions.isNullOrEmpty())) {
            for (a in actions.indices) {
                for (i in data.indices) {
                    if (data[i].name.equals(actions[a].name)) {
                        preActionSelect.add(i)
                    }
                }
            }
        }

        for (index in data.indices) {
            val detail = data[index]
            // Inflated with attachToRoot false, so the chip is added to the group only by the
            // addView call below.
            val chip = layoutInflater.inflate(
                R.layout.chip_layout,
                requireView().findViewById<ChipGroup>(R.id.ch_group_actions),
                false
            ) as Chip
            chip.text = detail.name

            // The id is the chip's position in data and the tag is its row id. The third chip, for
            // example, gets id 2.
            chip.id = index
            chip.tag = detail.row_id

            if (preActionIndex.size != 0) {
                for (pAction in preActionIndex) {
                    // A locked chip has isClickable false, so the isChecked && isClickable test in
                    // submitActivity leaves it out of selectedChips.
                    if (pAction == index) {
                        chip.isChecked = true
                        chip.isClickable = false
                    }
                }
            }
            if (preActionSelect.size != 0) {
                for (pAction in preActionSelect) {
                    if (pAction == index) {
                        chip.isChecked = true
                    }
                }
            }
            requireView().findViewById<ChipGroup>(R.id.ch_group_actions).addView(chip)
        }
        requireView().findViewById<ChipGroup>(R.id.ch_group_actions).invalidate()
    }

    /**
     * Starts continuous updates first, then asks once for the last known fix. The early return
     * covers only that second step, since requestLocationUpdates runs its own permission check.
     */
    override fun onConnected(bundle: Bundle?) {
        activity?.let {
            requestLocationUpdates()
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // lastLocation can deliver null. updateLocation ignores null and keeps the previous
            // coordinates.
            fusedLocationClient.lastLocation.addOnSuccessListener(it) { location ->
                updateLocation(location)
            }
        }
    }

    override fun onConnectionSuspended(i: Int) {
        // Reconnects right away after a suspension, so updates resume without user action.
        mGoogleApiClient.connect()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    // Function to show an accuracy dialog
    private fun showAccuracyDialog() {
        // The dialog cannot be cancelled, so only OK closes it, and OK always asks for updates
        // again.
        activity?.let {
            val dialog = Dialog(it)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.custom_accuracy_dialogue)
            (dialog.findViewById<View>(R.id.btn_ok) as TextView).setOnClickListener { v ->
                onAccuracyDialogOk(dialog, this, v)
            }
            dialog.show()
        }
    }

    private fun onAccuracyDialogOk(dialog: Dialog, r: ActivityCreateFragment, v: View?) {
        // Dismisses first, then restarts location updates, which may lead back to a settings or
        // permission prompt.
        dialog.dismiss()
        requestLocationUpdates()
    }

    // Function to show an error dialog
    private fun showErrorDialog(error: String) {
        // The dialog cannot be cancelled, so leaving it always goes through onErrorDialogOk, which
        // finishes the host activity.
        activity?.let {
            val alertDialog = AlertDialog.Builder(it)
            alertDialog.setMessage(error)
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton(resources.getString(R.string.alert_ok)) {d, r ->
                onErrorDialogOk(this@ActivityCreateFragment, d, r)
            }
            alertDialog.show()
        }
    }

    /**
     * Hides the progress view, then leaves the screen. flag equal to "activiytLog" broadcasts a
     * refresh and finishes. Any other value, including null, opens ActivitiesActivity with flag as
     * "url" and finishes.
     */
    private fun onErrorDialogOk(r: ActivityCreateFragment?, d: DialogInterface?, which: Int) {
        activity?.let { AppUtils.instance.animateVisibility(it, requireView().findViewById<LinearLayout>(R.id.folloup_activity_Progress), false) }
        if (flag.equals("activiytLog")) {
            val intent = Intent("refreshActivityLog")
            activity?.sendBroadcast(intent)
            activity?.finish()
        } else {
            val intent = Intent(activity, ActivitiesActivity::class.java)
            intent.putExtra("url", flag)
            startActivity(intent)
            activity?.finish()
        }
    }


    /**
     * A marker with no members. onAttach only requires the host activity to implement it.
     */
    interface OnFragmentInteractionListener


    /**
     * Runs its checks in a fixed order: network, GPS, reading fields, chips, field validation,
     * chip-selection rules, then building the request. Each failure shows a toast or starts a
     * prompt and returns before the next step.
     */
    override fun submitActivity() {
        activity?.let { it ->

            gpsEnabled = java.lang.Boolean.parseBoolean(locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER).toString())
            if (NetworkUtils.isNetworkAvailable(it)) {
                if (!gpsEnabled) {
                    requestLocationPermission()
                    return
                }

                if (!gpsEnabled)
                    requestLocationPermission()
                else {
                    AppLogger.log("leadclassification $selectedClassification")
                    hideKeyboard()
                    val note = requireView().findViewById<EditText>(R.id.et_add_note).text.toString()
                    val nextPlannedDate =
                        requireView().findViewById<EditText>(R.id.next_planned_date_time).text.toString()
                    requireView().findViewById<EditText>(R.id.edtpurchased_date_update_followup).text.toString()

                    var date: String? = null
                    // An empty field leaves date null. Otherwise the day-first 12-hour text
                    // becomes month-first 24-hour, so "02:30:00 PM" turns into "14:30:00" and day
                    // and month swap places.
                    if (nextPlannedDate.isNotEmpty())
                        date = DateFormatter.convert(
                                "dd/MM/yyyy hh:mm:ss a",
                                "MM/dd/yyyy HH:mm:ss",
                                nextPlannedDate
                            )

                    // Cleared first so a repeated submit does not carry chips from an earlier
                    // attempt.
                    selectedChips.clear()
                    for (i in 0 until requireView().findViewById<ChipGroup>(R.id.ch_group_actions).childCount) {
                        val child: View = requireView().findViewById<ChipGroup>(R.id.ch_group_actions).getChildAt(i)
                        if (child is Chip) {
                            val chip = child as Chip
                            // Only chips that are checked and clickable count, which leaves out
                            // the locked ones from doc actions. Chip text is mapped back to its
                            // ChipDetail by name.
                            if (chip.isChecked && chip.isClickable) {
                                val chipDetail =
                                    chip.text.toString()
                                        .let { it1 -> findChipDetailByName(it1) }
                                if (chipDetail != null) {
                                    selectedChips.add(chipDetail)
                                }
                            }
                        }
                    }
                    AppLogger.log("activity mode=$activityMode actvitystatus $activityStatus comment $note next date $date purchese " )
                    // The purchase argument is passed as an empty string.
                    if (viewModel.isAllFieldsFilled(activityMode, activityStatus, note, date, "")) {
                        // Check for Chips Selection Logic
                        val actionName = viewModel.getSelectionError(selectedChips, activity, doc?.actions)
                        if (actionName.isNotEmpty()) {
                            AppUtils.instance.showToast(it, actionName)
                            return
                        }

                        // The !! calls throw if doc or either name is null, so the lead must carry
                        // both names.
                        val firstName: String = doc?.FST_NAME_s!!
                        val lastName: String = doc?.LAST_NAME_s!!
                        val activityStatus : String = this.activityStatus
                        val activityType : String? = doc?.TODO_CD_s?.trim()
                        val comments : String? = note.trim()
                        val opportunityTeamPrimary : String? = doc?.PR_CON_ID_s?.trim()
                        val mode : String? = activityMode
                        val opportunityRowId : String? = doc?.ROW_ID?.trim()
                        val opportunityId : String? = doc?.OPTY_ID_s?.trim()
                        val redoConfirmId : String? = doc?.redo_confirm_id
                        val activityActions : ArrayList<ChipDetail>? = selectedChips
                        val actualPlanDateTime : String? = doc?.TODO_PLAN_END_DT_dt
                        val currentDate : String? = this.currentDate
                        val latitude: String? = this.latitude
                        val longitude : String? = this.longitude
                        val leadCategory : com.peldera.pvleadmanagement.data.api.searchmodel.Detail? = doc?.OPTY_DETAIL_s
                        // isTD is always true, and the OS name, app version and package name are
                        // constants.
                        val isTD = true
                        val deviceId : String? = AppConfig.getDeviceId(it)
                        val manufacturer : String? = Build.MANUFACTURER
                        val deviceModel : String? = Build.MODEL
                        val osName : String? = "Android"
                        val appVersion : String? = "1.1.0"
                        val isProductionEnabled = ApiConfig.isEnabled()
                        val packageName : String? = "com.peldera.pvleadmanagement"

                        // The arguments are positional, so their order must match
                        // CreateUpdateActivityRequest's constructor exactly. The three "" slots
                        // are filled on purpose.
                        val createActivityRequest = CreateUpdateActivityRequest(
                            firstName,
                            lastName,
                            activityStatus,
                            activityType,
                            comments,
                            opportunityTeamPrimary,
                            mode,
                            opportunityRowId,
                            date,
                            opportunityId,
                            "",
                            "",
                            redoConfirmId,
                            activityActions,
                            actualPlanDateTime,
                            currentDate,
                            "",
                            latitude,
                            longitude,
                            leadCategory,
                            osName,
                            appVersion,
                            isTD,
                            deviceId,
                            manufacturer,
                            deviceModel,
                            isProductionEnabled,
                            packageName
                        )

                        AppLogger.log("createActivityRequest: " + Gson().toJson(createActivityRequest))

                        // The progress view shown here is hidden only by the error callbacks or by
                        // the OK button of the success dialog.
                        AppUtils.instance.animateVisibility(it, requireView().findViewById<LinearLayout>(R.id.folloup_activity_Progress), true)

                        val employee =  AppDatabase.provider.getInstance().getEmployeeData()
                        val employeeLANId= employee?.user_login_s.toString()
                        val customerId= doc?.ROW_ID?.trim()
                        AnalyticsTracker.trackFollowupUpdationButtonClick(it,employeeLANId,true,customerId)
                        // Answered by onActivityUpdateSuccess or onActivityUpdateError. The return
                        // stops the validation branch below from running.
                        viewModel.createActivity(createActivityRequest)
                        return
                    } else {
                        // The message follows the first gap found: an empty mode wins, then an
                        // empty status, then a generic one. For example, mode "Call" with no
                        // status shows the select-status text.
                        val text: String
                        if (activityMode.isEmpty()) {
                            text = getString(R.string.select_act_mode)
                        } else {
                            var isActivityStatus = activityStatus.isEmpty()
                            if (isActivityStatus) {
                                text = getString(R.string.select_act_status)
                            }else{
                                text = getString(R.string.fill_mandetory_fields)
                            }
                        }
                        AppUtils.instance.showToast(it, text)
                        return
                    }

                }
            } else {
                AppUtils.instance.showToast(
                    it,
                    getString(R.string.action_check_network)
                )
                return
            }
        }
    }


    /**
     * Reports the failure to analytics, hides the progress view, then picks how to tell the user.
     * Exceptions are swallowed.
     */
    override fun onActivityUpdateError(throwable: String, createActivityRequest: CreateUpdateActivityRequest?, apiError: ApiError) {
        try {
            activity?.let {
                val employee =  AppDatabase.provider.getInstance().getEmployeeData()
                val employeeLANId= employee?.user_login_s.toString()
                val customerId= doc?.ROW_ID?.trim()
                AnalyticsTracker.trackFollowupUpdateFailure(it,
                    employeeLANId,
                    throwable,
                    createActivityRequest?.opty_id,
                    customerId,
                    createActivityRequest?.activity_type,
                    createActivityRequest?.comments,
                    createActivityRequest?.activity_status,
                    createActivityRequest?.mode,
                    createActivityRequest?.quality,
                    createActivityRequest?.next_planned_date,
                    createActivityRequest?.purchased_by
                )
                AppUtils.instance.animateVisibility(it, requireView().findViewById<LinearLayout>(R.id.folloup_activity_Progress), false)

                val errorCode = apiError.error_code
                // A session timeout gets a blocking dialog that navigates away. Error codes 321,
                // 322 and 323 show the server's msg in a message dialog. Anything else is toasted
                // unless it is the refresh-token-expiry text.
                if (throwable.equals(getString(R.string.session_timeout))) {
                    showErrorDialog(throwable)
                }else if (errorCode != null && (errorCode == 321 || errorCode == 322 || errorCode == 323)){
                    showMessageDialog(apiError.msg.toString())
                }else{
                    if (throwable != resources.getString(R.string.refresh_token_expire_msg))  {
                        AppUtils.instance.showToast(it, throwable)
                    }

                }

            }
        } catch (e: Exception) {

        }
    }



    /**
     * Request code 1000 is the one checkLocationPermission uses. Only the first result is
     * examined, and a denial there sends the user to the app settings.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                AppLogger.log("in LOC_REQUEST_CODE " + grantResults[0])
                activity?.let { AppConfig.openAppSettings(it) }

            } else if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                checkLocationPermission()
                AppLogger.log("in LOC_REQUEST_CODE " + grantResults[0])
            } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant starts updates, which still run only if gpsEnabled is true.
                requestLocationUpdates()
                AppLogger.log("permission granted ")
            }
        }
    }



    /**
     * Generic failure: hides the progress view and toasts the message except for the
     * refresh-token-expiry text. Exceptions are swallowed.
     */
    override fun onError(throwable: String) {
        try {
            activity?.let { it ->
                AppUtils.instance.animateVisibility(it, requireView().findViewById<LinearLayout>(R.id.folloup_activity_Progress), false)
                if (throwable != resources.getString(R.string.refresh_token_expire_msg))  {
                    AppUtils.instance.showToast(it, throwable)
                }
            }
        } catch ( e: Exception) {
        }
    }


    /**
     * Turns the redo request's stored formats back into display formats, the reverse of
     * submitActivity. A next planned time of "14:30:00" shows as "02:30:00 PM", and a month-first
     * purchase date becomes day-first.
     */
    private fun prefillRedoData() {
        AppLogger.log("setDataForRedoFlow in follow up fragment ="+Gson().toJson(activityRequest?.toString()))
        val nextPlannedDate = DateFormatter.convert("MM/dd/yyyy HH:mm:ss","dd/MM/yyyy hh:mm:ss a", activityRequest?.next_planned_date)
        val purchaseDate = DateFormatter.convert("MM/dd/yyyy","dd/MM/yyyy", activityRequest?.purchased_by)

        requireView().findViewById<EditText>(R.id.et_add_note).setText(activityRequest?.comments)
        requireView().findViewById<EditText>(R.id.next_planned_date_time).setText(nextPlannedDate)
        requireView().findViewById<EditText>(R.id.edtpurchased_date_update_followup).setText(purchaseDate)


        // Strips "T" and "Z" as onViewCreated does, so the planned date is shown in the same
        // day-first 12-hour form.
        val slotDateAndTime = activityRequest?.actual_plan_date_time?.replace("T", " ")?.replace("Z", "")
        requireView().findViewById<EditText>(R.id.et_planned_date).setText(
            DateFormatter.convert(
                "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm a",
                slotDateAndTime
            )
        )
        // Passes the day-first display form of the purchase date, not the stored month-first one.
        viewModel.computeTemperature(purchaseDate)
    }

    /**
     * Picks the classification list and the purchase-date behaviour from the lead's
     * classification. populateClassifications is called on every path, so this also refreshes the
     * list.
     */
    private fun setupPurchaseDate() {
        // The match ignores case. Only super-hot leads get the locked purchase field.
        if (doc?.LEAD_CLASSIFICATION_s.equals(LeadCategory.SUPER_HOT.displayName(), true)) {
            populateClassifications(LeadCategory.SUPER_HOT.displayName())

            // Logic to handle purchase data
            requireView().findViewById<EditText>(R.id.edtpurchased_date_update_followup).isEnabled = false
            requireView().findViewById<EditText>(R.id.edtpurchased_date_update_followup).isClickable = false

            // Prefills only when a purchase date exists, using the same "T"/"Z" stripping and
            // showing the date alone, day first.
            if (!doc?.PURCHASE_BY_dt.isNullOrEmpty()) {
                val purchaseDate = doc?.PURCHASE_BY_dt?.replace("T"," ")?.replace("Z","")
                requireView().findViewById<EditText>(R.id.edtpurchased_date_update_followup)?.setText(DateFormatter.convert("yyyy-MM-dd HH:mm:ss","dd/MM/yyyy", purchaseDate))
            }
        } else {
            populateClassifications( "")
        }
    }

    /**
     * Runs a chain of checks: without both permissions it asks for them; with GPS off it goes to
     * the settings check; only when both are satisfied are updates requested.
     */
    private fun requestLocationUpdates() {
        locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = this@ActivityCreateFragment.interval
            fastestInterval = this@ActivityCreateFragment.fastestInterval
        }
        activity?.let { it ->
            if (AppConfig.hasPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) && AppConfig.hasPermission(
                    it, Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (gpsEnabled) {
                    try {
                        // Uses the client-based FusedLocationApi, so mGoogleApiClient must be
                        // connected. A failure is printed and leaves the coordinates unchanged.
                        LocationServices.FusedLocationApi.requestLocationUpdates(
                            mGoogleApiClient,
                            locationRequest!!,
                            this
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    requestLocationPermission()
                }
            } else {
                showLocationPermissionDialog()
            }
        }
    }



    /**
     * With both permissions held it runs a location-settings check and stores the outcome in
     * gpsEnabled, restarting updates when enabled. Without them it asks for permissions instead.
     */
    private fun requestLocationPermission() {
        activity?.let { it ->
            if (AppConfig.hasPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) && AppConfig.hasPermission(
                    it, Manifest.permission.ACCESS_FINE_LOCATION)) {
                LocationSettingsHelper(it).checkLocationSettings { enabled ->
                    gpsEnabled = enabled
                    if (enabled) {
                        requestLocationUpdates()
                    }
                }
            } else {
                showLocationPermissionDialog()
            }
        }
    }


    /**
     * Only delegates to checkLocationPermission.
     */
    private fun showLocationPermissionDialog() {
        checkLocationPermission()
    }

    /**
     * The dialog cannot be cancelled, so the user must press OK, which leaves the screen.
     */
    private fun showSuccessDialog(
        r: ActivityCreateFragment,
        responseData: CreateUpdateActivityResponse
    ) {
        activity?.let {
            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(it)
            alertDialog.setMessage(responseData.msg)
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton(r.resources.getString(R.string.alert_ok)) {d, r ->
                onSuccessDialogOk(this@ActivityCreateFragment,d,r)
            }
            alertDialog.show()
        }
    }

    /**
     * Hides the progress view, then returns by one of two routes depending on whether the doc came
     * from the redo flow.
     */
    private fun onSuccessDialogOk(
        r: ActivityCreateFragment,
        dialog: DialogInterface,
        which: Int
    ) {
        activity?.let { it1 -> AppUtils.instance.animateVisibility(it1, requireView().findViewById<LinearLayout>(R.id.folloup_activity_Progress), false) }

            Log.d("Redirection", "SuccessActivityUpdate: Redirecting")
            // doc!! throws if doc is null at this point.
            if (doc!!.isCallFromRedo) {
                Log.d("Redirection", "On redo SuccessActivityUpdate: Redirecting")
                val data = Intent(requireActivity(), RedoActivity::class.java)
                data.putExtra("active_tab", getString(R.string.redo_tab_activity))
                AppConfig.setActiveTab(getString(R.string.redo_tab_activity))
                // Returns RESULT_OK with the redo activity tab named in the extras, and also
                // stores that tab in AppConfig before finishing.
                requireActivity().setResult(Activity.RESULT_OK, data)
                activity?.finish()
            } else {
                Log.d("Redirection", "Other than Redo SuccessActivityUpdate: Redirecting")
                // Uses the same "refreshActivityLog" broadcast as the error path, so listeners
                // refresh whichever way the screen closes.
                val intent = Intent("refreshActivityLog")
                activity?.sendBroadcast(intent)
                activity?.finish()
            }
    }

    /**
     * Shows a toast, then opens TDSlotActivity with detail as the "data" extra; detail may be
     * null. A failed start is only logged.
     */
    private fun openTdSlotActivity(view: View?) {
        Log.d("CreateActivity", "onViewCreated: Clicked")
        AppUtils.instance.showToast(requireContext(), "clicked")
        try {
            Log.d("data", "onItemClick: 3 $detail")
            activity?.startActivity(
                Intent(activity, TDSlotActivity::class.java)
                    .putExtra("data", detail)
            )
        } catch (e: Exception) {
            AppLogger.log("EXCEPTION $e")
        }
    }

    /**
     * Ignores the passed view and looks the field up by id.
     */
    private fun onPlannedDateClick(editTextView: View) {
        val et=requireView()?.findViewById<EditText>(R.id.next_planned_date_time)
        viewModel.showDatePicker(et,activity)
    }

    /**
     * Hides the keyboard before opening the range picker, which writes its result into the
     * purchase-date field.
     */
    private fun onPurchasedDateClick(editTextView: View) {
        activity?.let {
            AppUtils.instance.hideKeyboard(
                it
            )
        }
        val et = requireView()?.findViewById<EditText>(R.id.edtpurchased_date_update_followup)
        viewModel.showDateRangePicker(et,activity,null)
    }

    /**
     * A null location leaves the previous coordinates, or the "0.0" defaults, in place.
     */
    private fun updateLocation(location: Location?) {
        if (location != null) {
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
            AppLogger.log("loc update $latitude $longitude")
        }
    }

    /**
     * Only request code 121 with RESULT_OK marks GPS as enabled. Any other result leaves the flag
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 121) {
            gpsEnabled = true
        }
    }

    /**
     * Asks only when neither location permission is held, with request code 1000, which
     * onRequestPermissionsResult checks.
     */
    private fun checkLocationPermission() {
        activity?.let { it ->
            if (!AppConfig.hasPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) && !AppConfig.hasPermission(
                    it, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AppLogger.log("in checkLocationPermission if")
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ), 1000
                )
            }
        }
    }

    companion object {
        /**
         * Packs the four values under the keys onCreate reads back. Any of them may be null.
         */
        fun newInstance(
            doc: com.peldera.pvleadmanagement.data.api.missed_activity.Doc?,
            followData: CreateUpdateActivityRequest?,
            param2: String?,
            detail: Detail?

        ) = ActivityCreateFragment()
            .apply {
                val args = Bundle()
                Log.d("param3", "newInstance: $detail")
                args.putSerializable("param1", doc)
                args.putSerializable("redo_activity_data", followData)
                args.putString("param2", param2)
                args.putSerializable("updateTDActivity", detail)
                arguments = args

            }
    }

}
