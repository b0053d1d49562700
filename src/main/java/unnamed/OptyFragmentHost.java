/*
 * Holds the root coordinator, a frame container and a centered toolbar as final fields. The
 * constructor assigns them once, after passing the binding component, root and local field count
 * to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

/** Views and variables of the layout that ToolbarBinding3 and ToolbarLayoutBinding3 bind. */
public abstract class OptyFragmentHost extends ViewDataBinding {
    public final CoordinatorLayout mboundView0;
    public final FrameLayout container;
    public final CenteredToolbar toolbar;
    /**
     * An ActivityState that is not set by the constructor, so it stays null until something
     * assigns it.
     */
    public ActivityState viewModel;

    /** The views of ToolbarBinding3. */
    public OptyFragmentHost(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout mboundView0, FrameLayout container, CenteredToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.mboundView0 = mboundView0;
        this.container = container;
        this.toolbar = toolbar;
    }
}
