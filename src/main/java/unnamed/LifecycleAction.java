package unnamed;

/**
 * An action run at a point of a subscription's life (here: when it is disposed).
 */
public interface LifecycleAction {
    void run() throws Exception;
}
