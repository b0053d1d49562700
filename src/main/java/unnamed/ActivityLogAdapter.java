/*
 * Shows a list of activity-log entries, one row per Detail in responseData, with a nested list of
 * each entry's actions. onCreateViewHolder inflates a row and caches its views in an
 * ActivityViewHolder. onBindViewHolder passes each row to bindViewHolder, which sets the
 * timestamp, type, status, comment, slot views and click handlers. bindViewHolder calls
 * setupActionsList to fill the nested list. A click on a row runs onActivityClick, which shows a
 * message, sends a refresh broadcast or opens CreateActivityActivity, depending on the sales
 * stage, status and activity type.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.missed_activity.Doc;
import com.peldera.pvleadmanagement.data.api.search_activity.Detail;
import com.peldera.pvleadmanagement.data.api.search_activity.ResActivityAction;
import com.peldera.pvleadmanagement.ui.update_activity.CreateActivityActivity;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class ActivityLogAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * A raw list: bindViewHolder and setupActionsList cast each element to Detail, so any other
     * element type throws ClassCastException when its row is bound.
     */
    public ArrayList responseData;
    public final ActivityListener listener;

    public ActivityLogAdapter(Context context, ArrayList responseData, ActivityListener listener) {
        super();
        this.context = context;
        this.responseData = responseData;
        this.listener = listener;
    }

    // Shows the "more" link only when the comment spans more than three lines.
    public static final void adjustLineCountVisibility(ActivityViewHolder activityViewHolder) {
        // Runs from the post() callback that bindViewHolder queues, so the TextView has been laid
        // out; before layout getLineCount reports 0 and the link would always be hidden.
        TextView commentText = activityViewHolder.getCommentText();
        AppLogger.INSTANCE.log(String.valueOf(commentText != null ? Integer.valueOf(commentText.getLineCount()) : null));
        TextView commentText2 = activityViewHolder.getCommentText();
        Integer lineCount = commentText2 != null ? commentText2.getLineCount() : null;
        int count = lineCount;
        TextView moreText = activityViewHolder.getMoreText();
        // With no link view in the layout there is nothing to toggle, so the method stops after
        // logging.
        if (moreText == null) {
            return;
        }
        // Example: a comment wrapping to 3 lines hides the link, and one wrapping to 4 lines shows
        // it.
        if (count <= 3) {
            moreText.setVisibility(View.GONE);
        } else {
            moreText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tap handler for the more link. Setting the maximum line count to Integer.MAX_VALUE removes
     * the height cap, so the TextView shows every line of the comment.
     */
    public static final void expandComments(ActivityViewHolder holder, View view) {
        TextView commentText = holder.getCommentText();
        if (commentText != null) {
            commentText.setMaxLines(Integer.MAX_VALUE);
        }
    }

    public static final void onActivityClick(Detail result, ActivityLogAdapter adapter, View view) {
        // Any exception in this handler is caught and logged, so a failure leaves the click with
        // no visible effect.
        try {
            // The sales-stage test comes first, so a row in one of these four stages only shows
            // the message, whatever its status or activity type.
            if (Objects.equals(result.getSTG_NAME_so(), "04 Vehicle Allotted")
                    || Objects.equals(result.getSTG_NAME_so(), "05 Invoice Printed")
                    || Objects.equals(result.getSTG_NAME_so(), "06 Sale Closed")
                    || Objects.equals(result.getSTG_NAME_so(), "07 Closed Lost")) {
                AppUtils.INSTANCE.showMessage(adapter.context,
                        adapter.context.getResources().getString(R.string.msg_sales_stage_activity_update));
            } else if (Objects.equals(result.getEVT_STAT_CD_s(), "In Progress")) {
                // An activity already in progress does not open the editor; the handler only
                // broadcasts "refreshActivityLog" so that any registered receiver can reload the
                // log.
                adapter.context.sendBroadcast(new Intent("refreshActivityLog"));
            } else if (!(Objects.equals(result.getTODO_CD_so(), "Test Drive") && !Objects.equals(result.getEVT_STAT_CD_s(), "Open")
                    || (Objects.equals(result.getTODO_CD_so(), "Follow-Up") && !Objects.equals(result.getEVT_STAT_CD_s(), "Open"))
                    || (Objects.equals(result.getTODO_CD_so(), "Alert") && !Objects.equals(result.getEVT_STAT_CD_s(), "Open")))) {
                // This branch runs when the type is not Test Drive, Follow-Up or Alert, or when it
                // is one of those and the status is Open. Example: Follow-Up with status Done
                // fails the test and falls through to the error message, while Call with status
                // Done opens the editor.
                String purchasedByDate = result.getPURCHASED_BY_dt();
                // Prefers PURCHASED_BY_dt; when that is null or empty, the allocation date falls
                // back to PURCHASE_BY_dt.
                String allocationDate = purchasedByDate == null || purchasedByDate.length() == 0
                        ? result.getPURCHASE_BY_dt() : purchasedByDate;

                // The trailing arguments fill the remaining parameters with their defaults.
                Doc action = new Doc(
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        result.getCELL_PH_NUM_s(),
                        "",
                        "",
                        "",
                        "",
                        result.getFST_NAME_s(),
                        result.getLAST_NAME_s(),
                        "",
                        "",
                        result.getOPTY_ID_s(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        result.getPR_CON_ID_s(),
                        result.getROW_ID(),
                        "",
                        result.getTODO_CD_so(),
                        result.getTODO_PLAN_END_DT_dt(),
                        "",
                        "",
                        "",
                        "",
                        result.getLEAD_CATEGORY_s(),
                        result.getOPTY_CREATED_THROUGH_s(),
                        result.getOPTY_CREATED_dt(),
                        result.getActions(),
                        result.getWaybeo_flag(),
                        result.getLEAD_CLASSIFICATION_s(),
                        allocationDate,
                        result.getLOB_NAME_s(),
                        null, "", "", false);

                action.setFST_NAME_s(result.getFST_NAME_s());
                action.setLAST_NAME_s(result.getLAST_NAME_s());
                action.setLEAD_CLASSIFICATION_s(result.getLEAD_CLASSIFICATION_s());

                // The editor receives the built Doc under "data", the flag string and the original
                // Detail under "updateTDActivity". putExtra accepts both objects only because each
                // is Parcelable or Serializable.
                Intent intent = new Intent(adapter.context, CreateActivityActivity.class);
                intent.putExtra("data", action);
                intent.putExtra("flag", "activiytLog");

                String tag = "result";

                Log.d(tag, "onBindViewHolder: " + result);
                intent.putExtra("updateTDActivity", result);
                adapter.context.startActivity(intent);
            } else {
                // Reached for Test Drive, Follow-Up or Alert rows whose status is not Open.
                AppUtils.INSTANCE.showMessage(adapter.context,
                        adapter.context.getResources().getString(R.string.done_testdrive_error_msg));
            }
        } catch (Exception e) {
            Log.e("ActivityLogAdapter", "onActivityClick: could not handle activity click", e);
        }
    }

    /**
     * Sets every view on each call, because RecyclerView reuses rows. Each visibility choice sets
     * the view in both branches, so nothing from the row's previous item survives.
     */
    public void bindViewHolder(ActivityViewHolder activityViewHolder, int i) {
        Detail data = (Detail) responseData.get(i);
        String todoCode = data.getTODO_CD_so();
        // Example: a Test Drive with status Open or In Progress shows both slot views, and any
        // other type or status hides them.
        if (todoCode != null && todoCode.length() != 0 && Objects.equals(data.getTODO_CD_so(), "Test Drive")
                && (Objects.equals(data.getEVT_STAT_CD_s(), "Open") || Objects.equals(data.getEVT_STAT_CD_s(), "In Progress"))) {
            TextView tdSlotDateText = activityViewHolder.getTdSlotDateText();
            if (tdSlotDateText != null) {
                tdSlotDateText.setVisibility(View.VISIBLE);
            }
            TextView tdSlotDateTimeText = activityViewHolder.getTdSlotDateTimeText();
            if (tdSlotDateTimeText != null) {
                tdSlotDateTimeText.setVisibility(View.VISIBLE);
            }
        } else {
            TextView tdSlotDateText = activityViewHolder.getTdSlotDateText();
            if (tdSlotDateText != null) {
                tdSlotDateText.setVisibility(View.GONE);
            }
            TextView tdSlotDateTimeText = activityViewHolder.getTdSlotDateTimeText();
            if (tdSlotDateTimeText != null) {
                tdSlotDateTimeText.setVisibility(View.GONE);
            }
        }
        String slotDatetime = data.getSlot_datetime();
        // This second decision overrides the first. The slot views are hidden when there is no
        // slot time and the status is not In Progress, and shown otherwise.
        if ((slotDatetime == null || slotDatetime.length() == 0) && !Objects.equals(data.getEVT_STAT_CD_s(), "In Progress")) {
            TextView tdSlotDateText = activityViewHolder.getTdSlotDateText();
            if (tdSlotDateText != null) {
                tdSlotDateText.setVisibility(View.GONE);
            }
            TextView tdSlotDateTimeText = activityViewHolder.getTdSlotDateTimeText();
            if (tdSlotDateTimeText != null) {
                tdSlotDateTimeText.setVisibility(View.GONE);
            }
        } else {
            String slot = data.getSlot_datetime();
            // Replacing 'T' with a space and removing 'Z' turns an ISO-style timestamp into the
            // "yyyy-MM-dd HH:mm:ss" form that the formatter below is given as the input pattern.
            String str = slot != null ? StringsKt.replace(slot, "T", " ", false) : null;
            String str2 = str != null ? StringsKt.replace(str, "Z", "", false) : null;
            TextView tdSlotDateText = activityViewHolder.getTdSlotDateText();
            if (tdSlotDateText != null) {
                tdSlotDateText.setVisibility(View.VISIBLE);
            }
            TextView tdSlotDateTimeText = activityViewHolder.getTdSlotDateTimeText();
            if (tdSlotDateTimeText != null) {
                tdSlotDateTimeText.setVisibility(View.VISIBLE);
            }
            // Background, enabled state and clickability are all changed, so the button both looks
            // and acts inactive once a slot time exists.
            Button bookTdButton = activityViewHolder.getBookTdButton();
            if (bookTdButton != null) {
                bookTdButton.setBackgroundResource(R.drawable.button_disabled);
            }
            Button bookTdButton2 = activityViewHolder.getBookTdButton();
            if (bookTdButton2 != null) {
                bookTdButton2.setEnabled(false);
            }
            Button bookTdButton3 = activityViewHolder.getBookTdButton();
            if (bookTdButton3 != null) {
                bookTdButton3.setClickable(false);
            }
            String str3 = "yyyy-MM-dd HH:mm:ss";
            String str4 = "dd/MM/yyyy hh:mm a";
            TextView slotDateTimeText = activityViewHolder.getTdSlotDateTimeText();
            if (slotDateTimeText != null) {
                slotDateTimeText.setText(DateFormatter.INSTANCE.format(str3, str4, str2));
            }
        }
        // These run after both slot decisions above, so every row ends with the slot views and the
        // book button hidden. The earlier steps still set the slot text and disable the button.
        Button bookTdButton = activityViewHolder.getBookTdButton();
        if (bookTdButton != null) {
            bookTdButton.setVisibility(View.GONE);
        }
        TextView tdSlotDateText = activityViewHolder.getTdSlotDateText();
        if (tdSlotDateText != null) {
            tdSlotDateText.setVisibility(View.GONE);
        }
        TextView tdSlotDateTimeText = activityViewHolder.getTdSlotDateTimeText();
        if (tdSlotDateTimeText != null) {
            tdSlotDateTimeText.setVisibility(View.GONE);
        }
        // Unlike the slot value, only 'T' is replaced here, and any trailing 'Z' is passed on to
        // the formatter.
        if (data.getTODO_PLAN_END_DT_dt().length() > 0) {
            String planEndDate = data.getTODO_PLAN_END_DT_dt();
            String planEnd = planEndDate != null ? StringsKt.replace(planEndDate, "T", " ", false) : null;
            TextView tsText = activityViewHolder.getTsText();
            if (tsText != null) {
                tsText.setText(DateFormatter.INSTANCE.format("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy hh:mm a", planEnd));
            }
        } else {
            TextView tsText = activityViewHolder.getTsText();
            if (tsText != null) {
                tsText.setText("");
            }
        }
        TextView actTypeText = activityViewHolder.getActTypeText();
        if (actTypeText != null) {
            actTypeText.setText(data.getTODO_CD_so());
        }
        TextView actStatusText = activityViewHolder.getActStatusText();
        if (actStatusText != null) {
            actStatusText.setText(data.getEVT_STAT_CD_s());
        }
        String status = data.getEVT_STAT_CD_s();
        // The match ignores case, so "In Progress" swaps the status text for the animated status
        // layout.
        if (status != null && status.length() != 0 && StringsKt.contains(data.getEVT_STAT_CD_s(), "progress", true)) {
            TextView statusText = activityViewHolder.getActStatusText();
            if (statusText != null) {
                statusText.setVisibility(View.GONE);
            }
            LinearLayout actStatusLayout = activityViewHolder.getActStatusLayout();
            if (actStatusLayout != null) {
                actStatusLayout.setVisibility(View.VISIBLE);
            }
            // Loads the loading_dots raw resource into the status image, replacing whatever image
            // the reused row held before.
            RequestBuilder<Drawable> request = Glide.with(context).load(R.raw.loading_dots);
            ImageView actStatusImage = activityViewHolder.getActStatusImage();
            request.into(actStatusImage);
        } else {
            TextView statusText = activityViewHolder.getActStatusText();
            if (statusText != null) {
                statusText.setVisibility(View.VISIBLE);
            }
            LinearLayout actStatusLayout = activityViewHolder.getActStatusLayout();
            if (actStatusLayout != null) {
                actStatusLayout.setVisibility(View.GONE);
            }
        }
        String comments = data.getCOMMENTS_LONG_s();
        TextView commentText = activityViewHolder.getCommentText();
        // A null or empty comment shows the no_comments string, so the row never keeps the
        // previous item's text.
        if (comments == null || comments.length() == 0) {
            if (commentText != null) {
                commentText.setText(context.getResources().getString(R.string.no_comments));
            }
        } else if (commentText != null) {
            commentText.setText(data.getCOMMENTS_LONG_s());
        }
        TextView commentView = activityViewHolder.getCommentText();
        if (commentView != null) {
            // Deferred until after layout, so that adjustLineCountVisibility reads the real
            // wrapped line count of the text just set.
            commentView.post(() -> adjustLineCountVisibility(activityViewHolder));
        }
        TextView moreText = activityViewHolder.getMoreText();
        if (moreText != null) {
            moreText.setOnClickListener(view -> expandComments(activityViewHolder, view));
        }
        RecyclerView actionsList = activityViewHolder.getActionsList();
        if (actionsList != null) {
            // The nested list is rebuilt on every bind from the actions of the item at position i.
            setupActionsList(actionsList, i, activityViewHolder.getActionLayout());
        }
        ConstraintLayout constraintLayout = activityViewHolder.getConstraintLayout();
        if (constraintLayout != null) {
            ActivityLogAdapter adapter = this;
            // The lambda captures this row's Detail. Setting the listener again on every bind
            // keeps a reused row from acting on an item it showed earlier.
            constraintLayout.setOnClickListener(view -> onActivityClick(data, adapter, view));
        }
        Button bookButton = activityViewHolder.getBookTdButton();
        if (bookButton != null) {
            bookButton.setVisibility(View.GONE);
        }
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // applies the layout parameters from the XML.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activitylog_list_item, parent, false);
        return new ActivityViewHolder(itemView);
    }

    /**
     * Always installs a new vertical LinearLayoutManager. It shows the action container and a new
     * ActionsAdapter only when the item has actions, and hides the container when the list is null
     * or empty.
     */
    public final void setupActionsList(RecyclerView recyclerView, int i, ConstraintLayout layoutManager) {
        ArrayList<ResActivityAction> actions = ((Detail) responseData.get(i)).getActions();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (actions == null || actions.isEmpty()) {
            if (layoutManager != null) {
                layoutManager.setVisibility(View.GONE);
            }
        } else {
            if (layoutManager != null) {
                layoutManager.setVisibility(View.VISIBLE);
            }
            // A new ActionsAdapter is created for each bind, wrapping the item's own action list.
            recyclerView.setAdapter(new ActionsAdapter(context, (ArrayList) actions, false));
        }
    }

    @Override
    public int getItemCount() {
        // Reads responseData on every call, so changes to that list must be followed by a notify
        // call for the adapter to show them.
        return responseData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates ActivityViewHolder
        // instances.
        bindViewHolder((ActivityViewHolder) holder, i);
    }

    /**
     * Caches each view of a row so that binding does not repeat findViewById. The class is an
     * inner class, so it is created through an adapter instance.
     */
    public final class ActivityViewHolder extends RecyclerView.ViewHolder {
        public TextView tsText;
        public TextView actTypeText;
        public TextView tdSlotDateText;
        public TextView tdSlotDateTimeText;
        public TextView actStatusText;
        public TextView commentText;
        public TextView moreText;
        public ImageView actStatusImage;
        public ConstraintLayout constraintLayout;
        public RecyclerView actionsList;
        public ConstraintLayout actionLayout;
        public LinearLayout actStatusLayout;
        public Button bookTdButton;

        /**
         * Each view is looked up once per inflated row. An id missing from the layout leaves its
         * field null, which is why bindViewHolder checks every view before using it.
         */
        public ActivityViewHolder(View view) {
            super(view);
            this.tsText = (TextView) view.findViewById(R.id.txtTs);
            this.actTypeText = (TextView) view.findViewById(R.id.txtActType);
            this.tdSlotDateText = (TextView) view.findViewById(R.id.tv_td_slot_date_time);
            this.tdSlotDateTimeText = (TextView) view.findViewById(R.id.txtTDSlotDateTime);
            this.actStatusText = (TextView) view.findViewById(R.id.txtActStatus);
            this.commentText = (TextView) view.findViewById(R.id.txtComment);
            this.moreText = (TextView) view.findViewById(R.id.txtMore);
            this.actStatusImage = (ImageView) view.findViewById(R.id.imgActStatus);
            this.constraintLayout = (ConstraintLayout) view.findViewById(R.id.constarain);
            this.actionsList = (RecyclerView) view.findViewById(R.id.rv_activity_actions);
            this.actionLayout = (ConstraintLayout) view.findViewById(R.id.layout_act_action);
            this.actStatusLayout = (LinearLayout) view.findViewById(R.id.llActStatus);
            this.bookTdButton = (Button) view.findViewById(R.id.btn_booktd);
        }

        public final Button getBookTdButton() {
            return this.bookTdButton;
        }

        public final ConstraintLayout getConstraintLayout() {
            return this.constraintLayout;
        }

        public final ImageView getActStatusImage() {
            return this.actStatusImage;
        }

        public final ConstraintLayout getActionLayout() {
            return this.actionLayout;
        }

        public final LinearLayout getActStatusLayout() {
            return this.actStatusLayout;
        }

        public final RecyclerView getActionsList() {
            return this.actionsList;
        }

        public final TextView getTdSlotDateText() {
            return this.tdSlotDateText;
        }

        public final TextView getActStatusText() {
            return this.actStatusText;
        }

        public final TextView getActTypeText() {
            return this.actTypeText;
        }

        public final TextView getCommentText() {
            return this.commentText;
        }

        public final TextView getMoreText() {
            return this.moreText;
        }

        public final TextView getTdSlotDateTimeText() {
            return this.tdSlotDateTimeText;
        }

        public final TextView getTsText() {
            return this.tsText;
        }
    }

    /**
     * Declares no methods.
     */
    public interface ActivityListener {}
}
