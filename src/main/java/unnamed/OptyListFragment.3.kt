package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest

class OptyListFragment : BaseFragment<ActionablesContract?, ActionablesPresenter?>(), ActionablesView {



    /**
     * The lateinit views below must be assigned before onActionablesLoaded runs. Reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    private var rootLayout: ConstraintLayout? = null

    private lateinit var dialogActionables: Dialog

    private lateinit var textSummery: TextView

    private lateinit var textActinable1: TextView

    private lateinit var textActinable2: TextView

    private lateinit var textActinable3: TextView

    private lateinit var textActinable4: TextView

    private lateinit var textActinable5: TextView

    private lateinit var edtRemark1: TextView

    private lateinit var edtRemark2: TextView

    private lateinit var edtRemark3: TextView

    private lateinit var edtRemark4: TextView

    private lateinit var edtRemark5: TextView

    private lateinit var checkBox1: CheckBox

    private lateinit var checkBox2: CheckBox

    private lateinit var checkBox3: CheckBox

    private lateinit var checkBox4: CheckBox

    private lateinit var checkBox5: CheckBox

    private lateinit var SubmitButton: Button

    private lateinit var llRemark1: LinearLayout

    private lateinit var llRemark2: LinearLayout

    private lateinit var llRemark3: LinearLayout

    private lateinit var llRemark4: LinearLayout

    private lateinit var llRemark5: LinearLayout

    private lateinit var llMain1: LinearLayout

    private lateinit var llMain2: LinearLayout

    private lateinit var llMain3: LinearLayout

    private lateinit var llMain4: LinearLayout

    private lateinit var llMain5: LinearLayout

    private var isLoading = false
    private var detail: Detail? = null


    private var activityLogDialog: Dialog? = null

    private var dialogSecondary: Dialog? = null

    private var isRefreshing: Boolean = false


    /**
     * Fields start as empty strings but take the response values as they are, including null.
     */
    private var leadNumber = ""
    private var customerName = ""
    private var leadType: String? = ""
    private var productCode: String? = ""
    private var actionable1: String? = ""
    private var actionable1Check: String? = ""
    private var act1SubmitStatus: String? = ""
    private var act1Remarks: String? = ""
    private var actionable2: String? = ""
    private var actionable2Check: String? = ""
    private var act2SubmitStatus: String? = ""
    private var act2Remarks: String? = ""
    private var actionable3: String? = ""
    private var actionable3Check: String? = ""
    private var act3SubmitStatus: String? = ""
    private var act3Remarks: String? = ""
    private var actionable4: String? = ""
    private var actionable4Check: String? = ""
    private var act4SubmitStatus: String? = ""
    private var act4Remarks: String? = ""
    private var actionable5: String? = ""
    private var actionable5Check: String? = ""
    private var act5SubmitStatus: String? = ""
    private var act5Remarks: String? = ""
    private var displayLabel: String? = ""

