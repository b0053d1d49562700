/*
 * RecyclerView adapter for today's walk-in list. It keeps the list it was given and appends each
 * new page through setItems, followed by a full redraw. It binds one Results row per position into
 * walkin_detail_item through WalkInViewHolder. setTotalCount stores totalCount, but nothing in the
 * adapter reads it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.WalkInRegisterDetails.Results;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's walk-ins, one row each: customer, mobile, product, the assigned CA and the visit time.
 * The list is paged: every page the server sends (from the offset of the rows already shown) is
 * appended by setItems.
 */
public final class WalkInAdapter extends RecyclerView.Adapter<WalkInAdapter.WalkInViewHolder> {

    public final Context context;
    public final List<Results> items;
    public int totalCount;

    public WalkInAdapter(Context context, List<Results> items) {
        this.context = context;
        // The caller's list is kept, not copied. setItems therefore appends into that same list,
        // and outside changes to it appear on the next bind.
        this.items = items;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setItems(List<Results> page) {
        // Appending, rather than replacing, builds up the paged list. Passing the same page twice
        // shows its rows twice, and notifyDataSetChanged redraws every row, not just the new ones.
        items.addAll(page);
        notifyDataSetChanged();
    }

    @Override
    public WalkInViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.walkin_detail_item, parent, false);
        return new WalkInViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WalkInViewHolder holder, int position) {
        Results walkIn = items.get(position);
        // Java string concatenation turns a null part into "null": first "A" with last null shows
        // "A null".
        holder.customerName.setText(walkIn.getCustomer_first_name() + " " + walkIn.getCustomer_last_name());
        holder.mobile.setText(walkIn.getCustomer_cell_phone_number());
        holder.product.setText(walkIn.getPpl_name());
        // Shows the CA as "first last (login)". For example, first "R", last "K" and login "RK01"
        // gives "R K (RK01)".
        holder.caName.setText(walkIn.getCa_first_name() + " " + walkIn.getCa_last_name() + " (" + walkIn.getCa_login_id() + ")");
        holder.visitDate.setText(walkIn.getVisit_date_time());
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared list, so it grows with each appended page.
        return items.size();
    }

    public static final class WalkInViewHolder extends RecyclerView.ViewHolder {
        final TextView customerName;
        final TextView mobile;
        final TextView product;
        final TextView caName;
        final TextView visitDate;

        WalkInViewHolder(View itemView) {
            super(itemView);
            customerName = itemView.findViewById(R.id.txtCustomerName);
            mobile = itemView.findViewById(R.id.txtMobile);
            product = itemView.findViewById(R.id.txtPpl);
            caName = itemView.findViewById(R.id.txtCaName);
            visitDate = itemView.findViewById(R.id.txtVisitDate);
        }
    }
}
