package unnamed;

/**
 * Error that CallbackAdapter.onError receives.
 */
public interface CallbackError {
}
