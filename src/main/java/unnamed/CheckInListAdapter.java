/*
 * Shows DataCheckIn records as rows of the check_in_reg_list layout in a RecyclerView and reports
 * taps on a row back through CheckInListener. Records arrive through setResultList(), which stores
 * the total count and then appends each record via addResult(), so each insertion is announced to
 * the RecyclerView one index at a time. When a row is bound, bindItem() writes a one-based
 * "n/total" counter and four record fields into the row's text views. It also attaches click
 * listeners that hand that row's record to listener.onItemSelected(). The items list and
 * totalCount are the state shared between loading and binding.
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
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder receives a plain ViewHolder and
 * has to cast it.
 */
public final class CheckInListAdapter extends RecyclerView.Adapter {
    /**
     * Within this class it is used only in the constructor, to build the dialog and look up its
     * message; rows inflate from the parent's context instead.
     */
    public final Context context;
    /**
     * Read at click time rather than captured, so assigning a new listener redirects taps on rows
     * that are already bound.
     */
    public CheckInListener listener;
    /**
     * Built once per adapter in the constructor and bound to the adapter's context.
     */
    public ProgressDialog progressDialog;
    /**
     * Backing list for every row; getItemCount() and size() both return its length, and within
     * this class rows are added only through addResult().
     */
    public ArrayList<DataCheckIn> items = new ArrayList<>();
    /**
     * Denominator of each row's counter, set by setResultList() from the caller and not derived
     * from items.size(), so it can differ from the number of loaded rows, e.g. "3/40" with only 20
     * rows loaded.
     */
    public int totalCount;

    /**
     * Receives the record of whichever row view was tapped; every click handler in this adapter
     * routes here.
     */
    public interface CheckInListener {
        void onItemSelected(DataCheckIn result);
    }

    /**
     * Both arguments are checked first and throw if null, before any field is assigned.
     */
    public CheckInListAdapter(final Context context, final CheckInListAdapter.CheckInListener listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
        progressDialog = new ProgressDialog(context);
        // setCancelable(false) stops the back key from dismissing the dialog while it is showing.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.please_wait));
    }

    /**
     * Logs the tap and the record's string form, then forwards the record to the current listener;
     * the clicked view is ignored.
     */
    public static final void onCardClick(DataCheckIn result, CheckInListAdapter checkInListAdapter, View view) {
        Intrinsics.checkNotNullParameter(result, "$result");
        Intrinsics.checkNotNullParameter(checkInListAdapter, "this$0");
        AppLogger.INSTANCE.log ("On Card Click!");
        AppLogger.INSTANCE.log(String.valueOf(result));
        checkInListAdapter.listener.onItemSelected(result);
    }

