/*
 * Shows a list of Detail records in a RecyclerView, one row per record. Each row gets trimmed text
 * fields, a formatted creation date, a lead-category badge and an optional edit button.
 * onCreateViewHolder inflates each row into an OptyViewHolder, which looks up its child views
 * once, and onBindViewHolder hands off to bindItem. The items list is the shared state: addItems
 * appends and clearItems empties it, both refreshing every row, while updateItem replaces one
 * entry and refreshes only that row. showEditButton and crmId together decide whether a row's edit
 * button appears. A click on that button reports the row position to the listener given at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OptyListAdapter extends RecyclerView.Adapter {
    public boolean loaded;
    /**
     * Receives the position of a row whose edit button was clicked; the constructor rejects null.
     */
    public OnItemClickListener clickListener;
    public final Context context;
    /**
     * Compared, after trimming, with each row's trimmed crm id to decide whether the edit button
     * may show.
     */
    public final String crmId;
    /**
     * Backing list for every row; getItem, updateItem and bindItem index straight into it, so an
     * out-of-range position throws IndexOutOfBoundsException.
     */
    public ArrayList<Detail> items;
    /**
     * False by default, so no edit button shows until setShowEditButton(true) is called.
     */
    public boolean showEditButton;

    /**
     * Caches a row's child views by id so binding does not search the view tree each time. A view
     * missing from the layout stays null, which is why bindItem null-checks every getter result.
     */
    public final class OptyViewHolder extends RecyclerView.ViewHolder {
        public TextView contactNameText;
        public TextView crmIdText;
        public TextView dealerNameText;
        public ImageButton editButton;
        public TextView optyCrDateText;
        public TextView optyIdText;
        public ImageView leadScoreIcon;
        public TextView leadScoreText;
        public TextView pplText;
        public TextView salesStageText;
        public TextView socText;
        public ConstraintLayout rootLayout;

        public OptyViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.optyIdText = (TextView)view.findViewById(R.id.txtOptyId);
            this.salesStageText = (TextView)view.findViewById(R.id.txtSalesStage);
            this.pplText = (TextView)view.findViewById(R.id.txtPPL);
            this.optyCrDateText = (TextView)view.findViewById(R.id.txtOptyCrDate);
            this.rootLayout = view.findViewById(R.id.rootMain);
            this.crmIdText = (TextView)view.findViewById(R.id.txtCrmId);
            this.contactNameText = (TextView)view.findViewById(R.id.txtContactName);
            this.dealerNameText = (TextView)view.findViewById(R.id.txtDealerName);
            this.editButton = (ImageButton)view.findViewById(R.id.imgEdit);
            this.socText = (TextView)view.findViewById(R.id.txtSOC);
            this.leadScoreText = (TextView)view.findViewById(R.id.tv_lead_score_val);
            this.leadScoreIcon = (ImageView)view.findViewById(R.id.lead_score_icon);
        }

        public final ImageButton getEditButton() {
            return this.editButton;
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

        public final TextView getOptyCrDateText() {
            return this.optyCrDateText;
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

    public interface OnItemClickListener {
        void onItemClick(final int i);
    }

    /**
     * Static target of the edit button's click lambda. n is the position captured at the row's
     * last bind, not read again at click time.
     */
    public static final void onEditClick(final OptyListAdapter optyListAdapter, final int n, final View view) {
        Intrinsics.checkNotNullParameter(optyListAdapter, "this$0");
        optyListAdapter.clickListener.onItemClick(n);
    }

    /**
     * Starts with an empty list, so no rows appear until addItems is called.
     */
    public OptyListAdapter(final Context context, final OnItemClickListener clickListener, final String crmId) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(clickListener, "listener");
        Intrinsics.checkNotNullParameter(crmId, "crmId");
        this.context = context;
        this.clickListener = clickListener;
        this.crmId = crmId;
        this.items = new ArrayList<Detail>();
    }

    public final Detail getItem(final int n) {
        return this.items.get(n);
    }

    /**
     * Returns the same size as getItemCount.
     */
    public final int getCount() {
        return this.items.size();
    }

    /**
     * Fills every view of the holder from items[n]. Holders are reused across positions, so each
     * view that may still show another row's data is set again on every call.
     */
    public void bindItem(final OptyViewHolder optyViewHolder, final int n) {
        Intrinsics.checkNotNullParameter(optyViewHolder, "viewHolder");
        // The 'Z' is quoted, so it is matched as a literal letter and sets no zone; the parsed
        // time is read in the default time zone of the formatter.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        // Output uses English month abbreviations regardless of device locale, for example day,
        // three-letter month and four-digit year.
        final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        final String createdDate = this.items.get(n).getCREATED_dt();
        Date parse;
        // A null CREATED_dt, or one that does not fit the input pattern, leaves the date text
        // empty instead of stopping the bind.
        try {
            // Trimming lets padded values parse. DateFormat.parse(String) reads from the start and
            // need not consume the whole text, so trailing characters after a full match are
            // ignored.
            parse = createdDate != null ? simpleDateFormat.parse(StringsKt.trim(createdDate).toString()) : null;
        } catch (final ParseException e) {
            parse = null;
        }
        // Null value used further down when the stage name is missing.
        final String str = null;
        // Null when parsing failed or no date was given; setText(null) then shows an empty field.
        final String format = parse != null ? simpleDateFormat2.format(parse) : null;
        final TextView optyIdText = optyViewHolder.getOptyIdText();
        if (optyIdText != null) {
            final String rowId = this.items.get(n).getROW_ID();
            // Each text field is trimmed before display, and a null source value sets null, which
            // TextView shows as empty.
            optyIdText.setText((CharSequence)(rowId != null ? StringsKt.trim(rowId).toString() : null));
        }
        final TextView optyCrDateText = optyViewHolder.getOptyCrDateText();
        if (optyCrDateText != null) {
            optyCrDateText.setText((CharSequence)format);
        }
        final TextView pplText = optyViewHolder.getPplText();
        if (pplText != null) {
            final String pplName = this.items.get(n).getPPL_NAME_s();
            pplText.setText((CharSequence)(pplName != null ? StringsKt.trim(pplName).toString() : null));
        }
        final TextView salesStageText = optyViewHolder.getSalesStageText();
        if (salesStageText != null) {
            final String stageName = this.items.get(n).getSTAGE_NAME_s();
            salesStageText.setText((CharSequence)(stageName != null ? StringsKt.trim(stageName).toString() : null));
        }
        final TextView crmIdText = optyViewHolder.getCrmIdText();
        if (crmIdText != null) {
            final String itemCrmId = this.items.get(n).getCrm_id();
            crmIdText.setText((CharSequence)(itemCrmId != null ? StringsKt.trim(itemCrmId).toString() : null));
        }
        final TextView dealerNameText = optyViewHolder.getDealerNameText();
        if (dealerNameText != null) {
            final String dealerName = this.items.get(n).getDealer_name();
            dealerNameText.setText((CharSequence)(dealerName != null ? StringsKt.trim(dealerName).toString() : null));
        }
        final TextView contactNameText = optyViewHolder.getContactNameText();
        if (contactNameText != null) {
            final StringBuilder sb = new StringBuilder();
            final String firstName = this.items.get(n).getPR_CONTACT_FST_NAME_s();
            // Joins the trimmed first name and last name with a single space.
            final StringBuilder withFirstName = sb.append(firstName != null ? StringsKt.trim(firstName).toString() : null).append(' ');
            final String lastName = this.items.get(n).getPR_CONTACT_LAST_NAME_s();
            contactNameText.setText((CharSequence)withFirstName.append(lastName != null ? StringsKt.trim(lastName).toString() : null).toString());
        }
        final TextView socText = optyViewHolder.getSocText();
        if (socText != null) {
            final String channelType = this.items.get(n).getCHANNEL_TYPE_CD_s();
            socText.setText((CharSequence)(channelType != null ? StringsKt.trim(channelType).toString() : null));
        }
        // Matching is exact and case-sensitive against the untrimmed category. A non-empty unknown
        // value sets the text to "-", the grey colour and no icon.
        if (this.items.get(n).getLEAD_CATEGORY_s() != null) {
            // Each matching branch sets text, colour and icon together, so a reused holder never
            // mixes one category's colour with another's icon.
            if (Intrinsics.areEqual(this.items.get(n).getLEAD_CATEGORY_s(), LeadCategory.HOT.displayName())) {
                final TextView leadScoreText = optyViewHolder.getLeadScoreText();
                if (leadScoreText != null) {
                    leadScoreText.setText((CharSequence)LeadCategory.HOT.displayName());
                }
                final TextView leadScoreText2 = optyViewHolder.getLeadScoreText();
                if (leadScoreText2 != null) {
                    leadScoreText2.setTextColor(ContextColors.getColor(this.context, R.color.red));
                }
                final ImageView leadScoreIcon = optyViewHolder.getLeadScoreIcon();
                if (leadScoreIcon != null) {
                    leadScoreIcon.setImageDrawable(ResourceUtils.getDrawable(this.context.getResources(), R.drawable.ic_hot_icon, null));
                }
            }
            else if (Intrinsics.areEqual(this.items.get(n).getLEAD_CATEGORY_s(), LeadCategory.WARM.displayName())) {
                final TextView leadScoreText3 = optyViewHolder.getLeadScoreText();
                if (leadScoreText3 != null) {
                    leadScoreText3.setText((CharSequence)LeadCategory.WARM.displayName());
                }
                final TextView leadScoreText4 = optyViewHolder.getLeadScoreText();
                if (leadScoreText4 != null) {
                    leadScoreText4.setTextColor(ContextColors.getColor(this.context, R.color.themeyellow));
                }
                final ImageView leadScoreIcon2 = optyViewHolder.getLeadScoreIcon();
                if (leadScoreIcon2 != null) {
                    leadScoreIcon2.setImageDrawable(ResourceUtils.getDrawable(this.context.getResources(), R.drawable.warm_icon, null));
                }
            }
            else if (Intrinsics.areEqual(this.items.get(n).getLEAD_CATEGORY_s(), LeadCategory.COLD.displayName())) {
                final TextView leadScoreText5 = optyViewHolder.getLeadScoreText();
                if (leadScoreText5 != null) {
                    leadScoreText5.setText((CharSequence)LeadCategory.COLD.displayName());
                }
                final TextView leadScoreText6 = optyViewHolder.getLeadScoreText();
                if (leadScoreText6 != null) {
                    leadScoreText6.setTextColor(ContextColors.getColor(this.context, R.color.blueshades));
                }
                final ImageView leadScoreIcon3 = optyViewHolder.getLeadScoreIcon();
                if (leadScoreIcon3 != null) {
                    leadScoreIcon3.setImageDrawable(ResourceUtils.getDrawable(this.context.getResources(), R.drawable.cold_icon, null));
                }
            }
            else {
                final TextView leadScoreText7 = optyViewHolder.getLeadScoreText();
                if (leadScoreText7 != null) {
                    leadScoreText7.setText((CharSequence)"-");
                    leadScoreText7.setTextColor(ContextColors.getColor(this.context, R.color.colorGray));
                }
                final ImageView leadScoreIcon5 = optyViewHolder.getLeadScoreIcon();
                if (leadScoreIcon5 != null) {
                    leadScoreIcon5.setImageDrawable(null);
                }
            }
        }
        // Runs after the chain above. A null category is handled only here. An empty one already
        // fell to the unknown branch and is set to the same dash, grey colour and no icon again.
        if (this.items.get(n).getLEAD_CATEGORY_s() == null || ((CharSequence)this.items.get(n).getLEAD_CATEGORY_s()).length() == 0) {
            final TextView leadScoreText8 = optyViewHolder.getLeadScoreText();
            if (leadScoreText8 != null) {
                leadScoreText8.setText((CharSequence)"-");
            }
            final TextView leadScoreText9 = optyViewHolder.getLeadScoreText();
            if (leadScoreText9 != null) {
                leadScoreText9.setTextColor(ContextColors.getColor(this.context, R.color.colorGray));
            }
            final ImageView leadScoreIcon4 = optyViewHolder.getLeadScoreIcon();
            if (leadScoreIcon4 != null) {
                leadScoreIcon4.setImageDrawable(null);
            }
        }
        // The edit button is shown only for a matching CRM id in one of the editable stages.
        if (this.showEditButton && this.items.get(n).getCrm_id() != null && Intrinsics.areEqual(StringsKt.trim(this.crmId).toString(), this.items.get(n).getCrm_id() != null ? StringsKt.trim(this.items.get(n).getCrm_id()).toString() : null)) {
            // The trimmed stage must equal one of these strings exactly, including case. A null
            // stage is never contained, so the button is hidden.
            final String[] array = { "02 Open Green Form", "02a Pink Form" };
            final String stage_NAME_s = this.items.get(n).getSTAGE_NAME_s();
            String trimmedStage;
            if (stage_NAME_s != null) {
                trimmedStage = StringsKt.trim(stage_NAME_s).toString();
            }
            else {
                trimmedStage = str;
            }
            if (ArraysKt.contains(array, trimmedStage)) {
                final View editButton = optyViewHolder.getEditButton();
                if (editButton != null) {
                    // Every path sets the visibility, so a recycled holder
                    // never keeps the previous row's button state.
                    editButton.setVisibility(View.VISIBLE);
                }
            }
            else {
                final View editButton2 = optyViewHolder.getEditButton();
                if (editButton2 != null) {
                    editButton2.setVisibility(View.GONE);
                }
            }
        }
        else {
            final View editButton3 = optyViewHolder.getEditButton();
            if (editButton3 != null) {
                editButton3.setVisibility(View.GONE);
            }
        }
        // The listener is replaced on every bind, so a recycled holder reports its current
        // position. It is attached even when the button is GONE.
        final View editButton4 = optyViewHolder.getEditButton();
        if (editButton4 != null) {
            editButton4.setOnClickListener(view -> onEditClick(this, n, view));
        }
    }

    @Override
    public OptyViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "p0");
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contact_screen_opty_list_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new OptyViewHolder(inflate);
    }

    /**
     * ArrayList.set does not grow the list, so n must already be a valid index. Only that row is
     * redrawn.
     */
    public final void updateItem(final int n, final Detail detail) {
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.items.set(n, detail);
        this.notifyItemChanged(n);
    }

    /**
     * Only affects rows bound after this call, because no notify is issued here.
     */
    public final void setShowEditButton(final boolean showEditButton) {
        this.showEditButton = showEditButton;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        // The cast holds because onCreateViewHolder only ever creates OptyViewHolder instances.
        this.bindItem((OptyViewHolder)viewHolder, n);
    }

    /**
     * Appends after the existing rows instead of replacing them. notifyDataSetChanged rebinds
     * every row, even when the list is empty.
     */
    public final void addItems(final List<Detail> list) {
        Intrinsics.checkNotNullParameter(list, "resultList");
        this.items.addAll(list);
        this.notifyDataSetChanged();
    }

    public final void clearItems() {
        // Also resets loaded alongside emptying the list.
        this.loaded = false;
        this.items.clear();
        this.notifyDataSetChanged();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
