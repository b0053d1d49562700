/*
 * Abstract data-binding base for a layout with a card, a toolbar, an action button, a tab layout,
 * three text views and a ViewPager. The constructor stores each view in a final field, and
 * viewModel holds a BaseExtension that nothing here assigns.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public abstract class TabbedPagerBinding extends ViewDataBinding {
    public BaseExtension viewModel;
    public final CardView cardView;
    public final LinearLayout contentLayout;
    public final ImageView imageView;
    public final CenteredToolbar toolbar;
    public final Button actionButton;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final ViewPager viewPager;

    public TabbedPagerBinding(Object obj, View view, int i, CardView cardView, LinearLayout linearLayout, ImageView imageView, CenteredToolbar centeredToolbar, Button button, TabLayout tabLayout, TextView textView, TextView textView2, TextView textView3, ViewPager viewPager) {
        // The three TextView parameters map in order to titleText, subtitleText and footerText, so
        // callers must pass them in that order; the int goes to ViewDataBinding as the local field
        // count.
        super(obj, view, i);
        this.cardView = cardView;
        this.contentLayout = linearLayout;
        this.imageView = imageView;
        this.toolbar = centeredToolbar;
        this.actionButton = button;
        this.tabLayout = tabLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerText = textView3;
        this.viewPager = viewPager;
    }
}
