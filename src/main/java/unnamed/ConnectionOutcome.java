package unnamed;

/**
 * Outcome of a client connection, handed to ApiConnectionManager.ClientConnection.
 */
public interface ConnectionOutcome {
}
