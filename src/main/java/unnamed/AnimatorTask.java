/*
 * Declares the controls for one view animation: timing, interpolation, listener, start and cancel,
 * with the duration readable as well as settable.
 */
package unnamed;

import android.view.animation.Interpolator;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * One view animation that AnimatorSetBuilder plays with others.
 */
public interface AnimatorTask {
    void cancel();

    long getDuration();

    void setDuration(long duration);

    void setStartDelay(long delay);

    void setInterpolator(Interpolator interpolator);

    void setListener(ViewPropertyAnimatorListenerAdapter listener);

    void start();
}
