/*
 * Abstract data-binding base that stores a layout's CoordinatorLayout root, FrameLayout content
 * area and CenteredToolbar in final fields, plus an ActivityDelegate view model field that nothing
 * here assigns.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public abstract class CoordinatorToolbarBinding3 extends ViewDataBinding {
    public ActivityDelegate viewModel;
    public final CoordinatorLayout rootLayout;
    public final FrameLayout contentFrame;
    public final CenteredToolbar toolbar;

    public CoordinatorToolbarBinding3(Object obj, View view, int i, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, CenteredToolbar centeredToolbar) {
        // The int is passed through as the local field count.
        super(obj, view, i);
        this.rootLayout = coordinatorLayout;
        this.contentFrame = frameLayout;
        this.toolbar = centeredToolbar;
    }
}
