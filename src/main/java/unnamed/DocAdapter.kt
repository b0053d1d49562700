/*
 * Shows each Doc's ppl text and its picture from url, falling back to the car icon when url is
 * empty. The row at selectedPosition gets the blue rounded background and every other row the gray
 * one. A click moves the selection to that row, redraws the list so the old row turns gray, then
 * passes the listener the item and its new position.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.pplimages.Doc

/** The PPL grid: each model's picture and name; one is drawn selected and a click selects it. */
class DocAdapter(
    private val context: Context,
    private val items: List<Doc>,
    private var selectedPosition: Int,
    private val listener: OnDocClickListener
) : RecyclerView.Adapter<DocAdapter.ViewHolder>() {

    interface OnDocClickListener {
        fun onDocClick(data: Any, pPos: Int)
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
        holder.title.text = item.ppl
        // An empty url skips Glide and sets the icon directly. Without this branch a recycled row
        // would keep the previous row's picture.
        if (item.url.isNotEmpty()) {
            Glide.with(context).load(item.url).placeholder(R.drawable.ic_car).into(holder.icon)
        } else {
            holder.icon.setImageResource(R.drawable.ic_car)
        }
        // Both branches set a background, so a recycled row never keeps the highlight from its old
        // position.
        holder.itemView.setBackgroundResource(
            if (position == selectedPosition) R.drawable.rounded_blue_rectangle else R.drawable.rounded_gray_rectangle
        )
        holder.itemView.setOnClickListener {
            // Reads the holder's position when the click happens rather than the position captured
            // at bind time.
            selectedPosition = holder.adapterPosition
            // Redraws every row, because both the old and the new selected row change background.
            notifyDataSetChanged()
            listener.onDocClick(item, selectedPosition)
        }
    }
}
