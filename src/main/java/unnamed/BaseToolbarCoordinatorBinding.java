/*
 * Abstract data-binding base for a screen built on a CoordinatorLayout, keeping the coordinator,
 * FrameLayout and centred toolbar handed over by a generated subclass.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public abstract class BaseToolbarCoordinatorBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout frameLayout;
    public final CenteredToolbar toolbar;
    /**
     * Mutable and unset by the constructor; it remains null until a FilterViewModel is assigned to
     * the binding.
     */
    public FilterViewModel viewModel;

    public BaseToolbarCoordinatorBinding(Object obj, View view, int i, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, CenteredToolbar centeredToolbar) {
        super(obj, view, i);
        this.coordinatorLayout = coordinatorLayout;
        this.frameLayout = frameLayout;
        this.toolbar = centeredToolbar;
    }

}
