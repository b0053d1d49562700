/*
 * Callbacks for a subscription's Disposable and its success, completion or error outcomes.
 */
package unnamed;

public interface ResultObserver {
  void onComplete();

  void onError(Throwable throwable);

  void onSubscribe(Disposable disposable);

  void onSuccess(Object object);
}
