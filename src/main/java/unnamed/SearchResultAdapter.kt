/*
 * Loaded pages pile up in items until clearItems empties it, and every change redraws the whole
 * list. A row shows as chosen when its vehicle's isChecked flag is set or its index equals
 * selectedPosition. A tap rewrites isChecked on every loaded vehicle so only the tapped one stays
 * set, then hands that vehicle and its index to the listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.searchmodel.qualify.SearchVehicleData

/**
 * The exchange-vehicle search results of the qualify screens, page by page: one row can be
 * selected, and the listener gets the chosen vehicle.
 */
class SearchResultAdapter(
    private val context: Context,
    private val listener: OnVehicleSelectListener
) : RecyclerView.Adapter<SearchResultAdapter.ViewHolder>() {

    interface OnVehicleSelectListener {
        fun onVehicleSelected(searchVehicleData: SearchVehicleData, position: Int)
    }

    private val items = ArrayList<SearchVehicleData>()
    /**
     * -1 means no row is chosen; clearItems puts it back.
     */
    private var selectedPosition = -1
    private var totalCount = 0

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val select: RadioButton = view.findViewById(R.id.rbVehicleSelect)
        val details: TextView = view.findViewById(R.id.tvVehicleDetails)
    }

    fun addItems(list: List<SearchVehicleData>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        selectedPosition = -1
        notifyDataSetChanged()
    }

    fun getItems(): List<SearchVehicleData> = items

    /** The rows loaded so far (totalCount is the server's total). */
    fun getResultCount(): Int = items.size

    fun setTotalCount(total: Int) {
        totalCount = total
    }

    /**
     * Only records the index; rows show it at their next bind.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_vehicle, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Null or empty fields are dropped before joining, so a vehicle with only a registration
        // and a PL shows those two separated by " | ", with no empty gaps.
        holder.details.text = listOf(item.REGISTRATION_NUM_s, item.CHASSIS_NUM_s, item.PPL_s, item.PL_s)
            .filter { !it.isNullOrEmpty() }.joinToString(" | ")
        // Either source marks the row: a flag set on the item, or an index given through
        // setSelectedPosition.
        holder.select.isChecked = item.isChecked || position == selectedPosition
        holder.itemView.setOnClickListener {
            // The position is read at tap time, so it is the row's current place even if the
            // holder was bound for another index.
            selectedPosition = holder.adapterPosition
            items.forEachIndexed { i, vehicle -> vehicle.isChecked = i == selectedPosition }
            notifyDataSetChanged()
            listener.onVehicleSelected(items[selectedPosition], selectedPosition)
        }
    }
}
