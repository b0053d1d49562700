/*
 * Holds references to the views of a lead details layout together with a LeadDetailsViewModel, as
 * an abstract ViewDataBinding for a subclass to bind. The constructor hands the binding component,
 * the root view and the count of observed local fields to ViewDataBinding. It then stores each
 * view it receives in a final field. The class binds no data itself and has no logic beyond this
 * storage.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public abstract class LeadDetailBinding2 extends ViewDataBinding {
    /**
     * Not final, unlike the view fields, so it can be replaced after construction; it starts as
     * null.
     */
    public LeadDetailsViewModel viewModel;
    public final CardView cardView;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout2;
    public final TextView textView;
    public final Button button;
    public final RelativeLayout relativeLayout;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final TextView textView2;
    public final ImageView imageView3;
    public final TextView textView3;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final CardView cardView2;
    public final CardView cardView3;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    public final CardView cardView4;
    public final ProgressBar progressBar;
    public final CardView cardView5;
    public final CardView cardView6;
    public final CardView cardView7;
    public final ImageView imageView4;
    public final TextView textView4;
    public final CardView cardView8;
    public final CenteredToolbar toolbar;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView20;
    public final TextView textView21;
    public final TextView textView22;
    public final TextView textView23;
    public final TextView textView24;
    public final LinearLayout linearLayout7;

    /**
     * Parameters are positional and many share a type, such as the twenty-four TextViews and eight
     * CardViews. Swapping two arguments of the same type still compiles and stores views in the
     * wrong fields.
     */
    public LeadDetailBinding2(Object bindingComponent, View root, int localFieldCount,
                              CardView cardView, LinearLayout linearLayout, LinearLayout linearLayout2,
                              TextView textView, Button button, RelativeLayout relativeLayout,
                              ImageView imageView, ImageView imageView2, TextView textView2,
                              ImageView imageView3, TextView textView3,
                              LinearLayout linearLayout3, LinearLayout linearLayout4,
                              CardView cardView2, CardView cardView3,
                              LinearLayout linearLayout5, LinearLayout linearLayout6,
                              CardView cardView4, ProgressBar progressBar,
                              CardView cardView5, CardView cardView6, CardView cardView7,
                              ImageView imageView4, TextView textView4, CardView cardView8,
                              CenteredToolbar toolbar,
                              TextView textView5, TextView textView6, TextView textView7, TextView textView8,
                              TextView textView9, TextView textView10, TextView textView11, TextView textView12,
                              TextView textView13, TextView textView14, TextView textView15, TextView textView16,
                              TextView textView17, TextView textView18, TextView textView19, TextView textView20,
                              TextView textView21, TextView textView22, TextView textView23, TextView textView24,
                              LinearLayout linearLayout7
    ) {
        // localFieldCount sizes the table of observed fields that ViewDataBinding keeps, so any
        // local field id registered later must be below it.
        super(bindingComponent, root, localFieldCount);
        // Each argument is stored unchanged with no null check, so a missing view only shows up
        // when its field is used.
        this.cardView = cardView;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.textView = textView;
        this.button = button;
        this.relativeLayout = relativeLayout;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
        this.imageView3 = imageView3;
        this.textView3 = textView3;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.cardView4 = cardView4;
        this.progressBar = progressBar;
        this.cardView5 = cardView5;
        this.cardView6 = cardView6;
        this.cardView7 = cardView7;
        this.imageView4 = imageView4;
        this.textView4 = textView4;
        this.cardView8 = cardView8;
        this.toolbar = toolbar;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.linearLayout7 = linearLayout7;
    }
}
