package unnamed;

/**
 * A source that an observer subscribes to (the fallback/resume source of the observables).
 */
public interface FallbackSource<T> extends ObservableSource {
    void subscribe(Observer observer);
}
