/*
 * Shows feedback search results as a RecyclerView list that grows as pages are appended through
 * addResults. Each row binds one SearchResults into the feedback item layout, together with a
 * position counter against the overall total. Tapping almost any field opens the feedback view
 * screen for that record's opty_id, while the view-comment field opens a dialog with the full
 * comment. A trailing loading row is counted in getItemCount and getItemViewType whenever
 * showLoading is true.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.searchFeedback.SearchResults
import com.peldera.pvleadmanagement.ui.tdfeedback.TDFeedbackViewActivity

class SearchFeedbackAdapter constructor(private val context: Context,
                                        private val listener: AdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Holds the latest dialog opened by showCommentDialog; onCloseDialogClick dismisses it, and
     * that close icon only exists once the dialog has been created.
     */
    private lateinit var commentDialog: Dialog

    private val loadingViewType = 1;
    /**
     * Holds SearchResults only; bindViewHolder casts each item back and would throw on any other
     * type.
     */
    private var responseData: ArrayList<Any> = ArrayList()
    private var itemViewType:Int = 0
    private var showLoading = false;
    /**
     * Total number of matches passed in with the last page, shown as the denominator of each row
     * counter.
     */
    private var totalCount=0

    /**
     * Each call refreshes the whole list, so addResults redraws once per added item.
     */
    fun addResult(data: SearchResults){
        responseData.add(data)
        notifyDataSetChanged()
    }

    /**
     * The total is replaced on every page while results are appended, so earlier pages stay in the
     * list.
     */
    fun addResults(dataList: List<SearchResults>, mTotalCount:Int){
        totalCount=mTotalCount
        dataList.forEach {
            addResult(it)
        }
    }

    interface AdapterListener {
        fun onItemClick(opty: SearchResults, pos: Int)
    }

    inner class LoadingViewHolder (view : View) : RecyclerView.ViewHolder(view) {

    }

    inner class FeedbackViewHolder (view : View) : RecyclerView.ViewHolder(view) {

        val optyIdText: TextView = itemView.findViewById<TextView>(R.id.valOptyId)
        val liveGreenLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.livegreenRL)
        val nameText: TextView = itemView.findViewById<TextView>(R.id.valName)
        val phoneText: TextView = itemView.findViewById<TextView>(R.id.valPhone)
        val modelText: TextView = itemView.findViewById<TextView>(R.id.valModel)
        val tdDateTimeText: TextView = itemView.findViewById<TextView>(R.id.valTdDateTime)
        val caNameText: TextView = itemView.findViewById<TextView>(R.id.valCAName)
        val feedbackTypeText: TextView = itemView.findViewById<TextView>(R.id.valFeedbackType)
        val averageRatingText: TextView = itemView.findViewById<TextView>(R.id.valAverageRatings)
        val commentText: TextView = itemView.findViewById<TextView>(R.id.valComment)
        val bookingNumberText: TextView = itemView.findViewById<TextView>(R.id.bookingNumberTxt)
        val viewCommentText: TextView = itemView.findViewById<TextView>(R.id.valViewComment)
    }

    /**
     * Relies on position lying inside responseData; the loading row never reaches here because
     * onBindViewHolder only calls this for a FeedbackViewHolder.
     */
    fun bindViewHolder(holder : FeedbackViewHolder, position : Int)
    {
        val item = responseData[position]
        val searchResult = item as SearchResults
        holder.optyIdText.text = searchResult.opty_id.toString()
        holder.commentText.text = searchResult.comments
        holder.phoneText.text = searchResult.customer_phone_number
        holder.nameText.text = searchResult.customer_full_name
        holder.modelText.text = searchResult.model_name
        holder.averageRatingText.text = searchResult.average_rating
        holder.caNameText.text = searchResult.ca_full_name
        // Null or empty feedback types display as "-".
        holder.feedbackTypeText.text = if(searchResult.feedback_type != null && searchResult.feedback_type.toString() != "") searchResult.feedback_type.toString() else "-"
        holder.tdDateTimeText.text = searchResult.td_done_date
        // The counter is 1-based: position 0 with a total of 25 reads "1/25".
        holder.bookingNumberText?.text = (position + 1).toString() + "/" +totalCount.toString()
        holder.liveGreenLayout?.setOnClickListener { onLiveGreenClick(
            searchResult, it) }
        holder.optyIdText?.setOnClickListener { onOptyIdClick(searchResult, it) }
        holder.commentText?.setOnClickListener { onCommentClick(searchResult, it) }
        holder.phoneText?.setOnClickListener { onPhoneClick(searchResult, it) }
        holder.nameText?.setOnClickListener { onNameClick(searchResult, it) }
        holder.modelText?.setOnClickListener { onModelClick(searchResult, it) }
        holder.averageRatingText?.setOnClickListener { onRatingClick(searchResult, it) }
        holder.caNameText?.setOnClickListener { onCaNameClick(searchResult, it) }
        holder.feedbackTypeText?.setOnClickListener { onFeedbackTypeClick(searchResult, it) }
        holder.tdDateTimeText?.setOnClickListener { onTdDateClick(searchResult, it) }
        holder.bookingNumberText?.setOnClickListener { onBookingNumberClick(searchResult, it) }
        holder.viewCommentText?.setOnClickListener { onViewCommentClick(searchResult, it) }
        // Runs on every row bind, not once per loaded page.
        AppUtils.instance.dismissProgressDialog();
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder : RecyclerView.ViewHolder? = null;
        val inflater = LayoutInflater.from(parent.context)
        // View type 0 builds a normal row; any other type, which is the loading type 1, gets a
        // LoadingViewHolder that reuses the same item layout and is left unbound.
        if (viewType == itemViewType) {
            var view = inflater.inflate(R.layout.feedback_list_item, parent, false)
            holder = FeedbackViewHolder(view)
        } else {
            holder = LoadingViewHolder(inflater.inflate(R.layout.feedback_list_item, parent, false))
        }
        return holder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is FeedbackViewHolder) {
            bindViewHolder(holder, position);
        } else if (holder is LoadingViewHolder) {

        }
    }

    override fun getItemCount(): Int {
        // One extra slot for the loading row when showLoading is true, e.g. 20 results give 21
        // items.
        return responseData.size + (if (showLoading) 1 else 0)
    }

    override fun getItemViewType(position: Int):Int {
        // The loading row can only be the slot just past the data, so with 20 results it is
        // position 20.
        if (position == responseData.size && showLoading) {
            return loadingViewType
        } else {
            return itemViewType
        }
    }


    /**
     * Starts TDFeedbackViewActivity from the adapter's context with the "isFromSearchFeedack" flag
     * and the record id; the context must be an Activity, because starting an activity from
     * another context without FLAG_ACTIVITY_NEW_TASK fails.
     */
    fun openFeedbackView(optyId:String) {
        val intent = Intent(context, TDFeedbackViewActivity::class.java)
        intent.putExtra("isFromSearchFeedack", "yes")
        intent.putExtra("opty_id", optyId)
        context.startActivity(intent)
    }

    /**
     * Counts loaded results only, without the loading row that getItemCount may add.
     */
    fun getResultCount(): Int {
        return responseData.size
    }

    /**
     * Every field handler below except onViewCommentClick opens the same feedback screen for the
     * row's opty_id; the clicked view is not used.
     */
    private fun onLiveGreenClick(searchResults: SearchResults, view: View) {
        openFeedbackView(searchResults.opty_id.toString())
    }

    private fun onOptyIdClick(searchResults: SearchResults, view: View) {
        openFeedbackView(searchResults.opty_id.toString())
    }

    private fun onCommentClick(searchResults: SearchResults, view: View) {
        openFeedbackView(searchResults.opty_id.toString())
    }

    private fun onPhoneClick(searchResults: SearchResults, view: View) {
        openFeedbackView(searchResults.opty_id.toString())
    }

    private fun onNameClick(searchResults: SearchResults, view: View) {
        openFeedbackView(searchResults.opty_id.toString())
    }

    private fun onModelClick(searchResults: SearchResults, view: View) {
        openFeedbackView(searchResults.opty_id.toString())
    }

    private fun onRatingClick(searchResults: SearchResults, view: View) {
        openFeedbackView(searchResults.opty_id.toString())
    }

    private fun onCaNameClick(searchResults: SearchResults, view: View) {
        openFeedbackView(searchResults.opty_id.toString())
    }

    private fun onFeedbackTypeClick(searchResults: SearchResults, view: View) {
        openFeedbackView(searchResults.opty_id.toString())
    }

    private fun onTdDateClick(searchResults: SearchResults, view: View) {
        openFeedbackView(searchResults.opty_id.toString())
    }

    private fun onBookingNumberClick(searchResults: SearchResults, view: View) {
        openFeedbackView(searchResults.opty_id.toString())
    }

    private fun onViewCommentClick(searchResults: SearchResults, view: View) {
        showCommentDialog(searchResults.comments.toString())
    }

    /**
     * Builds a new dialog on each call; setCancelable(false) means back presses and outside taps
     * do not close it, so the close icon is the only way out.
     */
    private fun showCommentDialog(comment: String?) {
        context?.let {
            commentDialog = Dialog(context, R.style.AlertDialogTheme)
            commentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            commentDialog.setCancelable(false)
            commentDialog.setContentView(R.layout.dialog_td_feedback_comment)
            val imgClose = commentDialog.findViewById(R.id.imgClose) as ImageView
            val valDialogComment = commentDialog.findViewById(R.id.valDialogComment) as TextView
            valDialogComment.text = comment
            imgClose.setOnClickListener { onCloseDialogClick(it) }
            commentDialog.show()
        }
    }

    private fun onCloseDialogClick(view: View) {
        commentDialog.dismiss()
    }
}
