package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the work-in-progress count that serialises a drain loop.
 */
public abstract class WipCounter {
    public final AtomicInteger wip = new AtomicInteger();
}
