/*
 * Abstract data-binding holder for a card layout that keeps its inflated views in final fields, so
 * callers reach them without lookups.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
    public final Button button;
    public final CardView cardView;
    public final LinearLayout layout;
    public final TextView detailText;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;
    /**
     * The constructor does not set this field, so it stays null until it is assigned elsewhere.
     */
    public DataHolder viewModel;

    /**
     * The parameters are stored in order: the three TextViews become title, subtitle and value
     * text, then the LinearLayout, then the footer and detail texts. Passing views in another
     * order would put them in the wrong fields.
     */
    public CardLayoutBinding(Object obj, View view, int i, Button button2, CardView cardView2, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout, TextView textView4, TextView textView5) {
        super(obj, view, i);
        this.button = button2;
        this.cardView = cardView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
        this.layout = linearLayout;
        this.footerText = textView4;
        this.detailText = textView5;
    }
}