    /**
     * Forwards the record without logging. Unlike onCardClick, the adapter comes first in the
     * parameter list; every on...Click handler other than onCardClick has this same body and
     * differs only in which view bindItem attaches it to.
     */
    public static final void onSalesStageClick(CheckInListAdapter checkInListAdapter, DataCheckIn result, View view) {
        Intrinsics.checkNotNullParameter(checkInListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        checkInListAdapter.listener.onItemSelected(result);
    }

    public static final void onCustNameLayoutClick(CheckInListAdapter checkInListAdapter, DataCheckIn result, View view) {
        Intrinsics.checkNotNullParameter(checkInListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        checkInListAdapter.listener.onItemSelected(result);
    }

    public static final void onBookingCustNameLayoutClick(CheckInListAdapter checkInListAdapter, DataCheckIn result, View view) {
        Intrinsics.checkNotNullParameter(checkInListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        checkInListAdapter.listener.onItemSelected(result);
    }

    public static final void onNamePhoneClick(CheckInListAdapter checkInListAdapter, DataCheckIn result, View view) {
        Intrinsics.checkNotNullParameter(checkInListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        checkInListAdapter.listener.onItemSelected(result);
    }

    public static final void onPhoneClick(CheckInListAdapter checkInListAdapter, DataCheckIn result, View view) {
        Intrinsics.checkNotNullParameter(checkInListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        checkInListAdapter.listener.onItemSelected(result);
    }

    public static final void onOptyIdClick(CheckInListAdapter checkInListAdapter, DataCheckIn result, View view) {
        Intrinsics.checkNotNullParameter(checkInListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        checkInListAdapter.listener.onItemSelected(result);
    }

    public static final void onNameClick(CheckInListAdapter checkInListAdapter, DataCheckIn result, View view) {
        Intrinsics.checkNotNullParameter(checkInListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        checkInListAdapter.listener.onItemSelected(result);
    }

    public static final void onListOptyIdClick(CheckInListAdapter checkInListAdapter, DataCheckIn result, View view) {
        Intrinsics.checkNotNullParameter(checkInListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        checkInListAdapter.listener.onItemSelected(result);
    }

    public static final void onListSalesStageClick(CheckInListAdapter checkInListAdapter, DataCheckIn result, View view) {
        Intrinsics.checkNotNullParameter(checkInListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        checkInListAdapter.listener.onItemSelected(result);
    }

    public static final void onBookingOptyIdClick(CheckInListAdapter checkInListAdapter, DataCheckIn result, View view) {
        Intrinsics.checkNotNullParameter(checkInListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        checkInListAdapter.listener.onItemSelected(result);
    }

    public static final void onBookingProductNameClick(CheckInListAdapter checkInListAdapter, DataCheckIn result, View view) {
        Intrinsics.checkNotNullParameter(checkInListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        checkInListAdapter.listener.onItemSelected(result);
    }

    public static final void onSalesStageLayoutClick(CheckInListAdapter checkInListAdapter, DataCheckIn result, View view) {
        Intrinsics.checkNotNullParameter(checkInListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(result, "$result");
        checkInListAdapter.listener.onItemSelected(result);
    }

    /**
     * Passes notifyItemInserted() the index of the newly appended item, e.g. 4 after the fifth add.
     */
    public final void addResult(DataCheckIn result) {
        // Throws on null before the list changes, so this path never puts a null entry into items.
        Intrinsics.checkNotNullParameter(result, "result");
        items.add(result);
        // Called after add() so that the reported index already exists when the RecyclerView
        // queries the adapter.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Appends rather than replaces: existing rows stay, so passing five records when ten are
     * loaded adds rows 10 to 14, each announced by its own notifyItemInserted(). totalCount is
     * overwritten even when resultList is empty, but no notify is sent then, so counters on rows
     * already on screen keep the old total until they are rebound.
     */
    public final void setResultList(List<DataCheckIn> resultList, int totalCount) {
        Intrinsics.checkNotNullParameter(resultList, "resultList");
        this.totalCount = totalCount;
        for (DataCheckIn result : resultList) {
            addResult(result);
        }
    }

    /**
     * Same value as getItemCount(), exposed for callers outside the RecyclerView.
     */
    public final int size() {
        return items.size();
    }

    /**
     * Fills one recycled row for the record at position; items.get() throws if position is outside
     * 0..size-1.
     */
    public void bindItem(CheckInViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        DataCheckIn result = items.get(position);
        // Throws if the stored element is null.
        Intrinsics.checkNotNullExpressionValue(result, "items[position]");
        // Effectively final copy, so the click lambdas below capture this row's record.
        DataCheckIn dataCheckIn = result;

        TextView bookingNumberText = viewHolder.getBookingNumberText();
        // Each view comes from findViewById, which yields null when the inflated layout lacks that
        // id, so every use is guarded.
        if (bookingNumberText != null) {
            // One-based counter over totalCount: position 0 with totalCount 25 shows "1/25".
            bookingNumberText.setText((position + 1) + "/" + totalCount);
        }

        TextView nameText = viewHolder.getNameText();
        TextView optyIdText = viewHolder.getOptyIdText();
        TextView mobileNumberText = viewHolder.getMobileNumberText();
        TextView salesStageText = viewHolder.getSalesStageText();

        CardView bookingCardView = viewHolder.getBookingCardView();

        // Text mapping as coded: nameText gets the device make, optyIdText the created_at value,
        // mobileNumberText the device model and salesStageText the status.
        if (nameText != null) {
            nameText.setText(dataCheckIn.getDevice_make());
        }
        if (optyIdText != null) {
            optyIdText.setText(dataCheckIn.getCreated_at());
        }
        if (mobileNumberText != null) {
            mobileNumberText.setText(dataCheckIn.getDevice_model());
        }
        if (salesStageText != null) {
            salesStageText.setText(dataCheckIn.getStatus());
        }
        // Listeners are set on every bind and replace those left from the record the recycled
        // holder showed before, so a tap always reports the record currently displayed.
        if (bookingCardView != null) {
            bookingCardView.setOnClickListener(v -> onCardClick(dataCheckIn, this, v));
        }
        // Reads the same fields again through the getters; the results equal the locals fetched
        // above.
        if (viewHolder.getSalesStageText() != null) {
            viewHolder.getSalesStageText().setOnClickListener(v -> onSalesStageClick(this, dataCheckIn, v));
        }
        if (viewHolder.getMobileNumberText() != null) {
            viewHolder.getMobileNumberText().setOnClickListener(v -> onPhoneClick(this, dataCheckIn, v));
        }
        if (viewHolder.getOptyIdText() != null) {
            viewHolder.getOptyIdText().setOnClickListener(v -> onOptyIdClick(this, dataCheckIn, v));
        }
        if (viewHolder.getNameText() != null) {
            viewHolder.getNameText().setOnClickListener(v -> onNameClick(this, dataCheckIn, v));
        }
        // The views from here on get no text in this method, only click listeners that forward the
        // record.
        if (viewHolder.getListOptyIdText() != null) {
            viewHolder.getListOptyIdText().setOnClickListener(v -> onListOptyIdClick(this, dataCheckIn, v));
        }
        if (viewHolder.getListSalesStageText() != null) {
            viewHolder.getListSalesStageText().setOnClickListener(v -> onListSalesStageClick(this, dataCheckIn, v));
        }
        if (viewHolder.getBookingOptyIdText() != null) {
            viewHolder.getBookingOptyIdText().setOnClickListener(v -> onBookingOptyIdClick(this, dataCheckIn, v));
        }
        if (viewHolder.getBookingProductNameText() != null) {
            viewHolder.getBookingProductNameText().setOnClickListener(v -> onBookingProductNameClick(this, dataCheckIn, v));
        }
        if (viewHolder.getSalesStageLayout() != null) {
            viewHolder.getSalesStageLayout().setOnClickListener(v -> onSalesStageLayoutClick(this, dataCheckIn, v));
        }

        if (viewHolder.getCustNameLayout() != null) {
            viewHolder.getCustNameLayout().setOnClickListener(v -> onCustNameLayoutClick(this, dataCheckIn, v));
        }

        if (viewHolder.getBookingCustNameLayout() != null) {
            viewHolder.getBookingCustNameLayout().setOnClickListener(v -> onBookingCustNameLayoutClick(this, dataCheckIn, v));
        }

        if (viewHolder.getNamePhoneLayout() != null) {
            viewHolder.getNamePhoneLayout().setOnClickListener(v -> onNamePhoneClick(this, dataCheckIn, v));
        }
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    @Override
    public CheckInViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the row root's layout parameters resolve against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_in_reg_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new CheckInViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The cast requires every holder to be one created by onCreateViewHolder().
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CheckInViewHolder) holder, position);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. All view lookups happen once
     * here at creation, so binding does not repeat findViewById; bindItem reaches the fields it
     * needs through the getters below.
     */
    public final class CheckInViewHolder extends RecyclerView.ViewHolder {
        public TextView bookingNumberText;
        public TextView optyIdText;
        public TextView mobileNumberText;
        public TextView salesStageText;
        public TextView nameText;
        public ImageView optyIdIcon;
        public ImageView leadClassificationIcon;
        public ImageView phoneIcon;
        public ImageView mailIcon;
        public ImageView whatsappIcon;
        public ImageView selectIcon;
        public View leftImageCategory;
        public RelativeLayout cardRoot;
        public LinearLayout optyIdIconLayout;
        public TextView creationDateText;
        public TextView productNameText;
        public TextView leadScoreText;
        public TextView leadStatusText, leadStatusLabel,bookingCreationDateText;
        public ImageView leadScoreIcon;
        public CardView bookingCardView;
        public TextView listOptyIdText;
        public TextView listSalesStageText;
        public TextView bookingOptyIdText;
        public TextView bookingProductNameText;
        public LinearLayout salesStageLayout,custNameLayout,bookingCustNameLayout,namePhoneLayout;

        /**
         * Any id missing from check_in_reg_list leaves its field null rather than throwing.
         */
        public CheckInViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            leftImageCategory = view.findViewById(R.id.leftImgCat);
            cardRoot = view.findViewById(R.id.cardRelRoot);

            optyIdText = view.findViewById(R.id.opty_id_txt);
            optyIdIcon = view.findViewById(R.id.opty_id_img);
            optyIdIconLayout = view.findViewById(R.id.opty_id_img_ll);
            mobileNumberText = view.findViewById(R.id.opty_mobile_number_txt);
            salesStageText = view.findViewById(R.id.opty_sales_stage_txt);
            creationDateText = view.findViewById(R.id.opty_creation_date_txt);
            productNameText = view.findViewById(R.id.product_name_txt);
            selectIcon = view.findViewById(R.id.txtSelect);
            leadClassificationIcon = view.findViewById(R.id.leadClassificationImg);
            phoneIcon = view.findViewById(R.id.phoneLink);
            mailIcon = view.findViewById(R.id.mailLink);
            whatsappIcon = view.findViewById(R.id.whatsappLink);
            nameText = view.findViewById(R.id.txtName);

            bookingNumberText = view.findViewById(R.id.bookingNumberTxt);
            leadScoreText = view.findViewById(R.id.tv_lead_score_val);
            leadScoreIcon = view.findViewById(R.id.lead_score_icon);
            leadStatusText = view.findViewById(R.id.lead_status_val);
            leadStatusLabel = view.findViewById(R.id.tv_lead_status);
            bookingCreationDateText = view.findViewById(R.id.booking_opty_creation_date);
            bookingCardView = view.findViewById(R.id.booking_cardRelRoot);
            listOptyIdText = view.findViewById(R.id.optyIdTxt);
            listSalesStageText = view.findViewById(R.id.salesStageTxt);
            bookingOptyIdText = view.findViewById(R.id.booking_opty_list_id);
            bookingProductNameText = view.findViewById(R.id.booking_product_name);
            salesStageLayout = view.findViewById(R.id.optyIdSalesStageLl);
            // custNameLayout and bookingCustNameLayout come from two different ids, so bindItem
            // gives each its own click handler.
            custNameLayout = view.findViewById(R.id.booking_cust_name_ll11);
            bookingCustNameLayout = view.findViewById(R.id.booking_cust_name_ll);
            namePhoneLayout = view.findViewById(R.id.namePhoneLinearLayout);
        }

        public final TextView getBookingNumberText() { return bookingNumberText; }
        public final LinearLayout getBookingCustNameLayout() { return bookingCustNameLayout; }
        public final LinearLayout getCustNameLayout() { return custNameLayout; }
        public final TextView getBookingOptyIdText() { return bookingOptyIdText; }
        public final TextView getBookingProductNameText() { return bookingProductNameText; }
        public final CardView getBookingCardView() { return bookingCardView; }
        public final TextView getMobileNumberText() { return mobileNumberText; }
        public final LinearLayout getNamePhoneLayout() { return namePhoneLayout; }
        public final TextView getOptyIdText() { return optyIdText; }
        public final LinearLayout getSalesStageLayout() { return salesStageLayout; }
        public final TextView getListOptyIdText() { return listOptyIdText; }
        public final TextView getListSalesStageText() { return listSalesStageText; }
        public final TextView getSalesStageText() { return salesStageText; }
        public final TextView getNameText() { return nameText; }
    }
}
