package unnamed;

/**
 * What a MessageHandler wraps a message in.
 */
public interface EventWrapper {
}
