/*
 * Shows the Opty entries of the redo queue as RecyclerView rows and passes a tapped entry to
 * OnRedoOptyClickListener. appendResults adds a page of results and records its page number;
 * setPage can also set that number directly. Each row takes its first and last name from the
 * contact object inside the entry's request JSON. A tap on the row or on its edit button reaches
 * the listener only when that JSON is a non-empty object; otherwise a toast reports the data as
 * unavailable.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.redo.RedoListData;

import java.util.ArrayList;
import java.util.List;

/** Rows of the redo queue's Opty tab: the enquiry's contact name, action type and date; a tap hands the item on. */
public final class RedoOptyAdapter extends RecyclerView.Adapter<RedoOptyAdapter.RedoOptyViewHolder> {

    public interface OnRedoOptyClickListener {
        void onOptyItemClick(RedoListData redoListData);
    }

    public final Context context;
    public final OnRedoOptyClickListener listener;
    /**
     * Grows only through appendResults; nothing in this class removes entries.
     */
    public final ArrayList<RedoListData> items = new ArrayList<>();
    public int page;

    public RedoOptyAdapter(Context context, OnRedoOptyClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    /**
     * The page number is stored before the items are added. Rows from earlier pages stay, so
     * appending page 2 after page 1 shows both pages in that order.
     */
    public final void appendResults(List<RedoListData> resultList, int page) {
        this.page = page;
        this.items.addAll(resultList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RedoOptyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RedoOptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.redo_opty_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RedoOptyViewHolder holder, int position) {
        RedoListData item = items.get(position);
        holder.actionType.setText(item.getAction_type());
        holder.dateTime.setText(item.getCreated_date());
        JsonElement data = item.getRequest_data();
        // contact is null when request_data is not a JSON object, or when its "contact" value is
        // missing or is not an object, such as a JSON null or a string. The names then show as
        // empty text.
        JsonObject contact = data instanceof JsonObject && ((JsonObject) data).get("contact") instanceof JsonObject
                ? ((JsonObject) data).getAsJsonObject("contact") : null;
        holder.firstName.setText(text(contact, "first_name"));
        holder.lastName.setText(text(contact, "last_name"));
        // One listener serves both the row and the edit button. It checks only that request_data
        // is a non-empty object, so an entry that has request data but no contact still reaches
        // the listener, with blank names.
        View.OnClickListener click = view -> {
            if (data instanceof JsonObject && !((JsonObject) data).entrySet().isEmpty()) {
                listener.onOptyItemClick(item);
            } else {
                AppUtils.INSTANCE.showToast(context, context.getString(R.string.redo_error_data_unavailable));
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.edit.setOnClickListener(click);
    }

    /**
     * Returns "" for a null object, a missing key or a JSON null. A number comes back as its text,
     * while getAsString on a value that is a JSON object throws.
     */
    private static String text(JsonObject object, String key) {
        return object != null && object.get(key) != null && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    public static final class RedoOptyViewHolder extends RecyclerView.ViewHolder {
        public final TextView firstName;
        public final TextView lastName;
        public final TextView actionType;
        public final TextView dateTime;
        public final TextView edit;

        public RedoOptyViewHolder(View view) {
            super(view);
            firstName = view.findViewById(R.id.tvFName);
            lastName = view.findViewById(R.id.tvLName);
            actionType = view.findViewById(R.id.tvActionType);
            dateTime = view.findViewById(R.id.tvDateTime);
            edit = view.findViewById(R.id.btnEditAndUpdate);
        }
    }
}
