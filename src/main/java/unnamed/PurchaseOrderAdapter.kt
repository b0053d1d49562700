/*
 * RecyclerView adapter that inflates one card per purchase order and fills it from the order's
 * latest date fields. bindOrder chooses between the table of min/max date rows and a single range
 * text, depending on whether edd_range_s is set. Tapping a card records its position, redraws
 * every row and hands the order to the OrderClickListener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.redd.PurchaseOrder

class PurchaseOrderAdapter(
    val context: Context,
    private var items: List<PurchaseOrder>?,
    val listener: OrderClickListener
) : RecyclerView.Adapter<PurchaseOrderAdapter.OrderViewHolder>() {

    /**
     * Position of the last tapped card; RecyclerView.NO_POSITION until the first tap.
     */
    var selectedPosition: Int? = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_po_details_listitem, parent, false)
        return OrderViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The list must be non-null when the RecyclerView asks for the count; !! throws
        // NullPointerException otherwise.
        return items!!.size
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        bindOrder(holder, position)
    }

    fun bindOrder (viewHolder: OrderViewHolder, position: Int) {
        val order = items?.get(position)

        // A null order, a null latest or a null or empty edd_range_s all show the date table. Any
        // non-empty range hides the three rows and shows that text instead.
        if(order?.latest?.edd_range_s.isNullOrEmpty()) {
            viewHolder.textLayout?.visibility = View.VISIBLE
            viewHolder.beyond90DaysView?.visibility = View.GONE
            viewHolder.rowEdb?.visibility = View.VISIBLE
            viewHolder.rowEta?.visibility = View.VISIBLE
            viewHolder.rowErdd?.visibility = View.VISIBLE

        } else {
            viewHolder.textLayout?.visibility = View.GONE
            viewHolder.beyond90DaysView?.visibility = View.VISIBLE
            viewHolder.beyond90DaysView?.text = order?.latest?.edd_range_s
            viewHolder.rowEdb?.visibility = View.GONE
            viewHolder.rowEta?.visibility = View.GONE
            viewHolder.rowErdd?.visibility = View.GONE
        }

        // The date texts are set in both branches, so a recycled holder never keeps another
        // order's values, even in rows that are hidden.
        viewHolder.edbMinValue?.text = order?.latest?.edb_min_dt
        viewHolder.edbMaxValue?.text = order?.latest?.edb_max_dt

        viewHolder.erddMaxValue?.text = order?.latest?.erdd_max_dt
        viewHolder.erddMinValue?.text = order?.latest?.erdd_min_dt

        viewHolder.etaMaxValue?.text = order?.latest?.eta_max_dt
        viewHolder.etaMinValue?.text = order?.latest?.eta_min_dt

        viewHolder.uqIdValue?.text = order?.uq_id
        viewHolder.datesUpdatedLatestValue?.text = order?.latest?.edd_upd_dt

        // A new listener is set on each bind and captures that bind's position;
        // notifyDataSetChanged then rebinds every visible row.
        viewHolder.cardView?.apply {
            setOnClickListener {
                selectedPosition = position
                notifyDataSetChanged()
                order?.let {
                    listener.onOrderClick(it)
                }
            }
        }
    }
    interface OrderClickListener {
        fun onOrderClick(order: PurchaseOrder)
    }

    /**
     * Views are looked up once per holder. Each as cast targets a non-null type, so a missing id
     * or a view of another type throws when the holder is created, despite the nullable field
     * types.
     */
    inner class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var edbMinValue: TextView? = itemView.findViewById<View>(R.id.tv_edb_min_val) as TextView
        var edbMaxValue: TextView? = itemView.findViewById<View>(R.id.tv_edb_max_val) as TextView
        var etaMinValue: TextView? = itemView.findViewById<View>(R.id.tv_eta_min_val) as TextView
        var etaMaxValue: TextView? = itemView.findViewById<View>(R.id.tv_eta_max_val) as TextView
        var erddMinValue: TextView? = itemView.findViewById<View>(R.id.tv_erdd_min_val) as TextView
        var erddMaxValue: TextView? = itemView.findViewById<View>(R.id.tv_erdd_max_val) as TextView
        var cardView: CardView? = itemView.findViewById<View>(R.id.card_view) as CardView
        var uqIdValue: TextView? = itemView.findViewById<View>(R.id.uqid_no_val) as TextView
        var beyond90DaysView: TextView? = itemView.findViewById<View>(R.id.tvBeyond90Days) as TextView
        var datesUpdatedLatestValue: TextView? = itemView.findViewById<View>(R.id.dates_updated_latest_val) as TextView

        var rowEdb: TableRow? = itemView.findViewById<View>(R.id.row_edb) as TableRow
        var rowEta: TableRow? = itemView.findViewById<View>(R.id.row_eta) as TableRow
        var rowErdd: TableRow? = itemView.findViewById<View>(R.id.row_erdd) as TableRow
        var textLayout: LinearLayout? = itemView.findViewById<View>(R.id.textLable) as LinearLayout
    }
}
