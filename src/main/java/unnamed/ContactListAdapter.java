/*
 * Shows a list of search Result contacts in a RecyclerView and tracks one selected row. Each row
 * shows the full name, the mobile number and a joined address line, and hides the address when it
 * would be empty. The shared selectedPosition field decides which card gets the highlight colour
 * on every bind. Tapping any of a row's four views stores that position, redraws the whole list so
 * the old and new highlights update, and then reports the position to the ItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.searchmodel.Result;

import java.util.ArrayList;

public final class ContactListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Every element must be a Result, because bindContact casts each one; any other element type
     * throws ClassCastException at bind time. The list is kept by reference, so clearContacts
     * empties the caller's list too.
     */
    public ArrayList contacts;
    public ItemClickListener listener;
    /**
     * Adapter position of the highlighted row. The starting value of -1 matches no row, because
     * positions start at 0.
     */
    public Integer selectedPosition;

    public interface ItemClickListener {
        void onItemSelected(int i);
    }

    public ContactListAdapter(Context context2, ArrayList contacts2, ItemClickListener listener2) {
        this.context = context2;
        this.contacts = contacts2;
        this.listener = listener2;
        this.selectedPosition = -1;
    }

    public final class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView addressView;
        public ConstraintLayout cardLayout;
        public TextView contactView;
        public TextView titleView;

        public ContactViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.txt_list_title);
            this.contactView = (TextView) view.findViewById(R.id.txt_contact_no);
            this.addressView = (TextView) view.findViewById(R.id.txt_list_address);
            this.cardLayout = (ConstraintLayout) view.findViewById(R.id.constraint_list);
        }

        public final TextView getAddressView() {
            return this.addressView;
        }

        public final ConstraintLayout getCardLayout() {
            return this.cardLayout;
        }

        public final TextView getContactView() {
            return this.contactView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }

    /**
     * Only the data is cleared. selectedPosition keeps its old value, so the next list highlights
     * the row at that same position.
     */
    public final void clearContacts() {
        this.contacts.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindContact((ContactViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_contact_sh, viewGroup, false);
        return new ContactViewHolder(inflate);
    }

    /**
     * Fills one recycled row from the Result at position i and re-sets its colour and click
     * handlers. Each bind must set every property, because a reused holder still carries the
     * previous row's state.
     */
    public void bindContact(ContactViewHolder contactViewHolder, int i) {
        boolean z;
        Object obj = this.contacts.get(i);
        Result result = (Result) obj;

        String first_name = result.getFirst_name();
        String last_name = result.getLast_name();
        String mobile_number = result.getMobile_number();
        // getAddress() is dereferenced three times without a check, so a Result with a null
        // address throws NullPointerException here.
        String address_line_1 = result.getAddress().getAddress_line_1();
        String city = result.getAddress().getCity();
        String taluka = result.getAddress().getTaluka();

        TextView titleView = contactViewHolder.getTitleView();
        if (titleView != null) {
            // A null first or last name is concatenated as the text "null".
            titleView.setText(first_name + " " + last_name);
        }
        TextView contactView = contactViewHolder.getContactView();
        if (contactView != null) {
            contactView.setText(String.valueOf(mobile_number));
        }
        String str = "";
        // The string stays empty only when all three parts are null or empty. If at least one part
        // is present, all three are joined and missing ones print as "null". For example, "12 Main
        // St", null and "North" give "12 Main St, null , North".
        if (!(address_line_1 == null || address_line_1.length() == 0) || !(city == null || city.length() == 0) || !(taluka == null || taluka.length() == 0)) {
            str = address_line_1 + ", " + city + " , " + taluka;
        }
        CharSequence charSequence = str;
        // str is never null at this point, so z is true exactly when the address string is empty.
        if (charSequence == null || charSequence.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        // The row is hidden with GONE rather than INVISIBLE, so it takes no space in the card.
        if (z) {
            View addressView = contactViewHolder.getAddressView();
            if (addressView != null) {
                addressView.setVisibility(View.GONE);
            }
        } else {
            View addressView2 = contactViewHolder.getAddressView();
            if (addressView2 != null) {
                addressView2.setVisibility(View.VISIBLE);
            }
            TextView addressView3 = contactViewHolder.getAddressView();
            if (addressView3 != null) {
                addressView3.setText(charSequence);
            }
        }
        Integer num = this.selectedPosition;
        // Both colour branches are needed because holders are recycled. Without the else branch, a
        // reused card would keep the selected colour. The null check never passes, because the
        // field starts at -1 and is only ever set to a boxed position.
        if (num == null || num.intValue() != i) {
            ConstraintLayout cardLayout = contactViewHolder.getCardLayout();
            if (cardLayout != null) {
                cardLayout.setBackgroundColor(this.context.getResources().getColor(R.color.very_light_blue));
            }
        } else {
            ConstraintLayout cardLayout2 = contactViewHolder.getCardLayout();
            if (cardLayout2 != null) {
                cardLayout2.setBackgroundColor(this.context.getResources().getColor(R.color.card_blue));
            }
        }
        ConstraintLayout cardLayout3 = contactViewHolder.getCardLayout();
        if (cardLayout3 != null) {
            // Each lambda captures the position from this bind. It stays correct because every
            // selection change calls notifyDataSetChanged, which rebinds all rows.
            cardLayout3.setOnClickListener(view -> onCardClick(this, i, view));
        }
        TextView titleView2 = contactViewHolder.getTitleView();
        if (titleView2 != null) {
            titleView2.setOnClickListener(view -> onTitleClick(this, i, view));
        }
        TextView contactView2 = contactViewHolder.getContactView();
        if (contactView2 != null) {
            contactView2.setOnClickListener(view -> onContactClick(this, i, view));
        }
        TextView addressView4 = contactViewHolder.getAddressView();
        if (addressView4 == null) {
            return;
        }
        addressView4.setOnClickListener(view -> onAddressClick(this, i, view));
    }

    /**
     * Sets the selection before notifyDataSetChanged, so the rebind paints the new highlight. The
     * listener must be non-null. The other three handlers do the same thing for their own view.
     */
    public static final void onCardClick(ContactListAdapter contactListAdapter, int i, View view) {
        contactListAdapter.selectedPosition = Integer.valueOf(i);
        contactListAdapter.notifyDataSetChanged();
        contactListAdapter.listener.onItemSelected(i);
    }

    public static final void onTitleClick(ContactListAdapter contactListAdapter, int i, View view) {
        contactListAdapter.selectedPosition = Integer.valueOf(i);
        contactListAdapter.notifyDataSetChanged();
        contactListAdapter.listener.onItemSelected(i);
    }

    public static final void onContactClick(ContactListAdapter contactListAdapter, int i, View view) {
        contactListAdapter.selectedPosition = Integer.valueOf(i);
        contactListAdapter.notifyDataSetChanged();
        contactListAdapter.listener.onItemSelected(i);
    }

    public static final void onAddressClick(ContactListAdapter contactListAdapter, int i, View view) {
        contactListAdapter.selectedPosition = Integer.valueOf(i);
        contactListAdapter.notifyDataSetChanged();
        contactListAdapter.listener.onItemSelected(i);
    }
}
