package unnamed;

/**
 * Describes a message: its syntax, whether it is a message set, its default instance.
 */
public interface SchemaInfo {
    int getSyntax();

    boolean isMessageSet();

    EventFilter getDefaultInstance();
}
