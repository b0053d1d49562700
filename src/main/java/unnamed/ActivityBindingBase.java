package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

/** Views and variables of the layout that ActivityWalkinRegisterBinding and ActivityWalkinregisterLargeBinding and ContentWalkinregisterBindingImpl bind. */
public abstract class ActivityBindingBase extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CenteredToolbar toolbar;
    public WalkInPresenter mViewModel;
    public WalkInPresenter viewModel;

    /** The views of ActivityWalkinRegisterBinding. */
    public ActivityBindingBase(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CenteredToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }
}
