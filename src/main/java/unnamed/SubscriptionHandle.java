package unnamed;

/**
 * Handle that CompletionObserver.onSubscribe receives.
 */
public interface SubscriptionHandle {
}
