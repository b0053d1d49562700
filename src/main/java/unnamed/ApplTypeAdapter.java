/*
 * Shows a list of ApplTypeData entries, each with a title and an icon, and highlights one row as
 * selected. onCreateViewHolder inflates a row, and ViewHolder looks up its icon, title and root
 * views once. onBindViewHolder hands each row to bindItem, which fills it in and colors it: blue
 * background with white text and tint when its position equals selectedPosition, gray with black
 * otherwise. The selection comes first from initialSelection and later from clicks. A click goes
 * through onItemClicked, which updates the shared selection state, rebinds every row and tells the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.appdata.ApplTypeData;

import java.util.ArrayList;

public final class ApplTypeAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Index of the highlighted row; -1 matches no position, so every row draws as unselected.
     */
    public Integer selectedPosition;
    /**
     * Untyped list whose elements bindItem casts to ApplTypeData, so any other element type fails
     * with ClassCastException when its row is bound.
     */
    public ArrayList items;
    /**
     * Pending starting selection; it becomes null once its row has been drawn or any row is
     * clicked, and a value of -1 leaves selectedPosition untouched.
     */
    public Integer initialSelection;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ApplTypeAdapter(
            Context context,
            ArrayList imageList,
            Integer initialSelection,
            OnItemClickListener listener) {
        this.context = context;
        items = imageList;
        this.initialSelection = initialSelection;
        this.listener = listener;
        // Nothing is selected until initialSelection or a click names a row.
        this.selectedPosition = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.appl_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(
            ViewHolder viewHolder,
            int position) {
        Object element = this.items.get(position);
        ApplTypeData item = (ApplTypeData) element;
        TextView title = viewHolder.getTitle();
        if (title != null) {
            title.setText(item.getTitle());
        }

        ImageView icon = viewHolder.getIcon();
        if (icon != null) {
            icon.setImageResource(item.getImg());
        }

        // a pending initial selection takes over the selected position until it has been shown
        Integer selection;
        // While pending and not -1, the initial selection overrides selectedPosition on every
        // bind until it is shown or a row is clicked.
        if (this.initialSelection != null) {
            selection = this.initialSelection;
            if (selection == null || selection != -1) {
                this.selectedPosition = this.initialSelection;
            }
        }

        // Example: with initialSelection 2, binding row 0 copies 2 into selectedPosition and draws
        // row 0 gray; binding row 2 then matches, draws it blue and clears initialSelection.
        selection = this.selectedPosition;
        if (selection == null || selection != position) {
            View root = viewHolder.getRoot();
            if (root != null) {
                root.setBackgroundResource(R.drawable.rounded_gray_rectangle);
            }

            title = viewHolder.getTitle();
            if (title != null) {
                title.setTextColor(ContextColors.getColor(this.context, R.color.txt_black));
            }

            icon = viewHolder.getIcon();
            if (icon != null) {
                icon.setColorFilter(ContextColors.getColor(this.context, R.color.txt_black));
            }
        } else {
            View root = viewHolder.getRoot();
            if (root != null) {
                root.setBackgroundResource(R.drawable.rounded_blue_rectangle);
            }

            title = viewHolder.getTitle();
            if (title != null) {
                title.setTextColor(ContextColors.getColor(this.context, R.color.white));
            }

            icon = viewHolder.getIcon();
            if (icon != null) {
                icon.setColorFilter(ContextColors.getColor(this.context, R.color.white));
            }

            // Clearing it ends the override, so from here on selectedPosition alone decides which
            // row is highlighted.
            this.initialSelection = null;
        }

        View root = viewHolder.getRoot();
        if (root != null) {
            // The lambda captures the position this row was bound at, which is the value the click
            // reports.
            root.setOnClickListener((View clickedView) -> {
                onItemClicked(this, position, clickedView);
            });
        }
    }

    public static final void onItemClicked(
            ApplTypeAdapter adapter,
            int position,
            View it) {
        // The new position is stored and the pending initial selection dropped before
        // notifyDataSetChanged rebinds every row; otherwise bindItem would copy the initial row
        // back. The listener is called without a null check, so it must be set.
        adapter.selectedPosition = position;
        adapter.initialSelection = null;
        adapter.notifyDataSetChanged();
        adapter.listener.onItemClick(position);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public RelativeLayout root;

        public final ImageView getIcon() {
            return this.icon;
        }

        public final TextView getTitle() {
            return this.title;
        }

        public final RelativeLayout getRoot() {
            return this.root;
        }

        public ViewHolder(View view) {
            super(view);
            // Each lookup yields null if the inflated layout has no view with that id, which is
            // why bindItem checks every view before using it.
            this.icon = (ImageView) view.findViewById(R.id.imgCat);
            this.title = (TextView) view.findViewById(R.id.txtCatTitle);
            this.root = (RelativeLayout) view.findViewById(R.id.relRoot);
        }
    }
}
