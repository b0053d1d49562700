/*
 * Drives a RecyclerView list of lead classifications in which one entry is selected at a time.
 * Each row is inflated into an ItemViewHolder, and bindItem fills in its title, icon and selection
 * marker and attaches a tap handler. A tap goes to onItemClicked, which moves the selected flag
 * from the previous entry to the tapped one, rebinds every row, and only then reports the position
 * to the listener. selectedPosition is the state shared between taps.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.data.api.data.LeadClassificationData;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class LeadClassificationAdapter extends RecyclerView.Adapter {
    public ArrayList<LeadClassificationData> imageList;

    public final Context context;

   /**
    * Starts at 0 by Java default, so the first tap clears the flag of entry 0 unless a caller sets
    * this to -1 first, which skips the clearing step.
    */
   public int selectedPosition ;

    public OnItemSelectListener listener;

    public LeadClassificationAdapter(Context context, ArrayList<LeadClassificationData> imageList, OnItemSelectListener listener) {
        super();
        this.context = context;
        this.imageList = imageList;
        this.listener = listener;
    }

    /**
     * Example: with selectedPosition 2, a tap on row 5 marks entry 2 unselected and entry 5
     * selected, rebinds all rows and calls the listener with 5. The position must lie within
     * imageList, or get throws.
     */
    public static final void onItemClicked(LeadClassificationAdapter this$0, int position, View v) {

        if (this$0.selectedPosition != -1) {
            LeadClassificationData selectedItem = this$0.imageList.get(this$0.selectedPosition);
            LeadClassificationData selItemModal = selectedItem;
            selItemModal.setSelected(false);
            this$0.imageList.set(this$0.selectedPosition, selItemModal);
        }

        this$0.selectedPosition = position;
        LeadClassificationData leadClassificationData = this$0.imageList.get(this$0.selectedPosition);
        LeadClassificationData selItemModal = leadClassificationData;
        selItemModal.setSelected(true);
        this$0.imageList.set(this$0.selectedPosition, selItemModal);
       // Rebinding every row redraws both changed entries and gives each row a click listener with
       // its current position.
       this$0.notifyDataSetChanged();

        this$0.listener.onItemSelected(position);

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leadclassification_select_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
       // imageList must be non-null by the time the RecyclerView asks for a count.
       return imageList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);

    }

    public void bindItem(ItemViewHolder viewHolder, int position) {
        LeadClassificationData leadClassificationData = this.imageList.get(position);
        LeadClassificationData imageClassification = leadClassificationData;
        // The comparison ignores case, so a title equal to the super hot string hides the label,
        // though its text is still set below.
        if (StringsKt.equals(imageClassification.getTitle(), context.getResources().getString(R.string.super_hot_text), true)) {
           if (viewHolder.getTitleLabel() != null) {
               viewHolder.getTitleLabel().setVisibility(View.GONE);
           }
        } else {
           if (viewHolder.getTitleLabel() != null) {
               viewHolder.getTitleLabel().setVisibility(View.VISIBLE);
           }
        }
       if (viewHolder.getTitleLabel() != null) {
           viewHolder.getTitleLabel().setText(imageClassification.getTitle());
       }
       if (viewHolder.getIconImage() != null) {
           viewHolder.getIconImage().setImageResource(imageClassification.getImgIcon());
       }
        // The marker follows whether getSelectClassification is non-empty, not the selected flag
        // set in onItemClicked.
        boolean showIcon = !imageClassification.getSelectClassification().isEmpty();
        if (showIcon) {
           if (viewHolder.getSelectIcon() != null) {
               viewHolder.getSelectIcon().setVisibility(View.VISIBLE);
           }
        } else {
           if (viewHolder.getSelectIcon() != null) {
               viewHolder.getSelectIcon().setVisibility(View.GONE);
           }
        }
       if (viewHolder.getRootLayout() != null) {
           // The lambda captures the position at bind time, so a row moved without a rebind would
           // report its old position.
           viewHolder.getRootLayout().setOnClickListener((v) -> onItemClicked(this, position, v));
       }
    }

   public final class ItemViewHolder extends RecyclerView.ViewHolder  {
        public TextView titleLabel;
        public ImageView iconImage;
        public ConstraintLayout rootLayout;

        public ImageView selectIcon;

        /**
         * findViewById returns null when the inflated layout lacks an id, which is why bindItem
         * checks each view before use.
         */
        public ItemViewHolder(View view) {
            super(view);
            this.titleLabel = view.findViewById(R.id.leadClassificationTextLabel);
            this.iconImage = view.findViewById(R.id.imgLeadClassification);
            this.rootLayout = view.findViewById(R.id.constLeadRoot);
            this.selectIcon = view.findViewById(R.id.selectLeadImg);
        }

        public final ImageView getIconImage() {
            return this.iconImage;
        }


        public final ConstraintLayout getRootLayout() {
            return this.rootLayout;
        }

        public final ImageView getSelectIcon() {
            return this.selectIcon;
        }

        public final TextView getTitleLabel() {
            return this.titleLabel;
        }
    }


   /**
    * Called after the selection has moved and a full redraw has been requested.
    */
   public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}
