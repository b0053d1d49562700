package unnamed;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Animation listener whose callbacks do nothing unless overridden (androidx's
 * ViewPropertyAnimatorListenerAdapter).
 */
public abstract class AnimatorEventAdapter extends ViewPropertyAnimatorListenerAdapter {
}
