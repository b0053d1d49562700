/*
 * Holds the three views of a toolbar layout for data binding: the root coordinator, a frame
 * container for content and a centred toolbar. A subclass passes them in once, and the fields stay
 * final.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

/** Views and variables of the layout that ToolbarLayoutBinding2 binds. */
public abstract class ToolbarBindingBase extends ViewDataBinding {
    public final CoordinatorLayout mboundView0;
    public final FrameLayout container;
    public final CenteredToolbar toolbar1;

    /**
     * The argument order follows the fields: root, then container, then toolbar.
     */
    public ToolbarBindingBase(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout mboundView0, FrameLayout container, CenteredToolbar toolbar1) {
        super(bindingComponent, root, localFieldCount);
        this.mboundView0 = mboundView0;
        this.container = container;
        this.toolbar1 = toolbar1;
    }
}
