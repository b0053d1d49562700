/*
 * Shows a list of redo entries in a `RecyclerView`. `addResults` appends entries to the backing
 * list and refreshes every row. Each row shows the entry's action type and creation date. For
 * Create or Update entries whose request data is a non-empty JSON object, that data is parsed with
 * Gson and shows the first name, last name, activity type and opty id. Both clickable parts of a
 * row pass the entry to the listener when its request data is a non-empty object, and show an
 * error toast when the object is empty.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.redo.RedoListData;
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;

public final class RedoListAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    public OnRedoItemClickListener listener;
    public int selectedPosition;
    /**
     * Backing list for the rows. In this adapter it only grows, through `addResults`.
     */
    public ArrayList<RedoListData> items = new ArrayList<>();

    public interface OnRedoItemClickListener {
        void onItemClick(RedoListData item);
    }

    /**
     * Looks up the row's views once per holder. `findViewById` returns null for an id missing from
     * the layout, which is why `bindItem` checks each view for null.
     */
    public final class RedoItemViewHolder extends RecyclerView.ViewHolder {
        public TextView firstNameView;
        public TextView lastNameView;
        public TextView optyIdView;
        public TextView editView;
        public TextView activityTypeView;
        public TextView actionTypeView;
        public TextView dateTimeView;
        public ConstraintLayout redoEditLayout;

        public RedoItemViewHolder(View view) {
            super(view);
            this.firstNameView = (TextView) view.findViewById(R.id.tvFName);
            this.lastNameView = (TextView) view.findViewById(R.id.tvLName);
            this.optyIdView = (TextView) view.findViewById(R.id.tvOptyId);
            this.editView = (TextView) view.findViewById(R.id.btnEditAndUpdate);
            this.activityTypeView = (TextView) view.findViewById(R.id.tvActivityType);
            this.actionTypeView = (TextView) view.findViewById(R.id.tvActionType);
            this.dateTimeView = (TextView) view.findViewById(R.id.tvDateTime);
            this.redoEditLayout = (ConstraintLayout) view.findViewById(R.id.btnRedoEdit);
        }

        public final TextView getEditView() {
            return this.editView;
        }

        public final ConstraintLayout getRedoEditLayout() {
            return this.redoEditLayout;
        }

        public final TextView getActionTypeView() {
            return this.actionTypeView;
        }

        public final TextView getActivityTypeView() {
            return this.activityTypeView;
        }

        public final TextView getDateTimeView() {
            return this.dateTimeView;
        }

        public final TextView getFirstNameView() {
            return this.firstNameView;
        }

        public final TextView getLastNameView() {
            return this.lastNameView;
        }

        public final TextView getOptyIdView() {
            return this.optyIdView;
        }
    }

    public RedoListAdapter2(Context context, OnRedoItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final int countItems() {
        return this.items.size();
    }

    /**
     * Fires the listener only when the request data is a JSON object with at least one member.
     * `instanceof` is false for null, so null data is skipped. An empty object shows the "data
     * unavailable" toast. Any other JSON kind, such as an array or primitive, does nothing at all.
     */
    public static final void onEditClick(RedoListAdapter2 adapter, int position, View view) {
        if (adapter.items.get(position).getRequest_data() instanceof JsonObject && !adapter.items.get(position).getRequest_data().isJsonNull()) {
            Set<Map.Entry<String, JsonElement>> jsonData = ((JsonObject) adapter.items.get(position).getRequest_data()).entrySet();
            if (!jsonData.isEmpty()) {
                OnRedoItemClickListener onRedoItemClickListener = adapter.listener;
                RedoListData redoListData = adapter.items.get(position);
                onRedoItemClickListener.onItemClick(redoListData);
                return;
            }
            AppUtils.INSTANCE.showToast(adapter.context, adapter.context.getString(R.string.redo_error_data_unavailable));
        }
    }

    /**
     * Follows the same rules as `onEditClick` and likewise passes the entry to the same listener.
     * It is wired to the edit text view, while `onEditClick` is wired to the redo-edit layout.
     */
    public static final void onRedoClick(RedoListAdapter2 adapter, int position, View view) {
        if (adapter.items.get(position).getRequest_data() instanceof JsonObject && !adapter.items.get(position).getRequest_data().isJsonNull()) {
            Set<Map.Entry<String, JsonElement>> jsonData = ((JsonObject) adapter.items.get(position).getRequest_data()).entrySet();
            if (!jsonData.isEmpty()) {
                OnRedoItemClickListener onRedoItemClickListener = adapter.listener;
                RedoListData redoListData = adapter.items.get(position);
                onRedoItemClickListener.onItemClick(redoListData);
                return;
            }
            AppUtils.INSTANCE.showToast(adapter.context, adapter.context.getString(R.string.redo_error_data_unavailable));
        }
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return countItems();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RedoItemViewHolder) holder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RedoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // `attachToRoot` is false because `RecyclerView` attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.redo_activity_list_item, parent, false);
        return new RedoItemViewHolder(itemView);
    }

    public void bindItem(RedoItemViewHolder holder, int position) {
        TextView actionTypeView = holder.getActionTypeView();
        if (actionTypeView != null) {
            actionTypeView.setText(this.items.get(position).getAction_type());
        }
        TextView dateTimeView = holder.getDateTimeView();
        if (dateTimeView != null) {
            dateTimeView.setText(this.items.get(position).getCreated_date());
        }
        // Clears the four request-derived fields first. Holders are recycled, so without this a
        // row whose data is not parsed would keep the previous row's values.
        if (holder.getFirstNameView() != null) {
            holder.getFirstNameView().setText("");
        }
        if (holder.getLastNameView() != null) {
            holder.getLastNameView().setText("");
        }
        if (holder.getActivityTypeView() != null) {
            holder.getActivityTypeView().setText("");
        }
        if (holder.getOptyIdView() != null) {
            holder.getOptyIdView().setText("");
        }
        if (this.items.get(position).getRequest_data() instanceof JsonObject && !this.items.get(position).getRequest_data().isJsonNull()) {
            Set<Map.Entry<String, JsonElement>> jsonData = ((JsonObject) this.items.get(position).getRequest_data()).entrySet();
            // The match is case-insensitive because of the `true` argument. For example, "update"
            // or "CREATE" pass, while "Delete" leaves the four fields blank.
            if (!jsonData.isEmpty() && (StringsKt.equals(this.items.get(position).getAction_type(), "Create", true) || StringsKt.equals(this.items.get(position).getAction_type(), "Update", true))) {
                // Gson fills a `CreateUpdateActivityRequest` from the JSON object's members. A new
                // Gson instance is built on every bind of such a row.
                CreateUpdateActivityRequest updateActivityRequest = new Gson().fromJson(this.items.get(position).getRequest_data(), CreateUpdateActivityRequest.class);
                TextView firstNameView = holder.getFirstNameView();
                if (firstNameView != null) {
                    firstNameView.setText(updateActivityRequest.getFirst_name());
                }
                TextView lastNameView = holder.getLastNameView();
                if (lastNameView != null) {
                    lastNameView.setText(updateActivityRequest.getLast_name());
                }
                TextView activityTypeView = holder.getActivityTypeView();
                if (activityTypeView != null) {
                    activityTypeView.setText(updateActivityRequest.getActivity_type());
                }
                TextView optyIdView = holder.getOptyIdView();
                if (optyIdView != null) {
                    optyIdView.setText(updateActivityRequest.getOpty_id());
                }
            }
        }
        View redoEditLayout = holder.getRedoEditLayout();
        if (redoEditLayout != null) {
            // The lambda captures the position from this bind. Entries are only appended, and
            // `addResults` rebinds every row, so the captured position still points at the same
            // entry.
            redoEditLayout.setOnClickListener(view -> onEditClick(this, position, view));
        }
        View editView = holder.getEditView();
        if (editView != null) {
            editView.setOnClickListener(view -> onRedoClick(this, position, view));
        }
    }

    /**
     * Appends instead of replacing, so calling this twice with the same list shows the entries
     * twice. `notifyDataSetChanged` rebinds every visible row.
     */
    public final void addResults(List<RedoListData> resultList, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.items.addAll(resultList);
        notifyDataSetChanged();
    }
}
