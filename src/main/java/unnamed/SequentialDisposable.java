package unnamed;

/**
 * Holds one Disposable at a time; setting a new one disposes the old. Once disposed, any later one
 * is disposed at once.
 */
public final class SequentialDisposable implements Disposable {
    public Disposable current;
    public boolean disposed;

    /** Sets next in place of the current one, which is disposed. */
    public void update(Disposable next) {
        Disposable old;
        synchronized (this) {
            if (!disposed) {
                old = current;
                current = next;
            } else {
                old = next;
            }
        }
        if (old != null) {
            old.dispose();
        }
    }

    @Override
    public void dispose() {
        Disposable old;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            old = current;
            current = null;
        }
        if (old != null) {
            old.dispose();
        }
    }
}
