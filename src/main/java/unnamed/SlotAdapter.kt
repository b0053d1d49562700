/*
 * Each setSlots page is appended and only its new range is announced. refreshSlots empties the
 * list, and clearSelection unsets every slot's isCheck; both redraw everything. A row's background
 * is blue_colorbtn when its isCheck is set and white otherwise. A tap leaves only the tapped slot
 * checked, redraws, then passes that slot and its index to the listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.tdslotbooking.Data

/**
 * The test-drive slots of one date and period. Pages are appended; a tap marks one slot as chosen
 * (isCheck) and tells the listener.
 */
class SlotAdapter(
    private val context: Context,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<SlotAdapter.SlotHolder>() {

    interface OnItemClickListener {
        fun onItemClick(data: Data, position: Int)
    }

    private val slots = ArrayList<Data>()
    private var totalCount = 0

    fun itemCount(): Int = slots.size

    fun setTotalCount(count: Int) {
        totalCount = count
    }

    fun setSlots(data: List<Data>) {
        val start = slots.size
        slots.addAll(data)
        // With 10 slots held and a page of 5, positions 10 to 14 are reported as inserted, so the
        // rows already shown are not rebound.
        notifyItemRangeInserted(start, data.size)
    }

    fun refreshSlots() {
        slots.clear()
        notifyDataSetChanged()
    }

    fun clearSelection() {
        slots.forEach { it.isCheck = false }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = slots.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotHolder =
        SlotHolder(LayoutInflater.from(context).inflate(R.layout.item_td_slot, parent, false))

    override fun onBindViewHolder(holder: SlotHolder, position: Int) {
        val slot = slots[position]
        holder.slotTime.text = slot.SLOT_TIME_s
        // The string template prints a null field as "null"; two spaces separate the PPL, the
        // duration and the registration.
        holder.slotInfo.text = "${slot.PPL_s}  ${slot.SLOT_DURATION_s}  ${slot.REGISTRATION_NUM_s}"
        holder.itemView.setBackgroundColor(
            ContextCompat.getColor(context, if (slot.isCheck) R.color.blue_colorbtn else R.color.white)
        )
        holder.itemView.setOnClickListener {
            val index = holder.adapterPosition
            // A holder being removed or not yet laid out has no position, so the tap is ignored.
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            slots.forEachIndexed { i, s -> s.isCheck = i == index }
            notifyDataSetChanged()
            listener.onItemClick(slots[index], index)
        }
    }

    class SlotHolder(view: View) : RecyclerView.ViewHolder(view) {
        val slotTime: TextView = view.findViewById(R.id.slotTime)
        val slotInfo: TextView = view.findViewById(R.id.slotInfo)
    }
}
