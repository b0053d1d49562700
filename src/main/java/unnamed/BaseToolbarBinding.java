/*
 * Holds a data-bound layout's root ConstraintLayout, a FrameLayout container and a CenteredToolbar
 * as final fields that a subclass hands in once. No view-model slot is kept.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

/** Views and variables of the layout that ToolbarCreateActivityBinding binds. */
public abstract class BaseToolbarBinding extends ViewDataBinding {
    public final ConstraintLayout mboundView0;
    /**
     * The FrameLayout is only stored; nothing in this class adds views to it.
     */
    public final FrameLayout container;
    public final CenteredToolbar toolbarCreateActivity;

    public BaseToolbarBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout mboundView0, FrameLayout container, CenteredToolbar toolbarCreateActivity) {
        super(bindingComponent, root, localFieldCount);
        this.mboundView0 = mboundView0;
        this.container = container;
        this.toolbarCreateActivity = toolbarCreateActivity;
    }
}
