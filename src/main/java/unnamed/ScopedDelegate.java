/*
 * Abstract DeepLinkManager base that keeps a SessionConfig and builds its superclass from that
 * config's session.
 */
package unnamed;

public abstract class ScopedDelegate extends DeepLinkManager {

    public final SessionConfig delegate;

    public ScopedDelegate(final SessionConfig delegate) {
        super(delegate.getSession());
        ArgumentChecks.checkNotNull(delegate);
        this.delegate = delegate;
    }
}
