/*
 * The adapter keeps the list passed to it rather than a copy, and shows each Detail's
 * campaign_name in a one-line text row. It never removes anything itself: onRemove gets the item
 * and its index, and the caller changes the list and notifies.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.data.api.campaign.Detail

/** Lists the chosen details; tapping a row hands it to the callback to be removed. */
class SelectedDetailAdapter(
    private val items: ArrayList<Detail>,
    private val callback: DetailRemoveCallback
) : RecyclerView.Adapter<SelectedDetailAdapter.Holder>() {

    interface DetailRemoveCallback {
        fun onRemove(vehicle: Detail, position: Int)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].campaign_name
        // The index is read at click time so it matches the row's current place.
        holder.text.setOnClickListener { callback.onRemove(items[holder.adapterPosition], holder.adapterPosition) }
    }
}
