/*
 * Shows a list of DataCheckIn records in a RecyclerView and reports taps on them. Records arrive
 * through setResults, which stores the overall total and appends each record through addResult, so
 * every row gets its own insertion notice. onCreateViewHolder inflates the check_in_list layout
 * into a ViewHolder that looks up its child views once. onBindViewHolder hands each holder to
 * bindResult, which writes the record's fields into text views and attaches click handlers. Every
 * handler passes the row's record to the one OnResultClickListener given to the constructor.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.checkIn.DataCheckIn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder receives the base holder type and
 * has to cast it.
 */
public final class CheckInListAdapter2 extends RecyclerView.Adapter {
    /**
     * Receives every tap from any bound view of any row; the constructor rejects null, but the
     * field is public and non-final, so it can be replaced later.
     */
    public OnResultClickListener listener;
    public final Context context;
    /**
     * Holds DataCheckIn objects in display order; the list is raw and bindResult casts each
     * element, so an element of another type would fail only when its row is bound.
     */
    public ArrayList items = new ArrayList();
    /**
     * Denominator of the row counter label, set only by setResults and never derived from items,
     * so it can exceed the loaded row count: with 20 rows loaded and a total of 57, the third row
     * shows "3/57".
     */
    public int totalCount;
    public ProgressDialog progressDialog;

    public CheckInListAdapter2(Context context, OnResultClickListener listener) {
        super();
        // Kotlin's checkNotNullParameter throws when its argument is null, so neither a null
        // context nor a null listener reaches the fields.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
        // One dialog per adapter, built with the adapter's context and the please_wait string;
        // setCancelable(false) stops the back key from dismissing it.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage(context.getString(R.string.please_wait));
        this.progressDialog = dialog;
    }


    /**
     * Wired to the whole card; unlike the other handlers it logs a marker line and the record's
     * String.valueOf text before forwarding the record.
     */
    public static final void onCardClick(DataCheckIn result, CheckInListAdapter2 this$0, View it) {
        Intrinsics.checkNotNullParameter(result, "$result");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppLogger.INSTANCE.log("On Card Click!");
        AppLogger.INSTANCE.log(String.valueOf(result));
        this$0.listener.onResultClick(result);
    }

    /**
     * Wired to the sales stage text view. Like every handler below, it takes the adapter and the
     * record captured when the row was bound and forwards only the record, so the listener cannot
     * tell which view was tapped.
     */
    public static final void onOpenDetails(CheckInListAdapter2 this$0, DataCheckIn result, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        this$0.listener.onResultClick(result);
    }

    /**
     * Wired to the bookingCustNameLayout11 container.
     */
    public static final void onCallCustomer(CheckInListAdapter2 this$0, DataCheckIn result, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        this$0.listener.onResultClick(result);
    }

    /**
     * Wired to the bookingCustNameLayout container.
     */
    public static final void onMailCustomer(CheckInListAdapter2 this$0, DataCheckIn result, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        this$0.listener.onResultClick(result);
    }

    /**
     * Wired to the name-and-phone container.
     */
    public static final void onWhatsappCustomer(CheckInListAdapter2 this$0, DataCheckIn result, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        this$0.listener.onResultClick(result);
    }

    /**
     * Wired to the mobile number text view, which shows the device model.
     */
    public static final void onSelectCard(CheckInListAdapter2 this$0, DataCheckIn result, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        this$0.listener.onResultClick(result);
    }

    /**
     * Wired to the opty id text view, which shows the creation time.
     */
    public static final void onBookingPressed(CheckInListAdapter2 this$0, DataCheckIn result, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        this$0.listener.onResultClick(result);
    }

    /**
     * Wired to the name text view, which shows the device make.
     */
    public static final void onStatusPressed(CheckInListAdapter2 this$0, DataCheckIn result, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        this$0.listener.onResultClick(result);
    }

    /**
     * Wired to the opty id label text view.
     */
    public static final void onIdPressed(CheckInListAdapter2 this$0, DataCheckIn result, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        this$0.listener.onResultClick(result);
    }

