/*
 * Empty start, end and pause handlers, so subclasses override only those they need; other listener
 * callbacks stay abstract.
 */
package unnamed;

import androidx.transition.Transition;

public abstract class TransitionAdapter implements Transition.TransitionListener {
  @Override
  public void onTransitionStart(Transition transition) {}

  @Override
  public void onTransitionEnd(Transition transition) {}

  @Override
  public void onTransitionPause(Transition transition) {}
}
