/*
 * Shows a dialog that cannot be cancelled, listing up to five actionables for an opportunity. It
 * loads their summary through LeadPresenter and sends the ticked state and remarks back.
 * showActionablesDialog starts the fetch, builds the dialog, binds its views into the lateinit
 * fields and wires each checkbox, remark and button to a handler. showActionablesSummary fills
 * those views and seeds the shared checks and submitStatuses arrays, checkbox changes update the
 * arrays, and onSubmitClicked packs them with the typed remarks and the stored leadType into one
 * update request. The views exist only after showActionablesDialog has built the dialog, so the
 * handlers and callbacks depend on that call coming first.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryRequest
import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryResponse
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionableResponce
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionablesRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest

/**
 * Implements ActionablesView, whose summary and update callbacks fill and close the dialog. The
 * fragment's own binding layout is separate from the dialog, which is built by hand from
 * dialog_actionables.
 */
open class OptyActionablesFragment : BaseFragment<ViewDataBinding, LeadPresenter>(), ActionablesView {
   /**
    * Replaced by a new Dialog on every showActionablesDialog call. The close confirmation and
    * showActionablesUpdated dismiss whichever instance was built last.
    */
   lateinit var dialogActionables: Dialog
    lateinit var summaryText: TextView
    lateinit var actionable1Text: TextView
    lateinit var actionable2Text: TextView
    lateinit var actionable3Text: TextView
    lateinit var actionable4Text: TextView
    lateinit var actionable5Text: TextView
    /**
     * Typed as TextView although bound to the edt_remark views. Remark text is written from the
     * summary and read back on submit.
     */
    lateinit var edtRemark1: TextView
    lateinit var edtRemark2: TextView
    lateinit var edtRemark3: TextView
    lateinit var edtRemark4: TextView
    lateinit var edtRemark5: TextView
    lateinit var checkBox1: CheckBox
    lateinit var checkBox2: CheckBox
    lateinit var checkBox3: CheckBox
    lateinit var checkBox4: CheckBox
    lateinit var checkBox5: CheckBox
    lateinit  var SubmitButton: Button

    /**
     * layoutConsent1–5 are bound to the llRemark rows and toggled per checkbox through remarkRow.
     * layoutConsent6–10 are bound to the llMain rows and hidden by showActionablesSummary when an
     * actionable has no text.
     */
    lateinit var layoutConsent1: LinearLayout
    lateinit var layoutConsent2: LinearLayout
    lateinit var layoutConsent3: LinearLayout
    lateinit var layoutConsent4: LinearLayout
    lateinit var layoutConsent5: LinearLayout
    lateinit var layoutConsent6: LinearLayout
    lateinit var layoutConsent7: LinearLayout
    lateinit var layoutConsent8: LinearLayout
    lateinit var layoutConsent9: LinearLayout
    lateinit var layoutConsent10: LinearLayout

    var screenName: String? = ""
   /**
    * One presenter per fragment. It is attached in onCreate and also handed to data binding
    * through createBindingData.
    */
   val presenter: LeadPresenter = LeadPresenter()




    /**
     * newInstance stores the search request and the screen name in the arguments under "param1"
     * and "screen_name". A null request is stored as null.
     */
    companion object {
        @JvmStatic

        fun newInstance(request: OptySearchRequest?, screenName: String): OptyActionablesFragment {
            val fragment = OptyActionablesFragment()
            val args = Bundle()
            args.putSerializable("param1", request)
            args.putSerializable("screen_name", screenName)
            fragment.arguments = args
            return fragment
        }
    }

