/*
 * Shows a list of campaign Detail entries as checkboxes in a RecyclerView and reports each check
 * change to a listener. onCreateViewHolder inflates a row and looks up its checkbox once.
 * onBindViewHolder casts the holder and hands it to bindItem, which sets the label, restores the
 * checked state from the item, then attaches the change listener. The adapter never updates an
 * item's selected flag itself. Rebinding shows item.isSelect(), so unless the listener updates
 * that flag, a toggled box reverts to its old state when the row is bound again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.campaign.Detail;

import java.util.ArrayList;

public final class CampaignSelectionAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Raw list whose elements bindItem casts to Detail, so any element of another type throws
     * ClassCastException when its row is bound.
     */
    public ArrayList items;
    public OnItemCheckedListener listener;

    public CampaignSelectionAdapter(Context context, ArrayList items, OnItemCheckedListener listener) {
        super();
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.campaign_filter_selection_list, parent, false);
        return new SelectionViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((SelectionViewHolder) holder, position);
    }

    public void bindItem(SelectionViewHolder viewHolder, int position) {
        // A holder marked non-recyclable is not reused for another position. Otherwise setChecked
        // below could fire the previous item's listener on a reused checkbox.
        viewHolder.setIsRecyclable(false);
        Detail item = (Detail) this.items.get(position);
        AppCompatCheckBox checkBox = viewHolder.getCheckBox();
        if (checkBox != null) {
            // The label is name, dash, code and a trailing space; for a name of "Spring" and a
            // code of "SP1" it reads "Spring - SP1 ".
            checkBox.setText(item.getCampaign_name() + " - " + item.getCampaign_code() + " ");
        }

        checkBox = viewHolder.getCheckBox();
        if (checkBox != null) {
            // The checked state is restored before the new listener is attached, so restoring it
            // is not reported to the listener as a user change.
            checkBox.setChecked(item.isSelect());
        }

        checkBox = viewHolder.getCheckBox();
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener((button, isChecked) -> onItemCheckChanged(this, item, viewHolder, button, isChecked));
        }

    }

    /**
     * Forwards the item, the holder's adapter position read at click time rather than the position
     * it was bound with, and the new checked state.
     */
    public static final void onItemCheckChanged(CampaignSelectionAdapter adapter, Detail item, SelectionViewHolder viewHolder, CompoundButton button, boolean isChecked) {
        adapter.listener.onItemChecked(item, viewHolder.getAdapterPosition(), isChecked);
    }

    public interface OnItemCheckedListener {
        void onItemChecked(Detail item, int position, boolean isChecked);
    }

    /**
     * Inner holder that looks up the cbCamp checkbox once per inflated row; the lookup can yield
     * null when the layout lacks that id, which is why bindItem checks for null before every use.
     */
    public final class SelectionViewHolder extends RecyclerView.ViewHolder {
        public AppCompatCheckBox checkBox;

        public SelectionViewHolder(View view) {
            super(view);
            this.checkBox = (AppCompatCheckBox) view.findViewById(R.id.cbCamp);
        }

        public final AppCompatCheckBox getCheckBox() {
            return this.checkBox;
        }
    }
}
