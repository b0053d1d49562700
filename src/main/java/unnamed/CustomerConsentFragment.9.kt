package unnamed

import com.peldera.restapicommunicator.models.ApiError
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.text.isDigitsOnly
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.addressdata.State
import com.peldera.pvleadmanagement.data.api.addressdata.StateResponse
import com.peldera.pvleadmanagement.data.api.pplimages.Doc
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.Address
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.CAAssignListResponse
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.Contact
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateOptyRequest
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.VCData
import kotlinx.android.synthetic.main.fragment_customer_consent.*
import java.util.ArrayList

/**
 * This fragment collects contact and consent details, restores them from enquiryRequest, and
 * builds an SHCreateOptyRequest in showProgress. enquiryRequest must be set before setupViews
 * runs, because that method dereferences it with !!.
 */
class CustomerConsentFragment : BaseFragment<ContactDetailsBindingBase, ContactViewModel2>(),
    LeadFormCallbacks, ConnectionCallbacks,
    ConnectionFailedListener, LocationListener {

    private val caList = ArrayList<String>()
    private lateinit var searchText: String
    internal lateinit var pplCodes: ArrayList<Any>

    internal var enquiryRequest: SHCreateOptyRequest? = null
    private var gender = ""

    private var headerTextView: TextView? = null


    private var fallbackRadio: RadioButton? = null


    private var selectedState: State? = null
    private var getOtpButton: Button? = null
    private var districtAdapter: ArrayAdapter<String>? = null

    private var customerAddress: Address? = null
    private var address2: com.peldera.pvleadmanagement.data.api.addressdata.Address? = null
    private var locationManager: LocationManager? = null
    private var gpsEnabled: Boolean = false

    private var presenter = ContactViewModel2()


    private var stateResponses: ArrayList<StateResponse>? = null
    private var otpRequested: Boolean? = null
    private var otpValue: String? = null
    private var districtName: String? = null
    private var assignedDseId: String? = null

    companion object {

        /**
         * isEditing is set on the instance, not in the arguments Bundle. A fragment recreated from
         * its arguments starts with isEditing false. param5 is boxed and stored as a Serializable
         * Boolean.
         */
        @JvmStatic
        fun newInstance(
            contactData: SHCreateOptyRequest,
            param2: String?,
            param5: Boolean,
            param6: Boolean
        ): CustomerConsentFragment {
            return CustomerConsentFragment().apply {
                isEditing = param6
                val args = Bundle()
                args.putSerializable("param1", contactData)
                args.putString("param2", param2)
                args.putSerializable("param5", param5)
                arguments = args
            }
        }
    }


    private var contact: Contact? = null

    private var isEditing = false
    private var otpValidated = false
    private var attemptCount = 0
    private var otpRequired = false
    private var vcData: VCData? = null
    private var district: String? = null

    private var customerName2: String? = null

    private fun requestLocationUpdates() {
        val locationRequest = LocationRequest.create()
        locationRequest.setInterval(2000) // Update interval in milliseconds
        locationRequest.setFastestInterval(1000)
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

        // Execution continues past this point only if at least one of fine or coarse location is
        // granted.
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            return
        }
    }

    /**
     * Nothing happens while detached. lastLocation can deliver null, which onLocationReceived
     * accepts. The listener is tied to the activity, so it is removed when the activity stops.
     */
    override fun onConnected(bundle: Bundle?) {
        activity?.let {
            requestLocationUpdates()
            val mFusedLocationClient: FusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(it)
            mFusedLocationClient.lastLocation
                .addOnSuccessListener(it) { location -> onLocationReceived(location) }
        }
    }

    private fun onLocationReceived(location: Location?) {
    }

    override fun onConnectionSuspended(i: Int) {

    }


    override fun onLocationChanged(location: Location) {
        onLocationReceived(location)

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {


    }

    private fun checkLocationPermission() {
    }

    /**
     * The match ignores case, and the first matching index wins. "ganjam" against item "Ganjam" at
     * index 3 calls setSelection(3). A null or empty name, or a spinner with no adapter (count 0),
     * leaves the selection alone.
     */
    fun setDistrictSpinner(districtname: String?) {
        var total: Int =
            binding.mainContent?.districtSpinner?.adapter?.count
                ?: 0
        try {
            for (i in 0 until (total)) {
                val value =
                    binding.mainContent?.districtSpinner?.getItemAtPosition(i).toString()
                        .uppercase()
                if (!districtname.isNullOrEmpty()) {
                    if (value.equals(districtname!!.uppercase(), ignoreCase = true)) {
                        binding.mainContent?.districtSpinner?.setSelection(i)
                        break
                    }
                }
            }
        } catch (e: Exception) {
            // A failed lookup leaves the current selection unchanged
        }


    }

    private fun setupViews() {
        val adapter = ArrayAdapter.createFromResource(
            activity,
            R.array.select_category,
            R.layout.spinner_item_new
        )
        adapter.setDropDownViewResource(R.layout.spinner_dropndown_item)


        binding.mainContent?.btnsavephoto?.setOnClickListener {
            if (activity != null) {
                AppUtils.instance.hideKeyboard(
                    activity!!
                )
            }
            // Offline clicks do nothing and show no message.
            if (NetworkUtils.instance.isNetworkAvailable(
                    activity!!
                )
            ) {
                if (activity != null) {
                    presenter.loadStateList(
                        activity!!
                    )
                }
            }
        }

        binding.mainContent?.tvDistrict?.setOnClickListener {
            if (activity != null) {
                AppUtils.instance.hideKeyboard(
                    activity!!
                )
            }
            if (NetworkUtils.instance.isNetworkAvailable(
                    activity!!
                )
            ) {
                if (activity != null) {
                    presenter.loadDistrictList(
                        activity!!
                    )
                }
            }
        }


        binding.mainContent?.districtSpinner?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>, selectedItemView: View,
                position: Int, id: Long
            ) {
                AppLogger.debug(" bv shdistrict: " + binding.mainContent?.districtSpinner!!.selectedItem)
                setHashValue(binding.mainContent?.districtSpinner!!.selectedItem.toString())
                // otpRequired is cleared only when the chosen position equals attemptCount and the
                // OTP has not been validated yet. Every other selection leaves it unchanged.
                if (attemptCount == position && !otpValidated) {

                    otpRequired = false

                }


            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        }
        // Address detail stays disabled and locality unclickable, except that editing an enquiry
        // passed in arguments makes locality clickable.
        binding.mainContent?.tvAddressDetail?.isEnabled = false

        setLocalityClickable(false)

        if (arguments != null) {
            headerTextView?.text =
                getString(R.string.new_enquiry)
            binding.mainContent?.btnsubmit?.visibility = View.VISIBLE
            binding.mainContent?.btnreset?.visibility = View.VISIBLE
            binding.mainContent?.btnclose?.visibility = View.GONE
            binding.mainContent?.btnclose?.visibility = View.GONE

            binding.mainContent?.btnsubmit?.text =
                requireActivity().getString(R.string.submit)
            binding.mainContent?.let {
                it.etename.onFocusChangeListener = OnFocusChangeListener { v: View, hasFocus: Boolean -> }
                it.etMobile.onFocusChangeListener =
                    OnFocusChangeListener { v: View, hasFocus: Boolean -> }
                it.etFirstName.onFocusChangeListener =
                    OnFocusChangeListener { v: View, hasFocus: Boolean -> }
                it.etLastName.onFocusChangeListener =
                    OnFocusChangeListener { v: View, hasFocus: Boolean -> }
                it.tvPincode.onFocusChangeListener =
                    OnFocusChangeListener { v, hasFocus -> }
                it.etContactMobile.onFocusChangeListener =
                    OnFocusChangeListener { v: View, hasFocus: Boolean -> }
                it.tvLocality.onFocusChangeListener =
                    OnFocusChangeListener { v: View, hasFocus: Boolean -> }
            }

            if (isEditing) {
                setLocalityClickable(true)
            }
        } else {
            headerTextView?.text = getString(R.string.new_enquiry)
            binding.mainContent?.let {
                it.btnsubmit.visibility = View.VISIBLE
                it.btnreset.visibility = View.VISIBLE
                it.btnclose.visibility = View.GONE

                if (it.tvPincode.text
                        .toString().isEmpty() && it.tvAddressDetail.text.toString()
                        .isEmpty() && it.tvPincode.text.toString().isNotEmpty() && it.etContactMobile
                        .text.toString().isNotEmpty() && it.tvLocality.text
                        .toString().isNotEmpty()
                ) {
                    setLocalityClickable(true)
                }
            }
            binding.mainContent?.btnsubmit?.text =
                requireActivity().getString(R.string.submit)
            binding.mainContent?.btnreset?.apply {
                setOnClickListener {
                    loadStates()
                }
            }
        }
        // A null assignedDseId triggers a fetch of the assignee. Otherwise the stored
        // assigned_dse_Name is shown, falling back to customerName2 when that name is null or
        // empty.
        if (assignedDseId == null) {
            loadCaAssignList()
        } else {
            binding.mainContent?.etCaAssign?.setText(if (!enquiryRequest!!.assigned_dse_Name.isNullOrEmpty()) enquiryRequest!!.assigned_dse_Name else customerName2)
        }
        binding.mainContent?.let {

            it.districtTextLayout.visibility = View.GONE
            it.districtSpinner.visibility = View.VISIBLE

            // The state is restored only when its code is non-empty. Districts for it are then
            // requested, and showCities fills the spinner when they arrive.
            if (enquiryRequest!!.contact.address.state != null && !enquiryRequest!!.contact.address.state.code.isNullOrEmpty()) {
                it.btnsavephoto.text = enquiryRequest!!.contact.address.state.code
                selectedState = State(
                    enquiryRequest!!.contact.address.state.code,
                    enquiryRequest!!.contact.address.state.name
                )

                loadDistricts()
            }

            it.districtToggle.apply {
                // This flips whatever checked state the toggle had, once per setupViews call,
                // before the click handler is attached.
                isChecked = !isChecked
                setOnClickListener { _ ->
                    if (isEditing) {
                        if (!it.districtToggle.isChecked) {
                            it.districtSpinner.visibility = View.VISIBLE
                            searchText = it.btnsavephoto.text.toString()
                            districtName = it.districtSpinner.selectedItem.toString()
                            if (selectedState == null) {
                                selectedState = State(searchText, districtName)
                            }
                        } else {
                            it.districtSpinner.visibility = View.GONE
                            it.btnsavephoto.text = selectedState?.code
                            it.tvDistrict.text = selectedState?.name
                            searchText = it.btnsavephoto.text.toString()
                            districtName = it.tvDistrict.text.toString()
                        }

                    } else {
                        showMessage(
                            requireActivity().getString(R.string.validation_edit)
                        )
                    }

                }
            }
            it.etPanchayat.apply {

                // Panchayat falls back to area when it is null or empty.
                setText(
                    if ((enquiryRequest!!.contact.address.panchayat == null) || enquiryRequest!!.contact.address.panchayat.isEmpty()) enquiryRequest!!.contact.address.area else enquiryRequest!!.contact.address.panchayat
                )
                if (enquiryRequest != null) {
                    if (enquiryRequest!!.contact != null) {
                        if (enquiryRequest!!.contact!!.category != null && enquiryRequest!!.contact!!.category.isNotEmpty()) {
                            // The field is enabled only for the Ominity_Catgory_Def category,
                            // compared ignoring case. Other categories leave its enabled state as
                            // set in the layout.
                            if (enquiryRequest!!.contact!!.category.equals(
                                    ConstantCodes.Ominity_Catgory_Def,
                                    ignoreCase = true
                                )
                            ) {
                                isEnabled = true
                            }
                        }
                    }
                }

            }



            // The toggle is hidden here whatever branch ran above.
            it.districtToggle.visibility = View.GONE

            it.etename.apply {
                // This shows "First Last (Company)" read-only. A null part appears as the text
                // "null".
                setText(
                    enquiryRequest!!.contact.first_name
                            + " " + enquiryRequest!!.contact.last_name + " (" + enquiryRequest!!.contact.company_name + ")"
                )
                isEnabled = false
                // The stored hash is reapplied only when non-empty, so an empty hash leaves the
                // hash state untouched.
                if (enquiryRequest!!.hash_value != null && !enquiryRequest!!.hash_value.isEmpty()) {
                    setHashValue(enquiryRequest!!.hash_value)
                    setGeneratedHash(enquiryRequest!!.hash_value)
                }
            }

            it.btnsave.apply {
                setOnClickListener { _ ->
                    if (isEditing) {
                        // State name, code and region must all be non-empty before the PPL list is
                        // loaded.
                        if (it.etStateName.text.toString().isEmpty() || it.etStateCode.text.toString()
                                .isEmpty() || it.etStateRegion.text.toString().isEmpty()
                        ) {
                            showMessage(
                                requireActivity().getString(R.string.topic_invalid_state)
                            )
                        } else {
                            loadPplList()
                        }
                    } else {
                        showMessage(
                            requireActivity().getString(R.string.validation_edit)
                        )
                    }
                }
            }

            val maxLength = 10

            it.etContactMobile.apply {
                isEnabled = true
                setText(enquiryRequest!!.contact.mobile_no)

// Set an InputFilter to restrict the maximum number of digits
                val filterArray: Array<InputFilter> = arrayOf(
                    InputFilter.LengthFilter(maxLength),
                    InputFilter { source, start, end, dest, dstart, dend ->
                        // Allow digits only
                        if (source.isDigitsOnly()) {
                            null // Allow the input
                        } else {
                            "" // Filter out non-digit characters
                        }
                    })
                setFilters(filterArray)
            }
            var districtfound = false

            it.districtSpinner.apply {
                isEnabled = true
            }


            if (enquiryRequest?.contact?.address != null && !enquiryRequest?.contact?.address?.district.isNullOrEmpty()) {
                it.districtSpinner.apply {
                    val districtItems = csvLineAsList(
                        enquiryRequest?.contact?.address?.district!!.uppercase(),
                        ","
                    ) // Split the stored district into a list

                    // The stored district is upper-cased and split on commas, with each part
                    // trimmed. "RAYAGADA, GANJAM" becomes ["RAYAGADA", "GANJAM"]. The contains
                    // check below is case-sensitive against these upper-case values.
                    val selectedValues = districtItems.asSequence()
                        .mapNotNull { value ->
                            // Split the value if it contains a comma, e.g., "Rayagada, Ganjam"
                            value.split(",").map { it.trim() }
                        }
                        .flatten()
                        .filterNotNull()
                        .toList()

                    val adapter = ArrayAdapter(
                        activity!!,
                        android.R.layout.simple_spinner_item,
                        resources.getStringArray(R.array.constituency_array).toList()
                    )
                    adapter.setDropDownViewResource(R.layout.spinner_dropndown_item)
                    it.districtSpinner.adapter = adapter

                    // Auto-select the district name if it is among the stored districts
                    districtName?.let {
                        if (selectedValues.contains(it)) {
                            setSelection(districtAdapter!!.getPosition(it))
                            districtfound = true
                        }
                    }
                }

            }

            // The fallback runs only when a stored district exists and no auto-selection above
            // matched it.
            if (enquiryRequest?.contact?.address?.district != null && !districtfound) {
                addressShDistrictSpinner()
            }

        }
    }

    /**
     * This is a no-op when detached or offline, with no feedback to the user.
     */
    fun loadStates() {
        activity?.let {
            AppUtils.instance.hideKeyboard(it)
            if (NetworkUtils.instance.isNetworkAvailable(it)) {
                activity?.let { currentActivity ->
                    this.presenter.loadStateList(currentActivity)
                }
            }
        }
    }

    /**
     * This reads the synthetic view, so it must only be called after the view is created.
     */
    fun setLocalityClickable(state: Boolean) {
        AppLogger.info(
            "locality enable : $state"
        )
        tvLocality.isClickable = state
    }

    /**
     * On success the field shows "First Last (login_id)". ca_user_id is stored as assignedDseId
     * and later sent as assigned_dse. When offline or detached nothing is fetched, and
     * assignedDseId stays null.
     */
    fun loadCaAssignList() {
        activity?.let {
            AppUtils.instance.hideKeyboard(it)
            if (NetworkUtils.instance.isNetworkAvailable(it)) {
                activity?.let { currentActivity ->
                    ApiClient.instance.fetchCaAssignList(currentActivity, object :
                        ApiCallback<CAAssignListResponse, ApiError> {
                        override fun onResponse(model: CAAssignListResponse) {

                            AppLogger.info("bv  model.L3_FNAME_s.toString() " + model.first_name)
                            etCaAssign.setText(
                                model.first_name + " " + model.last_name + " " + "(" + model.login_id + ")"
                            )
                            assignedDseId = model.ca_user_id
                        }
                    })
                }
            }
        }


    }

    fun loadDistricts() {
        activity?.let {
            AppUtils.instance.hideKeyboard(it)

            if (NetworkUtils.instance.isNetworkAvailable(it)) {
                activity?.let { currentActivity ->

                    presenter.loadDistrictList(currentActivity)
                }
            }
        }
    }


    /**
     * This returns "" for an empty field, otherwise the untrimmed text.
     */
    fun getPincode(): String {
        val toString = tvPincode.text.toString()
        if (toString.isEmpty()) {
            return ""
        }
        return tvPincode.text.toString()
    }

    /**
     * Checks run in order: mobile, then OTP, then name. The first failure shows its message and
     * returns false. With no mainContent binding every check is skipped and the result is true.
     */
    private fun validateFields(): Boolean {

        binding.mainContent?.let {


            if (it.etContactMobile.text
                    .toString().isEmpty()
            ) {
                showMessage(
                    requireActivity().getString(R.string.topic_invalid_mobile)
                )
                return false
            }


            if (!otpValidated) {
                showMessage(
                    requireActivity().getString(R.string.invalid_otp)
                )
                return false
            }

            if (it.etename.text
                    .toString().isEmpty()
            ) {
                showMessage(
                    requireActivity().getString(R.string.invalid_cname)
                )
                return false
            }


        }
        return true
    }


    override fun showProgress() {
        var accountNo = etMobile.text.toString()
        var firstName =
            etFirstName.text.toString().trim()
        var lastName =
            etLastName.text.toString().trim()
        var city =
            (if (addressCheckBox.isChecked) tvCity else tvCityManual).text.toString().trim()
        var pincode =
            tvPincode.text.toString().trim()
        var village =
            (if (addressCheckBox.isChecked) tvLocality else tvVillageManual).text.toString().trim()
        var ca_assign =
            etCaAssign.text.toString().trim()
        // When fallbackRadio is null, the NPE is caught and contact.gender keeps its earlier
        // value.
        try {
            enquiryRequest?.contact?.gender = fallbackRadio!!.text.toString()
        } catch (e: Exception) {
            AppLogger.debug("Exception GPS ")
        }


        try {
            // With a null locationManager the call yields null, "null".toBoolean() is false, and
            // the method returns here. So a missing manager blocks submission just as disabled GPS
            // does.
            gpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER).toString()
                .toBoolean()
            if (!gpsEnabled) {
                checkLocationPermission()
                return
            }

        } catch (e: Exception) {
            AppLogger.debug("Exception GPS ")
        }
        // searchText is lateinit and is only set by the district toggle handler. If that never
        // ran, this read throws, and nothing here catches it.
        selectedState = State(searchText, districtName)
        enquiryRequest?.contact?.address?.state?.state = selectedState?.name
        enquiryRequest?.contact?.address?.state?.code = selectedState?.code
        // The argument order must match the Address constructor. Panchayat goes in twice, city and
        // village come from the auto or manual fields, and district is the current spinner
        // selection.
        val address = Address(
            enquiryRequest?.contact?.address?.address_id,
            enquiryRequest?.contact?.address?.address_line_1,
            enquiryRequest?.contact?.address?.address_line_2,
            enquiryRequest?.contact?.address?.area,
            city,
            district,
            enquiryRequest?.contact?.address?.panchayat,
            pincode,
            enquiryRequest?.contact?.address?.state,
            village,
            enquiryRequest?.contact?.address?.panchayat,
        )
        customerAddress = address
        try {
            // If construction throws, contact keeps its previous value, which is null on the first
            // call. The request below is then built with that value.
            contact = Contact(
                address,
                enquiryRequest?.contact?.contact_id,
                enquiryRequest?.contact?.email,
                firstName,
                enquiryRequest?.contact?.gender,
                lastName,
                accountNo,
                enquiryRequest?.contact?.occupation,
                enquiryRequest?.contact?.pan,
                enquiryRequest?.contact?.category,
                enquiryRequest?.contact?.dob_dt,
                enquiryRequest?.contact?.primary_account_id
            )
        } catch (e: Exception) {
            print(e)
        }
        vcData = VCData(otpValue)
        this.enquiryRequest?.assigned_dse_Name =
            ca_assign
        this.enquiryRequest?.assigned_dse = assignedDseId
        // The placeholder entry maps to "", so validate sees no category chosen.
        var selectedOmnityCat: String =
            if (categorySpinner.selectedItem != null && categorySpinner.selectedItem.toString() !=
                getString(R.string.select_category_addlist)
            )
                categorySpinner.selectedItem.toString() else ""

        // gender is only overwritten by a non-empty value, so an earlier choice survives an empty
        // one.
        if (!contact?.gender.isNullOrEmpty()) {
            gender = contact?.gender!!
        }
        AppLogger.debug("firstname $firstName")
        AppLogger.debug("lastName $lastName")
        AppLogger.debug("mobile $accountNo")
        AppLogger.debug("city $city")
        AppLogger.debug("pincode $pincode")
        AppLogger.debug("village $village")

        activity?.let {
            AppUtils.instance.hideKeyboard(
                it
            )
            // validate reports success by returning the success_validation string. Any other text
            // is treated as an error message and shown as a toast.
            var validation_msg = presenter.validate(
                accountNo, firstName, lastName, gender,
                selectedOmnityCat, tvPincode.text
                    .toString(), etCaAssign.text.toString(),
                otpValue, activity, districtName, district
            )


            // Success is detected by comparing against the localized resource text. Both sides
            // must come from the same locale's strings.
            if (validation_msg == it.resources?.getString(R.string.success_validation)) {


                // These are positional constructor arguments, and the literal "0.0", "true", "0.0"
                // and "" values are sent unchanged on every submission.
                val shCreateOptyRequest = SHCreateOptyRequest(
                    contact, "0.0",
                    "true",
                    "0.0",
                    vcData,
                    "",
                    enquiryRequest?.assigned_dse_Name,
                    enquiryRequest?.assigned_dse,
                    selectedOmnityCat,
                )

                submitEnquiry(shCreateOptyRequest)
            } else {
                AppUtils.instance.showToast(
                    it,
                    validation_msg
                )
            }
        }
    }


    /**
     * True for LARGE or XLARGE screens.
     */
    val isTablet: Boolean
        get() {
            val resources = resources
            val configuration = resources.configuration
            return (configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
                    == Configuration.SCREENLAYOUT_SIZE_LARGE
                    || configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
                    == Configuration.SCREENLAYOUT_SIZE_XLARGE)
        }

    /**
     * This is stricter than isTablet: LARGE counts only with a long layout. A LARGE, non-long
     * screen is a tablet there but false here.
     */
    fun isLargeScreen(resources: Resources): Boolean {
        val screenLayout: Int = resources.configuration.screenLayout
        val screenSize: Int = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE ||
                (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE &&
                        screenLayout and Configuration.SCREENLAYOUT_LONG_MASK == Configuration.SCREENLAYOUT_LONG_YES)
    }
    /**
     * This returns the code of the first state whose name matches ignoring case. It returns ""
     * when the list is null, empty or has no match.
     */
    fun getStateCode(stateName: String): String {
        if (stateResponses?.isNotEmpty() == true) {
            for (it in stateResponses!!) {
                AppLogger.debug("State compaire: " + it.name + " == " + stateName)
                if (it.name.equals(stateName, ignoreCase = true)) {
                    return it.code
                }
            }
        }
        return ""
    }


    /**
     * pplCodes must be initialised first. Codes are appended and never cleared, so repeated
     * responses accumulate duplicates.
     */
    override fun showDistricts(responseData: ArrayList<Doc>) {
        AppLogger.debug("bv responseData$responseData")
        for (doc in responseData) {
            pplCodes.addAll(stringToList(doc.ppl.toString()))
        }
    }

    override fun showCities(responseData: ArrayList<String>) {
        activity?.let {
            // This inserts the placeholder into the caller's list, so real districts start at
            // index 1. A district match by setDistrictSpinner can therefore never land on position
            // 0.
            responseData.add(0, getString(R.string.select_distict))
            districtAdapter = ArrayAdapter(
                it,
                R.layout.spinner_item_new, responseData
            )
            districtSpinner.adapter = districtAdapter
            districtAdapter?.setDropDownViewResource(R.layout.spinner_dropndown_item)

            if (enquiryRequest != null && !enquiryRequest?.contact?.address?.district.isNullOrEmpty()) {
                // The enquiry's district takes priority, and address2's div_district is used only
                // when that district is empty.
                setDistrictSpinner(enquiryRequest?.contact?.address?.district?.toUpperCase())
            } else if (address2 != null) {
                setDistrictSpinner(address2?.div_district?.toUpperCase())
            }

            districtSpinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?, selectedItemView: View?,
                    position: Int, id: Long
                ) {
                    AppLogger.debug(" bv shdistrict: " + districtSpinner.selectedItem)
                    district = districtSpinner.selectedItem.toString()
                    // This follows the same rule as the district listener set up in setupViews.
                    // The listener assigned here replaces that one once the cities arrive.
                    if (attemptCount == position && !otpValidated) {
                        otpRequired = false
                    }


                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                }
            }


        }

    }


    fun loadPplList() {
        activity?.let {
            AppUtils.instance.hideKeyboard(it)
            if (NetworkUtils.instance.isNetworkAvailable(it)) {
                activity?.let { currentActivity ->
                    presenter.loadPplList(currentActivity)
                }
            }
        }
    }




    override fun onActivityResult(i: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(i, resultCode, intent)
        // The request code is ignored, so any OK result is handed to handleImage.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            activity?.let {
                presenter.handleImage(intent, it.contentResolver)
            }
        }
    }


    /**
     * The binding gets the same presenter instance this fragment calls, so both share one state.
     */
    override fun createBindingData(): ContactViewModel2 {
        return presenter
    }
}
