/*
 * Data-binding base holding an app bar layout's three views as final fields, each set once by the
 * constructor. It also has a mutable EnquiryViewModel variable.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

/** Views and variables of the layout that AppBarLayoutBinding binds. */
public abstract class BaseAppBarLayoutBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final FrameLayout container;
    public final CenteredToolbar toolbar;
    /**
     * The constructor does not assign this field, so it stays null until something sets it.
     */
    public EnquiryViewModel model;

    public BaseAppBarLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, FrameLayout container, CenteredToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.container = container;
        this.toolbar = toolbar;
    }
}
