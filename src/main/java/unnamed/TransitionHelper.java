/*
 * Static entry points: one toggles transitions on a ViewGroup through TransitionHelperImpl, and
 * the other creates a TransitionManagerImpl bound to a scene root.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class TransitionHelper {

  public static void setTransitionsEnabled(ViewGroup viewGroup, boolean enabled) {
    TransitionHelperImpl.setTransitionsEnabled(viewGroup, enabled);
  }

  public static TransitionManagerApi createTransitionManager(ViewGroup sceneRoot) {
    // Returns a new manager on each call; nothing is cached per scene root.
    return new TransitionManagerImpl(sceneRoot);
  }

}
