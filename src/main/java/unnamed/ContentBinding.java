/*
 * Abstract data-binding class holding direct references to the views of one layout: a frame
 * container, seven linear-layout rows, three image views and six text views. A subclass implements
 * setViewModel to link the layout to a WalkInPresenter.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    public final LinearLayout actionRow;
    public final FrameLayout frameContainer;
    public final ImageView iconEnd;
    public final ImageView iconStart;
    public final LinearLayout bottomRow;
    public final LinearLayout detailRow;
    public final LinearLayout infoRow;
    public final TextView captionLabel;
    public final TextView countLabel;
    public final TextView statusLabel;
    public final LinearLayout summaryRow;
    public final TextView subtitleLabel;
    public final TextView titleLabel;
    public final ImageView badgeIcon;
    public final LinearLayout topRow;
    /**
     * The only non-final field; the constructor does not set it, so it stays null until a subclass
     * assigns it.
     */
    public WalkInPresenter viewModel;
    public final TextView valueLabel;
    public final LinearLayout middleRow;

    public abstract void setViewModel(WalkInPresenter wm);
    /**
     * The view arguments come in a different order from the field declarations, and each is stored
     * unchanged; only the first three arguments go to ViewDataBinding.
     */
    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameContainer, LinearLayout topRow, LinearLayout middleRow, LinearLayout bottomRow, LinearLayout actionRow, LinearLayout detailRow, LinearLayout infoRow, LinearLayout summaryRow, ImageView iconStart, ImageView iconEnd, TextView titleLabel, TextView subtitleLabel, TextView valueLabel, TextView statusLabel, TextView countLabel, TextView captionLabel, ImageView badgeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.topRow = topRow;
        this.middleRow = middleRow;
        this.bottomRow = bottomRow;
        this.actionRow = actionRow;
        this.detailRow = detailRow;
        this.infoRow = infoRow;
        this.summaryRow = summaryRow;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.valueLabel = valueLabel;
        this.statusLabel = statusLabel;
        this.countLabel = countLabel;
        this.captionLabel = captionLabel;
        this.badgeIcon = badgeIcon;
    }
}
