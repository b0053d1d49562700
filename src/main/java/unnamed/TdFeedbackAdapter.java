/*
 * Shows test-drive feedback Results in a RecyclerView and passes taps on to a
 * FeedbackItemListener. Rows live in the items list: clear() empties it and addItems() extends it,
 * and each one notifies the adapter of the change it made. onBindViewHolder fills one row's text
 * views from a Results and sets its three click handlers. totalCount is kept beside the list for
 * callers.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.td_feedback.Results;

import java.util.ArrayList;
import java.util.List;

/**
 * The test-drive feedback rows of one enquiry, in the feedback list's row layout. Pages are
 * appended.
 */
public final class TdFeedbackAdapter extends RecyclerView.Adapter<TdFeedbackAdapter.FeedbackHolder> {

    public interface FeedbackItemListener {
        void onFeedbackItemClicked(Results item);

        void onTelephonecall(String Phonenumber);

        void onViewFeedbackDetail(Results item);
    }

    public final Context context;
    public final FeedbackItemListener listener;
    /**
     * Owned by the adapter; change it only through clear and addItems so the adapter's
     * notifications stay in step with the list.
     */
    public final ArrayList<Results> items = new ArrayList<>();
    public int totalCount;

    public TdFeedbackAdapter(Context context, FeedbackItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Overwrites totalCount and appends the results. The range announced starts at the old size:
     * with 20 rows and 10 new results, positions 20 to 29 are reported as inserted.
     */
    public final void addItems(List<Results> results, int totalCount) {
        this.totalCount = totalCount;
        int start = items.size();
        items.addAll(results);
        notifyItemRangeInserted(start, results.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FeedbackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedbackHolder(LayoutInflater.from(context).inflate(R.layout.feedback_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FeedbackHolder holder, int position) {
        // Position comes from the RecyclerView and is within 0 to items.size() - 1.
        Results item = items.get(position);
        holder.optyId.setText(item.getOpty_id());
        holder.name.setText(item.getCustomer_full_name());
        holder.phone.setText(item.getCustomer_phone_number());
        holder.model.setText(item.getModel_name());
        holder.tdDateTime.setText(item.getTd_done_date());
        holder.caName.setText(item.getCa_full_name());
        holder.feedbackType.setText(item.getFeedback_type());
        holder.averageRatings.setText(item.getAverage_rating());
        holder.comment.setText(item.getComments());
        // Listeners are set again on every bind because holders are reused for other positions;
        // each lambda captures the item at this position.
        holder.itemView.setOnClickListener(v -> listener.onFeedbackItemClicked(item));
        // A tap on the phone view goes to onTelephonecall instead of the row-wide click handler
        // above.
        holder.phone.setOnClickListener(v -> listener.onTelephonecall(String.valueOf(item.getCustomer_phone_number())));
        holder.viewComment.setOnClickListener(v -> listener.onViewFeedbackDetail(item));
    }

    public static final class FeedbackHolder extends RecyclerView.ViewHolder {
        final TextView optyId;
        final TextView name;
        final TextView phone;
        final TextView model;
        final TextView tdDateTime;
        final TextView caName;
        final TextView feedbackType;
        final TextView averageRatings;
        final TextView comment;
        final TextView viewComment;

        /**
         * Views are looked up once for each holder, so binding does no searches.
         */
        FeedbackHolder(View view) {
            super(view);
            optyId = view.findViewById(R.id.valOptyId);
            name = view.findViewById(R.id.valName);
            phone = view.findViewById(R.id.valPhone);
            model = view.findViewById(R.id.valModel);
            tdDateTime = view.findViewById(R.id.valTdDateTime);
            caName = view.findViewById(R.id.valCAName);
            feedbackType = view.findViewById(R.id.valFeedbackType);
            averageRatings = view.findViewById(R.id.valAverageRatings);
            comment = view.findViewById(R.id.valComment);
            viewComment = view.findViewById(R.id.valViewComment);
        }
    }
}
