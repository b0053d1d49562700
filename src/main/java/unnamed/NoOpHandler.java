/*
 * MessageHandler that accepts no event filter; wrap and dispatch pass their argument to
 * ObjectChecks, then throw a NullPointerException through throw null.
 */
package unnamed;

public final class NoOpHandler extends MessageHandler {

    @Override
    public final boolean accepts(EventFilter eventFilter) {
        return false;
    }

    @Override
    public final EventWrapper wrap(Object obj) {
        ObjectChecks.check(obj);
        throw null;
    }

    @Override
    public final void dispatch(Object obj) {
        ObjectChecks.check(obj);
        throw null;
    }
}
