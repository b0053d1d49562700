/*
 * Lists recommended delivery-date rows in a RecyclerView, one row per ReddData showing its PL,
 * date and range. Pages are appended by addItems, and nextStartRow returns how many rows are
 * loaded so far, which serves as the start row of the next page. clear empties the list and
 * redraws it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.redd.ReddData

/**
 * The recommended delivery dates, page by page: the next page starts at the number of rows
 * already loaded.
 */
class RecEddAdapter(private val context: Context) : RecyclerView.Adapter<RecEddAdapter.ViewHolder>() {

    private val items = ArrayList<ReddData>()
    private var totalCount = 0

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pl: TextView = view.findViewById(R.id.tvReddPl)
        val date: TextView = view.findViewById(R.id.tvReddDate)
        val range: TextView = view.findViewById(R.id.tvReddRange)
    }

    fun addItems(list: List<ReddData>) {
        items.addAll(list)
        // notifyDataSetChanged redraws every row, not only the ones just appended.
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * With 20 rows loaded the next page starts at row 20. After clear it starts at 0, so without
     * clear a new search's rows would be appended after the old ones.
     */
    fun nextStartRow(): Int = items.size

    fun setTotalCount(total: Int) {
        totalCount = total
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rec_edd, parent, false))

    override fun getItemCount(): Int = items.size

    /**
     * A null field shows the NA string instead of an empty view.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.pl.text = item.pl ?: context.getString(R.string.NA)
        holder.date.text = item.redd_date ?: context.getString(R.string.NA)
        holder.range.text = item.edd_range_s ?: context.getString(R.string.NA)
    }
}
