package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * State of the observed content of a screen: changedFlag() is set by ContentChangeObserver when
 * the content changes.
 */
public final class ContentState {
    private static final AtomicBoolean CHANGED = new AtomicBoolean(false);

    public static AtomicBoolean changedFlag() {
        return CHANGED;
    }
}
