package unnamed

import android.content.res.ColorStateList
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.PinEntryEditText
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateOptyRequest

class CustomerConsentFragment :
    BaseFragment<FragmentCreateEnquiryBinding, ContactViewModel2>(),
    LeadFormCallbacks, ServiceClient.ConnectionListener, ServiceClient.FailureListener,
    LocationUpdateListener {

    //Data Members
    private var otpValue: String? = null
    private var contactId: String? = null
    /**
     * Null means the customer has not answered yet. The value is mirrored into
     * presenter2.isConsentGiven, which the send button reads.
     */
    private var isConsentGiven: Boolean? = null
    private var expiryDuration: Int? = null
    private var isEditing: Boolean = false

    //Location Fetching
    private var gpsEnabled = false
    private var locationManager: LocationManager? = null

    //Presenter
    private var presenter2: FragmentCreateEnquiryBinding? = null
    private var address2: com.peldera.pvleadmanagement.data.api.addressdata.Address? = null
    var presenter = ContactViewModel2()
    private lateinit var pinEntry: PinEntryEditText
    private var pplCodes = arrayListOf<String>()

    private var radioGroup: RadioGroup? = null
    private lateinit var altRadioTwo: RadioButton
    private lateinit var altRadioThree: RadioButton

    companion object {

        /**
         * Builds the fragment with its request object and flags. Only contactData, param2 and
         * param5 survive re-creation, since isEditing is not in the bundle.
         */
        fun newInstance(
            contactData: SHCreateOptyRequest,
            param2: String?,
            param5: Boolean,
            isEditing: Boolean
        ): CustomerConsentFragment {
            val fragment = CustomerConsentFragment()
            // isEditing lives only on the instance and is not put in the arguments, so a fragment
            // re-created from saved state starts with false.
            fragment.isEditing = isEditing
            val bundle = Bundle()
            bundle.putSerializable("param1", contactData)
            bundle.putString("param2", param2)
            // param5 is stored as a Serializable Boolean, so it must be read back with
            // getSerializable, not getBoolean.
            bundle.putSerializable("param5", param5)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindRadioViews(view)
        presenter2 = binding as FragmentCreateEnquiryBinding
        presenter.g(this)
        address2 = AppDatabase.provider.getInstance().getAddress()
        // A missing location manager counts as GPS being off
        gpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER).toString().toBoolean()



        // The whole form, with its listeners, is built only when the GPS provider reports enabled.
        // Otherwise only the permission check runs.
        if (gpsEnabled) {

            var spspinner = view.findViewById<Spinner>(R.id.spspinner)
            // The placeholder is added before the adapter is attached, so the list is never empty
            // and selectedItem is non-null on the next line.
            pplCodes.add(requireContext().resources.getString(R.string.select_ppl))
            spspinner.adapter = StyledSpinnerAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item, pplCodes
            )
            // Until the user picks something, otpValue holds the placeholder text, not a real
            // entry.
            otpValue = spspinner.selectedItem.toString()
            // A Spinner also reports its first selection at layout, so getRetryCount runs once
            // without any user action.
            spspinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?, view: View?, i: Int,
                    l: Long
                ) {
                    otpValue = spspinner.selectedItem.toString()

                    getRetryCount()

                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            // The listener is wired before the list loads, so selections made after loading are
            // caught.
            loadPplList()


            loadStateList()
            loadDistrictList()

            updateFormForCustomerType()

            // Edit mode greys out and disables the contact fields, state, district and the radio
            // group. Create mode enables them and shows the edit icon.
            if (isEditing) {
                requireView().findViewById<TextView>(ViewIds.titleText)?.setBackgroundResource(R.drawable.bg_gray_rectangle)

                requireView().findViewById<TextView>(ViewIds.subtitleText)?.setBackgroundResource(R.drawable.bg_gray_rectangle)
                requireView().findViewById<RelativeLayout>(ViewIds.selectionRow)?.visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(ViewIds.editModeLayout)?.visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(ViewIds.createModeLayout)?.visibility = View.GONE
                requireView().findViewById<View>(ViewIds.editModeDivider)?.visibility = View.VISIBLE
                requireView().findViewById<ImageView>(ViewIds.editIcon)?.visibility = View.GONE

                // The OTP row shows only when consent is true. The same rule is applied in both
                // modes.
                if (isConsentGiven == true) {
                    requireView().findViewById<LinearLayout>(ViewIds.otpEntryLayout)?.visibility = View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(ViewIds.otpEntryLayout)?.visibility = View.GONE
                }

                requireView().findViewById<TextView>(ViewIds.selectionText)?.setBackgroundResource(R.drawable.bg_gray_rectangle)
                requireView().findViewById<Spinner>(ViewIds.stateSpinner)?.setBackgroundResource(R.drawable.bg_gray_rectangle)
                requireView().findViewById<Spinner>(ViewIds.districtSpinner)?.setBackgroundResource(R.drawable.bg_gray_rectangle)
                requireView().findViewById<Spinner>(ViewIds.stateSpinner)?.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.color_transparent_opacity))
                requireView().findViewById<Spinner>(ViewIds.districtSpinner)?.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.color_transparent_opacity))
                requireView().findViewById<LinearLayout>(ViewIds.primaryFieldLayout)?.setBackgroundResource(R.drawable.bg_gray_rectangle)
                requireView().findViewById<LinearLayout>(ViewIds.secondaryFieldLayout)?.setBackgroundResource(R.drawable.bg_gray_rectangle)


                // In edit mode every option of the radio group is locked
                for (i in 0 until radioGroup!!.childCount) {
                    val radioButton = radioGroup!!.getChildAt(i) as RadioButton
                    radioButton.isEnabled = false
                }
                requireView().findViewById<EditText>(ViewIds.mobileNumberInput)?.isEnabled = false
                requireView().findViewById<EditText>(ViewIds.otpInput)?.isEnabled = false
                requireView().findViewById<Spinner>(ViewIds.stateSpinner)?.isEnabled = false
                requireView().findViewById<Spinner>(ViewIds.districtSpinner)?.isEnabled = false
                requireView().findViewById<TextView>(ViewIds.selectionText)?.isClickable = false
                requireView().findViewById<TextView>(ViewIds.selectionText)?.isEnabled = false
                requireView().findViewById<TextView>(ViewIds.selectionText)
                    ?.setTextColor(resources.getColor(R.color.black))
                requireView().findViewById<RelativeLayout>(ViewIds.selectionRow)?.isClickable = false
                requireView().findViewById<RelativeLayout>(ViewIds.selectionRow)?.isEnabled = false

            } else {
                requireView().findViewById<TextView>(ViewIds.titleText)?.setBackgroundResource(R.drawable.bg_gray_rectangle)

                requireView().findViewById<TextView>(ViewIds.subtitleText)?.setBackgroundResource(R.drawable.bg_gray_rectangle)

                requireView().findViewById<EditText>(ViewIds.mobileNumberInput)?.isEnabled = true
                requireView().findViewById<EditText>(ViewIds.otpInput)?.isEnabled = true
                // A background resource of 0 removes the background from these inputs.
                requireView().findViewById<EditText>(ViewIds.mobileNumberInput)?.setBackgroundResource(0)
                requireView().findViewById<EditText>(ViewIds.otpInput)?.setBackgroundResource(0)
                requireView().findViewById<ImageView>(ViewIds.editIcon)?.visibility = View.VISIBLE

                if (isConsentGiven == true) {
                    requireView().findViewById<LinearLayout>(ViewIds.otpEntryLayout)?.visibility = View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(ViewIds.otpEntryLayout)?.visibility = View.GONE
                }

                requireView().findViewById<ImageView>(ViewIds.editIcon)?.isClickable = true


                requireView().findViewById<TextView>(ViewIds.selectionText)?.isClickable = true
                requireView().findViewById<TextView>(ViewIds.selectionText)?.isEnabled = true
                requireView().findViewById<ImageView>(ViewIds.editIcon)?.isEnabled = true
                requireView().findViewById<TextView>(ViewIds.selectionText)
                    ?.setTextColor(resources.getColor(R.color.black))
                requireView().findViewById<RelativeLayout>(ViewIds.selectionRow)?.isClickable = true
                requireView().findViewById<RelativeLayout>(ViewIds.selectionRow)?.isEnabled = true

                requireView().findViewById<Spinner>(ViewIds.stateSpinner)?.isEnabled = true
                requireView().findViewById<Spinner>(ViewIds.districtSpinner)?.isEnabled = true
            }

            requireView().findViewById<TextView>(ViewIds.consentYesButton)?.apply {
                setOnClickListener(View.OnClickListener {
                    // The yes button cycles consent between two states. Unanswered or false
                    // becomes true, and true goes back to null. This handler never leaves it at
                    // false, so a second tap clears the answer instead of declining.
                    if (isConsentGiven == false || isConsentGiven == null) {
                        requireView().findViewById<LinearLayout>(ViewIds.otpEntryLayout)?.visibility = View.GONE
                        requireView().findViewById<TextView>(ViewIds.consentYesButton)
                            ?.setBackgroundResource(R.drawable.roundbutton)
                        requireView().findViewById<TextView>(2131362178)
                            ?.setBackgroundResource(R.drawable.bg_gray_rectangle)

                        isConsentGiven = true
                        presenter2?.isConsentGiven?.set(true)
                        presenter2?.isConsentNo?.set(false)

                    } else if (isConsentGiven == true) {
                        presenter2?.isConsentNo?.set(true)
                        requireView().findViewById<LinearLayout>(ViewIds.otpEntryLayout)?.visibility = View.GONE
                        requireView().findViewById<TextView>(ViewIds.consentYesButton)
                            ?.setBackgroundResource(R.drawable.bg_gray_rectangle)
                        requireView().findViewById<TextView>(2131362178)
                            ?.setBackgroundResource(R.drawable.bg_gray_rectangle)
                        // Resetting to null puts the send button back into its "please provide
                        // consent" path.
                        isConsentGiven = null
                        presenter2?.isConsentGiven?.set(null)
                        presenter2?.isConsentNo?.set(false)
                    }
                })
            }


            requireView().findViewById<ImageView>(ViewIds.sendOtpButton)?.apply {
                setOnClickListener(View.OnClickListener {
                    // The send button has three cases. Null consent shows a toast. True validates
                    // the number and requests an OTP. False hides the list and OTP row and clears
                    // any typed OTP.
                    if (presenter2!!.isConsentGiven.get() == null) {
                        showToast(requireContext(), requireView().context.getString(R.string.please_provide_consent_before_sending_otp))
                    } else {
                        if (presenter2!!.isConsentGiven.get() == true) {
                            // The empty check runs before isValidPhone so a blank field gets its
                            // own message. Both checks use the trimmed text.
                            if (TextUtils.isEmpty(requireView().findViewById<EditText>(ViewIds.mobileNumberInput).text?.toString()
                                    ?.trim())
                            ) {
                                showToast(requireContext(), requireView().context.getString(R.string.please_enter_your_mobile_number))
                                return@OnClickListener
                            } else if (!isValidPhone(
                                    requireView().findViewById<EditText>(ViewIds.mobileNumberInput).text?.toString()
                                        ?.trim().toString()
                                )
                            ) {
                                showToast(requireContext(), requireView().context.getString(R.string.please_enter_valid_number))
                                return@OnClickListener
                            } else {
                                // This call always runs before the OTP request, for every number
                                // that passes validation.
                                pplGetCallForOtpFromOracle()
                                // Only the result of removeFirstZeroIfPresent is sent. A null
                                // result skips getOtpOracle, but the call above has already run.
                                removeFirstZeroIfPresent(requireView().findViewById<EditText>(ViewIds.mobileNumberInput).text?.toString()?.trim().toString())?.let { presenter2?.getOtpOracle(it) };
                            }
                        } else if (presenter2!!.isConsentGiven.get() == false) {
                            requireView().findViewById<RecyclerView>(2131362154)?.visibility = View.GONE
                            requireView().findViewById<LinearLayout>(ViewIds.otpEntryLayout)?.visibility = View.GONE
                            requireView().findViewById<EditText>(ViewIds.otpInput)
                                .setText("")
                        }
                    }
                })
            }

            (requireView().findViewById<EditText>(ViewIds.pplCodeInput) as EditText).apply {
                // Tapping the code field re-runs the same retry check as a spinner selection.
                setOnClickListener(View.OnClickListener {
                    getRetryCount()
                })
            }

            // Location fetching starts last, after every listener is wired.
            startLocationFetch()
        } else {
            // None of the form setup or click listeners above exist on this path.
            checkLocationPermission()
        }


    }
    override fun getLayoutId(): Int = R.layout.fragment_create_enquiry
}
