/*
 * Turns activity pause and resume events into calls on an inactivity timer, an engagement timer
 * and a session tracker, each built around this tracker and reaching settings, preferences, logger
 * and clock through its scheduler. Both event handlers run checkThread and create the main-looper
 * handler before touching the timers. The inBackground preference is written here only while the
 * session tracking option is off.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Tracks Activities and manages the duration of user engagement.
 */
public final class ActivityTracker extends BaseComponent {

    //region fields
    public final SessionTracker sessionTracker;
    public final EngagementTimer engagementTimer;
    public final InactivityTimer inactivityTimer;
    /**
     * Null until ensureHandler runs, so getHandler returns null before that.
     */
    public Handler handler;
    //endregion

    //region constructors
    public ActivityTracker(TaskScheduler provider) {
        super(provider);
        this.sessionTracker = new SessionTracker(this);
        engagementTimer = new EngagementTimer(this);
        inactivityTimer = new InactivityTimer(this);
    }
    //endregion

    @Override
    public final boolean isMeasurementEnabled() {
        return false;
    }

    /**
     * Creates the handler once, bound to the main looper, so later calls reuse the same instance.
     */
    public final void ensureHandler() {
        checkThread();
        if (handler == null) {
            handler = new LooperHandler(Looper.getMainLooper());
        }
    }

    public static void onActivityPaused(ActivityTracker tracker, long timestamp) {
        tracker.checkThread();
        tracker.ensureHandler();
        tracker.scheduler.getLogger().verbose().log("Activity paused, time", timestamp);
        // Inactivity is scheduled from the pause timestamp and cancelled again by
        // onActivityResumed.
        tracker.inactivityTimer.schedule(timestamp);
        if (tracker.scheduler.getSettings().isEngagementEnabled()) {
            tracker.engagementTimer.stop(timestamp);
        }
        SessionTracker session = tracker.sessionTracker;
        if (!session.tracker.scheduler.getSettings()
                .isFlagEnabled(null, Options.SESSION_TRACKING)) {
            session.tracker.scheduler.getPreferences().inBackground.set(true);
        }
    }

    public static void onActivityResumed(ActivityTracker tracker, long timestamp) {
        tracker.checkThread();
        tracker.ensureHandler();
        tracker.scheduler.getLogger().verbose().log("Activity resumed, time", timestamp);
        if (tracker.scheduler.getSettings().isFlagEnabled(null,
                Options.SESSION_TRACKING)) {
            // With session tracking on, the engagement timer also restarts when the app was marked
            // in background, even if engagement is disabled.
            if (tracker.scheduler.getSettings().isEngagementEnabled() ||
                    tracker.scheduler.getPreferences().inBackground.get()) {
                tracker.engagementTimer.start(timestamp);
            }
            tracker.inactivityTimer.cancel();
        } else {
            tracker.inactivityTimer.cancel();
            if (tracker.scheduler.getSettings().isEngagementEnabled()) {
                tracker.engagementTimer.start(timestamp);
            }
        }
        SessionTracker session = tracker.sessionTracker;
        session.tracker.checkThread();
        // A disabled scheduler still gets the timer changes above but skips the background flag
        // and the session update.
        if (!session.tracker.scheduler.isEnabled()) {
            return;
        }
        if (!session.tracker.scheduler.getSettings()
                .isFlagEnabled(null, Options.SESSION_TRACKING)) {
            session.tracker.scheduler.getPreferences().inBackground.set(false);
        }
        // The session is updated with the clock's current time, not the resume timestamp, and
        // false is passed as the second argument.
        session.update(session.tracker.scheduler.getClock().now(), false);
    }

    public static void ensureHandlerFor(ActivityTracker tracker) {
        tracker.ensureHandler();
    }

    public static Handler getHandler(ActivityTracker tracker) {
        return tracker.handler;
    }
}
