/*
 * Holds the views of a page layout, which a data binding subclass finds and passes in, plus the
 * PageViewModel variable the layout binds to. The constructor hands the binding component, root
 * and local field count to ViewDataBinding, then keeps each view in a final field. The view
 * references cannot change for the binding's life; only mViewModel can.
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

/** Views and variables of the layout that PageBinding binds. */
public abstract class PageBindingBase extends ViewDataBinding {
    public final CardView cardView;
    public final LinearLayout containerDwnloadIcons;
    public final ImageView imgNotification;
    public final Button shareButton;
    public final TabLayout tabLayout;
    public final CenteredToolbar toolbar1;
    public final TextView txtDate;
    public final TextView txtDesc;
    public final TextView txtTitle;
    public final ViewPager viewPager;
    /**
     * The constructor does not set it, so it stays null until assigned.
     */
    public PageViewModel mViewModel;

    public PageBindingBase(Object bindingComponent, View root, int localFieldCount, CardView cardView, LinearLayout containerDwnloadIcons, ImageView imgNotification, Button shareButton, TabLayout tabLayout, CenteredToolbar toolbar1, TextView txtDate, TextView txtDesc, TextView txtTitle, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.containerDwnloadIcons = containerDwnloadIcons;
        this.imgNotification = imgNotification;
        this.shareButton = shareButton;
        this.tabLayout = tabLayout;
        this.toolbar1 = toolbar1;
        this.txtDate = txtDate;
        this.txtDesc = txtDesc;
        this.txtTitle = txtTitle;
        this.viewPager = viewPager;
    }
}
