package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.PinEntryEditText
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionablesRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpRequest
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityResponse
import com.peldera.pvleadmanagement.ui.redo.RedoActivity

class OptyListFragment : BaseFragment<ActionablesBinding, LeadPresenter>(), ActionablesView {

    private var rootLayout: ConstraintLayout? = null
    private lateinit var dialogActionables: Dialog
    private lateinit var dialogCustConsent: Dialog
    private lateinit var dialogValidateOtp: Dialog
    private var actionable1Text: TextView? = null
    private lateinit var edtRemark1: TextView
    private lateinit var edtRemark2: TextView
    private lateinit var edtRemark3: TextView
    private lateinit var edtRemark4: TextView
    private lateinit var edtRemark5: TextView
    private lateinit var llRemark1: LinearLayout
    private lateinit var llRemark2: LinearLayout
    private lateinit var llRemark3: LinearLayout
    private lateinit var llRemark4: LinearLayout
    private lateinit var llRemark5: LinearLayout
    private var progressLayout: LinearLayout? = null
    private var isOtpValidated = false
    private var listVisibility = 0
    private lateinit var adapter: OptyListAdapter3
    private lateinit var mpinlf: PinEntryEditText
    private var detail: Detail? = null
    private var detailTwo: Detail? = null
    private var dialogSecondary: Dialog? = null
    private var progressBar: ProgressBar? = null
    private var isRefreshing = false
    private var isDetailPending: Boolean? = false
    private var customerName: String = ""

    private val presenter: LeadPresenter = LeadPresenter()

    private var consentStatus = ""
    private var leadType = ""
    private var actionable1Check = ""
    private var act1SubmitStatus = ""
    private var act1Remarks = ""
    private var actionable2Check = ""
    private var act2SubmitStatus = ""
    private var act2Remarks = ""
    private var actionable3Check = ""
    private var act3SubmitStatus = ""
    private var act3Remarks = ""
    private var actionable4Check = ""
    private var act4SubmitStatus = ""
    private var act4Remarks = ""
    private var actionable5Check = ""
    private var act5SubmitStatus = ""
    private var act5Remarks = ""

    companion object {

        /**
         * Both values go into the arguments Bundle under "param1" and "screen_name". A String is
         * Serializable, so putSerializable accepts it.
         */
        fun newInstance(param1: OptySearchRequest?, screenName: String): OptyListFragment {
            val fragment = OptyListFragment()
            val args = Bundle()
            args.putSerializable("param1", param1)
            args.putSerializable("screen_name", screenName)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The alert is dismissed first, then the actionables dialog, but only if it is still showing.
     */
    private fun closeActionables(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (this.dialogActionables.isShowing) {
            this.dialogActionables.dismiss()
        }
    }

    private fun cancelDialog(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    // Guarded so that only one OTP request is sent
    private fun onGenerateOtpClick(detail: Detail, v: View?) {
        // A null flag also skips the request, because only an exact false passes. The flag is set
        // before the network check, so an offline tap also blocks later taps.
        if (isDetailPending == false) {
            isDetailPending = true
            if (NetworkUtils.isNetworkAvailable(this.requireContext())) {
                // Clears any earlier PIN entry so old digits are not carried into validation of
                // the new OTP.
                mpinlf.setText("")
                // The !! operators throw if the detail has no PR_CON_ID_s or ROW_ID. This happens
                // before the progress dialog is shown or anything is sent.
                val request = GenerateOtpRequest(
                    detail.PR_CON_ID_s!!,
                    detail.ROW_ID!!,
                    "com.peldera.pvleadmanagement",
                    getString(R.string.platform),
                    ""
                )
                AppUtils.showProgressDialog(this.requireContext())
                presenter.generateOtp(request)
            } else {
                AppUtils.showToast(this.context, "2131820609")
            }
        }
    }

    private fun cancelConfirmDialog(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    private fun onValidateOtpClick(detail: Detail, v: View?) {
        if (NetworkUtils.isNetworkAvailable(this.requireContext())) {
            // The entered OTP is trimmed so that surrounding spaces are not sent. Null ids throw
            // here as they do in onGenerateOtpClick.
            val request = ValidateRequest(
                detail.PR_CON_ID_s!!,
                mpinlf.text.toString().trim(),
                detail.ROW_ID!!, "com.peldera.pvleadmanagement",
                getString(R.string.platform)
            )
            AppUtils.showProgressDialog(this.requireContext())
            presenter.validateOtp(request)
        } else {
            AppUtils.showToast(this.context, "2131820609")
        }
    }

    private fun closeValidateOtpDialog(v: View?) {
        dialogValidateOtp.dismiss()
        // Closing this dialog also marks ConsentState inactive, so closing without validating
        // still clears it.
        ConsentState.setActive(false)
    }

    private fun showCreateActivityResult(responseData: CreateUpdateActivityResponse) {
        // The progress overlay is toggled only while the fragment has an activity, since the
        // activity is null after detach.
        this.activity?.let {
            AppUtils.toggleProgress(it, findCachedViewById(R.id.optyListProgress) as LinearLayout, false)
        }
        AppUtils.showToast(this.activity, responseData.msg)
        progressBar?.visibility = View.GONE
        // Receivers registered for the "refreshActivityLog" action are told to reload. No
        // broadcast is sent when detached.
        val intent = Intent("refreshActivityLog")
        this.activity?.sendBroadcast(intent)
        dialogSecondary?.dismiss()
    }

    /**
     * Dismisses the confirmation and both consent dialogs together. Both lateinit dialogs must
     * already be assigned, or this throws UninitializedPropertyAccessException.
     */
    private fun closeConsentDialogs(dialogBuilder: AlertDialog, v: View?) {
        dialogBuilder.dismiss()
        dialogCustConsent.dismiss()
        dialogValidateOtp.dismiss()
    }

    private fun openRedo(v: View?) {
        startActivity(Intent(this.activity, RedoActivity::class.java))
    }

    private fun openRedoFromDialog(v: View?) {
        startActivity(Intent(this.activity, RedoActivity::class.java))
    }

    private fun onShowActivityDialogClick(v: View?) {
        showActivityDialog(this.requireContext())
    }

    /**
     * Checked means done: check "True", submit status "False", and the remark row is hidden and
     * cleared. Unchecked reverses both strings and shows the remark row. The values are kept as
     * text because the request carries them as text.
     */
    private fun onActionable1Checked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            llRemark1.visibility = View.GONE
            actionable1Check = "True"
            act1SubmitStatus = "False"
            edtRemark1.text = ""
        } else {
            llRemark1.visibility = View.VISIBLE
            actionable1Check = "False"
            act1SubmitStatus = "True"
        }
    }

    private fun onActionable2Checked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            llRemark2.visibility = View.GONE
            actionable2Check = "True"
            act2SubmitStatus = "False"
            edtRemark2.text = ""
        } else {
            llRemark2.visibility = View.VISIBLE
            actionable2Check = "False"
            act2SubmitStatus = "True"
        }
    }

