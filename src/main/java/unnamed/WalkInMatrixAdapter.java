/*
 * RecyclerView adapter for walk-in counts by source of contact. It keeps its own copy of the
 * DetailedMatrix list and binds each entry into the content_user_fragment row, showing the source
 * and count and hiding the type view. A row tap is forwarded to ItemClickListener. replaceItems
 * and updateItems both swap in a fresh copy, while clearItems empties the current copy; each ends
 * with a full redraw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix.DetailedMatrix;

import java.util.ArrayList;
import java.util.List;

/**
 * Source-wise walk-in counts: one row per source of contact with its count; a tap on a row hands
 * the row to the listener. Rows are drawn from items, filled through replaceItems or updateItems.
 */
public final class WalkInMatrixAdapter extends RecyclerView.Adapter<WalkInMatrixAdapter.SourceViewHolder> {

    public final Context context;
    public List<DetailedMatrix> items;
    public final ItemClickListener listener;

    public WalkInMatrixAdapter(Context context, List<DetailedMatrix> items, ItemClickListener listener) {
        this.context = context;
        // The copy means later edits to the caller's list do not reach the adapter until
        // replaceItems or updateItems is called.
        this.items = new ArrayList<>(items);
        this.listener = listener;
    }

    @Override
    public SourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_user_fragment, parent, false);
        return new SourceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SourceViewHolder holder, int position) {
        DetailedMatrix matrix = items.get(position);
        holder.nameView.setText(matrix.getSource_of_contact());
        // The type view has nothing to show for a source, so it is set GONE on every bind.
        holder.typeView.setVisibility(View.GONE);
        // String.valueOf is needed because a bare int passed to setText would be taken as a string
        // resource id.
        holder.totalView.setText(String.valueOf(matrix.getCount()));
        // The listener is reset on each bind, so a recycled holder reports the entry now at its
        // position, not the one it was first bound to.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(matrix));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void replaceItems(List<DetailedMatrix> list) {
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void updateItems(List<DetailedMatrix> list) {
        // Delegates to replaceItems, so an update replaces the whole list rather than merging into
        // it.
        replaceItems(list);
    }

    public void clearItems() {
        // This clears only the adapter's copy; the list the caller passed in earlier is left
        // untouched.
        items.clear();
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onItemClick(DetailedMatrix data);
    }

    public static final class SourceViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView typeView;
        final TextView totalView;

        SourceViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtUserName);
            typeView = itemView.findViewById(R.id.txtUserType);
            totalView = itemView.findViewById(R.id.txtTotal);
        }
    }
}
