package unnamed;

/**
 * A message's default instance (EncodedMessageInfo, MessageHandler).
 */
public interface EventFilter {
}
