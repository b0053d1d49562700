package unnamed;

/**
 * Event that DataCallback.onEvent receives.
 */
public interface DataEvent {
}
