/*
 * Feeds a RecyclerView with system notifications. Each item's read flag, message type and lead
 * category become a card colour, badge visibility, and lead-class text, colour and icon. The item
 * list changes only through the update, add and clear methods, and each of them notifies the
 * adapter of what changed. A description longer than two lines is clipped with a show-more link,
 * and tapping a card passes its position and item to the listener given at construction.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.notification.SysNotificationData;

import java.util.ArrayList;
import java.util.Iterator;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    /**
     * Used while binding to resolve colours, drawables and strings.
     */
    public final Context context;
    public OnItemClickListener listener;
    /**
     * Holds only SysNotificationData items; getItem and onBindViewHolder cast them without
     * checking.
     */
    public ArrayList items = new ArrayList();

    /**
     * Receives the position captured at bind time and that position's item when a card is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int i, SysNotificationData sysNotificationData);
    }

    public NotificationAdapter(Context context, OnItemClickListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
    }

    /**
     * index must be an existing position, or ArrayList.set throws IndexOutOfBoundsException; only
     * that row is rebound.
     */
    public final void updateItem(int index, SysNotificationData detail) {
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.items.set(index, detail);
        notifyItemChanged(index);
    }

    public final void addItem(SysNotificationData result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.items.add(result);
        // The new item sits at the last index, size minus one, so only that row is reported as
        // inserted.
        notifyItemInserted(this.items.size() - 1);
    }

    public final void clear() {
        this.items.clear();
        // Reports a full change, since no removed range is given.
        notifyDataSetChanged();
    }

    public final SysNotificationData getItem(int index) {
        return (SysNotificationData) this.items.get(index);
    }

    /**
     * Adds items one at a time, so each one sends its own insert notification. A null element
     * fails the check with the earlier elements already added.
     */
    public final void addItems(ArrayList resultList) {
        Intrinsics.checkNotNullParameter(resultList, "resultList");
        Iterator it = resultList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "result");
            addItem((SysNotificationData) next);
        }
    }

    public final int getSize() {
        return this.items.size();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.system_notification_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new NotificationViewHolder(inflate);
    }

    /**
     * Looks up each row view once, when the holder is created. An id not found in the layout
     * leaves its field null, which is why binding null-checks every view before use.
     */
    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView dateText;
        public TextView descText;
        public TextView erddText;
        public TextView titleText;
        public TextView showMoreText;
        public ImageView readIcon;
        public TextView alertText;
        public TextView leadClassText;
        public ImageView showroomIcon;
        public ImageView leadClassIcon;

        public NotificationViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.showMoreText = (TextView) view.findViewById(R.id.showMoreTxt);
            this.descText = (TextView) view.findViewById(R.id.txtDesc);
            this.titleText = (TextView) view.findViewById(R.id.txtTitle);
            this.dateText = (TextView) view.findViewById(R.id.txtDate);
            this.cardView = (CardView) view.findViewById(R.id.cardView);
            this.readIcon = (ImageView) view.findViewById(R.id.img_read_notification);
            this.showroomIcon = (ImageView) view.findViewById(R.id.img_showroomhostess);
            this.leadClassText = (TextView) view.findViewById(R.id.tv_lead_class_val);
            this.leadClassIcon = (ImageView) view.findViewById(R.id.img_lead_class);
            this.alertText = (TextView) view.findViewById(R.id.tv_alert);
            this.erddText = (TextView) view.findViewById(R.id.tv_erdd);
        }

        public final CardView getCardView() {
            return this.cardView;
        }

        public final ImageView getLeadClassIcon() {
            return this.leadClassIcon;
        }

        public final ImageView getShowroomIcon() {
            return this.showroomIcon;
        }

        public final ImageView getReadIcon() {
            return this.readIcon;
        }

        public final TextView getAlertText() {
            return this.alertText;
        }

        public final TextView getErddText() {
            return this.erddText;
        }

        public final TextView getLeadClassText() {
            return this.leadClassText;
        }

        public final TextView getDateText() {
            return this.dateText;
        }

        public final TextView getDescText() {
            return this.descText;
        }

        public final TextView getTitleText() {
            return this.titleText;
        }

        public final TextView getShowMoreText() {
            return this.showMoreText;
        }
    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder viewHolder, final int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        final SysNotificationData sysNotificationData = (SysNotificationData) this.items.get(position);

        TextView dateText = viewHolder.getDateText();
        if (dateText != null) {
            dateText.setText(sysNotificationData.getDate());
        }
        TextView descText = viewHolder.getDescText();
        if (descText != null) {
            descText.setText(sysNotificationData.getDescription());
        }

        TextView titleText = viewHolder.getTitleText();
        if (titleText != null) {
            titleText.setText(sysNotificationData.getTitle());
        }

        // A read item gets a white card and the green mail icon; an unread one gets the
        // notification_read_color card and the red icon.
        if (sysNotificationData.getRead_flag()) {
            CardView cardView = viewHolder.getCardView();
            if (cardView != null) {
                cardView.setCardBackgroundColor(ContextColors.getColor(this.context, R.color.white));
            }
            ImageView readIcon = viewHolder.getReadIcon();
            if (readIcon != null) {
                readIcon.setImageResource(R.drawable.mail_green);
            }
        } else {
            CardView cardView = viewHolder.getCardView();
            if (cardView != null) {
                cardView.setCardBackgroundColor(ContextColors.getColor(this.context, R.color.notification_read_color));
            }
            ImageView readIcon = viewHolder.getReadIcon();
            if (readIcon != null) {
                readIcon.setImageResource(R.drawable.mail_red);
            }
        }
        // These message-type checks ignore case, and each shows at most one of the alert text, the
        // ERDD text and the showroom icon.
        if (StringsKt.equals(sysNotificationData.getMsg_type(), "Alert", true)) {
            TextView alertText = viewHolder.getAlertText();
            if (alertText != null) {
                alertText.setVisibility(View.VISIBLE);
            }
            TextView erddText = viewHolder.getErddText();
            if (erddText != null) {
                erddText.setVisibility(View.GONE);
            }
            ImageView showroomIcon = viewHolder.getShowroomIcon();
            if (showroomIcon != null) {
                showroomIcon.setVisibility(View.GONE);
            }
        } else if (StringsKt.equals(sysNotificationData.getMsg_type(), "edd", true)) {
            TextView erddText2 = viewHolder.getErddText();
            if (erddText2 != null) {
                erddText2.setVisibility(View.VISIBLE);
            }
            TextView alertText = viewHolder.getAlertText();
            if (alertText != null) {
                alertText.setVisibility(View.GONE);
            }
            ImageView showroomIcon = viewHolder.getShowroomIcon();
            if (showroomIcon != null) {
                showroomIcon.setVisibility(View.GONE);
            }
            TextView erddText3 = viewHolder.getErddText();
            if (erddText3 != null) {
                erddText3.setText(this.context.getString(R.string.text_erdd));
            }
        } else if (StringsKt.equals(sysNotificationData.getMsg_type(), "showroom_hostess", true)) {
            TextView erddText4 = viewHolder.getErddText();
            if (erddText4 != null) {
                erddText4.setVisibility(View.GONE);
            }
            TextView alertText = viewHolder.getAlertText();
            if (alertText != null) {
                alertText.setVisibility(View.GONE);
            }
            ImageView showroomImg = viewHolder.getShowroomIcon();
            if (showroomImg != null) {
                showroomImg.setVisibility(View.VISIBLE);
            }
            TextView leadclass = viewHolder.getLeadClassText();
            if (leadclass != null) {
                leadclass.setText(R.string.lead_To_be_updated);
            }
            TextView leadclass6 = viewHolder.getLeadClassText();
            if (leadclass6 != null) {
                leadclass6.setTextColor(ContextColors.getColor(this.context, R.color.dash_yellow));
            }
            ImageView leadclass2 = viewHolder.getLeadClassIcon();
            if (leadclass2 != null) {
                leadclass2.setImageDrawable(ResourceUtils.getDrawable(this.context.getResources(), R.drawable.tobeupdatedicon, null));
            }
        } else {

            // Compares against the enum constant's name, ignoring case.
            if (StringsKt.equals(sysNotificationData.getMsg_type(), MessageType.vehicle_offtake.name(), true)) {
                TextView leadclass = viewHolder.getErddText();
                if (leadclass != null) {
                    leadclass.setVisibility(View.VISIBLE);
                }
                TextView leadclass3 = viewHolder.getAlertText();
                if (leadclass3 != null) {
                    leadclass3.setVisibility(View.GONE);
                }

                TextView leadclass7 = viewHolder.getErddText();
                if (leadclass7 != null) {
                    leadclass7.setText(this.context.getString(R.string.txt_offtake));
                }

                ImageView leadclass4 = viewHolder.getShowroomIcon();
                if (leadclass4 != null) {
                    leadclass4.setVisibility(View.GONE);
                }
            } else {
                // Any other type hides all three badges, so a recycled row shows none of them.
                TextView leadclass5 = viewHolder.getErddText();
                if (leadclass5 != null) {
                    leadclass5.setVisibility(View.GONE);
                }
                TextView leadclass6 = viewHolder.getAlertText();
                if (leadclass6 != null) {
                    leadclass6.setVisibility(View.GONE);
                }

                ImageView leadclass8 = viewHolder.getShowroomIcon();
                if (leadclass8 != null) {
                    leadclass8.setVisibility(View.GONE);
                }

            }
        }

        View cardView2 = viewHolder.getCardView();
        if (cardView2 != null) {
            // position is the value captured at this bind, not re-read when the tap happens.
            cardView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    NotificationAdapter.notifyItemClicked(NotificationAdapter.this, position, sysNotificationData, view);
                }
            });
        }
        View descText2 = viewHolder.getDescText();
        if (descText2 != null) {
            // Line count is only known after layout, so the collapse check runs posted
            descText2.post(new Runnable() {
                @Override
                public final void run() {
                    NotificationAdapter.updateTextExpansion(viewHolder);
                }
            });
        }
        View showMoreText2 = viewHolder.getShowMoreText();
        if (showMoreText2 != null) {
            showMoreText2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    NotificationAdapter.expandText(viewHolder, view);
                }
            });
        }
        // Made visible on every bind; the branches below choose its drawable, and a null drawable
        // leaves it blank.
        ImageView leadclassicon = viewHolder.getLeadClassIcon();
        if (leadclassicon != null) {
            leadclassicon.setVisibility(View.VISIBLE);
        }

        // Lead category is compared with exact case against each display name. HOT_PLUS and HOT
        // produce the same text, red colour and icon. Any other value, null included, clears the
        // text and icon and sets the dash_yellow colour.
        if (Intrinsics.areEqual(sysNotificationData.getLead_category(), LeadCategory.SUPER_HOT.displayName())) {
            TextView leadclass = viewHolder.getLeadClassText();
            if (leadclass != null) {
                leadclass.setText(R.string.lead_super_hot);
            }
            TextView leadclass1 = viewHolder.getLeadClassText();
            if (leadclass1 != null) {
                leadclass1.setTextColor(ContextColors.getColor(this.context, R.color.dark_red));
            }
            ImageView leadclassicon1 = viewHolder.getLeadClassIcon();
            if (leadclassicon1 != null) {
                leadclassicon1.setImageDrawable(ResourceUtils.getDrawable(this.context.getResources(), R.drawable.ic_super_hot_icon, null));
            }
        } else if (Intrinsics.areEqual(sysNotificationData.getLead_category(), LeadCategory.HOT_PLUS.displayName())) {
            TextView leadclass2 = viewHolder.getLeadClassText();
            if (leadclass2 != null) {
                leadclass2.setText(R.string.lead_hot);
            }
            TextView leadclass22 = viewHolder.getLeadClassText();
            if (leadclass22 != null) {
                leadclass22.setTextColor(ContextColors.getColor(this.context, R.color.red));
            }
            ImageView leadclassicon2 = viewHolder.getLeadClassIcon();
            if (leadclassicon2 != null) {
                leadclassicon2.setImageDrawable(ResourceUtils.getDrawable(this.context.getResources(), R.drawable.ic_hot_icon, null));
            }
        } else if (Intrinsics.areEqual(sysNotificationData.getLead_category(), LeadCategory.HOT.displayName())) {
            TextView leadclass3 = viewHolder.getLeadClassText();
            if (leadclass3 != null) {
                leadclass3.setText(R.string.lead_hot);
            }
            TextView leadclass32 = viewHolder.getLeadClassText();
            if (leadclass32 != null) {
                leadclass32.setTextColor(ContextColors.getColor(this.context, R.color.red));
            }
            ImageView leadclassicon3 = viewHolder.getLeadClassIcon();
            if (leadclassicon3 != null) {
                leadclassicon3.setImageDrawable(ResourceUtils.getDrawable(this.context.getResources(), R.drawable.ic_hot_icon, null));
            }
        } else if (Intrinsics.areEqual(sysNotificationData.getLead_category(), LeadCategory.WARM.displayName())) {
            TextView leadclass4 = viewHolder.getLeadClassText();
            if (leadclass4 != null) {
                leadclass4.setText(R.string.lead_warm);
            }
            TextView leadclass42 = viewHolder.getLeadClassText();
            if (leadclass42 != null) {
                leadclass42.setTextColor(ContextColors.getColor(this.context, R.color.orange_opty));
            }
            ImageView leadclassicon4 = viewHolder.getLeadClassIcon();
            if (leadclassicon4 != null) {
                leadclassicon4.setImageDrawable(ResourceUtils.getDrawable(this.context.getResources(), R.drawable.warm_icon, null));
            }
        } else if (Intrinsics.areEqual(sysNotificationData.getLead_category(), LeadCategory.COLD.displayName())) {
            TextView leadclass5 = viewHolder.getLeadClassText();
            if (leadclass5 != null) {
                leadclass5.setText(R.string.lead_cold);
            }
            TextView leadclass52 = viewHolder.getLeadClassText();
            if (leadclass52 != null) {
                leadclass52.setTextColor(ContextColors.getColor(this.context, R.color.sky_blue));
            }
            ImageView leadclassicon5 = viewHolder.getLeadClassIcon();
            if (leadclassicon5 != null) {
                leadclassicon5.setImageDrawable(ResourceUtils.getDrawable(this.context.getResources(), R.drawable.cold_icon, null));
            }
        } else {
            TextView leadclass6 = viewHolder.getLeadClassText();
            if (leadclass6 != null) {
                leadclass6.setText("");
            }
            TextView leadclass62 = viewHolder.getLeadClassText();
            if (leadclass62 != null) {
                leadclass62.setTextColor(ContextColors.getColor(this.context, R.color.dash_yellow));
            }
            ImageView leadclassicon6 = viewHolder.getLeadClassIcon();
            if (leadclassicon6 != null) {
                leadclassicon6.setImageDrawable(null);
            }
        }

        // These checks run after the category chain and replace its lead-class text, colour and
        // icon. Unlike the earlier checks, they call equals on the message type itself, so
        // matching is case-sensitive and the type must be non-null.
        if (sysNotificationData.getMsg_type().equals("Reminder")) {
            TextView leadclass6 = viewHolder.getLeadClassText();
            if (leadclass6 != null) {
                leadclass6.setText(R.string.lead_reminder);
            }
            TextView leadclass63 = viewHolder.getLeadClassText();
            if (leadclass63 != null) {
                leadclass63.setTextColor(ContextColors.getColor(this.context, R.color.red));
            }
            ImageView leadclassicon8 = viewHolder.getLeadClassIcon();
            if (leadclassicon8 != null) {
                leadclassicon8.setImageDrawable(ResourceUtils.getDrawable(this.context.getResources(), R.drawable.reminder_activity_blue, null));
                return;
            }
            return;
        }

        // td_feedback clears the lead-class text and icon, whatever the category set.
        if (sysNotificationData.getMsg_type().equals("td_feedback")) {
            TextView leadclass7 = viewHolder.getLeadClassText();
            if (leadclass7 != null) {
                leadclass7.setText("");
            }
            TextView leadclass73 = viewHolder.getLeadClassText();
            if (leadclass73 != null) {
                leadclass73.setTextColor(ContextColors.getColor(this.context, R.color.red));
            }
            ImageView leadclassicon9 = viewHolder.getLeadClassIcon();
            if (leadclassicon9 != null) {
                leadclassicon9.setImageDrawable(null);
                return;
            }
            return;
        }
        // Only the exact lowercase spelling reaches this branch. It writes the same to-be-updated
        // text, colour and icon as the earlier case-insensitive branch.
        if (sysNotificationData.getMsg_type().equals("showroom_hostess")) {
            TextView leadclass8 = viewHolder.getLeadClassText();
            if (leadclass8 != null) {
                leadclass8.setText(R.string.lead_To_be_updated);
            }
            TextView leadclass83 = viewHolder.getLeadClassText();
            if (leadclass83 != null) {
                leadclass83.setTextColor(ContextColors.getColor(this.context, R.color.dash_yellow));
            }
            ImageView leadclassicon10 = viewHolder.getLeadClassIcon();
            if (leadclassicon10 != null) {
                leadclassicon10.setImageDrawable(ResourceUtils.getDrawable(this.context.getResources(), R.drawable.tobeupdatedicon, null));
            }
        }
    }

    /**
     * Reads the listener field when the click fires, so replacing listener also redirects taps
     * from rows that are already bound.
     */
    public static final void notifyItemClicked(NotificationAdapter this$0, int i, SysNotificationData result, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        this$0.listener.onItemClick(i, result);
    }

    /**
     * Runs after layout. A description with more than two lines gets clipped to two and the
     * show-more link is shown; otherwise the link is hidden. For example, five lines become two
     * plus the link, while two lines hide the link. A null description counts as zero lines.
     */
    public static final void updateTextExpansion(NotificationViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        TextView descText = viewHolder.getDescText();
        if ((descText != null ? descText.getLineCount() : 0) > 2) {
            TextView showMoreText = viewHolder.getShowMoreText();
            if (showMoreText != null) {
                showMoreText.setVisibility(View.VISIBLE);
            }
            TextView descText2 = viewHolder.getDescText();
            if (descText2 != null) {
                descText2.setMaxLines(2);
            }
        } else {
            TextView showMoreText2 = viewHolder.getShowMoreText();
            if (showMoreText2 != null) {
                showMoreText2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lifts the line limit and hides the link. The text stays expanded until a later bind's posted
     * check finds more than two lines and clips it again.
     */
    public static final void expandText(NotificationViewHolder viewHolder, View view) {
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        TextView descText = viewHolder.getDescText();
        if (descText != null) {
            descText.setMaxLines(Integer.MAX_VALUE);
        }
        TextView showMoreText = viewHolder.getShowMoreText();
        if (showMoreText != null) {
            showMoreText.setVisibility(View.GONE);
        }
    }
}
