/*
 * Owns its own list of notification Data. The list grows by appended ranges, is cleared, or has
 * one row replaced, and each change sends the matching RecyclerView notify call.
 * onCreateViewHolder inflates the row layout, and Holder caches its five views. onBindViewHolder
 * fills those views from the item at that position and wires the tap.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.notification.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * The business notifications list: title, date and text of each, unread ones tinted, with the
 * same read icons as the system list. A tap reports the row's position.
 */
public final class NotificationAdapter2 extends RecyclerView.Adapter<NotificationAdapter2.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int itemPosition);
    }

    private final Context context;
    private final OnItemClickListener listener;
    private final ArrayList<Data> items = new ArrayList<>();

    public NotificationAdapter2(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns null instead of throwing for a position outside the list. For example, -1, or a
     * position equal to the size, gives null.
     */
    public final Data getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * The inserted range starts at the old size. With 3 items and 2 added, rows 3 and 4 are
     * announced as inserted and existing rows are not rebound.
     */
    public final void addItems(List<Data> data) {
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Every row is gone, so the whole data set is reported as changed rather than a range.
     */
    public final void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Unlike getItem, position must be in range here: ArrayList.set throws
     * IndexOutOfBoundsException otherwise.
     */
    public final void updateItem(int position, Data data) {
        items.set(position, data);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Data data = items.get(position);
        holder.title.setText(data.getTitle());
        holder.date.setText(data.getDate());
        holder.description.setText(data.getDescription());
        // A true read_flag gives a white card. A false read_flag gives the notification_read_color
        // tint.
        holder.card.setCardBackgroundColor(ContextColors.getColor(context, data.getRead_flag() ? R.color.white : R.color.notification_read_color));
        holder.readIcon.setImageResource(data.getRead_flag() ? R.drawable.mail_green : R.drawable.mail_red);
        // The position is read when the tap happens, not when the row is bound, so it stays right
        // after inserts above the row. It can be RecyclerView.NO_POSITION (-1) while the row is
        // being removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final CardView card;
        final ImageView readIcon;
        final TextView title;
        final TextView date;
        final TextView description;

        Holder(View view) {
            super(view);
            card = view.findViewById(R.id.cardView);
            readIcon = view.findViewById(R.id.img_read_notification);
            title = view.findViewById(R.id.txtTitle);
            date = view.findViewById(R.id.txtDate);
            description = view.findViewById(R.id.txtDesc);
        }
    }
}
