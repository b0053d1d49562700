/*
 * RecyclerView adapter listing enquiry records (Data) in one row layout, with a caller-supplied
 * EnquiryActionListener that receives walk-in confirmations and consent requests. bindItem fills
 * each row with trimmed fields and a serial counter, and wires the more icon to a popup menu built
 * from ConsentHashes titles. showWalkInDialog asks for confirmation before it calls the listener.
 * The adapter reads from and appends to the very list given to its constructor, and totalCount is
 * set only from outside, through setTotalCount.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.quatation_models.QuoteResponse
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.Data

class OptyListAdapter5(
    private val context: FragmentActivity,
     private val optylist: ArrayList<Data>,
    private val listener: EnquiryActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Denominator of each row's counter. It is not derived from the list and starts at 0, so rows
     * read "1/0" and so on until setTotalCount is called.
     */
    private var totalCount: Int = 0
    /**
     * Implemented by the screen owning the adapter; the adapter only decides when to call it and
     * with which record.
     */
    interface EnquiryActionListener {
        fun onWalkInConfirmed(optIdData: Data)
        fun onConsentRequested(optIdData: Data, custId: String, optId: String?)
    }
    /**
     * Looks each view up once per inflated row. All are nullable, so a layout without one of these
     * ids leaves that field null, and binding skips it through ?. calls.
     */
    inner class EnquiryViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        var optyIdView: TextView? = ItemView.findViewById(R.id.txtOptyId)
        var salesStageView: TextView? = ItemView.findViewById(R.id.txtSalesStage)
        var pplView: TextView? = ItemView.findViewById(R.id.txtPPL)
        var phoneView: TextView? = ItemView.findViewById(R.id.txtPhone)
        var nameView: TextView? = ItemView.findViewById(R.id.txtName)
        var optyCrDateText: TextView? = ItemView.findViewById(R.id.txtOptyCrDate)
        var rootLayout: ConstraintLayout? = ItemView.findViewById(R.id.rootMain)
        var crmIdText: TextView? = ItemView.findViewById(R.id.txtCrmId)
        var contactNameText: TextView? = ItemView.findViewById(R.id.txtContactName)
        var socText: TextView? = ItemView.findViewById(R.id.txtSOC)
        var leadScoreValText: TextView? = ItemView.findViewById(R.id.tv_lead_score_val)
        var leadScoreIcon: ImageView? = ItemView.findViewById(R.id.lead_score_icon)
        var caLoginIdView: TextView? = ItemView.findViewById(R.id.txtCALoginID)
        var caNameView: TextView? = ItemView.findViewById(R.id.txtCAName)
        var divisionNameView: TextView? = ItemView.findViewById(R.id.txtDivisionName)
        var updateButton: Button? = ItemView.findViewById(R.id.updateWalkInRegister)
        var counterView: TextView? = ItemView.findViewById(R.id.txtCounter)
        var sourceView: TextView? = ItemView.findViewById(R.id.txtSource)
        var creationDateView: TextView? = ItemView.findViewById(R.id.txtCreationDate)
        var moreIcon: ImageView? = ItemView.findViewById(R.id.imgMore)

    }
    /**
     * Appends to the constructor's list, so the caller's list grows too; notifyDataSetChanged then
     * rebinds every row, not just the new ones.
     */
    fun addItems(addlist: ArrayList<Data>) {
        optylist.addAll(addlist)
        notifyDataSetChanged()
    }
    fun count(): Int {
        return optylist.size
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(viewHolder: EnquiryViewHolder, position: Int) {

        // A null field yields a null text, which a TextView shows as empty.
        viewHolder.optyIdView?.text =(optylist[position].opty_id?.trim())
        viewHolder.pplView?.text = (optylist[position].ppl?.trim())
        viewHolder.phoneView?.text = (optylist[position].contact_num?.trim())
        viewHolder.salesStageView?.text= (optylist[position].sales_stage?.trim())
        viewHolder.nameView?.text = (optylist[position].cust_full_name?.trim())
        viewHolder.caLoginIdView?.text = (optylist[position].login_id?.trim())
        viewHolder.caNameView?.text = (optylist[position].ca_full_name?.trim())
        viewHolder.divisionNameView?.text = (optylist[position].div_name?.trim())
        viewHolder.creationDateView?.text = (optylist[position].created_dt?.trim())
        viewHolder.sourceView?.text = (optylist[position].source?.trim())
        // Counter is 1-based: position 0 with totalCount 25 shows "1/25".
        val walkinslno = position+1
        viewHolder.counterView?.text = walkinslno.toString()+"/"+totalCount


        // A GONE view receives no clicks, so the listener below only matters if the button is made
        // visible elsewhere.
        viewHolder.updateButton?.visibility = View.GONE
        viewHolder.updateButton?.setOnClickListener {

            // The lambda keeps the bind-time position and reads optylist[position] when clicked.
            showWalkInDialog(context,optylist[position])
        }



        // Set the onClickListener for the moreIcon
        viewHolder.moreIcon?.setOnClickListener {

            // Menu titles come from the shared ConsentHashes list; no quote response applies here,
            // so null is passed.
            showPopupMenu(viewHolder,ConsentHashes.instance.consentHashes, optylist[position],null,position)
        }
    }

    /**
     * Every viewType gets the same layout, which is why onBindViewHolder can cast without
     * checking.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnquiryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.my_enquiry_submit_adapter, parent, false)
        return EnquiryViewHolder(view)
    }

    /**
     * Changes no rows by itself; rows already on screen keep the old denominator until they are
     * rebound.
     */
    fun setTotalCount(size: Int) {



        this.totalCount = size

    }

    /**
     * Builds the menu from the given titles, anchored at the row's more icon, and dispatches on
     * the clicked title; titles outside the when branches do nothing.
     */
    private fun showPopupMenu( holder:EnquiryViewHolder,consentHashes: ArrayList<String>, detail:Data,
                              quoteResponse: QuoteResponse?,
                              position: Int) {

        // Create the PopupMenu and link it to the more icon
        val popupMenu = PopupMenu(context, holder.moreIcon)

        // Add menu items from consentHashes
        consentHashes.forEach { hash ->
            popupMenu.menu.add(hash)
        }

        // Set menu item click listener
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.title) {
                "Activity Log" -> {}


                "Qualify" -> {


                }
                "Create Quote" -> {

                }

                "Mark as Lost" -> { }

                "Update Enquiry" -> {

                }

                "Fetch Quote" -> { }
                "EMI Calculator" -> {

                }

                "Consent/Customer Hash" -> {
                    // Only this title acts: with a network it needs both a contact number and a
                    // contact id, passing contact_id as custId along with opty_id; if either is
                    // null nothing happens.
                    Log.d("CUSTOMER_CONSENT", "showPopupMenu: clicked customer consent")
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        if (detail.contact_num != null)
                        {
                            detail.contact_id?.let { listener.onConsentRequested(detail, it,detail.opty_id) }
                        }

                    } else {

                        // Without a network the user only gets a toast, and the listener is not
                        // called.
                        AppUtils.instance.showToast(
                            context,
                            context.getString(R.string.action_check_network)
                        )
                    }

                }

            }
            // Returning false reports the click as not consumed by this listener.
            false
        }

        // Show the PopupMenu
        popupMenu.show()
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as EnquiryViewHolder, position)
    }

    override fun getItemCount(): Int {
        return optylist.size
    }
    /**
     * Builds a title-less confirmation dialog that cannot be cancelled by back or outside taps, so
     * it closes only through Yes or No.
     */
    fun showWalkInDialog(context: Context,data: Data) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_updatewalkin)

        // Find views from the custom layout
        val btnNo = dialog.findViewById<View>(R.id.btn_no) as Button
        // The casts assume custom_updatewalkin holds these ids with these view types; otherwise
        // the cast throws.
        val btnYes = dialog.findViewById<View>(R.id.btn_yes) as Button
        val tvExp = dialog.findViewById<View>(R.id.tvexp) as TextView
        val tvBody = dialog.findViewById<View>(R.id.tvBody) as TextView
        val tvBody2 = dialog.findViewById<View>(R.id.tvBody2) as TextView
        tvExp.text = context.getString(R.string.walkinregisteerforcustomername)
        // toString on a null name gives the text "null", and the concatenation below does the same
        // for a null opty_id.
        tvBody.text= data.cust_full_name.toString()
        tvBody2.text= "with Opty id : "+data.opty_id
        // Handle "Yes" button click
        btnYes.setOnClickListener {

            // The listener runs before the dialog closes; No only dismisses.
            listener.onWalkInConfirmed(data)
            dialog.dismiss()
        }

        // Handle "No" button click
        btnNo.setOnClickListener {
            dialog.dismiss()
        }

        // Show the dialog
        dialog.show()
    }
}
