package unnamed;

/**
 * Called with the upstream's disposable when an observer subscribes.
 */
public interface SubscribeHandler {
    void accept(Disposable disposable) throws Exception;
}
