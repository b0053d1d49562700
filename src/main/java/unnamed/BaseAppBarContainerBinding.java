/*
 * Abstract data-binding base holding the app bar, content FrameLayout and centred toolbar views
 * that a generated subclass passes to its constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public abstract class BaseAppBarContainerBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final FrameLayout frameLayout;
    /**
     * The only non-final field: the constructor never sets it, so it stays null until a view model
     * is assigned.
     */
    public EnquiryViewModel viewModel;
    public final CenteredToolbar toolbar;
    public BaseAppBarContainerBinding(Object obj, View view, int i, AppBarLayout appBarLayout, FrameLayout frameLayout, CenteredToolbar toolbar) {
        super(obj, view, i);
        this.appBarLayout = appBarLayout;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }
}