    companion object {
        /**
         * The request goes under "param1" and the screen name under "screen_name". Code that reads
         * the arguments must use these keys. A null request is stored as null.
         */
        fun newInstance(
            searchRequest: OptySearchRequest?,
            screenName: String
        ): OptyListFragment {
            val fragment = OptyListFragment()
            val args = Bundle()
            args.putSerializable("param1", searchRequest)
            args.putSerializable("screen_name", screenName)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Called with the summary response. It fills up to five actionable rows and sets the submit
     * button state from final_opty_status.
     */
    override fun onActionablesLoaded(responsedata: GetActionablesSummeryResponse) {
        // The progress dialog is dismissed before the opty_id check, so it closes whether the data
        // is shown or the not-found alert appears.
        AppUtils.dismissProgressDialog()

        // A null or empty opty_id counts as no data. No field or view is touched then, so values
        // from an earlier load stay on screen.
        if (responsedata.opty_id != "" && responsedata.opty_id != null) {
            // leadType takes opty_id and productCode takes summary. Both are read elsewhere under
            // these names.
            leadType = responsedata.opty_id
            productCode = responsedata.summary
            actionable1 = responsedata.actionable_1
            actionable1Check = responsedata.actionable_1_check
            act1SubmitStatus = responsedata.act_1_submit_status
            act1Remarks = responsedata.act_1_remarks
            actionable2 = responsedata.actionable_2
            actionable2Check = responsedata.actionable_2_check
            act2SubmitStatus = responsedata.act_2_submit_status
            act2Remarks = responsedata.act_2_remarks
            actionable3 = responsedata.actionable_3
            actionable3Check = responsedata.actionable_3_check
            act3SubmitStatus = responsedata.act_3_submit_status
            act3Remarks = responsedata.act_3_remarks
            actionable4 = responsedata.actionable_4
            actionable4Check = responsedata.actionable_4_check
            act4SubmitStatus = responsedata.act_4_submit_status
            act4Remarks = responsedata.act_4_remarks
            actionable5 = responsedata.actionable_5
            actionable5Check = responsedata.actionable_5_check
            act5SubmitStatus = responsedata.act_5_submit_status
            act5Remarks = responsedata.act_5_remarks
            displayLabel = responsedata.final_opty_status

            // Text is set before rows are hidden, so hidden rows still hold their text. A null
            // value is shown as empty text.
            textSummery.text = productCode
            textActinable1.text = actionable1
            textActinable2.text = actionable2
            textActinable3.text = actionable3
            textActinable4.text = actionable4
            textActinable5.text = actionable5
            edtRemark1.text = act1Remarks
            edtRemark2.text = act2Remarks
            edtRemark3.text = act3Remarks
            edtRemark4.text = act4Remarks
            edtRemark5.text = act5Remarks

            // Hide the rows of actionables that are not present
            if (actionable1 == null || actionable1 == "") {
                // This method only ever sets rows to GONE and never makes one visible again, so a
                // reused view keeps any row hidden by an earlier load.
                llMain1.setVisibility(View.GONE)
            }
            if (actionable2 == null || actionable2 == "") {
                llMain2.setVisibility(View.GONE)
            }
            if (actionable3 == null || actionable3 == "") {
                llMain3.setVisibility(View.GONE)
            }

            if (actionable4 == null || actionable4 == "") {
                llMain4.setVisibility(View.GONE)
            }

            if (actionable5 == null || actionable5 == "") {
                llMain5.setVisibility(View.GONE)
            }

            // Already submitted actionables are shown checked with a read-only remark
            if (act1SubmitStatus == "True") {
                checkBox1.setEnabled(false)
                llRemark1.setVisibility(View.VISIBLE)
                checkBox1.setChecked(true)
                edtRemark1.setFocusable(false)
                edtRemark1.setClickable(false)
                edtRemark1.setLongClickable(false)
                edtRemark1.setCursorVisible(false)
                edtRemark1.setTextColor(ContextCompat.getColor(edtRemark1.context, com.peldera.pvleadmanagement.R.color.colorGray))
            } else {
                // The else branch does not uncheck the box, change remark visibility or restore
                // the remark's focus and colour. Those stay as the layout or a previous load left
                // them.
                checkBox1.setEnabled(true)
                llRemark1.setEnabled(true)
            }

            if (act2SubmitStatus == "True") {
                checkBox2.setEnabled(false)
                llRemark2.setVisibility(View.VISIBLE)
                checkBox2.setChecked(true)
                edtRemark2.setFocusable(false)
                edtRemark2.setClickable(false)
                edtRemark2.setLongClickable(false)
                edtRemark2.setCursorVisible(false)
                edtRemark2.setTextColor(ContextCompat.getColor(edtRemark2.context, com.peldera.pvleadmanagement.R.color.colorGray))
            } else {
                checkBox2.setEnabled(true)
                llRemark2.setEnabled(true)
            }

            if (act3SubmitStatus == "True") {
                checkBox3.setEnabled(false)
                llRemark3.setVisibility(View.VISIBLE)
                checkBox3.setChecked(true)
                edtRemark3.setFocusable(false)
                edtRemark3.setClickable(false)
                edtRemark3.setLongClickable(false)
                edtRemark3.setCursorVisible(false)
                edtRemark3.setTextColor(ContextCompat.getColor(edtRemark3.context, com.peldera.pvleadmanagement.R.color.colorGray))
            } else {
                checkBox3.setEnabled(true)
                llRemark3.setEnabled(true)
            }


            if (act4SubmitStatus == "True") {
                checkBox4.setEnabled(false)
                llRemark4.setVisibility(View.VISIBLE)
                checkBox4.setChecked(true)
                edtRemark4.setFocusable(false)
                edtRemark4.setClickable(false)
                edtRemark4.setLongClickable(false)
                edtRemark4.setCursorVisible(false)
                edtRemark4.setTextColor(ContextCompat.getColor(edtRemark4.context, com.peldera.pvleadmanagement.R.color.colorGray))
            } else {
                checkBox4.setEnabled(true)
                llRemark4.setEnabled(true)
            }


            if (act5SubmitStatus == "True") {
                checkBox5.setEnabled(false)
                llRemark5.setVisibility(View.VISIBLE)
                checkBox5.setChecked(true)
                edtRemark5.setFocusable(false)
                edtRemark5.setClickable(false)
                edtRemark5.setLongClickable(false)
                edtRemark5.setCursorVisible(false)
                edtRemark5.setTextColor(ContextCompat.getColor(edtRemark5.context, com.peldera.pvleadmanagement.R.color.colorGray))
            } else {
                checkBox5.setEnabled(true)
                llRemark5.setEnabled(true)
            }

            // Only the exact string "False" disables submit. Null, empty or any other value
            // enables it.
            if (displayLabel == "False") {
                SubmitButton.setEnabled(false)
                SubmitButton.setBackgroundResource(com.peldera.pvleadmanagement.R.drawable.rounded_gray_rectangle)
                SubmitButton.setTextColor(ContextCompat.getColor(SubmitButton.context, com.peldera.pvleadmanagement.R.color.black))
            } else {
                // Enabling does not restore the background or text colour set in the disabled
                // branch.
                SubmitButton.setEnabled(true)
            }
        } else {
            // requireContext() throws if the fragment is no longer attached when this callback
            // arrives.
            showAlert(
                requireContext(),
                requireContext().getString(com.peldera.pvleadmanagement.R.string.actionables_not_found)
            )
        }
    }


}
