/*
 * Shows CustCatData items in a RecyclerView as cards with a title and an icon, and tracks one
 * selected position. bindItem fills each row from its item and paints it with a blue background
 * and white text and icon when the item's selected flag is set, or gray with dark text otherwise.
 * A click runs onItemClick, which moves the selected flag to the clicked item, rebinds every row
 * and reports the position to the listener. initialPosition lets the caller preselect one row when
 * that row is first bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.appdata.CustCatData;

import java.util.ArrayList;

public final class CustCatAdapter extends RecyclerView.Adapter {

    public final Context context;
    public ArrayList imageList;
    public ItemSelectionListener listener;
    /**
     * -1 means no item has been selected through this adapter yet; onItemClick skips deselecting
     * in that case.
     */
    public Integer selPosition;
    /**
     * null or -1 means no preselection; any other value is the row to select when it is bound.
     */
    public Integer initialPosition;

    public interface ItemSelectionListener {
        void onItemSelected(int position);
    }

    public CustCatAdapter(Context context, ArrayList imageList, Integer initialPosition, ItemSelectionListener itemSelectionListener) {
        this.context = context;
        this.imageList = imageList;
        this.initialPosition = initialPosition;
        this.listener = itemSelectionListener;
        this.selPosition = -1;
    }

    @Override
    public CustCatViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custcat_list_item, viewGroup, false);
        return new CustCatViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder d0Var, int i) {
        bindItem((CustCatViewHolder) d0Var, i);
    }

    public void bindItem(CustCatViewHolder custCatViewHolder, int i) {
        Object obj = this.imageList.get(i);
        // The list must hold only CustCatData, or this cast throws ClassCastException.
        CustCatData custCatData = (CustCatData) obj;
        TextView titleView2 = custCatViewHolder.getTitleView();
        if (titleView2 != null) {
            titleView2.setText(custCatData.getTitle());
        }
        ImageView imageView2 = custCatViewHolder.getImageView();
        if (imageView2 != null) {
            // getImg is used as a drawable resource id and resolved against the adapter's context.
            imageView2.setImageDrawable(ContextCompat.getDrawable(this.context, custCatData.getImg()));
        }
        Integer initialPosition2 = this.initialPosition;
        // Preselection applies only while initialPosition is neither null nor -1, and then only to
        // the row whose position equals it.
        if (!(initialPosition2 == null || (initialPosition2 != null && initialPosition2.intValue() == -1))) {
            Integer initialPosition3 = this.initialPosition;
            if ((initialPosition3 != null && initialPosition3.intValue() == i)) {
                this.selPosition = this.initialPosition;
                custCatData.setSelected(true);
                // The listener is told about the preselected row during binding, as it would be
                // after a click.
                this.listener.onItemSelected(i);
            }
        }
        if (custCatData.isSelected()) {
            View rootLayout = custCatViewHolder.getRootLayout();
            if (rootLayout != null) {
                rootLayout.setBackgroundResource(R.drawable.rounded_blue_rectangle);
            }
            TextView titleView3 = custCatViewHolder.getTitleView();
            if (titleView3 != null) {
                titleView3.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            }
            ImageView imageView3 = custCatViewHolder.getImageView();
            if (imageView3 != null) {
                imageView3.setColorFilter(ContextCompat.getColor(this.context, R.color.white));
            }
            // Clearing initialPosition after a selected row is painted stops the preselection and
            // its listener call from repeating on later rebinds.
            this.initialPosition = null;
        } else {
            View rootLayout2 = custCatViewHolder.getRootLayout();
            if (rootLayout2 != null) {
                rootLayout2.setBackgroundResource(R.drawable.rounded_gray_rectangle);
            }
            TextView titleView4 = custCatViewHolder.getTitleView();
            if (titleView4 != null) {
                titleView4.setTextColor(ContextCompat.getColor(this.context, R.color.txt_black));
            }
            ImageView imageView4 = custCatViewHolder.getImageView();
            if (imageView4 != null) {
                imageView4.setColorFilter(ContextCompat.getColor(this.context, R.color.txt_black));
            }
        }
        View rootLayout3 = custCatViewHolder.getRootLayout();
        if (rootLayout3 != null) {
            // The lambda captures the position from this bind; notifyDataSetChanged rebinds all
            // rows, so the captured value is refreshed after each change.
            rootLayout3.setOnClickListener(view -> onItemClick(this, i, view));
        }
    }

    // Moves the selection from the previously selected item to the clicked one.
    public static final void onItemClick(CustCatAdapter custCatAdapter, int i, View view) {
        Integer initialPosition2 = custCatAdapter.selPosition;
        // Example: with selPosition 2 and a click on row 4, item 2 is unflagged here, then
        // selPosition becomes 4 and item 4 is flagged below.
        if (!(initialPosition2 != null && initialPosition2.intValue() == -1)) {
            ArrayList arrayList = custCatAdapter.imageList;
            Integer intialPosition = custCatAdapter.selPosition;
            Object obj = arrayList.get(intialPosition);
            CustCatData custCatData = (CustCatData) obj;
            custCatData.setSelected(false);
            Number h = custCatAdapter.selPosition;
            if (h != null) {
                int intValue = h.intValue();
                custCatAdapter.imageList.set(intValue, custCatData);
            }
        }
        custCatAdapter.selPosition = Integer.valueOf(i);
        ArrayList arrayList2 = custCatAdapter.imageList;
        Integer selPosition = custCatAdapter.selPosition;
        Object obj2 = arrayList2.get(selPosition);
        CustCatData custCatData2 = (CustCatData) obj2;
        custCatData2.setSelected(true);
        ArrayList arrayList3 = custCatAdapter.imageList;
        Integer intialPosition2 = custCatAdapter.selPosition;
        arrayList3.set(intialPosition2, custCatData2);
        // A full refresh is needed because both the old and the new row change colour; rebinding
        // repaints each from its selected flag.
        custCatAdapter.notifyDataSetChanged();
        custCatAdapter.listener.onItemSelected(i);
    }

    /**
     * Caches the row's views once per holder; findViewById returns null for an id missing from the
     * layout, which is why bindItem checks each view.
     */
    public final class CustCatViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgCat;
        public RelativeLayout relRoot;
        public TextView txtCatTitle;

        public CustCatViewHolder(View view) {
            super(view);
            this.imgCat = view.findViewById(R.id.imgCat);
            this.txtCatTitle = view.findViewById(R.id.txtCatTitle);
            this.relRoot = view.findViewById(R.id.relRoot);
        }

        public final ImageView getImageView() {
            return this.imgCat;
        }

        public final RelativeLayout getRootLayout() {
            return this.relRoot;
        }

        public final TextView getTitleView() {
            return this.txtCatTitle;
        }
    }
}
