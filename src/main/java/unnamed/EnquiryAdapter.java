/*
 * Lists the hostess's enquiries one row each: customer name, mobile, ppl, the CA's name, the
 * source and the created date. The list passed in is kept and grown in place by addItems, and
 * every change redraws all rows. With a listener, each row's Redo button hands that row's Data to
 * it; without one, Redo is hidden.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.Data;

import java.util.List;

/**
 * The hostess's in-progress enquiries, one row each: customer, mobile, product, the assigned CA,
 * the source and the date. Pages are appended by addItems; Redo hands the row to the listener
 * (rows have no Redo button when there is no listener).
 */
public final class EnquiryAdapter extends RecyclerView.Adapter<EnquiryAdapter.EnquiryViewHolder> {

    public final Context context;
    public final List<Data> items;
    public final EnquiryItemListener listener;
    /**
     * Only stored here. The row count always comes from the size of items, not from this field.
     */
    public int totalCount;

    public EnquiryAdapter(Context context, List<Data> items, EnquiryItemListener listener) {
        this.context = context;
        // The caller's list is assigned, not copied, so addItems grows it and changes the caller
        // makes show up at the next notify.
        this.items = items;
        this.listener = listener;
    }

    /**
     * No listener means no row ever shows a Redo button.
     */
    public EnquiryAdapter(Context context, List<Data> items) {
        this(context, items, null);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void addItems(List<Data> page) {
        // The page is appended after the current rows. notifyDataSetChanged then redraws every
        // row, not only the new ones, and an empty page still triggers it.
        items.addAll(page);
        notifyDataSetChanged();
    }

    public int getListSize() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public EnquiryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.enquiry_list_item, parent, false);
        return new EnquiryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(EnquiryViewHolder holder, int position) {
        Data data = items.get(position);
        holder.name.setText(data.getCust_full_name());
        holder.mobile.setText(data.getContact_num());
        holder.product.setText(data.getPpl());
        holder.caName.setText(data.getCa_full_name());
        holder.source.setText(data.getSource());
        holder.date.setText(data.getCreated_dt());
        // Both branches set visibility, so a recycled holder never keeps the other state.
        if (listener == null) {
            holder.redo.setVisibility(View.GONE);
        } else {
            holder.redo.setVisibility(View.VISIBLE);
            // The lambda captures the Data bound here, and a rebind replaces it, so a tap always
            // reports the item the row currently shows.
            holder.redo.setOnClickListener(view -> listener.onItemRedo(data));
        }
    }

    public interface EnquiryItemListener {
        void onItemRedo(Data data);
    }

    /**
     * Looks up the row's seven views once per holder, so binding only sets text and does no
     * lookups.
     */
    public static final class EnquiryViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView mobile;
        final TextView product;
        final TextView caName;
        final TextView source;
        final TextView date;
        final Button redo;

        EnquiryViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvEnquiryName);
            mobile = itemView.findViewById(R.id.tvEnquiryMobile);
            product = itemView.findViewById(R.id.tvEnquiryPpl);
            caName = itemView.findViewById(R.id.tvEnquiryCa);
            source = itemView.findViewById(R.id.tvEnquirySource);
            date = itemView.findViewById(R.id.tvEnquiryDate);
            redo = itemView.findViewById(R.id.btnEnquiryRedo);
        }
    }
}
