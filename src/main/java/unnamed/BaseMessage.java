package unnamed;

/**
 * A protocol message; version is the format version its subclass sets.
 */
public abstract class BaseMessage {
    public int version;
}
