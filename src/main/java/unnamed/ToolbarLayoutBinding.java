/*
 * Abstract binding base holding a coordinator layout, a content frame, a CenteredToolbar and an
 * unassigned ContainerViewModel; the constructor only stores the views after calling
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;

    public final FrameLayout frameLayout;

    public final CenteredToolbar toolbar;

    public ContainerViewModel mViewModel;

    /**
     * The contentLayout argument is stored in frameLayout.
     */
    public ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CoordinatorLayout coordinatorLayout, FrameLayout contentLayout, CenteredToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.frameLayout = contentLayout;
        this.toolbar = toolbar;
    }
}