    fun showActionablesDialog(opty_id: String?, title: String?) {

        // A null title is stored as the text "null", because toString is called on the nullable
        // value.
        screenName = title.toString()

        // Only the fetch depends on the network. When offline a toast is shown, but the dialog
        // below is still built and shown.
        if (NetworkUtils.isNetworkAvailable(requireContext())) {

            val request = GetActionablesSummeryRequest(opty_id)

            // The progress dialog stays up until showActionablesSummary dismisses it.
            AppUtils.instance.showProgressDialog(requireContext())
            presenter.getActionablesSummary(request)

        } else {
            AppUtils.instance.showToast(activity, getString(R.string.action_check_network))
        }


        // The dialog needs a live activity context; without one nothing is built or shown.
        if (activity != null) {


            dialogActionables = Dialog(requireContext())
            dialogActionables.setContentView(R.layout.dialog_actionables)

            // Back presses and outside taps cannot close it. Only the confirmed close cross or a
            // completed update dismisses it.
            dialogActionables.setCancelable(false)

            val window = dialogActionables.window
            if (window != null) {
                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }

            // dialog views
            val dialogCloseCross = dialogActionables.findViewById(R.id.dialog_close_cross) as ImageView

            summaryText = dialogActionables.findViewById(R.id.txt_summery) as TextView

            actionable1Text = dialogActionables.findViewById(R.id.txt_actionable1) as TextView
            actionable2Text = dialogActionables.findViewById(R.id.txt_actionable2) as TextView
            actionable3Text = dialogActionables.findViewById(R.id.txt_actionable3) as TextView
            actionable4Text = dialogActionables.findViewById(R.id.txt_actionable4) as TextView
            actionable5Text = dialogActionables.findViewById(R.id.txt_actionable5) as TextView


            edtRemark1 =  dialogActionables.findViewById(R.id.edt_remark_1) as TextView
            edtRemark2 = dialogActionables.findViewById(R.id.edt_remark_2) as TextView
            edtRemark3 = dialogActionables.findViewById(R.id.edt_remark_3) as TextView
            edtRemark4 = dialogActionables.findViewById(R.id.edt_remark_4) as TextView
            edtRemark5 = dialogActionables.findViewById(R.id.edt_remark_5) as TextView

            checkBox1 = dialogActionables.findViewById(R.id.checkbox_1) as CheckBox
            checkBox2 = dialogActionables.findViewById(R.id.checkbox_2) as CheckBox
            checkBox3 = dialogActionables.findViewById(R.id.checkbox_3) as CheckBox
            checkBox4 = dialogActionables.findViewById(R.id.checkbox_4) as CheckBox
            checkBox5 = dialogActionables.findViewById(R.id.checkbox_5) as CheckBox

            SubmitButton = dialogActionables.findViewById(R.id.buttonsubmit) as Button
            layoutConsent1 = dialogActionables.findViewById(R.id.llRemark1) as LinearLayout
            layoutConsent2 = dialogActionables.findViewById(R.id.llRemark2) as LinearLayout
            layoutConsent3 = dialogActionables.findViewById(R.id.llRemark3) as LinearLayout
            layoutConsent4 = dialogActionables.findViewById(R.id.llRemark4) as LinearLayout
            layoutConsent5 = dialogActionables.findViewById(R.id.llRemark5) as LinearLayout
            layoutConsent6 = dialogActionables.findViewById(R.id.llMain1) as LinearLayout
            layoutConsent7 = dialogActionables.findViewById(R.id.llMain2) as LinearLayout
            layoutConsent8 = dialogActionables.findViewById(R.id.llMain3) as LinearLayout
            layoutConsent9 = dialogActionables.findViewById(R.id.llMain4) as LinearLayout
            layoutConsent10 = dialogActionables.findViewById(R.id.llMain5) as LinearLayout


            // Set click at cross close
            dialogCloseCross.setOnClickListener { onCloseCrossClicked(it) }


            // Each checkbox goes through onActionableChecked with its zero-based index, so
            // checkBox1 updates slot 0 of checks and submitStatuses.
            checkBox1.setOnCheckedChangeListener { buttonView, isChecked ->

                onCheckBox1Changed( buttonView, isChecked)
            }
            checkBox2.setOnCheckedChangeListener { buttonView, isChecked ->

                onCheckBox2Changed( buttonView, isChecked)
            }
            checkBox3.setOnCheckedChangeListener { buttonView, isChecked ->

                onCheckBox3Changed( buttonView, isChecked)
            }
            checkBox4.setOnCheckedChangeListener { buttonView, isChecked ->

                onCheckBox4Changed( buttonView, isChecked)
            }
            checkBox5.setOnCheckedChangeListener { buttonView, isChecked ->

                onCheckBox5Changed( buttonView, isChecked)
            }

            SubmitButton.setOnClickListener { onSubmitClicked( it ) }



            edtRemark1.setOnTouchListener(OnTouchListener { v, event ->

                onRemark1Touched( v, event)
            })
            edtRemark2.setOnTouchListener(OnTouchListener { v, event ->
                onRemark2Touched( v, event)
            })
            edtRemark3.setOnTouchListener(OnTouchListener { v, event ->


                onRemark3Touched( v, event)
            })
            edtRemark4.setOnTouchListener(OnTouchListener { v, event ->

                onRemark4Touched( v, event)
            })
            edtRemark5.setOnTouchListener(OnTouchListener { v, event ->

                onRemark5Touched( v, event)
            })

            dialogActionables.show()
        }
    }








