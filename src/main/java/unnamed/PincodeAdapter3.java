/*
 * RecyclerView adapter that shows address results from several pincode and locality searches in
 * one row layout. Items are stored untyped, and rowTexts picks the taluka and city by each item's
 * runtime type. A click on a row's card is routed by the listener's runtime type to one of four
 * listener interfaces, with the item cast to the type that interface takes. The listener and the
 * items must therefore match; a PincodeItemListener, for example, needs AddressByPincodeModel
 * rows. clear empties the list, and addItem and addItems append with insertion notices.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.contactmodel.AddressByLocalityModel;
import com.peldera.pvleadmanagement.data.api.contactmodel.AddressByPincodeModel;
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHAddressByPincodeModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PincodeAdapter3 extends RecyclerView.Adapter {
    public final Context context;
    public boolean loaded;
    /**
     * Must implement one of the four listener interfaces below; it is stored as Object and its
     * type is checked only when a row is clicked.
     */
    public Object listener;
    /**
     * Raw list of mixed row types: the three address models or plain values such as pincode
     * strings.
     */
    public ArrayList items;

    /**
     * Holds the city, panchayat and card views of one row. findViewById returns null when the
     * inflated layout lacks an id, and bindItem checks for that.
     */
    public final class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView cityText;
        public TextView panchayatText;
        public CardView rootContainer;

        public AddressViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.cityText = (TextView) view.findViewById(R.id.cityTxt);
            this.panchayatText = (TextView) view.findViewById(R.id.panchayatTxt);
            this.rootContainer = (CardView) view.findViewById(R.id.root_container);

        }

        public final TextView getCityText() {
            return this.cityText;
        }

        public final TextView getPanchayatText() {
            return this.panchayatText;
        }

        public final CardView getRootContainer() {
            return this.rootContainer;
        }
    }

    /**
     * Listener form for rows that hold SHAddressByPincodeModel.
     */
    public interface AddressClickListener {
        void onAddressClick(int i, SHAddressByPincodeModel sHAddressByPincodeModel);
    }

    /** The listener forms of the contact pincode (PincodeSearchHelper), pincode list (AddressDetailFragment) and locality (LocalitySearchDialog) dialogs. */
    public interface PincodeItemListener { void onPincodeSelected(int i, AddressByPincodeModel model); }
    public interface OnPincodeSelectedListener { void onPincodeSelected(int i, String pincode); }
    public interface PincodeClickListener { void onPincodeClick(int i, AddressByLocalityModel model); }

    /**
     * The listener is checked for null here, but its type is not checked until a click.
     */
    public PincodeAdapter3(Context context, Object listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so that the RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_address_pincode_listitem, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new AddressViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AddressViewHolder) holder, position);
    }

    public void bindItem(AddressViewHolder viewHolder, int position) {
        // Rows are marked not recyclable, so a bound holder is dropped rather than reused after it
        // leaves the screen.
        viewHolder.setIsRecyclable(false);
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "mArrayList[position]");
        Object shAddressByPincodeModelAddressData = obj;
        // Element 0, the taluka, goes to the cityTxt view, and element 1, the city, goes to
        // panchayatTxt.
        String[] texts = rowTexts(obj);
        final TextView cityText = viewHolder.getCityText();
        if (cityText != null) {
            cityText.setText(texts[0]);
        }
        final TextView panchayatText = viewHolder.getPanchayatText();
        if (panchayatText != null) {
            panchayatText.setText(texts[1]);
        }
        CardView rootContainer = viewHolder.getRootContainer();
        if (rootContainer != null) {
            // The lambda captures the position and item as they were at bind time.
            rootContainer.setOnClickListener(view -> PincodeAdapter3.bindItem$lambda$0(this, position, shAddressByPincodeModelAddressData, view));
        }
    }

    /** Taluka and city of a row (a plain pincode shows alone). */
    static String[] rowTexts(Object item) {
        if (item instanceof SHAddressByPincodeModel) return new String[]{((SHAddressByPincodeModel) item).getTaluka(), ((SHAddressByPincodeModel) item).getCity()};
        if (item instanceof AddressByPincodeModel) return new String[]{((AddressByPincodeModel) item).getTaluka(), ((AddressByPincodeModel) item).getCity()};
        if (item instanceof AddressByLocalityModel) return new String[]{((AddressByLocalityModel) item).getTaluka(), ((AddressByLocalityModel) item).getCity()};
        // Any other item, such as a pincode String, shows its string form in the first view; the
        // null second element makes TextView show empty text.
        return new String[]{String.valueOf(item), null};
    }

    public static final void bindItem$lambda$0(PincodeAdapter3 this$0, int i, Object addressData, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(addressData, "$item");
        // The listener types are tested in order, and the last branch casts without a test, so a
        // listener that matches none of the first three is treated as a PincodeClickListener. The
        // item cast must fit too: a PincodeItemListener with a String row throws
        // ClassCastException.
        if (this$0.listener instanceof AddressClickListener) ((AddressClickListener) this$0.listener).onAddressClick(i, (SHAddressByPincodeModel) addressData);
        else if (this$0.listener instanceof PincodeItemListener) ((PincodeItemListener) this$0.listener).onPincodeSelected(i, (AddressByPincodeModel) addressData);
        else if (this$0.listener instanceof OnPincodeSelectedListener) ((OnPincodeSelectedListener) this$0.listener).onPincodeSelected(i, (String) addressData);
        else ((PincodeClickListener) this$0.listener).onPincodeClick(i, (AddressByLocalityModel) addressData);
    }

    public final void clear() {
        // Every position is gone, so a full data-change notice is sent.
        this.loaded = false;
        this.items.clear();
        notifyDataSetChanged();
    }

    public final void addItem(Object pincode) {
        Intrinsics.checkNotNullParameter(pincode, "pincode");
        this.items.add(pincode);
        // Notifies only the new last position; with 3 items before the add, that is position 3.
        notifyItemInserted(this.items.size() - 1);
    }

    public final void addItems(List resultList) {
        Intrinsics.checkNotNullParameter(resultList, "resultList");
        // Elements are added as they are read; a click casts the row to the type its listener form
        // takes.
        Iterator<Object> it = resultList.iterator();
        while (it.hasNext()) {
            addItem(it.next());
        }
    }

    public final int getPincodeCount() {
        // Returns the same value as getItemCount.
        return this.items.size();
    }
}
