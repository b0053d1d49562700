/*
 * A RecyclerView adapter that shows a list of Details records, one row per entry in items.
 * addItems appends records and clearItems empties the list, and both rebind every row.
 * onCreateViewHolder inflates each row into an OptyViewHolder, which looks up its views once.
 * onBindViewHolder passes each row to bindItem, which blanks the text views and then fills them
 * from the record at that position. This includes a formatted creation date and a lead score text,
 * colour and icon chosen from the customer category.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty.Details;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class OptyListAdapter2 extends RecyclerView.Adapter {
    public ItemListener listener;
    public final Context context;
    /**
     * A raw list that bindItem reads by position, casting each entry to Details. An entry of any
     * other type therefore fails with ClassCastException only when its row is bound.
     */
    public ArrayList items;
    public final String crmId;
    public boolean loaded;
    public boolean isExpanded;


     /**
      * The adapter starts with an empty list, so getItemCount is 0 until addItems is called.
      */
     public OptyListAdapter2(Context context, ItemListener it, String crmId) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(it, "listener");
        Intrinsics.checkNotNullParameter(crmId, "crmId");
        this.context = context;
        this.listener = it;
        this.crmId = crmId;
        this.items = new ArrayList();
    }

    public final void setExpanded(boolean expanded) {
        this.isExpanded = expanded;
    }

    /**
     * Every field is read with items.get(position), so position must be a valid index. An
     * out-of-range position throws IndexOutOfBoundsException at the date parse, because that try
     * catches only ParseException, and this happens before any view is touched.
     */
    public void bindItem(OptyViewHolder viewHolder,  int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // The trailing Z is matched as a literal, so the parser is set to UTC explicitly.
        // Locale.ENGLISH keeps month abbreviations in English whatever the
        // device language is.
        final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // No time zone is set on the output format, so it uses the device default. The parsed UTC
        // instant is therefore shown as the local calendar day. For example, 22:00 UTC on a device
        // at UTC+5:30 shows the following day. Both formatters are created on every call, so no
        // SimpleDateFormat instance is shared between binds.
        final SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

        Date createdDate = null;
        try {
            // This parse sits outside the later try. An unparseable date leaves createdDate null,
            // so the date text is shown empty.
            createdDate = inputFormat.parse(StringsKt.trim(((Details) items.get(position)).getCREATED_dt()).toString());
        } catch (ParseException e) {
            createdDate = null;
        }

        String formattedDate = null;
        if (createdDate != null) {
            formattedDate = outputFormat.format(createdDate);

        }
        // Holders are recycled, so all eight text views are blanked first. Without this, a view
        // that a failed bind never reaches would keep the previous record's text. The lead score
        // text is not in this list because every category branch below writes it.
        clearTexts(viewHolder.getOptyIdText(), viewHolder.getCrDateText(), viewHolder.getPplText(),
                viewHolder.getSalesStageText(), viewHolder.getCrmIdText(), viewHolder.getDealerNameText(),
                viewHolder.getContactNameText(), viewHolder.getSocText());
        // The first exception in this block stops the remaining fields silently. Views already set
        // keep their new text, while later views stay blank.
        try {
            final TextView optyIdText = viewHolder.getOptyIdText();
            if (optyIdText != null) {
                optyIdText.setText(StringsKt.trim(((Details) items.get(position)).getROW_ID()).toString());
            }

            TextView crDateText = viewHolder.getCrDateText();
            if (crDateText != null) {
                crDateText.setText(formattedDate);
            }

            TextView pplText = viewHolder.getPplText();
            if (pplText != null) {
                pplText.setText(StringsKt.trim(((Details) items.get(position)).getPPL_NAME_s()).toString());
            }

            TextView searchText = viewHolder.getSalesStageText();
            if (searchText != null) {
                searchText.setText(StringsKt.trim(((Details) items.get(position)).getSTAGE_NAME_s()).toString());
            }

            TextView crmIdText = viewHolder.getCrmIdText();
            if (crmIdText != null) {
                crmIdText.setText(StringsKt.trim(((Details) items.get(position)).getCrm_id()).toString());
            }

            TextView dealerNameText = viewHolder.getDealerNameText();

            if (dealerNameText != null) {
                dealerNameText.setText(StringsKt.trim(((Details) items.get(position)).getDealer_name()).toString());
            }

            TextView contactNameText = viewHolder.getContactNameText();
            if (contactNameText != null) {
                // The first and last names are trimmed separately and joined with one space. For
                // example, "A " and " B" give "A B", and an empty first name leaves a leading
                // space.
                contactNameText.setText(StringsKt.trim(((Details) items.get(position)).getPR_CONTACT_FST_NAME_s()).toString() + " "+
                        StringsKt.trim(((Details) items.get(position)).getPR_CONTACT_LAST_NAME_s()).toString());
            }

            TextView socText = viewHolder.getSocText();

            if (socText != null) {
                socText.setText(StringsKt.trim(((Details) items.get(position)).getCHANNEL_TYPE_CD_s()).toString());
            }

        } catch (Exception unused) {
        }
        ((Details) this.items.get(position)).getCUST_CATAGORY_s();

        // The category is compared with each LeadCategory display name to pick the text, colour
        // and icon. Any other non-empty value sets the text to "-", grey text and no icon.
        String custCat = ((Details) this.items.get(position)).getCUST_CATAGORY_s();
        // Intrinsics.areEqual uses equals and accepts a null custCat. Unlike the other fields, the
        // category is not trimmed, so a value that differs from a display name in case or by
        // surrounding spaces falls to the final else.
        if (Intrinsics.areEqual(custCat, LeadCategory.HIGH.displayName())) {
            TextView leadScoreText = viewHolder.getLeadScoreText();
            if (leadScoreText != null) {
                leadScoreText.setText(R.string.lead_high_score);
            }

            TextView scoreColorText = viewHolder.getLeadScoreText();
            if (scoreColorText != null) {
                scoreColorText.setTextColor(ContextColors.getColor(this.context, R.color.high_score));
            }

            ImageView scoreIcon = viewHolder.getLeadScoreIcon();
            if (scoreIcon != null) {
                scoreIcon.setImageDrawable(ResourceUtils.getDrawable(this.context.getResources(), R.drawable.ic_lead_high, null));
            }
        } else if (Intrinsics.areEqual(custCat, LeadCategory.MEDIUM.displayName())) {
            TextView leadScoreText = viewHolder.getLeadScoreText();
            if (leadScoreText != null) {
                leadScoreText.setText(R.string.lead_medium_score);
            }

            TextView scoreColorText = viewHolder.getLeadScoreText();
            if (scoreColorText != null) {
                scoreColorText.setTextColor(ContextColors.getColor(this.context, R.color.medium_score));
            }

            ImageView scoreIcon = viewHolder.getLeadScoreIcon();
            if (scoreIcon != null) {
                scoreIcon.setImageDrawable(ResourceUtils.getDrawable(this.context.getResources(), R.drawable.ic_lead_med, null));
            }
        } else if (Intrinsics.areEqual(custCat, LeadCategory.LOW.displayName())) {
            TextView leadScoreText = viewHolder.getLeadScoreText();
            if (leadScoreText != null) {
                leadScoreText.setText(R.string.lead_low_score);
            }

            TextView scoreColorText = viewHolder.getLeadScoreText();
            if (scoreColorText != null) {
                scoreColorText.setTextColor(ContextColors.getColor(this.context, R.color.low_score));
            }

            ImageView scoreIcon = viewHolder.getLeadScoreIcon();
            if (scoreIcon != null) {
                scoreIcon.setImageDrawable(ResourceUtils.getDrawable(this.context.getResources(), R.drawable.ic_lead_low, null));
            }
        } else {
            TextView leadScoreText = viewHolder.getLeadScoreText();
            if (leadScoreText != null) {
                leadScoreText.setText("-");
                leadScoreText.setTextColor(ContextColors.getColor(this.context, R.color.colorGray));
            }

            ImageView scoreIcon = viewHolder.getLeadScoreIcon();
            if (scoreIcon != null) {
                scoreIcon.setImageDrawable(null);
            }
        }

        // This check runs after the matching above, so a null or empty category always ends as "-"
        // in grey with no icon. That holds even if it equalled a display name.
        CharSequence category = ((Details) this.items.get(position)).getCUST_CATAGORY_s();
        boolean categoryEmpty;
        if (category != null && category.length() != 0) {
            categoryEmpty = false;
        } else {
            categoryEmpty = true;
        }

        if (categoryEmpty) {
            TextView emptyScoreText = viewHolder.getLeadScoreText();
            if (emptyScoreText != null) {
                emptyScoreText.setText("-");
            }

            TextView emptyColorText = viewHolder.getLeadScoreText();
            if (emptyColorText != null) {
                emptyColorText.setTextColor(ContextColors.getColor(this.context, R.color.colorGray));
            }

            ImageView emptyIcon = viewHolder.getLeadScoreIcon();
            if (emptyIcon != null) {
                emptyIcon.setImageDrawable(null);
            }
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The unchecked cast holds because onCreateViewHolder only ever returns OptyViewHolder and
        // getItemViewType is not overridden.
        this.bindItem((OptyViewHolder) holder, position);
    }

    @Override
    public OptyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "p0");
        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // passed only so the row gets layout params from it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_screen_opty_list_item_sh, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new OptyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();

    }

    /**
     * Appends after the existing entries without removing duplicates. notifyDataSetChanged then
     * rebinds all rows rather than animating the insertions.
     */
    public final void addItems(List resultList) {
        Intrinsics.checkNotNullParameter(resultList, "resultList");
        this.items.addAll(resultList);
        this.notifyDataSetChanged();
    }

    /**
     * Also resets loaded. Afterwards getItemCount returns 0 until addItems runs again.
     */
    public final void clearItems() {
        loaded = false;
        this.items.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Returns the same value as getItemCount, since both read the current size of items.
     */
    public final int getCount() {
        return this.items.size();
    }

    /**
     * Null views are skipped because any id missing from the inflated layout leaves the matching
     * holder field null.
     */
    private static void clearTexts(TextView... views) {
        for (TextView view : views) {
            if (view != null) {
                view.setText("");
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface ItemListener {}

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. Views are found
     * once per inflated row instead of on every bind. A field stays null when its id is absent
     * from the layout, which is why bindItem null-checks every getter.
     */
    public final class OptyViewHolder extends RecyclerView.ViewHolder {
        public TextView optyIdText;
        public TextView salesStageText;
        public TextView pplText;
        public TextView crDateText;
        public ConstraintLayout rootLayout;
        public TextView crmIdText;
        public TextView contactNameText;
        public TextView dealerNameText;
        public TextView socText;
        public TextView leadScoreText;
        public ImageView leadScoreIcon;

        public OptyViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.optyIdText = (TextView) view.findViewById(R.id.txtOptyId);
            this.salesStageText = (TextView) view.findViewById(R.id.txtSalesStage);
            this.pplText = (TextView) view.findViewById(R.id.txtPPL);
            this.crDateText = (TextView) view.findViewById(R.id.txtOptyCrDate);
            this.rootLayout = (ConstraintLayout) view.findViewById(R.id.rootMain);
            this.crmIdText = (TextView) view.findViewById(R.id.txtCrmId);
            this.contactNameText = (TextView) view.findViewById(R.id.txtContactName);
            this.dealerNameText = (TextView) view.findViewById(R.id.txtDealerName);
            this.socText = (TextView) view.findViewById(R.id.txtSOC);
            this.leadScoreText = (TextView) view.findViewById(R.id.tv_lead_score_val);
            this.leadScoreIcon = (ImageView) view.findViewById(R.id.lead_score_icon);
        }

        public final ImageView getLeadScoreIcon() {
            return this.leadScoreIcon;
        }

        public final TextView getLeadScoreText() {
            return this.leadScoreText;
        }

        public final TextView getContactNameText() {
            return this.contactNameText;
        }

        public final TextView getCrmIdText() {
            return this.crmIdText;
        }

        public final TextView getDealerNameText() {
            return this.dealerNameText;
        }

        public final TextView getCrDateText() {
            return this.crDateText;
        }

        public final TextView getOptyIdText() {
            return this.optyIdText;
        }

        public final TextView getPplText() {
            return this.pplText;
        }

        public final TextView getSocText() {
            return this.socText;
        }

        public final TextView getSalesStageText() {
            return this.salesStageText;
        }

    }
}
