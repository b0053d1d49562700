/*
 * Shows lead records in a RecyclerView and runs a per-lead actionables dialog. Rows are appended
 * through addResult or addResults, and onBindViewHolder fills each row and wires its call, mail,
 * chat and card clicks. Tapping a row's actionable icon calls showActionablesDialog, which builds
 * the dialog and starts fetchActionablesSummary; on success, applyActionablesSummary copies the
 * response into adapter fields and dialog views. The submit button sends those fields back through
 * submitActionables. The dialog views and answer fields exist once per adapter, so they describe
 * whichever row opened the dialog last and are usable only after showActionablesDialog has run.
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
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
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
 * The context builds the ProgressDialog, every AlertDialog and the actionables Dialog, and it
 * starts OptyDetailsActivity, so it must be able to host windows and launch activities. The class
 * holds the row list plus one shared set of dialog views and string flags.
 */
class BookingListAdapter(val context: Context) : RecyclerView.Adapter<BookingListAdapter.BookingViewHolder>() {

    /**
     * These lateinit views are assigned only in showActionablesDialog. Reading any of them
     * earlier, for example from applyActionablesSummary or dismissActionablesOnOk, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var llRemark2: LinearLayout
    lateinit var llRemark3: LinearLayout
    lateinit var llRemark4: LinearLayout
    lateinit var llRemark5: LinearLayout
    lateinit var llMain1: LinearLayout
    lateinit var llMain2: LinearLayout
    lateinit var llMain3: LinearLayout
    lateinit var llMain4: LinearLayout
    lateinit var llMain5: LinearLayout
    /**
     * Replaced by a new Dialog on each showActionablesDialog call. The dismiss handlers check
     * isShowing first, so they can run whether or not it is still on screen.
     */
    lateinit var dialogActionables: Dialog
    lateinit var textSummery: TextView
    lateinit var textActinable1: TextView
    lateinit var textActinable2: TextView
    lateinit var textActinable3: TextView
    lateinit var textActinable4: TextView
    lateinit var textActinable5: TextView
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
    lateinit var SubmitButton: Button
    /**
     * The backing list for getItemCount and onBindViewHolder. It only grows: nothing here removes
     * or clears entries.
     */
    private var items: ArrayList<Detail> = arrayListOf()
    /**
     * Compared case-insensitively with R.string.booking_gf when a row is bound, to choose which
     * date and label to show. setBookingType turns null into an empty string, which only matches
     * if that string resource is also empty.
     */
    private var bookingType = ""
    /**
     * Used only by requestWaybeo. The summary and update calls use the progress dialog managed by
     * AppUtils instead, so each flow must dismiss its own.
     */
    private var progressDialog: ProgressDialog
    /**
     * Copied from the tapped row in showActionablesDialog. applyActionablesSummary locks every
     * input unless this equals one of two exact stage strings.
     */
    var stageName = ""
    /**
     * Set only from a non-empty opty_id in a summary response, then sent as the first field of
     * UpdateActionablesRequest on submit.
     */
    var optyId = ""
    var summary = ""
    /**
     * The Check and SubmitStatus fields hold the strings "True" or "False", not booleans. Each
     * group is first filled from the summary response, then changed by its check box listener, and
     * the remarks are re-read from the dialog just before submit.
     */
    var actionable1 = ""
    var actionable1Check = ""
    var act1SubmitStatus = ""
    var act1Remarks = ""
    var actionable2 = ""
    var actionable2Check = ""
    var act2SubmitStatus = ""
    var act2Remarks = ""
    var actionable3 = ""
    var actionable3Check = ""
    var act3SubmitStatus = ""
    var act3Remarks = ""
    var actionable4 = ""
    var actionable4Check = ""
    var act4SubmitStatus = ""
    var act4Remarks = ""
    var actionable5 = ""
    var actionable5Check = ""
    var act5SubmitStatus = ""
    var act5Remarks = ""
    /**
     * The value "False" disables the submit button in applyActionablesSummary; any other value,
     * including an empty string, leaves it enabled.
     */
    var finalOptyStatus = ""
    lateinit var llRemark1: LinearLayout

    /**
     * The progress dialog is made non-cancelable so it stays up until requestWaybeo's callback
     * dismisses it. It is created once per adapter and reused for every call.
     */
    init {
        progressDialog = ProgressDialog(context)
        progressDialog.setCancelable(false)
        progressDialog.setMessage(context.getString(R.string.please_wait))
    }