    private fun onActionable3Checked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            llRemark3.visibility = View.GONE
            actionable3Check = "True"
            act3SubmitStatus = "False"
            edtRemark3.text = ""
        } else {
            llRemark3.visibility = View.VISIBLE
            actionable3Check = "False"
            act3SubmitStatus = "True"
        }
    }

    private fun onActionable4Checked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            llRemark4.visibility = View.GONE
            actionable4Check = "True"
            act4SubmitStatus = "False"
            edtRemark4.text = ""
        } else {
            llRemark4.visibility = View.VISIBLE
            actionable4Check = "False"
            act4SubmitStatus = "True"
        }
    }

    private fun onActionable5Checked(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            llRemark5.visibility = View.GONE
            edtRemark5.text = ""
            actionable5Check = "True"
            act5SubmitStatus = "False"
        } else {
            llRemark5.visibility = View.VISIBLE
            actionable5Check = "False"
            act5SubmitStatus = "True"
        }
    }

    /**
     * Remarks are read before the network and attachment checks, so the fields hold the latest
     * text even when nothing is sent.
     */
    private fun updateActionables(v: View?) {
        act1Remarks = edtRemark1.text.toString()
        act2Remarks = edtRemark2.text.toString()
        act3Remarks = edtRemark3.text.toString()
        act4Remarks = edtRemark4.text.toString()
        act5Remarks = edtRemark5.text.toString()

        // A detached fragment returns here and sends nothing.
        val activity = this.activity ?: return
        if (NetworkUtils.isNetworkAvailable(activity)) {
            AppUtils.showProgressDialog(this.requireContext())

            // Arguments are positional: the lead type, then for each actionable its check, submit
            // status and remarks, in order 1 to 5.
            val loginRequest = UpdateActionablesRequest(
                leadType,
                actionable1Check,
                act1SubmitStatus,
                act1Remarks,
                actionable2Check,
                act2SubmitStatus,
                act2Remarks,
                actionable3Check,
                act3SubmitStatus,
                act3Remarks,
                actionable4Check,
                act4SubmitStatus,
                act4Remarks,
                actionable5Check,
                act5SubmitStatus,
                act5Remarks
            )

            // The whole request is logged as JSON, including the remark text.
            AppLogger.log("req:  " + Gson().toJson(loginRequest))
            presenter.updateActionables(loginRequest)
        } else {
            AppUtils.showToast(activity, getString(R.string.action_check_network))
        }
    }

    // Keeps the parent from intercepting touches on the remark field until the finger is lifted
    private fun onRemark1Touch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        // Masking strips the pointer index bits so that ACTION_UP is matched in every case.
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false leaves the event unconsumed, so the field still handles it for normal
        // editing.
        return false
    }

    private fun onRemark2Touch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    private fun onRemark3Touch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    private fun onRemark4Touch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    private fun onRemark5Touch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    private fun showCreateTestDriveDialog(btnCreateTest: Button, v: View?) {
        // The dialog uses the button's context and is kept in dialogSecondary so
        // showCreateActivityResult can dismiss it.
        val dialog = Dialog(btnCreateTest.context)
        dialogSecondary = dialog
        dialog.setContentView(R.layout.create_test_drive_dialog)
        // The dialog is not cancelable, so back and outside touches are ignored and only imgClose
        // or a result closes it.
        dialogSecondary?.setCancelable(false)
        // These casts throw if an id is missing from create_test_drive_dialog.
        val imgClose = dialogSecondary?.findViewById<View>(R.id.imgClose) as ImageView
        val planDateTime = dialogSecondary?.findViewById<View>(R.id.planned_date_time_test_drive) as EditText
        val btnSubmit = dialogSecondary?.findViewById<View>(R.id.create_test_drive_submit_btn) as Button
        // Stored in fields so showCreateActivityResult can hide this progress bar after the
        // dialog's request finishes.
        progressBar = dialogSecondary?.findViewById<View>(R.id.cretateTest_Progress) as ProgressBar
        rootLayout = dialogSecondary?.findViewById<View>(R.id.creaettestdrive) as ConstraintLayout
        planDateTime.setOnClickListener { pickPlanDateTime(planDateTime, it) }
        btnSubmit.setOnClickListener { submitTestDrive(planDateTime, btnSubmit, it) }
        imgClose.setOnClickListener { closeTestDriveDialog(it) }
        dialogSecondary?.show()
    }
}
