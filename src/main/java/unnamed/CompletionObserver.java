/*
 * Receives completion, an error, or the subscription handle of a task without a result value.
 */
package unnamed;

public interface CompletionObserver {

    void onComplete();

    void onError(Throwable e);

    void onSubscribe(SubscriptionHandle d);

}
