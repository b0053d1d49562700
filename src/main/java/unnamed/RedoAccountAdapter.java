/*
 * Lists RedoListData entries in a RecyclerView and lets the user reopen one. Each row shows the
 * action type and created date. When the entry's request data is a non-empty JSON object, it is
 * parsed by action type ("Create" or "Update") to fill in the account name and phone number. Both
 * the edit container and the edit button hand the raw request data, action type and confirm id to
 * OnRedoActionListener, or show a toast when that object has no entries. Pages are added through
 * appendResults, which also records the page number.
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
import com.peldera.pvleadmanagement.data.api.accountmodel.CreateAccountRequest;
import com.peldera.pvleadmanagement.data.api.redo.RedoListData;
import com.peldera.pvleadmanagement.data.api.update_account_contact_model.UpdationCnctAndAccntRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RedoAccountAdapter extends RecyclerView.Adapter {

    /**
     * Used for toasts and for reading string resources in the click handlers.
     */
    public final Context context;
    /**
     * Only stored, by appendResults and setCurrentPage; nothing in this adapter reads it.
     */
    public int currentPage;
    /**
     * Backing list; grows through appendResults and is never cleared here.
     */
    public ArrayList<RedoListData> items;
    public OnRedoActionListener listener;

    public final int getSize() {
        return this.items.size();
    }

    /**
     * Receives the stored request JSON, its action type and its confirm id when a row is tapped.
     */
    public interface OnRedoActionListener {
        void onActionClick(JsonElement requestData, String actionType, String confirmId);
    }


    public RedoAccountAdapter(Context context, OnRedoActionListener listener) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(listener, "");
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    /**
     * Clears name and number first, so a recycled holder does not keep the previous row's values
     * when this entry's JSON cannot fill them.
     */
    public void bindItem(RedoAccountViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "");

        if (holder.getAccountNameView() != null) {
            holder.getAccountNameView().setText("");
        }
        if (holder.getContactNoView() != null) {
            holder.getContactNoView().setText("");
        }

        TextView actionTypeView = holder.getActionTypeView();
        if (actionTypeView != null) {
            actionTypeView.setText(this.items.get(position).getAction_type());
        }

        TextView dateTimeView = holder.getDateTimeView();
        if (dateTimeView != null) {
            dateTimeView.setText(this.items.get(position).getCreated_date());
        }

        // Rows whose request data is not a JSON object, is JSON null or is empty keep the cleared
        // name and number.
        if (this.items.get(position).getRequest_data() instanceof JsonObject && !this.items.get(position).getRequest_data().isJsonNull()) {
            Collection jsonData = ((JsonObject) this.items.get(position).getRequest_data()).entrySet();
            Intrinsics.checkNotNullExpressionValue(jsonData, "");
            if (!jsonData.isEmpty()) {
                String actionType = this.items.get(position).getAction_type();
                // Action type is matched without regard to case, so "create" and "CREATE" both
                // parse as CreateAccountRequest.
                if (StringsKt.equals(actionType, "Create", true)) {
                    Object fromJson = new Gson().fromJson(this.items.get(position).getRequest_data(), CreateAccountRequest.class);
                    CreateAccountRequest createAccountRequest = (CreateAccountRequest) fromJson;
                    if (holder.getAccountNameView() != null) {
                        holder.getAccountNameView().setText(createAccountRequest.getAccount_name());
                    }
                    if (holder.getContactNoView() != null) {
                        holder.getContactNoView().setText(createAccountRequest.getMain_phone_number());
                    }
                } else if (StringsKt.equals(this.items.get(position).getAction_type(), "Update", true)) {
                    // Update payloads keep the name and phone inside a nested account object, so
                    // both fields are read through getAccount().
                    Object fromJson = new Gson().fromJson(this.items.get(position).getRequest_data(), UpdationCnctAndAccntRequest.class);
                    UpdationCnctAndAccntRequest updationCnctAndAccntRequest = (UpdationCnctAndAccntRequest) fromJson;
                    if (holder.getAccountNameView() != null) {
                        holder.getAccountNameView().setText(updationCnctAndAccntRequest.getAccount().getAccount_name());
                    }
                    if (holder.getContactNoView() != null) {
                        holder.getContactNoView().setText(updationCnctAndAccntRequest.getAccount().getMain_phone_number());
                    }


                }
            }
        }
        // position is captured when the row is bound and used later in the click handler.
        if (holder.getEditContainer() != null) {
            holder.getEditContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RedoAccountAdapter.onEditClick(RedoAccountAdapter.this, position, view);

                }
            });
        }

        if (holder.getEditButton() != null) {
            holder.getEditButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RedoAccountAdapter.onRetryClick(RedoAccountAdapter.this, position, view);
                }

            });
        }

    }

    /**
     * Tapping the edit container notifies the listener when the request data is a non-empty JSON
     * object and shows a toast when it is empty. For non-object or JSON null data, nothing
     * happens.
     */
    public static final void onEditClick(RedoAccountAdapter this$0, int position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "");
        if (this$0.items.get(position).getRequest_data() instanceof JsonObject && !this$0.items.get(position).getRequest_data().isJsonNull()) {
            Collection jsonData = ((JsonObject) this$0.items.get(position).getRequest_data()).entrySet();
            Intrinsics.checkNotNullExpressionValue(jsonData, "");
            if (!jsonData.isEmpty()) {
                this$0.listener.onActionClick(this$0.items.get(position).getRequest_data(), this$0.items.get(position).getAction_type(), this$0.items.get(position).getConfirm_id());
            } else {
                AppUtils.instance.showToast(this$0.context, this$0.context.getString(R.string.redo_error_data_unavailable));
            }
        }

    }

    /**
     * Follows exactly the same rules as onEditClick, so both tap targets act the same.
     */
    public static final void onRetryClick(RedoAccountAdapter this$0, int position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "");

        if (this$0.items.get(position).getRequest_data() instanceof JsonObject && !this$0.items.get(position).getRequest_data().isJsonNull()) {
            Collection jsonData = ((JsonObject) this$0.items.get(position).getRequest_data()).entrySet();
            Intrinsics.checkNotNullExpressionValue(jsonData, "");
            if (!jsonData.isEmpty()) {
                this$0.listener.onActionClick(this$0.items.get(position).getRequest_data(), this$0.items.get(position).getAction_type(), this$0.items.get(position).getConfirm_id());
            } else {
                AppUtils.instance.showToast(this$0.context, this$0.context.getString(R.string.redo_error_data_unavailable));
            }
        }

    }


    @Override
    public RedoAccountViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.redo_account_list_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "");
        View view = inflate;
        return new RedoAccountViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Appends rather than replaces and redraws the whole list. Duplicates in resultList are kept
     * as they are.
     */
    public final void appendResults(List<RedoListData> resultList, int page) {
        Intrinsics.checkNotNullParameter(resultList, "");
        this.currentPage = page;
        this.items.addAll(resultList);
        notifyDataSetChanged();
    }

    public final void setCurrentPage(int page) {
        this.currentPage = page;
    }



    /**
     * Holders always come from onCreateViewHolder, so the cast to RedoAccountViewHolder matches.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RedoAccountViewHolder) holder, position);

    }

    public final class RedoAccountViewHolder extends RecyclerView.ViewHolder {
        public TextView accountNameView;
        public TextView actionTypeView;
        public TextView contactNoView;
        public TextView dateTimeView;
        public TextView editButton;
        public ConstraintLayout editContainer;


        /**
         * findViewById returns null for an id missing from the layout; bindItem checks each view
         * for null before using it.
         */
        public RedoAccountViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "");

            this.accountNameView = (TextView) view.findViewById(R.id.tvAccountName);
            this.contactNoView = (TextView) view.findViewById(R.id.tvContactNo);
            this.editButton = (TextView) view.findViewById(R.id.btnEditAndUpdate);
            this.actionTypeView = (TextView) view.findViewById(R.id.tvActionType);
            this.dateTimeView = (TextView) view.findViewById(R.id.tvDateTime);
            this.editContainer = (ConstraintLayout) view.findViewById(R.id.btnRedoEdit);

        }

        public TextView getAccountNameView() {
            return this.accountNameView;
        }

        public TextView getActionTypeView() {
            return this.actionTypeView;
        }

        public TextView getContactNoView() {
            return this.contactNoView;
        }

        public TextView getDateTimeView() {
            return this.dateTimeView;
        }

        public TextView getEditButton() {
            return this.editButton;
        }

        public ConstraintLayout getEditContainer() {
            return this.editContainer;
        }
    }
}