    /**
     * Wired to the sales stage label text view.
     */
    public static final void onSalesStagePressed(CheckInListAdapter2 this$0, DataCheckIn result, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        this$0.listener.onResultClick(result);
    }

    /**
     * Wired to the booking list id text view.
     */
    public static final void onLabelPressed(CheckInListAdapter2 this$0, DataCheckIn result, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        this$0.listener.onResultClick(result);
    }

    /**
     * Wired to the booking product text view.
     */
    public static final void onNamePressed(CheckInListAdapter2 this$0, DataCheckIn result, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        this$0.listener.onResultClick(result);
    }

    /**
     * Wired to the sales stage container layout.
     */
    public static final void onPhonePressed(CheckInListAdapter2 this$0, DataCheckIn result, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        this$0.listener.onResultClick(result);
    }


    /**
     * Appends one record and signals a single insertion, so rows already on screen are not
     * rebound; with four records present, the new one lands at index 4. totalCount is left
     * unchanged, and a null record is rejected before the list is touched.
     */
    public final void addResult(DataCheckIn result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.items.add(result);
        // notify the adapter about the new last item
        this.notifyItemInserted(this.items.size() - 1);
    }

    /**
     * Appends rather than replaces: existing items stay, the new ones follow them, and totalCount
     * is overwritten. Elements are cast and added one at a time, so ten records produce ten
     * insertion notices, and a null element throws inside addResult after the earlier ones were
     * already added.
     */
    public final void setResults(List resultList, int totalCount) {
        Intrinsics.checkNotNullParameter(resultList, "resultList");
        this.totalCount = totalCount;
        Iterator iterator = resultList.iterator();

        while(iterator.hasNext()) {
            DataCheckIn result = (DataCheckIn)iterator.next();
            this.addResult(result);
        }

    }

    /**
     * Same value as getItemCount: the number of loaded records, which can differ from totalCount.
     */
    public final int getResultCount() {
        return this.items.size();
    }

    /**
     * Runs on every bind, including when RecyclerView reuses a holder for another position, so
     * texts and handlers are rewritten each time and each lambda captures this row's record. Every
     * view is null-checked because findViewById yields null for ids the inflated layout lacks.
     */
    public void bindResult(ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Object result = this.items.get(position);
        // Throws if the stored element is null, which addResult already prevents.
        Intrinsics.checkNotNullExpressionValue(result, "items[position]");
        DataCheckIn it = (DataCheckIn)result;

        TextView bookingNumberText = viewHolder.getBookingNumberText();
        if (bookingNumberText != null) {
            // position + 1 is integer addition done before the concatenation, so the third row
            // (position 2) with a total of 12 reads "3/12".
            bookingNumberText.setText(position + 1 + "/" + this.totalCount);
        }

        TextView nameText = viewHolder.getNameText();
        if (nameText != null) {
            nameText.setText(it.getDevice_make());
        }

        // This local holds the view from getOptyIdText and receives created_at; the same variable
        // is reused below for the sales stage view.
        TextView salesStageText = viewHolder.getOptyIdText();
        if (salesStageText != null) {
            salesStageText.setText(it.getCreated_at());
        }

        // This local holds the view from getMobileNumberText, which receives the device model.
        TextView creationDateText = viewHolder.getMobileNumberText();
        if (creationDateText != null) {
            creationDateText.setText(it.getDevice_model());
        }

        salesStageText = viewHolder.getSalesStageText();
        if (salesStageText != null) {
            salesStageText.setText(it.getStatus());
        }

        // A view given its own click listener becomes clickable and handles taps inside its
        // bounds, so taps on the inner texts and layouts reach their own handler rather than the
        // card's.
        View itemView=viewHolder.getBookingCard();
        if (itemView != null) {
            itemView.setOnClickListener(view -> onCardClick(it, this, view));
        }

        itemView=viewHolder.getSalesStageText();
        if (itemView != null) {
            itemView.setOnClickListener(view -> onOpenDetails(this, it, view));
        }

        itemView=viewHolder.getMobileNumberText();
        if (itemView != null) {
            itemView.setOnClickListener(view -> onSelectCard(this, it, view));
        }

        itemView=viewHolder.getOptyIdText();
        if (itemView != null) {
            itemView.setOnClickListener(view -> onBookingPressed(this, it, view));
        }

        itemView=viewHolder.getNameText();
        if (itemView != null) {
            itemView.setOnClickListener(view -> onStatusPressed(this, it, view));
        }

        itemView=viewHolder.getOptyIdLabelText();
        if (itemView != null) {
            itemView.setOnClickListener(view -> onIdPressed(this, it, view));
        }

        itemView=viewHolder.getSalesStageLabelText();
        if (itemView != null) {
            itemView.setOnClickListener(view -> onSalesStagePressed(this, it, view));
        }

        itemView=viewHolder.getBookingListIdText();
        if (itemView != null) {
            itemView.setOnClickListener(view -> onLabelPressed(this, it, view));
        }

        itemView=viewHolder.getBookingProductText();
        if (itemView != null) {
            itemView.setOnClickListener(view -> onNamePressed(this, it, view));
        }

        itemView=viewHolder.getSalesStageLayout();
        if (itemView != null) {
            itemView.setOnClickListener(view -> onPhonePressed(this, it, view));
        }

        itemView=viewHolder.getBookingCustNameLayout11();
        if (itemView != null) {
            itemView.setOnClickListener(view -> onCallCustomer(this, it, view));
        }

        itemView=viewHolder.getBookingCustNameLayout();
        if (itemView != null) {
            itemView.setOnClickListener(view -> onMailCustomer(this, it, view));
        }

        itemView=viewHolder.getNameAndPhoneLayout();
        if (itemView != null) {
            itemView.setOnClickListener(view -> onWhatsappCustomer(this, it, view));
        }


    }

