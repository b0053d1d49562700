/*
 * Abstract binding base for a coordinator layout that holds a frame container and a
 * CenteredToolbar. The constructor sets the three views once as final fields, and a mutable
 * ContainerViewModel field sits alongside them.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.peldera.pvleadmanagement.customeview.CenteredToolbar;

public abstract class CoordinatorToolbarBinding extends ViewDataBinding {

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CenteredToolbar toolbar;

  public ContainerViewModel viewModel;

  /**
   * Passes the root and observed-field count to ViewDataBinding, then stores the three views
   * exactly as given.
   */
  public CoordinatorToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, CenteredToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }


}