    /**
     * The new item's index is size - 1 after the add, so only that position is announced. For
     * example, adding a third item calls notifyItemInserted(2).
     */
    fun addResult(result: Detail) {
        items.add(result)
        notifyItemInserted(items.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.booking_list_item, parent, false)
        return BookingViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Rows are recycled, so every branch below sets both states of each visibility, icon and
     * enabled flag. Each click listener captures this row's result, so actions use the record
     * bound last.
     */
    override fun onBindViewHolder(viewHolder: BookingViewHolder, i: Int) {
        val result = items[i]

        viewHolder.customerName?.text = "${result.pR_CONTACT_FST_NAME_s} ${result.pR_CONTACT_LAST_NAME_s}"

        // For the status "Transaction In Progress", the opty ID text is swapped for the animated
        // loading_dots resource. Any other status shows ROW_ID and hides the image layout.
        if (result.status == "Transaction In Progress") {
            viewHolder.optyIdText?.visibility = View.GONE
            viewHolder.optyIdImageLayout?.visibility = View.VISIBLE
            Glide.with(context).load(R.raw.loading_dots).into(viewHolder.optyIdIcon!!)
        } else {
            viewHolder.optyIdText?.text = result.ROW_ID
            viewHolder.optyIdText?.visibility = View.VISIBLE
            viewHolder.optyIdImageLayout?.visibility = View.GONE
        }

        // Same status test as above. This pass also greys out and disables the phone, actionable,
        // chat and mail icons; the else branch restores their colour icons and enables them.
        if (result.status == "Transaction In Progress") {
            viewHolder.optyIdText?.visibility = View.GONE
            viewHolder.optyIdImage?.visibility = View.VISIBLE
            viewHolder.optyIdImageLayout?.visibility = View.VISIBLE
            Glide.with(context).load(R.raw.loading_dots).into(viewHolder.optyIdImage!!)

            viewHolder.phoneLink?.setImageResource(R.drawable.ic_call_gray)
            viewHolder.phoneLink?.isEnabled = false

            viewHolder.actionableIcon?.setImageResource(R.drawable.ic_icon_actionable_gray)
            viewHolder.actionableIcon?.isEnabled = false

            viewHolder.whatsappLink?.setImageResource(R.drawable.ic_whatsapp_gray)
            viewHolder.whatsappLink?.isEnabled = false

            viewHolder.mailLink?.setImageResource(R.drawable.ic_email_gray)
            viewHolder.mailLink?.isEnabled = false

        } else {
            viewHolder.optyIdText?.text = result.ROW_ID
            viewHolder.optyIdText?.visibility = View.VISIBLE
            viewHolder.optyIdImageLayout?.visibility = View.GONE

            viewHolder.phoneLink?.setImageResource(R.drawable.ic_call)
            viewHolder.phoneLink?.isEnabled = true

            viewHolder.actionableIcon?.setImageResource(R.drawable.ic_icon_actionables)
            viewHolder.actionableIcon?.isEnabled = true

            viewHolder.whatsappLink?.setImageResource(R.drawable.ic_whatsapp)
            viewHolder.whatsappLink?.isEnabled = true

            viewHolder.mailLink?.setImageResource(R.drawable.ic_email)
            viewHolder.mailLink?.isEnabled = true

            // waybeo_flag picks the call icon variant: ic_call_rec when set, ic_call otherwise.
            if (result.waybeo_flag) {
                viewHolder.phoneLink?.setImageDrawable(
                    ResourceUtils.getDrawable(context.resources, R.drawable.ic_call_rec, null)
                )
            } else {
                viewHolder.phoneLink?.setImageDrawable(
                    ResourceUtils.getDrawable(context.resources, R.drawable.ic_call, null)
                )
            }
        }

        viewHolder.phoneText?.text = result.pR_CONTACT_CELL_PH_NUM_s
        // serial is 1-based, and the total shown comes from the first item's total field. For
        // example, i = 4 with items[0].total = 20 shows "5/20".
        val serial =  i + 1

        viewHolder.bookingNumberText?.text = "${serial}/${items[0].total}"

        // Opens OptyDetailsActivity with the whole record under the "data" extra. This compiles
        // only because Detail is a type that putExtra accepts, such as Parcelable or Serializable.
        viewHolder.cardLayout?.setOnClickListener {
            context.startActivity(
                Intent(context, OptyDetailsActivity::class.java).putExtra(
                    "data",
                    result
                )
            )
        }

        // A null or empty stage clears the text.
        if (result.stagE_NAME_s.isNullOrEmpty().not()) {
            viewHolder.slaStageText?.text = result.stagE_NAME_s
        } else {
            viewHolder.slaStageText?.text = ""
        }


        // Runs for every row after the status branches, so this drawable is the one left on the
        // phone icon. It sets only the image; isEnabled keeps whatever the status branch chose.
        if (result.waybeo_flag) {
            viewHolder.phoneLink?.setImageDrawable(
                ResourceUtils.getDrawable(context.resources, R.drawable.ic_call_rec, null)
            )
        } else {
            viewHolder.phoneLink?.setImageDrawable(
                ResourceUtils.getDrawable(context.resources, R.drawable.ic_call, null)
            )
        }

        // A null category skips this block. An empty or unknown category sets the text to "-",
        // greys it and clears the image.
        if (result.LEAD_CATEGORY_s != null) {
            // Compares the raw category string with each LeadCategory display name. Each match
            // sets its own icon, label and colour: hot is red, warm is themeyellow and cold is
            // blueshades.
            when (result.LEAD_CATEGORY_s) {
                LeadCategory.HOT.displayName() -> {
                    viewHolder.leadClassificationImage?.setImageDrawable(
                        ResourceUtils.getDrawable(
                            context.resources,
                            R.drawable.ic_hot_icon,
                            null
                        )
                    )
                    viewHolder.leadScoreText?.text = LeadCategory.HOT.displayName()
                    viewHolder.leadScoreText?.setTextColor(ContextColors.getColor(context, R.color.red))
                }
                LeadCategory.WARM.displayName() -> {
                    viewHolder.leadClassificationImage?.setImageDrawable(
                        ResourceUtils.getDrawable(
                            context.resources,
                            R.drawable.warm_icon,
                            null
                        )
                    )
                    viewHolder.leadScoreText?.text = LeadCategory.WARM.displayName()
                    viewHolder.leadScoreText?.setTextColor(ContextColors.getColor(context, R.color.themeyellow))
                }
                LeadCategory.COLD.displayName() -> {
                    viewHolder.leadClassificationImage?.setImageDrawable(
                        ResourceUtils.getDrawable(
                            context.resources,
                            R.drawable.cold_icon,
                            null
                        )
                    )
                    viewHolder.leadScoreText?.text = LeadCategory.COLD.displayName()
                    viewHolder.leadScoreText?.setTextColor(ContextColors.getColor(context, R.color.blueshades))
                }
                else -> {
                    viewHolder.leadScoreText?.text = "-"
                    viewHolder.leadScoreText?.setTextColor(ContextColors.getColor(context, R.color.colorGray))
                    viewHolder.leadClassificationImage?.setImageDrawable(null)
                }
            }
        }

        // Also covers null, which the block above skips, so every row without a category ends with
        // "-", grey text and no image, even when the row view was recycled.
        if (result.LEAD_CATEGORY_s.isNullOrEmpty()) {
            viewHolder.leadScoreText?.text = "-"
            viewHolder.leadScoreText?.setTextColor(ContextColors.getColor(context, R.color.colorGray))
            viewHolder.leadClassificationImage?.setImageDrawable(null)
        }

        // Logs the opty ID and category on every bind, including rebinds while scrolling.
        AppLogger.instance.info("Lead Opty Id : ${result.ROW_ID} Lead Category : ${result.LEAD_CATEGORY_s}")

        // Cleared first so a recycled row does not keep an older date when this record's date
        // field is null or empty.
        viewHolder.bookingDateText?.text = ""

        // For the booking_gf type, the row shows the gf creation label and x_STAGE1_DT_dt.
        // Otherwise it shows the booking date label and c2_dt. Both are parsed as
        // yyyy-MM-dd'T'HH:mm:ss'Z' and shown as dd/MM/yyyy.
        if (bookingType.equals(context.getString(R.string.booking_gf), true)) {

                viewHolder.optyCreationDateText?.text = context.getString(R.string.gf_creation_date)

                if (!result.x_STAGE1_DT_dt.isNullOrEmpty()) {
                    viewHolder.bookingDateText?.text =
                        DateFormatter.instance.format(
                            "yyyy-MM-dd'T'HH:mm:ss'Z'",
                            "dd/MM/yyyy",
                            result.x_STAGE1_DT_dt
                        )

                }
            

        } else {
            viewHolder.optyCreationDateText?.text = context.getString(R.string.booking_date)
            if (!result.c2_dt.isNullOrEmpty()) {
                viewHolder.bookingDateText?.text =
                    DateFormatter.instance.format(
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        "dd/MM/yyyy",
                        result.c2_dt
                    )
            }

        }

        viewHolder.variantText?.text = result.pL_NAME_s


        // With waybeo_flag set and the network up, the tap goes through requestWaybeo; with no
        // network, it shows an alert and does nothing else. Without the flag, the number is
        // dialled directly and no network check is made.
        viewHolder.phoneLink?.setOnClickListener {
            if (result.waybeo_flag) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    requestWaybeo(result)
                } else {
                    AppUtils.instance.showAlertMessage(
                        context,
                        context.getString(R.string.action_check_network)
                    )
                }
            } else {
                IntentUtils.instance.dialNumber(context, result.pR_CONTACT_CELL_PH_NUM_s)
            }

        }

