/*
 * Holds the about-us layout's views as final references, handed in once through the constructor,
 * alongside the bound AboutUsViewModel. The ViewDataBinding base keeps the root view. Callers read
 * the views straight from these fields instead of looking them up by id.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

/** Views and variables of the layout that AboutUsBinding binds. */
public abstract class AboutUsBindingBase extends ViewDataBinding {
    public final CenteredToolbar aboutusToolbar;
    public final AppBarLayout appBar;
    public final AppCompatTextView txAboutUs;
    public final AppCompatTextView txtAboutUs;
    public final AppCompatTextView txtEmail;
    public final AppCompatTextView txtLabelEmail;
    public final AppCompatTextView txtLabelPhone;
    public final AppCompatTextView txtLabelWebsite;
    public final AppCompatTextView txtPhone;
    public final AppCompatTextView txtWebsite;
    /**
     * This field is not final and no constructor argument feeds it, so it is null until something
     * assigns it.
     */
    public AboutUsViewModel mViewModel;

    public AboutUsBindingBase(Object bindingComponent, View root, int localFieldCount, CenteredToolbar aboutusToolbar, AppBarLayout appBar, AppCompatTextView txAboutUs, AppCompatTextView txtAboutUs, AppCompatTextView txtEmail, AppCompatTextView txtLabelEmail, AppCompatTextView txtLabelPhone, AppCompatTextView txtLabelWebsite, AppCompatTextView txtPhone, AppCompatTextView txtWebsite) {
        // The base constructor runs first, as Java requires, and receives bindingComponent, root
        // and localFieldCount unchanged.
        super(bindingComponent, root, localFieldCount);
        this.aboutusToolbar = aboutusToolbar;
        this.appBar = appBar;
        this.txAboutUs = txAboutUs;
        this.txtAboutUs = txtAboutUs;
        this.txtEmail = txtEmail;
        this.txtLabelEmail = txtLabelEmail;
        this.txtLabelPhone = txtLabelPhone;
        this.txtLabelWebsite = txtLabelWebsite;
        this.txtPhone = txtPhone;
        this.txtWebsite = txtWebsite;
    }
}
