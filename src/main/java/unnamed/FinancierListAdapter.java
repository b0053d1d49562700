/*
 * RecyclerView adapter that lists financing stages, each showing its stage label and a formatted
 * date, or "NA" when the date matches either not-available string. Rows alternate between two
 * background colors. When showMarkButton is false, a mark-done button appears on the first row
 * without a date, found by firstUnavailablePosition, and a tap reports that position to the
 * listener.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.order_details.FinTracking;

import java.util.List;

public final class FinancierListAdapter extends RecyclerView.Adapter<FinancierListAdapter.FinancierViewHolder> {
    public OnItemClickListener listener;
    public final Context context;
    public List<FinTracking> items;
    /**
     * When true, the mark-done button is hidden on every row.
     */
    public final boolean showMarkButton;
    /**
     * Set once the mark-done button has been shown; which row shows it is decided by
     * firstUnavailablePosition().
     */
    public boolean doneShown;

    public FinancierListAdapter(Context context, List<FinTracking> imageList, boolean showMarkButton, OnItemClickListener listener) {
        this.context = context;
        this.items = imageList;
        this.showMarkButton = showMarkButton;
        this.listener = listener;
    }


    @Override
    public FinancierViewHolder onCreateViewHolder(ViewGroup parent, int p1) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.financier_list_item, parent, false);
        return new FinancierViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(FinancierViewHolder viewHolder, final int position) {
        FinTracking finTracking = items.get(position);
        TextView textView = viewHolder.getStageView();
        if (textView != null) {
            // A stage "Login" is shown as "Login :".
            textView.setText(finTracking.getFin_stage() + " :");
        }

        // True when the date equals either not-available resource string; areEqual is null-safe,
        // so a null date matches neither and is passed to formatDate.
        boolean isDataAvailable =
                Intrinsics.areEqual(finTracking.getFin_stg_date(), context.getString(R.string.not_available))
                        || Intrinsics.areEqual(finTracking.getFin_stg_date(), context.getString(R.string.not_available_val));

        if (isDataAvailable) {
            TextView dateTextView = viewHolder.getDateView();
            if (dateTextView != null) {
                dateTextView.setText("NA");
            }
        } else {
            TextView dateTextView = viewHolder.getDateView();
            if (dateTextView != null) {
                // 12-hour format with an AM/PM marker.
                dateTextView.setText(CallHelper.INSTANCE.formatDate(finTracking.getFin_stg_date(), "dd-MM-yyyy hh:mm a"));
            }

        }


        // Shown only for the first row without a date, and only when showMarkButton is
        // false. A rebind of that same row shows it again; every other row hides it.
        if (isDataAvailable && position == firstUnavailablePosition() && !showMarkButton) {
            final Button button = viewHolder.getMarkDoneButton();

            if (button != null) {
                button.setVisibility(View.VISIBLE);
            }
            doneShown = true;
        } else {
            final Button taxInput = viewHolder.getMarkDoneButton();
            if (taxInput != null) {
                taxInput.setVisibility(View.GONE);
            }
        }


        // Even positions get bg_lite_gray and odd ones white; for example, position 3 is white.
        if (position % 2 == 0) {
            LinearLayout linearLayout = viewHolder.getItemLayout();
            if (linearLayout != null) {
                linearLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_lite_gray));
            }
        } else {
            LinearLayout linearLayout = viewHolder.getItemLayout();
            if (linearLayout != null) {
                linearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }

        Button button = viewHolder.getMarkDoneButton();
        if (button != null) {
            // The listener is set on every row, even where the button is GONE, and sends the
            // position captured at this bind.
            button.setOnClickListener((View it) -> {
                listener.onItemClick(position);

            });

        }

    }


    /**
     * Scans from the start on every bind and returns the first index whose date is either
     * not-available string, or -1 if none is. For example, dates [d1, NA, NA] give 1. Because no
     * position equals -1, no row shows the button then.
     */
    private int firstUnavailablePosition() {
        String na = context.getString(R.string.not_available);
        String naVal = context.getString(R.string.not_available_val);
        for (int i = 0; i < items.size(); i++) {
            if (Intrinsics.areEqual(items.get(i).getFin_stg_date(), na)
                    || Intrinsics.areEqual(items.get(i).getFin_stg_date(), naVal)) {
                return i;
            }
        }
        return -1;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Looks up each row view once per holder; the null checks in onBindViewHolder cover ids
     * missing from the layout.
     */
    public final class FinancierViewHolder extends RecyclerView.ViewHolder {
        public TextView stageView;
        public TextView dateView;
        public LinearLayout itemLayout;
        public Button markDoneButton;

        public FinancierViewHolder(View view) {
            super(view);

            stageView = view.findViewById(R.id.tv_finance_stage);
            dateView = view.findViewById(R.id.tv_date_of_cmpletn);
            itemLayout = view.findViewById(R.id.ll_finance_item);
            markDoneButton = view.findViewById(R.id.btnMarkAsDone);
        }

        public final Button getMarkDoneButton() {
            return markDoneButton;
        }

        public final LinearLayout getItemLayout() {
            return itemLayout;
        }

        public final TextView getDateView() {
            return dateView;
        }

        public final TextView getStageView() {
            return stageView;
        }
    }
}
