/*
 * Abstract data-binding base for a dashboard item layout, holding final references to 24 views and
 * a TodaysActivityPresenter model. A subclass builds it by passing the views to the constructor,
 * which stores each argument in the field of the same name. No method here reads or changes the
 * views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DashboardItemBinding extends ViewDataBinding {
	public final FrameLayout contentFrame;
	public final TextView labelText;
	public final TextView valueText;
	public final TextView headerText;
	public final ProgressBar progressBar;
	public final ImageView iconImage;
	public final TextView statusText;
	public final ImageView statusIcon;
	public final TextView footerText;
	public final ImageView actionImage;
	public final TextView dateText;
	public final RecyclerView itemsList;
	public final TextView subtitleText;
	public final CardView cardContainer;
	public final TextView amountText;
	public final TextView detailText1;
	public final TextView detailText2;
	public final TextView detailText3;
	public final TextView detailText4;
	public final TextView detailText5;
	public final TextView detailText6;
	public final TextView detailText7;
	public final TextView detailText8;
	public final TextView detailText9;

	/**
	 * Model for the item; nothing in this class assigns it, so it stays null until a subclass or
	 * caller sets it.
	 */
	public TodaysActivityPresenter viewModel;

	/**
	 * The parameters are not in the same order as the field declarations; for example, labelText
	 * comes before contentFrame. Views must be passed by parameter position, because swapping two
	 * TextViews would still compile and would bind the wrong views.
	 */
	public DashboardItemBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			TextView labelText,
			FrameLayout contentFrame,
			ProgressBar progressBar,
			TextView subtitleText,
			ImageView iconImage,
			TextView statusText,
			ImageView statusIcon,
			RecyclerView itemsList,
			TextView footerText,
			ImageView actionImage,
			TextView headerText,
			CardView cardContainer,
			TextView valueText,
			TextView dateText,
			TextView amountText,
			TextView detailText1,
			TextView detailText2,
			TextView detailText3,
			TextView detailText4,
			TextView detailText5,
			TextView detailText6,
			TextView detailText7,
			TextView detailText8,
			TextView detailText9
	) {
		// The base class receives the observable-field count before any view reference is stored.
		super(bindingComponent, root, localFieldCount);
		this.labelText = labelText;
		this.contentFrame = contentFrame;
		this.progressBar = progressBar;
		this.subtitleText = subtitleText;
		this.iconImage = iconImage;
		this.statusText = statusText;
		this.statusIcon = statusIcon;
		this.itemsList = itemsList;
		this.footerText = footerText;
		this.actionImage = actionImage;
		this.headerText = headerText;
		this.cardContainer = cardContainer;
		this.valueText = valueText;
		this.dateText = dateText;
		this.amountText = amountText;
		this.detailText1 = detailText1;
		this.detailText2 = detailText2;
		this.detailText3 = detailText3;
		this.detailText4 = detailText4;
		this.detailText5 = detailText5;
		this.detailText6 = detailText6;
		this.detailText7 = detailText7;
		this.detailText8 = detailText8;
		this.detailText9 = detailText9;
	}
}
