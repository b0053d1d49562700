/*
 * Shows a growing list of RedoListData rows in a RecyclerView. Each row shows the action type and
 * creation date. For Create and Update actions, the row also shows a name and phone number parsed
 * with Gson from the item's request_data JSON. Tapping either the redo area or the edit button
 * passes the item's request data, action type and confirm id to the listener when the data is a
 * non-empty JSON object, and shows an error toast when the object is empty. Pages of results are
 * added at the end through appendResults.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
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
import com.peldera.pvleadmanagement.data.api.contactmodel.ContactRequest;
import com.peldera.pvleadmanagement.data.api.contactmodel.UpdateContactRequest;
import com.peldera.pvleadmanagement.data.api.redo.RedoListData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RedoListAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Receives the request data, action type and confirm id when a row's button is tapped.
     */
    public ActionListener listener;
    /**
     * Rows are only added, through appendResults. Click handlers index into this list by bind-time
     * position.
     */
    public ArrayList<RedoListData> items;
    /**
     * Set by setPage and appendResults. No method of this class reads it.
     */
    public int page;

    public interface ActionListener {
        void onAction(JsonElement jsonElement, String action, String confirm_id);
    }

    /**
     * Caches the row's seven views once per holder. findViewById returns null for an id missing
     * from the layout, which is why bindItem checks each view before using it.
     */
    public final class RedoViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout editRedo;
        public TextView editButton, actionType, dateTime, firstName, lastName, phone;

        public RedoViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.firstName = view.findViewById(R.id.tvFName);
            this.lastName = view.findViewById(R.id.tvLName);
            this.phone = view.findViewById(R.id.tvPhoneNo);
            this.editButton = view.findViewById(R.id.btnEditAndUpdate);
            this.actionType = view.findViewById(R.id.tvActionType);
            this.dateTime = view.findViewById(R.id.tvDateTime);
            this.editRedo = view.findViewById(R.id.btnRedoEdit);
        }

        public final TextView getEditButton() {
            return this.editButton;
        }

        public final ConstraintLayout getEditRedo() {
            return this.editRedo;
        }

        public final TextView getActionType() {
            return this.actionType;
        }

        public final TextView getDateTime() {
            return this.dateTime;
        }

        public final TextView getFirstName() {
            return this.firstName;
        }

        public final TextView getLastName() {
            return this.lastName;
        }

        public final TextView getPhone() {
            return this.phone;
        }
    }

    /**
     * A null context or listener throws at once. The list starts empty, so getItemCount is 0 until
     * the first appendResults.
     */
    public RedoListAdapter(Context context, ActionListener actionListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(actionListener, "listener");
        this.context = context;
        this.listener = actionListener;
        this.items = new ArrayList();
    }

    /**
     * Acts only when the item's request_data is a JsonObject. A null value, an array or a
     * primitive does nothing and shows no toast. A non-empty object goes to the listener, and an
     * empty object shows the data-unavailable toast. A null action type throws before the listener
     * is called.
     */
    public static final void onRedoClick(RedoListAdapter redoListAdapter, int i2, View view) {
        Intrinsics.checkNotNullParameter(redoListAdapter, "this$0");
        if (redoListAdapter.items.get(i2).getRequest_data() instanceof JsonObject && !redoListAdapter.items.get(i2).getRequest_data().isJsonNull()) {
            Collection jsonData = ((JsonObject) redoListAdapter.items.get(i2).getRequest_data()).entrySet();
            Intrinsics.checkNotNullExpressionValue(jsonData, "jsonData");
            if (!jsonData.isEmpty()) {
                String action_type = redoListAdapter.items.get(i2).getAction_type();
                Intrinsics.checkNotNull(action_type);
                redoListAdapter.listener.onAction(redoListAdapter.items.get(i2).getRequest_data(), action_type, redoListAdapter.items.get(i2).getConfirm_id());
            } else {
                AppUtils.INSTANCE.showToast(redoListAdapter.context, redoListAdapter.context.getString(R.string.redo_error_data_unavailable));
            }
        }
    }

    /**
     * Uses the same checks and has the same effect as onRedoClick, so both buttons in a row lead
     * to the same listener call.
     */
    public static final void onEditClick(RedoListAdapter redoListAdapter, int i2, View view) {
        Intrinsics.checkNotNullParameter(redoListAdapter, "this$0");
        if (redoListAdapter.items.get(i2).getRequest_data() instanceof JsonObject && !redoListAdapter.items.get(i2).getRequest_data().isJsonNull()) {
            Collection jsonData = ((JsonObject) redoListAdapter.items.get(i2).getRequest_data()).entrySet();
            Intrinsics.checkNotNullExpressionValue(jsonData, "jsonData");
            if (!jsonData.isEmpty()) {
                String action_type = redoListAdapter.items.get(i2).getAction_type();
                Intrinsics.checkNotNull(action_type);
                redoListAdapter.listener.onAction(redoListAdapter.items.get(i2).getRequest_data(), action_type, redoListAdapter.items.get(i2).getConfirm_id());
            } else {
                AppUtils.INSTANCE.showToast(redoListAdapter.context, redoListAdapter.context.getString(R.string.redo_error_data_unavailable));
            }
        }
    }

    /**
     * Gives the same count as getItemCount, since both read items.size().
     */
    public final int getListSize() {
        return this.items.size();
    }

    public final boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Fills one row and wires its two click targets. The name and phone fields are filled only for
     * Create or Update items whose request_data is a non-empty JSON object. The Create and Update
     * cases parse different request classes but fill the same three views.
     */
    public void bindItem(RedoViewHolder redoViewHolder, int i2) {
        Intrinsics.checkNotNullParameter(redoViewHolder, "holder");
        TextView actionType = redoViewHolder.getActionType();
        if (actionType != null) {
            actionType.setText(this.items.get(i2).getAction_type());
        }
        TextView dateTime = redoViewHolder.getDateTime();
        if (dateTime != null) {
            dateTime.setText(this.items.get(i2).getCreated_date());
        }
        // Views are reused across rows, so these fields are blanked first. Otherwise a Delete row
        // bound into a holder that last showed a Create row would keep showing the earlier name
        // and phone.
        if (redoViewHolder.getFirstName() != null) redoViewHolder.getFirstName().setText("");
        if (redoViewHolder.getLastName() != null) redoViewHolder.getLastName().setText("");
        if (redoViewHolder.getPhone() != null) redoViewHolder.getPhone().setText("");
        // Only a JsonObject gets past this check. A JSON null, an array or a primitive leaves the
        // three fields blank.
        if (this.items.get(i2).getRequest_data() instanceof JsonObject && !this.items.get(i2).getRequest_data().isJsonNull()) {
            Collection jsonData = ((JsonObject) this.items.get(i2).getRequest_data()).entrySet();
            Intrinsics.checkNotNullExpressionValue(jsonData, "jsonData");
            if (!jsonData.isEmpty()) {
                // Matching is case-insensitive. Action types other than Create and Update leave
                // the name and phone views blank.
                if (StringsKt.equals(this.items.get(i2).getAction_type(), "Create", true)) {
                    // Gson maps the object's fields onto ContactRequest. The check after it throws
                    // if Gson returns null.
                    ContactRequest contactRequestData = new Gson().fromJson(this.items.get(i2).getRequest_data(), ContactRequest.class);
                    Intrinsics.checkNotNullExpressionValue(contactRequestData, "Gson().fromJson(\n       \u2026ava\n                    )");
                    TextView firstName = redoViewHolder.getFirstName();
                    if (firstName != null) {
                        firstName.setText(contactRequestData.getFirst_name());
                    }
                    TextView lastName = redoViewHolder.getLastName();
                    if (lastName != null) {
                        lastName.setText(contactRequestData.getLast_name());
                    }
                    TextView phone = redoViewHolder.getPhone();
                    if (phone != null) {
                        phone.setText(contactRequestData.getMobile_number());
                    }
                } else if (StringsKt.equals(this.items.get(i2).getAction_type(), "Update", true)) {
                    // Same mapping as the Create case, but into UpdateContactRequest.
                    UpdateContactRequest updateContactRequestData = new Gson().fromJson(this.items.get(i2).getRequest_data(), UpdateContactRequest.class);
                    Intrinsics.checkNotNullExpressionValue(updateContactRequestData, "Gson().fromJson(\n       \u2026ava\n                    )");
                    TextView firstName2 = redoViewHolder.getFirstName();
                    if (firstName2 != null) {
                        firstName2.setText(updateContactRequestData.getFirst_name());
                    }
                    TextView lastName2 = redoViewHolder.getLastName();
                    if (lastName2 != null) {
                        lastName2.setText(updateContactRequestData.getLast_name());
                    }
                    TextView phone2 = redoViewHolder.getPhone();
                    if (phone2 != null) {
                        phone2.setText(updateContactRequestData.getMobile_number());
                    }
                }
            }
        }
        View editRedo = redoViewHolder.getEditRedo();
        if (editRedo != null) {
            // The lambda captures the position at bind time. appendResults only adds at the end
            // and then rebinds every row, so the captured indexes stay valid.
            editRedo.setOnClickListener(view -> onRedoClick(this, i2, view));
        }
        View editButton = redoViewHolder.getEditButton();
        if (editButton != null) {
            editButton.setOnClickListener(view -> onEditClick(this, i2, view));
        }
    }

    @Override
    public RedoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still gives the inflated view layout params from it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.redo_contact_list_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new RedoViewHolder(inflate);
    }

    public final void setPage(int i2) {
        this.page = i2;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        bindItem((RedoViewHolder) viewHolder, i2);
    }

    /**
     * Example: with 10 items held, appending a list of 10 for page 2 puts the new rows at
     * positions 10 to 19. notifyDataSetChanged then rebinds every row, not just the new ones.
     */
    public final void appendResults(List<RedoListData> list, int i2) {
        Intrinsics.checkNotNullParameter(list, "resultList");
        this.page = i2;
        this.items.addAll(list);
        notifyDataSetChanged();
    }
}
