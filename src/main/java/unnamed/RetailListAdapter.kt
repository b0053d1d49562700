/*
 * Binds lead records into list cards and handles two actions on each card: placing a call, which
 * may go through a Waybeo number lookup, and reviewing up to five actionables in a dialog. Rows
 * are appended through addResult or addResults and bound in onBindViewHolder, whose click
 * listeners capture that row's Detail. The actionables flow starts in showActionablesDialog, which
 * sends the summary request and builds the dialog; applySummary then fills the dialog and copies
 * the server's values into adapter fields. Checkbox toggles change those fields, onSubmitClick
 * sends them through submitActionables, and onUpdateSuccess or showError reports the outcome. The
 * adapter holds the state of only one actionables dialog at a time, because all of that dialog's
 * views and values live in shared adapter fields.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryRequest
import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryResponse
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionableResponce
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionablesRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoRequest
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoResponse
import com.peldera.pvleadmanagement.ui.opty_details.OptyDetailsActivity
import com.peldera.restapicommunicator.models.ApiError

/**
 * The same context inflates rows, resolves strings and colors, starts intents and hosts both the
 * call progress dialog and the actionables dialog, so it must be a context that can show dialogs.
 */
class RetailListAdapter(val context: Context) : RecyclerView.Adapter<RetailListAdapter.RetailViewHolder>() {

    /**
     * The backing list in display order. The code here only appends to it and never removes or
     * replaces entries.
     */
    private val items = ArrayList<Detail>()
    /**
     * Blocking spinner used only for the Waybeo lookup. The actionables flow uses the progress
     * dialog shared through AppUtils instead. init makes this one non-cancelable.
     */
    private val progressDialog : ProgressDialog = ProgressDialog(context)
    /**
     * A new Dialog replaces this one on each showActionablesDialog call. showAlert's OK and the
     * exit confirmation close whichever dialog is current.
     */
    private lateinit var dialogActionables: Dialog
    /**
     * Remark containers for rows 1 to 5 of the actionables dialog. They are reassigned each time
     * the dialog is built, and the toggle handlers hide or show them.
     */
    lateinit var layoutRemark1: LinearLayout
    lateinit var layoutRemark2: LinearLayout
    lateinit var layoutRemark3: LinearLayout
    lateinit var layoutRemark4: LinearLayout
    lateinit var layoutRemark5: LinearLayout
    /**
     * Whole-row containers. applySummary hides a row when its actionable text is null or empty.
     */
    lateinit var layoutMain1: LinearLayout
    lateinit var layoutMain2: LinearLayout
    lateinit var layoutMain3: LinearLayout
    lateinit var layoutMain4: LinearLayout
    lateinit var layoutMain5: LinearLayout
    /**
     * Stage of the lead whose dialog is open. showActionablesDialog sets it and applySummary reads
     * it to decide whether editing stays enabled.
     */
    var stageName: String? = ""


    // for dynamic actionables dialog ui
    private lateinit var textSummery: TextView
    /**
     * These views belong to the current actionables dialog and are bound in showActionablesDialog.
     * Because they are lateinit, reading any of them before that first call throws.
     */
    private lateinit var textActionable1: TextView
    private lateinit var textActionable2: TextView
    private lateinit var textActionable3: TextView
    private lateinit var textActionable4: TextView
    private lateinit var textActionable5: TextView
    /**
     * Each remark field pairs with the checkbox on the next line by number. The toggle handlers
     * and applySummary keep row n's field, box, layoutRemark n and actionable n values together.
     */
    private lateinit var remarkEdit1: TextView
    private lateinit var remarkCheck1: CheckBox
    private lateinit var remarkEdit2: TextView
    private lateinit var remarkCheck2: CheckBox
    private lateinit var remarkEdit3: TextView
    private lateinit var remarkCheck3: CheckBox
    private lateinit var remarkEdit4: TextView
    private lateinit var remarkCheck4: CheckBox
    private lateinit var remarkEdit5: TextView
    private lateinit var remarkCheck5: CheckBox
    /**
     * Enabled only when finalOptyStatus is not "False" and the stage allows editing; see
     * applySummary.
     */
    private lateinit var submitButton: Button


    /**
     * Server state for the open dialog. Flags are the strings "True" and "False", kept as received
     * and sent back unchanged, not converted to Booleans. applySummary overwrites them all when a
     * summary is found, and the toggle handlers and onSubmitClick change them before submission.
     */
    private var optyId: String? = ""
    private var summary: String? = ""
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
    /**
     * applySummary compares this with "False" to decide whether to lock the submit button.
     */
    private var finalOptyStatus: String? = ""




