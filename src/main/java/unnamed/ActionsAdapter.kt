package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.data.api.search_activity.ResActivityAction

/**
 * The actions taken in one activity, one row each. fromDetails is true on the enquiry details
 * screen, false in the activity log.
 */
class ActionsAdapter(
    private val context: Context,
    private val actions: ArrayList<*>,
    val fromDetails: Boolean
) : RecyclerView.Adapter<ActionsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun getItemCount(): Int = actions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // the callers hand on the activity's ResActivityAction list
        holder.text.text = (actions[position] as ResActivityAction).activity_action
    }
}
