/*
 * Lists drafts as two-line rows inflated from Android's simple_list_item_2, with the title in
 * text1 and the detail in text2. Callers add rows one at a time; a tap passes the row's current
 * adapter position to the listener, if there is one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Rows of a draft tab: a title and a detail line per saved draft; a tap reports the position. */
public class DraftRowAdapter extends RecyclerView.Adapter<DraftRowAdapter.Row> {

    public interface OnRowClick { void onRowClick(int position); }

    /**
     * Each row is a two-element array, with the title at index 0 and the detail at index 1.
     */
    private final List<String[]> rows = new ArrayList<>();
    private final OnRowClick listener;

    public DraftRowAdapter(OnRowClick listener) {
        this.listener = listener;
    }

    /**
     * Does not notify the adapter, so rows added after the list is showing appear only after the
     * caller triggers a notify.
     */
    public void add(String title, String detail) {
        rows.add(new String[]{title, detail});
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Row holder, int position) {
        holder.title.setText(rows.get(position)[0]);
        holder.detail.setText(rows.get(position)[1]);
        // The listener may be null, and then taps do nothing. The position is read at tap time,
        // not bind time.
        holder.itemView.setOnClickListener(v -> { if (listener != null) listener.onRowClick(holder.getAdapterPosition()); });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class Row extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;

        Row(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            detail = view.findViewById(android.R.id.text2);
        }
    }
}
