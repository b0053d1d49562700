package unnamed

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.PinEntryEditText
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHCreateOptyRequest
import com.peldera.pvleadmanagement.data.api.source_of_contact.SourceOfContactResponse
import com.peldera.restapicommunicator.models.ApiError

/**
 * isEditing is set as a field in newInstance and is not in the arguments bundle. The other three
 * values are read back through the keys used there.
 */
class CustomerConsentFragment : BaseFragment<ContactDetailsBindingBase, ContactViewModel2>(),
    LeadFormCallbacks
    , ListenerHost.ConnectionCallbacks, ListenerHost.ConnectionFailedListener, LocationListener {

    private var pinEntry: PinEntryEditText? = null
    private var isEditing = false

    var enquiryRequest : SHCreateOptyRequest? = null
    var mobileNumber : String?=null


   private var radioGroup : RadioGroup? = null
   private var fallbackRadio : RadioButton? = null
   private var altRadioOne : RadioButton? = null
   private var altRadioTwo : RadioButton? = null
    private var altRadioThree : RadioButton? = null


    private var customerName2: String?=null


companion object Factory {
    /**
     * param3 is stored under the key "param5", not "param3". param4 becomes isEditing and only
     * changes how the name fields are styled in onResume.
     */
    fun newInstance(contactData: SHCreateOptyRequest, param2: String?, param3: Boolean, param4: Boolean): CustomerConsentFragment {
        val fragment =
            CustomerConsentFragment().also {
                it.isEditing = param4 }.also {
                it.arguments =
                Bundle().apply {
                    putSerializable("param1", contactData)
                    putString("param2", param2)
                    putSerializable("param5", param3)
                }
            }
        return fragment
    }
}

    override fun onEnquiryFailed(throwable: String, contactRequest: SHCreateOptyRequest, apiError: ApiError) {
        // The progress dialog is dismissed before any branching, so it is closed for every error
        // code and even if tracking throws.
        AppUtils.dismissProgressDialog()
        try {
            val firstName = contactRequest.contact?.first_name
            val lastName = contactRequest.contact?.last_name

            activity?.let {
                // Tracking runs before the error-code switch, so every failure is reported
                // whatever its code.
                AnalyticsTracker.trackContactFailure(it, "123", contactRequest.contact?.address?.city, contactRequest.contact?.address?.district ,  contactRequest.contact?.address?.state?.state, "$firstName $lastName", contactRequest.contact?.gender, contactRequest.contact?.mobile_number,contactRequest.contact?.address?.pincode,contactRequest.contact?.email,contactRequest.customer_type,contactRequest.contact?.occupation,contactRequest.contact?.address?.taluka, throwable);
            }

            when (apiError.error_code) {
                // Codes 321, 322 and 323 show the API message. Code 589 uses the other dialog. Any
                // other code shows the raw throwable text.
                321, 322, 323 -> {
                    (showMessageDialog(apiError.msg.toString()))
                    return
                }
                589 -> {
                    showMessageDialog4(apiError.msg.toString())
                }
                else -> {
                    activity?.let { AppUtils.showAlertMessage(it, throwable) }

                }
            }
        } catch (e: Exception) {
        }
    }


    fun showGenerateHashDialog(message : String) {
        val dialogBuilder = AlertDialog.Builder(
            requireContext()
        )
        val inflater = LayoutInflater.from(context)
        val dialogView: View = inflater.inflate(R.layout.custom_dialog_layout, null)
        dialogBuilder.setView(dialogView)

        val alertDialog = dialogBuilder.create()

        val okButton = dialogView.findViewById<Button>(R.id.okButton)
        val successText = dialogView.findViewById<TextView>(R.id.successText)
        val otpText = dialogView.findViewById<TextView>(R.id.otpText)

        successText.text = getString(R.string.generate_customer_hash_msg)
        otpText.text = "$message"


        okButton.setOnClickListener {
            alertDialog.dismiss()
            alertDialog.dismiss()
            // OK finishes the host activity. This cast requires the fragment to be hosted by
            // CommonActivity and throws otherwise.
            val commonActivity = (activity as CommonActivity)
            commonActivity.finishMainAct(commonActivity)

        }

        alertDialog.show()
    }

    override fun showSourceOfContact(responseData: SourceOfContactResponse) {
    }



    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // location permission request
            1000 -> {
                // Only the first result is read. An empty array, as after a cancelled request,
                // matches neither branch and does nothing.
                if (!grantResults.isNullOrEmpty() && grantResults.get(0) == PackageManager.PERMISSION_DENIED) {
                    AppLogger.log("in LOC_REQUEST_CODE " + grantResults.get(0))
                    activity?.let {
                        AppConfig.handleLocationDenied(it)
                    }
                } else if (!grantResults.isNullOrEmpty() && grantResults.get(0) == PackageManager.PERMISSION_GRANTED
                ) {
                    requestLocationPermission()
                }
            }
        }
    }





    override fun onResume() {
        super.onResume()
        if(mobileNumber!=null && mobileNumber?.isNotEmpty()==true){
            val mobileNumberEditText = findViewCached(ViewIds.mobileNumberInput) as EditText?
            mobileNumberEditText?.setText(mobileNumber)
            mobileNumberEditText?.isEnabled=false
            mobileNumberEditText?.setBackgroundResource(R.drawable.bg_gray_rectangle)
        }
        else {
            val mobileNumberEditText = findViewCached(ViewIds.mobileNumberInput) as EditText?
            mobileNumberEditText?.isEnabled=true
        }




        // This check runs after the mobileNumber check, so its enabled state for the mobile field
        // is the one that stays.
        if(enquiryRequest == null){
            val mobileNumberEditText = findViewCached(ViewIds.mobileNumberInput) as EditText?
            mobileNumberEditText?.isEnabled=true
        }
        else{


            AppLogger.log("mobile no ${mobileNumber}")

            val mobileNumberEditText = findViewCached(ViewIds.mobileNumberInput) as EditText?
            mobileNumberEditText?.setText(enquiryRequest?.contact?.mobile_number)
            mobileNumberEditText?.isEnabled=false

            if(!enquiryRequest?.contact?.first_name.isNullOrEmpty()){
                val firstNameEditText = findViewCached(ViewIds.firstNameInput) as EditText?
                firstNameEditText?.setText(enquiryRequest?.contact?.first_name)
                if (isEditing) {
                    firstNameEditText?.setBackgroundResource(R.drawable.bg_gray_rectangle)
                    firstNameEditText?.setTextColor(resources.getColor(R.color.black))
                }
            }
            if(!enquiryRequest?.contact?.last_name.isNullOrEmpty()){
                val lastNameEditText = findViewCached(ViewIds.lastNameInput) as EditText?
                lastNameEditText?.setText(enquiryRequest?.contact?.last_name)
                if (isEditing) {
                    lastNameEditText?.setBackgroundResource(R.drawable.bg_gray_rectangle)
                    lastNameEditText?.setTextColor(resources.getColor(R.color.black))
                }
            }


            if(!enquiryRequest?.contact?.address?.pincode.isNullOrEmpty()){

                // This is a non-null cast, unlike the other lookups, so this view must exist
                // whenever a pincode is present.
                val pinCodeCheckbox = findViewCached(ViewIds.pinCodeCheckBox) as AppCompatCheckBox
                pinCodeCheckbox.isEnabled=false

                val pinCodeEditText  =  findViewCached(ViewIds.pinCodeText) as TextView?
                pinCodeEditText?.text=(enquiryRequest?.contact?.address?.pincode)


            }




            val cityEditText  =  findViewCached(ViewIds.cityText) as TextView?
            cityEditText?.text=(enquiryRequest?.contact?.address?.city)

            // This is also a non-null cast, so the taluka view must exist whenever enquiryRequest
            // is set.
            val talukaEditText  =  findViewCached(ViewIds.talukaText) as TextView
            talukaEditText.text=(enquiryRequest?.contact?.address?.taluka)

            try {


                // A null gender becomes the string "null". It falls to the else branch, like any
                // value other than these three.
                when(enquiryRequest?.contact?.gender.toString()){
                    "Male"-> {
                        radioGroup?.check(R.id.radioButton1)
                        altRadioOne?.isEnabled = false
                        altRadioTwo?.isEnabled  = false
                        altRadioThree?.isEnabled  = false
                    }
                    "Female"->{
                        radioGroup?.check(R.id.radioButton2)
                        altRadioOne?.isEnabled = false
                        altRadioTwo?.isEnabled = false
                        altRadioThree?.isEnabled = false
                    }
                    "Other"->{
                        radioGroup?.check(R.id.radioButton3)
                        altRadioOne?.isEnabled = false
                        altRadioTwo?.isEnabled   = false
                        altRadioThree?.isEnabled   = false
                    }
                    else -> return
                }

                fallbackRadio?.isChecked = true
            }
            catch (e: Exception){
                AppLogger.log("Exception GPS ")
            }






        }



    }


}