        // The network is checked here and again inside showActionablesDialog. Offline, only a
        // toast appears and no dialog is built.
        viewHolder.actionableIcon?.setOnClickListener {

            if (NetworkUtils.isNetworkAvailable(context)) {
                showActionablesDialog(
                    result.ROW_ID,
                    result.stagE_NAME_s
                )
            } else {
                AppUtils.instance.showToast(
                    context,
                    context.getString(R.string.action_check_network)
                )
            }
        }


        // Passes the row's email address, an empty string and a text holding the opty ID to
        // IntentUtils.sendEmail.
        viewHolder.mailLink?.setOnClickListener {
            IntentUtils.instance.sendEmail(
                context,
                result.pR_CONTACT_EMAIL_ADDR_s,
                "",
                "OptyId ${result.ROW_ID}"
            )
        }

        // Passes only a text holding the opty ID; no phone number is given here.
        viewHolder.whatsappLink?.setOnClickListener {
            IntentUtils.instance.openWhatsapp(context, "OptyId ${result.ROW_ID}")
        }

    }
    /**
     * Uses the framework AlertDialog. Its OK button closes only this alert and leaves the
     * actionables dialog open, unlike showMessageDialog.
     */
    fun showAlert(msg: String) {

        val alertBuilder = AlertDialog.Builder(context, R.style.AlertDialogTheme)

        alertBuilder.setMessage(msg)
        alertBuilder.setCancelable(false)

        alertBuilder.setPositiveButton(
            alertBuilder.context.getString(R.string.ok)
        ) { dialogInterface: DialogInterface, i: Int ->
        }

        alertBuilder.show()
    }

    /**
     * The context parameter shadows the adapter's property. OK goes to dismissActionablesOnOk, so
     * confirming this message also closes the actionables dialog. It is used for summary failure,
     * the not-found case and update success.
     */
    fun showMessageDialog(context: Context, msg: String) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setMessage(msg)

        builder.setPositiveButton(context.getString(R.string.ok), DialogInterface.OnClickListener (::dismissActionablesOnOk))

        builder.setCancelable(false)
        builder.show()
    }

    /**
     * The isShowing check lets this run after the actionables dialog has already been closed. It
     * still needs dialogActionables to have been assigned once.
     */
    private fun dismissActionablesOnOk(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        if (dialogActionables.isShowing) {
            dialogActionables.dismiss()
        }
    }

    /**
     * Adds items one at a time, so each one sends its own insert notification rather than one
     * range notification.
     */
    fun addResults(resultList: List<Detail>) {
        for (result in resultList) {
            addResult(result)
        }
    }

    /**
     * A failure dismisses the progress dialog and shows the message; its OK also closes the
     * actionables dialog.
     */
    fun fetchActionablesSummary(getActionablesSummeryRequest: GetActionablesSummeryRequest) {

        // A new LeadApiClient is made for every call. The result reaches either
        // applyActionablesSummary or the failure path below.
        val leadApiClient = LeadApiClient()
        leadApiClient.getActionablesSummary(
            getActionablesSummeryRequest,
            object : ApiCallback<GetActionablesSummeryResponse, ApiError> {
                // Closes the AppUtils progress dialog that showActionablesDialog opened before
                // showing the error. The error's OK then closes the actionables dialog too.
                override fun onFailure(failureData: ApiError) {
                    AppUtils.instance.dismissProgressDialog()
                    showMessageDialog(context, failureData.msg.toString())
                }

                override fun onSuccess(responseData: GetActionablesSummeryResponse) {
                    applyActionablesSummary(responseData)
                }

            })

    }

    /**
     * Shows the adapter's own progress dialog and builds the request from the row and the stored
     * employee data. getEmployeeData is called once per field and read with ?., so if no employee
     * data is stored, those fields are sent as null. division_Name is always sent as an empty
     * string.
     */
    fun requestWaybeo(result: Detail) {
        progressDialog.show()

        val request =
            WaybeoRequest(
                customerNumber = result.pR_CONTACT_CELL_PH_NUM_s,
                agentNumber = AppDatabase.getInstance().getEmployeeData()?.postn_pr_emp_cell_ph_num_s,
                lead_Id = AppDatabase.getInstance().getEmployeeData()?.emp_row_id,
                delear_Code = AppDatabase.getInstance().getEmployeeData()?.dealer_code,
                opty_Id = result.ROW_ID,
                user_CRM_Id = AppDatabase.getInstance().getEmployeeData()?.user_login_s,
                division_Id = AppDatabase.getInstance().getEmployeeData()?.division_id,
                lead_Created = result.createD_dt,
                division_Name = "",
                source = result.CHANNEL_TYPE_CD_s,
                sales_Stage = result.stagE_NAME_s,
                agentName = AppDatabase.getInstance().getEmployeeData()?.dsm_name,
                ppl = result.PPL_NAME_s,
                lob = result.LOB_NAME_s
            )

        WaybeoApi().sendRequest(request, object : ApiCallback<WaybeoResponse, ApiError> {
            override fun onFailure(failureData: ApiError) {
                val errorCode = failureData.error_code

                // Error code 803 shows the message from the server. Every other failure, including
                // a null code, is tracked through AnalyticsTracker and shows the standard
                // std_error_msg_waybeo text. Both paths pass the customer number to showOkAlert.
                if (errorCode != null && errorCode == 803) {
                    AppUtils.instance.showOkAlert(context, failureData.msg, result.pR_CONTACT_CELL_PH_NUM_s)

                } else {

                    AnalyticsTracker.trackWaybeoApiFailure(
                        context,
                        AppDatabase.getInstance().getEmployeeData()?.user_login_s,
                        result.ROW_ID,
                        failureData.error_code,
                        failureData.msg
                    )

                    AppUtils.instance.showOkAlert(
                        context,
                        context.resources.getString(R.string.std_error_msg_waybeo),
                        result.pR_CONTACT_CELL_PH_NUM_s
                    )
                }

                // Runs after the alert in both branches, so the progress dialog closes on every
                // failure.
                progressDialog.dismiss()
            }

            // On success, the progress dialog is dismissed and then the number from the response
            // is opened through IntentUtils.openRecording.
            override fun onSuccess(responseData: WaybeoResponse) {

                val waybeoNumber = responseData.number
                progressDialog.dismiss()
                IntentUtils.instance.openRecording(context, waybeoNumber)
            }

        })

    }

    /**
     * Success goes to onUpdateSuccess, whose message OK closes the dialog. Failure goes to
     * showError, whose plain alert leaves the actionables dialog open so the user can retry.
     */
    fun submitActionables(updateActionablesRequest: UpdateActionablesRequest) {

        val leadApiClient = LeadApiClient()
        leadApiClient.updateActionables(
            updateActionablesRequest,
            object : ApiCallback<UpdateActionableResponce, ApiError> {
                override fun onSuccess(responseData: UpdateActionableResponce) {
                    onUpdateSuccess(responseData)
                }

                override fun onFailure(failureData: ApiError) {
                    showError(failureData.msg.toString(), "fin_stage_update")
                }

            })

    }

    /**
     * Returns the same value as getItemCount.
     */
    fun getResultCount(): Int {
        return items.size
    }

    /**
     * Closes the AppUtils progress dialog opened by the submit button, then shows the message with
     * showAlert. The actionables dialog stays open.
     */
    fun showError(throwable: String, str: String) {
        AppUtils.instance.dismissProgressDialog()
        showAlert(throwable)
    }


    /**
     * Looks each view up once per holder. The fields are nullable, so a layout without an id
     * simply skips those ?. calls. The !! uses on optyIdIcon and optyIdImage in onBindViewHolder
     * still require opty_id_img to exist.
     */
    inner class BookingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var phoneText: TextView?
        var bookingDateText: TextView?
        var variantText: TextView?
        var cardRoot: CardView?
        var optyIdText: TextView?
        var bookingNumberText: TextView?
        var customerName: TextView?
        var leadClassificationImage: ImageView?
        var optyIdImage: ImageView?
        var phoneLink: ImageView?
        var actionableIcon: ImageView?
        var mailLink: ImageView?
        var whatsappLink: ImageView?
        var cardLayout: RelativeLayout?
        var slaStageText: TextView?
        var leadScoreText: TextView?
        var leadScoreIcon: ImageView?
        var optyIdIcon: ImageView?
        var optyIdImageLayout: LinearLayout?
        var optyCreationDateText: TextView?

        init {
            customerName = view.findViewById(R.id.booking_cust_name)
            cardRoot = view.findViewById(R.id.booking_cardRelRoot)
            optyIdText = view.findViewById(R.id.booking_opty_id)
            phoneText = view.findViewById(R.id.booking_phone)
            bookingDateText = view.findViewById(R.id.booking_date)
            variantText = view.findViewById(R.id.booking_varient_txt)
            bookingNumberText = view.findViewById(R.id.bookingNumberTxt)
            leadClassificationImage = view.findViewById(R.id.leadClassificationImg)
            optyIdImage = view.findViewById(R.id.opty_id_img)
            phoneLink = view.findViewById(R.id.phoneLink)
            actionableIcon = view.findViewById(R.id.actionable)
            mailLink = view.findViewById(R.id.mailLink)
            whatsappLink = view.findViewById(R.id.whatsappLink)
            cardLayout = view.findViewById(R.id.bookingCardRL)
            slaStageText = view.findViewById(R.id.slaesStage)
            leadScoreText = view.findViewById(R.id.tv_lead_score_val)
            leadScoreIcon = view.findViewById(R.id.lead_score_icon)
            // Looks up the same R.id.opty_id_img as optyIdImage, so both fields refer to one
            // ImageView.
            optyIdIcon = view.findViewById(R.id.opty_id_img)
            optyIdImageLayout = view.findViewById(R.id.opty_id_img_ll)
            optyCreationDateText = view.findViewById(R.id.booking_opty_creation_date)
        }
    }



    /**
     * The summary request is started before the dialog views below are assigned, and
     * applyActionablesSummary writes into those views when the response arrives. Offline, a toast
     * is shown but the dialog is still built and shown, with empty texts.
     */
    private fun showActionablesDialog(optyId: String?, stagename: String?) {
        // A null stagename becomes the string "null" through toString. That matches neither
        // allowed stage, so the inputs get locked.
        stageName = stagename.toString()
        if (NetworkUtils.isNetworkAvailable(context)) {
            val getActionablesSummeryRequest = GetActionablesSummeryRequest(optyId)
            AppUtils.instance.showProgressDialog(context)
            fetchActionablesSummary(getActionablesSummeryRequest)
        } else {
            AppUtils.instance.showToast(context, context.getString(R.string.action_check_network))
        }

        // A fresh Dialog is built on every call, so the rows hidden by an earlier summary come
        // back. Because it is non-cancelable, back and outside taps are ignored; only the close
        // cross and the OK paths close it.
        dialogActionables = Dialog(context)
        dialogActionables.setContentView(R.layout.dialog_actionables)
        dialogActionables.setCancelable(false)

        val window = dialogActionables.window

        if(window != null){
            // Sets the dialog to full screen width and content height.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)
        }


        val btnClose : ImageView = dialogActionables.findViewById(R.id.dialog_close_cross)
        textSummery = dialogActionables.findViewById(R.id.txt_summery)
        textActinable1 = dialogActionables.findViewById(R.id.txt_actionable1)
        textActinable2 = dialogActionables.findViewById(R.id.txt_actionable2)
        textActinable3 = dialogActionables.findViewById(R.id.txt_actionable3)
        textActinable4 = dialogActionables.findViewById(R.id.txt_actionable4)
        textActinable5 = dialogActionables.findViewById(R.id.txt_actionable5)
        edtRemark1 = dialogActionables.findViewById(R.id.edt_remark_1)
        edtRemark2 = dialogActionables.findViewById(R.id.edt_remark_2)
        edtRemark3 = dialogActionables.findViewById(R.id.edt_remark_3)
        edtRemark4 = dialogActionables.findViewById(R.id.edt_remark_4)
        edtRemark5 = dialogActionables.findViewById(R.id.edt_remark_5)
        checkBox1 = dialogActionables.findViewById(R.id.checkbox_1)
        checkBox2 = dialogActionables.findViewById(R.id.checkbox_2)
        checkBox3 = dialogActionables.findViewById(R.id.checkbox_3)
        checkBox4 = dialogActionables.findViewById(R.id.checkbox_4)
        checkBox5 = dialogActionables.findViewById(R.id.checkbox_5)
        SubmitButton = dialogActionables.findViewById(R.id.buttonsubmit)
        llRemark1 = dialogActionables.findViewById(R.id.llRemark1)
        llRemark2 = dialogActionables.findViewById(R.id.llRemark2)
        llRemark3 = dialogActionables.findViewById(R.id.llRemark3)
        llRemark4 = dialogActionables.findViewById(R.id.llRemark4)
        llRemark5 = dialogActionables.findViewById(R.id.llRemark5)
        llMain1 = dialogActionables.findViewById(R.id.llMain1)
        llMain2 = dialogActionables.findViewById(R.id.llMain2)
        llMain3 = dialogActionables.findViewById(R.id.llMain3)
        llMain4 = dialogActionables.findViewById(R.id.llMain4)
        llMain5 = dialogActionables.findViewById(R.id.llMain5)

        btnClose.setOnClickListener{
            showExitDialog(context)
        }

        // The early return on a disabled box means applyActionablesSummary can set isChecked =
        // true on a box it has just disabled without changing any flags. Checking a box hides and
        // clears its remark, sets Check to "True" and SubmitStatus to "False". Unchecking reverses
        // all of that and shows the remark again.
        checkBox1.setOnCheckedChangeListener { buttonView, isCheckedCheckBox ->
            if (!buttonView.isEnabled) return@setOnCheckedChangeListener
            if (isCheckedCheckBox) {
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
        // Same rules as checkBox1, applied to actionable 2 and its remark.
        checkBox2.setOnCheckedChangeListener { buttonView, isCheckedCheckBox ->
            if (!buttonView.isEnabled) return@setOnCheckedChangeListener
            if (isCheckedCheckBox) {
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
        // Same rules as checkBox1, applied to actionable 3 and its remark.
        checkBox3.setOnCheckedChangeListener { buttonView, isCheckedCheckBox ->
            if (!buttonView.isEnabled) return@setOnCheckedChangeListener
            if (isCheckedCheckBox) {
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
        // Same rules as checkBox1, applied to actionable 4 and its remark.
        checkBox4.setOnCheckedChangeListener { buttonView, isCheckedCheckBox ->
            if (!buttonView.isEnabled) return@setOnCheckedChangeListener
            if (isCheckedCheckBox) {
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
        // Same rules as checkBox1, applied to actionable 5; here the remark is cleared before the
        // flags are set.
        checkBox5.setOnCheckedChangeListener { buttonView, isCheckedCheckBox ->
            if (!buttonView.isEnabled) return@setOnCheckedChangeListener
            if (isCheckedCheckBox) {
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
        // Remarks are re-read from the views on each click, so they replace the values loaded from
        // the summary. The Check and SubmitStatus flags are sent as they stand. optyId comes from
        // the last successful summary, so it is still empty if the summary failed or was not
        // found.
        SubmitButton.setOnClickListener {

            act1Remarks = edtRemark1.text.toString()
            act2Remarks = edtRemark2.text.toString()
            act3Remarks = edtRemark3.text.toString()
            act4Remarks = edtRemark4.text.toString()
            act5Remarks = edtRemark5.text.toString()

            if (NetworkUtils.isNetworkAvailable(context)) {
                AppUtils.instance.showProgressDialog(context)
                val updateActionablesRequest =
                    UpdateActionablesRequest(
                        this@BookingListAdapter.optyId,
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
               // Logs the full request as JSON at debug level before sending it.
               AppLogger.instance.debug("req:  ${Gson().toJson(updateActionablesRequest)}")
                    submitActionables(updateActionablesRequest)
                } else {
                    AppUtils.instance.showToast(context, context.getString(R.string.action_check_network))
                }

        }
        // The listener returns false, so the remark field still handles the touch normally. It
        // only changes whether the parent may steal the gesture.
        edtRemark1.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            // Disallow the touch request for parent scroll on touch of child view
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Masking with ACTION_MASK removes the pointer-index bits, so the release is still
            // detected in multi-touch events. Releasing here hands scrolling back to the parent.
            if (motionEvent.action.and(MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        edtRemark2.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            // Disallow the touch request for parent scroll on touch of child view
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (motionEvent.action.and(MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        edtRemark3.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            // Disallow the touch request for parent scroll on touch of child view
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (motionEvent.action.and(MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        edtRemark4.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            // Disallow the touch request for parent scroll on touch of child view
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (motionEvent.action.and(MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        edtRemark5.setOnTouchListener { view: View, motionEvent: MotionEvent ->
            // Disallow the touch request for parent scroll on touch of child view
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (motionEvent.action.and(MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        // Shown last, after every view and listener is wired, whether or not the summary request
        // was started.
        dialogActionables.show()
    }

    /**
     * Closes the AppUtils progress dialog before anything else, so both the not-found path and the
     * fill path leave no spinner behind.
     */
    fun applyActionablesSummary(responsedata: GetActionablesSummeryResponse) {
        AppUtils.instance.dismissProgressDialog()

        // A null or empty opty_id shows the not-found message, whose OK closes the actionables
        // dialog. In that case no field and no view is changed.
        if (responsedata.opty_id == null || responsedata.opty_id.equals("")) {
            showMessageDialog(context, context.getString(R.string.actionables_not_found))
        } else {
            // Every adapter field is overwritten from the response, so values left over from a
            // previously opened lead are replaced here.
            optyId = responsedata.opty_id
            summary = responsedata.summary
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
            finalOptyStatus = responsedata.final_opty_status

            textSummery.text = summary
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


            // An actionable with null or empty text hides its whole row. Nothing here makes a row
            // visible again; a fresh dialog from showActionablesDialog starts with all rows shown.
            if (actionable1.isNullOrEmpty()) {
                llMain1.visibility = View.GONE
            }

            if (actionable2.isNullOrEmpty()) {
                llMain2.visibility = View.GONE
            }

            if (actionable3.isNullOrEmpty()) {
                llMain3.visibility = View.GONE
            }

            if (actionable4.isNullOrEmpty()) {
                llMain4.visibility = View.GONE
            }

            if (actionable5.isNullOrEmpty()) {
                llMain5.visibility = View.GONE
            }

            // The comparison is case-sensitive, so only exactly "True" counts as submitted. A
            // submitted item disables its box before checking it, so the listener ignores that
            // change. It shows the remark, makes it read-only and greys it. Any other value
            // enables the box.
            if (act1SubmitStatus.equals("True")) {
                checkBox1.isEnabled = false
                llRemark1.visibility = View.VISIBLE
                checkBox1.isChecked = true
                edtRemark1.isFocusable = false
                edtRemark1.isClickable = false
                edtRemark1.isLongClickable = false
                edtRemark1.isCursorVisible = false
                edtRemark1.setTextColor(ContextColors.getColor(context, R.color.colorGray))
            } else {
                checkBox1.isEnabled = true
                llRemark1.isEnabled = true
            }
            if (act2SubmitStatus.equals("True")) {
                checkBox2.isEnabled = false
                llRemark2.visibility = View.VISIBLE
                checkBox2.isChecked = true
                edtRemark2.isFocusable = false
                edtRemark2.isClickable = false
                edtRemark2.isLongClickable = false
                edtRemark2.isCursorVisible = false
                edtRemark2.setTextColor(ContextColors.getColor(context, R.color.colorGray))

            } else {
                checkBox2.isEnabled = true
                llRemark2.isEnabled = true
            }
            if (act3SubmitStatus.equals("True")) {
                checkBox3.isEnabled = false
                llRemark3.visibility = View.VISIBLE
                checkBox3.isChecked = true
                edtRemark3.isFocusable = false
                edtRemark3.isClickable = false
                edtRemark3.isLongClickable = false
                edtRemark3.isCursorVisible = false
                edtRemark3.setTextColor(ContextColors.getColor(context, R.color.colorGray))
            } else {
                checkBox3.isEnabled = true
                llRemark3.isEnabled = true
            }
            if (act4SubmitStatus.equals("True")) {
                checkBox4.isEnabled = false
                llRemark4.visibility = View.VISIBLE
                checkBox4.isChecked = true
                edtRemark4.isFocusable = false
                edtRemark4.isClickable = false
                edtRemark4.isLongClickable = false
                edtRemark4.isCursorVisible = false
                edtRemark4.setTextColor(ContextColors.getColor(context, R.color.colorGray))
            } else {
                checkBox4.isEnabled = true
                llRemark4.isEnabled = true
            }
            if (act5SubmitStatus.equals("True")) {
                checkBox5.isEnabled = false
                llRemark5.visibility = View.VISIBLE
                checkBox5.isChecked = true
                edtRemark5.isFocusable = false
                edtRemark5.isClickable = false
                edtRemark5.isLongClickable = false
                edtRemark5.isCursorVisible = false
                edtRemark5.setTextColor(ContextColors.getColor(context, R.color.colorGray))
            } else {
                checkBox5.isEnabled = true
                llRemark5.isEnabled = true
            }
            // Only the exact string "False" disables and greys the submit button. The stage check
            // below can still disable it when this enables it.
            if (finalOptyStatus.equals("False")) {
                SubmitButton.isEnabled = false
                SubmitButton.setBackgroundResource(R.drawable.rounded_gray_rectangle)
                SubmitButton.setTextColor(ContextColors.getColor(context, R.color.black))
            } else {
                SubmitButton.isEnabled = true
            }

            // Check if Lead pink or green

            if (!stageName.equals("02a Pink Form") && !stageName.equals("02 Open Green Form")) {
                // A stage other than the two exact strings, including "null" from a null stage,
                // makes every box, remark and the submit button non-interactive. This overrides
                // the enables set above.
                edtRemark1.isEnabled = false
                checkBox1.isEnabled = false
                edtRemark2.isEnabled = false
                checkBox2.isEnabled = false
                edtRemark3.isEnabled = false
                checkBox3.isEnabled = false
                edtRemark4.isEnabled = false
                checkBox4.isEnabled = false
                edtRemark5.isEnabled = false
                checkBox5.isEnabled = false
                SubmitButton.isEnabled = false
                SubmitButton.setBackgroundResource(R.drawable.rounded_gray_rectangle)
                SubmitButton.setTextColor(ContextColors.getColor(context, R.color.black))
                SubmitButton.isClickable = false
                checkBox1.isClickable = false
                checkBox2.isClickable = false
                checkBox3.isClickable = false
                checkBox4.isClickable = false
                checkBox5.isClickable = false
            }
        }
    }

    /**
     * Closes the AppUtils progress dialog, then shows the server's message. Its OK closes the
     * actionables dialog.
     */
    fun onUpdateSuccess(responsedata: UpdateActionableResponce) {
        AppUtils.instance.dismissProgressDialog()
        Log.e("check", "update Responce Get Success")
        showMessageDialog(context, responsedata.message)
    }

     /**
      * Stores the type used by onBindViewHolder. Rows already on screen keep their labels until
      * they are bound again.
      */
     fun setBookingType(sampleType: String?) {
        bookingType = sampleType ?: ""
    }

    /**
     * Confirming with OK closes the actionables dialog without sending anything. The check box
     * flags stay in the adapter fields until the next successful summary overwrites them.
     */
    private fun showExitDialog(context: Context) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setMessage(context.getString(R.string.exit_msg))
        builder.setNegativeButton(context.getString(R.string.cancel), DialogInterface.OnClickListener (::onCancelClick))
        builder.setPositiveButton(context.getString(R.string.ok), DialogInterface.OnClickListener (::onExitConfirmed))
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * The body is empty; the AlertDialog button still closes the confirmation by default, leaving
     * the actionables dialog open.
     */
    private fun onCancelClick(dialogInterface: DialogInterface, i: Int) {

    }

    /**
     * Closes the actionables dialog only if it is still showing.
     */
    private fun onExitConfirmed(dialogInterface: DialogInterface, i: Int) {
        if(dialogActionables.isShowing){
            dialogActionables.dismiss()
        }
    }
}
