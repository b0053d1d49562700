/*
 * Works on a private copy of the DetailedMatrix rows. The constructor and setItems each copy the
 * list they get, and clear empties only that copy. So the caller's list never changes here, and
 * later edits to it do not reach the adapter. Each bind fills in the name and count, hides the
 * type text and wires the tap to the row bound there.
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
 * Product-wise walk-in counts: one row per PPL with its count; a tap on a row hands the row to the
 * listener. Rows are drawn from items, filled through setItems or setFilteredItems.
 */
public final class MatrixAdapter extends RecyclerView.Adapter<MatrixAdapter.MatrixViewHolder> {

    public final Context context;
    public List<DetailedMatrix> items;
    public final OnItemClickListener listener;

    public MatrixAdapter(Context context, List<DetailedMatrix> items, OnItemClickListener listener) {
        this.context = context;
        // new ArrayList throws NullPointerException on a null list, so callers must pass a list,
        // empty if need be.
        this.items = new ArrayList<>(items);
        this.listener = listener;
    }

    @Override
    public MatrixViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_user_fragment, parent, false);
        return new MatrixViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MatrixViewHolder holder, int position) {
        DetailedMatrix matrix = items.get(position);
        holder.nameView.setText(matrix.getPpl_name());
        // The row layout also has a type text, and this adapter hides it for every row.
        holder.typeView.setVisibility(View.GONE);
        // String.valueOf makes the count text, so setText receives a string rather than a number
        // it would treat as a resource id.
        holder.totalView.setText(String.valueOf(matrix.getCount()));
        holder.itemView.setOnClickListener(view -> listener.onItemClick(matrix));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<DetailedMatrix> list) {
        items = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void setFilteredItems(List<DetailedMatrix> list) {
        setItems(list);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(DetailedMatrix data);
    }

    public static final class MatrixViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView typeView;
        final TextView totalView;

        MatrixViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtUserName);
            typeView = itemView.findViewById(R.id.txtUserType);
            totalView = itemView.findViewById(R.id.txtTotal);
        }
    }
}
