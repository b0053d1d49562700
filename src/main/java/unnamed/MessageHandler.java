/*
 * Abstract contract: check a filter, dispatch a message, or wrap it.
 */
package unnamed;

public abstract class MessageHandler {

    public abstract boolean accepts(EventFilter filter);

    public abstract void dispatch(Object message);

    public abstract EventWrapper wrap(Object message);
}
