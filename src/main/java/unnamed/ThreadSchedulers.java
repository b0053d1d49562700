/*
 * Returns a new BlockingEventLoop bound to the calling thread, whichever thread that is.
 */
package unnamed;

import kotlinx.coroutines.BlockingEventLoop;
import kotlinx.coroutines.EventLoop;

public abstract class ThreadSchedulers {

    public static final EventLoop mainThread() {
        return new BlockingEventLoop(Thread.currentThread());
    }
}
