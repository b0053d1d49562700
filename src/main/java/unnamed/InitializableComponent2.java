/*
 * One-shot initialization guard over a ScopedDelegate: the constructor calls prepare on the
 * delegate, initialize runs onInitialize then finish, and a second call throws.
 */
package unnamed;

public abstract class InitializableComponent2
        extends ScopedDelegate {
    public boolean initialized;

    public abstract boolean onInitialize();

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else {
            this.onInitialize();
            this.delegate.finish();
            // The flag is set only after onInitialize and finish return, so if either throws,
            // initialize can be called again.
            this.initialized = true;
        }
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void checkInitialized() {
        if (!this.isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public InitializableComponent2(SessionConfig delegate) {
        super(delegate);
        this.delegate.prepare();
    }
}
