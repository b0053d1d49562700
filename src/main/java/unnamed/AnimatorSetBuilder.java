/*
 * Groups AnimatorTask objects so they start, share settings and report progress as one set. Tasks
 * are added with play or playSequentially. Then start applies the shared duration and
 * interpolator, attaches the one internal listener to each task and starts them all. That listener
 * counts ends against the size of animations, tells the outside listener about the first start and
 * the last end, and then clears started through onAnimationsEnded. While started is true, play and
 * the setters leave the set unchanged; cancel or the last end allows changes again.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class AnimatorSetBuilder {

    /**
     * Negative means each task keeps its own duration; start only applies values of 0 or more, so
     * setDuration(300) gives every task 300.
     */
    public long duration = -1;

    // Forwards the first start and the last end of all animations to the listener.
    public final ViewPropertyAnimatorListenerAdapter internalListener = new ViewPropertyAnimatorListenerAdapter() {

        // Ensures the outside listener hears onAnimationStart once per run, even though every task
        // reports its own start.
        public boolean startNotified = false;

        // With three tasks, the third onAnimationEnd makes this count equal animations.size() and
        // ends the set.
        public int endedCount = 0;

        @Override
        public void onAnimationEnd(View view) {
            int i = this.endedCount + 1;
            this.endedCount = i;
            if (i == AnimatorSetBuilder.this.animations.size()) {
                ViewPropertyAnimatorListener animatorSetListener = AnimatorSetBuilder.this.listener;
                if (animatorSetListener != null) {
                    animatorSetListener.onAnimationEnd(null);
                }
                // Resetting both counters here lets the same builder be started again from zero.
                onEnd();
            }
        }

        @Override
        public void onAnimationStart(View view) {
            if (!this.startNotified) {
                this.startNotified = true;
                ViewPropertyAnimatorListener animatorSetListener = AnimatorSetBuilder.this.listener;
                if (animatorSetListener != null) {
                    animatorSetListener.onAnimationStart(null);
                }
            }
        }

        public void onEnd() {
            this.endedCount = 0;
            this.startNotified = false;
            AnimatorSetBuilder.this.onAnimationsEnded();
        }
    };

    public final ArrayList animations = new ArrayList();

    public ViewPropertyAnimatorListener listener;

    public Interpolator interpolator;

    public boolean started;

    public AnimatorSetBuilder play(AnimatorTask animatorTask) {
        if (!this.started) {
            this.animations.add(animatorTask);
        }
        return this;
    }

    public void onAnimationsEnded() {
        this.started = false;
    }

    /**
     * Does nothing unless started; each task is cancelled and started is cleared so the builder
     * can be configured again.
     */
    public void cancel() {
        if (this.started) {
            Iterator it = this.animations.iterator();
            while (it.hasNext()) {
                ((AnimatorTask) it.next()).cancel();
            }
            this.started = false;
        }
    }

    public AnimatorSetBuilder setListener(ViewPropertyAnimatorListener animatorSetListener) {
        if (!this.started) {
            this.listener = animatorSetListener;
        }
        return this;
    }

    public AnimatorSetBuilder setDuration(long j) {
        if (!this.started) {
            this.duration = j;
        }
        return this;
    }

    public AnimatorSetBuilder setInterpolator(Interpolator interpolator) {
        if (!this.started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public AnimatorSetBuilder playSequentially(AnimatorTask animatorTask, AnimatorTask animatorTask2) {
        this.animations.add(animatorTask);
        // The second task waits for the first task's duration as read at this call, e.g. 250 ms,
        // so it begins as the first one ends.
        animatorTask2.setStartDelay(animatorTask.getDuration());
        this.animations.add(animatorTask2);
        return this;
    }

    public void start() {
        if (!this.started) {
            Iterator it = this.animations.iterator();
            while (it.hasNext()) {
                AnimatorTask animatorTask = (AnimatorTask) it.next();
                long j = this.duration;
                if (j >= 0) {
                    animatorTask.setDuration(j);
                }
                Interpolator interpolator = this.interpolator;
                if (interpolator != null) {
                    animatorTask.setInterpolator(interpolator);
                }
                // The internal listener counts every task's end, so started resets when the set
                // finishes, with or without an outside listener.
                animatorTask.setListener(this.internalListener);
                animatorTask.start();
            }
            this.started = true;
        }
    }
}
