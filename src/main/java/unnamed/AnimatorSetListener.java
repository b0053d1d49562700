package unnamed;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Told when a set of view animations starts and ends (androidx's ViewPropertyAnimatorListener).
 */
public interface AnimatorSetListener extends ViewPropertyAnimatorListener {
}
