/*
 * Shows a consent checkbox whose text carries a tappable policy link, asks the presenter for the
 * user's consent status, and submits either an accept or a withdraw request. The presenter reports
 * back through the ConsentCallbacks methods. onFaceRegistrationStatus stores consentStatus, and
 * onDismiss later reads it to pick the request type. onConsentAccepted and onMessage hide the
 * progress layout and open NavigationActivity. The presenter must be attached in onCreate before
 * onViewCreated issues its requests, or its replies have no target.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox

import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.consent.ConsentRequest
import com.peldera.pvleadmanagement.data.api.consent.ConsentResponse
import com.peldera.pvleadmanagement.data.api.consent.ConsentResponseAccepted
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegStatusRequest
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegistrationStatusResponse
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity

/**
 * The binding data comes from the same presenter instance that this fragment attaches to in
 * onCreate, so the UI and the callbacks share one object.
 */
class  ConsentFragment : BaseFragment<OptionsDialogBinding, ConsentViewModel>()
    , ConsentCallbacks {

    companion object {

        /**
         * The two strings are stored under the keys "param1" and "param2", and onCreate reads them
         * back by those exact keys.
         */
        fun newInstance(param1: String, param2: String): ConsentFragment {
            val fragment = ConsentFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }

    private var argParam1: String? = null
    private var argParam2: String? = null
    /**
     * Starts as false, so onDismiss sends "accepted" if it is called before any status response
     * has arrived.
     */
    private var consentStatus: Boolean? = false
    private var responseMessage: String? = ""
    private var consentResponse: ConsentResponse? = null
    private var pendingText: String = ""

    private var holder = FaceRegistrationPresenter()
    private var presenter = ConsentViewModel()
    /**
     * Evaluated once when the fragment is constructed; the safe call gives null when
     * getEmployeeData returns null.
     */
    private val organizationName = AppDatabase.getInstance().getEmployeeData()?.organization_name

    override fun createBindingData(): ConsentViewModel {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registers this fragment as the callback target before the base class's onCreate runs.
        presenter.attach(this)
        super.onCreate(savedInstanceState)
        arguments?.let {
            argParam1 = it.getString("param1")
            argParam2 = it.getString("param2")
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_consent
    }

    // data binding variable id
    override fun getBindingVariable(): Int {
        return 26
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }



    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        val fullText = "I further acknowledge, declare and accept that I have gone through the Privacy Policy of Acme Auto Group Inc. which will govern my privacy and biometric data and that I fully accept and agree with the privacy statement and the terms and conditions of the Privacy Policy without any reservation or objection."
        val linkText = "Privacy Policy of Acme Auto Group Inc."
        val sentence = SpannableString(fullText)
        // indexOf returns the first match, or -1 if linkText is absent, and a negative start would
        // make setSpan throw. Here linkText is 38 characters and begins at index 71, so the spans
        // cover 71 up to 109, end excluded.
        val startIndex = fullText.indexOf(linkText)
        val endIndex = startIndex + linkText.length

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://cars.acme-auto.example/privacy-policy")
                )
                startActivity(browserIntent)
            }
        }

        sentence.setSpan(
            clickableSpan,
            startIndex,
            endIndex,
            0
        )
        sentence.setSpan(
            UnderlineSpan(),
            startIndex,
            endIndex,
            0
        )
        sentence.setSpan(
            ForegroundColorSpan(Color.BLUE),
            startIndex,
            endIndex,
            0
        )

        val checkBox =v.findViewById<AppCompatCheckBox>(R.id.checkBox)
        checkBox.text = sentence
        // Without this movement method, a tap on the clickable span does not reach its onClick.
        checkBox.movementMethod = LinkMovementMethod.getInstance()

        // Loads consent only when the network is available. The status request below is sent
        // either way.
        checkNetworkConnection()
        val request=FaceRegStatusRequest("com.example.pvleadmanagement", getString(R.string.platform),"1.1.0")
        presenter.checkFaceRegistration(request)
        super.onViewCreated(v, savedInstanceState)
        val checkConsent =v.findViewById<AppCompatCheckBox>(R.id.checkBox)
    // A click listener runs after the checkbox has toggled, so isChecked already holds the new
    // state.
    checkConsent.setOnClickListener {
        onConsentCheckedChange(it)
    }
    }

    /**
     * Checked hides consentLayout and shows buttonLayout; unchecked does the reverse. The lookups
     * go through this.view with safe calls, so nothing happens if the view is gone.
     */
    private fun onConsentCheckedChange(view: View) {
        when ((view as CheckBox).isChecked) {
            true -> {
                val consentLayout =this.view?.findViewById<LinearLayout>(R.id.consentLayout)
                consentLayout?.visibility = View.GONE
                val buttonLayout = this.view?.findViewById<LinearLayout>(R.id.buttonLayout)
                buttonLayout?.visibility = View.VISIBLE
            }
            false -> {
                val consentLayout =this.view?.findViewById<LinearLayout>(R.id.consentLayout)
                consentLayout?.visibility = View.VISIBLE
                val buttonLayout = this.view?.findViewById<LinearLayout>(R.id.buttonLayout)
                buttonLayout?.visibility = View.GONE
            }
        }
    }

    override fun onFaceRegistrationStatus(responseData: FaceRegistrationStatusResponse) {
        AppLogger.log("faceRegStatusSuccess " + Gson().toJson(responseData))

        // Only an exact true hides the consent button. False or null shows it. The withdraw button
        // is hidden in both branches.
        if (responseData.consent_status == true) {
            val ConsentBtn =view?.findViewById<AppCompatButton>(R.id.consentBtn)
            ConsentBtn?.visibility = View.GONE
            val withdrawBtn = view?.findViewById<AppCompatButton>(R.id.withdrawBtn)
            withdrawBtn?.visibility = View.GONE
        } else {
            val ConsentBtn =view?.findViewById<AppCompatButton>(R.id.consentBtn)
            ConsentBtn?.visibility = View.VISIBLE
            val withdrawBtn = view?.findViewById<AppCompatButton>(R.id.withdrawBtn)
            withdrawBtn?.visibility = View.GONE
        }
        // Saved for onDismiss, where any value other than true leads to an "accepted" request.
        consentStatus = responseData.consent_status
    }

    override fun onConsentAccepted(responseAccepted: ConsentResponseAccepted) {
        AppLogger.log("responseAccepted " + responseAccepted.msg)
        responseMessage = responseAccepted.msg
        if (responseMessage != null || responseMessage != "") {
            // navigateAfterConsent acts only on two exact message strings and returns early for
            // any other text.
            navigateAfterConsent()
        }
    }

    override fun onConsentResponse(responseData: ConsentResponse) {
        // The response is kept in a field and logged; no shown method reads the field afterwards.
        consentResponse = responseData
        AppLogger.log("responseData " + responseData.data)
        AppLogger.log("responseData " + consentResponse?.data)
        AppLogger.log("responseData " + consentResponse?.data?.id)
        AppLogger.log("responseData " + consentResponse?.data?.status)

    }

    /**
     * Shows the progress layout first. navigateAfterConsent or onMessage hides it once the
     * presenter answers.
     */
    override fun onDismiss() {
        activity?.let {
            val loadingLayout =view?.findViewById<LinearLayout>(R.id.consentProgress)
            if (loadingLayout != null) {
                AppUtils.setProgressVisibility(it, loadingLayout, true)
            }
        }

        // A stored true status sends "withdraw"; false or null sends "accepted".
        var consentRequest=if(consentStatus==true){
           ConsentRequest("withdraw")
        }else{
            ConsentRequest("accepted")
        }
        presenter.submitConsent(consentRequest)
    }

    override fun onBack() {

        // When the fragment has no context, the Intent gets a null context and startActivity is
        // skipped by the safe call.
        val intent= Intent(context, NavigationActivity::class.java)
        context?.startActivity(intent)

    }

    override fun onMessage(throwable: String) {

        // Each branch hides progress, shows a toast and opens NavigationActivity, but only
        // when the progress layout is found.
        if(throwable =="This consent status is not allowed"){
            activity?.let {
                val loadingLayout =
                    view?.findViewById<LinearLayout>(R.id.consentProgress)
                if (loadingLayout != null) {
                    AppUtils.setProgressVisibility(it, loadingLayout, false)
                    AppUtils.showToast(context, "This consent status is not allowed")
                    val intent = Intent(context, NavigationActivity::class.java)
                    context?.startActivity(intent)
                }
            }

        }else{
            activity?.let {
                val loadingLayout =
                    view?.findViewById<LinearLayout>(R.id.consentProgress)
                if (loadingLayout != null) {
                    AppUtils.setProgressVisibility(it, loadingLayout, false)
                    AppUtils.showToast(context, throwable)
                    val intent = Intent(context, NavigationActivity::class.java)
                    context?.startActivity(intent)
                }
            }
        }


        // This log line runs whether or not the progress layout was found.
        AppLogger.log("handleError  " + throwable)
    }

    /**
     * For the two known success messages, it hides progress, opens NavigationActivity, shows the
     * message as a toast and then requests the status again. For any other message it returns
     * before the toast, leaving the progress layout visible.
     */
    private fun navigateAfterConsent() {

        // Built before the branches, with the same values as the request in onViewCreated.
        val req=FaceRegStatusRequest("com.example.pvleadmanagement", getString(R.string.platform),"1.1.0")
        if (responseMessage == "User consent withdrawn successfully") {
            activity?.let {
                val loadingLayout =
                    view?.findViewById<LinearLayout>(R.id.consentProgress)
                if (loadingLayout != null) {
                    AppUtils.setProgressVisibility(it, loadingLayout, false)
                }
            }
            val intent = Intent(context, NavigationActivity::class.java)
            context?.startActivity(intent)
        } else if (responseMessage == "User consent added successfully") {
            activity?.let {
                val loadingLayout =
                    view?.findViewById<LinearLayout>(R.id.consentProgress)
                if (loadingLayout != null) {
                    AppUtils.setProgressVisibility(it, loadingLayout, false)
                }
            }
            val intent = Intent(context, NavigationActivity::class.java)
            context?.startActivity(intent)
        } else {
            return
        }
        AppUtils.showToast(context, responseMessage)
        // This repeated status request lets onFaceRegistrationStatus refresh the buttons and
        // consentStatus after a successful change.
        presenter.checkFaceRegistration(req)

    }

    /**
     * Does nothing when the fragment has no activity. Otherwise it hides the keyboard and either
     * calls loadConsent or shows the check-network toast.
     */
    private fun checkNetworkConnection() {
        activity?.let {
            AppUtils.hideKeyboard(it)
            if (NetworkUtils.isNetworkAvailable(it)) {
                presenter.loadConsent()
            } else {
                AppUtils.showToast(it, getString(R.string.action_check_network))
            }
        }
    }

}