    @Override
    public CheckInListAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the root's layout parameters be resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_in_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new CheckInListAdapter2.ViewHolder(itemView);
    }

    /**
     * Counts loaded records, not totalCount, so only rows actually held in items are displayed.
     */
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder holder = (ViewHolder) viewHolder;
        this.bindResult(holder, position);
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter; it resolves its
     * child views once so that binding does not repeat the lookups.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public TextView optyIdText;
        public TextView salesStageText;
        public TextView creationDateText;
        public ImageView selectIcon;
        public CardView bookingCard;
        public ImageView classificationIcon;
        public ImageView phoneIcon;
        public ImageView mailIcon;
        public ImageView whatsappIcon;
        public TextView nameText;
        public LinearLayout nameAndPhoneLayout;
        public View leftImageCatView;
        public TextView optyIdLabelText;
        public LinearLayout optyIdImageLayout;
        public TextView salesStageLabelText;
        public TextView productNameText;
        public TextView bookingListIdText;
        public TextView bookingProductText;
        public TextView mobileNumberText;
        public LinearLayout salesStageLayout;
        public LinearLayout bookingCustNameLayout11;
        public TextView bookingNumberText;
        public LinearLayout bookingCustNameLayout;
        public ImageView leadScoreIcon;
        public ImageView optyIdImage;
        public TextView leadScoreText;
        public TextView leadStatusValueText;
        public TextView leadStatusLabelText;
        public TextView bookingCreationDateText;
        public RelativeLayout cardRelativeRoot;

        public final LinearLayout getNameAndPhoneLayout() {
            return this.nameAndPhoneLayout;
        }

        public final TextView getOptyIdText() {
            return this.optyIdText;
        }

        public final LinearLayout getSalesStageLayout() {
            return this.salesStageLayout;
        }

        public final TextView getOptyIdLabelText() {
            return this.optyIdLabelText;
        }

        public final TextView getSalesStageLabelText() {
            return this.salesStageLabelText;
        }

        public final TextView getSalesStageText() {
            return this.salesStageText;
        }

        public final TextView getNameText() {
            return this.nameText;
        }

        /**
         * super(view) must come first in a Java constructor, so the null check follows it. Any
         * lookup returns null when the layout lacks that id, which is why bindResult tests each
         * getter; each cast must match the view type in the layout, or construction throws
         * ClassCastException.
         */
        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.leftImageCatView = view.findViewById(R.id.leftImgCat);
            this.cardRelativeRoot = (RelativeLayout)view.findViewById(R.id.cardRelRoot);
            this.optyIdText = (TextView)view.findViewById(R.id.opty_id_txt);
            this.optyIdImage = (ImageView)view.findViewById(R.id.opty_id_img);
            this.optyIdImageLayout = (LinearLayout)view.findViewById(R.id.opty_id_img_ll);
            this.mobileNumberText = (TextView)view.findViewById(R.id.opty_mobile_number_txt);
            this.salesStageText = (TextView)view.findViewById(R.id.opty_sales_stage_txt);
            this.creationDateText = (TextView)view.findViewById(R.id.opty_creation_date_txt);
            this.productNameText = (TextView)view.findViewById(R.id.product_name_txt);
            this.selectIcon = (ImageView)view.findViewById(R.id.txtSelect);
            this.classificationIcon = (ImageView)view.findViewById(R.id.leadClassificationImg);
            this.phoneIcon = (ImageView)view.findViewById(R.id.phoneLink);
            this.mailIcon = (ImageView)view.findViewById(R.id.mailLink);
            this.whatsappIcon = (ImageView)view.findViewById(R.id.whatsappLink);
            this.nameText = (TextView)view.findViewById(R.id.txtName);
            this.bookingNumberText = (TextView)view.findViewById(R.id.bookingNumberTxt);
            this.leadScoreText = (TextView)view.findViewById(R.id.tv_lead_score_val);
            this.leadScoreIcon = (ImageView)view.findViewById(R.id.lead_score_icon);
            this.leadStatusValueText = (TextView)view.findViewById(R.id.lead_status_val);
            this.leadStatusLabelText = (TextView)view.findViewById(R.id.tv_lead_status);
            this.bookingCreationDateText = (TextView)view.findViewById(R.id.booking_opty_creation_date);
            this.bookingCard = (CardView)view.findViewById(R.id.booking_cardRelRoot);
            this.optyIdLabelText = (TextView)view.findViewById(R.id.optyIdTxt);
            this.salesStageLabelText = (TextView)view.findViewById(R.id.salesStageTxt);
            this.bookingListIdText = (TextView)view.findViewById(R.id.booking_opty_list_id);
            this.bookingProductText = (TextView)view.findViewById(R.id.booking_product_name);
            this.salesStageLayout = (LinearLayout)view.findViewById(R.id.optyIdSalesStageLl);
            this.bookingCustNameLayout11 = (LinearLayout)view.findViewById(R.id.booking_cust_name_ll11);
            this.bookingCustNameLayout = (LinearLayout)view.findViewById(R.id.booking_cust_name_ll);
            this.nameAndPhoneLayout = (LinearLayout)view.findViewById(R.id.namePhoneLinearLayout);

        }

        public final TextView getBookingNumberText() {
            return this.bookingNumberText;
        }

        public final LinearLayout getBookingCustNameLayout() {
            return this.bookingCustNameLayout;
        }

        public final LinearLayout getBookingCustNameLayout11() {
            return this.bookingCustNameLayout11;
        }

        public final TextView getBookingListIdText() {
            return this.bookingListIdText;
        }

        public final TextView getBookingProductText() {
            return this.bookingProductText;
        }

        public final CardView getBookingCard() {
            return this.bookingCard;
        }

        public final TextView getMobileNumberText() {
            return this.mobileNumberText;
        }

    }

    /**
     * Single callback for every tap in a row; it receives the DataCheckIn bound to that row.
     */
    public interface OnResultClickListener {
        void onResultClick(DataCheckIn result);
    }
}
