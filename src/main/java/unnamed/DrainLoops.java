package unnamed;

/**
 * Empties a queue into an observer; only the caller that entered the work-in-progress counter runs
 * it, and it loops until no emission was missed.
 */
public final class DrainLoops {
    private DrainLoops() {
    }

    public static void drain(DrainQueue queue, Observer observer, boolean delayError, Disposable dispose, QueueDrain state) {
        int missed = 1;
        while (true) {
            if (terminated(state.isDone(), queue.isEmpty(), observer, delayError, queue, dispose, state)) {
                return;
            }
            while (true) {
                boolean done = state.isDone();
                Object value = queue.poll();
                boolean empty = value == null;
                if (terminated(done, empty, observer, delayError, queue, dispose, state)) {
                    return;
                }
                if (empty) {
                    break;
                }
                state.accept(observer, value);
            }
            missed = state.leave(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    /** Ends the observer when the drain is cancelled, or done and (unless errors wait) failed or empty. */
    public static boolean terminated(boolean done, boolean empty, Observer observer, boolean delayError,
                                     DrainQueue queue, Disposable dispose, QueueDrain state) {
        if (state.isCancelled()) {
            queue.clear();
            dispose.dispose();
            return true;
        }
        if (!done) {
            return false;
        }
        Throwable error = state.getError();
        if (delayError) {
            if (!empty) {
                return false;
            }
        } else if (error != null) {
            queue.clear();
        } else if (!empty) {
            return false;
        }
        if (dispose != null) {
            dispose.dispose();
        }
        if (error != null) {
            observer.onError(error);
        } else {
            observer.onComplete();
        }
        return true;
    }
}
