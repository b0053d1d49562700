/*
 * Shows each LOB entry as a chip with its title and icon, and keeps a single selected index that
 * decides which chip gets the blue background while the rest get gray. A click moves that index,
 * redraws the list and then tells the listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.appdata.LOBData

/** The LOB chips above the PPL grid; one is drawn selected and a click selects it. */
class LobAdapter(
    private val context: Context,
    private val items: List<LOBData>,
    private var selectedPosition: Int,
    private val listener: OnLobClickListener
) : RecyclerView.Adapter<LobAdapter.ViewHolder>() {

    interface OnLobClickListener {
        fun onLobClick(pPos: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.imgCat)
        val title: TextView = view.findViewById(R.id.txtCatTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.appl_list_item, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        // An img of 0 is treated as no icon, so setImageResource is skipped.
        if (item.img != 0) holder.icon.setImageResource(item.img)
        holder.itemView.setBackgroundResource(
            if (position == selectedPosition) R.drawable.rounded_blue_rectangle else R.drawable.rounded_gray_rectangle
        )
        holder.itemView.setOnClickListener {
            // The position is read from the holder at click time rather than captured at bind
            // time, and notifyDataSetChanged rebinds every chip so the previously selected one
            // turns gray.
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
            listener.onLobClick(selectedPosition)
        }
    }
}
