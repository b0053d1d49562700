package unnamed;

/**
 * Manager of API client connections; a ClientConnection is told each connection's outcome.
 */
public abstract class ApiConnectionManager {
    public interface ClientConnection {
        void onConnectionOutcome(ConnectionOutcome outcome);
    }
}
