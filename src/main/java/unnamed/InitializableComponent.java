/*
 * Base for components that register with the scheduler when constructed and report to it once
 * initialized; the initialized flag rejects a second initialization.
 */
package unnamed;

public abstract class InitializableComponent extends DeepLinkManager {
    public boolean initialized;

    public void onInitialize() {
    }

    public InitializableComponent(TaskScheduler taskScheduler) {
        super(taskScheduler);
        scheduler.registerComponent();
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initializeIfNeeded() {
        if (!this.initialized) {
            // If initializeInternal returns true, the component stays uninitialized and
            // unreported, so a later call may try again; false marks it done. Either method throws
            // if the component is already initialized.
            if (!initializeInternal()) {
                scheduler.markComponentInitialized();
                this.initialized = true;
            }
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public final void initialize() {
        if (!this.initialized) {
            // onInitialize is an empty hook here and runs before the scheduler is told.
            onInitialize();
            scheduler.markComponentInitialized();
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public abstract boolean initializeInternal();
}