    /**
     * Looks up every child view once per holder, so binding does no view searches.
     * onBindViewHolder reaches each view through a safe call.
     */
    inner class RetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val customerNameView = itemView.findViewById<TextView>(R.id.booking_cust_name)
        val cardRoot = itemView.findViewById<CardView>(R.id.booking_cardRelRoot)
        val invoiceDateView = itemView.findViewById<TextView>(R.id.invoice_date)
        val phoneView = itemView.findViewById<TextView>(R.id.booking_phone)
        val bookingDateView = itemView.findViewById<TextView>(R.id.booking_date)
        val variantView = itemView.findViewById<TextView>(R.id.booking_varient_txt)
        val bookingNumberView = itemView.findViewById<TextView>(R.id.bookingNumberTxt)
        val leadClassificationImage = itemView.findViewById<ImageView>(R.id.leadClassificationImg)
        val retailLayout = itemView.findViewById<RelativeLayout>(R.id.retailRL)
        val phoneLinkIcon = itemView.findViewById<ImageView>(R.id.phoneLink)
        val actionableIcon = itemView.findViewById<ImageView>(R.id.actionable)
        val mailLinkIcon = itemView.findViewById<ImageView>(R.id.mailLink)
        val whatsappLinkIcon = itemView.findViewById<ImageView>(R.id.whatsappLink)
        val optyIdView = itemView.findViewById<TextView>(R.id.retail_opty_id)
        val stageView = itemView.findViewById<TextView>(R.id.slaesStage)
        val leadScoreView = itemView.findViewById<TextView>(R.id.tv_lead_score_val)
    }

    /**
     * Non-cancelable, so the back key or an outside tap cannot hide the spinner while the Waybeo
     * request is pending. Only that request's callbacks dismiss it.
     */
    init {
        progressDialog.setCancelable(false)
        progressDialog.setMessage(context.getString(R.string.please_wait))
    }

    /**
     * Appends one row and announces only that position, so rows that are already bound are not
     * rebound.
     */
    fun addResult(result: Detail) {
        items.add(result)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Adds the entries in list order and sends one insert notice per entry. An empty list changes
     * nothing.
     */
    fun addResults(resultList: List<Detail>) {
        for(result in resultList) {
            addResult(result)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * Returns the same value as getItemCount, for callers outside the RecyclerView machinery.
     */
    fun getSize(): Int {
        return items.size
    }
    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RetailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RetailViewHolder(inflater.inflate(R.layout.retail_list_item, parent, false))
    }

    /**
     * Fills a card from items[position] and reattaches every listener. As a result, a click always
     * acts on the Detail bound most recently, never on one left over from a recycled row.
     */
    override fun onBindViewHolder(viewHolder: RetailViewHolder, position: Int) {
        val result = items[position]

        viewHolder.customerNameView?.text = result.PR_CONTACT_FST_NAME_s + " " + result.PR_CONTACT_LAST_NAME_s
        viewHolder.phoneView?.text = result.PR_CONTACT_CELL_PH_NUM_s
        // Builds a counter such as "5/120" for position 4 when the first item's total is 120.
        // Every row reads the total from items[0], not from its own Detail or from items.size.
        viewHolder.bookingNumberView?.text = (position+1).toString() + "/" + items[0].total

        // The icon follows the same waybeo_flag that onCallClick uses to choose between the lookup
        // and a direct call.
        if(result.waybeo_flag){ viewHolder.phoneLinkIcon?.setImageDrawable(ResourceUtils.getDrawable(context.resources, R.drawable.ic_call_rec, null))} //call_rec
        else{viewHolder.phoneLinkIcon?.setImageDrawable(ResourceUtils.getDrawable(context.resources, R.drawable.ic_call, null))} //call

        // A non-null category that matches none of HOT, WARM or COLD sets the text to "-",
        // greys it and removes the image.
        if(result.LEAD_CATEGORY_s!=null) {
            // Each case matches only when the text equals that category's displayName exactly.
            when (result.LEAD_CATEGORY_s) {
                LeadCategory.HOT.displayName() -> {
                    viewHolder.leadClassificationImage?.setImageDrawable(ResourceUtils.getDrawable(context.resources,R.drawable.ic_hot_icon, null))
                    viewHolder.leadScoreView?.text = LeadCategory.HOT.displayName()
                    viewHolder.leadScoreView?.setTextColor(ContextColors.getColor(context, R.color.red))
                }
                LeadCategory.WARM.displayName() -> {
                    viewHolder.leadClassificationImage?.setImageDrawable(ResourceUtils.getDrawable(context.resources,R.drawable.warm_icon, null))
                    viewHolder.leadScoreView?.text = LeadCategory.WARM.displayName()
                    viewHolder.leadScoreView?.setTextColor(ContextColors.getColor(context, R.color.themeyellow))
                }
                LeadCategory.COLD.displayName() -> {
                    viewHolder.leadClassificationImage?.setImageDrawable(ResourceUtils.getDrawable(context.resources, R.drawable.cold_icon, null))
                    viewHolder.leadScoreView?.text = LeadCategory.COLD.displayName()
                    viewHolder.leadScoreView?.setTextColor(ContextColors.getColor(context, R.color.blueshades))
                }
                else -> {
                    viewHolder.leadScoreView?.text = "-"
                    viewHolder.leadScoreView?.setTextColor(ContextColors.getColor(context, R.color.colorGray))
                    viewHolder.leadClassificationImage?.setImageDrawable(null)
                }
            }
        }
        // Handles null, and also the empty string. An empty string has already reached the else
        // branch above with the same result.
        if(result.LEAD_CATEGORY_s.isNullOrEmpty()){
            viewHolder.leadScoreView?.text = "-"
            viewHolder.leadScoreView?.setTextColor(ContextColors.getColor(context, R.color.colorGray))
            viewHolder.leadClassificationImage?.setImageDrawable(null)
        }
        // A ROW_ID that starts with "C-" in either case, for example "c-42", shows the hyphen
        // resource. Any other value is shown as it stands, and null leaves the view empty.
        if(! result.ROW_ID.isNullOrEmpty() && result.ROW_ID?.startsWith("C-", true) == true){
            viewHolder.optyIdView?.text = context.resources.getString(R.string.hyphen)
        }else{ viewHolder.optyIdView?.text = result.ROW_ID }
        // The stage text is only written when present; otherwise the view is cleared.
        if(!result.STAGE_NAME_s.isNullOrEmpty()) viewHolder.stageView?.text = result.STAGE_NAME_s
        else viewHolder.stageView?.text = ""
            // Always formatted from the literal-Z timestamp pattern to day/month/year, with no
            // emptiness check, unlike the invoice date below. What missing input produces depends
            // on DateFormatter.
            viewHolder.bookingDateView?.text = DateFormatter.formatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", result.C2_dt)

        // A missing invoice date shows "-" instead of a formatted value.
        if (!result.C3_dt.isNullOrEmpty()) {
            viewHolder.invoiceDateView?.text = DateFormatter.formatDate(
                "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", result.C3_dt)
        }else
            viewHolder.invoiceDateView?.text = "-"

        viewHolder.variantView?.text = result.PL_NAME_s


        // Tapping the card body opens the details screen. The icon taps below are separate touch
        // targets.
        viewHolder.retailLayout?.setOnClickListener { view -> openOptyDetails(this, result,view) }
        viewHolder.phoneLinkIcon?.setOnClickListener { view -> onCallClick(result,this,view) }
        viewHolder.actionableIcon?.setOnClickListener { view ->
            onActionablesClick(this, result, view)
        }
        viewHolder.mailLinkIcon?.setOnClickListener { view ->
            this.onEmailClick(
                this,
                result, view
            )
        }
        viewHolder.whatsappLinkIcon?.setOnClickListener { view ->
            this.onWhatsappClick(
                this,
                result, view
            )
        }
    }

        /**
         * Passes the whole Detail as the extra "data", so Detail has to be a type that putExtra
         * accepts.
         */
        private fun openOptyDetails(c: RetailListAdapter, result:Detail, view: View){
            val intent = Intent(c.context, OptyDetailsActivity::class.java)
                .putExtra("data", result)
            c.context.startActivity(intent)
        }

        /**
         * With waybeo_flag set, the number to call comes from requestWaybeo, and when offline only
         * an alert appears. Without the flag, the contact's own number is called directly.
         */
        private fun onCallClick(result:Detail, c: RetailListAdapter, view: View){
            if(result.waybeo_flag) {
                if(NetworkUtils.isNetworkAvailable(c.context)){
                    requestWaybeo(result)
                }else{AppUtils.instance.showAlertMessage(c.context, c.context.getString(R.string.action_check_network))}

            }
            else {
                IntentUtils.callNumber(c.context, result.PR_CONTACT_CELL_PH_NUM_s)
            }
        }

        /**
         * Checks the network here and again in showActionablesDialog. When offline, a toast
         * appears and no dialog opens.
         */
        private fun onActionablesClick(c: RetailListAdapter, result:Detail, view: View){

                if(NetworkUtils.isNetworkAvailable(c.context)) {
                    showActionablesDialog(result.ROW_ID,result.STAGE_NAME_s)
                }
                else {
                    AppUtils.instance.showToast(c.context, c.context.getString(R.string.action_check_network))
                }


        }
        /**
         * Passes the contact's address, an empty string and the text "OptyId " plus ROW_ID, for
         * example "OptyId 1-ABC".
         */
        private fun onEmailClick(c: RetailListAdapter, result:Detail, view: View){
            IntentUtils.sendEmail(c.context, result.PR_CONTACT_EMAIL_ADDR_s,"","OptyId "+result.ROW_ID)
        }
        /**
         * Passes only the text "OptyId " plus ROW_ID; no phone number is given.
         */
        private fun onWhatsappClick(c: RetailListAdapter, result:Detail, view: View){
            IntentUtils.openWhatsapp(c.context,"OptyId "+result.ROW_ID)
        }

    /**
     * Shows the spinner, sends the customer's details and the employee's stored data in one
     * WaybeoRequest, and then dials whatever number the response returns. The spinner is dismissed
     * on both outcomes.
     */
    fun requestWaybeo(detail: Detail){

        progressDialog.show()

        // Argument order must match WaybeoRequest's constructor. Each employee value is null when
        // no employee data is stored, and one slot is filled with an empty string.
        val request = WaybeoRequest(
                detail.PR_CONTACT_CELL_PH_NUM_s,
                AppDatabase.provider.getInstance().getEmployeeData()?.postn_pr_emp_cell_ph_num_s,
                AppDatabase.provider.getInstance().getEmployeeData()?.emp_row_id,
                AppDatabase.provider.getInstance().getEmployeeData()?.dealer_code,
                detail.ROW_ID,
                AppDatabase.provider.getInstance().getEmployeeData()?.user_login_s,
                AppDatabase.provider.getInstance().getEmployeeData()?.division_id,
                detail.CREATED_dt,
                "",
                detail.CHANNEL_TYPE_CD_s,
                detail.STAGE_NAME_s,
                AppDatabase.provider.getInstance().getEmployeeData()?.dsm_name,
                detail.PPL_NAME_s,
                detail.LOB_NAME_s)

        WaybeoApi().sendRequest(request, object : ApiCallback<WaybeoResponse, ApiError> {
            override fun onResponse(responseData: WaybeoResponse) {
                // The number returned by the server, not the contact's own, goes to dialNumber.
                // The spinner is closed first.
                val number = responseData.number
                progressDialog.dismiss()
                IntentUtils.dialNumber(context, number)
            }

            override fun onFailure(failureData: ApiError) {
                // Error code 803 shows the server's own message. Any other code is first reported
                // to AnalyticsTracker with the login, ROW_ID, code and message, and then shows a
                // fixed message. Both alerts also receive the contact's number.
                if (failureData.error_code == 803) {
                    AppUtils.instance.showOkAlert(context, failureData.msg, detail.PR_CONTACT_CELL_PH_NUM_s)
                } else {
                    AnalyticsTracker.trackWaybeoApiFailure(context,
                            AppDatabase.provider.getInstance().getEmployeeData()?.user_login_s,
                            detail.ROW_ID,
                            failureData.error_code,
                            failureData.msg)
                    AppUtils.instance.showOkAlert(context, context.resources.getString(R.string.std_error_msg_waybeo),
                            detail.PR_CONTACT_CELL_PH_NUM_s)
                }
                // Dismissed after the alert is shown, on both failure branches.
                progressDialog.dismiss()
            }
        })
    }


    /**
     * Alert whose OK only closes the alert itself; an open actionables dialog stays up. showError
     * uses it.
     */
    fun showMessageDialog(msg: String){
        with(AlertDialog.Builder(context, R.style.AlertDialogTheme))
        {
            setMessage(msg)
            setCancelable(false)
            setPositiveButton(context.getString(R.string.ok), ::ignoreDialogClick)
            show()
        }
    }


    /**
     * Empty handler that gives the OK button a listener. AlertDialog buttons close their own
     * dialog anyway.
     */
    private fun ignoreDialogClick(dialog: DialogInterface, which: Int){

    }

    /**
     * Unlike showMessageDialog, OK here also closes the actionables dialog. This is used for "not
     * found", a failed summary request and a successful update.
     */
    fun showAlert(context : Context ,msg: String){
        // Builds the dialog with the context passed in, not the adapter's, and reads the OK label
        // from that same context.
        val builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.AlertDialogTheme)

        builder.setMessage(msg)
        builder.setPositiveButton(context.getString(R.string.ok)) {dialog, which ->  dismissActionablesDialog(dialog,which) }
        builder.setCancelable(false)
        builder.show()
    }

      /**
       * Closes the alert, then the actionables dialog if it is still showing. It depends on
       * dialogActionables having been assigned by showActionablesDialog, because that field is
       * lateinit.
       */
      private fun dismissActionablesDialog(dialog: DialogInterface, which: Int){
        dialog.dismiss()
            if (dialogActionables.isShowing) {
                dialogActionables.dismiss()
            }
    }

    /**
     * Used when an update fails. It dismisses the shared progress dialog and shows the message,
     * while the actionables dialog stays open with its edits and its submit button unchanged.
     */
    fun showError(message: String, source: String) {

        AppUtils.instance.dismissProgressDialog()
        showMessageDialog(message)

    }

    /**
     * Handles a summary response. A null or empty opty_id counts as not found, and showAlert then
     * closes the dialog. Otherwise every value is copied into the adapter fields and written to
     * the dialog views, and each row is hidden, locked or enabled according to the stored flags.
     */
    fun applySummary(responsedata:GetActionablesSummeryResponse) {
        AppUtils.instance.dismissProgressDialog()
         if(responsedata?.opty_id == null || responsedata.opty_id==""){
             showAlert(context, context.getString(R.string.actionables_not_found))
         }else {


                         // onSubmitClick later sends these fields, together with any toggle
                         // changes, back in UpdateActionablesRequest.
                         optyId = responsedata.opty_id
                             summary = responsedata?.summary
                             actionable1 = responsedata?.actionable_1
                             actionable1Check = responsedata?.actionable_1_check
                             act1SubmitStatus = responsedata?.act_1_submit_status
                             act1Remarks = responsedata?.act_1_remarks
                             actionable2 = responsedata?.actionable_2
                             actionable2Check = responsedata?.actionable_2_check
                             act2SubmitStatus = responsedata?.act_2_submit_status
                             act2Remarks = responsedata?.act_2_remarks
                             actionable3 = responsedata?.actionable_3
                             actionable3Check = responsedata?.actionable_3_check
                             act3SubmitStatus = responsedata?.act_3_submit_status
                             act3Remarks = responsedata?.act_3_remarks
                             actionable4 = responsedata?.actionable_4
                             actionable4Check = responsedata?.actionable_4_check
                             act4SubmitStatus = responsedata?.act_4_submit_status
                             act4Remarks = responsedata?.act_4_remarks
                             actionable5 = responsedata?.actionable_5
                             actionable5Check = responsedata?.actionable_5_check
                             act5SubmitStatus = responsedata?.act_5_submit_status
                             act5Remarks = responsedata?.act_5_remarks
                             finalOptyStatus = responsedata.final_opty_status


                         // These views must already be bound by showActionablesDialog, because
                         // they are lateinit and this code does not check them.
                         textSummery.text = summary
                         textActionable1.text = actionable1
                         textActionable2.text = actionable2
                         textActionable3.text = actionable3
                         textActionable4.text = actionable4
                         textActionable5.text = actionable5
                         remarkEdit1.text = act1Remarks
                         remarkEdit2.text = act2Remarks
                         remarkEdit3.text = act3Remarks
                         remarkEdit4.text = act4Remarks
                         remarkEdit5.text = act5Remarks


                             // Hides rows that have no actionable text; for example, when only
                             // actionable_1 and actionable_2 are filled, rows 3 to 5 are GONE.
                             // equals(null) is true for a null value, because Kotlin's equals on a
                             // nullable String treats two nulls as equal.
                             if (actionable1.equals(null) || actionable1.equals("")) {
                                 layoutMain1.setVisibility(View.GONE)
                             }
                             if (actionable2.equals(null) || actionable2.equals("")) {
                                 layoutMain2.setVisibility(View.GONE)
                             }
                             if (actionable3.equals(null) || actionable3.equals("")) {
                                 layoutMain3.setVisibility(View.GONE)
                             }
                             if (actionable4.equals(null) || actionable4.equals("")) {
                                 layoutMain4.setVisibility(View.GONE)
                             }
                             if (actionable5.equals(null) || actionable5.equals("")) {
                                 layoutMain5.setVisibility(View.GONE)
                             }


                             // The box is disabled before setChecked(true), so onRemark1Toggled
                             // returns at once and the remark row stays visible with its loaded
                             // text. The same applies to rows 2 to 5 below.
                             if (act1SubmitStatus.equals("True")) {
                                 remarkCheck1.setEnabled(false)
                                 layoutRemark1.setVisibility(View.VISIBLE)
                                 remarkCheck1.setChecked(true)
                                 remarkEdit1.setFocusable(false)
                                 remarkEdit1.setClickable(false)
                                 remarkEdit1.setLongClickable(false)
                                 remarkEdit1.setCursorVisible(false)
                                 remarkEdit1.setTextColor(ContextColors.getColor(context, R.color.colorGray))
                             } else {
                                 // Row not yet submitted: the box is enabled, and the remark row
                                 // keeps the visibility it has from the layout until a toggle
                                 // changes it.
                                 remarkCheck1.setEnabled(true)
                                 layoutRemark1.setEnabled(true)
                             }

                             // Same submitted-row handling as row 1, for row 2.
                             if (act2SubmitStatus.equals("True")) {
                                 remarkCheck2.setEnabled(false)
                                 layoutRemark2.setVisibility(View.VISIBLE)
                                 remarkCheck2.setChecked(true)
                                 remarkEdit2.setFocusable(false)
                                 remarkEdit2.setClickable(false)
                                 remarkEdit2.setLongClickable(false)
                                 remarkEdit2.setCursorVisible(false)
                                 remarkEdit2.setTextColor(ContextColors.getColor(context, R.color.colorGray))
                             } else {
                                 remarkCheck2.setEnabled(true)
                                 layoutRemark2.setEnabled(true)
                             }

                             // Same submitted-row handling as row 1, for row 3.
                             if (act3SubmitStatus.equals("True")) {
                                 remarkCheck3.setEnabled(false)
                                 layoutRemark3.setVisibility(View.VISIBLE)
                                 remarkCheck3.setChecked(true)
                                 remarkEdit3.setFocusable(false)
                                 remarkEdit3.setClickable(false)
                                 remarkEdit3.setLongClickable(false)
                                 remarkEdit3.setCursorVisible(false)
                                 remarkEdit3.setTextColor(ContextColors.getColor(context, R.color.colorGray))
                             } else {
                                 remarkCheck3.setEnabled(true)
                                 layoutRemark3.setEnabled(true)
                             }

                             // Same submitted-row handling as row 1, for row 4.
                             if (act4SubmitStatus.equals("True")) {
                                 remarkCheck4.setEnabled(false)
                                 layoutRemark4.setVisibility(View.VISIBLE)
                                 remarkCheck4.setChecked(true)
                                 remarkEdit4.setFocusable(false)
                                 remarkEdit4.setClickable(false)
                                 remarkEdit4.setLongClickable(false)
                                 remarkEdit4.setCursorVisible(false)
                                 remarkEdit4.setTextColor(ContextColors.getColor(context, R.color.colorGray))
                             } else {
                                 remarkCheck4.setEnabled(true)
                                 layoutRemark4.setEnabled(true)
                             }

                             // Same submitted-row handling as row 1, for row 5.
                             if (act5SubmitStatus.equals("True")) {
                                 remarkCheck5.setEnabled(false)
                                 layoutRemark5.setVisibility(View.VISIBLE)
                                 remarkCheck5.setChecked(true)
                                 remarkEdit5.setFocusable(false)
                                 remarkEdit5.setClickable(false)
                                 remarkEdit5.setLongClickable(false)
                                 remarkEdit5.setCursorVisible(false)
                                 remarkEdit5.setTextColor(ContextColors.getColor(context, R.color.colorGray))
                             } else {
                                 remarkCheck5.setEnabled(true)
                                 layoutRemark5.setEnabled(true)
                             }

                             // Only the exact string "False" locks submit; null, "True" or any
                             // other value leaves it enabled.
                             if (finalOptyStatus.equals("False")) {
                                 submitButton.setEnabled(false)
                                 submitButton.setBackgroundResource(R.drawable.rounded_gray_rectangle)
                                 submitButton.setTextColor(ContextColors.getColor(context, R.color.black))
                             } else {
                                 submitButton.setEnabled(true)
                             }


                             // Editing stays on only for the two stages listed. stageName comes
                             // from stage.toString(), so a null stage becomes the text "null" and
                             // locks everything. Because this block runs last, it overrides the
                             // enabling done above, for example on an unsubmitted row's box.
                             if (!stageName.equals("02a Pink Form") &&
                                 !stageName.equals("02 Open Green Form")) {
                                 remarkEdit1.setEnabled(false)
                                 remarkCheck1.setEnabled(false)
                                 remarkEdit2.setEnabled(false)
                                 remarkCheck2.setEnabled(false)
                                 remarkEdit3.setEnabled(false)
                                 remarkCheck3.setEnabled(false)
                                 remarkEdit4.setEnabled(false)
                                 remarkCheck4.setEnabled(false)
                                 remarkEdit5.setEnabled(false)
                                 remarkCheck5.setEnabled(false)
                                 submitButton.setEnabled(false)
                                 submitButton.setBackgroundResource(R.drawable.rounded_gray_rectangle)
                                 submitButton.setTextColor(ContextColors.getColor(context, R.color.black))
                                 submitButton.setClickable(false)
                                 remarkCheck1.setClickable(false)
                                 remarkCheck2.setClickable(false)
                                 remarkCheck3.setClickable(false)
                                 remarkCheck4.setClickable(false)
                                 remarkCheck5.setClickable(false)
                             }
                         }
                     }

    /**
     * A new client is made per call. Success passes the response to applySummary; failure shows
     * the message, and its OK button also closes the actionables dialog.
     */
    fun fetchActionables(getActionablesSummeryRequest: GetActionablesSummeryRequest){
        val leadApiClient = LeadApiClient()

        // On success, applySummary dismisses the progress dialog that showActionablesDialog
        // opened. On failure, it is dismissed here before the alert, whose OK also closes the
        // actionables dialog.
        leadApiClient.getActionablesSummary(getActionablesSummeryRequest, object : ApiCallback<GetActionablesSummeryResponse, ApiError> {
            override fun onResponse(responseData: GetActionablesSummeryResponse) {
                applySummary(responseData)
            }

            override fun onFailure(failureData: ApiError) {
                AppUtils.instance.dismissProgressDialog()
                showAlert(context, failureData.msg.toString())
            }

        })
    }

    /**
     * Success goes to onUpdateSuccess, whose alert closes the actionables dialog. Failure goes to
     * showError, which leaves the dialog open. Both paths dismiss the shared progress dialog that
     * onSubmitClick opened.
     */
    fun submitActionables(updateActionablesRequest: UpdateActionablesRequest){
        val leadApiClient = LeadApiClient()

        leadApiClient.updateActionables(updateActionablesRequest, object : ApiCallback<UpdateActionableResponce, ApiError> {
            override fun onResponse(responseData: UpdateActionableResponce) {
                onUpdateSuccess(responseData)
            }

            override fun onFailure(failureData: ApiError) {
                showError(failureData.msg.toString(), "fin_stage_update")

            }

        })
    }

    /**
     * Shows the server's message through showAlert, whose OK also closes the actionables dialog.
     * The list rows are not changed.
     */
    fun onUpdateSuccess(responsedata: UpdateActionableResponce) {

        AppUtils.instance.dismissProgressDialog()
        Log.e("check", "update Responce Get Success")
        showAlert(context, responsedata.message)
    }

    /**
     * Sends the summary request, then builds and shows a new dialog; the request's callback fills
     * the views bound here. When offline, a toast reports the missing network, but the dialog is
     * still built and shown with no summary applied.
     */
    fun showActionablesDialog(rowId: String?, stage: String?) {
        // Stored for applySummary. A null stage becomes the string "null".
        stageName = stage.toString()
        if(NetworkUtils.isNetworkAvailable(context)){
            val getActionablesSummeryRequest = GetActionablesSummeryRequest(rowId)
            AppUtils.instance.showProgressDialog(context)
            fetchActionables(getActionablesSummeryRequest)
        }
        else {
            AppUtils.instance.showToast(context, context.getString(R.string.action_check_network))
        }

        // A new Dialog on every call, so view visibility and enabled states from an earlier
        // opening never carry over. Only the adapter's value fields persist, until applySummary
        // overwrites them.
        dialogActionables = Dialog(context)
        dialogActionables.setContentView(R.layout.dialog_actionables)
        dialogActionables.setCancelable(false)
        // Full screen width, with the height fitting the content.
        dialogActionables.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val closeCross = dialogActionables.findViewById<ImageView>(R.id.dialog_close_cross)
        textSummery = dialogActionables.findViewById<TextView>(R.id.txt_summery)
        textActionable1 = dialogActionables.findViewById<TextView>(R.id.txt_actionable1)
        textActionable2 = dialogActionables.findViewById<TextView>(R.id.txt_actionable2)
        textActionable3 = dialogActionables.findViewById<TextView>(R.id.txt_actionable3)
        textActionable4 = dialogActionables.findViewById<TextView>(R.id.txt_actionable4)
        textActionable5 = dialogActionables.findViewById<TextView>(R.id.txt_actionable5)
        remarkEdit1 = dialogActionables.findViewById<TextView>(R.id.edt_remark_1)
        remarkEdit2 = dialogActionables.findViewById<TextView>(R.id.edt_remark_2)
        remarkEdit3 = dialogActionables.findViewById<TextView>(R.id.edt_remark_3)
        remarkEdit4 = dialogActionables.findViewById<TextView>(R.id.edt_remark_4)
        remarkEdit5 = dialogActionables.findViewById<TextView>(R.id.edt_remark_5)
        remarkCheck1 = dialogActionables.findViewById<CheckBox>(R.id.checkbox_1)
        remarkCheck2 = dialogActionables.findViewById<CheckBox>(R.id.checkbox_2)
        remarkCheck3 = dialogActionables.findViewById<CheckBox>(R.id.checkbox_3)
        remarkCheck4 = dialogActionables.findViewById<CheckBox>(R.id.checkbox_4)
        remarkCheck5 = dialogActionables.findViewById<CheckBox>(R.id.checkbox_5)
        submitButton = dialogActionables.findViewById<Button>(R.id.buttonsubmit)
        layoutRemark1 = dialogActionables.findViewById<LinearLayout>(R.id.llRemark1)
        layoutRemark2 = dialogActionables.findViewById<LinearLayout>(R.id.llRemark2)
        layoutRemark3 = dialogActionables.findViewById<LinearLayout>(R.id.llRemark3)
        layoutRemark4 = dialogActionables.findViewById<LinearLayout>(R.id.llRemark4)
        layoutRemark5 = dialogActionables.findViewById<LinearLayout>(R.id.llRemark5)
        layoutMain1 = dialogActionables.findViewById<LinearLayout>(R.id.llMain1)
        layoutMain2 = dialogActionables.findViewById<LinearLayout>(R.id.llMain2)
        layoutMain3 = dialogActionables.findViewById<LinearLayout>(R.id.llMain3)
        layoutMain4 = dialogActionables.findViewById<LinearLayout>(R.id.llMain4)
        layoutMain5 = dialogActionables.findViewById<LinearLayout>(R.id.llMain5)

        // The cross asks for confirmation through showExitDialog instead of closing at once. The
        // dialog itself is non-cancelable, so the cross and the alerts are the only ways out.
        closeCross.setOnClickListener { view -> this.onCloseClick(this, view) }

        // These listeners are attached before the summary arrives, so applySummary's
        // setChecked(true) calls reach them; they ignore a disabled (submitted) box.
        remarkCheck1.setOnCheckedChangeListener { buttonView, isChecked ->
            onRemark1Toggled(
                this,
                buttonView,
                isChecked
            )
        }

        remarkCheck2.setOnCheckedChangeListener { buttonView, isChecked ->
            onRemark2Toggled(
                this,
                buttonView,
                isChecked
            )
        }


        remarkCheck3.setOnCheckedChangeListener { buttonView, isChecked ->
            onRemark3Toggled(
                this,
                buttonView,
                isChecked
            )
        }

        remarkCheck4.setOnCheckedChangeListener { buttonView, isChecked ->
            onRemark4Toggled(
                this,
                buttonView,
                isChecked
            )
        }

        remarkCheck5.setOnCheckedChangeListener { buttonView, isChecked ->
            onRemark5Toggled(
                this,
                buttonView,
                isChecked
            )
        }

        // Submit reads the remark texts and flags as they are at the moment of the tap.
        submitButton.setOnClickListener { view -> this.onSubmitClick(this, view) }

        // Each remark field gets its own touch handler with the same behavior, so a long remark
        // can scroll inside the dialog.
        remarkEdit1.setOnTouchListener { v, event -> onRemark1Touch(v, event) }
        remarkEdit2.setOnTouchListener { v, event -> onRemark2Touch(v, event) }
        remarkEdit3.setOnTouchListener { v, event -> onRemark3Touch(v, event) }
        remarkEdit4.setOnTouchListener { v, event -> onRemark4Touch(v, event) }
        remarkEdit5.setOnTouchListener { v, event -> onRemark5Touch(v, event) }

        dialogActionables.show()
    }

    /**
     * Only opens the confirmation; the actionables dialog stays until OK is pressed there.
     */
    private fun onCloseClick(c: RetailListAdapter, view: View){
        c.showExitDialog(c.context)
    }

    /**
     * Checking an enabled box hides the remark row, clears the remark and stores actionable1Check
     * "True" with act1SubmitStatus "False". Unchecking shows the row again and stores "False" and
     * "True". The cleared remark text is not restored on uncheck.
     */
    private fun onRemark1Toggled(c: RetailListAdapter, buttonView: CompoundButton, isChecked: Boolean){
        // Ignores check changes on disabled boxes, both submitted rows and locked stages, so the
        // values loaded by applySummary are kept.
        if (!buttonView.isEnabled) return
        if (isChecked){
            c.layoutRemark1.setVisibility(View.GONE)
            c.actionable1Check = "True"
            c.act1SubmitStatus = "False"
            c.remarkEdit1.text = ""
        }
        else{
            c.layoutRemark1.setVisibility(View.VISIBLE)
            c.actionable1Check = "False"
            c.act1SubmitStatus = "True"
        }
    }


    /**
     * Same rule as onRemark1Toggled, applied to row 2 and its fields.
     */
    private fun onRemark2Toggled(c: RetailListAdapter, buttonView: CompoundButton, isChecked: Boolean){
        if (!buttonView.isEnabled) return
        if (isChecked){
            c.layoutRemark2.setVisibility(View.GONE)
            c.actionable2Check = "True"
            c.act2SubmitStatus = "False"
            c.remarkEdit2.text = ""
        }
        else{
            c.layoutRemark2.setVisibility(View.VISIBLE)
            c.actionable2Check = "False"
            c.act2SubmitStatus = "True"
        }
    }

    /**
     * Same rule as onRemark1Toggled, applied to row 3 and its fields.
     */
    private fun onRemark3Toggled(c: RetailListAdapter, buttonView: CompoundButton, isChecked: Boolean){
        if (!buttonView.isEnabled) return
        if (isChecked){
            c.layoutRemark3.setVisibility(View.GONE)
            c.actionable3Check = "True"
            c.act3SubmitStatus = "False"
            c.remarkEdit3.text = ""
        }
        else{
            c.layoutRemark3.setVisibility(View.VISIBLE)
            c.actionable3Check = "False"
            c.act3SubmitStatus = "True"
        }
    }

    /**
     * Same rule as onRemark1Toggled, applied to row 4 and its fields.
     */
    private fun onRemark4Toggled(c: RetailListAdapter, buttonView: CompoundButton, isChecked: Boolean){
        if (!buttonView.isEnabled) return
        if (isChecked){
            c.layoutRemark4.setVisibility(View.GONE)
            c.actionable4Check = "True"
            c.act4SubmitStatus = "False"
            c.remarkEdit4.text = ""
        }
        else{
            c.layoutRemark4.setVisibility(View.VISIBLE)
            c.actionable4Check = "False"
            c.act4SubmitStatus = "True"
        }
    }

    /**
     * Same rule as onRemark1Toggled for row 5. Here the remark is cleared before the flags are
     * set, which has the same effect.
     */
    private fun onRemark5Toggled(c: RetailListAdapter, buttonView: CompoundButton, isChecked: Boolean){
        if (!buttonView.isEnabled) return
        if (isChecked){
            c.layoutRemark5.setVisibility(View.GONE)
            c.remarkEdit5.text = ""
            c.actionable5Check = "True"
            c.act5SubmitStatus = "False"
        }
        else{
            c.layoutRemark5.setVisibility(View.VISIBLE)
            c.actionable5Check = "False"
            c.act5SubmitStatus = "True"
        }
    }

    /**
     * Copies the remark texts into the fields first, so they are updated even when offline and
     * nothing is sent. The request takes optyId, then each row's check flag, submit status and
     * remarks, for rows 1 to 5 in that order. A hidden row still sends its stored values.
     */
    private fun onSubmitClick(c: RetailListAdapter, view: View){
        act1Remarks = remarkEdit1.text.toString()
        act2Remarks = remarkEdit2.text.toString()
        act3Remarks = remarkEdit3.text.toString()
        act4Remarks = remarkEdit4.text.toString()
        act5Remarks = remarkEdit5.text.toString()
        if(NetworkUtils.isNetworkAvailable(c.context)){
            AppUtils.instance.showProgressDialog(c.context)
            val updateActionablesRequest = UpdateActionablesRequest(optyId,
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
                act5Remarks)
            // Logs the full request as JSON before it is sent.
            AppLogger.log("req:  " + Gson().toJson(updateActionablesRequest))
            submitActionables(updateActionablesRequest)
        }
        else {
            AppUtils.instance.showToast(c.context, c.context.getString(R.string.action_check_network))
        }

    }

    // Keeps the dialog's parent from stealing the touch so the remark field can scroll, until the finger is lifted.
    private fun onRemark1Touch(v: View, event: MotionEvent) : Boolean {
        // Set on every event, so any touch on the field keeps the ancestors from intercepting.
        v.parent.requestDisallowInterceptTouchEvent(true)
        when (event.action and MotionEvent.ACTION_MASK) {
            // Released on ACTION_UP. The mask strips the pointer index bits, so multi-touch action
            // codes still compare correctly.
            MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            else -> {
            }
        }
        // Returning false lets the field handle the touch normally, such as focusing and scrolling
        // its own text.
        return false
    }

    /**
     * Same behavior as onRemark1Touch, for remark 2.
     */
    private fun onRemark2Touch(v: View, event: MotionEvent) : Boolean {
        v.parent.requestDisallowInterceptTouchEvent(true)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            else -> {
            }
        }
        return false
    }

    /**
     * Same behavior as onRemark1Touch, for remark 3.
     */
    private fun onRemark3Touch(v: View, event: MotionEvent) : Boolean {
        v.parent.requestDisallowInterceptTouchEvent(true)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            else -> {
            }
        }
        return false
    }

    /**
     * Same behavior as onRemark1Touch, for remark 4.
     */
    private fun onRemark4Touch(v: View, event: MotionEvent) : Boolean {
        v.parent.requestDisallowInterceptTouchEvent(true)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            else -> {
            }
        }
        return false
    }

    /**
     * Same behavior as onRemark1Touch, for remark 5.
     */
    private fun onRemark5Touch(v: View, event: MotionEvent) : Boolean {
        v.parent.requestDisallowInterceptTouchEvent(true)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            else -> {
            }
        }
        return false
    }

    /**
     * Confirmation for the close cross. Cancel keeps the actionables dialog open; OK closes it
     * without submitting.
     */
    fun showExitDialog(context: Context){
        val builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.AlertDialogTheme)

        builder.setMessage(context.getString(R.string.exit_msg))
        builder.setNegativeButton(context.getString(R.string.cancel), ::ignoreExitDialogClick)
        builder.setPositiveButton(context.getString(R.string.ok)) {dialog, which -> this.onExitConfirmed(this, dialog, which) }
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Empty handler so Cancel has a listener; the alert closes itself.
     */
    private fun ignoreExitDialogClick(dialog: DialogInterface, which: Int){

    }

    /**
     * Closes only the actionables dialog. Unsent edits stay in the adapter fields until the next
     * applySummary replaces them.
     */
    private fun onExitConfirmed(c: RetailListAdapter,dialog: DialogInterface, which: Int){
        if (dialogActionables.isShowing) {
            dialogActionables.dismiss()
        }
    }
}
