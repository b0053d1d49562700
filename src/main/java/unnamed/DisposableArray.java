package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * An array of Disposables that can be disposed upfront, causing disposables
 * added later to be disposed immediately.
 */
public final class DisposableArray extends AtomicReferenceArray<Disposable> implements Disposable {

    /**
     * Constructs an array with the given size.
     * @param size the size of the array
     */
    public DisposableArray(int size) {
        super(size);
    }

    /**
     * Disposes the previous occupant. If the array is already disposed, replace is disposed
     * instead and false is returned. A failed compare-and-set retries.
     */
    public boolean replaceAt(int index, Disposable replace) {
        for (;;) {
            Disposable a = get(index);
            if (a == DisposableHelper.DISPOSED) {
                replace.dispose();
                return false;
            }
            if (compareAndSet(index, a, replace)) {
                if (a != null) {
                    a.dispose();
                }
                return true;
            }
        }
    }

    @Override
    public void dispose() {
        // dispose marks every slot, so DISPOSED in slot 0 means a dispose already started. Size
        // must be at least 1, or get(0) throws.
        if (get(0) != DisposableHelper.DISPOSED) {
            for (int i = 0, len = length(); i < len; i++) {
                if (get(i) != DisposableHelper.DISPOSED) {
                    // getAndSet makes each inner disposable get disposed exactly once, even with a
                    // concurrent replaceAt.
                    Disposable inner = getAndSet(i, DisposableHelper.DISPOSED);
                    if (inner != DisposableHelper.DISPOSED && inner != null) {
                        inner.dispose();
                    }
                }
            }
        }
    }
}
