package unnamed

import android.app.Dialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import unnamed.LocationListener
import unnamed.LocationServices
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.PinEntryEditText
import com.peldera.pvleadmanagement.data.api.addressdata.DistrictRequest
import com.peldera.pvleadmanagement.data.api.addressdata.State
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateEnquiryResponse
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateOptyRequest

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CustomerConsentFragment : BaseFragment<ContactViewModel2, ContactBinding>(),
    ConsentDialogListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    LocationListener {

    private var enquiryRequest: SHCreateOptyRequest? = null
    private var presenter = ContactBinding()
    private lateinit var presenter2: ContactViewModel2
    private var mobileNumber: String? = null
    private var selectedState: State? = null
    private var locationManager: LocationManager? = null
    private lateinit var mGoogleApiClient: GoogleApiClient
    private var isConsentGiven: Boolean? = null
    private var latitude: String? = null
    private var longitude: String? = null
    private var isCallFromRedo:Boolean = false
    private var attemptCount = 0
    private var stateName: String? = null
    private var statePosition = 0
    private var contactId: String? = null
    private var searchText: String? = null
    private var customerName: String? = null
    private var customerName2: String? = null
    private var customerMobile: String? = null
    private val customerTypes: ArrayList<String> = ArrayList()
    private val caList: ArrayList<String> = ArrayList()
    private val stateNames: ArrayList<String> = ArrayList()
    private var stateAdapter: ArrayAdapter<String>? = null
    private var districtAdapter: ArrayAdapter<String>? = null
    private lateinit var dialogValidateOtp: Dialog
    private var otpCountDownTimer: CountDownTimer? = null
    private var generatedDateTimeVal: String? = null
    private var expiryDuration: Int? = null
    private var getOtpButton: Button? = null
    private var pinEntry: PinEntryEditText? = null
    private var fieldErrors: MutableMap<Int, View> = mutableMapOf()

    fun findViewCached(viewId: Int): View? {
        // Only non-null lookups are cached; a missing view is searched again on the next call.
        // Entries are keyed by view id, so they belong to the current view hierarchy.
        return fieldErrors[viewId] ?: view?.findViewById<View?>(viewId)?.also { fieldErrors[viewId] = it }
    }

    override fun onEnquiryCreated(id: SHCreateEnquiryResponse, contactRequest: SHCreateOptyRequest) {
        // The id is stored before the dialog, so it is kept even when no activity is available.
        // The progress indicator is hidden on both the normal path and the exception path.
        contactId = id.id
        try {
            activity?.let { activity ->
                AnalyticsTracker.hideProgress()
                showAlertDialog(activity, id.msg)
            }
        }catch (e:Exception){
            print(e)
            AnalyticsTracker.hideProgress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter2 = this.binding as ContactViewModel2
        presenter.attachView(this)

        findViewCached(R.id.firstname)?.apply { (this as? EditText)?.setText(enquiryRequest?.contact?.first_name) }
        findViewCached(R.id.lastname)?.apply { (this as? EditText)?.setText(enquiryRequest?.contact?.last_name) }
        findViewCached(R.id.mobileNo)?.apply { (this as? EditText)?.setText(enquiryRequest?.contact?.mobile_number) }

        arguments?.let {
            // The keys "param1", "param2" and "param5" must match those written in newInstance.
            enquiryRequest = it.getSerializable("param1") as SHCreateOptyRequest?
            mobileNumber = it.getString("param2")
            // getBoolean returns false when "param5" is absent.
            isCallFromRedo  =it.getBoolean("param5")
        }
        Logger2.log("bv mobile no $mobileNumber")
        Logger2.log("bv optyData: $enquiryRequest")
        Logger2.log("bv isCallFromRedo  $isCallFromRedo")
        isConsentGiven = isTablet(resources)
        // Throws if the fragment is not attached to an activity when onCreate runs.
        mGoogleApiClient = activity?.let {
            GoogleApiClient.Builder(it).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(
                LocationServices.API).build()
        }!!

        // The cast is non-null, so this also requires an attached activity.
        locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    fun setCustomerTypeSpinner() {
        try {
            val customerTypesList = ArrayList<String>()
            // The placeholder occupies index 0, so adapter positions are one more than the
            // matching positions in customerTypes.
            customerTypesList.add(resources.getString(R.string.select_cust_type))
            if (customerTypes.isNotEmpty())
            {
               for (data in customerTypes)
                   customerTypesList.add(data)
            }

            val customerTypesAdapter =  activity?.let {
                ArrayAdapter(it,android.R.layout.simple_spinner_item,customerTypesList)
            }

            val spinnerCustType = findViewCached(R.id.spinnerCustType) as? Spinner
            customerTypesAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerCustType?.adapter = customerTypesAdapter

            // A saved customer type is preselected only when the adapter finds it.
            if (!enquiryRequest?.customer_type.isNullOrEmpty()) {
                val position = customerTypesAdapter?.getPosition(enquiryRequest?.customer_type)
                if (position != null)
                    (findViewCached(R.id.spinnerCustType) as Spinner).setSelection(position)
            }
            customerTypesAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            Logger2.log("Exception setCategorySpinner :$e")
        }

    }

    fun startLocationFetch() {
        activity?.let { activity ->
            AnalyticsTracker.showProgress(activity)
            if (NetworkUtils.isNetworkAvailable(activity)) {
                // The data request is sent only when a network is available. The progress
                // indicator is shown either way.
                activity?.let { it -> presenter.requestData(it) }
            }
        }
    }


    /**
     *  location updated callback
     * */

    override fun onLocationChanged(location: Location) {
        // Both times are formatted to whole seconds and parsed back, so the age is compared at
        // one-second precision. A fix taken 20 min 30 s ago gives a difference of 1,230,000 ms.
        Logger2.log("bv location changed")
        var diffMin = 0
        val date = Date().time
        val timeFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa")
        val currentTime = timeFormat.format(date).toString()
        val locTime = location.time
        val locationTime = SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa").format(locTime).toString()

        val formatTime = SimpleDateFormat("dd/MM/yyyy HH:mm:ss aa")

        val locDate = formatTime.parse(currentTime)

        val updatedLocationTime = formatTime.parse(locationTime)

        val different = Math.abs(updatedLocationTime.time - locDate.time)
        val secondsInMilli: Long = (1000).toLong()
        val minutesInMilli = secondsInMilli * 60

        // Only minutes modulo 60 are kept. 1,230,000 ms gives 20, but a fix 65 minutes old gives
        // 5.
        diffMin = (different / minutesInMilli).toInt()
        diffMin %= 60

        val sec = (different / secondsInMilli).toInt() % 60
        // An inaccurate fix older than 15 minutes is rejected
        if (location.accuracy > 1500 && diffMin > 15) {
            showAccuracyDialog()
        } else {
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
        }
    }

    /**
     * The checkbox is forced on before its listener is attached. On the first call, checking it
     * does not reach onConsentToggled. On later calls the listener from the previous call is still
     * attached and does fire.
     */
    fun updateFormForCustomerType() {
        (findViewCached(R.id.checkBox) as? AppCompatCheckBox)?.isChecked = true
        if ((findViewCached(R.id.checkBox) as AppCompatCheckBox).isChecked) {
            (findViewCached(R.id.layout1) as? LinearLayout)?.visibility = View.VISIBLE
            (findViewCached(R.id.layout2) as? LinearLayout)?.visibility = View.GONE
            (findViewCached(R.id.layoutForGetOtp) as RelativeLayout?)?.visibility = View.VISIBLE
            (findViewCached(R.id.linearLayout_couponCode) as? LinearLayout)?.visibility = View.VISIBLE
            (findViewCached(R.id.couponCode) as? LinearLayout)?.visibility = View.GONE
            (findViewCached(R.id.layoutForMobCountryCode) as? RelativeLayout)?.visibility = View.GONE
            (findViewCached(R.id.divider) as? View)?.visibility = View.GONE
            (findViewCached(R.id.line) as? View)?.visibility = View.VISIBLE
            (findViewCached(R.id.buttonEditMobile) as? TextView)?.setOnClickListener { onEditClick(this@CustomerConsentFragment, it) }
            (findViewCached(R.id.editmobileicon) as? ImageView)?.setOnClickListener { onShowOtpClick(this@CustomerConsentFragment, it) }
            (findViewCached(R.id.buttonEditMobile) as? TextView)?.isClickable = true
            (findViewCached(R.id.layoutForGetOtp) as? RelativeLayout)?.isClickable = true
            (findViewCached(R.id.buttonEditMobile) as? TextView)?.isEnabled= true
            (findViewCached(R.id.layoutForGetOtp) as? RelativeLayout)?.isEnabled = true
            (findViewCached(R.id.layoutForMobCountryCode) as RelativeLayout).visibility = View.GONE
            (findViewCached(R.id.editmobileicon) as? ImageView)?.isClickable = true
            (findViewCached(R.id.editmobileicon) as? ImageView)?.isEnabled = true
            (findViewCached(R.id.buttonEditMobile) as TextView).setTextColor(resources.getColor(R.color.black))
            // Button backgrounds are only changed while an activity is attached.
            activity?.let {
                (findViewCached(R.id.submitButton) as TextView).setBackgroundResource(R.drawable.bg_gray_rectangle)
                (findViewCached(R.id.btnSend) as TextView).setBackgroundResource(R.drawable.bg_gray_rectangle)
            }
        } else {
            (findViewCached(R.id.layout2) as? LinearLayout)?.visibility = View.VISIBLE
            (findViewCached(R.id.layout1) as? LinearLayout)?.visibility = View.GONE
            (findViewCached(R.id.line) as? View)?.visibility = View.GONE
            (findViewCached(R.id.linearLayout_couponCode) as? LinearLayout)?.visibility = View.GONE
            (findViewCached(R.id.couponCode) as? LinearLayout)?.visibility = View.VISIBLE
            (findViewCached(R.id.layoutForMobCountryCode) as? RelativeLayout)?.visibility = View.VISIBLE
            (findViewCached(R.id.layoutForGetOtp) as? RelativeLayout)?.visibility = View.GONE
            (findViewCached(R.id.divider) as? View)?.visibility = View.VISIBLE
            (findViewCached(R.id.tvLeadMob) as TextView).setTextColor(resources.getColor(R.color.black))
            (findViewCached(R.id.checkedImage) as? ImageView)?.visibility = View.VISIBLE
            (findViewCached(R.id.editmobileicon) as? ImageView)?.isClickable = false
            (findViewCached(R.id.checkedImage) as? ImageView)?.isClickable = false
            (findViewCached(R.id.editmobileicon) as? ImageView)?.isEnabled = false
            (findViewCached(R.id.checkedImage) as? ImageView)?.isEnabled = false
            (findViewCached(R.id.layoutForGetOtp) as? RelativeLayout)?.isClickable = false
            (findViewCached(R.id.layoutForMobCountryCode) as? RelativeLayout)?.isClickable = false
            (findViewCached(R.id.layoutForGetOtp) as? RelativeLayout)?.isEnabled = false
            (findViewCached(R.id.layoutForMobCountryCode) as? RelativeLayout)?.isEnabled = false
        }
        (findViewCached(R.id.checkBox) as? AppCompatCheckBox)?.setOnCheckedChangeListener { button: CompoundButton?, b: Boolean -> onConsentToggled(this, button, b) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onConnectionSuspended(i: Int) {
        // A suspended connection is reconnected immediately.
        mGoogleApiClient.connect()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    fun setDistrictSpinner(stateVal: String?) {
        Logger2.log("bv distVal: $stateVal")
        try {
            if (!stateVal.isNullOrBlank()) {

                // Districts are looked up by the name uppercased with Locale.ENGLISH, so
                // locale-specific case rules cannot change the match. Index 0 is never selected
                // here.
                val disVal = districtAdapter?.getPosition(stateVal.uppercase(Locale.ENGLISH))
                if (disVal != null && disVal != 0) {
                    // attemptCount receives the chosen district index.
                    attemptCount = disVal
                    (findViewCached(R.id.districtSpinner_log) as Spinner).setSelection(disVal)
                }

                districtAdapter?.notifyDataSetChanged()

            }
            // A blank stateVal still reads the current spinner selection. Any exception leaves
            // district at its previous value.
            district = (findViewCached(R.id.districtSpinner_log) as Spinner).selectedItem.toString()
            Logger2.log("bv district: $district")
        } catch (e: Exception) {
            Logger2.log("bv district: $district")
        }
    }

    private var district: String? = null

    fun setStateSpinner(stateVal: String?) {
        Logger2.log("stateVal : $stateVal")
        var range = 0
        // The last case-insensitive match wins. The index stays 0 both when nothing matches and
        // when index 0 matches, and both cases are treated as no state.
        stateNames.forEachIndexed {
                index, textItem ->
            if (textItem.equals(stateVal, true)) {
                range = index
            }
        }
        activity?.let { activity ->
            if (!stateVal.isNullOrBlank()) {
                val districtRequest: DistrictRequest?
                if (range != 0) {
                    statePosition = range
                    (findViewCached(R.id.stateSpinner_log) as Spinner).setSelection(statePosition)
                    searchText = findStateCode(stateVal!!)
                    Logger2.log("sel stateCode: $searchText")
                }
                else
                {
                    // With no matched state, the district request is still sent, with an empty
                    // code.
                    searchText = ""
                }
                stateAdapter?.notifyDataSetChanged()
                // The state name comes from whatever the spinner currently shows, or "" when it
                // has no selection.
                districtRequest = DistrictRequest(State(searchText, (findViewCached(R.id.stateSpinner_log) as Spinner).selectedItem?.toString() ?: ""))
                try {
                    stateName = (findViewCached(R.id.stateSpinner_log) as Spinner).selectedItem.toString()
                    selectedState = State(searchText, (findViewCached(R.id.stateSpinner_log) as Spinner).selectedItem.toString())
                } catch (e: Exception) {
                    print(e)
                }
                presenter.getDistricts(activity, districtRequest)
            }
        }
    }

    /**
     * Does nothing until the OTP dialog exists. A parse failure returns without showing the
     * expired dialog. A missing generation time or an elapsed expiry shows 00:00 and then the
     * expired dialog.
     */
    fun startOtpCountdown() {
        if (::dialogValidateOtp.isInitialized) {
            if (!generatedDateTimeVal.isNullOrEmpty()) {
                val timeLeftView = dialogValidateOtp.findViewById<View>(R.id.countdownTextView) as TextView // Duration Text
                val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                val referenceDate: Date

                try {
                    referenceDate = sdf.parse(generatedDateTimeVal)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                val nowDate = Date()

                val currentDateFormatted = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(nowDate)
                val actualDate: Date
                try {
                    actualDate = sdf.parse(currentDateFormatted)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                // Remaining time is expiryDuration seconds minus the elapsed milliseconds. With
                // expiryDuration 120 and a code generated 30 s ago, the timer runs 90,000 ms. Both
                // dates are cut to whole seconds in the default locale before subtracting.
                val diff = actualDate.time - referenceDate.time
                // expiryDuration must be set whenever generatedDateTimeVal is non-empty, or this
                // throws.
                val timer = expiryDuration!! * 1000 - diff

                if (timer > 0) {
                    // The previous timer is cancelled first so only one countdown updates the
                    // dialog.
                    otpCountDownTimer?.cancel()
                    otpCountDownTimer = OtpCountDownTimer(timer, timeLeftView, this).start()
                    return
                }
                timeLeftView.text = "00:00"
            } else {
                (findViewCached(R.id.otp_count_down_textview) as TextView?)?.text = "00:00" // Duration Text
            }
            showOtpExpiredDialog()
        }
    }

    fun showAccuracyDialog() {
        activity?.let {
            val dialog = Dialog(it)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // With cancelling disabled, back and outside touches do not close it, so btn_ok is the
            // only way out.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.custom_accuracy_dialogue)
            val dialogButton = dialog.findViewById<View>(R.id.btn_ok) as TextView
            dialogButton.setOnClickListener { dismissDialog(dialog, it) }
            dialog.show()
        }

    }


    fun showAlertDialog(context: Context, msg: String) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setMessage(msg)

        builder.setPositiveButton(context.getString(R.string.ok)) { dialog, which ->
            onGenerateOtpConfirmed(this,context, dialog, which)
        }
        // Back and outside touches are ignored, so the positive button and its
        // onGenerateOtpConfirmed call are the only exit.
        builder.setCancelable(false)
        builder.show()
    }
    companion object {
        fun newInstance(contactData: SHCreateOptyRequest, mobNo:String?,isCallFromRedo:Boolean,isEdit: Boolean) = CustomerConsentFragment().apply {
            // setEditing runs before the arguments bundle is attached.
            setEditing(isEdit)
            Bundle().apply {
                putSerializable("param1", contactData)
                putString("param2",mobNo)
                // The flag is stored as a boxed Boolean. onCreate reads it back with getBoolean
                // under the same key.
                putSerializable("param5",isCallFromRedo)
                arguments = this
            }
        }
    }

}
