package unnamed;

/**
 * A container of disposables; a finished task takes itself out without being disposed.
 */
public interface DisposableContainer {
    boolean delete(Disposable disposable);
}
