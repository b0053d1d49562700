/*
 * Lists customer categories as tiles, each with an icon and title, and keeps a single selected
 * position. Binding draws the selected tile blue with white text and icon, and the rest gray with
 * black. A tap moves the selection, redraws every tile and reports the position to the listener.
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
import com.peldera.pvleadmanagement.data.api.appdata.CustCatData

/**
 * The customer-category tiles of the qualify screens: as ApplTypeAdapter, one row drawn selected,
 * a click selects it and tells the listener.
 */
class CustCategoryAdapter(
    private val context: Context,
    private val items: List<CustCatData>,
    private var selectedPosition: Int?,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<CustCategoryAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views are nullable, so a layout without these ids just skips the text and icon.
         */
        val icon: ImageView? = view.findViewById(R.id.imgCat)
        val title: TextView? = view.findViewById(R.id.txtCatTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.appl_list_item, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title?.text = item.title
        holder.icon?.setImageResource(item.img)
        // A null selectedPosition matches no row, so no tile is drawn selected.
        val selected = selectedPosition == position
        holder.itemView.setBackgroundResource(if (selected) R.drawable.rounded_blue_rectangle else R.drawable.rounded_gray_rectangle)
        val color = ContextColors.getColor(context, if (selected) R.color.white else R.color.txt_black)
        holder.title?.setTextColor(color)
        holder.icon?.setColorFilter(color)
        holder.itemView.setOnClickListener {
            // Example: with tile 2 selected, a tap on tile 0 sets selectedPosition to 0, the full
            // redraw turns tile 2 gray, and then onItemClick(0) runs.
            selectedPosition = position
            notifyDataSetChanged()
            listener.onItemClick(position)
        }
    }
}
