package unnamed;

/**
 * An item of a list (RemovedItem marks one as removed, ErrorObserver is one).
 */
public abstract class Item {
}
