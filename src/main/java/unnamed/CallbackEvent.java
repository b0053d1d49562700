package unnamed;

/**
 * Event that CallbackAdapter.onEvent receives.
 */
public interface CallbackEvent {
}
