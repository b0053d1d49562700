/*
 * Base binding for a layout with a coordinator root, a frame container and a centered toolbar.
 * Subclasses pass in the views found in the inflated layout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public abstract class BaseCoordinatorBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout frameLayout;
    public final CenteredToolbar toolbar;

    /**
     * Not assigned here; it is public and mutable for subclasses to set.
     */
    public HomeViewModel viewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The three views are stored in final
     * fields.
     */
    public BaseCoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, CenteredToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }
}