    // ---- the dialog's handlers and the presenter's answers, as on the enquiry list ----

    private val checks = arrayOf("", "", "", "", "")
    /**
     * Parallel to checks: after a checkbox change each slot holds the opposite string, so a
     * checked box gives checks "True" and submitStatuses "False". An empty string means no value
     * has been set yet.
     */
    private val submitStatuses = arrayOf("", "", "", "", "")
    /**
     * Holds the opty_id from the last summary that had one, and is sent as the first field of the
     * update request. It stays empty until such a summary arrives.
     */
    private var leadType: String? = ""

    /**
     * The fragment's own layout; the actionables UI lives in the separate dialog.
     */
    override fun getLayoutId(): Int = R.layout.fragment_all_opty_list

    override fun getBindingVariable(): Int = 20

    override fun createBindingData(): LeadPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaches this fragment to the presenter created with the field, the same instance given
        // to data binding.
        presenter.attachView(this)
    }

    /**
     * Index 0–4 maps to layoutConsent1–5, and any other index throws
     * ArrayIndexOutOfBoundsException. The array is rebuilt on each call, so it always reads the
     * views bound by the latest dialog.
     */
    private fun remarkRow(i: Int) = arrayOf(layoutConsent1, layoutConsent2, layoutConsent3, layoutConsent4, layoutConsent5)[i]

    /**
     * Same mapping for the remark views: index 0–4 gives edtRemark1–5.
     */
    private fun remarkText(i: Int) = arrayOf(edtRemark1, edtRemark2, edtRemark3, edtRemark4, edtRemark5)[i]

    /** Checked means done: the remark row is hidden and cleared; unchecked shows it again. */
    private fun onActionableChecked(i: Int, isChecked: Boolean) {
        remarkRow(i).visibility = if (isChecked) View.GONE else View.VISIBLE
        if (isChecked) remarkText(i).text = ""
        // Example: ticking box 3 sets checks[2] to "True" and submitStatuses[2] to "False" and
        // empties its remark. Unticking sets "False" and "True" and shows the row again, with the
        // remark empty unless retyped.
        checks[i] = if (isChecked) "True" else "False"
        submitStatuses[i] = if (isChecked) "False" else "True"
    }

    fun onCheckBox1Changed(button: CompoundButton, isChecked: Boolean) = onActionableChecked(0, isChecked)
    fun onCheckBox2Changed(button: CompoundButton, isChecked: Boolean) = onActionableChecked(1, isChecked)
    fun onCheckBox3Changed(button: CompoundButton, isChecked: Boolean) = onActionableChecked(2, isChecked)
    fun onCheckBox4Changed(button: CompoundButton, isChecked: Boolean) = onActionableChecked(3, isChecked)
    fun onCheckBox5Changed(button: CompoundButton, isChecked: Boolean) = onActionableChecked(4, isChecked)

    /** Keeps the dialog's scroll parent from taking the touch until the finger is lifted. */
    private fun onRemarkTouched(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        // Masking the action drops the pointer-index bits, so the check matches ACTION_UP whatever
        // the encoding. The disallow flag is set again on every other event, including moves.
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false leaves the touch to the remark view itself, so its own text handling
        // still runs.
        return false
    }

    fun onRemark1Touched(view: View, event: MotionEvent) = onRemarkTouched(view, event)
    fun onRemark2Touched(view: View, event: MotionEvent) = onRemarkTouched(view, event)
    fun onRemark3Touched(view: View, event: MotionEvent) = onRemarkTouched(view, event)
    fun onRemark4Touched(view: View, event: MotionEvent) = onRemarkTouched(view, event)
    fun onRemark5Touched(view: View, event: MotionEvent) = onRemarkTouched(view, event)

    /**
     * Asks for confirmation first. Cancel closes only the alert; OK closes the alert and then the
     * actionables dialog.
     */
    fun onCloseCrossClicked(view: View) {
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setMessage(getString(R.string.exit_msg))
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                dialogActionables.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    fun onSubmitClicked(view: View) {
        // Remarks are read for all five slots, hidden rows included. A ticked row's remark was
        // cleared to empty text by onActionableChecked.
        val remarks = (0..4).map { remarkText(it).text.toString() }
        // Without an attached activity, nothing is sent and no message is shown.
        val context = activity ?: return
        if (NetworkUtils.isNetworkAvailable(context)) {
            AppUtils.instance.showProgressDialog(context)
            // Slots never set by the summary or a checkbox are sent as empty strings. Example: the
            // summary gives slot 0 "False" and "False", the user ticks it, and it is sent as
            // "True", "False" and an empty remark.
            presenter.updateActionables(
                UpdateActionablesRequest(
                    leadType,
                    checks[0], submitStatuses[0], remarks[0],
                    checks[1], submitStatuses[1], remarks[1],
                    checks[2], submitStatuses[2], remarks[2],
                    checks[3], submitStatuses[3], remarks[3],
                    checks[4], submitStatuses[4], remarks[4]
                )
            )
        } else {
            AppUtils.instance.showToast(context, getString(R.string.action_check_network))
        }
    }

    /**
     * Fills the dialog: rows without an actionable are hidden, submitted ones are shown ticked
     * with a read-only remark, and submit is locked when the final status is "False".
     */
    override fun showActionablesSummary(responsedata: GetActionablesSummeryResponse) {
        AppUtils.instance.dismissProgressDialog()
        // A null or empty opty_id is treated as no actionables. The toast shows, and the views,
        // arrays and leadType keep their previous values.
        if (responsedata.opty_id.isNullOrEmpty()) {
            AppUtils.instance.showToast(activity, getString(R.string.actionables_not_found))
            return
        }
        leadType = responsedata.opty_id
        summaryText.text = responsedata.summary
        val texts = arrayOf(responsedata.actionable_1, responsedata.actionable_2, responsedata.actionable_3, responsedata.actionable_4, responsedata.actionable_5)
        val checked = arrayOf(responsedata.actionable_1_check, responsedata.actionable_2_check, responsedata.actionable_3_check, responsedata.actionable_4_check, responsedata.actionable_5_check)
        val submitted = arrayOf(responsedata.act_1_submit_status, responsedata.act_2_submit_status, responsedata.act_3_submit_status, responsedata.act_4_submit_status, responsedata.act_5_submit_status)
        val remarks = arrayOf(responsedata.act_1_remarks, responsedata.act_2_remarks, responsedata.act_3_remarks, responsedata.act_4_remarks, responsedata.act_5_remarks)
        val labels = arrayOf(actionable1Text, actionable2Text, actionable3Text, actionable4Text, actionable5Text)
        val boxes = arrayOf(checkBox1, checkBox2, checkBox3, checkBox4, checkBox5)
        val rows = arrayOf(layoutConsent6, layoutConsent7, layoutConsent8, layoutConsent9, layoutConsent10)
        for (i in 0..4) {
            // The arrays are reseeded from the response for every slot, with null fields becoming
            // empty strings, so a submit straight after loading echoes the server's values.
            checks[i] = checked[i] ?: ""
            submitStatuses[i] = submitted[i] ?: ""
            labels[i].text = texts[i]
            remarkText(i).text = remarks[i]
            // Rows are only ever hidden here, never shown again, so each fresh dialog starts from
            // its layout's default visibility.
            if (texts[i].isNullOrEmpty()) rows[i].visibility = View.GONE
            // Only the exact string "True" counts as already submitted. Anything else, null
            // included, leaves the box enabled for editing.
            if (submitted[i] == "True") {
                boxes[i].isEnabled = false
                // If the box was unchecked, this fires onActionableChecked, which hides the remark
                // row, clears the remark and sets the arrays to "True" and "False". The next four
                // lines undo that by showing the row again and restoring the remark and both array
                // slots from the response.
                boxes[i].isChecked = true
                remarkRow(i).visibility = View.VISIBLE
                remarkText(i).text = remarks[i]
                checks[i] = checked[i] ?: ""
                submitStatuses[i] = submitted[i] ?: ""
                // Making the remark neither focusable nor clickable keeps a submitted remark
                // read-only, while the disabled box stops it from being unticked.
                remarkText(i).isFocusable = false
                remarkText(i).isClickable = false
            } else {
                boxes[i].isEnabled = true
            }
        }
        // Only the exact value "False" locks submit. A null or any other status leaves it enabled.
        SubmitButton.isEnabled = responsedata.final_opty_status != "False"
    }

    override fun showActionablesUpdated(responsedata: UpdateActionableResponce) {
        // Closes the progress dialog opened by onSubmitClicked and the actionables dialog, then
        // shows the server's message.
        AppUtils.instance.dismissProgressDialog()
        dialogActionables.dismiss()
        AppUtils.instance.showToast(activity, responsedata.message)
    }
}
