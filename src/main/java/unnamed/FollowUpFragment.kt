/*
 * Shows a follow-up form for one lead activity, submits it to the presenter as a create/update
 * request, and keeps the device location that goes into that request. onCreate reads the arguments
 * written by newInstance and builds the location client. onViewCreated builds the status, mode and
 * classification lists, fills dates from the Doc, and asks the presenter for actions and
 * source-of-contact data; onActionsLoaded and onSourceOfContactLoaded later rebuild the chips from
 * those results. The client is connected in onStart and disconnected in onStop, and it feeds
 * latitude and longitude through onConnected and onLocationChanged, with permission and GPS checks
 * passing between requestLocationPermission, checkLocationPermission and startLocationUpdates. A
 * non-null redo request preselects mode, status, comments, dates and actions.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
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
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationServices
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.appdata.CustCatData
import com.peldera.pvleadmanagement.data.api.data.LeadClassificationData
import com.peldera.pvleadmanagement.data.api.missed_activity.Doc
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
import kotlinx.android.synthetic.main.fragment_reminder_activity.*
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

/**
 * Serves as the presenter's view through ActivityCallback and as the Play services connection and
 * location listener, so the presenter and the location client both call back into this same
 * instance.
 */
class FollowUpFragment : BaseFragment<FollowupActivityBinding, ActivityPresenter>(),
    ActivityCallback, GoogleApiClient.ConnectionCallbacks, LocationListener,
    GoogleApiClient.OnConnectionFailedListener {
    /**
     * The same instance is handed out by createBindingData and attached to this view in
     * onViewCreated, so the bound layout and the callbacks share one presenter.
     */
    private var presenter = ActivityPresenter()
    /**
     * Assigned in onCreate; onStart, onStop, onConnectionSuspended and startLocationUpdates all
     * use it, so they depend on onCreate having run first.
     */
    private lateinit var mGoogleApiClient: GoogleApiClient
    /**
     * Rebuilt on every startLocationUpdates call just before it is passed with !!, so the non-null
     * assertion holds there.
     */
    private var locationRequest: LocationRequest? = null
    /**
     * Lead data read from the "param1" argument; it supplies names, ids, dates, category,
     * classification and already-recorded actions. submitActivity and redirectAfterUpdate
     * dereference it with !!, so a null Doc throws at those points.
     */
    private var doc: Doc? = null

    /**
     * Set in onViewCreated to the current day in MM/dd/yyyy form, and sent in the create request.
     */
    private var todayDate = ""
    /**
     * Read from the "param2" argument. It is compared with the missed-follow-up string and with
     * "activiytLog", and is forwarded as the "url" extra in navigateAfterDialog.
     */
    var flag: String? = ""
    /**
     * Non-null only between onAttach and onDetach; FragmentListener declares no members, so the
     * reference only marks that the host implements it.
     */
    var listener: FragmentListener? = null
    /**
     * Cleared and refilled on each submit from the checked, clickable chips, so repeated
     * submissions do not carry earlier selections.
     */
    private val selectedChips = ArrayList<ChipDetail>()

    /**
     * Empty until the user picks an entry in the mode list; submitActivity uses emptiness here to
     * choose the "select mode" toast.
     */
    var activityMode = ""
    /**
     * Empty until the user picks an entry in the status list; after the mode, it is the second
     * field checked when choosing the validation toast.
     */
    var activityStatus = ""
    /**
     * Filled by onActionsLoaded, which appends rather than replaces. findChipDetail searches it by
     * name to turn checked chips back into ChipDetail objects.
     */
    private var activityActions = ArrayList<ChipDetail>()
    /**
     * Stored as strings and sent as-is; they stay "0.0" until updateLocation or onLocationChanged
     * accepts a fix.
     */
    private var latitude = "0.0"
    private var longitude = "0.0"
    /**
     * Set by populateClassifications when an entry matches the requested type; the HOT, WARM and
     * COLD branches store VAL_s, while the super-hot branch stores the type string.
     */
    private var selectedClassification: String? = null

    /**
     * When non-null, it switches on redo prefilling in setupModeChips, setupActivityStatusChips,
     * setupActionChips and setDataForRedoFlow.
     */
    private var redoActivityRequest: CreateUpdateActivityRequest? = null
    /**
     * Read from the "updateTDActivity" argument and passed to TDSlotActivity under "data" by
     * openTdSlot.
     */
    private var detail: Detail? = null

    private var locationManager: LocationManager? = null
    /**
     * Refreshed from the GPS provider in onViewCreated and submitActivity, overwritten by the
     * location-settings callbacks, and set true by onActivityResult for request code 121.
     * startLocationUpdates only registers for updates while it is true.
     */
    private var gpsEnabled = false
    /**
     * Replaced only when onSourceOfContactLoaded receives a non-empty list, so an empty response
     * keeps the previous entries.
     */
    private var sourceOfContacts = ArrayList<SourceOfContact>()

    interface FragmentListener

    /**
     * Together with fastestInterval, this asks for location updates about every 1000 ms.
     */
    private val updateInterval: Long = 1000
    private val fastestInterval: Long = 1000

    override fun getBindingVariable(): Int {
        return 35
    }

    /**
     * Fails fast with a RuntimeException when the host does not implement FragmentListener, so the
     * fragment can only live in such a host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun createBindingData(): ActivityPresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_reminder_activity
    }

    /**
     * Reads the four keys written by newInstance. Each "as X?" cast yields null for a missing key
     * but throws ClassCastException if a key holds another type.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let {
            doc = it.getSerializable("param1") as Doc?
            redoActivityRequest =
                it.getSerializable("redo_activity_data") as CreateUpdateActivityRequest?
            flag = it.getString("param2")
            detail = it.getSerializable("updateTDActivity") as Detail?
        }

        // If activity yields null, the let returns null and the !! throws. The client can only be
        // built while activity is non-null.
        mGoogleApiClient = activity?.let {
            // Registers this fragment for connection callbacks and failures, so onConnected,
            // onConnectionSuspended and onConnectionFailed below receive the client's events.
            GoogleApiClient.Builder(it)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build()
        }!!

        // The cast is non-nullable, but activity was already proven non-null by the !! above, so
        // the cast sees the system service.
        locationManager = this.activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Builds four modes in a fixed order: Call, Visit, Customer Visit, Home Visit. In the redo
     * flow the index of the title equal to the redo mode is preselected; for example, mode "Visit"
     * gives selectedPos 1. Selecting an item stores its title in activityMode.
     */
    private fun setupModeChips() {
        activity?.let { activity ->
            val activityModes = ArrayList<CustCatData>()

            val mCallData = CustCatData()
            mCallData.setTitle("Call")
            mCallData.setImg(R.drawable.call_icon_default)
            activityModes.add(mCallData)

            val mVisitData = CustCatData()
            mVisitData.setTitle("Visit")
            mVisitData.setImg(R.drawable.visit_icon_default)
            activityModes.add(mVisitData)

            val mCustomerVisitData = CustCatData()
            mCustomerVisitData.setTitle("Customer Visit")
            mCustomerVisitData.setImg(R.drawable.customer_icon_default)
            activityModes.add(mCustomerVisitData)

            val mHomeVisitData = CustCatData()
            mHomeVisitData.setTitle("Home Visit")
            mHomeVisitData.setImg(R.drawable.home_visit_icon_default)
            activityModes.add(mHomeVisitData)

            // Stays -1 when there is no redo request or no title matches, and that value is passed
            // to the adapter unchanged.
            var selectedPos: Int = -1
            if (redoActivityRequest != null) {
                for (m in activityModes.indices) {
                    if (activityModes[m].getTitle() == redoActivityRequest?.mode) {
                        AppLogger.log(
                            "title: " + activityModes[m].getTitle()
                                    + " == Activity Mode: " + redoActivityRequest?.mode
                        )
                        selectedPos = m
                        // Stops at the first match, so if titles repeated, the earliest index
                        // would win.
                        break
                    }
                }
            }

            val layoutManager = LinearLayoutManager(activity)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            modeRecyclerView.layoutManager =
                layoutManager
            modeRecyclerView.adapter =
                CustCatAdapter(
                    activity, activityModes,
                    selectedPos,
                    object : CustCatAdapter.ItemSelectionListener {
                        // Looks the title up in the same local list passed to the adapter, so
                        // positions line up with the four entries built above.
                        override fun onItemSelected(position: Int) {
                            activityMode = activityModes[position].getTitle()
                        }
                    })
        }
    }

    /**
     * Order matters here: the presenter is attached before any presenter call so its callbacks
     * reach this view, the status and mode lists are built before redo data is applied, and the
     * GPS check runs last.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        presenter.attachView(this)

        setupActivityStatusChips()

        setupModeChips()

        initPresenterView()

        AppLogger.log("flag=$flag")


        AppLogger.log("end plan date in create Activity fragment " + doc?.TODO_PLAN_END_DT_dt + " activity id " + doc?.ROW_ID)

        AppLogger.log("details in follow up fragment =" + Gson().toJson(doc.toString()))

        Log.d("FLAG", "onViewCreated: Flag $flag")

        // The flag is compared with a string resource, so callers have to pass exactly that
        // resource's text for the missed-follow-up path.
        val isFollowUpMissed: Boolean = flag == resources.getString(R.string.missed_follow_up)


        if (!isFollowUpMissed) {
            if (doc?.slot_datetime.toString().isNotEmpty()) {
                // Removing "T" and "Z" turns the stored timestamp into the "yyyy-MM-dd HH:mm:ss"
                // shape that convertDate below parses.
                val tdSlotTime: String? =
                    doc?.slot_datetime?.replace("T", " ")?.replace("Z", "")

                tv_td_slot.setVisibility(View.VISIBLE)
                td_slot_call_close_view
                    .setVisibility(View.VISIBLE)
                et_td_slot.setVisibility(View.VISIBLE)

                et_td_slot.text =
                    DateFormatter.convertDate(
                        "yyyy-MM-dd HH:mm:ss",
                        "dd/MM/yyyy hh:mm a",
                        tdSlotTime
                    )
            }
            else{
                tv_td_slot.visibility = View.VISIBLE
                tv_td_slot.text =
                    resources.getString(R.string.select_td_slot_star)
                et_td_slot.visibility =
                    View.GONE
                td_slot_call_close_view
                    .setVisibility(View.GONE)
                et_select_td_slot.isEnabled =
                    true
                et_select_td_slot.isFocusable =
                    false

                et_select_td_slot.visibility =
                    View.VISIBLE
                // The field is non-focusable but enabled, so a tap fires this listener instead of
                // opening a keyboard.
                et_select_td_slot
                    .setOnClickListener { view ->
                        openTdSlot(view)
                    }
            }
        }

        // The TD slot views end up hidden in every case
        tv_td_slot.visibility = View.GONE
        td_slot_call_close_view.setVisibility(View.GONE)
        et_td_slot.visibility = View.GONE
        et_select_td_slot.visibility = View.GONE

        tv_td_slot.visibility = View.GONE
        et_select_td_slot.visibility =
            View.GONE

        et_td_slot.visibility = View.GONE

        td_slot_call_close_view.setVisibility(View.GONE)
        // A null or empty end plan date shows the NA string instead of a date; otherwise the same
        // T/Z stripping and format conversion used for the slot time applies.
        if (!doc?.TODO_PLAN_END_DT_dt.isNullOrEmpty()) {
            val temp: String? = doc?.TODO_PLAN_END_DT_dt?.replace("T", " ")
            val formattedDate: String? = temp?.replace("Z", "")

            et_next_follow_updt_datetime
                .setText(
                    DateFormatter.convertDate(
                        "yyyy-MM-dd HH:mm:ss",
                        "dd/MM/yyyy hh:mm a",
                        formattedDate
                    )
                )
        } else
            et_next_follow_updt_datetime
                .setText(resources.getString(R.string.NA))

        // Runs now, while sourceOfContacts is usually still empty, and again from
        // onSourceOfContactLoaded once the list arrives.
        updateLeadClassification()

        // Maps the category to a label, colour and icon; a non-null value matching none of HOT,
        // WARM or COLD only sets the text to "-".
        if (doc?.LEAD_CATEGORY_s != null) {
            val leadCategory = doc?.LEAD_CATEGORY_s
            if (leadCategory == LeadCategory.HOT.displayName()) {
                tv_classification?.text = "HOT"
                activity?.let { context ->
                    tv_classification
                        ?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.red
                            )
                        )
                    iv_classification?.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context.getResources(),
                            R.drawable.ic_hot_icon,
                            null
                        )
                    )
                }
            } else if (leadCategory == LeadCategory.WARM.displayName()) {
                tv_classification?.text = "WARM"
                activity?.let { context ->
                    tv_classification
                        ?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.themeyellow
                            )
                        )
                    iv_classification?.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context.getResources(),
                            R.drawable.warm_icon,
                            null
                        )
                    )
                }
            } else if (leadCategory == LeadCategory.COLD.displayName()) {
                tv_classification?.text = "COLD"
                activity?.let { context ->
                    tv_classification
                        ?.setTextColor(ContextCompat.getColor(context, R.color.blueshades)
                        )
                    iv_classification?.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context.getResources(),
                            R.drawable.cold_icon,
                            null
                        )
                    )
                }
            } else {
                tv_classification?.text = "-"
            }
        }
        // Handles both null and empty categories; a null category skips the block above entirely,
        // and this one sets the grey "-" and clears the icon.
        if (doc?.LEAD_CATEGORY_s.isNullOrEmpty()) {
            tv_classification?.text = "-"
            activity?.let {
                tv_classification
                    ?.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.colorGray
                        )
                    )
                iv_classification?.setImageDrawable(null)
            }
        }

        // The purchase-date display starts at the current date and time, formatted as
        // day/month/year with a 12-hour clock.
        val etPurchaseDate = et_purchase_date
        etPurchaseDate.setText(
            DateFormatter.formatDate(
                "dd/MM/yyyy hh:mm a",
                Date()
            )
        )
        // Uses the month-first pattern because this value goes into the request, unlike the
        // day-first display formats around it.
        todayDate = DateFormatter.formatDate("MM/dd/yyyy", Date())
        edtpurchased_date_update_followup
            .setOnClickListener { view ->
                openPurchaseDatePicker(view)
            }

        // The presenter answers through onActionsLoaded, which builds the action chips, or through
        // onActionsLoadError.
        presenter.updateActivity(ActivityActionsRequest("Follow-Up"))

        // Runs after the chip lists and date fields are set, so redo values overwrite the defaults
        // filled above.
        if (redoActivityRequest != null)
            setDataForRedoFlow()

        // The Boolean? is turned into text and back: true gives true, while false or a null
        // LocationManager gives "false" or "null", both of which parse to false, so a missing
        // manager counts as GPS off.
        val gpsStatus: Boolean? = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
        gpsEnabled = gpsStatus.toString()
            .toBoolean()

        AppLogger.log("Status gps: $gpsStatus")
        AppLogger.log("Status of isGPS: $gpsEnabled")
        if (!gpsEnabled) {
            requestLocationPermission()
        } else if (gpsEnabled) {
            AppLogger.log("flag=$flag")
        }
    }

    /**
     * Starts the source-of-contact request; the result arrives in onSourceOfContactLoaded, which
     * rebuilds the classification list.
     */
    private fun initPresenterView() {
        activity?.let {
            presenter.fetchSourceOfContacts(it)
        }

    }

    /**
     * A classification equal to super-hot, ignoring case, shows only the super-hot entry and locks
     * the purchase-date field, filling it from PURCHASE_BY_dt. Any other value, including a null
     * Doc, calls populateClassifications with an empty type.
     */
    @SuppressLint("SetTextI18n")
    private fun updateLeadClassification() {
        if (doc?.LEAD_CLASSIFICATION_s.equals(LeadCategory.SUPER_HOT.displayName(), true)) {
            populateClassifications(LeadCategory.SUPER_HOT.displayName())
            edtpurchased_date_update_followup.isEnabled = false

            edtpurchased_date_update_followup.isClickable = false

            // Only a non-empty purchase date is converted, and it is shown as a date without a
            // time.
            if (!doc?.PURCHASE_BY_dt.isNullOrEmpty()) {
                val purchaseDt: String? =
                    doc?.PURCHASE_BY_dt?.replace("T", " ")?.replace("Z", "")

                edtpurchased_date_update_followup
                    ?.setText(
                        DateFormatter.convertDate(
                            "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy",
                            purchaseDt
                        )
                    )
            }
        } else {
            populateClassifications("")
        }
    }

    /**
     * Builds the classification list from sourceOfContacts. With an empty list the adapter gets no
     * entries. For any type other than super-hot, contacts named POSTPONED or super-hot are
     * skipped and the rest are titled by VAL_s. For super-hot, only contacts with that name are
     * kept. Each call creates a fresh adapter.
     */
    override fun populateClassifications(type: String) {
        activity?.let {
            val classifications = ArrayList<LeadClassificationData>()
            if (sourceOfContacts.isNotEmpty()) {
                // Contacts are filtered by NAME_s but titled and selected by VAL_s, so the two
                // fields play different roles.
                if (type != LeadCategory.SUPER_HOT.displayName()) {
                    for (contact in sourceOfContacts) {
                        if (contact.NAME_s != LeadCategory.POSTPONED.displayName()
                            && contact.NAME_s != LeadCategory.SUPER_HOT.displayName()
                        ) {
                            val data = LeadClassificationData()
                            AppLogger.log("leadclassification name" + contact.VAL_s)
                            // Each category is labelled one level up: HOT as Hot+, WARM as Hot, COLD as Warm
                            if (contact.VAL_s == LeadCategory.HOT.displayName()) {
                                data.setTitle(resources.getString(R.string.hot_plus_text))
                                if (type == LeadCategory.HOT.displayName()) {
                                    data.setSelectClassification(contact.VAL_s)
                                    selectedClassification = contact.VAL_s
                                }
                                data.setImgIcon(R.drawable.hot)
                            } else if (contact.VAL_s == LeadCategory.WARM.displayName()) {
                                data.setTitle(resources.getString(R.string.hot))
                                if (type == LeadCategory.WARM.displayName()) {
                                    data.setSelectClassification(contact.VAL_s)
                                    selectedClassification = contact.VAL_s
                                }
                                data.setImgIcon(R.drawable.warm)
                            } else if (contact.VAL_s == LeadCategory.COLD.displayName()) {
                                data.setTitle(resources.getString(R.string.warm))
                                if (type == LeadCategory.COLD.displayName()) {
                                    data.setSelectClassification(contact.VAL_s)
                                    selectedClassification = contact.VAL_s
                                }
                                data.setImgIcon(R.drawable.cold)
                            }
                            // A contact whose VAL_s matches none of the three categories is still
                            // added here, without a title or icon set by this method.
                            classifications.add(data)
                        }
                    }
                } else {
                    for (contact in sourceOfContacts) {
                        if (contact.NAME_s == LeadCategory.SUPER_HOT.displayName()) {
                            val data = LeadClassificationData()
                            data.setTitle(resources.getString(R.string.super_hot_text))
                            if (type == LeadCategory.SUPER_HOT.displayName()) {
                                // Stores the type string, whereas the other branches store the
                                // contact's VAL_s.
                                selectedClassification = type
                                data.setSelectClassification(contact.VAL_s)
                            }
                            data.setImgIcon(R.drawable.super_hot)
                            classifications.add(data)
                        }
                    }
                }
            }

            val layoutManager = LinearLayoutManager(it)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            leadClassificationRecyclerView.layoutManager = layoutManager
            // ChipClickListener does nothing on selection, so taps in this list do not change any
            // field of this fragment.
            leadClassificationRecyclerView.adapter =
                LeadClassificationAdapter(it, classifications, ChipClickListener())
        }
    }

    /**
     * Shows a toast, then opens TDSlotActivity with detail under "data"; any exception thrown
     * while starting it is logged and the click has no further effect.
     */
    private fun openTdSlot(view: View) {
        Log.d("CreateActivity", "onViewCreated: Clicked")
        AppUtils.showToast(context, "clicked")

        try {
            Log.d("data", "onItemClick: 3 $detail")

            activity?.startActivity(
                Intent(
                    activity,
                    TDSlotActivity::class.java
                ).putExtra("data", detail
                    ))
        } catch (e: Exception) {

            AppLogger.log("EXCEPTION $e")
        }
    }

    /**
     * Starts periodic updates first, then reads the last known location. The early return fires
     * only when both fine and coarse permissions are missing. A null last location is ignored by
     * updateLocation.
     */
    override fun onConnected(bundle: Bundle?) {
        activity?.let {
            startLocationUpdates()
            val mFusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
            if (ContextCompat.checkSelfPermission(
                    it, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            mFusedLocationClient.lastLocation.addOnSuccessListener(
                it
            ) { location -> updateLocation(location) }
        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    /**
     * Reconnects right away so location updates resume after a suspension.
     */
    override fun onConnectionSuspended(i: Int) {
        mGoogleApiClient.connect()
    }

    /**
     * Paired with onStop, so the client is connected only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        mGoogleApiClient.connect()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStop() {
        super.onStop()
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect()
        }
    }

    /**
     * Hides the progress indicator and toasts the message unless it is the refresh-token-expired
     * text. Exceptions are swallowed, so a call that arrives after the fragment is detached does
     * nothing visible.
     */
    override fun onActionsLoadError(throwable: String, activityActionsRequest: ActivityActionsRequest) {
        try {
            AppUtils.animateVisibility(
                activity, folloup_activity_Progress,
                false
            )
            if (throwable != resources.getString(R.string.refresh_token_expire_msg)) {
                AppUtils.showToast(activity, throwable)
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Copies the first total entries of details; this relies on total not exceeding the size of
     * details. Each call appends to activityActions, and setupActionChips adds new chips to
     * chipgroup without removing existing ones.
     */
    override fun onActionsLoaded(
        activityActionsResponse: ActivityActionsResponse,
        activityActionsRequest: ActivityActionsRequest
    ) {
        for (i in 0 until activityActionsResponse.total) {
            activityActions.add(activityActionsResponse.details[i])
        }
        setupActionChips(activityActions)
    }

    /**
     * Records the success in analytics, then shows the result dialog after a 6000 ms delay. The
     * progress indicator shown by submitActivity stays on until redirectAfterUpdate hides it.
     */
    override fun onActivityUpdateSuccess(
        createUpdateActivityResponse: CreateUpdateActivityResponse,
        request: CreateUpdateActivityRequest?
    ) {
        try {
            activity?.let {
                val user = AppDatabase.getInstance().getEmployeeData()
                AnalyticsTracker.trackFollowupUpdateSuccess(
                    it,
                    user?.user_login_s.toString(),
                    doc?.OPTY_ID_s?.trim(),
                    doc?.ROW_ID?.trim(),
                    request?.activity_type,
                    request?.comments,
                    request?.activity_status,
                    request?.mode,
                    request?.quality,
                    request?.next_planned_date,
                    createUpdateActivityResponse.msg,
                    request?.purchased_by
                )
            }

            Handler().postDelayed({ showSuccessDialog(createUpdateActivityResponse) }, 6000)
        } catch (ignore: Exception) {
        }
    }


    /**
     * Records the failure, hides progress, then chooses the reaction: a session-timeout message
     * opens the session dialog, API error codes 321, 322 and 323 show the API message in a dialog,
     * and anything else is toasted unless it is the refresh-token-expired text.
     */
    override fun onActivityUpdateError(throwable: String, request: CreateUpdateActivityRequest?, apiError: ApiError) {
        try {
            activity?.let {
                val user = AppDatabase.getInstance().getEmployeeData()
                AnalyticsTracker.trackFollowupUpdateFailure(
                    it,
                    user?.user_login_s.toString(),
                    throwable,
                    request?.opty_id,
                    doc?.ROW_ID?.trim(),
                    request?.activity_type,
                    request?.comments,
                    request?.activity_status,
                    request?.mode,
                    request?.quality,
                    request?.next_planned_date,
                    request?.purchased_by
                )
                AppUtils.animateVisibility(
                    it, folloup_activity_Progress,
                    false
                )

                if (throwable == getString(R.string.session_timeout)) {
                    showSessionDialog(throwable)
                } else if (apiError.getError_code() == 321 || apiError.getError_code() == 322 || apiError.getError_code() == 323) {
                    showMessageDialog(apiError.getMsg().toString())
                } else {
                    if (throwable != resources.getString(R.string.refresh_token_expire_msg)) {
                        AppUtils.showToast(it, throwable)
                    }

                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Used for errors outside the action and update calls; it hides progress and toasts unless the
     * message is the refresh-token-expired text.
     */
    override fun onError(throwable: String) {
        try {
            activity?.let {
                AppUtils.animateVisibility(
                    it, folloup_activity_Progress,
                    false
                )
                if (throwable != resources.getString(R.string.refresh_token_expire_msg)) {
                    AppUtils.showToast(it, throwable)
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Checks network first, then GPS (asking for location access if it is off), then collects the
     * form. The presenter validates mode, status and comment; on success a request is built,
     * progress shown, the click tracked and createActivity called. Otherwise a toast names the
     * first missing field.
     */
    override fun submitActivity() {
        activity?.let {
            // Re-reads the provider state instead of trusting the stored flag, since GPS may have
            // been toggled since the view was created.
            gpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER).toString()
                .toBoolean()

            if (!NetworkUtils.isNetworkAvailable(it)) {
                AppUtils.showToast(it, getString(R.string.action_check_network))
            } else if (!gpsEnabled) {
                requestLocationPermission()
            } else if (gpsEnabled) {
                AppLogger.log("leadclassification $selectedClassification")
                notifyBaseActivity()
                // This text is what isModeStatusCommentFilled checks as the comment, and its
                // trimmed form goes into the request.
                val temperature = tv_ins_followups.text.toString()

                val purchaseDate = edtpurchased_date_update_followup.text.toString()

                selectedChips.clear()

                val chipsCount = chipgroup
                    .getChildCount()
                for (i in 0 until chipsCount) {
                    val chip = chipgroup.getChildAt(i)

                    if (chip is Chip) {
                        // Chips preselected from the Doc's own actions are made non-clickable in
                        // setupActionChips, so only newly checked chips and redo-preselected chips
                        // are collected here.
                        if (chip.isChecked && chip.isClickable) {
                            val foundChip: ChipDetail? =
                                findChipDetail(chip.text.toString())
                            // Chip texts with no matching ChipDetail are dropped silently.
                            foundChip?.let { selectedChips.add(it) }
                        }
                    }
                }

                AppLogger.log("activity mode=$activityMode actvitystatus $activityStatus comment $temperature")
                if (presenter.isModeStatusCommentFilled(
                        activityMode,
                        activityStatus,
                        temperature
                    )
                ) {
                    presenter.getSelectionError(
                        selectedChips, activity,
                        doc?.actions
                    )
                    // The !! on first and last name throws if the Doc or either name is null.
                    // latitude and longitude are still "0.0" when no fix has been accepted.
                    val createActivityRequest = CreateUpdateActivityRequest(
                        doc?.FST_NAME_s!!,
                        doc?.LAST_NAME_s!!,
                        activityStatus,
                        doc?.TODO_CD_s?.trim(),
                        temperature.trim(),
                        doc?.PR_CON_ID_s?.trim(),
                        activityMode,
                        doc?.ROW_ID?.trim(),
                        "",
                        doc?.OPTY_ID_s?.trim(),
                        "",
                        "",
                        doc?.redo_confirm_id,
                        selectedChips,
                        doc?.TODO_PLAN_END_DT_dt,
                        todayDate,
                        "",
                        latitude, longitude,
                        doc?.OPTY_DETAIL_s,
                        "Android",
                        "1.1.0",
                        true,
                        AppConfig.getDeviceId(it),
                        Build.MANUFACTURER,
                        Build.MODEL,
                        ApiConfig.getDeviceStatus(),
                        "com.example.pvleadmanagement"
                    )

                    AppLogger.log("createActivityRequest: " + Gson().toJson(createActivityRequest))

                    AppUtils.animateVisibility(
                        it,
                        folloup_activity_Progress, true
                    )

                    val user = AppDatabase.getInstance().getEmployeeData()
                    AnalyticsTracker.trackFollowupUpdationButtonClick(
                        it,
                        user?.user_login_s.toString(),
                        true,
                        doc?.ROW_ID?.trim()
                    )

                    presenter.createActivity(createActivityRequest)
                } else {
                    // Checked in order: with mode "Call" and status empty, the status message is
                    // chosen; with both filled, the failure must come from the comment, so the
                    // generic mandatory-fields message is shown.
                    var messageResource = if (activityMode.isEmpty()) {
                        R.string.select_act_mode
                    } else if (activityStatus.isEmpty()) {
                        R.string.select_act_status
                    } else {
                        R.string.fill_mandetory_fields
                    }

                    AppUtils.showToast(it, getString(messageResource))
                }
            }
        }
    }

    /**
     * Handles only request code 1000, the code checkLocationPermission uses, and reads only the
     * first result, which is coarse location given the order of that request. A denial opens the
     * app settings; a grant starts location updates.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if ((requestCode == 1000)) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                AppLogger.log("in LOC_REQUEST_CODE " + grantResults[0])
                activity?.let {
                    AppConfig.openAppSettings(
                        it
                    )
                }
            } else if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                checkLocationPermission()
                AppLogger.log("in LOC_REQUEST_CODE " + grantResults[0])
            } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates()
                AppLogger.log("permission granted ")
            }
        }
    }

    /**
     * Prefills the form from the redo request: comments into the comment field, purchased_by from
     * month-first to day-first, and actual_plan_date_time, with T and Z removed, into the next
     * follow-up field. It then asks the presenter to compute the temperature from the converted
     * purchase date.
     */
    private fun setDataForRedoFlow() {
        AppLogger.log("setDataForRedoFlow in follow up fragment =" + Gson().toJson(redoActivityRequest?.toString()))
        var redoTdDate = DateFormatter.convertDate(
            "MM/dd/yyyy HH:mm:ss",
            "dd/MM/yyyy hh:mm:ss a",
            redoActivityRequest?.next_planned_date
        )

        var purchaseDate =
            DateFormatter.convertDate(
                "MM/dd/yyyy",
                "dd/MM/yyyy",
                redoActivityRequest?.purchased_by
            )

        // When actual_plan_date_time is null, null is passed to convertDate below.
        var mPurchaseTimeStamp = if (redoActivityRequest?.actual_plan_date_time != null)
            redoActivityRequest?.actual_plan_date_time?.replace(
                "T", " "
            )?.replace("Z", "")
        else
            null

        tv_ins_followups.setText(
            redoActivityRequest?.comments)
        edtpurchased_date_update_followup.setText(purchaseDate)
        et_next_follow_updt_datetime
            .setText(
                DateFormatter.convertDate(
                    "yyyy-MM-dd HH:mm:ss",
                    "dd/MM/yyyy hh:mm a",
                    mPurchaseTimeStamp
                )
            )

        presenter.computeTemperature(purchaseDate)
    }

    /**
     * Only one status, "Done", is offered, so in the redo flow selectedPos is 0 when
     * activity_status equals "Done" and -1 otherwise.
     */
    private fun setupActivityStatusChips() {
        val activtyStatuses = ArrayList<CustCatData>()

        val mDoneData = CustCatData()
        mDoneData.setTitle("Done")
        mDoneData.setImg(R.drawable.done_icon_default)
        activtyStatuses.add(mDoneData)



        var selectedPos: Int = -1
        if (redoActivityRequest != null) {
            for (m in activtyStatuses.indices) {
                if (activtyStatuses[m].getTitle() == redoActivityRequest?.activity_status) {
                    AppLogger.log(
                        "title: " + activtyStatuses[m].getTitle()
                                + " == Activity Status: " + redoActivityRequest?.activity_status
                    )
                    selectedPos = m
                    break
                }
            }
        }

        // With no activity, both the layout manager and the adapter become null and the list shows
        // nothing.
        val layoutManager = activity?.let { LinearLayoutManager(it) }
        layoutManager?.orientation = RecyclerView.HORIZONTAL
        activityStatusRecyclerView?.layoutManager =
            layoutManager
        activityStatusRecyclerView?.adapter =
            activity?.let {
                CustCatAdapter(
                    it, activtyStatuses,
                    selectedPos,
                    object : CustCatAdapter.ItemSelectionListener {
                        override fun onItemSelected(position: Int) {
                            activityStatus = activtyStatuses[position].getTitle()
                        }
                    })
            }
    }


    /**
     * The dialog cannot be cancelled, so OK is the only way out, and it always goes through
     * navigateAfterDialog.
     */
    private fun showSessionDialog(message: String) {
        activity.let {
            val alertDialog = it?.let { act ->
                AlertDialog.Builder(
                    act
                )
            }
            alertDialog?.setMessage(message)
            alertDialog?.setCancelable(false)
            alertDialog?.setPositiveButton(
                resources.getString(R.string.alert_ok)
            ) { dialog: DialogInterface, which: Int -> navigateAfterDialog(dialog, which) }
            alertDialog?.show()
        }
    }

    /**
     * The dialog cannot be cancelled; it shows the server message, and OK leads to
     * redirectAfterUpdate, which finishes the host activity.
     */
    private fun showSuccessDialog(createUpdateActivityResponse: CreateUpdateActivityResponse) {
        activity.let {
            val alertDialog = it?.let { act ->
                AlertDialog.Builder(
                    act
                )
            }
            alertDialog?.setMessage(createUpdateActivityResponse.msg)
            alertDialog?.setCancelable(false)
            alertDialog?.setPositiveButton(
                resources.getString(R.string.alert_ok)
            ) { dialog: DialogInterface, which: Int -> redirectAfterUpdate(dialog, which) }
            alertDialog?.show()
        }
    }

    /**
     * Hides the progress indicator that stayed visible from submitActivity through the delayed
     * success dialog.
     */
    private fun redirectAfterUpdate(dialog: DialogInterface, which: Int) {

        activity?.let {
            AppUtils.animateVisibility(
                it, folloup_activity_Progress, false
            )
        }

        Log.d("Redirection", "SuccessActivityUpdate: Redirecting")

        // doc must be non-null here. Redo callers get RESULT_OK with the active tab, and that tab
        // is also stored in AppConfig. Other callers get a "refreshActivityLog" broadcast. activity is
        // finished in both cases.
        if (doc!!.isCallFromRedo) {
            Log.d("Redirection", "On redo SuccessActivityUpdate: Redirecting")
            val intent = Intent(
                requireActivity(),
                RedoActivity::class.java
            )
            intent.putExtra("active_tab", getString(R.string.redo_tab_activity))
            AppConfig.setRedoActiveTab(getString(R.string.redo_tab_activity))
            requireActivity().setResult(Activity.RESULT_OK, intent)

        } else {
            Log.d("Redirection", "Other than Redo SuccessActivityUpdate: Redirecting")
            val intent = Intent(
                "refreshActivityLog"
            )
            activity?.sendBroadcast(intent)
        }
        activity?.finish()

    }

    /**
     * A null flag does not equal "activiytLog", so it takes the else path and starts
     * ActivitiesActivity with a null "url" extra. In both paths the host activity is finished
     * afterwards.
     */
    private fun navigateAfterDialog(dialog: DialogInterface, which: Int) {

        activity?.let {
            AppUtils.animateVisibility(
                it,
                folloup_activity_Progress, false
            )
        }
        if (flag.equals("activiytLog")) {
            val intent = Intent(
                "refreshActivityLog"
            )
            activity?.sendBroadcast(intent)
        } else {
            val intent = Intent(
                activity,
                ActivitiesActivity::class.java
            )
            intent.putExtra("url", flag)
            startActivity(intent)
        }
        activity?.finish()
    }

    /**
     * Runs the same location-settings check as requestLocationPermission and sets gpsEnabled from
     * its result, starting updates when GPS is on.
     */
    private fun showPermissionDialog() {

        activity?.let {
            LocationSettingsHelper(it).checkLocationSettings(object :
                LocationSettingsHelper.ResultCallback {
                override fun onResult(isGpsEnabled: Boolean) {
                    gpsEnabled = isGpsEnabled
                    if (isGpsEnabled) {
                        // If GPS is enabled, proceed with location updates
                        startLocationUpdates()
                    }
                }
            })
        }
    }

    /**
     * Builds one chip per action. Names found in the Doc's actions are checked and locked, while
     * names from the redo request are checked but stay clickable. For example, tags [A, B, C] with
     * Doc action B and redo action C give checkedIndices [1] and dynamicCheckedIndices [2], so B
     * is locked on and C is on but can be unchecked.
     */
    private fun setupActionChips(tags: ArrayList<ChipDetail>) {
        val selActions: List<ResActivityAction>? = doc?.actions

        val checkedIndices: ArrayList<Int> =
            ArrayList()
        val dynamicCheckedIndices: ArrayList<Int> =
            ArrayList()
        if (selActions != null) {
            if (selActions.isNotEmpty()) {
                for (j in selActions.indices) {
                    for (k in 0..tags.size - 1) {
                        if (tags[k].name ==
                            selActions[j].activity_action
                        ) {
                            checkedIndices.add(k)
                        }
                    }
                }
            }
        }

        val dynamicActions = redoActivityRequest?.activity_actions
        if (dynamicActions != null) {
            if (dynamicActions.isNotEmpty()) {
                for (j in dynamicActions.indices) {
                    for (k in 0..tags.size - 1) {
                        if (tags[k].name == dynamicActions[j].name) {
                            dynamicCheckedIndices.add(k)
                        }
                    }
                }
            }
        }


        // Chips are appended to chipgroup; nothing here removes chips from an earlier call.
        for (i in 0 until tags.size) {
            val tag = tags[i]
            val chip = layoutInflater.inflate(
                R.layout.chip_layout, chipgroup,
                false
            ) as Chip
            chip.text = tag.name
            // Chip ids are list positions, 0 to size minus 1, so ids start again at 0 on each
            // call.
            chip.id = i
            // The tag holds row_id, but submitActivity finds the ChipDetail by chip text rather
            // than by this tag.
            chip.tag = tag.row_id
            if (checkedIndices.size != 0) {
                for (j in checkedIndices.indices) {
                    if (checkedIndices[j] == i) {
                        chip.isChecked = true
                        chip.isClickable = false
                    }
                }
            }
            if (dynamicCheckedIndices.size != 0) {
                for (j in dynamicCheckedIndices.indices) {
                    if (dynamicCheckedIndices[j] == i) {
                        chip.isChecked = true
                    }
                }
            }

            chipgroup
                .addView(chip)
        }
        chipgroup.invalidate()
    }

    /**
     * Returns the first action whose name equals the chip text, or null when none does; with
     * duplicate names, later entries are never returned.
     */
    private fun findChipDetail(checkedChipName: String): ChipDetail? {
        for (i in activityActions.indices) {
            if (activityActions[i].name == checkedChipName) {
                return activityActions[i]
            }
        }
        return null
    }

    /**
     * Compares the age of a fix with the current time after formatting both to whole seconds and
     * parsing back. A fix less accurate than 1500 m that is also over 15 minutes old opens the
     * accuracy dialog and keeps the old coordinates; any other fix is stored.
     */
    @SuppressLint("SimpleDateFormat")
    override fun onLocationChanged(location: Location) {
        val currDate =
            SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa").format(Date().getTime())
        val locDate = SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa").format(location.getTime())
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa")
        val startTime = simpleDateFormat.parse(currDate)
        val endTime = simpleDateFormat.parse(locDate)
        // The absolute value means a fix time ahead of the device clock counts the same as one
        // behind it.
        var difference = abs(endTime.time - startTime.time)
        // Whole minutes by integer division: a difference of 1,230,000 ms gives 20 minutes, and
        // 899,999 ms gives 14.
        val differenceMinutes = (difference / (60 * 1000)).toInt()
        val differenceSeconds = (difference / 1000).toInt() % 60
        // Both conditions are required: a 2000 m fix that is 20 minutes old triggers the dialog,
        // while a 2000 m fix that is 5 minutes old is accepted.
        if (location.getAccuracy() > 1500 && differenceMinutes > 15) {
            showAccuracyDialog()
        } else {
            latitude = location.getLatitude().toString()
            longitude = location.getLongitude().toString()
        }
    }

    /**
     * Creates the request, then acts in one of three ways: with both permissions and GPS on it
     * registers for updates; with permissions but GPS off it goes to requestLocationPermission;
     * without both permissions it goes to checkLocationPermission. Exceptions from registering are
     * printed and otherwise ignored.
     */
    private fun startLocationUpdates() {
        locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(updateInterval)
            .setFastestInterval(fastestInterval)

        activity?.let {
            if (AppConfig.hasPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) && AppConfig.hasPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                if (gpsEnabled) {
                    try {
                        LocationServices.FusedLocationApi.requestLocationUpdates(
                            mGoogleApiClient,
                            locationRequest!!,
                            this
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Unit
                    }
                } else if (!gpsEnabled) {
                    requestLocationPermission()
                }
                Unit
            } else {
                checkLocationPermission()
            }
        }
    }

    /**
     * With both permissions held, it runs the location-settings check and starts updates if GPS
     * turns out enabled. Otherwise showPermissionDialog runs the same check.
     */
    private fun requestLocationPermission() {
        activity?.let {
            if (AppConfig.hasPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) && AppConfig.hasPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                LocationSettingsHelper(it).checkLocationSettings(object :
                    LocationSettingsHelper.ResultCallback {
                    override fun onResult(isGpsEnabled: Boolean) {
                        gpsEnabled = isGpsEnabled
                        if (isGpsEnabled) {
                            // If GPS is enabled, proceed with location updates
                            startLocationUpdates()
                        }
                    }
                })
            } else {
                showPermissionDialog()
            }
        }
    }

    /**
     * Non-cancellable dialog whose OK button dismisses it and restarts location updates; each poor
     * fix from onLocationChanged creates a new dialog.
     */
    private fun showAccuracyDialog() {
        activity?.let {
            val dialog = Dialog(it)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.custom_accuracy_dialogue)

            val btnOK =
                dialog.findViewById<View>(R.id.btn_ok) as TextView

            btnOK.setOnClickListener { view ->
                dialog.dismiss()
                startLocationUpdates()
            }
            dialog.show()
        }
    }

    /**
     * A null location, possible from lastLocation, leaves the stored coordinates unchanged.
     */
    private fun updateLocation(location: Location?) {
        if (location != null) {
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()

            AppLogger.log("loc update $latitude $longitude")

        }
    }

    /**
     * Hides the keyboard before handing the purchase-date field to the presenter's range picker,
     * which writes into that field.
     */
    private fun openPurchaseDatePicker(view: View) {
        activity?.let {
            AppUtils.hideKeyboard(it)
        }
        val etNextFollow = edtpurchased_date_update_followup

        presenter.showDateRangePicker(etNextFollow, activity, null)
    }

    companion object {
        /**
         * The keys written here must match those read in onCreate: param1 is stored as "param1",
         * modelRedo as "redo_activity_data", param3 as "param2", read back as flag, and param4 as
         * "updateTDActivity".
         */
        fun newInstance(
            param1: Doc?,
            modelRedo: CreateUpdateActivityRequest?,
            param3: String?,
            param4: Detail?
        ): FollowUpFragment {
            val fragment =
                FollowUpFragment()
            val args = Bundle()

            Log.d("param3", "newInstance: $param4")

            args.putSerializable(
                "param1",
                param1
            )
            args.putSerializable(
                "redo_activity_data",
                modelRedo
            )
            args.putString("param2", param3)
            args.putSerializable("updateTDActivity",param4)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A no-op listener for the classification list, so selecting a classification there changes
     * nothing in this fragment.
     */
    class ChipClickListener : LeadClassificationAdapter.OnItemSelectListener {
        override fun onItemSelected(pos: Int) {

        }

    }

    /**
     * Only marks GPS as enabled for result code OK on request 121; it does not start location
     * updates itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 121) {
            gpsEnabled = true
        }
    }

    /**
     * Requests both permissions with code 1000 only when neither is held; if exactly one is held,
     * nothing is requested here.
     */
    private fun checkLocationPermission() {
        activity?.let {
            if (!AppConfig.hasPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) && !AppConfig.hasPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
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

    /**
     * Copies the response documents and replaces sourceOfContacts only when at least one came
     * back, then rebuilds the classification list from whatever list is current.
     */
    override fun onSourceOfContactLoaded(responseData: SourceOfContactResponse) {

        val response = responseData.docs

        val sourceofContacts = ArrayList<SourceOfContact>()
        for (i in response) {
            sourceofContacts.add(i)
        }
        if (sourceofContacts.size > 0) {
            sourceOfContacts.clear()
            sourceOfContacts.addAll(sourceofContacts)
        }

        updateLeadClassification()
    }
}
