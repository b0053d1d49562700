/*
 * Shows opportunity search results as a RecyclerView list with one card per Details record, and
 * asks the user to confirm an update in a modal dialog. Callers add pages with addItems, set
 * totalCount and hasMore for paging, and call clear to reset the list before a new search. Binding
 * formats each record, colors a side strip by sales stage and hides the update button for closed
 * stages. Tapping update opens showUpdateDialog, where only the yes button forwards the
 * opportunity to OptyActionListener.onUpdateRequested; both buttons close the dialog.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty.Details
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class SearchOptyAdapter(
    private val context: Context,
    private val listener: OptyActionListener
) : RecyclerView.Adapter<SearchOptyAdapter.OptyViewHolder>() {

    /**
     * Callers can change this public list directly, but only addItems and clear also call
     * notifyDataSetChanged, so other edits do not redraw the list.
     */
    var items: ArrayList<Details> = ArrayList()
    /**
     * Used only as the denominator of the per-card counter.
     */
    private var totalCount = 0
    /**
     * The adapter itself never reads hasMore or isLoading; callers set and check them to control
     * paging.
     */
    var hasMore = false
        private set
    var isLoading = false
    private var optyId = ""

    /**
     * The argument must be a boxed Int, because any other runtime type, such as Long or Double,
     * fails the cast with ClassCastException.
     */
    fun setTotalCount(newCount: Any) {
        totalCount = newCount as Int
    }

    fun setHasMore(newMore: Boolean) {
        hasMore = newMore
    }

    val size: Int
        get() = items.size

    /**
     * New results are appended after the existing ones, and the whole list is redrawn.
     */
    fun addItems(result: List<Details>) {
        items.addAll(result)
        notifyDataSetChanged()
    }

    /**
     * Resets isLoading so that a new search can start loading. It keeps hasMore and totalCount,
     * which the caller has to set again.
     */
    fun clear() {
        isLoading = false
        items.clear()
        notifyDataSetChanged()
    }

    fun bindItem(holder: OptyViewHolder, position: Int) {
        // The quoted 'Z' is matched as plain text, so the timestamp is read in the device's
        // default time zone. A null CREATED_dt makes parse throw, and so does text in any other
        // format.
        val sdfFrom = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        val sdfTo = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        val sdfdd = sdfTo.format(sdfFrom.parse(items[position].CREATED_dt?.trim()))
        holder.creationDateText?.setText(sdfdd)


        holder.optyIdText?.text = items[position].ROW_ID?.trim()
        // The counter is 1-based, so position 0 with totalCount 25 shows "1/25".
        holder.counterText?.setText("${position + 1}/$totalCount")
        holder.pplText?.text = items[position].PPL_NAME_s?.trim()
        holder.salesStageText?.text = items[position].STAGE_NAME_s?.trim()
        // Concatenating a null name part gives the text "null", so a record with no last name
        // shows "First null".
        holder.nameText?.text =
            items[position].PR_CONTACT_FST_NAME_s?.trim() + ' ' + items[position].PR_CONTACT_LAST_NAME_s?.trim()
        holder.caLoginIdText?.text = items[position].SALES_TEAM_s?.trim()
        holder.caNameText?.text =
            (items[position].LEAD_FST_NAME_s?.trim() + ' ' + items[position].LEAD_LAST_NAME_s?.trim() + " (${items[position].SALES_TEAM_s})")
        holder.divisionNameText?.text = items[position].DIVISION_NAME_s?.trim()
        holder.crmIdText?.text = items[position].CHANNEL_TYPE_CD_s?.trim()
        holder.dealerNameText?.text = items[position].dealer_name?.trim()
        holder.contactNameText?.text = items[position].PR_CONTACT_FST_NAME_s?.trim() +
            ' ' + items[position].PR_CONTACT_LAST_NAME_s?.trim()

        val salesStage1 = holder.salesStageText?.text
        // && binds tighter than ||, so the button is hidden when the stage is non-empty and equals
        // "06 Sale Closed", or when it equals "07 Closed Lost".
        if (salesStage1 != null && salesStage1 != "" && salesStage1.toString() == "06 Sale Closed" || salesStage1.toString() == "07 Closed Lost") {
            holder.updateButton?.visibility = View.GONE
        } else {
            holder.updateButton?.visibility = View.VISIBLE
        }

        // The dialog gets its values from the holder's views when the button is clicked, but it
        // reads the contact id through the position captured at bind time.
        holder.updateButton?.setOnClickListener { view: View? ->
            showUpdateDialog(
                context,
                holder.pplText?.text.toString(),
                holder.optyIdText?.text.toString(),
                holder.nameText?.text.toString(),
                items[position].PR_CON_ID_s.toString()
            )
        }

        holder.dealershipNameText?.text = items[position].DEALR_NAME_s?.trim()
        val statusVal = items[position].STAGE_NAME_s
        // Stages 03, 04 and 05 and every unlisted stage share the yellow strip. Only the green
        // form, pink form, closed sale and closed lost stages get their own colors.
        when (statusVal) {
            "02 Open Green Form" -> {
                holder.leftImage?.setBackgroundColor(ContextCompat.getColor(context, R.color.themegreen))
            }
            "02a Pink Form" -> {
                holder.leftImage?.setBackgroundColor(ContextCompat.getColor(context, R.color.lightpink))
            }
            "05 Invoice Printed" -> {
                holder.leftImage?.setBackgroundColor(ContextCompat.getColor(context, R.color.themeyellow))
            }
            "03 Open Yellow / Booked" -> {
                holder.leftImage?.setBackgroundColor(ContextCompat.getColor(context, R.color.themeyellow))
            }
            "04 Vehicle Allotted" -> {
                holder.leftImage?.setBackgroundColor(ContextCompat.getColor(context, R.color.themeyellow))
            }
            "06 Sale Closed" -> {
                holder.leftImage?.setBackgroundColor(ContextCompat.getColor(context, R.color.lightblue))
            }
            "07 Closed Lost" -> {
                holder.leftImage?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorGray))
            }
            else -> {
                holder.leftImage?.setBackgroundColor(ContextCompat.getColor(context, R.color.themeyellow))
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptyViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself. Passing the
        // parent still lets layout params from the XML apply.
        return OptyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.content_submit_adapter, parent, false)
        )
    }

    override fun onBindViewHolder(holder: OptyViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OptyActionListener {
        fun onUpdateRequested(text: String, OptyName: String, CONTID: String)
    }


    /**
     * Each view is looked up once when the holder is created and then reused on every rebind.
     * Views whose ids are missing from the layout stay null, which is why binding uses safe calls.
     */
    inner class OptyViewHolder : RecyclerView.ViewHolder {
        val optyIdText = itemView.findViewById<TextView>(R.id.txtOptyId)
        val salesStageText = itemView.findViewById<TextView>(R.id.txtSalesStage)
        val pplText = itemView.findViewById<TextView>(R.id.txtPPL)
        val nameText = itemView.findViewById<TextView>(R.id.txtName)
        val optyCrDateText = itemView.findViewById<TextView>(R.id.txtOptyCrDate)
        val rootLayout = itemView.findViewById<ConstraintLayout>(R.id.rootMain)
        val crmIdText = itemView.findViewById<TextView>(R.id.txtCrmId)
        val contactNameText = itemView.findViewById<TextView>(R.id.txtContactName)
        val dealerNameText = itemView.findViewById<TextView>(R.id.txtDealerName)
        val socText = itemView.findViewById<TextView>(R.id.txtSOC)
        val leadScoreText = itemView.findViewById<TextView>(R.id.tv_lead_score_val)
        val leadScoreIcon = itemView.findViewById<ImageView>(R.id.lead_score_icon)
        val caLoginIdText = itemView.findViewById<TextView>(R.id.txtCALoginID)
        val caNameText = itemView.findViewById<TextView>(R.id.txtCAName)
        val divisionNameText = itemView.findViewById<TextView>(R.id.txtDivisionName)
        val updateButton = itemView.findViewById<Button>(R.id.updateWalkInRegister)
        val counterText = itemView.findViewById<TextView>(R.id.txtCounter)
        val dealershipNameText = itemView.findViewById<TextView>(R.id.txtDealershipName)
        val leftImage = itemView.findViewById<View>(R.id.leftImgCat)
        val creationDateText = itemView.findViewById<TextView>(R.id.txtGfCreationDate)

        constructor(itemView: View) : super(itemView)
    }


    /**
     * At the call site, text holds the PPL name, OptyName holds the opportunity id and UserName
     * holds the contact name.
     */
    fun showUpdateDialog(
        context: Context,
        text: String,
        OptyName: String,
        UserName: String,
        CONTID: String
    ) {
        val dialog = Dialog(context)
        // Specify the custom dialog layout (see res/layout folder)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and taps outside the dialog are ignored, so only the yes and no buttons can
        // close it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_updatewalkin)

        // Adjust the dialog width to occupy the screen entirely
        val width = ConstraintLayout.LayoutParams.MATCH_PARENT
        val height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        dialog.window?.setLayout(
            width,
            height
        )

        // Get the button and text views for the custom dialog
        val noButton = dialog.findViewById<View>(R.id.btn_no) as Button
        // These casts throw if the dialog layout lacks any of these ids.
        val yesButton = dialog.findViewById<View>(R.id.btn_yes) as Button
        val exp = dialog.findViewById<View>(R.id.tvexp) as TextView
        val tvBody = dialog.findViewById<View>(R.id.tvBody) as TextView
        val tvBody2 = dialog.findViewById<View>(R.id.tvBody2) as TextView
        val message = context.getString(R.string.walkinregisteerforcustomername)

        exp.setText(message)
        tvBody.setText(UserName)
        // The id label is built here in code, while the heading comes from a string resource.
        tvBody2.setText("with Opty id : $OptyName")
        optyId = OptyName
        // Set click listeners for the positive and negative buttons

        yesButton.setOnClickListener { view: View? ->
            listener.onUpdateRequested(text, OptyName, CONTID)
            // The color change is visible only until the dismiss call just below it.
            yesButton.setBackgroundResource(R.color.colorPrimary)
            // Dismiss the dialog when the "Yes" button is clicked

            dialog.dismiss()
        }
        noButton.setOnClickListener { view: View? ->
            noButton.setBackgroundResource(R.color.colorPrimary)
            dialog.dismiss()
        }
        // Start the custom dialog
        dialog.show()


    }

}
